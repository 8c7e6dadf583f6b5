/*
 * Keeps the user's company record under one fixed key in an in-memory static map, an LRU cache and
 * a SQLite table. Reads fall back from memory to LRU to database, and they return null only when
 * all three miss. Save, update and clear each write to or remove from all three stores. getPartyId
 * derives a string id from whatever the read finds.
 */
package com.zendara.android.sellercommonlib.utils.cache;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.sqlite.SellerSQLiteDaoImpl;
import com.zendara.android.sellercommonlib.utils.SellerConstantUtil;

public class UserCompanyUtil {

    public static UserCompanyBean getUserCompany() {
        UserCompanyBean userCompanyBean = (UserCompanyBean) LdStaticConstantUtil
                .getInstance().getData(SellerConstantUtil.USER_COMPANY_KEY);
        // Only null counts as a miss here, because a company bean has no emptiness check.
        if (userCompanyBean == null) {
            userCompanyBean = (UserCompanyBean) LruCacheUtil.getInstance()
                    .getObject(SellerConstantUtil.USER_COMPANY_KEY);
        }
        if (userCompanyBean == null) {
            // This database read takes its context from SellerApplication, while the write paths
            // use CommonLib.getApplication().
            SellerSQLiteDaoImpl sellerSQLiteDaoImpl = new SellerSQLiteDaoImpl(SellerApplication.getInstance().getApplicationContext());
            userCompanyBean = sellerSQLiteDaoImpl.selectUserCompany();
        }
        return userCompanyBean;
    }

    public static void saveUserCompany(UserCompanyBean userCompanyBean) {
        LdStaticConstantUtil.getInstance().addData(SellerConstantUtil.USER_COMPANY_KEY, userCompanyBean);
        LruCacheUtil.getInstance().putObject(SellerConstantUtil.USER_COMPANY_KEY, userCompanyBean);
        SellerSQLiteDaoImpl sellerSQLiteDaoImpl = new SellerSQLiteDaoImpl(CommonLib.getApplication());
        sellerSQLiteDaoImpl.insertUserCompany(userCompanyBean);
    }

    public static void clearUserCompany() {
        LdStaticConstantUtil.getInstance().removeData(SellerConstantUtil.USER_COMPANY_KEY);
        LruCacheUtil.getInstance().removeObject(SellerConstantUtil.USER_COMPANY_KEY);
        SellerSQLiteDaoImpl sellerSQLiteDaoImpl = new SellerSQLiteDaoImpl(CommonLib.getApplication());
        sellerSQLiteDaoImpl.deleteUserCompany();
    }

    /**
     * Differs from saveUserCompany only in calling replace on the static map; the LRU and database
     * writes are the same.
     */
    public static void updateUserCompany(UserCompanyBean userCompanyBean) {
        LdStaticConstantUtil.getInstance().replace(SellerConstantUtil.USER_COMPANY_KEY, userCompanyBean);
        LruCacheUtil.getInstance().putObject(SellerConstantUtil.USER_COMPANY_KEY, userCompanyBean);
        SellerSQLiteDaoImpl sellerSQLiteDaoImpl = new SellerSQLiteDaoImpl(CommonLib.getApplication());
        sellerSQLiteDaoImpl.insertUserCompany(userCompanyBean);
    }

    public static String getPartyId() {
        UserCompanyBean userCompany = getUserCompany();
        // Turns the numeric id into text, so an id of 42 gives "42"; null comes back only when no
        // store holds a company.
        return (userCompany != null) ? String.valueOf(userCompany.id) : null;
    }

}
