/*
 * Stores the seller's current enterprise and its menu function permissions in local SQLite. The
 * constructor registers the table statements and sets up the inherited dbHelper. Each method then
 * opens the database through dbHelper, runs its SQL and closes it again. The enterprise table is
 * kept as a single-row store that every insert clears first. Permission rows are grouped by a
 * parent menu code and replaced one group at a time. Every method except selectUserCompany is
 * synchronized on the instance.
 */
package com.zendara.android.sellercommonlib.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.zendara.android.commonlib.sqlite.CommonSQLiteDaoImpl;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

/**
 * 类描述：SQLiteDao
 */
public class SellerSQLiteDaoImpl extends CommonSQLiteDaoImpl implements SellerSQLiteDao {

    public SellerSQLiteDaoImpl(Context context) {
        super();
        // The table statements are added to the inherited lists before initSQLiteHelper runs.
        SellerSQLiteContants.addSQL();
        initSQLiteHelper(context);
    }

    @Override
    public synchronized void deleteDbTables() {
        // After the inherited tables are dropped, the two seller tables are dropped here directly
        // by name.
        super.deleteDbTables();
        SQLiteDatabase db = dbHelper.openDatabase();
        db.execSQL("DROP TABLE IF EXISTS t_user_company");
        db.execSQL("DROP TABLE IF EXISTS t_user_authority");
        dbHelper.closeDatabase();
    }


