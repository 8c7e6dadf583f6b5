/*
 * Holds the seller API's endpoint paths as string constants, one per endpoint, with no other
 * fields and no methods. The paths fall into areas under api/shipper/ (common, plan, driver, me,
 * main and order) plus api/common/message/ for messages. Some paths carry a {version} segment that
 * whoever builds the request has to fill; the rest are sent as written.
 */
package com.zendara.android.sellercommonlib;

/**
 * Paths of the seller API, relative to the base URL (no leading slash). SellerService names them and
 * the server stand-in answers the same paths.
 */
public class SellerHttpPath {

    /**
     * These paths are resolved relative to the base URL. With a leading slash, standard URL
     * resolution would start the path at the host root and drop any path the base URL carries, so
     * new constants should keep this form.
     */
    public static final String ACCOUNT_INFO = "api/shipper/common/account_info";

    /**
     * A path with a {version} segment, like this one, is a template: the braces must be replaced
     * with a value before the request goes out, or the request goes to a path that still holds the
     * placeholder. Paths without it, such as BANNER_LIST, are used as they are.
     */
    public static final String ADD_ROUTE = "api/shipper/plan/{version}/add_route";

    public static final String BANNER_LIST = "api/shipper/common/banner_list";

    /**
     * The area after api/shipper/ differs from constant to constant, and neither the constant name
     * nor the path's tail shows which one it is. This one sits under driver while its neighbours
     * sit under common, so check the whole string when adding a call.
     */
    public static final String BLOCK_OR_NOT_BROKER = "api/shipper/driver/block_or_not_broker";

    public static final String CHANGE_ADMIN = "api/shipper/me/change_admin";

    public static final String CHANGE_ADMIN_CODE = "api/shipper/me/change_admin_code";

    public static final String CHANGE_POUND_COMMIT = "api/shipper/order/change_pound_commit";

    /**
     * CHANGE_ADMIN, CHANGE_ADMIN_CODE and CHECK_ADMIN_CODE all sit under me and none of them has a
     * {version} segment.
     */
    public static final String CHECK_ADMIN_CODE = "api/shipper/me/check_admin_code";

    public static final String CHECK_ROUTE_NAME = "api/shipper/plan/{version}/check_route_name";

    public static final String CHECK_WHITE_LIST = "api/shipper/common/check_white_list";

    public static final String COMMIT_FEEDBACK = "api/shipper/me/commit_feedback";

    /**
     * Despite the COMMON_ prefix, this path is under api/shipper/common, not under
     * api/common/message like the four COMMON_MESSAGE and COMMON_NEWS paths below.
     */
    public static final String COMMON_ACCOUNT_REBATE = "api/shipper/common/common_account_rebate";

    /**
     * The four paths under api/common/message each carry {version}, so none of them can be
     * requested without filling it.
     */
    public static final String COMMON_MESSAGE_COUNT = "api/common/message/{version}/count";

    public static final String COMMON_MESSAGE_INTERACT = "api/common/message/{version}/interact";

    /**
     * The tail notice/read is two segments, and the filled {version} goes before both of them.
     */
    public static final String COMMON_MESSAGE_NOTICE_READ = "api/common/message/{version}/notice/read";

    /**
     * The name says NEWS_LIST, but the path ends in news. The server matches the string, not the
     * constant name.
     */
    public static final String COMMON_NEWS_LIST = "api/common/message/{version}/news";

    public static final String COMPANY_ACTIVE = "api/shipper/me/company_active";

    public static final String COMPANY_CERTIFY = "api/shipper/me/company_certify";

    /**
     * Both completion approval paths sit under me/{version}.
     */
    public static final String COMPLETION_APPROVAL_CANCEL = "api/shipper/me/{version}/completion_approval_cancel";

    public static final String COMPLETION_APPROVAL_LIST = "api/shipper/me/{version}/completion_approval_list";

    public static final String CREATE_NEW_PLAN = "api/shipper/plan/create_new_plan";

    /**
     * CREATE_NEW_PLAN and CREATE_PLAN are different paths and neither is versioned, while
     * CREATE_ROUTE just below is.
     */
    public static final String CREATE_PLAN = "api/shipper/plan/create_plan";

    public static final String CREATE_ROUTE = "api/shipper/plan/{version}/create_route";

    public static final String CREDIT_BANK_GET = "api/shipper/plan/{version}/credit_bank_get";

    public static final String DELETE_DRIVER = "api/shipper/driver/delete_driver";

    public static final String DELETE_ROUTE = "api/shipper/plan/{version}/delete_route";

