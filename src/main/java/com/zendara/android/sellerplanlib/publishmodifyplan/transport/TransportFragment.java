/*
 * Builds, checks and publishes a seller transport plan from a single form. initView wires every
 * row and switch to onClick and onCheckedChanged. Rows open bottom popups or picker activities,
 * whose save callbacks, onActivityResult and the presenter callbacks write both the displayed text
 * and the matching m-prefixed fields. On creation the presenter is asked for quota, quick-fill
 * data, the profit-share ratio cap and white-list status, and quickFillBack then restores most of
 * the form from an earlier plan. Pressing send runs checkMsg, checkOtherMsg and checkNormalMsg in
 * that order, which can detour through the save-route prompt, before requestSend turns the form
 * state into a key-value map. Map distance and route searches fill the mileage once both address
 * endpoints are known.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.transport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.popdialoglib.DebitMsgPopupWindow;
import com.zendara.android.popdialoglib.DebitWeightPopupWindow;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.RouteLimitAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.Extend;
import com.zendara.android.sellercommonlib.bean.QuickFillBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteInfoBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PartyNumPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.TransportFarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.TransportOilPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.adapter.ContractAdapter;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;
import com.zendara.android.sellerplanlib.selectreceiver.SelectReceiverActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that serves as the view of TransportFragmentPresenter: presenter answers arrive through
 * the ITransportFragmentView methods such as quickFillBack, contractList, unitList and maxRatio,
 * while clicks, switch toggles, route searches and distance searches come straight to this class.
 * Much of the state is held twice, as the text of a TextView and as a field, and requestSend reads
 * several values back from the displayed text, so any change must keep both in step.
 */
public class TransportFragment extends SellerBasePFragment<ITransportFragmentView, TransportFragmentPresenter<ITransportFragmentView>>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ITransportFragmentView, ZRouteSearchListener, ZDistanceSearchListener {


    private TextView mTvDriver;
    private TextView mTvRouteName;
    private TextView mTvGoodsName;
    private GoodsNamePopupWindow mNamePop;
    private TextView mTvGoodsWeight;
    private WeightPopupWindow mWeightPopupWindow;
    private TextView mTvGoodsWeightUnit;
    /**
     * Weight unit code sent as goodsWeightUnit, while mTvGoodsWeightUnit shows the name looked up
     * for it. Code "1" is the only value for which initView, showWeightPop and quickFillBack show
     * the deduction panel mViewDebit. It is replaced by the code from the weight popup or from
     * quick-fill.
     */
    private String mGoodsWeightUnit = "1";
    private TransportFarePopupWindow mFarePop;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvContract;
    private PartyNumPopupWindow mPartyNumPop;
    private ImageView mIvZhuang;
    private ImageView mIvXie;
    private ImageView mIvDistance;
    private TextView mTvTotalFare;
    /**
     * Signer ids sent as signerIds. They are rebuilt from mReceivers when the operator picker
     * returns, from a route event's signer list, or from quick-fill; a RouteEvent that carries no
     * route sets the list to null.
     */
    private ArrayList<String> mReceiverIds = new ArrayList<>();
    /**
     * Full signer objects. They are handed back to AssignOperatorActivity so it starts from the
     * current choice, and they are stored with a new route in routeNameSuccess. The list stays
     * null until one of those sources fills it.
     */
    private ArrayList<RouteSignerBean> mReceivers;
    private TextView mTvReceiver;
    private TextView mTvPartyNum;
    private TextView mTvRouteReceiver;
    private Switch mSwWeight;
    private Switch mSwProtect;
    private Switch mSwMsg;
    private View mViewDebit;
    private Group mGroupDebitMsgSet;
    private Group mGroupDebitWeight;
    private TextView mTvDebitMsgValue;
    private TextView mTvDebitWeightPlusRatio;
    private TextView mTvDebitWeightPlusValue;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightMoney;
    private Group mGroupDebitWeightSet;
    private DebitWeightPopupWindow mDebitWeightPop;
    private DebitMsgPopupWindow mDebitMsgPop;
    private View mLineDebitMsg;
    private TextView mTvTrantsportSettlement;
    private TextView mTvTransportUnion;
    private View mLineTransportUnion;
    private RelativeLayout mRlTransportUnion;
    private RelativeLayout mRlTransportSettlement;
    /**
     * Raw prepaid inputs as typed, before any formatting: advanceAmount belongs to mode "2" and
     * advanceRatio to mode "1". showPrePaidPop restores them into the popup only when both are
     * non-empty.
     */
    private String advanceAmount;
    private String advanceRatio;
    /**
     * Id of the chosen common route, taken from a RouteEvent or from quick-fill. requestSend sends
     * it only when it is positive and only together with an accepted route name.
     */
    private long routeId;
    /**
     * Message from the last failed route save; addRouteSuccess clears it to "". While it is
     * non-empty the check chain toasts it and reopens the save prompt, and requestSend leaves out
     * routeName and routeId.
     */
    private String mWrongRouteName;
    /**
     * True only while the checkOtherMsg call made after the save prompt is declined is running;
     * onClick resets it straight after that call returns.
     */
    private boolean mRouteSaveDeclined;
    private TextView mTvNotCount;
    private ListDataPopupWindow mContractPop;
    /**
     * Selected contract. It stays null until a contract is picked or quick-fill supplies an id.
     * Kind selection, the price switch and the payer picker all refuse to work without it.
     * requestSend reads its id with no null check, so it must be set whenever mTvContract shows
     * text.
     */
    private CompanyBean mContractEntity;
    private TextView mTvContractHint;
    private ImageView mIvContractArrow;
    private Group mGroupMax;
    private Group mGroupMaxCount;
    private TextView mTvMax;
    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;
    private RelativeLayout mRlPrepaid;
    private View mLinePrepaid;
    private RelativeLayout mRlLimit;
    private TextView mTvLimit;
    private Switch mSwPrepaid;
    private Switch mSwOilCard;
    private LinearLayout mLlInsure;
    private Switch mSwPrice;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private RelativeLayout mRlInsure;
    private TextView mTvInsureNote;
    private RelativeLayout mRlInsureNote;
    private View mPriceLine;
    private View mLineInsNote;
    private PlanInsurePopupWindow mPricePop;
    /**
     * Mirrors mSwProtect and is sent as addrHide.
     */
    private boolean mProtected;
    /**
     * Suffix appended after the number in mTvPrice, made of a unit plus an optional payer label.
     * showPricePop and requestSend remove exactly this string from the displayed text to get the
     * bare number back, so it must always equal what was appended.
     */
    private String mPriceUnit;
    /**
     * Choice returned by the price popup or restored by quick-fill. "1" and "3" pick the label
     * added to the unit. At send time "3" is sent as insObj, and any other value sends mSettlement
     * instead.
     */
    private String mInsureOpportunity = "0";
    private PrePaidPopupWindow mPrepaidPop;
    private NotCountPopupWindow mNotCountPop;

    private RelativeLayout mRlNotCount;
    private View mLineFenrunObj;
    private RelativeLayout mRlFenrunObj;
    private TextView mTvFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private View mLineFenrun;
    private RelativeLayout mRlFenrun;
    private TextView mTvFenrun;
    private FenrunSetPopupWindow mFenrunPop;
    /**
     * Unit dictionary entries loaded in onCreateView; getUnitString maps a unit code to its
     * display name through them.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    private RelativeLayout mRlOilCard;
    private View mLineOilCard;
    private TextView mTvKind;
    private KindPopupWindow2 mKindPop;
    private String mKindName;
    private int mKindType;
    private String mKindId;
    private SettlementPopupWindow mSettlementPop;
    private String mInsOrderPrice;
    private String mInsCompanyName;
    private TransportOilPopupWindow mOilPop;
    private ListDataPopupWindow mDrawPop;
    private DrawerBean mDrawerBean;
    private ListDataPopupWindow mRoutLimitPop;
    /**
     * Numeric deduction settings sent as goodsVal, downLine, downMul, upMul, upLine and infoFee.
     * They are filled by the two deduction popups or by quick-fill and stay at 0 otherwise.
     * requestSend sends them whatever the switches show; deductionType and deducteInfo carry the
     * switch states.
     */
    private double mGoodsVal = 0;
    private double mDownLine = 0;
    private double mDownMul = 0;
    private double mUpMul = 0;
    private double mUpLine = 0;
    private double mInfoFee = 0;
    private DrawerBean mCompanyEntity;
    private RouteInfoBean mZhuangEntity;
    private RouteInfoBean mXieEntity;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private RelativeLayout mRlZhuangAddr;
    private RelativeLayout mRlXieAddr;
    private TextView mTvShortZhuang;
    private TextView mTvCompanyZhuang;
    private TextView mTvShortXie;
    private TextView mTvCompanyXie;
    private TextView mTvZhuangAddress;
    private TextView mTvZhuangName;
    private TextView mTvZhuangPhone;
    private TextView mTvXieAddress;
    private TextView mTvXieName;
    private TextView mTvXiePhone;
    private TextView mTvZhuangHint;
    private TextView mTvXieHint;
    private RelativeLayout mRlZhuang;
    private RelativeLayout mRlXie;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlBangDanNumber;
    /**
     * Settlement mode. Modes 1, 2 and 4 have handling here: the union row shows for 1 and 4, and
     * the profit-share rows only for 4. It picks the last check in checkNormalMsg and is sent as
     * settleObj when non-zero.
     */
    private int mSettlement = 2;
    /**
     * Erase rule from the not-count popup or quick-fill. -1 marks a rule cleared after a
     * settlement change, and requestSend sends any negative value as 0.
     */
    private int mEraseRule;
    /**
     * Erase object from the not-count popup or quick-fill. Settlement modes 1 and 2 force it to 1,
     * and requestSend resets it to 0 when mTvNotCount is empty.
     */
    private int mEraseObj;
    /**
     * Erase settings of the percentage deduction type. They are sent only when mLineType is 2, and
     * the rule and scale only when mDeducteErase is non-zero.
     */
    private int mDeducteErase;
    private int mDeducteScale;
    private int mDeducteRule;
    /**
     * Deduction line type from the weight-deduction popup or quick-fill. Type 1 shows the limits
     * in tons with three decimals. Type 2 shows percentages with two decimals and also shows the
     * erase group.
     */
    private int mLineType = 1;
    private TextView mTvRouteDistance;
    private DistancePopupWindow mDistancePop;
    private TextView mTvRouteDistanceUnit;
    /**
     * Route distance as a Float. It stays null until it is typed in the distance popup, computed
     * by onDistanceSearched (value divided by 1000) or restored by quick-fill. onMsgEvent uses it
     * to refill the distance row when a route leaves the mileage empty or is cleared.
     */
    private Float mDistance;
    /**
     * Bounds checked by the price popup's save and replaced by maxValueBack. Both are parsed with
     * Integer.valueOf, so they must stay integer strings.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    /**
     * -1 means unset; 0 and 1 become payDriverFirst false and true for settlement 4. Every path
     * that hides the driver-first option resets it to -1.
     */
    private int isDriverFirst = -1;
    /**
     * Whether the profit-share popup shows the driver-first option. It is true only for settlement
     * 4 when canSetDriverFirst holds.
     */
    private boolean isDriverShow = false;
    /**
     * Sent as hasPound. It is set by the route-limit popup from its type-2 entry, or by quick-fill
     * from the extend data.
     */
    private boolean mHasPound;
    /**
     * Passed to the not-count popup as its changeable flag. It is true for settlement 4, or after
     * a quick-fill whose price type is 1 with settlement 4 and setter 1.
     */
    private boolean mIsChangeable;
    private String mDriverId;
    private String mPartyANo;
    private String mBrokerId;
    /**
     * Copied from the quota answer in getQuotaInfo. It takes effect only at the next settlement
     * choice or quick-fill.
     */
    private boolean canSetDriverFirst = false;
    private ZMapView mMapView;
    private ArrayList<Float> mDistanceList;
    /**
     * Address endpoints, set together with the load and unload addresses. getRouteLine runs only
     * when both exist, and requestSend falls back to getDistance between them when the distance
     * text is empty.
     */
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    private ProgressDialog mDialog;
    private ZPopupWindow mChoosePop;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    /**
     * Profit-share setter and way from the popup or quick-fill. The setter is sent as
     * profitShareSetter, and for setter 1 the way and amount text are sent too. A way of 0 blocks
     * publishing under settlement 4, and way 3 triggers the cap check in checkPrice.
     */
    private int mFenrunObj;
    private int mFenrunWay;
    /**
     * Set when the agreement popup is confirmed, and reset whenever the price switch turns on or
     * bindInsure runs. checkOtherMsg requires it while the price switch is on.
     */
    private boolean mInsureClicked;
    /**
     * Prepaid mode string. It stays null until the prepaid popup is saved or quick-fill supplies a
     * positive mode. The popup save and requestSend both switch on it.
     */
    private String preparecardMode;
    private Integer hasPoundType;  //3个单据类型 0是提卸货磅单,1是仅提货磅单,2是仅卸货磅单.为null不传


    /**
     * Called by the base class to build the presenter it exposes as basePresenter.
     */
    @Override
    protected TransportFragmentPresenter<ITransportFragmentView> initPresenter() {
        return new TransportFragmentPresenter<>();
    }

    /**
     * Earth radius in kilometres used by getDistance; that method converts its result to metres.
     */
    private final double EARTH_RADIUS = 6378.137;

    /**
     * Inflates the layout and registers with EventBus so onMsgEvent receives RouteEvent. It then
     * binds the views, prepares the map helper, loads the unit dictionary and starts the startup
     * requests. initView and the dictionary load must come before requestQuickFill, because the
     * answers write into the bound views and quickFillBack resolves unit names through dicBeans.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_transport, container, false);
        EventBusUtil.getInstance().register(this);
        initView(view);
        initMap();
        dicBeans = DicUtil.getDicList("hwzldwdm");
        requestQuickFill();
        return view;
    }

    /**
     * Starts four separate presenter requests, each answered through its own callback:
     * getQuotaInfo, quickFillBack, maxRatio and checkWhiteListResult. The ratio request passes
     * false so the cap is only stored and no popup opens.
     */
    private void requestQuickFill() {
        basePresenter.requestQuota(getActivityP());
        basePresenter.requestQuickFill(getActivityP());
        basePresenter.getFenrunRatioMax(getActivityP(), 2, false);
        basePresenter.checkWhiteList();

    }

    /**
     * Creates the popup manager once the view exists. The fare, prepaid, oil, party-number,
     * distance and route-name popups are all obtained from it, so none of them can open before
     * this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
    }


    /**
     * Creates a map helper that is never shown; getRouteLine uses it only for its distance and
     * route searches. Location is limited to a single fix.
     */
    private void initMap() {
        mMapView = new ZMapView(getContext(), false);
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();
    }


