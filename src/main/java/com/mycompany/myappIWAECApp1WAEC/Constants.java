/*
 * Builds the upload addresses for each product category by adding a PHP script path to one private
 * root address.
 */
package com.mycompany.myappIWAECApp1WAEC;

public class Constants {
    /**
     * Each address is a compile-time constant, so classes that use one hold the joined string
     * directly and must be recompiled after the root changes.
     */
    private static final String ROOT_URL = "https://quizhub.example/emarket";
    public static final String UPLOAD_URL_electronics = ROOT_URL + "/upload_electronics.php";
    public static final String UPLOAD_URL_Jweries  = ROOT_URL + "/upload_jweries.php";
    public static final String UPLOAD_URL_computers  = ROOT_URL + "/upload_computers.php";
    public static final String UPLOAD_URL_phone  = ROOT_URL + "/uploads_phone.php";
    public static final String UPLOAD_URL_furniture  = ROOT_URL + "/upload_furniture.php";
    public static final String UPLOAD_URL_Fahion  = ROOT_URL + "/upload_Fashion.php";
    public static final String UPLOAD_URL_Beauty  = ROOT_URL + "/upload_Beauty.php";
    public static final String UPLOAD_URL_shoes_sandals  = ROOT_URL + "/upload_Shoes_sandals.php";
    public static final String UPLOAD_URL_Beads  = ROOT_URL + "/upload_Beads.php";

    public static final String UPLOAD_URL_cars  = ROOT_URL + "/upload_cars.php";

}
