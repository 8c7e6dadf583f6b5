/*
 * Holds the local database schema as SQL strings: create and drop statements for the user,
 * dictionary type, dictionary and combined dictionary tables. addSQL hands these to lists
 * inherited from SQLiteConstant. CommonSQLiteDaoImpl calls addSQL from both constructors and also
 * runs the drop statements directly when deleting all tables.
 */
package com.zendara.android.commonlib.sqlite;

import cc.solrevel.localdatalib.sqlite.SQLiteConstant;

/**
 * @类描述：所有sql语句类
 */
public class CommonSQLiteContants extends SQLiteConstant {

    /**
     * _id is the table's own row key, kept apart from the stored user_id; the settlement objects
     * are kept as a single string column.
     */
    static final String SQL_CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS t_user(_id INTEGER PRIMARY KEY autoincrement," +
            "user_id INTEGER," +
            "type INTEGER," +
            "user_name VARCHAR(50)," +
            "name VARCHAR(50)," +
            "telephone VARCHAR(11)," +
            "identity_type INTEGER," +
            "station INTEGER, " +
            "role_id INTEGER," +
            "role_name VARCHAR(50)," +
            "party_id INTEGER," +
            "party_code VARCHAR(50)," +
            "party_name VARCHAR(50)," +
            "party_tel VARCHAR(50)," +
            "shipper_property_settle_objs VARCHAR(50)" + ")";

    static final String SQL_CREATE_DICTYPE_TABLE = "CREATE TABLE IF NOT EXISTS t_dictype(_id INTEGER PRIMARY KEY autoincrement," +
            "type VARCHAR(50)," +
            "version VARCHAR(50)" + ")";

    static final String SQL_CREATE_DIC_TABLE = "CREATE TABLE IF NOT EXISTS t_dic(_id INTEGER PRIMARY KEY autoincrement," +
            "type VARCHAR(50)," +
            "code VARCHAR(50)," +
            "name VARCHAR(50)," +
            "id INTEGER," +
            "pid INTEGER" + ")";

    static final String SQL_CREATE_DICLEVEL_TABLE = "CREATE TABLE IF NOT EXISTS t_diclevel(_id INTEGER PRIMARY KEY autoincrement," +
            "format_suffix VARCHAR(50)," +
            "code VARCHAR(50)," +
            "name VARCHAR(50)" + ")";

    static final String SQL_DROP_USER_TABLE = "DROP TABLE IF EXISTS t_user";

    static final String SQL_DROP_DICTYPE_TABLE = "DROP TABLE IF EXISTS t_dictype";

    static final String SQL_DROP_DIC_TABLE = "DROP TABLE IF EXISTS t_dic";

    static final String SQL_DROP_DICLEVEL_TABLE = "DROP TABLE IF EXISTS t_diclevel";

    /**
     * Registers all four creates, then all four drops. Every create uses IF NOT EXISTS and every
     * drop uses IF EXISTS, so running them against a table that already exists, or is already
     * gone, does not fail.
     */
    static void addSQL() {
        addSqlCreateTableList(SQL_CREATE_USER_TABLE);
        addSqlCreateTableList(SQL_CREATE_DICTYPE_TABLE);
        addSqlCreateTableList(SQL_CREATE_DIC_TABLE);
        addSqlCreateTableList(SQL_CREATE_DICLEVEL_TABLE);

        addSqlDropTableList(SQL_DROP_USER_TABLE);
        addSqlDropTableList(SQL_DROP_DICTYPE_TABLE);
        addSqlDropTableList(SQL_DROP_DIC_TABLE);
        addSqlDropTableList(SQL_DROP_DICLEVEL_TABLE);
    }

}