    /**
     * The three delete paths under driver (driver, ship, vehicle) have no {version}, unlike
     * DELETE_ROUTE and DELETE_SHIPPER_ADDRESS, which are under plan/{version}.
     */
    public static final String DELETE_SHIP = "api/shipper/driver/delete_ship";

    public static final String DELETE_SHIPPER_ADDRESS = "api/shipper/plan/{version}/delete_shipper_address";

    public static final String DELETE_VEHICLE = "api/shipper/driver/delete_vehicle";

    public static final String DISPATCH_HAO_YUN_BAO = "api/shipper/plan/{version}/dispatch_hao_yun_bao";

    public static final String DRIVER_COMMENT = "api/shipper/me/driver_comment";

    public static final String FEEDBACK_DETAIL = "api/shipper/me/feedback_detail";

    public static final String GET_ABNORMAL_ORDER = "api/shipper/main/get_abnormal_order";

    public static final String GET_ACCOUNT_BACK = "api/shipper/me/{version}/get_account_back";

    public static final String GET_APPLY_BILL_LIST = "api/shipper/main/get_apply_bill_list";

    public static final String GET_APPLY_DETAIL = "api/shipper/plan/{version}/get_apply_detail";

    public static final String GET_ASSIGN_DATA_RESULT = "api/shipper/plan/get_assign_data_result";

    public static final String GET_AUTH_DRIVER = "api/shipper/driver/get_auth_driver";

    public static final String GET_AUTH_VEHICLE = "api/shipper/driver/get_auth_vehicle";

    public static final String GET_BILLING_INFO_BY_ID = "api/shipper/common/get_billing_info_by_id";

    public static final String GET_BLACK_DRIVER_LIST = "api/shipper/driver/get_black_driver_list";

    /**
     * GET_BORAD_QUERY is under main, while GET_CUR_BORAD_QUERY is under me; the two differ in area
     * as well as in tail.
     */
    public static final String GET_BORAD_QUERY = "api/shipper/main/get_borad_query";

    public static final String GET_BROKER_LIST_RESULT = "api/shipper/plan/{version}/get_broker_list_result";

    public static final String GET_BROKER_MODIFY_LIST = "api/shipper/me/{version}/get_broker_modify_list";

    public static final String GET_BROKER_WORK_TOGETHER = "api/shipper/driver/get_broker_work_together";

    public static final String GET_BUSINESS_LICENSE = "api/shipper/me/{version}/get_business_license";

    public static final String GET_CACHE_BY_KEY = "api/shipper/main/get_cache_by_key";

    public static final String GET_CANCEL_LIST = "api/shipper/me/{version}/get_cancel_list";

    public static final String GET_CAR_LIST = "api/shipper/plan/{version}/get_car_list";

    public static final String GET_CUR_BORAD_QUERY = "api/shipper/me/get_cur_borad_query";

    public static final String GET_DATA_BOARD_DATA = "api/shipper/me/get_data_board_data";

    public static final String GET_DATA_BOARD_DAY_DATA = "api/shipper/me/get_data_board_day_data";

    public static final String GET_DRIVER_ENTITY = "api/shipper/plan/{version}/get_driver_entity";

    public static final String GET_DRIVER_INFO = "api/shipper/plan/{version}/get_driver_info";

    public static final String GET_DRIVER_LIST_RESULT = "api/shipper/plan/{version}/get_driver_list_result";

    public static final String GET_DRIVER_MSG = "api/shipper/plan/{version}/get_driver_msg";

    /**
     * GET_DRIVER_MSG and GET_DRIVER_MSG_1 end in the same get_driver_msg. They differ only by the
     * {version} segment, so picking one for the other changes the endpoint reached.
     */
    public static final String GET_DRIVER_MSG_1 = "api/shipper/plan/get_driver_msg";

    public static final String GET_DRIVER_OR_VEHICLE = "api/shipper/driver/get_driver_or_vehicle";

    public static final String GET_DRIVER_WORK_TOGETHER = "api/shipper/driver/get_driver_work_together";

    public static final String GET_EXCEPTION_BILL_LIST = "api/shipper/order/get_exception_bill_list";

    public static final String GET_FENRUN_RATIO_MAX = "api/shipper/common/get_fenrun_ratio_max";

    public static final String GET_KIND_DETAIL = "api/shipper/plan/{version}/get_kind_detail";

    public static final String GET_KIND_LIST = "api/shipper/plan/{version}/get_kind_list";

    public static final String GET_LATEST = "api/shipper/plan/get_latest";

    public static final String GET_MODIFY_TIMES = "api/shipper/order/get_modify_times";

