package cc.solrevel.localdatalib.caches;

import android.util.LruCache;

/**
 * 内存LRU缓存，最多保存100个对象
 */
public class LruCacheUtil {
    private static LruCacheUtil instance;
    private final LruCache<String, Object> cache = new LruCache<>(100);

    public static synchronized LruCacheUtil getInstance() {
        if (instance == null) {
            instance = new LruCacheUtil();
        }
        return instance;
    }

    public Object getObject(String key) {
        return key == null ? null : cache.get(key);
    }

    /**
     * null值删除该键
     */
    public void putObject(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    public void removeObject(String key) {
        if (key != null) {
            cache.remove(key);
        }
    }
}
