/*
 * Collects the route paths of the seller screens as public string constants, with no methods and
 * no state. Each value has two segments, "/group/Target". The first segment, not the section
 * heading above it, gives the group, and one heading can hold constants that point into different
 * groups. A constant's Java name and the target in its path need not match: PLAN_ACIVITY holds
 * "/sellerplanlib/AllPlanActivity2". Read the value, not the name, before reusing or changing a
 * constant.
 */
package com.zendara.android.sellercommonlib;

/**
 * 存放路由表
 */
public class RouterList {

    /**
     * 监视某order-libs下的module
     */
    public static final String ORDER_SEARCH_ACTIVITY = "/sellerwaybilllib/SearchWayBillActivity";
    /**
     * Uses the /sellerwaybilllib group, like ORDER_SEARCH_ACTIVITY above; every constant down to
     * EXCEPTION_WAYBILL_ACTIVITY shares it except EXCEPTION_BILL_ACTIVITY.
     */
    public static final String REAL_TIME_ACTIVITY = "/sellerwaybilllib/RealTimeActivity";
    public static final String QUERY_WAYBILL_ACTIVITY = "/sellerwaybilllib/QueryWayBillActivity";
    public static final String ORDER_DETAIL_ACIVITY = "/sellerwaybilllib/OrderDetailActivity";
    public static final String ORDER_MODIFY_ACIVITY = "/sellerwaybilllib/OrderModifyActivity";
    public static final String ORDER_MODIFY_POUND_ACIVITY = "/sellerwaybilllib/OrderModifyPoundActivity";
    public static final String ORDER_REPLACE_POUND_ACTIVITY = "/sellerwaybilllib/OrderReplacePoundActivity";
    public static final String ORDER_SIGN_ACTIVITY = "/sellerwaybilllib/OrderSignActivity";
    /**
     * Listed under the order heading, but the path routes into /sellermelib, the group of the
     * me-libs section further down.
     */
    public static final String EXCEPTION_BILL_ACTIVITY = "/sellermelib/ExceptionBillMenuActivity";
    public static final String EXCEPTION_TYPE_ACTIVITY = "/sellerwaybilllib/ExceptionTypeActivity";
    public static final String EXCEPTION_WAYBILL_ACTIVITY = "/sellerwaybilllib/ExceptionWayBillActivity";

    /**
     * 监视某main-libs下的module
     */
    public static final String MAIN_ACTIVITY = "/sellermainlib/MainActivity";
    /**
     * The name says login and register, while the path targets LoginWithCodeActivity in
     * /sellermainlib.
     */
    public static final String LOGINREG_ACTIVITY = "/sellermainlib/LoginWithCodeActivity";

    /**
     * Follows the main-libs heading yet routes into /sellermelib.
     */
    public static final String ABNORMAL_BILLLIST_ACTIVITY = "/sellermelib/AbnormalBillListActivity";
    /**
     * 监视某plan-libs下的module
     */
    public static final String PLAN_ACIVITY = "/sellerplanlib/AllPlanActivity2";
    /**
     * Besides the PLAN_ constants, /sellerplanlib also holds targets that are not plan screens:
     * news, message and task screens below.
     */
    public static final String PLAN_DETAIL_ACIVITY = "/sellerplanlib/PlanDetailActivity";
    public static final String PLAN_MODIFY__ACIVITY = "/sellerplanlib/ModifyPlanActivity";
    public static final String PLAN_DISPATCH_SUCCESS = "/sellerplanlib/DispatchSuccessActivity";
    public static final String PLAN_ASSIGN_OPERATOR = "/sellerplanlib/AssignOperatorActivity";
    public static final String PLAN_STATISTIC_ACIVITY = "/sellerplanlib/StatisticDetailActivity";
    public static final String PUBLISH_ACIVITY = "/sellerplanlib/PublishChooseActivity";

    /**
     * Routes into /sellerdriverlib, the group that ABILITY_DETAIL_ACTIVITY and BLACK_LIST_ACTIVITY
     * also use.
     */
    public static final String SEARCH_WAY_ABILITY = "/sellerdriverlib/SellerSearchDriverShipOwnerActivity";
    public static final String DATA_BOARD_ACTIVITY = "/sellermelib/DataBoardActivity";

    public static final String PLAN_AMAP_MODE = "/sellerplanlib/AMapModelActivity";

    public static final String CREATE_GOODS_FIRST = "/sellerplanlib/CreateGoodsFirstActivity";
    public static final String CREATE_GOODS_SECOND = "/sellerplanlib/CreateGoodsSecondActivity";
    public static final String PLAN_PURCHASE_REQUEST = "/sellerplanlib/PurchaseRequestActivity";
    public static final String PLAN_ADD_ROUTE = "/sellerplanlib/AddRouteActivity";