    public static final String GET_ORDER_ABNORMAL_COUNT = "api/shipper/order/get_order_abnormal_count";

    /**
     * The broker list paths are spread across areas: this one is under driver without a version,
     * GET_BROKER_LIST_RESULT and GET_SEARCH_BROKER_LIST_RESULT are under plan/{version}, and
     * GET_BROKER_MODIFY_LIST is under me/{version}.
     */
    public static final String GET_PAGE_BROKER_LIST_RESULT = "api/shipper/driver/get_page_broker_list_result";

    public static final String GET_PAY_APPLY_DRAWEE_LIST = "api/shipper/main/{version}/get_pay_apply_drawee_list";

    /**
     * GET_PAY_APPLY_DRAWEE_LIST is under main/{version} while this list is under me/{version};
     * both need the version filled.
     */
    public static final String GET_PAY_APPLY_LIST = "api/shipper/me/{version}/get_pay_apply_list";

    public static final String GET_PAYMENT_RECORD_DETAIL = "api/shipper/me/{version}/get_payment_record_detail";

    public static final String GET_PAYMENT_RECORD_LIST = "api/shipper/me/{version}/get_payment_record_list";

    public static final String GET_PLAN_DETAIL = "api/shipper/plan/{version}/get_plan_detail";

    public static final String GET_PLAN_LIST_ENTITY_RESULT = "api/shipper/main/get_plan_list_entity_result";

    public static final String GET_PLAN_SHUNT_DETAIL_REQUEST = "api/shipper/plan/get_plan_shunt_detail_request";

    public static final String GET_PURCHASE_ORDER_LIST = "api/shipper/plan/get_purchase_order_list";

    public static final String GET_REAL_TIME_DATA = "api/shipper/order/{version}/get_real_time_data";

    public static final String GET_RECEIVER_LIST = "api/shipper/plan/get_receiver_list";

    public static final String GET_REPAY_MSG = "api/shipper/main/{version}/get_repay_msg";

    public static final String GET_ROUTE_LIST = "api/shipper/plan/{version}/get_route_list";

    public static final String GET_SEARCH_BROKER_LIST_RESULT = "api/shipper/plan/{version}/get_search_broker_list_result";

    public static final String GET_SHIP_INFO = "api/shipper/plan/{version}/get_ship_info";

    /**
     * GET_SHIP_MSG is the one driver path with a {version} segment; GET_SHIP_INFO, with a similar
     * name, is under plan/{version}.
     */
    public static final String GET_SHIP_MSG = "api/shipper/driver/{version}/get_ship_msg";

    public static final String GET_SHIPPER_ADDRESS_LIST = "api/shipper/plan/{version}/get_shipper_address_list";

    public static final String GET_SHIPPER_CREDIT = "api/shipper/plan/get_shipper_credit";

    public static final String GET_SHUNT_LIST_REQUEST = "api/shipper/main/get_shunt_list_request";

    /**
     * Under order, GET_REAL_TIME_DATA, GET_TRACK_LOG and REQUEST_WAY_BILL_DETAIL carry {version};
     * every other order path here is used without one.
     */
    public static final String GET_TRACK_LOG = "api/shipper/order/{version}/get_track_log";

    public static final String GET_UNIT_TYPE = "api/shipper/common/get_unit_type";

    /**
     * The way bill paths span three areas: this list under main, REQUEST_WAY_BILL under
     * plan/{version} and REQUEST_WAY_BILL_DETAIL under order/{version}.
     */
    public static final String GET_WAY_BILL_LIST = "api/shipper/main/get_way_bill_list";

    public static final String GET_WAY_DRIVER_LIST = "api/shipper/driver/get_way_driver_list";

    public static final String GET_WAY_SHIP_LIST = "api/shipper/driver/get_way_ship_list";

    public static final String LIST_NEAR_DRIVER_IDS = "api/shipper/plan/{version}/list_near_driver_ids";

    public static final String MODIFY_PLAN = "api/shipper/plan/modify_plan";

    public static final String MODIFY_SHIP = "api/shipper/plan/modify_ship";

    public static final String NEW_PUBLISH = "api/shipper/plan/new_publish";

    public static final String NOTICE_CONFIRM = "api/shipper/main/notice_confirm";

    public static final String OCR_ID_CARD_BACK = "api/shipper/me/ocr_id_card_back";

    /**
     * The two OCR paths differ only in their last word (face or back), and both sit under me
     * without a version.
     */
    public static final String OCR_ID_CARD_FACE = "api/shipper/me/ocr_id_card_face";

