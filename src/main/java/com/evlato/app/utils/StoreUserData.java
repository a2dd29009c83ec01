/*
 * Wraps one private SharedPreferences file, always obtained through the application context, so
 * the static and the instance accessors read and write the same store. Writes use apply(): the
 * value is visible to later reads in the process at once and is saved to disk in the background.
 */
package com.evlato.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {

    private static final String PREF_NAME = "StoreUserData";

    private final SharedPreferences pref;

    public StoreUserData(Context context) {
        pref = prefs(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as -1, so a stored -1 can't be told apart from an absent key. Likewise
     * getLong gives -1, getString gives "" and getBoolean gives false.
     */
    public int getInt(String key) {
        return pref.getInt(key, -1);
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return pref.getLong(key, -1);
    }

    public void setLong(String key, long value) {
        pref.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }
}
