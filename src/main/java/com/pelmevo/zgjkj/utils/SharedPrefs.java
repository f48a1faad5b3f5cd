package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with typed put and get. The forms without a Context open the
 * app's main file, zgjkj_sharepref, through the running application.
 */
public class SharedPrefs {

    public static final String DEFAULT_NAME = "zgjkj_sharepref";

    private final SharedPreferences prefs;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getInstance(Context context, String name, int mode) {
        return new SharedPrefs(context.getApplicationContext().getSharedPreferences(name, mode));
    }

    public static SharedPrefs open(Context context, String name, int mode) {
        return getInstance(context, name, mode);
    }

    public static SharedPrefs get(Context context, String name, int mode) {
        return getInstance(context, name, mode);
    }

    public static SharedPrefs create(Context context, String name, int mode) {
        return getInstance(context, name, mode);
    }

    public static SharedPrefs getInstance() {
        return getInstance(appContext(), DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs instance() {
        return getInstance();
    }

    public static SharedPrefs getDefault() {
        return getInstance();
    }

    /** The running application, taken from the framework's current ActivityThread. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application yet", e);
        }
    }

    /** Stores a String, Integer, Long, Float or Boolean; anything else is stored as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads the value as the type of defaultValue; defaultValue when absent or stored as another type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        try {
            if (defaultValue instanceof String) {
                return (T) prefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(prefs.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
            }
            Object value = prefs.getAll().get(key);
            return value == null ? defaultValue : (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public boolean contains(Object key) {
        return key != null && prefs.contains(String.valueOf(key));
    }

    /** Marks key as present, as the read-news file does for each news id opened. */
    public void add(Object key) {
        if (key != null) {
            put(String.valueOf(key), true);
        }
    }
}
