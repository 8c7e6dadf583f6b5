package cc.solrevel.localdatalib.sqlite;

/**
 * 本地数据库接口实现的基类
 */
public abstract class SQLiteDaoImpl implements SQLiteDao {
}
