/*
 * Holds the DDL for the two seller tables: one row per user enterprise and one per menu function
 * permission. addSQL registers these statements in the inherited create and drop lists.
 */
package com.zendara.android.sellercommonlib.sqlite;

import cc.solrevel.localdatalib.sqlite.SQLiteConstant;

/**
 * 类描述：SQLite常量
 */
public class SellerSQLiteContants extends SQLiteConstant {

    /**
     * 用户所属企业
     */
    static final String SQL_CREATE_USER_COMPANY_TABLE = "CREATE TABLE IF NOT EXISTS t_user_company(_id INTEGER PRIMARY KEY autoincrement,"
            + "id INTEGER,type INTEGER,empty_type INTEGER,name VARCHAR(50),clicked INTEGER,is_relevance_unattended INTEGER,oil_down_tax INTEGER,"
            + "adminidcard VARCHAR(50),admintel VARCHAR(50),adminname VARCHAR(50),status INTEGER)";
    static final String SQL_DROP_USER_COMPANY_TABLE = "DROP TABLE IF EXISTS t_user_company";

    /**
     * 用户所属企业权限
     */
    static final String SQL_CREATE_USER_AUTHORITY_TABLE = "CREATE TABLE IF NOT EXISTS t_user_authority(_id INTEGER PRIMARY KEY autoincrement,"
            + "app_code VARCHAR(50),create_time INTEGER,function_code VARCHAR(50),function_name VARCHAR(50),function_uri VARCHAR(50),"
            + "id INTEGER,menu_code VARCHAR(50),sort INTEGER,status INTEGER,p_menu_code VARCHAR(50))";
    static final String SQL_DROP_USER_AUTHORITY_TABLE = "DROP TABLE IF EXISTS t_user_authority";



    /**
     * 加载SQL语句
     */
    static void addSQL() {
        // Each create statement uses IF NOT EXISTS and each drop uses IF EXISTS, so running them
        // twice does no harm. The _id column is a local autoincrement key, separate from the id
        // column copied from the bean.
        addSqlCreateTableList(SQL_CREATE_USER_COMPANY_TABLE);
        addSqlCreateTableList(SQL_CREATE_USER_AUTHORITY_TABLE);

        addSqlDropTableList(SQL_DROP_USER_COMPANY_TABLE);
        addSqlDropTableList(SQL_DROP_USER_AUTHORITY_TABLE);

    }

}