    public static final String PERSONAL_CERTIFY = "api/shipper/me/personal_certify";

    public static final String POLICY_NOTICE_GET = "api/shipper/main/policy_notice_get";

    public static final String POST_AGREE = "api/shipper/plan/{version}/post_agree";

    public static final String POST_COUNT = "api/shipper/order/post_count";

    public static final String QUERY_COMPANY_BY_TYC = "api/shipper/me/query_company_by_tyc";

    public static final String QUERY_REFERENCE_PRICE = "api/shipper/plan/query_reference_price";

    public static final String QUERY_VOLUME = "api/shipper/plan/query_volume";

    public static final String READ_BY_TYPE = "api/shipper/plan/read_by_type";

    public static final String RECOGNIZE = "api/shipper/order/recognize";

    public static final String RECOMMEND_ADVANTAGE_ROUTE = "api/shipper/order/recommend_advantage_route";

    public static final String REQUEST_ACCOUNT_DETAIL = "api/shipper/me/{version}/request_account_detail";

    public static final String REQUEST_APPLY = "api/shipper/plan/{version}/request_apply";

    public static final String REQUEST_APPLY_BILL = "api/shipper/main/request_apply_bill";

    public static final String REQUEST_APPLY_DETAIL = "api/shipper/me/{version}/request_apply_detail";

    public static final String REQUEST_APPLY_INFO = "api/shipper/me/{version}/request_apply_info";

    /**
     * The four REQUEST_CANCEL_ORDER paths sit under me/{version}. REQUEST_ORDER_CANCEL, with the
     * same words in another order, is a separate unversioned path under order.
     */
    public static final String REQUEST_CANCEL_ORDER = "api/shipper/me/{version}/request_cancel_order";

    public static final String REQUEST_CANCEL_ORDER_REQ = "api/shipper/me/{version}/request_cancel_order_req";

    public static final String REQUEST_CANCEL_ORDER_REQ_AGREE = "api/shipper/me/{version}/request_cancel_order_req_agree";

    public static final String REQUEST_CANCEL_ORDER_REQ_REJECT = "api/shipper/me/{version}/request_cancel_order_req_reject";

    public static final String REQUEST_CHANGE = "api/shipper/me/{version}/request_change";

    public static final String REQUEST_CLOSE_PLAN = "api/shipper/plan/request_close_plan";

    public static final String REQUEST_CODE = "api/shipper/me/{version}/request_code";

    public static final String REQUEST_COMPANY_DETAIL = "api/shipper/main/request_company_detail";

    public static final String REQUEST_CONTRACT = "api/shipper/plan/{version}/request_contract";

    public static final String REQUEST_CONTRACT_DETAIL = "api/shipper/plan/request_contract_detail";

    public static final String REQUEST_CONTRACT_LIST_SHUNT = "api/shipper/plan/{version}/request_contract_list_shunt";

    public static final String REQUEST_DRAWEE_COMPANY = "api/shipper/plan/{version}/request_drawee_company";

    public static final String REQUEST_DRAWEE_COMPANY_LIST = "api/shipper/plan/{version}/request_drawee_company_list";

    public static final String REQUEST_DRIVER = "api/shipper/plan/{version}/request_driver";

    /**
     * Three face paths under common carry {version}: REQUEST_FACE_MSG, REQUEST_FACE_VERIFY_TIMES
     * and SAVE_FACE_RESULT. REQUEST_LOGIN_FACE_MSG does not.
     */
    public static final String REQUEST_FACE_MSG = "api/shipper/common/{version}/request_face_msg";

    public static final String REQUEST_FACE_VERIFY_TIMES = "api/shipper/common/{version}/request_face_verify_times";

    /**
     * REQUEST_GOODS_UNIT is under plan/{version}, while GET_UNIT_TYPE is an unversioned common
     * path; the two are not interchangeable.
     */
    public static final String REQUEST_GOODS_UNIT = "api/shipper/plan/{version}/request_goods_unit";

    public static final String REQUEST_INVOICES_COMPANY = "api/shipper/plan/{version}/request_invoices_company";

    public static final String REQUEST_LOGIN_FACE_MSG = "api/shipper/common/request_login_face_msg";

    public static final String REQUEST_OIL_APPLY_INFO = "api/shipper/me/{version}/request_oil_apply_info";

    public static final String REQUEST_ORDER_CANCEL = "api/shipper/order/request_order_cancel";

    public static final String REQUEST_ORDER_MODIFY = "api/shipper/order/request_order_modify";

    public static final String REQUEST_ORDER_MODIFY_POUND = "api/shipper/order/request_order_modify_pound";

