/*
 * Wraps the private SharedPreferences file named by PREFS_NAME behind one shared instance. Its get
 * and put methods choose the typed SharedPreferences call from the requested class or the value's
 * runtime type. Writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences prefs;
    public static PreferenceStore instance;

    public PreferenceStore(Context context) {
        // Uses the application context and MODE_PRIVATE, so only this app can read the file.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public void clear() {
        if (prefs == null)
            throw new RuntimeException("Please int Shared Preferences first!");

        prefs.edit().clear().apply();
    }

    public void remove(String key) {
        if (prefs == null)
            throw new RuntimeException("Please int Shared Preferences first!");

        prefs.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        if (prefs == null)
            throw new RuntimeException("Please int Shared Preferences first!");

        return prefs.contains(key);
    }

    public <T> T get(String key, Class<T> returnType) {
        if (prefs == null) {
            throw new RuntimeException("Please int Shared Preferences first!");
        }

        // A return type other than these five leaves the result null. An absent key yields "",
        // false, 0, 0f or 0L.
        T result = null;

        if (returnType == String.class) {
            result = (T) prefs.getString(key, "");

        } else if (returnType == Boolean.class) {
            result = (T) Boolean.valueOf(prefs.getBoolean(key, false));

        } else if (returnType == Float.class) {
            result = (T) Float.valueOf(prefs.getFloat(key, 0.0f));

        } else if (returnType == Integer.class) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException instead of returning the default.
            result = (T) Integer.valueOf(prefs.getInt(key, 0));

        } else if (returnType == Long.class) {
            result = (T) Long.valueOf(prefs.getLong(key, 0));
        }

        return result;
    }

    public <T> void put(String key, T value) {
        if (prefs == null) {
            throw new RuntimeException("Please int Shared Preferences first!");
        }

        SharedPreferences.Editor edit = prefs.edit();
        // A value that is not one of these five types, or is null, matches no branch, and apply
        // then commits an edit that changes nothing.
        if (value instanceof String) {
            edit.putString(key, (String) value);

        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);

        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);

        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);

        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        }

        edit.apply();
    }

    /**
     * Settings Prefs name
     */
    public static final String PREFS_NAME = "logomaker";
}
