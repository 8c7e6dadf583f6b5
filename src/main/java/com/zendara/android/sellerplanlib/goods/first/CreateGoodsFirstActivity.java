/*
 * Collects a goods-source plan on one long form and submits it: addresses or a saved route, goods,
 * weight, fare, signers, validity and one of three business types, all written into the shared
 * PlanDetailBean held by GlobalDataManager. sendType decides which rows show, which checks
 * btn_create runs and which create method dataNext calls. dySend, longSend or togetherSend set it,
 * and setNormalData and setModifyData restore it for repeat and edit. Presenter replies fill
 * fields that later checks read, so most actions need those replies first. Sub-screens answer
 * through onActivityResult by result code, map searches fill the distance, and success releases
 * the bean and finishes.
 */
package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;
import java.util.ArrayList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.bean.ContractOrderInfo;
import com.zendara.android.sellercommonlib.bean.ContractUserInfo;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import android.content.Intent;
import android.text.TextUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goods.other.OtherActivity;
import com.zendara.android.sellerplanlib.goods.supplement.SupplementActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.Shipper;
import java.math.RoundingMode;
import android.os.Handler;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import java.util.List;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellercommonlib.utils.DateValidator;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.PopupWindow;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.sellercommonlib.popdialog.ContractPopupWindow;
import java.util.Collections;
import java.util.Comparator;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * The activity is its own listener for clicks, the insurance switch, map route searches and
 * distance searches, so rows, popup buttons and map results all arrive in the callbacks below. As
 * ICreateGoodsFirstView it also receives the presenter replies such as contractList, draweeList,
 * invoicesList and createPlanSuccess. Other screens reach it through ARouter by the path on the
 * annotation.
 */
@Route(path = RouterList.CREATE_GOODS_FIRST)
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on the result
     * code, not on these, and reads requestCode only to tell the load-address picker from the
     * unload-address picker. Its result-code cases 10010, 10012 and 10019 share their numbers with
     * the validity, signer and purchase request codes.
     */
    public static final int ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE = 10012;
    public static final int COMMON_ROUTE_REQUEST_CODE = 1;
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    public static final int GOOD_VALIDITY_ACTIVITY_REQUEST_CODE = 10010;
    public static final int PURCHASE_REQUEST_CODE = 10019;
    public static final int SELECT_DRIVER_ACTIVITY_REQUEST_CODE = 10014;
    public static final int SELECT_UNION_ACTIVITY_REQUEST_CODE = 10011;
    public static final int SELECT_XIE_ADDRESS_REQUEST_CODE = 10009;
    public static final int SELECT_ZHUANG_ADDRESS_REQUEST_CODE = 10008;

    /**
     * Both stay hidden until the presenter answers: the first shows the notice text from
     * getLatestReturn, the second the credit line built in creditReturn.
     */
    private TextView tv_oil_message_tip, tv_credit_tip;
    private RelativeLayout mRlRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteName;
    private TextView mTvZhuangAdd;
    private ZRecyclerView mRvZhuang;
    private TextView mTvXieAdd;
    private ZRecyclerView mRvXie;
    private RelativeLayout mRlRouteDistance;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private ImageView mIvDistance;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvGoodsName;
    private RelativeLayout mRlGoodsValidity;
    private TextView mTvValidatyTime;
    private RelativeLayout mRlProcurement;
    private TextView mTvProcurement;
    private RelativeLayout rl_goods_supplement;
    private View mLineFenrun;
    private RelativeLayout mRlGoodsSettlement;
    private TextView mTvSettlement;
    private RelativeLayout mRlFenrun;
    private View mLineFenrunObj;
    private RelativeLayout mRlFenrunObj;
    private TextView mTvFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private RelativeLayout rl_goods_driver_visible;
    private Switch mSwitch;
    private TextView mTvKind;
    private View mProcurementLine;
    /**
     * Save-as-route prompt from showSavePop. Its two buttons carry the ids tv_finish_sure and
     * tv_finish_cancel and are handled in onClick, which either asks for a route name or goes
     * straight to dataNext.
     */
    private ZPopupWindow mChoosePop;
    /**
     * Invoice-title list built by showDrawPop. While it is null, invoicesList auto-selects the
     * first title instead of filling a list; once built it stays non-null, so every later reply
     * fills the popup instead.
     */
    private ListDataPopupWindow mDrawPop;
    private PlanInsurePopupWindow mPricePop;
    private SettlementPopupWindow mSettlementPop;
    private DistancePopupWindow mDistancePop;
    private FarePopupWindow mFarePop;
    /**
     * Built on the first showFenrunPop call and reused afterwards; only that first call hands the
     * maximum ratio and the fare to setMax.
     */
    private FenrunSetPopupWindow mFenrunPop;
    private KindPopupWindow2 mKindPop;
    private GoodsNamePopupWindow mNamePop;
    private WeightPopupWindow mWeightPopupWindow;
    /**
     * Built once in showRouteNamePop; later openings reuse it and pre-fill the current route name
     * with the cursor at its end.
     */
    private RouteNamePopupWindow routeNamePop;
    /**
     * Its save and cancel buttons use this activity as click listener, arriving in onClick as
     * tv_pop_new_apply_save and tv_pop_new_apply_cancel.
     */
    private NewBuyApplyPopWindow buyPopupWindow;
    private InfoFillInPopupWindow infoFillInPopupWindow;
    private RelativeLayout rl_goods_advance_money;
    private TextView tv_goods_advance_money;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlInsureNote;
    private TextView mTvInsureNote;
    private View mLineInsNote;

    private RelativeLayout mRlRouteReceiver;
    private TextView mTvRouteReceiver;
    private TextView tv_sing_type_unload;
    private TextView tv_sing_type_pick_min_value;
    private TextView tv_sing_type_pick;

    private TextView tv_reference_price;
    private RelativeLayout rl_reference_price;

    private ToolBarView mToolBarView;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;
    /**
     * Saved-route id, 0 meaning none. It is set from a chosen route event, a restored plan or
     * addRouteSuccess, and dataNext copies it into the bean only when it is above 0.
     */
    private long routeId;
    private LinearLayout ll_goods_x;
    private LinearLayout ll_goods_one;
    private LinearLayout ll_goods_two;
    private Button btn_search_price;
    private Button btn_find_car;
    private TextView tv_route_turnover;
    private TextView tv_route_city;
    /**
     * The shared plan bean from GlobalDataManager; every step writes into it and the create
     * methods send it. createPlanSuccess and onDestroy release it through destroyPlanData. The
     * pay-method radio listener writes into it directly, so it has to be assigned before either
     * pay radio changes.
     */
    private PlanDetailBean planDetailBean;
    private RelativeLayout rl_save_waybill_money;
    private Switch switch_save_waybill_money;
    private Switch switch_grab_order;
    private RelativeLayout mRlPushDriver;
    private TextView tv_goods_push_driver_title;
    private TextView mTvPushDriveNum;
    private RelativeLayout mRlGoodsPushUnion;
    private TextView tv_goods_push_union_title;
    private TextView mTvPushNum;
    private TextView tv_car_num;
    private Button btn_next;
    private LinearLayout ll_next;
    /**
     * Backing lists of the two address adapters. Each holds at most one address and is cleared and
     * refilled on every pick; the matching selected entities below are what the route search, the
     * reference-price query and the submit checks read.
     */
    private ArrayList<AddressBean> mAddressXieBeans;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private AddressBean mXieSelectedEntity;
    private AddressBean mZhuangSelectedEntity;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView tv_dy_find_car;
    private LinearLayout ll_long_plan;
    private TextView tv_long_plan;
    private LinearLayout ll_dy_together;
    private TextView tv_dy_together;
    private LinearLayout ll_dy_car;
    private RadioGroup rgInvoice;
    private RadioButton rbInvoiceNo;
    private RadioButton rbInvoiceCreate;
    private TextView tv_invoive_tip;
    private RelativeLayout rl_grab_order;
    private RelativeLayout rl_goods_invoice;
    private ScrollView scrollView;

    /**
     * Unit dictionary loaded from DicUtil in onCreate; getUnitString looks unit codes up here to
     * build labels such as the fare unit and the insurance price unit.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    private Switch mSwPrice;
    private RadioGroup rg_pay_method;
    private RadioButton rb_pay_online;
    private RadioButton rb_pay_offline;
    private RelativeLayout rl_pay_method;

    private RelativeLayout rl_invoice_title;
    private TextView tv_invoice;
    private RelativeLayout rl_other_setting;
    private ConstraintLayout cl_protocol;
    private CheckBox cb_agree;
    private TextView tv_protocol;
    private RelativeLayout rl_balance_account_period;
    private TextView tvBalanceAccountPeriod;
    /**
     * Mirrors the invoice radio group. It starts true in initData and decides in the create
     * methods whether an invoice title must be chosen before sending.
     */
    private boolean isInvoiceRequired;
    /**
     * Taken from getQuotaInfo; it lets the validity window run up to 90 days instead of 30 when
     * the validity result is checked.
     */
    private boolean isInnerShipper;
    private boolean advanceFund;
    /**
     * Freight period in days, kept as text. New plans get "5", showInfoFillPop changes it, and
     * every business type refuses to submit while it is empty.
     */
    private String freightPeriod;
    private LinearLayout mLlInsure;//保险下拉布局
    private View mPriceLine;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private UserCompanyBean userCompanyBean;
    private Context mContext;
    /**
     * Billing company, the first entry delivered to draweeList. Every create method reads its key
     * for setBillingCid, and showTransContractAdditional picks the agreement page from the same
     * key.
     */
    private DrawerBean mCompanyEntity;
    /**
     * Load and unload coordinates; getRouteLine returns without searching until both are set, and
     * a cleared route event nulls them again.
     */
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    /**
     * Distances from the last truck route search; mDistance takes the first of them divided by
     * 1000.
     */
    private ArrayList<Float> mDistanceList;
    /**
     * Route distance used when the plan or route carries no saved mileage. It stays null until a
     * distance search, a route search or manual entry supplies one, which is why every reader
     * checks for null before comparing.
     */
    private Float mDistance;
    /**
     * Unit suffix appended after the insurance price in mTvPrice, made of a unit and a payer
     * label. The create methods remove it from the label text to recover the bare number, and
     * showPricePop strips it before pre-filling.
     */
    private String mPriceUnit;
    /**
     * Category type of the chosen goods kind, -1 after any clear. bindInsure switches to per-order
     * insurance only when it is 1, and showInsureMsgPop picks its notice page by the same test.
     */
    private int mKindType;
    /**
     * 1 means the fare is the bare-vehicle price stored with setPrice; any other value stores it
     * with setPriceTax as the tax-included price. Restored plans overwrite it from the bean when
     * the bean's price type is above 0.
     */
    private int mPriceType = 1;
    /**
     * Validity window in epoch milliseconds; both fall to 0 after a rejected pick. btn_create
     * compares mEndTime with the contract end time, and dataNext copies both into the bean.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Selected fleets for pushing. Picking fleets clears the driver selection and picking drivers
     * clears the fleets, so only one push kind survives a picker result.
     */
    private ArrayList<BrokerBean> mBrokerList;
    private int mPushMode = 1; // 推送类型
    private ArrayList<DriverBean> mDriverList; //司机
    /**
     * Ids sent to the server with setDriverIds and setBrokerIds. They stay null until a picker
     * returns or a restored plan rebuilds them, hence the null checks before each clear.
     */
    private ArrayList<String> mDriverIdList;
    private ArrayList<String> mBrokerIdList;
    /**
     * Receivers and signers returned from AssignOperatorActivity. btn_create needs at least one
     * receiver, while signerBeans is what dataNext stores on the bean and mReceiverIds is what a
     * saved route carries.
     */
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private ZMapView mMapView;
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();
    private int mPlanType = 1;//计划类型
    private int mFenrunObj;
    private int mFenrunWay;
    /**
     * From getQuotaInfo: 1 sends the procurement row to PurchaseRequestActivity, any other value
     * opens the new-apply popup.
     */
    private int autoSignDataType;
    /**
     * Sign-off quantity option 1, 2 or 3, mirrored by the three circle icons and written to the
     * bean by each create method.
     */
    private int signCapacityType = 1;
    /**
     * Unit code of the goods weight. Long-term and together plans require it to equal mFareUnit,
     * and code "1" makes the car count derive from the weight.
     */
    private String mGoodsWeightUnit = "";
    private String mOrderId;

    /**
     * Fare entered in showFarePop; empty means none yet, and other settings, the insurance price
     * row and submission all refuse to proceed until it is set.
     */
    private String mFarePrice = "";
    private String mFareUnit;
    /**
     * Chosen invoice title; its key goes to setInvoiceCid. createDYPlan and createLongPlan refuse
     * to send an invoiced plan while it is null.
     */
    private DrawerBean mDrawerBean;
    private ArrayList<CompanyBean> listContract = new ArrayList<>();
    /**
     * Contract behind the chosen business type. It stays null until a business type is chosen or
     * restored, and the category row refuses to open without it.
     */
    private CompanyBean mContractEntity;
    /**
     * True when the billing company key is "17"; passed to the settlement popup through
     * setDaYiYun.
     */
    private boolean dayiyun = false;
    private String mKindId;
    /**
     * Third-party id returned together with a purchase order; copied to the bean only when
     * non-empty.
     */
    private String mThirdId;
    /**
     * Becomes true only when the insurance notice popup is confirmed. With insurance on,
     * submission needs it; saving a fare, turning insurance on or rebinding insurance resets it to
     * false.
     */
    private boolean mInsureClicked;
    /**
     * -1 when the business type has no settlement row, 1 fleet, 2 driver, 4 carrier with automatic
     * profit share. The checks in btn_create and the branches of createLongPlan follow this value.
     */
    private int mSettlement = 2;//结算方式
    private String mKindName;
    /**
     * Drive the driver-first option of the fenrun popup: isDriverFirst -1 hides it, 0 shows it
     * unchecked, 1 checked. createLongPlan maps 0 and 1 to setPayDriverFirst and leaves the bean
     * alone for -1.
     */
    private boolean isDriverShow = false;
    private int isDriverFirst = -1;
    private String mInsCompanyName;
    private String mInsOrderPrice;
    /**
     * Shipper permission from getQuotaInfo that allows the driver-first option to appear.
     */
    private boolean canSetDriverFirst = false;
    /**
     * 1 online, 3 offline, set by the pay-method radios. createDYPlan ignores it and sends 1;
     * createLongPlan sends it only for invoiced plans.
     */
    private int settleMode = 1;
    /**
     * Maximum profit-share ratio delivered by maxRatio. It stays "0" until that reply, and with 0
     * the price-difference check in btn_create rejects any positive difference.
     */
    private String maxRatio = "0";
    /**
     * Insurance payer code kept as text. "3" labels the price for the shipper and is sent as payer
     * 3; any other value makes the create methods send mSettlement as payer.
     */
    private String mInsureOpportunity = "0";
    /**
     * These defaults are replaced by maxValueBack. showPricePop parses both with Integer.valueOf
     * and accepts only whole-number prices between them, bounds included.
     */
    private String mInsureMax = "1000000";//保险上限
    private String mInsureMin = "120";//保险下限
    /**
     * 0 no insurance, 1 optional insurance priced by the user, 2 per-order insurance at the
     * contract's order price. The create methods send it only when it is above 0.
     */
    private int mInsType;
    /**
     * Error text from a failed route save. Once set, dataNext stops copying the route name and id
     * to the bean.
     */
    private String mWrongRouteName;
    private boolean mIsNo;//是否无人值守

    /**
     * Business type: 0 none yet, 1 dispatch (bean type 3), 2 long-term (bean type 1), 3 together
     * (bean type 10). Several taps and popups refuse while it is 0.
     */
    private int sendType = 0;

    /**
     * Factory for the distance, new-apply and route-name popups.
     */
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * 修改计划标识
     */
    private int modifyPlan;

    /**
     * Creates the presenter that basePresenter refers to in the calls below.
     */
    @Override
    protected CreateGoodsFirstPresenter<ICreateGoodsFirstView> initPresenter() {
        return new CreateGoodsFirstPresenter<>();
    }

    /**
     * Order matters: EventBus registration comes first so sticky refresh events reach onEvent.
     * mIsNo is read before initView, which decides the procurement row from it. initView finds the
     * views that initListener and initData use, and initMap builds mMapView before initData can
     * reach getRouteLine through setAgainCreate or setModifyCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_create_goods_first);
        mContext = this;
        EventBusUtil.getInstance().register(this);

        userCompanyBean = UserCompanyUtil.getUserCompany();
        dicBeans = DicUtil.getDicList("hwzldwdm");
        // 0 new plan, 1 edit an existing plan, 2 create again from an existing plan. initData and
        // contractList branch on it, and edit mode sends modifyPlan instead of createNewPlan for
        // long-term and together plans.
        modifyPlan = getIntent().getIntExtra("modifyPlan", 0);
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        initView();
        initListener();
        initMap();
        initData();
    }

    /**
     * Builds the map helper used only for route and distance searches; the location option is set
     * to a single fix and openGPSSetting is called once.
     */
    private void initMap() {
        mMapView = new ZMapView(this, false);
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();
    }

    /**
     * Binds every view. The two address adapters are given the field lists themselves, so later
     * code clears and refills those lists and calls notifyDataSetChanged instead of handing over
     * new lists.
     */
    private void initView() {
        scrollView = findViewById(R.id.scroll_view);

        mToolBarView = findViewById(R.id.toolbar_assign);
        mToolBarView.getBackTv().setText("货源");
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_goods_title));
        mToolBarView.getBackTv().setOnClickListener(view -> finish());
        ll_goods_x = findViewById(R.id.ll_goods_x);
        ll_goods_one = findViewById(R.id.ll_goods_one);
        ll_goods_two = findViewById(R.id.ll_goods_two);

        tv_oil_message_tip = findViewById(R.id.tv_oil_message_tip);
        tv_credit_tip = findViewById(R.id.tv_credit_tip);

        mRlRouteName = findViewById(R.id.rl_plan_route_name);
        mTvRouteNameTitle = findViewById(R.id.tv_plan_route_name_title);
        mTvRouteName = findViewById(R.id.tv_plan_route_name);

        mTvZhuangAdd = findViewById(R.id.tv_deliver_zhuang_add);
        mRvZhuang = findViewById(R.id.rv_deliver_zhuang);
        // setData receives the same list object that mAddressZhuangBeans keeps, which the
        // refill-then-notify pattern elsewhere relies on.
        mAddressZhuangAdapter = new PlanAddressAdapter();
        mAddressZhuangBeans = new ArrayList<>();
        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
        mRvZhuang.setAdapter(mAddressZhuangAdapter);

        mTvXieAdd = findViewById(R.id.tv_deliver_xie_add);
        mRvXie = findViewById(R.id.rv_deliver_xie);
        mAddressXieAdapter = new PlanAddressAdapter();
        mAddressXieBeans = new ArrayList<>();
        mAddressXieAdapter.setData(mAddressXieBeans);
        mRvXie.setAdapter(mAddressXieAdapter);

        tv_route_turnover = findViewById(R.id.tv_route_turnover);
        tv_route_city = findViewById(R.id.tv_route_city);
        mRlRouteDistance = findViewById(R.id.rl_plan_route_distance);
        mTvRouteDistance = findViewById(R.id.tv_plan_route_distance);
        mTvRouteDistanceUnit = findViewById(R.id.tv_plan_route_distance_unit);
        mIvDistance = findViewById(R.id.iv_plan_route_distance_icon);

        btn_search_price = findViewById(R.id.btn_search_price);
        btn_find_car = findViewById(R.id.btn_find_car);
        rl_reference_price = findViewById(R.id.rl_reference_price);
        tv_reference_price = findViewById(R.id.tv_reference_price);

        mRlProcurement = findViewById(R.id.rl_goods_procurement);
        mTvProcurement = findViewById(R.id.tv_goods_procurement);
        mProcurementLine = findViewById(R.id.view_no_people_line);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mTvGoodsWeight = findViewById(R.id.tv_goods_weight);
        mTvGoodsWeightUnit = findViewById(R.id.tv_goods_weight_unit);

        tv_car_num = findViewById(R.id.tv_car_num);

        mRlRouteReceiver = findViewById(R.id.rl_plan_route_receiver);
        mTvRouteReceiver = findViewById(R.id.tv_plan_route_receiver_name);
        tv_sing_type_unload = findViewById(R.id.tv_sing_type_unload);
        tv_sing_type_pick = findViewById(R.id.tv_sing_type_pick);
        tv_sing_type_pick_min_value = findViewById(R.id.tv_sing_type_pick_min_value);
        mRlGoodsValidity = findViewById(R.id.rl_goods_validity);
        mTvValidatyTime = findViewById(R.id.tv_goods_validity);
        rl_save_waybill_money = findViewById(R.id.rl_save_waybill_money);
        switch_save_waybill_money = findViewById(R.id.switch_save_waybill_money);
        rl_goods_supplement = findViewById(R.id.rl_goods_supplement);
        ll_next = findViewById(R.id.ll_next);
        btn_next = findViewById(R.id.btn_create);

        // The procurement row and its divider show only when mIsNo is true.
        if (mIsNo) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        ll_dy_car = findViewById(R.id.ll_dy_car);
        tv_dy_find_car = findViewById(R.id.tv_dy_find_car);
        ll_long_plan = findViewById(R.id.ll_long_plan);
        tv_long_plan = findViewById(R.id.tv_long_plan);
        ll_dy_together = findViewById(R.id.ll_dy_together);
        tv_dy_together = findViewById(R.id.tv_dy_together);

        rl_goods_invoice = findViewById(R.id.rl_goods_invoice);
        rgInvoice = findViewById(R.id.rg_invoice);
        rbInvoiceNo = findViewById(R.id.rb_invoice_no);
        rbInvoiceCreate = findViewById(R.id.rb_invoice_create);
        tv_invoive_tip = findViewById(R.id.tv_invoive_tip);
        rl_grab_order = findViewById(R.id.rl_grab_order);
        switch_grab_order = findViewById(R.id.switch_grab_order);
        rl_invoice_title = findViewById(R.id.rl_invoice_title);
        tv_invoice = findViewById(R.id.tv_invoice);

        mTvFare = findViewById(R.id.tv_goods_fare);
        mTvFareUnit = findViewById(R.id.tv_goods_fare_unit);
        rl_goods_advance_money = findViewById(R.id.rl_goods_advance_money);
        tv_goods_advance_money = findViewById(R.id.tv_goods_advance_money);
        mRlGoodsSettlement = findViewById(R.id.rl_goods_settlement);
        mTvSettlement = findViewById(R.id.tv_goods_settlement);
        mLineFenrun = findViewById(R.id.line_fenrun_rule);
        mRlFenrun = findViewById(R.id.rl_goods_fenrun_rule);
        mLineFenrunObj = findViewById(R.id.line_fenrun_obj);
        mRlFenrunObj = findViewById(R.id.rl_goods_fenrun_obj);
        mTvFenrunObj = findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = findViewById(R.id.line_fenrun_way);
        mRlFenrunWay = findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = findViewById(R.id.tv_goods_fenrun_way_unit);
        rl_goods_driver_visible = findViewById(R.id.rl_goods_driver_visible);
        mSwitch = findViewById(R.id.switch_visible);
        mTvKind = findViewById(R.id.tv_goods_kind);

        mRlPushDriver = findViewById(R.id.rl_goods_push_driver);
        tv_goods_push_driver_title = findViewById(R.id.tv_goods_push_driver_title);
        mTvPushDriveNum = findViewById(R.id.tv_goods_push_driver);
        mRlGoodsPushUnion = findViewById(R.id.rl_goods_push_union);
        tv_goods_push_union_title = findViewById(R.id.tv_goods_push_union_title);
        mTvPushNum = findViewById(R.id.tv_goods_push_union);
        rl_balance_account_period = findViewById(R.id.rl_balance_account_period);
        tvBalanceAccountPeriod = findViewById(R.id.tv_balance_account_period);
        rl_other_setting = findViewById(R.id.rl_other_setting);
        rl_pay_method = findViewById(R.id.rl_pay_method);
        rg_pay_method = findViewById(R.id.rg_pay_method);
        rb_pay_online = findViewById(R.id.rb_pay_online);
        rb_pay_offline = findViewById(R.id.rb_pay_offline);

        mLlInsure = findViewById(R.id.ll_goods_insurance);//保险下拉布局
        mSwPrice = findViewById(R.id.switch_insurance_visible);//保险下拉开关
        mPriceLine = findViewById(R.id.line_transport_price);
        mRlPrice = findViewById(R.id.rl_insure_goods_price);
        mTvPrice = findViewById(R.id.tv_insure_goods_price);
        mIvPrice = findViewById(R.id.iv_insure_goods_price_icon);
        mRlInsure = findViewById(R.id.rl_goods_insurance);//投保状态
        mTvInsureNote = findViewById(R.id.tv_insurance_note);//投保备注
        mRlInsureNote = findViewById(R.id.rl_insurance_note);
        mLineInsNote = findViewById(R.id.line_insurance_note);

        cl_protocol = findViewById(R.id.cl_protocol);
        cb_agree = findViewById(R.id.cb_agree);
        tv_protocol = findViewById(R.id.tv_protocol);
    }

    /**
     * Wires rows to onClick, the invoice and pay-method groups to their own listeners and the
     * insurance switch to onCheckedChanged, then builds the clickable agreement text.
     */
    private void initListener() {

        mRlRouteName.setOnClickListener(this);
        mTvZhuangAdd.setOnClickListener(this);
        mTvXieAdd.setOnClickListener(this);
        mRlRouteDistance.setOnClickListener(this);

        btn_search_price.setOnClickListener(this);
        btn_find_car.setOnClickListener(this);

        findViewById(R.id.rl_goods_name).setOnClickListener(this);
        findViewById(R.id.rl_goods_weight).setOnClickListener(this);

        mRlRouteReceiver.setOnClickListener(this);

        tv_sing_type_unload.setOnClickListener(this);
        tv_sing_type_pick.setOnClickListener(this);
        tv_sing_type_pick_min_value.setOnClickListener(this);


        mRlGoodsValidity.setOnClickListener(this);
        mRlProcurement.setOnClickListener(this);
        rl_goods_supplement.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Fires on user taps and also when dySend, longSend or togetherSend check a radio in code,
        // provided the checked id changes. Both handlers read sendType, which those methods assign
        // before checking the radio.
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_invoice_no) {
                    handleInvoiceNoSelected();
                } else if (checkedId == R.id.rb_invoice_create) {
                    handleInvoiceCreateSelected();
                }
            }
        });
        // Keeps settleMode and the bean in step: online stores 1, offline stores 3.
        rg_pay_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_pay_online) {
                    settleMode = 1;
                    planDetailBean.setSettleMode(settleMode);
                } else if (checkedId == R.id.rb_pay_offline) {
                    settleMode = 3;
                    planDetailBean.setSettleMode(settleMode);
                }

            }
        });
        rl_invoice_title.setOnClickListener(this);
        tv_dy_find_car.setOnClickListener(this);
        tv_long_plan.setOnClickListener(this);
        tv_dy_together.setOnClickListener(this);

        findViewById(R.id.rl_goods_fare).setOnClickListener(this);

        tv_goods_advance_money.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);
        findViewById(R.id.rl_goods_kind).setOnClickListener(this);

        mRlGoodsSettlement.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlPushDriver.setOnClickListener(this);
        mRlGoodsPushUnion.setOnClickListener(this);
        rl_other_setting.setOnClickListener(this);
        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        // The agreement sentence is 22 characters long; the span from index 7 to 22 covers the
        // bracketed agreement name through the closing bracket, so editing the sentence means
        // moving these indices.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《星河平台撮合协议（货主版）》");
