/*
 * Entry screen that only runs the superclass setup and then shows the sign_up_verification layout.
 */
package com.app.myltasecurity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate (Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_verification);
    }


}
