package cc.solrevel.localdatalib.sharedps;

import cc.solrevel.localdatalib.LocalDataLib;

import net.grandcentrix.tray.AppPreferences;

/**
 * 键值存储（Tray AppPreferences）：值按类型保存，读取时按请求的类型返回
 */
public class TraySpUtil {
    private static TraySpUtil instance;
    private final AppPreferences preferences;

    private TraySpUtil() {
        preferences = new AppPreferences(LocalDataLib.getContext());
    }

    public static synchronized TraySpUtil getInstance() {
        if (instance == null) {
            instance = new TraySpUtil();
        }
        return instance;
    }

    /**
     * 保存值；null删除该键
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.remove(key);
        } else if (value instanceof Boolean) {
            preferences.put(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            preferences.put(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            preferences.put(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            preferences.put(key, ((Number) value).floatValue());
        } else {
            preferences.put(key, String.valueOf(value));
        }
    }

    /**
     * 按保存时的类型取值，不存在返回null
     */
    public Object getObject(String key) {
        if (!preferences.contains(key)) {
            return null;
        }
        try {
            return preferences.getString(key, null);
        } catch (ClassCastException ignored) {
        }
        try {
            return preferences.getBoolean(key, false);
        } catch (ClassCastException ignored) {
        }
        try {
            return preferences.getInt(key, 0);
        } catch (ClassCastException ignored) {
        }
        try {
            return preferences.getLong(key, 0L);
        } catch (ClassCastException ignored) {
        }
        return preferences.getFloat(key, 0f);
    }

    public String getString(String key) {
        Object value = getObject(key);
        return value == null ? null : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = getObject(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public int getInt(String key) {
        Object value = getObject(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getLong(String key) {
        Object value = getObject(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void removeSpByKey(String key) {
        preferences.remove(key);
    }

    public void clearAllSp() {
        preferences.clear();
    }
}
