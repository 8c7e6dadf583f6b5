/*
 * Renders the detail screen for one waybill and offers the actions allowed on it: requesting
 * payment, signing or re-signing, cancelling, changing pound documents, editing, calling contacts,
 * opening tracking and rating service. Loading is a chain. onCreate asks the presenter for the
 * weight-unit dictionary, getUnitData starts a refresh, each refresh fetches menu permissions, and
 * onPermissionReturn then requests the waybill that getBillWayResult draws. Button visibility is
 * decided in successive stages inside that render, and later stages overwrite earlier ones.
 * Presenter callbacks and EventBus subscribers close each action by refreshing, finishing the
 * screen or opening a popup, all keyed by the order id held in id_2.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.BaseRvEmptyView;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.popdialoglib.PayApplyPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.ChangePoundOrderDTOBean;
import com.zendara.android.sellercommonlib.bean.ContainerBean;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailAssignBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.PlanBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.SailorInfo;
import com.zendara.android.sellercommonlib.bean.ScoreBean;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.ChangePoundsSuccessEvent;
import com.zendara.android.sellercommonlib.events.OrderDetailRefreshEvent;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.popdialog.BottomPopupWindow;
import com.zendara.android.sellercommonlib.popdialog.ServiceRatingPopupWindow;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.view.ratingbar.RatingBar;
import com.zendara.android.sellerorderlib.business.orderdetail.container.OrderContainerActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.shipper.ShipperDriverAdapter;
import com.zendara.android.sellerorderlib.business.ordermodify.OrderModifyActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 运单详情页
 */
@Route(path = RouterList.ORDER_DETAIL_ACIVITY)
public class OrderDetailActivity extends SellerBasePActivity<IOrderDetailView, OrderDetailPresenter<IOrderDetailView>> implements IOrderDetailView, View.OnClickListener {
    public String mGoodsWeightUnit;

    private TextView tvBackName;
    private View tvOne;
    private TextView tvCarNumA, tvCarNumC;
    private View tvCarNumB;
    private RelativeLayout rlCarLayout;
    private TextView tvDriver;
    private TextView tvTitle;
    private ZFlowLayout zFlowLayout;
    private TextView tvPlanNum;
    private TextView tvPlanState;
    private ZRecyclerView mRvAddrUp, mRvAddrDown;
    private View mViewRouteProtect;
    private RelativeLayout mRlRouteMode,mRlTransportMode;
    private TextView mTvRouteMode,mTvTransportMode;
    private TextView tvNameOwner;
    private TextView tvOwnerPhone;
    private TextView tvNameDriver;
    private TextView tvDriverPhone;
    private TextView tvGoodName;
    private TextView tvGoodWeight;
    private TextView tvPlanNumTwo;
    private TextView tvPayFriend, tvPerWeight,
            tvOilPrice, tvOilPriceAdvance, tvOilPriceAdvance1, tvPickWeight, tvDownWeight, tvPickSign,
            tvPickPay, mTvPickPayTitle, tvNakedSign, tvWeightPay,
            mTvWeightPayTitle, tvAddress;
    private LinearLayout mLlBottomBtn;
    private Button mBtnPay;
    private Button mBtnSign;
    private Button mBtnCancel;
    private LinearLayout mLlUpload;
    private TextView tvDownTitle;
    private LinearLayout mLlDownTitle;
    private RelativeLayout mRlGoodsAddress;
    private BottomPopupWindow mCancelPop;
    /**
     * Pull-to-refresh container. Calling autoRefresh() on it is the one way this screen restarts
     * the permission-then-waybill load. getUnitData, the refresh event, payment success, scoring
     * success and the sign screen's return all use it, and getBillWayResult stops its spinner once
     * drawing is done.
     */
    private ZSwipeRefreshLayout refreshLayout;
    private TextView mTvContainer;
    private LinearLayout mLlContainer;

    private LinearLayout mLlNormalBtn;
    private Button mBtnModyfyPuond;
    private RelativeLayout rlCarOwner;
    private ViewPager vpPicTake;
    private ViewPager vpPicUnload;
    private View rlRemarks;
    private TextView tvRemarks;
    private TextView tvGoodsRemarks;
    private TextView tvPlanTitle;
    private RelativeLayout rlPlan;
    private LinearLayout mLlFareMsg;
    private LinearLayout mLlTransportCarFare;
    private LinearLayout ll_transport_object;
    private TextView mTvTransportCarObject;
    private TextView mTvTransportCarPrice;
    private TextView mTvTransportTitle;
    private TextView mTvSignPriceTitle;
    private View tvTransportMessage;
    private TextView mTvUnloadPoundNum;
    private TextView mTvTakePoundNum;
    private TextView tvFareTitle;
    private TextView tvTwo;
    private TextView tvScoreTitle;
    private TextView mTvNoScore;
    private LinearLayout mLlScore;
    private TextView tvTerm1, tvTerm2, tvTerm3, tvTerm4;
    private TextView tvTerm1Num, tvTerm2Num, tvTerm3Num, tvTerm4Num;
    private RatingBar ratingBar1, ratingBar2, ratingBar3, ratingBar4;
    private TextView mTvTrack;
    private TextView mTvTrackLoad;
    private TextView mTvTrackUnload;
    private NestedScrollView nsvOrderDetail;
    private LinearLayout llOrderDetailCountClearTitle;
    private TextView tvOrderDetailCountClearTitle;
    private TextView tvPerWeightTitle;
    private TextView tvOilPriceTitle;
    private TextView tvOilPricePay;
    private ServiceRatingPopupWindow serviceRatingPopupWindow;

    private LinearLayout ll_pay_driver_first;
    private TextView tv_driver_first;
    private View view_driver_first;

    private LinearLayout mLlFinancingPay; //发起融资服务主体
    private View mViewFinancingPay; //下划线
    private TextView mTvFinancingPay;

    private TextView mTvInsureSettle;
    private TextView mTvReceiverCheck;
    private TextView tvPlanDetailRouteProtect,mTvSignRemark;
    private TextView tvDetailRouteReceiverName;
    private TextView tvPlanDetailRouteDistance;
    private RelativeLayout rlPlanDetailRouteDistance;
    private TextView tvRouteName;
    private LinearLayout llWayLineItem;
    private LinearLayout llOilPay;
    private ZRecyclerView mRvReceiver;
    private RelativeLayout rlLightsOut,rlAbnormalVerification;
    private LinearLayout llLightOut;
    private TextView tvLightsOutNum;
    private TextView tvLightsOutBangNum,tvAbnormalVerificationMsg;
    private View lineLightsOut,llOil;
    private TextView mTvKuiDun;
    private LinearLayout llInsureDetailBottom;
    private LinearLayout llTwo, llThree;
    private TextView tvInsure;
    private TextView tvInsureDetail;
    private TextView tvInsureCharges;
    /**
     * Flipped on every tap of the receiver check text. It decides whether the signer list is
     * expanded, but the list is shown only while mOrderSigner holds at least one entry, so with no
     * signers the flag can change without any visible effect.
     */
    private boolean isReceiverChecked;
    /**
     * Order id passed to getWayBill, the cancel, score and pay requests and every navigation extra
     * named orderId. It is public and has to hold the order id before the first refresh, because
     * onPermissionReturn sends it unchecked.
     */
    public String id_2;
    public String mStatus;
    public String order_no;
    private Button btnReplacePound;
    /**
     * Load and unload coordinates captured on every render and forwarded unchanged to the
     * real-time tracking screen when the goods address row is tapped. Until the first response
     * arrives they stay at the double default of 0.
     */
    private double loadLat, loadLon, unloadLat, unloadLon;
    private Button mBtnModify;
    /**
     * Signer entries behind the receiver toggle. They come from order.getSigner() when it has
     * data. For transit types 7, 8 and 9 with sign object 4 they are replaced by one synthetic
     * entry built in getBillWayResult.
     */
    private ArrayList<RouteSignerBean> mOrderSigner;
    /**
     * Guards executeBackName so only the first BackName received sets the back label. Later posts,
     * including the ones this screen sends before opening the tracking or sign screen, leave it
     * unchanged.
     */
    private boolean isSetBackName = false;

    /**
     * Public tracking tags. Each analytics map passed to umengBuriedPoint copies these three
     * values together with the order number.
     */
    public String third_source;
    public String sub_source;
    public String source;

    private View mLine, mLineContainer;
    private View mLineRemark;
    private LinearLayout mLlPriceTax;
    private TextView mTvPriceTax;
    /**
     * Settlement object of the last rendered order. It is written only in the non-transit price
     * branch of getBillWayResult and read by showApplyPop, which locks the amount field when it
     * equals 4.
     */
    private int mSettleObj;
    /**
     * Numbers dialled by the two call icons. Both are refreshed from the order on every render.
     * For types 3, 7, 8 and 9, carPhone is then overwritten with a fixed service number, so the
     * owner call icon dials that instead of the broker.
     */
    private String carPhone = "", driverPhone = "";
    private TextView mTvTransportPart, mTvSignObj;
    private RelativeLayout mRlTransportPart, mRlSignObj;
    private TextView mTvPickTime, mTvDownTime;
    /**
     * Last rendered order. Click handlers check it for null because a tap can arrive before the
     * first waybill response. showApplyPop and the modify button read it directly.
     */
    private OrderDetailBean.OrderBean mOrderBean;
    /**
     * Weight-unit dictionary from requestUnit, matched by code against order.getGoodsWeightUnit()
     * to obtain a display name. It starts as an empty list, so a waybill drawn before the
     * dictionary arrives shows the raw unit code.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    /**
     * Maximum number of decimal places the amount watcher in showPop lets the user keep. With 2,
     * typing 12.345 is cut back to 12.34.
     */
    private final int digits = 2;

    private RelativeLayout mRlShipperDriver;
    private ZRecyclerView mRvShipperDriver;
    private TextView mTvShipperDriverBot;

    private LinearLayout mLlFenrunObj,mLlFenrunRule,mLlFenrunUnionAmount,mLlFenrunDriverAmount;
    private TextView mTvFenrunObj,mTvFenrunRule,mTvFenrunUnionAmount,mTvFenrunDriverAmount;
    private View mLineFenrunObj,mLineFenrunRule,mLineFenrunUnionAmount,mLineFenrunDriverAmount;
    /**
     * Copied from the order at the start of each render and checked near its end, where status 5
     * plus this flag hides the sign button after every earlier stage has run.
     */
    private boolean hasManualCompletionApproval;

    private LinearLayout mLlKind;
    private TextView mTvKind;
    private View mLineKind;

    private LinearLayout llBalanceAccountPeriod;
    private LinearLayout llLoadUnloadFee;
    private TextView tvLoadUnloadFee;
    private TextView tvBalanceAccountPeriod;

    /**
     * Supplies the presenter that the base activity exposes as basePresenter. Every network
     * request and permission fetch on this screen goes through it.
     */
    @Override
    protected OrderDetailPresenter<IOrderDetailView> initPresenter() {
        return new OrderDetailPresenter<>();
    }

