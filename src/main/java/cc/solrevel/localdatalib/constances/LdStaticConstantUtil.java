package cc.solrevel.localdatalib.constances;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内静态数据表
 */
public class LdStaticConstantUtil {
    private static LdStaticConstantUtil instance;
    private final ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();

    public static synchronized LdStaticConstantUtil getInstance() {
        if (instance == null) {
            instance = new LdStaticConstantUtil();
        }
        return instance;
    }

    public Object getData(String key) {
        return key == null ? null : data.get(key);
    }

    /**
     * 保存；null值删除该键
     */
    public void addData(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            data.remove(key);
        } else {
            data.put(key, value);
        }
    }

    /**
     * 只替换已有的键
     */
    public void replace(String key, Object value) {
        if (key != null && value != null) {
            data.replace(key, value);
        }
    }

    public void removeData(String key) {
        if (key != null) {
            data.remove(key);
        }
    }
}
