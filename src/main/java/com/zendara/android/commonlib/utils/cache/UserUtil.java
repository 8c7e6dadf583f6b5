/*
 * Caches the single UserInfoBean under one key in three tiers: LdStaticConstantUtil, LruCacheUtil
 * and a SQLite user table. getUserInfo returns the first non-null hit, while the save, update and
 * clear methods act on all three tiers. Unlike DicUtil, nothing here is synchronized and null
 * input is not filtered.
 */
package com.zendara.android.commonlib.utils.cache;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.sqlite.CommonSQLiteDaoImpl;

/**
 * 描述：用来管理用户信息
 */
public class UserUtil {

    public static UserInfoBean getUserInfo() {
        UserInfoBean bean = (UserInfoBean) LdStaticConstantUtil.getInstance().getData("dayi56_user");

        if (bean == null) { // 检查快存中是否存在用户信息
            bean = (UserInfoBean) LruCacheUtil.getInstance().getObject("dayi56_user");
        }

        if (bean == null) {
            // Reached only when both memory tiers return null, and the row found in SQLite is not
            // put back into memory.
            bean = new CommonSQLiteDaoImpl(CommonLib.getApplication()).selectUser();
        }

        return bean;
    }

    public static void saveUserInfo(UserInfoBean data) {
        LdStaticConstantUtil.getInstance().addData("dayi56_user", data);

        LruCacheUtil.getInstance().putObject("dayi56_user", data);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).insertUser(data);
    }

    public static void clearUserInfo() {
        LdStaticConstantUtil.getInstance().removeData("dayi56_user");

        LruCacheUtil.getInstance().removeObject("dayi56_user");

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).deleteUser();
    }

    public static void updateUserInfo(UserInfoBean data) {
        // It differs from saveUserInfo only in this first step, which calls replace instead of
        // addData, and the other two tiers are written the same way.
        LdStaticConstantUtil.getInstance().replace("dayi56_user", data);

        LruCacheUtil.getInstance().putObject("dayi56_user", data);

        new CommonSQLiteDaoImpl(CommonLib.getApplication()).insertUser(data);
    }

}
