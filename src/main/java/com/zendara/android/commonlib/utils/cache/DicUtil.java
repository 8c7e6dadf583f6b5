/*
 * Caches three kinds of dictionary data (type list, per-key lists and per-key-and-pid level lists)
 * in three tiers: LdStaticConstantUtil, then LruCacheUtil, then SQLite through
 * CommonSQLiteDaoImpl. Reads try the tiers in that order and return the first non-empty list,
 * without copying it back into the faster tiers. Saves write the same list to all three tiers and
 * record a timestamp in TraySpUtil, while clears remove it from the three tiers but leave the
 * timestamp. Every method is static synchronized on the class, so reads, saves and clears never
 * interleave.
 */
package com.zendara.android.commonlib.utils.cache;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.sqlite.CommonSQLiteDaoImpl;

import java.util.ArrayList;

/**
 * 描述：字典管理工具类
 */
public class DicUtil {

    public static synchronized ArrayList<DicTypeBean> getDicTypeList() {

        ArrayList<DicTypeBean> list = (ArrayList<DicTypeBean>) LdStaticConstantUtil.getInstance().getData("dayi56_dictype_save");

        // An empty list counts as a miss, the same as null, so a tier holding an empty list falls
        // through to the next one.
        if ((list == null || list.size() <= 0)) { // 检查快存中是否存在字典类型
            list = (ArrayList<DicTypeBean>) LruCacheUtil.getInstance().getObject("dayi56_dictype_save");
        }

        if (list == null || list.size() <= 0) {
            // Even this last tier may return null or an empty list, and the caller gets that
            // result as is.
            list = new CommonSQLiteDaoImpl(CommonLib.getApplication()).selectDicType();
        }

        return list;
    }

    public static synchronized void saveDicTypeList(ArrayList<DicTypeBean> data) {

        // Null or empty input is ignored, so saving can never overwrite cached data with nothing.
        if (data == null || data.size() <= 0) {
            return;
        }

        LdStaticConstantUtil.getInstance().addData("dayi56_dictype_save", data);

        LruCacheUtil.getInstance().putObject("dayi56_dictype_save", data);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).insertDicType(data);

        /**记录数据存储时间**/
        TraySpUtil.getInstance().putObject("dayi56_dictype_save_timestamp", System.currentTimeMillis());
    }

    public static synchronized void clearDicTypeList() {

        LdStaticConstantUtil.getInstance().removeData("dayi56_dictype_save");

        LruCacheUtil.getInstance().removeObject("dayi56_dictype_save");

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).deleteDicType();
    }

    public static synchronized ArrayList<DicBean> getDicList(String key) {

        // The storage key is the prefix plus the caller's key, so getDicList("x") reads
        // "dayi56_dic_savex" in the first two tiers and selectDic("x") in SQLite.
        ArrayList<DicBean> list = (ArrayList<DicBean>) LdStaticConstantUtil.getInstance().getData("dayi56_dic_save" + key);

        if ((list == null || list.size() <= 0)) { // 检查快存中是否存在字典
            list = (ArrayList<DicBean>) LruCacheUtil.getInstance().getObject("dayi56_dic_save" + key);
        }

        if (list == null || list.size() <= 0) {
            list = new CommonSQLiteDaoImpl(CommonLib.getApplication()).selectDic(key);
        }

        return list;
    }

    public static synchronized void saveDicList(String key, ArrayList<DicBean> data) {

        if (data == null || data.size() <= 0) {
            return;
        }

        LdStaticConstantUtil.getInstance().addData("dayi56_dic_save" + key, data);

        LruCacheUtil.getInstance().putObject("dayi56_dic_save" + key, data);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).insertDic(key, data);

        /**记录数据存储时间**/
        TraySpUtil.getInstance().putObject("dayi56_dic_save_timestamp" + key, System.currentTimeMillis());
    }

    public static synchronized void clearDicList(String key) {

        LdStaticConstantUtil.getInstance().removeData("dayi56_dic_save" + key);

        LruCacheUtil.getInstance().removeObject("dayi56_dic_save" + key);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).deleteDic(key);
    }

    public static synchronized ArrayList<DicLevelBean> getDicLevelList(String key, String pid) {
        // 分级字典以 key 与 pid 拼接作为存储标识
        key = key + pid;
        ArrayList<DicLevelBean> list = (ArrayList<DicLevelBean>) LdStaticConstantUtil.getInstance().getData("dayi56_diclevel_save" + key);

        if ((list == null || list.size() <= 0)) { // 检查快存中是否存在分级字典
            list = (ArrayList<DicLevelBean>) LruCacheUtil.getInstance().getObject("dayi56_diclevel_save" + key);
        }

        if (list == null || list.size() <= 0) {
            list = new CommonSQLiteDaoImpl(CommonLib.getApplication()).selectDicLevel(key);
        }

        return list;
    }

    public static synchronized void saveDicLevelList(String key, String pid, ArrayList<DicLevelBean> data) {

        if (data == null || data.size() <= 0) {
            return;
        }

        // The save and clear paths build the same key + pid string as getDicLevelList, so all
        // three find the same entry.
        key = key + pid;

        LdStaticConstantUtil.getInstance().addData("dayi56_diclevel_save" + key, data);

        LruCacheUtil.getInstance().putObject("dayi56_diclevel_save" + key, data);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).insertDicLevel(key, data);

        /**记录数据存储时间**/
        TraySpUtil.getInstance().putObject("dayi56_diclevel_save_timestamp" + key, System.currentTimeMillis());
    }

    public static synchronized void clearDicLevelList(String key, String pid) {

        key = key + pid;

        LdStaticConstantUtil.getInstance().removeData("dayi56_diclevel_save" + key);

        LruCacheUtil.getInstance().removeObject("dayi56_diclevel_save" + key);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).deleteDicLevel(key);
    }

    public static synchronized DicBean getDic(String key, String id) {

        // The scan compares id with each code using equals, so id must not be null, and the first
        // matching entry is returned.
        ArrayList<DicBean> list = getDicList(key);

        if (list != null) {
            for (DicBean bean : list) {
                if (id.equals(bean.getCode())) {
                    return bean;
                }
            }
        }
        // 未找到对应编码时清除该类字典缓存
        clearDicList(key);
        return null;
    }

    public static synchronized ArrayList<DicLevelBean> getDicLevel(String key, String pid) {

        ArrayList<DicLevelBean> list = getDicLevelList(key, pid);

        if (list != null && list.size() > 0) {
            return list;
        }

        // An empty or missing level list is reported as null, never as an empty list, and the
        // cached entry for key + pid is cleared.
        clearDicLevelList(key, pid);
        return null;
    }

}
