/*
 * Stores a user record and dictionary data in local SQLite tables and reads them back as beans.
 * Every data method opens the database through dbHelper, runs its SQL and closes it again. These
 * methods are synchronized on this instance, and the nested delete calls reenter the same lock.
 * Each insert first removes old rows (the whole user or dictionary type table, or one dictionary
 * key's rows), then writes the new ones, with list inserts inside one transaction. dbHelper must
 * be set, through the Context constructor or initSQLiteHelper, before any data method is called.
 */
package com.zendara.android.commonlib.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import cc.solrevel.localdatalib.sqlite.SQLiteDaoImpl;
import cc.solrevel.localdatalib.sqlite.SQLiteHelper;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * @类描述：本地数据库接口实现类
 */
public class CommonSQLiteDaoImpl extends SQLiteDaoImpl implements CommonSQLiteDao {

    /**
     * Set only by initSQLiteHelper and still null after the no-argument constructor. Every data
     * method dereferences it without a check, so calling one first throws a NullPointerException.
     */
    protected SQLiteHelper dbHelper;    //数据库操作类

    /**
     * Registers the table statements but leaves dbHelper null until initSQLiteHelper is called.
     */
    public CommonSQLiteDaoImpl() {
        CommonSQLiteContants.addSQL();
    }

    /**
     * Registers the table statements first, then obtains the helper from the given context, so the
     * instance is usable once built.
     */
    public CommonSQLiteDaoImpl(Context context) {
        CommonSQLiteContants.addSQL();
        initSQLiteHelper(context);
    }

    /**
     * 初始化表信息
     *
     * @param mContext context
     */
    @Override
    public void initSQLiteHelper(Context mContext) {
        dbHelper = SQLiteHelper.getSqliteHelper(mContext);
    }

    /**
     * 重新初始化表信息
     *
     * @param mContext context
     */
    @Override
    public void resetSQLiteHelper(Context mContext) {
        // Replaces dbHelper with whatever SQLiteHelper.getSqliteHelper returns for the new
        // context.
        if (dbHelper != null)
            dbHelper = null;
        initSQLiteHelper(mContext);
    }

    /**
     * 删除所有表
     */
    @Override
    public synchronized void deleteDbTables() {
        // Drops all four tables in one open/close cycle without a transaction. Afterwards the
        // other methods here fail on the missing tables until those tables are created again.
        SQLiteDatabase db = dbHelper.openDatabase();
        db.execSQL(CommonSQLiteContants.SQL_DROP_USER_TABLE);
        db.execSQL(CommonSQLiteContants.SQL_DROP_DICTYPE_TABLE);
        db.execSQL(CommonSQLiteContants.SQL_DROP_DIC_TABLE);
        db.execSQL(CommonSQLiteContants.SQL_DROP_DICLEVEL_TABLE);
        dbHelper.closeDatabase();
    }

    /**
     * 插入用户数据
     *
     * @param userInfoBean 用户数据
     */
    @Override
    public synchronized void insertUser(UserInfoBean userInfoBean) {
        // A null user is ignored, leaving any stored user in place.
        if (userInfoBean != null) {
            // Clears t_user first so that afterwards the table holds only this user; selectUser
            // relies on this by reading just the first row. deleteUser opens and closes the
            // database on its own before the insert opens it again.
            deleteUser();
            SQLiteDatabase db = dbHelper.openDatabase();
            String insertSql = "insert into t_user(user_id, type, user_name, name, telephone, identity_type, station, role_id, " +
                    "role_name, party_id, party_code, party_name, party_tel,shipper_property_settle_objs) values" +
                    "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Settlement objects come from the optional ShipperProperty. With no property, or a
            // null value from it, an empty string is stored; for example, a user without
            // shipperPropertyDTO is saved with shipper_property_settle_objs set to the empty
            // string.
            UserInfoBean.ShipperProperty shipperPropertyDTO = userInfoBean.getShipperPropertyDTO();
            String settles = "";
            if (shipperPropertyDTO != null) {
                settles = shipperPropertyDTO.getSettleObjs();
            }
            // The fourteen values are bound in the same order as the column list above. Adding a
            // column means changing both lists and the placeholder count together.
            db.execSQL(insertSql, new Object[]{
                    userInfoBean.getUserId(),
                    userInfoBean.getType(),
                    userInfoBean.getUserName(),
                    userInfoBean.getName(),
                    userInfoBean.getTelephone(),
                    userInfoBean.getIdentityType(),
                    userInfoBean.getStation(),
                    userInfoBean.getRoleId(),
                    userInfoBean.getRoleName(),
                    userInfoBean.getPartyId(),
                    userInfoBean.getPartyCode(),
                    userInfoBean.getPartyName(),
                    userInfoBean.getPartyTel(),
                    settles == null ? "" : settles
            });
            dbHelper.closeDatabase();
        }
    }

