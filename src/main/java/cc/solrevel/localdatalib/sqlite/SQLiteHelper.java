package cc.solrevel.localdatalib.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


/**
 * 数据库帮助类：单例，打开时建立所有已登记的表；openDatabase/closeDatabase成对计数
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "solrevel_local.db";
    private static final int DB_VERSION = 1;
    private static SQLiteHelper sqliteHelper;
    private SQLiteDatabase database;
    private int openCount;

    private SQLiteHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized SQLiteHelper getSqliteHelper(Context context) {
        if (sqliteHelper == null) {
            sqliteHelper = new SQLiteHelper(context);
        }
        return sqliteHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String sql : SQLiteConstant.getSqlDropTableList()) {
            db.execSQL(sql);
        }
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        for (String sql : SQLiteConstant.getSqlCreateTableList()) {
            db.execSQL(sql);
        }
    }

    /**
     * 打开数据库；建立尚不存在的已登记表
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (openCount == 0 || database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        openCount++;
        createTables(database);
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCount > 0) {
            openCount--;
        }
        if (openCount == 0 && database != null) {
            database.close();
            database = null;
        }
    }
}
