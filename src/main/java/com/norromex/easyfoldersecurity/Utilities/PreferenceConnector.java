/*
 * Reads and writes booleans and ints in the private settings file. getInstance builds a new
 * wrapper on every call, but every wrapper opens the same named file, so a value written through
 * one is seen by all. Writes use apply, which updates memory at once and the disk later.
 */
package com.norromex.easyfoldersecurity.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags, all in one SharedPreferences file. An unset flag reads false, an unset number 0.
 */
public class PreferenceConnector {
    private final SharedPreferences preferences;

    private PreferenceConnector(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static PreferenceConnector getInstance(Context context) {
        return new PreferenceConnector(context);
    }

    public boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void writeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int readInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void writeInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
