/*
 * Thin static wrappers over the default SharedPreferences, so every screen reads and writes the
 * same store by key.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default SharedPreferences.
 */
public class SharedPrefHelper {

    public static boolean readBoolean(Context context, String key) {
        // A missing key reads as false, so an unset premium or tip flag means not premium and tips
        // shown.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int readInteger(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
