/*
 * Keeps the seller's real-name verification status as an Integer in memory, in an LRU cache and in
 * Tray-backed shared preferences. Reads go in that order, and writes or clears touch all three at
 * once.
 */
package com.zendara.android.sellercommonlib.utils.cache;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.sellercommonlib.utils.SellerConstantUtil;

/**
 * 实名认证缓存
 */

public class UserRealNameUtil {

    public static Integer getSellerRealNameStatus() {
        Integer code= (Integer) LdStaticConstantUtil.getInstance().
                getData(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
        // Null, zero and negative values all count as a miss: with 0 in memory and 2 in the LRU
        // cache, the result is 2.
        if (code == null || code <= 0) {
            code= (Integer) LruCacheUtil.getInstance().getObject(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
            if (code == null || code <= 0) {
                // The preference value is returned whatever it is, so it decides the result when
                // both caches miss.
                code = TraySpUtil.getInstance().getInt(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
            }
        }
        return code;
    }

    public static void saveSellerRealNameStatus(Integer code) {
        LdStaticConstantUtil.getInstance().addData(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY, code);
        LruCacheUtil.getInstance().putObject(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY, code);
        TraySpUtil.getInstance().putObject(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY, code);
    }

    public static void clearSellerRealNameStatus() {
        LdStaticConstantUtil.getInstance().removeData(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
        LruCacheUtil.getInstance().removeObject(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
        TraySpUtil.getInstance().removeSpByKey(SellerConstantUtil.SELLER_REALNAME_STATUS_KEY);
    }

}