    public static final String REQUEST_PAY = "api/shipper/main/{version}/request_pay";

    /**
     * REQUEST_PAY_CODE and REQUEST_PAY_COMMIT are under me/{version}, while REQUEST_PAY is under
     * main/{version}.
     */
    public static final String REQUEST_PAY_CODE = "api/shipper/me/{version}/request_pay_code";

    public static final String REQUEST_PAY_COMMIT = "api/shipper/me/{version}/request_pay_commit";

    public static final String REQUEST_PLAN_DETAIL_MSG = "api/shipper/plan/request_plan_detail_msg";

    public static final String REQUEST_PLAN_STATISTIC = "api/shipper/plan/{version}/request_plan_statistic";

    public static final String REQUEST_PLAN_STATISTIC_DETAIL = "api/shipper/plan/{version}/request_plan_statistic_detail";

    public static final String REQUEST_QUICK_FILL = "api/shipper/plan/request_quick_fill";

    public static final String REQUEST_QUOTA = "api/shipper/me/{version}/request_quota";

    public static final String REQUEST_REJECT = "api/shipper/me/{version}/request_reject";

    public static final String REQUEST_SEND_RESULT = "api/shipper/plan/{version}/request_send_result";

    public static final String REQUEST_TAG = "api/shipper/plan/{version}/request_tag";

    public static final String REQUEST_VERIFY = "api/shipper/me/{version}/request_verify";

    public static final String REQUEST_WAY_BILL = "api/shipper/plan/{version}/request_way_bill";

    public static final String REQUEST_WAY_BILL_DETAIL = "api/shipper/order/{version}/request_way_bill_detail";

    public static final String ROUTE_NAME = "api/shipper/plan/{version}/route_name";

    public static final String SAVE_FACE_RESULT = "api/shipper/common/{version}/save_face_result";

    /**
     * SAVE_NEW_RECEIVER and GET_RECEIVER_LIST are plan paths without a version, unlike the shipper
     * address paths in the same area.
     */
    public static final String SAVE_NEW_RECEIVER = "api/shipper/plan/save_new_receiver";

    public static final String SERVICE_POLICY_MATCH = "api/shipper/plan/{version}/service_policy_match";

    public static final String SET_DRIVER_BLACK = "api/shipper/driver/set_driver_black";

    public static final String SHIPPER_ACCOUNT = "api/shipper/me/{version}/shipper_account";

    public static final String SHIPPER_ADDRESS_CREATE = "api/shipper/plan/{version}/shipper_address_create";

    public static final String SHIPPER_GET_ORDER_SCORE = "api/shipper/order/shipper_get_order_score";

    /**
     * SHIPPER_GET_ORDER_SCORE and SHIPPER_ORDER_SCORE are two distinct order paths whose tails
     * differ only by get_.
     */
    public static final String SHIPPER_ORDER_SCORE = "api/shipper/order/shipper_order_score";

    public static final String SHIPPER_USER_PARTIES = "api/shipper/common/shipper_user_parties";

    public static final String SHUNT_PUBLISH = "api/shipper/plan/shunt_publish";

    public static final String SUBMIT_MUL_SIGN = "api/shipper/order/submit_mul_sign";

    /**
     * The three sign submits (mul, post, shunt) all sit under order with no {version}.
     */
    public static final String SUBMIT_POST_SIGN = "api/shipper/order/submit_post_sign";

    public static final String SUBMIT_SHUNT_SIGN = "api/shipper/order/submit_shunt_sign";

    /**
     * This path and RECOMMEND_ADVANTAGE_ROUTE form a pair under order, both unversioned. The route
     * paths under plan are a separate set.
     */
    public static final String UN_RECOMMEND_ADVANTAGE_ROUTE = "api/shipper/order/un_recommend_advantage_route";

    public static final String UPDATE_FEEDBACK = "api/shipper/me/update_feedback";

    /**
     * ADD_ROUTE, CHECK_ROUTE_NAME, CREATE_ROUTE, DELETE_ROUTE, GET_ROUTE_LIST, ROUTE_NAME and this
     * one are all under plan/{version}.
     */
    public static final String UPDATE_ROUTE = "api/shipper/plan/{version}/update_route";

    /**
     * The four shipper address paths (create, delete, list, update) are each under plan/{version}.
     */
    public static final String UPDATE_SHIPPER_ADDRESS = "api/shipper/plan/{version}/update_shipper_address";

    /**
     * Sits under common with no {version}, so it is sent as written.
     */
    public static final String WB_PERMISSION = "api/shipper/common/wb_permission";
}
