/*
 * Hosts HomeFragment as the screen's whole content.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeFragment;

/** The main screen: it shows HomeFragment. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}
