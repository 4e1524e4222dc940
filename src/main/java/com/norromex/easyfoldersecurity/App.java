package com.norromex.easyfoldersecurity;

import android.app.Application;

import com.github.ajalt.reprint.core.Reprint;

/**
 * Sets up the fingerprint reader once for every screen.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Reprint.initialize(this);
    }
}
