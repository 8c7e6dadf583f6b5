package cc.solrevel.localdatalib;

import android.content.Context;

/**
 * 本地数据库初始化：保存应用Context，供SharedPreferences等使用
 */
public class LocalDataLib {
    private static Context context;

    public static void init(Context context) {
        LocalDataLib.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