    /**
     * Binds every view by id and sets this fragment as click or checked-change listener, so every
     * row tap arrives in onClick and every switch change in onCheckedChanged. The deduction views
     * sit inside the included mViewDebit and are looked up through it.
     */
    private void initView(View view) {
        RelativeLayout rlDriver = view.findViewById(R.id.rl_transport_driver);
        rlDriver.setOnClickListener(this);
        mTvDriver = view.findViewById(R.id.tv_transport_driver);
        RelativeLayout rlRouteName = view.findViewById(R.id.rl_route_name);
        rlRouteName.setOnClickListener(this);
        mTvRouteName = view.findViewById(R.id.tv_route_name);
        mRlRouteDistance = view.findViewById(R.id.rl_route_distance);
        mRlRouteDistance.setOnClickListener(this);
        mTvRouteDistance = view.findViewById(R.id.tv_route_distance);
        mTvRouteDistanceUnit = view.findViewById(R.id.tv_route_distance_unit);
        RelativeLayout rlRouteReceiver = view.findViewById(R.id.rl_route_receiver);
        rlRouteReceiver.setOnClickListener(this);
        mTvRouteReceiver = view.findViewById(R.id.tv_route_receiver_name);
        mRlBangDanNumber = view.findViewById(R.id.rl_bangdan_number);
        mTvBangDanNumber = view.findViewById(R.id.tv_bangdan_set);
        mTvBangDanNumber.setOnClickListener(this);
        mTvBangDanNumber.setOnClickListener(this);
        mSwProtect = view.findViewById(R.id.switch_route_protect);
        mSwProtect.setOnCheckedChangeListener(this);
        mRlXie = view.findViewById(R.id.rl_transport_address_xie);
        mRlZhuang = view.findViewById(R.id.rl_transport_address_zhuang);

        mTvZhuangHint = view.findViewById(R.id.tv_transport_hint_zhuang);
        mTvXieHint = view.findViewById(R.id.tv_xie_transport_hint);

        mTvShortZhuang = view.findViewById(R.id.tv_transport_address_zhuang_short);
        mTvCompanyZhuang = view.findViewById(R.id.tv_transport_address_zhuang_company);
        mTvZhuangAddress = view.findViewById(R.id.tv_transport_address_zhuang);
        mTvZhuangName = view.findViewById(R.id.tv_transport_name_zhuang);
        mTvZhuangPhone = view.findViewById(R.id.tv_transport_phone_zhuang);
        mTvShortXie = view.findViewById(R.id.tv_transport_address_xie_short);
        mTvCompanyXie = view.findViewById(R.id.tv_transport_address_xie_company);
        mTvXieAddress = view.findViewById(R.id.tv_transport_address_xie);
        mTvXieName = view.findViewById(R.id.tv_transport_name_xie);
        mTvXiePhone = view.findViewById(R.id.tv_transport_phone_xie);

        mRlZhuangAddr = view.findViewById(R.id.rl_transport_zhuang);
        mRlZhuangAddr.setOnClickListener(this);
        mRlXieAddr = view.findViewById(R.id.rl_transport_xie);
        mRlXieAddr.setOnClickListener(this);

        mIvZhuang = view.findViewById(R.id.iv_transport_zhuang_icon);
        mIvXie = view.findViewById(R.id.iv_transport_xie_icon);
        mIvDistance = view.findViewById(R.id.iv_route_distance_icon);

        mTvGoodsName = view.findViewById(R.id.tv_goods_name);
        // On this screen the validity row and its divider are hidden, and the weight title is
        // replaced with the choose-style text.
        view.findViewById(R.id.rl_goods_validity).setVisibility(View.GONE);
        view.findViewById(R.id.line_goods_validate).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_goods_weight_title))
                .setText(getResources().getString(R.string.seller_goods_weight_text_choose));


        RelativeLayout rlName = view.findViewById(R.id.rl_goods_name);
        rlName.setOnClickListener(this);
        mTvGoodsWeight = view.findViewById(R.id.tv_goods_weight);
        mTvGoodsWeightUnit = view.findViewById(R.id.tv_goods_weight_unit);
        RelativeLayout rlWeight = view.findViewById(R.id.rl_goods_weight);
        rlWeight.setOnClickListener(this);
        mTvFare = view.findViewById(R.id.tv_transport_fare);
        mTvFareUnit = view.findViewById(R.id.tv_transport_fare_unit);
        RelativeLayout rlFare = view.findViewById(R.id.rl_transport_fare);
        rlFare.setOnClickListener(this);
        mTvPrepaid = view.findViewById(R.id.tv_transport_prepaid);
        mTvPrepaidUnit = view.findViewById(R.id.tv_transport_prepaid_unit);
        mRlPrepaid = view.findViewById(R.id.rl_transport_prepaid);
        mRlPrepaid.setOnClickListener(this);
        mTvOil = view.findViewById(R.id.tv_transport_oil_fare);
        mTvOilUnit = view.findViewById(R.id.tv_transport_oil_fare_unit);
        mTvDrawee = view.findViewById(R.id.tv_transport_drawee);
        RelativeLayout rlReceiver = view.findViewById(R.id.rl_transport_receiver);
        rlReceiver.setOnClickListener(this);
        mTvDrawer = view.findViewById(R.id.tv_transport_drawer);
        RelativeLayout rlDrawer = view.findViewById(R.id.rl_transport_drawer);
        rlDrawer.setOnClickListener(this);
        RelativeLayout rlDrawee = view.findViewById(R.id.rl_transport_drawee);
        rlDrawee.setOnClickListener(this);
        RelativeLayout rlFirstPartyNum = view.findViewById(R.id.rl_transport_first_party_num);
        rlFirstPartyNum.setOnClickListener(this);
        mTvContract = view.findViewById(R.id.tv_plan_transport_contract_num);
        mTvContractHint = view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mIvContractArrow = view.findViewById(R.id.iv_plan_transport_contract_icon);
        RelativeLayout rlContract = view.findViewById(R.id.rl_plan_transport_contract);
        rlContract.setOnClickListener(this);
        mTvTotalFare = view.findViewById(R.id.tv_transport_total_fare);
        Button btnSend = view.findViewById(R.id.btn_transport_send);
        btnSend.setOnClickListener(this);
        mTvReceiver = view.findViewById(R.id.tv_transport_receiver);
        mTvPartyNum = view.findViewById(R.id.tv_transport_first_party_num);

        mViewDebit = (View) view.findViewById(R.id.view_transport_debit);
        mSwWeight = (Switch) mViewDebit.findViewById(R.id.switch_debit_weight);
        mSwWeight.setOnCheckedChangeListener(this);
        mSwMsg = (Switch) mViewDebit.findViewById(R.id.switch_debit_msg);
        mSwMsg.setOnCheckedChangeListener(this);
        mGroupDebitMsgSet = mViewDebit.findViewById(R.id.view_debit_msg_content_group);
        mGroupDebitMsgSet.setOnClickListener(this);
        mGroupDebitWeight = mViewDebit.findViewById(R.id.view_debit_weight_content_group);

        mTvDebitMsgValue = mViewDebit.findViewById(R.id.tv_debit_msg_content_hint);
        mTvDebitWeightPlusRatio = mViewDebit.findViewById(R.id.tv_debit_weight_plus_ratio);
        mTvDebitWeightPlusValue = mViewDebit.findViewById(R.id.tv_debit_weight_plus_value);
        mTvDebitWeightRatio = mViewDebit.findViewById(R.id.tv_debit_weight_ratio);
        mTvDebitWeightWeight = mViewDebit.findViewById(R.id.tv_debit_weight_weight);
        mTvDebitWeightMoney = mViewDebit.findViewById(R.id.tv_debit_weight_money);
        mGroupDebitWeightSet = mViewDebit.findViewById(R.id.view_debit_weight_group);
        mGroupDebitWeightSet.setOnClickListener(this);
        mLineDebitMsg = mViewDebit.findViewById(R.id.line_debit_msg);

        mGroupMax = mViewDebit.findViewById(R.id.group_plan_debit_max);
        mGroupMaxCount = mViewDebit.findViewById(R.id.group_plan_debit_max_count);
        mTvMax = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule);
        mTvMaxRetain = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_retain);
        mTvMaxCount = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_count);

        mRlTransportSettlement = view.findViewById(R.id.rl_transport_settlement);
        mTvTrantsportSettlement = view.findViewById(R.id.tv_transport_settlement);
        mRlTransportSettlement.setOnClickListener(this);

        mRlTransportUnion = view.findViewById(R.id.rl_transport_push_union);
        mTvTransportUnion = view.findViewById(R.id.tv_transport_push_union);
        mRlTransportUnion.setOnClickListener(this);
        mLineTransportUnion = view.findViewById(R.id.line_transport_push_union);

        // The deduction panel starts visible because the default unit code is "1".
        if (mGoodsWeightUnit.equals("1")) {
            mViewDebit.setVisibility(View.VISIBLE);
        } else {
            mViewDebit.setVisibility(View.GONE);
        }

        mRlNotCount = view.findViewById(R.id.rl_transport_not_count);
        mTvNotCount = view.findViewById(R.id.tv_transport_not_count);
        mRlNotCount.setOnClickListener(this);

        mLineFenrun = view.findViewById(R.id.line_fenrun_rule);
        mRlFenrun = view.findViewById(R.id.rl_goods_fenrun_rule);
        mRlFenrun.setOnClickListener(this);
        mTvFenrun = view.findViewById(R.id.tv_goods_fenrun_rule);
        mLineFenrunObj = view.findViewById(R.id.line_fenrun_obj);
        mRlFenrunObj = view.findViewById(R.id.rl_goods_fenrun_obj);
        mTvFenrunObj = view.findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = view.findViewById(R.id.line_fenrun_way);
        mRlFenrunWay = view.findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = view.findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = view.findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = view.findViewById(R.id.tv_goods_fenrun_way_unit);

        mRlLimit = view.findViewById(R.id.rl_transport_route_limit);
        mTvLimit = view.findViewById(R.id.tv_transport_route_limit_name);
        mRlLimit.setOnClickListener(this);
        mSwPrepaid = view.findViewById(R.id.switch_transport_prepaid);
        mLinePrepaid = view.findViewById(R.id.line_transport_goods_prepaid);
        mSwPrepaid.setOnCheckedChangeListener(this);
        mRlOilCard = view.findViewById(R.id.rl_transport_oil_fare);
        mRlOilCard.setOnClickListener(this);
        mLineOilCard = view.findViewById(R.id.line_transport_oil_btn);
        mSwOilCard = view.findViewById(R.id.switch_transport_oil_card);
        mSwOilCard.setOnCheckedChangeListener(this);

        mTvKind = view.findViewById(R.id.tv_goods_kind);
        RelativeLayout rlKind = view.findViewById(R.id.rl_goods_kind);
        rlKind.setOnClickListener(this);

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
        mRlInsureNote.setOnClickListener(this);

        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);

        // Any change to the unit text, from the weight popup or from quick-fill, re-evaluates
        // whether the BangDan row may show.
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


    }

    /**
     * These codes double as the "from" extra given to the pickers. onActivityResult matches them
     * against the resultCode, and only some branches also compare requestCode.
     */
    private static final int SELECT_DRIVER_REQUESTCODE = 10002;
    private static final int COMMON_ROUTER_REQUEST_CODE = 2;
    private static final int SELECT_RECEIVER_REQUEST_CODE = 10006;
    private static final int USED_ADDRESS_ZHUANG_REQUEST_CODE = 10003;
    private static final int USED_ADDRESS_XIE_REQUEST_CODE = 10004;
    private static final int ASSIGN_OPERATOR_REQUEST_CODE = 10012;
    /**
     * Shows the chosen BangDan label. setBangDanVisibility and quickFillBack also write it, and it
     * is cleared whenever the row is hidden.
     */
    private TextView mTvBangDanNumber;
    //客户是否在白名单
    private boolean inWhiteList;

    /**
     * Single click dispatcher, told apart by view id. It covers the form rows and also the buttons
     * inside popups that were built with this fragment as their listener: party number, prepaid,
     * the shared fare/oil/distance buttons, the save-route prompt and the settlement close button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_transport_driver) {//选择司机
            Intent intent = new Intent(getActivity(), SellerSelectDriverActivity.class);
            intent.putExtra("from", SELECT_DRIVER_REQUESTCODE);
            startActivityForResult(intent, SELECT_DRIVER_REQUESTCODE);

        } else if (v.getId() == R.id.rl_transport_zhuang) {//选择装货地址
            Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
            intent.putExtra("from", USED_ADDRESS_ZHUANG_REQUEST_CODE);
            startActivityForResult(intent, USED_ADDRESS_ZHUANG_REQUEST_CODE);

        } else if (v.getId() == R.id.rl_transport_xie) {//选择卸货地址
            // The unload picker opens only once the load address text is non-empty.
            if (!TextUtils.isEmpty(mTvZhuangAddress.getText().toString())) {
                Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
                intent.putExtra("from", USED_ADDRESS_XIE_REQUEST_CODE);
                startActivityForResult(intent, USED_ADDRESS_XIE_REQUEST_CODE);

            } else {
                ToastUtil.shortToast(getActivityP(), "请先选择装货地地址");
            }

        } else if (v.getId() == R.id.rl_goods_name) {//货物名
            showNamePop();

        } else if (v.getId() == R.id.rl_goods_weight) {//货物重量
            // The weight row opens no popup directly. It asks the presenter for units, and
            // unitList opens the weight popup when a non-empty list comes back with type 1.
            basePresenter.requestUnit(getActivityP(), 2, 1);

        } else if (v.getId() == R.id.rl_transport_fare) {//运费
            showFarePop();

        } else if (v.getId() == R.id.rl_transport_prepaid) {//预付

            showPrePaidPop();

        } else if (v.getId() == R.id.rl_transport_oil_fare) {//油费
            showOilPop();

        } else if (v.getId() == R.id.rl_transport_drawee) {//打款人
            // The payer list is requested for the selected contract, so this row needs contract
            // text first; the invoice issuer row has no such check.
            if (!TextUtils.isEmpty(mTvContract.getText().toString())) {
                showDrawPop(true);

            } else {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");

            }

        } else if (v.getId() == R.id.rl_transport_drawer) {//开票人
            showDrawPop(false);

        } else if (v.getId() == R.id.rl_transport_receiver) {//收款人
            startActivityForResult(new Intent(getActivityP(), SelectReceiverActivity.class), SELECT_RECEIVER_REQUEST_CODE);

        } else if (v.getId() == R.id.tv_pop_cancel) {//取消
            if (mPartyNumPop != null && mPartyNumPop.isShowing()) {
                mPartyNumPop.dismiss();
            }

        } else if (v.getId() == R.id.tv_pop_save) {//保存
            // Both the row text and mPartyANo take the typed value. requestSend prefers the
            // popup's field and falls back to mPartyANo, which quick-fill may have set.
            if (mPartyNumPop != null && mPartyNumPop.isShowing()) {
                mPartyNumPop.dismiss();
                mTvPartyNum.setText(mPartyNumPop.getmEtPartyNum().getText().toString());
                mPartyANo = mPartyNumPop.getmEtPartyNum().getText().toString();
            }

        } else if (v.getId() == R.id.tv_prepare_set_cancel) {//预付弹框取消
            mPrepaidPop.dismiss();

        } else if (v.getId() == R.id.tv_prepare_set_save) {//预付弹框保存
            // Mode "1" keeps the raw ratio and shows it with two decimals and a percent unit. Mode
            // "2" keeps the raw amount and shows it grouped, so 12345.6 becomes 12,345.60. An
            // empty input keeps the popup open and names the missing value in a toast.
            preparecardMode = mPrepaidPop.getmPreparecardMode();

            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                switch (preparecardMode) {
                    case "1":
                        advanceRatio = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                        mTvPrepaid.setText(StringUtil.getFormat("#0.00",
                                mPrepaidPop.getmEtPrepaid().getText().toString().trim()));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                        break;
                    case "2":
                        advanceAmount = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                        mTvPrepaid.setText(StringUtil.getFormat("#,##0.00",
                                mPrepaidPop.getmEtPrepaid().getText().toString().trim()));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                        break;
                    default:
                        break;
                }

                mPrepaidPop.dismiss();

            } else {
                switch (preparecardMode) {
                    case "1":
                        ToastUtil.shortToast(mContext, "请输入预付运费比例");
                        break;

                    case "2":
                        ToastUtil.shortToast(mContext, "请输入预付运费金额");
                        break;
                    default:
                        break;
                }
            }

        } else if (v.getId() == R.id.tv_oil_cancel) {
            if (mFarePop != null && mFarePop.isShowing()) {
                mFarePop.dismiss();

            } else if (mOilPop != null && mOilPop.isShowing()) {
                mOilPop.dismiss();

            } else {
                mDistancePop.dismiss();

            }


        } else if (v.getId() == R.id.tv_oil_save) {
            if (mFarePop != null && mFarePop.isShowing()) {
                if (!TextUtils.isEmpty(mFarePop.getmEtFare().getText().toString())) {
                    // The grouped fare goes to both the fare and total rows, so 1234.5 shows as
                    // 1,234.50. realPrice and requestSend remove the commas again before parsing.
                    mTvFare.setText(StringUtil.getFormat("#,##0.00",
                            mFarePop.getmEtFare().getText().toString()));
                    mTvFareUnit.setText(getResources().getString(R.string.seller_yuan));

                    mTvTotalFare.setText(mTvFare.getText().toString());
                    mFarePop.dismiss();

                } else {
                    ToastUtil.shortToast(getActivityP(), "请输入金额");
                }

            } else if (mOilPop != null && mOilPop.isShowing()) {
                if (!TextUtils.isEmpty(mOilPop.getmEtOil().getText().toString())) {
                    mTvOil.setText(StringUtil.getFormat("#,##0.00",
                            mOilPop.getmEtOil().getText().toString()));
                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan));

                    mOilPop.dismiss();

                } else {
                    ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_goods_oil_set_quantum_hint_text));
                }

            } else {
                // This branch only copies the text. The range check and the mDistance update are
                // done by the save listener given in showDistancePop.
                if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                    mDistancePop.dismiss();
                    mTvRouteDistance.setText(mDistancePop.getEditText().getText());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_route_distance_hint));
                }
            }

        } else if (v.getId() == R.id.btn_transport_send) {//发布
            // Entry of the check chain checkMsg, checkOtherMsg, checkNormalMsg, requestSend. Each
            // stage stops at the first missing item and reports it with a toast.
            checkMsg();


        } else if (v.getId() == R.id.rl_transport_first_party_num) {//甲方编号
            showPartyNumPop();

        } else if (v.getId() == R.id.rl_plan_transport_contract) {//合同编号
            showContractPop();

        } else if (v.getId() == R.id.tv_contract_pop_cancel) {//合同编号取消
            mContractPop.dismiss();

        } else if (v.getId() == R.id.rl_route_name) {//添加常用路线
            // Opens the common-route list through the router. A picked route is applied by
            // onMsgEvent when a RouteEvent of type 2 arrives.
            HashMap<String, Object> map = new HashMap<>();
            map.put("from", COMMON_ROUTER_REQUEST_CODE);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", map, getActivityP(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    },
                    COMMON_ROUTER_REQUEST_CODE);

        } else if (v.getId() == R.id.rl_route_distance) {//运输距离
            showDistancePop();

        } else if (v.getId() == R.id.rl_route_receiver) {//选择回单接收人
            Intent intent = new Intent(getActivityP(), AssignOperatorActivity.class);
            // Passes the current signers so the picker can start from them; the result replaces
            // both mReceivers and mReceiverIds.
            intent.putExtra("signers", mReceivers);
            intent.putExtra("from", "发布货源");
            startActivityForResult(intent, ASSIGN_OPERATOR_REQUEST_CODE);

        } else if (v.getId() == R.id.tv_finish_sure) {//保存路线
            // Accepting the prompt asks for a route name. That path ends in the presenter's name
            // check and addRoute, and nothing in it calls requestSend.
            showRouteNamePop();

        } else if (v.getId() == R.id.tv_finish_cancel) {//取消保存路线
            mChoosePop.dismiss();
            // Declining to save the route goes on through checkOtherMsg and checkNormalMsg,
            // skipping only their route-name checks.
            mRouteSaveDeclined = true;
            checkOtherMsg();
            mRouteSaveDeclined = false;

        } else if (v.getId() == R.id.view_debit_weight_group) {//磅差设置
            showDebitWeightPop();

        } else if (v.getId() == R.id.view_debit_msg_content_group) {//信息费设置
            showDebitMsgPop();

        } else if (v.getId() == R.id.rl_transport_settlement) {//结算对象
            // Fetches the user's settlement options first; userMsgBack hands them to
            // showSettlementPop.
            basePresenter.getUserMsg(getActivityP(), 1);

        } else if (v.getId() == R.id.rl_transport_push_union) {//推送联盟
            Intent intent = new Intent(getActivityP(), SellerSelectDriverActivity.class);
            // Reuses the driver picker for the union choice and passes the current settlement
            // mode. Its answer arrives under SELECT_TRANSPORT_UNION_ACTIVITY_REQUEST_CODE and sets
            // mBrokerId.
            intent.putExtra("from", SELECT_TRANSPORT_UNION_ACTIVITY_REQUEST_CODE);
            intent.putExtra("settleObj", mSettlement);
            startActivityForResult(intent, SELECT_TRANSPORT_UNION_ACTIVITY_REQUEST_CODE);

        } else if (v.getId() == R.id.iv_settlement_close) {//结算对象关闭
            mSettlementPop.dismiss();

        } else if (v.getId() == R.id.rl_transport_not_count) {//不计抹零
            showNotCountPop();

        } else if (v.getId() == R.id.rl_goods_fenrun_rule) {


            // Asks for the ratio cap again, this time with the flag set; maxRatio opens the
            // profit-share popup only when the answer is non-empty.
            basePresenter.getFenrunRatioMax(getActivityP(), 2, true);


        } else if (v.getId() == R.id.rl_transport_route_limit) {//路线限制
            showRouteLimitPop();

        } else if (v.getId() == R.id.rl_goods_kind) {//货物种类
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
            } else {
                // Categories come from the selected contract, either from the list item itself or
                // as filled in by contractDetail.
                showKindPop(mContractEntity.getGoodsCategoryList());

            }

        } else if (v.getId() == R.id.rl_insurance_note) {//查看保险协议
            // The confirm button is offered only until the agreement has been confirmed once.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);

        } else if (v.getId() == R.id.rl_insure_goods_price) {//大易宝服务
            showPricePop();
        } else if (v.getId() == R.id.tv_bangdan_set) {//磅单设置
            showBangDanSetPop();
        }
    }

    //磅单在判断是白名单并且货物重量数量名称为车的时候可以选择
    private void setBangDanVisibility() {
        // When hidden, the row also loses hasPoundType and its label. So a choice made while the
        // unit text was "车" is dropped when the unit text changes or the white-list answer is
        // negative.
        if (inWhiteList && mTvGoodsWeightUnit.getText().toString().equals("车")) {
            mRlBangDanNumber.setVisibility(View.VISIBLE);
        } else {
            mRlBangDanNumber.setVisibility(View.GONE);
            hasPoundType = null;
            mTvBangDanNumber.setText("");

        }

    }

    /**
     * Offers three fixed options, and the tapped position becomes hasPoundType (0, 1 or 2), in the
     * same order quickFillBack uses to rebuild the label. The first entry starts marked, but
     * nothing is stored until an item is tapped. A new popup is built on each call.
     */
    private void showBangDanSetPop() {
        final ListDataPopupWindow signSetPop = new ListDataPopupWindow(getActivityP());

        signSetPop.setTvTitle("选择需传磅单");
        ArrayList<CommonStringBean> list = new ArrayList<>();
        list.add(new CommonStringBean("提卸货磅单", true));
        list.add(new CommonStringBean("仅提货磅单", false));
        list.add(new CommonStringBean("仅卸货磅单", false));
        signSetPop.setListData(list, getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean bean, int position) {
                hasPoundType = position;
                mTvBangDanNumber.setText(bean.getName());
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    /**
     * Builds the unit label as "元/" plus the weight unit text, or uses a resource string when that
     * text is empty. The previous price is fed back into a fresh popup.
     */
    private void showPricePop() {
        String insureAmount = "";
        if (mContractEntity != null) {
            if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
                insureAmount = mContractEntity.getInsRate();
            }
        }
        String unit = mTvGoodsWeightUnit.getText().toString();
        if (!TextUtils.isEmpty(unit))
            insureAmount = "元/" + unit;
        else {
            insureAmount = getResources().getString(R.string.seller_yuan_dun);
        }
        mPricePop = new PlanInsurePopupWindow(getActivityP());
        String priceAmount = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(priceAmount)) {
            // An existing price is recovered by removing mPriceUnit from the displayed text. For
            // example, "150.00 元/车 (货主)" minus the suffix "元/车 (货主)" leaves "150.00".
            priceAmount = priceAmount.replace(mPriceUnit, "");
            priceAmount = priceAmount.trim();
            mPricePop.setPrice(priceAmount, insureAmount, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);
        final String finalInsureAmount = insureAmount;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String amount, String opportunity) {
                // intValue truncates the amount before comparing. With bounds 120 and 1000000, an
                // input of 119.9 becomes 119 and is rejected, while 1000000.5 becomes 1000000 and
                // passes.
                int maxValue = Integer.valueOf(mInsureMax);
                int minValue = Integer.valueOf(mInsureMin);
                mInsureOpportunity = opportunity;
                if (!TextUtils.isEmpty(amount)) {
                    BigDecimal value = new BigDecimal(amount);
                    int intValue = value.intValue();
                    if (intValue < minValue) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minValue + "，" + maxValue + "】区间内");
                    } else if (intValue > maxValue) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minValue + "，" + maxValue + "】区间内");
                    } else {
                        mPricePop.dismiss();
                        String valueString = StringUtil.getFormat("#,##0.00", amount);
                        String unit1 = finalInsureAmount;
                        // Options "1" and "3" add a payer label to the unit, and other values keep
                        // the bare unit. Whatever ends up in mPriceUnit is what gets stripped from
                        // the text later.
                        switch (opportunity) {
                            case "1":
                                unit1 += " (联盟/承运人)";
                                break;
                            case "3":
                                unit1 += " (货主)";
                                break;
                            default:
                                break;
                        }
                        mPriceUnit = unit1;
                        mTvPrice.setText(valueString + " " + unit1);
                        mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入大易宝服务设置");
                }
            }
        });
        mPricePop.showBottom();
    }

    /**
     * Loads one of two agreement pages depending on whether the kind type is 1. Confirming sets
     * mInsureClicked, which checkOtherMsg demands while the price switch is on.
     */
    private void showInsureMsgPop(String insMax, String companyName, boolean isShowSure) {
        final WebPopupWindow window = new WebPopupWindow(getActivityP());
        if (mKindType == 1) {
            window.loadWebUrl("https://terms.example/bigGoodsNotice.html");
        } else {
            window.loadWebUrl("https://terms.example/noBigGoodsNotice.html");
        }
        window.setSureText(isShowSure);
        window.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean isSure) {
                if (isSure) {
                    mTvInsureNote.setText("已确认");
                    mInsureClicked = true;
                }
                window.dismiss();
            }
        });
        window.showBottom();
    }

    /**
     * 路线限制
     */
    private void showRouteLimitPop() {
        // The popup is reused across calls. Its single fixed entry has type 2 and starts checked
        // and preselected when mHasPound is true.
        if (mRoutLimitPop == null) {
            mRoutLimitPop = new ListDataPopupWindow(getActivityP());

        }
        mRoutLimitPop.setSaveVisible(true);
        mRoutLimitPop.setTvTitle(getResources().getString(R.string.seller_goods_route_limit_pop_title));
        mRoutLimitPop.showBottom();
        ArrayList<RouteLimitBean> list = new ArrayList<>();
        RouteLimitBean limitBean = new RouteLimitBean();
        limitBean.setChecked(mHasPound);
        limitBean.setTitle(getResources().getString(R.string.seller_goods_route_limit_must_title));
        limitBean.setName(getResources().getString(R.string.seller_goods_route_limit_must_content));
        limitBean.setType(2);
        list.add(limitBean);

        if (mHasPound) {
            ArrayList<RouteLimitBean> data = new ArrayList<>();
            data.add(limitBean);
            mRoutLimitPop.setSelected(data);
        }
        RouteLimitAdapter adapter = new RouteLimitAdapter();
        adapter.setData(list);

        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty,
                "",
                "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView emptyView = new RvEmptyView(getActivityP(), emptyData);

        mRoutLimitPop.setListDataAdapter(adapter, getActivityP(), emptyView);
        // Joins the titles of the returned beans, putting a comma before the second one. mHasPound
        // takes the checked state of the type-2 entry, and an empty or null result clears both
        // mHasPound and the text.
        mRoutLimitPop.setSaveClickListener(new ListDataPopupWindow.OnListSaveClickListener() {
            @Override
            public void onSaveClick(ArrayList list) {
                String names = "";
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Object obj = list.get(i);
                        if (obj instanceof RouteLimitBean) {
                            if (i == 1) {
                                names = names + ",";
                            } else {
                                mHasPound = false;
                            }

                            RouteLimitBean bean = (RouteLimitBean) obj;
                            names = names + bean.getTitle();
                            if (bean.getType() == 2) {
                                mHasPound = bean.isChecked();
                            }
                        }
                    }
                } else {
                    mHasPound = false;
                }
                mTvLimit.setText(names);
            }
        });

    }

    /**
     * 不计抹零
     */
    private void showNotCountPop() {
        // Reused popup, seeded on each call with the current erase object, erase rule and
        // changeable flag. Saving stores the rule and object and shows the title the popup
        // returns.
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(getActivityP());
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int mEraseObj, int mEraseRule, String title) {
                // The qualified names are needed because the callback parameters hide the fields
                // of the same name.
                TransportFragment.this.mEraseRule = mEraseRule;
                TransportFragment.this.mEraseObj = mEraseObj;
                mTvNotCount.setText(title);
                mNotCountPop.dismiss();
            }
        });

        mNotCountPop.showBottom();

    }


    /**
     * A fresh popup is built each time. Its callback values map as follows: mValue1 is the lower
     * line, mValue3 the upper line, mValue2 the goods value, and mValue4 and mValue5 the upper and
     * lower multipliers, followed by the erase settings for the percentage type.
     */
    private void showDebitWeightPop() {
        mDebitWeightPop = new DebitWeightPopupWindow(getActivityP());
        mDebitWeightPop.setOnSaveClickListener(new DebitWeightPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int type, String mValue1, String mValue2, String mValue3, String mValue4, String mValue5,
                                    int deducteErase, int deducteScale, int deducteRule) {
                mLineType = type;
                mTvDebitWeightMoney.setText(mValue2 + " 元");
                mTvDebitWeightPlusRatio.setText(mValue4 + " 倍");
                mTvDebitWeightRatio.setText(mValue5 + " 倍");
                if (type == 1) {
                    mTvDebitWeightPlusValue.setText(mValue3 + " "
                            + getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(mValue1 + " "
                            + getResources().getString(R.string.seller_dun));
                    // Type 1 passes a length of 3 to NumberUtil.formatValueLength for the lines;
                    // type 2 passes 2.
                    mDownLine = NumberUtil.formatValueLength(mValue1, 3);
                    mUpLine = NumberUtil.formatValueLength(mValue3, 3);

                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                } else if (type == 2) {
                    mTvDebitWeightPlusValue.setText(mValue3 + " "
                            + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(mValue1 + " "
                            + getResources().getString(R.string.seller_percent));
                    mDownLine = NumberUtil.formatValueLength(mValue1, 2);
                    mUpLine = NumberUtil.formatValueLength(mValue3, 2);

                    // Only the percentage type shows the erase group, and its detail rows show
                    // only when deducteErase is 1.
                    mGroupMax.setVisibility(View.VISIBLE);
                    if (deducteErase == 1) {
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        mTvMax.setText("抹零");
                        setMaxCount(deducteScale, deducteRule);
                    } else {
                        mGroupMaxCount.setVisibility(View.GONE);
                        mTvMax.setText("不抹零");
                    }
                }

                mGoodsVal = NumberUtil.formatValueLength(mValue2, 2);
                mDownMul = NumberUtil.formatValueLength(mValue5, 2);
                mUpMul = NumberUtil.formatValueLength(mValue4, 2);
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));

                mDeducteErase = deducteErase;
                mDeducteScale = deducteScale;
                mDeducteRule = deducteRule;

            }
        });
        mDebitWeightPop.showBottom();

    }

    /**
     * 抹零设置
     *
     * @param mDeducteScale 保留位数
     * @param mDeducteRule  抹零方式
     */
    private void setMaxCount(int mDeducteScale, int mDeducteRule) {
        // Only scales 1 and 2 and rules 1 and 2 have labels; any other value leaves the previous
        // text in place.
        switch (mDeducteScale) {
            case 1:
                mTvMaxRetain.setText("1位");
                break;
            case 2:
                mTvMaxRetain.setText("2位");
                break;
            default:
                break;
        }

        switch (mDeducteRule) {
            case 1:
                mTvMaxCount.setText("四舍五入");
                break;
            case 2:
                mTvMaxCount.setText("全部舍弃");
                break;
            default:
                break;
        }
    }

    /**
     * 信息费设置
     */
    private void showDebitMsgPop() {
        // Stores the fee both as text with a currency unit and as mInfoFee. requestSend sends
        // mInfoFee whatever the switch shows, and deducteInfo carries the switch state.
        mDebitMsgPop = new DebitMsgPopupWindow(getActivityP());
        mDebitMsgPop.setOnSaveClickListener(new DebitMsgPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String mValue1) {
                mTvDebitMsgValue.setText(mValue1 + " 元");
                mInfoFee = NumberUtil.formatValueLength(mValue1, 2);
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
            }
        });

        mDebitMsgPop.showBottom();
    }

    /**
     * 展示分润设置弹框
     */
    private void showFenrunPop(String maxRatio) {
        // The popup is created once, so the cap and the unit price from realPrice are passed only
        // on first use. realPrice needs a non-empty, non-zero weight at that moment.
        if (mFenrunPop == null) {
            mFenrunPop = new FenrunSetPopupWindow(getActivityP());
            mFenrunPop.setMax(maxRatio, realPrice().toString());
        }
        mFenrunPop.setDriverFirstView(isDriverFirst, isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int settlement, int settleObj, String settleValue, String unit, int isDriverFirstValue) {
                mFenrunObj = settlement;
                mFenrunWay = settleObj;
                isDriverFirst = isDriverFirstValue;
                // Setter 2 shows only the setter row. Any other setter also shows the way row with
                // the returned value and unit, and way 1, 2 or 3 picks the resource used as its
                // title.
                if (settlement == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);

                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);


                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);

                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);

                    mTvFenrunWay.setText(settleValue);
                    mTvFenrunWayUnit.setText(unit);

                    switch (settleObj) {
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
        // The unit is "元/" plus the name found for the current unit code; a code missing from the
        // dictionary gives just "元/".
        mFenrunPop.setUnit("元/" + getUnitString("", mGoodsWeightUnit));
        mFenrunPop.isUnionVisible(false);
        mFenrunPop.showBottom();
    }

    /**
     * 展示结算对象
     */
    private void showSettlementPop(String settlers) {
        // Created once and then reused. Modes 1 and 2 hide the profit-share rows, reset
        // mFenrunWay, lock the erase setting, force mEraseObj to 1 and hide the driver-first
        // option, and mode 1 also shows the union row. Mode 4 shows the profit-share and union
        // rows, clears the prepaid text and unlocks the erase setting.
        if (mSettlementPop == null) {
            mSettlementPop = new SettlementPopupWindow(getActivityP());
        }

        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object object) {
                // The previous erase object is kept so a change caused by the new mode can be
                // detected.
                int mEraseObjCache = mEraseObj;
                mSettlement = (int) object;
                switch (mSettlement) {
                    case 1:
                        mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_goods_settlement_union));
                        mRlTransportUnion.setVisibility(View.VISIBLE);
                        mLineTransportUnion.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mFenrunWay = 0;
                        mIsChangeable = false;
                        mEraseObj = 1;
                        isDriverShow = false;
                        isDriverFirst = -1;


                        break;
                    case 2:

                        mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_goods_settlement_people));
                        mRlTransportUnion.setVisibility(View.GONE);
                        mLineTransportUnion.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mFenrunWay = 0;
                        mIsChangeable = false;
                        mEraseObj = 1;
                        isDriverShow = false;
                        isDriverFirst = -1;
                        break;
                    case 4:
                        mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlTransportUnion.setVisibility(View.VISIBLE);
                        mLineTransportUnion.setVisibility(View.VISIBLE);
                        // Only the displayed prepaid value and unit are cleared; the prepaid
                        // switch and the raw advance fields stay as they were.
                        mTvPrepaid.setText("");
                        mTvPrepaidUnit.setText("");
                        mIsChangeable = true;
                        if (canSetDriverFirst) {
                            isDriverShow = true;
                        } else {
                            isDriverShow = false;
                            isDriverFirst = -1;
                        }

                        break;
                    default:
                        break;
                }

                // If the erase object was set before and the mode changed it, for example 2 from
                // the popup and then 1 forced by mode 1, the erase text and rule are cleared so
                // the user must choose again. A previous value of 0 never triggers this.
                if (mEraseObjCache > 0 && mEraseObjCache != mEraseObj) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
                }

            }
        }).setSettlers(settlers).setSettler(mSettlement).showBottom();

    }

    /**
     * Reused popup, seeded with the current goods name each time it opens.
     */
    private void showNamePop() {
        if (mNamePop == null)
            mNamePop = new GoodsNamePopupWindow(getActivityP());
        mNamePop.setEtGoodsNameValue(mTvGoodsName.getText().toString());
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String string) {
                mTvGoodsName.setText(string);
                mNamePop.dismiss();

            }
        });
        mNamePop.showBottom();

    }

    private void showWeightPop(ArrayList<UnitBean> listEntity) {
        // A new popup is made per call, and its own callback drops the reference.
        mWeightPopupWindow = new WeightPopupWindow(getActivityP(), true);
        mWeightPopupWindow.setData(listEntity);
        mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
            @Override
            public void onSaveClick(String weight, String unit, String code, int type) {
                mWeightPopupWindow.dismiss();
                mWeightPopupWindow = null;
                String format;
                // Type 1 formats the weight as a grouped integer; other types use three decimals,
                // so 12345.678 shows as 12,345.678.
                if (1 == type) {
                    format = "#,###,##0";
                } else {
                    format = "#,###,##0.000";
                }
                if (!TextUtils.isEmpty(weight)) {
                    mTvGoodsWeight.setText(StringUtil.getFormat(format, weight));
                }
                // Setting the unit text fires the TextWatcher, which re-evaluates the BangDan row;
                // the returned code decides whether the deduction panel shows.
                mTvGoodsWeightUnit.setText(unit);
                mGoodsWeightUnit = code;
                if (mGoodsWeightUnit.equals("1")) {
                    mViewDebit.setVisibility(View.VISIBLE);
                } else {
                    mViewDebit.setVisibility(View.GONE);
                }


            }
        });
        mWeightPopupWindow.showBottom();
    }

    private void showFarePop() {
        // The popup's buttons come back to onClick, where the shared tv_oil_cancel and tv_oil_save
        // branches handle them while it is showing.
        mFarePop = publishActivityPopupWindowManager.getTransportFarePopupWindow(getActivityP(), this, this);
        mFarePop.showBottom();
    }

    private void showPrePaidPop() {
        mPrepaidPop = publishActivityPopupWindowManager.getPrePaidPopupWindow(getActivityP(), this, this);
        // The previous mode and values are restored only when both the raw amount and the raw
        // ratio exist.
        if (!TextUtils.isEmpty(advanceAmount)
                && !TextUtils.isEmpty(advanceRatio)) {
            mPrepaidPop.setContentText(preparecardMode, advanceAmount, advanceRatio);
        }
        mPrepaidPop.showBottom();
    }

    private void showOilPop() {
        if (mOilPop == null) {
            mOilPop = publishActivityPopupWindowManager.getTransportOilPopupWindow(getActivityP(), this, this);
        }
        // The oil popup receives the fare typed in the fare popup, or null if the fare popup has
        // never been opened.
        if (mFarePop != null) {
            mOilPop.setFareString(mFarePop.getmEtFare().getText().toString());
        } else {
            mOilPop.setFareString(null);
        }

        mOilPop.showBottom();

    }


    private void showDrawPop(boolean isDrawee) {

        // The list opens empty. The presenter's answer fills it later in draweeList or
        // invoicesList, and isDrawee picks the title and is passed on to the request.
        mDrawPop = new ListDataPopupWindow(getActivityP());

        if (isDrawee) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_default_transport_driver_drawer));
        }
        mDrawPop.showBottom();


        basePresenter.requestCompany(getActivityP(), mContractEntity, isDrawee);

    }

    private void showPartyNumPop() {
        if (mPartyNumPop == null) {
            // Created once through the manager; its cancel and save buttons are handled in
            // onClick.
            mPartyNumPop = publishActivityPopupWindowManager.getPartyNumPopupWindow(getActivityP(), this, this);
        }
        mPartyNumPop.showBottom();
    }

    private void showContractPop() {
        // The popup is shown before the contracts arrive; contractList installs its adapter and
        // click handler.
        if (mContractPop == null)
            mContractPop = new ListDataPopupWindow(getActivityP());

        mContractPop.setTvTitle(getResources().getString(R.string.seller_transport_contract_title));
        mContractPop.showBottom();
        basePresenter.requestContract(getActivityP());
    }

    /**
     * 运输距离
     */
    private void showDistancePop() {
        // A new popup comes from the manager on each call, with its own cancel and save listeners.
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(getActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing())
                    mDistancePop.dismiss();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing()) {
                    if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                        float distance = 0;
                        try {
                            // Text that cannot be parsed stays at 0 and so fails the range check.
                            // Values must be above 0 and below 10000: 0 and 12000 are rejected,
                            // while 356.5 is shown and stored in mDistance.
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
        // Refills the input with the last accepted distance, so 356.5f shows as "356.5".
        mDistancePop.getEditText().setText(mDistance != null ? "" + mDistance : "");
    }

    //保存路线名popwindow;
    private RouteNamePopupWindow routeNamePop;

    private void showRouteNamePop() {

        // Created once, with dismiss and cancel listeners that hide the hint and the keyboard. On
        // later opens the current route name is put back with the cursor at its end.
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(getActivityP(), mTvRouteName, new PopupWindow.OnDismissListener() {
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

                    //判断输入的线路名称是否为空

                    if (TextUtils.isEmpty(routeNamePop
                            .getEditRouteName().getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.shortToast(mContext, "线路名称不能为空！");

                    } else {

                        if (mChoosePop != null) {
                            mChoosePop.dismiss();
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // All spaces are removed before the check, so "A B" is sent as "AB". The
                        // answer arrives in routeNameSuccess.
                        map.put("routeName", routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
                        basePresenter.routeName(getContext(), map);

                        routeNamePop.dismiss();
                    }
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

    private void showSavePop() {

        // Yes/no prompt shown when no accepted route name exists. Both buttons use this fragment
        // as listener and are handled in onClick under tv_finish_sure and tv_finish_cancel.
        mChoosePop = new ZPopupWindow(getActivityP()) {
            @Override
            protected View generateCustomView(Context context) {
                View view = View.inflate(getActivity(),
                        R.layout.seller_layout_finish_plan, null);
                view.setPadding(0, 15, 0, 0);

                TextView tvPopTitle = view.findViewById(R.id.tv_finish_pop_title);
                TextView tvPopHint = view.findViewById(R.id.tv_finish_pop_hint);
                TextView tvPopSave = view.findViewById(R.id.tv_finish_sure);

                tvPopTitle.setText("是否保存为新的线路信息？");
                tvPopHint.setText("下次可以快捷发布");
                tvPopSave.setText("保 存");

                tvPopSave.setOnClickListener(TransportFragment.this);
                view.findViewById(R.id.tv_finish_cancel).setOnClickListener(TransportFragment.this);

                return view;
            }
        };
        mChoosePop.showBottom();
    }


    /**
     * Turning prepaid or oil off clears the displayed values, which are what checkMsg and
     * requestSend read; turning them on only reveals the rows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mSwProtect) {
            mProtected = isChecked;

        } else if (buttonView == mSwWeight) {
            if (isChecked) {
                mGroupDebitWeight.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitWeight.setVisibility(View.GONE);
                // Hiding the weight group also hides the erase groups that depend on it.
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
            }

        } else if (buttonView == mSwMsg) {
            if (isChecked) {
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }

        } else if (buttonView == mSwPrepaid) {
            if (isChecked) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
                mTvPrepaid.setText("");
                mTvPrepaidUnit.setText("");
            }

        } else if (buttonView == mSwOilCard) {
            if (isChecked) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
            } else {
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
                mTvOil.setText("");
                mTvOilUnit.setText("");
            }

        } else if (buttonView == mSwPrice) {
            // The price switch cannot stay on without a contract.
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                mSwPrice.setChecked(false);
            } else {
                if (isChecked) {
                    mPriceLine.setVisibility(View.VISIBLE);
                    mRlPrice.setVisibility(View.VISIBLE);
                    mRlInsureNote.setVisibility(View.VISIBLE);
                    mLineInsNote.setVisibility(View.VISIBLE);
                    // Each time the switch turns on, the agreement confirmation is reset, so it
                    // has to be confirmed again before publishing.
                    mInsureClicked = false;
                    mTvInsureNote.setText("");
                } else {
                    mPriceLine.setVisibility(View.GONE);
                    mRlPrice.setVisibility(View.GONE);
                    mRlInsureNote.setVisibility(View.GONE);
                    mLineInsNote.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies type 2 route events on the main thread. A route fills both addresses and makes their
     * rows unclickable, and it also takes the route's signers and mileage. A null route clears
     * both addresses and the signers and makes the rows clickable again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RouteEvent event) {//常用路线的点击事件
        if (event.getType() == 2) {
            RouteBean routeBean = event.getRouteBean();
            if (routeBean != null) {
                mTvRouteName.setText(routeBean.getRouteName());
                if (routeBean.getId() != null) {
                    // Long.parseLong throws NumberFormatException if the id is not numeric.
                    routeId = Long.parseLong(routeBean.getId());
                }
                mTvZhuangHint.setVisibility(View.GONE);

                mRlZhuang.setVisibility(View.VISIBLE);
                mRlZhuangAddr.setClickable(false);

                AddressBean newRouteBean = routeBean.getLoadAddr();
                mZhuangSelectedEntity = newRouteBean;
                mTvZhuangAddress.setText(newRouteBean.getAddr());
                mTvZhuangName.setText(newRouteBean.getContacts());
                mTvZhuangPhone.setText(StringUtil.splitNum(newRouteBean.getContactsTel()));
                mStartLocation = new LatLonPoint(newRouteBean.getLat(), newRouteBean.getLon());
                if (!TextUtils.isEmpty(newRouteBean.getAddrAlias())) {
                    mTvShortZhuang.setVisibility(View.VISIBLE);
                    mTvShortZhuang.setText(newRouteBean.getAddrAlias());
                } else {
                    mTvShortZhuang.setText("");
                    mTvShortZhuang.setVisibility(View.GONE);
                }
                // Only the first line of the detail is shown, so "Depot A\nGate 3" shows "Depot
                // A".
                mTvCompanyZhuang.setText(newRouteBean.getDetail().contains("\n")
                        ? newRouteBean.getDetail().split("\n")[0] : newRouteBean.getDetail());

                mIvZhuang.setVisibility(View.GONE);
                mTvXieHint.setVisibility(View.GONE);

                mRlXie.setVisibility(View.VISIBLE);
                mRlXieAddr.setClickable(false);
                AddressBean newRouteBeanX = routeBean.getUnloadAddr();
                mXieSelectedEntity = newRouteBeanX;
                mTvXieAddress.setText(newRouteBeanX.getAddr());
                mTvXieName.setText(newRouteBeanX.getContacts());
                mTvXiePhone.setText(StringUtil.splitNum(newRouteBeanX.getContactsTel()));
                mEndLocation = new LatLonPoint(newRouteBeanX.getLat(), newRouteBeanX.getLon());
                if (!TextUtils.isEmpty(newRouteBeanX.getAddrAlias())) {
                    mTvShortXie.setVisibility(View.VISIBLE);
                    mTvShortXie.setText(newRouteBeanX.getAddrAlias());
                } else {
                    mTvShortXie.setVisibility(View.GONE);
                    mTvShortXie.setText("");
                }
                mTvCompanyXie.setText(newRouteBeanX.getDetail().contains("\n")
                        ? newRouteBeanX.getDetail().split("\n")[0] : newRouteBeanX.getDetail());

                mIvXie.setVisibility(View.GONE);
                if (routeBean.getSignerList() != null) {
                    List<RouteSignerBean> signerList = routeBean.getSignerList();
                    if (signerList != null) {
                        mTvRouteReceiver.setText(signerList.size() + "");
                        mReceiverIds = new ArrayList<>();
                        for (int i = 0; i < signerList.size(); i++) {
                            mReceiverIds.add(signerList.get(i).getId());
                        }
                    }
                }

                // A route mileage locks the distance row. Without one, an earlier mDistance is
                // shown again, and otherwise the row becomes editable.
                if (!TextUtils.isEmpty(routeBean.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(routeBean.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    if (mDistance != null && mDistance > 0) {
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText("" + mDistance);
                    } else {
                        mRlRouteDistance.setClickable(true);
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mTvZhuangHint.setVisibility(View.VISIBLE);
                mRlZhuang.setVisibility(View.GONE);
                mRlZhuangAddr.setClickable(true);

                mTvZhuangAddress.setText("");
                mTvZhuangName.setText("");
                mTvZhuangPhone.setText("");
                mStartLocation = null;
                mTvShortZhuang.setVisibility(View.GONE);
                mTvShortZhuang.setText("");
                mTvCompanyZhuang.setText("");
                mIvZhuang.setVisibility(View.VISIBLE);
                mXieSelectedEntity = null;
                mTvXieHint.setVisibility(View.VISIBLE);
                mRlXie.setVisibility(View.GONE);
                mRlXieAddr.setClickable(true);

                mTvXieAddress.setText("");
                mTvXieName.setText("");
                mTvXiePhone.setText("");
                mEndLocation = null;
                mTvShortXie.setVisibility(View.GONE);
                mTvShortXie.setText("");
                mTvCompanyXie.setText("");
                mIvXie.setVisibility(View.VISIBLE);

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

    /**
     * Removes the bus subscription made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    /**
     * Dispatches on resultCode. Address picks set their endpoint and call getRouteLine, whose
     * distance callback later fills the distance row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case SELECT_DRIVER_REQUESTCODE: //选择司机

                if (data != null) {
                    Bundle bundle = data.getBundleExtra("selected_driver");
                    if (bundle != null) {
                        String driverName = bundle.getString("driver_name");
                        String driverPhone = bundle.getString("driver_phone");
                        mDriverId = bundle.getString("driver_id");
                        mTvDriver.setText(driverName + "  " + StringUtil.splitNum(driverPhone));
                    }
                }
                break;

            case SELECT_TRANSPORT_UNION_ACTIVITY_REQUEST_CODE: //选择联盟

                if (data != null) {
                    Bundle bundle = data.getBundleExtra("selected_owner");
                    if (bundle != null) {
                        String driverName = bundle.getString("owner_name");
                        String driverPhone = bundle.getString("owner_phone");
                        mBrokerId = bundle.getString("owner_id");
                        mTvTransportUnion.setText(driverName + "  " + StringUtil.splitNum(driverPhone));
                    }
                }
                break;
            case USED_ADDRESS_ZHUANG_REQUEST_CODE:

                if (requestCode == USED_ADDRESS_ZHUANG_REQUEST_CODE && data != null) {
                    Bundle bundle = data.getBundleExtra("selected_address");
                    // The bundle is read without a null check, so the result intent must carry
                    // selected_address.
                    mZhuangSelectedEntity = bundle.getParcelable("selected_address");
                    mTvZhuangHint.setVisibility(View.GONE);
                    mRlZhuang.setVisibility(View.VISIBLE);
                    mTvZhuangAddress.setText(mZhuangSelectedEntity.getAddr());
                    mTvZhuangName.setText(mZhuangSelectedEntity.getContacts());
                    mTvZhuangPhone.setText(StringUtil.splitNum(mZhuangSelectedEntity.getContactsTel()));
                    mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());

                    if (!TextUtils.isEmpty(mZhuangSelectedEntity.getAddrAlias())) {
                        mTvShortZhuang.setText(mZhuangSelectedEntity.getAddrAlias());
                        mTvShortZhuang.setVisibility(View.VISIBLE);
                    } else {
                        mTvShortZhuang.setText("");
                        mTvShortZhuang.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mZhuangSelectedEntity.getDetail())) {
                        mTvCompanyZhuang.setText(mZhuangSelectedEntity.getDetail().contains("\n")
                                ? mZhuangSelectedEntity.getDetail().split("\n")[0] : mZhuangSelectedEntity.getDetail());
                        mTvCompanyZhuang.setVisibility(View.VISIBLE);
                    } else {
                        mTvCompanyZhuang.setVisibility(View.GONE);
                    }
                    getRouteLine(false);
                }
                // UsedAddressActivity answers both pickers with 10003; the unload pick goes on below.
                if (requestCode != USED_ADDRESS_XIE_REQUEST_CODE) break;
            case USED_ADDRESS_XIE_REQUEST_CODE:

                if (requestCode == USED_ADDRESS_XIE_REQUEST_CODE) {
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("selected_address");
                        mXieSelectedEntity = bundle.getParcelable("selected_address");
                        mTvXieHint.setVisibility(View.GONE);
                        mRlXie.setVisibility(View.VISIBLE);
                        mTvXieAddress.setText(mXieSelectedEntity.getAddr());
                        mTvXieName.setText(mXieSelectedEntity.getContacts());
                        mTvXiePhone.setText(StringUtil.splitNum(mXieSelectedEntity.getContactsTel()));
                        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());

                        if (!TextUtils.isEmpty(mXieSelectedEntity.getAddrAlias())) {
                            mTvShortXie.setText(mXieSelectedEntity.getAddrAlias());
                            mTvShortXie.setVisibility(View.VISIBLE);
                        } else {
                            mTvShortXie.setText("");
                            mTvShortXie.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(mXieSelectedEntity.getDetail())) {
                            mTvCompanyXie.setText(mXieSelectedEntity.getDetail().contains("\n")
                                    ? mXieSelectedEntity.getDetail().split("\n")[0] : mXieSelectedEntity.getDetail());
                            mTvCompanyXie.setVisibility(View.VISIBLE);
                        } else {
                            mTvCompanyXie.setVisibility(View.GONE);
                        }
                    }
                    getRouteLine(false);
                }
                break;
            // These two cases copy display text from a RouteInfoBean only; the selected address
            // beans and the endpoints stay as they were.
            case 10008://选择常用装货地址
                if (requestCode == 10008 && data != null) {
                    Bundle bundle = data.getBundleExtra("zhuang_route");
                    mZhuangEntity = (RouteInfoBean) bundle.getSerializable("zhuang");

                    if (!TextUtils.isEmpty(mZhuangEntity.title)) {
                        mTvShortZhuang.setText(mZhuangEntity.title);
                        mTvShortZhuang.setVisibility(View.VISIBLE);
                    } else {
                        mTvShortZhuang.setText("");
                        mTvShortZhuang.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mZhuangEntity.company)) {
                        mTvCompanyZhuang.setText(mZhuangEntity.company.contains("\n")
                                ? mZhuangEntity.company.split("\n")[0] : mZhuangEntity.company);
                        mTvCompanyZhuang.setVisibility(View.VISIBLE);

                    } else {
                        mTvCompanyZhuang.setVisibility(View.GONE);
                    }

                    mTvZhuangAddress.setText(mZhuangEntity.address);
                    mTvZhuangName.setText(mZhuangEntity.name);
                    mTvZhuangPhone.setText(mZhuangEntity.phone);


                }
                break;
            case 10009://选择常用卸货地址
                if (requestCode == 10009 && data != null) {
                    Bundle bundle = data.getBundleExtra("xie_route");
                    mXieEntity = (RouteInfoBean) bundle.getSerializable("xie");

                    if (!TextUtils.isEmpty(mXieEntity.title)) {
                        mTvShortXie.setText(mXieEntity.title);
                        mTvShortXie.setVisibility(View.VISIBLE);
                    } else {
                        mTvShortXie.setText("");
                        mTvShortXie.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mXieEntity.company)) {
                        mTvCompanyXie.setText(mXieEntity.company.contains("\n")
                                ? mXieEntity.company.split("\n")[0] : mXieEntity.company);
                        mTvCompanyXie.setVisibility(View.VISIBLE);
                    } else {
                        mTvCompanyXie.setVisibility(View.GONE);
                    }

                    mTvXieAddress.setText(mXieEntity.address);
                    mTvXieName.setText(mXieEntity.name);
                    mTvXiePhone.setText(mXieEntity.phone);


                }
                break;
            case ASSIGN_OPERATOR_REQUEST_CODE:
                if (requestCode == ASSIGN_OPERATOR_REQUEST_CODE) {
                    mReceiverIds = new ArrayList<>();
                    // data is read without a null check, so the picker must return a receivers
                    // list; mReceiverIds is rebuilt from it in the same order.
                    mReceivers = data.getParcelableArrayListExtra("receivers");
                    for (int i = 0; i < mReceivers.size(); i++) {
                        mReceiverIds.add(mReceivers.get(i).getId());
                    }
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(mReceiverIds.size() + "");
                    }
                }
                break;

            case SELECT_RECEIVER_REQUEST_CODE:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("selected_receiver");
                    if (bundle != null) {
                        String name = bundle.getString("receiver_name");
                        String bank = bundle.getString("receiver_bank");
                        String bankNumber = bundle.getString("receiver_bank_no");
                        // Only the last four digits of the account are shown, so 123456789 shows
                        // "(6789)". A number of four digits or fewer leaves the row text
                        // unchanged.
                        if (!TextUtils.isEmpty(bankNumber)) {
                            int leng = bankNumber.length();
                            if (leng > 4) {
                                bankNumber = bankNumber.substring(leng - 4, leng);
                                mTvReceiver.setText(name + "    " + bank + " (" + bankNumber + ")");
                            }
                        }
                    }
                }
                break;
            case 10017:
                // This result code closes the host activity.
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    /**
     * 点击发布按钮
     */
    private void checkMsg() {
        //先判断是否有磅单设置
        if (mTvGoodsWeightUnit.getText().toString().equals("车") && inWhiteList && hasPoundType == null) {
            // When the unit text is "车" and the white-list answer was positive, a BangDan choice
            // is required before anything else is checked.
            showToast("请选择需传磅单");
            return;
        } else if (!inWhiteList) {
            // Without white-list access any restored BangDan type is dropped so it is not sent.
            hasPoundType = null;
        }
        //再判断必填弹框信息
        if (!TextUtils.isEmpty(mTvDriver.getText().toString())
                && !TextUtils.isEmpty(mTvZhuangName.getText().toString())

                && !TextUtils.isEmpty(mTvZhuangPhone.getText().toString())
                && !TextUtils.isEmpty(mTvXieName.getText().toString())
                && !TextUtils.isEmpty(mTvGoodsName.getText().toString())
                && !TextUtils.isEmpty(mTvFare.getText().toString())
                && !TextUtils.isEmpty(mTvDrawee.getText().toString())
                && !TextUtils.isEmpty(mTvDrawer.getText().toString())
                && !TextUtils.isEmpty(mTvContract.getText().toString())
                && !TextUtils.isEmpty(mTvRouteDistance.getText().toString())
                && !TextUtils.isEmpty(mTvRouteReceiver.getText().toString())
                && !TextUtils.isEmpty(mTvKind.getText().toString())) {

            //再判断 预付 输入框
            if (mSwPrepaid.isChecked()) {
                // Every required text is present at this point. The prepaid and oil values are
                // required only while their switches are on.
                if (!TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                    if (mSwOilCard.isChecked()) {
                        if (!TextUtils.isEmpty(mTvOil.getText().toString())) {
                            //判断第2父界面的必填项
                            checkOtherMsg();
                        } else {
                            ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                        }
                    } else {
                        checkOtherMsg();
                    }
                } else {
                    ToastUtil.shortToast(getActivityP(), "预付值不能为空");
                }
            } else {
                //再判断油卡设置
                if (mSwOilCard.isChecked()) {
                    if (!TextUtils.isEmpty(mTvOil.getText().toString())) {
                        //判断第2父界面的必填项
                        checkOtherMsg();
                    } else {
                        ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                    }
                } else {
                    //判断第2父界面的必填项
                    checkOtherMsg();
                }
            }


        } else {
            // One generic toast covers every missing required field.
            ToastUtil.shortToast(getActivityP(), "请补全信息");
        }
    }

    /**
     * 判断第二界面的信息
     */
    private void checkOtherMsg() {
        // An empty route name, or a failed route save, opens the save-route prompt instead of
        // publishing, unless that prompt was just declined. With insurance on, both a price and
        // the agreement confirmation are required.
        if (!mRouteSaveDeclined && TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            showSavePop();
        } else if (!mRouteSaveDeclined && !TextUtils.isEmpty(mWrongRouteName)) {
            ToastUtil.shortToast(getActivityP(), mWrongRouteName);
            showSavePop();
        } else {
            if (mSwPrice.isChecked()) {
                if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                    ToastUtil.shortToast(mContext, "请录入大易宝服务设置");
                } else {
                    if (!mInsureClicked) {
                        ToastUtil.shortToast(mContext, "请确认大易宝服务协议");
                    } else {
                        // Reached only when the price switch is off, or when both a price and the
                        // agreement confirmation exist.
                        checkNormalMsg();
                    }
                }
            } else {
                checkNormalMsg();
            }
        }
    }

    /**
     * Repeats the route-name checks before choosing by settlement mode. Mode 1 needs a union, mode
     * 2 publishes at once, mode 4 needs a profit-share way and must pass checkPrice, and any other
     * mode does nothing.
     */
    private void checkNormalMsg() {
        if (!mRouteSaveDeclined && TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            showSavePop();
        } else if (!mRouteSaveDeclined && !TextUtils.isEmpty(mWrongRouteName)) {
            ToastUtil.shortToast(getActivityP(), mWrongRouteName);
            showSavePop();
        } else {
            switch (mSettlement) {
                case 1:
                    if (!TextUtils.isEmpty(mTvTransportUnion.getText().toString())) {
                        requestSend();
                    } else {
                        ToastUtil.shortToast(getActivityP(), "请选择结算联盟信息");
                    }
                    break;
                case 2:
                    requestSend();
                    break;
                case 4:
                    if (mFenrunWay == 0) {
                        ToastUtil.shortToast(getActivityP(), "请设置分润规则");
                    } else {
                        if (!checkPrice()) {
                            requestSend();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ratio cap stored by maxRatio. It stays null until a non-empty answer arrives, and checkPrice
     * refuses to publish while it is null.
     */
    private String maxRatio;

    /**
     * Returns true to block publishing, and only way 3 is checked. The profit-share text, with
     * commas removed, must not exceed realPrice times maxRatio rounded to two places. With fare
     * 10,000.00, weight 50 and a cap of 0.4, realPrice is 200.00 and the limit 80.00, so 80.01 is
     * refused.
     */
    private boolean checkPrice() {
        if (mFenrunWay == 3) {
            if (TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "单价差额不可超过单价（总运费/货物总量）的40%");
                return true;
            }
            String fenrunString = mTvFenrunWay.getText().toString();
            if (fenrunString.contains(",")) {
                fenrunString = fenrunString.replace(",", "");
            }
            BigDecimal shipperFenrun = new BigDecimal(fenrunString);
            BigDecimal realPrice = realPrice();
            if (maxRatio != null) {
                BigDecimal max = realPrice.multiply(new BigDecimal(maxRatio)).setScale(2, BigDecimal.ROUND_HALF_DOWN);

                int compareResult = shipperFenrun.compareTo(max);

                if (compareResult == 1) {
                    ToastUtil.shortToast(getActivityP(), "单价差额不可超过单价的" + maxRatio + "%");
                    return true;

                }
            } else {
                showToast("网络请求失败，请返回重试");
                return true;
            }
        }
        return false;
    }

    /**
     * Divides the fare by the weight after removing grouping commas, to two places with HALF_DOWN,
     * so 10,000.00 over 3 gives 3333.33. An empty weight makes the BigDecimal constructor throw,
     * and a zero weight makes the division throw.
     */
    private BigDecimal realPrice() {
        String weight = mTvGoodsWeight.getText().toString();
        if (weight.contains(",")) {
            weight = weight.replace(",", "");
        }
        String cost = mTvFare.getText().toString();
        if (cost.contains(",")) {
            cost = cost.replace(",", "");
        }
        BigDecimal costValue = new BigDecimal(cost);
        return costValue.divide(new BigDecimal(weight), 2, BigDecimal.ROUND_HALF_DOWN);
    }

    /**
     * 发布请求
     */
    private void requestSend() {
        // Turns the form into the publish map. Values come partly from fields and partly from
        // displayed text with grouping commas removed. The address beans, mCompanyEntity,
        // mDrawerBean and mContractEntity are used without null checks, so the earlier checks must
        // have made sure they exist.
        HashMap<String, Object> map = new HashMap<>();

        map.put("driverId", mDriverId); //司机Id
        map.put("goodsName", mTvGoodsName.getText().toString()); //货物名称

        String weight = mTvGoodsWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(weight)) {
            if (weight.contains(",")) {
                weight = weight.replace(",", "");
            }
            map.put("goodsWeight", weight); //货物重量
        }

        map.put("goodsWeightUnit", mGoodsWeightUnit); //重量单位
        map.put("loadCounty", mZhuangSelectedEntity.getCounty()); //装货地区
        map.put("loadDetail", mZhuangSelectedEntity.getDetail()); //装货地址详情
        map.put("loadAddr", mZhuangSelectedEntity.getAddr()); //装货地址
        map.put("loadLon", mZhuangSelectedEntity.getLon()); //装货经度
        map.put("loadLat", mZhuangSelectedEntity.getLat()); //装货纬度
        map.put("loadContacts", mZhuangSelectedEntity.getContacts()); //装货联系人
        map.put("loadContactsTel", mZhuangSelectedEntity.getContactsTel()); //装货联系方式

        map.put("unloadCounty", mXieSelectedEntity.getCounty()); //卸货地区
        map.put("unloadDetail", mXieSelectedEntity.getDetail()); //卸货地址详情
        map.put("unloadAddr", mXieSelectedEntity.getAddr()); //卸货地址
        map.put("unloadLon", mXieSelectedEntity.getLon()); //卸货经度
        map.put("unloadLat", mXieSelectedEntity.getLat()); //卸货纬度
        map.put("unloadContacts", mXieSelectedEntity.getContacts()); //卸货联系人
        map.put("unloadContactsTel", mXieSelectedEntity.getContactsTel()); //卸货联系方式

        String total = mTvFare.getText().toString(); //运费
        if (total.contains(",")) {
            total = total.replace(",", "");
        }

        map.put("totalAmount", total);
        String preFare = mTvPrepaid.getText().toString();
        // Prepaid is sent only while the switch is on and the text is shown. Mode "1" sends the
        // raw ratio kept at save time, and mode "2" sends the displayed amount without commas, so
        // "1,500.00" goes out as "1500.00". Otherwise advanceRatio "0" is sent.
        if (!TextUtils.isEmpty(mTvPrepaid.getText().toString()) && mSwPrepaid.isChecked()) { //预付运费

            //advanceMode 1、比例 2、金额
            switch (preparecardMode) {
                case "1":
                    map.put("advanceRatio", advanceRatio);
                    break;

                case "2":
                    if (!TextUtils.isEmpty(preFare)) {
                        if (preFare.contains(",")) {
                            preFare = preFare.replace(",", "");
                        }
                        map.put("advanceAmount", preFare);
                    }

                    break;
                default:
                    break;
            }

            map.put("advanceMode", preparecardMode);

        } else {
            map.put("advanceRatio", "0");
        }

        String oilCard = mTvOil.getText().toString();
        // Oil goes out as the displayed amount without commas, or as "0" when the switch is off or
        // the text is empty.
        if (!TextUtils.isEmpty(oilCard) && mSwOilCard.isChecked()) { //油卡设置
            if (oilCard.contains(",")) {
                oilCard = oilCard.replace(",", "");
            }
            map.put("oilcardAmount", oilCard);
        } else {
            map.put("oilcardAmount", "0");
        }

        map.put("billingCid", mCompanyEntity.getKey()); //打款人
        map.put("invoiceCid", mDrawerBean.getKey()); //开票人

        // Mileage prefers the displayed distance. With no text it falls back to getDistance
        // between the endpoints, and if either endpoint is missing a toast is shown while 0 is
        // still sent.
        double distance = 0;
        String d = mTvRouteDistance.getText().toString().trim();

        if (!TextUtils.isEmpty(d)) {
            if (d.contains(",")) {
                d = d.replace(",", "");
                distance = new BigDecimal(d).doubleValue();
            } else {
                distance = new BigDecimal(d).doubleValue();

            }

        } else {


            if (mStartLocation != null && mEndLocation != null) {
                distance = getDistance(mStartLocation.getLatitude(), mStartLocation.getLongitude(), mEndLocation.getLatitude(), mEndLocation.getLongitude());
            } else {
                ToastUtil.shortToast(getActivityP(), "请选择装卸货地址");
            }
        }
        map.put("mileage", distance); //运输距离
        map.put("contractId", mContractEntity.getId()); //合同编号

        // The popup's current input wins over mPartyANo, which is only a fallback from quick-fill.
        if (mPartyNumPop != null && mPartyNumPop.getmEtPartyNum() != null
                && !TextUtils.isEmpty(mPartyNumPop.getmEtPartyNum().getText().toString())) {
            map.put("partyaNo", mPartyNumPop.getmEtPartyNum().getText().toString());  //甲方编号
        } else if (!TextUtils.isEmpty(mPartyANo)) {
            map.put("partyaNo", mPartyANo);
        }

        map.put("signerIds", mReceiverIds); //回单接收人
        map.put("addrHide", mProtected); //线路保护

        // Route name and id are sent only when no route save failed; the id also has to be
        // positive.
        if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
            if (TextUtils.isEmpty(mWrongRouteName)) {
                map.put("routeName", mTvRouteName.getText().toString()); //线路名称
                if (routeId > 0) {
                    map.put("routeId", routeId); //线路id
                }
            }
        }
        if (!TextUtils.isEmpty(mTvShortZhuang.getText().toString())) {
            map.put("loadAddrAlias", mTvShortZhuang.getText().toString()); //装货地简称
        }
        if (!TextUtils.isEmpty(mTvShortXie.getText().toString())) {
            map.put("unloadAddrAlias", mTvShortXie.getText().toString()); //卸货地简称
        }

        if (mSettlement != 0)
            map.put("settleObj", mSettlement);
        if (mSettlement == 4) {
            // payDriverFirst is left out while isDriverFirst is -1.
            if (isDriverFirst == 0) {
                map.put("payDriverFirst", false);
            } else if (1 == isDriverFirst) {
                map.put("payDriverFirst", true);
            }
            String fenrunWayValue = mTvFenrunWay.getText().toString();

            if (fenrunWayValue.contains(",")) {
                fenrunWayValue = fenrunWayValue.replace(",", "");
            }

            map.put("profitShareSetter", mFenrunObj);
            // Mode and amount are sent only when the setter is 1, matching the rows that
            // quickFillBack and the popup show for that setter.
            if (mFenrunObj == 1) {
                map.put("profitShareMode", mFenrunWay);
                map.put("profitShareAmount", fenrunWayValue);
            }
        }

        map.put("brokerId", mBrokerId);//联盟id

        if (mSwWeight.isChecked()) {
            map.put("deductionType", 1);
        } else {
            map.put("deductionType", 0);

        }

        map.put("goodsVal", mGoodsVal);
        map.put("downLine", mDownLine);
        map.put("downMul", mDownMul);
        map.put("upLine", mUpLine);
        map.put("upMul", mUpMul);

        map.put("deducteInfo", mSwMsg.isChecked());
        map.put("infoFee", mInfoFee);
        if (mLineType == 2) {
            map.put("deducteErase", mDeducteErase);
            if (mDeducteErase != 0) {
                map.put("deducteEraseRule", mDeducteRule);
                map.put("deducteEraseScale", mDeducteScale);
            }
        }

        // A cleared rule of -1 goes out as 0, and an empty erase text sends eraseObj 0.
        if (mEraseRule < 0)
            mEraseRule = 0;
        map.put("eraseRule", mEraseRule);
        if (TextUtils.isEmpty(mTvNotCount.getText()))
            mEraseObj = 0;
        map.put("eraseObj", mEraseObj);
        map.put("lineType", mLineType);
        map.put("hasPound", mHasPound);
        map.put("buyIns", mSwPrice.isChecked());
        if (!TextUtils.isEmpty(mTvPrice.getText().toString())) {
            // insPrice is the price text minus mPriceUnit and commas, so "1,200.00 元/车 (货主)"
            // becomes "1200.00". insObj is "3" when that was the choice, and otherwise the
            // settlement mode.
            String insPrice = mTvPrice.getText().toString().replace(mPriceUnit, "").trim();
            if (insPrice.contains(",")) {
                insPrice = insPrice.replace(",", "");
            }
            map.put("insPrice", insPrice);
            if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                map.put("insObj", mInsureOpportunity);
            } else {
                map.put("insObj", mSettlement);
            }
        }

        map.put("goodsCategoryId", mKindId);
        map.put("goodsCategoryName", mKindName);
        map.put("goodsCategoryType", mKindType);

        // insType is set by bindContract or bindInsure and is sent only when positive.
        if (mInsType > 0)
            map.put("insType", mInsType);

        // hasPoundType is sent only when a BangDan choice exists, in line with the field's rule.
        if (hasPoundType != null) {
            map.put("hasPoundType", hasPoundType);
        }

        basePresenter.requestSend(getActivityP(), map);
    }


    //两个坐标点间的距离
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Great-circle distance by the haversine formula: s = 2·asin(√(sin²(Δφ/2) +
        // cosφ1·cosφ2·sin²(Δλ/2))), multiplied by the radius in kilometres. The result is rounded
        // to four decimals and then converted to metres, so one degree of latitude gives 111.3195
        // km, returned as about 111319.5.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000d;
        s = s * 1000;
        return s;
    }

    /**
     * Converts degrees to radians, so 180 becomes π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Restores the form from an earlier plan. The addresses are rebuilt as new AddressBean objects
     * so requestSend can use them, and a named route locks and greys the address and distance
     * rows. Contract, payer, issuer, prepaid, oil, signers, deduction, erase and BangDan settings
     * are restored too. It also starts requestContractDetail, requestDraweeCompanyList and
     * getBillingInfoById for the restored ids, whose answers finish the contract, payer and oil
     * state.
     */
    @Override
    public void quickFillBack(QuickFillBean entity) {
        String zhuangAddrDetail = entity.getLoadDetail();
        if (!TextUtils.isEmpty(entity.getLoadAddr())) {
            mTvZhuangHint.setVisibility(View.GONE);
            mRlZhuang.setVisibility(View.VISIBLE);
            mTvZhuangAddress.setText(entity.getLoadAddr());
            // Any non-null alias shows the alias view, even an empty one.
            if (entity.getLoadAddrAlias() != null) {
                mTvShortZhuang.setVisibility(View.VISIBLE);
                mTvShortZhuang.setText(entity.getLoadAddrAlias());
            } else {
                mTvShortZhuang.setText("");
                mTvShortZhuang.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(zhuangAddrDetail)) {
                mTvCompanyZhuang.setText(zhuangAddrDetail.contains("\n")
                        ? zhuangAddrDetail.split("\n")[0] : zhuangAddrDetail);
            }
        }
        mSwProtect.setChecked(entity.isAddrHide());
        mTvZhuangName.setText(entity.getLoadContacts());
        mTvZhuangPhone.setText(StringUtil.splitNum(entity.getLoadContactsTel()));
        mZhuangSelectedEntity = new AddressBean();
        mZhuangSelectedEntity.setCounty(entity.getLoadCounty());
        mZhuangSelectedEntity.setAddr(entity.getLoadAddr());
        mZhuangSelectedEntity.setDetail(zhuangAddrDetail);
        mZhuangSelectedEntity.setLon(entity.getLoadLon());
        mZhuangSelectedEntity.setLat(entity.getLoadLat());
        mZhuangSelectedEntity.setContacts(entity.getLoadContacts());
        mZhuangSelectedEntity.setContactsTel(entity.getLoadContactsTel());
        mZhuangSelectedEntity.setAddrAlias(entity.getLoadAddrAlias());
        mZhuangSelectedEntity.setCounty(entity.getLoadCounty());
        mZhuangSelectedEntity.setCity(entity.getLoadCity());
        mZhuangSelectedEntity.setProvince(entity.getLoadProvince());
        mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());


        mTvXieHint.setVisibility(View.GONE);
        mRlXie.setVisibility(View.VISIBLE);
        mTvXieAddress.setText(entity.getUnloadAddr());
        if (entity.getUnloadAddrAlias() != null) {
            mTvShortXie.setVisibility(View.VISIBLE);
            mTvShortXie.setText(entity.getUnloadAddrAlias());
        } else {
            mTvShortXie.setText("");
            mTvShortXie.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getUnloadDetail())) {
            mTvCompanyXie.setText(entity.getUnloadDetail().contains("\n")
                    ? entity.getUnloadDetail().split("\n")[0] : entity.getUnloadDetail());
        }
        mTvXieName.setText(entity.getUnloadContacts());
        mTvXiePhone.setText(StringUtil.splitNum(entity.getUnloadContactsTel()));
        mXieSelectedEntity = new AddressBean();
        mXieSelectedEntity.setAddr(entity.getUnloadAddr());
        mXieSelectedEntity.setAddrAlias(entity.getUnloadAddrAlias());
        mXieSelectedEntity.setDetail(entity.getUnloadDetail());
        mXieSelectedEntity.setLon(entity.getUnloadLon());
        mXieSelectedEntity.setLat(entity.getUnloadLat());
        mXieSelectedEntity.setContacts(entity.getUnloadContacts());
        mXieSelectedEntity.setContactsTel(entity.getUnloadContactsTel());
        mXieSelectedEntity.setAddrAlias(entity.getUnloadAddrAlias());
        mXieSelectedEntity.setCounty(entity.getUnloadCounty());
        mXieSelectedEntity.setCity(entity.getUnloadCity());
        mXieSelectedEntity.setProvince(entity.getUnloadProvince());
        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());
        if (!TextUtils.isEmpty(entity.getRouteName())) {
            mTvRouteName.setText(entity.getRouteName());
            routeId = entity.getRouteId();
            mRlRouteDistance.setClickable(false);
            mRlZhuangAddr.setClickable(false);
            mTvZhuangAddress.setTextColor(getResources().getColor(R.color.color_999999));
            mTvShortZhuang.setTextColor(getResources().getColor(R.color.color_999999));
            mTvCompanyZhuang.setTextColor(getResources().getColor(R.color.color_999999));
            mIvZhuang.setVisibility(View.GONE);
            mRlXieAddr.setClickable(false);
            mTvXieAddress.setTextColor(getResources().getColor(R.color.color_999999));
            mTvShortXie.setTextColor(getResources().getColor(R.color.color_999999));
            mTvCompanyXie.setTextColor(getResources().getColor(R.color.color_999999));
            mTvXieName.setTextColor(getResources().getColor(R.color.color_999999));
            mTvXiePhone.setTextColor(getResources().getColor(R.color.color_999999));
            mIvXie.setVisibility(View.GONE);

        } else {
            mRlRouteDistance.setClickable(true);
        }

        mTvGoodsName.setText(entity.getGoodsName());
        mTvGoodsWeight.setText(StringUtil.endStringFormat(entity.getGoodsWeight() + ""));
        // The unit text is set before the code field, and its TextWatcher re-evaluates the BangDan
        // row from the text alone.
        mTvGoodsWeightUnit.setText(getUnitString("", entity.getGoodsWeightUnit()));
        mGoodsWeightUnit = entity.getGoodsWeightUnit();

        BigDecimal totalAmount = new BigDecimal(entity.getTotalAmount());
        String totalAmountValue = StringUtil.getFormat("#,##0.00", totalAmount.toString());
        mTvFare.setText(totalAmountValue);
        mTvFareUnit.setText("元");
        mTvTotalFare.setText(totalAmountValue);

        // Prepaid is restored only for a positive mode with a positive value. toggle() flips the
        // switch rather than setting it, so the outcome depends on the switch's state before this
        // call.
        if (Objects.nonNull(entity.getAdvanceMode()) && entity.getAdvanceMode() > 0) {
            preparecardMode = entity.getAdvanceMode() + "";
            switch (preparecardMode) {
                case "1":
                    if (entity.getAdvanceRatio() > 0) {
                        advanceRatio = entity.getAdvanceRatio() + "";

                        mTvPrepaid.setText(StringUtil.getFormat("#0.0", entity.getAdvanceRatio() + ""));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                        mSwPrepaid.toggle();
                        mRlPrepaid.setVisibility(View.VISIBLE);
                        mLinePrepaid.setVisibility(View.VISIBLE);
                    } else {
                        mSwPrepaid.setChecked(false);

                        mRlPrepaid.setVisibility(View.GONE);
                        mLinePrepaid.setVisibility(View.GONE);

                    }
                    break;
                case "2":
                    if (entity.getAdvanceAmount() > 0) {
                        advanceAmount = entity.getAdvanceAmount() + "";

                        mTvPrepaid.setText(StringUtil.getFormat("#,##0.00", entity.getAdvanceAmount() + ""));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                        mSwPrepaid.toggle();
                        mRlPrepaid.setVisibility(View.VISIBLE);
                        mLinePrepaid.setVisibility(View.VISIBLE);
                    } else {
                        mSwPrepaid.setChecked(false);
                        mRlPrepaid.setVisibility(View.GONE);
                        mLinePrepaid.setVisibility(View.GONE);

                    }
                    break;
                default:
                    break;
            }
        } else {
            mSwPrepaid.setChecked(false);
            mRlPrepaid.setVisibility(View.GONE);
            mLinePrepaid.setVisibility(View.GONE);
        }

        // Only modes 1 and 4 get their own branch; every other value is shown with the mode-2
        // label and no union row.
        mSettlement = Integer.valueOf(entity.getSettleObj());
        if (mSettlement == 1) {
            mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_goods_settlement_union));
            mRlTransportUnion.setVisibility(View.VISIBLE);
            mLineTransportUnion.setVisibility(View.VISIBLE);
            isDriverShow = false;
            isDriverFirst = -1;
        } else if (mSettlement == 4) {
            mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
            mSettlement = 4;
            mRlFenrun.setVisibility(View.VISIBLE);
            mLineFenrun.setVisibility(View.VISIBLE);
            mFenrunObj = entity.getProfitShareSetter();

            mRlTransportUnion.setVisibility(View.VISIBLE);
            mLineTransportUnion.setVisibility(View.VISIBLE);
            mBrokerId = entity.getBrokerId();
            mTvTransportUnion.setText(entity.getBrokerName() + "  " + StringUtil.splitNum(entity.getBrokerTel()));
            // For setter 1, way 1 shows the unit name, way 2 a percent sign, and way 3 "元/" plus
            // the unit name; resource fallbacks cover an empty unit code.
            if (entity.getProfitShareSetter() == 1) {
                mFenrunWay = entity.getProfitShareMode();
                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                mRlFenrunWay.setVisibility(View.VISIBLE);
                mLineFenrunWay.setVisibility(View.VISIBLE);

                mLineFenrunObj.setVisibility(View.VISIBLE);
                mRlFenrunObj.setVisibility(View.VISIBLE);
                mTvFenrunWay.setText(entity.getProfitShareAmount());
                switch (entity.getProfitShareMode()) {
                    case 1:

                        mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                        if (!TextUtils.isEmpty(mGoodsWeightUnit)) {
                            mTvFenrunWayUnit.setText(getUnitString("", mGoodsWeightUnit));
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
                        if (!TextUtils.isEmpty(mGoodsWeightUnit)) {
                            mTvFenrunWayUnit.setText("元/" + getUnitString("", mGoodsWeightUnit));
                        } else {
                            mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan_dun));
                        }
                        break;
                    default:
                        break;
                }
            } else {
                mRlFenrunWay.setVisibility(View.GONE);
                mLineFenrunWay.setVisibility(View.GONE);

                mLineFenrunObj.setVisibility(View.GONE);
                mRlFenrunObj.setVisibility(View.GONE);

            }

            if (canSetDriverFirst) {
                isDriverShow = true;
            } else {
                isDriverShow = false;
                isDriverFirst = -1;
            }

        } else {
            mTvTrantsportSettlement.setText(getResources().getString(R.string.seller_goods_settlement_people));
            mRlTransportUnion.setVisibility(View.GONE);
            mLineTransportUnion.setVisibility(View.GONE);
            isDriverShow = false;
            isDriverFirst = -1;
        }

        // Only the id and name are known here, so the contract is rebuilt from them and
        // requestContractDetail asks for the rest; contractDetail copies that in and calls
        // bindContract.
        if (Objects.nonNull(entity.getContractId()) && !TextUtils.isEmpty(entity.getContractId())) {
            mContractEntity = new CompanyBean();
            mContractEntity.setId(entity.getContractId());
            String contractName = entity.getContractName();
            mContractEntity.setName(contractName);

            mTvContract.setText(contractName);
            mTvContract.setTextColor(getResources().getColor(R.color.color_000000));
            mTvContractHint.setVisibility(View.GONE);
            mIvContractArrow.setVisibility(View.GONE);

            mSwPrice.setChecked(entity.isBuyIns());
            // insType 2 uses a per-order unit. insObj 3 gets the shipper label and every other
            // value the union/carrier label.
            if (entity.getInsPrice() > 0) {
                String unit = "元/" + getUnitString("", mGoodsWeightUnit);
                if (entity.getInsType() == 2) {
                    unit = "元/单";
                }

                mInsureOpportunity = entity.getInsObj() + "";
                if (entity.getInsObj() == 3) {
                    unit = unit + " (货主)";
                } else {
                    unit = unit + " (联盟/承运人)";
                }
                mPriceUnit = unit;
                mTvPrice.setText(entity.getInsPrice() + " " + mPriceUnit);
            }


            basePresenter.requestContractDetail(getActivityP(), entity.getContractId(), entity.getInsPrice() + "");

        }


        // A restored payer is shown and also sent to the presenter as a single-item list.
        // getBillingInfoByIdResult then decides whether the oil switch stays usable, and
        // Long.parseLong needs a numeric id.
        if (Objects.nonNull(entity.getBillingCid())) {
            ArrayList<DrawerBean> listEntity = new ArrayList<>();
            DrawerBean drawerBean = new DrawerBean();
            drawerBean.setKey(entity.getBillingCid());
            drawerBean.setValue(entity.getBillingCname());
            listEntity.add(drawerBean);
            basePresenter.requestDraweeCompanyList(listEntity, getActivityP());

            mTvDrawee.setText(entity.getBillingCname());
            mCompanyEntity = new DrawerBean();
            mCompanyEntity.setValue(entity.getBillingCname());
            mCompanyEntity.setKey(entity.getBillingCid());

            basePresenter.getBillingInfoById(Long.parseLong(entity.getBillingCid()));

        }

        if (Objects.nonNull(entity.getInvoiceCid())) {
            mTvDrawer.setText(entity.getInvoiceCname());
            mDrawerBean = new DrawerBean();
            mDrawerBean.setKey(entity.getInvoiceCid());
            mDrawerBean.setValue(entity.getInvoiceCname());
        }

        // A saved mileage is parsed into mDistance, and a non-numeric value makes Float.parseFloat
        // throw. With no mileage, an earlier distance is shown, or otherwise "0".
        if (!TextUtils.isEmpty(entity.getMileage())) {
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(entity.getMileage());
            mDistance = Float.parseFloat(entity.getMileage());
        } else {
            if (mDistance != null && mDistance > 0) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("" + mDistance);
            } else {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("0");
            }
        }


        // Same toggle rule as prepaid: the oil switch is flipped rather than set.
        if (Objects.nonNull(entity.getOilcardAmount()) && entity.getOilcardAmount() > 0) { //是否有油卡设置
            mTvOil.setText(StringUtil.getFormat("#,###,##0.00", entity.getOilcardAmount() + ""));
            mTvOilUnit.setVisibility(View.VISIBLE);
            mTvOilUnit.setText("元");
            mRlOilCard.setVisibility(View.VISIBLE);
            mLineOilCard.setVisibility(View.VISIBLE);
            mSwOilCard.toggle();

        } else {
            mSwOilCard.setChecked(false);
            mRlOilCard.setVisibility(View.GONE);
            mLineOilCard.setVisibility(View.GONE);
        }

        // Signers are restored only from a non-empty list, and both the ids and the objects are
        // rebuilt in the same order.
        if (Objects.nonNull(entity.getSigner()) && entity.getSigner().getData() != null) {
            if (entity.getSigner().getData().size() > 0) {
                mTvRouteReceiver.setText(entity.getSigner().getData().size() + "");
                mReceiverIds = new ArrayList<>();
                mReceiverIds.clear();
                mReceivers = new ArrayList<>();

                for (int i = 0; i < entity.getSigner().getData().size(); i++) {
                    RouteSignerBean signerBean = entity.getSigner().getData().get(i);
                    mReceiverIds.add(signerBean.getId());
                    mReceivers.add(signerBean);
                }
            }
        }

        if (!TextUtils.isEmpty(entity.getPartyaNo())) {
            mPartyANo = entity.getPartyaNo(); //甲方编号
            mTvPartyNum.setText(mPartyANo);
        }
        // The extend data is read without a null check, so quick-fill answers must include it.
        Extend signer = entity.getExtend();
        mHasPound = signer.isHasPound();
        if (mHasPound) {
            mHasPound = true;
            mTvLimit.setText(getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title));
        } else {
            mTvLimit.setText("");
        }

        // Deduction values are restored only for unit code "1". Each setChecked that changes a
        // switch runs onCheckedChanged, which adjusts the groups. The explicit visibility calls
        // that follow fix the final state.
        if (!TextUtils.isEmpty(mGoodsWeightUnit) && mGoodsWeightUnit.equals("1")) {
            mLineType = signer.getLineType();
            mViewDebit.setVisibility(View.VISIBLE);

            boolean isDeduction = false;
            if (entity.getDeductionType() == 1) {
                isDeduction = true;
            }
            if (isDeduction) {
                if (entity.isDeducteInfo()) {//带有信息费
                    mViewDebit.setVisibility(View.VISIBLE);
                    mSwWeight.setChecked(true);

                    mSwMsg.setChecked(true);
                    mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(entity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                    mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                    mInfoFee = entity.getInfoFee();
                    mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(entity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                    mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                    mGoodsVal = entity.getGoodsVal();
                    mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(entity.getUpMul()) + " " + getResources().getString(R.string.seller_bei));
                    mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                    mUpMul = entity.getUpMul();
                    mUpLine = entity.getUpLine();
                    mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(entity.getDownMul()) + " " + getResources().getString(R.string.seller_bei));
                    mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                    mDownMul = entity.getDownMul();
                    mDownLine = entity.getDownLine();
                    if (signer.getLineType() == 1) {
                        mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(entity.getUpLine()) + " "
                                + getResources().getString(R.string.seller_dun));
                        mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                        mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(entity.getDownLine()) + " "
                                + getResources().getString(R.string.seller_dun));
                        mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));

                        mGroupMax.setVisibility(View.GONE);
                        mGroupMaxCount.setVisibility(View.GONE);
                    } else if (signer.getLineType() == 2) {
                        mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(entity.getUpLine()) + " "
                                + getResources().getString(R.string.seller_percent));
                        mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                        mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(entity.getDownLine()) + " "
                                + getResources().getString(R.string.seller_percent));
                        mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));

                        mGroupMax.setVisibility(View.VISIBLE);
                        QuickFillBean.OrderCost orderCost = entity.getOrderCost();
                        if (orderCost.getDeducteErase() == 1) {
                            mGroupMaxCount.setVisibility(View.VISIBLE);
                            mTvMax.setText("抹零");
                            setMaxCount(orderCost.getDeducteEraseScale(), orderCost.getDeducteEraseRule());
                        } else {
                            mTvMax.setText("不抹零");
                            mGroupMaxCount.setVisibility(View.GONE);
                        }
                    }

                    mGroupDebitWeight.setVisibility(View.VISIBLE);
                    mGroupDebitMsgSet.setVisibility(View.VISIBLE);
                } else {//不带信息费
                    mSwWeight.setChecked(true);
                    mSwMsg.setChecked(false);
                    mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(entity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                    mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                    mGoodsVal = entity.getGoodsVal();
                    mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(entity.getUpMul()) + " " + getResources().getString(R.string.seller_bei));
                    mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                    mUpMul = entity.getUpMul();
                    mUpLine = entity.getUpLine();
                    mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(entity.getDownMul()) + " " + getResources().getString(R.string.seller_bei));
                    mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                    mDownMul = entity.getDownMul();
                    mDownLine = entity.getDownLine();

                    if (signer.getLineType() == 1) {
                        mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(entity.getUpLine()) + " "
                                + getResources().getString(R.string.seller_dun));
                        mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                        mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(entity.getDownLine()) + " "
                                + getResources().getString(R.string.seller_dun));
                        mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                    } else if (signer.getLineType() == 2) {
                        mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(entity.getUpLine()) + " "
                                + getResources().getString(R.string.seller_percent));
                        mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                        mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(entity.getDownLine()) + " "
                                + getResources().getString(R.string.seller_percent));
                        mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));

                        mGroupMax.setVisibility(View.VISIBLE);
                        QuickFillBean.OrderCost orderCost = entity.getOrderCost();
                        if (orderCost.getDeducteErase() == 1) {
                            mGroupMaxCount.setVisibility(View.VISIBLE);
                            mTvMax.setText("抹零");
                            setMaxCount(orderCost.getDeducteEraseScale(), orderCost.getDeducteEraseRule());
                        } else {
                            mTvMax.setText("不抹零");
                            mGroupMaxCount.setVisibility(View.GONE);
                        }
                    }

                    mGroupDebitWeight.setVisibility(View.VISIBLE);
                    mGroupDebitMsgSet.setVisibility(View.GONE);
                    mLineDebitMsg.setVisibility(View.GONE);
                }
            } else {//未开启磅差
                if (entity.isDeducteInfo()) {
                    mSwWeight.setChecked(false);

                    mSwMsg.setChecked(true);
                    mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(entity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                    mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                    mInfoFee = entity.getInfoFee();

                    mGroupDebitWeight.setVisibility(View.GONE);
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                    mGroupDebitMsgSet.setVisibility(View.VISIBLE);
                    mLineDebitMsg.setVisibility(View.GONE);
                } else {
                    mSwWeight.setChecked(false);
                    mSwMsg.setChecked(false);
                    mGroupDebitWeight.setVisibility(View.GONE);
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                    mGroupDebitMsgSet.setVisibility(View.GONE);
                }

            }
        } else {
            mViewDebit.setVisibility(View.GONE);
        }

        // Rules 0 to 4 have labels; any other rule leaves the text as it was.
        mEraseObj = signer.getEraseObj();
        mEraseRule = signer.getEraseRule();
        switch (signer.getEraseRule()) {
            case 1: //角分抹零
                mTvNotCount.setText("角分抹零");
                break;
            case 2: //角分四舍五入抹零
                mTvNotCount.setText("角分四舍五入抹零");
                break;
            case 3: //元四舍五入抹零
                mTvNotCount.setText("元四舍五入抹零");
                break;
            case 4: //十元以下抹零
                mTvNotCount.setText("十元以下抹零");
                break;
            case 0:
                mTvNotCount.setText("不抹零");
                break;
            default:
                break;
        }

        // Allows editing the erase setting when this combination is restored, the same as choosing
        // mode 4 in the settlement popup.
        if (entity.getPriceType() == 1 && mSettlement == 4 && mFenrunObj == 1) {
            mIsChangeable = true;
        }

        if (entity.getOrderPound() != null) {

            // Labels follow the order of showBangDanSetPop, so 0, 1 and 2 map back to the entries
            // at those positions.
            hasPoundType = entity.getOrderPound().getHasPoundType();

            if (hasPoundType != null) {
                if (hasPoundType == 0) {
                    mTvBangDanNumber.setText("提卸货磅单");
                } else if (hasPoundType == 1) {
                    mTvBangDanNumber.setText("仅提货磅单");
                } else if (hasPoundType == 2) {
                    mTvBangDanNumber.setText("仅卸货磅单");
                }


            }
        }
    }


    /**
     * Returns the name of the first dictionary entry whose code equals code. Otherwise it returns
     * the given default, so ("", "9") with no entry "9" gives "".
     */
    private String getUnitString(String unit, String code) {
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(code)) {
                    unit = dicBean.getName();
                    break;
                }
            }
        }
        return unit;
    }

    /**
     * A payer without oil support greys out and disables the oil switch; a payer with it leaves
     * the switch as it was.
     */
    @Override
    public void getBillingInfoByIdResult(BillingInfoBean bean) {
        if (!bean.isOil()) {
            mSwOilCard.setClickable(false);
            mSwOilCard.setAlpha(0.3f);

        }

    }

    /**
     * Stores the permission only. It is applied at the next settlement choice or quick-fill.
     */
    @Override
    public void getQuotaInfo(ShipperDetailBean bean) {
        canSetDriverFirst = bean.getShipperPropertyDTO().getPayDriverFirst();
    }

    /**
     * A sticky post lets a subscriber that registers later still receive the refresh. After that
     * the main screen opens and the host activity closes.
     */
    @Override
    public void createPlanSuccess(String data) {

        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity");
        getActivityP().finish();
    }

    /**
     * Clears the displayed payer when the list is empty or no longer holds mCompanyEntity's key.
     * If the picker popup exists, it is then filled. While the oil switch is on only oil-enabled
     * payers can be picked. A pick sets mCompanyEntity and enables or disables the oil switch by
     * that payer's oil flag.
     */
    @Override
    public void draweeList(List<DrawerBean> finalDraweeList) {
        if (finalDraweeList != null) {
            if (finalDraweeList == null || finalDraweeList.size() == 0) {
                mTvDrawee.setText("");
            } else {
                boolean draweeSelectable = false;
                for (int i = 0; i < finalDraweeList.size(); i++) {
                    String key = finalDraweeList.get(i).getKey();
                    if (mCompanyEntity != null && key.equals(mCompanyEntity.getKey())) {
                        draweeSelectable = true;
                    }
                }
                if (!draweeSelectable) {
                    mTvDrawee.setText("");
                }
            }
        }

        DrawerAdapter adapter = new DrawerAdapter(getActivity(), finalDraweeList, 2, mSwOilCard.isChecked());

        if (mDrawPop != null) {
            RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
            RvEmptyView emptyView = new RvEmptyView(getActivityP(), emptyData);

            mDrawPop.setListDataAdapter(adapter, getActivityP(), emptyView);

            mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
                @Override
                public void onItemClick(DrawerBean dataEntity, int position) {
                    if (mSwOilCard.isChecked()) {
                        if (dataEntity.isOil()) {
                            mDrawPop.dismiss();
                            mCompanyEntity = finalDraweeList.get(position);
                            mTvDrawee.setText(mCompanyEntity.getValue());
                            mDrawPop.dismiss();

                            if (finalDraweeList.get(position).isOil()) {
                                mSwOilCard.setClickable(true);
                                mSwOilCard.setAlpha(1f);
                            } else {
                                mSwOilCard.setClickable(false);
                                mSwOilCard.setAlpha(0.3f);
                            }
                        } else {
                            showToast("该开票方不支持用油");
                        }
                    } else {
                        mDrawPop.dismiss();
                        mCompanyEntity = finalDraweeList.get(position);
                        mTvDrawee.setText(mCompanyEntity.getValue());
                        mDrawPop.dismiss();

                        if (finalDraweeList.get(position).isOil()) {
                            mSwOilCard.setClickable(true);
                            mSwOilCard.setAlpha(1f);
                        } else {
                            mSwOilCard.setClickable(false);
                            mSwOilCard.setAlpha(0.3f);
                        }

                    }


                }
            });
        }

    }

    /**
     * Fills the picker with invoice issuers, showing the hint only for a non-empty list. mDrawPop
     * must already exist, which showDrawPop ensures by creating it before the request. A pick sets
     * mDrawerBean, which requestSend reads as invoiceCid.
     */
    @Override
    public void invoicesList(List<DrawerBean> listEntity) {
        if (listEntity != null && listEntity.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), listEntity, 1);
        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                getResources().getString(R.string.seller_no_drawer),
                getResources().getString(R.string.seller_no_drawer_hint));
        mDrawPop.setListDataAdapter(adapter, new RvEmptyView(getActivityP(), emptyData));
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean dataEntity, int position) {
                mDrawPop.dismiss();
                mDrawerBean = dataEntity;
                mTvDrawer.setText(mDrawerBean.getValue());
            }
        });
    }

    /**
     * Public code shared by the union picker's intent extra and its result.
     */
    public static final int SELECT_TRANSPORT_UNION_ACTIVITY_REQUEST_CODE = 10020;

    /**
     * Set by bindContract and bindInsure: 0 when the contract has no rate, otherwise 1 or 2
     * depending on the branch taken. It is sent only when positive.
     */
    private int mInsType;

    /**
     * Decides the insurance section from the contract, and is called on contract pick, kind pick
     * and contractDetail. No rate hides the section and resets mInsType and the switch. With
     * shipper insurance off and disabledIns on, the switch is forced on and locked with mInsType
     * 1, and any price under the per-order unit set by bindInsure is cleared. Otherwise bindInsure
     * decides. Either rate branch refreshes the price bounds through getInsureMax.
     */
    private void bindContract() {
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);

            if (!mContractEntity.isShipperOpenIns() && mContractEntity.isDisabledIns()) { //只能使用大易宝
                mInsType = 1;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);

                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                if (!TextUtils.isEmpty(mPriceUnit)
                        && mPriceUnit.equals("元/单 (联盟/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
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
     * Resets the agreement confirmation first. If insurance is not disabled and the kind type is
     * 1, it forces the switch on and locked, sets mInsType 2 and shows the contract's per-order
     * price. Otherwise it unlocks the switch and sets mInsType 1; if a per-order price was
     * showing, it clears that price, hides the rows and turns the switch off.
     */
    private void bindInsure() {
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);

            if (!mContractEntity.isDisabledIns()
                    && mKindType == 1) { //可以使用大易宝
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

                mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);

                mInsType = 1;
                if (!TextUtils.isEmpty(mPriceUnit)
                        && mPriceUnit.equals("元/单 (联盟/承运人)")) {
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
     * Installs the contract list into the popup opened by showContractPop. A pick stores the
     * contract, keeps the insurance company name and order price, rebinds the insurance section
     * and asks for that contract's payers.
     */
    @Override
    public void contractList(List<CompanyBean> listEntity) {

        ContractAdapter adapter = new ContractAdapter(listEntity, getActivity(), 2);

        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView emptyView = new RvEmptyView(getActivityP(), emptyData);
        mContractPop.setListDataAdapter(adapter, getActivityP(), emptyView);


        mContractPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(CompanyBean dataEntity, int position) {
                mIvContractArrow.setVisibility(View.GONE);
                mTvContractHint.setVisibility(View.GONE);
                mContractPop.dismiss();
                mContractEntity = listEntity.get(position);

                mTvContract.setText(listEntity.get(position).getName());

                mInsCompanyName = dataEntity.getInsCompanyName(); //保险公司名称
                if (Objects.nonNull(dataEntity.getInsOrderPrice())) {
                    mInsOrderPrice = dataEntity.getInsOrderPrice(); //保险订单单价
                }

                bindContract();

                basePresenter.requestCompany(getActivityP(), mContractEntity, true);
            }
        });

    }

    /**
     * Picking a kind stores its name, type and id. bindContract runs again because bindInsure
     * depends on the kind type.
     */
    private void showKindPop(ArrayList<KindBean2> listEntity) {

        mKindPop = new KindPopupWindow2(getActivityP());

        mKindPop.setListData(listEntity);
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

    /**
     * When the name is free, it is shown, and a route is built from the current addresses, the
     * displayed distance without commas, and the signers, then handed to the presenter. The name
     * and mileage are set on the route only when a load address exists. A taken name shows the
     * hint and leaves the popup open.
     */
    @Override
    public void routeNameSuccess(boolean nameWrong) {
        if (!nameWrong) {

            mTvRouteName.setText(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
            RouteAddBean routeAddBean = new RouteAddBean();
            if (mZhuangSelectedEntity != null) {
                routeAddBean.setLoadAddr(mZhuangSelectedEntity);
                double distance = 0;
                String d = mTvRouteDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(d)) {
                    if (d.contains(",")) {
                        d = d.replace(",", "");
                        distance = new BigDecimal(d).doubleValue();
                    } else {
                        distance = new BigDecimal(d).doubleValue();

                    }
                }
                routeAddBean.setMileage("" + distance);
                routeAddBean.setRouteName(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));

            }

            if (mXieSelectedEntity != null) {
                routeAddBean.setUnloadAddr(mXieSelectedEntity);
            }
            routeAddBean.setSignerList(mReceivers);
            basePresenter.addRoute(getActivityP(), routeAddBean);

            routeNamePop.dismiss();
        } else {
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }


    }


    //添加常用路线
    @Override
    public void addRouteSuccess(Long routeId) {

        // Clearing the error lets the next send pass the route checks and include routeName.
        mWrongRouteName = "";
        ToastUtil.shortToast(getActivityP(), "添加成功");
    }

    @Override
    public void addRouteFailed(String message) {
        // Any failure message makes the next send reopen the save prompt and leave routeName out.
        mWrongRouteName = message;
    }

    @Override
    public void unitList(ArrayList<UnitBean> listEntity, int type) {
        // Only a non-empty list of type 1 opens the weight popup.
        if (listEntity != null && listEntity.size() > 0) {
            if (type == 1) {
                showWeightPop(listEntity);
            }
        }
    }

    @Override
    public void userMsgBack(String settleMsg) {

        // The settlement options go straight into the settlement popup.
        showSettlementPop(settleMsg);
    }

    @Override
    public void contractDetail(CompanyBean entity, String phyiscalPrice) {
        // Copies the detailed fields into the existing mContractEntity, which quick-fill created
        // with only an id and name, then rebinds the insurance section.
        int serviceAlgo = entity.getServiceAlgo();
        mContractEntity.setServiceAlgo(serviceAlgo);
        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());

        mContractEntity.setInsRate(entity.getInsRate());
        mContractEntity.setDisabledIns(entity.isDisabledIns());
        mContractEntity.setInsOrderPrice(entity.getInsOrderPrice());
        mContractEntity.setGoodsCategoryList(entity.getGoodsCategoryList());
        mContractEntity.setShipperOpenIns(entity.isShipperOpenIns());

        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());

        bindContract();

    }

    @Override
    public void maxValueBack(String max, String min) {
        // New bounds affect the next price popup save.
        mInsureMax = max;
        mInsureMin = min;

    }

    @Override
    public void checkWhiteListResult(Boolean isWhile) {
        // Re-evaluates the row, since the answer may arrive after the unit text has already been
        // set.
        inWhiteList = isWhile;
        setBangDanVisibility();
    }

    @Override
    public void maxRatio(String ratio, boolean isShowDialog) {

        // An empty answer keeps any earlier cap and opens nothing. The popup opens only for the
        // request made from the profit-share row.
        if (!TextUtils.isEmpty(ratio)) {
            maxRatio = ratio;
            if (isShowDialog)
                showFenrunPop(maxRatio);
        }

    }


    private void getRouteLine(boolean isShowDialog) {
        // Needs both endpoints. It starts a distance calculation answered by onDistanceSearched
        // and a route search with a fixed route type and search mode answered by the route
        // callbacks. The loading dialog shows only when isShowDialog is true.
        if (mStartLocation != null && mEndLocation != null) {
            mMapView.calculateRouteDistance(mStartLocation, mEndLocation)
                    .setDistanceSearchListener(this);
            if (isShowDialog)
                showLoading();
            mMapView.setRouteSearchListener(this)
                    .setRouteType(5)
                    .setSearchMode(3)
                    .searchRouteResult(mStartLocation, mEndLocation, null);
        }
    }


    private void showLoading() {
        // Dialog that cannot be cancelled by the user; only the route callbacks dismiss it.
        mDialog = ProgressDialog.show(mContext, "", "装卸货距离计算中，请耐心等待", true, false);
    }


    @Override
    public void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> distanceList) {


    }

    @Override
    public void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> distanceList) {

    }

    @Override
    public void onTruckNext(TruckRouteRestult truckRouteRestult, ArrayList<Float> distanceList) {
        // Of the route callbacks, only the truck result is used. It dismisses the dialog and keeps
        // the distances, and an empty list repeats the whole search.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (distanceList.size() > 0) {
            mDistanceList = distanceList;
        } else {
            getRouteLine(false);
        }
    }

    @Override
    public void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> distanceList) {

    }

    @Override
    public void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> distanceList) {

    }

    @Override
    public void onRouteSearchStart() {

    }

    @Override
    public void onRouteSearchFail(String exceptionMessage) {
        // Failure and error close the loading dialog so the form is usable again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onRouteSearchError(Throwable throwable) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onRouteSearchComplete() {

    }

    @Override
    public void onDistanceSearchStart() {

    }

    @Override
    public void onDistanceSearchFail(String error) {

    }

    @Override
    public void onDistanceSearchError(Throwable throwable) {

    }

    @Override
    public void onDistanceSearchComplete() {

    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> distanceList) {
        // The first value is divided by 1000, so 356500 becomes 356.5, and it replaces any
        // distance typed earlier.
        if (distanceList != null && distanceList.size() > 0) {
            mDistance = distanceList.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText("" + mDistance);
        }
    }
}
