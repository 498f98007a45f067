/*
 * Stores and reads simple values by key; each write is applied in memory at once and saved to disk
 * in the background.
 */
package com.syvovik.paybutler.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; the type of the value, or of the default on reading, picks the accessor.
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "pay_butler";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else is stored as its text: a Float 1.5f as "1.5", and null as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once; the write reaches disk later.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Boolean) {
            // The default must match how the value was put: a key put as 5L and read with default
            // 0 goes to getInt and fails with ClassCastException, so use 0L.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String or null default lands here and reads the key as a String.
        return sp.getString(key, (String) defaultValue);
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }
}