    /**
     * 删除用户数据
     */
    @Override
    public synchronized void deleteUser() {
        SQLiteDatabase db = dbHelper.openDatabase();
        String deleteSql = "delete from t_user";
        db.execSQL(deleteSql, new Object[]{});
        dbHelper.closeDatabase();
    }

    /**
     * 获取用户数据
     *
     * @return 用户数据
     */
    @Override
    public synchronized UserInfoBean selectUser() {
        SQLiteDatabase db = dbHelper.openDatabase();
        String sql = "select * from t_user";
        UserInfoBean userInfoBean = null;
        Cursor cursor = db.rawQuery(sql, null);
        // Only the first row is read; an empty table returns null.
        if (cursor.moveToFirst()) {
            userInfoBean = new UserInfoBean();
            userInfoBean.setUserId(cursor.getInt(cursor.getColumnIndex("user_id")));
            userInfoBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
            userInfoBean.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
            userInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            userInfoBean.setTelephone(cursor.getString(cursor.getColumnIndex("telephone")));
            userInfoBean.setIdentityType(cursor.getInt(cursor.getColumnIndex("identity_type")));
            userInfoBean.setStation(cursor.getInt(cursor.getColumnIndex("station")));
            userInfoBean.setRoleId(cursor.getInt(cursor.getColumnIndex("role_id")));
            userInfoBean.setRoleName(cursor.getString(cursor.getColumnIndex("role_name")));
            userInfoBean.setPartyId(cursor.getInt(cursor.getColumnIndex("party_id")));
            userInfoBean.setPartyCode(cursor.getString(cursor.getColumnIndex("party_code")));
            userInfoBean.setPartyName(cursor.getString(cursor.getColumnIndex("party_name")));
            userInfoBean.setPartyTel(cursor.getString(cursor.getColumnIndex("party_tel")));
            String shipper_property_settle_objs = cursor.getString(cursor.getColumnIndex("shipper_property_settle_objs"));
            // A ShipperProperty is always attached, even when the stored value is empty, so a bean
            // loaded here never has a null shipperPropertyDTO.
            UserInfoBean.ShipperProperty property = new UserInfoBean.ShipperProperty();
            property.setSettleObjs(shipper_property_settle_objs);
            userInfoBean.setShipperPropertyDTO(property);
        }
        cursor.close();
        dbHelper.closeDatabase();
        return userInfoBean;
    }

