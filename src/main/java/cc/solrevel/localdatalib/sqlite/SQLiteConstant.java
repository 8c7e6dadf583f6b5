package cc.solrevel.localdatalib.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * 建表、删表语句登记表
 */
public class SQLiteConstant {
    private static final List<String> sqlCreateTableList = new ArrayList<>();
    private static final List<String> sqlDropTableList = new ArrayList<>();

    protected static synchronized void addSqlCreateTableList(String sql) {
        if (!sqlCreateTableList.contains(sql)) {
            sqlCreateTableList.add(sql);
        }
    }

    protected static synchronized void addSqlDropTableList(String sql) {
        if (!sqlDropTableList.contains(sql)) {
            sqlDropTableList.add(sql);
        }
    }

    static synchronized List<String> getSqlCreateTableList() {
        return new ArrayList<>(sqlCreateTableList);
    }

    static synchronized List<String> getSqlDropTableList() {
        return new ArrayList<>(sqlDropTableList);
    }
}