//将协议名称设置成可点击状态
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the name opens the agreement with an empty driver name and a billing
                // party made of the company name followed by the admin phone in full-width
                // brackets.
                ContractUserInfo userInfo=new ContractUserInfo();
                userInfo.setDriverName("");
                ContractOrderInfo orderInfo=new ContractOrderInfo();

                orderInfo.setBillingParty(UserCompanyUtil.getUserCompany().name+"（"+UserCompanyUtil.getUserCompany().adminTel+"）");
                showTransContractAdditional(userInfo,orderInfo);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_990066ff));
                ds.setUnderlineText(false);//是否显示下划线
            }
        };
        builder.setSpan(clickableSpan1, 7, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the tap flash; LinkMovementMethod below is what lets the
        // span receive clicks at all.
        tv_protocol.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        tv_protocol.setText(builder);
//设置可点击的文字生效
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

    }




    /**
     * Prepares lists, asks the presenter for the notice, credit, contracts, billing company and
     * quota, then fills the form by mode. Edit and repeat fill addresses and goods at once; their
     * business type and pricing wait for contractList, which calls setModifyData or setNormalData.
     */
    private void initData() {

        mBrokerList = new ArrayList<>();
        mDriverList = new ArrayList<>();

        // Two advance-fund options, both unchecked.
        advanceList.add(new CommonStringBean("货主直接支付，星河不垫资", false));
        advanceList.add(new CommonStringBean("星河垫付运费", false));
        isInvoiceRequired = true;

        // The replies arrive in getLatestReturn, creditReturn, contractList, draweeList or
        // invoicesList, and getQuotaInfo.
        basePresenter.getLatest(mContext);
        basePresenter.getShipperCredit(mContext);//获取货主信用积分
        basePresenter.requestContract(mContext);//获取结算公司
        // mContractEntity is still null here; the same request is repeated with the chosen
        // contract whenever a business type is picked.
        basePresenter.requestCompany(mContext, mContractEntity,false);
        basePresenter.requestQuota(this);//获取额度管理信息
        // For type-1 user companies the dispatch and long-term options disappear, leaving only the
        // together option.
        if (userCompanyBean.type == 1) {
            ll_dy_car.setVisibility(View.GONE);
            ll_long_plan.setVisibility(View.GONE);

        }
        GlobalDataManager planManager = GlobalDataManager.getInstance();
        if (modifyPlan == 0) {//新建
            // Reuses a bean left in GlobalDataManager, otherwise reinitialises one first.
            if (planManager.getPlanBean() == null) {
                planManager.reinitializePlanData();
                planDetailBean = planManager.getPlanBean();
            } else {
                planDetailBean = planManager.getPlanBean();
            }
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();
            // New plans start invoiced and with hasPound set.
            planDetailBean.setInvoiceRequired(true);//默认需要发票
            planDetailBean.setHasPound(true);

            // signCapacityType is still its field default 1 here, so the unload option is the one
            // drawn as ticked.
            if (signCapacityType==1){
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }else if(signCapacityType==2){

                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }else if (signCapacityType==3){

                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }

            // Default validity runs from the start of today to DateUtil's seven-day end and is
            // shown as start — end in yyyy/MM/dd.
            planDetailBean.setStartTime(DateUtil.getTodayStartTimestamp());
            planDetailBean.setEndTime(DateUtil.getSevenDaysEndTimestamp());
            mStartTime=  planDetailBean.getStartTime();
            mEndTime=  planDetailBean.getEndTime();
            mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime, "yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime, "yyyy/MM/dd"));
            // Default freight period of 5 days, stored in the field and the bean and shown with a
            // day suffix.
            freightPeriod = "5";
            planDetailBean.setFreightPeriod("5");
            tvBalanceAccountPeriod.setText(freightPeriod + " 天");

        } else if (modifyPlan == 1) {//编辑
            planDetailBean = planManager.getPlanBean();
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();
            setModifyCreate();


        } else if (modifyPlan == 2) {//再次创建计划
            planDetailBean = planManager.getPlanBean();
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

            planDetailBean.setStartTime(DateUtil.getTodayStartTimestamp());
            planDetailBean.setEndTime(DateUtil.getSevenDaysEndTimestamp());
            mStartTime=  planDetailBean.getStartTime();
            mEndTime=  planDetailBean.getEndTime();
            mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime, "yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime, "yyyy/MM/dd"));

            // Start and end load times are cleared so the copied plan carries none of the old
            // loading window.
            planDetailBean.setStartLoadTime("");
            planDetailBean.setEndLoadTime("");

           setAgainCreate();
        }

        // Asked again now that planDetailBean exists; getQuotaInfo reads the bean's settle object
        // when the bean is non-null.
        basePresenter.requestQuota(this);//获取额度管理信息
    }

    /**
     * Invoice chosen: shows the invoice-title row and hides the pay-method row. For dispatch it
     * also hides grab order, settlement and all push rows and sets mSettlement to -1.
     */
    private void handleInvoiceCreateSelected() {
        isInvoiceRequired = true;
        planDetailBean.setInvoiceRequired(true);
        tv_invoive_tip.setVisibility(View.GONE);
        rl_invoice_title.setVisibility(View.VISIBLE);
        rl_pay_method.setVisibility(View.GONE);
        // Dispatch has no settlement or push choice, so these rows and switches are reset rather
        // than only hidden.
        if (sendType == 1) {
            rl_grab_order.setVisibility(View.GONE);
            switch_grab_order.setChecked(false);
            mRlGoodsSettlement.setVisibility(View.GONE);//结算对象
            mTvSettlement.setText("");
            mSettlement = -1;
            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);


        }
    }

    /**
     * No invoice: hides the title row and shows pay method. Dispatch then hides settlement and
     * push rows, locks payment to online at 30% opacity and zeroes the erase rule and object;
     * together hides only the driver and push rows.
     */
    private void handleInvoiceNoSelected() {
        isInvoiceRequired = false;
        planDetailBean.setInvoiceRequired(false);
        rl_invoice_title.setVisibility(View.GONE);
        rl_pay_method.setVisibility(View.VISIBLE);
        // Dispatch without invoice is pay-online only; settleMode is set back to 1 before the
        // radio is locked.
        if (sendType == 1) {
            tv_invoive_tip.setVisibility(View.VISIBLE);
            mRlGoodsSettlement.setVisibility(View.GONE);//结算对象
            mTvSettlement.setText("");
            mSettlement = -1;
            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);

            settleMode = 1;
            rb_pay_online.setChecked(true);
            rb_pay_online.setEnabled(false);
            rb_pay_online.setClickable(false);
            rg_pay_method.setEnabled(false);
            rb_pay_offline.setEnabled(false);
            rb_pay_offline.setClickable(false);
            rg_pay_method.setAlpha(0.3f);
            planDetailBean.setEraseRule(0);
            planDetailBean.setEraseObj(0);

        }
        if (sendType == 3) {
            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);

        }

    }

    /**
     * ClickUtil.isFastClick drops taps that come too soon after the previous one, which also
     * covers the popup buttons routed here.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        int id = view.getId();
        // Opens the saved-route list through ARouter, tagging the request with
        // COMMON_ROUTE_REQUEST_CODE; the arrival callback does nothing.
        if (id == R.id.rl_plan_route_name) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", COMMON_ROUTE_REQUEST_CODE);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", hashMap, this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            }, COMMON_ROUTE_REQUEST_CODE);
        } else if (id == R.id.tv_deliver_zhuang_add) {
            Intent intent = new Intent(this, UsedAddressActivity.class);
            intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
            startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
        } else if (id == R.id.tv_deliver_xie_add) {
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent = new Intent(this, UsedAddressActivity.class);
                intent.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                startActivityForResult(intent, SELECT_XIE_ADDRESS_REQUEST_CODE);
            } else {
                ToastUtil.shortToast(this, "请先选择装货地地址");
            }
        } else if (id == R.id.rl_plan_route_distance) {
            showDistancePop();
        } else if (id == R.id.btn_search_price) {
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                HashMap<String, Object> searchPriceMap = new HashMap<>();
                searchPriceMap.put("loadCity", mZhuangSelectedEntity.getCity());
                searchPriceMap.put("loadCounty", mZhuangSelectedEntity.getCounty());
                searchPriceMap.put("loadProvince", mZhuangSelectedEntity.getProvince());
                searchPriceMap.put("startLat", mZhuangSelectedEntity.getLat());
                searchPriceMap.put("startLng", mZhuangSelectedEntity.getLon());
                searchPriceMap.put("unloadCity", mXieSelectedEntity.getCity());
                searchPriceMap.put("unloadCounty", mXieSelectedEntity.getCounty());
                searchPriceMap.put("unloadProvince", mXieSelectedEntity.getProvince());
                searchPriceMap.put("endLat", mXieSelectedEntity.getLat());
                searchPriceMap.put("endLng", mXieSelectedEntity.getLon());
                basePresenter.queryReferencePrice(this, searchPriceMap);
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        } else if (id == R.id.btn_find_car) {
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                ll_goods_x.setVisibility(View.VISIBLE);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
                    }
                });
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        } else if (id == R.id.rl_goods_procurement) {
            if (autoSignDataType == 1) {
                startActivityForResult(new Intent(this, PurchaseRequestActivity.class), PURCHASE_REQUEST_CODE);
            } else {
                showNewApplyWindow();
            }
        } else if (id == R.id.tv_pop_new_apply_save) {
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();
        } else if (id == R.id.tv_pop_new_apply_cancel) {
            buyPopupWindow.dismiss();
        } else if (id == R.id.rl_goods_name) {
            showNamePop();
        } else if (id == R.id.rl_goods_weight) {
            // Units are fetched first; unitList then opens the weight popup for type 1 and the
            // fare popup for type 2.
            basePresenter.requestUnit(this, 1);
        } else if (id == R.id.rl_plan_route_receiver) {
            // Hands over the current receivers and signers along with the source label.
            Intent intent = new Intent(this, AssignOperatorActivity.class);
            intent.putExtra("signers", mReceiverIds);
            intent.putExtra("from", "发布货源");
            intent.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent, ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.tv_sing_type_unload) {
            signCapacityType = 1;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        } else if (id == R.id.tv_sing_type_pick) {
            signCapacityType = 2;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        } else if (id == R.id.tv_sing_type_pick_min_value) {
            signCapacityType = 3;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        } else if (id == R.id.rl_goods_validity) {
            // The validity picker is given mPushMode; result code 10010 is where a chosen window
            // is read back.
            Intent intent = new Intent(CreateGoodsFirstActivity.this, GoodsValidityDateActivity.class);
            intent.putExtra("push_mode", mPushMode);
            startActivityForResult(intent, GOOD_VALIDITY_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_supplement) {
            if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
                ToastUtil.shortToast(this, "请设置货源有效期");
                return;
            }
            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);
            startActivityForResult(new Intent(this, SupplementActivity.class), 10030);
        } else if (id == R.id.tv_finish_cancel) {
            mChoosePop.dismiss();
            dataNext();
        } else if (id == R.id.tv_finish_sure) {
            showRouteNamePop();
        } else if (id == R.id.rl_other_setting) {
            if (TextUtils.isEmpty(mFarePrice)) {
                ToastUtil.shortToast(this, "请填写运价");
            } else {
                if (sendType == 0) {
                    ToastUtil.shortToast(this, "请先选择业务类型");
                } else {
                    planDetailBean.setInvoiceRequired(isInvoiceRequired);
                    Intent intent = new Intent(this, OtherActivity.class);
                    intent.putExtra("sendType", sendType);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.rl_invoice_title) {
            showDrawPop(false);
        } else if (id == R.id.rl_goods_fare) {
            basePresenter.requestUnit(this, 2);
        } else if (id == R.id.tv_dy_find_car) {//点击调车
            if (sendType == 1) return;
            if (userCompanyBean.type == 1) {
                ToastUtil.shortToast(mContext, "请认证企业后发货");
            } else {
                boolean isDyServer = false;
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 2) {
                        isDyServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        dySend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }
                if (!isDyServer) {
                    ToastUtil.shortToast(mContext, "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-000-0000");
                }
            }
        } else if (id == R.id.tv_long_plan) {//长期订单
            if (sendType == 2) return;
            if (userCompanyBean.type == 1) {
                ToastUtil.shortToast(mContext, "请认证企业后发货");
            } else {
                boolean isShipmentServer = false;
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 1) {
                        isShipmentServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        longSend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }

                if (!isShipmentServer) {
                    ToastUtil.shortToast(mContext, "您没有签署网络货运的结算合同，请先联系相关人员签署网货协议。联系电话：400-000-0000");
                }
            }
        } else if (id == R.id.tv_dy_together) {//点击综合货源
            if (sendType == 3) return;
            if (userCompanyBean.type == 1) {
                boolean isShipmentServer = false;
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 6) {
                        isShipmentServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        togetherSend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }

                if (!isShipmentServer) {
                    ToastUtil.shortToast(mContext, "您没有签署合同，请先联系平台客服。联系电话：400-000-0000");
                }
            } else {
                // If nothing matches, any earlier mContractEntity stays in place, so the toast
                // below shows only when no contract was ever chosen.
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 6) {
                        mContractEntity = companyBean;
                        break;
                    } else if (companyBean.getType() == 2) {
                        mContractEntity = companyBean;
                        break;
                    } else if (companyBean.getType() == 1) {
                        mContractEntity = companyBean;
                        break;
                    }
                }

                if (mContractEntity == null) {
                    ToastUtil.shortToast(mContext, "您没有签署合同，请先联系平台客服。联系电话：400-000-0000");
                } else {
                    rl_goods_invoice.setVisibility(View.VISIBLE);
                    ll_next.setVisibility(View.VISIBLE);
                    ll_goods_one.setVisibility(View.VISIBLE);
                    ll_goods_two.setVisibility(View.VISIBLE);
                    togetherSend();
                    mInsCompanyName = mContractEntity.getInsCompanyName();
                    if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                        mInsOrderPrice = mContractEntity.getInsOrderPrice();
                    }
                    bindContract();
                    basePresenter.requestCompany(mContext, mContractEntity, true);
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int height = ll_goods_x.getTop();
                            scrollView.smoothScrollTo(0, height);
                        }
                    }, 300);
                }
            }
        } else if (id == R.id.tv_goods_advance_money) {
            // no action for this view
        } else if (id == R.id.tv_balance_account_period) {
            // Freight period popup; type 2 is the value its save handler acts on.
            showInfoFillPop("运费账期", "卸货结算运费期限", "请输入天数", 2, 1);
        } else if (id == R.id.rl_goods_kind) {
            // The category list comes from the chosen contract, so no business type means no
            // categories.
            if (mContractEntity == null) {
                ToastUtil.shortToast(this, "请先选择业务类型");
            } else {
                showKindPop(mContractEntity.getGoodsCategoryList());
            }
        } else if (id == R.id.rl_goods_settlement) {
            UserInfoBean.ShipperProperty shipperProperty = UserUtil.getUserInfo().getShipperPropertyDTO();
            showSettlementPop(shipperProperty != null ? shipperProperty.getSettleObjs() : "");
        } else if (id == R.id.rl_goods_fenrun_rule) {
            // The true flag makes maxRatio open the fenrun popup once the ratio arrives.
            basePresenter.getFenrunRatioMax(mContext, 1, true);
        } else if (id == R.id.rl_goods_push_driver) {
            // Opens the driver picker with the current driver selection.
            Intent pushDriver = new Intent(this, SellerSelectDriverActivity.class);
            pushDriver.putExtra("from", SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
            pushDriver.putExtra("driver_list", mDriverList);
            startActivityForResult(pushDriver, SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_push_union) {
            // Same picker screen in fleet mode, given the current fleets.
            Intent intent = new Intent(this, SellerSelectDriverActivity.class);
            intent.putExtra("from", SELECT_UNION_ACTIVITY_REQUEST_CODE);
            intent.putExtra("union", mBrokerList);
            startActivityForResult(intent, SELECT_UNION_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_insure_goods_price) {
            // The insurance price row needs a fare first.
            if (TextUtils.isEmpty(mFarePrice)) {
                ToastUtil.shortToast(this, "请先填写运价");
            } else {
                showPricePop();
            }
        } else if (id == R.id.rl_insurance_note) {
            // The third argument is true while the notice is still unconfirmed; showInsureMsgPop
            // passes it to setSureText.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.btn_create) {
            // Submit: shared checks first (both addresses, fare, category, name, weight, at least
            // one receiver, validity), then those of the current business type. A missing route
            // name opens the save-route prompt, and the plan then goes out from that prompt
            // instead of here.
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                if (TextUtils.isEmpty(mFarePrice)) {
                    ToastUtil.shortToast(this, "请填写运价");
                    return;
                }
                if (TextUtils.isEmpty(mTvKind.getText().toString())) {
                    ToastUtil.shortToast(this, "请选择货物品类");
                    return;
                }
                if (TextUtils.isEmpty(mTvGoodsName.getText().toString())) {
                    ToastUtil.shortToast(this, "请填写货物名称");
                    return;
                }
                if (TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
                    ToastUtil.shortToast(this, "请填写货物重量");
                    return;
                }
                if (mReceiverIds == null || mReceiverIds.size() < 1) {
                    ToastUtil.shortToast(this, "请选择签收员");
                    return;
                }
                if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
                    ToastUtil.shortToast(this, "请设置货源有效期");
                    return;
                }
                // Dispatch also needs a freight period, a validity ending no later than the
                // contract end, and, with insurance on, a price and a confirmed notice.
                if (sendType == 1) {
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            // The contract end time is parsed as epoch milliseconds; a validity
                            // whose end lies after it is refused.
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        //调车
                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                } else if (sendType == 2) {
                    // Long-term plans need the fare unit code equal to the weight unit code.
                    if (!mFareUnit.equals(mGoodsWeightUnit)) {
                        ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
                        return;
                    }
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        // Fleet settlement needs at least one fleet; driver settlement needs a
                        // driver, a fleet or the driver switch on; profit share needs fleets and,
                        // for the price-difference way, a bounded difference.
                        if (mSettlement == 1) {
                            if (mBrokerList.size() == 0) {
                                ToastUtil.shortToast(mContext, "请选择推送车队");
                                return;
                            }
                        } else if (mSettlement == 2) {
                            if (mDriverList.size() == 0 && mBrokerList.size() == 0 && !mSwitch.isChecked()) {
                                ToastUtil.shortToast(mContext, "请选择推送司机或者车队");
                                return;
                            }
                        } else if (mSettlement == 4) {
                            // The difference may not exceed fare × maxRatio rounded half-down to
                            // two places: fare "80" and ratio "0.15" give 12.00, so "12.50" is
                            // refused while "12.00" passes.
                            if (mFenrunWay == 3) {
                                String text = mTvFenrunWay.getText().toString();
                                BigDecimal tvText = new BigDecimal(text);
                                BigDecimal farePrice = new BigDecimal(mFarePrice);
                                BigDecimal maxRatio2 = new BigDecimal(maxRatio);
                                if (tvText.compareTo(farePrice.multiply(maxRatio2).setScale(2, BigDecimal.ROUND_HALF_DOWN)) == 1) {//当前支付单价超过合同设置
                                    ToastUtil.shortToast(this, "单价差额不可超过单价的" + maxRatio + "%");
                                    return;
                                }
                            }
                            if (mBrokerList.size() == 0) {
                                ToastUtil.shortToast(mContext, "请选择推送车队");
                                return;
                            }
                        }
                        // Contracts with service algorithm 3 or 4 accept only the bare-vehicle
                        // price type.
                        if (mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) {
                            if (mPriceType == 2) {
                                ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
                                return;
                            }
                        }
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                } else if (sendType == 3) {//综合货源
                    // Together plans repeat the unit, period, price-type, contract-date and
                    // insurance checks, and also need the agreement box ticked.
                    if (!mFareUnit.equals(mGoodsWeightUnit)) {
                        ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
                        return;
                    }
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        if (mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) {
                            if (mPriceType == 2) {
                                ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
                                return;
                            }
                        }
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        // The agreement checkbox is shown only for together plans.
                        if (!cb_agree.isChecked()) {
                            ToastUtil.shortToast(mContext, "请勾选《安运平台撮合协议（货主版）》协议");
                            return;
                        }
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                }


                // Reached only when a route name is already set; otherwise the save-route prompt
                // returned first.
                dataNext();
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        }

    }


    /**
     * Dispatch setup. sendType is set before any radio is checked so the invoice listener runs
     * with the new type. It wipes other settings, frees the invoice choice with invoicing
     * preselected, sets bean type 3, hides grab order, advance, settlement, push and insurance
     * rows, clears the category and empties both push selections.
     */
    private void dySend() {

        sendType = 1;

        clearOtherSetData();

        /************************************/
        // 开票方式
        rbInvoiceCreate.setChecked(true);
        // The check above fires handleInvoiceCreateSelected with sendType already 1 when the
        // checked id changes; both radios are then made usable again.
        rbInvoiceCreate.setClickable(true);
        rbInvoiceCreate.setEnabled(true);
        rbInvoiceNo.setClickable(true);
        rbInvoiceNo.setEnabled(true);
        rgInvoice.setEnabled(true);
        rgInvoice.setAlpha(1f);

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

        // 发货类型
        planDetailBean.setType(3);
        // 抢单
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);

        // 运费结算方式
        mRlGoodsSettlement.setVisibility(View.GONE);
        mTvSettlement.setText("");
        // -1 marks settlement as unused for dispatch.
        mSettlement = -1;
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        // 指定司机
        rl_goods_driver_visible.setVisibility(View.GONE);
        mSwitch.setChecked(false);
        mRlPushDriver.setVisibility(View.GONE);
        mRlGoodsPushUnion.setVisibility(View.GONE);

        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);
        // 协议
        cl_protocol.setVisibility(View.GONE);

        // 小类
        mTvKind.setText("");
        // The category is cleared because the new contract supplies its own list; -1 also keeps
        // bindInsure off the per-order branch.
        mKindType = -1;

        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        // Push selections belong to the previous type; names, id lists and both count labels are
        // emptied.
        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");
    }

    /**
     * 长期货源
     */
    private void longSend() {

        // Long-term setup: invoicing forced and locked at 30% opacity, the fare written into the
        // bean by price type, bean type 1, settlement preset to driver with the driver switch on,
        // grab order and both optional push rows shown, fenrun rows hidden and driver-first reset.
        sendType = 2;

        clearOtherSetData();

        // 开票方式 默认开票
        rbInvoiceCreate.setChecked(true);
        // The invoice radio was checked before being disabled, so handleInvoiceCreateSelected
        // still ran with sendType 2 when the checked id changed.
        rbInvoiceCreate.setClickable(false);
        rbInvoiceCreate.setEnabled(false);
        rbInvoiceNo.setClickable(false);
        rbInvoiceNo.setEnabled(false);
        rgInvoice.setEnabled(false);
        rgInvoice.setAlpha(0.3f);

        // 运费
        if (mPriceType == 1) {
            // Pushes any fare already entered into the bean under its price type.
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);

        // 发货类型
        planDetailBean.setType(1);
        // 抢单
        rl_grab_order.setVisibility(View.VISIBLE);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);
        rl_goods_advance_money.setVisibility(View.GONE);

        // 运费结算方式

        mRlGoodsSettlement.setVisibility(View.VISIBLE);
        // Driver settlement is the default for long-term plans.
        mSettlement = 2;
        mTvSettlement.setText("司机");

        // 指定司机
        rl_goods_driver_visible.setVisibility(View.VISIBLE);
        mSwitch.setChecked(true);

        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        mRlPushDriver.setVisibility(View.VISIBLE);
        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
        tv_goods_push_driver_title.setText("推送司机  (可选)");
        tv_goods_push_union_title.setText("推送车队  (可选)");

        // Reset so createLongPlan leaves payDriverFirst untouched until profit share sets the
        // option again.
        isDriverFirst = -1;

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);

        // 协议
        cl_protocol.setVisibility(View.GONE);

        // 小类
        mTvKind.setText("");
        mKindType = -1;

        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");
    }

    /**
     * 顺路捎货
     */
    private void togetherSend() {

        // Together setup: invoicing locked off, the fare written by price type, bean type 10,
        // settlement and fenrun hidden, payment set to online but left changeable, the agreement
        // row shown, category and push selections cleared.
        sendType = 3;

        clearOtherSetData();

        // 开票方式 不开票
        rbInvoiceCreate.setClickable(false);
        rbInvoiceCreate.setEnabled(false);
        // Checking the no-invoice radio fires handleInvoiceNoSelected with sendType 3 when the id
        // changes, which hides the driver and push rows.
        rbInvoiceNo.setChecked(true);
        rbInvoiceNo.setClickable(false);
        rbInvoiceNo.setEnabled(false);
        rgInvoice.setEnabled(false);
        rgInvoice.setAlpha(0.3f);

        // 运费
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);

        // 发货类型
        planDetailBean.setType(10);

        // 运费结算方式
        mRlGoodsSettlement.setVisibility(View.GONE);
        mTvSettlement.setText("");
        mSettlement = -1;
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        // 抢单
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        // Unlike dispatch without invoice, the pay method stays editable here.
        settleMode = 1;
        rb_pay_online.setChecked(true);
        rb_pay_online.setEnabled(true);
        rb_pay_online.setClickable(true);

        rg_pay_method.setEnabled(true);
        rb_pay_offline.setEnabled(true);
        rb_pay_offline.setClickable(true);
        rg_pay_method.setAlpha(1f);

        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);

        // 协议
        cl_protocol.setVisibility(View.VISIBLE);

        // 小类
        mTvKind.setText("");
        mKindType = -1;

        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");

    }

    /**
     * 下一步
     */
    private void dataNext() {

        // Copies form values into the bean and sends it; the three business types differ only in
        // the create method called at the end. Called from btn_create, from the save-route
        // prompt's cancel and from addRouteSuccess.
        if (sendType == 1) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                // A failed route save leaves mWrongRouteName set, so neither the name nor the id
                // is attached.
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            // Mileage text may carry thousands separators: "1,234.5" becomes 1234.5 and is stored
            // as "1234.5".
            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            // Weight separators are removed the same way: "1,200.00" splits into "1" and "200.00"
            // and joins to "1200.00".
            String s1 = mTvGoodsWeight.getText().toString();
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = TextUtils.join("", str);
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            // Falls back to unit "1" when none is stored; the create methods then overwrite it
            // with mFareUnit.
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            // signerBeans, not mReceiverIds, is the list that goes on the bean.
            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createDYPlan();
        } else if (sendType == 2) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            String s1 = mTvGoodsWeight.getText().toString();
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = TextUtils.join("", str);
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createLongPlan();
        } else if (sendType == 3) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            String s1 = mTvGoodsWeight.getText().toString();
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = TextUtils.join("", str);
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createTogetherPlan();
        }
    }


    /**
     * Redraws a copied plan for a new submission. With a saved route name the addresses stay
     * locked and the plan's mileage is used; without one they stay re-pickable and getRouteLine
     * recomputes the distance. Goods, weight, car count and sign option are redrawn either way,
     * and validity keeps the fresh window from initData.
     */
    private void setAgainCreate() {
        if(!TextUtils.isEmpty(planDetailBean.getRouteName())){    //常用路线
            mTvRouteName.setText(planDetailBean.getRouteName());
            if(planDetailBean.getRouteId()!=0){
                routeId = planDetailBean.getRouteId();
            }

            mAddressZhuangBeans.clear();
            mAddressZhuangBeans.add(planDetailBean.getLoadAddr());
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            // addrDetail is filled from detail so both fields hold the same text for later route
            // saving.
            mZhuangSelectedEntity.setAddrDetail(planDetailBean.getLoadAddr().getDetail());
            mStartLocation = new LatLonPoint(planDetailBean.getLoadAddr().getLat(),planDetailBean.getLoadAddr().getLon());

            mAddressXieBeans.clear();
            mAddressXieBeans.add(planDetailBean.getUnloadAddr());
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mTvXieAdd.setVisibility(View.GONE);
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setAddrDetail(planDetailBean.getUnloadAddr().getDetail());
            mEndLocation = new LatLonPoint(planDetailBean.getUnloadAddr().getLat(),planDetailBean.getUnloadAddr().getLon());

            // Both signer lists are filled from the plan; mReceiverIds gets a new list while
            // signerBeans is cleared and refilled.
            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }

            // A stored mileage locks the distance row; otherwise the row stays tappable and shows
            // mDistance when one is known, or the entry icon.
            if(!TextUtils.isEmpty(planDetailBean.getMileage())){  //里程
                mRlRouteDistance.setClickable(false);
                mTvRouteDistance.setText(planDetailBean.getMileage());
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mIvDistance.setVisibility(View.INVISIBLE);
            }else{
                mRlRouteDistance.setClickable(true);
                // mDistance is a Float that stays null until a distance is known, so null is
                // treated like no distance.
                if(mDistance != null && mDistance>0){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance+"");
                }else{
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                }
            }


            //线路
            tv_route_city.setText(planDetailBean.getLoadAddr().getCityName()+" - "+planDetailBean.getUnloadAddr().getCityName());

            //请求体积
            HashMap<String, Object> mMap = new HashMap<>();
            // Requests the recent deal count for this province, city and county pair;
            // queryVolumeReturn shows it.
            mMap.put("loadCity", planDetailBean.getLoadAddr().getCity());
            mMap.put("loadCounty", planDetailBean.getLoadAddr().getCounty());
            mMap.put("loadProvince", planDetailBean.getLoadAddr().getProvince());
            mMap.put("unloadCity", planDetailBean.getUnloadAddr().getCity());
            mMap.put("unloadCounty", planDetailBean.getUnloadAddr().getCounty());
            mMap.put("unloadProvince", planDetailBean.getUnloadAddr().getProvince());
            basePresenter.queryVolume(this, mMap);

        }else{

            //装货地址
            mAddressZhuangBeans.clear();
            // No saved route: the addresses get types 3 and 4 and route mode 1 like fresh picks,
            // tapping them reopens the picker, and getRouteLine fills distance and deal count.
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setType(3);
            mZhuangSelectedEntity.setRouteMode(1);
            mZhuangSelectedEntity.setAddrDetail(mZhuangSelectedEntity.getDetail());
            mAddressZhuangBeans.add(mZhuangSelectedEntity);
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();

            mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int viewType, int position) {
                    Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                    intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);  //装货地址
                    CreateGoodsFirstActivity.this.startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                }
            });
            mTvZhuangAdd.setVisibility(View.GONE);
            mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());

            //卸货地址
            mAddressXieBeans.clear();
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setType(4);
            mXieSelectedEntity.setRouteMode(1);
            mXieSelectedEntity.setAddrDetail(mXieSelectedEntity.getDetail());
            mAddressXieBeans.add(mXieSelectedEntity);
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int viewType, int position) {
                    Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                    intent.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);  //卸货地址
                    CreateGoodsFirstActivity.this.startActivityForResult(intent, SELECT_XIE_ADDRESS_REQUEST_CODE);
                }
            });
            mEndLocation =  new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
            mTvXieAdd.setVisibility(View.GONE);


            //路线
            getRouteLine(false);

            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {

                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
        }

        // All sections are shown at once since the plan already has addresses.
        rl_goods_invoice.setVisibility(View.VISIBLE);

        ll_next.setVisibility(View.VISIBLE);
        ll_goods_x.setVisibility(View.VISIBLE);
        ll_goods_one.setVisibility(View.VISIBLE);
        ll_goods_two.setVisibility(View.VISIBLE);


        // The third-party id is restored only together with a purchase number.
        if(!TextUtils.isEmpty(planDetailBean.getPurchaseNo())){ //采购单号
            mOrderId = planDetailBean.getPurchaseNo();
            mThirdId = planDetailBean.getThirdId();
            mTvProcurement.setText(mOrderId);
        }

        mTvGoodsName.setText(planDetailBean.getGoodsName());  //货物名字

        if(!TextUtils.isEmpty(planDetailBean.getGoodsWeight())){ //货物重量
            // Unit "3" shows whole numbers such as "12"; other units show two decimals such as
            // "1,200.50".
            if (planDetailBean.getGoodsWeightUnit().equals("3")) {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));
            } else {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0.00",planDetailBean.getGoodsWeight()));
            }

        }

        // Code "1" labels the weight in tons, any other code in cars.
        mTvGoodsWeightUnit.setText((planDetailBean.getGoodsWeightUnit().equals("1")) ? "吨" : "车");  //单位
        mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

        // A weight in unit "1" converts to a car count; otherwise the weight itself is the count.
        if(mGoodsWeightUnit.equals("1")){
            calculateCarNum(planDetailBean.getGoodsWeight());
        }else {
            tv_car_num.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));  //车/吨数
        }

        // Restores the saved sign option; only the matching icon is redrawn as selected.
        signCapacityType = planDetailBean.getSignCapacityType();
        switch (signCapacityType){
            case 1: // 默认为1 以卸货量为准
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 2:
                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 3:
                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
        }
    }

    /**
     * 修改回显
     */
    private void setModifyCreate() {

        // Redraws a plan for editing with the same steps as setAgainCreate, except that the
        // route-name row loses its click listener, address rows never reopen the picker and
        // validity comes back from the plan.
        if(!TextUtils.isEmpty(planDetailBean.getRouteName())){
            mRlRouteName.setOnClickListener(null);
            mTvRouteName.setText(planDetailBean.getRouteName());
            if(planDetailBean.getRouteId()!=0){
                routeId = planDetailBean.getRouteId();
            }

            mAddressZhuangBeans.clear();
            mAddressZhuangBeans.add(planDetailBean.getLoadAddr());
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setAddrDetail(planDetailBean.getLoadAddr().getDetail());
            mStartLocation = new LatLonPoint(planDetailBean.getLoadAddr().getLat(),planDetailBean.getLoadAddr().getLon());

            mAddressXieBeans.clear();
            mAddressXieBeans.add(planDetailBean.getUnloadAddr());
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mTvXieAdd.setVisibility(View.GONE);
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setAddrDetail(planDetailBean.getUnloadAddr().getDetail());
            mEndLocation =  new LatLonPoint(planDetailBean.getUnloadAddr().getLat(),planDetailBean.getUnloadAddr().getLon());

            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
            if(!TextUtils.isEmpty(planDetailBean.getMileage())){  //里程
                mRlRouteDistance.setClickable(false);
                mTvRouteDistance.setText(planDetailBean.getMileage());
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mIvDistance.setVisibility(View.INVISIBLE);
            }else{
                mRlRouteDistance.setClickable(true);
                if(mDistance != null && mDistance>0){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance+"");
                }else{
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                }

            }


            //线路
            tv_route_city.setText(planDetailBean.getLoadAddr().getCityName()+" - "+planDetailBean.getUnloadAddr().getCityName());

            //请求体积
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("loadCity", planDetailBean.getLoadAddr().getCity());
            mMap.put("loadCounty", planDetailBean.getLoadAddr().getCounty());
            mMap.put("loadProvince", planDetailBean.getLoadAddr().getProvince());
            mMap.put("unloadCity", planDetailBean.getUnloadAddr().getCity());
            mMap.put("unloadCounty", planDetailBean.getUnloadAddr().getCounty());
            mMap.put("unloadProvince", planDetailBean.getUnloadAddr().getProvince());
            basePresenter.queryVolume(this, mMap);
        }else{

            //装货地址
            mAddressZhuangBeans.clear();
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setType(3);
            mZhuangSelectedEntity.setRouteMode(1);
            mZhuangSelectedEntity.setAddrDetail(mZhuangSelectedEntity.getDetail());
            mAddressZhuangBeans.add(mZhuangSelectedEntity);
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            // Unlike setAgainCreate, addresses cannot be re-picked while editing.
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());

            //卸货地址
            mAddressXieBeans.clear();
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setType(4);
            mXieSelectedEntity.setRouteMode(1);
            mXieSelectedEntity.setAddrDetail(mXieSelectedEntity.getDetail());
            mAddressXieBeans.add(mXieSelectedEntity);
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mEndLocation =  new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
            mTvXieAdd.setVisibility(View.GONE);

            //路线
            getRouteLine(false);


            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
        }

        rl_goods_invoice.setVisibility(View.VISIBLE);

        ll_next.setVisibility(View.VISIBLE);
        ll_goods_x.setVisibility(View.VISIBLE);
        ll_goods_one.setVisibility(View.VISIBLE);
        ll_goods_two.setVisibility(View.VISIBLE);


        if(!TextUtils.isEmpty(planDetailBean.getPurchaseNo())){  //采购单号
            mOrderId = planDetailBean.getPurchaseNo();
            mThirdId = planDetailBean.getThirdId();
            mTvProcurement.setText(mOrderId);
        }

        mTvGoodsName.setText(planDetailBean.getGoodsName());  //货物名字

        if(!TextUtils.isEmpty(planDetailBean.getGoodsWeight())){ //货物重量
            if (planDetailBean.getGoodsWeightUnit().equals("3")) {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));
            } else {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0.00",planDetailBean.getGoodsWeight()));
            }

        }

        mTvGoodsWeightUnit.setText((planDetailBean.getGoodsWeightUnit().equals("1")) ? "吨" : "车");  //单位
        mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

        if(mGoodsWeightUnit.equals("1")){
            calculateCarNum(planDetailBean.getGoodsWeight());
        }else {
            tv_car_num.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));  //车/吨数
        }

        signCapacityType = planDetailBean.getSignCapacityType();
        switch (signCapacityType){
            case 1: // 默认为1 以卸货量为准
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 2:
                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 3:
                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
        }

        // Edit keeps the saved validity window rather than a fresh one.
        mStartTime = planDetailBean.getStartTime();   //有效期
        mEndTime = planDetailBean.getEndTime();
        mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime,"yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime,"yyyy/MM/dd"));
    }

    /**
     * Restores business type, pricing, settlement and insurance for repeat creation once
     * contractList has contracts. Invoiced type 1 is long-term, type 3 dispatch under either
     * invoice state, uninvoiced type 10 together; each finds its contract, binds insurance and
     * redraws the fare. Choices stay editable except the invoice lock, and an early return also
     * skips the insurance restore at the end.
     */
    private void setNormalData() {
        if (planDetailBean.getInvoiceRequired()) {
            // Long-term plans lock invoicing on; other invoiced plans only preselect it.
            if (planDetailBean.getType() == 1) {
                rbInvoiceCreate.setChecked(true);
                rbInvoiceCreate.setClickable(false);
                rbInvoiceCreate.setEnabled(false);
                rgInvoice.setEnabled(false);
                rbInvoiceNo.setClickable(false);
                rbInvoiceNo.setEnabled(false);
                rgInvoice.setAlpha(0.3f);
            } else {
                rbInvoiceCreate.setChecked(true);
            }

            // The saved invoice title is rebuilt as a DrawerBean so the create methods find
            // mDrawerBean set.
            if (planDetailBean.getInvoiceInfo() != null) {
                tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey("" + planDetailBean.getInvoiceInfo().getId());
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        } else {
            if (planDetailBean.getType() == 10) {
                rbInvoiceNo.setChecked(true);
                rbInvoiceNo.setClickable(false);
                rbInvoiceNo.setEnabled(false);
                rgInvoice.setEnabled(false);
                rbInvoiceCreate.setClickable(false);
                rbInvoiceCreate.setEnabled(false);
                rgInvoice.setAlpha(0.3f);
            } else {
                rbInvoiceNo.setChecked(true);
            }
            if (planDetailBean.getInvoiceInfo() != null) {
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey("" + planDetailBean.getInvoiceInfo().getId());
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        }

        // A missing period falls back to 5 days and is written back to the bean.
        if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())) {
            freightPeriod = planDetailBean.getFreightPeriod();
            tvBalanceAccountPeriod.setText(freightPeriod + " \u5929");
        } else {
            freightPeriod = "5";
            planDetailBean.setFreightPeriod("5");
            tvBalanceAccountPeriod.setText(freightPeriod + " \u5929");
        }

        // A "/" in the category name becomes a line break for display, so "A/B" shows on two lines
        // while mKindName keeps the slash.
        if (Objects.nonNull(planDetailBean.getGoodsCategoryName())) {
            mKindName = planDetailBean.getGoodsCategoryName();
            mKindId = planDetailBean.getGoodsCategoryId();
            mKindType = planDetailBean.getGoodsCategoryType();
            String goodsCategoryName = mKindName;
            if (!TextUtils.isEmpty(goodsCategoryName) && goodsCategoryName.contains("/")) {
                goodsCategoryName = goodsCategoryName.replace("/", "\n");
            }
            mTvKind.setText(goodsCategoryName);
        }

        if (planDetailBean.getInvoiceRequired()) {
            if (planDetailBean.getType() == 1) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                    return;
                }
                // There is no break, so with several type-1 contracts the last one wins, and
                // bindContract and requestCompany run once per match.
                for (CompanyBean entity : listContract) {
                    if (entity.getType() == 1) {
                        mContractEntity = entity;
                        mInsCompanyName = entity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                    }
                }
                if (mContractEntity == null) {
                    ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u7f51\u7edc\u8d27\u8fd0\u7684\u7ed3\u7b97\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                    return;
                }

                sendType = 2;

                rl_grab_order.setVisibility(View.VISIBLE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.VISIBLE);

                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

                // A bean price type of 0 or less is replaced by the current mPriceType, 1 by
                // default, and written back.
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                // The fare is shown with grouping and two decimals: "1234.5" gives "1,234.50",
                // followed by the unit name and price-type label.
                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                rl_balance_account_period.setVisibility(View.VISIBLE);

                // Any settle object fetches the ratio limit without opening the popup (false), so
                // the difference check has maxRatio.
                if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {
                    basePresenter.getFenrunRatioMax(mContext,1, false);
                    // Profit share "4": settlement 4, grab order and driver rows hidden, the fleet
                    // row kept, and the fenrun object and way redrawn from the plan.
                    if ("4".equals(planDetailBean.getSettleObj())) {//结算对象：4
                        mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                        mSettlement = 4;
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);

                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mFenrunObj = planDetailBean.getProfitShareSetter();
                        // Setter 1 shows the way row with an amount, ratio or price-difference
                        // title; setter 2 only names the object.
                        switch (planDetailBean.getProfitShareSetter()){
                            case 1:
                                mFenrunWay = planDetailBean.getProfitShareMode();
                                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                                mRlFenrunWay.setVisibility(View.VISIBLE);
                                mLineFenrunWay.setVisibility(View.VISIBLE);
                                mTvFenrunWay.setText(planDetailBean.getProfitShareAmount());
                                switch (mFenrunWay){
                                    case 1:
                                        mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                                        mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan));
                                        break;
                                    case 2:
                                        mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                                        mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_percent));
                                        break;
                                    case 3:
                                        mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                                        // For the price difference the unit reads per fare unit,
                                        // using the code itself when the dictionary has no name
                                        // for it.
                                        if (!TextUtils.isEmpty(mFareUnit)){
                                            mTvFenrunWayUnit.setText("\u5143/" + getUnitString(mFareUnit, mFareUnit));
                                        } else {
                                            mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan_dun));
                                        }
                                        break;
                                }
                                break;
                            case 2:
                                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                                break;
                        }
                    } else if ("1".equals(planDetailBean.getSettleObj())) {//结算对象：1-车队
                        mTvSettlement.setText("\u8f66\u961f");
                        mSettlement = 1;
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);

                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                    } else {
                        // Any other settle object is restored as driver settlement, with grab
                        // order taken from isSupply.
                        mTvSettlement.setText("\u53f8\u673a");
                        mSettlement = 2;
                        rl_grab_order.setVisibility(View.VISIBLE);
                        if(planDetailBean.isSupply()){
                            switch_grab_order.setChecked(true);
                        }else{
                            switch_grab_order.setChecked(false);
                        }

                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        mSwitch.setChecked(true);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        if (planDetailBean.getDriverList()!=null && planDetailBean.getDriverList().size()>0){
                            mTvPushDriveNum.setText(""+planDetailBean.getDriverList().size());
                        }
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                    }
                }

                // Rebuilds the fleet picker state from the saved brokers, each marked checked and
                // selected with type 1, plus the id list sent on submit.
                if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                    mBrokerList = new ArrayList<>();
                    mBrokerIdList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {
                        Shipper entity = planDetailBean.getBrokerList().get(i);
                        BrokerBean brokerBean = new BrokerBean();
                        brokerBean.brokerId = entity.getId();
                        brokerBean.brokerName = entity.getName();
                        brokerBean.checked = true;
                        brokerBean.isSelect = true;
                        brokerBean.brokerTel = entity.getTelephone();
                        brokerBean.type = 1;
                        mBrokerList.add(brokerBean);
                        mBrokerIdList.add(entity.getId());
                    }
                }

                // Rebuilds the saved drivers as checked DriverBeans, carrying their three law
                // flags.
                if (planDetailBean.getDriverList()!=null && planDetailBean.getDriverList().size()>0){
                    mDriverList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
                        Shipper entity =planDetailBean.getDriverList().get(i);
                        DriverBean driverEntity = new DriverBean();
                        driverEntity.setDriverId(entity.getId());
                        driverEntity.setDriverName(entity.getName());
                        driverEntity.setChecked(true);
                        driverEntity.setDriverTel(entity.getTelephone());
                        driverEntity.setLawEnable(entity.isLawEnable());
                        driverEntity.setLawStatus(entity.isLawStatus());
                        driverEntity.setLawTransLimit(entity.isLawTransLimit());
                        driverEntity.setType(1);
                        mDriverList.add(driverEntity);
                    }
                }
            } else if (planDetailBean.getType() == 3) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                } else {
                    for (CompanyBean entity : listContract) {
                        if (entity.getType() == 2) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity == null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u8c03\u8f66\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }
                sendType = 1;

                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
                rl_save_waybill_money.setVisibility(View.GONE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.GONE);
                rl_balance_account_period.setVisibility(View.VISIBLE);

                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }

                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }
            }
        } else {
            if (planDetailBean.getType() == 10) {
                cl_protocol.setVisibility(View.VISIBLE);
                // Non-type-1 companies take the first contract of type 6, 2 or 1 in sorted order;
                // type-1 companies accept only type 6.
                if (userCompanyBean.type != 1) {
                    // first contract of type 6, 2 or 1 in list order
                    for (CompanyBean entity:listContract){
                        if (entity.getType() == 6) {
                            mContractEntity = entity;
                            break;
                        } else if (entity.getType() == 2) {
                            mContractEntity = entity;
                            break;
                        } else if (entity.getType() == 1) {
                            mContractEntity = entity;
                            break;
                        }
                    }

                    if (mContractEntity==null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u5e73\u53f0\u5ba2\u670d\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                    if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                        mInsOrderPrice = mContractEntity.getInsOrderPrice();
                    }
                    bindContract();
                    basePresenter.requestCompany(mContext, mContractEntity, true);
                } else {
                    for (CompanyBean entity:listContract){
                        if (entity.getType() == 6) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity==null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u5e73\u53f0\u5ba2\u670d\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }

                sendType = 3;

                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.GONE);
                rl_balance_account_period.setVisibility(View.VISIBLE);

                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                // Pay method is restored from the bean: 1 online, anything else offline.
                if (planDetailBean.getSettleMode() == 1) {
                    rb_pay_online.setChecked(true);
                } else {
                    rb_pay_offline.setChecked(true);
                }
            } else if (planDetailBean.getType() == 3) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                } else {
                    for (CompanyBean entity : listContract) {
                        if (entity.getType() == 2) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity == null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u8c03\u8f66\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }
                sendType = 1;

                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                rl_save_waybill_money.setVisibility(View.GONE);
                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.GONE);
                rl_balance_account_period.setVisibility(View.VISIBLE);

                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }

                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                // Dispatch without invoice locks payment to online.
                rb_pay_online.setChecked(true);
                rb_pay_online.setEnabled(false);
                rb_pay_online.setClickable(false);
                rb_pay_offline.setEnabled(false);
                rb_pay_offline.setClickable(false);
                rg_pay_method.setEnabled(false);
            }
        }

        // The bean's payer becomes the payer code read by the price labels and the create methods.
        mInsureOpportunity = planDetailBean.getInsFeePayer() + "";

        // Insurance is restored only when the plan has contract info and a price above 0 after
        // rounding to two places; "0.004" rounds to 0.00 and leaves the label empty. Type 2 uses a
        // per-order unit, otherwise the goods-weight unit; payer "3" gets the shipper label,
        // anything else the carrier label.
        if (planDetailBean.getContractInfo() != null) {
            mSwPrice.setChecked(planDetailBean.isBuyIns());

            BigDecimal bigPrice = new BigDecimal(planDetailBean.getInsPrice());
            if (bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                mPriceUnit = "\u5143/" + getUnitString("",planDetailBean.getGoodsWeightUnit());
                if (planDetailBean.getInsType() == 2) {
                    mPriceUnit = "\u5143/\u5355";
                }
                switch (mInsureOpportunity) {
                    case "3":
                        mPriceUnit = mPriceUnit + " (\u8d27\u4e3b)";
                        break;
                    default:
                        mPriceUnit = mPriceUnit + " (\u8f66\u961f/\u627f\u8fd0\u4eba)";
                        break;
                }
                mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);
            }
        }
    }

  // 编辑时用已保存的计划详情回填界面
  private void setModifyData() {

    // Edit mode: the button label changes and most choices below are locked.
    btn_next.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));

  // Both invoice radios are disabled whichever way the plan was saved.
  if(planDetailBean.getInvoiceRequired()){//需要发票

    rbInvoiceCreate.setChecked(true);

    rbInvoiceCreate.setClickable(false);
    rbInvoiceCreate.setEnabled(false);
    rgInvoice.setEnabled(false);


    rbInvoiceNo.setClickable(false);
    rbInvoiceNo.setEnabled(false);


    rgInvoice.setAlpha(0.3f);



    if(planDetailBean.getInvoiceInfo()!=null){

      tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
      mDrawerBean = new DrawerBean("","",0,false,false);
      mDrawerBean.setKey(""+planDetailBean.getInvoiceInfo().getId());
      mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
    }


  }else {

    rbInvoiceNo.setChecked(true);

    rbInvoiceNo.setClickable(false);
    rbInvoiceNo.setEnabled(false);
    rgInvoice.setEnabled(false);

    rbInvoiceCreate.setClickable(false);
    rbInvoiceCreate.setEnabled(false);
    rgInvoice.setAlpha(0.3f);


    if(planDetailBean.getInvoiceInfo()!=null){

      mDrawerBean = new DrawerBean("","",0,false,false);
      mDrawerBean.setKey(""+planDetailBean.getInvoiceInfo().getId());
      mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
    }



  }



    // Unlike setNormalData, no 5-day fallback is applied here.
    if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())) {
      freightPeriod = planDetailBean.getFreightPeriod();
      tvBalanceAccountPeriod.setText(freightPeriod + " 天");
    }


    //品类
    if (Objects.nonNull(planDetailBean.getGoodsCategoryName())) {
      mKindName = planDetailBean.getGoodsCategoryName();
      mKindId = planDetailBean.getGoodsCategoryId();
      mKindType = planDetailBean.getGoodsCategoryType();
      String kindName = mKindName;
      if (!TextUtils.isEmpty(mKindName) && mKindName.contains("/")) {
        kindName = mKindName.replace("/", "\n");
      }
      mTvKind.setText(kindName);

    }



    if(planDetailBean.getInvoiceRequired()){//需要发票
      //根据类型选择合同
      if (planDetailBean.getType() == 1) {
        // Long-term edit: type-1 companies stop here, the last type-1 contract wins as in
        // setNormalData, the other business options are hidden and the long-term option is
        // disabled.
        if(userCompanyBean.type==1){
          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }


        for (CompanyBean bean : listContract) {
          if (bean.getType() == 1) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();

            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署网络货运的结算合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }


        sendType = 2;
        rl_grab_order.setVisibility(View.VISIBLE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.VISIBLE);
        ll_dy_car.setVisibility(View.GONE);
        ll_dy_together.setVisibility(View.GONE);
        tv_long_plan.setClickable(false);
        tv_long_plan.setEnabled(false);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


                  String priceString;
      if(planDetailBean.getPriceType()>0){
        mPriceType = planDetailBean.getPriceType();

      }else {

        planDetailBean.setPriceType(mPriceType);
      }
      if (mPriceType == 1) {
        mFarePrice = planDetailBean.getPrice();
        priceString = "(裸车价)";
      } else {
        mFarePrice = planDetailBean.getPriceTax();
        priceString = "(含税价)";
      }

        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit = "";

        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }


        rl_balance_account_period.setVisibility(View.VISIBLE);


        //结算对象 1：车队 4：分润 其他：司机
        if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {

          //获取分润比例的最大值
          basePresenter.getFenrunRatioMax(mContext, 1, false);

          if("4".equals(planDetailBean.getSettleObj())){//分润

            mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
            mSettlement = 4;
            // 抢单
            rl_grab_order.setVisibility(View.GONE);
            switch_grab_order.setChecked(false);


            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            // Settlement row dimmed and unclickable; fleets are listed but their picker is
            // disconnected.
            mRlGoodsSettlement.setClickable(false);
            mRlGoodsSettlement.setAlpha(0.3f);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setOnClickListener(null);

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }


            mRlFenrun.setVisibility(View.VISIBLE);
            mLineFenrun.setVisibility(View.VISIBLE);
            mRlFenrunObj.setVisibility(View.VISIBLE);
            mLineFenrunObj.setVisibility(View.VISIBLE);
            mFenrunObj = planDetailBean.getProfitShareSetter();


            switch (planDetailBean.getProfitShareSetter()){//分润对象
              default:
                break;
              case 1:
                mFenrunWay = planDetailBean.getProfitShareMode();

                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                mRlFenrunWay.setVisibility(View.VISIBLE);
                mLineFenrunWay.setVisibility(View.VISIBLE);
                mTvFenrunWay.setText(planDetailBean.getProfitShareAmount());
                switch (planDetailBean.getProfitShareMode()){

                  default:
                    break;
                  case 1:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan));

                    break;
                  case 2:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_percent));

                    break;
                  case 3:
                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                    if (!TextUtils.isEmpty(mFareUnit)) {
                      mTvFenrunWayUnit.setText("元/" + getUnitString(mFareUnit, mFareUnit));
                    } else {
                      mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan_dun));
                    }
                    break;
                }

                break;
              case 2:
                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                break;

            }



          } else if ("1".equals(planDetailBean.getSettleObj())) {//车队
            mTvSettlement.setText("车队");
            mSettlement = 1;
            // 抢单
            rl_grab_order.setVisibility(View.GONE);
            switch_grab_order.setChecked(false);


            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);

            mRlFenrun.setVisibility(View.GONE);
            mLineFenrun.setVisibility(View.GONE);

            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setOnClickListener(null);

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }




          } else {//司机
            mTvSettlement.setText("司机");
            mSettlement = 2;
            // 抢单
            rl_grab_order.setVisibility(View.VISIBLE);

            // The grab-order switch shows the saved state but cannot be changed.
            if(planDetailBean.isSupply()){
              switch_grab_order.setChecked(true);
              switch_grab_order.setClickable(false);
              switch_grab_order.setAlpha(0.3f);
            }
            else {
              switch_grab_order.setChecked(false);
              switch_grab_order.setClickable(false);
              switch_grab_order.setAlpha(0.3f);
            }


            rl_goods_driver_visible.setVisibility(View.VISIBLE);

            mSwitch.setChecked(true);
            mSwitch.setClickable(true);
            mRlGoodsSettlement.setClickable(false);
            mRlGoodsSettlement.setAlpha(0.3f);
            mRlPushDriver.setVisibility(View.VISIBLE);
            // Push rows show their counts but no longer open the pickers.
            mRlPushDriver.setOnClickListener(null);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setOnClickListener(null);

            mRlFenrun.setVisibility(View.GONE);
            mLineFenrun.setVisibility(View.GONE);




            if(planDetailBean.getDriverList()!=null&&planDetailBean.getDriverList().size()>0){

              mTvPushDriveNum.setText(""+ planDetailBean.getDriverList().size());
            }

            if(planDetailBean.getBrokerList()!=null&&planDetailBean.getBrokerList().size()>0){

              mTvPushNum.setText(""+ planDetailBean.getBrokerList().size());
            }

          }

        }




        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0) {
          mBrokerList = new ArrayList<>();
          mBrokerIdList = new ArrayList<>();
          for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {

            Shipper broker = planDetailBean.getBrokerList().get(i);
            BrokerBean pushBroker = new BrokerBean();
            pushBroker.brokerId = broker.getId();
            pushBroker.brokerName = broker.getName();
            pushBroker.checked = true;
            pushBroker.isSelect = true;
            pushBroker.brokerTel = broker.getTelephone();

            pushBroker.type = 1;

            mBrokerList.add(pushBroker);
            mBrokerIdList.add(broker.getId());
          }
        }

        if (planDetailBean.getDriverList() != null && planDetailBean.getDriverList().size() > 0) {

          mDriverList = new ArrayList<>();
          for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
            Shipper driver = planDetailBean.getDriverList().get(i);

            DriverBean selectDriver = new DriverBean();
            selectDriver.setDriverId(driver.getId());
            selectDriver.setDriverName(driver.getName());
            selectDriver.setChecked(true);
            selectDriver.setDriverTel(driver.getTelephone());

            selectDriver.setLawEnable(driver.isLawEnable());
            selectDriver.setLawStatus(driver.isLawStatus());
            selectDriver.setLawTransLimit(driver.isLawTransLimit());

            selectDriver.setType(1);
            mDriverList.add(selectDriver);
          }
        }



      } else if (planDetailBean.getType() == 3) {
        // Dispatch edit: refused for type-1 companies, the last type-2 contract wins, and only the
        // dispatch option remains, disabled.
        if(userCompanyBean.type==1){

          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }

        for (CompanyBean bean : listContract) {
          if (bean.getType() == 2) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();
            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }



        sendType = 1;
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_save_waybill_money.setVisibility(View.GONE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);


        rl_balance_account_period.setVisibility(View.VISIBLE);
        // The other business options are hidden and the dispatch option is disabled below.
        ll_dy_together.setVisibility(View.GONE);
        ll_long_plan.setVisibility(View.GONE);


        tv_dy_find_car.setClickable(false);
        tv_dy_find_car.setEnabled(false);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        String priceString;

        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit;

        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }


      }

    } else {//无发票

      if (planDetailBean.getType() == 10) {

        cl_protocol.setVisibility(View.VISIBLE);


        // Together edit: contract choice as in setNormalData, then only the together option
        // remains, disabled, with pay method restored from the bean.
        if(userCompanyBean.type!=1){
          for (CompanyBean bean : listContract) {
            if (bean.getType() == 6) {
              mContractEntity = bean;
              break;
            } else if (bean.getType() == 2) {
              mContractEntity = bean;
              break;
            } else if (bean.getType() == 1) {
              mContractEntity = bean;
              break;
            }
          }
          if (mContractEntity == null) {

            ToastUtil.shortToast(mContext,  "您没有签署合同，请先联系平台客服。联系电话：400-555-0100");
            return;
          }

          if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
            mInsOrderPrice = mContractEntity.getInsOrderPrice();
          }
          bindContract();
          basePresenter.requestCompany(mContext, mContractEntity, true);
        }else {

          for (CompanyBean bean : listContract) {
            if (bean.getType() == 6) {
              mContractEntity = bean;

              mInsCompanyName = bean.getInsCompanyName();
              if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                mInsOrderPrice = mContractEntity.getInsOrderPrice();
              }
              bindContract();
              basePresenter.requestCompany(mContext, mContractEntity, true);
            }
          }
          if (mContractEntity == null) {

            ToastUtil.shortToast(mContext,  "您没有签署合同，请先联系平台客服。联系电话：400-555-0100");
            return;
          }
        }


        sendType = 3;
        rl_invoice_title.setVisibility(View.GONE);
        tv_invoice.setText("");
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // The other two business options are hidden.
        ll_dy_car.setVisibility(View.GONE);
        ll_long_plan.setVisibility(View.GONE);

        tv_dy_together.setClickable(false);
        tv_dy_together.setEnabled(false);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);



        String priceString;
        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();
        String fareUnit;

        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          fareUnit = "元/" + getUnitString("", mFareUnit);
          fareUnit = fareUnit + priceString;
          mTvFareUnit.setText(fareUnit);
        }




        // Pay method restored: 1 online, anything else offline.
        if(planDetailBean.getSettleMode()==1){

          rb_pay_online.setChecked(true);

        }else {
          rb_pay_offline.setChecked(true);
        }



      }else  if (planDetailBean.getType() == 3) {

        if(userCompanyBean.type==1){
          ToastUtil.shortToast(mContext,  "请认证企业后发货");
          return;
        }


        for (CompanyBean bean : listContract) {
          if (bean.getType() == 2) {
            mContractEntity = bean;
            mInsCompanyName = bean.getInsCompanyName();
            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
              mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
          }
        }

        if (mContractEntity == null){
          ToastUtil.shortToast(mContext,  "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-555-0100");
          return;
        }

        sendType = 1;
        rl_invoice_title.setVisibility(View.GONE);
        tv_invoice.setText("");
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);
        rl_save_waybill_money.setVisibility(View.GONE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.GONE);
        rl_balance_account_period.setVisibility(View.VISIBLE);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        String priceString;

        if(planDetailBean.getPriceType()>0){
          mPriceType = planDetailBean.getPriceType();

        }else {
          planDetailBean.setPriceType(mPriceType);
        }
        if (mPriceType == 1) {
          mFarePrice = planDetailBean.getPrice();
          priceString = "(裸车价)";
        } else {
          mFarePrice = planDetailBean.getPriceTax();
          priceString = "(含税价)";
        }
        //单位
        mFareUnit = planDetailBean.getUnit();


        if (!TextUtils.isEmpty(mFarePrice)) {
          mTvFare.setText(StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString()));
          mTvFareUnit.setText("元/" + getUnitString("", mFareUnit) + priceString);
        }

        // Dispatch without invoice keeps payment online and locked.
        rb_pay_online.setChecked(true);
        rb_pay_online.setEnabled(false);
        rb_pay_online.setClickable(false);
        rb_pay_offline.setEnabled(false);
        rb_pay_offline.setClickable(false);
        rg_pay_method.setEnabled(false);

      }
    }



    // Insurance restore as in setNormalData: the price must exceed 0 after rounding half-up to two
    // places.
    mInsureOpportunity = planDetailBean.getInsFeePayer()+"";

    if (planDetailBean.getContractInfo() != null) {
      mSwPrice.setChecked(planDetailBean.isBuyIns());
      //保险金额
      BigDecimal amount = new BigDecimal(planDetailBean.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
      // Per-order type 2 replaces the weight unit; payer "3" picks the shipper label, any other
      // value the carrier label.
      if (amount.doubleValue() > 0) {
        String priceUnit = "元/" + getUnitString("", planDetailBean.getGoodsWeightUnit());
        if (planDetailBean.getInsType() == 2) {
          priceUnit = "元/单";
        }
        if ("3".equals(mInsureOpportunity)) {
          mPriceUnit = priceUnit + " (货主)";
        } else {
          mPriceUnit = priceUnit + " (车队/承运人)";
        }
        mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);
      }
    }
  }

    /**
     * Sends a dispatch plan with presenter.createPlan, in edit mode too. It needs mCompanyEntity
     * from draweeList and mContractEntity from the business choice. An invoiced plan needs a
     * chosen title, payment is fixed online and a driver receipt is required.
     */
    private void createDYPlan() {
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        if (isInvoiceRequired) {
            if (TextUtils.isEmpty(tv_invoice.getText().toString())) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());

        } else {
            if (mDrawerBean != null) {
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
            }
        }

        planDetailBean.setSettleMode(1);
        planDetailBean.setContractId(mContractEntity.getId());

        planDetailBean.setPriceType(mPriceType);
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }

        planDetailBean.setUnit(mFareUnit);

        planDetailBean.setGoodsCategoryId(mKindId);
        planDetailBean.setGoodsCategoryName(mKindName);
        planDetailBean.setGoodsCategoryType(mKindType);
        //代跑业务 回执单是必传
        planDetailBean.setDriverReceipt(true);
        planDetailBean.setFreightPeriod(freightPeriod);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        // The insurance price is recovered from its label: "1,500.00 " plus mPriceUnit loses the
        // unit, is trimmed, and drops separators to "1500.00".
        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }

            planDetailBean.setInsPrice(txtValue);// 保险金额
            // Payer "3" is sent as 3; otherwise mSettlement goes out as the payer.
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        // mInsType 0 leaves the bean's insurance type as it was.
        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType);  //签收方式 1 两次确认 2 默认货量 3 单次确认
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        basePresenter.createPlan(mContext, planDetailBean);
    }

    /**
     * 长期发货
     */
    private void createLongPlan() {
        // Long-term plan: invoice title required when invoicing, pay mode stored only then, pushes
        // by settlement, type 1, insurance, then modifyPlan or createNewPlan by mode.
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        if (isInvoiceRequired) {
            if (TextUtils.isEmpty(tv_invoice.getText().toString())) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());

            planDetailBean.setSettleMode(settleMode);
        }

        planDetailBean.setContractId(mContractEntity.getId());

        planDetailBean.setPriceType(mPriceType);
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }

        planDetailBean.setUnit(mFareUnit);

        planDetailBean.setGoodsCategoryId(mKindId);
        planDetailBean.setGoodsCategoryName(mKindName);
        planDetailBean.setGoodsCategoryType(mKindType);

        planDetailBean.setFreightPeriod(freightPeriod);

        // The settlement object is sent as text, so 2 becomes "2".
        planDetailBean.setSettleObj(mSettlement + "");
        if (mSettlement == 1) {//车队（结算对象）
            if (mBrokerList.size() == 0) {
                ToastUtil.shortToast(mContext, "请选择推送车队");
                return;
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        } else if (mSettlement == 2) {
            // Driver settlement repeats the btn_create check; ids are attached only for non-empty
            // selections, and the receipt and grab flags come from the two switches.
            if (mDriverList.size() == 0 && mBrokerList.size() == 0
                    && !mSwitch.isChecked()) {
                ToastUtil.shortToast(mContext, "请选择推送司机或者车队");
                return;
            }
            if (mBrokerList.size() > 0) {
                planDetailBean.setBrokerIds(mBrokerIdList);
            }
            if (mDriverList.size() > 0) {
                planDetailBean.setDriverIds(mDriverIdList);
            }
            planDetailBean.setDriverReceipt(mSwitch.isChecked());
            planDetailBean.setSupply(switch_grab_order.isChecked());
        } else if (mSettlement == 4) {//广播（结算对象）
            // isDriverFirst -1 leaves payDriverFirst as the bean had it.
            if (isDriverFirst == 0) {
                //广播 车队负责
                planDetailBean.setPayDriverFirst(false);
            } else if (1 == isDriverFirst) {
                //广播 司机负责
                planDetailBean.setPayDriverFirst(true);
            }

            String txtValue = mTvFenrunWay.getText().toString();
            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }

            planDetailBean.setProfitShareSetter(mFenrunObj);//计提对象

            // Amount and way are sent only for setter 1; setter 2 sends just the setter and the
            // fleet ids.
            if (mFenrunObj == 1) {//计提对象为车队时，可以设置计算方式
                planDetailBean.setProfitShareAmount(txtValue);
                planDetailBean.setProfitShareMode(mFenrunWay);//计提方式
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        }

        planDetailBean.setType(1);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }
            planDetailBean.setInsPrice(txtValue);// 保险金额
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType); //签收方式 1 两次确认 2 默认货量 3 单次确认
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        if (modifyPlan == 1)
            basePresenter.modifyPlan(mContext, planDetailBean);
        else
            basePresenter.createNewPlan(mContext, planDetailBean);
    }

    /**
     * 合送代跑发货
     */
    private void createTogetherPlan() {
        // Together plan: settlement object fixed at "2", driver receipt required, invoice title
        // optional, pay mode from the radios, type 10, then modifyPlan or createNewPlan by mode.
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setSettleMode(settleMode);
        planDetailBean.setContractId(mContractEntity.getId());
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        if (mDrawerBean != null) {
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());
        }

        planDetailBean.setPriceType(mPriceType);
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }

        planDetailBean.setUnit(mFareUnit);
        planDetailBean.setType(10);

        planDetailBean.setGoodsCategoryId(mKindId);
        planDetailBean.setGoodsCategoryName(mKindName);
        planDetailBean.setGoodsCategoryType(mKindType);

        planDetailBean.setFreightPeriod(freightPeriod);

        planDetailBean.setSettleObj("2");
        planDetailBean.setDriverReceipt(true);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }
            planDetailBean.setInsPrice(txtValue);// 保险金额
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType); //签收方式 1 两次确认 2 默认货量  3 单次确认
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        if (modifyPlan == 1)
            basePresenter.modifyPlan(mContext, planDetailBean);
        else
            basePresenter.createNewPlan(mContext, planDetailBean);
    }

    /**
     * Opens the success screen (dispatch plans add type 3), posts a sticky
     * PlanFragmentRefreshEvent, releases the shared plan and finishes. This activity subscribes to
     * that event too, so the post also reaches its own onEvent.
     */
    @Override
    public void createPlanSuccess(String planId) {
        if (sendType == 1) {
            Intent intent = new Intent(CreateGoodsFirstActivity.this, DispatchSuccessActivity.class);
            intent.putExtra("id", planId);
            intent.putExtra("type", 3);
            startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        } else {
            Intent intent = new Intent(CreateGoodsFirstActivity.this, DispatchSuccessActivity.class);
            intent.putExtra("id", planId);
            startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        }
        GlobalDataManager.getInstance().destroyPlanData();
        finish();
    }

    /**
     * Shows quota and available amount, the latter formatted to two decimals, so "1234.5" reads
     * "1234.50". The below-quota case adds a warning and turns the text red.
     */
    @Override
    public void creditReturn(CreditBean bean) {
        if (!bean.isBelowQuota()) {
            tv_credit_tip.setText("您的授信额度为" + bean.getQuota() + "元，目前可用授信额度为" + String.format("%.2f", Double.valueOf(bean.getAboveQuotaAmount())) + "元。");
            tv_credit_tip.setVisibility(View.VISIBLE);
        } else {
            tv_credit_tip.setText("您的授信额度为" + bean.getQuota() + "元，目前可用授信额度为" + String.format("%.2f", Double.valueOf(bean.getAboveQuotaAmount())) + "元。授信额度低于10%，请及时支付之前运单以释放授信额度，否则会影响司机提货。");
            tv_credit_tip.setTextColor(getResources().getColor(R.color.color_d00008));
            tv_credit_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the latest notice content and marks the view selected.
     */
    @Override
    public void getLatestReturn(OilMessageBean bean) {
        tv_oil_message_tip.setVisibility(View.VISIBLE);
        tv_oil_message_tip.setText(bean.getContent());
        tv_oil_message_tip.setSelected(true);
    }

    /**
     * Type 1 opens the weight popup, type 2 the fare popup; a null or empty list opens nothing.
     */
    @Override
    public void unitList(ArrayList<UnitBean> list, int type) {
        if (list != null && list.size() > 0) {
            switch (type) {
                case 1:
                    showWeightPop(list);
                    break;
                case 2:
                    showFarePop(list);
                    break;
            }
        }
    }

    /**
     * Appends the recent deal count for the current city pair.
     */
    @Override
    public void queryVolumeReturn(TransportationNum num) {
        tv_route_turnover.setText("(近一周成交" + num.getVolume() + "单)");
    }

    /**
     * The row shows as soon as a reply comes. Only entries of type 3 fill the price, the last one
     * winning; with none the previous text remains.
     */
    @Override
    public void queryReferencePriceReturn(ArrayList<TransportationPrice> list) {
        rl_reference_price.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            for (TransportationPrice bean : list) {
                if (bean.getType() == 3) {
                    tv_reference_price.setText(bean.getPrice() + " 元/吨");
                }
            }
        }
    }

    /**
     * Not a repeat: the name, spaces removed, is shown, a route is built from the current
     * addresses, distance (separators removed, 0 when empty) and receivers, and saved through
     * addRoute. A repeat keeps the popup and shows its hint.
     */
    @Override
    public void routeNameSuccess(Boolean isRepeat) {
        if (!isRepeat) {
            mTvRouteName.setText(routeNamePop.getEditRouteName().getText().
                    toString().replaceAll(" ", ""));
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);

            RouteAddBean routeAddBean = new RouteAddBean();
            if (mZhuangSelectedEntity != null) {
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                routeAddBean.setLoadAddr(mZhuangSelectedEntity);
                String distanceStr = mTvRouteDistance.getText().toString().trim();
                double distanceNum = 0;
                if (!TextUtils.isEmpty(distanceStr)) {
                    if (distanceStr.contains(",")) {
                        distanceStr = distanceStr.replace(",", "");
                        distanceNum = new BigDecimal(distanceStr).doubleValue();
                    } else {
                        distanceNum = new BigDecimal(distanceStr).doubleValue();
                    }
                }
                routeAddBean.setMileage(distanceNum + "");
                routeAddBean.setRouteName(
                        routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            }

            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                routeAddBean.setUnloadAddr(mXieSelectedEntity);
            }

            routeAddBean.setSignerList(mReceiverIds);
            basePresenter.addRoute(mContext, routeAddBean);
            routeNamePop.dismiss();
        } else {
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the new id so dataNext attaches it, then sends the plan after a 200 ms delay.
     */
    @Override
    public void addRouteSuccess(Long routeId) {
        showToast("添加成功");
        if (routeId != null) this.routeId = routeId;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dataNext();
            }
        }, 200);
    }

    /**
     * Keeps the error text, after which dataNext skips the route name and id; the plan is not sent
     * from here.
     */
    @Override
    public void addRouteFailed(String mWrongRouteName) {
        showToast(mWrongRouteName);
        this.mWrongRouteName = mWrongRouteName;
    }

    /**
     * Contracts are sorted by type descending so the later scans for type 6, 2 or 1 prefer 6. Edit
     * and repeat finish filling the form here, since both need contracts. An empty list clears the
     * contract and stops.
     */
    @Override
    public void contractList(List<CompanyBean> list) {
        if (list.size() <= 0) {
            ToastUtil.shortToast(mContext, "合同未配置，请联系管理员");
            mContractEntity = null;
            return;
        }
        listContract.clear();
        listContract.addAll(list);
        sortByTypeDescendingInPlace(listContract);
        if (modifyPlan == 1) {
            setModifyData();
        } else if (modifyPlan == 2) {
            setNormalData();
        }
    }

    /**
     * Limits used by showPricePop's range check.
     */
    @Override
    public void maxValueBack(String mInsureMax, String mInsureMin) {
        this.mInsureMax = mInsureMax;
        this.mInsureMin = mInsureMin;
    }

    /**
     * Insurance rows depend on the contract having a rate. When the shipper cannot open insurance
     * and insurance is disabled, it becomes forced optional: type 1, switch on and locked, price
     * row tappable, any per-order price cleared. Otherwise bindInsure decides. Insurance limits
     * are then requested.
     */
    private void bindContract() {
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            if (!mContractEntity.isShipperOpenIns() && mContractEntity.isDisabledIns()) {
                mInsType = 1;
                // Turning the switch on fires onCheckedChanged, which shows the price rows and
                // clears price and confirmation; the lock below keeps it on.
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                if (!TextUtils.isEmpty(mPriceUnit)
                        && mPriceUnit.equals("元/单 (车队/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                }
            } else {
                bindInsure();
            }
            basePresenter.getInsureMax(this);
        } else {
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }
    /**
     * Stores inner-shipper flag and auto-sign type. With permission, a plan settled by profit
     * share "4" restores the driver-first state from isPayDriverFirst; every other case with
     * permission starts unchecked (0). Without permission the option is hidden (-1).
     */
    @Override
    public void getQuotaInfo(ShipperDetailBean info) {
        isInnerShipper = info.isInnerShipper();
        autoSignDataType = info.getAutoSignDataType();
        canSetDriverFirst = info.getShipperPropertyDTO().getPayDriverFirst();
        if (planDetailBean!=null) {
            if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {
                if ("4".equals(planDetailBean.getSettleObj())) {
                    if (canSetDriverFirst) {//有权限视情况显示，没权限隐藏
                        isDriverShow = true;
                        if (planDetailBean.isPayDriverFirst()) {//先运费后回单
                            isDriverFirst = 1;
                        } else {
                            isDriverFirst = 0;
                        }
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }
                } else {
                    if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                        isDriverShow = true;
                        isDriverFirst = 0;
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }
                }
            } else {
                if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                    isDriverShow = true;
                    isDriverFirst =0;
                } else {
                    isDriverShow = false;
                    isDriverFirst = -1;
                }
            }
        }else {
            if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                isDriverShow = true;
                isDriverFirst = 0;
            } else {
                isDriverShow = false;
                isDriverFirst = -1;
            }
        }
    }

    /**
     * The first entry is the billing company; key "17" sets dayiyun.
     */
    @Override
    public void draweeList(List<DrawerBean> list) {
        mCompanyEntity = list.get(0);
        String key=list.get(0).getKey();
        if(key.equals("17")){
            dayiyun=true;
        }else {
            dayiyun=false;
        }
    }
    /**
     * Without invoicing, or before the title popup exists, the first title is auto-selected. Once
     * the popup exists the list goes into it with an empty view, and tapping a title selects it.
     */
    @Override
    public void invoicesList(List<DrawerBean> list) {
        if(!isInvoiceRequired){
            if (list != null && list.size() > 0) { // 显示第一条发票类型
                mDrawerBean = list.get(0);
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                tv_invoice.setText(mDrawerBean.getValue());
            }
        }else {
            if (mDrawPop == null) {
                if (list != null && list.size() > 0) { // 显示第一条发票类型
                    mDrawerBean = list.get(0);
                    planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                    tv_invoice.setText(mDrawerBean.getValue());
                }
                return;
            }
            if (list != null && list.size() > 0)
                mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
            else
                mDrawPop.setTvHint("");

            DrawerAdapter adapter = new DrawerAdapter(mContext, list, 1); // 发票类型
            RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                    getResources().getString(R.string.seller_no_drawer),
                    getResources().getString(R.string.seller_no_drawer_hint));
            RvEmptyView emptyView = new RvEmptyView(CreateGoodsFirstActivity.this, emptyData);
            mDrawPop.setListDataAdapter(adapter, emptyView);

            mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
                @Override
                public void onItemClick(DrawerBean mDrawerBean, int position) {
                    mDrawPop.dismiss();
                    CreateGoodsFirstActivity.this.mDrawerBean = mDrawerBean;
                    planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                    tv_invoice.setText(mDrawerBean.getValue());
                }
            });

        }


    }
    /**
     * An empty ratio is ignored; isClick true opens the popup with the ratio as its limit text.
     */
    @Override
    public void maxRatio(String ratio,boolean isClick) {
        if (!TextUtils.isEmpty(ratio)) {
            maxRatio = ratio;
            if(isClick) {
                showFenrunPop(ratio);
            }
        }
    }

    /**
     * Resets the insurance confirmation. With a rate, a contract that does not disable insurance
     * and category type 1 give per-order insurance at the contract's order price with the switch
     * locked on. Otherwise insurance is optional and any leftover per-order price is cleared with
     * the switch off. No rate hides the section.
     */
    private void bindInsure() {
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            if (!mContractEntity.isDisabledIns() && mKindType == 1) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsType = 2;
                // The switch turns on before the price text is set, because turning it on makes
                // onCheckedChanged clear mTvPrice.
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (车队/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice())
                        && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1.0f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                mInsType = 1;
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (车队/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                    mRlPrice.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                    mRlInsureNote.setVisibility(View.GONE);
                    mLineInsNote.setVisibility(View.GONE);
                    mSwPrice.setChecked(false);
                }
            }
        } else {
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }

    /**
     * Type-1 route events fill the form from a saved route: locked addresses, coordinates,
     * signers, mileage and city pair, then a deal-count query. A null route clears the route name,
     * selected addresses, coordinates and receivers, and the distance falls back to mDistance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RouteEvent event) {
        if (event.getType() == 1) {
            RouteBean bean = event.getRouteBean();
            if (bean != null) {
                mTvRouteName.setText(bean.getRouteName());
                if (bean.getId() != null) {
                    routeId = Long.parseLong(bean.getId());
                }
                mAddressZhuangBeans.clear();
                mAddressZhuangBeans.add(bean.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = bean.getLoadAddr();
                mZhuangSelectedEntity.setAddrDetail(bean.getLoadAddr().getDetail());

                mStartLocation = new LatLonPoint(bean.getLoadAddr().getLat(), bean.getLoadAddr().getLon());

                mAddressXieBeans.clear();
                mAddressXieBeans.add(bean.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = bean.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(bean.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(bean.getUnloadAddr().getLat(), bean.getUnloadAddr().getLon());

                if (bean.getSignerList() != null) {
                    ArrayList<RouteSignerBean> mReceivers = bean.getSignerList();
                    if (mReceivers != null) {
                        mTvRouteReceiver.setText(mReceivers.size() + "");
                        mReceiverIds.clear();
                        signerBeans.clear();
                        for (int i = 0; i < mReceivers.size(); i++) {
                            mReceiverIds.add(mReceivers.get(i));
                            signerBeans.add(mReceivers.get(i));
                        }
                    }
                }

                if (!TextUtils.isEmpty(bean.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(bean.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if(mDistance != null && mDistance>0f){
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText(mDistance + "");
                    }else{
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
                tv_route_city.setText(bean.getLoadAddr().getCityName() + " - " + bean.getUnloadAddr().getCityName());

                HashMap<String, Object> map = new HashMap<>();
                map.put("loadCity", bean.getLoadAddr().getCity());
                map.put("loadCounty", bean.getLoadAddr().getCounty());
                map.put("loadProvince", bean.getLoadAddr().getProvince());
                map.put("unloadCity", bean.getUnloadAddr().getCity());
                map.put("unloadCounty", bean.getUnloadAddr().getCounty());
                map.put("unloadProvince", bean.getUnloadAddr().getProvince());
                basePresenter.queryVolume(this, map);

            } else {
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mStartLocation = null;
                mXieSelectedEntity = null;
                mEndLocation = null;
                mTvRouteReceiver.setText("");
                // mReceiverIds becomes null here, which btn_create treats as no receiver.
                mReceiverIds = null;
                mRlRouteDistance.setClickable(true);
                if(mDistance != null && mDistance>0f){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance + "");
                }else{
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText("");
                }

            }
        }
    }

    /**
     * Dispatches on the result code; the address case then reads the request code to tell load
     * from unload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 10003:
                if (requestCode == SELECT_ZHUANG_ADDRESS_REQUEST_CODE) {
                    if (data != null) {
                        mAddressZhuangBeans.clear();
                        Bundle bundle = data.getBundleExtra("selected_address");
                        // The picked address comes as a parcelable inside a bundle, both under
                        // "selected_address".
                        mZhuangSelectedEntity = bundle.getParcelable("selected_address");
                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(1);
                        // detail is copied from addrDetail, the reverse direction of the restore
                        // paths.
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int count) {
                                Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                                intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                            }
                        });
                        mTvZhuangAdd.setVisibility(View.GONE);
                        mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());
                        // Recomputes the route once the load address changes; getRouteLine does
                        // nothing until an unload address also exists.
                        getRouteLine(false);
                    }
                } else if (requestCode == SELECT_XIE_ADDRESS_REQUEST_CODE) {
                    if (data != null) {
                        mAddressXieBeans.clear();
                        Bundle bundle = data.getBundleExtra("selected_address");
                        mXieSelectedEntity = bundle.getParcelable("selected_address");
                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(1);
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int count) {
                                Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                                intent.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent, SELECT_XIE_ADDRESS_REQUEST_CODE);
                            }
                        });
                        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());
                    }
                    // These two steps sit outside the null check, so they run even when the picker
                    // returned no data.
                    mTvXieAdd.setVisibility(View.GONE);

                    getRouteLine(false);
                }
                break;
            // Drivers chosen: the count label shows a positive count or nothing, the ids and list
            // are replaced, and the fleet selection is cleared since one push kind replaces the
            // other.
            case 10004:
            case 11000:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int count = bundle.getInt("count", -1);
                    mDriverIdList = bundle.getStringArrayList("list");
                    if (count > 0) {
                        mTvPushDriveNum.setText(String.valueOf(count));
                    } else {
                        mTvPushDriveNum.setText("");
                    }
                    mDriverList = data.getParcelableArrayListExtra("driverList");


                    // Keeps drivers whose id appears in the id list: drivers A, B, C with ids A, C
                    // keep A and C, and an id listed twice adds its driver twice.
                    int driverListSize = mDriverList.size();
                    int driverIdSize = mDriverIdList.size();
                    // keep only the drivers whose id is still in the selected id list
                    ArrayList<DriverBean> bean = new ArrayList<>();
                    for (int i = 0; i < driverListSize; i++) {
                        for (int j = 0; j < driverIdSize; j++) {
                            String lastDriverId = mDriverIdList.get(j);
                            if (mDriverList.get(i).getDriverId().equals(lastDriverId)) {
                                bean.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(bean);
                    if (mBrokerList != null) {
                        mBrokerList.clear();
                    }
                    if (mBrokerIdList != null) {
                        mBrokerIdList.clear();
                    }
                    mTvPushNum.setText("");
                }
                break;
            // Fleets chosen: the count is shown as delivered, "-1" when absent, and the driver
            // selection is cleared.
            case 10006://推送信息
                if (data != null) {
                    int count = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");

                    mTvPushNum.setText(count + "");
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                    if (mDriverList != null) {
                        mDriverList.clear();
                    }
                    if (mDriverIdList != null) {
                        mDriverIdList.clear();
                    }

                    mTvPushDriveNum.setText("");
                }
                break;

            // Dates arrive as yyyy/MM/dd text; a window needs both ends before anything changes.
            case 10010://有效期
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("time");
                    String start = bundle.getString("start_time");
                    String end = bundle.getString("end_time");
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        // The start gets 00:00:00 and the end 23:59:59, so both picked days count
                        // in full before DateValidator checks the span.
                        mStartTime = DateUtil.getStringToDate(start + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(end + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                        boolean timestamp = DateValidator.isTimestampIntervalValid(mStartTime, mEndTime, isInnerShipper);
                        if (!timestamp) {
                            mStartTime = 0;
                            mEndTime = 0;
                            mTvValidatyTime.setText("");
                            ToastUtil.shortToast(this, "货源有效期最长为" + (isInnerShipper ? 90 : 30) + "天");
                            return;
                        }

                        mTvValidatyTime.setText(start + " — " + end);

                    }
                }
                break;
            // Receivers and signers are replaced from the picker; the count label follows the
            // receivers.
            case 10012:
                if (data != null) {
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans = data.getParcelableArrayListExtra("signers");
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            // Purchase order and third-party id from PurchaseRequestActivity.
            case 10019:
                if (data != null) {
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mTvProcurement.setText(mOrderId);
                }
                break;

        }
    }

    /**
     * The entered distance must parse to more than 0 and less than 10000; unparsable text counts
     * as 0 and is refused. A valid entry updates the label and mDistance. A known distance is
     * pre-filled after the popup shows.
     */
    private void showDistancePop() {
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(
                CreateGoodsFirstActivity.this,
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDistancePop.isShowing()) {
                            mDistancePop.dismiss();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDistancePop.isShowing()) {
                            if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                                float distance = 0;
                                try {
                                    distance = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (distance <= 0) {
                                    ToastUtil.shortToast(CreateGoodsFirstActivity.this, "运输距离不能为0公里");
                                } else if (distance >= 10000) {
                                    ToastUtil.shortToast(CreateGoodsFirstActivity.this, "运输距离应小于10000公里");
                                } else {
                                    mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                                    mDistance = distance;
                                    mDistancePop.dismiss();
                                }
                            } else {
                                ToastUtil.shortToast(CreateGoodsFirstActivity.this, getResources().getString(R.string.seller_route_distance_hint));
                            }
                        }
                    }
                });
        mDistancePop.showBottom();
        // Pre-fills only after showBottom, once the popup's edit text exists on screen.
        if (null != mDistance && mDistance >= 0) {
            mDistancePop.getEditText().setText(mDistance + "");
        }
    }

    /**
     * Needs both coordinates. Sets the city pair, starts the distance calculation answered in
     * onDistanceSearched and a route search with route type 5 and search mode 3 answered in
     * onTruckNext, and asks for the deal count.
     */
    private void getRouteLine(boolean show) {
        if (mStartLocation == null || mEndLocation == null) {
            return;
        }
        tv_route_city.setText(mZhuangSelectedEntity.getCityName() + " - " + mXieSelectedEntity.getCityName());
        mMapView.calculateRouteDistance(mStartLocation, mEndLocation).setDistanceSearchListener(this);
        mMapView.setRouteSearchListener(this).setRouteType(5)
                .setSearchMode(3).searchRouteResult(mStartLocation, mEndLocation, null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("loadCity", mZhuangSelectedEntity.getCity());
        params.put("loadCounty", mZhuangSelectedEntity.getCounty());
        params.put("loadProvince", mZhuangSelectedEntity.getProvince());
        params.put("unloadCity", mXieSelectedEntity.getCity());
        params.put("unloadCounty", mXieSelectedEntity.getCounty());
        params.put("unloadProvince", mXieSelectedEntity.getProvince());
        basePresenter.queryVolume(CreateGoodsFirstActivity.this, params);
    }

    /**
     * A new popup each time. Saving stores fare, price type and unit in fields and bean, redraws
     * the label, and clears insurance price, confirmation and category, so the category must be
     * chosen again, which reruns bindContract.
     */
    private void showFarePop(ArrayList<UnitBean> fareUnit) {
        mFarePop = new FarePopupWindow(this);
        mFarePop.setData(fareUnit);
        mFarePop.setOnSaveClickListener(new OnFareSaveClickListener() {
            @Override
            public void onFareSaveClick(String farePrice, String know, String UnitStr, int type) {
                mFarePop.dismiss();
                if (!TextUtils.isEmpty(farePrice)) {
                    mFarePrice = farePrice;
                    mPriceType = type;
                    mFareUnit = UnitStr;
                    String str = "(含税价)";
                    if (mPriceType == 1) {//1为裸车价，否则为含税价
                        str = "(裸车价)";
                    }
                    planDetailBean.setUnit(mFareUnit);
                    planDetailBean.setPriceType(mPriceType);
                    if (mPriceType == 1) {
                        planDetailBean.setPrice(mFarePrice);
                    } else {
                        planDetailBean.setPriceTax(mFarePrice);
                    }
                    if (!TextUtils.isEmpty(mFarePrice)) {
                        BigDecimal bigDecimal = new BigDecimal(mFarePrice);
                        String s = bigDecimal.toString();
                        String price = StringUtil.getFormat("#,##0.00", s);
                        mTvFare.setText(price);
                        String strUnit = "元/" + getUnitString("", mFareUnit);
                        strUnit += str;
                        mTvFareUnit.setText(strUnit);
                    }
                    //输入费用金额后清除保险信息
                    mTvPrice.setText("");
                    // Price and category depend on the fare, so both must be set again after a
                    // fare change.
                    mInsureClicked = false;
                    mTvKind.setText("");
                    mKindType = -1;
                    mKindName = "";
                    mKindId = "";
                } else {
                    ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_goods_price_choose_hint_text));
                }
            }
        });
        // An existing fare is pre-filled; edit mode passes false as the third argument, other
        // modes true.
        if (modifyPlan == 1) {
            if (!TextUtils.isEmpty(mFarePrice)) {
                mFarePop.isModifyPlan(mFarePrice, mPriceType, false);
            }
        } else {
            if (!TextUtils.isEmpty(mFarePrice)) {
                mFarePop.isModifyPlan(mFarePrice, mPriceType, true);
            }
        }
        // Preselects the unit by dictionary name, falling back to the code.
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        mFarePop.showBottom();
    }

    /**
     * The activity serves as both listeners, so the popup's buttons arrive in onClick.
     */
    private void showNewApplyWindow() {
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(this, this, this);
        buyPopupWindow.showBottom();
    }

    /**
     * Reused popup, pre-filled with the current name on every opening.
     */
    private void showNamePop() {
        if (mNamePop == null) {
            mNamePop = new GoodsNamePopupWindow(this);
        }
        //显示编辑的商品名称
        mNamePop.setEtGoodsNameValue(mTvGoodsName.getText().toString());
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String goodsName) {
                mTvGoodsName.setText(goodsName);
                mNamePop.dismiss();
            }
        });
        mNamePop.showBottom();
    }


    /**
     * Only the first two units are offered and at least two are needed. Type 1 formats without
     * decimals ("1200" → "1,200"), others with two; unit "1" derives the car count, other units
     * show the raw weight as the count.
     */
    private void showWeightPop(ArrayList<UnitBean> fareUnit) {
        if (fareUnit.size() > 1) {
            ArrayList<UnitBean> units = new ArrayList<>();
            units.add(fareUnit.get(0));
            units.add(fareUnit.get(1));
            mWeightPopupWindow = new WeightPopupWindow(this, false);
            mWeightPopupWindow.setData(units);
            mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
                @Override
                public void onSaveClick(String weight, String unitStr, String unit, int type) {
                    mWeightPopupWindow.dismiss();
                    mWeightPopupWindow = null;
                    String formatStr = "#,###,##0.00";
                    // Type 1 means whole numbers only.
                    if (1 == type) {
                        formatStr = "#,###,##0";
                    }
                    if (!TextUtils.isEmpty(weight)) {
                        mTvGoodsWeight.setText(StringUtil.getFormat(formatStr, weight));
                    }

                    mTvGoodsWeightUnit.setText(unitStr);
                    mGoodsWeightUnit = unit;

                    // The popup reference was nulled above, so a later opening builds a fresh one.
                    if (mGoodsWeightUnit.equals("1")) {
                        calculateCarNum(weight);
                    } else {
                        tv_car_num.setText(weight);
                    }
                }
            });
            mWeightPopupWindow.showBottom();
        }
    }

    /**
     * Weight divided by 33, rounded half-up to a whole number and shown as at least 1: "100" gives
     * 3, "50" gives 2 (1.515 rounds up), "10" gives 0 and shows 1.
     */
    private void calculateCarNum(String weight) {
        long carNum = BigDecimal.valueOf(Double.valueOf(weight)).divide(BigDecimal.valueOf(33.0), 0, RoundingMode.HALF_UP).longValue();
        if (carNum < 1) {
            tv_car_num.setText("1");
        } else {
            tv_car_num.setText("" + carNum);
        }
    }

    /**
     * A new popup each call; the flag picks the title and is passed to requestCompany, whose reply
     * reaches invoicesList while the popup is set.
     */
    private void showDrawPop(boolean driver) {
        mDrawPop = new ListDataPopupWindow(this);
        if (driver) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));

        } else {
            mDrawPop.setTvTitle("发票抬头");
        }
        mDrawPop.showBottom();

        // Titles are requested for the current contract; invoicesList fills the popup once the
        // reply arrives.
        basePresenter.requestCompany(mContext, mContractEntity, driver);
    }

    /**
     * Selecting stores name, type and id and reruns bindContract, because the insurance mode
     * depends on mKindType.
     */
    private void showKindPop(ArrayList<KindBean2> listData) {
        mKindPop = new KindPopupWindow2<KindBean2>(this);
        mKindPop.setListData(listData);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 bean, int position) {
                mKindName = bean.getName();
                mKindType = bean.getType();
                mKindId = bean.getId();
                mTvKind.setText(bean.getName());
                // Rebinding here moves insurance to per-order or back to optional as the category
                // type changes.
                bindContract();
                mKindPop.dismiss();
            }

        });
        mKindPop.showBottom();
    }


    /**
     * Reused popup. 1 fleet: fleet push only, no grab order or driver switch. 2 driver: optional
     * pushes, grab order, driver switch on. 4 profit share: fenrun rows, fleet push, driver-first
     * per permission, object 1. Edit mode with fleet settlement calls modifySettler(false).
     */
    private void showSettlementPop(String mSettlerName) {
        if (mSettlementPop == null) {
            mSettlementPop = new SettlementPopupWindow(this);
        }
        mSettlementPop.setFinancePaument(null);
        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object mSettler) {
                mSettlement = (int) mSettler;
                planDetailBean.setSettleObj(String.valueOf(mSettlement));
                switch (mSettlement) {
                    case 1:
                        mTvSettlement.setText("车队");
                        tv_goods_push_driver_title.setText("推送司机");
                        tv_goods_push_union_title.setText("推送车队");
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);

                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);

                        isDriverShow = false;
                        isDriverFirst = -1;
                        break;
                    case 2:
                        mTvSettlement.setText("司机");
                        tv_goods_push_driver_title.setText("推送司机  (可选)");
                        tv_goods_push_union_title.setText("推送车队  (可选)");
                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        mSwitch.setChecked(true);

                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);

                        rl_grab_order.setVisibility(View.VISIBLE);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        isDriverShow = false;
                        isDriverFirst = -1;
                        break;
                    case 4:
                        mTvSettlement.setText("承运人（自动分润）");
                        tv_goods_push_driver_title.setText("推送司机");
                        tv_goods_push_union_title.setText("推送车队");
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);

                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.VISIBLE);
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (canSetDriverFirst) {
                            isDriverShow = true;
                            isDriverFirst = 0;
                        } else {
                            isDriverShow = false;
                            isDriverFirst = -1;
                        }
                        mFenrunObj = 1;
                        break;
                }
            }
        }).setSettlers(mSettlerName);
        // Fleet settlement in edit mode is passed to modifySettler as false before the current
        // settler is preset.
        if (modifyPlan == 1) {
            if (mSettlement == 1) {
                mSettlementPop.modifySettler(false);
            }
        }
        mSettlementPop.setSettler(mSettlement);
        mSettlementPop.setDaYiYun(dayiyun);
        mSettlementPop.showBottom();
    }

    /**
     * Reused popup; with type 2, save rejects values below 1, such as "0", and stores the rest as
     * the freight period.
     */
    private void showInfoFillPop(String title, String info, String text, int type, int maxLength) {
        if (infoFillInPopupWindow == null) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(mContext);
        }
        infoFillInPopupWindow.setInfo(info).setEditText(text).setEditTextMax(maxLength).setTitle(title)
                .setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
                    @Override
                    public void onSaveClick(String subCount) {
                        if (type == 2) {
                            // Integer parsing means "3" is accepted and "0" refused.
                            if (Integer.valueOf(subCount) < 1) {
                                ToastUtil.shortToast(mContext, "运费账期需要大于0天");
                                return;
                            }
                            //运费账期
                            freightPeriod = subCount;
                            tvBalanceAccountPeriod.setText(subCount + " 天");
                        }
                        infoFillInPopupWindow.dismiss();
                    }
                })
                .showBottom();
    }

    /**
     * Driver-first state is passed on each opening. Saving updates object, way and driver-first;
     * object 2 hides the way row, otherwise the amount shows with its unit and a title for amount,
     * ratio or difference.
     */
    private void showFenrunPop(String remarkTip) {
        if(mFenrunPop==null){
            mFenrunPop = new FenrunSetPopupWindow(this);
            mFenrunPop.setMax(remarkTip, mFarePrice);
        }
        // The popup shows the driver-first option per isDriverShow, pre-set from isDriverFirst.
        mFenrunPop.setDriverFirstView(isDriverFirst, isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int whichObj, int whichWay, String fenrunTipInput, String unit, int isDriverFirst) {
                CreateGoodsFirstActivity.this.mFenrunObj = whichObj;
                CreateGoodsFirstActivity.this.mFenrunWay = whichWay;
                CreateGoodsFirstActivity.this.isDriverFirst = isDriverFirst;
                if (whichObj == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);
                    mTvFenrunWay.setText("");

                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);

                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);
                    mTvFenrunWay.setText(StringUtil.endStringFormat(fenrunTipInput));
                    mTvFenrunWayUnit.setText(unit);
                    switch (whichWay) {
                        case 1:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                            break;
                        case 2:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                            break;
                        case 3:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Unit label per fare unit, falling back to code "1" or its dictionary name.
        if (TextUtils.isEmpty(mFareUnit)) {
            mFenrunPop.setUnit("元/" + getUnitString("1", "1"));
        } else {
            mFenrunPop.setUnit("元/" + getUnitString("1", mFareUnit));
        }
        // Edit mode pre-fills from the saved plan; other modes from the current row values with 99
        // as the extra argument.
        if (planDetailBean != null && modifyPlan == 1) {
            mFenrunPop.setEtText(planDetailBean.getProfitShareAmount(), planDetailBean.getProfitShareSetter(), planDetailBean.getProfitShareMode());
        } else {
            mFenrunPop.setEtText(mTvFenrunWay.getText().toString().trim(), mFenrunObj, mFenrunWay, 99);
        }
        mFenrunPop.showBottom();
    }
    /**
     * The unit reads per car for fare unit "3", otherwise the per-ton string resource. The
     * pre-fill strips mPriceUnit from the label. Save checks the whole-number price against min
     * and max and labels the payer: "1" carrier, "3" shipper, others none.
     */
    private void showPricePop() {
        String unitMsg;
        if (mFareUnit.equals("3")) {
            unitMsg = "元/车";
        } else {
            unitMsg = getResources().getString(R.string.seller_yuan_dun);
        }
        mPricePop = new PlanInsurePopupWindow(this);
        String tip = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(tip)) {
            // The label holds the formatted price plus mPriceUnit, so removing the unit leaves the
            // number.
            String tempPrice = tip.replace(mPriceUnit, "");
            mPricePop.setPrice(tempPrice.trim(), unitMsg, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);
        String finalUnitMsg = unitMsg;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String obj) {
                int max = Integer.valueOf(mInsureMax);
                int min = Integer.valueOf(mInsureMin);
                mInsureOpportunity = obj;
                if (!TextUtils.isEmpty(price)) {
                    // The price is truncated before the range check: "119.99" becomes 119 and is
                    // refused against the default minimum 120, while "150.75" passes and shows as
                    // "150.75".
                    int price1 = new BigDecimal(price).intValue();
                    if (price1 < min) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + min + "，" + max + "】区间内");
                    } else {
                        if (price1 > max) {
                            ToastUtil.shortToast(mContext, "输入单价在【" + min + "，" + max + "】区间内");
                        } else {
                            mPricePop.dismiss();
                            String priceCopy = StringUtil.getFormat("#,##0.00", price);
                            String priceType;
                            // The chosen payer becomes mPriceUnit's suffix, which the create
                            // methods strip back off.
                            switch (obj) {
                                case "1":
                                    priceType = finalUnitMsg + " (车队/承运人)";
                                    break;
                                case "3":
                                    priceType = finalUnitMsg + " (货主)";
                                    break;
                                default:
                                    priceType = finalUnitMsg;
                            }
                            mPriceUnit = priceType;
                            mTvPrice.setText(priceCopy + " " + priceType);
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                        }
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入安运宝服务设置");
                }
            }
        });
        mPricePop.showBottom();
    }
    /**
     * One of two notice pages is loaded by category type 1 or other; confirming sets the note text
     * and mInsureClicked.
     */
    private void showInsureMsgPop(String kind, String miniPrice, boolean isSure) {
        if (kind.length() > 5) {
            kind = kind.substring(0, kind.length() - 4);
        }
        WebPopupWindow webPopupWindow = new WebPopupWindow(this);
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://agreement.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://agreement.example/noBigGoodsNotice.html");
        }
        webPopupWindow.setSureText(isSure);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean ok) {
                // Only a positive confirmation marks the notice as accepted; either answer closes
                // the popup.
                if (ok) {
                    mTvInsureNote.setText("已确认");
                    CreateGoodsFirstActivity.this.mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }
    /**
     * Inflates the finish layout with 15 px top padding and retitles it as a save-route question.
     * Both buttons point at this activity, so their taps arrive in onClick.
     */
    private void showSavePop() {
        mChoosePop = new ZPopupWindow(this) {

            @Override
            protected View generateCustomView(Context context) {
                View inflate = View.inflate(CreateGoodsFirstActivity.this.mContext, com.zendara.android.sellercommonlib.R.layout.seller_layout_finish_plan, null);
                inflate.setPadding(0, 15, 0, 0);
                TextView tvTitle = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_pop_title);
                TextView tvHint = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_pop_hint);
                TextView tvSure = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_sure);
                tvTitle.setText("是否保存为新的线路信息？");
                tvHint.setText("下次可以快捷发布");
                tvSure.setText("保 存");
                tvSure.setOnClickListener(CreateGoodsFirstActivity.this);
                inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_cancel).setOnClickListener(CreateGoodsFirstActivity.this);
                return inflate;
            }
        };
        mChoosePop.showBottom();

    }
    /**
     * Built once with dismiss, cancel and confirm handlers. Confirm rejects names that are blank
     * once spaces are removed, closes the save prompt and asks the presenter whether the name
     * repeats; routeNameSuccess gets the answer. The keyboard is shown after the popup.
     */
    private void showRouteNamePop() {
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(this, mTvRouteName, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                    SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
                    routeNamePop.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                    SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
                    routeNamePop.dismiss();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跟新线路名称
                    if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.shortToast(mContext, "线路名称不能为空！");
                        return;
                    }
                    // The save prompt may be gone already, hence the null check.
                    if (mChoosePop != null) {
                        mChoosePop.dismiss();
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("routeName", routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
                    basePresenter.routeName(mContext, params);
                    routeNamePop.dismiss();
                }
            });
        } else {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString().length());
            }
        }
        routeNamePop.showBottom();
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }

    /**
     * The agreement popup picks one of two pages: billing key 16 or 20, or a together plan, gets
     * the first; every other case the second.
     */
    private void showTransContractAdditional(ContractUserInfo contractUserInfo, ContractOrderInfo contractOrderInfo) {
        ContractPopupWindow contractPopupWindow = new ContractPopupWindow(mContext, contractUserInfo, contractOrderInfo);
        contractPopupWindow.setContractTitle("安运平台撮合协议（货主版）");
        // The billing company key is parsed as an integer for this comparison.
        if (mCompanyEntity != null && (Integer.valueOf(mCompanyEntity.getKey()) == 16 || Integer.valueOf(mCompanyEntity.getKey()) == 20)) {
            contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreementNew.html");
        } else {
            if (sendType == 3) {
                contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreementNew.html");
            } else {
                contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreement.html");
            }
        }
        contractPopupWindow.showBottom();

    }

    /**
     * The first distance divided by 1000, so 152340 becomes 152.34, is stored but not shown here;
     * an empty list starts getRouteLine again.
     */
    @Override
    public void onTruckNext(TruckRouteRestult route, ArrayList<Float> distance) {
        if (distance.size() > 0) {
            mDistanceList = distance;
            mDistance = distance.get(0) / 1000;
        } else {
            getRouteLine(false);
        }

    }

    /**
     * Route-search progress and failure callbacks do nothing; the distance row keeps its icon
     * until a distance arrives.
     */
    @Override
    public void onRouteSearchStart() {

    }

    @Override
    public void onRouteSearchError(Throwable error) {

    }

    @Override
    public void onRouteSearchFail(String errMsg) {

    }

    @Override
    public void onRouteSearchComplete() {

    }

    @Override
    public void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> mDistanceList) {

    }

    @Override
    public void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> mDistanceList) {

    }

    @Override
    public void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> mDistanceList) {
    }


    @Override
    public void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> mDistanceList) {

    }

    /**
     * Distance-search progress and failure callbacks do nothing either.
     */
    @Override
    public void onDistanceSearchStart() {

    }

    @Override
    public void onDistanceSearchError(Throwable error) {

    }

    @Override
    public void onDistanceSearchFail(String errMsg) {

    }

    @Override
    public void onDistanceSearchComplete() {

    }

    /**
     * The first distance divided by 1000 becomes mDistance and is shown with its unit.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> mDistanceList) {
        if (mDistanceList != null && mDistanceList.size() > 0) {
            mDistance = mDistanceList.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(mDistance + "");
        }
    }


    /**
     * Unregisters, removes all sticky events, including refresh events posted by createPlanSuccess
     * that would otherwise finish the next instance on registration, and releases the shared plan.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);

        EventBusUtil.getInstance().removeAllStickyEvents();
        GlobalDataManager.getInstance().destroyPlanData();
    }




    /**
     * Sticky delivery means a refresh event posted while registered, or still sticky at
     * registration, finishes this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlanFragmentRefreshEvent event) {
        finish();
    }

    /**
     * Insurance switch: on shows the price and notice rows and clears price, note and
     * confirmation, so both must be entered again; off hides them.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mSwPrice) {
            if (isChecked) {
                mPriceLine.setVisibility(View.VISIBLE);
                mRlPrice.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsureClicked = false;
                mTvPrice.setText("");
                mTvInsureNote.setText("");
            } else {
                mPriceLine.setVisibility(View.GONE);
                mRlPrice.setVisibility(View.GONE);
                mRlInsureNote.setVisibility(View.GONE);
                mLineInsNote.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the dictionary name whose code equals text, or unit when none matches:
     * getUnitString("", "3") gives the name stored for "3", or "" without one.
     */
    private String getUnitString(String unit, String text) {
        String u = unit;
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(text)) {
                    u = dicBean.getName();
                    break;
                }
            }
        }
        return u;
    }

    // Sorts by type, highest type first.
    public void sortByTypeDescendingInPlace(ArrayList<CompanyBean> companyEntities) {
        // Sorts by type, highest first: types 1, 6, 2 become 6, 2, 1. Collections.sort is stable,
        // so equal types keep their order.
        Collections.sort(companyEntities, new Comparator<CompanyBean>() {
            @Override
            public int compare(CompanyBean o1, CompanyBean o2) {
                return Integer.compare(o2.getType(), o1.getType());
            }
        });
    }

    /**
     * Resets advance, oil-card, deduction, line and erase settings on the bean to zeros and
     * defaults whenever a business type is chosen, so values from one type do not carry into
     * another; a null bean is skipped.
     */
    private void clearOtherSetData() {
        if (planDetailBean != null) {
            planDetailBean.setAdvanceRatio("0");
            planDetailBean.setAdvanceMode(1);
            planDetailBean.setOidcardRatio("0");
            planDetailBean.setOilcardAmount("0");
            planDetailBean.setOilcardMode("1");
            planDetailBean.setOilcardOpportunity("1");
            planDetailBean.setDeducte(false);
            planDetailBean.setGoodsVal(0.0);
            planDetailBean.setDownLine(0.0);
            planDetailBean.setDownMul(0.0);
            planDetailBean.setUpLine(0.0);
            planDetailBean.setUpMul(0.0);
            planDetailBean.setLineType(0);
            planDetailBean.setDeducteErase(false);
            planDetailBean.setDeducteInfo(false);
            planDetailBean.setInfoFee(0.0);
            planDetailBean.setEraseRule(0);
            planDetailBean.setEraseObj(0);
        }

    }

}
