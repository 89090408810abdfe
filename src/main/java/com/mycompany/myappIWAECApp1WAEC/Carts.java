/*
 * Shows the carts layout and keeps a reference to its products button in openform.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

public class Carts extends AppCompatActivity {

    Button openform;
    Button openform2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carts);
        openform = findViewById(R.id.myProducts_btn);

    }
}
