package cc.solrevel.localdatalib.sqlite;

import android.content.Context;

/**
 * 本地数据库接口
 */
public interface SQLiteDao {

    void initSQLiteHelper(Context mContext);

    void resetSQLiteHelper(Context mContext);

    void deleteDbTables();
}