    /**
     * initView must run first because every later step uses the fields it binds. requestUnit is
     * called last so that its callback, getUnitData, finds refreshLayout bound and listening when
     * it starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_order_detail);
        initView();
        tvTitle.setText("运单详情");
        initRefresh();
        basePresenter.requestUnit();
    }

    /**
     * Binds every view field, attaches the click listener, registers this activity on the EventBus
     * and wires the pound-photo page counters. Registration happens here, after refreshLayout and
     * tvBackName are bound, because sticky events are delivered during register and their handlers
     * touch those two views.
     */
    private void initView() {
        tvBackName = findViewById(R.id.tv_back_name);
        tvOne = findViewById(R.id.tv_one);
        tvTitle = findViewById(R.id.tv_title);
        zFlowLayout = findViewById(R.id.flebox_hot);
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        tvPlanNum = findViewById(R.id.tv_plan_num);
        tvPlanState = findViewById(R.id.tv_plan_state);
        View view = findViewById(R.id.view_order_detail_addr);
        mRvAddrUp = view.findViewById(R.id.rv_detail_zhuang_addr);
        mRvAddrUp.setVisibility(View.VISIBLE);
        mRvAddrDown = view.findViewById(R.id.rv_detail_xie_addr);
        mRvAddrDown.setVisibility(View.VISIBLE);
        mViewRouteProtect = findViewById(R.id.line_order_detail_addr);
        mRlRouteMode = findViewById(R.id.rl_order_detail_route_mode);
        mTvRouteMode = findViewById(R.id.tv_order_detail_route_mode);
        mRlTransportMode = findViewById(R.id.rl_order_detail_transport_mode);
        mTvTransportMode = findViewById(R.id.tv_order_detail_transport_mode);
        tvNameOwner = findViewById(R.id.tv_name_owner);
        tvOwnerPhone = findViewById(R.id.tv_owner_phone);
        tvNameDriver = findViewById(R.id.tv_name_driver);
        tvDriverPhone = findViewById(R.id.tv_driver_phone);
        tvDriver = findViewById(R.id.tv_driver);
        tvGoodName = findViewById(R.id.tv_good_name);
        tvGoodWeight = findViewById(R.id.tv_good_weight);
        tvPlanNumTwo = findViewById(R.id.tv_plan_num_two);
        tvPayFriend = findViewById(R.id.tv_pay_friend);
        tvPerWeight = findViewById(R.id.tv_per_weight);
        tvOilPrice = findViewById(R.id.tv_oil_price);
        tvOilPriceAdvance = findViewById(R.id.tv_oil_price_advance);
        tvOilPriceAdvance1 = findViewById(R.id.tv_oil_price_advance1);
        tvPickWeight = findViewById(R.id.tv_pick_weight);
        tvDownWeight = findViewById(R.id.tv_down_weight);
        tvPickSign = findViewById(R.id.tv_pick_sign);
        tvPickPay = findViewById(R.id.tv_pick_pay);
        mTvPickPayTitle = findViewById(R.id.tv_pick_pay_title);
        tvNakedSign = findViewById(R.id.tv_naked_sign);
        tvWeightPay = findViewById(R.id.tv_weight_pay);
        mTvWeightPayTitle = findViewById(R.id.tv_weight_pay_title);
        mLlBottomBtn = findViewById(R.id.ll_bottom_two);
        tvAddress = findViewById(R.id.tv_address);

        mBtnPay = findViewById(R.id.btn_order_pay);
        mBtnSign = findViewById(R.id.btn_order_sign);
        //运单状态详情
        findViewById(R.id.ll_track).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        findViewById(R.id.ll_track_load).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        findViewById(R.id.ll_track_unload).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));

        mBtnCancel = findViewById(R.id.btn_order_cancel);
        mBtnCancel.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mLlNormalBtn = findViewById(R.id.ll_order_btn);
        mBtnModyfyPuond = findViewById(R.id.btn_order_modify_pound);
        refreshLayout = findViewById(R.id.refreshLayout);
        rlCarOwner = findViewById(R.id.rl_car_owner);
        vpPicTake = findViewById(R.id.vp_pic_take);
        vpPicUnload = findViewById(R.id.vp_pic_unload);
        tvCarNumA = findViewById(R.id.tv_a);
        tvCarNumB = findViewById(R.id.tv_b);
        tvCarNumC = findViewById(R.id.tv_c);
        rlCarLayout = findViewById(R.id.rl_car_layout);
        tvRemarks = findViewById(R.id.tv_remarks);
        rlRemarks = findViewById(R.id.rl_remarks);
        tvGoodsRemarks = findViewById(R.id.tv_goods_remarks);
        rlPlan = findViewById(R.id.rl_order_detail_plan);
        tvPlanTitle = findViewById(R.id.tv_plan_title);
        tvFareTitle = findViewById(R.id.tv_fare_title);
        mLlUpload = findViewById(R.id.ll_upload);
        tvDownTitle = findViewById(R.id.tv_down_title);
        mLlDownTitle = findViewById(R.id.ll_down_title);
        mRlGoodsAddress = findViewById(R.id.ri_waybill_address_top);

        nsvOrderDetail = findViewById(R.id.nsv_order_detail);
        ImageView ivCallDriver = findViewById(R.id.iv_order_detail_call_driver);
        ImageView ivCallCar = findViewById(R.id.iv_order_detail_call_car);
        tvOrderDetailCountClearTitle = findViewById(R.id.tv_order_detail_count_clear_title);
        llOrderDetailCountClearTitle = findViewById(R.id.ll_order_detail_count_clear_title);
        tvPerWeightTitle = findViewById(R.id.tv_per_weight_title);
        mLine = findViewById(R.id.line_tax);
        mLineRemark = findViewById(R.id.view_line_remark);
        mLlPriceTax = findViewById(R.id.ll_price_tax);
        mTvPriceTax = findViewById(R.id.tv_price_tax);
        tvOilPriceTitle = findViewById(R.id.tv_oil_price_title);
        tvOilPricePay = findViewById(R.id.tv_oil_price_pay);
        mTvKuiDun = findViewById(R.id.tv_kuidun);
        llInsureDetailBottom = findViewById(R.id.ll_insure_detail_bottom);
        llTwo = findViewById(R.id.ll_two);
        llThree = findViewById(R.id.ll_three);
        tvInsure = findViewById(R.id.tv_insure);
        tvInsureDetail = findViewById(R.id.tv_insure_detail);
        tvInsureCharges = findViewById(R.id.tv_insure_charges);
        mTvInsureSettle = findViewById(R.id.tv_insure_settle);
        mTvReceiverCheck = findViewById(R.id.tv_plan_detail_receiver_check);
        tvPlanDetailRouteProtect = findViewById(R.id.tv_order_detail_route_protect);
        tvDetailRouteReceiverName = findViewById(R.id.tv_detail_route_receiver_name);
        tvPlanDetailRouteDistance = findViewById(R.id.tv_plan_detail_route_distance);
        rlPlanDetailRouteDistance = findViewById(R.id.rl_plan_detail_route_distance);
        tvRouteName = findViewById(R.id.tv_route_name);
        llWayLineItem = findViewById(R.id.ll_way_line_item);

        llOilPay = findViewById(R.id.ll_oil_pay);
        mRvReceiver = findViewById(R.id.rv_plan_detail_receiver);
        rlLightsOut = findViewById(R.id.rl_lights_out);
        llLightOut = findViewById(R.id.ll_light_out);
        lineLightsOut = findViewById(R.id.view_line_light_out);
        tvLightsOutNum = findViewById(R.id.tv_lights_out_num);
        tvLightsOutBangNum = findViewById(R.id.tv_lights_out_bang_num);
        llOil = findViewById(R.id.ll_oil);
        // Created once and attached once. Later renders call refreshData on it to swap signer rows
        // without rebuilding or re-attaching the list.
        orderDetailAssignOperatorAdapter = new OrderDetailAssignOperatorAdapter();

        // The receiver list sits inside the NestedScrollView. Nested scrolling is therefore turned
        // off and auto-measure enabled, so the list lays out at full height and scrolls together
        // with the outer view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        mRvReceiver.setLayoutManager(layoutManager);
        mRvReceiver.setHasFixedSize(true);
        mRvReceiver.setNestedScrollingEnabled(false);
        mRvReceiver.setAdapter(orderDetailAssignOperatorAdapter);

        mLlFareMsg = findViewById(R.id.ll_fare_msg);
        mLlTransportCarFare = findViewById(R.id.ll_transport_car_fare);
        ll_transport_object = findViewById(R.id.ll_transport_object);
        mTvTransportCarObject = findViewById(R.id.tv_transport_car_object);
        mTvTransportCarPrice = findViewById(R.id.tv_transport_car_price);
        mTvTransportTitle = findViewById(R.id.tv_transport_car_price_title);
        mTvSignPriceTitle = findViewById(R.id.tv_naked_sign_title);
        tvTransportMessage = findViewById(R.id.tv_transport_message);
        mTvUnloadPoundNum = findViewById(R.id.tv_unload_pound_num);
        mTvTakePoundNum = findViewById(R.id.tv_take_pound_num);

        tvTwo = findViewById(R.id.tv_two);
        tvScoreTitle = findViewById(R.id.tv_score_title);
        mTvNoScore = findViewById(R.id.tv_no_score);
        mLlScore = findViewById(R.id.ll_score);
        tvTerm1 = findViewById(R.id.tv_term1);
        tvTerm2 = findViewById(R.id.tv_term2);
        tvTerm3 = findViewById(R.id.tv_term3);
        tvTerm4 = findViewById(R.id.tv_term4);

        tvTerm1Num = findViewById(R.id.tv_term1_num);
        tvTerm2Num = findViewById(R.id.tv_term2_num);
        tvTerm3Num = findViewById(R.id.tv_term3_num);
        tvTerm4Num = findViewById(R.id.tv_term4_num);

        ratingBar1 = findViewById(R.id.rb_1);
        ratingBar2 = findViewById(R.id.rb_2);
        ratingBar3 = findViewById(R.id.rb_3);
        ratingBar4 = findViewById(R.id.rb_4);

        ll_pay_driver_first = findViewById(R.id.ll_pay_driver_first);
        tv_driver_first = findViewById(R.id.tv_driver_first);
        view_driver_first = findViewById(R.id.view_driver_first);

        mLlFinancingPay = findViewById(R.id.ll_financing_pay);
        mViewFinancingPay = findViewById(R.id.view_financing_pay);
        mTvFinancingPay = findViewById(R.id.tv_financing_pay);

        llLoadUnloadFee = findViewById(R.id.ll_load_unload_fee);
        llBalanceAccountPeriod = findViewById(R.id.ll_balance_account_period);
        tvLoadUnloadFee = findViewById(R.id.tv_load_unload_fee);
        tvBalanceAccountPeriod = findViewById(R.id.tv_balance_account_period);
        rlAbnormalVerification = findViewById(R.id.rl_abnormal_verification);
        tvAbnormalVerificationMsg = findViewById(R.id.tv_abnormal_verification_msg);
        mTvSignRemark = findViewById(R.id.tv_order_detail_sign_remark);
        mTvReceiverCheck.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        mRlGoodsAddress.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mBtnSign.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnModyfyPuond.setOnClickListener(this);
        ivCallCar.setOnClickListener(this);
        ivCallDriver.setOnClickListener(this);
        rlPlan.setOnClickListener(this);
        vpPicTake.setOnClickListener(this);
        vpPicUnload.setOnClickListener(this);

        mLlOrderDebit = findViewById(R.id.ll_order_debit);
        mTvOrderDebitTitle=findViewById(R.id.tv_order_debit_title);
        mLlOrderDebitWeight=findViewById(R.id.ll_order_debit_weight);
        mLlOrderDebitMsg=findViewById(R.id.ll_order_debit_msg);
        mTvOrderDebitWeight = findViewById(R.id.tv_order_debit_weight);
        mTvOrderDebitMsg = findViewById(R.id.tv_order_debit_msg);
        mLineOrderDebit = findViewById(R.id.line_order_debit);
        mTvOtherDebit = findViewById(R.id.tv_order_other_debit);
        mTvOrderAllowance = findViewById(R.id.tv_order_allowance);
        mRlRisk = findViewById(R.id.rl_risk);
        mTvRiskTitle = findViewById(R.id.tv_risk_title);
        mTvRiskMsg = findViewById(R.id.tv_risk_msg);
        mTvRiskReason = findViewById(R.id.tv_risk_reason);
        mLlSettlerUnion = findViewById(R.id.ll_settler_union);
        mTvSettlerUnion = findViewById(R.id.tv_settler_union);
        mLineSettlerUnion = findViewById(R.id.line_below_settler_union);

        btnReplacePound = findViewById(R.id.btn_replace_pound);
        btnReplacePound.setOnClickListener(this);

        mBtnModify = findViewById(R.id.btn_order_modify);
        mBtnModify.setOnClickListener(this);
        // Any sticky OrderDetailRefreshEvent or BackName already posted is delivered during this
        // call, before onCreate reaches requestUnit.
        EventBusUtil.getInstance().register(this);
        mRlTransportPart = findViewById(R.id.rl_transport_part);
        mTvTransportPart = findViewById(R.id.tv_transport_part);
        mRlSignObj = findViewById(R.id.rl_sign_owner);
        mTvSignObj = findViewById(R.id.tv_sign_owner);
        mLlContainer = findViewById(R.id.ll_order_detail_container);
        mLineContainer = findViewById(R.id.view_line_container);
        mTvContainer = findViewById(R.id.tv_order_detail_container);

        //时间
        mTvPickTime = findViewById(R.id.tv_pick_time);
        mTvDownTime = findViewById(R.id.tv_down_weight_time);

        mRlShipperDriver = findViewById(R.id.rl_shipper_driver);
        mRvShipperDriver = findViewById(R.id.rv_shipper_driver);
        mTvShipperDriverBot = findViewById(R.id.tv_shipper_driver_show);

        //轨迹
        mTvTrackLoad=findViewById(R.id.tv_track_load);
        mTvTrackUnload=findViewById(R.id.tv_track_unload);
        mTvTrack=findViewById(R.id.tv_track);

        //分润
        mLlFenrunObj = findViewById(R.id.ll_order_detail_fenrun_obj);
        mTvFenrunObj = findViewById(R.id.tv_order_detail_fenrun_obj);
        mLineFenrunObj = findViewById(R.id.line_order_detail_fenrun_obj);
        mLlFenrunRule = findViewById(R.id.ll_order_detail_union_fenrun_rule);
        mTvFenrunRule = findViewById(R.id.tv_order_detail_union_fenrun_rule);
        mLineFenrunRule = findViewById(R.id.line_order_detail_union_fenrun_rule);
        mLlFenrunUnionAmount = findViewById(R.id.ll_order_detail_union_fenrun_amount);
        mTvFenrunUnionAmount = findViewById(R.id.tv_order_detail_union_fenrun_amount);
        mLineFenrunUnionAmount = findViewById(R.id.line_order_detail_union_fenrun_amount);
        mLlFenrunDriverAmount = findViewById(R.id.ll_order_detail_driver_fenrun);
        mTvFenrunDriverAmount = findViewById(R.id.tv_order_detail_driver_fenrun);
        mLineFenrunDriverAmount = findViewById(R.id.line_order_detail_driver_fenrun);

        //类型
        mLlKind = findViewById(R.id.ll_order_detail_kind);
        mTvKind = findViewById(R.id.tv_kind);
        mLineKind = findViewById(R.id.line_order_detail_kind);


        /*
         *照片下标
         */
        vpPicTake.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Counters read takeUrls and unloadUrls when a page is selected, so they follow
                // whatever list getBillWayResult or picUploadResult stored last. Selecting page
                // index 1 of three photos shows 2/3.
                mTvTakePoundNum.setText((position + 1) + "/" + takeUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Same counter logic as the pickup pager, driven by unloadUrls and shown in
        // mTvUnloadPoundNum.
        vpPicUnload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTvUnloadPoundNum.setText((position + 1) + "/" + unloadUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Photo URLs for the pickup and unload pound documents. They are replaced on every render and
     * hold a single placeholder path when the order has no document. The tracking screen also
     * receives them as string arrays.
     */
    private ArrayList<String> takeUrls = new ArrayList<>();
    private ArrayList<String> unloadUrls = new ArrayList<>();
    /**
     * Status of the last rendered order. The cancel button and the plan-detail navigation read it.
     * setBtnVisible reads this field rather than its own status argument in its first switch.
     */
    private String status;
    /**
     * Order type of the last render, compared as a string throughout. Integer.parseInt is applied
     * to it only where type 4 is tested.
     */
    private String type;
    /**
     * Plan id from the last response, sent to the plan detail screen. It keeps its previous value
     * when a response has no plan.
     */
    private String planId;
    private OrderDetailAssignOperatorAdapter orderDetailAssignOperatorAdapter;

    /**
     * Each pull or autoRefresh first asks for menu permissions. onPermissionReturn then requests
     * the waybill, so the permission flags are up to date before any button visibility is decided.
     * The null check on the scroll view skips a refresh that fires before initView has bound it.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (nsvOrderDetail == null) {
                    return;
                }
                basePresenter.getWBPermission(OrderDetailActivity.this);
            }
        });
    }

    /**
     * Sticky, so a refresh request posted before this screen registered still applies on
     * registration. Removing the event afterwards stops it from being delivered again to the next
     * subscriber that registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeOrderDetailRefreshEvent(OrderDetailRefreshEvent event) {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    /**
     * Stores the unit dictionary and starts the first full load. The waybill is drawn only after
     * this, so the unit names are normally known by then.
     */
    @Override
    public void getUnitData(ArrayList<DicBean> dicBean) {
        dicBeans = dicBean;
        refreshLayout.autoRefresh();
    }

    /**
     * Installs an empty-state view on an address list. The view appears when the adapter is given
     * a null list, which getBillWayResult does when the order lacks the load or unload detail
     * text.
     */
    private void setEmptyAddr(ZRecyclerView recyclerView, int iconId, String desc) {
        EmptyData emptyData = new EmptyData(iconId, "", desc, EmptyEnum.STATUE_DEFAULT);
        recyclerView.addEmptyView(new BaseRvEmptyView<EmptyData>(this, emptyData) {
            private TextView mTvEmpty;
            private ImageView mIvEmpty;

            @Override
            public View createEmptyView(Context context) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.seller_item_addr_empty, null);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mIvEmpty = emptyView.findViewById(R.id.iv_addr_empty);
                mTvEmpty = emptyView.findViewById(R.id.tv_addr_desc);
                return emptyView;
            }

            @Override
            public void refreshEmptyView(EmptyData emptyData) {
                // The empty enum is read but not used, so only the icon and description from
                // emptyData affect the view.
                if (emptyData != null) {
                    emptyData.getEmptyEnum();
                    mIvEmpty.setImageResource(emptyData.getRes());
                    mTvEmpty.setText(emptyData.getDesc());
                }
            }
        });
    }


    /**
     * Draws one waybill response. The sections run in a fixed order: status switch, moneyPayNode
     * pass, addresses and prices, photos, scores, deductions, risk chain, transit rules,
     * pound-change rules and manual-approval rules. Several later sections overwrite the pay,
     * sign, cancel and modify buttons set earlier, so moving a block changes which rule wins.
     */
    @Override
    public void getBillWayResult(OrderDetailBean billWayBean) {
        final OrderDetailBean.OrderBean order = billWayBean.getOrder();
        // Kept for showApplyPop, whose popup shows its tip only when the order pays the driver
        // first.
        isShowDriverP = order.isPayDriverFirst();
        if (order.isAqRiskStatus()) {
            rlAbnormalVerification.setVisibility(View.VISIBLE);
            tvAbnormalVerificationMsg.setText(order.getAqRiskTip());
        }
        hasManualCompletionApproval = order.isHasManualCompletionApproval();

        // Analytics for viewing the detail screen, sent on every successful render, including
        // refreshes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("third_source", third_source);
        map.put("sub_source", sub_source);
        map.put("source", source);
        map.put("order_no", order.getOrderNo());
        umengBuriedPoint(map, ConstantsUtil.SHOW_ORDER_DETAIL);
        // Pound-change request state, read three times below. It decides whether to offer the
        // replace-pound button, hides sign, pay and modify while a change is pending (1) or
        // rejected (3), and overwrites the risk banner text for those two states.
        final ChangePoundOrderDTOBean changePoundOrderDTO = billWayBean.getOrder().getChangePoundOrderDTO();
        final ArrayList<ContainerBean> containerBeans = billWayBean.getBoxes();
        mOrderBean = order;
        PlanBean plan = billWayBean.getPlan();
        OrderDetailBean.LocationBean location = billWayBean.getLocation();
        loadLon = order.getLoadLon();
        loadLat = order.getLoadLat();
        unloadLon = order.getUnloadLon();
        unloadLat = order.getUnloadLat();
        //单位
        String string = order.getGoodsWeightUnit();
        // When a dictionary entry's code equals the order's unit code, its name is used. If
        // nothing matches, the field keeps the value from the previous render, and only when it is
        // still empty does the raw code appear. For example, an empty dictionary and code X give
        // X.
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(string)) {
                    goodsWeightUnit = dicBean.getName();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(goodsWeightUnit)) {
            goodsWeightUnit = string;
        }

        // The financing row appears only for type 1. Its text depends on whether the response
        // carries an audit status of 1. Rows shown on an earlier render are not hidden again for
        // other types.
        if (order.getType().equals("1")) {
            mLlFinancingPay.setVisibility(View.VISIBLE);
            mViewFinancingPay.setVisibility(View.VISIBLE);
            if(billWayBean.getPingAn() != null && billWayBean.getPingAn().getAuditStatus() == 1){
                mTvFinancingPay.setText(getResources().getString(R.string.seller_financing_text));
            }else{
                mTvFinancingPay.setText(getResources().getString(R.string.seller_no_financing_text));
            }
        }

        // Cached for the rest of this method and for the click handlers, and compared as a string
        // in every type check below.
        type = order.getType();
        tvPlanNum.setText(order.getOrderNo());
        carPhone = order.getBrokerTel();
        driverPhone = order.getDriverTel();
        //更换磅单按钮
        if ((type.equals("1") || type.equals("2")) && order.getStatus().equals("4")
                && order.getPoundDocCheckStatus() == 2 && changePoundOrderDTO != null && (changePoundOrderDTO.getChangeStatus() == 0 || changePoundOrderDTO.getChangeStatus() == 3)) {
            // Shown only for types 1 and 2 at status 4, when the pound-document check status is 2
            // and a change record exists whose change status is 0 or 3. A null change record hides
            // the button.
            btnReplacePound.setVisibility(View.VISIBLE);
        } else {
            btnReplacePound.setVisibility(View.GONE);
        }

        //运单轨迹
        String trackText = "--";
        // The three track labels start as -- in black and change only when the order has track
        // checking enabled and its status case below evaluates the flag bits.
        String trackLoadText = "--";
        String trackUnloadText = "--";
        int trackColor = R.color.color_000000;
        int trackLoadColor = R.color.color_000000;
        int trackUnloadColor = R.color.color_000000;
        String unusualFlag = order.getUnusualFlag();
        boolean isCheckTrack = order.isCheckTrack();
        //运单状态显示
        switch (order.getStatus()) {
            // Each case first calls initNormalView, which hides pay and sign because every call in
            // this class passes View.GONE as its last argument. The case then re-shows buttons
            // from payment, invoice, type and permission checks. A status outside 1 to 7 matches
            // no case and leaves the previous render's state.
            case "1": //待接单
                initNormalView(getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                // Cancel is offered only when payStatus and invoiceStatus are both 1 and the type
                // is not 3. Showing it also hides the normal button row, so cancel is the only
                // button left in the bottom bar.
                if (order.getPayStatus() == 1 && order.getInvoiceStatus() == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                break;
            case "2": //待提货
                initNormalView(getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                if (order.getPayStatus() == 1 && order.getInvoiceStatus() == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                break;
            case "3": //运输中
                initNormalView(getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.GONE);
                if (order.getPayStatus() == 1 && order.getInvoiceStatus() == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                // This pay check runs after the cancel check and sets the bottom bar and the
                // normal row in both branches. For status 3, whatever the cancel block did to
                // those two containers is therefore replaced.
                if (isPayAuthorised && !type.equals("3")) {
                    mBtnPay.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtnPay.setVisibility(View.GONE);
                    mLlNormalBtn.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                //轨迹
                if (isCheckTrack) {
                    // unusualFlag is parsed as a bit set. Bit value 1 marks the load track, 2 the
                    // unload track and 4 the whole route as 异常. For statuses 4 to 7, flag 5 gives
                    // load and route abnormal and unload normal. Status 3 evaluates only the load
                    // bit.
                    if ((Integer.parseInt(unusualFlag) & 1) == 1) {
                        trackLoadText = "异常";
                        trackLoadColor = R.color.color_e02020;
                    } else {
                        trackLoadText = "正常";
                        trackLoadColor = R.color.color_0066ff;
                    }
                }

                break;
            case "4"://待签收
                initNormalView(getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.GONE);
                if (order.getPayStatus() == 1 && order.getInvoiceStatus() == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                // Decides the sign button from the signOrder permission and the signer list. The
                // pay check after it can still add the bottom bar, but it never hides sign.
                setSigner("signOrder", order.getSigner());
                if (type.equals("3")) {
                    mBtnPay.setVisibility(View.GONE);
                    mLineRemark.setVisibility(View.GONE);
                } else {
                    // Pay requires a non-zero allowable amount, pay permission and a settlement
                    // object other than 4. When these fail, only the pay button is hidden and the
                    // containers keep what the cancel and sign steps set.
                    if (order.getAllowAmount() != 0 && isPayAuthorised && order.getSettleObj() != 4) {//货主运单可申请付款为0时隐藏申请付款按钮
                        mBtnPay.setVisibility(View.VISIBLE);
                        mLlBottomBtn.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtnPay.setVisibility(View.GONE);
                    }
                }

                //轨迹
                if (isCheckTrack) {
                    if ((Integer.parseInt(unusualFlag) & 1) == 1) {
                        trackLoadText = "异常";
                        trackLoadColor = R.color.color_e02020;
                    } else {
                        trackLoadText = "正常";
                        trackLoadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 2) == 2) {
                        trackUnloadText = "异常";
                        trackUnloadColor = R.color.color_e02020;
                    } else {
                        trackUnloadText = "正常";
                        trackUnloadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 4) == 4) {
                        trackText = "异常";
                        trackColor = R.color.color_e02020;
                    } else {
                        trackText = "正常";
                        trackColor = R.color.color_0066ff;
                    }
                }

                break;
            case "5": //已签收
                // Unlike statuses 1 to 4, the cancel branch here does not make the bottom bar
                // visible itself. It relies on the pay or signer steps below to show it.
                initNormalView(getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.VISIBLE);

                if (order.getPayStatus() == 1 && order.getInvoiceStatus() == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }

                if (type.equals("3")) {
                    mBtnPay.setVisibility(View.GONE);
                } else {
                    if (order.getAllowAmount() != 0 && isPayAuthorised) {
                        mBtnPay.setVisibility(View.VISIBLE);
                        mLlBottomBtn.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtnPay.setVisibility(View.GONE);
                    }
                }
                // The same sign button is relabelled for re-signing, and setSigner then applies
                // the resign permission instead of signOrder.
                mBtnSign.setText("重新签收");
                setSigner("resign", order.getSigner());
                rlLightsOut.setVisibility(View.VISIBLE);
                //轨迹
                if (isCheckTrack) {
                    if ((Integer.parseInt(unusualFlag) & 1) == 1) {
                        trackLoadText = "异常";
                        trackLoadColor = R.color.color_e02020;
                    } else {
                        trackLoadText = "正常";
                        trackLoadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 2) == 2) {
                        trackUnloadText = "异常";
                        trackUnloadColor = R.color.color_e02020;
                    } else {
                        trackUnloadText = "正常";
                        trackUnloadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 4) == 4) {
                        trackText = "异常";
                        trackColor = R.color.color_e02020;
                    } else {
                        trackText = "正常";
                        trackColor = R.color.color_0066ff;
                    }
                }

                break;
            case "6": //已完成
                initNormalView(getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.VISIBLE);

                // Finished (6) and cancelled (7) orders never offer cancel in this switch. Later
                // risk stages can still show it again.
                mBtnCancel.setVisibility(View.GONE);
                mLlBottomBtn.setVisibility(View.GONE);


                //轨迹
                if (isCheckTrack) {
                    if ((Integer.parseInt(unusualFlag) & 1) == 1) {
                        trackLoadText = "异常";
                        trackLoadColor = R.color.color_e02020;
                    } else {
                        trackLoadText = "正常";
                        trackLoadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 2) == 2) {
                        trackUnloadText = "异常";
                        trackUnloadColor = R.color.color_e02020;
                    } else {
                        trackUnloadText = "正常";
                        trackUnloadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 4) == 4) {
                        trackText = "异常";
                        trackColor = R.color.color_e02020;
                    } else {
                        trackText = "正常";
                        trackColor = R.color.color_0066ff;
                    }
                }

                break;
            case "7": //已取消
                initNormalView(getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                llTwo.setVisibility(View.GONE);

                mBtnCancel.setVisibility(View.GONE);
                mLlBottomBtn.setVisibility(View.GONE);

                //轨迹
                if (isCheckTrack) {
                    if ((Integer.parseInt(unusualFlag) & 1) == 1) {
                        trackLoadText = "异常";
                        trackLoadColor = R.color.color_e02020;
                    } else {
                        trackLoadText = "正常";
                        trackLoadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 2) == 2) {
                        trackUnloadText = "异常";
                        trackUnloadColor = R.color.color_e02020;
                    } else {
                        trackUnloadText = "正常";
                        trackUnloadColor = R.color.color_0066ff;
                    }

                    if ((Integer.parseInt(unusualFlag) & 4) == 4) {
                        trackText = "异常";
                        trackColor = R.color.color_e02020;
                    } else {
                        trackText = "正常";
                        trackColor = R.color.color_0066ff;
                    }
                }

                break;
        }

        // For types 1, 2, 4 and 5 with moneyPayNode 0, and for all other types, setOrderStatus
        // runs again. Its initNormalView call hides pay and sign a second time before re-deciding
        // them. With moneyPayNode 1, only pay is re-decided: it is shown for status 5 with
        // allowAmount above 0 and pay authority. Any other moneyPayNode keeps the result of the
        // switch above.
        if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("5")) {
            if (order.getMoneyPayNode() == 0) {
                setOrderStatus(order.getStatus(), order.getPayStatus(), order.getInvoiceStatus(),
                        type, order.getSigner(), order.getAllowAmount());
            } else if (order.getMoneyPayNode() == 1) {
                if (order.getStatus().equals("5") && order.getAllowAmount() > 0 && isPayAuthorised) {
                    mBtnPay.setVisibility(View.VISIBLE);
                } else {
                    mBtnPay.setVisibility(View.GONE);
                }
            }
        } else {
            setOrderStatus(order.getStatus(), order.getPayStatus(), order.getInvoiceStatus(),
                    type, order.getSigner(), order.getAllowAmount());
        }

        //轨迹
        mTvTrackLoad.setText(trackLoadText);
        // Applies the text and colour picked in the switch. Statuses 1 and 2, and orders without
        // track checking, keep -- in black.
        mTvTrackLoad.setTextColor(getResources().getColor(trackLoadColor));

        mTvTrackUnload.setText(trackUnloadText);
        mTvTrackUnload.setTextColor(getResources().getColor(trackUnloadColor));

        mTvTrack.setText(trackText);
        mTvTrack.setTextColor(getResources().getColor(trackColor));

        // planId is set only when a plan exists. The status field is refreshed unconditionally and
        // is what the cancel and plan-detail clicks compare against.
        if (plan != null) {
            planId = plan.getId();
        }
        this.status = order.getStatus();

        // The route-name row appears only for a non-empty name. For type 5 with route mode 2, the
        // next block hides it again.
        if (order.getRouteName() != null) {
            if (!order.getRouteName().equals("")) {
                llWayLineItem.setVisibility(View.VISIBLE);
                tvRouteName.setText(order.getRouteName());
            } else {
                llWayLineItem.setVisibility(View.GONE);

            }
        } else {
            llWayLineItem.setVisibility(View.GONE);
        }
        if (order.isAddrHide()) {
            tvPlanDetailRouteProtect.setText("已开启");
        } else {
            tvPlanDetailRouteProtect.setText("已关闭");
        }
        // This runs after the status switch, so the notice row that status 5 made visible is
        // hidden again when the order has no notice number.
        if (!TextUtils.isEmpty(order.getNoticeNo())) {
            rlLightsOut.setVisibility(View.VISIBLE);
            tvLightsOutNum.setText(order.getNoticeNo());
        } else {
            rlLightsOut.setVisibility(View.GONE);
        }

        // The pound-number line and its divider are driven only by the pound number. They sit
        // inside the notice row, so they stay unseen whenever that row is hidden.
        if (!TextUtils.isEmpty(order.getPoundNo())) {
            lineLightsOut.setVisibility(View.VISIBLE);
            llLightOut.setVisibility(View.VISIBLE);
            tvLightsOutBangNum.setText(order.getPoundNo());
        } else {
            lineLightsOut.setVisibility(View.GONE);
            llLightOut.setVisibility(View.GONE);
        }
        // Type 5 swaps the route-protection divider for route-mode and transport-mode rows. Route
        // mode 2 shows the multi-stop labels and hides the route-name row if it was showing. Other
        // modes choose the transport text by whether deviceName equals 1.
        if (type.equals("5")) {
            mViewRouteProtect.setVisibility(View.GONE);
            mRlRouteMode.setVisibility(View.VISIBLE);
            mRlTransportMode.setVisibility(View.VISIBLE);
            if (Objects.nonNull(plan.getRouteMode()) && plan.getRouteMode() == 2) {
                mTvRouteMode.setText("多提多卸");
                mTvTransportMode.setText("硬件设备（好运宝）");
                if (tvRouteName.getVisibility() == View.VISIBLE) {
                    llWayLineItem.setVisibility(View.GONE);
                }
            } else {
                mTvRouteMode.setText("一提一卸");
                if (Objects.nonNull(plan.getDeviceName()) && plan.getDeviceName() == 1) {
                    mTvTransportMode.setText("硬件设备（好运宝）");
                } else {
                    mTvTransportMode.setText("普通模式");
                }
            }
        } else {
            mViewRouteProtect.setVisibility(View.VISIBLE);
            mRlRouteMode.setVisibility(View.GONE);
            mRlTransportMode.setVisibility(View.GONE);
        }

        // The load list gets one item only when the load detail text is present. Otherwise the
        // adapter receives null and the empty view installed next is shown. setFrom(4) and the
        // route mode are handed to PlanAddressAdapter for its own layout choices.
        AddressBean up = new AddressBean();
        ArrayList<AddressBean> upList = null;
        if (!TextUtils.isEmpty(order.getLoadDetail())) {
            up.setDetail(order.getLoadDetail());
            up.setAddrDetail(order.getLoadDetail());
            up.setAddr(order.getLoadAddr());
            up.setContactsTel(order.getLoadContactsTel());
            up.setContacts(order.getLoadContacts());
            up.setAddrAlias(order.getLoadAddrAlias());
            if (Objects.nonNull(plan) && Objects.nonNull(plan.getRouteMode())) {
                up.setRouteMode(plan.getRouteMode());
            }
            up.setFrom(4);
            upList = new ArrayList<>();
            upList.add(up);
        }
        final PlanAddressAdapter adapter = new PlanAddressAdapter();
        adapter.setData(upList);
        setEmptyAddr(mRvAddrUp, R.mipmap.seller_icon_addr_green_dot, getResources().getString(R.string.seller_order_addr_up_hint));
        mRvAddrUp.setAdapter(adapter);
        // The phone tap looks the contact number up by position in the adapter's current data
        // rather than capturing it now, so it follows whatever list the adapter holds.
        adapter.setPhoneClickListener(new OnAdapterItemContentClickListener() {
            @Override
            public void onContenClick(int position) {
                CallDialog.Builder builder = new CallDialog.Builder();
                builder.setIsNormal(true).setTvTitle("联系司机").setTvPhone(adapter.getData().get(position).getContactsTel()).build(OrderDetailActivity.this);
            }
        });

        final AddressBean down = new AddressBean();
        ArrayList<AddressBean> downList = null;
        if (!TextUtils.isEmpty(order.getUnloadDetail())) {
            down.setDetail(order.getUnloadDetail());
            down.setAddrDetail(order.getUnloadDetail());
            down.setAddr(order.getUnloadAddr());
            down.setContacts(order.getUnloadContacts());
            down.setContactsTel(order.getUnloadContactsTel());
            down.setAddrAlias(order.getUnloadAddrAlias());
            down.setFrom(4);
            if (plan != null && Objects.nonNull(plan.getRouteMode())) {
                down.setRouteMode(plan.getRouteMode());
            }
            downList = new ArrayList<>();
            downList.add(down);
        }
        final PlanAddressAdapter downAdapter = new PlanAddressAdapter();
        downAdapter.setData(downList);
        setEmptyAddr(mRvAddrDown, R.mipmap.seller_icon_addr_red_dot, getResources().getString(R.string.seller_order_addr_down_hint));
        mRvAddrDown.setAdapter(downAdapter);
        downAdapter.setPhoneClickListener(new OnAdapterItemContentClickListener() {
            @Override
            public void onContenClick(int position) {
                CallDialog.Builder builder = new CallDialog.Builder();
                builder.setIsNormal(true).setTvTitle("联系司机").setTvPhone(downAdapter.getData().get(position).getContactsTel()).build(OrderDetailActivity.this);
            }
        });

        // Broker and driver details always come from the order here. For types 3, 7, 8 and 9, the
        // owner name and phone are overwritten further down.
        tvNameOwner.setText(order.getBrokerName());
        // phoneForm groups numbers of 11 or more characters as 3-4-4 and passes shorter ones
        // through unchanged.
        tvOwnerPhone.setText(phoneForm(order.getBrokerTel()));
        tvNameDriver.setText(order.getDriverName());
        tvDriverPhone.setText(phoneForm(order.getDriverTel()));

        // A category path such as A/B is shown as A and B on separate lines. Every slash is
        // replaced, not only the first.
        if (Objects.nonNull(order.getGoodsCategoryName()) && !TextUtils.isEmpty(order.getGoodsCategoryName())) {
            mLlKind.setVisibility(View.VISIBLE);
            mLineKind.setVisibility(View.VISIBLE);
            if (order.getGoodsCategoryName().contains("/")) {
                mTvKind.setText(order.getGoodsCategoryName().replace("/", "\n"));
            } else {
                mTvKind.setText(order.getGoodsCategoryName());
            }
        } else {
            mLlKind.setVisibility(View.GONE);
            mLineKind.setVisibility(View.GONE);
        }

        // Price type 1 shows the untaxed shipper price, with a ship-specific title for type 4. Any
        // other price type shows the tax-inclusive price under one shared title. Either way the
        // unit name from the dictionary is appended.
        if (order.getPriceType() == 1) {
            if (Integer.parseInt(type) == 4) {
                tvPerWeightTitle.setText(getResources().getString(R.string.seller_plan_ship_price_no_tax));
            } else {
                tvPerWeightTitle.setText(getResources().getString(R.string.seller_plan_car_price_no_tax));
            }
            tvPerWeight.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPrice()) + "元/" + goodsWeightUnit);
        } else {
            tvPerWeightTitle.setText(getResources().getString(R.string.seller_plan_price_has_tax));
            tvPerWeight.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPriceTax()) + "元/" + goodsWeightUnit);
        }

        // Advance mode 1 shows a ratio with one decimal and a percent sign, and mode 2 an amount
        // with two decimals in yuan. Both labels get the same text, and other modes leave them
        // untouched.
        switch (order.getAdvanceMode()) {
            case 1:
                tvOilPriceAdvance.setText(NumberUtil.bigDecimalConvertStr1(order.getAdvanceRatio()) + "%");
                tvOilPriceAdvance1.setText(NumberUtil.bigDecimalConvertStr1(order.getAdvanceRatio()) + "%");
                break;
            case 2:
                tvOilPriceAdvance.setText(NumberUtil.bigDecimalConvertStr2(order.getAdvanceAmount()) + "元");
                tvOilPriceAdvance1.setText(NumberUtil.bigDecimalConvertStr2(order.getAdvanceAmount()) + "元");
                break;
        }
        // Oil mode 2 shows a fixed amount with grouping, so 1234.5 becomes 1,234.50元. Any other
        // non-empty mode shows the oil ratio as a percentage. An empty mode leaves the labels from
        // the previous render.
        if (!TextUtils.isEmpty(order.getOilcardMode())) {
            if (order.getOilcardMode().equals("2")) {
                tvOilPriceTitle.setText("油费");
                tvOilPrice.setText(StringUtil.getFormat("#,###,##0.00", order.getOilcardAmount() + "") + "元");
            } else {
                tvOilPriceTitle.setText("油费比例");
                tvOilPrice.setText(NumberUtil.bigDecimalConvertStr1(order.getOidcardRatio()) + "%");
            }
        }

        // Opportunity 1 and 2 map to pickup time and sign time. Any other non-empty code keeps the
        // earlier text but still shows the row. An empty code hides it.
        if (!TextUtils.isEmpty(order.getOilcardOpportunity())) {
            switch (order.getOilcardOpportunity()) {
                case "1":
                    tvOilPricePay.setText("提货时");
                    break;
                case "2":
                    tvOilPricePay.setText("签收时");
                    break;
                default:
                    break;
            }
            llOilPay.setVisibility(View.VISIBLE);
        } else {
            llOilPay.setVisibility(View.GONE);
        }

        // Mileage is parsed as a double and shown with one decimal only when both addresses exist.
        // Otherwise a -- placeholder is used, and the row stays visible in both cases.
        if (!TextUtils.isEmpty(order.getUnloadAddr()) && !TextUtils.isEmpty(order.getLoadAddr())) {
            rlPlanDetailRouteDistance.setVisibility(View.VISIBLE);
            tvPlanDetailRouteDistance.setText(NumberUtil.bigDecimalConvertStr1(Double.parseDouble(order.getMileage())) + "公里");
        } else {
            rlPlanDetailRouteDistance.setVisibility(View.VISIBLE);
            tvPlanDetailRouteDistance.setText("--公里");
        }


        tvGoodName.setText(order.getGoodsName());
        // Goods weight is formatted with three decimals by NumberUtil, and the resolved unit name
        // is appended directly with no space.
        tvGoodWeight.setText(NumberUtil.bigDecimalConvertStr3(order.getGoodsWeight()) + goodsWeightUnit);

        // Tags are rebuilt from scratch on each render. removeAllViews prevents duplicates when a
        // refresh draws the same plan again.
        if (plan != null) {
            if (plan.getTags() != null) {
                if (plan.getTags().size() != 0) {
                    zFlowLayout.removeAllViews();
                    zFlowLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < plan.getTags().size(); i++) {
                        TextView textView = createNewFlexItemTextView(plan.getTags().get(i).getValue());
                        zFlowLayout.addView(textView);
                    }
                } else {
                    zFlowLayout.setVisibility(View.GONE);
                }

            } else {
                zFlowLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(plan.getRemark())) {
                tvGoodsRemarks.setText(plan.getRemark());
            } else {
                tvGoodsRemarks.setVisibility(View.GONE);
            }

            // The whole remarks block disappears only when the plan has neither a remark nor any
            // tag. Otherwise the container stays and just the empty part is hidden.
            if (TextUtils.isEmpty(plan.getRemark()) && (plan.getTags() == null || plan.getTags().size() == 0)) {
                rlRemarks.setVisibility(View.GONE);
                tvRemarks.setVisibility(View.GONE);
            }

            // For types 1, 4, 5 and 6 the plan number is filled in and the plan row shown. The
            // transit and non-transit branches below decide the row's visibility again.
            if (type.equals("1") || type.equals("4") || type.equals("5") || type.equals("6")) {
                tvPlanNumTwo.setText(plan.getPlanNo());
                tvPlanTitle.setVisibility(View.VISIBLE);
                rlPlan.setVisibility(View.VISIBLE);
            }

        } else {
            tvRemarks.setVisibility(View.GONE);
            rlRemarks.setVisibility(View.GONE);
            zFlowLayout.setVisibility(View.GONE);
            rlPlan.setVisibility(View.GONE);
            tvPlanTitle.setVisibility(View.GONE);
        }

        // Origin 1 hides the car-owner row, and any other origin shows it.
        if (order.getOrigin().equals("1")) {
            rlCarOwner.setVisibility(View.GONE);
        } else {
            rlCarOwner.setVisibility(View.VISIBLE);
        }

        // Shipper-side capacities from the extend block take priority over the order's own values.
        // endStringFormat is applied before the unit is appended.
        if (TextUtils.isEmpty(billWayBean.getExtend().getShipperUnloadCapacity())) {
            tvDownWeight.setText(StringUtil.endStringFormat("" + order.getUnloadCapacity()) + goodsWeightUnit);
        } else {
            tvDownWeight.setText(StringUtil.endStringFormat(billWayBean.getExtend().getShipperUnloadCapacity()) + goodsWeightUnit);
        }

        tvPickSign.setText(StringUtil.endStringFormat("" + order.getSignCapacity()) + goodsWeightUnit);
        if (TextUtils.isEmpty(billWayBean.getExtend().getShipperTakeCapacity())) {
            tvPickWeight.setText(StringUtil.endStringFormat("" + order.getTakeCapacity()) + goodsWeightUnit);
        } else {
            tvPickWeight.setText(StringUtil.endStringFormat(billWayBean.getExtend().getShipperTakeCapacity()) + goodsWeightUnit);
        }

        //上下收货时间
        if (Objects.nonNull(order.getTakeTime()) && order.getTakeTime() > 0) {
            // Timestamps above 0 are formatted by DateUtil. A null or 0 value shows --.
            mTvPickTime.setText(DateUtil.getTimeLoanResultStrAll(order.getTakeTime()));
        } else {
            mTvPickTime.setText("--");
        }

        if (Objects.nonNull(order.getUnloadTime()) && order.getUnloadTime() > 0) {
            mTvDownTime.setText(DateUtil.getTimeLoanResultStrAll(order.getUnloadTime()));
        } else {
            mTvDownTime.setText("--");
        }

        // The deduction amount is printed without formatting, and the change amount is shown with
        // two decimals under the fixed under-price title.
        mTvKuiDun.setText(order.getDeductionAmount() + "元");
        mTvPickPayTitle.setText(getResources().getString(R.string.seller_under_price));
        tvPickPay.setText(NumberUtil.bigDecimalConvertStr2(order.getChangeAmount()) + "元");

        //裸签价
        if (type.equals("3") || type.equals("7") || type.equals("8") || type.equals("9")) {
            // Types 3, 7, 8 and 9 use the dispatch fare block instead of the normal fare block.
            // The plan row is hidden, and the owner contact is replaced with a fixed name and
            // service number.
            mLlTransportCarFare.setVisibility(View.VISIBLE);
            mLlFareMsg.setVisibility(View.GONE);
            ll_transport_object.setVisibility(View.GONE);
            mTvTransportCarObject.setText("恒远物流集团");

            if (type.equals("3") && order.getPriceType() == 2) {
                mTvTransportTitle.setText("调车含税价");
                mTvTransportCarPrice.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPriceTax()) + "元/" + goodsWeightUnit);
            } else {
                mTvTransportTitle.setText("调车裸车价");
                mTvTransportCarPrice.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPrice()) + "元/" + goodsWeightUnit);
            }

            tvNameOwner.setText("恒远承运网络");
            tvOwnerPhone.setText(phoneForm("4001234567"));
            carPhone = "4001234567";

            if (type.equals("3")) {
                if (order.getPriceType() != 2) {//非含税
                    mTvSignPriceTitle.setText("调车裸车价");
                    tvNakedSign.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPrice()) + "元/" + goodsWeightUnit);
                } else {
                    mTvSignPriceTitle.setText("调车含税价");
                    tvNakedSign.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPriceTax()) + "元/" + goodsWeightUnit);
                }
            } else {
                mTvSignPriceTitle.setText("联运裸车价");
                tvNakedSign.setText(NumberUtil.bigDecimalConvertStr2(order.getShipperPrice()) + "元/" + goodsWeightUnit);
            }

            tvPlanTitle.setVisibility(View.GONE);
            rlPlan.setVisibility(View.GONE);
            // With sign object 4 the payable amount shows --. Otherwise it shows the allowable
            // amount, which for type 3 with price type 2 is replaced by the waiting amount when
            // one is present.
            if (order.getSignObj() == 4) {
                tvWeightPay.setText("--");
            } else {
                mTvWeightPayTitle.setText(getResources().getString(R.string.seller_wait_settle_transport_price));
                tvWeightPay.setText(NumberUtil.bigDecimalConvertStr2(order.getAllowAmount()) + "元");

                if (type.equals("3") && order.getPriceType() == 2) {
                    mTvWeightPayTitle.setText("待支付金额");
                    if (Objects.nonNull(order.getWaitAmount()))
                        tvWeightPay.setText(NumberUtil.bigDecimalConvertStr2(order.getWaitAmount()) + "元");
                }
            }
        } else {
            // Normal types show the plan row except type 2. Only this branch records mSettleObj,
            // so transit renders leave the previous value in place.
            if (!type.equals("2")) {
                tvPlanTitle.setVisibility(View.VISIBLE);
                rlPlan.setVisibility(View.VISIBLE);
            } else {
                tvPlanTitle.setVisibility(View.GONE);
                rlPlan.setVisibility(View.GONE);
            }

            mLlFareMsg.setVisibility(View.VISIBLE);
            mLlTransportCarFare.setVisibility(View.GONE);
            mSettleObj = order.getSettleObj();
            // Settlement object 1 and 4 have their own labels, and every other value falls back to
            // the generic one. Only object 4 adds the pay-driver-first row and the profit-share
            // rows.
            if (mSettleObj == 1) {
                tvPayFriend.setText(getResources().getString(R.string.seller_goods_settlement_union));
            } else if (mSettleObj == 4) {
                tvPayFriend.setText(getResources().getString(R.string.seller_driver_fenrun));
                ll_pay_driver_first.setVisibility(View.VISIBLE);
                view_driver_first.setVisibility(View.VISIBLE);
                if (order.isPayDriverFirst()) {
                    tv_driver_first.setText("是");
                } else {
                    tv_driver_first.setText("否");
                }

                // 分润设置方
                int profitShareSetter = order.getProfitShareSetter();
                // Setter 1 shows all four profit-share rows, with amounts or --元 and the rule by
                // mode: 1 fixed, 2 ratio, 3 price difference. Setter 2 shows only the object row
                // and blanks the amounts. Other setters change nothing.
                switch (profitShareSetter) {
                    case 1:
                        //结算对象 货主（承运人（自动分润））
                        mLlFenrunRule.setVisibility(View.VISIBLE);
                        mLineFenrunRule.setVisibility(View.VISIBLE);
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                        mLlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mLlFenrunUnionAmount.setVisibility(View.VISIBLE);
                        mLineFenrunUnionAmount.setVisibility(View.VISIBLE);
                        mLlFenrunDriverAmount.setVisibility(View.VISIBLE);
                        mLineFenrunDriverAmount.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(order.getBrokerProfitShareAmount())) {
                            mTvFenrunUnionAmount.setText(order.getBrokerProfitShareAmount() + "元");
                        } else {
                            mTvFenrunUnionAmount.setText("--元");
                        }
                        if (!TextUtils.isEmpty(order.getDriverProfitShareAmount())) {
                            mTvFenrunDriverAmount.setText(order.getDriverProfitShareAmount() + "元");
                        } else {
                            mTvFenrunDriverAmount.setText("--元");
                        }

                        int profitShareMode = order.getProfitShareMode();
                        switch (profitShareMode) {
                            case 1:
                                mTvFenrunRule.setText("定额分润");
                                break;
                            case 2:
                                mTvFenrunRule.setText("比例分润");
                                break;
                            case 3:
                                mTvFenrunRule.setText("差价分润");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        //结算对象 货主（联盟）
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                        mLlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mLlFenrunRule.setVisibility(View.GONE);
                        mLineFenrunRule.setVisibility(View.GONE);
                        mTvFenrunUnionAmount.setText("--");
                        mTvFenrunDriverAmount.setText("--");
                        break;
                    default:
                        break;
                }
            } else {
                tvPayFriend.setText(getResources().getString(R.string.seller_goods_settlement_people));
            }

            tvNakedSign.setText(NumberUtil.bigDecimalConvertStr2(order.getSignPrice()) + "元/" + goodsWeightUnit);
            tvWeightPay.setText(NumberUtil.bigDecimalConvertStr2(order.getAllowAmount()) + "元");
        }

        // The location text is written only for non-type-4 orders that have an address. There is
        // no else branch, so an empty address keeps the text from an earlier render.
        if (!TextUtils.isEmpty(location.getAddr()) && !type.equals("4")) {
            tvAddress.setText(location.getAddr());
        }

        // Three outcomes: not insured, insured and succeeded, or insured and failed. They are read
        // from isBuyIns first and isInsuranceStatus second.
        if (order.isBuyIns()) {
            if (order.isInsuranceStatus()) {
                tvInsure.setText("投保成功");
            } else {
                tvInsure.setText("投保失败");
            }
        } else {
            tvInsure.setText("未投保");
        }
        tvInsureCharges.setText(NumberUtil.bigDecimalConvertStr2(order.getInsuranceAmount()) + "元");
        // Insurance payer 1 and 3 have their own labels. Every other value, including 0, falls
        // through to the carrier label.
        switch (order.getInsObj()) {
            case 1:
                mTvInsureSettle.setText("联盟");
                break;
            case 3:
                mTvInsureSettle.setText("货主");
                break;
            default:
                mTvInsureSettle.setText("承运人");
                break;
        }

        // With at least one signer, the count and the expand toggle are shown and the adapter is
        // refilled. With none, the count shows 0 and the toggle is hidden.
        if (order.getSigner() != null && order.getSigner().getData() != null && order.getSigner().getData().size() > 0) {
            mOrderSigner = order.getSigner().getData();
            mTvReceiverCheck.setVisibility(View.VISIBLE);
            tvDetailRouteReceiverName.setText(order.getSigner().getData().size() + "");
            orderDetailAssignOperatorAdapter.refreshData(order.getSigner().getData());
        } else {
            mTvReceiverCheck.setVisibility(View.GONE);
            tvDetailRouteReceiverName.setText("0");
        }

        String s = order.getTakeDoc();
        String s2 = order.getUnloadDoc();

        // A non-empty document string is split into URLs by StringUtil.getViewPagerStringArray,
        // and setIndex shows 1/N. Without a document, the list is reset to one bundled placeholder
        // and the counter is hidden.
        if (!TextUtils.isEmpty(s)) {
            takeUrls = StringUtil.getViewPagerStringArray(s);
            setIndex(takeUrls, mTvTakePoundNum);
            for (int i = 0; i < takeUrls.size(); i++) {
                takeUrls.set(i, takeUrls.get(i));
            }
            ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, takeUrls, 0, null);
            vpPicTake.setAdapter(pagerAdapter);
        } else {
            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bg_up_down_wb);
            mTvTakePoundNum.setVisibility(View.GONE);
            // Only the path part of this android.resource URI is stored, which is a slash followed
            // by the resource entry name. That single entry is what index 0 holds when
            // picUploadResult later replaces it.
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/"
                    + getResources().getResourceEntryName(R.mipmap.icon_bg_up_down_wb));
            takeUrls.clear();
            takeUrls.add(uri.getPath());
            ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, takeUrls, 0, null);
            vpPicTake.setAdapter(pagerAdapter);
        }

        if (!TextUtils.isEmpty(s2)) {
            unloadUrls = StringUtil.getViewPagerStringArray(s2);
            setIndex(unloadUrls, mTvUnloadPoundNum);
            for (int i = 0; i < unloadUrls.size(); i++) {
                unloadUrls.set(i, unloadUrls.get(i));
            }
            ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, unloadUrls, 0, null);
            vpPicUnload.setAdapter(pagerAdapter);

        } else {
            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bg_up_down_wb);
            mTvUnloadPoundNum.setVisibility(View.GONE);
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/"
                    + getResources().getResourceEntryName(com.zendara.android.sellerorderlib.R.mipmap.icon_bg_up_down_wb));
            unloadUrls.clear();
            unloadUrls.add(uri.getPath());
            ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, unloadUrls, 0, null);
            vpPicUnload.setAdapter(pagerAdapter);
        }

        // Type 4 switches the labels to shipowner wording, hides the insurance and oil sections,
        // shows the vessel number whole and may list sailor details. Every other type splits the
        // plate number and uses the dark tag background.
        String vehicleNo = order.getVehicleNo();
        if (Integer.parseInt(type) == 4) {
            tvOne.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            tvTwo.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            mTvSignPriceTitle.setText("结算裸船价");
            tvDriver.setText("船东");
            mTvTransportCarObject.setText("船东");
            tvDriver.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            tvDriver.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvInsureDetail.setVisibility(View.GONE);
            llInsureDetailBottom.setVisibility(View.GONE);
            tvTransportMessage.setVisibility(View.GONE);
            mLlTransportCarFare.setVisibility(View.GONE);
            llOil.setVisibility(View.GONE);
            llOilPay.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(vehicleNo)) {
                tvCarNumC.setVisibility(View.GONE);
                tvCarNumB.setVisibility(View.GONE);
                tvCarNumA.setText(vehicleNo);
                rlCarLayout.setBackground(getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
            } else {
                rlCarLayout.setVisibility(View.GONE);
            }

            // The sailor list starts collapsed. isClicked is a one-element array so the anonymous
            // listener can change it, and each tap swaps 展开 and 收起 together with the list's
            // visibility.
            if (Objects.nonNull(order.getSailorInfo()) && order.getSailorInfo() != null) {
                SailorInfo sailorInfo = order.getSailorInfo();
                mRlShipperDriver.setVisibility(View.VISIBLE);
                mRvShipperDriver.setVisibility(View.GONE);
                final boolean[] isClicked = {false};
                mTvShipperDriverBot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClicked[0]) {
                            isClicked[0] = false;
                            mTvShipperDriverBot.setText("展开");
                            mRvShipperDriver.setVisibility(View.GONE);
                        } else {
                            isClicked[0] = true;
                            mTvShipperDriverBot.setText("收起");
                            mRvShipperDriver.setVisibility(View.VISIBLE);
                        }
                    }
                });

                ArrayList<SailorInfo> sailorInfos = new ArrayList<>();
                sailorInfos.add(sailorInfo);
                ShipperDriverAdapter shipperDriverAdapter = new ShipperDriverAdapter();
                shipperDriverAdapter.setData(sailorInfos);
                shipperDriverAdapter.setNo(vehicleNo);
                mRvShipperDriver.setAdapter(shipperDriverAdapter);
            } else {
                mRlShipperDriver.setVisibility(View.GONE);
            }
        } else {
            // A plate like AB12345 is split into AB and 12345 for the two plate labels. A value of
            // two characters or fewer leaves both parts empty while the layout is still shown.
            if (!TextUtils.isEmpty(vehicleNo)) {
                String prefix = "";
                String suffix = "";
                if (vehicleNo.length() > 2) {
                    prefix = vehicleNo.substring(0, 2);
                    suffix = vehicleNo.substring(2);
                }
                tvCarNumA.setText(prefix);
                tvCarNumC.setText(suffix);
                rlCarLayout.setVisibility(View.VISIBLE);
            } else {
                rlCarLayout.setVisibility(View.GONE);
            }
            tvOne.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            tvTwo.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        }

        // The tax-inclusive sign price row is hidden for price type 1 and for type 3. Its text is
        // still written on every render.
        if (order.getPriceType() == 1 || order.getType().equals("3")) {
            mLlPriceTax.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            mLlPriceTax.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }
        mTvPriceTax.setText(NumberUtil.bigDecimalConvertStr2(order.getSignPriceTax()) + "元/" + goodsWeightUnit);
        // Ends the refresh spinner here, before the score and risk sections, so the remaining
        // drawing happens with the spinner already stopped.
        refreshLayout.setRefreshing(false);
        // Scored orders fill up to four rating rows in list order. Rows beyond the list size keep
        // their previous content.
        if (billWayBean.isScore()) {
            tvScoreTitle.setVisibility(View.VISIBLE);
            mTvNoScore.setVisibility(View.GONE);
            mLlScore.setVisibility(View.VISIBLE);
            if (billWayBean.getScores() != null) {
                if (billWayBean.getScores().size() >= 1) {
                    ratingBar1.setStarRadius(30);
                    // The rating bar value is double the score level, so level 3 is drawn as 6.
                    ratingBar1.setRating(billWayBean.getScores().get(0).getScoreLevel() * 2f);
                    tvTerm1.setText(billWayBean.getScores().get(0).getScoreName());
                    tvTerm1Num.setText(billWayBean.getScores().get(0).getScoreLevel() + "");
                }
                if (billWayBean.getScores().size() >= 2) {
                    ratingBar2.setStarRadius(30);
                    ratingBar2.setRating(billWayBean.getScores().get(1).getScoreLevel() * 2f);
                    tvTerm2.setText(billWayBean.getScores().get(1).getScoreName());
                    tvTerm2Num.setText(billWayBean.getScores().get(1).getScoreLevel() + "");

                }
                if (billWayBean.getScores().size() >= 3) {
                    ratingBar3.setStarRadius(30);
                    ratingBar3.setRating(billWayBean.getScores().get(2).getScoreLevel() * 2f);
                    tvTerm3.setText(billWayBean.getScores().get(2).getScoreName());
                    tvTerm3Num.setText(billWayBean.getScores().get(2).getScoreLevel() + "");
                }
                if (billWayBean.getScores().size() >= 4) {
                    ratingBar4.setStarRadius(30);
                    ratingBar4.setRating(billWayBean.getScores().get(3).getScoreLevel() * 2f);
                    tvTerm4.setText(billWayBean.getScores().get(3).getScoreName());
                    tvTerm4Num.setText(billWayBean.getScores().get(3).getScoreLevel() + "");
                }
            }
        } else {

            // A finished order without a score shows the no-score hint and, after 500 ms, requests
            // the score dictionary. getScoreDicData then opens the rating popup, so each refresh
            // of such an order offers it again.
            if ("6".equals(order.getStatus())) {
                mTvNoScore.setVisibility(View.VISIBLE);
                mLlScore.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        basePresenter.getScoreDic();
                    }
                }, 500);
            } else {
                mTvNoScore.setVisibility(View.GONE);
                mLlScore.setVisibility(View.GONE);
                tvScoreTitle.setVisibility(View.GONE);
            }
        }


        ExtendsBean extendsBean = billWayBean.getExtend();
        // Deduction type 1 shows the weight deduction, which reads 未出 for statuses 1 to 3. The
        // divider between the two deduction rows appears only when the information fee row is also
        // present.
        if(order.getDeductionType()==1){
            mLlOrderDebitWeight.setVisibility(View.VISIBLE);
            showDebitDetail(order.getStatus(), mTvOrderDebitWeight, order.getDeductionAmount());
            if(order.isDeducteInfo()){
                mTvOrderDebitMsg.setText(NumberUtil.bigDecimalConvertStr2(order.getInfoFee()));
                mLlOrderDebitMsg.setVisibility(View.VISIBLE);
                mLineOrderDebit.setVisibility(View.VISIBLE);
            }else {
                mLlOrderDebitMsg.setVisibility(View.GONE);
                mLineOrderDebit.setVisibility(View.GONE);
            }
        }else {
            if(order.isDeducteInfo()){
                mTvOrderDebitMsg.setText(NumberUtil.bigDecimalConvertStr2(order.getInfoFee()));
                mLlOrderDebitMsg.setVisibility(View.VISIBLE);
                mLlOrderDebitWeight.setVisibility(View.GONE);
                mLineOrderDebit.setVisibility(View.GONE);
            }else {
                mLlOrderDebitMsg.setVisibility(View.GONE);
                mLineOrderDebit.setVisibility(View.GONE);
                mLlOrderDebitWeight.setVisibility(View.GONE);
            }
        }


        // Both values are concatenated with an empty string, so a null from the extend block is
        // printed as the text null.
        mTvOtherDebit.setText(extendsBean.getOtherDeduction() + "");
        mTvOrderAllowance.setText(extendsBean.getFreightSubsidy() + "");

        if(!TextUtils.isEmpty(extendsBean.getSignComment())){
            mTvSignRemark.setText(extendsBean.getSignComment());
        }

        //风控操作
        mRiskControlStatus = order.getRiskControlStatus();
        // Risk banner chain, first match wins: cancelled hides it, then pound check status 1, then
        // 3, then risk control status 1, then 3, then a finished order with spot check 1.
        // Otherwise it is hidden. The pound-change block further down can still overwrite its
        // title and text.
        if (order.getStatus().equals("7")) {
            mRlRisk.setVisibility(View.GONE);
        } else if (order.getPoundDocCheckStatus() == 1) {//审核
            // While the pound document is under review the normal buttons are hidden. Cancel is
            // offered except for a finished order already in spot check, which gets the
            // invoice-blocking message instead.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_audit));
            if (order.getStatus().equals("6") && order.getSpotCheckStatus() != 0) {
                mTvRiskMsg.setText("运单由于磅单等原因，恒远审核中。审核通过前，运单无法进行开票操作");
                mBtnCancel.setVisibility(View.GONE);
            } else {
                mTvRiskMsg.setText(getResources().getString(R.string.seller_risk_pound_msg));
                mBtnCancel.setVisibility(View.VISIBLE);
            }
            mLlNormalBtn.setVisibility(View.GONE);
            mTvRiskReason.setVisibility(View.GONE);
        } else if (order.getPoundDocCheckStatus() == 3) {//重审
            // The rejection reason joins the pickup and unload messages. Pickup A with unload B
            // gives 提货：A；卸货：B, and with neither message the reason line keeps its earlier
            // visibility.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_reset));
            if (extendsBean != null) {
                String msg = "";
                if (!TextUtils.isEmpty(extendsBean.getTakeDocCheckMsg())) {
                    msg = "提货：" + extendsBean.getTakeDocCheckMsg();
                    if (!TextUtils.isEmpty(extendsBean.getUnloadDocCheckMsg())) {
                        msg = msg + "；卸货：" + extendsBean.getUnloadDocCheckMsg();
                    }
                } else if (!TextUtils.isEmpty(extendsBean.getUnloadDocCheckMsg())) {
                    msg = "卸货：" + extendsBean.getUnloadDocCheckMsg();
                } else {
                    msg = "";
                }
                if (!TextUtils.isEmpty(msg)) {
                    mTvRiskReason.setVisibility(View.VISIBLE);
                    mTvRiskReason.setText("驳回原因：" + msg);
                }
            }
            // Spot check status 1 switches to the message asking for a new sign-off. Any other
            // value uses the standard pound-reset text.
            if (order.getSpotCheckStatus() != 1) {
                mTvRiskMsg.setText(getResources().getString(R.string.seller_risk_pound_reset_msg));
            } else {
                mTvRiskMsg.setText("您需要重新签收，再次提交审核。审核通过前，运单无法进行付款、开票操作");
            }
            mLlBottomBtn.setVisibility(View.VISIBLE);
            mLlNormalBtn.setVisibility(View.VISIBLE);
            mBtnSign.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            // A finished order with spot check status 2 gets only the modify-pound button.
            // Otherwise edit and cancel are offered, while sign and pay stay hidden in both cases.
            if (order.getStatus().equals("6") && order.getSpotCheckStatus() == 2) {
                mBtnModyfyPuond.setVisibility(View.VISIBLE);
            } else {
                mBtnModify.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
            }
        } else if (order.getRiskControlStatus() == 1) {//风控审核中
            // Risk control status 1 means review is in progress. Cancel stays available and the
            // normal row is hidden, so pay and sign cannot be used.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_audit));
            mTvRiskMsg.setText(getResources().getString(R.string.seller_risk_audit_msg));
            mBtnCancel.setVisibility(View.VISIBLE);
            mLlNormalBtn.setVisibility(View.GONE);
            mTvRiskReason.setVisibility(View.GONE);
        } else if (order.getRiskControlStatus() == 3) {
            // For a rejected risk review, the reason lists the sign, pickup and unload messages
            // separated by a semicolon and a line break. For example, C with A gives 签收：C;\n提货：A.
            // With spot check status 1, the risk message is shown instead.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_reset));
            mTvRiskMsg.setText(getResources().getString(R.string.seller_risk_reset_msg));
            if (extendsBean != null) {
                String msg = "";
                if (order.getSpotCheckStatus() != 1) {
                    mTvRiskReason.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(extendsBean.getRiskControlComment())) {
                        msg = "签收：" + extendsBean.getRiskControlComment();
                    }
                    if (!TextUtils.isEmpty(extendsBean.getTakeDocCheckMsg())) {
                        if (!TextUtils.isEmpty(msg)) {
                            msg = msg + ";\n提货：" + extendsBean.getTakeDocCheckMsg();
                        } else {
                            msg = msg + "提货：" + extendsBean.getTakeDocCheckMsg();
                        }
                    }
                    if (!TextUtils.isEmpty(extendsBean.getUnloadDocCheckMsg())) {
                        if (!TextUtils.isEmpty(msg)) {
                            msg = msg + ";\n卸货：" + extendsBean.getUnloadDocCheckMsg();
                        } else {
                            msg = msg + "卸货：" + extendsBean.getUnloadDocCheckMsg();
                        }
                    }
                    mTvRiskReason.setText("驳回原因：" + msg);
                } else {
                    if (!Objects.isNull(extendsBean) && !TextUtils.isEmpty(extendsBean.getRiskControlMsg())) {
                        mTvRiskReason.setVisibility(View.VISIBLE);
                        mTvRiskReason.setText("驳回原因：" + extendsBean.getRiskControlMsg());
                    }
                }
            }

            mBtnCancel.setVisibility(View.VISIBLE);
            mLlNormalBtn.setVisibility(View.VISIBLE);
            mBtnSign.setText(getResources().getString(R.string.seller_way_bill_resign));
            mBtnPay.setVisibility(View.GONE);
        } else if (order.getStatus().equals("6") && order.getSpotCheckStatus() == 1) {//抽检重审
            // Spot-check rejection on a finished order. Only the modify-pound button remains, and
            // cancel, sign and pay are hidden.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_reset));
            if (!Objects.isNull(extendsBean) && !TextUtils.isEmpty(extendsBean.getRiskControlMsg())) {
                mTvRiskReason.setVisibility(View.VISIBLE);
                mTvRiskReason.setText("驳回原因：" + extendsBean.getRiskControlMsg());
            }

            mTvRiskMsg.setText("您需要更新磅单，再次提交审核。审核通过前，运单无法进行开票操作");
            mBtnCancel.setVisibility(View.GONE);
            mLlNormalBtn.setVisibility(View.VISIBLE);
            mLlBottomBtn.setVisibility(View.VISIBLE);
            mBtnSign.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            mBtnModyfyPuond.setVisibility(View.VISIBLE);
        } else {
            mRlRisk.setVisibility(View.GONE);
        }

        //结算联盟
        if (!Objects.isNull(extendsBean.getCoSettleId()) && !(extendsBean.getCoSettleId() == 0)) {
            // The settlement partner row is shown as name/phone when the partner id is non-zero
            // or, failing that, when a name exists. Otherwise the row and its divider are hidden.
            mTvSettlerUnion.setText(extendsBean.getCoSettleName() + "/" + extendsBean.getCoSettleTel());
            mLlSettlerUnion.setVisibility(View.VISIBLE);
            mLineSettlerUnion.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(extendsBean.getCoSettleName())) {
            mTvSettlerUnion.setText(extendsBean.getCoSettleName() + "/" + extendsBean.getCoSettleTel());
            mLlSettlerUnion.setVisibility(View.VISIBLE);
            mLineSettlerUnion.setVisibility(View.VISIBLE);
        } else {
            mLlSettlerUnion.setVisibility(View.GONE);
            mLineSettlerUnion.setVisibility(View.GONE);
        }

        //中转显示
        if (type.equals("7") || type.equals("8") || type.equals("9")) {
            // Transit types 7, 8 and 9. Sign object 4 replaces the signer list with one synthetic
            // entry and blanks every price label with --. The container row opens
            // OrderContainerActivity with the full box list.
            switch (order.getSignObj()) {
                case 1:
                    mTvSignObj.setText("货主");
                    break;
                case 4:
                    mTvSignObj.setText("恒远");
                    tvDetailRouteReceiverName.setText("1");
                    mTvReceiverCheck.setVisibility(View.VISIBLE);
                    RouteSignerBean bean = new RouteSignerBean("", "恒远签收", "");
                    ArrayList<RouteSignerBean> arrayList = new ArrayList<RouteSignerBean>();
                    arrayList.add(bean);
                    orderDetailAssignOperatorAdapter.refreshData(arrayList);
                    mOrderSigner = arrayList;
                    //价格相关不显示
                    tvPerWeight.setText("--");
                    tvOilPriceAdvance.setText("--");
                    tvOilPriceAdvance1.setText("--");
                    tvNakedSign.setText("--");
                    mTvTransportCarPrice.setText("--");
                    break;
            }

            mLlContainer.setVisibility(View.VISIBLE);
            mLineContainer.setVisibility(View.VISIBLE);

            if (containerBeans != null && containerBeans.size() > 0) {
                mTvContainer.setText(containerBeans.get(0).getBoxNo());
            }

            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderContainerActivity.class);
                    intent.putParcelableArrayListExtra("container_list", containerBeans);
                    startActivity(intent);
                }
            });

            mRlSignObj.setVisibility(View.VISIBLE);
            mRlTransportPart.setVisibility(View.VISIBLE);

            // The stage number is converted by NumberUtil.int2chineseNum and wrapped as 第…阶段.
            String stageData = NumberUtil.int2chineseNum(order.getStage());
            stageData = "第" + stageData + "阶段";
            mTvTransportPart.setText(stageData);

            if (!type.equals("9")) {
                mBtnPay.setVisibility(View.GONE);
            }
            mBtnCancel.setVisibility(View.GONE);//中转运单不能取消
            if (order.getSignObj() == 4) {
                mBtnSign.setVisibility(View.GONE);//平台签收时不能签收
            }
            mLineRemark.setVisibility(View.GONE);
        } else {
            mRlTransportPart.setVisibility(View.GONE);
            mRlSignObj.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.GONE);
            mLineContainer.setVisibility(View.GONE);
        }

        // While a pound change is pending (1) or rejected (3), sign, pay and modify are hidden.
        // This comes after the risk chain, so it overrides any button the chain showed.
        if (changePoundOrderDTO != null && (changePoundOrderDTO.getChangeStatus() == 1 || changePoundOrderDTO.getChangeStatus() == 3)) {
            mBtnSign.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            mBtnModify.setVisibility(View.GONE);
        }


        //换磅单驳回
        if (changePoundOrderDTO != null && changePoundOrderDTO.getChangeStatus() == 3) {
            // A rejected pound change overwrites the risk banner. The reason lists non-null pickup
            // and unload messages, each followed by a semicolon. For example, A and B give
            // 驳回原因：提货:A;卸货:B;.
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskReason.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText("磅单平台确认驳回");
            String reason = "驳回原因：";
            if (changePoundOrderDTO.getTakeDocCheckMsg() != null) {
                reason = reason + "提货:" + changePoundOrderDTO.getTakeDocCheckMsg() + ";";
            }
            if (changePoundOrderDTO.getUnloadDocCheckMsg() != null) {
                reason = reason + "卸货:" + changePoundOrderDTO.getUnloadDocCheckMsg() + ";";
            }
            mTvRiskReason.setText(reason);
            mTvRiskMsg.setText("您需要再次更换磅单，提交审核。审核完成前，运单无法进行签收、付款操作");
        } else if (changePoundOrderDTO != null && changePoundOrderDTO.getChangeStatus() == 1) {
            mRlRisk.setVisibility(View.VISIBLE);
            mTvRiskTitle.setText(getResources().getString(R.string.seller_risk_audit));
            mTvRiskMsg.setText("更换磅单申请，恒远审核中。审核完成前，运单无法进行签收、付款操作。");
        }

        // Manual completion approval hides pay last of all, and for status 5 the next check hides
        // sign as well.
        if (order.isHasManualCompletionApproval()) {
            mBtnPay.setVisibility(View.GONE);
        }

        if (order.getStatus().equals("5") && hasManualCompletionApproval) {
            mBtnSign.setVisibility(View.GONE);
        }

        // The handling fee row appears only when a plan exists with a fee above 0. The freight
        // period row below works the same way, so a period of 7 reads 卸货后 7天 内结算.
        if(plan!=null && plan.getHandingFee()>0){
            llLoadUnloadFee.setVisibility(View.VISIBLE);
            tvLoadUnloadFee.setText(NumberUtil.formatAmount(plan.getHandingFee())+"元（装卸货现场支付）");
        }else{
            llLoadUnloadFee.setVisibility(View.GONE);
        }
        if(plan!=null && plan.getFreightPeriod()>0){
            llBalanceAccountPeriod.setVisibility(View.VISIBLE);
            tvBalanceAccountPeriod.setText("卸货后 "+plan.getFreightPeriod()+"天 内结算");
        }else{
            llBalanceAccountPeriod.setVisibility(View.GONE);
        }
    }

    /**
     * Shows 1/N only when the list has entries and its first one is non-empty. Otherwise the
     * counter is hidden, as in the placeholder case.
     */
    private void setIndex(ArrayList<String> list, TextView tv){
        if(list.size() > 0 && !TextUtils.isEmpty(list.get(0))){
            tv.setText("1/"+list.size());
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * 设置各状态详情
     */
    private void setOrderStatus(String status, int payStatus, int invoiceStatus, String type, OrderDetailAssignBean signer, double allowAmount) {
        // Reapplies the status banner and buttons for the moneyPayNode pass in getBillWayResult.
        // Unlike the main switch, no case touches cancel or the track labels, and statuses 1, 2, 6
        // and 7 only reset the banner and hide pay and sign.
        switch (status) {
            case "1": //待接单
                initNormalView(getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

                break;
            case "2": //待提货
                initNormalView(getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

                break;
            case "3": //运输中
                initNormalView(getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.GONE);
                if (isPayAuthorised && !type.equals("3")) {
                    mBtnPay.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtnPay.setVisibility(View.GONE);
                    mLlNormalBtn.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }

                break;
            case "4": //待签收
                initNormalView(getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.GONE);
                setSigner("signOrder", signer);
                if (type.equals("3")) {
                    mBtnPay.setVisibility(View.GONE);
                } else if (allowAmount != 0 && isPayAuthorised) {
                    mBtnPay.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtnPay.setVisibility(View.GONE);
                }

                break;
            case "5": //已签收
                initNormalView(getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                if (type.equals("3")) {
                    mBtnPay.setVisibility(View.GONE);
                } else if (allowAmount != 0 && isPayAuthorised) {
                    mBtnPay.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtnPay.setVisibility(View.GONE);
                }
                mBtnSign.setText("重新签收");
                setSigner("resign", signer);

                rlLightsOut.setVisibility(View.VISIBLE);

                break;
            case "6": //已完成
                initNormalView(getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                llTwo.setVisibility(View.VISIBLE);

                break;
            case "7": //已取消
                initNormalView(getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                llTwo.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * 显示button
     */
    private void setBtnVisible(String status, int payStatus, int invoiceStatus, String type, double allowAmount) {
        // Alternative button rules. Type 3 hides the bottom bar. The first switch reads the status
        // field, while the final switch uses the argument, where 6 and 7 hide cancel and the bar,
        // and every other status offers cancel only when pay and invoice statuses are both 1.
        if (!type.equals("3")) {//类型3运单不显示按钮
            mLlBottomBtn.setVisibility(View.VISIBLE);
            if (payStatus == 1 && invoiceStatus == 1) {
                mBtnCancel.setVisibility(View.VISIBLE);
                mLlNormalBtn.setVisibility(View.GONE);
            } else {
                mBtnCancel.setVisibility(View.GONE);
                mLlBottomBtn.setVisibility(View.GONE);
            }
            switch (this.status) {
                case "3": //运输中
                    if (isPayAuthorised) {
                        mBtnPay.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);
                        mBtnSign.setVisibility(View.GONE);
                    }
                    break;
                case "4": //待签收
                    if (allowAmount != 0 && isPayAuthorised) {//货主运单可申请付款为0时隐藏申请付款按钮
                        mBtnPay.setVisibility(View.VISIBLE);
                        mLlBottomBtn.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtnPay.setVisibility(View.GONE);
                    }
                    break;
                case "5": //已签收
                    if (allowAmount != 0 && isPayAuthorised) {//货主运单可申请付款为0时隐藏申请付款按钮
                        mBtnPay.setVisibility(View.VISIBLE);
                        mLlBottomBtn.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtnPay.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mLlBottomBtn.setVisibility(View.GONE);
                    break;

            }
        } else {
            mLlBottomBtn.setVisibility(View.GONE);
        }

        switch (status) {
            case "6": //已完成取消
            case "7":
                mBtnCancel.setVisibility(View.GONE);
                mLlBottomBtn.setVisibility(View.GONE);
                break;
            default:
                if (payStatus == 1 && invoiceStatus == 1 && !type.equals("3")) {
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.GONE);
                } else {
                    mBtnCancel.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Statuses 1 to 3 show 未出, and 4 to 7 show the amount with two decimals. Any other status
     * leaves the label unchanged.
     */
    private void showDebitDetail(String status, TextView view, double num) {
        switch (status) {
            case "1":
            case "2":
            case "3":
                view.setText("未出");
                break;
            case "4":
            case "5":
            case "6":
            case "7":
                view.setText(NumberUtil.bigDecimalConvertStr2(num));
                break;
        }

    }

    /**
     * 处理签收按钮
     */
    private void setSigner(String type, OrderDetailAssignBean signer) {
        // Sign needs the matching permission. An admin flag in TraySpUtil shows it outright.
        // Otherwise a non-empty signer list shows it only when an entry's id equals the current
        // user id, for example user 42 with ids 7 and 42. A null or empty list shows it to any
        // permitted user.
        if ((type.equals("signOrder") && isSignAuthorised) || (type.equals("resign") && isReSignAuthorised)) {
            if (TraySpUtil.getInstance().getBoolean("seller_admin")) {
                mBtnSign.setVisibility(View.VISIBLE);
                mLlBottomBtn.setVisibility(View.VISIBLE);
                mLlNormalBtn.setVisibility(View.VISIBLE);
                mTvReceiverCheck.setVisibility(View.GONE);

            } else {
                int isUserId = 0;

                String userid = "" + UserUtil.getUserInfo().getUserId();
                if (signer != null) {
                    ArrayList<RouteSignerBean> data = signer.getData();

                    if (data != null && data.size() > 0) {
                        mTvReceiverCheck.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.size(); i++) {
                            String id = data.get(i).getId();
                            if (!TextUtils.isEmpty(id) && id.equals(userid)) {
                                isUserId = 1;
                            }
                        }
                        if (isUserId == 1) {
                            mBtnSign.setVisibility(View.VISIBLE);
                            mLlBottomBtn.setVisibility(View.VISIBLE);
                            mLlNormalBtn.setVisibility(View.VISIBLE);
                        } else {
                            mBtnSign.setVisibility(View.GONE);
                        }
                    } else {
                        mTvReceiverCheck.setVisibility(View.GONE);
                        mBtnSign.setVisibility(View.VISIBLE);
                        mLlBottomBtn.setVisibility(View.VISIBLE);
                        mLlNormalBtn.setVisibility(View.VISIBLE);

                    }

                } else {
                    mTvReceiverCheck.setVisibility(View.GONE);
                    mBtnSign.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                    mLlNormalBtn.setVisibility(View.VISIBLE);

                }
            }
        } else {
            mBtnSign.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the status banner and the visibility of several sections from one call. The second flag
     * controls the fare title, the upload area and both insurance blocks together. The last flag
     * applies to both pay and sign.
     */
    private void initNormalView(String status, int planViewId, int planColorId, int basisPriceGoneFlag,
                                int visibleFlag, int transportPriceGoneFlag, int gotGoneFlag, int signOrPay) {
        setPlanStatus(status, planViewId, planColorId);
        tvOrderDetailCountClearTitle.setVisibility(basisPriceGoneFlag);
        llOrderDetailCountClearTitle.setVisibility(basisPriceGoneFlag);
        tvFareTitle.setVisibility(visibleFlag);
        mLlUpload.setVisibility(visibleFlag);
        tvDownTitle.setVisibility(transportPriceGoneFlag);
        mLlDownTitle.setVisibility(transportPriceGoneFlag);
        mRlGoodsAddress.setVisibility(gotGoneFlag);
        mBtnPay.setVisibility(signOrPay);
        mBtnSign.setVisibility(signOrPay);
        tvInsureDetail.setVisibility(visibleFlag);
        llInsureDetailBottom.setVisibility(visibleFlag);

    }

    /**
     * The popup is created once and reused, but its listener is replaced on each call so the
     * submit writes into the newest list. Ratings are copied into at most four entries by position
     * before shipperOrderScore is sent with id_2.
     */
    private void showServiceRatingPop(final ArrayList<ScoreBean> list) {
        if (serviceRatingPopupWindow == null) {
            serviceRatingPopupWindow = new ServiceRatingPopupWindow(OrderDetailActivity.this);
        }
        serviceRatingPopupWindow.setOnBottomSelectClick(new ServiceRatingPopupWindow.OnBottomSelectClick() {
            @Override
            public void onBottomBtnClick(int rating1, int rating2, int rating3, int rating4) {
                if (list.size() >= 1) {
                    list.get(0).setScoreLevel(rating1);
                }
                if (list.size() >= 2) {
                    list.get(1).setScoreLevel(rating2);

                }
                if (list.size() >= 3) {
                    list.get(2).setScoreLevel(rating3);
                }
                if (list.size() >= 4) {
                    list.get(3).setScoreLevel(rating4);
                }
                basePresenter.shipperOrderScore(id_2, list);


            }
        });
        serviceRatingPopupWindow.setRating(list);
        serviceRatingPopupWindow.showBottom();
    }

    /**
     * Status text, background drawable and text colour for the banner at the top of the screen.
     */
    private void setPlanStatus(String status, int id, int colorId) {
        tvPlanState.setText(status);
        tvPlanState.setBackgroundResource(id);
        tvPlanState.setTextColor(getResources().getColor(colorId));
    }

    /**
     * One listener dispatches every click by view id. Most branches return early while no order
     * has been drawn, and most log an analytics event with the order number before navigating.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();

        } else if (viewId == R.id.btn_replace_pound) {
            // Opens the replace-pound screen by router path with only the order id, and needs no
            // loaded order.
            umengBuriedPoint(ConstantsUtil.ORDER_DETAILS_MODIFY_REPLACE);
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderReplacePoundActivity",
                    "orderId", id_2);

        } else if (viewId == R.id.btn_order_modify_pound) {
            // Opens the modify-pound screen. A tap before the first render is ignored because the
            // analytics map needs the order number.
            if (mOrderBean == null) {
                return;
            }
            HashMap<String, Object> modify_ponud = new HashMap<>();
            modify_ponud.put("third_source", third_source);
            modify_ponud.put("sub_source", sub_source);
            modify_ponud.put("source", source);
            modify_ponud.put("order_no", mOrderBean.getOrderNo());
            umengBuriedPoint(modify_ponud, ConstantsUtil.CLICK_ORDER_DETAILS_CHANGE);

            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderModifyPoundActivity",
                    "orderId", id_2);

        } else if (viewId == R.id.ri_waybill_address_top) {
            if (mOrderBean == null) {
                return;
            }
            HashMap<String, Object> real = new HashMap<>();
            real.put("third_source", third_source);
            real.put("sub_source", sub_source);
            real.put("source", source);
            real.put("order_no", mOrderBean.getOrderNo());
            umengBuriedPoint(real, ConstantsUtil.CLICK_ORDER_DETAILS_GPS);
            // The sticky BackName gives the tracking screen its back label. The map carries the
            // order type, id, both coordinate pairs and both photo lists as arrays.
            EventBusUtil.getInstance().postSticky(new BackName(getString(R.string.seller_order_detail_title)));
            HashMap<String, Object> mapOrder = new HashMap<>();
            mapOrder.put("orderType", mOrderBean.getType());
            mapOrder.put("orderId", id_2);
            mapOrder.put("loadLon", loadLon);
            mapOrder.put("loadLat", loadLat);
            mapOrder.put("unloadLon", unloadLon);
            mapOrder.put("unloadLat", unloadLat);
            mapOrder.put("loadImg", takeUrls.toArray(new String[0]));
            mapOrder.put("unloadImg", unloadUrls.toArray(new String[0]));
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/RealTimeActivity", mapOrder);

        } else if (viewId == R.id.btn_order_pay) {
            //立即申请付款的条件
            if (mOrderBean != null) {
                // Billing channel 17 before sign-off (status 1 to 4) only shows a toast. Otherwise
                // an allowable amount of 0 stops with a toast, and settlement object 4 also
                // requires status above 4. Only then is the repayment summary requested, and it
                // comes back through payMsgBack.
                if (mOrderBean.getBillingCid().equals("17")
                        && (mOrderBean.getStatus().equals("1") || mOrderBean.getStatus().equals("2")
                        || mOrderBean.getStatus().equals("3") || mOrderBean.getStatus().equals("4"))) {
                    showToast("运单签收后才可申请付款");
                } else {
                    if (mOrderBean.getAllowAmount() == 0) {
                        ToastUtil.shortToast(this, "可申请付款为0");
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("third_source", third_source);
                    map.put("sub_source", sub_source);
                    map.put("source", source);
                    map.put("order_no", mOrderBean.getOrderNo());
                    umengBuriedPoint(map, ConstantsUtil.CLICK_ORDER_DETAILS_PAYMENT);

                    //结算对象为承运人（自动分润）时，签收后才可申请付款
                    if (mOrderBean.getSettleObj() == 4) {
                        // Status 4 parses to 4 and is blocked, status 5 passes. An empty status is
                        // blocked before parsing is attempted.
                        if (TextUtils.isEmpty(mOrderBean.getStatus()) || Integer.valueOf(mOrderBean.getStatus()) <= 4) {
                            ToastUtil.shortToast(this, "结算对象为「承运人（自动分润）」，签收后才可申请付款；");
                            return;
                        }
                    }
                    basePresenter.getRepayMsg(this, id_2);
                }
            } else {
                ToastUtil.shortToast(this, "可申请付款为0");
            }

        } else if (viewId == R.id.btn_order_sign) {
            //签收
            if (mOrderBean != null) {
                String status1 = mOrderBean.getStatus();
                // Signing proceeds for status 4, 5 or the literal risk. Status 4 logs a sign event
                // and the others a re-sign event before the sign screen opens.
                if ("4".equals(status1) || "5".equals(status1) || "risk".equals(status1)) {
                    if ("4".equals(status1)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("third_source", third_source);
                        map.put("sub_source", sub_source);
                        map.put("source", source);
                        map.put("order_no", mOrderBean.getOrderNo());
                        umengBuriedPoint(map, ConstantsUtil.CLICK_ORDER_DETAILS_SIGN);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("third_source", third_source);
                        map.put("sub_source", sub_source);
                        map.put("source", source);
                        map.put("order_no", mOrderBean.getOrderNo());
                        umengBuriedPoint(map, ConstantsUtil.CLICK_ORDER_DETAILS_RESIGN);
                    }
                    gotOrderSignActivity(status1);
                }
            }
        } else if (viewId == R.id.btn_order_call_shipper) {
            // 无操作

        } else if (viewId == R.id.btn_order_cancel) {//取消运单
            // Cancel reads the rendered type and status fields. Types 1, 2 and 5 at statuses 3 to
            // 5 get the stronger dialog (1), which says the driver must agree, and everything else
            // gets the plain confirmation (0).
            if (mOrderBean == null) {
                return;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("third_source", third_source);
            map.put("sub_source", sub_source);
            map.put("source", source);
            map.put("order_no", mOrderBean.getOrderNo());
            umengBuriedPoint(map, ConstantsUtil.CLICK_ORDER_DETAILS_CANCEL);
            if (type != null && (type.equals("1") || type.equals("2") || type.equals("5"))
                    && status != null && (status.equals("3") || status.equals("4") || status.equals("5"))) {
                showResultPop(1);
            } else {
                showResultPop(0);
            }

        } else if (viewId == R.id.btn_order_modify) {
            umengBuriedPoint(ConstantsUtil.ORDER_DETAILS_MODIFY_ORDER);
            // Passes the order id, the public mStatus field and both capacities to the edit
            // screen. The two capacities are read straight from mOrderBean.
            Intent intent = new Intent(OrderDetailActivity.this, OrderModifyActivity.class);
            intent.putExtra("orderId", id_2);
            intent.putExtra("status", mStatus);
            intent.putExtra("takeCapacity", mOrderBean.getTakeCapacity());
            intent.putExtra("unloadCapacity", mOrderBean.getUnloadCapacity());
            startActivity(intent);

        } else if (viewId == R.id.iv_order_detail_call_driver) {
            if (mOrderBean == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("third_source", third_source);
            map.put("sub_source", sub_source);
            map.put("source", source);
            map.put("order_no", mOrderBean.getOrderNo());
            umengBuriedPoint(map, ConstantsUtil.CLICK_ORDER_DETAILS_PHONE);
            // Type 4 titles the dialog for the shipowner, and other types for the driver. Both
            // dial driverPhone from the last render.
            if (Integer.parseInt(mOrderBean.getType()) == 4) {
                showPhone(this, driverPhone, "联系船东");
            } else {
                showPhone(this, driverPhone, "联系司机");
            }

        } else if (viewId == R.id.iv_order_detail_call_car) {
            // Dials carPhone, which for types 3, 7, 8 and 9 is the fixed service number set during
            // render.
            showPhone(this, carPhone, "联系电话");

        } else if (viewId == R.id.rl_order_detail_plan) {
            if (mOrderBean == null) {
                return;
            }
            // Opens plan detail with from set to 100 and the order type parsed to an Integer,
            // alongside the plan id and status from the last render.
            HashMap<String, Object> map = new HashMap<>();
            map.put("plan_detail_id", planId);
            map.put("plan_detail_status", status);
            map.put("from", 100);
            map.put("type", Integer.valueOf(mOrderBean.getType()));
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/PlanDetailActivity", map);

        } else if (viewId == R.id.tv_plan_detail_receiver_check) {
            // The flag flips on every tap, and the list opens only when there is at least one
            // signer. Otherwise it stays hidden whatever the flag says.
            isReceiverChecked = !isReceiverChecked;
            if (mOrderSigner != null && mOrderSigner.size() > 0) {
                mRvReceiver.setVisibility(isReceiverChecked ? View.VISIBLE : View.GONE);
            } else {
                mRvReceiver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new bottom popup each time. Variants 0 and 1 confirm and send requestOrderCancel
     * with the variant, which comes back as the type in orderCancelResult. Variant 2 only
     * acknowledges, then posts a sticky list refresh and closes the screen.
     */
    private void showResultPop(final int isRight) {
        mCancelPop = new BottomPopupWindow(this);
        mCancelPop.setSubTitleColor(getResources().getColor(R.color.color_000000));
        mCancelPop.setSubTitleGravity(false);
        mCancelPop.setTitle("提示");

        switch (isRight) {
            case 0:
                mCancelPop.setSubTitle("运单取消后无法恢复，且会自动驳回申请中的支付申请。\n\n是否确认取消？");
                mCancelPop.setCancel("再想想");
                mCancelPop.setEnsure("确认取消");
                mCancelPop.setOnEnsureClickListener(new BottomPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mCancelPop.dismiss();
                        // The variant is echoed to the presenter so the result callback can tell
                        // an immediate cancel (0) from one waiting for the driver.
                        basePresenter.requestOrderCancel(id_2,isRight);
                    }
                });

                break;
            case 1:
                mCancelPop.setSubTitle("提货后取消运单将被视为违约，运单取消后无法恢复，且会自动驳回申请中的支付申请。为保护平台各方权益，如提货后发起取消运单，需司机在司机端操作同意后方可取消。\n\n是否现在发起取消运单？");
                mCancelPop.setCancel("再想想");
                mCancelPop.setEnsure("确认取消");
                mCancelPop.setOnEnsureClickListener(new BottomPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mCancelPop.dismiss();
                        basePresenter.requestOrderCancel(id_2,isRight);
                    }
                });

                break;
            case 2:
                // An empty cancel label is passed so only the acknowledge button is meant to
                // remain.
                mCancelPop.setSubTitle("运单取消流程已发起，请联系司机在司机app确认。 \n\n司机app入口： \n\n我的>异常运单处理>确认取消运单");
                mCancelPop.setCancel("");
                mCancelPop.setEnsure("我知道了");
                mCancelPop.setOnEnsureClickListener(new BottomPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        mCancelPop.dismiss();
                        EventBusUtil.getInstance().postSticky(new WayBillFragmentReflushEvent());
                        finish();
                    }
                });
                break;
        }
        mCancelPop.showBottom();
    }

    /**
     * Builds a normal-style call dialog with the given title and number. The number is not checked
     * for null or empty here.
     */
    private void showPhone(Context context, String phone, String title) {
        CallDialog.Builder builder = new CallDialog.Builder();
        builder.setIsNormal(true).setTvTitle(title).setTvPhone(phone).build(context);
    }

    /**
     * Posts the sticky back label and opens the sign screen with order id, status, risk status and
     * unit name. Request code 1011 is the one onActivityResult matches to refresh this screen on
     * return.
     */
    private void gotOrderSignActivity(String status) {
        EventBusUtil.getInstance().postSticky(new BackName(getString(R.string.seller_way_bill_name)));
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id_2);
        map.put("status", status);
        map.put("riskStatus", mRiskControlStatus);
        map.put("goodsWeightUnit", goodsWeightUnit);
        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderSignActivity", map, this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {

            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        }, 1011);
    }



    //支付申请
    private void showApplyPop(final String orderId, final PayMsgBean msgBean, final String orderType) {
        // Shows the payment summary amounts with two decimals, most prefixed with ¥, and the
        // maximum as the unpaid amount. The driver-first tip and the merged-charges switch come
        // from the render and the summary.
        PayApplyPopupWindow popupWindow = new PayApplyPopupWindow(OrderDetailActivity.this);
        popupWindow.setTipVisibility(isShowDriverP);
        popupWindow.setSwitch(msgBean.isChargesMergedPayment());
        popupWindow.setMsg(msgBean.getServiceAmount(),
                String.format(getResources().getString(R.string.pop_pay_apply_fare_max), NumberUtil.bigDecimalConvertStr2(msgBean.getUnPaid())),
                "\u00A5"+NumberUtil.bigDecimalConvertStr2(msgBean.getTotalAmount()),//运费总额
                "\u00A5"+NumberUtil.bigDecimalConvertStr2(msgBean.getHavePaid()),
                "\u00A5"+NumberUtil.bigDecimalConvertStr2(msgBean.getUnPaid()),
                "\u00A5"+NumberUtil.bigDecimalConvertStr2(msgBean.getUnApplied()),
                "\u00A5"+NumberUtil.bigDecimalConvertStr2(msgBean.getHaveApplied()),
                ""+NumberUtil.bigDecimalConvertStr2(msgBean.getCurrentAllowApplyAmount()));

        // Settlement object 4 or billing channel 17 makes the amount field non-editable, calling
        // isEtEnable(false, …) with the current allowable amount.
        if (mSettleObj == 4 || mOrderBean.getBillingCid().equals("17")) {
            //设置不可编辑
            popupWindow.isEtEnable(false, ""+msgBean.getCurrentAllowApplyAmount());
        }

        popupWindow.setOnSaveClickListener(new PayApplyPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int amount, String etAmount, boolean isSwitch) {
                // Input such as ¥1,234.50 has the yen sign and commas stripped before parsing,
                // giving 1234.50. A value equal to 0 is refused with a toast, and a valid one is
                // sent through applyPay with the service amount and switch state.
                if (TextUtils.isEmpty(etAmount)) {
                    ToastUtil.shortToast(OrderDetailActivity.this, "请输入运费金额");
                } else if (!TextUtils.isEmpty(etAmount) && new BigDecimal(etAmount.replaceAll("\u00A5", "").replaceAll(",", "")).doubleValue() == 0) {
                    ToastUtil.shortToast(OrderDetailActivity.this, "输入金额必须大于0");
                } else {
                    etAmount = etAmount.replaceAll("\u00A5", "");
                    String servicePrice_2 = etAmount;
                    servicePrice_2 = servicePrice_2.replaceAll(",", "");
                    basePresenter.applyPay(orderId, servicePrice_2, msgBean.getServiceAmount(), isSwitch);
                }
            }
        });
        popupWindow.showBottom();
    }

    /**
     * Holds the popup built in showPop so its cancel button can dismiss it.
     */
    private ZPopupWindow popupLayout;

    /**
     * 参数layoutId - 自定义popupWindow的布局Id
     */
    public void showPop(final int layoutId, double totalAmount, double allowAmount, double finishAmount, final String type) {
        // Full-height popup for a manual pay amount. It shows the total, the allowable amount and
        // the amount left to pay, which is total minus allowable minus finished. For example,
        // 1000, 300 and 200 give 500. The amount field starts at the allowable amount with the
        // cursor at the end.
        popupLayout = new ZPopupWindow(this) {
            @Override
            protected View generateCustomView(Context activity) {
                View mView = View.inflate(OrderDetailActivity.this, layoutId, null);
                mView.setPadding(0, 15, 0, 0);
                TextView tvPopCancel = mView.findViewById(R.id.tv_pop_cancel);
                TextView tvPopSave = mView.findViewById(R.id.tv_pop_save);
                TextView tvApplyTotalCount = mView.findViewById(R.id.tv_apply_total_count);
                TextView tvApplyCountLeft = mView.findViewById(R.id.tv_apply_count_left);
                TextView tvApplyPayCount = mView.findViewById(R.id.tv_apply_pay_count);
                final EditText tvApplyPayName = mView.findViewById(R.id.tv_apply_pay_name);
                TextView tv_pay_payee = mView.findViewById(R.id.tv_pay_payee);
                if (Integer.parseInt(type) == 4) {
                    tv_pay_payee.setText("申请付款给联盟/船东");
                } else {
                    tv_pay_payee.setText("申请付款给联盟/承运人");
                }
                tvApplyTotalCount.setText("\u00A5" + NumberUtil.bigDecimalConvertStr2(totalAmount));
                tvApplyCountLeft.setText("\u00A5" + NumberUtil.bigDecimalConvertStr2(allowAmount));
                tvApplyPayCount.setText("\u00A5" + NumberUtil.bigDecimalConvertStr2(totalAmount - allowAmount - finishAmount));
                tvApplyPayName.setText("\u00A5" + NumberUtil.bigDecimalConvertStr2(allowAmount));
                tvApplyPayName.setSelection(tvApplyPayName.length());
                tvApplyPayName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // More than two decimals are cut back. 12.345 becomes 12.34 and the cursor
                        // moves to the end.
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                                //如果输入的的数字大于小数点后两位
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + digits + 1);
                                tvApplyPayName.setText(s);
                                tvApplyPayName.setSelection(s.length());
                            }
                        }
                        // A lone dot becomes 0. with the cursor after it.
                        if (s.toString().trim().equals(".")) {
                            //如果输入的是小数点，加个0
                            s = "0" + s;
                            tvApplyPayName.setText(s);
                            tvApplyPayName.setSelection(2);
                        }

                        // A leading zero may only be followed by a dot. 05 is reduced to 0, while
                        // 0.5 is kept.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (s.toString().charAt(1) != '.') {
                                //以0开头时后面只能输入小数点
                                tvApplyPayName.setText(s.subSequence(0, 1));
                                tvApplyPayName.setSelection(1);
                            }
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Any non-empty input without the yen sign is prefixed with it, so typing 5
                    // gives ¥5. Setting the text triggers this watcher once more, and that second
                    // pass sees the sign and does nothing.
                    @Override
                    public void afterTextChanged(Editable s) {
                        String input = s.toString();
                        String prefixed = "\u00A5" + input;
                        if (TextUtils.isEmpty(input)) {

                        } else {
                            if (input.contains("\u00A5")) {

                            } else {
                                if (!input.equals(prefixed)) {
                                    tvApplyPayName.setText(prefixed);
                                    tvApplyPayName.setSelection(prefixed.length());
                                }
                            }
                        }
                    }
                });
                tvPopCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupLayout.dismiss();
                    }
                });
                tvPopSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!tvApplyPayName.getText().toString().equals("")) {
                            String servicePrice_2 = tvApplyPayName.getText().toString().replaceAll("\u00A5", "");
                            servicePrice_2 = servicePrice_2.replaceAll(",", "");
                        }
                    }
                });
                return mView;
            }
        };

        // The popup height is the screen height minus the status bar height, so the sheet fills
        // everything below the status bar.
        int height = DensityUtil.getScreenHeight(this)
                - DensityUtil.getStatusHeight(this);
        popupLayout.setHeight(height);
        popupLayout.showBottom();
    }

    /**
     * Builds one tag chip: 12sp centred text with 4dp padding on every side and 10dp top and end
     * margins, so chips in the flow layout are spaced apart.
     */
    private TextView createNewFlexItemTextView(String text) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.color_0066ff));
        textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int top = DensityUtil.dp2px(this, 4);//设置4dp
        int left_right = DensityUtil.dp2px(this, 4);//设置4dp
        ViewCompat.setPaddingRelative(textView, left_right, top, left_right, top);
        int front = DensityUtil.dp2px(this, 10);//设置10dp
        lp.setMargins(0, front, front, 0);// 可使用margin进行布局
        textView.setLayoutParams(lp);

        return textView;
    }

    /**
     * After a successful pay request, other screens are told through AfterPayRefreshEvent and this
     * screen reloads, which re-evaluates whether pay is still offered.
     */
    @Override
    public void applyPay(String str) {
        ToastUtil.LongToast(this, "申请付款成功：）");
        EventBusUtil.getInstance().post(new AfterPayRefreshEvent("申请付款"));
        refreshLayout.autoRefresh();
    }


    /**
     * Replaces only the first photo in the list and re-attaches a fresh pager adapter. Code 1 is
     * pickup and 2 is unload. It relies on index 0 already existing, which the placeholder branch
     * of getBillWayResult provides when there is no document.
     */
    @Override
    public void picUploadResult(int takeOrUnload, FileUpLoadOssBean picPath) {
        if (picPath != null) {
            String pathDetail = picPath.getUrl();
            switch (takeOrUnload) {
                case 1:
                    takeUrls.set(0, pathDetail);
                    ImageViewPagerAdapter pagerAdapter1 = new ImageViewPagerAdapter(this, takeUrls, 0, null);
                    vpPicTake.setAdapter(pagerAdapter1);
                    break;

                case 2:
                    unloadUrls.set(0, pathDetail);
                    ImageViewPagerAdapter pagerAdapter2 = new ImageViewPagerAdapter(this, unloadUrls, 0, null);
                    vpPicUnload.setAdapter(pagerAdapter2);
                    break;

            }
        }
    }

    /**
     * On success the rating popup is closed and the screen reloads, so the now-present score
     * replaces the no-score hint.
     */
    @Override
    public void orderScoreResult(Boolean isSuccess) {
        if (isSuccess) {
            if (serviceRatingPopupWindow != null) {
                serviceRatingPopupWindow.dismiss();
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Turns the score dictionary into ScoreBean entries, keeping code and name in dictionary
     * order, and opens the rating popup with them.
     */
    @Override
    public void getScoreDicData(ArrayList<DicBean> scorea) {
        ArrayList<ScoreBean> scoreBeans = new ArrayList<ScoreBean>();
        for (int i = 0; i < scorea.size(); i++) {
            scoreBeans.add(new ScoreBean(scorea.get(i).getCode(),scorea.get(i).getName()));
        }

        showServiceRatingPop(scoreBeans);
    }

    @Override
    public void getOrderScoreResult(ArrayList<ScoreBean> listData) {

    }

    /**
     * Type 0 means the cancel took effect, so the list is told to refresh and the screen closes.
     * Any other type shows the notice that the driver must confirm.
     */
    @Override
    public void orderCancelResult(String result,int type) {
        if(type==0){
            EventBusUtil.getInstance().postSticky(new WayBillFragmentReflushEvent());
            finish();
        }else {
            showResultPop(2);
        }


    }


    /**
     * Receives the repayment summary requested by the pay button and opens the apply popup.
     * mOrderBean is read without a null check here.
     */
    @Override
    public void payMsgBack(String orderId, PayMsgBean payMsgBean) {
        showApplyPop(orderId, payMsgBean, mOrderBean.getType());
    }

    /**
     * Initial permission flags read from the cached authority when the activity is constructed.
     * onPermissionReturn overwrites them whenever it receives a non-empty menu list.
     */
    boolean isPayAuthorised = UserAuthorityUtil.isPayAuthorised();//申请付款
    boolean isSignAuthorised = UserAuthorityUtil.isOrderAuthorised("signOrder");//签收
    boolean isReSignAuthorised = UserAuthorityUtil.isOrderAuthorised("resign");//重新签收
    /**
     * Copied from the order on each render and passed to the pay popup as its tip visibility.
     */
    private boolean isShowDriverP = false;


    /**
     * A non-empty menu list resets all three flags and rebuilds them from the order menu's
     * function codes. It also saves each known menu type's functions through UserAuthorityUtil. A
     * null or empty list keeps the previous flags.
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> menuBeans) {
        if(menuBeans!=null&&menuBeans.size()>0){
            isPayAuthorised = false;
            isSignAuthorised = false;
            isReSignAuthorised = false;
            for(MenuFunctionListBean menuListBean:menuBeans){
                if(UserAuthorityUtil.AuthorityType.ORDER.getType().equals(menuListBean.getMenuCode())){
                    UserAuthorityUtil.saveUserAuthority(menuListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ORDER);
                    for(MenuFunctionsBean beans:menuListBean.getMenuFunctionBeans()){
                        if("applyPay".equals(beans.getFunctionCode())){
                            isPayAuthorised = true;
                        }else if("signOrder".equals(beans.getFunctionCode())){
                            isSignAuthorised = true;
                        }else if("resign".equals(beans.getFunctionCode())){
                            isReSignAuthorised = true;
                        }
                    }
                }else if(UserAuthorityUtil.AuthorityType.PAY.getType().equals(menuListBean.getMenuCode())){
                    UserAuthorityUtil.saveUserAuthority(menuListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PAY);
                }else if(UserAuthorityUtil.AuthorityType.PLAN.getType().equals(menuListBean.getMenuCode())){
                    UserAuthorityUtil.saveUserAuthority(menuListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PLAN);
                }else if(UserAuthorityUtil.AuthorityType.ME.getType().equals(menuListBean.getMenuCode())){
                    UserAuthorityUtil.saveUserAuthority(menuListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ME);
                }
            }
        }
        // The waybill request runs whether or not permissions came back, so a render always
        // follows a refresh once this callback fires.
        basePresenter.getWayBill(id_2);
    }

    /**
     * A successful pound change closes this screen. The sticky event is then removed so it is not
     * delivered again when another screen registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changePoundsSuccess(ChangePoundsSuccessEvent event) {
        finish();
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    /**
     * Sets the back label from the first BackName only, then removes the sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeBackName(BackName backName) {
        if (!isSetBackName) {
            isSetBackName = true;
            tvBackName.setText(backName.getName());
        }
        EventBusUtil.getInstance().removeStickyEvent(backName);
    }

    /**
     * Clears every sticky event on the bus from EventBusUtil.getInstance() before unregistering,
     * not only the ones this screen posted.
     */
    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().removeAllStickyEvents();
        EventBusUtil.getInstance().unregister(this);//反注册EventBus
        super.onDestroy();
    }

    /*手机号格式调整成 xxx xxxx xxxx */
    public String phoneForm(String phoneStr) {
        // Groups a number of 11 or more characters as 3-4-4 using the first 11 characters, so
        // 12345678901 becomes 123 4567 8901. Shorter input is returned unchanged, and null returns
        // null.
        String str1 = null;
        if (phoneStr != null) {
            if (phoneStr.length() >= 11) {
                str1 = phoneStr.substring(0, 3) + " " + phoneStr.substring(3, 7) + " " + phoneStr.substring(7, 11);
            } else {
                str1 = phoneStr;
            }
        }
        return str1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1011 is the sign screen opened by gotOrderSignActivity. Returning from it
        // reloads the order whatever the result code.
        if (requestCode == 1011) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Display name of the weight unit, resolved from dicBeans in getBillWayResult. It is appended
     * to every weight and price label and passed to the sign screen.
     */
    private String goodsWeightUnit;
    private TextView mTvOrderDebitTitle;//挂账
    private LinearLayout mLlOrderDebitMsg;//挂账杂费布局
    private LinearLayout mLlOrderDebitWeight;//挂账扣吨布局
    private LinearLayout mLlOrderDebit;//挂账总布局

    private TextView mTvOrderDebitWeight;//挂账扣吨重量
    private TextView mTvOrderDebitMsg;//挂账杂费费用
    private View mLineOrderDebit;//两种挂账分割线
    private TextView mTvOtherDebit;//其他扣款
    private TextView mTvOrderAllowance;//运补
    private RelativeLayout mRlRisk;
    private TextView mTvRiskTitle;
    private TextView mTvRiskMsg;
    private TextView mTvRiskReason;
    private LinearLayout mLlSettlerUnion;
    private TextView mTvSettlerUnion;
    private View mLineSettlerUnion;

    /**
     * Risk control status from the last render, forwarded to the sign screen as riskStatus.
     */
    private int mRiskControlStatus;

}
