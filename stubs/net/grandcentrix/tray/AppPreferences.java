// Stand-in for Tray's AppPreferences (net.grandcentrix.tray): a persistent key-value store over the context; each value keeps the type it was put with.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences sp;

    public AppPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) { return sp.edit().putString(key, value).commit(); }
    public boolean put(String key, int value) { return sp.edit().putInt(key, value).commit(); }
    public boolean put(String key, long value) { return sp.edit().putLong(key, value).commit(); }
    public boolean put(String key, float value) { return sp.edit().putFloat(key, value).commit(); }
    public boolean put(String key, boolean value) { return sp.edit().putBoolean(key, value).commit(); }

    /** Each getter throws ClassCastException when the key holds a value of another type. */
    public String getString(String key, String defaultValue) { return sp.getString(key, defaultValue); }
    public int getInt(String key, int defaultValue) { return sp.getInt(key, defaultValue); }
    public long getLong(String key, long defaultValue) { return sp.getLong(key, defaultValue); }
    public float getFloat(String key, float defaultValue) { return sp.getFloat(key, defaultValue); }
    public boolean getBoolean(String key, boolean defaultValue) { return sp.getBoolean(key, defaultValue); }

    public boolean contains(String key) { return sp.contains(key); }
    public boolean remove(String key) { return sp.edit().remove(key).commit(); }
    public boolean clear() { return sp.edit().clear().commit(); }
}
