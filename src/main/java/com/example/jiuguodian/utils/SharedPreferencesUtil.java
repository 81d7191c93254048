/*
 * Reads and writes strings in the private preferences file named config, opening it again on every
 * call.
 */
package com.example.jiuguodian.utils;

import android.content.Context;

/**
 * Plain string values in the app's own preferences file, apart from the xdroidmvp SharedPref.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A getString right
        // after sees the new value, but a crash before the write can lose it.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
