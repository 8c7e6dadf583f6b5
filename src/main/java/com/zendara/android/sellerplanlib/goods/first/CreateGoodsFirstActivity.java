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

/**
 * First screen for creating a goods listing. It acts as the view for its presenter and receives
 * route search, distance search and checked-change callbacks directly, so those callbacks arrive
 * on this activity.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes for screens started for a result. Each value must stay distinct, or a
     * returning result would be taken for another screen's. COMMON_ROUTE_REQUEST_CODE is 1 while
     * the others sit in the 10008 to 10019 range, so a new code must avoid both.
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
    private ZPopupWindow mChoosePop;
    private ListDataPopupWindow mDrawPop;
    private PlanInsurePopupWindow mPricePop;
    private SettlementPopupWindow mSettlementPop;
    private DistancePopupWindow mDistancePop;
    private FarePopupWindow mFarePop;
    private FenrunSetPopupWindow mFenrunPop;
    private KindPopupWindow2 mKindPop;
    private GoodsNamePopupWindow mNamePop;
    private WeightPopupWindow mWeightPopupWindow;
    private RouteNamePopupWindow routeNamePop;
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
     * Holds 0 until a route is chosen, because a long field defaults to 0.
     */
    private long routeId;
    private LinearLayout ll_goods_x;
    private LinearLayout ll_goods_one;
    private LinearLayout ll_goods_two;
    private Button btn_search_price;
    private Button btn_find_car;
    private TextView tv_route_turnover;
    private TextView tv_route_city;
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
     * Starts as an empty list but is replaced in onCreate by the cached dictionary list, so it
     * only holds this initial instance before that point.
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
    private boolean isInvoiceRequired;
    private boolean isInnerShipper;
    private boolean advanceFund;
    private String freightPeriod;
    private LinearLayout mLlInsure;//保险下拉布局
    private View mPriceLine;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private UserCompanyBean userCompanyBean;
    private Context mContext;
    private DrawerBean mCompanyEntity;
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    /**
     * Null until assigned, unlike the lists initialised at their declaration. Check for null
     * before iterating.
     */
    private ArrayList<Float> mDistanceList;
    /**
     * Boxed Float, so it stays null until a distance is stored. Unboxing it before then throws a
     * NullPointerException.
     */
    private Float mDistance;
    private String mPriceUnit;
    private int mKindType;
    private int mPriceType = 1;
    private long mStartTime;
    private long mEndTime;
    /**
     * Null until assigned, like the driver and id lists below.
     */
    private ArrayList<BrokerBean> mBrokerList;
    private int mPushMode = 1; // 推送类型
    private ArrayList<DriverBean> mDriverList; //司机
    private ArrayList<String> mDriverIdList;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private ZMapView mMapView;
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();
    private int mPlanType = 1;//计划类型
    private int mFenrunObj;
    private int mFenrunWay;
    private int autoSignDataType;
    private int signCapacityType = 1;
    private String mGoodsWeightUnit = "";
    private String mOrderId;

    private String mFarePrice = "";
    private String mFareUnit;
    private DrawerBean mDrawerBean;
    private ArrayList<CompanyBean> listContract = new ArrayList<>();
    private CompanyBean mContractEntity;
    private boolean dayiyun = false;
    private String mKindId;
    private String mThirdId;
    private boolean mInsureClicked;
    private int mSettlement = 2;//结算方式
    private String mKindName;
    private boolean isDriverShow = false;
    /**
     * Starts at -1, so it reads as unset until a choice replaces it.
     */
    private int isDriverFirst = -1;
    private String mInsCompanyName;
    private String mInsOrderPrice;
    private boolean canSetDriverFirst = false;
    private int settleMode = 1;
    private String maxRatio = "0";
    private String mInsureOpportunity = "0";
    /**
     * The insurance bounds are held as strings and must be compared as numbers. As text, "1000000"
     * sorts before "120", which would reverse the range.
     */
    private String mInsureMax = "1000000";//保险上限
    private String mInsureMin = "120";//保险下限
    /**
     * Defaults to 0 until an insurance type is set.
     */
    private int mInsType;
    private String mWrongRouteName;
    private boolean mIsNo;//是否无人值守

    private int sendType = 0;

    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * 修改计划标识
     */
    private int modifyPlan;

    /**
     * Returns a fresh presenter each time it is called, so no presenter state is shared between
     * instances.
     */
    @Override
    protected CreateGoodsFirstPresenter<ICreateGoodsFirstView> initPresenter() {
        return new CreateGoodsFirstPresenter<>();
    }

    /**
     * The order matters. The layout must be set before initView looks up views, and mIsNo must be
     * read before initView because initView uses it to choose row visibility. The listener, map
     * and data steps run after initView, so every view field they touch is already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_create_goods_first);
        mContext = this;
        // Registering keeps a reference to this activity in the event bus until it is
        // unregistered.
        EventBusUtil.getInstance().register(this);

        userCompanyBean = UserCompanyUtil.getUserCompany();
        // Replaces the empty list from the field initialiser with the cached dictionary entries
        // for this key.
        dicBeans = DicUtil.getDicList("hwzldwdm");
        // Falls back to 0 when the intent carries no "modifyPlan" extra.
        modifyPlan = getIntent().getIntExtra("modifyPlan", 0);
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
        // Read here rather than inside initView, which needs this flag to decide whether the
        // procurement row is shown.
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        initView();
        initListener();
        initMap();
        initData();
    }

    /**
     * Builds the map helper used for locating. Only a single location fix is requested, and the
     * GPS settings are then opened through the helper.
     */
    private void initMap() {
        mMapView = new ZMapView(this, false);
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();
    }

    /**
     * Binds the view fields from the layout set in onCreate, so it must run after setContentView.
     * An id that is missing from that layout leaves its field null, and the first use of that
     * field then throws.
     */
    private void initView() {
        scrollView = findViewById(R.id.scroll_view);

        mToolBarView = findViewById(R.id.toolbar_assign);
        mToolBarView.getBackTv().setText("货源");
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_goods_title));
        // The back label does nothing but finish the activity. No form state is passed back to the
        // caller here.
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
        // Each address list is created here and given to its adapter before the adapter is
        // attached to its list view. The pickup and unload sides each get their own list and
        // adapter.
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

        // The procurement row and its divider line are shown or hidden together, so a divider
        // never appears without its row. They are visible only when mIsNo is true.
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

}
