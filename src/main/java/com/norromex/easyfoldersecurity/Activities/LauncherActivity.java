package com.norromex.easyfoldersecurity.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norromex.easyfoldersecurity.FingerPrint.FingerPrintActivity;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

/**
 * The app's start: opens the intro on the first run, then the block while one lasts, the unlock
 * screen once a PIN is set, and otherwise the home screen.
 */
public class LauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceConnector preferences = PreferenceConnector.getInstance(this);
        Class<?> next = preferences.readBoolean("first", true) ? TheAppIntroKotlin.class
                : preferences.readBoolean("is_blocked") ? Blocked.class
                : preferences.readBoolean("password") ? FingerPrintActivity.class
                : BaseActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
