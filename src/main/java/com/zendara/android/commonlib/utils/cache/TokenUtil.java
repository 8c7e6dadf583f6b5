/*
 * Stores the login token as a JSON string under one key in three tiers: LdStaticConstantUtil,
 * LruCacheUtil and TraySpUtil. getToken reads the first non-empty tier and parses it with
 * GsonUtil, and isLogin builds on that result. saveToken first merges the incoming bean with the
 * stored token, then writes the same JSON to all three tiers. clearToken removes the key from each
 * tier and then calls clearAllSp on the Tray instance that DicUtil also uses for its save
 * timestamps.
 */
package com.zendara.android.commonlib.utils.cache;

import android.text.TextUtils;
import android.util.Log;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.bean.ShipperCompanyBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.utils.GsonUtil;

import java.util.ArrayList;

/**
 * 描述：用来管理token等信息
 */
public class TokenUtil {

    public static TokenBean getToken() {
        Log.e("============", "getToken");
        // Tray is read only when both the static store and the LRU cache are empty, and none of
        // the tiers is refilled from a lower one.
        String jsonStr = (String) LdStaticConstantUtil.getInstance().getData("dayi56_token");

        if (TextUtils.isEmpty(jsonStr)) { // 检查快存中是否存在token
            Log.e("============", "jsonStr");
            jsonStr = (String) LruCacheUtil.getInstance().getObject("dayi56_token");

            if (TextUtils.isEmpty(jsonStr)) {
                jsonStr = TraySpUtil.getInstance().getString("dayi56_token");
            }

        }

        Log.e("============", "jsonStr======" + (TextUtils.isEmpty(jsonStr) ? "empty" : "present"));

        if (!TextUtils.isEmpty(jsonStr)) {
            return GsonUtil.getInstance().jsonAnalysisTokenBean(jsonStr);
        }
        return null;
    }

    public static void saveToken(TokenBean data) {

        if (data == null) {
            return;
        }
        // The merge mutates the caller's bean in place, so after this call data holds the merged
        // values.
        TokenBean token = getToken();
        if (token != null) {
            // 新数据中缺失的字段沿用已保存的token
            String accessToken = data.getAccessToken();
            String refreshToken = data.getRefreshToken();
            String tokenStatus = data.getTokenStatus();
            boolean hasLoginPassword = data.isHasLoginPassword();
            ArrayList<ShipperCompanyBean> shipperCompanies = data.getShipperCompanies();
            String customizeOrgCode = data.getCustomizeOrgCode();
            String customizeOrgConfigUrl = data.getCustomizeOrgConfigUrl();

            // Each string field keeps its new value only when it is non-empty. For example, a
            // refresh response with only accessToken set keeps the stored refreshToken,
            // tokenStatus and org fields.
            data.setAccessToken(TextUtils.isEmpty(accessToken) ? token.getAccessToken() : accessToken);
            data.setRefreshToken(TextUtils.isEmpty(refreshToken) ? token.getRefreshToken() : refreshToken);
            data.setTokenStatus(TextUtils.isEmpty(tokenStatus) ? token.getTokenStatus() : tokenStatus);
            // Once stored as true, hasLoginPassword can only be turned off by clearToken, because
            // the merge ORs the new flag with the old one.
            data.setHasLoginPassword(hasLoginPassword || token.isHasLoginPassword());
            // A null or empty company list keeps the stored list.
            data.setShipperCompanies((shipperCompanies == null || shipperCompanies.size() <= 0) ? token.getShipperCompanies() : shipperCompanies);
            data.setCustomizeOrgCode(TextUtils.isEmpty(customizeOrgCode) ? token.getCustomizeOrgCode() : customizeOrgCode);
            data.setCustomizeOrgConfigUrl(TextUtils.isEmpty(customizeOrgConfigUrl) ? token.getCustomizeOrgConfigUrl() : customizeOrgConfigUrl);
        }
        // The merged bean is serialised once, and the same string goes to every tier, so the tiers
        // agree after a save.
        String json = GsonUtil.getInstance().objectToJson(data);
        LdStaticConstantUtil.getInstance().addData("dayi56_token", json);
        LruCacheUtil.getInstance().putObject("dayi56_token", json);
        TraySpUtil.getInstance().putObject("dayi56_token", json);
    }

    public static void clearToken() {
        LdStaticConstantUtil.getInstance().removeData("dayi56_token");
        LruCacheUtil.getInstance().removeObject("dayi56_token");
        TraySpUtil.getInstance().removeSpByKey("dayi56_token");
        TraySpUtil.getInstance().clearAllSp();
    }

    public static boolean isLogin() {
        Log.e("============", "isLogin");
        boolean isLogin = false;
        TokenBean token = getToken();
        if (token != null) {
            // A token counts as logged in only when both accessToken and refreshToken are
            // non-empty, and a missing token gives false.
            if (TextUtils.isEmpty(token.getAccessToken()) || TextUtils.isEmpty(token.getRefreshToken())) {
                isLogin = false;
            } else {
                isLogin = true;
            }
        }
        Log.e("============", "isLogin=======" + isLogin);
        return isLogin;
    }


}
