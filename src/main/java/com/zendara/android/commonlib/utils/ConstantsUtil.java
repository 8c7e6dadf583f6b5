/*
 * Holds shared constants: a mutable device-id string that starts empty, a float size factor of
 * 1.0, two key strings with a "seller_" prefix, and a long run of String event ids. No two event
 * ids share a value, since each is derived from its own distinct constant name. Because all but
 * the device id are compile-time constants, the compiler copies their values into each class that
 * uses them. Changing one therefore takes effect only in classes compiled again.
 */
package com.zendara.android.commonlib.utils;

/**
 * App-wide constants: the device id once read, cache keys, the font scale of the screens that
 * opt in, and the Umeng event ids (each id is its constant's name in lower case).
 */
public class ConstantsUtil {

    /**
     * Filled on the first request by the seller interceptor.
     */
    public static String DEVICE_ID = "";

    /**
     * Used as a multiplier, 1.0 leaves a size unchanged: 14 × 1.0 = 14.
     */
    public static final float TEXTVIEWSIZE = 1.0f;

    /**
     * A key string, not an id value; its text is unrelated to the constant's name.
     */
    public static final String ROUTEID = "seller_route_id";

    /**
     * A key string whose value reads "sign" while the constant's name is SING_TIME. Both the name
     * and the value must be used exactly as written.
     */
    public static final String SING_TIME = "seller_sign_time";

