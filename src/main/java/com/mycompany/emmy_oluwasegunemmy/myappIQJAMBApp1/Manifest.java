/*
 * Holds one permission name as a string constant for other code.
 */
package com.mycompany.emmy_oluwasegunemmy.myappIQJAMBApp1;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.mycompany.myappIWAECApp1WAEC.permission.C2D_MESSAGE";
  }
}
