/*
 * String constants shared by the seller library: storage keys for the cache utilities, where the
 * authority cache uses its key as a prefix joined with a category suffix and the company and
 * real-name caches use theirs whole, plus an identifier, a notice page address and HTTP version
 * labels.
 */
package com.zendara.android.sellercommonlib.utils;

/**
 * 静态常量
 */

public class SellerConstantUtil {

    public static final String IS_SELLER_ADMIN = "seller_admin";// 是否为管理员
    public static final String IS_USE_EQUIPMENT = "is_use_equipment";

    // userCompany
    public static final String USER_COMPANY_KEY = "seller_user_company_key";
    // userAuthority
    public static final String USER_USER_AUTHORITY_KEY = "seller_user_user_authority_key";
    //实名认证
    public static final String SELLER_REALNAME_STATUS_KEY = "seller_realname_status_key";
    public static final String IS_AUTH = "is_auth";//是否有认证

    public static final String APPLICATION_ID="cn.tianrui.seller";
    public static final String SELECT_MONTH = "select_month";
    public static final String IS_ADVERTISEMENT = "is_advertisement";//是否广告
    public static final String IS_ELIMINATESTATUS = "is_eliminateStatus";


    public static final String MESSAGE_DETAIL_URL = "http://notice.example/systemNotice.html";
    /**
     * The version labels are plain strings, and DEFAULT_HTTP_VERSION is its own value rather than
     * an alias of any label here.
     */
    public static  final String HTTP_VERSION_V1="v1";
    public static  final String HTTP_VERSION_V1_1="v1.1";
    public static  final String HTTP_VERSION_V1_2="v1.2";
    public static  final String HTTP_VERSION_V1_3="v1.3";
    public static  final String HTTP_VERSION_V2="v2.0";
    public static  final String DEFAULT_HTTP_VERSION="v1.0";
}
