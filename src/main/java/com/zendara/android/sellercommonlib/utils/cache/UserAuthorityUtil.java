/*
 * Caches per-category menu permission lists in three stores, an in-memory static map, an LRU cache
 * and a SQLite table, each keyed by the authority key plus the category string. Reads try the
 * stores in that order and stop at the first non-empty list. Writes and removals touch all three
 * together. The two check methods scan the order list for a function code.
 */
package com.zendara.android.sellercommonlib.utils.cache;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.sqlite.SellerSQLiteDaoImpl;
import com.zendara.android.sellercommonlib.utils.SellerConstantUtil;

import java.util.ArrayList;

public class UserAuthorityUtil {

    /**
     * Each constant supplies the suffix for the shared key, so the ORDER key is
     * seller_user_user_authority_keyorder; ME maps to "my".
     */
    public enum AuthorityType {
        ORDER("order"), PAY("pay"), PLAN("plan"), TRANSPORT("transport"), ME("my");
        private final String type;

        AuthorityType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public static ArrayList<MenuFunctionsBean> getUserAuthority(AuthorityType type) {
        String mType = type.getType();
        ArrayList<MenuFunctionsBean> menuFunctionsBeans = (ArrayList<MenuFunctionsBean>) LdStaticConstantUtil
                .getInstance().getData(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType);
        // A null or empty list counts as a miss, so an empty list held in memory still falls
        // through to the LRU cache.
        if (menuFunctionsBeans == null || menuFunctionsBeans.size() <= 0) {
            menuFunctionsBeans = (ArrayList<MenuFunctionsBean>) LruCacheUtil.getInstance()
                    .getObject(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType);
        }
        // The database is the last resort, and a list read from it is returned without being
        // written back into either cache.
        if (menuFunctionsBeans == null || menuFunctionsBeans.size() <= 0) {
            SellerSQLiteDaoImpl sellerSQLiteDao = new SellerSQLiteDaoImpl(CommonLib.getApplication());
            menuFunctionsBeans = sellerSQLiteDao.selectUserWaybillAuthority(mType);
        }
        return menuFunctionsBeans;
    }

    public static void saveUserAuthority(ArrayList<MenuFunctionsBean> functionsBeans, AuthorityType type) {
        // Null or empty input is ignored, which leaves any earlier list untouched in all three
        // stores.
        if (functionsBeans != null && functionsBeans.size() > 0) {
            String mType = type.getType();
            LdStaticConstantUtil.getInstance().addData(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType,
                    functionsBeans);
            LruCacheUtil.getInstance().putObject(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType,
                    functionsBeans);
            SellerSQLiteDaoImpl sellerSQLiteDao = new SellerSQLiteDaoImpl(CommonLib.getApplication());
            sellerSQLiteDao.insertUserWaybillAuthority(functionsBeans, mType);
        }
    }

    public static void clearUserAuthority() {
        removeUserAuthority(AuthorityType.ORDER);
        removeUserAuthority(AuthorityType.PAY);
        removeUserAuthority(AuthorityType.PLAN);
        removeUserAuthority(AuthorityType.ME);
        removeUserAuthority(AuthorityType.TRANSPORT);
    }

    public static void removeUserAuthority(AuthorityType type) {
        String mType = type.getType();
        LdStaticConstantUtil.getInstance().removeData(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType);
        LruCacheUtil.getInstance().removeObject(SellerConstantUtil.USER_USER_AUTHORITY_KEY + mType);
        SellerSQLiteDaoImpl sellerSQLiteDao = new SellerSQLiteDaoImpl(CommonLib.getApplication());
        sellerSQLiteDao.deleteUserWaybillAuthority(mType);
    }

    /**
     * Pay permission is read from the ORDER list, not the PAY list, and is true only if some entry
     * there has the function code applyPay.
     */
    public static boolean isPayAuthorised() {
        ArrayList<MenuFunctionsBean> functionsBeans = getUserAuthority(AuthorityType.ORDER);
        for (MenuFunctionsBean functionsBean : functionsBeans) {
            if ("applyPay".equals(functionsBean.getFunctionCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The match calls equals on the argument, so functionCode must be non-null whenever the list
     * has entries.
     */
    public static boolean isOrderAuthorised(String functionCode) {
        ArrayList<MenuFunctionsBean> functionsBeans = getUserAuthority(AuthorityType.ORDER);
        for (MenuFunctionsBean functionsBean : functionsBeans) {
            if (functionCode.equals(functionsBean.getFunctionCode())) {
                return true;
            }
        }
        return false;
    }


}