    public static final String PLAN_COMMIN_ROUTE = "/sellerplanlib/CommonRouteActivity";

    public static final String NEWS_WEBVIEW_ACTIVITY = "/sellerplanlib/NewsWebViewActivity";
    public static final String SEARCH_PLAN_ACTIVITY = "/sellerplanlib/SearchPlanActivity";
    public static final String APPLY_DETAIL = "/sellerplanlib/ApplyDetailActivity";

    public static final String PUSH_DRIVER_ACIVITY = "/sellerplanlib/PushDriverActivity";
    public static final String ABILITY_DETAIL_ACTIVITY = "/sellerdriverlib/SellerDriverDetailActivity";
    public static final String BLACK_LIST_ACTIVITY = "/sellerdriverlib/BlackListActivity";
    public static final String PLAN_SEARCH_MODE= "/sellerplanlib/SearchModelActivity";
    public static final String PLAN_GOODS_VALIDITY = "/sellerplanlib/GoodsValidityDateActivity";
    public static final String PLAN_SELECT_DRIVER = "/sellerplanlib/SellerSelectDriverActivity";
    public static final String PLAN_SELECT_RECEIVER = "/sellerplanlib/SelectReceiverActivity";
    public static final String PLAN_USED_ADDRESS = "/sellerplanlib/UsedAddressActivity";
    public static final String PLAN_HAND_MODE = "/sellerplanlib/HandModelActivity";
    public static final String MESSAGE_ACTIVITY = "/sellerplanlib/MessageActivity";

    /**
     * Task screens have no group of their own and route into /sellerplanlib.
     */
    public static final String TASK_ALL_ACTIVITY = "/sellerplanlib/AllTaskActivity";
    public static final String TASK_DETAIL_ACTIVITY = "/sellerplanlib/TaskDetailActivity";

    /**
     * 监视某me-libs下的module
     */
    public static final String WALLET_WATER_ACTIVITY= "/sellermelib/WalletWaterActivity";
    /**
     * Routes into /sellermelib, like WALLET_WATER_ACTIVITY above; every constant from here through
     * PERSON_ACTIVITY shares that group.
     */
    public static final String PHONE_ACTIVITY = "/sellermelib/PhoneActivity";

    /**
     * 公司钱包
     */
    public static final String COMPANY_WALLET_ACTIVITY= "/sellermelib/CompanyWalletActivity";
    public static final String COMPANY_ACTIVITY= "/sellermelib/CompanyActivity";
    public static final String MANAGEMODIFY_ACTIVITY= "/sellermelib/ManageModifyActivity";
    public static final String PAY_APPLAY_ACIVITY = "/sellermelib/PayApplyActivity";
    public static final String FEEDBACK_ACTIVITY = "/sellermelib/FeedbackActivity";

    public static final String MINE_CARD_ACIVITY = "/sellermelib/MineCardActivity";
    public static final String PAY_RECORD_ACIVITY = "/sellermelib/PaymentRecordActivity";
    public static final String SET_ACIVITY = "/sellermelib/SetActivity";
    public static final String RESET_PWD_ACIVITY = "/sellermelib/ResetPwdActivity";
    public static final String ACTIVATE_ACTIVITY = "/sellermelib/ActivateActivity";
    public static final String PERSON_ACTIVITY = "/sellermelib/PersonActivity";

    /**
     * These six MESSAGE_ constants sit after the me-libs constants, but all of them route into
     * /sellerplanlib, as MESSAGE_ACTIVITY does.
     */
    public static final String MESSAGE_APPLY_ORDER = "/sellerplanlib/MessageApplyOrderActivity";
    public static final String MESSAGE_CAPITAL_CHANGE = "/sellerplanlib/CapitalChangeActivity";
    public static final String MESSAGE_DRIVER_APPLY = "/sellerplanlib/DriverApplyActivity";
    public static final String MESSAGE_ORDER_STATUS = "/sellerplanlib/OrderStatusActivity";
    public static final String MESSAGE_NEWS_SHOW = "/sellerplanlib/NewsShowActivity";
    public static final String MESSAGE_NOTICE_WEB = "/sellerplanlib/NoticeWebViewActivity";

    /**
     * Returns to /sellermelib after the message block.
     */
    public static final String ATTESTATION_COMPANY_ACIVITY = "/sellermelib/AttestationCompanyActivity";


    /**
     * The only constant that routes into /sellerorderlib. PAY_APPLAY_ACIVITY, by contrast, targets
     * PayApplyActivity in /sellermelib.
     */
    public static final String BILL_PAY_APPLAY_ACIVITY = "/sellerorderlib/BillPayApplyActivity";


}
