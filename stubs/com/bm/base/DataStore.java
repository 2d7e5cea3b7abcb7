package com.bm.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the company base library's DataStore: boolean flags kept in SharedPreferences.
 * A key never stored reads as true (the first-run flag "login_first").
 */
public class DataStore {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