    @Override
    public synchronized void insertUserCompany(final UserCompanyBean data) {
        if (data != null) {
            // Clearing the table first keeps at most one row, so selectUserCompany reads the
            // latest enterprise. A null bean skips everything and leaves the old row in place.
            deleteUserCompany();
            SQLiteDatabase db = dbHelper.openDatabase();
            // The boolean fields clicked, isRelevanceUnattended and oilDownTax are bound as 1 or
            // 0, and selectUserCompany turns them back into booleans with > 0.
            db.execSQL("insert into t_user_company(id, type, empty_type, name, clicked, is_relevance_unattended, oil_down_tax," +
                            " adminidcard, admintel, adminname, status) values(?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{data.id, data.type, data.emptyType, data.name, data.clicked, data.isRelevanceUnattended,
                            data.oilDownTax, data.adminIdcard, data.adminTel, data.adminName, data.status});
            dbHelper.closeDatabase();
        }
    }

    @Override
    public synchronized void deleteUserCompany() {
        SQLiteDatabase db = dbHelper.openDatabase();
        db.execSQL("delete from t_user_company", new Object[0]);
        dbHelper.closeDatabase();
    }

    @Override
    public UserCompanyBean selectUserCompany() {
        SQLiteDatabase db = dbHelper.openDatabase();
        UserCompanyBean data = null;
        // Only the first row is read. An empty table returns null, so callers must handle null.
        Cursor cursor = db.rawQuery("select * from t_user_company", null);
        if (cursor.moveToFirst()) {
            data = new UserCompanyBean();
            data.id = cursor.getInt(cursor.getColumnIndex("id"));
            data.type = cursor.getInt(cursor.getColumnIndex("type"));
            data.emptyType = cursor.getInt(cursor.getColumnIndex("empty_type"));
            data.name = cursor.getString(cursor.getColumnIndex("name"));
            data.clicked = cursor.getInt(cursor.getColumnIndex("clicked")) > 0;
            data.isRelevanceUnattended = cursor.getInt(cursor.getColumnIndex("is_relevance_unattended")) > 0;
            data.oilDownTax = cursor.getInt(cursor.getColumnIndex("oil_down_tax")) > 0;
            data.adminIdcard = cursor.getString(cursor.getColumnIndex("adminidcard"));
            data.adminTel = cursor.getString(cursor.getColumnIndex("admintel"));
            data.adminName = cursor.getString(cursor.getColumnIndex("adminname"));
            data.status = cursor.getInt(cursor.getColumnIndex("status"));
        }
        cursor.close();
        dbHelper.closeDatabase();
        return data;
    }

    @Override
    public synchronized boolean insertUserWaybillAuthority(final ArrayList<MenuFunctionsBean> data, String pMenuCode) {
        // Starts as true, so a null or empty list returns true without touching the table. Any
        // stored rows for pMenuCode stay in place.
        boolean flag = true;
        if (data != null && data.size() > 0) {
            // Old rows for this parent code are deleted in a separate step before the transaction
            // begins. A rollback below undoes only the new inserts.
            deleteUserWaybillAuthority(pMenuCode);
            SQLiteDatabase db = dbHelper.openDatabase();
            SQLiteStatement statement = null;
            try {
                // 获得SQLiteStatement对象
                statement = db.compileStatement("insert into t_user_authority(app_code, create_time, function_code," +
                        " function_name, function_uri, id, menu_code, sort, status, p_menu_code) values(?,?,?,?,?,?,?,?,?,?)");
                // 使用事务插入数据
                db.beginTransaction();

                // One compiled statement is reused for every row, and all ten parameters are
                // rebound on each pass, so no value carries over from the previous bean. Null or
                // empty strings are stored as "" rather than NULL.
                for (MenuFunctionsBean menu : data) {
     
                    String appCode = menu.getAppCode();
                    statement.bindString(1, TextUtils.isEmpty(appCode) ? "" : appCode);
                    statement.bindLong(2, menu.getCreateTime());

                    String functionCode = menu.getFunctionCode();
                    statement.bindString(3, TextUtils.isEmpty(functionCode) ? "" : functionCode);
                    String functionName = menu.getFunctionName();
                    statement.bindString(4, TextUtils.isEmpty(functionName) ? "" : functionName);
                    String functionUri = menu.getFunctionUri();
                    statement.bindString(5, TextUtils.isEmpty(functionUri) ? "" : functionUri);
                    statement.bindLong(6, menu.getId());
                    String menuCode = menu.getMenuCode();
                    statement.bindString(7, TextUtils.isEmpty(menuCode) ? "" : menuCode);
                    statement.bindLong(8, menu.getSort());
                    statement.bindLong(9, menu.getStatus());
                    // pMenuCode is bound unchanged. A null value here makes bindString throw
                    // IllegalArgumentException, which the catch turns into a false return.
                    statement.bindString(10, pMenuCode);

                    statement.executeInsert();
                }
                // Without this call, endTransaction rolls back every insert in the batch. That is
                // what happens when any row throws.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                flag = false;
            } finally {
                // inTransaction is false when compileStatement threw before beginTransaction, so
                // endTransaction is called only for a transaction that was actually begun.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
                if (statement != null) {
                    statement.close();
                }
            }
            dbHelper.closeDatabase();
        }
        return flag;
    }

    @Override
    public synchronized void deleteUserWaybillAuthority(String pMenuCode) {
        SQLiteDatabase db = dbHelper.openDatabase();
        // Removes only one parent code's rows. With a null code the = comparison matches nothing,
        // and no row is deleted.
        db.execSQL("delete from t_user_authority where p_menu_code = ?",new Object[]{pMenuCode});
        dbHelper.closeDatabase();
    }

    @Override
    public synchronized ArrayList<MenuFunctionsBean> selectUserWaybillAuthority(String pMenuCode) {
        SQLiteDatabase db = dbHelper.openDatabase();
        ArrayList<MenuFunctionsBean> list = new ArrayList<>();
        MenuFunctionsBean data;
        // Returns an empty list, never null, when no row matches. Each bean is added to the list
        // before its fields are set, which works because the list holds the same reference.
        Cursor cursor = db.rawQuery("select * from t_user_authority where p_menu_code = ?", new String[]{pMenuCode});
        while (cursor.moveToNext()) {
            data = new MenuFunctionsBean();
            list.add(data);
            data.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));
            data.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
            data.setFunctionCode(cursor.getString(cursor.getColumnIndex("function_code")));
            data.setFunctionName(cursor.getString(cursor.getColumnIndex("function_name")));
            data.setFunctionUri(cursor.getString(cursor.getColumnIndex("function_uri")));
            data.setId(cursor.getInt(cursor.getColumnIndex("id")));
            data.setMenuCode(cursor.getString(cursor.getColumnIndex("menu_code")));
            data.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        }
        cursor.close();
        dbHelper.closeDatabase();
        return list;
    }

}