    /**
     * 插入字典类型
     *
     * @param typeBeans 字典类型列表
     */
    @Override
    public synchronized boolean insertDicType(ArrayList<DicTypeBean> typeBeans) {
        boolean flag = true;
        // A null or empty list returns true without deleting anything, so the existing dictionary
        // types stay.
        if (typeBeans != null && typeBeans.size() > 0) {
            // The delete is its own call, made before the transaction begins, so a rollback of the
            // inserts below does not undo it. If the inserts fail, the method returns false with
            // t_dictype empty.
            deleteDicType();
            SQLiteDatabase db = dbHelper.openDatabase();
            SQLiteStatement statement = null;
            try {
                // One compiled statement is rebound for each row. Missing text is replaced by an
                // empty string because SQLiteStatement.bindString rejects null.
                statement = db.compileStatement("insert into t_dictype(type, version) values(?,?)");
                db.beginTransaction();
                for (DicTypeBean typeBean : typeBeans) {
                    String type = typeBean.getKey();
                    if (TextUtils.isEmpty(type)) {
                        type = "";
                    }
                    statement.bindString(1, type);

                    String version = typeBean.getValue();
                    if (TextUtils.isEmpty(version)) {
                        version = "";
                    }
                    statement.bindString(2, version);
                    statement.executeInsert();
                }
                // Reached only when every row is inserted. If any insert throws, endTransaction in
                // finally rolls all rows back and the catch makes the method return false.
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                flag = false;
            } finally {
                // The inTransaction check covers compileStatement failing before beginTransaction,
                // when there is no transaction to end.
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

    /**
     * 删除字典类型
     */
    @Override
    public synchronized void deleteDicType() {
        SQLiteDatabase db = dbHelper.openDatabase();
        String deleteSql = "delete from t_dictype";
        db.execSQL(deleteSql, new Object[]{});
        dbHelper.closeDatabase();
    }

    /**
     * 获取字典类型
     *
     * @return 字典类型列表
     */
    @Override
    public synchronized ArrayList<DicTypeBean> selectDicType() {
        SQLiteDatabase db = dbHelper.openDatabase();
        ArrayList<DicTypeBean> typeBeans = new ArrayList<>();
        String sql = "select * from t_dictype";
        Cursor cursor = db.rawQuery(sql, null);
        // moveToNext from the cursor's start visits every row; an empty table gives an empty list,
        // never null.
        while (cursor.moveToNext()) {
            DicTypeBean typeBean = new DicTypeBean();
            typeBeans.add(typeBean);
            typeBean.setKey(cursor.getString(cursor.getColumnIndex("type")));
            typeBean.setValue(cursor.getString(cursor.getColumnIndex("version")));
        }
        cursor.close();
        dbHelper.closeDatabase();
        return typeBeans;
    }

    /**
     * 插入字典数据
     *
     * @param format   字典标志
     * @param dicBeans 字典列表
     */
    @Override
    public synchronized boolean insertDic(String format, ArrayList<DicBean> dicBeans) {
        boolean flag = true;
        if (dicBeans != null && dicBeans.size() > 0) {
            // A null or empty format is deleted and stored under the empty string, so the delete
            // here and the type bound on each row use the same key. Rows of other types are
            // untouched.
            deleteDic(TextUtils.isEmpty(format) ? "" : format);
            SQLiteDatabase db = dbHelper.openDatabase();
            SQLiteStatement statement = null;
            try {
                statement = db.compileStatement("insert into t_dic(type, code, name, id, pid, enabled) values(?,?,?,?,?,?)");
                db.beginTransaction();
                for (DicBean dicBean : dicBeans) {
                    statement.bindString(1, TextUtils.isEmpty(format) ? "" : format);

                    String code = dicBean.getCode();
                    if (TextUtils.isEmpty(code)) {
                        code = "";
                    }
                    statement.bindString(2, code);

                    String name = dicBean.getName();
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    statement.bindString(3, name);

                    statement.bindLong(4, dicBean.getId());

                    statement.bindLong(5, dicBean.getPid());

                    // The enabled flag is written as 1 or 0; selectDic turns only 1 back into
                    // true.
                    if (dicBean.getEnabled())
                        statement.bindLong(6, 1);
                    else
                        statement.bindLong(6, 0);

                    statement.executeInsert();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                flag = false;
            } finally {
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

    /**
     * 删除字典数据
     *
     * @param format 字典标志
     */
    @Override
    public synchronized void deleteDic(String format) {
        SQLiteDatabase db = dbHelper.openDatabase();
        // Removes only the rows of one dictionary type.
        String deleteSql = "delete from t_dic where type=?";
        db.execSQL(deleteSql, new Object[]{format});
        dbHelper.closeDatabase();
    }

    /**
     * 获取字典数据
     *
     * @param format 字典标志
     * @return 字典列表
     */
    @Override
    public synchronized ArrayList<DicBean> selectDic(String format) {
        SQLiteDatabase db = dbHelper.openDatabase();
        ArrayList<DicBean> dicBeans = new ArrayList<>();
        String sql = "select * from t_dic where type=?";
        // Rows written by insertDic with a null or empty format were stored under the empty
        // string, so passing that string here is the only way to find them.
        Cursor cursor = db.rawQuery(sql, new String[]{format});
        while (cursor.moveToNext()) {
            DicBean dicBean = new DicBean();
            dicBeans.add(dicBean);
            dicBean.setCode(cursor.getString(cursor.getColumnIndex("code")));
            dicBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            dicBean.setId(cursor.getLong(cursor.getColumnIndex("id")));
            dicBean.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
            // Any stored value other than 1 reads as false.
            dicBean.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) == 1);
        }
        cursor.close();
        dbHelper.closeDatabase();
        return dicBeans;
    }

    /**
     * 插入组合字典数据
     *
     * @param format        格式化标志
     * @param dicLevelBeans 字典列表
     */
    @Override
    public synchronized boolean insertDicLevel(String format, ArrayList<DicLevelBean> dicLevelBeans) {
        boolean flag = true;
        if (dicLevelBeans != null && dicLevelBeans.size() > 0) {
            // Same delete-then-insert pattern as insertDic, keyed by format_suffix. Rows for other
            // suffixes stay, and a null or empty format becomes the empty string for both the
            // delete and the inserts.
            deleteDicLevel(TextUtils.isEmpty(format) ? "" : format);
            SQLiteDatabase db = dbHelper.openDatabase();
            SQLiteStatement statement = null;
            try {
                statement = db.compileStatement("insert into t_diclevel(format_suffix, code, name) values(?, ?, ?)");
                db.beginTransaction();
                for (DicLevelBean dicLevelBean : dicLevelBeans) {
                    statement.bindString(1, TextUtils.isEmpty(format) ? "" : format);

                    String code = dicLevelBean.getCode();
                    if (TextUtils.isEmpty(code)) {
                        code = "";
                    }
                    statement.bindString(2, code);

                    String name = dicLevelBean.getName();
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    statement.bindString(3, name);
                    statement.executeInsert();
                }
                // Commits the batch only after every row is inserted. Otherwise the finally block
                // rolls back and false is returned, with the earlier delete already applied.
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                flag = false;
            } finally {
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

    /**
     * 删除组合字典数据
     *
     * @param format 格式化标志
     */
    @Override
    public synchronized void deleteDicLevel(String format) {
        SQLiteDatabase db = dbHelper.openDatabase();
        // Removes only the rows stored under this suffix.
        String deleteSql = "delete from t_diclevel where format_suffix=?";
        db.execSQL(deleteSql, new Object[]{format});
        dbHelper.closeDatabase();
    }

    /**
     * 获取组合字典数据
     *
     * @param format 格式化标志
     * @return 字典列表
     */
    @Override
    public synchronized ArrayList<DicLevelBean> selectDicLevel(String format) {
        SQLiteDatabase db = dbHelper.openDatabase();
        ArrayList<DicLevelBean> dicLevelBeans = new ArrayList<>();
        String sql = "select * from t_diclevel where format_suffix=?";
        // Matches format_suffix exactly, so it must be given the same value that insertDicLevel
        // stored, for example the empty string for rows saved with a null format.
        Cursor cursor = db.rawQuery(sql, new String[]{format});
        while (cursor.moveToNext()) {
            DicLevelBean dicLevelBean = new DicLevelBean();
            dicLevelBeans.add(dicLevelBean);
            dicLevelBean.setCode(cursor.getString(cursor.getColumnIndex("code")));
            dicLevelBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        dbHelper.closeDatabase();
        return dicLevelBeans;
    }
}
