/*
 * Runs the form for creating a new dispatch plan or modifying an existing one, then sends it as a
 * key-value map through the presenter. onCreateView reads the arguments and builds the views. When
 * a PlanDetailBean arrives under "msg", initModifyView copies its saved values into the views and
 * fields and locks the rows that cannot change. Each row opens a popup or another activity, and
 * the result comes back through a save listener, a presenter callback, onActivityResult or a
 * RouteEvent. The publish button runs a chain of checks: checkMsg, checkOtherMsg, checkRouteName,
 * an optional save-route step, then checkContract. The contract check ends in contractDetail with
 * type 2, which calls requestSend. requestSend reads many values back out of the displayed
 * TextViews, so it strips commas and unit suffixes before putting them in the map.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.popdialoglib.DebitMsgPopupWindow;
import com.zendara.android.popdialoglib.DebitWeightPopupWindow;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.PlanOilPopupWindow;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.ContactsListBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.ShuntUnitPricePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.adapter.ContractAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.bean.Shipper;
import java.math.RoundingMode;
import android.view.Gravity;
import android.widget.PopupWindow;
import androidx.core.view.ViewCompat;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.HashMap;
import java.util.Iterator;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.sellercommonlib.adapter.RouteLimitAdapter;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import java.util.Map;
import com.zendara.android.commonlib.utils.NumberUtil;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.sellercommonlib.bean.RouteInfoBean;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener;

/**
 * Besides being the presenter's view, the fragment is the single click listener for every form row
 * and for buttons inside popups that were handed `this`. These include the prepaid save and cancel
 * buttons, the save-route choice buttons and the new-apply save button. It also listens to both
 * switches, to the map's truck-route and distance searches, and to the fare popup's save.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements
        IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    /**
     * Each request code is passed both as the request code and, for the address picker, as the
     * "from" extra. onActivityResult switches on the result code, and it checks the request code
     * only to tell the load-address result from the unload-address result.
     */
    public static final int COMMON_ROUTE_REQUEST_CODE = 1;
    public static final int SELECT_ZHUANG_ADDRESS_REQUEST_CODE = 10008;
    public static final int SELECT_XIE_ADDRESS_REQUEST_CODE = 10009;
    public static final int GOOD_VALIDITY_ACTIVITY_REQUEST_CODE = 10010;
    public static final int ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE = 10012;
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    public static final int PURCHASE_REQUEST_CODE = 10019;
    /**
     * Shows the handing fee entered in the info popup with a " 元" suffix; the raw number is kept
     * separately in handingFee.
     */
    private TextView tvLoadUnloadFee;

    /**
     * Dictionary of unit codes and names, loaded in initData; getUnitString searches it to turn a
     * unit code into display text.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    /**
     * Unit code of the fare, taken from the saved plan or from the fare popup's priceUnit. Several
     * unit labels and the fare-unit-change check in onFareSaveClick compare against it.
     */
    private String mFareUnit;
    /**
     * Profit-sharing setter (1 or 2, as used in initModifyView and showFenrunPop). Mode and amount
     * are sent only when it is 1.
     */
    private int mFenrunObj;
    private int mFenrunWay;
    /**
     * Bounds for the insurance unit price, replaced by maxValueBack. showPricePop parses both with
     * Integer.valueOf, so they must hold whole-number text.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    /**
     * Last non-empty ratio delivered by maxRatio; the same value is handed to the profit-sharing
     * popup when that popup is requested.
     */
    private String maxRatio = "0";
    /**
     * Deduction settings. They are sent only by the modify branch of requestSend, and only while
     * mLineType is 2. Rule and scale are added only when mDeducteErase is non-zero.
     */
    private int mDeducteScale;
    private int mDeducteErase;
    private int mDeducteRule;

    /**
     * Selected invoicing party from invoicesList or from the saved plan; its key is sent as
     * invoiceCid, so it must be set before requestSend runs.
     */
    private DrawerBean mDrawerBean;
    /**
     * Route id from the saved plan or from a RouteEvent. It is added to the request only when it
     * is greater than zero and a route name is being sent.
     */
    private long routeId;
    /**
     * When false, checkMsg nulls hasPoundType before validating, so the pound type is left out of
     * the request.
     */
    private boolean inWhiteList;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * Prepaid amount and ratio hold the raw text the user saved. preparecardMode ("1" ratio, "2"
     * amount) decides which one is sent.
     */
    private String advanceAmount;
    /**
     * Sent as advanceFund. It is true when freight is advanced, set by setPlanView from
     * shuntAdvanceType and changed by the advance popup.
     */
    private boolean advanceFund;
    private String advanceRatio;
    /**
     * Copied from the quota reply. A value of 1 makes the procurement row open the
     * purchase-request screen; any other value opens the new-apply popup.
     */
    private int autoSignDataType;
    private NewBuyApplyPopWindow buyPopupWindow;
    /**
     * Contact person and phone, built in create mode only when both texts are filled. Once built
     * it is kept and sent on later submits.
     */
    private ContactsListBean contactsList;
    /**
     * Raw freight period and handing fee from the info popup. Each is added to the request only
     * when it is not null.
     */
    private String freightPeriod;
    private String handingFee;
    /**
     * Pound type copied from the saved plan; null means it is not sent.
     */
    private Integer hasPoundType;
    private InfoFillInPopupWindow infoFillInPopupWindow;
    /**
     * Latest order-taking time in milliseconds, parsed from the date popup; only the create branch
     * sends it.
     */
    private long latestTakeTime;
    private PlanAddressAdapter mAddressXieAdapter;
    /**
     * Address lists shown by the two adapters. In create mode each holds one address, or up to
     * five when mRouteMode is 2. The list object is shared with its adapter, so the code edits it
     * and then notifies the adapter.
     */
    private ArrayList<AddressBean> mAddressXieBeans;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    /**
     * Broker ids sent as brokerIds. They come from the saved plan or from result codes 10005 and
     * 10006.
     */
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private Button mBtnSend;
    /**
     * Save-route question popup from showSavePop; its sure and cancel buttons are handled in
     * onClick.
     */
    private ZPopupWindow mChoosePop;
    /**
     * Billing company shown in mTvDrawee. draweeList clears the text when the chosen key is
     * missing from a fresh list, and its key is sent as billingCid.
     */
    private DrawerBean mCompanyEntity;
    /**
     * Chosen contract. contractDetail merges details such as insurance rate, dates and goods
     * categories into it. bindContract, the kind row and the insurance switch all read it.
     */
    private CompanyBean mContractEntity;
    private ListDataPopupWindow mContractPop;
    private DebitMsgPopupWindow mDebitMsgPop;
    private DebitWeightPopupWindow mDebitWeightPop;
    /**
     * Saved plan passed in the arguments. When it is non-null the fragment is in modify mode:
     * initModifyView prefills the form, checkRouteName skips the save-route step, and requestSend
     * builds the modify map.
     */
    private PlanDetailBean mDetailEntity;
    private ProgressDialog mDialog;
    /**
     * Transport distance in kilometres from the distance popup or a map search; shown when a route
     * carries no mileage of its own.
     */
    private Float mDistance;
    private ArrayList<Float> mDistanceList;
    private DistancePopupWindow mDistancePop;
    private ListDataPopupWindow mDrawPop;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    /**
     * Load and unload coordinates. getRouteLine needs both, and requestSend uses them for a
     * straight-line distance when no distance text exists.
     */
    private LatLonPoint mEndLocation;
    /**
     * Validity window in milliseconds. checkOtherMsg compares mEndTime with the current time and
     * with the contract end time.
     */
    private long mEndTime;
    /**
     * Object for the erase (rounding) rule. 0 means no rounding is sent. Fare, profit-sharing and
     * oil changes may force it to 1 or reset it.
     */
    private int mEraseObj;
    private String mFactoryName;
    private ShuntUnitPricePopupWindow mFarePop;
    private FenrunSetPopupWindow mFenrunPop;
    private ZFlowLayout mFlexRemarks;
    private boolean mHasPound;
    private String mInsCompanyName;
    private String mInsOrderPrice;
    /**
     * Insurance type sent as insType when greater than zero: 0 is none, 1 is per weight unit with
     * a switchable setting, and 2 is a locked per-order price.
     */
    private int mInsType;
    /**
     * Set only when the insurance notice is confirmed. With insurance on, contractDetail type 2
     * refuses to send until it is true, and toggling the switch on or rebinding the contract
     * resets it.
     */
    private boolean mInsureClicked;
    /**
     * Passed to the rounding popup. It is true only for a non-tax price with both settlement sides
     * and setter 1.
     */
    private boolean mIsChangeable;
    /**
     * Whether a remark text exists; handed to the remark popup when it is first built.
     */
    private boolean mIsModify;
    private boolean mIsNo;
    private boolean mIsPrivate;
    /**
     * Set from the saved plan's deviceName 1; makes the create request carry deviceName 1 in
     * single-route mode.
     */
    private boolean mIsUseHybEquipmentMode;
    private ImageView mIvArrow;
    private ImageView mIvContractArrow;
    private ImageView mIvDistance;
    private ImageView mIvDraweeIcon;
    private ImageView mIvGoodsAdvanceMoneyIcon;
    private ImageView mIvPrice;
    private ImageView mIvProcurementIcon;
    /**
     * Goods category chosen from the contract's category list; mKindType 1 switches insurance to
     * the locked per-order form.
     */
    private String mKindId;
    private String mKindName;
    private KindPopupWindow2 mKindPop;
    private int mKindType;
    private View mLineAddrBetween;
    private View mLineDistance;
    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private View mLineInsNote;
    private View mLineOilCard;
    private View mLinePrepaid;
    private LinearLayout mLlInsure;
    private ZMapView mMapView;
    private GoodsNamePopupWindow mNamePop;
    private NotCountPopupWindow mNotCountPop;
    private PlanOilPopupWindow mOilPop;
    private String mOilcardMode;
    /**
     * Purchase number from the procurement flows, sent as purchaseNo in create mode only when
     * non-empty.
     */
    private String mOrderId;
    private String mOwnerId;
    private PrePaidPopupWindow mPrepaidPop;
    private View mPriceLine;
    private PlanInsurePopupWindow mPricePop;
    /**
     * Unit suffix that follows the number in mTvPrice. requestSend and showPricePop remove this
     * exact suffix to get back the bare price, so it must always match the shown text.
     */
    private String mPriceUnit;
    private View mProcurementLine;
    private RemarkPopupwindow mRemarkPop;
    private RelativeLayout mRlContract;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsRemarks;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout mRlNotCount;
    private RelativeLayout mRlOilCard;
    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlRouteLimit;
    private RelativeLayout mRlRouteName;
    private RelativeLayout mRlRouteReceiver;
    private ListDataPopupWindow mRoutLimitPop;
    private ZRecyclerView mRvXie;
    private ZRecyclerView mRvZhuang;
    private LatLonPoint mStartLocation;
    private long mStartTime;
    private Switch mSwPrepaid;
    private Switch mSwPrice;
    private String mThirdId;
    private TextView mTvContactHint;
    private TextView mTvContactsPerson;
    private TextView mTvContactsTel;
    private TextView mTvContract;
    private TextView mTvContractHint;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private TextView mTvGoodsAdvanceMoney;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvInsureNote;
    private TextView mTvKind;
    private TextView mTvLatestTakeTime;
    private TextView mTvNotCount;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvPrice;
    private TextView mTvProcurement;
    private TextView mTvRemarkHint;
    private TextView mTvRemarks;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteLimitName;
    private TextView mTvRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteReceiver;
    private TextView mTvSettlement;
    private TextView mTvSignSet;
    private TextView mTvValidatyTime;
    private TextView mTvXieAdd;
    private TextView mTvXieContains;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains;
    /**
     * Set to 0 or 1 around the remark chips.
     */
    private int mType;
    private View mViewGoodsNotCountLine;
    private WeightPopupWindow mWeightPopupWindow;
    /**
     * Currently selected load and unload addresses, sent as loadAddr and unloadAddr in
     * single-route requests.
     */
    private AddressBean mXieSelectedEntity;
    private AddressBean mZhuangSelectedEntity;
    /**
     * Prepaid mode as text, "1" for ratio and "2" for amount; it selects which prepaid value
     * requestSend sends.
     */
    private String preparecardMode;
    private RouteNamePopupWindow routeNamePop;
    /**
     * Advance type from the arguments: 1 locks the advance row to shipper payment, and 2 selects
     * advanced freight and locks the prepaid switch.
     */
    private int shuntAdvanceType;
    private TimePopupWindow timePopupWindow;
    private TextView tvBalanceAccountPeriod;
    /**
     * Weight unit code sent as goodsWeightUnit, taken from the saved plan or from the weight
     * popup.
     */
    private String mGoodsWeightUnit = "";
    /**
     * Settlement object sent as settleObj. It starts at 2, and initModifyView sets it to 1, 2 or 4
     * from the saved plan.
     */
    private int mSettlement = 2;
    /**
     * Selected remark tags. Chips toggle entries in and out, matching by key, and requestSend
     * turns each into a key/value map.
     */
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    /**
     * Signers as returned by the operator screen or a route, shown as a count. signerBeans holds
     * the list that is actually serialised as signerList.
     */
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    /**
     * True when the oil value is a ratio; requestSend then sends it as oidcardRatio, otherwise as
     * oilcardAmount.
     */
    private boolean mIsOilRatioSet = true;
    /**
     * Oil payment timing: "1" labels the value as paid at pickup, and other values label it as
     * paid at signing.
     */
    private String mOilcardOpportunity = "1";
    /**
     * Price type, 1 for bare price and 2 for tax-inclusive price. It decides whether the fare goes
     * out as price or priceTax, and tax-inclusive blocks contracts with service algorithm 3 or 4.
     */
    private int mPriceType = 1;
    /**
     * Push mode: 1 for new plans, replaced by the saved plan's mode. It is passed to the validity
     * screen and makes saved drivers type 3 when it is 3.
     */
    private int mPushMode = 1;
    /**
     * Deduction figures loaded from the saved plan and sent back unchanged in modify mode.
     */
    private double mGoodsVal = 0.0;
    private double mDownLine = 0.0;
    private double mUpLine = 0.0;
    private double mUpRatio = 0.0;
    private double mDownMul = 0.0;
    private double mInfoFee = 0.0;
    /**
     * Erase rule; -1 means unset. requestSend turns any negative value into 0 before sending.
     */
    private int mEraseRule = -1;
    private int mLineType = 1;
    /**
     * Fare as entered, without commas. It seeds the fare popup and setTotalAmount.
     */
    private String mFarePrice = "";
    /**
     * Sign capacity type 1 to 3, matching the sign-setting list position plus one.
     */
    private int mSignSetType = 1;
    /**
     * Insurance fee payer code: "3" labels the price as paid by the shipper, and others as paid by
     * the alliance or carrier. It is sent as insFeePayer.
     */
    private String mInsureOpportunity = "0";
    /**
     * Plan type, replaced by the saved plan's type. Type 5 enables multi-point routes and hides
     * the route-limit option.
     */
    private int mPlanType = 1;
    /**
     * Route mode: 1 keeps a single load and unload address, and 2 lets each list grow to five.
     */
    private int mRouteMode = 1;
    /**
     * Two advance choices. Position 0 means the shipper pays directly and position 1 means freight
     * is advanced; showAdvanceSetPop flips their clicked flags.
     */
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();

    private void initMap() {
        // The map view is used only for distance and truck-route searches in getRouteLine; its
        // location option is set to locate once.
        mMapView = new ZMapView(getContext(), false);
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();
    }

    @Override
    protected DaYiPlanFragmentPresenter<IDaYiPlanFragmentView> initPresenter() {
        return new DaYiPlanFragmentPresenter<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The popup manager is built after the view exists and is used only by click handlers that
        // run later.
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_dayi_plan, container, false);
        // Registered here so onMsgEvent receives RouteEvent; onDestroy unregisters it.
        EventBusUtil.getInstance().register(this);
        // initData must run before initView, because initView ends in initModifyView, which reads
        // mDetailEntity, shuntAdvanceType and dicBeans.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        // Decides in initView whether the procurement row is shown; modify mode may override this
        // from the saved purchase data.
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A non-null bean here switches the whole fragment into modify mode.
            mDetailEntity = bundle.getParcelable("msg");
            shuntAdvanceType = bundle.getInt("shuntAdvanceType");
        }
        //垫资方式选项
        advanceList.add(new CommonStringBean("货主直接支付，示例物流不垫资", false));
        // The list order matters: showAdvanceSetPop maps position 0 to no advance and position 1
        // to advance.
        advanceList.add(new CommonStringBean("示例物流垫付运费", false));
        initMap();
        // Loads the unit dictionary before any unit text is built.
        dicBeans = DicUtil.getDicList("hwzldwdm");
        // The reply arrives in getQuotaInfo and sets autoSignDataType for the procurement row.
        basePresenter.requestQuota(getActivityP());
    }

    @Override
    public void modifyPlanSuccess(String planId) {
        // After a modify, the app returns to the main screen and a sticky refresh event is posted
        // so the plan list reloads when it subscribes.
        ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity");
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void createPlanSuccess(String planId) {
        // Opens the success screen for the new plan id with type 3. Result code 10017 in
        // onActivityResult later finishes the host activity.
        Intent intent = new Intent(getActivityP(), DispatchSuccessActivity.class);
        intent.putExtra("id", planId);
        intent.putExtra("type", 3);
        startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void routeNameSuccess(Boolean value) {

        if (!value) {
            //设置路线名称
            mTvRouteName.setText(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            //隐藏提示语
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
            //添加路线时必填参数
            RouteAddBean bean = new RouteAddBean();
            //装货地址
            if (mZhuangSelectedEntity != null) {
                // Copies addrDetail into detail for the route being saved; onMsgEvent copies in
                // the other direction when a route is loaded.
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                bean.setLoadAddr(mZhuangSelectedEntity);
                String distance = mTvRouteDistance.getText().toString().trim();
                double rawMil = 0;
                if (!TextUtils.isEmpty(distance)) {
                    // Distance text may carry grouping commas, for example "1,234.5" becomes
                    // "1234.5"; BigDecimal would throw on the comma.
                    if (distance.contains(",")) {
                        distance = distance.replace(",", "");
                    }
                    BigDecimal bgDistance = new BigDecimal(distance);
                    rawMil = bgDistance.doubleValue();
                }
                // An empty distance is sent as "0.0". The load address and route name are set only
                // when a load address was chosen.
                bean.setMileage(rawMil + "");
                String routeName = routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", "");
                bean.setRouteName(routeName);
            }
            //卸货地址
            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                bean.setUnloadAddr(mXieSelectedEntity);
            }
            //收货人
            bean.setSignerList(mReceiverIds);
            //创建路线
            basePresenter.addRoute(getActivityP(), bean);
            //关闭弹窗
            routeNamePop.dismiss();
        } else {
            //显示提示语
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Error message from a failed addRoute. While non-empty, requestSend leaves out the route name
     * and id, and checkRouteName shows the message and the save-route popup again. Success or a
     * new route event clears it.
     */
    private String mWrongRouteName;

    @Override
    public void addRouteSuccess(Long id) {
        mWrongRouteName = "";
        showToast("添加成功");
        // After the route is saved, publishing continues with the contract check.
        checkContract();
    }

    @Override
    public void addRouteFailed(String message) {
        mWrongRouteName = message;
    }

    @Override
    public void contractList(List<CompanyBean> listEntity) {
        if (listEntity == null || listEntity.size() == 0) {
            CompanyBean contractEntity = new CompanyBean();
            contractEntity.setEmptyType(1);
        }
        //初始化合同列表
        ContractAdapter contractAdapter= new ContractAdapter(listEntity,getActivity(),3);
        RvEmptyData rvEmptyData=new RvEmptyData(R.mipmap.seller_img_way_bill_empty,"","当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView rvEmptyView=new RvEmptyView(getActivityP(),rvEmptyData);
        //初始化弹窗
        mContractPop.setListDataAdapter(contractAdapter,getActivityP(),rvEmptyView);
        //设置点击事件
        mContractPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(CompanyBean companyBean, int position) {
                mIvArrow.setVisibility(View.GONE);
                mTvContactHint.setVisibility(View.GONE);
                mContractPop.dismiss();
                //选中合同
                mContractEntity = listEntity.get(position);
                //展示到控件上
                mTvContract.setText(listEntity.get(position).getName());
               // Stored for the insurance notice popup opened from the note row.
               mInsCompanyName=companyBean.getInsCompanyName();
               //保险订单价
                if(!Objects.isNull(companyBean.getInsOrderPrice())){
                    mInsOrderPrice=companyBean.getInsOrderPrice();
                }
                //绑定控件含义
                bindContract();
                //请求承运公司
                basePresenter.requestCompany(getActivityP(), mContractEntity, true);
                //重置货名
                mTvKind.setText("");
            }
        });
    }

    @Override
    public void contractDetail(int contractType, CompanyBean entity) {
        int serviceAlgo = entity.getServiceAlgo();
        mContractEntity.setServiceAlgo(serviceAlgo);
        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());
        mContractEntity.setInsRate(entity.getInsRate());
        mContractEntity.setDisabledIns(entity.isDisabledIns());
        mContractEntity.setInsOrderPrice(entity.getInsOrderPrice());
        // A reply without categories keeps the earlier category list, which the kind popup shows.
        if (Objects.nonNull(entity.getGoodsCategoryList())) {
            mContractEntity.setGoodsCategoryList(entity.getGoodsCategoryList());
        }
        mContractEntity.setShipperOpenIns(entity.isShipperOpenIns());

        switch (contractType) {
            case 1:
                // A positive insurance rate fetches the maximum price and lays out the insurance
                // rows. A zero or missing rate shows the insurance dialog instead.
                if (!TextUtils.isEmpty(entity.getInsRate()) &&
                        new BigDecimal(entity.getInsRate()).doubleValue() > 0) {
                    basePresenter.getInsureMax(getActivityP());
                    mContractEntity.setStartTime(entity.getStartTime());
                    mContractEntity.setEndTime(entity.getEndTime());
                    if (mSwPrice.isChecked() ) {
                        mInsureClicked = false;
                        mTvInsureNote.setText("");
                        mLlInsure.setVisibility(View.VISIBLE);
                        mRlInsure.setVisibility(View.VISIBLE);
                        mPriceLine.setVisibility(View.VISIBLE);
                        mRlInsureNote.setVisibility(View.VISIBLE);
                        mLineInsNote.setVisibility(View.VISIBLE);
                        mRlPrice.setVisibility(View.VISIBLE);
                        // Per-order pricing: the switch is locked and the price is the contract
                        // order price, formatted, for example "120" becomes "120.00 元/单 (联盟/承运人)".
                        if (!mContractEntity.isDisabledIns() && mKindType == 1) {
                            // 按单计价，开关不可操作
                            mSwPrice.setClickable(false);
                            mSwPrice.setAlpha(0.3f);
                            mPriceUnit = " 元/单 (联盟/承运人)";
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                            mIvPrice.setVisibility(View.GONE);
                            mRlPrice.setClickable(false);
                            mTvPrice.setText(StringUtil.getFormat("#,##0.00"
                                    , mContractEntity.getInsOrderPrice()) + " " + mPriceUnit);
                        } else {
                            mSwPrice.setClickable(true);
                            mSwPrice.setAlpha(1f);
                            // This branch reads mDetailEntity.getUnit(), which exists only when
                            // the fragment was opened with a saved plan.
                            String unit = " 元/" + getUnitString(
                                    mDetailEntity.getUnit(), mFareUnit);
                            // Payer code "3" gives the shipper suffix; every other code gives the
                            // alliance or carrier suffix.
                            switch (mInsureOpportunity) {
                                case "3":
                                    mPriceUnit = unit + " (货主)";
                                    break;
                                default:
                                    mPriceUnit = unit + " (联盟/承运人)";
                                    break;
                            }
                            mIvPrice.setVisibility(View.VISIBLE);
                            mRlPrice.setClickable(true);

                            if (mInsureClicked) {
                                mTvPrice.setText(StringUtil.getFormat("#,##0.00"
                                        , mDetailEntity.getInsPrice()) + " " + mPriceUnit);
                            } else {
                                mTvPrice.setText("");
                            }
                        }

                    } else {
                        mPriceLine.setVisibility(View.GONE);
                        mRlPrice.setVisibility(View.GONE);
                    }
                } else {
                    showInsurePop();
                }
                break;
            case 2:
                // Service algorithms 3 and 4 skip the insurance confirmation but require the bare
                // price type.
                if (serviceAlgo == 3 || serviceAlgo == 4) {
                    if (mPriceType == 2) {
                        ToastUtil.shortToast(getActivityP(),
                                "所选合同计划单价需设置为‘计划裸车价’");
                        return;
                    }
                    requestSend();
                } else {
                    // For other algorithms, an enabled insurance switch requires the notice to be
                    // confirmed before sending.
                    if (mSwPrice.isChecked()) {
                        if (mInsureClicked) {
                            requestSend();
                        } else {
                            ToastUtil.shortToast(getActivityP(), "请确认大易宝服务协议");
                        }
                    } else {
                        requestSend();
                    }
                }
                break;
            case 3:
                // Modify mode refreshes the contract dates and rebinds the insurance rows without
                // sending.
                mContractEntity.setStartTime(entity.getStartTime());
                mContractEntity.setEndTime(entity.getEndTime());
                bindContract();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定合同
     */
    private void bindContract() {
            // No insurance rate hides the insurance block and sets mInsType to 0. A rate with
            // insurance disabled and shipper insurance off forces the switch on as type 1. Every
            // other case goes through bindInsure. In each case with a rate, the maximum price is
            // fetched again into mInsureMax and mInsureMin.
            if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
                mLlInsure.setVisibility(View.VISIBLE);
                mRlInsure.setVisibility(View.VISIBLE);
                if (!mContractEntity.isShipperOpenIns()) {
                    if (mContractEntity.isDisabledIns()) {
                        mInsType = 1;
                        // Programmatic checking still fires onCheckedChanged, which shows the
                        // price rows and resets the notice confirmation.
                        mSwPrice.setChecked(true);
                        mSwPrice.setClickable(false);
                        mSwPrice.setAlpha(0.3f);
                        mIvPrice.setVisibility(View.VISIBLE);
                        mRlPrice.setClickable(true);
                        // A per-order unit left over from an earlier category is dropped so the
                        // price has to be entered again per weight unit.
                        if (!TextUtils.isEmpty(mPriceUnit) &&
                                mPriceUnit.equals("元/单 (联盟/承运人)")) {
                            mPriceUnit = "";
                            mTvPrice.setText("");
                        }
                    } else {
                        bindInsure();
                    }
                } else {
                    bindInsure();
                }
                basePresenter.getInsureMax(getActivityP());
            } else {
                mLlInsure.setVisibility(View.GONE);
                mInsType = 0;
                mSwPrice.setChecked(false);
            }
    }

    /**
     * 大易宝保险
     */
    private void bindInsure() {
        // Any rebind clears the notice confirmation, so the user must read and confirm it again.
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // Insurance enabled and category type 1 gives a locked per-order price taken from the
            // contract (mInsType 2). Otherwise the switch is free and the price is per weight unit
            // (mInsType 1).
            if (!mContractEntity.isDisabledIns()
                    && mKindType == 1) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                //投保单 不能更改
                mInsType = 2;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (联盟/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice())
                        && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    // Shows the contract order price and unit without number formatting, for
                    // example "150 元/单 (联盟/承运人)".
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(com.zendara.android.sellerplanlib.R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                mInsType = 1;
                // Leaving per-order pricing clears the old per-order price and hides its rows.
                // Unchecking the switch then also clears it through onCheckedChanged.
                if (!TextUtils.isEmpty(mPriceUnit) &&
                        mPriceUnit.equals("元/单 (联盟/承运人)")) {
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



    @Override
    public void tagList(List<TagBean> list) {
        mRemarkPop.getmFlexTags().removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TagBean bean = list.get(i);
                if (mFlextValues.size() > 0) {
                    for (int j = 0; j < mFlextValues.size(); j++) {
                        TagBean tagBeanLocal = mFlextValues.get(j);
                        if (bean.getKey() == tagBeanLocal.getKey()) {
                            bean.setType(tagBeanLocal.getType());
                        }
                    }
                }
                mRemarkPop.getmFlexTags().addView(createNewFlexItemTextView(bean, true));

            }
        }
    }






    @Override
    public void draweeList(List<DrawerBean> list) {
        // When a billing company is already chosen and the new list lacks its key, or the list is
        // empty, the shown name is cleared. checkMsg will then ask for it again.
        if (mCompanyEntity != null) {
            if (list == null || list.size() == 0) {
                mTvDrawee.setText("");
            } else {
                boolean isHas = false;
                for (int i = 0; i < list.size(); i++) {
                    DrawerBean key = list.get(i);
                    if (Objects.equals(key.getKey(), mCompanyEntity.getKey())) {
                        isHas = true;
                    }
                }
                if (!isHas) {
                    mTvDrawee.setText("");
                }
            }
        }

        // Runs only when mDrawPop exists; tapping a row replaces mCompanyEntity, whose key is sent
        // as billingCid.
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), list, 2);
        if (mDrawPop != null) {
            RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, "", "当前合同无可用开票方，请选择其他合同");
            RvEmptyView emptyView = new RvEmptyView(getActivityP(), data);
            mDrawPop.setListDataAdapter(adapter, emptyView);
            mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
                @Override
                public void onItemClick(DrawerBean bean, int position) {
                    mDrawPop.dismiss();
                    mCompanyEntity = list.get(position);
                    mTvDrawee.setText(mCompanyEntity.getValue());
                    mDrawPop.dismiss();
                }
            });
        }
    }

    @Override
    public void invoicesList(List<DrawerBean> list) {
        if (list != null && list.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), list, 1);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                getResources().getString(R.string.seller_no_drawer),
                getResources().getString(R.string.seller_no_drawer_hint));
        mDrawPop.setListDataAdapter(adapter, new RvEmptyView(getActivityP(), data));
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean drawerBean, int position) {
                mDrawPop.dismiss();
                mDrawerBean = drawerBean;
                mTvDrawer.setText(mDrawerBean.getValue());

            }
        });
    }



    @Override
    public void getQuotaInfo(ShipperDetailBean shipperDetailBean) {
        // Only the auto-sign type is kept from the quota reply.
        this.autoSignDataType = shipperDetailBean.getAutoSignDataType();
    }

    @Override
    public void unitList(ArrayList<UnitBean> unitBeans, int type) {
        ArrayList<UnitBean> beans = new ArrayList<>();
        for (int i = 0; i < unitBeans.size(); i++) {
            if (type == 1) {
                if (unitBeans.get(i).getName().equals("车")) {
                    beans.add(unitBeans.get(i));
                }
            } else if (type == 2) {
                if (unitBeans.get(i).getName().equals("车") ||
                        unitBeans.get(i).getName().equals("吨")) {
                    beans.add(unitBeans.get(i));
                }
            }
        }
        if (beans.size() > 0) {
            switch (type) {
                case 1:
                    showWeightPop(beans);
                    break;
                case 2:
                    showFarePop(beans);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void maxValueBack(String value, String min) {
        // Bounds used by the insurance price popup's range check.
        mInsureMax = value;
        mInsureMin = min;
    }

    @Override

    public void maxRatio(String value, boolean isFenRuns) {
        if (!TextUtils.isEmpty(value)) {
            maxRatio = value;
            if (isFenRuns) {
                showFenrunPop(value);
            }
        }
    }



    private void initView(View view) {
        // Both address lists start empty and share their list objects with the adapters, so later
        // edits plus a notify are enough to refresh them.
        mTvZhuangContains = (TextView) view.findViewById(R.id.tv_deliver_zhuang_contain);  // 装货地-纯文字
        mTvZhuangAdd = (TextView) view.findViewById(R.id.tv_deliver_zhuang_add);  // 装货地-添加
        mTvZhuangAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvZhuang = (ZRecyclerView) view.findViewById(R.id.rv_deliver_zhuang);  // 装货地-列表
        mAddressZhuangAdapter = new PlanAddressAdapter();
        mAddressZhuangBeans = new ArrayList<>();
        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
        mRvZhuang.setAdapter(mAddressZhuangAdapter);
        mLineAddrBetween = (View) view.findViewById(R.id.line_addr_between);  // 中间分割条
        mTvXieContains = (TextView) view.findViewById(R.id.tv_deliver_xie_contain);  // 卸货地-纯文字
        mTvXieAdd = (TextView) view.findViewById(R.id.tv_deliver_xie_add);  // 卸货地-添加
        mTvXieAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvXie = (ZRecyclerView) view.findViewById(R.id.rv_deliver_xie);  // 卸货地-列表
        mAddressXieAdapter = new PlanAddressAdapter();
        mAddressXieBeans = new ArrayList<>();
        mAddressXieAdapter.setData(mAddressXieBeans);
        mRvXie.setAdapter(mAddressXieAdapter);
        mRlRouteName = (RelativeLayout) view.findViewById(R.id.rl_plan_route_name);//途经地
        mTvRouteNameTitle = (TextView) view.findViewById(R.id.tv_plan_route_name_title);
        mTvRouteName = (TextView) view.findViewById(R.id.tv_plan_route_name);
        mRlRouteDistance = (RelativeLayout) view.findViewById(R.id.rl_plan_route_distance);//运输距离
        mTvRouteDistance = (TextView) view.findViewById(R.id.tv_plan_route_distance);
        mTvRouteDistanceUnit = (TextView) view.findViewById(R.id.tv_plan_route_distance_unit);
        mIvDistance = (ImageView) view.findViewById(R.id.iv_plan_route_distance_icon);
        mLineDistance = (View) view.findViewById(R.id.line_distance);
        mRlRouteReceiver = (RelativeLayout) view.findViewById(R.id.rl_plan_route_receiver);//收货人信息
        mTvRouteReceiver = (TextView) view.findViewById(R.id.tv_plan_route_receiver_name);
        mRlGoodsValidity = (RelativeLayout) view.findViewById(R.id.rl_goods_validity);//有效期
        mRlGoodsRemarks = (RelativeLayout) view.findViewById(R.id.rl_goods_remarks);//运输备注
        mFlexRemarks = (ZFlowLayout) view.findViewById(R.id.flebox_publish_remarks_hot);
        mRlGoodsDrawer = (RelativeLayout) view.findViewById(R.id.rl_goods_drawer);//开票方
        mRlGoodsDrawee = (RelativeLayout) view.findViewById(R.id.rl_goods_drawee);//收票方
        mRlProcurement = (RelativeLayout) view.findViewById(R.id.rl_goods_procurement);//采购员
        mTvProcurement = (TextView) view.findViewById(R.id.tv_goods_procurement);
        mProcurementLine = (View) view.findViewById(R.id.view_no_people_line);
        mIvProcurementIcon = (ImageView) view.findViewById(R.id.iv_goods_procurement_icon);
        mTvSignSet = (TextView) view.findViewById(R.id.tv_goods_sign_set);
        mTvRemarkHint = (TextView) view.findViewById(R.id.tv_goods_remarks_hint);
        mTvRemarks = (TextView) view.findViewById(R.id.tv_goods_remarks);

        mTvSettlement = (TextView) view.findViewById(R.id.tv_goods_settlement);
        mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);//承运货物

        mTvGoodsWeight = (TextView) view.findViewById(R.id.tv_goods_weight);//货物重量
        mTvGoodsWeightUnit = (TextView) view.findViewById(R.id.tv_goods_weight_unit);
        mTvFare = (TextView) view.findViewById(R.id.tv_goods_fare);//运费
        mTvFareUnit = (TextView) view.findViewById(R.id.tv_goods_fare_unit);
        mRlPrepaid = (RelativeLayout) view.findViewById(R.id.rl_goods_prepaid);//预付款
        mTvPrepaid = (TextView) view.findViewById(R.id.tv_goods_prepaid);
        mTvPrepaidUnit = (TextView) view.findViewById(R.id.tv_goods_prepaid_unit);
        mTvOil = (TextView) view.findViewById(R.id.tv_goods_oil_card);//加油卡
        mTvOilUnit = (TextView) view.findViewById(R.id.tv_goods_oil_card_unit);
        mTvDrawee = (TextView) view.findViewById(R.id.tv_goods_drawee);//收票方
        mTvDrawer = (TextView) view.findViewById(R.id.tv_goods_drawer);//开票方
        mIvDraweeIcon = (ImageView) view.findViewById(R.id.iv_goods_drawee_icon);
        mTvContractHint = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mIvContractArrow = (ImageView) view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContract = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num);//运输合同
        mRlContract = (RelativeLayout) view.findViewById(R.id.rl_plan_transport_contract);//运输合同
        // mIvArrow and mTvContactHint are bound to the same views as mIvContractArrow and
        // mTvContractHint, so hiding either pair hides the same widgets.
        mIvArrow = (ImageView) view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContactHint = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mBtnSend = (Button) view.findViewById(R.id.btn_long_plan_deliver);//发送调车
        mTvValidatyTime = (TextView) view.findViewById(R.id.tv_goods_validity);//有效期
        mTvKind = (TextView) view.findViewById(R.id.tv_goods_kind);
        mSwPrice = (Switch) view.findViewById(R.id.switch_insurance_visible);
        mPriceLine = (View) view.findViewById(R.id.line_transport_price);
        mRlPrice = (RelativeLayout) view.findViewById(R.id.rl_insure_goods_price);//货值
        mTvPrice = (TextView) view.findViewById(R.id.tv_insure_goods_price);//货值
        mIvPrice = (ImageView) view.findViewById(R.id.iv_insure_goods_price_icon);
        mLlInsure = (LinearLayout) view.findViewById(R.id.ll_goods_insurance);
        mRlInsure = (RelativeLayout) view.findViewById(R.id.rl_goods_insurance);//保险
        mTvInsureNote = (TextView) view.findViewById(R.id.tv_insurance_note);
        mRlInsureNote = (RelativeLayout) view.findViewById(R.id.rl_insurance_note);//保险注意事项
        mLineInsNote = (View) view.findViewById(R.id.line_insurance_note);
        mTvGoodsAdvanceMoney = (TextView) view.findViewById(R.id.tv_goods_advance_money);//货款垫资
        mIvGoodsAdvanceMoneyIcon = (ImageView) view.findViewById(R.id.iv_goods_advance_money_icon);//货款垫资小箭头

        mRlRouteLimit = (RelativeLayout) view.findViewById(R.id.rl_route_limit);//规定路线
        mTvRouteLimitName = (TextView) view.findViewById(R.id.tv_route_limit_name);
        mRlNotCount = (RelativeLayout) view.findViewById(R.id.rl_goods_not_count);//不计入运费
        mTvNotCount = (TextView) view.findViewById(R.id.tv_goods_not_count);
        mViewGoodsNotCountLine = (View) view.findViewById(R.id.view_goods_not_count_line);
        mSwPrepaid = (Switch) view.findViewById(R.id.switch_goods_prepaid);//预付款
        mLinePrepaid = (View) view.findViewById(R.id.line_plan_goods_prepaid);
        mRlOilCard = (RelativeLayout) view.findViewById(R.id.rl_goods_oil_card);//油卡
        mLineOilCard = (View) view.findViewById(R.id.line_plan_oil_btn);
        mLineFenrun = (View) view.findViewById(R.id.line_fenrun_rule);//分润规则
        mRlFenrun = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_rule);
        mLineFenrunObj = (View) view.findViewById(R.id.line_fenrun_obj);//分润对象
        mRlFenrunObj = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_obj);//分润对象
        mTvFenrunObj = (TextView) view.findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = (View) view.findViewById(R.id.line_fenrun_way);//分润方式
        mRlFenrunWay = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = (TextView) view.findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = (TextView) view.findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = (TextView) view.findViewById(R.id.tv_goods_fenrun_way_unit);

        tvLoadUnloadFee = (TextView) view.findViewById(R.id.tv_load_unload_fee);
        tvBalanceAccountPeriod = (TextView) view.findViewById(R.id.tv_balance_account_period);
        mTvLatestTakeTime = (TextView) view.findViewById(R.id.tv_latest_take_time);
        mTvContactsPerson = (TextView) view.findViewById(R.id.tv_contacts_person);
        mTvContactsTel = (TextView) view.findViewById(R.id.tv_contacts_tel);
        // The procurement row starts visible only when the company is linked to unattended
        // operation.
        if (mIsNo) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        // Listeners are attached before setPlanView, so switch changes made while prefilling in
        // modify mode fire onCheckedChanged.
        initListener(view);

        setPlanView();
    }

    private void setPlanView() {
        // New plans use push mode 1; initModifyView may replace it. Advance type 1 locks the
        // advance row to direct shipper payment. Advance type 2 selects advanced freight, locks
        // the prepaid switch and hides the rounding row. Other values leave the layout's defaults.
        mPushMode = 1;
        mBtnSend.setText("发布示例调车");
        if (shuntAdvanceType == 1) {//不垫资
            advanceFund = false;
            mTvGoodsAdvanceMoney.setText("货主直接支付，示例不垫资");
            mTvGoodsAdvanceMoney.setClickable(false);
            mTvGoodsAdvanceMoney.setAlpha(0.3f);
            mViewGoodsNotCountLine.setVisibility(View.GONE);
            mIvGoodsAdvanceMoneyIcon.setVisibility(View.INVISIBLE);
        } else if (shuntAdvanceType == 2) {//垫资
            advanceFund = true;
            mTvGoodsAdvanceMoney.setText("示例垫付运费");
            mTvGoodsAdvanceMoney.setClickable(true);
            mSwPrepaid.setClickable(false);
            mSwPrepaid.setAlpha(0.3f);
            mRlNotCount.setVisibility(View.GONE);
        }

        initModifyView();
    }





    /**
     * Every row feeds onClick and both switches feed onCheckedChanged; onClick tells the rows
     * apart by view id.
     */
    private void initListener(View view) {
        mTvZhuangAdd.setOnClickListener(this);
        mTvXieAdd.setOnClickListener(this);
        mRlRouteName.setOnClickListener(this);
        mRlRouteDistance.setOnClickListener(this);
        mRlRouteReceiver.setOnClickListener(this);
        mRlGoodsValidity.setOnClickListener(this);
        mRlGoodsRemarks.setOnClickListener(this);
        mRlGoodsDrawer.setOnClickListener(this);
        mRlGoodsDrawee.setOnClickListener(this);
        view.findViewById(R.id.rl_goods_sign_set).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_name).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_weight).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_fare).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_kind).setOnClickListener(this);
        mRlPrepaid.setOnClickListener(this);
        mRlOilCard.setOnClickListener(this);
        view.findViewById(R.id.rl_goods_drawee).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_drawer).setOnClickListener(this);
        mRlContract.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);
        mSwPrepaid.setOnCheckedChangeListener(this);
        mRlRouteLimit.setOnClickListener(this);
        mRlNotCount.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        tvLoadUnloadFee.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);
        mRlProcurement.setOnClickListener(this);
        mTvLatestTakeTime.setOnClickListener(this);
        mTvContactsPerson.setOnClickListener(this);
        mTvContactsTel.setOnClickListener(this);
        mTvGoodsAdvanceMoney.setOnClickListener(this);
        mTvProcurement .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }



        });
    }


    private void initModifyView() {
        // Default signing by unload quantity for new plans; a saved plan overrides it below.
        mTvSignSet.setText("按卸货量签收");
        mSignSetType = 1;

        if (mDetailEntity != null) {
            // Fetches the profit-sharing ratio without opening the popup (false), so maxRatio only
            // stores it.
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, false);
            mGoodsWeightUnit = mDetailEntity.getGoodsWeightUnit();

            if (Objects.nonNull(mDetailEntity.getGoodsCategoryName())) {
                mKindName = mDetailEntity.getGoodsCategoryName();
                mKindId = mDetailEntity.getGoodsCategoryId();
                mKindType = mDetailEntity.getGoodsCategoryType();
                String goodsCategoryName1;
                // Category paths are split onto lines, for example "A/B" is shown as "A" and "B"
                // on two lines.
                if (!TextUtils.isEmpty(mKindName) && mKindName.contains("/")) {
                    goodsCategoryName1 = mKindName.replace("/", "\n");
                } else {
                    goodsCategoryName1 = mKindName;
                }
                mTvKind.setText(goodsCategoryName1);

            }
            // The payer code is kept as text because the payer switches compare strings.
            mInsureOpportunity = mDetailEntity.getInsFeePayer() + "";

            // Created even without contract info, so the contract guards in onCheckedChanged and
            // the kind row pass in modify mode.
            mContractEntity = new CompanyBean();
            if (mDetailEntity.getContractInfo() != null) {
                mTvContract.setTextColor(getResources().getColor(R.color.color_999999));
                mRlContract.setClickable(false);
                mTvContractHint.setVisibility(View.GONE);
                mIvContractArrow.setVisibility(View.GONE);
                mTvContract.setText(mDetailEntity.getContractInfo().getName());
                mContractEntity.setId(mDetailEntity.getContractInfo().getId());
                mContractEntity.setName(mDetailEntity.getContractInfo().getName());

                // mContractEntity was created first, so the switch listener fired by this call
                // does not reject it for a missing contract.
                mSwPrice.setChecked(mDetailEntity.isBuyIns());
                // Requires the saved insurance price to be numeric text; BigDecimal throws
                // otherwise. Rounding to two places means a value such as 0.004 counts as no
                // price.
                BigDecimal priceTemp = new BigDecimal(mDetailEntity.getInsPrice());
                double v1 = priceTemp.setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (v1 > 0) {
                    String price = "元/" + getUnitString("", mGoodsWeightUnit);
                    // Insurance type 2 is per order, so the unit becomes "元/单" instead of per
                    // weight unit.
                    if (mDetailEntity.getInsType() == 2) {
                        price = "元/单";
                    }
                    switch (mInsureOpportunity) {
                        case "3":
                            mPriceUnit = price + " (货主)";
                            break;
                        default:
                            mPriceUnit = price + " (联盟/承运人)";
                            break;
                    }
                    mTvPrice.setText(mDetailEntity.getInsPrice() + " " + mPriceUnit);
                }
                // Type 3 makes contractDetail refresh the contract dates and rebind insurance.
                basePresenter.requestContractDetail(getActivityP(), mDetailEntity.getContractInfo().getId(), 3);
            }
            int planType = mPlanType = mDetailEntity.getType();
            // Saved plans cannot change their addresses or contract.
            mTvZhuangAdd.setVisibility(View.GONE);
            mTvXieAdd.setVisibility(View.GONE);
            mRlContract.setClickable(false);

            mPushMode = mDetailEntity.getPushMode();
            if (Objects.nonNull(mDetailEntity.getDeviceName())) {
                if (mDetailEntity.getDeviceName() == 1) {
                    mIsUseHybEquipmentMode = true;
                }
            }

            int routeMode = mDetailEntity.getRouteMode();   //1：点对点模式，2：多点模式
            // Mode 1 shows the single saved load and unload address. Mode 2 replaces both field
            // lists with the saved lists and hides the route-name and distance rows.
            switch (routeMode) {
                case 1:
                    AddressBean zhuangSelectedEntity = mDetailEntity.getLoadAddr();
                    AddressBean xieSelectedEntity = mDetailEntity.getUnloadAddr();
                    ArrayList<AddressBean> zhuangAddressBeans = new ArrayList<>();
                    ArrayList<AddressBean> xieAddressBeans = new ArrayList<>();
                    zhuangAddressBeans.add(zhuangSelectedEntity);
                    xieAddressBeans.add(xieSelectedEntity);
                    if (zhuangAddressBeans.size() > 0) {
                        mAddressZhuangAdapter.refreshData(zhuangAddressBeans);
                    }
                    if (xieAddressBeans.size() > 0) {
                        mAddressXieAdapter.refreshData(xieAddressBeans);
                    }
                    mZhuangSelectedEntity = zhuangSelectedEntity;
                    mXieSelectedEntity = xieSelectedEntity;
                    mAddressZhuangBeans.add(zhuangSelectedEntity);
                    mAddressXieBeans.clear();
                    mAddressXieBeans.add(xieSelectedEntity);
                    break;
                case 2:
                    mAddressZhuangBeans = mDetailEntity.getLoadAddrList();
                    mAddressXieBeans = mDetailEntity.getUnloadAddrList();
                    if (mAddressZhuangBeans != null && mAddressZhuangBeans.size() > 0) {
                        mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    }
                    if (mAddressXieBeans != null && mAddressXieBeans.size() > 0) {
                        mAddressXieAdapter.refreshData(mAddressXieBeans);
                    }
                    mRlRouteName.setVisibility(View.GONE);
                    mRlRouteDistance.setVisibility(View.GONE);
                    mLineDistance.setVisibility(View.GONE);
                    break;
                default:

                    break;
            }
            mTvGoodsName.setText(mDetailEntity.getGoodsName());
            mTvGoodsWeight.setText(StringUtil.endStringFormat(mDetailEntity.getGoodsWeight()));
            mTvGoodsWeightUnit.setText(getUnitString(mDetailEntity.getGoodsWeightUnit(), mDetailEntity.getGoodsWeightUnit()));
            // Dates are shown as "yyyy/MM/dd--yyyy/MM/dd", and the raw milliseconds are kept for
            // the later checks.
            String startTime = DateUtil.parseStringFormat(mDetailEntity.getStartTime() + "", "yyyy/MM/dd");
            String endTime = DateUtil.parseStringFormat(mDetailEntity.getEndTime() + "", "yyyy/MM/dd");
            mTvValidatyTime.setText(startTime + "--" + endTime);

            mStartTime = mDetailEntity.getStartTime();
            mEndTime = mDetailEntity.getEndTime();

            //priceType 1：裸车价，2：含税价，
            String fare;
            String priceDesc;
            // Price type 1 reads the bare price, and any other value reads the tax-inclusive
            // price. The fare is formatted with grouping, for example "1234.5" becomes "1,234.50",
            // and requestSend strips the commas again.
            mPriceType = mDetailEntity.getPriceType();
            if (mDetailEntity.getPriceType() == 1) {
                fare = mDetailEntity.getPrice();
                priceDesc = "(裸车价)";
            } else {
                fare = mDetailEntity.getPriceTax();
                priceDesc = "(含税价)";
            }

            if (!TextUtils.isEmpty(fare)) {
                String s = StringUtil.getFormat("#,##0.00", new BigDecimal(fare).toString());
                mTvFare.setText(s);
                mFareUnit = mDetailEntity.getUnit();
                mTvFareUnit.setText("元/" + getUnitString(mDetailEntity.getUnit(), mFareUnit) + priceDesc);
            }


            // Driver ids are kept as strings for driverIds.
            ArrayList<Shipper> shipperList = mDetailEntity.getDriverList();
            if (shipperList != null && shipperList.size() > 0) {
                mDriverIdList = new ArrayList<>();
                for (int i = 0; i < shipperList.size(); i++) {
                    mDriverIdList.add(shipperList.get(i).getId() + "");
                }
            }

            if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {   //settleObj 1，仅货主，2仅承运人  ，4:货主与承运人
                // Settlement "4" shows the profit-sharing rows. Only setter 1 also shows the mode,
                // amount and unit: mode 1 shows the unit name, mode 2 percent, and mode 3 yuan per
                // unit, with resource defaults when no fare unit exists.
                if ("4".equals(mDetailEntity.getSettleObj())) {
                    mSettlement = 4;
                    mRlFenrun.setVisibility(View.VISIBLE);
                    mLineFenrun.setVisibility(View.VISIBLE);

                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mFenrunObj = mDetailEntity.getProfitShareSetter();
                    switch (mDetailEntity.getProfitShareSetter()) { //1-货主，2-联盟
                        case 1:
                            mFenrunWay = mDetailEntity.getProfitShareMode();
                            mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                            mRlFenrunWay.setVisibility(View.VISIBLE);
                            mLineFenrunWay.setVisibility(View.VISIBLE);
                            mTvFenrunWay.setText(mDetailEntity.getProfitShareAmount());
                            switch (mDetailEntity.getProfitShareMode()) {  //分润方式： 1-按金额，2-按比例，3-差价
                                case 1:
                                    mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                                    if (!TextUtils.isEmpty(mFareUnit)) {
                                        mTvFenrunWayUnit.setText(getUnitString(mFareUnit, mFareUnit));
                                    } else {
                                        mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan));
                                    }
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
                } else if ("1".equals(mDetailEntity.getSettleObj())) {
                    mSettlement = 1;
                    mRlFenrun.setVisibility(View.GONE);
                    mLineFenrun.setVisibility(View.GONE);
                } else {
                    mSettlement = 2;
                    mRlFenrun.setVisibility(View.GONE);
                    mLineFenrun.setVisibility(View.GONE);
                }
            }

            // The prepaid switch is toggled before the value text is set. Its listener clears
            // mTvPrepaid, so the reverse order would erase the value. A value that rounds to zero
            // leaves the switch off.
            preparecardMode = mDetailEntity.getAdvanceMode() + "";   //1：按比例，2：按金额
            switch (preparecardMode) {
                case "1":   //按比例
                    BigDecimal bd = new BigDecimal(mDetailEntity.getAdvanceRatio());
                    double v = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    if (v > 0) {
                        advanceRatio = mDetailEntity.getAdvanceRatio();
                        mSwPrepaid.toggle();
                        mRlPrepaid.setVisibility(View.VISIBLE);
                        mLinePrepaid.setVisibility(View.VISIBLE);
                        // The ratio is shown with one decimal, for example "12.5".
                        mTvPrepaid.setText(StringUtil.getFormat("#0.0", mDetailEntity.getAdvanceRatio()));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                    } else {
                        mSwPrepaid.setChecked(false);
                        mRlPrepaid.setVisibility(View.GONE);
                        mLinePrepaid.setVisibility(View.GONE);
                    }
                    break;
                case "2":   //按金额
                    bd = new BigDecimal(mDetailEntity.getAdvanceAmount());
                    v = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    if (v > 0) {
                        advanceAmount = mDetailEntity.getAdvanceAmount();
                        mSwPrepaid.toggle();
                        mRlPrepaid.setVisibility(View.VISIBLE);
                        mLinePrepaid.setVisibility(View.VISIBLE);
                        mTvPrepaid.setText(mDetailEntity.getAdvanceAmount());
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                    } else {
                        mSwPrepaid.setChecked(false);
                        mRlPrepaid.setVisibility(View.GONE);
                        mLinePrepaid.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mSwPrepaid.setChecked(false);
                    mRlPrepaid.setVisibility(View.GONE);
                    mLinePrepaid.setVisibility(View.GONE);
                    break;
            }

            // Saved brokers are rebuilt as checked and selected BrokerBeans, and their ids are
            // collected for brokerIds.
            if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                mBrokerList = new ArrayList<>();
                mBrokerIdList = new ArrayList<>();
                for (int i = 0; i < mDetailEntity.getBrokerList().size(); i++) {
                    Shipper shipper = mDetailEntity.getBrokerList().get(i);
                    BrokerBean bean = new BrokerBean();
                    bean.brokerId = shipper.getId();
                    bean.brokerName = shipper.getName();
                    bean.checked = true;
                    bean.isSelect = true;
                    bean.brokerTel = shipper.getTelephone();
                    bean.type = 1;
                    mBrokerList.add(bean);
                    mBrokerIdList.add(shipper.getId());
                }
            }
            // Saved drivers become checked DriverBeans with type 3 when push mode is 3, otherwise
            // type 1.
            if (mDetailEntity.getDriverList() != null && mDetailEntity.getDriverList().size() > 0) {
                mDriverList = new ArrayList<>();
                for (int i = 0; i < mDetailEntity.getDriverList().size(); i++) {
                    Shipper shipper = mDetailEntity.getDriverList().get(i);
                    DriverBean bean = new DriverBean();
                    bean.setDriverId(shipper.getId());
                    bean.setDriverName(shipper.getName());
                    bean.setChecked(true);
                    bean.setDriverTel(shipper.getTelephone());
                    if (mPushMode == 3) {
                        bean.setType(3);
                    } else {
                        bean.setType(1);
                    }
                    mDriverList.add(bean);
                }
            }

            mRlGoodsDrawee.setClickable(true);
            mIvDraweeIcon.setVisibility(View.VISIBLE);
            if (mDetailEntity.getInvoiceInfo() != null) {
                mTvDrawer.setText(mDetailEntity.getInvoiceInfo().getName());
            }
            mBtnSend.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));

            // Keys built here are what requestSend sends as invoiceCid and billingCid.
            mDrawerBean = new DrawerBean("", "", 0, false, false);
            if (mDetailEntity.getInvoiceInfo() != null) {
                String invoiceIdText = mDetailEntity.getInvoiceInfo().getId();
                mDrawerBean.setKey("" + invoiceIdText);

                String invoiceNameText = mDetailEntity.getInvoiceInfo().getName();
                mDrawerBean.setValue(invoiceNameText);
            }

            mFlextValues.clear();
            // Saved tags are marked selected, added to mFlextValues and shown as non-clickable
            // chips in the form.
            if (mDetailEntity.getTagList() != null && mDetailEntity.getTagList().size() > 0) {
                mType = 0;
                mFlexRemarks.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDetailEntity.getTagList().size(); i++) {
                    TagBean tagBean = mDetailEntity.getTagList().get(i);
                    tagBean.setType(1);
                    mFlextValues.add(tagBean);
                    mFlexRemarks.addView(createNewFlexItemTextView(tagBean, false));
                }
            } else {
                mFlexRemarks.setVisibility(View.GONE);
            }

            // mIsModify records whether a remark exists, for the remark popup.
            if (!TextUtils.isEmpty(mDetailEntity.getRemark())) {
                mIsModify = true;
                mTvRemarks.setText(mDetailEntity.getRemark());
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvRemarkHint.setVisibility(View.GONE);
            } else {
                mIsModify = false;
                mTvRemarks.setVisibility(View.GONE);
                mTvRemarkHint.setVisibility(View.VISIBLE);
            }

            mCompanyEntity = new DrawerBean("", "", 0, false, false);  //开票方
            if (mDetailEntity.getBillingInfo() != null) {
                String idText = mDetailEntity.getBillingInfo().getId();
                mCompanyEntity.setKey("" + idText);

                String nameText = mDetailEntity.getBillingInfo().getName();
                mCompanyEntity.setValue(nameText);
                mTvDrawee.setText(mDetailEntity.getBillingInfo().getName());
            }

            // Distance priority: the saved mileage, then a searched distance, then "0".
            if (!TextUtils.isEmpty(mDetailEntity.getMileage())) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDetailEntity.getMileage());
            } else if (mDistance != null && mDistance > 0) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDistance + "");
            } else {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("0");
            }

            // Oil mode "1" shows a ratio and mode "2" an amount. Each shows its payment timing,
            // and the row is hidden when the value rounds to zero or the mode is unknown.
            if (!TextUtils.isEmpty(mDetailEntity.getOilcardMode())) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
                mOilcardMode = mDetailEntity.getOilcardMode();   //1：油卡额度,按比例计算，2：油卡额度,按金额计算
                mOilcardOpportunity = mDetailEntity.getOilcardOpportunity();  //提货付，签收付
                switch (mDetailEntity.getOilcardMode()) {
                    case "1":   //油卡额度,按比例计算
                        double oil = new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (oil > 0) {
                            mTvOil.setText(mDetailEntity.getOidcardRatio());
                            mTvOilUnit.setVisibility(View.VISIBLE);
                            if (mOilcardOpportunity.equals("1")) {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                            } else {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                            }
                            // mIsOilRatioSet picks the request key the oil value is sent under.
                            mIsOilRatioSet = true;
                        } else {
                            mRlOilCard.setVisibility(View.GONE);
                            mLineOilCard.setVisibility(View.GONE);
                        }
                        break;
                    case "2":  //油卡额度,按金额计算
                        oil = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (oil > 0) {
                            mTvOil.setText(StringUtil.getFormat("#,###,##0.00", mDetailEntity.getOilcardAmount()));
                            mTvOilUnit.setVisibility(View.VISIBLE);
                            if (mOilcardOpportunity.equals("1")) {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                            } else {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                            }
                            mIsOilRatioSet = false;
                        } else {
                            mRlOilCard.setVisibility(View.GONE);
                            mLineOilCard.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                        break;
                }
            } else {
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
            }

            // mReceiverIds keeps the saved signer objects. signerBeans receives new copies of id,
            // name and phone, and requestSend serialises those copies.
            if (mDetailEntity.getSignerList() != null && mDetailEntity.getSignerList().size() > 0) {
                mTvRouteReceiver.setText(mDetailEntity.getSignerList().size() + "");
                mReceiverIds = new ArrayList<>();
                signerBeans.clear();
                for (int i = 0; i < mDetailEntity.getSignerList().size(); i++) {
                    RouteSignerBean bean = mDetailEntity.getSignerList().get(i);
                    mReceiverIds.add(bean);
                    RouteSignerBean signerBean = new RouteSignerBean(bean.getId(), bean.getName(), bean.getTelephone());
                    signerBeans.add(signerBean);
                }
            }

            // The saved route name is shown greyed out and cannot be re-picked.
            mRlRouteName.setClickable(false);

            if (!TextUtils.isEmpty(mDetailEntity.getRouteName())) {
                mTvRouteName.setText(mDetailEntity.getRouteName());
                routeId = mDetailEntity.getRouteId();
            }
            mTvRouteName.setTextColor(getResources().getColor(R.color.color_999999));
            mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_999999));

            // A saved purchase number is shown greyed out and locked; without one the procurement
            // row is hidden, overriding initView's choice.
            if (mDetailEntity.getJahcPurchase() != null && !TextUtils.isEmpty(mDetailEntity.getJahcPurchase().getPurchaseNo())) {
                mRlProcurement.setVisibility(View.VISIBLE);
                mProcurementLine.setVisibility(View.VISIBLE);
                mTvProcurement.setText(mDetailEntity.getJahcPurchase().getPurchaseNo());
                mTvProcurement.setTextColor(getResources().getColor(R.color.color_999999));
                mRlProcurement.setClickable(false);
                mIvProcurementIcon.setVisibility(View.GONE);
            } else {
                mRlProcurement.setVisibility(View.GONE);
                mProcurementLine.setVisibility(View.GONE);
            }

            // Deduction figures are loaded only for plan types other than 5 whose fare unit code
            // is "1". The two flags choose whether the deduction fields, the information fee, or
            // both are copied.
            if (planType != 5 && !TextUtils.isEmpty(mFareUnit)) {
                if (mFareUnit.equals("1")) {
                    if (mDetailEntity.isDeducte() && mDetailEntity.isDeducteInfo()) {
                        mInfoFee = mDetailEntity.getInfoFee();
                        mGoodsVal = mDetailEntity.getGoodsVal();
                        mUpRatio = mDetailEntity.getUpMul();
                        mUpLine = mDetailEntity.getUpLine();
                        mDownMul = mDetailEntity.getDownMul();
                        mDownLine = mDetailEntity.getDownLine();
                    } else if (mDetailEntity.isDeducte()) {
                        mGoodsVal = mDetailEntity.getGoodsVal();
                        mUpRatio = mDetailEntity.getUpMul();
                        mUpLine = mDetailEntity.getUpLine();
                        mDownMul = mDetailEntity.getDownMul();
                        mDownLine = mDetailEntity.getDownLine();
                    } else if (mDetailEntity.isDeducteInfo()) {
                        mInfoFee = mDetailEntity.getInfoFee();
                    }
                }
            }

            //抹零规则
            mEraseRule = mDetailEntity.getEraseRule();
            //抹零对象
            mEraseObj = mDetailEntity.getEraseObj();

            // Rule codes 0 to 5 get their labels. Any other code leaves the label empty, which
            // makes requestSend send eraseObj 0.
            switch (mDetailEntity.getEraseRule()) {
                case 0:
                    mTvNotCount.setText("不自动抹零");
                    break;
                case 1:
                    mTvNotCount.setText("角分抹零");
                    break;
                case 2:
                    mTvNotCount.setText("角分四舍五入抹零");
                    break;
                case 3:
                    mTvNotCount.setText("元四舍五入抹零");
                    break;
                case 4:
                    mTvNotCount.setText("十元以下抹零");
                    break;
                case 5:
                    mTvNotCount.setText("五元以下抹零");
                    break;
                default:
                    break;

            }

            // Allows changing the rounding object only for a bare price with both settlement sides
            // and setter 1.
            if (mPriceType != 2 && mSettlement == 4 && mFenrunObj == 1) {       //1-货主，2-联盟  4:货主与承运人
                mIsChangeable = true;
            }

            // The label combines the private route title and the must-pass title according to the
            // two saved flags. When neither flag is set, the label keeps the layout's text.
            if (mDetailEntity.isPrivate()) {
                mIsPrivate = true;
                if (mDetailEntity.isHasPound()) {
                    mHasPound = true;
                    mTvRouteLimitName.setText(getResources().getString(R.string.seller_goods_route_limit_private_title)
                            + "," + getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title));
                } else {
                    mHasPound = false;
                    mTvRouteLimitName.setText(getResources().getString(R.string.seller_goods_route_limit_private_title));
                }
            } else {
                mIsPrivate = false;
                if (mDetailEntity.isHasPound()) {
                    mHasPound = true;
                    mTvRouteLimitName.setText(getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title));
                } else {
                    mHasPound = false;
                }
            }

            //签收方式
            mSignSetType = mDetailEntity.getSignCapacityType();
            // Codes 1 to 3 get labels. Other codes keep the default text while mSignSetType holds
            // the raw code.
            switch (mDetailEntity.getSignCapacityType()) {   //1：按卸货量，2：按提货量，3：按提卸货最小值
                case 1:
                    mTvSignSet.setText("按卸货量签收");
                    break;
                case 2:
                    mTvSignSet.setText("按提货量签收");
                    break;
                case 3:
                    mTvSignSet.setText("按提卸货最小值签收");
                    break;
            }

            // Kept only if the fragment is in the white list; checkMsg clears it otherwise.
            hasPoundType = mDetailEntity.getHasPoundType();
        }
    }

    /**
     * Builds one tag chip: type 1 is drawn selected in blue, and any other type unselected in
     * grey. Only chips built for the remark popup (isClick true) toggle on tap. Selecting adds the
     * tag to mFlextValues. Deselecting removes every entry with the same key, so duplicates are
     * cleared too. Padding is 4dp, with 10dp top and right margins.
     */
    private TextView createNewFlexItemTextView(final TagBean tagBean, boolean isClick) {
        final TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(tagBean.getValue());
        textView.setTextSize(12);
        if (tagBean.getType() == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_6d7278));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }
        if (isClick) {
            textView.setOnClickListener(v -> {
                if (tagBean.getType() == 1) {
                    textView.setTextColor(getResources().getColor(R.color.color_6d7278));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
                    Iterator<TagBean> beanIterator = mFlextValues.iterator();
                    while (beanIterator.hasNext()) {
                        TagBean bean = beanIterator.next();
                        if (bean != null && bean.getKey() == tagBean.getKey()) {
                            beanIterator.remove();
                        }
                    }
                    tagBean.setType(0);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_0066ff));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
                    tagBean.setType(1);
                    mFlextValues.add(tagBean);
                }
            });
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int py = DensityUtil.dp2px(getActivity(), 4);
        int px = DensityUtil.dp2px(getActivity(), 4);
        ViewCompat.setPaddingRelative(textView, px, py, px, py);
        int rightP = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.setMargins(0, rightP, rightP, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_deliver_zhuang_add) {             //添加装货地地址
            Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
            intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
            startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);

        } else if (id == R.id.tv_deliver_xie_add) {   //添加卸货地地址
            // The unload address can be added only after at least one load address exists.
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
                intent.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                startActivityForResult(intent, SELECT_XIE_ADDRESS_REQUEST_CODE);
            } else {
                ToastUtil.shortToast(getContext(), "请先选择装货地地址");
            }

        } else if (id == R.id.rl_goods_validity) {  //货物有效期
            Intent intent = new Intent(getActivityP(), GoodsValidityDateActivity.class);
            intent.putExtra("push_mode", mPushMode);
            startActivityForResult(intent, GOOD_VALIDITY_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_sign_set) {  //签收设置
            showSignSetPop();
        } else if (id == R.id.tv_prepare_set_cancel) {
            mPrepaidPop.dismiss();
        } else if (id == R.id.tv_prepare_set_save) {
            // The prepaid value is rounded to two places and then checked: zero is rejected and it
            // must be below 100000.01. So 100000.00 passes, while 100000.005 rounds to 100000.01
            // and is rejected. A ratio is stored raw and shown with one decimal; an amount is
            // shown with grouping.
            preparecardMode = mPrepaidPop.getmPreparecardMode();
            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                String content = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                // Non-numeric input makes BigDecimal throw.
                BigDecimal bigDecimal = new BigDecimal(content);
                BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                double parseDouble = Double.parseDouble(String.valueOf(setScale));
                if (parseDouble == 0) {
                    ToastUtil.shortToast(mContext, "预付值不能为0");
                } else if (parseDouble < 100000.01) {
                    switch (preparecardMode) {
                        case "1":
                            advanceRatio = content;
                            mTvPrepaid.setText(StringUtil.getFormat("0.0", content));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                            break;
                        case "2":
                            advanceAmount = content;
                            mTvPrepaid.setText(StringUtil.getFormat("#,##0.00", content));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                            break;
                        default:
                            break;
                    }
                    mPrepaidPop.dismiss();
                } else {
                    ToastUtil.shortToast(mContext, "预付最大值100000");
                }
            } else {
                ToastUtil.shortToast(mContext, "预付值不能为空");
            }

        } else if (id == R.id.rl_plan_route_name) {     //路线名称
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", COMMON_ROUTE_REQUEST_CODE);
            // Opens the common-route list through the router with the request code also passed as
            // "from".
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", hashMap, getActivityP(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            }, COMMON_ROUTE_REQUEST_CODE);

        } else if (id == R.id.rl_plan_route_receiver) {//接单人
            // The current signers go out under "signers" and the copies under "receivers". Result
            // code 10012 reads "receivers" into mReceiverIds and "signers" into signerBeans.
            Intent intent = new Intent(getActivity(), AssignOperatorActivity.class);
            intent.putExtra("signers", mReceiverIds);
            intent.putExtra("from", "发布货源");
            intent.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent, ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE);

        } else if (id == R.id.rl_goods_procurement) {   //请采单
            // Auto-sign type 1 uses the purchase-request screen, whose result code 10019 fills
            // mOrderId; others enter a number in a popup.
            if (autoSignDataType == 1) {
                Intent intent = new Intent(getActivityP(), PurchaseRequestActivity.class);
                startActivityForResult(intent, PURCHASE_REQUEST_CODE);
            } else {
                showNewApplyWindow();
            }

        } else if (id == R.id.tv_finish_sure) { //选择路线确定
            // "Save" in the save-route question opens the route name input.
            showRouteNamePop();

        } else if (id == R.id.rl_plan_route_distance) { //搜索路线
            showDistancePop();

        } else if (id == R.id.rl_insure_goods_price) {  //保险价格设置
            showPricePop();

        } else if (id == R.id.rl_plan_transport_contract) { //合同
            showContractPop();

        } else if (id == R.id.rl_goods_remarks) {   //订单 备注信息
            mType = 0;
            showRemarkPop();

        } else if (id == R.id.rl_goods_drawer) {    //开票方
            showDrawPop(false);

        } else if (id == R.id.rl_goods_drawee) {    //收票方
            // The billing company depends on the contract, so the row is refused until a contract
            // name is shown.
            if (!TextUtils.isEmpty(mTvContract.getText().toString())) {
                showDrawPop(true);
            } else {
                ToastUtil.shortToast(mContext, "请先选择合同");
            }

        } else if (id == R.id.rl_goods_fare) {  //运费币种
            // Unit request type 2 returns through unitList to the fare popup.
            basePresenter.requestUnit(getActivityP(), mPlanType, 2);

        } else if (id == R.id.rl_goods_prepaid) {   //预付
            showPrePaidPop();

        } else if (id == R.id.rl_goods_oil_card) {  //油卡
            showOilPop();

        } else if (id == R.id.rl_goods_name) {  //货物名称
            showNamePop("货物名称", "请输入货物名称", mTvGoodsName.getText().toString(), 3);

        } else if (id == R.id.rl_goods_weight) {    //货物重量单位
            // Unit request type 1 returns through unitList to the weight popup.
            basePresenter.requestUnit(getActivityP(), mPlanType, 1);

        } else if (id == R.id.tv_finish_cancel) {   //发布成功取消
            // The window is closed before the contract check runs.
            mChoosePop.dismiss();
            // Skipping the route save goes straight to the contract check, which ends in
            // requestSend.
            checkContract();

        } else if (id == R.id.btn_long_plan_deliver) {  //发布按钮
            checkMsg();

        } else if (id == R.id.tv_pop_new_apply_save) {
            // The number typed in the new-apply popup is shown and sent later as purchaseNo.
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();

        } else if (id == R.id.tv_debit_weight_content_hint || id == R.id.view_debit_msg_content_group) {
            // 点击无操作
        } else if (id == R.id.rl_route_limit) { //车辆限制
           showRouteLimitPop();
        } else if (id == R.id.rl_goods_not_count) {
            showNotCountPop();
        } else if (id == R.id.rl_goods_fenrun_rule) {
            // true makes maxRatio open the profit-sharing popup once the ratio arrives.
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, true);

        } else if (id == R.id.rl_goods_kind) {//种类
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                return;
            }
            // The categories come from the contract's detail, merged in by contractDetail.
            showKindPop(mContractEntity.getGoodsCategoryList());

        } else if (id == R.id.rl_insurance_note) {
            // The popup's button text depends on whether the notice is still unconfirmed.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.tv_latest_take_time) {
            showDatePopUp("最晚接单时间");
        } else if (id == R.id.tv_contacts_person) {
            showNamePop("调车联系人", "填写调车联系人姓名，选填", mTvContactsPerson.getText().toString(), 1);
        } else if (id == R.id.tv_contacts_tel) {
            showNamePop("调车联系人电话", "填写调车联系人电话，选填", mTvContactsTel.getText().toString(), 2);
        } else if (id == R.id.tv_goods_advance_money) {
            showAdvanceSetPop();
        } else if (id == R.id.tv_load_unload_fee) {
            // Type 1 stores the handing fee with limit 4, and type 2 stores the freight period in
            // days with limit 3.
            showInfoFillPop("装卸费合计", "装货现场缴纳","请设置金额",1,4);
        } else if (id == R.id.tv_balance_account_period) {
            showInfoFillPop("运费账期", "卸货结算运费期限","请输入天数",2,3);
        }
    }

    /**
     * 最晚接单时间
     */
    private void showDatePopUp(String source) {
        // The popup is reused until a save. After a saved dismissal the date is parsed into
        // latestTakeTime and the popup reference is dropped, so the next open builds a fresh one.
        if (timePopupWindow == null) {
            timePopupWindow = new TimePopupWindow(mContext);
        }
        timePopupWindow.setTitleTv(source);
        timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        timePopupWindow.setYearWvVisibility(View.VISIBLE);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timePopupWindow != null && timePopupWindow.isSaveClicked()) {
                    latestTakeTime = DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd");
                    mTvLatestTakeTime.setText(timePopupWindow.getStartDate());
                    timePopupWindow = null;
                }
            }
        });
        timePopupWindow.showBottom();
    }

    /**
     * 种类弹框
     */
    private void showKindPop(ArrayList<KindBean2> listData) {
        // A new popup is built each time. Picking a category rebinds the insurance rows, because
        // category type 1 switches to per-order pricing.
        mKindPop = new KindPopupWindow2<KindBean2>(getActivityP());
        mKindPop.setListData(listData);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 bean, int position) {
                mKindName = bean.getName();
                mKindType = bean.getType();
                mKindId = bean.getId();
                mTvKind.setText(bean.getName());
                bindContract();
                mKindPop.dismiss();
            }
        });
        mKindPop.showBottom();
    }

    private ArrayList<CommonStringBean> setSignSetData() {
        // The position of each entry plus one is the sign capacity type; the first entry is always
        // pre-marked.
        ArrayList<CommonStringBean> signSetBeans = new ArrayList<>();
        signSetBeans.add(new CommonStringBean("按卸货量签收", true));
        signSetBeans.add(new CommonStringBean("按提货量签收", false));
        signSetBeans.add(new CommonStringBean("按提卸货量最小值签收", false));
        return signSetBeans;
    }

    /**
     * 大易垫资弹窗
     */
    private void showAdvanceSetPop() {
        ListDataPopupWindow<CommonStringBean> signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("大易垫资");
        signSetPop.setListData(advanceList, getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean info, int position) {
                mTvGoodsAdvanceMoney.setText(info.getName());
                // Position 0 is shipper payment and re-enables the prepaid switch and rounding
                // row. Position 1 advances the freight: it unchecks and locks prepaid, hides the
                // rounding row, and clears the rounding and prepaid texts, so eraseObj is sent as
                // 0.
                if (position == 0) {
                    advanceList.get(0).setClicked(true);
                    advanceList.get(1).setClicked(false);
                    advanceFund = false;
                    mSwPrepaid.setClickable(true);
                    mSwPrepaid.setAlpha(1);
                    mRlNotCount.setVisibility(View.VISIBLE);
                    mViewGoodsNotCountLine.setVisibility(View.VISIBLE);
                    mRlNotCount.setVisibility(View.VISIBLE);
                } else {
                    advanceFund = true;
                    advanceList.get(0).setClicked(false);
                    advanceList.get(1).setClicked(true);
                    // Unchecking fires onCheckedChanged, which hides the prepaid rows and clears
                    // their text.
                    mSwPrepaid.setChecked(false);
                    mSwPrepaid.setClickable(false);
                    mSwPrepaid.setAlpha(0.3f);
                    mRlNotCount.setVisibility(View.GONE);
                    mViewGoodsNotCountLine.setVisibility(View.GONE);
                    mRlNotCount.setVisibility(View.GONE);
                    mTvNotCount.setText("");
                    mTvPrepaid.setText("");
                }
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * 签收设置
     */
    private void showSignSetPop() {
        ListDataPopupWindow<CommonStringBean> signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("签收设置");
        signSetPop.setListData(setSignSetData(), getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean info, int position) {
                mTvSignSet.setText(info.getName());
                // List position 0 to 2 maps to sign capacity type 1 to 3.
                mSignSetType = position + 1;
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * 扣点弹窗
     */
    private void showNotCountPop() {
        // The popup is reused; its content is refreshed from the current object, rule and
        // changeability on every open.
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(getActivityP());
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int type, int way, String rule) {
                mEraseRule = way;
                mEraseObj = type;
                mTvNotCount.setText(rule);
                mNotCountPop.dismiss();
            }
        });
        mNotCountPop.showBottom();
    }

    private void showRouteLimitPop() {
        // The popup is shown first and then filled. It offers one option of type 2 (the must-pass
        // pound), preselected when mHasPound is set. For plan type 5 the list stays empty.
        if (mRoutLimitPop == null) {
            mRoutLimitPop = new ListDataPopupWindow<RouteLimitBean>(getActivityP());
        }
        mRoutLimitPop.setSaveVisible(true);
        mRoutLimitPop.setTvTitle(getResources().getString(R.string.seller_goods_route_limit_pop_title));
        mRoutLimitPop.showBottom();

        ArrayList<RouteLimitBean> list = new ArrayList<>();
        RouteLimitBean beanA = new RouteLimitBean();
        beanA.setChecked(mHasPound);
        beanA.setTitle(getResources().getString(R.string.seller_goods_route_limit_must_title));
        beanA.setName(getResources().getString(R.string.seller_goods_route_limit_must_content));
        beanA.setType(2);

        if (mPlanType != 5) {
            list.add(beanA);
        }
        ArrayList<RouteLimitBean> defaultSelectList = new ArrayList<>();
        if (mHasPound) {
            defaultSelectList.add(beanA);
        }
        mRoutLimitPop.setSelected(defaultSelectList);
        RouteLimitAdapter adapter = new RouteLimitAdapter();
        adapter.setData(list);
        RvEmptyData rvEmpty = new RvEmptyData(R.mipmap.seller_img_way_bill_empty,
                "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView emptyView = new RvEmptyView(getActivityP(), rvEmpty);
        mRoutLimitPop.setListDataAdapter(adapter, getActivityP(), emptyView);
        mRoutLimitPop.setSaveClickListener(new ListDataPopupWindow.OnListSaveClickListener() {
            @Override
            public void onSaveClick(ArrayList list) {
                // Saving rebuilds both flags from the selected items. Titles are joined with a
                // comma before the second item, for example "A,B". Both flags are reset at the
                // first item, and an empty selection clears both and the label.
                String text = "";
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Object beanObject = list.get(i);
                        if (beanObject instanceof RouteLimitBean) {
                            if (i == 1){
                                text+=",";
                            }else{
                                mIsPrivate=false;
                                mHasPound=false;
                            }
                            RouteLimitBean bean = (RouteLimitBean) beanObject;
                            text += bean.getTitle();
                            int type = bean.getType();
                            if (type == 1) {
                                mIsPrivate = bean.isChecked();
                            }
                            if (type == 2) {
                                mHasPound = bean.isChecked();
                            }
                        }
                    }
                }else{
                    mIsPrivate=false;
                    mHasPound=false;
                }
                mTvRouteLimitName.setText(text);
            }
        });
    }

    private void showNewApplyWindow() {
        // The manager wires this fragment as the click listener, so the popup's save button
        // arrives in onClick.
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(getActivity(), this, this);
        buyPopupWindow.showBottom();
    }

    private void checkMsg() {
        // Outside the white list the pound type is dropped before the required fields are checked.
        if(!inWhiteList)
            hasPoundType = null;
        // Required fields are checked in this order, and only the first missing one is reported.
        if (mAddressZhuangBeans.size() <= 0) {
            showToast("请选择装货地址");
        } else if (mAddressXieBeans.size() <= 0) {
            showToast("请选择卸货地址");
        } else if (TextUtils.isEmpty(mTvGoodsName.getText().toString())) {
            showToast("请填写货物名称");
        } else if (TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
            showToast("请填写货物总量");
        } else if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
            showToast("请选择有效期");
        } else if (TextUtils.isEmpty(mTvFare.getText().toString())) {
            showToast("请设置调车单价");
        } else if (TextUtils.isEmpty(mTvLatestTakeTime.getText().toString())) {
            showToast("请设置最晚接单时间");
        } else if (TextUtils.isEmpty(mTvDrawee.getText().toString())) {
            showToast("请选择开票方");
        } else if (TextUtils.isEmpty(mTvDrawer.getText().toString())) {
            showToast("请选择默认受票方");
        } else if (TextUtils.isEmpty(mTvContract.getText().toString())) {
            showToast("请选择合同");
        } else if (TextUtils.isEmpty(mTvRouteReceiver.getText().toString())) {
            showToast("请选择签收员");
        } else if (TextUtils.isEmpty(mTvSignSet.getText().toString())) {
            showToast("请选择签收设置");
        } else if (TextUtils.isEmpty(mTvKind.getText().toString())) {
            showToast("请选择货物品类");
        } else {
            // An enabled prepaid switch needs a value.
            if (mSwPrepaid.isChecked() && TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "预付值不能为空");
                return;
            }
            checkOtherMsg();
        }

    }

    private void checkOtherMsg() {
        // The validity end must be in the future.
        if (System.currentTimeMillis() > mEndTime) {
            ToastUtil.shortToast(mContext, "货物有效期必须大于当前时间");
            return;
        }
        // With insurance on, a price must be set first. In every case a contract end time, parsed
        // as milliseconds, must not fall before the plan's end.
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请录入大易宝服务设置");
            } else {
                String endDate = mContractEntity.getEndTime();
                if (!TextUtils.isEmpty(endDate) && Long.parseLong(endDate) < mEndTime) {
                    ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                } else {
                    checkRouteName();
                }
            }
        } else {
            String endDate = mContractEntity.getEndTime();
            if (!TextUtils.isEmpty(endDate) && Long.parseLong(endDate) < mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
            } else {
                checkRouteName();
            }
        }
    }

    private void checkRouteName() {
        // Create mode with no route name, or a route name whose save failed, goes through the
        // save-route question. Modify mode and an accepted name go straight to the contract check.
        if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                ToastUtil.shortToast(getContext(), mWrongRouteName);
                showSavePop();
            } else {
                checkContract();
            }
        }else{
            if (mDetailEntity != null) {
                checkContract();
            }else{
                showSavePop();
            }
        }
    }

    private void checkContract() {
        // Fetches the contract again with type 2 so contractDetail can run the final checks and
        // call requestSend.
        basePresenter.requestContractDetail(getActivityP(), "" + mContractEntity.getId(), 2);
    }

    /**
     * Great-circle distance with the haversine formula on a sphere of radius 6378.137 km. The
     * result is rounded to four decimal places of a kilometre and returned in metres. For example,
     * two points 0.01° of latitude apart give 1.113195 km, which rounds to 1.1132 and returns
     * 1113.2.
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos
                (radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * 6378.137;
        distance = Math.round(distance * 10000) / 10000.0;
        //因为在第四脚标，所以要转米单位就是1000
        distance = distance * 1000;
        return distance;
    }

        /**
         * Builds the request map from fields and displayed texts, stripping grouping commas from
         * weight and price, for example "1,234.500" becomes "1234.500". Modify mode sends the plan
         * id with flag true; create mode sends the contract, addresses and contacts with flag
         * false.
         */
        private void requestSend() {
            HashMap<String, Object> map = new HashMap<>();
            String goodsWeight = mTvGoodsWeight.getText().toString();
            if (goodsWeight.contains(",")) {
                String[] split = goodsWeight.split(",");
                goodsWeight = TextUtils.join("", split);
            }
            String price = mTvFare.getText().toString();
            if (price.contains(",")) {
                String[] split = price.split(",");
                price = TextUtils.join("", split);
            }
            if (mDetailEntity != null) {
                // Modify branch: prepaid falls back to ratio "0" in mode "1" when off or empty, so
                // the saved prepaid is overwritten.
                map.put("advanceFund", advanceFund);
                map.put("advance", mSwPrepaid.isChecked());
                if (!TextUtils.isEmpty(mTvPrepaid.getText().toString()) && mSwPrepaid.isChecked()) {
                    switch (preparecardMode) {
                        case "1":
                            map.put("advanceRatio", advanceRatio);
                            break;
                        case "2":
                            map.put("advanceAmount", advanceAmount);
                            break;
                    }
                    map.put("advanceMode", preparecardMode);
                } else {
                    map.put("advanceRatio", "0");
                    map.put("advanceMode", "1");
                }
                map.put("brokerIds", mBrokerIdList);
                map.put("buyIns", mSwPrice.isChecked());
                map.put("endTime", mEndTime);
                map.put("goodsName", mTvGoodsName.getText().toString());
                map.put("goodsWeight", goodsWeight);
                map.put("goodsWeightUnit", mGoodsWeightUnit);
                map.put("id", mDetailEntity.getId());
                // The shown insurance text is price plus mPriceUnit. For example "1,200.00 元/吨
                // (货主)" with that unit gives "1200.00" after the suffix and commas are removed.
                String insfare = mTvPrice.getText().toString();
                if (!TextUtils.isEmpty(insfare) && mSwPrice.isChecked()) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        insfare = insfare.replace(mPriceUnit, "");
                        insfare = insfare.trim();
                    }
                    if (insfare.contains(",")) {
                        insfare = insfare.replace(",", "");
                    }
                    map.put("insPrice", insfare);
                    map.put("insFeePayer", mInsureOpportunity);
                }
                map.put("invoiceCid", mDrawerBean.getKey());
                map.put("billingCid", mCompanyEntity.getKey());
                // A ratio of "0" is sent unless an oil card value is set: ratio mode sends the
                // ratio, amount mode the amount without commas.
                String oilText = mTvOil.getText().toString().replace(",", "");
                // Oil counts as set only when a mode exists and the value text is non-empty.
                boolean hasOil = !TextUtils.isEmpty(mOilcardMode) && !TextUtils.isEmpty(oilText);
                map.put("oidcardRatio", hasOil && mIsOilRatioSet ? oilText : "0");
                if (hasOil && !mIsOilRatioSet) {
                    map.put("oilcardAmount", oilText);
                }
                map.put("oilcardMode", mOilcardMode);
                map.put("oilcardOpportunity", mOilcardOpportunity);

                // The fare goes under price for a bare price and under priceTax otherwise.
                if (mPriceType == 1) {
                    map.put("price", price);
                } else {
                    map.put("priceTax", price);
                }
                map.put("priceType", mPriceType);
                String remark = mTvRemarks.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    map.put("remark", remark);
                }
                // The route name and id are sent only while no route-save error is pending.
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                    // 判断是否有模糊搜索的线路ID。有的话，加入请求参数中
                    map.put("routeName", mTvRouteName.getText().toString());
                    if (routeId > 0) {
                        map.put("routeId", routeId);
                    }
                }
                // With both settlement sides the setter is always sent; mode and amount only when
                // the setter is 1.
                if (mSettlement != 0) {
                    map.put("settleObj", mSettlement);
                    if (mSettlement == 4) { // 如果有分润设置
                        String fenrunWay = mTvFenrunWay.getText().toString();
                        if (fenrunWay.contains(",")) {
                            fenrunWay = fenrunWay.replace(",", "");
                        }
                        map.put("profitShareSetter", mFenrunObj);
                        if (mFenrunObj == 1) { // mFenrunObj == 1企业设置, 才能设置分润了, 否则按平台默认
                            map.put("profitShareMode", mFenrunWay);
                            map.put("profitShareAmount", fenrunWay);
                        }
                    }
                }
                map.put("startTime", mStartTime);
                map.put("type", mDetailEntity.getType());
                map.put("unit", mFareUnit);
                // Saved or searched distance text is parsed to kilometres after commas are
                // removed.
                String s = mTvRouteDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    double km;
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                        km = new BigDecimal(s).doubleValue();
                    } else {
                        km = new BigDecimal(s).doubleValue();
                    }
                    map.put("mileage", km);
                }


                map.put("driverIds", mDriverIdList);
                map.put("brokerIds", mBrokerIdList);
                // Signers are sent as id, name and phone maps built from signerBeans.
                ArrayList<Map<String, Object>> signerList = new ArrayList<>();
                if (signerBeans != null && signerBeans.size() > 0) {
                    for (int i = 0; i < signerBeans.size(); i++) {
                        RouteSignerBean bean = signerBeans.get(i);
                        Map<String, Object> mapItem = new HashMap<>();
                        mapItem.put("id", bean.getId());
                        mapItem.put("name", bean.getName());
                        mapItem.put("telephone", bean.getTelephone());
                        signerList.add(mapItem);
                    }
                }
                map.put("signerList", signerList);

                // Tag keys are sent as strings.
                ArrayList<Map<String, Object>> tagList = new ArrayList<>();
                if (mFlextValues != null && mFlextValues.size() > 0) {
                    for (int i = 0; i < mFlextValues.size(); i++) {
                        TagBean bean = mFlextValues.get(i);
                        Map<String, Object> mapItem = new HashMap<>();
                        mapItem.put("key", "" + bean.getKey());
                        mapItem.put("value", bean.getValue());
                        tagList.add(mapItem);
                    }
                }
                map.put("tagList", tagList);

                // Deduction figures loaded from the saved plan go back unchanged.
                map.put("goodsVal", mGoodsVal);
                map.put("downLine", mDownLine);
                map.put("downMul", mDownMul);
                map.put("upLine", mUpLine);
                map.put("upMul", mUpRatio);
                map.put("lineType", mLineType);
                if (mLineType == 2) {
                    // 关于扣点保险的参数 规则deducteEraseRule 比例 deducteEraseScale 类型deducteErase
                    map.put("deducteErase", mDeducteErase);
                    if (mDeducteErase != 0) {
                        map.put("deducteEraseRule", mDeducteRule);
                        map.put("deducteEraseScale", mDeducteScale);
                    }
                }
                // 抹零规则0不抹除 1抹除元 2抹除角 3抹除分
                if (mEraseRule < 0) {
                    // An unset rule (-1) is sent as 0, and an empty rounding label forces eraseObj
                    // to 0, so no rounding is requested.
                    mEraseRule = 0;
                }
                map.put("eraseRule", mEraseRule);
                if (TextUtils.isEmpty(mTvNotCount.getText())) {
                    mEraseObj = 0;
                }
                //抹零计算方式 1卸货方 2装货方，mEraseObj为0时不抹零
                map.put("eraseObj", mEraseObj);
                map.put("signCapacityType", mSignSetType);

                map.put("goodsCategoryId", mKindId);
                map.put("goodsCategoryName", mKindName);
                map.put("goodsCategoryType", mKindType);


                // insType is left out when no insurance type applies.
                if (mInsType > 0) {
                    map.put("insType", mInsType);
                }
                if (hasPoundType!=null) {
                    map.put("hasPoundType", hasPoundType);
                }
                if (handingFee!=null) {
                    map.put("handingFee", handingFee);
                }
                if (freightPeriod!=null) {
                    map.put("freightPeriod", freightPeriod);
                }
                // Flag true marks this as the modify request.
                basePresenter.requestSend(getActivityP(), map, true);

            } else {
                // Create branch: prepaid fields are added only when the switch is on and a value
                // exists, with no zero fallback.
                map.put("advanceFund", advanceFund);
                map.put("advance", mSwPrepaid.isChecked());
                if (mSwPrepaid.isChecked() && !TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                    map.put("advanceMode", preparecardMode);
                    switch (preparecardMode) {
                        case "1":
                            map.put("advanceRatio", advanceRatio);
                            break;
                        case "2":
                            map.put("advanceAmount", advanceAmount);
                            break;
                    }
                }
                map.put("billingCid", mCompanyEntity.getKey());
                // Route mode is sent only for plan type 5. Type 5 with mode 2 sends both address
                // lists and deviceName 1; other cases send the single selected addresses.
                if (mPlanType == 5) {
                    map.put("routeMode", mRouteMode);
                }
                if (mRouteMode == 2 && mPlanType == 5) {
                    map.put("loadAddrList", mAddressZhuangBeans);// 多卸装地点
                    map.put("unloadAddrList", mAddressXieBeans);
                    map.put("deviceName", 1);
                } else {
                    map.put("loadAddr", mZhuangSelectedEntity);
                    map.put("unloadAddr", mXieSelectedEntity);
                    if (mIsUseHybEquipmentMode) {
                        map.put("deviceName", 1);
                    }
                }
                // Contacts are sent only once both name and phone have been filled.
                if (!TextUtils.isEmpty(mTvContactsPerson.getText().toString()) && !TextUtils
                        .isEmpty(mTvContactsTel.getText().toString())) {
                    contactsList = new ContactsListBean(mTvContactsPerson.getText().toString(),
                            mTvContactsTel.getText().toString());
                }
                if (contactsList != null) {
                    map.put("contactsList", contactsList);
                }
                map.put("brokerIds", mBrokerIdList);
                map.put("driverIds", mDriverIdList);
                map.put("buyIns", mSwPrice.isChecked());
                map.put("contractId", mContractEntity.getId());
                map.put("goodsName", mTvGoodsName.getText().toString());

                map.put("goodsWeight", goodsWeight);
                map.put("goodsWeightUnit", mGoodsWeightUnit);
                map.put("latestTakeTime", latestTakeTime);

                // Cuts the insurance text at its first "元", for example "1,200.00 元/吨 (货主)"
                // becomes "1200.00". In this branch it is sent whenever the text is non-empty.
                String insfare = mTvPrice.getText().toString();
                if (!TextUtils.isEmpty(insfare)) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        int indexOf = insfare.indexOf("元");
                        insfare = insfare.substring(0, indexOf).trim();
                    }
                    if (insfare.contains(",")) {
                        insfare = insfare.replace(",", "");
                    }
                    map.put("insPrice", insfare);
                    map.put("insFeePayer", mInsureOpportunity);
                }
                map.put("invoiceCid", mDrawerBean.getKey());
                // Distance source: the shown text, then the straight line between the two
                // coordinates in kilometres. With neither, a toast appears and 0 is still sent.
                String s = mTvRouteDistance.getText().toString().trim();
                double km = 0;
                if (!TextUtils.isEmpty(s)) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                    km = new BigDecimal(s).doubleValue();
                } else if (mStartLocation != null && mEndLocation != null) {
                    km = getDistance(mStartLocation.getLatitude(), mStartLocation.getLongitude(), mEndLocation.getLatitude(), mEndLocation.getLongitude()) / 1000;
                } else {
                    ToastUtil.shortToast(mContext, "请选择装卸货地址");
                }
                map.put("mileage", km);
                // A ratio is sent as shown; an amount has its commas removed.
                if (!TextUtils.isEmpty(mOilcardMode)) {
                    if (mIsOilRatioSet) {
                        map.put("oidcardRatio", mTvOil.getText().toString());
                    } else {
                        String s1 = mTvOil.getText().toString();
                        if (s1.contains(",")) {
                            s1 = s1.replace(",", "");
                        }
                        map.put("oilcardAmount", s1);
                    }
                    map.put("oilcardMode", mOilcardMode);
                    map.put("oilcardOpportunity", mOilcardOpportunity);
                }
                if (mPriceType == 1) {
                    map.put("price", price);
                } else {
                    map.put("priceTax", price);
                }
                map.put("priceType", mPriceType);
                map.put("remark", mTvRemarks.getText().toString());
                // Same route-name rule as the modify branch.
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                    // 判断是否有模糊搜索的线路ID。有的话，加入请求参数中
                        map.put("routeName", mTvRouteName.getText().toString());
                        if (routeId > 0) {
                            map.put("routeId", routeId);
                        }
                    }
                    if (mSettlement != 0) {
                        map.put("settleObj", mSettlement);
                        if (mSettlement == 4) { // 如果有分润设置
                            String fenrunWay = mTvFenrunWay.getText().toString();
                            if (fenrunWay.contains(",")) {
                                fenrunWay = fenrunWay.replace(",", "");
                            }
                            map.put("profitShareSetter", mFenrunObj);
                            if (mFenrunObj == 1) { // mFenrunObj == 1企业设置, 才能设置分润了, 否则按平台默认
                                map.put("profitShareMode", mFenrunWay);
                                map.put("profitShareAmount", fenrunWay);
                            }
                        }
                    }
                    map.put("startTime", mStartTime);
                    map.put("endTime", mEndTime);
                    map.put("unit", mFareUnit);
                    map.put("type", mPlanType);
                    // The purchase number is sent only when present, while thirdId is always
                    // added.
                    if (!TextUtils.isEmpty(mOrderId)) {
                        map.put("purchaseNo", mOrderId);
                    }
                    map.put("thirdId", mThirdId);

                    ArrayList<Map<String, Object>> signerList = new ArrayList<>();

                    if (signerBeans != null && signerBeans.size() > 0) {
                        for (int i = 0; i < signerBeans.size(); i++) {
                            RouteSignerBean bean = signerBeans.get(i);
                            Map<String, Object> mapItem = new HashMap<>();
                            mapItem.put("id", bean.getId());
                            mapItem.put("name", bean.getName());
                            mapItem.put("telephone", bean.getTelephone());
                            signerList.add(mapItem);
                        }
                    }
                    map.put("signerList", signerList);

                    ArrayList<Map<String, Object>> tagList = new ArrayList<>();
                    if (mFlextValues.size() > 0) {
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            TagBean bean = mFlextValues.get(i);
                            Map<String, Object> mapItem = new HashMap<>();
                            mapItem.put("key", "" + bean.getKey());
                            mapItem.put("value", bean.getValue());
                            tagList.add(mapItem);
                        }
                    }
                    map.put("tagList", tagList);
                    // Route limits are sent only when creating.
                    map.put("isPrivate", mIsPrivate);
                    map.put("hasPound", mHasPound);

                    // 抹零规则0不抹除 1抹除元 2抹除角 3抹除分
                    if (mEraseRule < 0) {
                        mEraseRule = 0;
                    }
                    map.put("eraseRule", mEraseRule);
                    if (TextUtils.isEmpty(mTvNotCount.getText())) {
                        mEraseObj = 0;
                    }
                    //抹零计算方式 1卸货方 2装货方，mEraseObj为0时不抹零
                    map.put("eraseObj", mEraseObj);
                    map.put("signCapacityType", mSignSetType);

                    map.put("goodsCategoryId", mKindId);
                    map.put("goodsCategoryName", mKindName);
                    map.put("goodsCategoryType", mKindType);

                if (mInsType > 0) {
                    map.put("insType", mInsType);
                }

                if (hasPoundType!=null) {
                    map.put("hasPoundType", hasPoundType);
                }
                if (handingFee!=null) {
                    map.put("handingFee", handingFee);
                }
                if (freightPeriod!=null) {
                    map.put("freightPeriod", freightPeriod);
                }
                basePresenter.requestSend(getActivityP(), map, false);
            }
        }

    /**
     * Built once through the manager. Dismiss and cancel hide the hint, close the keyboard and
     * dismiss the popup. Save rejects a name that is blank after removing spaces; otherwise it
     * closes the save-route question and asks the presenter to check the name, which answers in
     * routeNameSuccess.
     */
    private void showRouteNamePop() {
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(
                    getActivityP(), mTvRouteName, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                            SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop
                                    .getEditRouteName());
                            routeNamePop.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                            SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
                            routeNamePop.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll
                                    (" ", ""))) {
                                ToastUtil.shortToast(mContext, "线路名称不能为空！");
                            } else {
                                if (mChoosePop != null) {
                                    mChoosePop.dismiss();
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("routeName", routeNamePop.getEditRouteName().getText().toString()
                                        .replaceAll(" ", ""));
                                basePresenter.routeName(getContext(), map);
                            }
                        }
                    });
        } else {
            // Later opens prefill the input with the current route name and put the cursor at its
            // end.
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString()
                        .length());
            }
        }
        routeNamePop.showBottom();
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }

    private void showDistancePop() {
        // A new popup is built on each open. Save accepts only 0 < d < 10000 km; unparsable text
        // falls back to 0 and gets the zero-distance message. An accepted value is shown and kept
        // in mDistance.
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(getActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDistancePop.isShowing()) {
                    mDistancePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDistancePop.isShowing()) {
                    if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                        float distance = 0;
                        try {
                            distance = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (distance <= 0) {
                            ToastUtil.shortToast(getContext(), "运输距离不能为0公里");
                        } else if (distance >= 10000) {
                            ToastUtil.shortToast(getContext(), "运输距离小于10000公里");
                        } else {
                            mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                            mDistance = distance;
                            mDistancePop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_route_distance_hint));
                    }
                }
            }
        });
        mDistancePop.showBottom();
        // Prefilled after showing, from the last accepted or searched distance.
        if (mDistance != null && mDistance >= 0) {
            mDistancePop.getEditText().setText(mDistance + "");
        }
    }

    private void showInfoFillPop(String title, String info, String editText, int type, int max) {
        // One popup serves both fields. Type 1 stores the handing fee and shows it in yuan; type 2
        // stores the freight period and shows it in days.
        if (infoFillInPopupWindow == null) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(getActivityP());
        }
        infoFillInPopupWindow.setInfo(info).setEditText(editText).setEditTextMax(max).setTitle(title).setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String s) {
                if (type == 1) {
                    handingFee = s;
                    tvLoadUnloadFee.setText(s + " 元");
                } else if (type == 2) {
                    freightPeriod = s;
                    tvBalanceAccountPeriod.setText(s + " 天");
                }
                infoFillInPopupWindow.dismiss();
            }
        }).showBottom();
    }

    private void showPricePop() {
        String insRate = null;
        if (mContractEntity != null && !TextUtils.isEmpty(mContractEntity.getInsRate())) {
            insRate = mContractEntity.getInsRate();
        }
        // The unit is the fare unit text before its "(", for example "元/吨(裸车价)" gives "元/吨". The
        // fare unit text is always written with a bracketed price type, and the default resource
        // unit applies while no fare is set.
        String unit = getResources().getString(R.string.seller_yuan_dun);
        String tempString = mTvFareUnit.getText().toString();
        if (!TextUtils.isEmpty(tempString)) {
            unit = tempString.substring(0, tempString.indexOf("("));
        }
        mPricePop = new PlanInsurePopupWindow(getActivityP());
        String price = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            // The current price is prefilled with its unit suffix removed.
            price = price.replace(mPriceUnit, "").trim();
            mPricePop.setPrice(price, unit, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);
        String finalUnit = unit;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String insureOpportunity) {
                // Both bounds must be whole numbers. The entered price is truncated with intValue
                // before comparing, so 119.99 becomes 119 and is below a minimum of 120.
                int maxInsurePrice = Integer.valueOf(mInsureMax);
                int minInsurePrice = Integer.valueOf(mInsureMin);
                mInsureOpportunity = insureOpportunity;
                if (!TextUtils.isEmpty(price)) {
                    int insurePrice = new BigDecimal(price).intValue();
                    if (insurePrice < minInsurePrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minInsurePrice + "，" + maxInsurePrice + "】区间内");
                    } else if (insurePrice > maxInsurePrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minInsurePrice + "，" + maxInsurePrice + "】区间内");
                    } else {
                        mPricePop.dismiss();
                        price = StringUtil.getFormat("#,##0.00", price);
                        String tempUnit = finalUnit;
                        // Payer "1" adds the alliance or carrier suffix, "2" adds none, and "3"
                        // adds the shipper suffix. The full suffix is stored in mPriceUnit so it
                        // can be removed later.
                        switch (insureOpportunity) {
                            case "1":
                                tempUnit = tempUnit + " (联盟/承运人)";
                                break;
                            case "2":
                                break;
                            case "3":
                                tempUnit = tempUnit + " (货主)";
                                break;
                        }
                        mPriceUnit = tempUnit;
                        mTvPrice.setText(price + " " + tempUnit);
                        mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入大易宝服务设置");
                }
            }
        });
        mPricePop.showBottom();
    }

    private void showContractPop() {
        // The popup is shown straight away and filled when contractList arrives.
        if (mContractPop == null) {
            mContractPop = new ListDataPopupWindow(getActivityP());
        }
        mContractPop.setTvTitle(getResources().getString(R.string.seller_transport_contract_title));
        mContractPop.showBottom();
        basePresenter.requestContract(getActivityP());
    }

    private void showRemarkPop() {
        // Tags are requested on every open so tagList rebuilds the chips. The popup itself is
        // built once, with the remark state from that first open.
        basePresenter.requestTag(getActivityP());
        if (mRemarkPop == null) {
            mRemarkPop = publishActivityPopupWindowManager.getRemarkPopupWindow(getActivity(), view -> {
                if (mRemarkPop.isShowing()) {
                    mRemarkPop.dismiss();
                }
            }, view -> {
                if (mRemarkPop.isShowing()) {
                    // Save rebuilds the form's chips from the current selection as non-clickable
                    // chips and shows the remark text or the hint.
                    mFlexRemarks.removeAllViews();
                    if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                        mTvRemarks.setVisibility(View.VISIBLE);
                        mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                        mIsModify = true;
                    } else {
                        mIsModify = false;
                        mTvRemarks.setVisibility(View.GONE);
                    }
                    mTvRemarkHint.setVisibility(View.GONE);
                    if (mFlextValues.size() > 0) {
                        mType = 1;
                        mFlexRemarks.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            mFlexRemarks.addView(createNewFlexItemTextView(mFlextValues.get(i), false));
                        }
                    } else {
                        mFlexRemarks.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                            mTvRemarks.setVisibility(View.VISIBLE);
                            mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                        } else {
                            mTvRemarks.setVisibility(View.GONE);
                            mTvRemarkHint.setVisibility(View.VISIBLE);
                        }
                    }
                    mRemarkPop.dismiss();
                }
            }, mIsModify, mTvRemarks.getText().toString());
        }
        mRemarkPop.showBottom();
    }

    private void showDrawPop(boolean isDrawee) {
        // A new popup each time. The flag selects the title, and the company request uses the
        // current contract.
        mDrawPop = new ListDataPopupWindow(getActivityP());
        if (isDrawee) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_default_transport_driver_drawer));
        }
        mDrawPop.showBottom();
        basePresenter.requestCompany(getActivityP(), mContractEntity, isDrawee);
    }

    private void showFarePop(ArrayList<UnitBean> unitBeans) {
        mFarePop = new ShuntUnitPricePopupWindow(getActivityP());
        mFarePop.setData(unitBeans);
        boolean isNew = true;
        // In modify mode the popup is seeded with the saved price for the current price type
        // unless a fare was already entered.
        if (mDetailEntity != null) {
            String priceString = "";
            switch (mPriceType) {
                case 1:
                    priceString = mDetailEntity.getPrice();
                    break;
                case 2:
                    priceString = mDetailEntity.getPriceTax();
                    break;
            }
            if (TextUtils.isEmpty(mFarePrice)) {
                mFarePrice = priceString;
            }
            isNew = false;
        }
        if (!TextUtils.isEmpty(mFarePrice)) {
            mFarePop.isModifyPlan(mFarePrice, mPriceType, isNew);
        }
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        // Plan types 1, 5 and 6 open the fare popup with isNoService true.
        if (mPlanType == 1 || mPlanType == 6 || mPlanType == 5) {
            mFarePop.isNoService(true);
        } else {
            mFarePop.isNoService(false);
        }
        mFarePop.setOnSaveClickListener(this);
        mFarePop.showBottom();
    }

    /**
     * Shows fare times weight after removing commas from the weight, multiplied by a further fixed
     * factor when the profit-sharing unit text contains "吨". Nothing happens until both fare and
     * weight exist.
     */
    private void setTotalAmount() {
        if (!TextUtils.isEmpty(mFarePrice) && !TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
            double priceD = Double.parseDouble(mFarePrice);
            double weightD = Double.parseDouble(mTvGoodsWeight.getText().toString().replaceAll(",", ""));
            if (!TextUtils.isEmpty(mTvFenrunWayUnit.getText().toString()) && mTvFenrunWayUnit.getText().toString().contains("吨")) {
                mTvSettlement.setText(NumberUtil.mul(NumberUtil.mul(priceD, weightD), 35) + " 元");
            } else {
                mTvSettlement.setText(NumberUtil.mul(priceD, weightD) + " 元");
            }
        }
    }

    private void showPrePaidPop() {
        // The manager wires this fragment to the popup's save and cancel buttons, handled in
        // onClick. Saved values prefill it only in modify mode with a ratio present.
        mPrepaidPop = publishActivityPopupWindowManager.getPrePaidPopupWindow(getActivity(), this, this);
        if (mDetailEntity != null && advanceRatio != null) {
            mPrepaidPop.setContentText(preparecardMode, advanceAmount, advanceRatio);
        }
        mPrepaidPop.showBottom();
    }

    private void showFenrunPop(String unitId) {
        // The popup is built once with the ratio and the fare at that moment, while its save
        // listener is replaced on every open.
        if (mFenrunPop == null) {
            mFenrunPop = new FenrunSetPopupWindow(getActivityP());
            mFenrunPop.setMax(unitId, mTvFare.getText().toString());
        }
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int fenrunObj, int fenrunWay, String value, String unit, int mode) {
                mFenrunObj = fenrunObj;
                mFenrunWay = fenrunWay;
                int tempEraseObj = mEraseObj;
                // Setter 2 hides the mode rows, blocks rounding changes and forces the rounding
                // object to 1. Setter 1 shows the mode rows and allows changes unless the price is
                // tax-inclusive.
                if (fenrunObj == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);
                    mIsChangeable = false;
                    mEraseObj = 1;
                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);
                    mTvFenrunWay.setText(StringUtil.endStringFormat(value));
                    mTvFenrunWayUnit.setText(unit);
                    switch (fenrunWay) {
                        case 1:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                            break;
                        case 2:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                            break;
                        case 3:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                            break;
                    }
                    if (mPriceType != 2) {
                        mIsChangeable = true;
                    }
                }
                // A rounding object that was set and has now changed clears the rule and label,
                // for example 2 becomes 1 when setter 2 is chosen, and the user is asked to set it
                // again.
                if (tempEraseObj > 0 && tempEraseObj != mEraseObj) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
                }
            }
        });
        // Without a fare unit the popup uses the name of unit code "1".
        if (TextUtils.isEmpty(mFareUnit)) {
            mFenrunPop.setUnit("元/" + getUnitString("1", "1"));
        } else {
            mFenrunPop.setUnit("元/" + getUnitString(mFareUnit, mFareUnit));
        }
        if (mDetailEntity != null) {
            mFenrunPop.setEtText(mDetailEntity.getProfitShareAmount(), mFenrunObj, mDetailEntity.getProfitShareMode());
        }
        if (mPlanType == 5) {
            mFenrunPop.isUnionVisible(false);
        }
        mFenrunPop.showBottom();
    }

    private void showOilPop() {

        mOilPop = new PlanOilPopupWindow(getActivityP());
        // Save rejects an empty value or one that rounds to zero. A ratio is shown with one
        // decimal and an amount with grouping; payment at signing blocks rounding changes.
        // Afterwards any rounding object above 1 is reset.
        mOilPop.setOnSaveClickListener(new PlanOilPopupWindow.OnOilSaveClickListener() {
            @Override
            public void onSaveClick(String oilcardMode, String oilValue, boolean isOilRatioSet, String oilcardOpportunity) {
                mIsOilRatioSet = isOilRatioSet;
                mOilcardOpportunity = oilcardOpportunity;
                mOilcardMode = oilcardMode;
                if (mOilPop.isShowing()) {
                    if (!TextUtils.isEmpty(oilValue)) {
                        BigDecimal oilBigDecimal = new BigDecimal(oilValue).setScale(2, RoundingMode.HALF_UP);
                        if (oilBigDecimal.doubleValue() == 0) {
                            ToastUtil.shortToast(mContext, "油费设置不能为0");
                        } else {
                            if (isOilRatioSet) {//比例
                                String oilRatio = StringUtil.getFormat("0.0", oilValue.trim());
                                mTvOil.setText(oilRatio);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                                    mIsChangeable = false;
                                }
                                mOilcardMode = "1";
                            } else {//金额
                                String oilFee = StringUtil.getFormat("#,###,##0.00", oilValue.trim());
                                mTvOil.setText(oilFee);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                                    mIsChangeable = false;
                                }
                                mOilcardMode = "2";
                            }
                            mOilPop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext, "油费设置不能为空");
                    }
                }
                if (mEraseObj > 1) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    mEraseObj = 0;
                    ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
                }
            }
        });
        mOilPop.showBottom();
    }

    private void showNamePop(String title, String hint, String etText, int type) {

        if (mNamePop == null) {
            mNamePop = new GoodsNamePopupWindow(getActivityP());
        }
        mNamePop.setTitle(title);
        mNamePop.setHint(hint);
        mNamePop.setEtGoodsNameValue(etText);
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String stringValue) {
                if (type == 1) {
                    mNamePop.dismiss();
                    mTvContactsPerson.setText(stringValue);
                } else if (type == 2) {
                    if (checkTel(stringValue)) {
                        mNamePop.dismiss();
                        mTvContactsTel.setText(stringValue);
                    }
                } else {
                    mNamePop.dismiss();
                    mTvGoodsName.setText(stringValue);
                }
            }
        });
        mNamePop.showBottom();
    }

    /**
     * Numbers starting with 0 must pass the fixed-line check with 10–11 characters, or 11–12 when
     * containsFixedDigit is true. Then a number passes if isTelephone accepts it, or if it does
     * not start with 1 but starts with 0 or 4. A number starting with 4 must also pass the
     * 400-number check.
     */
    private boolean checkTel(String tel) {
        if (RegularExpressionUtil.isBeginZero(tel)) {
            if ((RegularExpressionUtil.isFixedTelephone(tel) &&
                    ((!RegularExpressionUtil.containsFixedDigit(tel) && tel.length() >= 10 && tel.length() <= 11) ||
                            (RegularExpressionUtil.containsFixedDigit(tel) && tel.length() >= 11 && tel.length() <= 12)))) {
            } else {
                //不是固定电话
                showToast(getResources().getString(R.string.seller_please_input_right_fixed_telephone));
                return false;
            }
        }
        if ((!RegularExpressionUtil.isBeginOne(tel) && (RegularExpressionUtil.isBeginZero(tel) || RegularExpressionUtil.isBeginFour(tel)))
                || RegularExpressionUtil.isTelephone(tel)) {
            if (RegularExpressionUtil.isBeginFour(tel) && !RegularExpressionUtil.is400FixedTelephone(tel)) {
                //输入正确的400固定电话
                showToast(getResources().getString(R.string.seller_please_input_right_400_fixed_telephone));
                return false;
            }
            return true;
        }
        showToast(getResources().getString(R.string.seller_please_input_right_telephone));
        return false;
    }

    private void showWeightPop(ArrayList<UnitBean> dataList) {
        // A new popup each time. Unit 1 formats the weight as a whole number and other units with
        // three decimals, for example "1234.5" becomes "1,234.500". The unit code is kept for the
        // request.
        mWeightPopupWindow = new WeightPopupWindow(getActivityP(), false);
        mWeightPopupWindow.setData(dataList);
        mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
            @Override
            public void onSaveClick(String weight, String unitStr, String unitCode, int unit) {
                mWeightPopupWindow.dismiss();
                mWeightPopupWindow = null;
                String pattern = "#,###,##0.000";
                if (1 == unit) {
                    pattern = "#,###,##0";
                }
                if (!TextUtils.isEmpty(weight)) {
                    mTvGoodsWeight.setText(StringUtil.getFormat(pattern, weight));
                    //货物总额
                    setTotalAmount();
                }
                mTvGoodsWeightUnit.setText(unitStr);
                mGoodsWeightUnit = unitCode;
            }
        });
        mWeightPopupWindow.showBottom();
    }

    private void showSavePop() {
        // Asks whether to save the route. Both buttons report to onClick: sure opens the route
        // name input, and cancel goes on to the contract check.
        mChoosePop = new ZPopupWindow(getActivityP()) {
            @Override
            protected View generateCustomView(Context mContext) {
                View mView = View.inflate(DaYiPlanFragment.this.getActivity(), R.layout.seller_layout_finish_plan, null);
                mView.setPadding(0, 15, 0, 0);
                TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_finish_pop_title);
                TextView mTvHint = (TextView) mView.findViewById(R.id.tv_finish_pop_hint);
                TextView mTvSure = (TextView) mView.findViewById(R.id.tv_finish_sure);
                View mTvCancel = mView.findViewById(R.id.tv_finish_cancel);
                mTvTitle.setText("是否保存为新的线路信息？");
                mTvHint.setText("下次可以快捷发布");
                mTvSure.setText("保 存");

                mTvSure.setOnClickListener(DaYiPlanFragment.this);
                mTvCancel.setOnClickListener(DaYiPlanFragment.this);
                return mView;
            }
        };
        mChoosePop.showBottom();
    }

    /**
     * Confirms deleting one address, type 1 from the load list and type 2 from the unload list. It
     * re-enables the add button and rewrites the count text, styling characters 2 to 3 in bold
     * black.
     */
    private void showNoticePop(final int type, final int position) {
        final AgreeOrNotPopupWindow pop = new AgreeOrNotPopupWindow(getActivityP());
        pop.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                if (type == 1) {
                    mAddressZhuangBeans.remove(position);
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    mTvZhuangAdd.setClickable(true);
                    mTvZhuangAdd.setAlpha(1);
                    if (mAddressZhuangBeans.size() > 0) {
                        String contentStr = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), mAddressZhuangBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvZhuangContains.setText(style);
                    } else {
                        mTvZhuangContains.setText("");
                        mLineAddrBetween.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    mAddressXieBeans.remove(position);
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                    mTvXieAdd.setClickable(true);
                    mTvXieAdd.setAlpha(1);
                    if (mAddressXieBeans.size() > 0) {
                        String contentStr = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), mAddressXieBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvXieContains.setText(style);
                    } else {
                        mTvXieContains.setText("");
                    }
                }
                pop.dismiss();
            }
        });
        pop.isTitleAndContentShow(false)
                .setCancelText(getResources().getString(R.string.popdialog_cancel))
                .setSureText(getResources().getString(R.string.popdialog_ensure_delete)).showBottom();
    }

    /**
     * Returns the dictionary name for feeCode, or fee unchanged when the code is absent. For
     * example, an unknown code with fee "" returns "".
     */
    private String getUnitString(String fee, String feeCode) {

        if (dicBeans != null) {
            for (DicBean bean : dicBeans) {
                if (bean.getCode().equals(feeCode)) {
                    fee = bean.getName();
                    return fee;
                }
            }
        }
        return fee;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mSwPrice) {
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                mSwPrice.setChecked(false);
                return;
            }
            if (isChecked) {
                mPriceLine.setVisibility(View.VISIBLE);
                mRlPrice.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsureClicked = false;
                mTvInsureNote.setText("");
            } else {
                mPriceLine.setVisibility(View.GONE);
                mRlPrice.setVisibility(View.GONE);
                mRlInsureNote.setVisibility(View.GONE);
                mLineInsNote.setVisibility(View.GONE);
            }
        } else if (buttonView == mSwPrepaid) {
            if (isChecked) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
            }
            mTvPrepaid.setText("");
            mTvPrepaidUnit.setText("");
        }
    }

    /**
     * The page loaded depends on whether the goods category type is 1. Confirming sets
     * mInsureClicked, which contractDetail type 2 requires before sending with insurance on.
     */
    private void showInsureMsgPop(String stageStr, final String title, boolean isCheck) {
        if (stageStr.length() > 5) {
            stageStr = stageStr.substring(0, stageStr.length() - 4);
        }
        final WebPopupWindow webPopupWindow = new WebPopupWindow(getActivityP());
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://notice.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://notice.example/noBigGoodsNotice.html");
        }
        webPopupWindow.setSureText(isCheck);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean ensure) {
                if (ensure) {
                    mTvInsureNote.setText("已确认");
                    mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }

    private void showInsurePop() {
        // Shown when the contract's insurance rate is empty or not positive; the ensure button
        // does nothing more.
        NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {

            }
        }).showNoPermissionDialog()
                .setTvContentText(getResources().getString(R.string.popdialog_insure_content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBusUtil.getInstance().unregister(this);
        EventBusUtil.getInstance().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)     // 在ui线程执行
    public void onMsgEvent(RouteEvent event) {
        if (event.getType() == 1) {
            RouteBean setPlanEvent = event.getRouteBean();
            if (setPlanEvent != null) {
                mWrongRouteName = "";
                mTvRouteName.setText(setPlanEvent.getRouteName());
                if (setPlanEvent.getId() != null) {
                    // The route id arrives as text and must be numeric.
                    routeId = Long.parseLong(setPlanEvent.getId());
                }
                ArrayList<AddressBean> employees = new ArrayList<>();
                employees.add(setPlanEvent.getLoadAddr());
                mAddressZhuangBeans.clear();
                mAddressZhuangBeans.add(setPlanEvent.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = setPlanEvent.getLoadAddr();
                mZhuangSelectedEntity.setAddrDetail(setPlanEvent.getLoadAddr().getDetail());
                mStartLocation = new LatLonPoint(setPlanEvent.getLoadAddr().getLat(), setPlanEvent.getLoadAddr().getLon());
                mAddressXieBeans.clear();
                mAddressXieBeans.add(setPlanEvent.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = setPlanEvent.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(setPlanEvent.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(setPlanEvent.getUnloadAddr().getLat(), setPlanEvent.getUnloadAddr().getLon());
                if (setPlanEvent.getSignerList() != null) {
                    ArrayList<RouteSignerBean> signerList = setPlanEvent.getSignerList();
                    if (signerList != null) {
                        mTvRouteReceiver.setText(signerList.size() + "");
                        mReceiverIds = new ArrayList<>();
                        signerBeans.clear();
                        for (int i = 0; i < signerList.size(); i++) {
                            mReceiverIds.add(signerList.get(i));
                            signerBeans.add(signerList.get(i));
                        }
                    }
                }
                // A route with mileage locks the distance row; otherwise the searched distance or
                // the search icon is shown.
                if (!TextUtils.isEmpty(setPlanEvent.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(setPlanEvent.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if (mDistance != null && mDistance > 0) {
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText(mDistance + "");
                    } else {
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mStartLocation = null;
                mXieSelectedEntity = null;
                mEndLocation = null;
                mTvRouteReceiver.setText("");
                mReceiverIds = null;
                mRlRouteDistance.setClickable(true);
                if (mDistance != null && mDistance > 0) {
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance + "");
                } else {
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText("");
                }
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 10012:
                if (data != null) {
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans =data.getParcelableArrayListExtra("signers");
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            case 10017:
                // Passes result 11004 up and closes the host activity.
                getActivity().setResult(11004);
                getActivity().finish();
                break;
            case 10019:
                if (data != null) {
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mFactoryName = data.getStringExtra("factoryName");
                    mTvProcurement.setText(mOrderId);
                }
                break;
            // Keeps only drivers whose id is in the returned id list, in driver-list order. For
            // example drivers [A,B,C] with ids [C,A] give [A,C].
            case 10004:
            case 11000:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int size = bundle.getInt("count", -1);
                    mDriverIdList = bundle.getStringArrayList("list");
                    mDriverList = data.getParcelableArrayListExtra("driverList");
                    int driverSize = mDriverList.size();
                    int size1 = mDriverIdList.size();
                    ArrayList<DriverBean> driverBeans=new ArrayList<>();
                    for (int i=0;i<driverSize;i++){
                        for (int j=0;j<size1;j++){
                            String dqId = mDriverIdList.get(j);
                            if(mDriverList.get(i).getDriverId().equals(dqId)){
                                driverBeans.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(driverBeans);
                }
                break;
            case 10003:
                if (requestCode == SELECT_ZHUANG_ADDRESS_REQUEST_CODE) {
                    if (data != null) {
                        // Mode 2 appends and other modes replace the single load address. The
                        // entry is typed 3, a tap reopens the picker, and delete asks for
                        // confirmation. Add is disabled at five entries, and the new coordinates
                        // start a distance search.
                        if(mRouteMode!=2){
                            mAddressZhuangBeans.clear();
                        }
                        mZhuangSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");
                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(mRouteMode);
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        mAddressZhuangAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                    showNoticePop(1,position);
                            }
                        });
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View parent, int viewType, int index) {
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent1, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                            }
                        });
                        if(mRouteMode==1){
                            mTvZhuangAdd.setVisibility(View.GONE);
                        }else {
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvZhuangContains.setVisibility(View.VISIBLE);
                            String from = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr),
                                    "" +mAddressZhuangBeans.size());
                            SpannableStringBuilder style=new SpannableStringBuilder(from);
                            // 设置字体颜色
                            style.setSpan(new ForegroundColorSpan(Color.BLACK),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                            mTvZhuangContains.setText(style);
                        }

                        mStartLocation=new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());
                        getRouteLine(false);
                        if(mAddressZhuangBeans.size()>=5){
                            mTvZhuangAdd.setClickable(false);
                            mTvZhuangAdd.setAlpha(0.3f);
                        }
                        mLineAddrBetween.setVisibility(View.GONE);
                    }
                } else if (requestCode == SELECT_XIE_ADDRESS_REQUEST_CODE) {
                    if (data != null) {
                        // Same rules for the unload list, with entries typed 4.
                        if(mRouteMode!=2){
                            mAddressXieBeans.clear();
                        }
                        mXieSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");
                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(mRouteMode);
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mAddressXieAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                    showNoticePop(2,position);
                            }
                        });
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View parent, int viewType, int index) {
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent1, SELECT_XIE_ADDRESS_REQUEST_CODE);
                            }
                        });
                        mEndLocation=new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
                    }
                    if(mRouteMode==1){
                        mTvXieAdd.setVisibility(View.GONE);
                    }else {
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        mTvXieContains.setVisibility(View.VISIBLE);
                        String from = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr),
                                "" +mAddressXieBeans.size());
                        SpannableStringBuilder style=new SpannableStringBuilder(from);
                        // 设置字体颜色
                        style.setSpan(new ForegroundColorSpan(Color.BLACK),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                        mTvXieContains.setText(style);
                    }
                    getRouteLine(false);
                    if(mAddressXieBeans.size()>=5){
                        mTvXieAdd.setClickable(false);
                        mTvXieAdd.setAlpha(0.3f);
                    }
                }
                break;
            case 10005:
                if(data!=null){
                    // The chosen owner becomes the only broker id.
                    Bundle bundle = data.getBundleExtra("selected_owner");
                    if (bundle!=null){
                        String ownerName = bundle.getString("owner_name");
                        String ownerPhone = bundle.getString("owner_phone");
                        mOwnerId = bundle.getString("owner_id");
                        if (mBrokerIdList != null && mBrokerIdList.size() > 0) {
                            mBrokerIdList.clear();
                            mBrokerIdList.add(mOwnerId);
                        } else {
                            mBrokerIdList = new ArrayList<>();
                            mBrokerIdList.add(mOwnerId);
                        }
                    }
                }
                break;
            case 10006:
                if(data!=null){
                    int size = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                }
                break;
            case 10008:
                if (requestCode == SELECT_ZHUANG_ADDRESS_REQUEST_CODE && data != null) {
                    Bundle bundle = data.getExtras().getBundle("zhuang_route");
                    RouteInfoBean route = (RouteInfoBean) bundle.getSerializable("zhuang");
                }
                break;
            case 10009:
                if (data != null) {
                    Bundle bundle = data.getExtras().getBundle("xie_route");
                    RouteInfoBean route = (RouteInfoBean) bundle.getSerializable("xie");
                }
                break;
            case 10010:
                if(data!=null){
                    Bundle bundle = data.getBundleExtra("time");
                    String startTime = bundle.getString("start_time");
                    String endTime = bundle.getString("end_time");
                    if(!TextUtils.isEmpty(startTime)&& !TextUtils.isEmpty(endTime)){
                        mTvValidatyTime.setText(startTime+" — "+endTime);
                        // Validity runs from 00:00:00 of the start date to 23:59:59 of the end
                        // date.
                        mStartTime= DateUtil.getStringToDate(startTime+" 00:00:00","yyyy/MM/dd HH:mm:ss");
                        mEndTime=DateUtil.getStringToDate(endTime+" 23:59:59","yyyy/MM/dd HH:mm:ss");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取车航线
     */
    private void getRouteLine(boolean isShowLoading) {
        // Both coordinates are needed. A distance calculation and a truck-route search start
        // together; the loading dialog appears only when asked for.
        if(mStartLocation==null || mEndLocation==null)return;
        mMapView.calculateRouteDistance(mStartLocation, mEndLocation)
                .setDistanceSearchListener(this);
        if (isShowLoading) showLoading();
        mMapView.setRouteSearchListener(this)
                .setRouteType(5).setSearchMode(3).searchRouteResult(mStartLocation,mEndLocation,null);


    }

    /**
     * 显示加载对话框
     */
    private void showLoading() {
        // The dialog cannot be cancelled; route callbacks dismiss it.
        mDialog = ProgressDialog.show(mContext, "", "装卸货距离计算中，请耐心等待", true, false);
    }


    @Override
    public void onDistanceSearchComplete() {

    }

    @Override
    public void onDistanceSearchError(Throwable error) {

    }

    @Override
    public void onDistanceSearchFail(String msg) {

    }

    @Override
    public void onDistanceSearchStart() {

    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> arrayList) {
        // The first result is converted from metres to kilometres, for example 12345.0 gives
        // 12.345, and shown.
        if (arrayList != null && arrayList.size() > 0) {
            mDistance = arrayList.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(mDistance + "");
        }
    }

    @Override
    public void onRouteSearchComplete() {

    }

    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 路线搜索失败回调
     */
    @Override
    public void onRouteSearchFail(String errorMessage) {
        if(mDialog!=null)
            mDialog.dismiss();
    }


    @Override
    public void onRouteSearchError(Throwable throwable) {
        if(mDialog!=null)
            mDialog.dismiss();
    }

    @Override
    public void onRouteSearchStart() {

    }

    @Override
    public void onTruckNext(TruckRouteRestult routeResult, ArrayList<Float> mDistanceList) {
        if(mDialog!=null)
            mDialog.dismiss();
        if (mDistanceList.size() > 0) {
            this.mDistanceList = mDistanceList;
            mDistance = mDistanceList.get(0) / 1000;
        } else {
            // 重新获取距离
            getRouteLine(false);
        }
    }

    @Override
    public void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onFareSaveClick(String fare, String weightUnit, String priceUnit,int type) {
        mFarePop.dismiss();
        mPriceType=type;
        mFarePrice=fare;
        String typeStr=type==1?"(裸车价)":"(含税价)";
        if(!TextUtils.isEmpty(mPriceUnit)){
            // Per weight unit when insurance is disabled or the category is not type 1; otherwise
            // per order.
            if(mContractEntity.isDisabledIns()||mKindType!=1){
                //不进行保险
                mPriceUnit=weightUnit;
            }else {
                //进行保险
                mPriceUnit="元/单";
            }

            switch (mInsureOpportunity){
                case "3":
                    mPriceUnit=mPriceUnit+" (货主)";
                    break;
                default:
                    mPriceUnit=mPriceUnit+" (联盟/承运人)";
                    break;
            }

        }
        if(!TextUtils.isEmpty(mFareUnit)&&mSwPrice.isChecked()){
            if(!mFareUnit.equals(priceUnit)){
                mTvPrepaidUnit.setText("");
                mTvPrice.setText("0 "+mPriceUnit);
            }

        }
        if(!TextUtils.isEmpty(fare)){
            mTvFare.setText(StringUtil.getFormat("#,##0.00", fare));
            mTvFareUnit.setText(weightUnit+typeStr);
            mTvFenrunWayUnit.setText(weightUnit);
            mFareUnit=priceUnit;
        }else {
            ToastUtil.shortToast(mContext,getResources().getString(R.string.seller_goods_price_choose_hint_text));
        }


        setTotalAmount();

        if(mPlanType!=5&&!TextUtils.isEmpty(mFareUnit)){
            mFareUnit.equals("1");
        }

        int lastObj=mEraseObj;
        // A tax-inclusive price, or any setup other than both settlement sides with setter 1,
        // forces the rounding object to 1. For example, a previous object 2 becomes 1, which
        // clears the rule and asks the user to set it again.
        if(mPriceType==2){
            mIsChangeable=false;
            mEraseObj=1;
        }else {
            if(mSettlement==4&&mFenrunObj==1){
                mIsChangeable=true;
            }else {
                mIsChangeable=false;
                mEraseObj=1;
            }
        }

        if(lastObj>0){
            if(lastObj!=mEraseObj){
                mTvNotCount.setText("");
                mEraseRule=-1;
                ToastUtil.shortToast(getContext(),"货源信息变更，请重新设置抹零规则");
            }
        }



    }

}