    /**
     * Ids whose names start with CLICK_ABNORMAL come first. Each value is the lower-case name, and
     * renaming a constant does not change its string.
     */
    public static final String CLICK_ABNORMAL_COLLECTION_MODIFY = "click_abnormal_collection_modify";
    public static final String CLICK_ABNORMAL_CONSULT_DEDUCTION_BEGIN = "click_abnormal_consult_deduction_begin";
    public static final String CLICK_ABNORMAL_MODIFY = "click_abnormal_modify";
    public static final String CLICK_ABNORMAL_ORDER_CANCEL_BEGIN = "click_abnormal_order_cancel_begin";
    public static final String CLICK_ABNORMAL_ORDER_CANCEL_EXAMINE = "click_abnormal_order_cancel_examine";
    public static final String CLICK_ABNORMAL_PAGE = "click_abnormal_page";
    public static final String CLICK_ABNORMAL_RISK = "click_abnormal_risk";
    public static final String CLICK_ABNORMAL_TRACK = "click_abnormal_track";
    public static final String CLICK_ABNORMAL_UNSIGNED = "click_abnormal_unsigned";
    public static final String CLICK_ABNORMAL_UNUNLOADED = "click_abnormal_ununloaded";
    /**
     * The event ids are kept in alphabetical order by name, so a new id goes in at its sorted
     * place.
     */
    public static final String CLICK_ACCOUNT_FUND = "click_account_fund";
    public static final String CLICK_ADVERTISING = "click_advertising";
    public static final String CLICK_ALL_PLAN = "click_all_plan";
    public static final String CLICK_BATCH_PAYMENT_APPLY = "click_batch_payment_apply";
    public static final String CLICK_COMPANY_CHOOSE = "click_company_choose";
    public static final String CLICK_COMPANY_WALLET = "click_company_wallet";
    /**
     * The four CLICK_DELIVER_GOODS ids and CLICK_DELIVER_LONG_PLAN share the "click_deliver_"
     * start. They are still separate strings, so a check for one never matches another.
     */
    public static final String CLICK_DELIVER_GOODS_ASSIGN = "click_deliver_goods_assign";
    public static final String CLICK_DELIVER_GOODS_LONG_TERM = "click_deliver_goods_long_term";
    public static final String CLICK_DELIVER_GOODS_MATCHING = "click_deliver_goods_matching";
    public static final String CLICK_DELIVER_GOODS_SHORT_DISTANCE = "click_deliver_goods_short_distance";
    public static final String CLICK_DELIVER_LONG_PLAN = "click_deliver_long_plan";
    /**
     * The CLICK_DRIVER_PAGE ids end in BLACK_LIST, BROKER_TAB, DETAIL, DRIVER_TAB, SEARCH and
     * SHIPOWNER_TAB.
     */
    public static final String CLICK_DRIVER_PAGE_BLACK_LIST = "click_driver_page_black_list";
    public static final String CLICK_DRIVER_PAGE_BROKER_TAB = "click_driver_page_broker_tab";
    public static final String CLICK_DRIVER_PAGE_DETAIL = "click_driver_page_detail";
    public static final String CLICK_DRIVER_PAGE_DRIVER_TAB = "click_driver_page_driver_tab";
    public static final String CLICK_DRIVER_PAGE_SEARCH = "click_driver_page_search";
    public static final String CLICK_DRIVER_PAGE_SHIPOWNER_TAB = "click_driver_page_shipowner_tab";
    /**
     * CLICK_FINISHED_TAB and CLICK_ONGOING_TAB have no page prefix, so their values differ from
     * CLICK_ORDER_PAGE_FINISHED_TAB and CLICK_ORDER_PAGE_ONGOING_TAB.
     */
    public static final String CLICK_FINISHED_TAB = "click_finished_tab";
    public static final String CLICK_MY_CARD = "click_my_card";
    public static final String CLICK_MY_DATA = "click_my_data";
    public static final String CLICK_MY_PAYMENT = "click_my_payment";
    public static final String CLICK_ONGOING_TAB = "click_ongoing_tab";
    /**
     * The CLICK_ORDER_DETAILS ids run through the next seven constants.
     */
    public static final String CLICK_ORDER_DETAILS_CANCEL = "click_order_details_cancel";
    public static final String CLICK_ORDER_DETAILS_CHANGE = "click_order_details_change";
    public static final String CLICK_ORDER_DETAILS_GPS = "click_order_details_gps";
    public static final String CLICK_ORDER_DETAILS_PAYMENT = "click_order_details_payment";
    public static final String CLICK_ORDER_DETAILS_PHONE = "click_order_details_phone";
    public static final String CLICK_ORDER_DETAILS_RESIGN = "click_order_details_resign";
    public static final String CLICK_ORDER_DETAILS_SIGN = "click_order_details_sign";
    /**
     * CLICK_ORDER_LIST_PAYMENT and ORDER_LIST_PAYMENT further down are two different strings; only
     * the first has the "click_" prefix.
     */
    public static final String CLICK_ORDER_LIST_PAYMENT = "click_order_list_payment";
    public static final String CLICK_ORDER_LIST_PHONE = "click_order_list_phone";
    public static final String CLICK_ORDER_LIST_RESIGN = "click_order_list_resign";
    public static final String CLICK_ORDER_LIST_RISK = "click_order_list_risk";
    public static final String CLICK_ORDER_LIST_SEARCH = "click_order_list_search";
    public static final String CLICK_ORDER_LIST_SIGN = "click_order_list_sign";
    /**
     * The CLICK_ORDER_PAGE ids: six end in _TAB, and one ends in PAYMENT_APPLY.
     */
    public static final String CLICK_ORDER_PAGE_ALL_TAB = "click_order_page_all_tab";
    public static final String CLICK_ORDER_PAGE_FINISHED_TAB = "click_order_page_finished_tab";
    public static final String CLICK_ORDER_PAGE_ONGOING_TAB = "click_order_page_ongoing_tab";
    public static final String CLICK_ORDER_PAGE_PAYMENT_APPLY = "click_order_page_payment_apply";
    public static final String CLICK_ORDER_PAGE_SIGNED_TAB = "click_order_page_signed_tab";
    public static final String CLICK_ORDER_PAGE_UNLOADING_TAB = "click_order_page_unloading_tab";
    public static final String CLICK_ORDER_PAGE_WAITING_TAB = "click_order_page_waiting_tab";
    public static final String CLICK_ORDER_STATUS_ORDER_DETAIL = "click_order_status_order_detail";
    /**
     * The value keeps the name's spelling "paln" letter for letter, as every id here keeps its
     * name.
     */
    public static final String CLICK_PALN_VEHICLE_NUM = "click_paln_vehicle_num";
    public static final String CLICK_PAYMENT_CONFIRM = "click_payment_confirm";
    public static final String CLICK_PAYMENT_PAY = "click_payment_pay";
    public static final String CLICK_PAYMENT_RECORD = "click_payment_record";
    /**
     * The CLICK_PLAN ids without LIST in the name come here and again after the list group, in
     * alphabetical order.
     */
    public static final String CLICK_PLAN_COLLECTION = "click_plan_collection";
    public static final String CLICK_PLAN_DETAILS_COUNT = "click_plan_details_count";
    public static final String CLICK_PLAN_FINISH = "click_plan_finish";
    /**
     * The CLICK_PLAN_LIST ids cover the next seven constants.
     */
    public static final String CLICK_PLAN_LIST_DELIVER_GOODS = "click_plan_list_deliver_goods";
    public static final String CLICK_PLAN_LIST_DOWNLOAD_QRCODE = "click_plan_list_download_qrcode";
    public static final String CLICK_PLAN_LIST_NEWS = "click_plan_list_news";
    public static final String CLICK_PLAN_LIST_PLAN = "click_plan_list_plan";
    public static final String CLICK_PLAN_LIST_SEARCH = "click_plan_list_search";
    public static final String CLICK_PLAN_LIST_SHARE_FRIENDS = "click_plan_list_share_friends";
    public static final String CLICK_PLAN_LIST_SHARE_WECHAT = "click_plan_list_share_wechat";
    public static final String CLICK_PLAN_MODIFY = "click_plan_modify";
    public static final String CLICK_PLAN_ONGOING_ORDER = "click_plan_ongoing_order";
    public static final String CLICK_POLICY_NEWS = "click_policy_news";
    public static final String CLICK_SCREEN_APPLYED = "click_screen_applyed";
    public static final String CLICK_SCREEN_NO_APPLY = "click_screen_no_apply";
    public static final String CLICK_SEARCH_LIST_PLAN = "click_search_list_plan";
    public static final String CLICK_SHUNT_TOGETHER_BUTTON = "click_shunt_together_button";
    public static final String CLICK_SIGN_CONFIRM = "click_sign_confirm";
    /**
     * From here the ids have no "click_" prefix. They start with ORDER_, PLAN_, REPUBLISH_,
     * SHARE_, SHOW_ or SIGN_, and each value is still the name in lower case.
     */
    public static final String ORDER_DETAILS_MODIFY_ORDER = "order_details_modify_order";
    public static final String ORDER_DETAILS_MODIFY_REPLACE = "order_details_modify_replace";
    public static final String ORDER_LIST_CALL = "order_list_call";
    public static final String ORDER_LIST_PAYMENT = "order_list_payment";
    public static final String PLAN_DETAILS = "plan_details";
    public static final String REPUBLISH_LONGPLAN = "republish_longplan";
    public static final String REPUBLISH_SHORTTRIP = "republish_shorttrip";
    public static final String SHARE_ADVERTISING = "share_advertising";
    /**
     * The SHOW_ ids follow the same rule. SHOW_PLAN_DETAILS differs from PLAN_DETAILS only by its
     * prefix, so the two values stay distinct.
     */
    public static final String SHOW_ADVERTISING = "show_advertising";
    public static final String SHOW_MINE = "show_mine";
    public static final String SHOW_ORDER_DETAIL = "show_order_detail";
    public static final String SHOW_PLAN_DETAILS = "show_plan_details";
    /**
     * The last id. CLICK_SIGN_CONFIRM and SIGN_PAGE_SIGN_CONFIRM both end in "sign_confirm" but
     * are separate strings.
     */
    public static final String SIGN_PAGE_SIGN_CONFIRM = "sign_page_sign_confirm";
}
