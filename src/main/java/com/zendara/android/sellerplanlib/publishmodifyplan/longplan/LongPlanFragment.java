/*
 * Builds and submits a plan form for a new plan, a republished plan or an edit of an existing one,
 * chosen by the "msg", "republish" and "plan_type" arguments. initData reads those arguments,
 * initView binds views and listeners, setPlanView applies per-type defaults, and initModifyView
 * copies a PlanDetailBean into the form. Popups, child screens, presenter callbacks and EventBus
 * route events write chosen values into fields and into visible TextViews, and later checks read
 * that text back. Submitting runs checkMsg, checkOtherMsg, checkSettlement, a route-name step and
 * checkContract, whose contract reply in contractDetail finally calls requestSend to build the
 * request map.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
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
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FinancingPayWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.adapter.ContractAdapter;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import java.util.List;
import java.util.Objects;
import android.graphics.Color;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.zendara.android.commonlib.utils.DrawableUtil;
import android.text.Editable;
import android.text.TextWatcher;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.bean.Shipper;
import java.math.RoundingMode;
import android.view.Gravity;
import androidx.core.view.ViewCompat;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.selectdriver.SelectHaoyunbaoDriverActivity;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.HashMap;
import java.util.Iterator;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.sellercommonlib.adapter.RouteLimitAdapter;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import java.util.Map;
import android.widget.PopupWindow;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import android.content.Context;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.amap.api.services.route.TruckRouteRestult;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteInfoBean;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.commonlib.bean.KindBean;

/**
 * Serves as the presenter's view, the click and switch listener for most rows, the receiver of map
 * route and distance searches, and the fare popup's save listener, so most state changes reach it
 * through these interface methods rather than through direct calls.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {


    /**
     * Request code for the common route screen opened through ARouter from the route name row; the
     * same value is passed as that screen's "from" extra.
     */
    public static final int COMMON_ROUTE_REQUEST_CODE = 1;
    /**
     * Unload-address request code, also sent as the "from" extra; onActivityResult checks it under
     * result code 10003 to add the returned address to the unload list.
     */
    public static final int SELECT_XIE_ADDRESS_REQUEST_CODE = 10009;
    /**
     * Load-address request code, also sent as the "from" extra; onActivityResult checks it under
     * result code 10003 to add the returned address to the load list.
     */
    public static final int SELECT_ZHUANG_ADDRESS_REQUEST_CODE = 10008;
    /**
     * Union selection request code used for a new plan; an edit opens the same screen with
     * SELECT_UNION_ACTIVITY_MODIFY_CODE instead.
     */
    public static final int SELECT_UNION_ACTIVITY_REQUEST_CODE = 10011;
    /**
     * Request code for the signer assignment screen; the returned receivers and signers are read
     * in the result-code 10012 case.
     */
    public static final int ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE = 10012;
    /**
     * Driver selection request code used when no plan detail is loaded.
     */
    public static final int SELECT_DRIVER_ACTIVITY_REQUEST_CODE = 10014;
    /**
     * Opens the driver selection screen from the union row while push mode is 2 or 3.
     */
    public static final int SELECT_UNION_SETTLE_REQUEST_CODE = 10015;
    /**
     * Driver selection for an edited plan in push mode 2 without equipment mode.
     */
    public static final int SELECT_DRIVER_ACTIVITY_BACK_CODE = 10016;
    /**
     * Request code for SelectHaoyunbaoDriverActivity; 11000 is also handled as a result code,
     * together with 10004, in onActivityResult.
     */
    public static final int SELECT_DRIVER_ACTIVITY_HAOYUNBAO_BACK_CODE = 11000;
    /**
     * Request code for DispatchSuccessActivity, opened by createPlanSuccess with the new plan id.
     */
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    /**
     * Purchase screen request code; its order id, third id and factory name come back under result
     * code 10019.
     */
    public static final int PURCHASE_REQUEST_CODE = 10019;
    public static final int SELECT_UNION_ACTIVITY_MODIFY_CODE = 10013;
    /**
     * Validity date screen request code; the chosen start and end dates arrive under result code
     * 10010.
     */
    public static final int GOOD_VALIDITY_ACTIVITY_REQUEST_CODE = 10010;

    /**
     * Created once and reused; its save callback switches financePayment and locks or frees the
     * prepaid switch to match.
     */
    private FinancingPayWindow mFinancingPayPop;

    /**
     * Rebuilt on every open with the current unit list; its save reaches onFareSaveClick because
     * the fragment is registered as the listener.
     */
    private FarePopupWindow mFarePop;

    /**
     * Taken from the popup manager with this fragment as click listener, so its cancel and save
     * buttons arrive in onClick by view id.
     */
    private PrePaidPopupWindow mPrepaidPop;

    private KindPopupWindow2 mKindPop;

    private GoodsNamePopupWindow mNamePop;

    /**
     * Built once together with the modes list and nulled in onDestroy.
     */
    private ListDataPopupWindow mTransportModePop;

    /**
     * Recreated by showDrawPop on each open and shared by the drawee and drawer lists; draweeList
     * leaves the adapter unset while this is null.
     */
    private ListDataPopupWindow mDrawPop;

    /**
     * Reused across opens; contractList replaces its adapter and item listener each time the
     * contract list arrives.
     */
    private ListDataPopupWindow mContractPop;

    private RemarkPopupwindow mRemarkPop;

    private DebitMsgPopupWindow mDebitMsgPop;

    private DebitWeightPopupWindow mDebitWeightPop;

    private DistancePopupWindow mDistancePop;

    /**
     * One popup reused for both the load-unload fee and the account period; showInfoFillPop
     * rebinds its texts and save listener per call.
     */
    private InfoFillInPopupWindow infoFillInPopupWindow;

    private RelativeLayout mRlContract;

    private NotCountPopupWindow mNotCountPop;
    private PlanInsurePopupWindow mPricePop;
    private PlanOilPopupWindow mOilPop;
    private WeightPopupWindow mWeightPopupWindow;

    /**
     * Used only for the driving-distance and truck-route searches between mStartLocation and
     * mEndLocation.
     */
    private ZMapView mMapView;

    private Button mBtnSend;

    private TextView mTvDrawer;
    private TextView mTvKind;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvZhuangAdd;
    private TextView mTvXieAdd;
    private TextView mTvDrawee;
    private TextView mTvInsureNote;
    private TextView mTvValidatyTime;
    /**
     * Its text is parsed back into a mileage number by routeNameSuccess and requestSend after
     * thousands separators are removed.
     */
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvTransportMode;

    /**
     * Shows the formatted address count while the load side holds several addresses.
     */
    private TextView mTvZhuangContains;
    private TextView mTvXieContains;

    private TextView mTvRemarks;
    private TextView mTvRemarkHint;

    /**
     * Fare shown with thousands separators; checks read the text back and requestSend strips the
     * commas before sending it as price or priceTax.
     */
    private TextView mTvFare;
    private TextView mTvPrepaid;
    /**
     * Shows the insurance price followed by mPriceUnit; requestSend recovers the number by
     * removing that unit text or cutting at the first '元'.
     */
    private TextView mTvPrice;
    private TextView mTvOil;
    private TextView mTvOilWayHint;

    /**
     * When this text is empty, requestSend sends eraseObj as 0.
     */
    private TextView mTvNotCount;
    private TextView mTvMax;
    private View mPriceLine;
    private TextView mTvProcurement;
    private View mProcurementLine;

    /**
     * "1" means a ratio shown in percent, "2" an amount in yuan, null means no oil fee; set by
     * initModifyView, the oil popup and the oil switch.
     */
    private String mOilcardMode;
    /**
     * Advance mode as a string: "1" for a ratio in percent, "2" for an amount in yuan; taken from
     * the plan detail or the prepaid popup.
     */
    private String preparecardMode;

    private ImageView mIvPrice;
    private ImageView mIvProcurementIcon;
    private ImageView mIvDraweeIcon;
    /**
     * Bound to the same view id as mIvContractArrow, so hiding either hides the one contract
     * arrow.
     */
    private ImageView mIvArrow;

    private ImageView mIvTransportArrow;
    private ImageView mIvContractArrow;
    private ImageView mIvGoodsValidityArrow;
    private RelativeLayout mRlRouteName;
    private ImageView mIvRouteArrow;
    private ImageView mIvDistance;
    private ImageView mIvPushModeArrow;

    private TextView mTvFareUnit;
    private TextView mTvOilUnit;
    private TextView mTvOilSetUnit;
    private TextView mTvPrepaidUnit;

    private View mViewRouteName;
    private View mViewDebit;

    private LinearLayout mLlShort;
    private TextView mTvContractHint;
    /**
     * Bound to the same view id as mTvContractHint.
     */
    private TextView mTvContactHint;
    private TextView mTvSelfHint;

    private View mLineAddrBetween;

    /**
     * Created once by showRouteNamePop and kept, so its edit text keeps the last typed name
     * between opens.
     */
    private RouteNamePopupWindow routeNamePop;

    private View mLineDistance;
    private View mLineDebitMsg;
    private View mLineInsNote;

    private RelativeLayout mRlPushDriver;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlRouteReceiver;
    private RelativeLayout mRlGoodsRemarks;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlRouteMode;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlNotCount;
    private RelativeLayout mRlTransportMode;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlOilCard;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout rlBalanceAccountPeriod;

    /**
     * Holds a union count in push mode 1, which checkSettlement parses as an integer, but a broker
     * name and phone in push modes 2 and 3.
     */
    private TextView mTvPushNum;
    /**
     * Driver count text; left blank when the driver screen returns a count of zero or less.
     */
    private TextView mTvPushDriveNum;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteReceiver;
    private TextView mTvRouteName;
    private TextView mTvContract;
    private TextView mTvPushMode;
    private TextView mTvRouteMode;
    private TextView mTvUnionTitle;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    /**
     * Cleared when the financing choice changes, so checkMsg forces the user to choose the
     * settlement again.
     */
    private TextView mTvSettlement;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightMoney;
    private TextView mTvDebitMsgValue;

    private LinearLayout mLlInsure;
    private TextView mTvSignSet;


    private RelativeLayout mRlRouteLimit;
    private TextView mTvRouteLimitName;

    /**
     * Created once; the item list and save listener are rebuilt on every open.
     */
    private ListDataPopupWindow mRoutLimitPop;
    private ListDataPopupWindow mRouteModePop;
    private FenrunSetPopupWindow mFenrunPop;

    private TextView mTvGoodsWeightUnit;

    private ZRecyclerView mRvZhuang;
    private ZRecyclerView mRvXie;

    /**
     * Given the same list object as mAddressZhuangBeans in initView, so later clear and add calls
     * on that list change what the adapter shows after a refresh.
     */
    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;

    private TextView tvLocationDriverCount;

    /**
     * True when the plan detail is used only as a template: requestSend then takes the publish
     * branch instead of the modify branch.
     */
    private boolean republish;

    private SettlementPopupWindow mSettlementPop;

    private TextView mTvBangDanNumber;
    private RelativeLayout mRlBangDanNumber;

    private View mLinePushDriver;
    private View mLinePushUnion;

    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;


    /**
     * Load addresses; checkMsg needs at least one, and the add button is disabled once five are
     * present.
     */
    private ArrayList<AddressBean> mAddressZhuangBeans;

    private ArrayList<AddressBean> mAddressXieBeans;

    /**
     * Last chosen load address; sent as loadAddr unless route mode is 2 on plan type 5.
     */
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;

    private Group mGroupMax;
    private Group mGroupMaxCount;

    private RelativeLayout mRlFenrun;

    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;

    private Group mGroupDebitWeight;
    private Group mGroupDebitWeightSet;

    private Group mGroupDebitMsgSet;

    private TextView mTvDebitWeightPlusValue;
    private TextView mTvDebitWeightPlusRatio;

    private Switch mSwWeight;
    private Switch mSwMsg;
    private Switch mSwProtect;

    /**
     * Unit dictionary loaded in initData and searched by getUnitString; while it is empty every
     * lookup returns the caller's fallback.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();

    /**
     * Start and end points for distance searches; getRouteLine runs only when both are set.
     */
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;

    /**
     * Route distance in kilometres, null until typed, found by a map search or taken from a route;
     * 0 or less is treated as unset.
     */
    private Float mDistance;
    private ArrayList<Float> mDistanceList;

    /**
     * Goods weight unit code from the weight popup or plan detail; checkOtherMsg requires it to
     * equal mFareUnit.
     */
    private String mGoodsWeightUnit = "";

    /**
     * Settlement object: 1, 2 or 4 as chosen in the settlement popup, sent as settleObj whenever
     * it is not 0.
     */
    private int mSettlement = 2;

    /**
     * Selected remark tags shared by the remark popup chips and the form chips, sent as tagList;
     * each entry has type 1 while selected.
     */
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();

    private ZFlowLayout mFlexRemarks;

    /**
     * Route-name failure text from addRouteFailed; while non-empty on a new plan, submitting shows
     * it and reopens the save-route popup, and routeName is left out of the request.
     */
    private String mWrongRouteName;

    private Switch mSwOilCard;
    private Switch mSwPrepaid;
    /**
     * Set from the route protect switch in onCheckedChanged and sent as addrHide.
     */
    private boolean mProtected = false;

    /**
     * mReceiverIds feeds the signer screen and the route add bean, while signerBeans is what
     * requestSend turns into signerList; both are replaced together from routes, plan detail and
     * the signer screen.
     */
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    /**
     * True when the oil fee is a ratio, false when it is an amount; decides whether requestSend
     * fills oidcardRatio or oilcardAmount.
     */
    private boolean mIsOilRatioSet = true;
    /**
     * "1" labels the oil fee as paid at pickup, any other value as paid at signing, and that case
     * also makes the erase rule unchangeable.
     */
    private String mOilcardOpportunity = "1";

    /**
     * 1 sends the fare as price with a "(裸车价)" label, 2 as priceTax with "(含税价)"; 2 also fixes the
     * erase object at 1.
     */
    private int mPriceType = 1;
    /**
     * Push mode 1 to 4; requestSend leaves pushMode out when it is 4, and several checks only
     * apply to modes 1 and 2.
     */
    private int mPushMode = 1;

    /**
     * Weight deduction values from the debit weight popup or plan detail; sent as goodsVal,
     * downLine, upLine, upMul and downMul.
     */
    private double mGoodsVal = 0;
    private double mDownLine = 0;
    private double mUpLine = 0;

    /**
     * Profit-share ratio limit as a string so it can feed BigDecimal directly; stays "0" until
     * maxRatio receives a non-empty value.
     */
    private String maxRatio = "0";
    private double mUpRatio = 0;
    private double mDownMul = 0;
    /**
     * Information fee with two decimals, sent as infoFee.
     */
    private double mInfoFee = 0;

    /**
     * Erase rule; -1 means not set, and requestSend sends 0 in that case.
     */
    private int mEraseRule = -1;
    /**
     * 1 shows deduction lines in tons with three decimals, 2 in percent with two decimals plus the
     * erase settings; only type 2 sends deducteErase.
     */
    private int mLineType = 1;
    /**
     * Last saved fare text; showFarePop uses it to prefill the popup and seeds it from the plan
     * detail only while it is empty.
     */
    private String mFarePrice = "";

    /**
     * Sign capacity type 1 to 3, equal to the chosen sign-set option position plus one.
     */
    private int mSignSetType = 1;
    /**
     * Insurance fee payer; "3" is sent as-is and labelled " (货主)", any other value sends
     * mSettlement instead.
     */
    private String mInsureOpportunity = "0";

    /**
     * Id of the selected route; sent as routeId only when greater than zero.
     */
    private long routeId;

    /**
     * Plan type from the arguments, replaced by the detail's type in initModifyView; selects
     * layout, button text and several checks.
     */
    private int mPlanType = 1;
    /**
     * 1 for a single load and unload address, 2 for several; equals the route mode option position
     * plus one.
     */
    private int mRouteMode = 1;
    /**
     * Insurance price bounds as strings; showPricePop parses them with Integer.valueOf, so the
     * presenter must pass whole numbers.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    /**
     * Set only when the user confirms the insurance notice; contractDetail blocks sending while
     * insurance is on and this is false.
     */
    private boolean mInsureClicked;
    /**
     * 0 without insurance, 1 for a price the user may enter, 2 for a fixed per-order price from
     * the contract; sent as insType only when positive.
     */
    private int mInsType;

    /**
     * Erase object passed to the erase popup; several handlers set it to 1 and clear the erase
     * rule when it changes from a positive value.
     */
    private int mEraseObj;

    /**
     * Deduction erase flag, scale and rule from the debit weight popup; only sent when mLineType
     * is 2, and rule and scale only when erase is not 0.
     */
    private int mDeducteErase;
    private int mDeducteRule;
    private int mDeducteScale;

    /**
     * Profit-share setter and mode from the profit-share popup or plan detail; mode 3 triggers the
     * difference limit check in checkSettlement.
     */
    private int mFenrunObj;
    private int mFenrunWay;

    /**
     * Settle objects allowed by the credit rule; handed to the settlement popup only while
     * financePayment is true.
     */
    private String financingPaysettleObjs = "";

    private boolean financePayment;

    /**
     * mIsUseHybEquipment is the stored account setting read from TraySpUtil, while
     * mIsUseHybEquipmentMode is whether the current plan uses that mode.
     */
    private boolean mIsUseHybEquipment=false;
    private boolean mIsUseHybEquipmentMode;

    /**
     * Read from the user company in initData; when true the procurement row starts visible.
     */
    private boolean mIsNo;


    /**
     * 1 when the load remark is required, 0 otherwise; sent as loadRemarkRequired.
     */
    private int loadRemarkRequired;

    private TextView tvFinancingPay;

    private ConstraintLayout clDydc;
    private RelativeLayout rlFinancingPay;
    private View lineFinancingPay;
    /**
     * Account period text from the info popup; sent only when it is non-null.
     */
    private String freightPeriod;
    /**
     * Fare unit code; used with getUnitString for labels and compared with the goods weight unit.
     */
    private String mFareUnit;
    /**
     * Unit suffix shown after the insurance price; requestSend and showPricePop remove it from
     * mTvPrice text to get the number.
     */
    private String mPriceUnit;

    /**
     * The save-as-route choice popup; its buttons route to onClick through the tv_finish_sure and
     * tv_finish_cancel ids.
     */
    private ZPopupWindow mChoosePop;


    private String taxType;
    /**
     * Sent as fastShunt; set by the near-driver result and the fast-dispatch switch, and cleared
     * when the service policy does not match.
     */
    private boolean fastShunt = false;

    private TextView tvBalanceAccountPeriod;

    private TextView tvLoadUnloadFee;
    private RelativeLayout rlLoadUnloadFee;

    /**
     * Drawer chosen from the invoices list; its key is sent as invoiceCid.
     */
    private DrawerBean mDrawerBean;

    /**
     * Selected contract; the contract detail reply merges dates, insurance and goods categories
     * into it.
     */
    private CompanyBean mContractEntity;

    /**
     * Load-unload fee text from the info popup; sent only when non-null.
     */
    private String handingFee;
    private View mLineOilCard;
    private View mLinePrepaid;

    private View viewLine;
    /**
     * Whether a remark text exists; passed to the remark popup when that popup is first created.
     */
    private boolean mIsModify;
    /**
     * Passed to the erase popup to allow changing the erase object; true only in some profit-share
     * cases.
     */
    private boolean mIsChangeable;

    private Switch swichDydc;
    /**
     * Weighbridge slip choice 0, 1 or 2, null when none; cleared when the row hides and when the
     * account is not whitelisted.
     */
    private Integer hasPoundType;

    private Switch mSwPrice;
    private Switch mSwitch;
    /**
     * Advance ratio and amount strings from the plan detail or prepaid popup, sent according to
     * preparecardMode.
     */
    private String advanceRatio;
    private String advanceAmount;
    /**
     * Whitelist result; gates the weighbridge row and its required choice.
     */
    private boolean inWhiteList;

    private int mType;
    /**
     * Set when the chosen drawee has key "17"; requestSend then goes through showDaYiYunDialog
     * instead of sending directly.
     */
    private boolean dayiyun = false;
    private boolean mHasPound;
    /**
     * Loading dialog shown while a clicked route search runs; dismissed by the route search
     * callbacks.
     */
    private ProgressDialog mDialog;

    private NewBuyApplyPopWindow buyPopupWindow;

    /**
     * Options of the transport and route mode popups, kept across opens so their selected flags
     * persist.
     */
    private ArrayList<CommonStringBean> modes = new ArrayList<>();
    private ArrayList<CommonStringBean> routeModes = new ArrayList<>();
    /**
     * Selected drawee; its key is sent as billingCid, and draweeList clears the shown name if a
     * new list lacks it.
     */
    private DrawerBean mCompanyEntity;

    /**
     * 存储用户当前所选对象的ID集合
     */
    private ArrayList<String> mDriverIdList;
    /**
     * Driver and broker selections passed back to the selection screens for prefill; the id lists
     * are sent as driverIds and brokerIds.
     */
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;

    /**
     *推送对象的id
     */
    private String mThirdId;
    private String mInsOrderPrice;

    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    /**
     * Plan detail from the "msg" argument; null for a new plan, which decides most new-versus-edit
     * branches.
     */
    private PlanDetailBean mDetailEntity;
    /**
     * Validity start and end in milliseconds; start is 00:00:00 and end 23:59:59 of the chosen
     * days.
     */
    private long mStartTime,mEndTime;

    /**
     * Route limit flags: private goods and weighbridge required, sent as isPrivate and hasPound.
     */
    private boolean mIsPrivate;


    /**
     * Goods category chosen in the kind popup or copied from the detail; kind type 1 selects the
     * fixed per-order insurance branch.
     */
    private String mKindId;
    private String mKindName;
    private int mKindType;

    /**
     * Purchase order data from the purchase screen or the new-apply popup; sent as jahcPurchase
     * when the order id is non-empty.
     */
    private String mFactoryName;
    private String mOrderId;

    /**
     * From the quota info; 1 opens the purchase screen from the procurement row, any other value
     * opens the new-apply popup.
     */
    private int autoSignDataType;

    private String mInsCompanyName;
    /**
     * Owner id returned under result code 10005; it replaces the broker id list.
     */
    private String mOwnerId;

    /**
     * -1 hides the driver-first option, 0 and 1 are sent as payDriverFirst false and true;
     * isDriverShow controls its visibility in the profit-share popup.
     */
    private int isDriverFirst = -1;
    private boolean isDriverShow = false;
    private boolean canSetDriverFirst = false;


    /**
     * Builds a map view that locates once; called only from initData, before any route or distance
     * search can run.
     */
    private void initMap() {
        mMapView = new ZMapView(getContext(), false);
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();//开启GPS设置
    }

    @Override
    protected LongPlanFragmentPresenter<ILongPlanFragmentView> initPresenter() {
        return new LongPlanFragmentPresenter<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        publishActivityPopupWindowManager =new PublishActivityPopupWindowManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.seller_fragment_long_plan, container, false);
        EventBusUtil.getInstance().register(this);
        initData();
        initView(layout);


        // Runs after initView, so mViewDebit is bound and initModifyView may already have set
        // mFareUnit; a new plan has no fare unit yet, so the debit block starts hidden.
        if (mPlanType != 5 && !TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1")) {
            mViewDebit.setVisibility(View.VISIBLE);
        } else {
            mViewDebit.setVisibility(View.GONE);
        }

        return layout;
    }

    /**
     * Reads the equipment setting, the company's unattended flag and the arguments, then loads the
     * unit dictionary and asks for quota and whitelist data, which arrive in getQuotaInfo and
     * checkWhiteListResult.
     */
    private void initData() {
        mIsUseHybEquipment= TraySpUtil.getInstance().getBoolean("is_use_equipment");
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetailEntity = bundle.getParcelable("msg");
            republish = bundle.getBoolean("republish");
            mPlanType = bundle.getInt("plan_type");
        }

        initMap();

        // The unit dictionary must be loaded before initView, because initModifyView builds unit
        // labels through getUnitString.
        dicBeans = DicUtil.getDicList("hwzldwdm");

        basePresenter.requestQuota(getActivityP());
        basePresenter.checkWhiteList();

    }

    @Override
    public void modifyPlanSuccess(String planId) {


        ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity");

        //发送刷新消息
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void createPlanSuccess(String planId) {
        Intent back = new Intent(getActivityP(), DispatchSuccessActivity.class);
        back.putExtra("id", planId);
        startActivityForResult(back, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void routeNameSuccess(Boolean result) {
        if (!result) {
            String routeName = routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", "");
            mTvRouteName.setText(routeName);
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
            RouteAddBean routeBean = new RouteAddBean();

            //装卸货信息
            if (mZhuangSelectedEntity != null) {
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                routeBean.setLoadAddr(mZhuangSelectedEntity);
                double mileage = 0;
                String mileageStr = mTvRouteDistance.getText().toString().trim();
                // Example: "1,234.5" becomes "1234.5" and then 1234.5; an empty text leaves
                // mileage at 0, sent as "0.0".
                if (!TextUtils.isEmpty(mileageStr)) {
                    //去掉千分位逗号后再解析
                    if (mileageStr.contains(",")) {
                        String newMileageStr = mileageStr.replace(",", "");
                        BigDecimal bigDecimal = new BigDecimal(newMileageStr);
                        mileage = bigDecimal.doubleValue();
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(mileageStr);
                        mileage = bigDecimal.doubleValue();
                    }

                }
                routeBean.setMileage(mileage + "");
                routeBean.setRouteName(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            }
            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                routeBean.setUnloadAddr(mXieSelectedEntity);


            }

            // addRoute answers through addRouteSuccess or addRouteFailed.
            routeBean.setSignerList(mReceiverIds);
            basePresenter.addRoute(getActivityP(), routeBean);
            routeNamePop.dismiss();

        } else {
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addRouteSuccess(Long result) {
        // The stored failure text is cleared before the contract check runs, so a later check
        // sees no failed name.
        mWrongRouteName = "";
        // checkContract resumes the submit chain, so a saved route leads straight into the
        // contract check and sending.
        showToast("添加成功");
        checkContract();

    }

    @Override
    public void addRouteFailed(String result) {
        // Stored so checkSettlement and checkRouteName can show it and requestSend can leave
        // routeName out.
        mWrongRouteName = result;
    }


    @Override
    public void contractList(List<CompanyBean> listEntity) {

        ContractAdapter adapter = new ContractAdapter(listEntity, getActivity(), mPlanType);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mContractPop.setListDataAdapter(adapter, view);
        mContractPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(CompanyBean item, final int position) {
                mIvArrow.setVisibility(View.GONE);
                mTvContactHint.setVisibility(View.GONE);
                mContractPop.dismiss();
                mContractEntity = listEntity.get(position);
                mTvContract.setText(listEntity.get(position).getName());
                mInsCompanyName = item.getInsCompanyName();
                // Keeps an earlier insurance order price when the chosen contract has none.
                if (Objects.nonNull(item.getInsOrderPrice())) {
                    mInsOrderPrice = item.getInsOrderPrice();
                }
                bindContract();
                basePresenter.requestCompany(getActivityP(), mContractEntity, true);
                mTvKind.setText("");
            }
        });

    }

    @Override
    public void contractDetail(int detailType, CompanyBean entity) {
        int serviceAlgo = entity.getServiceAlgo();
        mContractEntity.setServiceAlgo(serviceAlgo);
        //合同
        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());

        mContractEntity.setInsRate(entity.getInsRate());
        mContractEntity.setDisabledIns(entity.isDisabledIns());
        mContractEntity.setInsOrderPrice(entity.getInsOrderPrice());
        //货品名称
        if (Objects.nonNull(entity.getGoodsCategoryList())) {
            mContractEntity.setGoodsCategoryList(entity.getGoodsCategoryList());
        }
        mContractEntity.setShipperOpenIns(entity.isShipperOpenIns());

        switch (detailType) {
            case 1:
                //获取联盟投保比例
                if (!TextUtils.isEmpty(entity.getInsRate())
                        && new BigDecimal(entity.getInsRate()).doubleValue() > 0.00) {
                    basePresenter.getInsureMax(getActivityP());
                    mContractEntity.setStartTime(entity.getStartTime());
                    mContractEntity.setEndTime(entity.getEndTime());
                    //如果运输险开关是打开状态，进入合同详情，
                    if (mSwPrice.isChecked()){
                        mInsureClicked = false;
                        mTvInsureNote.setText("");
                        mLlInsure.setVisibility(View.VISIBLE);
                        mRlInsure.setVisibility(View.VISIBLE);

                        mPriceLine.setVisibility(View.VISIBLE);
                        mRlInsureNote.setVisibility(View.VISIBLE);
                        mLineInsNote.setVisibility(View.VISIBLE);

                        mRlPrice.setVisibility(View.VISIBLE);
                        //未禁用投保时按合同投保金额显示，不可修改
                        if (!mContractEntity.isDisabledIns()
                                && (mKindType == 1)) {
                            mSwPrice.setClickable(false);
                            mSwPrice.setAlpha(0.3f);
                            mPriceUnit = " 元/单 (联盟/承运人)";
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                            mIvPrice.setVisibility(View.GONE);
                            mRlPrice.setClickable(false);
                            mTvPrice.setText(StringUtil.getFormat("#,##0.00", mContractEntity.getInsOrderPrice()) + " " + mPriceUnit);
                        } else {//其余都能自行输入价格
                            mSwPrice.setClickable(true);
                            mSwPrice.setAlpha(1.0f);
                            String unit = " 元/" + getUnitString(mDetailEntity.getUnit(), mFareUnit);
                            // Payer "3" is labelled as the shipper; "1" and every other value as
                            // union or carrier.
                            switch (mInsureOpportunity){
                                case "1":
                                    mPriceUnit = unit + " (联盟/承运人)";
                                    break;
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
                                mTvPrice.setText(StringUtil.getFormat("#,##0.00", mDetailEntity.getInsPrice()) + " " + mPriceUnit);
                            } else {
                                mTvPrice.setText("");
                            }
                        }

                    }else {
                    mPriceLine.setVisibility(View.GONE);
                    mRlPrice.setVisibility(View.GONE);
                    }
                } else {
                    showInsurePop(getResources().getString(R.string.popdialog_insure_content));
                }
                break;
            case 2:
                // For serviceAlgo other than 3 and 4, sending needs the insurance notice confirmed
                // whenever insurance is on; for 3 and 4 only price type 1 may be sent.
                if (serviceAlgo != 3 && serviceAlgo != 4) {
                    if (mSwPrice.isChecked()) {
                        if (mInsureClicked) {
                            requestSend();
                        } else {
                            ToastUtil.shortToast(getActivityP(),"请确认大易宝服务协议");
                        }
                    } else {
                        requestSend();
                    }
                } else {
                    if (mPriceType == 2) {
                        ToastUtil.shortToast(getActivityP(),"所选合同计划单价需设置为‘计划裸车价’");
                    } else {
                        requestSend();
                    }
                }

                break;
            case 3:
                mContractEntity.setStartTime(entity.getStartTime());
                mContractEntity.setEndTime(entity.getEndTime());
                bindContract();
                break;
        }
    }

    private void bindContract() {
        // A contract with an insRate shows the insurance block; without one the block is hidden,
        // insType becomes 0 and the switch is turned off.
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);

            //运输险的开关是禁用状态  货主没有选择保险 才打开底下区域的价格
            if (!mContractEntity.isShipperOpenIns()&&mContractEntity.isDisabledIns()) {
                mInsType = 1;

                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                // Matches exactly the unit text bindInsure assigns for a contract-fixed price, so
                // only that value is cleared here.
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (联盟/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                }
            }else {
                bindInsure();
            }
            // Limits are fetched again for each contract or kind change and arrive in
            // maxValueBack.
            basePresenter.getInsureMax(getActivityP());
        } else {
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }

    private void bindInsure() {
        // Resets the insurance confirmation, so every contract or kind change asks for the notice
        // again.
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // Kind type 1 with insurance allowed means a fixed per-order price: insType 2, switch
            // locked on, and the price row not clickable.
            if (!mContractEntity.isDisabledIns()
                    && (mKindType == 1)) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);

                mInsType = 2;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (联盟/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice()) && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(com.zendara.android.sellerplanlib.R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1.0f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                // Otherwise the user enters a price with insType 1; a leftover per-order unit from
                // an earlier contract also hides the price rows and turns the switch off.
                mInsType = 1;
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (联盟/承运人)")) {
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
    public void tagList(List<TagBean> listDatas) {

        mRemarkPop.getmFlexTags().removeAllViews();
        if (listDatas != null && listDatas.size() > 0) {
            for (int i = 0; i < listDatas.size(); i++) {
                TagBean tagBean = listDatas.get(i);
                if (mFlextValues.size() > 0) {
                    for (int j = 0; j < mFlextValues.size(); j++) {
                        TagBean alreadyTagBean = mFlextValues.get(j);
                        if (tagBean.getKey() == alreadyTagBean.getKey()) {
                            tagBean.setType(alreadyTagBean.getType());
                        }
                    }
                }
                mRemarkPop.getmFlexTags().addView(createNewFlexItemTextView(tagBean, true));
            }
        }
    }

    @Override
    public void draweeList(final List<DrawerBean> listDatas) {
        if (mCompanyEntity != null) {
            if (listDatas != null && listDatas.size() != 0) {
                boolean isHaveCompany = false;
                for (int i = 0; i < listDatas.size(); i++) {
                    String currentKey = listDatas.get(i).getKey();
                    if (Objects.equals(currentKey, mCompanyEntity.getKey())) {
                        isHaveCompany = true;
                    }
                    if (mDetailEntity != null && mDetailEntity.getBillingInfo() != null && Objects.equals(currentKey, mDetailEntity.getBillingInfo().getId())) {
                        if (!listDatas.get(i).isOil()) {
                            mSwOilCard.setClickable(false);
                            mSwOilCard.setAlpha(0.3f);
                        }
                    }
                }

                if (!isHaveCompany) {
                    mTvDrawee.setText("");
                }
            } else {
                mTvDrawee.setText("");
            }
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), listDatas, 2, mSwOilCard.isChecked());
        // Called without an open popup, such as right after a contract is chosen, the list only
        // validates the current drawee.
        if (mDrawPop == null) {
            return;
        }
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, "", "当前合同无可用开票方，请选择其他合同");
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mDrawPop.setListDataAdapter(adapter, view);
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean item, int position) {

                // While the oil switch is on, drawees without oil support are refused and the
                // popup stays open.
                if (mSwOilCard.isChecked()&&!item.isOil()){
                    showToast("该开票方不支持用油");
                }else{

                    mDrawPop.dismiss();
                    mCompanyEntity = listDatas.get(position);
                    mTvDrawee.setText(mCompanyEntity.getValue());
                    mDrawPop.dismiss();
                    // The chosen drawee's oil support decides whether the oil switch may be used.
                    if (listDatas.get(position).isOil()) {
                        mSwOilCard.setClickable(true);
                        mSwOilCard.setAlpha(1.0f);
                    } else {
                        mSwOilCard.setClickable(false);
                        mSwOilCard.setAlpha(0.3f);
                    }

                    // Only key "17" sets dayiyun, which later routes sending through
                    // showDaYiYunDialog.
                    if(mCompanyEntity.getKey().equals("17")){
                        dayiyun=true;
                    }else {
                        dayiyun=false;
                    }

                }

            }
        });
    }

    @Override
    public void invoicesList(final List<DrawerBean> datas) {
        if (datas != null && datas.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), datas, 1);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, getResources().getString(R.string.seller_no_drawer), getResources().getString(R.string.seller_no_drawer_hint));
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mDrawPop.setListDataAdapter(adapter, view);
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean item, int position) {
                mDrawPop.dismiss();
                mDrawerBean = item;
                mTvDrawer.setText(mDrawerBean.getValue());
            }
        });
    }

    @Override
    public void getQuotaInfo(ShipperDetailBean bean) {
        autoSignDataType=bean.getAutoSignDataType();
        canSetDriverFirst = bean.getShipperPropertyDTO().getPayDriverFirst();
        if (mDetailEntity != null) {
            if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {
                if ("4".equals(mDetailEntity.getSettleObj())) {
                    if (canSetDriverFirst) {
                        isDriverShow = true;
                        if (mDetailEntity.isPayDriverFirst()) {
                            isDriverFirst = 1;
                        } else {
                            isDriverFirst = 0;
                        }
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }

                }
            }
        }
    }

    @Override
    public void unitList(ArrayList<UnitBean> units, int type) {
        if (units == null || units.size() <= 0) {
            return;
        }
        switch (type) {
            case 1://商品选择:重量
                showWeightPop(units);
                break;
            case 2://费用选择
                showFarePop(units);
                break;
            default:
                break;
        }
    }

    @Override
    public void userMsgBack(String msg) {
        showSettlementPop(msg);
    }

    @Override
    public void maxValueBack(String max, String min) {
        //保险值传递
        this.mInsureMax = max;
        this.mInsureMin = min;
    }

    @Override
    public void maxRatio(String ratio, boolean isClick) {
        if (!TextUtils.isEmpty(ratio)) {
            this.maxRatio = ratio;
            if (isClick) {
                showFenrunPop(this.maxRatio);
            }
        }
    }

    @Override
    public void checkWhiteListResult(Boolean result) {
        this.inWhiteList = result;
        setBangDanVisibility();
    }

    @Override
    public void listNearDriverIdsResult(ArrayList<Long> list) {
        clDydc.setVisibility(View.VISIBLE);
        fastShunt = true;
        if (list.size() > 0) {
            tvLocationDriverCount.setText("附近刚有" + list.size() + "个司机卸货");
            tvLocationDriverCount.setVisibility(View.VISIBLE);
        } else {
            tvLocationDriverCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void servicePolicyMatchResult(Boolean isSupport) {
        if (isSupport) {
            clDydc.setVisibility(View.VISIBLE);
        } else {
            clDydc.setVisibility(View.GONE);
            fastShunt = false;
        }
    }

    @Override
    public void creditBankGetResult(CreditBankInfoBean bankInfoBean) {
        if (bankInfoBean != null && bankInfoBean.getUseStatus()) {
            rlFinancingPay.setVisibility(View.VISIBLE);
            if (bankInfoBean.getCreditRuleDO() != null) {
                financingPaysettleObjs = bankInfoBean.getCreditRuleDO().getSettleObjs();
            }
        } else {
            rlFinancingPay.setVisibility(View.GONE);
            lineFinancingPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBillingInfoByIdResult(BillingInfoBean billingInfoBean) {
        if (!billingInfoBean.isOil()) {
            mSwOilCard.setClickable(false);
            mSwOilCard.setAlpha(0.3f);
        }
    }

    private void getAnotherUnit() {
        // Loads the "dtdtdwdm" dictionary and converts each entry into a UnitBean of type 1 for
        // the fare popup; the id goes through its string form, so it must be an integer. Errors
        // and login prompts produce no popup.
        basePresenter.commonDicList("dtdtdwdm", new OnModelListener<ArrayList<DicBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(ArrayList<DicBean> result) {
                ArrayList<UnitBean> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    UnitBean bean = new UnitBean();
                    DicBean b = result.get(i);
                    bean.setName(b.getName());
                    bean.setType(1);
                    bean.setId(Integer.parseInt(b.getId() + ""));
                    bean.setEnabled(b.getEnabled());

                    bean.setCode(b.getCode());
                    list.add(bean);
                }
                showFarePop(list);
            }

            @Override
            public void onError(ErrorData error) {

            }

            @Override
            public void onLogin(ErrorData error) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Binds every view and then calls initListener before setPlanView, so switches changed by
     * initModifyView already fire onCheckedChanged.
     */
    private void initView(View view) {
        mLlShort = view.findViewById(R.id.ll_plan_short);
        mRlTransportMode = view.findViewById(R.id.rl_transport_mode);
        mTvTransportMode = view.findViewById(R.id.tv_transport_mode);
        mIvTransportArrow = view.findViewById(R.id.iv_transport_mode_icon);
        mRlRouteMode = view.findViewById(R.id.rl_route_mode);
        mTvRouteMode = view.findViewById(R.id.tv_route_mode);
        mIvRouteArrow = view.findViewById(R.id.iv_route_mode_icon);
        mViewRouteName = view.findViewById(R.id.view_route_name);
        mTvZhuangContains = view.findViewById(R.id.tv_deliver_zhuang_contain);
        mTvZhuangAdd = view.findViewById(R.id.tv_deliver_zhuang_add);
        mTvZhuangAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvZhuang = view.findViewById(R.id.rv_deliver_zhuang);
        // Each address adapter shares its list object with the field list, so later clears and
        // adds on those lists change what the adapter shows after a refresh.
        mAddressZhuangAdapter = new PlanAddressAdapter();
        mAddressZhuangBeans = new ArrayList<>();
        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
        mRvZhuang.setAdapter(mAddressZhuangAdapter);
        mLineAddrBetween = view.findViewById(R.id.line_addr_between);
        mTvXieContains = view.findViewById(R.id.tv_deliver_xie_contain);
        mTvXieAdd = view.findViewById(R.id.tv_deliver_xie_add);
        mTvXieAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvXie = view.findViewById(R.id.rv_deliver_xie);
        mAddressXieAdapter = new PlanAddressAdapter();
        mAddressXieBeans = new ArrayList<>();
        mAddressXieAdapter.setData(mAddressXieBeans);
        mRvXie.setAdapter(mAddressXieAdapter);
        mRlRouteName = view.findViewById(R.id.rl_plan_route_name);
        mTvRouteNameTitle = view.findViewById(R.id.tv_plan_route_name_title);
        mTvRouteName = view.findViewById(R.id.tv_plan_route_name);
        mRlRouteDistance = view.findViewById(R.id.rl_plan_route_distance);
        mTvRouteDistance = view.findViewById(R.id.tv_plan_route_distance);
        mTvRouteDistanceUnit = view.findViewById(R.id.tv_plan_route_distance_unit);
        mIvDistance = view.findViewById(R.id.iv_plan_route_distance_icon);
        mLineDistance = view.findViewById(R.id.line_distance);
        mRlBangDanNumber = view.findViewById(R.id.rl_bangdan_number);
        mTvBangDanNumber = view.findViewById(R.id.tv_bangdan_set);
        mTvBangDanNumber.setOnClickListener(this);

        mRlRouteReceiver = view.findViewById(R.id.rl_plan_route_receiver);
        mTvRouteReceiver = view.findViewById(R.id.tv_plan_route_receiver_name);
        mRlGoodsValidity = view.findViewById(R.id.rl_goods_validity);

        mIvGoodsValidityArrow = view.findViewById(R.id.iv_goods_validity_icon);
        mRlGoodsSettlement = view.findViewById(R.id.rl_goods_settlement);
        mRlGoodsPushUnion = view.findViewById(R.id.rl_goods_push_union);
        mLinePushUnion = view.findViewById(R.id.line_push_union);
        mRlGoodsRemarks = view.findViewById(R.id.rl_goods_remarks);
        mFlexRemarks = view.findViewById(R.id.flebox_publish_remarks_hot);
        mRlGoodsDrawer = view.findViewById(R.id.rl_goods_drawer);
        mRlGoodsDrawee = view.findViewById(R.id.rl_goods_drawee);
        mRlProcurement = view.findViewById(R.id.rl_goods_procurement);
        mTvProcurement = view.findViewById(R.id.tv_goods_procurement);
        mProcurementLine = view.findViewById(R.id.view_no_people_line);
        mIvProcurementIcon = view.findViewById(R.id.iv_goods_procurement_icon);
        mTvPushMode = view.findViewById(R.id.tv_goods_push_mode);
        mIvPushModeArrow = view.findViewById(R.id.iv_goods_push_mode);
        mLinePushDriver = view.findViewById(R.id.line_push_driver);
        mRlPushDriver = view.findViewById(R.id.rl_goods_push_driver);
        mTvUnionTitle = view.findViewById(R.id.tv_goods_push_union_title);
        mTvPushDriveNum = view.findViewById(R.id.tv_goods_push_driver);
        mTvSignSet = view.findViewById(R.id.tv_goods_sign_set);
        mTvRemarkHint = view.findViewById(R.id.tv_goods_remarks_hint);
        mTvPushNum = view.findViewById(R.id.tv_goods_push_union);
        mTvRemarks = view.findViewById(R.id.tv_goods_remarks);
        mTvSettlement = view.findViewById(R.id.tv_goods_settlement);
        mSwitch = view.findViewById(R.id.switch_visible);
        mTvGoodsName = view.findViewById(R.id.tv_goods_name);
        mTvGoodsWeight = view.findViewById(R.id.tv_goods_weight);
        mTvGoodsWeightUnit = view.findViewById(R.id.tv_goods_weight_unit);
        mTvFare = view.findViewById(R.id.tv_goods_fare);
        mTvFareUnit = view.findViewById(R.id.tv_goods_fare_unit);
        mRlPrepaid = view.findViewById(R.id.rl_goods_prepaid);
        mTvPrepaid = view.findViewById(R.id.tv_goods_prepaid);
        mTvPrepaidUnit = view.findViewById(R.id.tv_goods_prepaid_unit);
        mTvOil = view.findViewById(R.id.tv_goods_oil_card);
        mTvOilUnit = view.findViewById(R.id.tv_goods_oil_card_unit);
        mTvDrawee = view.findViewById(R.id.tv_goods_drawee);
        mTvDrawer = view.findViewById(R.id.tv_goods_drawer);
        mIvDraweeIcon = view.findViewById(R.id.iv_goods_drawee_icon);
        mTvContractHint = view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mIvContractArrow = view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContract = view.findViewById(R.id.tv_plan_transport_contract_num);
        mRlContract = view.findViewById(R.id.rl_plan_transport_contract);
        mIvArrow = view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContactHint = view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mBtnSend = view.findViewById(R.id.btn_long_plan_deliver);
        mTvValidatyTime = view.findViewById(R.id.tv_goods_validity);
        // The procurement row shows only for companies with the unattended flag; initModifyView
        // may change it again for an edit.
        if (mIsNo) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        mRlGoodsSettlement.setClickable(true);
        mSwProtect = view.findViewById(R.id.switch_route_protect);
        mTvKind = view.findViewById(R.id.tv_goods_kind);
        mLlInsure = view.findViewById(R.id.ll_goods_insurance);
        mSwPrice = view.findViewById(R.id.switch_insurance_visible);
        mPriceLine = view.findViewById(R.id.line_transport_price);
        mRlPrice = view.findViewById(R.id.rl_insure_goods_price);
        mTvPrice = view.findViewById(R.id.tv_insure_goods_price);
        mIvPrice = view.findViewById(R.id.iv_insure_goods_price_icon);
        mRlInsure = view.findViewById(R.id.rl_goods_insurance);
        mTvInsureNote = view.findViewById(R.id.tv_insurance_note);
        mRlInsureNote = view.findViewById(R.id.rl_insurance_note);
        mLineInsNote = view.findViewById(R.id.line_insurance_note);
        mViewDebit = view.findViewById(R.id.view_plan_debit);
        // The debit controls live inside mViewDebit, so they are looked up there instead of in the
        // root view.
        mSwWeight = mViewDebit.findViewById(R.id.switch_debit_weight);
        mSwMsg = mViewDebit.findViewById(R.id.switch_debit_msg);
        mGroupDebitMsgSet = mViewDebit.findViewById(R.id.view_debit_msg_content_group);
        mGroupDebitWeight = mViewDebit.findViewById(R.id.view_debit_weight_content_group);
        mTvDebitMsgValue = mViewDebit.findViewById(R.id.tv_debit_msg_content_hint);
        mTvDebitWeightPlusRatio = mViewDebit.findViewById(R.id.tv_debit_weight_plus_ratio);
        mTvDebitWeightPlusValue = mViewDebit.findViewById(R.id.tv_debit_weight_plus_value);
        mTvDebitWeightRatio = mViewDebit.findViewById(R.id.tv_debit_weight_ratio);
        mTvDebitWeightWeight = mViewDebit.findViewById(R.id.tv_debit_weight_weight);
        mTvDebitWeightMoney = mViewDebit.findViewById(R.id.tv_debit_weight_money);
        mGroupDebitWeightSet = mViewDebit.findViewById(R.id.view_debit_weight_group);
        mLineDebitMsg = mViewDebit.findViewById(R.id.line_debit_msg);

        //限额update
        mRlRouteLimit = view.findViewById(R.id.rl_route_limit);
        mTvRouteLimitName = view.findViewById(R.id.tv_route_limit_name);
        mGroupMax = mViewDebit.findViewById(R.id.group_plan_debit_max);
        mGroupMaxCount = mViewDebit.findViewById(R.id.group_plan_debit_max_count);
        mTvMax = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule);
        mTvMaxRetain = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_retain);
        mTvMaxCount = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_count);
        mRlNotCount = view.findViewById(R.id.rl_goods_not_count);
        mTvNotCount = view.findViewById(R.id.tv_goods_not_count);
        mLineFenrun = view.findViewById(R.id.line_fenrun_rule);
        mRlFenrun = view.findViewById(R.id.rl_goods_fenrun_rule);
        mLineFenrunObj = view.findViewById(R.id.line_fenrun_obj);
        mRlFenrunObj = view.findViewById(R.id.rl_goods_fenrun_obj);
        mTvFenrunObj = view.findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = view.findViewById(R.id.line_fenrun_way);
        mRlFenrunWay = view.findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = view.findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = view.findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = view.findViewById(R.id.tv_goods_fenrun_way_unit);
        mTvSelfHint = view.findViewById(R.id.tv_driver_visible_self_hint);
        //预付款
        mSwPrepaid = view.findViewById(R.id.switch_goods_prepaid);
        mLinePrepaid = view.findViewById(R.id.line_plan_goods_prepaid);
        //油卡
        mRlOilCard = view.findViewById(R.id.rl_goods_oil_card);
        mLineOilCard = view.findViewById(R.id.line_plan_oil_btn);
        mSwOilCard = view.findViewById(R.id.switch_goods_oil_card);
        clDydc = view.findViewById(R.id.cl_dydc);
        swichDydc = view.findViewById(R.id.switch_dydc);
        tvLocationDriverCount = view.findViewById(R.id.tv_location_driver_count);
        rlFinancingPay = view.findViewById(R.id.rl_financing_pay);
        lineFinancingPay = view.findViewById(R.id.line_financing_pay);
        tvFinancingPay = view.findViewById(R.id.tv_financing_pay);
        tvLoadUnloadFee = view.findViewById(R.id.tv_load_unload_fee);
        tvBalanceAccountPeriod = view.findViewById(R.id.tv_balance_account_period);
        rlLoadUnloadFee = view.findViewById(R.id.rl_load_unload_fee);
        rlBalanceAccountPeriod = view.findViewById(R.id.rl_balance_account_period);
        viewLine = view.findViewById(R.id.view_line);
        initListener(view);
        // Applies per-type defaults last, after all views and listeners exist.
        setPlanView();
    }

    private void setPlanView() {
        // Plan type 6 fixes push mode 4, settlement 2 and a locked, checked receipt switch, and
        // hides the union row.
        if (mPlanType == 6) {
            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);
            mTvPushMode.setText(this.getResources().getString(R.string.seller_plan_mode_driver));
            mIvPushModeArrow.setVisibility(View.GONE);
            mPushMode = 4;
            mTvSettlement.setText(getResources().getString(R.string.seller_goods_driver));
            mRlGoodsSettlement.setClickable(false);
            mSettlement = 2;
            mSwitch.setChecked(true);
            mSwitch.setClickable(false);
            mBtnSend.setText("发布车货匹配计划");
            mTvSelfHint.setVisibility(View.GONE);
        } else if (mPlanType == 5) {
            mLlShort.setVisibility(View.VISIBLE);
            mViewRouteName.setVisibility(View.VISIBLE);

            mIvPushModeArrow.setVisibility(View.VISIBLE);
            mRlGoodsSettlement.setClickable(true);
            mTvSettlement.setText(getResources().getString(R.string.seller_goods_driver));
            mSettlement = 2;
            mSwitch.setClickable(false);
            mSwitch.setChecked(false);
            mBtnSend.setText("发布短途多趟计划");
            mTvPushMode.setText(getResources().getString(R.string.seller_plan_mode_driver));

            mIvPushModeArrow.setVisibility(View.GONE);
            mRlPushDriver.setVisibility(View.VISIBLE);
            mLinePushDriver.setVisibility(View.VISIBLE);
            mPushMode = 2;
            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);
            mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
            mTvPushDriveNum.setText("");
            mTvPushNum.setText("");
            if (mDriverList != null) {
                mDriverList.clear();
            }
            if (mDriverIdList != null) {
                mDriverIdList.clear();
            }

            if (mIsUseHybEquipment) {
                mRlTransportMode.setClickable(true);
                mIvTransportArrow.setVisibility(View.VISIBLE);
                mTvTransportMode.setTextColor(this
                        .getResources().getColor(R.color.color_0066ff));
            }
            mIvRouteArrow.setVisibility(View.GONE);
            mTvRouteMode.setTextColor(Color.BLACK);
            mRlRouteMode.setClickable(false);//不可点击
            mTvSelfHint.setVisibility(View.VISIBLE);
            rlFinancingPay.setVisibility(View.GONE);
            lineFinancingPay.setVisibility(View.GONE);

        } else {
            mPushMode = 1;
            mTvPushMode.setText(getResources().getString(R.string.seller_plan_mode_union));
            mIvPushModeArrow.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mLinePushUnion.setVisibility(View.VISIBLE);
            mRlGoodsSettlement.setClickable(true);
            mSwitch.setClickable(true);
            mBtnSend.setText("发布长期计划");
            mTvSelfHint.setVisibility(View.VISIBLE);
            basePresenter.creditBankGet();

        }
        // Runs last, so the plan detail overrides these defaults on an edit or republish.
        initModifyView();
    }

    private void initListener(View rootView) {
        // All rows share onClick, which tells them apart by view id.
        mRlTransportMode.setOnClickListener(this);
        mRlRouteMode.setOnClickListener(this);
        mTvZhuangAdd.setOnClickListener(this);
        mTvXieAdd.setOnClickListener(this);
        mRlRouteName.setOnClickListener(this);
        mRlRouteDistance.setOnClickListener(this);
        mRlRouteReceiver.setOnClickListener(this);
        mRlGoodsValidity.setOnClickListener(this);
        mRlGoodsSettlement.setOnClickListener(this);
        mRlGoodsPushUnion.setOnClickListener(this);
        mRlGoodsRemarks.setOnClickListener(this);
        mRlGoodsDrawer.setOnClickListener(this);
        mRlGoodsDrawee.setOnClickListener(this);
        mRlProcurement.setOnClickListener(this);
        mRlPushDriver.setOnClickListener(this);

        rootView.findViewById(R.id.rl_goods_sign_set).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_name).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_weight).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_fare).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_kind).setOnClickListener(this);
        mRlPrepaid.setOnClickListener(this);
        mRlOilCard.setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_drawee).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_drawer).setOnClickListener(this);
        mRlContract.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);

        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);

        mSwProtect.setOnCheckedChangeListener(this);
        mSwWeight.setOnCheckedChangeListener(this);
        mSwMsg.setOnCheckedChangeListener(this);
        mSwPrepaid.setOnCheckedChangeListener(this);
        mSwOilCard.setOnCheckedChangeListener(this);
        swichDydc.setOnCheckedChangeListener(this);
        mGroupDebitMsgSet.setOnClickListener(this);
        mGroupDebitWeightSet.setOnClickListener(this);

        mRlRouteLimit.setOnClickListener(this);
        mRlNotCount.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        rlFinancingPay.setOnClickListener(this);
        tvLoadUnloadFee.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);

        // The weighbridge row depends on the weight unit text and the procurement number, so any
        // change to either recalculates its visibility.
        mTvGoodsWeightUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBangDanVisibility();
            }
        });

        mTvProcurement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBangDanVisibility();
            }
        });
    }

    private void initModifyView() {
        // The default sign type is set before the early return, so new plans also start with type
        // 1.
        mTvSignSet.setText("按卸货量签收");
        mSignSetType = 1;
        // A new plan only needs the financing row for type 1; everything below maps the plan
        // detail into the form.
        if (mDetailEntity == null) {
            if (mPlanType == 1) {
                lineFinancingPay.setVisibility(View.VISIBLE);
                rlFinancingPay.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A plain edit keeps the financing choice read-only; republishing leaves it changeable.
        if (!republish) {
            tvFinancingPay.setAlpha(0.3f);
            rlFinancingPay.setClickable(false);
        }
        //获取分润比例
        basePresenter.getFenrunRatioMax(getActivityP(),mPlanType,false);

        // Financed plans pay no advance, so the prepaid switch is locked.
        if (mDetailEntity.isFinancePayment()) {
            tvFinancingPay.setText(getResources().getString(R.string.seller_financing_text));
            financePayment = true;
            //不预付
            mSwPrepaid.setClickable(false);
            mSwPrepaid.setAlpha(0.3f);
        } else {
            financePayment = false;
            tvFinancingPay.setText(getResources().getString(R.string.seller_no_financing_text));
        }

        mGoodsWeightUnit = mDetailEntity.getGoodsWeightUnit();

        if (Objects.nonNull(mDetailEntity.getGoodsCategoryName())) {
            String kindName = mDetailEntity.getGoodsCategoryName();
            mKindName = mDetailEntity.getGoodsCategoryName();
            mKindId =  mDetailEntity.getGoodsCategoryId();
            mKindType =  mDetailEntity.getGoodsCategoryType();
            String name = "";
            if (!TextUtils.isEmpty(kindName)) {
                // Category names with "/" are shown across lines, for example "A/B" as "A" over
                // "B".
                if (kindName.contains("/")) {
                    name = kindName.replace("/", "\n");
                } else {
                    name = kindName;
                }
            } else {
                name = kindName;
            }
            mTvKind.setText(name);
        }
        //保费支付方
        int insurRatio = mDetailEntity.getInsFeePayer();
        // The fee payer becomes the string that the insurance labels and requestSend compare
        // against.
        mInsureOpportunity = insurRatio + "";
        // The contract object is created before the insurance switch changes, because
        // onCheckedChanged refuses the switch while mContractEntity is null.
        mContractEntity = new CompanyBean();
        if (mDetailEntity.getContractInfo() != null) {
            mTvContract.setTextColor(getResources().getColor(R.color.color_999999));
            mRlContract.setClickable(false);
            mTvContractHint.setVisibility(View.GONE);
            mIvContractArrow.setVisibility(View.GONE);
            mTvContract.setText(mDetailEntity.getContractInfo().getName());
            mContractEntity.setId(mDetailEntity.getContractInfo().getId());
            mContractEntity.setName(mDetailEntity.getContractInfo().getName());

            mSwPrice.setChecked(mDetailEntity.isBuyIns());
            // Insurance prices rounding to zero or less, at two decimals, show no price text.
            BigDecimal bigDecimal = new BigDecimal(mDetailEntity.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
            if (bigDecimal.doubleValue() > 0) {
                String insureStr = "元/" + getUnitString("", mGoodsWeightUnit);

                // Insurance type 2 means a per-order price, so the unit becomes "元/单" instead of
                // the weight unit.
                if (mDetailEntity.getInsType() == 2) {
                    insureStr = "元/单";

                }

                switch (mInsureOpportunity) {
                    case "2":
                        //联盟/承运人
                        mPriceUnit = insureStr + " (联盟/承运人)";
                        break;
                    case "3":
                        //货主
                        mPriceUnit = insureStr + " (货主)";
                        break;
                    default:
                        //联盟/承运人
                        mPriceUnit = insureStr + " (联盟/承运人)";
                        break;
                }
                mTvPrice.setText(mDetailEntity.getInsPrice() + " " + mPriceUnit);
            }

            // Type 3 makes contractDetail copy the contract dates and rebind insurance once the
            // detail arrives.
            basePresenter.requestContractDetail(getActivityP(),mDetailEntity.getContractInfo().getId(),3);
        }

        int type = mDetailEntity.getType();
        // The detail's type replaces the argument from here on, and the later checks below use
        // this value.
        mPlanType = type;

        // Also fires onCheckedChanged, which copies the flag into mProtected.
        mSwProtect.setChecked(mDetailEntity.isAddrHide());
        mTvZhuangAdd.setVisibility(View.GONE);
        mTvXieAdd.setVisibility(View.GONE);
        mRlContract.setClickable(false);
        mPushMode = mDetailEntity.getPushMode();

        // Device name 1 marks a plan made in equipment mode.
        if (Objects.nonNull(mDetailEntity.getDeviceName()) && mDetailEntity.getDeviceName() == 1) {
            mIsUseHybEquipmentMode = true;
        }

        if (type == 6) {
            mPushMode = 4;
        }
        //短驳类型
        if (type == 5) {
            // Plan type 5 shows the route block, keeps the route and transport modes read-only and
            // hides the debit block.
            mLlShort.setVisibility(View.VISIBLE);
            mViewRouteName.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mLinePushUnion.setVisibility(View.VISIBLE);
            mIvPushModeArrow.setVisibility(View.VISIBLE);

            mIvRouteArrow.setVisibility(View.GONE);
            mTvRouteMode.setTextColor(Color.BLACK); //不可修改
            mRlRouteMode.setClickable(false);

            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);

            mRlRouteMode.setClickable(false);
            mRlTransportMode.setAlpha(0.3f);
            mRlTransportMode.setClickable(false);
            mViewDebit.setVisibility(View.GONE);
        }
        //运输方式 1：一提一卸|2：多提多卸
        switch (mDetailEntity.getRouteMode()) {
            // Route mode 1 has exactly one load and one unload address, each wrapped into a
            // single-item list for the adapters.
            case 1:
                AddressBean zhuangSelectedEntity = mDetailEntity.getLoadAddr();
                zhuangSelectedEntity.setRouteMode(mDetailEntity.getRouteMode());
                AddressBean xieSelectedEntity = mDetailEntity.getUnloadAddr();
                xieSelectedEntity.setRouteMode(mDetailEntity.getRouteMode());

                ArrayList<AddressBean> zhuangAdressLists = new ArrayList<>();
                ArrayList<AddressBean> xieAdressLists = new ArrayList<>();
                zhuangAdressLists.add(zhuangSelectedEntity);
                xieAdressLists.add(xieSelectedEntity);

                if (zhuangAdressLists.size() > 0) {
                    mAddressZhuangAdapter.refreshData(zhuangAdressLists);
                }
                if (xieAdressLists.size() > 0) {
                    mAddressXieAdapter.refreshData(xieAdressLists);
                }
                mZhuangSelectedEntity = zhuangSelectedEntity;
                mXieSelectedEntity = xieSelectedEntity;
                mTvRouteMode.setText("一提一卸");
                // Keeps the field lists, which checkMsg counts, in step with what the adapters
                // show.
                mAddressZhuangBeans.add(zhuangSelectedEntity);
                mAddressXieBeans.clear();
                mAddressXieBeans.add(xieSelectedEntity);

                if (mIsUseHybEquipmentMode) {
                    mTvTransportMode.setText("硬件设备（好运宝）");

                } else {
                    mTvTransportMode.setText("普通模式");
                }

                break;
            case 2:
                // Route mode 2 takes the detail's address lists as they are and hides route name
                // and distance, which only apply to single routes.
                mAddressZhuangBeans = mDetailEntity.getLoadAddrList();
                mAddressXieBeans = mDetailEntity.getUnloadAddrList();
                //装货地址
                if (mAddressZhuangBeans != null && mAddressZhuangBeans.size() > 0) {
                    for (int i = 0; i < mAddressZhuangBeans.size(); i++) {
                        mAddressZhuangBeans.get(i).setRouteMode(mDetailEntity.getRouteMode());
                    }
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                }
//                卸货地址
                if (mAddressXieBeans != null && mAddressXieBeans.size() > 0) {
                    for (int i = 0; i < mAddressXieBeans.size(); i++) {
                        mAddressXieBeans.get(i).setRouteMode(mDetailEntity.getRouteMode());
                    }
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                }
                mTvRouteMode.setText("多提多卸");
                mTvTransportMode.setText("硬件设备（好运宝）");
                mRlRouteName.setVisibility(View.GONE);
                mRlRouteDistance.setVisibility(View.GONE);
                mLineDistance.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mTvGoodsName.setText(mDetailEntity.getGoodsName());

        if (mDetailEntity.getGoodsWeight() != null) {
            mTvGoodsWeight.setText(StringUtil.endStringFormat(mDetailEntity.getGoodsWeight()));
        }
        //这里需要对货物单位做转换
        mTvGoodsWeightUnit.setText(getUnitString(mDetailEntity.getGoodsWeightUnit(), mDetailEntity.getGoodsWeightUnit()));
        // Validity dates are shown as "yyyy/MM/dd" text, while the raw millisecond values are kept
        // for checks and sending.
        String start = DateUtil.parseStringFormat(mDetailEntity.getStartTime() + "", "yyyy/MM/dd");
        String end = DateUtil.parseStringFormat(mDetailEntity.getEndTime() + "", "yyyy/MM/dd");
        mTvValidatyTime.setText(start + "--" + end);
        mStartTime = mDetailEntity.getStartTime();
        mEndTime = mDetailEntity.getEndTime();

        // The price type picks which detail field holds the fare and the label appended to the
        // unit.
        mPriceType = mDetailEntity.getPriceType();
        String price = "";
        String priceType = "";
        if (mDetailEntity.getPriceType() == 1) {
            price = mDetailEntity.getPrice();
            priceType = "(裸车价)";
        } else {
            price = mDetailEntity.getPriceTax();
            priceType = "(含税价)";
        }
        if (!TextUtils.isEmpty(price)) {
            // Example: "1234.5" is shown as "1,234.50".
            String tryOut = StringUtil.getFormat("#,##0.00", new BigDecimal(price).toString());
            mTvFare.setText(tryOut);
            mFareUnit = mDetailEntity.getUnit();
            String fareUnit = "元";

            fareUnit += "/" + getUnitString(mDetailEntity.getUnit(), mFareUnit);
            fareUnit += priceType;
            mTvFareUnit.setText(fareUnit);

        }
        //推送数量(既司机列表)
        ArrayList<Shipper> driverList = mDetailEntity.getDriverList();
        if (driverList != null && driverList.size() > 0) {
            // Driver ids are collected so an unchanged edit still sends the existing drivers.
            mDriverIdList = new ArrayList<>();
            for (int i = 0; i < driverList.size(); i++) {
                mDriverIdList.add(driverList.get(i).getId() + "");
            }
        }

        // Push mode 1 shows the broker count; modes 2 and 3 show the first broker and lock
        // settlement and validity; mode 4 hides the union row.
        switch (mPushMode) {
            case 1:
                //推送联盟
                mTvPushMode.setText("推送联盟");
                mRlGoodsSettlement.setClickable(true);

                mTvPushNum.setText(mDetailEntity.getBrokerList() == null ? "0" : (mDetailEntity.getBrokerList().size() + ""));
                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_push_union_text));
                mRlPushDriver.setVisibility(View.GONE);
                mLinePushDriver.setVisibility(View.GONE);
                mRlGoodsPushUnion.setClickable(true);
                mPushMode = 1;
                break;
            case 2:
                mTvPushMode.setText("推送承运人");
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                mIvPushModeArrow.setVisibility(View.GONE);

                // 如果不是硬件设备模式才会给显示推送联盟
                if (!mIsUseHybEquipmentMode && !"1".equals(mDetailEntity.getSettleObj())) {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                } else {
                    mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                    mLinePushUnion.setVisibility(View.VISIBLE);
                }
                mRlGoodsPushUnion.setClickable(false);
                mRlGoodsPushUnion.setAlpha(0.3f);
                mTvPushDriveNum.setText(driverList == null ? "0" : driverList.size() + "");
                //推送联盟
                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                // Only the first broker's name and phone are shown here, while all brokers stay in
                // mBrokerIdList.
                if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                    mTvPushNum.setText(mDetailEntity.getBrokerList().get(0).getName() + " " + mDetailEntity.getBrokerList().get(0).getTelephone());
                }
                mRlPushDriver.setVisibility(View.VISIBLE);
                mLinePushDriver.setVisibility(View.VISIBLE);
                mRlGoodsValidity.setClickable(false);
                mRlGoodsValidity.setAlpha(0.3f);
                break;
            case 3:
                //推送承运人
                mRlPushDriver.setVisibility(View.VISIBLE);
                mLinePushDriver.setVisibility(View.VISIBLE);
                mRlGoodsPushUnion.setVisibility(View.GONE);
                mLinePushUnion.setVisibility(View.GONE);
                mTvPushMode.setText("推送承运人");
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);

                mIvPushModeArrow.setVisibility(View.GONE);
                //推送联盟
                if (!"1".equals(mDetailEntity.getSettleObj())) {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                } else {
                    mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                    mLinePushUnion.setVisibility(View.VISIBLE);
                }
                mRlGoodsPushUnion.setClickable(false);
                mRlGoodsPushUnion.setAlpha(0.3f);

                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                    mTvPushNum.setText(mDetailEntity.getBrokerList().get(0).getName() + " " + mDetailEntity.getBrokerList().get(0).getTelephone());
                }
                mRlGoodsValidity.setClickable(false);
                mRlGoodsValidity.setAlpha(0.3f);
                break;
            case 4:
                mTvPushMode.setText("推送承运人");
                mIvPushModeArrow.setVisibility(View.GONE);
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                mRlGoodsPushUnion.setVisibility(View.GONE);
                mLinePushUnion.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        if (mDetailEntity.isDriverReceipt()) {
            mSwitch.setChecked(mDetailEntity.isDriverReceipt());
        } else {
            mSwitch.setChecked(mDetailEntity.isDriverReceipt());
        }
        // Settlement "4" enables the profit-share rows and locks the receipt switch and settlement
        // row; "1" is the union; any other value is treated as driver settlement 2.
        if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {
            if ("4".equals(mDetailEntity.getSettleObj())) {
                mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                mSettlement = 4;
                mSwitch.setChecked(false);
                mSwitch.setClickable(false);
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                mLinePushUnion.setVisibility(View.VISIBLE);
                mRlFenrun.setVisibility(View.VISIBLE);
                mLineFenrun.setVisibility(View.VISIBLE);
                mRlFenrunObj.setVisibility(View.VISIBLE);
                mLineFenrunObj.setVisibility(View.VISIBLE);
                // Setter 1 shows the share amount with its mode: 1 an amount in the fare unit, 2 a
                // percent, 3 a difference per fare unit.
                mFenrunObj = mDetailEntity.getProfitShareSetter();

                switch (mDetailEntity.getProfitShareSetter()) {
                    case 1:
                        mFenrunWay = mDetailEntity.getProfitShareMode();
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                        mRlFenrunWay.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.VISIBLE);
                        mTvFenrunWay.setText(mDetailEntity.getProfitShareAmount());
                        switch (mDetailEntity.getProfitShareMode()) {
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
                            default:
                                break;
                        }
                        break;
                    case 2:
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                        break;
                    default:
                        break;
                }
            } else if ("1".equals(mDetailEntity.getSettleObj())) {
                //联盟
                mTvSettlement.setText(getResources().getString(R.string.seller_goods_settlement_union));
                mSettlement = 1;
                mSwitch.setChecked(false);
                mSwitch.setClickable(false);
                mRlFenrun.setVisibility(View.GONE);
                mLineFenrun.setVisibility(View.GONE);
            } else {
                //司机
                mTvSettlement.setText(getResources().getString(R.string.seller_goods_settlement_driver));
                mSettlement = 2;
                // Push mode 3, or plan type 5 in equipment mode, locks the receipt switch off.
                if (mPushMode == 1) {
                    if (type != 6) {
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                    if (mPushMode == 3 || (type == 5 && mIsUseHybEquipmentMode)) {
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                    }
                }
                if (type == 6) {
                    mSwitch.setClickable(false);
                }
                mRlFenrun.setVisibility(View.GONE);
                mLineFenrun.setVisibility(View.GONE);
            }
        }
        // Advance mode "1" is a ratio and "2" an amount; a value rounding to zero at two decimals
        // turns prepaid off.
        preparecardMode = mDetailEntity.getAdvanceMode() + "";
        switch (preparecardMode) {
            case "1":
                // This local shadows the field of the same name, so the field is written through
                // this.
                String advanceRatio = mDetailEntity.getAdvanceRatio();
                BigDecimal bigDecimal2 = new BigDecimal(advanceRatio).setScale(2, RoundingMode.HALF_UP);
                if (bigDecimal2.doubleValue() > 0) {
                    this.advanceRatio = mDetailEntity.getAdvanceRatio();
                    // The switch toggles before the text is set, because onCheckedChanged clears
                    // the prepaid text whenever the switch changes.
                    mSwPrepaid.toggle();
                    mRlPrepaid.setVisibility(View.VISIBLE);
                    mLinePrepaid.setVisibility(View.VISIBLE);
                    // Example: a ratio of "12.34" is shown as "12.3".
                    mTvPrepaid.setText(StringUtil.getFormat("#0.0", mDetailEntity.getAdvanceRatio()));
                    mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                } else {
                    mSwPrepaid.setChecked(false);
                    mRlPrepaid.setVisibility(View.GONE);
                    mLinePrepaid.setVisibility(View.GONE);
                }

                break;
            case "2":
                String advanceAmount = mDetailEntity.getAdvanceAmount();
                BigDecimal bigDecimal3 = new BigDecimal(advanceAmount).setScale(2, RoundingMode.HALF_UP);
                if (bigDecimal3.doubleValue() > 0) {
                    this.advanceAmount = mDetailEntity.getAdvanceAmount();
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

        // Brokers are rebuilt as checked and selected, so the union screen opens with the current
        // brokers ticked.
        if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
            mBrokerList = new ArrayList<>();
            mBrokerIdList = new ArrayList<>();
            for (int i = 0; i < mDetailEntity.getBrokerList().size(); i++) {
                BrokerBean brokerBean = new BrokerBean();
                Shipper shipper = mDetailEntity.getBrokerList().get(i);
                brokerBean.brokerId = shipper.getId();
                brokerBean.brokerName = shipper.getName();
                brokerBean.checked = true;
                brokerBean.isSelect = true;
                brokerBean.brokerTel = shipper.getTelephone();
                brokerBean.type = 1;
                mBrokerList.add(brokerBean);
                mBrokerIdList.add(shipper.getId());
            }
        }
        if (mDetailEntity.getDriverList() != null && mDetailEntity.getDriverList().size() > 0) {
            mDriverList = new ArrayList<>();
            for (int i = 0; i < mDetailEntity.getDriverList().size(); i++) {
                DriverBean driverBean = new DriverBean();
                Shipper shipper = mDetailEntity.getDriverList().get(i);
                driverBean.setDriverId(shipper.getId());
                driverBean.setDriverName(shipper.getName());
                driverBean.setChecked(true);
                driverBean.setDriverTel(shipper.getTelephone());
                driverBean.setLawEnable(shipper.isLawEnable());
                driverBean.setLawStatus(shipper.isLawStatus());
                driverBean.setLawTransLimit(shipper.isLawTransLimit());
                // Drivers get type 3 in push mode 3 and type 1 otherwise, matching what the driver
                // screens expect.
                if (mPushMode == 3) {
                    driverBean.setType(3);
                } else {
                    driverBean.setType(1);
                }
                mDriverList.add(driverBean);
            }
        }
        mRlGoodsDrawee.setClickable(true);
        mIvDraweeIcon.setVisibility(View.VISIBLE);
        if (mDetailEntity.getInvoiceInfo() != null) {
            mTvDrawer.setText(mDetailEntity.getInvoiceInfo().getName());
        }
        mBtnSend.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));
        // Placeholder with an empty key, so requestSend can read the key even when the detail has
        // no invoice entry.
        mDrawerBean = new DrawerBean("", "", 0, false, false);
        if (mDetailEntity.getInvoiceInfo() != null) {
            mDrawerBean.setKey(mDetailEntity.getInvoiceInfo().getId() + "");
            mDrawerBean.setValue(mDetailEntity.getInvoiceInfo().getName());
        }
        // Detail tags become the selected set, marked with type 1 and shown as display-only chips.
        mFlextValues.clear();
        if (mDetailEntity.getTagList() != null && mDetailEntity.getTagList().size() > 0) {
            mType = 0;
            mFlexRemarks.setVisibility(View.VISIBLE);
            for (int i = 0; i < mDetailEntity.getTagList().size(); i++) {
                TagBean tagBean = mDetailEntity.getTagList().get(i);
                tagBean.setType(1);
                mFlextValues.add(tagBean);
                TextView textView = createNewFlexItemTextView(tagBean, false);
                mFlexRemarks.addView(textView);
            }
        } else {
            mFlexRemarks.setVisibility(View.GONE);
        }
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
        // Same placeholder pattern for the drawee; the billing id is checked for oil support
        // through getBillingInfoByIdResult.
        mCompanyEntity = new DrawerBean("", "", 0, false, false);
        if (mDetailEntity.getBillingInfo() != null) {
            mCompanyEntity.setKey(mDetailEntity.getBillingInfo().getId() + "");
            mCompanyEntity.setValue(mDetailEntity.getBillingInfo().getName());
            mTvDrawee.setText(mDetailEntity.getBillingInfo().getName());
            if (!TextUtils.isEmpty(  mDetailEntity.getBillingInfo().getId())){
                basePresenter.getBillingInfoById(Long.parseLong(mDetailEntity.getBillingInfo().getId()));
            }
        }

        // The detail's mileage text wins; otherwise the current distance, otherwise "0".
        if (!TextUtils.isEmpty(mDetailEntity.getMileage())) {
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(mDetailEntity.getMileage());
        } else {
            if (mDistance != null && mDistance > 0) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDistance + "");

            } else {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("0");
            }

        }
        // Keeps the oil mode only when its value is positive: "1" with a ratio above zero stays
        // "1", "2" with an amount above zero stays "2", and every other combination becomes null.
        // Example: mode "2" with amount "150" stays "2"; amount "0" gives null.
        mOilcardMode = mDetailEntity.getOilcardMode();
        if (mOilcardMode != null && mOilcardMode.equals("1")) {
            if (mDetailEntity.getOidcardRatio() != null) {
                BigDecimal bigDecimal = new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (bigDecimal.doubleValue() > 0) {
                    mOilcardMode = "1";
                } else {
                    if (mOilcardMode != null && mOilcardMode.equals("2")) {
                        if (mDetailEntity.getOilcardAmount() != null) {
                            BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (bigDecimal1.doubleValue() > 0) {
                                mOilcardMode = "2";
                            } else {
                                mOilcardMode = null;
                            }
                        } else {
                            mOilcardMode = null;
                        }
                    } else {
                        mOilcardMode = null;
                    }
                }
            } else {
                if (mOilcardMode != null && mOilcardMode.equals("2")) {
                    if (mDetailEntity.getOilcardAmount() != null) {
                        BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (bigDecimal1.doubleValue() > 0) {
                            mOilcardMode = "2";
                        } else {
                            mOilcardMode = null;
                        }
                    } else {
                        mOilcardMode = null;
                    }
                } else {
                    mOilcardMode = null;
                }
            }
        } else {
            if (mOilcardMode != null && mOilcardMode.equals("2")) {
                if (mDetailEntity.getOilcardAmount() != null) {
                    BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (bigDecimal1.doubleValue() > 0) {
                        mOilcardMode = "2";
                    } else {
                        mOilcardMode = null;
                    }
                } else {
                    mOilcardMode = null;
                }
            } else {
                mOilcardMode = null;
            }
        }

        // Only a mode of "1" or "2" turns the oil card switch on here. A null mode leaves it off
        // and hides the row.
        if (mOilcardMode != null) {
            // Toggles before the oil text is set, because onCheckedChanged clears that text on
            // every change.
            mSwOilCard.toggle();
            mRlOilCard.setVisibility(View.VISIBLE);
            mLineOilCard.setVisibility(View.VISIBLE);
            // The pickup-or-signing choice comes from the detail and decides the label after the
            // value.
            mOilcardOpportunity = mDetailEntity.getOilcardOpportunity();
            switch (mOilcardMode) {
                case "1":
                    if (new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {

                        mTvOil.setText(mDetailEntity.getOidcardRatio());
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        if (mOilcardOpportunity.equals("1")) {
                            //提货
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                        } else {
                            //签收
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                        }
                        mIsOilRatioSet = true;
                    } else {
                        mSwOilCard.setChecked(false);
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    if (new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                        mTvOil.setText(StringUtil.getFormat("#,###,##0.00", mDetailEntity.getOilcardAmount()));
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        if (mOilcardOpportunity.equals("1")) {
                            //提货
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                        } else {
                            //签收
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                        }
                        mIsOilRatioSet = false;
                    } else {
                        mSwOilCard.setChecked(false);
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mSwOilCard.setChecked(false);
                    mRlOilCard.setVisibility(View.GONE);
                    mLineOilCard.setVisibility(View.GONE);
                    break;
            }

        } else {
            mSwOilCard.setChecked(false);
            mRlOilCard.setVisibility(View.GONE);
            mLineOilCard.setVisibility(View.GONE);
        }
        //修改签收人
        if (mDetailEntity.getSignerList() != null && mDetailEntity.getSignerList().size() > 0) {
            // mReceiverIds keeps the detail's own signer objects, while signerBeans gets new
            // copies holding id, name and phone only.
            mTvRouteReceiver.setText("" + mDetailEntity.getSignerList().size());
            mReceiverIds = new ArrayList<>();
            signerBeans.clear();
            for (int i = 0; i < mDetailEntity.getSignerList().size(); i++) {
                RouteSignerBean signer = mDetailEntity.getSignerList().get(i);
                mReceiverIds.add(signer);
                RouteSignerBean bean = new RouteSignerBean(signer.getId(), signer.getName(), signer.getTelephone());
                signerBeans.add(bean);
            }

        }
        // Route name is read-only on an edit; setRepublish makes it selectable again.
        mRlRouteName.setClickable(false);
        if (!TextUtils.isEmpty(mDetailEntity.getRouteName())) {
            mTvRouteName.setText(mDetailEntity.getRouteName());
            routeId = mDetailEntity.getRouteId();
        }
        mTvRouteName.setTextColor(getResources().getColor(R.color.color_999999));
        mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_999999));
        //修改采购单号
        if (mDetailEntity.getJahcPurchase() != null && !TextUtils.isEmpty(mDetailEntity.getJahcPurchase().getPurchaseNo())) {
            // An existing purchase number is shown read-only; without one the procurement row
            // hides.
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
        // The debit block applies only to plan types other than 5 with fare unit code "1"; the
        // four cases cover weight and info fee together, weight only, info fee only, and neither.
        if (type != 5 && !TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1")) {
            if (mDetailEntity.isDeducte() && mDetailEntity.isDeducteInfo()) {
                mViewDebit.setVisibility(View.VISIBLE);
                mSwWeight.setChecked(true);
                mSwMsg.setChecked(true);
                mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                mInfoFee = mDetailEntity.getInfoFee();


                mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mGoodsVal = mDetailEntity.getGoodsVal();


                mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mUpRatio = mDetailEntity.getUpMul();
                // Line type 1 shows limits in tons with three decimals; type 2 shows percents with
                // two decimals plus the erase settings.
                if (mDetailEntity.getLineType() == 1) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getUpLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getDownLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);

                } else if (mDetailEntity.getLineType() == 2) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpLine()) + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownLine()) + " " + getResources().getString(R.string.seller_percent));
                    mGroupMax.setVisibility(View.VISIBLE);
                    if (mDetailEntity.isDeducteErase()) {
                        mTvMax.setText("抹零");
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        setMaxCount(mDetailEntity.getDeducteEraseScale(), mDetailEntity.getDeducteEraseRule());
                    } else {
                        mTvMax.setText("不抹零");
                        mGroupMaxCount.setVisibility(View.GONE);
                    }
                }


                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mUpLine = mDetailEntity.getUpLine();

                mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mDownMul = mDetailEntity.getDownMul();

                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mDownLine = mDetailEntity.getDownLine();

                mGroupDebitWeight.setVisibility(View.VISIBLE);
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);


            } else if (mDetailEntity.isDeducte()) {
                // Weight deduction without an info fee hides the info fee group and its divider.
                mSwWeight.setChecked(true);
                mSwMsg.setChecked(false);
                mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mGoodsVal = mDetailEntity.getGoodsVal();

                mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mUpRatio = mDetailEntity.getUpMul();
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mUpLine = mDetailEntity.getUpLine();
                mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mDownMul = mDetailEntity.getDownMul();

                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mDownLine = mDetailEntity.getDownLine();

                mGroupDebitWeight.setVisibility(View.VISIBLE);
                mGroupDebitMsgSet.setVisibility(View.GONE);
                mLineDebitMsg.setVisibility(View.GONE);
                if (mDetailEntity.getLineType() == 1) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getUpLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getDownLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);

                } else if (mDetailEntity.getLineType() == 2) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpLine()) + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownLine()) + " " + getResources().getString(R.string.seller_percent));
                    mGroupMax.setVisibility(View.VISIBLE);
                    if (mDetailEntity.isDeducteErase()) {
                        mTvMax.setText("抹零");
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        setMaxCount(mDetailEntity.getDeducteEraseScale(), mDetailEntity.getDeducteEraseRule());
                    } else {
                        mTvMax.setText("不抹零");
                        mGroupMaxCount.setVisibility(View.GONE);
                    }
                }

            } else if (mDetailEntity.isDeducteInfo()) {
                // Info fee without weight deduction hides every weight group.
                mSwWeight.setChecked(false);
                mSwMsg.setChecked(true);

                mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                mInfoFee = mDetailEntity.getInfoFee();

                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
                mLineDebitMsg.setVisibility(View.GONE);
            } else {
                // Neither deduction hides the whole debit block and turns both switches off.
                mViewDebit.setVisibility(View.GONE);
                mSwWeight.setChecked(false);
                mSwMsg.setChecked(false);
                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }
        } else {

            mGroupDebitWeight.setVisibility(View.GONE);
            mGroupMax.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
            mGroupDebitMsgSet.setVisibility(View.GONE);
            mViewDebit.setVisibility(View.GONE);
        }
        // Rule 0 to 5 picks the erase label; other values leave the text empty, which requestSend
        // reads as erase object 0.
        mEraseRule = mDetailEntity.getEraseRule();
        mEraseObj = mDetailEntity.getEraseObj();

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


        // Only settlement 4 with the shipper setting the share, and a price type other than 2,
        // allows changing the erase object.
        if (mPriceType != 2 && mSettlement == 4 && mFenrunObj == 1) {
            //分润模式下单价可修改
            mIsChangeable = true;
        }

        // Builds the route limit summary from the titles of private, weighbridge and load remark,
        // joined by commas; for example private plus load remark gives "title1,title3".
        String isPrivateStatusStr = "";
        if (mDetailEntity.isPrivate()) {
            mIsPrivate = true;
            isPrivateStatusStr = getResources().getString(R.string.seller_goods_route_limit_private_title);
        }
        if (mDetailEntity.isHasPound()) {
            mHasPound = true;
            if (!TextUtils.isEmpty(isPrivateStatusStr)) {
                isPrivateStatusStr = isPrivateStatusStr + "," + getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title);
            } else {
                isPrivateStatusStr = getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title);
            }
        }

        if (mDetailEntity.getLoadRemarkRequired()) {
            loadRemarkRequired = 1;
            if (!TextUtils.isEmpty(isPrivateStatusStr)) {
                isPrivateStatusStr = isPrivateStatusStr + "," + getResources().getString(R.string.seller_goods_route_limit_take_must_title);
            } else {
                isPrivateStatusStr = getResources().getString(R.string.seller_goods_route_limit_take_must_title);
            }
        }

        mTvRouteLimitName.setText(isPrivateStatusStr);
        // Sign capacity types 1 to 3 each have a label; other values keep the default text set at
        // the top.
        mSignSetType = mDetailEntity.getSignCapacityType();
        switch (mDetailEntity.getSignCapacityType()) {
            case 1:
                mTvSignSet.setText("按卸货量签收");
                break;
            case 2:
                mTvSignSet.setText("按提货量签收");
                break;
            case 3:
                mTvSignSet.setText("按提卸货最小值签收");
                break;
            default:
                break;
        }

        // Any stored weighbridge choice shows the row, whatever the whitelist says, with labels
        // for 0, 1 and 2.
        hasPoundType = mDetailEntity.getHasPoundType();
        if (hasPoundType != null) {
            mRlBangDanNumber.setVisibility(View.VISIBLE);
            if (hasPoundType == 0) {
                mTvBangDanNumber.setText("提卸货磅单");
            } else if (hasPoundType == 1) {
                mTvBangDanNumber.setText("仅提货磅单");
            } else if (hasPoundType == 2) {
                mTvBangDanNumber.setText("仅卸货磅单");
            }
        }
        // Republishing runs after all detail values are in place and unlocks what the edit path
        // locked.
        setRepublish();
    }

    /**
     * Runs only in republish mode. It clears validity time and drawee, re-enables the locked rows
     * and restores their colours. It needs mDetailEntity, including its load address, to be
     * non-null.
     */
    private void setRepublish() {
        if (republish) {
            mTvValidatyTime.setText("");
            mTvDrawee.setText("");
            mRlGoodsValidity.setClickable(true);
            mRlGoodsValidity.setAlpha(1.0f);
            mTvRouteName.setTextColor(getResources().getColor(R.color.color_000000));
            mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_000000));
            mBtnSend.setText("确认发布");
            mTvContract.setTextColor(getResources().getColor(R.color.color_000000));
            mRlContract.setClickable(true);
            mIvContractArrow.setVisibility(View.VISIBLE);
            mRlRouteMode.setClickable(true);
            mRlTransportMode.setAlpha(1f);
            mRlTransportMode.setClickable(true);
            mRlGoodsSettlement.setClickable(true);
            mRlGoodsSettlement.setAlpha(1f);
            mRlGoodsPushUnion.setClickable(true);
            mRlGoodsPushUnion.setAlpha(1f);
            mRlGoodsValidity.setClickable(true);
            mRlGoodsValidity.setAlpha(1f);
            mRlRouteName.setClickable(true);
            mTvProcurement.setTextColor(getResources().getColor(R.color.color_000000));
            mRlProcurement.setClickable(true);
            // The load address follows the current route mode, which stays 1 unless the user
            // changes it.
            if (mZhuangSelectedEntity != null) {
                mZhuangSelectedEntity.setRouteMode(mRouteMode);
            }

            // Tapping an address lets a republished plan pick new addresses through the
            // used-address screen.
            mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View source, int parentPos, int itemPos) {
                    Intent intent = new Intent(getContext(), UsedAddressActivity.class);
                    intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                    startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                }
            });
            mRvXie.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View source, int parentPos, int itemPos) {
                    Intent intent = new Intent(getContext(), UsedAddressActivity.class);
                    intent.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                    startActivityForResult(intent, SELECT_XIE_ADDRESS_REQUEST_CODE);
                }
            });

            // Restores the oil display from the detail after the unlock; a ratio or amount of
            // exactly "0.0" leaves the text as it was.
            if (mOilcardMode != null) {
                if (mOilcardMode.equals("1")) {
                    mSwOilCard.setChecked(true);
                    if (mDetailEntity.getOidcardRatio() != null && !mDetailEntity.getOidcardRatio().equals("0.0")) {
                        mTvOil.setText(mDetailEntity.getOidcardRatio());
                        if (mOilcardOpportunity.equals("1"))
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                        else {
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                            // Paying the oil fee at signing makes the erase object unchangeable.
                            mIsChangeable = false;
                        }
                    }
                } else if (mOilcardMode.equals("2")) {
                    mSwOilCard.setChecked(true);
                    if (mDetailEntity.getOilcardAmount() != null && !mDetailEntity.getOilcardAmount().equals("0.0")) {
                        mTvOil.setText(StringUtil.getFormat("#,###,##0.00", mDetailEntity.getOilcardAmount()));
                        if (mOilcardOpportunity.equals("1"))
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                        else {
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                            mIsChangeable = false;
                        }
                    }
                }
            }

            // Type 1 plans check the service policy for the load address, whose answer shows or
            // hides the fast-dispatch block.
            if (mPlanType == 1) {
                basePresenter.servicePolicyMatch(getContext(), mDetailEntity.getLoadAddr().getProvince(), mDetailEntity.getLoadAddr().getCity(), mDetailEntity.getLoadAddr().getLat() + "", mDetailEntity.getLoadAddr().getLon() + "");
            }
        }
    }

    /**
     * Creates a tag chip styled by its type (1 blue for selected, otherwise grey); only chips in
     * the remark popup get a click handler, while form chips only display.
     */
    private TextView createNewFlexItemTextView(TagBean tagBean, final boolean shouldAddOnClickListener) {
        TextView textView = new TextView(getActivity());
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
        if (shouldAddOnClickListener) {
            // Toggles the tag between selected and unselected
            textView.setOnClickListener(view -> {
                if (tagBean.getType() == 1) {
                    textView.setTextColor(getResources().getColor(R.color.color_6d7278));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
                    // Removes every entry with the same key, so repeated selections of one tag do
                    // not stay in the selected set.
                    Iterator<TagBean> iterator = mFlextValues.iterator();
                    while (iterator.hasNext()) {
                        TagBean bean = iterator.next();
                        if (bean != null && bean.getKey() == tagBean.getKey()) {
                            iterator.remove();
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
        // Chips use 4dp padding on all sides and a 10dp top and end margin, converted with
        // DensityUtil.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        int topBottomPadding = DensityUtil.dp2px(getActivity(), 4.0F);
        int startEndPadding = DensityUtil.dp2px(getActivity(), 4.0F);
        ViewCompat.setPaddingRelative(textView, startEndPadding, topBottomPadding, startEndPadding, topBottomPadding);
        int margin = DensityUtil.dp2px(getActivity(), 10.0F);
        layoutParams.setMargins(0, margin, margin, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_deliver_zhuang_add) {
            Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
            intent.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
            startActivityForResult(intent, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
        } else if (id == R.id.tv_deliver_xie_add) {
            // An unload address can be added only after at least one load address exists.
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent2 = new Intent(getActivityP(), UsedAddressActivity.class);
                intent2.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                startActivityForResult(intent2, SELECT_XIE_ADDRESS_REQUEST_CODE);
            } else {
                ToastUtil.shortToast(getContext(), "请先选择装货地地址");
            }
        } else if (id == R.id.rl_goods_validity) {
            Intent intent3 = new Intent(getActivityP(), GoodsValidityDateActivity.class);
            // The validity screen receives the push mode so it can adapt its choices.
            intent3.putExtra("push_mode", mPushMode);
            startActivityForResult(intent3, GOOD_VALIDITY_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_push_union) {
            // In push modes 2 and 3 the union row opens driver selection with the settle request
            // code; otherwise it opens union selection with the current brokers, using the modify
            // code for an edit.
            if (mPushMode == 2 || mPushMode == 3)
            {
                Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                intent4.putExtra("from", SELECT_UNION_SETTLE_REQUEST_CODE);
                startActivityForResult(intent4, SELECT_UNION_SETTLE_REQUEST_CODE);
            }
            else
            {
                if (mDetailEntity != null) {
                    Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                    intent4.putExtra("from", SELECT_UNION_ACTIVITY_MODIFY_CODE);
                    intent4.putExtra("union", mBrokerList);
                    startActivityForResult(intent4, SELECT_UNION_ACTIVITY_MODIFY_CODE);
                } else {
                    Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                    intent4.putExtra("from", SELECT_UNION_ACTIVITY_REQUEST_CODE);
                    intent4.putExtra("union", mBrokerList);
                    startActivityForResult(intent4, SELECT_UNION_ACTIVITY_REQUEST_CODE);
                }
            }
        } else if (id == R.id.rl_goods_push_driver) {
            // Editing in push mode 2 opens the equipment driver screen only in equipment mode;
            // push mode 3 always uses it; other modes open nothing.
            if (mDetailEntity != null) {
                if (mPushMode == 2) {
                    if (mIsUseHybEquipmentMode) {
                        Intent intent4 = new Intent(getActivityP(), SelectHaoyunbaoDriverActivity.class);
                        intent4.putExtra("driver_list", mDriverList);
                        startActivityForResult(intent4, SELECT_DRIVER_ACTIVITY_HAOYUNBAO_BACK_CODE);
                    } else {
                        Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                        intent4.putExtra("from", SELECT_DRIVER_ACTIVITY_BACK_CODE);
                        intent4.putExtra("driver_list", mDriverList);
                        startActivityForResult(intent4, SELECT_DRIVER_ACTIVITY_BACK_CODE);
                    }
                } else if (mPushMode == 3) {
                    Intent intent4 = new Intent(getActivityP(), SelectHaoyunbaoDriverActivity.class);
                    intent4.putExtra("driver_list", mDriverList);
                    startActivityForResult(intent4, SELECT_DRIVER_ACTIVITY_HAOYUNBAO_BACK_CODE);
                }
            } else {
                // A new plan always uses the plain driver screen with the current drivers for
                // prefill.
                Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                intent4.putExtra("from", SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
                intent4.putExtra("driver_list", mDriverList);
                startActivityForResult(intent4, SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
            }
        } else if (id == R.id.rl_goods_sign_set) {
            showSignSetPop();
        } else if (id == R.id.tv_prepare_set_cancel) {
            mPrepaidPop.dismiss();
        } else if (id == R.id.tv_prepare_set_save) {
            // Prepaid save: the text must be non-empty, round at two decimals to a value that is
            // not 0, and stay below 100000.01. Example: "100000.004" rounds to 100000.00 and is
            // accepted, "100000.005" rounds to 100000.01 and is refused.
            preparecardMode = mPrepaidPop.getmPreparecardMode();
            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                String result = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                double resultDou = new BigDecimal(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (resultDou == 0) {
                    ToastUtil.shortToast(mContext, "预付值不能为0");
                } else if (resultDou >= 100000.01) {
                    ToastUtil.shortToast(mContext, "预付最大值100000");
                } else {
                    // The raw text is kept for sending, while the display uses "0.0" for ratios
                    // and "#,##0.00" for amounts.
                    switch (preparecardMode) {
                        case "1":
                            advanceRatio = result;
                            mTvPrepaid.setText(StringUtil.getFormat("0.0", result));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                            break;
                        case "2":
                            advanceAmount = result;
                            mTvPrepaid.setText(StringUtil.getFormat("#,##0.00", result));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                            break;
                        default:
                            break;
                    }
                    mPrepaidPop.dismiss();
                }
            } else {
                ToastUtil.shortToast(mContext, "预付值不能为空");
            }
        } else if (id == R.id.rl_plan_route_name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("from", COMMON_ROUTE_REQUEST_CODE);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", map, getActivityP(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

            }, COMMON_ROUTE_REQUEST_CODE);
        } else if (id == R.id.rl_plan_route_receiver) {
            // The signer screen receives both the receiver and signer lists; its result is read
            // under result code 10012.
            Intent intent6 = new Intent(getActivity(), AssignOperatorActivity.class);
            intent6.putExtra("signers", mReceiverIds);
            intent6.putExtra("from", "发布货源");
            intent6.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent6, ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_procurement) {
            // The purchase screen is used when the sign data type is 1; otherwise a new purchase
            // number is entered in a popup.
            if (autoSignDataType == 1)
                startActivityForResult(new Intent(getActivityP(), PurchaseRequestActivity.class), PURCHASE_REQUEST_CODE);
            else
                showNewApplyWindow();
        } else if (id == R.id.tv_finish_sure) {
            // The save button of the save-route popup asks for a route name.
            showRouteNamePop();
        } else if (id == R.id.rl_plan_route_distance) {
            showDistancePop();
        } else if (id == R.id.rl_insure_goods_price) {
            showPricePop();
        } else if (id == R.id.rl_plan_transport_contract) {
            showContractPop();
        } else if (id == R.id.rl_goods_remarks) {
            mType = 0;
            showRemarkPop();
        } else if (id == R.id.rl_goods_drawer) {
            showDrawPop(false);
        } else if (id == R.id.rl_goods_drawee) {
            // The drawee list depends on the contract, so a contract name must be shown first.
            if (!TextUtils.isEmpty(mTvContract.getText().toString())) {
                showDrawPop(true);
            } else {
                ToastUtil.shortToast(mContext, "请先选择合同");
            }
        } else if (id == R.id.rl_goods_fare) {
            basePresenter.requestUnit(getActivityP(), mPlanType, 2);
        } else if (id == R.id.rl_goods_settlement) {
            // The settler list comes from the shipper property, or is empty when the user has
            // none.
            UserInfoBean.ShipperProperty property = UserUtil.getUserInfo().getShipperPropertyDTO();
            showSettlementPop(property != null ? property.getSettleObjs() : "");
        } else if (id == R.id.rl_goods_prepaid) {
            showPrePaidPop();
        } else if (id == R.id.rl_goods_oil_card) {
            showOilPop();
        } else if (id == R.id.rl_goods_name) {
            showNamePop();
        } else if (id == R.id.rl_goods_weight) {
            basePresenter.requestUnit(getActivityP(), mPlanType, 1);
        } else if (id == R.id.tv_finish_cancel) {
            // Dismisses the choice popup and then goes on to the contract check. The confirm
            // button instead opens the route-name popup.
            mChoosePop.dismiss();
            checkContract();
        } else if (id == R.id.btn_long_plan_deliver) {
            // Starts the submit chain; each step either stops with a toast or calls the next one.
            checkMsg();
        } else if (id == R.id.tv_pop_new_apply_save) {
            // Takes the purchase number from the new-apply popup, shows it and keeps it as the
            // order id to send.
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();
        } else if (id == R.id.tv_pop_new_apply_cancel) {
            buyPopupWindow.dismiss();
        } else if (id == R.id.view_debit_weight_group) {
            showDebitWeightPop();
        } else if (id == R.id.view_debit_msg_content_group) {
            showDebitMsgPop();
        } else if (id == R.id.rl_route_limit) {
            showRouteLimitPop();
        } else if (id == R.id.rl_goods_not_count) {
            showNotCountPop();
        } else if (id == R.id.rl_route_mode) {
            showRouteModePop();
        } else if (id == R.id.rl_transport_mode) {
            showTransportModePop();
        } else if (id == R.id.rl_goods_fenrun_rule) {
            // Fetches the ratio limit with isClick true, so maxRatio opens the profit-share popup
            // once the limit arrives.
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, true);
        } else if (id == R.id.rl_goods_kind) {
            // Goods kinds come from the chosen contract's category list.
            if (mContractEntity == null)
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
            else
                showKindPop(mContractEntity.getGoodsCategoryList());
        } else if (id == R.id.rl_insurance_note) {
            // The last argument is true until the user has confirmed the notice.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.tv_bangdan_set) {
            showBangDanSetPop();
        } else if (id == R.id.rl_financing_pay) {
            showFinancingPayPop();
        } else if (id == R.id.tv_load_unload_fee) {
            // The last two arguments are the type that selects which field the save fills and the
            // limit passed to setEditTextMax.
            showInfoFillPop("装卸费合计", "装货现场缴纳", "请设置金额", 1, 4);
        } else if (id == R.id.tv_balance_account_period) {
            showInfoFillPop("运费账期", "卸货结算运费期限", "请输入天数", 2, 3);
        }
    }


    /**
     * Reuses one popup and binds a new save listener on every call, so the type captured here
     * decides whether the fee (type 1, shown in yuan) or the period (type 2, shown in days) is
     * filled.
     */
    private void showInfoFillPop(String title, String info, String hint, final int type, int max) {
        if (null == infoFillInPopupWindow) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(getActivityP());
        }

        infoFillInPopupWindow
                .setInfo(info)
                .setEditText(hint)
                .setEditTextMax(max)
                .setTitle(title)
                .setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
                    @Override
                    public void onSaveClick(String info) {
                        if (type == 1) {
                            handingFee = info;
                            tvLoadUnloadFee.setText(info + " 元");
                        } else if (type == 2) {
                            freightPeriod = info;
                            tvBalanceAccountPeriod.setText(info + " 天");
                        }

                        infoFillInPopupWindow.dismiss();
                    }
                });
        infoFillInPopupWindow.showBottom();

    }

    /**
     * The weighbridge row shows only for plan type 1, a whitelisted account, a weight unit of "车"
     * and no purchase number; otherwise the earlier choice is cleared so it is not sent.
     */
    private void setBangDanVisibility() {

        String procurementStr = mTvProcurement.getText().toString();
        String weightUnit = mTvGoodsWeightUnit.getText().toString();
        if (mPlanType == 1 && inWhiteList && weightUnit.equals("车") && TextUtils.isEmpty(procurementStr)) {
            mRlBangDanNumber.setVisibility(View.VISIBLE);
        } else {
            hasPoundType = null;
            mTvBangDanNumber.setText("");
            mRlBangDanNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new kind popup from the contract's categories; a choice re-runs bindContract
     * because the kind type decides the insurance branch.
     */
    private void showKindPop(ArrayList<KindBean2> list) {
        mKindPop = new KindPopupWindow2<>(getActivityP());
        mKindPop.setListData(list);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 element, int position) {

                mKindName = element.getName();
                mKindType = element.getType();
                mKindId = element.getId();
                mTvKind.setText(element.getName());
                bindContract();

                mKindPop.dismiss();
            }

        });
        mKindPop.showBottom();

    }

    //签收方式选项
    private ArrayList<CommonStringBean> setSignSetData() {
        // Three sign options with the first preselected; the chosen position plus one becomes
        // mSignSetType.
        ArrayList<CommonStringBean> data = new ArrayList<>();
        CommonStringBean commonStringBean;
        commonStringBean = new CommonStringBean("按卸货量签收", true);
        data.add(commonStringBean);

        commonStringBean = new CommonStringBean("按提货量签收", false);
        data.add(commonStringBean);

        commonStringBean = new CommonStringBean("按提卸货量最小值签收", false);
        data.add(commonStringBean);
        return data;
    }

    // 运输模式
    private void showTransportModePop() {
        // Re-reads the equipment setting on every open, but the option list is built only once, so
        // the equipment option reflects the setting at first open.
        basePresenter.getUserMsg(getContext(), 0);
        mIsUseHybEquipment = TraySpUtil.getInstance().getBoolean("is_use_equipment");

        if (mTransportModePop == null) {
            mTransportModePop = new ListDataPopupWindow<>(getActivityP());
            CommonStringBean commonStringBean1 = new CommonStringBean("普通模式", true);
            modes.add(commonStringBean1);
            if (mIsUseHybEquipment) {
                CommonStringBean commonStringBean2 = new CommonStringBean("硬件设备（好运宝）", false);
                modes.add(commonStringBean2);
            }

        }
        mTransportModePop.setListData(modes, getActivityP());
        mTransportModePop.setTvTitle(getResources().getString(R.string.seller_plan_transport_mode));


        mTransportModePop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean element, int position) {
                mTvTransportMode.setText(element.getName());
                mTvTransportMode.setTextColor(getResources().getColor(R.color.color_0066ff));
                // Only the tapped option stays marked, so the list reopens with it selected.
                for (int i = 0; i < modes.size(); i++) {
                    CommonStringBean mode = modes.get(i);
                    mode.setClicked(false);
                }
                if (!element.isClicked()) {
                    element.setClicked(true);
                }

                modes.set(position, element);

                switch (position) {
                    case 0:
                        // Normal mode: leaving a multi-point equipment route clears all addresses
                        // and route text, then route mode returns to 1 and route name and distance
                        // come back.
                        if (mIsUseHybEquipmentMode && mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                            routeModes.clear();
                            mTvRouteName.setText("");
                            mTvZhuangContains.setText("");
                            mTvXieContains.setText("");
                        }
                        mIsUseHybEquipmentMode = false;
                        mRouteMode = 1;
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mLinePushDriver.setVisibility(View.VISIBLE);
                        // Settlement 2 hides the union row; every settlement locks the receipt
                        // switch off in this mode.
                        if (mSettlement == 2) {
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        } else {
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        }

                        mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                        mTvPushDriveNum.setText("");
                        mTvPushNum.setText("");

                        // Driver picks are dropped because each mode uses a different driver
                        // screen.
                        if (mDriverList != null) {
                            mDriverList.clear();
                        }
                        if (mDriverIdList != null) {
                            mDriverIdList.clear();
                        }

                        // An edit keeps validity locked; both branches reset validity to today,
                        // from 00:00:00 to 23:59:59.
                        if (mDetailEntity != null) {
                            mRlGoodsValidity.setClickable(false);
                            mRlGoodsValidity.setAlpha(0.3f);
                        } else {
                            mRlGoodsValidity.setClickable(true);
                        }
                        String[] times = DateUtil.getTodayTime();
                        mTvValidatyTime.setText(times[0] + "/" + times[1] + "--" + times[0] + "/" + times[1]);
                        mStartTime = DateUtil.getStringToDate(times[0] + "/" + times[1] + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(times[0] + "/" + times[1] + " 23:59:59", "yyyy/MM/dd HH:mm:ss");

                        // A set fare whose unit is not "吨", "车" or "立方米" triggers a dialog that
                        // clears the fare.
                        if (!TextUtils.isEmpty(mTvFare.getText().toString().trim())) {
                            String unit2 = getUnitString(mFareUnit, mFareUnit);
                            if (!unit2.equals("吨") && !unit2.equals("车") && !unit2.equals("立方米")) {
                                showPushNotifyDialog();
                            }
                        }
                        mIvRouteArrow.setVisibility(View.GONE);
                        mRlRouteMode.setClickable(false);
                        mTvRouteMode.setText("一提一卸");
                        mTvRouteMode.setTextColor(Color.BLACK);
                        mRlRouteName.setVisibility(View.VISIBLE);
                        mRlRouteDistance.setVisibility(View.VISIBLE);
                        mLineDistance.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Equipment mode: leaving a multi-point normal route clears addresses, the
                        // driver row hides, and the route mode becomes selectable for multi-point
                        // routes.
                        mIvGoodsValidityArrow.setVisibility(View.GONE);
                        if (!mIsUseHybEquipmentMode && mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                        }
                        mIsUseHybEquipmentMode = true;

                        mRlPushDriver.setVisibility(View.GONE);
                        mLinePushDriver.setVisibility(View.GONE);
                        if (mSettlement == 2) {
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                        } else {
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                        }
                        mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                        mTvPushDriveNum.setText("");
                        mTvPushNum.setText("");

                        if (mDriverList != null) {
                            mDriverList.clear();
                        }
                        if (mDriverIdList != null) {
                            mDriverIdList.clear();
                        }


                        if (mDetailEntity != null) {
                            mRlGoodsValidity.setClickable(false);
                            mRlGoodsValidity.setAlpha(0.3f);
                        } else {
                            mRlGoodsValidity.setClickable(true);
                        }
                        String[] times2 = DateUtil.getTodayTime();
                        mTvValidatyTime.setText(times2[0] + "/" + times2[1] + "--" + times2[0] + "/" + times2[1]);
                        mStartTime = DateUtil.getStringToDate(times2[0] + "/" + times2[1] + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(times2[0] + "/" + times2[1] + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);

                        if (!TextUtils.isEmpty(mTvFare.getText().toString().trim())) {
                            String unit2 = getUnitString(mFareUnit, mFareUnit);
                            if (!unit2.equals("吨") && !unit2.equals("车") && !unit2.equals("立方米")) {
                                showPushNotifyDialog();
                            }
                        }

                        mIvRouteArrow.setVisibility(View.VISIBLE);
                        mRlRouteMode.setClickable(true);

                        mTvRouteMode.setText("一提一卸");
                        mTvRouteMode.setTextColor(getResources().getColor(R.color.color_0066ff));

                        break;
                }


                mTransportModePop.dismiss();
            }
        });
        mTransportModePop.showBottom();
    }

    // 路线模式
    private void showRouteModePop() {

        // The route mode list always has the single-route option first; the multi-point option is
        // added once and only in equipment mode.
        if (mRouteModePop == null) {
            mRouteModePop = new ListDataPopupWindow<>(getActivityP());
            CommonStringBean commonStringBean1 = new CommonStringBean("一提一卸", true);
            routeModes.add(commonStringBean1);
        }
        if (routeModes.size() < 1) {
            CommonStringBean commonStringBean2 = new CommonStringBean("一提一卸", true);
            routeModes.add(commonStringBean2);
        }
        if (mIsUseHybEquipmentMode && routeModes.size() < 2) {
            CommonStringBean commonStringBean3 = new CommonStringBean("多提多卸", false);
            routeModes.add(commonStringBean3);
        }

        mRouteModePop.setTvTitle(getResources().getString(R.string.seller_plan_route_mode));
        mRouteModePop.setListData(routeModes, getActivityP());
        mRouteModePop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean element, int position) {


                mTvRouteMode.setText(element.getName());
                mTvRouteMode.setTextColor(getResources().getColor(R.color.color_0066ff));
                for (int i = 0; i < routeModes.size(); i++) {
                    CommonStringBean mode = routeModes.get(i);
                    mode.setClicked(false);
                }
                if (!element.isClicked()) {
                    element.setClicked(true);
                }

                routeModes.set(position, element);

                switch (position) {
                    case 0:
                        mRlRouteName.setVisibility(View.VISIBLE);
                        mRlRouteDistance.setVisibility(View.VISIBLE);
                        mLineDistance.setVisibility(View.VISIBLE);

                        // Switching back from multi-point clears the addresses and counts, because
                        // a single route keeps one of each.
                        if (mRouteMode == 2) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");
                            mTvZhuangContains.setText("");
                            mTvXieContains.setText("");
                        }

                        break;
                    case 1:
                        // Multi-point hides route name and distance and drops the receivers, which
                        // belong to a single route.
                        mRlRouteName.setVisibility(View.GONE);
                        mRlRouteDistance.setVisibility(View.GONE);
                        mLineDistance.setVisibility(View.GONE);

                        mTvRouteDistance.setText("");
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                        mTvRouteReceiver.setText("");
                        mReceiverIds = null;

                        mTvZhuangAdd.setVisibility(View.VISIBLE);
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        // Leaving a single route clears its addresses so new ones are collected
                        // point by point.
                        if (mRouteMode == 1) {
                            mAddressZhuangBeans.clear();
                            mAddressXieBeans.clear();
                            mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                            mAddressXieAdapter.refreshData(mAddressXieBeans);
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvXieAdd.setVisibility(View.VISIBLE);
                            mTvRouteName.setText("");

                        }


                        break;
                }
                // Position 0 becomes route mode 1 and position 1 becomes route mode 2, which
                // requestSend uses to choose between single addresses and address lists.
                mRouteMode = position + 1;

                mRouteModePop.dismiss();
            }
        });
        mRouteModePop.showBottom();
    }

    /**
     * The picked position is the weighbridge type sent to the server: 0 for both slips, 1 for load
     * only, 2 for unload only.
     */
    private void showBangDanSetPop() {
        ListDataPopupWindow signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("选择需传磅单");

        ArrayList<CommonStringBean> signDators = new ArrayList<>();
        signDators.add(new CommonStringBean("提卸货磅单", true));
        signDators.add(new CommonStringBean("仅提货磅单", false));
        signDators.add(new CommonStringBean("仅卸货磅单", false));
        signSetPop.setListData(signDators, getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean o, int pos) {
                LongPlanFragment.this.hasPoundType = pos;
                LongPlanFragment.this.mTvBangDanNumber.setText(o.getName());
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * Builds a new popup each time; the chosen position plus one becomes the sign capacity type.
     */
    private void showSignSetPop() {
        ListDataPopupWindow signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("签收设置");
        signSetPop.setListData(setSignSetData(), getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean o, int pos) {
                LongPlanFragment.this.mTvSignSet.setText(o.getName());
                mSignSetType = pos + 1;
                signSetPop.dismiss();
            }

        });
        signSetPop.showBottom();
    }

    /**
     * Passes the current erase object, rule and changeability so the popup opens with them; the
     * save stores all three along with the popup's display text.
     */
    private void showNotCountPop() {
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(getActivityP());
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int eraseObj, int rule, String disPlayContext) {
                LongPlanFragment.this.mEraseRule = rule;
                LongPlanFragment.this.mEraseObj = eraseObj;
                LongPlanFragment.this.mTvNotCount.setText(disPlayContext);
                mNotCountPop.dismiss();
            }
        });
        mNotCountPop.showBottom();
    }

    /**
     * Builds up to three limits: private always, weighbridge for every plan type except 5, and
     * load remark only for type 1, each preselected from the current flags.
     */
    private void showRouteLimitPop() {
        if (mRoutLimitPop == null) {
            mRoutLimitPop = new ListDataPopupWindow<>(getActivityP());
        }
        mRoutLimitPop.setSaveVisible(true);
        mRoutLimitPop.setTvTitle(getResources().getString(R.string.seller_goods_route_limit_pop_title));
        mRoutLimitPop.showBottom();

        ArrayList<RouteLimitBean> routeLimitList = new ArrayList<>();

        RouteLimitBean bean1 = new RouteLimitBean();

        bean1.setChecked(mIsPrivate);
        bean1.setTitle(getResources().getString(R.string.seller_goods_route_limit_private_title));
        bean1.setName(getResources().getString(R.string.seller_goods_route_limit_private_content));
        bean1.setType(1);
        routeLimitList.add(bean1);

        RouteLimitBean bean = new RouteLimitBean();
        bean.setChecked(mHasPound);
        bean.setTitle(getResources().getString(R.string.seller_goods_route_limit_must_title));
        bean.setName(getResources().getString(R.string.seller_goods_route_limit_must_content));
        bean.setType(2);
        if (mPlanType != 5){
            routeLimitList.add(bean);
        }

        RouteLimitBean bean2 = null;

        if (mPlanType == 1) {
            bean2 = new RouteLimitBean();
            bean2.setChecked(loadRemarkRequired == 1 ? true : false);
            bean2.setTitle(getResources().getString(R.string.seller_goods_route_limit_take_must_title));
            bean2.setName(getResources().getString(R.string.seller_goods_route_limit_take_must_content));
            bean2.setType(3);
            routeLimitList.add(bean2);
        }

        //筛选选中的项目
        ArrayList<RouteLimitBean> routeSelectedLimitList = new ArrayList<>();

        // Only items whose flag is on start selected.
        if (mIsPrivate) {
            routeSelectedLimitList.add(bean1);
        }

        if (mHasPound) {
            routeSelectedLimitList.add(bean);
        }
        if (loadRemarkRequired == 1 && bean2 != null) {
            routeSelectedLimitList.add(bean2);
        }
        mRoutLimitPop.setSelected(routeSelectedLimitList);

        RouteLimitAdapter adapter = new RouteLimitAdapter();
        adapter.setData(routeLimitList);

        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView empty = new RvEmptyView(getActivityP(), emptyData);
        mRoutLimitPop.setListDataAdapter(adapter, getActivityP(), empty);

        mRoutLimitPop.setSaveClickListener(new ListDataPopupWindow.OnListSaveClickListener() {
            @Override
            public void onSaveClick(ArrayList listData) {
                // The list passed to save is handled in order: the first item resets all three
                // flags, and later items add a comma before their title. Example: private then
                // load remark gives "title1,title3".
                String routeLimitDisplayName = "";
                if (listData != null && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        Object o = listData.get(i);
                        if (o instanceof RouteLimitBean) {

                            if (i == 1) {
                                routeLimitDisplayName += ",";
                            } else if (i == 2) {
                                routeLimitDisplayName += ",";
                            } else {
                                mIsPrivate = false;
                                mHasPound = false;
                                loadRemarkRequired = 0;
                            }

                            RouteLimitBean limitBean = (RouteLimitBean) o;
                            routeLimitDisplayName += limitBean.getTitle();

                            // Each item's type decides which flag takes its checked state.
                            int type = limitBean.getType();
                            if (type == 1) {
                                mIsPrivate = limitBean.isChecked();
                            }
                            if (type == 2) {
                                mHasPound = limitBean.isChecked();
                            }
                            if (type == 3) {
                                loadRemarkRequired = limitBean.isChecked() ? 1 : 0;
                            }

                        }
                    }
                } else {
                    // Saving with no items clears all three flags and leaves an empty summary.
                    mIsPrivate = false;
                    mHasPound = false;
                    loadRemarkRequired = 0;
                }
                mTvRouteLimitName.setText(routeLimitDisplayName);
            }
        });
    }


    /**
     * The fragment is passed as click listener, so the popup's save and cancel buttons arrive in
     * onClick.
     */
    private void showNewApplyWindow() {
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(getActivity(),this,this);
        buyPopupWindow.showBottom();
    }
    /**
     * 检查提交所有信息
     */
    private void checkMsg() {

        // A weight unit of "车" on a whitelisted type 1 plan without a purchase number needs a
        // weighbridge choice.
        if (mTvGoodsWeightUnit.getText().toString().equals("车"))
        {
            if (mPlanType == 1 && inWhiteList)
            {
                if (TextUtils.isEmpty(mTvProcurement.getText().toString()) && hasPoundType == null) {
                    showToast("请选择需传磅单");
                    return;
                }
            }
        }

        // Financed plans must carry a route name.
        if (financePayment) {
            if (TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                showInsurePop("使用平安融资的货源需要选择或创建线路。");
                return;
            }
        }


        // Accounts outside the whitelist never send a weighbridge type.
        if (!inWhiteList) {
            hasPoundType = null;
        }

        // Every required field is checked through its shown text, so a cleared TextView blocks
        // sending even when the related field still has a value.
        if (mAddressZhuangBeans.size() <= 0
                || mAddressXieBeans.size() <= 0
                || TextUtils.isEmpty(this.mTvGoodsName.getText().toString())
                || TextUtils.isEmpty(this.mTvGoodsWeight.getText().toString())
                || TextUtils.isEmpty(this.mTvGoodsWeight.getText().toString())
                || TextUtils.isEmpty(this.mTvValidatyTime.getText().toString())
                || TextUtils.isEmpty(this.mTvFare.getText().toString())
                || TextUtils.isEmpty(this.mTvSettlement.getText().toString())
                || TextUtils.isEmpty(this.mTvValidatyTime.getText().toString())
                || TextUtils.isEmpty(this.mTvDrawee.getText().toString())
                || TextUtils.isEmpty(this.mTvDrawer.getText().toString())
                || TextUtils.isEmpty(this.mTvContract.getText().toString())
                || TextUtils.isEmpty(this.mTvRouteReceiver.getText().toString())
                || TextUtils.isEmpty(this.mTvSignSet.getText().toString())
                || TextUtils.isEmpty(this.mTvKind.getText().toString())) {
            ToastUtil.shortToast(mContext, "请补全信息");
            return;
        }
        // When prepaid is on its value must be present, and the oil value is checked as well when
        // the oil switch is on.
        if (mSwPrepaid.isChecked()) {
            if (TextUtils.isEmpty(this.mTvPrepaid.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "预付值不能为空");
                return;
            } else if (mSwOilCard.isChecked()) {
                if (TextUtils.isEmpty(this.mTvOil.getText().toString())) {
                    ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                    return;
                }
            }
        } else if (mSwOilCard.isChecked()) {
            if (TextUtils.isEmpty(this.mTvOil.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                return;
            }
        }
        // The second step compares units, dates and insurance.
        checkOtherMsg();
    }

    private void checkOtherMsg() {
        // Fare unit and weight unit codes must match, for example both "1"; otherwise nothing else
        // is checked.
        if (mFareUnit.equals(mGoodsWeightUnit)) {
            // The validity end must be later than now.
            if (System.currentTimeMillis() > this.mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期必须大于当前时间");
                return;
            } else if (mSwPrice.isChecked()) {
                if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                    ToastUtil.shortToast(mContext, "请录入大易宝服务设置");
                    return;
                }
            }
            // The contract end is a millisecond string; a goods end later than it is refused.
            String validtyTime = mContractEntity.getEndTime();
            //货物有效期不能超过合同有效期
            if (!TextUtils.isEmpty(validtyTime) && Long.parseLong(validtyTime) < mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                return;
            }

            checkSettlement();
        } else {
            ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
        }
    }

    /**
     * 校验结算与推送设置
     */
    private void checkSettlement() {
        // The start day is compared with today's midnight, because mStartTime is stored at
        // 00:00:00 of the chosen day.
        int type = 0;
        String currentDate = DateUtil.getCurrentDateTime("yyyy/MM/dd");
        long currentDay = DateUtil.getStringToDate(currentDate, "yyyy/MM/dd");
        // Union settlement needs a positive count of unions (push mode 1) or drivers (push mode 2)
        // taken from the shown text.
        if (mSettlement == 1) {
            if (mPushMode == 1) {
                if (!TextUtils.isEmpty(mTvPushNum.getText().toString())) {
                    type = Integer.valueOf(mTvPushNum.getText().toString().trim());
                } else {
                    ToastUtil.shortToast(mContext, "请选择推送联盟");
                }
            } else if (mPushMode == 2) {
                if (!TextUtils.isEmpty(mTvPushDriveNum.getText().toString())) {
                    type = Integer.valueOf(mTvPushDriveNum.getText().toString().trim());
                } else if (mStartTime == currentDay && !mIsUseHybEquipmentMode) {
                    ToastUtil.shortToast(mContext, "请选择推送承运人");
                }
            }
            // With a positive count the route-name rules of checkRouteName apply here.
            if (type > 0) {
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                        ToastUtil.shortToast(getContext(), mWrongRouteName);
                        showSavePop();
                    } else {
                        checkContract();
                    }
                } else {
                    if (mDetailEntity != null) {
                        checkContract();
                    } else {
                        showSavePop();
                    }
                }
            } else {
                // Without a count the plan is still allowed in some cases, such as push mode 2
                // with a union chosen and a start date after today.
                if (mPushMode == 1) {
                    ToastUtil.shortToast(mContext, "请选择推送联盟");
                } else if (mPushMode == 2) {
                    if (!TextUtils.isEmpty(mTvPushNum.getText().toString())) {
                        //多提多卸模式在承运人不满足的情况下不去弹出填写线路弹窗，直接告知用户
                        if (mIsUseHybEquipmentMode) {
                            // In equipment mode a multi-point route needs more than one address on
                            // at least one side; one load and one unload in route mode 2 is
                            // refused.
                            if (mAddressZhuangBeans.size() > 1 || mAddressXieBeans.size() > 1 || mRouteMode != 2) {
                                checkContract();
                            } else {
                                ToastUtil.shortToast(mContext, "多提多卸模式需要填写多个提卸货地址");
                            }
                        } else {
                            if (mStartTime == currentDay) {
                                ToastUtil.shortToast(mContext, "请选择推送承运人");
                            } else {
                                checkContract();
                            }
                        }
                    } else {
                        ToastUtil.shortToast(mContext, "请选择结算联盟/推送承运人");
                    }
                } else {
                    checkContract();
                }
            }
        } else {
            // Plan type 5 in push mode 2 starting today needs drivers, or in equipment mode enough
            // addresses.
            if (mPlanType==5 && mPushMode==2 && mStartTime == currentDay) {
                if (mIsUseHybEquipmentMode) {
                    if (mAddressZhuangBeans.size() > 1 || mAddressXieBeans.size() > 1 || mRouteMode != 2) {
                        checkRouteName();
                    } else {
                        ToastUtil.shortToast(mContext, "多提多卸模式需要填写多个提卸货地址");
                    }
                } else {
                    if (!TextUtils.isEmpty(mTvPushDriveNum.getText().toString())) {
                        checkRouteName();
                    } else {
                        ToastUtil.shortToast(mContext, "请选择推送承运人");
                    }
                }
            } else {
                // Share mode 3 limits the difference to fare times maxRatio, rounded half-down at
                // two decimals. Example: fare "1,000.00" and maxRatio "0.1" give 100.00; a
                // difference of 120 is refused and exactly 100 passes.
                if (mFenrunWay == 3) {
                    String mTvFenrunWayString = mTvFenrunWay.getText().toString();
                    String mTvFareString = mTvFare.getText().toString().replace(",", "");
                    BigDecimal feigBig = new BigDecimal(mTvFenrunWayString);
                    BigDecimal fareBig = new BigDecimal(mTvFareString).multiply(new BigDecimal(maxRatio)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    if (feigBig.compareTo(fareBig) == 1) {
                        ToastUtil.shortToast(getActivityP(), "单价差额不可超过单价的" + maxRatio + "%");
                    } else {
                        checkRouteName();
                    }
                } else {
                    checkRouteName();
                }
            }

        }
    }

    /**
     * 检查线路问题2
     */
    private void checkRouteName() {
        // A named route with a stored failure on a new plan shows the failure and offers the save
        // popup again; edits go on to the contract check.
        if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                ToastUtil.shortToast(getContext(), mWrongRouteName);
                showSavePop();
            } else {
                checkContract();
            }
        } else {
            // Without a route name, an edit continues, while a new plan is first offered to save
            // the route.
            if (mDetailEntity != null) {
                checkContract();
            } else {
                showSavePop();
            }
        }
    }

    /**
     * 检查合同3
     */
    private void checkContract() {
        // Type 2 makes contractDetail run the final insurance and price checks and then call
        // requestSend; mContractEntity must be set.
        basePresenter.requestContractDetail(getActivityP(), mContractEntity.getId() + "", 2);
    }


    /**
     * Builds the request map; a plain edit (detail present, not republishing) sends an id and the
     * modify flag, while a new plan or a republish sends contract, addresses and push mode.
     */
    private void requestSend() {
        HashMap<String, Object> requestMap = new HashMap<>();

        //货物重量
        String goodsWeight = mTvGoodsWeight.getText().toString();
        // Shown numbers carry thousands separators, which are removed before sending, for example
        // "1,200" becomes "1200".
        if (goodsWeight.contains(",")) {
            goodsWeight = goodsWeight.replace(",", "");
        }
        String fare = mTvFare.getText().toString();
        if (fare.contains(",")) {
            fare = fare.replace(",", "");
        }


        if (mDetailEntity != null && !republish) {
            requestMap.put("addrHide", mProtected);
            // An edit with prepaid off still sends a zero ratio with mode "1".
            if (!TextUtils.isEmpty(mTvPrepaid.getText().toString()) && mSwPrepaid.isChecked()) {
                switch (preparecardMode) {
                    case "1":
                        requestMap.put("advanceRatio", advanceRatio);
                        break;
                    case "2":
                        requestMap.put("advanceAmount", advanceAmount);
                        break;
                }
                requestMap.put("advanceMode", preparecardMode);
            } else {
                requestMap.put("advanceRatio", "0");
                requestMap.put("advanceMode", "1");
            }
            requestMap.put("brokerIds", mBrokerIdList);
            requestMap.put("buyIns", mSwPrice.isChecked());
            requestMap.put("driverReceipt", mSwitch.isChecked());
            requestMap.put("endTime", mEndTime);
            requestMap.put("goodsName", mTvGoodsName.getText().toString());
            requestMap.put("goodsWeight", goodsWeight);
            requestMap.put("goodsWeightUnit", mGoodsWeightUnit);
            requestMap.put("id", mDetailEntity.getId());
            // The insurance price is sent only with the switch on, after the unit text and commas
            // are removed.
            String insPrice = mTvPrice.getText().toString();
            if (!TextUtils.isEmpty(insPrice)) {
                if (mSwPrice.isChecked()) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        insPrice = insPrice.replace(mPriceUnit, "").trim();
                    }
                    if (insPrice.contains(",")) {
                        insPrice = insPrice.replace(",", "");
                    }
                    requestMap.put("insPrice", insPrice);
                    //保险承担方为"3"时直接传该值，否则传结算对象
                    if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                        requestMap.put("insFeePayer", mInsureOpportunity);
                    } else {
                        requestMap.put("insFeePayer", mSettlement);
                    }
                }

            }
            // The drawer key goes out as invoiceCid and the drawee key as billingCid.
            requestMap.put("invoiceCid", mDrawerBean.getKey());
            requestMap.put("billingCid", mCompanyEntity.getKey());

            // With oil on, a ratio sends a zero amount and an amount sends a zero ratio; with oil
            // off both are zero and the mode falls back to "1".
            if (mSwOilCard.isChecked()) {
                if (mIsOilRatioSet && !TextUtils.isEmpty(mOilcardMode)) {
                    //油卡按比例计算
                    requestMap.put("oidcardRatio", mTvOil.getText().toString());
                    //按比例计算时，oilcardAmount传0
                    requestMap.put("oilcardAmount", "0");
                } else {
                    String oilcardAmount = mTvOil.getText().toString();
                    if (oilcardAmount.contains(",")) {
                        oilcardAmount = oilcardAmount.replace(",", "");
                    }
                    //不按比例计算，按油卡点数,就传0
                    requestMap.put("oidcardRatio", "0");
                    requestMap.put("oilcardAmount", oilcardAmount);
                }
            } else {
                requestMap.put("oidcardRatio", "0");
                requestMap.put("oilcardAmount", "0");
                mOilcardMode = "1";
            }
            requestMap.put("oilcardMode", mOilcardMode);
            requestMap.put("oilcardOpportunity", mOilcardOpportunity);

            if (mPriceType == 1) {
                requestMap.put("price", fare);
            } else {
                requestMap.put("priceTax", fare);
            }
            requestMap.put("priceType", mPriceType);
            String remark = mTvRemarks.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                requestMap.put("remark", remark);
            }

            // A route name is sent only when no route failure is stored, and its id only when
            // positive.
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                requestMap.put("routeName", mTvRouteName.getText().toString());
                if (routeId > 0) {
                    requestMap.put("routeId", routeId);
                }
            }


            if (mSettlement != 0) {
                requestMap.put("settleObj", mSettlement);
                if (mSettlement == 4) {
                    // Only 0 and 1 are sent as payDriverFirst; -1 leaves the key out.
                    if (isDriverFirst == 0) {
                        requestMap.put("payDriverFirst", false);
                    } else if (1 == isDriverFirst) {
                        requestMap.put("payDriverFirst", true);
                    }
                    String fenRunWay = mTvFenrunWay.getText().toString();
                    if (fenRunWay.contains(",")) {
                        fenRunWay = fenRunWay.replace(",", "");
                    }
                    requestMap.put("profitShareSetter", mFenrunObj);
                    // Share mode and amount go out only when the shipper sets the share.
                    if (mFenrunObj == 1) {
                        requestMap.put("profitShareMode", mFenrunWay);
                        requestMap.put("profitShareAmount", fenRunWay);
                    }
                }
            }

            requestMap.put("startTime", mStartTime);

            requestMap.put("type", mDetailEntity.getType());
            requestMap.put("unit", mFareUnit);

            // Mileage is parsed from the shown text after commas are removed.
            String mileage = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(mileage)) {
                double distance = 0;
                if (mileage.contains(",")) {
                    mileage = mileage.replace(",", "");
                    distance = new BigDecimal(mileage).doubleValue();
                } else {
                    distance = new BigDecimal(mileage).doubleValue();
                }
                requestMap.put("mileage", distance);
            }

            requestMap.put("driverIds", mDriverIdList);
            requestMap.put("brokerIds", mBrokerIdList);


            // Each signer becomes a map of id, name and telephone.
            ArrayList<Map<String, Object>> list = new ArrayList<>();
            if (signerBeans != null && signerBeans.size() > 0) {
                for (int i = 0; i < signerBeans.size(); i++) {
                    RouteSignerBean recipientEntity = signerBeans.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", recipientEntity.getId());
                    map.put("name", recipientEntity.getName());
                    map.put("telephone", recipientEntity.getTelephone());
                    list.add(map);
                }
            }
            requestMap.put("signerList", list);

            //扩展参数
            ArrayList<Map<String, Object>> listMap = new ArrayList<>();
            if (mFlextValues != null && mFlextValues.size() > 0) {
                for (int i = 0; i < mFlextValues.size(); i++) {
                    TagBean tagEntity = mFlextValues.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", tagEntity.getKey() + "");
                    map.put("value", tagEntity.getValue());
                    listMap.add(map);
                }
            }
            requestMap.put("tagList", listMap);

            // Deduction settings are sent as they stand, even when the switches are off.
            requestMap.put("deducte", mSwWeight.isChecked());
            requestMap.put("goodsVal", mGoodsVal);
            requestMap.put("downLine", mDownLine);//欠载托收线
            requestMap.put("downMul", mDownMul);//欠载托收比例
            requestMap.put("upLine", mUpLine);//超载托收线
            requestMap.put("upMul", mUpRatio);//超载托收比例
            requestMap.put("deducteInfo", mSwMsg.isChecked());
            requestMap.put("infoFee", mInfoFee);
            requestMap.put("lineType", mLineType);


            // Erase details belong only to percent lines; rule and scale go out only when erase is
            // not 0.
            if (mLineType == 2) {
                requestMap.put("deducteErase", mDeducteErase);
                if (mDeducteErase != 0) {
                    requestMap.put("deducteEraseRule", mDeducteRule);
                    requestMap.put("deducteEraseScale", mDeducteScale);
                }
            }
            // An unset erase rule of -1 becomes 0, and an empty erase label sends erase object 0.
            if (mEraseRule < 0) {
                mEraseRule = 0;
            }
            requestMap.put("eraseRule", mEraseRule);
            if (TextUtils.isEmpty(mTvNotCount.getText())) {
                mEraseObj = 0;
            }
            requestMap.put("eraseObj", mEraseObj);

            //签收数设置类型
            requestMap.put("signCapacityType", mSignSetType);

            //货物种类ID
            requestMap.put("goodsCategoryId", mKindId);
            //货物种类名称
            requestMap.put("goodsCategoryName", mKindName);
            //货物分类
            requestMap.put("goodsCategoryType", mKindType);

            // 保险类型
            if (mInsType > 0) {
                requestMap.put("insType", mInsType);
            }

            //过磅类型
            if (hasPoundType != null) {
                requestMap.put("hasPoundType", hasPoundType);
            }

            //是否私密货源
            requestMap.put("isPrivate", mIsPrivate);

            requestMap.put("hasPound", mHasPound);

            //快速分发(直推货源)
            requestMap.put("fastShunt", fastShunt);
            requestMap.put("loadRemarkRequired", loadRemarkRequired);

            if (null != handingFee)
                requestMap.put("handingFee", handingFee);

            //帐期
            if (null != freightPeriod)
                requestMap.put("freightPeriod", freightPeriod);

            // The dayiyun path shows a notice first and may change the map before sending.
            if (dayiyun) {
                showDaYiYunDialog(requestMap, true);
            } else {
                basePresenter.requestSend(getActivityP(), requestMap, true);

            }


        } else {//发布
            // A republish records an event point for plan type 1 or for other types.
            if (republish) {//重新发布货源
                if (mPlanType == 1) {
                    umengBuriedPoint(ConstantsUtil.REPUBLISH_LONGPLAN);
                } else {
                    umengBuriedPoint(ConstantsUtil.REPUBLISH_SHORTTRIP);
                }

            }
            requestMap.put("addrHide", mProtected);
            // Advance values are sent whenever a prepaid value is shown.
            if (!TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                requestMap.put("advanceMode", preparecardMode);
                switch (preparecardMode) {
                    case "1":
                        requestMap.put("advanceRatio", advanceRatio);
                        break;
                    case "2":
                        requestMap.put("advanceAmount", advanceAmount);
                        break;
                }
            }
            requestMap.put("billingCid", mCompanyEntity.getKey());

            if (mPlanType == 5) {
                requestMap.put("routeMode", mRouteMode);
            }
            // Plan type 5 in route mode 2 sends address lists and device name 1; other plans send
            // single addresses, with device name 1 only in equipment mode.
            if (mRouteMode == 2 && mPlanType == 5) {
                requestMap.put("loadAddrList", mAddressZhuangBeans);
                requestMap.put("unloadAddrList", mAddressXieBeans);
                requestMap.put("deviceName", 1);
            } else {
                requestMap.put("loadAddr", mZhuangSelectedEntity);
                requestMap.put("unloadAddr", mXieSelectedEntity);
                //使用设备模式时标示
                if (mIsUseHybEquipmentMode) {
                    requestMap.put("deviceName", 1);
                }
            }

            // Push mode 4 is never sent.
            if (mPushMode != 4) {
                requestMap.put("pushMode", mPushMode);
            }
            requestMap.put("brokerIds", mBrokerIdList);
            requestMap.put("driverIds", mDriverIdList);

            requestMap.put("buyIns", mSwPrice.isChecked());
            requestMap.put("contractId", mContractEntity.getId());

            requestMap.put("driverReceipt", mSwitch.isChecked());
            requestMap.put("goodsName", mTvGoodsName.getText().toString());
            requestMap.put("goodsWeight", goodsWeight);
            requestMap.put("goodsWeightUnit", mGoodsWeightUnit);
            String insPrice = mTvPrice.getText().toString();
            if (!TextUtils.isEmpty(insPrice)) {
                if (!TextUtils.isEmpty(mPriceUnit)) {
                    // Cuts at the first '元', for example "1,200.00 元/吨 (货主)" gives "1,200.00" and
                    // then "1200.00".
                    insPrice = insPrice.substring(0, insPrice.indexOf('元')).trim();
                }
                if (insPrice.contains(",")) {
                    insPrice = insPrice.replace(",", "");
                }
                requestMap.put("insPrice", insPrice);
                if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                    requestMap.put("insFeePayer", mInsureOpportunity);
                } else {
                    requestMap.put("insFeePayer", mSettlement);
                }
            }
            requestMap.put("invoiceCid", mDrawerBean.getKey());


            // Without a typed or found distance, the straight-line distance between the points is
            // used in kilometres; without both points a toast appears and 0 is sent.
            double distance = 0;
            String mileage = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(mileage)) {
                if (mileage.contains(",")) {
                    mileage = mileage.replace(",", "");
                    distance = new BigDecimal(mileage).doubleValue();
                } else {
                    distance = new BigDecimal(mileage).doubleValue();
                }
            } else {
                if (mStartLocation != null && mEndLocation != null) {
                    distance = getDistance(mStartLocation.getLatitude(), mStartLocation.getLongitude(), mEndLocation.getLatitude(), mEndLocation.getLongitude()) / 1000;
                } else {
                    ToastUtil.shortToast(mContext, "请选择装卸货地址");
                }
            }
            requestMap.put("mileage", distance);


            // Oil fields are sent only when a mode is set; the ratio case also sends a zero
            // amount.
            if (!TextUtils.isEmpty(mOilcardMode)) {
                if (mIsOilRatioSet) {
                    //油卡按比例计算
                    requestMap.put("oidcardRatio", mTvOil.getText().toString());
                    //按比例计算时，oilcardAmount传0
                    requestMap.put("oilcardAmount", "0");
                } else {
                    String oilcardAmount = mTvOil.getText().toString();
                    if (oilcardAmount.contains(",")) {
                        oilcardAmount = oilcardAmount.replace(",", "");
                    }
                    requestMap.put("oilcardAmount", oilcardAmount);
                }
                requestMap.put("oilcardMode", mOilcardMode);
                requestMap.put("oilcardOpportunity", mOilcardOpportunity);
            }


            if (mPriceType == 1) {
                requestMap.put("price", fare);

            } else {
                requestMap.put("priceTax", fare);
            }
            requestMap.put("priceType", mPriceType);


            String remark = "";
            if (mRemarkPop != null && mRemarkPop.getmEtRemarks() != null && mRemarkPop.getmEtRemarks().getVisibility() == View.VISIBLE) {
                remark = mRemarkPop.getmEtRemarks().getText().toString();
            }
            // The value sent is always the form's remark text.
            remark = mTvRemarks.getText().toString();

            requestMap.put("remark", remark);

            if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                requestMap.put("routeName", mTvRouteName.getText().toString());
                if (routeId > 0) {
                    requestMap.put("routeId", routeId);
                }
            }


            if (mSettlement != 0) {
                requestMap.put("settleObj", mSettlement);
                if (mSettlement == 4) {
                    if (isDriverFirst == 0) {
                        requestMap.put("payDriverFirst", false);
                    } else if (1 == isDriverFirst) {
                        requestMap.put("payDriverFirst", true);
                    }
                    String fenRunWay = mTvFenrunWay.getText().toString();
                    if (fenRunWay.contains(",")) {
                        fenRunWay = fenRunWay.replace(",", "");
                    }
                    requestMap.put("profitShareSetter", mFenrunObj);
                    if (mFenrunObj == 1) {
                        requestMap.put("profitShareMode", mFenrunWay);
                        requestMap.put("profitShareAmount", fenRunWay);
                    }
                }
            }
            requestMap.put("startTime", mStartTime);

            requestMap.put("endTime", mEndTime);

            requestMap.put("unit", mFareUnit);
            requestMap.put("type", mPlanType);

            //采购单信息
            if (!TextUtils.isEmpty(mOrderId)) {
                // Purchase data goes out as a nested map; thirdId is added only when present.
                Map<String, Object> map = new HashMap<>();
                map.put("purchaseNo", mOrderId);
                if (mThirdId != null)
                    map.put("thirdId", mThirdId);
                map.put("factoryName", mFactoryName);
                requestMap.put("jahcPurchase", map);
            }

            ArrayList<Map<String, Object>> list = new ArrayList<>();
            if (signerBeans != null && signerBeans.size() > 0) {
                for (int i = 0; i < signerBeans.size(); i++) {
                    RouteSignerBean recipientEntity = signerBeans.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", recipientEntity.getId());
                    map.put("name", recipientEntity.getName());
                    map.put("telephone", recipientEntity.getTelephone());
                    list.add(map);
                }
            }
            requestMap.put("signerList", list);


            //扩展参数
            ArrayList<Map<String, Object>> listMap = new ArrayList<>();
            if (mFlextValues != null && mFlextValues.size() > 0) {
                for (int i = 0; i < mFlextValues.size(); i++) {
                    TagBean tagEntity = mFlextValues.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", tagEntity.getKey() + "");
                    map.put("value", tagEntity.getValue());
                    listMap.add(map);
                }
            }
            requestMap.put("tagList", listMap);

            requestMap.put("deducte", mSwWeight.isChecked());
            requestMap.put("goodsVal", mGoodsVal);
            requestMap.put("downLine", mDownLine);//欠载托收线
            requestMap.put("downMul", mDownMul);//欠载托收比例
            requestMap.put("upLine", mUpLine);//超载托收线
            requestMap.put("upMul", mUpRatio);//超载托收比例
            requestMap.put("deducteInfo", mSwMsg.isChecked());
            requestMap.put("infoFee", mInfoFee);


            if (mLineType == 2) {
                requestMap.put("deducteErase", mDeducteErase);
                if (mDeducteErase != 0) {
                    requestMap.put("deducteEraseRule", mDeducteRule);
                    requestMap.put("deducteEraseScale", mDeducteScale);
                }
            }
            requestMap.put("isPrivate", mIsPrivate);
            requestMap.put("hasPound", mHasPound);


            if (mEraseRule < 0) {
                mEraseRule = 0;
            }
            requestMap.put("eraseRule", mEraseRule);
            if (TextUtils.isEmpty(mTvNotCount.getText())) {
                mEraseObj = 0;
            }
            requestMap.put("eraseObj", mEraseObj);
            requestMap.put("lineType", mLineType);

            //签收数设置类型
            requestMap.put("signCapacityType", mSignSetType);

            //货物种类ID
            requestMap.put("goodsCategoryId", mKindId);
            //货物种类名称
            requestMap.put("goodsCategoryName", mKindName);
            //货物分类
            requestMap.put("goodsCategoryType", mKindType);

            // 保险类型
            if (mInsType > 0) {
                requestMap.put("insType", mInsType);
            }

            //过磅类型
            if (hasPoundType != null) {
                requestMap.put("hasPoundType", hasPoundType);
            }


            //快速分发(直推货源)
            requestMap.put("fastShunt", fastShunt);

            // Only new and republished plans send the financing choice.
            requestMap.put("financePayment", financePayment);

            requestMap.put("loadRemarkRequired", loadRemarkRequired);

            if (null != handingFee)
                requestMap.put("handingFee", handingFee);

            if (null != freightPeriod)
                requestMap.put("freightPeriod", freightPeriod);


            if (dayiyun) {/*大益云调用*/
                showDaYiYunDialog(requestMap, false);
            } else {
                basePresenter.requestSend(getActivityP(), requestMap, false);

            }

            // After sending, records the publish event point with the user id and, when fast
            // dispatch is on, a second event point.
            HashMap<String, Object> map = new HashMap<>();
            map.put("shipper_cid", UserUtil.getUserInfo().getUserId());
            if (fastShunt) {
                umengBuriedPoint(map, ConstantsUtil.CLICK_SHUNT_TOGETHER_BUTTON);
            }
            umengBuriedPoint(map, ConstantsUtil.CLICK_DELIVER_LONG_PLAN);


        }
    }



    /**
     * For plan type 1, continuing forces settlement 2, sets the oil fields to null and removes
     * oilcardMode and advanceMode, turns off info deduction and insurance, and then sends; other
     * types only show a notice and send nothing.
     */
    private void showDaYiYunDialog(HashMap<String, Object> body, boolean isModify) {
        NormalNotifyDialog normalNotifyDialog = new NormalNotifyDialog(getContext());
        normalNotifyDialog.setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (mPlanType == 1){
                    body.put("settleObj",2);//结算方
                    body.put("oidcardRatio", null);
                    body.put("oilcardAmount", null);
                    body.put("oilcardMode", null);
                    body.put("oilcardOpportunity", null);

                    body.remove("oilcardMode");
                    body.remove("advanceMode");

                    body.put("deducteInfo", false);// 是否代为抵扣
                    body.put("buyIns", false);// 是否代为购买保险

                    basePresenter.requestSend(getActivityP(), body, isModify);
                }
            }
        }).showNoPermissionDialog();
        // The cancel button and "继续发布" appear only for type 1; other types show "我知道了".
        normalNotifyDialog.setShowCancel(mPlanType == 1).setCancel("取消")
                .setTvSureText(mPlanType == 1 ? "继续发布" : "我知道了")
                .setTvContentText(mPlanType == 1 ?
                        getResources().getString(R.string.seller_dayiyun_tip) :getResources().getString(R.string.seller_dayiyun_tip2)).setTitle("温馨提示");

    }


    //    获取两地之间的距离
    public double getDistance(double lat1, double lng1, double lat2,double lng2)
    {
        // Haversine distance with a 6378.137 km radius, rounded to four decimals in kilometres and
        // returned in metres. Example: 0.01° of latitude gives about 1.113195 km, rounded to
        // 1.1132 and returned as 1113.2.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * 6378.137; // 地球半径（公里）
        s = Math.round(s * 10000) / 10000.0;
        s = s*1000;
        return s;
    }
    /**
     * 线路名称
     */
    private void showRouteNamePop() {
        // Created once with dismiss, cancel and confirm handlers; later opens prefill the current
        // route name and put the cursor at its end.
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(getActivityP(), mTvRouteName,
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                            SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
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
                            // Blank names, spaces included, are refused before any request.
                            if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""))) {
                                ToastUtil.shortToast(mContext, "线路名称不能为空！");
                                return;
                            }
                            // The save choice popup closes too, so only the name check remains in
                            // progress.
                            if (mChoosePop != null) {
                                mChoosePop.dismiss();
                            }
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("routeName", routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
                            // The name check answers through routeNameSuccess.
                            basePresenter.routeName(getContext(), params);
                            routeNamePop.dismiss();
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())){
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString().length());
            }
        }
        routeNamePop.showBottom();
        // The keyboard opens for the name field right after the popup shows.
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }

    /**
     * 运输距离
     */
    private void showDistancePop() {
        // Builds a new distance popup; confirming needs a value above 0 and below 10000 km, and
        // text that cannot be parsed counts as 0. Example: "9999.9" is accepted, "10000" refused.
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(getActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing()) {
                    mDistancePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing()) {
                    if (TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                        ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_route_distance_hint));
                        return;
                    }
                    float distances = 0;
                    try {
                        distances = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (distances <= 0) {
                        ToastUtil.shortToast(getContext(), "运输距离不能为0公里");
                        return;
                    }
                    if (distances >= 10000) {
                        ToastUtil.shortToast(getContext(), "运输距离小于10000公里");
                        return;
                    }
                    // The typed text is shown as entered, while the parsed value becomes
                    // mDistance.
                    mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mDistance = distances;
                    mDistancePop.dismiss();
                }
            }
        });
        mDistancePop.showBottom();
        // Prefills the last distance after the popup is shown.
        if (mDistance != null && mDistance >= 0) {
            mDistancePop.getEditText().setText("" + mDistance);
        }
    }


    /**
     * 货物价格
     */
    private void showPricePop() {

        String fleetPrice = "";
        if (mContractEntity != null) {
            if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
                fleetPrice = mContractEntity.getInsRate();
            }
        }
        String unit;
        String fareUnit = mTvFareUnit.getText().toString();
        if (!TextUtils.isEmpty(fareUnit)) {
            // The unit is the fare unit text before "(", for example "元/吨(裸车价)" gives "元/吨".
            unit = fareUnit.substring(0, fareUnit.indexOf("("));
        } else {
            unit = getResources().getString(R.string.seller_yuan_dun);
        }
        mPricePop = new PlanInsurePopupWindow(getActivityP());
        String s = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(s)){
            // The current price text minus its unit prefills the popup together with the payer.
            s = s.replace(mPriceUnit,"").trim();
            mPricePop.setPrice(s, unit, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);

        String finalUnit = unit;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String belongType) {// 1：联盟/承运人车辆 3：货主车辆
                // Bounds come from mInsureMax and mInsureMin; only the integer part of the entry
                // is compared, both ends inclusive. Example: with a minimum of 120, "119.99" is
                // refused and "120.5" accepted.
                int insureMax = Integer.valueOf(mInsureMax);
                int insureMin = Integer.valueOf(mInsureMin);

                // The payer choice is stored before validation, so it stays even when the price is
                // then refused.
                mInsureOpportunity = belongType;
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.shortToast(mContext, "请输入大易宝服务设置");
                } else {
                    BigDecimal priceDecimal = new BigDecimal(price);
                    int priceInt = priceDecimal.intValue();

                    if (priceInt < insureMin) {// 判断最大最小值
                        ToastUtil.shortToast(mContext, "输入单价在【" + insureMin + "，" + insureMax + "】区间内");

                        return;
                    }

                    if (priceInt > insureMax) {// 判断最大最小值
                        ToastUtil.shortToast(mContext, "输入单价在【" + insureMin + "，" + insureMax + "】区间内");

                        return;
                    }

                    mPricePop.dismiss();
                    String p = "#,##0.00";
                    price = StringUtil.getFormat(p, price);
                    String format = "";
                    // Payer "1" and "3" get labels; any other value adds no label.
                    switch (belongType) {
                        case "1":
                            format = " (联盟/承运人)";
                            break;
                        case "3":
                            format = " (货主)";
                            break;
                    }
                    mPriceUnit = finalUnit + format;
                    mTvPrice.setText(price + " " + mPriceUnit);
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                }
            }
        });
        mPricePop.showBottom();
    }

    /**
     * 运输合同
     */
    private void showContractPop() {
        // The popup shows at once and fills when contractList receives the list.
        if (mContractPop == null) {
            mContractPop = new ListDataPopupWindow(getActivityP());
        }
        mContractPop.setTvTitle(getResources().getString(R.string.seller_transport_contract_title));
        mContractPop.showBottom();
        basePresenter.requestContract(getActivityP());

    }

    /**
     * 货源备注
     */
    private void showRemarkPop() {
        // Tags are requested on every open so tagList can refresh the chips, but the popup is
        // created only once with the remark state current at that moment.
        basePresenter.requestTag(getActivityP());

        if (mRemarkPop == null) {
            mRemarkPop = publishActivityPopupWindowManager.getRemarkPopupWindow(getActivity(), v -> {
                if (mRemarkPop.isShowing()) {
                    mRemarkPop.dismiss();
                }
            }, v -> {
                if (mRemarkPop.isShowing()) {
                    // Saving rebuilds the form chips from the selected tags and shows either the
                    // remark text or the hint.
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

    /**
     * 付款人
     */
    private void showDrawPop(boolean isDrawee) {
        // A new popup for each open; isDrawee picks the title and which list the company request
        // returns.
        mDrawPop = new ListDataPopupWindow(getActivityP());
        if (isDrawee) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_default_transport_driver_drawer));
        }
        mDrawPop.showBottom();
        basePresenter.requestCompany(getActivityP(), mContractEntity, isDrawee);

    }

    /**
     * Type 1 turns financing off and frees the prepaid switch; any other type turns it on and
     * locks prepaid.
     */
    private void showFinancingPayPop() {
        if (mFinancingPayPop == null) {
            mFinancingPayPop = new FinancingPayWindow(getActivityP());
        }
        mFinancingPayPop.setOnSaveClickListener(new OnFareSaveClickListener() {
            @Override
            public void onFareSaveClick(String priceStr, String unit, String unitName, int type) {
                mFinancingPayPop.dismiss();
                if (type==1){
                    tvFinancingPay.setText(getResources().getString(R.string.seller_no_financing_text));
                    financePayment = false;
                    mSwPrepaid.setClickable(true);
                    mSwPrepaid.setAlpha(1);
                }else{
                    tvFinancingPay.setText(getResources().getString(R.string.seller_financing_text));
                    financePayment = true;
                    mSwPrepaid.setClickable(false);
                    mSwPrepaid.setAlpha(0.3f);
                }
                // The settlement choice depends on financing, so it is cleared and must be picked
                // again.
                mTvSettlement.setText("");
            }
        });
        mFinancingPayPop.showBottom();
    }

    /**
     * 费用明细
     */
    private void showFarePop(ArrayList<UnitBean> units) {
        mFarePop = new FarePopupWindow(getActivityP());
        mFarePop.setData(units);
        boolean isNewPlan = true;
        String price = "";

        // For an edit the popup starts with the detail's price for the current price type, once;
        // later opens use the last saved fare.
        if (mDetailEntity != null) {
            isNewPlan = false;

            switch (mPriceType) {
                case 1:
                    price = mDetailEntity.getPrice();
                    break;
                case 2:
                    price = mDetailEntity.getPriceTax();
                    break;
            }
            if (TextUtils.isEmpty(mFarePrice)) {
                mFarePrice = price;
            }
        }
        if (!TextUtils.isEmpty(mFarePrice)) {
            mFarePop.isModifyPlan(mFarePrice, mPriceType, isNewPlan);
        }
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        // Plan types 1, 5 and 6 open the popup with isNoService true.
        if (mPlanType == 1 || mPlanType == 6 || mPlanType == 5) {
            mFarePop.isNoService(true);
        } else {
            mFarePop.isNoService(false);
        }
        mFarePop.setOnSaveClickListener(this);
        mFarePop.showBottom();
    }

    /**
     * The popup is reused; when financing is on it receives the credit rule's settle objects so it
     * can limit the choices.
     */
    private void showSettlementPop(String settlers) {
        if(mSettlementPop==null){
            mSettlementPop = new SettlementPopupWindow(getActivityP());
        }
        if(financePayment) {
            mSettlementPop.setFinancePaument(financingPaysettleObjs);
        }else{
            mSettlementPop.setFinancePaument(null);
        }
        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object data) {
                // The chosen settlement decides the receipt switch, the union row and the
                // profit-share rows, and resets the driver-first option unless it is settlement 4.
                mSettlement = (Integer) data;
                // The old erase object is kept to detect a change after the switch.
                int mEraseObj2 = mEraseObj;
                switch (mSettlement) {
                    case 1:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settlement_union));
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        isDriverShow=false;
                        isDriverFirst=-1;
                        break;
                    // Settlement 2 turns the receipt switch on except for plan type 5; push mode 3
                    // or equipment mode keeps it off and hides the union row.
                    case 2:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settlement_people));
                        //司机一次确认
                        if(mPlanType !=5) {
                            mSwitch.setChecked(true);
                            mSwitch.setClickable(true);
                        }else{
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        }
                        if(mPushMode ==3||mIsUseHybEquipmentMode){
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                        }else{
                            mTvUnionTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_push_union_text));
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                        }
                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        isDriverShow=false;
                        isDriverFirst=-1;
                        break;
                    // Settlement 4 allows changing the erase object only when the price type is
                    // not 2, the share setter is 0 or 1, and the oil fee is not paid at signing.
                    case 4:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_driver_fenrun));
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mTvUnionTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settle_union_text));
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                        if(canSetDriverFirst){
                            isDriverShow=true;
                        }else{
                            isDriverShow=false;
                            isDriverFirst=-1;
                        }
                        if(mPriceType!=2) {
                            if(mFenrunObj==1||mFenrunObj==0){
                                if("2".equals(mOilcardOpportunity)){
                                    mIsChangeable=false;
                                    mEraseObj = 1;
                                }else {
                                    mIsChangeable = true;
                                }
                            }else {
                                mIsChangeable = false;
                                mEraseObj = 1;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // A change from a positive erase object clears the erase rule. Example: from 2 to
                // 1 empties the label and sets the rule to -1.
                if (mEraseObj2>0&&mEraseObj2!=mEraseObj){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        }).setSettlers(settlers);
        // A plain edit not in settlement 4 is not allowed to change the settler.
        if(mDetailEntity!=null&&mSettlement!=4&&!republish) {
            if (mDetailEntity != null && mSettlement != 4 && !republish) {
                mSettlementPop.modifySettler(false);
            }
        }
        mSettlementPop.setSettler(mSettlement);
        mSettlementPop.setDaYiYun(dayiyun);
        mSettlementPop.showBottom();
    }

    /**
     * The fragment is passed as click listener, so save and cancel arrive in onClick; an edit
     * prefills when an advance ratio is known.
     */
    private void showPrePaidPop(){
        mPrepaidPop= publishActivityPopupWindowManager.getPrePaidPopupWindow(getActivity(),this,this);
        if(mDetailEntity!=null&&advanceRatio!=null){
            mPrepaidPop.setContentText(preparecardMode,advanceAmount,advanceRatio);
        }
        mPrepaidPop.showBottom();
    }


    /**
     * The popup and its fare limit are set only on first creation; later opens update the
     * driver-first view, the unit and the listener.
     */
    private void showFenrunPop(String maxFare){
        if (mFenrunPop==null) {
            mFenrunPop = new FenrunSetPopupWindow(getActivityP());
            mFenrunPop.setMax(maxFare,mTvFare.getText().toString());
        }

        mFenrunPop.setDriverFirstView(isDriverFirst,isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int mFenrunObj2, int mFenrunWay2, String differ, String type, int isDriverFirst2) {
                // Setter 2 means the union sets the share: the way row hides and the erase object
                // becomes 1; any other setter shows the way row with the popup's value and unit.
                mFenrunObj=mFenrunObj2;
                mFenrunWay=mFenrunWay2;
                isDriverFirst=isDriverFirst2;
                int mEraseObj2=mEraseObj;
                switch (mFenrunObj){
                    case 2:
                        mTvFenrunObj.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_obj_union));
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        break;
                    default:
                        mTvFenrunObj.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.VISIBLE);
                        mRlFenrunWay.setVisibility(View.VISIBLE);
                        mTvFenrunWay.setText(StringUtil.endStringFormat(differ));
                        mTvFenrunWayUnit.setText(type);
                        switch(mFenrunWay){
                            case 1:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_amount_text));
                                break;
                            case 2:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_raio_text));
                                break;
                            case 3:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_differ_text));
                                break;
                            default:
                                break;
                        }
                        // Shipper shares allow changing the erase object unless the price type is
                        // 2.
                        if(mPriceType!=2) {
                            mIsChangeable = true;
                        }
                        break;
                }
                // Same erase reset as in the settlement popup.
                if (mEraseObj2>0&&mEraseObj2!=mEraseObj){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        });
        // Without a fare unit the popup falls back to the label for code "1".
        if(TextUtils.isEmpty(mFareUnit)){
            mFenrunPop.setUnit("元"+"/"+getUnitString("1","1"));
        }else{
            mFenrunPop.setUnit("元"+"/"+getUnitString(mFareUnit,mFareUnit));
        }
        // Plain edits prefill the detail's share amount and mode.
        if(mDetailEntity!=null&&!republish) {
            mFenrunPop.setEtText(mDetailEntity.getProfitShareAmount(),mFenrunObj, mDetailEntity.getProfitShareMode());
        }
        if(mPlanType ==5){
            mFenrunPop.isUnionVisible(false);
        }
        mFenrunPop.showBottom();
    }

    /**
     * Builds a new oil popup; its flags are stored first, so they change even if the value is then
     * refused.
     */
    private void showOilPop() {
        mOilPop= new PlanOilPopupWindow(getActivityP());
        mOilPop.setOnSaveClickListener(new PlanOilPopupWindow.OnOilSaveClickListener() {
            @Override
            public void onSaveClick(String oilNum, String mOilNumStr, boolean mIsOilRatioSet2, String mOilcardOpportunity2) {
                mIsOilRatioSet= mIsOilRatioSet2;
                mOilcardOpportunity= mOilcardOpportunity2;
                mOilcardMode=oilNum;
                if (mOilPop.isShowing()) {
                    if (!TextUtils.isEmpty(mOilNumStr)) {

                        BigDecimal numBig = new BigDecimal(mOilNumStr).setScale(2, RoundingMode.HALF_UP);

                        // A value rounding to 0 at two decimals is refused with a toast.
                        if (numBig.doubleValue() == 0) {
                            ToastUtil.shortToast(mContext,"油费设置不能为0");
                        } else {
                            String str;
                            // Ratios are shown with one decimal, for example "12.34" as "12.3";
                            // amounts with separators, for example "1500" as "1,500.00".
                            if (mIsOilRatioSet2) {
                                //油费比例
                                str = StringUtil.getFormat("0.0", mOilNumStr.trim());
                                mTvOil.setText(str);
                                if(mOilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_percent) + "(提货付油费)");
                                }else{
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_percent) + "(签收付油费)");
                                    mIsChangeable=false;
                                }
                                mOilcardMode="1";
                            } else {
                                //油费金额
                                str = StringUtil.getFormat("#,###,##0.00", mOilNumStr.trim());
                                mTvOil.setText(str);
                                if(mOilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                                }else{
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                                    mIsChangeable=false;
                                }
                                mOilcardMode="2";
                            }
                            mOilPop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext,"油费设置不能为空");
                    }
                }
                // Any oil save resets an erase object above 1, clearing the rule and setting the
                // object to 0.
                if (mEraseObj>1){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    mEraseObj=0;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        });
        mOilPop.showBottom();
    }

    /**
     * Reuses the popup and fills it with the current goods name.
     */
    private void showNamePop() {
        if(mNamePop==null){
            mNamePop = new GoodsNamePopupWindow(getActivityP());
        }
        mNamePop.setEtGoodsNameValue(mTvGoodsName.getText().toString());
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String goodName) {
                mTvGoodsName.setText(goodName);
                mNamePop.dismiss();
            }
        });
        mNamePop.showBottom();
    }

    /**
     * Decimal 1 shows whole numbers, for example "1234" as "1,234"; other values show three
     * decimals, for example "1,234.500".
     */
    private void showWeightPop(ArrayList<UnitBean> unitBeans) {
        mWeightPopupWindow = new WeightPopupWindow(getActivityP(), false);
        mWeightPopupWindow.setData(unitBeans);
        mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
            @Override
            public void onSaveClick(String weightStr, String weightUnitStr, String mGoodsWeightUnit2,int decimal) {
                mWeightPopupWindow.dismiss();
                mWeightPopupWindow = null;
                String zero;
                if (1==decimal) {
                    zero = "#,###,##0";
                } else {
                    zero = "#,###,##0.000";
                }
                if (!TextUtils.isEmpty(weightStr)) {
                    mTvGoodsWeight.setText(StringUtil.getFormat(zero, weightStr));
                }
                // Changing the unit text fires the TextWatcher, which updates the weighbridge row.
                mTvGoodsWeightUnit.setText(weightUnitStr);
                // The unit code is kept separately because checkOtherMsg compares codes, not
                // labels.
                mGoodsWeightUnit = mGoodsWeightUnit2;
            }
        });
        mWeightPopupWindow.showBottom();
    }
    /**
     * Both buttons are handled in onClick: "保 存" opens the route-name popup, while cancel closes
     * this popup and goes on to the contract check.
     */
    private void showSavePop() {
        mChoosePop= new ZPopupWindow(getActivityP()) {
            @Override
            protected View generateCustomView(Context context) {
                View contentView = View.inflate(LongPlanFragment.this.getActivity(), R.layout.seller_layout_finish_plan, null);
                contentView.setPadding(0,15,0,0);
                TextView mTvContentTitle = (TextView) contentView.findViewById(R.id.tv_finish_pop_title);
                TextView mTvTipTitle = (TextView) contentView.findViewById(R.id.tv_finish_pop_hint);
                TextView mTvSure = (TextView) contentView.findViewById(R.id.tv_finish_sure);
                mTvContentTitle.setText("是否保存为新的线路信息？");
                mTvTipTitle.setText("下次可以快捷发布");
                mTvSure.setText("保 存");
                mTvSure.setOnClickListener(LongPlanFragment.this);
                contentView.findViewById(R.id.tv_finish_cancel).setOnClickListener(LongPlanFragment.this);
                return contentView;
            }
        };
        mChoosePop.showBottom();
    }

    /**
     * Asks before deleting an address: type 1 removes from the load list and type 2 from the
     * unload list, then re-enables that add button, which was disabled at five.
     */
    private void showNoticePop(final int type, final int index) {
        AgreeOrNotPopupWindow agreeOrNotPopupWindow = new AgreeOrNotPopupWindow(getActivityP());
        agreeOrNotPopupWindow.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                if (type == 1) {
                    mAddressZhuangBeans.remove(index);
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    mTvZhuangAdd.setClickable(true);
                    mTvZhuangAdd.setAlpha(1);

                    if (mAddressZhuangBeans.size() > 0) {
                        // Highlights the characters at offsets 2 to 3 of the formatted count text
                        // in bold black.
                        String contString = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), "" + mAddressZhuangBeans.size());
                        SpannableStringBuilder contSB = new SpannableStringBuilder(contString);
                        contSB.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contSB.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mTvZhuangContains.setText(contSB);
                    } else {
                        mTvZhuangContains.setText("");
                        // With no load address left, the divider between the address blocks comes
                        // back.
                        mLineAddrBetween.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    mAddressXieBeans.remove(index);
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                    mTvXieAdd.setClickable(true);
                    mTvXieAdd.setAlpha(1);

                    if (mAddressXieBeans.size() > 0) {
                        String contString = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), "" + mAddressXieBeans.size());
                        SpannableStringBuilder contSB = new SpannableStringBuilder(contString);
                        contSB.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contSB.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mTvXieContains.setText(contSB);
                    } else {
                        mTvXieContains.setText("");
                    }
                }
                agreeOrNotPopupWindow.dismiss();
            }
        });

        agreeOrNotPopupWindow.isTitleAndContentShow(false)
                .setCancelText(getResources().getString(R.string.popdialog_cancel))
                .setSureText(getResources().getString(R.string.popdialog_ensure_delete))
                .showBottom();
    }

    /**
     * Returns the name of the first dictionary entry whose code equals code, otherwise the
     * fallback. Callers often pass the same value for both, so an unknown code is shown as the
     * code itself.
     */
    private String getUnitString(String defalut, String code) {
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(code)) {
                    defalut = dicBean.getName();
                    break;
                }
            }
        }
        return defalut;
    }

    /**
     * 扣重规则
     */
    private void showDebitWeightPop() {
        // The save stores display text and values: line type 1 keeps three decimals in tons, type
        // 2 keeps two decimals in percent with the erase settings.
        mDebitWeightPop = new DebitWeightPopupWindow(getActivityP());
        mDebitWeightPop.setOnSaveClickListener(new DebitWeightPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int lineType, String downLine, String goodsVal, String upLine, String upRatio, String downMul,int deducteErase,int deducteScale, int deducteRule) {
                mLineType = lineType;

                mTvDebitWeightMoney.setText(goodsVal + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitWeightPlusRatio.setText(upRatio + " " + getResources().getString(R.string.seller_bei));

                if (lineType == 1) {
                    mTvDebitWeightPlusValue.setText(upLine + " " + getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(downLine + " " + getResources().getString(R.string.seller_dun));

                    mDownLine = NumberUtil.formatValueLength(downLine, 3);
                    mUpLine = NumberUtil.formatValueLength(upLine, 3);

                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                } else if (lineType == 2) {
                    mTvDebitWeightPlusValue.setText(upLine + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(downLine + " " + getResources().getString(R.string.seller_percent));

                    mDownLine = NumberUtil.formatValueLength(downLine, 2);
                    mUpLine = NumberUtil.formatValueLength(upLine, 2);


                    mGroupMax.setVisibility(View.VISIBLE);
                    if (deducteErase == 1 ){//抹零
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        mTvMax.setText("抹零");
                        setMaxCount(deducteScale,deducteRule);
                    }else {
                        mGroupMaxCount.setVisibility(View.GONE);
                        mTvMax.setText("不抹零");

                    }

                }
                mTvDebitWeightRatio.setText(downMul + " " + getResources().getString(R.string.seller_bei));

                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));

                // Goods value and both multipliers keep two decimals whatever the line type.
                mGoodsVal = NumberUtil.formatValueLength(goodsVal, 2);
                mUpRatio = NumberUtil.formatValueLength(upRatio, 2);
                mDownMul = NumberUtil.formatValueLength(downMul, 2);
                mDeducteErase = deducteErase;
                mDeducteScale = deducteScale;
                mDeducteRule = deducteRule;
            }
        });
        mDebitWeightPop.showBottom();
    }

    /**
     * Scale 1 and 2 show "1位" and "2位"; rule 1 rounds and rule 2 discards; other values leave the
     * texts as they were.
     */
    private void setMaxCount(int deducteScale, int deducteRule) {
        switch (deducteScale){
            case 1:
                mTvMaxRetain.setText("1位");
                break;
            case 2:
                mTvMaxRetain.setText("2位");
                break;
        }
        switch (deducteRule){
            case 1:
                mTvMaxCount.setText("四舍五入");
                break;
            case 2:
                mTvMaxCount.setText("全部舍弃");
                break;
        }
    }

    /**
     * 扣信息费
     */
    private void showDebitMsgPop() {
        mDebitMsgPop = new DebitMsgPopupWindow(getActivityP());
        mDebitMsgPop.setOnSaveClickListener(new DebitMsgPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String msg) {
                mTvDebitMsgValue.setText(msg + " 元");
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));

                // Keeps the info fee with two decimals for sending.
                mInfoFee = NumberUtil.formatValueLength(msg, 2);
            }
        });
        mDebitMsgPop.showBottom();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Insurance needs a contract; turning it on shows the price and notice rows and requires
        // the notice to be confirmed again.
        if (compoundButton == mSwPrice) {
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                mSwPrice.setChecked(false);
            } else {
                if (b) {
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
            }
        } else if (compoundButton == mSwWeight) {
            // Turning weight deduction off also hides the erase groups.
            if (b) {
                mGroupDebitWeight.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
            }
        } else if (compoundButton == mSwMsg) {
            if (b) {
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }
        } else if (compoundButton == mSwPrepaid) {
            if (b) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
            }
            // Any prepaid change clears the value and unit, so a new value must be entered.
            mTvPrepaid.setText("");
            mTvPrepaidUnit.setText("");
        } else if (compoundButton == mSwOilCard) {
            if (b) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
            } else {
                // Turning oil off clears the mode, so requestSend sends no oil fields for new
                // plans.
                mOilcardMode = null;
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
            }
            mTvOil.setText("");
            mTvOilUnit.setText("");
        }else if (compoundButton == swichDydc){
            // The fast-dispatch switch shows the fee and period rows and sets fastShunt.
            if (b) {
                rlLoadUnloadFee.setVisibility(View.VISIBLE);
                rlBalanceAccountPeriod.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                fastShunt = true;
            } else {
                rlLoadUnloadFee.setVisibility(View.GONE);
                rlBalanceAccountPeriod.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                fastShunt = false;
            }
        }
        else {
            // Only the route protect switch reaches this branch.
            mProtected = b;
        }
    }

    /**
     * 合同保险页
     *
     * @param url
     * @param title
     * @param showCon
     */
    private void showInsureMsgPop(String url, String title, boolean showCon) {
        String name = url;
        if (name.length() > 5) {
            name = url.substring(0, url.length() - 4);
        }

        WebPopupWindow webPopupWindow = new WebPopupWindow(getActivityP());
        // Kind type 1 loads one notice page and other kinds another; confirming marks the notice
        // as read, which contractDetail requires when insurance is on.
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://notice.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://notice.example/noBigGoodsNotice.html");
        }

        webPopupWindow.setSureText(showCon);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean isSure) {
                if (isSure) {
                    mTvInsureNote.setText("已确认");

                    mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }

    /**
     * 保险声明
     *
     * @param agreement
     */
    private void showInsurePop(String agreement) {
        // A notice dialog whose ensure button only closes it.
        NormalDialog normalDialog = new NormalDialog(getActivityP()).setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {

            }
        });
        normalDialog.showNoPermissionDialog().
                setTvContentText(agreement);
    }

    /**
     * Tells the user which fare units this plan allows; confirming clears the fare and its unit so
     * a new one must be chosen.
     */
    private void showPushNotifyDialog() {
        NormalDialog pushNotifyDialog = new NormalDialog(getActivityP());
        pushNotifyDialog.showNoPermissionDialog()
                .setTvContentText("短途多趟计划单价单位仅支持吨、车、立方米，请重新设置计划单价。")
                .setTvSureText(getResources().getString(R.string.seller_sure))
                .setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mTvFareUnit.setText("");
                        mTvFare.setText("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes sticky events, then drops the mode popups so a new
        // view builds them again.
        EventBusUtil.getInstance().unregister(this);
        EventBusUtil.getInstance().removeAllStickyEvents();
        mTransportModePop = null;
        mRouteModePop = null;
    }

    /**
     * Receives route events on the main thread; type 1 applies a chosen route, or clears the route
     * when the event has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RouteEvent event) {
        if (event.getType() == 1) {
            RouteBean routeBean = event.getRouteBean();
            if (routeBean != null) {
                mTvRouteName.setText(routeBean.getRouteName());
                // The id string is parsed as a long and later sent as routeId.
                if (routeBean.getId() != null) {
                    routeId = Long.parseLong(routeBean.getId());
                }
                ArrayList<AddressBean> addressBeans = new ArrayList<>();

                AddressBean entity = routeBean.getLoadAddr();
                addressBeans.add(entity);
                mAddressZhuangBeans.clear();//清除前面自定义的路线
                mAddressZhuangBeans.add(routeBean.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                // A chosen route fixes its addresses, so address taps and add buttons are turned
                // off.
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = routeBean.getLoadAddr();
                mZhuangSelectedEntity.setAddrDetail(routeBean.getLoadAddr().getDetail());
                // Both points are set so the straight-line fallback in requestSend and the
                // searches can use them.
                mStartLocation = new LatLonPoint(routeBean.getLoadAddr().getLat(), routeBean.getLoadAddr().getLon());
                mAddressXieBeans.clear();
                mAddressXieBeans.add(routeBean.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = routeBean.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(routeBean.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(routeBean.getUnloadAddr().getLat(), routeBean.getUnloadAddr().getLon());

                // Signers are copied into both lists, so the signer screen and the request see the
                // same route signers.
                if (routeBean.getSignerList() != null) {
                    ArrayList<RouteSignerBean> signerBeans = routeBean.getSignerList();
                    if (signerBeans != null) {
                        mTvRouteReceiver.setText("" + signerBeans.size());
                        mReceiverIds = new ArrayList<>();
                        this.signerBeans.clear();
                        for (int i = 0; i < signerBeans.size(); i++) {
                            mReceiverIds.add(signerBeans.get(i));
                            this.signerBeans.add(signerBeans.get(i));
                        }
                    }
                }
                // A route with a mileage makes the distance row read-only; otherwise the manual
                // distance or the search icon is shown.
                if (!TextUtils.isEmpty(routeBean.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(routeBean.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if (mDistance != null && mDistance > 0) {
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText("" + mDistance);
                    } else {
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
                //获取选择路线的运输服务
                if (mPlanType == 1) {
                    // Plan type 1 checks the service policy for the route's load address.
                    basePresenter.servicePolicyMatch(getContext(), routeBean.getLoadAddr().getProvince(),
                            routeBean.getLoadAddr().getCity(), routeBean.getLoadAddr().getLat() + "", routeBean.getLoadAddr().getLon() + "");
                }
            } else {
                // Clearing the route removes points, addresses and receivers and makes the
                // distance editable again.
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
                    mTvRouteDistance.setText("" + mDistance);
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
            case 10019:
                if (data != null) {
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mFactoryName = data.getStringExtra("factoryName");
                    mTvProcurement.setText(mOrderId);
                }
                break;
            // A single owner replaces all brokers, shown as name plus split phone number.
            case 10005:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("selected_owner");
                    if (bundle != null) {
                        String name = bundle.getString("owner_name");
                        String number = bundle.getString("owner_phone");
                        mOwnerId = bundle.getString("owner_id");
                        mTvPushNum.setText(name + "  " + StringUtil.splitNum(number));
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
            // The union screen returns a count, the chosen ids and the broker objects for the next
            // prefill.
            case 10006:
                if (data != null) {
                    int num = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");
                    mTvPushNum.setText("" + num);
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                }
                break;
            case 10012:
                if (data != null) {
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans = data.getParcelableArrayListExtra("signers");
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            // Route mode 1 keeps only the newest address, route mode 2 adds it to the list; the
            // entity is typed 3 for load and 4 for unload.
            case 10003:
                if (requestCode == SELECT_ZHUANG_ADDRESS_REQUEST_CODE) {//装货地址选择地址成功返回
                    if (data != null) {
                        if (mRouteMode != 2) {
                            mAddressZhuangBeans.clear();
                        }
                        mZhuangSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");

                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(mRouteMode);//1直接添加 2多点路线
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        // Delete taps ask for confirmation through showNoticePop before removing
                        // the address.
                        mAddressZhuangAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                showNoticePop(1, position);
                            }
                        });
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int id) {
                                //跳转到常用地址界面
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent1, SELECT_ZHUANG_ADDRESS_REQUEST_CODE);
                            }
                        });
                        //1直接添加 2多点路线
                        if (mRouteMode == 1) {
                            mTvZhuangAdd.setVisibility(View.GONE);
                        } else {
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvZhuangContains.setVisibility(View.VISIBLE);
                            String limitPoint = mContext.getResources().getString(R.string.seller_plan_many_addr);
                            String point = String.format(limitPoint, mAddressZhuangBeans.size() + "");
                            SpannableStringBuilder style = new SpannableStringBuilder(point);
                            style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvZhuangContains.setText(style);
                        }
                        mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());
                        // Starts distance and route searches once both points exist; no loading
                        // dialog, because this was not a click.
                        getRouteLine(false);
                        // Five addresses is the most allowed, after which the add button is
                        // disabled.
                        if (mAddressZhuangBeans.size() >= 5) {
                            mTvZhuangAdd.setClickable(false);
                            mTvZhuangAdd.setAlpha(0.3f);
                        }
                        mLineAddrBetween.setVisibility(View.GONE);
                        //获取选择的运输服务
                        if (mPlanType == 1) {
                            // Plan type 1 checks the service policy for each new load address.
                            basePresenter.servicePolicyMatch(getContext(), mZhuangSelectedEntity.getProvince(),
                                    mZhuangSelectedEntity.getCity(), mZhuangSelectedEntity.getLat() + "", mZhuangSelectedEntity.getLon() + "");
                        }
                    }
                } else if (requestCode == SELECT_XIE_ADDRESS_REQUEST_CODE) {//卸货地址选择地址成功返回
                    if (data != null) {
                        if (mRouteMode != 2) {
                            mAddressXieBeans.clear();
                        }
                        mXieSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");

                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(mRouteMode);//1直接添加 2多点路线
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mAddressXieAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                showNoticePop(2, position);
                            }
                        });
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int id) {
                                //跳转到常用地址界面
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", SELECT_XIE_ADDRESS_REQUEST_CODE);
                                startActivityForResult(intent1, SELECT_XIE_ADDRESS_REQUEST_CODE);
                            }
                        });
                        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());
                    }
                    //1直接添加 2多点路线
                    if (mRouteMode == 1) {
                        mTvXieAdd.setVisibility(View.GONE);
                    } else {
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        mTvXieContains.setVisibility(View.VISIBLE);
                        String limitPoint = mContext.getResources().getString(R.string.seller_plan_many_addr);
                        String point = String.format(limitPoint, mAddressXieBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(point);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvXieContains.setText(style);
                    }
                    // Runs even when no address came back, and then searches with the points
                    // already stored.
                    getRouteLine(false);
                    if (mAddressXieBeans.size() >= 5) {
                        mTvXieAdd.setClickable(false);
                        mTvXieAdd.setAlpha(0.3f);
                    }
                }
                break;
            case 10008:
                if (requestCode == SELECT_ZHUANG_ADDRESS_REQUEST_CODE && data != null) {
                    Bundle zhuangroute = data.getExtras().getBundle("zhuang_route");
                    RouteInfoBean zhuang = (RouteInfoBean) zhuangroute.getSerializable("zhuang");
                }
                break;
            case 10009:
                if (data != null) {
                    Bundle xieroute = data.getExtras().getBundle("xie_route");
                    RouteInfoBean xie = (RouteInfoBean) xieroute.getSerializable("xie");
                }
                break;
            // Result 10017 closes the hosting activity with result 11004.
            case 10017:
                getActivity().setResult(11004);
                getActivity().finish();
                break;

            // Validity comes back as day strings, stored as 00:00:00 of the start day and 23:59:59
            // of the end day.
            case 10010://有效时间回调
                if (data != null) {
                    Bundle time = data.getBundleExtra("time");
                    String startTime = time.getString("start_time");
                    String endTime = time.getString("end_time");

                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        mTvValidatyTime.setText(startTime + " — " + endTime);
                        mStartTime = DateUtil.getStringToDate(startTime + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(endTime + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                    }
                }
                break;

            // Both driver screens return the same extras: a count, the selected ids and every
            // driver shown.
            case 10004:
            case 11000:
                if (data != null) {
                    Bundle driverData = data.getExtras();
                    int count = driverData.getInt("count", -1);
                    mDriverIdList = driverData.getStringArrayList("list");
                    if (count > 0) {
                        mTvPushDriveNum.setText(String.valueOf(count));
                    } else {
                        mTvPushDriveNum.setText("");
                    }
                    int mDriverListNum = (mDriverList = data.getParcelableArrayListExtra("driverList")).size();//之前所有的司机

                    int selectDriverIdNum = mDriverIdList.size();//选中的司机集合

                    ArrayList<DriverBean> selectedDriverList = new ArrayList<>();

                    // Keeps only drivers whose id was selected, in the order of the full list.
                    // Example: list A, B, C with ids C, A gives A, C.
                    for (int i = 0; i < mDriverListNum; i++) {
                        for (int j = 0; j < selectDriverIdNum; j++) {
                            String driverId = mDriverIdList.get(j);
                            if (mDriverList.get(i).getDriverId().equals(driverId)) {
                                selectedDriverList.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(selectedDriverList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs both points; runs a driving-distance search and a truck route search, and shows the
     * loading dialog only when isClick is true.
     */
    private void getRouteLine(boolean isClick) {
        if (mStartLocation != null && mEndLocation != null) {
            //计算驾车经纬度距离里程
            mMapView.calculateRouteDistance(mStartLocation, mEndLocation).setDistanceSearchListener(this);

            if (isClick) {
                showLoading();
            }

            mMapView.setRouteSearchListener(this)
                    .setRouteType(5)
                    .setSearchMode(3)
                    .searchRouteResult(mStartLocation, mEndLocation, null);
        }
    }

    /**
     * The dialog is not cancelable, so it stays until a route search callback dismisses it.
     */
    private void showLoading() {
        mDialog = ProgressDialog.show(mContext, "", "装卸货距离计算中，请耐心等待", true, false);
    }

    /**
     * Failure and error only close the loading dialog and keep the previous distance.
     */
    @Override
    public void onRouteSearchFail(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onRouteSearchError(Throwable e) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Takes the first route distance in metres as kilometres, for example 12345 becomes 12.345; an
     * empty list starts the searches again.
     */
    @Override
    public void onTruckNext(TruckRouteRestult truckRouteRestult, ArrayList<Float> distanceList) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (distanceList.size() > 0) {
            mDistanceList = distanceList;
            mDistance = distanceList.get(0) / 1000;
        } else {
            getRouteLine(false);
        }
    }

    /**
     * Stores the price type and fare, rebuilds the insurance unit label, updates the fare text and
     * unit code, shows or hides the debit block, and recalculates whether the erase object may
     * change.
     */
    @Override
    public void onFareSaveClick(String fare, String unit, String unitType, int priceType) {
        mFarePop.dismiss();
        mPriceType = priceType;
        mFarePrice = fare;
        String str = priceType == 1 ? "(裸车价)" : "(含税价)";
        // The insurance unit becomes "元/单" for kind type 1 under a contract that allows insurance,
        // otherwise the fare unit, with the payer label added.
        if(!TextUtils.isEmpty(mPriceUnit)){
            String leftPrice;
            if(!mContractEntity.isDisabledIns()&&mKindType==1)
                leftPrice="元/单";
            else
                leftPrice=unit;
            switch (mInsureOpportunity){
                case "3":
                    leftPrice+=" (货主)";
                    break;
                default:
                    leftPrice+=" (联盟/承运人)";
                    break;
            }
            mPriceUnit=leftPrice;
        }
        // Changing the unit code while insurance is on resets the insurance price to 0 in the new
        // unit.
        if(!TextUtils.isEmpty(mFareUnit) && mSwPrice.isChecked()
                && !mFareUnit.equals(unitType)){//切换单位后清除预付
            mTvPrepaidUnit.setText("");
            mTvPrice.setText("0 "+mPriceUnit);
        }
        // The unit code changes only when a fare was entered; an empty fare keeps the previous
        // code and shows a hint.
        if (!TextUtils.isEmpty(fare)) {
            mTvFare.setText(StringUtil.getFormat("#,##0.00", fare));
            mTvFareUnit.setText(unit + str);
            mTvFenrunWayUnit.setText(unit);
            mFareUnit = unitType;
        } else {
            ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_goods_price_choose_hint_text));
        }
        // Unit code "1" outside plan type 5 shows the debit block with info deduction on;
        // otherwise both deductions are turned off.
        if(mPlanType != 5 &&
                (!TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1"))){
            mViewDebit.setVisibility(View.VISIBLE);
            mSwMsg.setChecked(true);
        }else{
            mViewDebit.setVisibility(View.GONE);
            mSwWeight.setChecked(false);
            mSwMsg.setChecked(false);
        }

        // Example: with erase object 2 and price type 2, the object becomes 1, so the rule is
        // cleared and the user is asked to set it again.
        int oldE = mEraseObj;
        //仅在特定结算方式和分润对象下可修改抹零，否则抹零对象置为1
        if(mPriceType == 2){
            mIsChangeable = false;
            mEraseObj = 1;
        }else{
            if (mSettlement == 4&&mFenrunObj==1) {
                mIsChangeable = true;
            } else {
                mIsChangeable = false;
                mEraseObj = 1;
            }
        }
        //抹零对象变化时，重置抹零规则
        if (oldE > 0&&oldE!=mEraseObj) {
            mTvNotCount.setText("");
            mEraseRule = -1;
            ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
        }
    }
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> distanceItems) {
        if (distanceItems != null && distanceItems.size() > 0) {
            mDistance = distanceItems.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(""+mDistance);
        }
    }
    /**
     * Converts degrees to radians, for example 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }


    @Override
    public void onBusNext(BusRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onDriveNext(DriveRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onWalkNext(WalkRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onRideNext(RideRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onRouteSearchStart() {
    }

    @Override
    public void onRouteSearchComplete() {
    }

    @Override
    public void onDistanceSearchError(Throwable throwable) {
    }

    @Override
    public void onDistanceSearchFail(String s) {
    }
    @Override
    public void kindDetail(KindBean bean) {
    }
    @Override
    public void onDistanceSearchStart() {
    }
    @Override
    public void onDistanceSearchComplete() {
    }
}
