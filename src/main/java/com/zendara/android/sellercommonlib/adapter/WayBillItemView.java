/*
 * Renders one waybill row as a reusable card: the constructors inflate the row layout and cache
 * its child views, and onBind maps a WayBillBean.ListBean onto them. onBind resets the action
 * buttons, then hands the status-specific work to setLongPlanUI or setYunliUI according to the
 * waybill type. Those helpers call riskSet and applyPayStatus to decide whether the sign and
 * apply-pay buttons are enabled, and onBind then applies further overrides for pound changes,
 * manual completion approval and the signed status. The fields mType, mSignObj, goodsWeightUnit
 * and isAdmin are written during a bind and read by the helpers and the click handlers. Clicks
 * either open routed activities or are passed to the listener set through setDiyViewClickListener.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemDiyCViewClickListener;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailAssignBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.listeners.WayBillDiyClickListener;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Extends FrameLayout so that the inflated row layout becomes its child. One instance can be bound
 * many times. Each bind with non-null data registers the click handlers again, so every handler
 * acts on the data from the latest onBind call.
 */
public class WayBillItemView extends FrameLayout {

    private final TextView tvWBNo;

    private final TextView tvWBNoTitle;

    /**
     * Holds the whole plate for type 4 rows. For other types it holds only the first two
     * characters, tvCarNoTail shows the rest and tvCarNoDecor sits between them.
     */
    private final TextView tvCarNo;

    private final View tvCarNoDecor;

    private final TextView tvCarNoTail;

    /**
     * 车牌布局
     */
    private final RelativeLayout rlCarNoRoot;

    /**
     * 物流状态
     */
    private final TextView tvPlanState;

    private final TextView tvStartAddress;

    /**
     * Alias line under the loading address. It is shown only when the bean has a non-empty loading
     * alias and the address itself is displayed.
     */
    private final TextView tvStartAddressAlias;

    private final TextView tvEndAddress;

    private final TextView tvEndAddressAlias;

    /**
     * 货主
     */
    private final TextView tvName;

    // 货主电话号码
    private final TextView tvBrokerPhone;

    /**
     * 司机与托运信息
     */
    private final TextView tvDriverTitle;

    /**
     * 司机信息
     */
    private final TextView tvDriverName;

    /**
     * 司机-手机号
     */
    private final TextView tvDriverPhone;

    /**
     * 计划时间
     */
    private final TextView tvTime;

    /**
     * 装货重量
     */
    private final TextView tvWeight;

    /**
     * 物流费用
     */
    private final TextView tvPrice;

    /**
     * 是否显示货主
     */
    private final LinearLayout llCarOwner;
    private final LinearLayout llDriver;
    private final LinearLayout llTime;
    private final LinearLayout llWeight;
    private final LinearLayout llPrice;

    /**
     * Sign-countdown row. It is shown only for status "4" with type 1 and a stored countdown
     * value, and is hidden in every other case.
     */
    private LinearLayout ll_sign_tip;

    private TextView tv_sign_tip;

    /**
     * Sign button. Its label switches between the sign and resign strings. Its enabled state is
     * decided in steps across onBind, setLongPlanUI or setYunliUI, and riskSet, and a later step
     * can override an earlier one.
     */
    private final TextView tvSign;

    /**
     * Modify button. It is hidden at the start of each bind and made visible only by riskSet, when
     * a status "4" waybill has pound-document check status 3.
     */
    private final TextView tvModify;
    /**
     * Apply-pay button. It is enabled at the start of each bind with data. The type and status
     * helpers, applyPayStatus, the payment-node check, a pound change or a manual completion
     * approval can then disable it. Its click passes the row's amounts to the
     * WayBillDiyClickListener.
     */
    private final TextView tvApplyPay;

    /**
     * Divider next to tvApplyPay. It is hidden together with the pay button only for status "6" in
     * setLongPlanUI, and is made visible again at the next bind.
     */
    private View mLineAsk;

    /**
     * Pound-modify button, driven by the risk block of onBind from the risk-control,
     * pound-document and spot-check statuses.
     */
    private TextView mTvModifyPound;

    /**
     * Contact button. It is labelled for the shipowner on type 4 rows and for the driver
     * otherwise, but its click forwards the driver telephone in both cases.
     */
    private final TextView tvCallDrive;

    /**
     * Caption of the price row, set by the status switch. Statuses "3" and "4" use the budget cost
     * string. Statuses "5" and "6" use "总运费：" for type 3 priced by total freight, and the settle
     * cost string otherwise.
     */
    private final TextView tvCountTitle;

    /**
     * 货物名称
     */
    private final TextView tvGoodsName;

    private final LinearLayout mLlBottom;

    /**
     * Risk badge. Its image is either icon_seller_risk or icon_seller_risk_reset, chosen by the
     * risk block in onBind.
     */
    private final ImageView mIvRisk;

    private final Context mContext;

    private ZPopupWindow popupLayout;
    /**
     * 是否显示底部“签收”、“申请付款”按钮
     */
    private final boolean isBottomVisible = true;

    /**
     * 运单类型
     */
    private int mType;

    /**
     * 签收对象
     */
    private int mSignObj;

    /**
     * Receives the apply-pay, contact and error-tip clicks. It is read at click time and used only
     * when it is a WayBillDiyClickListener. A click made before setDiyViewClickListener, or with
     * another listener type, does nothing.
     */
    private RvItemDiyCViewClickListener rvItemDiyCViewClickListener;


    /**
     * Row that shows a latest-date deadline. It is driven by the type field set in the
     * constructor, not by the waybill's own type.
     */
    private LinearLayout llLatest;
    private TextView tvLatestTitle;
    private TextView tvLatestTime;
    private int type;//为0或1时不显示最晚日期提示，为2、3、4时分别显示最晚卸货日、签收日、结清日

    /**
     * Weight unit resolved during onBind. The sign and modify click handlers read this field when
     * clicked, so they pass the unit from the most recent bind.
     */
    private String goodsWeightUnit;

    /**
     * Admin flag read from TraySpUtil under "seller_admin". When nothing is stored, the previous
     * value stays, which is false until a stored value is first found. Admins skip the signer-list
     * check before riskSet.
     */
    private boolean isAdmin;

    /**
     * 错误提示单
     */
    private TextView tvErrorTip;

    /**
     * Shows the bottom action bar and leaves type at 0, so the latest-date row stays hidden.
     */
    public WayBillItemView(Context context) {
        this(context, null, true);
    }

    /**
     * Sets type after the chained constructor has finished. The values 2, 3 and 4 select which
     * deadline onBind shows; any other value hides the row.
     */
    public WayBillItemView(Context context, int type) {
        this(context, null, true);
        this.type = type;
    }

    /**
     * A bottomVisible of false hides the whole bottom action bar. onBind still updates the buttons
     * inside it.
     */
    public WayBillItemView(Context context, boolean bottomVisible) {
        this(context, null, bottomVisible);
    }

    public WayBillItemView(Context context, AttributeSet attrs, boolean visible) {
        this(context, attrs, 0, visible);
    }

    /**
     * Every other constructor chains to this one. It inflates seller_item_way_bill_adapter into
     * this view, caches each child view the binders use, and applies the bottom-bar visibility
     * once; onBind never changes mLlBottom.
     */
    public WayBillItemView(Context context, AttributeSet attrs, int defStyleAttr, boolean bottomVisible) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_way_bill_adapter, this, true);// 父控件为自己，所以就不用view.addView(tv);
        view.findViewById(R.id.view_addr_content).setBackground(null);

        tvWBNo = view.findViewById(R.id.tv_wb_num);// 运单号

        tvWBNoTitle = view.findViewById(R.id.tv_one); // 运单号title

        tvCarNo = view.findViewById(R.id.tv_a);

        tvCarNoDecor = view.findViewById(R.id.tv_b);

        tvCarNoTail = view.findViewById(R.id.tv_c);

        rlCarNoRoot = view.findViewById(R.id.rl_car_layout);

        tvPlanState = view.findViewById(R.id.tv_plan_state);// 物流状态

        tvStartAddress = view.findViewById(R.id.tv_plan_item_address_up);

        tvStartAddressAlias = view.findViewById(R.id.tv_addr_alias);

        tvEndAddress = view.findViewById(R.id.tv_plan_item_address_down);

        tvEndAddressAlias = view.findViewById(R.id.tv_addr_alias_down);

        tvName = view.findViewById(R.id.tv_item_bill_owner_name);// 货主信息

        tvBrokerPhone = view.findViewById(R.id.tv_phone);

        tvDriverTitle = view.findViewById(R.id.tv_driver_title);// 司机与托运信息

        tvDriverName = view.findViewById(R.id.tv_item_bill_driver_name);// 司机信息

        tvDriverPhone = view.findViewById(R.id.tv_driver_phone);

        tvTime = view.findViewById(R.id.tv_time);// 计划时间

        tvWeight = view.findViewById(R.id.tv_weight);// 装货重量

        tvPrice = view.findViewById(R.id.tv_price);// 物流费用

        llCarOwner = view.findViewById(R.id.ll_car_owner);

        llDriver = view.findViewById(R.id.ll_driver);

        llTime = view.findViewById(R.id.ll_time);

        llWeight = view.findViewById(R.id.ll_weight);

        llPrice = view.findViewById(R.id.ll_price);

        ll_sign_tip = view.findViewById(R.id.ll_sign_tip);

        tv_sign_tip = view.findViewById(R.id.tv_sign_tip);

        tvSign = view.findViewById(R.id.tv_sign);

        tvModify = view.findViewById(R.id.tv_modify);

        tvApplyPay = view.findViewById(R.id.tv_ask);

        mLineAsk = view.findViewById(R.id.line_ask);

        mTvModifyPound = view.findViewById(R.id.tv_modify_pound);

        tvCallDrive = view.findViewById(R.id.tv_call_drive);

        tvCountTitle = view.findViewById(R.id.tv_count_title);

        tvGoodsName = view.findViewById(R.id.tv_item_bill_goods_name);

        mLlBottom = view.findViewById(R.id.ll_adapter_bottom);

        if (bottomVisible) {
            mLlBottom.setVisibility(VISIBLE);
        } else {
            mLlBottom.setVisibility(GONE);
        }

        mIvRisk = view.findViewById(R.id.iv_bill_item_risk);
        llLatest = view.findViewById(R.id.ll_latest);

        tvLatestTitle = view.findViewById(R.id.tv_latest_title);

        tvLatestTime = view.findViewById(R.id.tv_latest_time);

        tvErrorTip = view.findViewById(R.id.tv_wb_error_tip);
    }

    /**
     * Binds one waybill. With null data only the baseline reset below runs, and every other view
     * keeps what the previous bind set. The order of the steps matters, because several later
     * blocks override button states that earlier ones chose.
     */
    public void onBind(final WayBillBean.ListBean data) {
        // The view is reused for different rows, so each bind first restores the sign label, its
        // visibility, a shown, enabled pay button with its divider, and hidden modify and
        // pound-modify buttons. The status rules below switch things from this baseline.
        tvSign.setText(mContext.getString(R.string.seller_way_bill_sign));
        tvSign.setVisibility(VISIBLE);
        tvApplyPay.setVisibility(VISIBLE);
        mLineAsk.setVisibility(VISIBLE);
        tvModify.setVisibility(GONE);
        mTvModifyPound.setVisibility(GONE);
        // The pay button's color and enabled state are reset only here, inside the null check. Its
        // visibility is reset above on every call.
        if (data != null) {
            tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            tvApplyPay.setEnabled(true);
            mSignObj = data.getSignObj();
            // Looks up the unit code in the dictionary named "hwzldwdm". If that yields an empty
            // result, the raw code from the bean is used a few lines below.
            goodsWeightUnit = DefaultDicUtil.getDic("hwzldwdm", data.getGoodsWeightUnit());

            // 签收倒计时
            if (data.getStatus().equals("4") && data.getType() == 1) {
                ll_sign_tip.setVisibility(VISIBLE);

                // SING_TIME is read from TraySpUtil as a string. When it is empty the countdown
                // row is hidden, even for a matching waybill. A stored value that is not an
                // integer makes Integer.valueOf throw, and nothing here catches that exception.
                if (!TextUtils.isEmpty(TraySpUtil.getInstance().getString(ConstantsUtil.SING_TIME))) {
                    // The tip means that an unsigned waybill is signed automatically once the
                    // duration passes. A stored 100 becomes "4天内不签收，系统自动签收".
                    String time = calculateTimeDisplay(Integer.valueOf(TraySpUtil.getInstance().getString(ConstantsUtil.SING_TIME)));
                    tv_sign_tip.setText(time + "内不签收，系统自动签收");
                } else {
                    ll_sign_tip.setVisibility(GONE);
                }
            } else {
                ll_sign_tip.setVisibility(GONE);
            }

            // 风控
            if (!data.getStatus().equals("7")) {
                // Risk checks apply to every status except "7". A value of 1 in either the
                // risk-control or the pound-document status is checked first: it shows the risk
                // icon and hides the pound-modify button.
                if (data.getRiskControlStatus() == 1 || data.getPoundDocCheckStatus() == 1) {
                    mIvRisk.setImageResource(R.mipmap.icon_seller_risk);
                    mIvRisk.setVisibility(VISIBLE);
                    mTvModifyPound.setVisibility(GONE);
                } else if (data.getRiskControlStatus() == 3 || data.getPoundDocCheckStatus() == 3) {
                    mIvRisk.setImageResource(R.mipmap.icon_seller_risk_reset);
                    mIvRisk.setVisibility(VISIBLE);
                    if (data.getStatus().equals("6") && data.getSpotCheckStatus() == 2) {
                        mTvModifyPound.setVisibility(VISIBLE);
                    } else {
                        mTvModifyPound.setVisibility(GONE);
                    }
                } else {
                    // With no flagged risk, a status "6" waybill with spot-check status 1 still
                    // shows the reset icon and the pound-modify button.
                    if (data.getStatus().equals("6") && data.getSpotCheckStatus() == 1) {
                        mIvRisk.setImageResource(R.mipmap.icon_seller_risk_reset);
                        mIvRisk.setVisibility(VISIBLE);
                        mTvModifyPound.setVisibility(VISIBLE);
                    } else {
                        mIvRisk.setVisibility(GONE);
                        mTvModifyPound.setVisibility(GONE);
                    }
                }
            } else {
                // For status "7" the pound-modify button stays hidden from the baseline reset at
                // the top.
                mIvRisk.setVisibility(GONE);
            }

            // Runs after the dictionary lookup, so the shown unit falls back to the raw code
            // instead of being empty.
            if (TextUtils.isEmpty(goodsWeightUnit)) {
                goodsWeightUnit = data.getGoodsWeightUnit();
            }

            // mType must be set before the type helpers run, because riskSet reads this field and
            // not a parameter.
            mType = data.getType();

            String vehicleNo = data.getVehicleNo();

            // Type 4 shows the whole plate in tvCarNo on its own background and hides the tail
            // and decoration views.
            if (mType == 4) {

                if (!TextUtils.isEmpty(vehicleNo)) {

                    tvCarNoTail.setVisibility(GONE);

                    tvCarNoDecor.setVisibility(GONE);

                    tvCarNo.setText(vehicleNo);

                    rlCarNoRoot.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));

                    rlCarNoRoot.setVisibility(VISIBLE);

                } else {

                    rlCarNoRoot.setVisibility(GONE);

                }

                tvCallDrive.setText(mContext.getString(R.string.seller_way_bill_connect_shipowner));
                tvDriverTitle.setText(R.string.seller_carrier_detail);
                tvWBNoTitle.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            } else {

                // For other types the plate is split after two characters: "AB12345" shows "AB" in
                // tvCarNo and "12345" in tvCarNoTail. A plate of two characters or fewer gives
                // two empty strings.
                if (!TextUtils.isEmpty(vehicleNo)) {
                    String carNoHead = "";

                    if (vehicleNo.length() > 2) {
                        carNoHead = vehicleNo.substring(0, 2);
                    }

                    String carNoTail = "";

                    if (vehicleNo.length() > 2) {
                        carNoTail = vehicleNo.substring(2);
                    }

                    tvCarNo.setText(carNoHead);

                    tvCarNoTail.setText(carNoTail);

                    rlCarNoRoot.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a));

                    rlCarNoRoot.setVisibility(VISIBLE);

                    tvCarNoTail.setVisibility(VISIBLE);

                    tvCarNoDecor.setVisibility(VISIBLE);

                } else {
                    rlCarNoRoot.setVisibility(GONE);
                }


                tvCallDrive.setText(mContext.getString(R.string.seller_way_bill_connect_driver));
                tvDriverTitle.setText(R.string.seller_carrier_detail);
                tvWBNoTitle.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            }

            // Types 1, 4 and 5 go to setLongPlanUI and type 2 goes to setYunliUI; both are
            // followed by the payment-node rule. Types 3, 6, 7, 8 and 9 go to setLongPlanUI
            // without that rule. For any other type neither helper runs, so no status label or
            // status-based button rule is applied.
            if (mType == 1 || mType == 2 || mType == 4 || mType == 5) {
                // UI设置，签收
                if (mType == 1 || mType == 4 || mType == 5) {
                    setLongPlanUI(data, mType);
                } else if (mType == 2) {
                    setYunliUI(data, mType);
                }

                // 付款节点为1时，已签收且有可付金额才可申请付款
                if (data.getMoneyPayNode() == 1) {
                    // With payment node 1 this step replaces the helper's decision for the pay
                    // button. applyPayStatus re-evaluates the button only for status "5" with an
                    // allowed amount above zero; for example, allowAmount "0.00" parses to 0 and
                    // disables it. allowAmount and settleObj are parsed as numbers here, so
                    // non-numeric text throws.
                    if (data.getStatus().equals("5") && Double.parseDouble(data.getAllowAmount()) > 0) {
                        applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                    } else {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    }
                }

            } else if (mType == 1 || mType == 3 || mType == 4 || mType == 5 || mType == 6 ||
                    mType == 7 || mType == 8 || mType == 9) {
                // UI设置，签收
                setLongPlanUI(data, mType);
            } else if (mType == 2) {
                setYunliUI(data, mType);
            }

            tvWBNo.setText(data.getOrderNo());// 运单号

            // This block runs after the type helpers, so its visibility decision replaces the
            // broker-row choice made by setLongPlanUI or setYunliUI. Type 3 rows show a fixed
            // alliance-info label instead of the broker's name and clear the phone view. The row
            // is shown only when a broker name is present.
            if (mType == 3) {
                if (data.getBrokerName() != null && !TextUtils.isEmpty(data.getBrokerName())) {
                    llCarOwner.setVisibility(VISIBLE);
                    tvName.setText(mContext.getString(R.string.seller_way_bill_alliance_info));// 货主
                    tvBrokerPhone.setText("");
                } else {
                    llCarOwner.setVisibility(GONE);
                }
            } else {
                // Other types show the broker name followed by the phone formatted by phoneForm,
                // and show the formatted phone again in tvBrokerPhone.
                if (data.getBrokerName() != null && !TextUtils.isEmpty(data.getBrokerName())) {
                    llCarOwner.setVisibility(VISIBLE);
                    tvName.setText(data.getBrokerName() + " " + phoneForm(data.getBrokerTel()));// 货主
                    tvBrokerPhone.setText(phoneForm(data.getBrokerTel()));
                } else {
                    llCarOwner.setVisibility(GONE);
                }
            }

            ExtendsBean extend = data.getExtend();

            // Prefers the shipper-side loaded capacity from the extend bean when it is present and
            // not empty; otherwise the bean's takeCapacity is shown. The resolved unit is appended
            // in both cases.
            if (Objects.nonNull(data.getExtend()) && Objects.nonNull(extend.getShipperTakeCapacity()) && !TextUtils.isEmpty(extend.getShipperTakeCapacity())) {
                tvWeight.setText(StringUtil.endStringFormat(extend.getShipperTakeCapacity()) + goodsWeightUnit);// 装货重量
            } else {
                tvWeight.setText(StringUtil.endStringFormat(data.getTakeCapacity()) + goodsWeightUnit);// 装货重量
            }

            // A null total hides the price text. Otherwise the amount is parsed as a double,
            // formatted by NumberUtil.bigDecimalConvertStr2 and suffixed with 元.
            if (data.getTotalAmount() == null) {
                tvPrice.setVisibility(GONE);
            } else {
                tvPrice.setVisibility(VISIBLE);
                tvPrice.setText(NumberUtil.bigDecimalConvertStr2(Double.parseDouble(data.getTotalAmount())) + "元");// 物流费用
            }

            // 类型3且按总运费计价时，已签收、已完成显示开票金额
            if (data.getType() == 3 && data.getPriceType() == 2 && (data.getStatus().equals("5") || data.getStatus().equals("6"))) {
                // Makes the price visible even when totalAmount was null. The invoice amount
                // replaces the text only when one is present.
                tvPrice.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(data.getInvoiceAmount())) {
                    tvPrice.setText(NumberUtil.bigDecimalConvertStr2(Double.parseDouble(data.getInvoiceAmount())) + "元");
                }
            }

            tvGoodsName.setText(data.getGoodsName());// 货物名称
            tvDriverName.setText(data.getDriverName());
            tvDriverPhone.setText(phoneForm(data.getDriverTel()));// 司机电话

            /**
             * 签收
             */
            tvSign.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click first posts a sticky BackName event carrying the waybill list
                    // name, then builds the route extras from the bound data.
                    EventBusUtil.getInstance().postSticky(new BackName(mContext.getResources().getString(R.string.seller_way_bill_name)));
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderId", data.getId());/** 运单id */
                    String status = data.getStatus();
                    HashMap<String,Object>hashMap=new HashMap<>();
                    hashMap.put("userId", UserUtil.getUserInfo().getUserId());
                    // Status "5" or an empty status logs the resign analytics event; any other
                    // status logs the sign event. Both events carry only the current user ID.
                    if (status!=null&& ("5".equals(status)||"".equals(status))){
                        MobclickAgent.onEventObject(view.getContext(), ConstantsUtil.CLICK_ORDER_LIST_RESIGN, hashMap);
                    }else {
                        MobclickAgent.onEventObject(view.getContext(), ConstantsUtil.CLICK_ORDER_LIST_SIGN, hashMap);
                    }
                    map.put("status",status);/** 运单状态 */
                    map.put("type", data.getType());/** 计划类型 */
                    map.put("riskStatus", data.getRiskControlStatus());/** 高风险状态 */
                    map.put("goodsWeightUnit", goodsWeightUnit);
                    // Opens the sign screen with orderId, status, type, riskStatus and
                    // goodsWeightUnit. The unit is taken from the field at click time.
                    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderSignActivity", map);
                }
            });

            /**
             * 修改
             */
            tvModify.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the same sticky BackName event as the sign button. The modify screen
                    // then receives the order's status, type, unit and both capacities.
                    EventBusUtil.getInstance().postSticky(new BackName(mContext.getResources().getString(R.string.seller_way_bill_name)));
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderId", data.getId());/** 运单id */
                    map.put("status", data.getStatus());/** 运单状态 */
                    map.put("type", data.getType());/** 运单类型 */
                    map.put("goodsWeightUnit", goodsWeightUnit);
                    map.put("takeCapacity",data.getTakeCapacity());
                    map.put("unloadCapacity",data.getUnloadCapacity());
                    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderModifyActivity", map);
                }
            });

            /**
             * 修改磅单
             */
            mTvModifyPound.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the order ID to the pound-modify screen and posts no BackName
                    // event.
                    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderModifyPoundActivity", "orderId", data.getId());
                }
            });

            /**
             * 申请付款
             */
            tvApplyPay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the row's ID, its total, allowed and finished amounts,
                    // its type, settle object, status and billing ID, and the pay-driver-first
                    // flag. settleObj is parsed as an integer at click time.
                    if (rvItemDiyCViewClickListener != null && rvItemDiyCViewClickListener instanceof WayBillDiyClickListener) {
                        ((WayBillDiyClickListener) rvItemDiyCViewClickListener).onRvItemShowPop(tvApplyPay,
                                data.getId(),
                                data.getTotalAmount(),
                                data.getAllowAmount(),
                                data.getFinishAmount(),
                                mType,
                                Integer.parseInt(data.getSettleObj()),

                                data.getStatus(),
                                data.getBillingCid(),
                                data.isPayDriverFirst()
                        );
                    }
                }
            });

            /**
             * 联系司机 或 联系货主
             */
            tvCallDrive.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label says driver or shipowner depending on the type. The listener
                    // receives the driver telephone together with mType and can branch on the
                    // type.
                    if (rvItemDiyCViewClickListener != null && rvItemDiyCViewClickListener instanceof WayBillDiyClickListener) {
                        ((WayBillDiyClickListener) rvItemDiyCViewClickListener).onRvItemShowPhone(tvCallDrive, data.getDriverTel(),mType);
                    }
                }
            });

            String loadAddr;
            String unloadAddr;
            // The try block covers the planned time and the addresses. Any exception from the date
            // conversion is only printed, and the address views then keep the text from the
            // previous bind.
            try {
                // Formats takeTime, read as epoch milliseconds, with the pattern yyyy/MM/dd HH:mm.
                tvTime.setText(longToString(data.getTakeTime(), "yyyy/MM/dd HH:mm"));// 计划时间

                // A null address falls back to the matching hint string, which is set as text and
                // not as a hint.
                if (data.getUnloadAddr() != null) {
                    unloadAddr = data.getUnloadAddr();
                } else {
                    unloadAddr = getResources().getString(R.string.seller_order_addr_down_hint);
                }

                if (data.getLoadAddr() != null) {
                    loadAddr = data.getLoadAddr();
                } else {
                    loadAddr = getResources().getString(R.string.seller_order_addr_up_hint);
                }

                // In route mode 2, statuses "1" and "2" show only hints. Status "3" shows the
                // loading address with an unloading hint, and later statuses show both addresses.
                // Other route modes show both addresses in every status.
                if (data.getRouteMode() == 2) {
                    if (!data.getStatus().equals("1") && !data.getStatus().equals("2")) {
                        tvStartAddress.setText(loadAddr);// 装货地
                        if (!TextUtils.isEmpty(data.getLoadAddrAlias())) {
                            tvStartAddressAlias.setVisibility(VISIBLE);
                            tvStartAddressAlias.setText(data.getLoadAddrAlias());
                        } else {
                            tvStartAddressAlias.setVisibility(GONE);
                        }
                        // Status "3" (awaiting unloading) clears the unloading text, shows its
                        // hint and hides its alias.
                        if (data.getStatus().equals("3")) {
                            tvEndAddress.setText("");
                            tvEndAddress.setHint(R.string.seller_order_addr_down_hint);// 卸货地
                            tvEndAddressAlias.setVisibility(GONE);
                        } else {
                            tvEndAddress.setText(unloadAddr);// 卸货地
                            if (!TextUtils.isEmpty(data.getUnloadAddrAlias())) {
                                tvEndAddressAlias.setVisibility(VISIBLE);
                                tvEndAddressAlias.setText(data.getUnloadAddrAlias());
                            } else {
                                tvEndAddressAlias.setVisibility(GONE);
                            }
                        }
                    } else {
                        tvStartAddress.setText("");
                        tvStartAddress.setHint(R.string.seller_order_addr_up_hint);
                        tvStartAddressAlias.setVisibility(GONE);
                        tvEndAddress.setText("");
                        tvEndAddress.setHint(R.string.seller_order_addr_down_hint);
                        tvEndAddressAlias.setVisibility(GONE);
                    }
                } else {
                    tvStartAddress.setText(loadAddr);// 装货地
                    tvEndAddress.setText(unloadAddr);// 卸货地
                    if (!TextUtils.isEmpty(data.getLoadAddrAlias())) {
                        tvStartAddressAlias.setVisibility(VISIBLE);
                        tvStartAddressAlias.setText(data.getLoadAddrAlias());
                    } else {
                        tvStartAddressAlias.setVisibility(GONE);
                    }
                    if (!TextUtils.isEmpty(data.getUnloadAddrAlias())) {
                        tvEndAddressAlias.setVisibility(VISIBLE);
                        tvEndAddressAlias.setText(data.getUnloadAddrAlias());
                    } else {
                        tvEndAddressAlias.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A pound change with change status 1 or 3 disables sign and pay and hides modify,
            // overriding every decision made above.
            if (data.getChangePoundOrderDTO() != null
                    && (data.getChangePoundOrderDTO().getChangeStatus() == 1 || data.getChangePoundOrderDTO().getChangeStatus() == 3)) {
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);

                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                tvModify.setVisibility(View.GONE);
            } else {

                // Otherwise the enabled state left by the earlier steps is kept, and only the
                // matching text color is applied again: color_0066ff when enabled, color_400066ff
                // when disabled.
                if (tvSign.isEnabled()) {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                    tvSign.setEnabled(true);
                } else {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                if (tvApplyPay.isEnabled()) {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                    tvApplyPay.setEnabled(true);
                } else {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                }

                if (tvModify.getVisibility() == View.VISIBLE) {
                    tvModify.setVisibility(View.VISIBLE);
                } else {
                    tvModify.setVisibility(View.GONE);
                }
            }


            /**
             * 处理异常和最晚日期提示
             */
            if (type != 0 && type != 1) {
                // Uses the type set in the constructor, not the waybill type. Each deadline is
                // converted by DateUtil.getTimeStampToStr. A missing abnormal-info object, or a
                // type other than 2, 3 or 4, hides the row.
                if (data.getOrderAbnormalInfoDTO() != null) {
                    llLatest.setVisibility(View.VISIBLE);
                    if (type == 2) {
                        tvLatestTitle.setText("最晚卸货日:");
                        tvLatestTime.setText(DateUtil.getTimeStampToStr(data.getOrderAbnormalInfoDTO().getLatestUnloadDate(), "yyy/MM/dd"));
                    } else if (type == 3) {
                        tvLatestTitle.setText("最晚签收日:");
                        tvLatestTime.setText(DateUtil.getTimeStampToStr(data.getOrderAbnormalInfoDTO().getLatestSignDate(), "yyy/MM/dd"));
                    } else if (type == 4) {
                        tvLatestTitle.setText("最晚结清日:");
                        tvLatestTime.setText(DateUtil.getTimeStampToStr(data.getOrderAbnormalInfoDTO().getLatestPayDate(), "yyy/MM/dd"));
                    } else {
                        llLatest.setVisibility(View.GONE);
                    }
                } else {
                    llLatest.setVisibility(View.GONE);
                }
            } else {
                llLatest.setVisibility(View.GONE);
            }

            // Runs after the pound-change block, so a manual completion approval disables pay even
            // when the earlier steps enabled it.
            if (data.isHasManualCompletionApproval()) {
                // 不可申请付款
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);
            }


            // This check runs after every earlier rule: for a signed waybill (status "5") a manual
            // completion approval disables the sign button, and otherwise the state left by the
            // permission, signer, risk and pound-change checks above is kept.
            if (data.getStatus().equals("5")) {// 已签收
                if (data.isHasManualCompletionApproval()) {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                } else if (tvSign.isEnabled()) {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                    tvSign.setEnabled(true);
                }
            }

            /**
             * 是否出现异常
             */
            if (data.isAqRiskStatus()) {
                tvErrorTip.setVisibility(View.VISIBLE);
            }else {
                tvErrorTip.setVisibility(View.GONE);
            }

            // The error tip reuses the listener's onRvItemShowPhone callback, passing the
            // aqRiskTip text as the second argument together with mType.
            tvErrorTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rvItemDiyCViewClickListener != null && rvItemDiyCViewClickListener instanceof WayBillDiyClickListener) {
                        ((WayBillDiyClickListener) rvItemDiyCViewClickListener).onRvItemShowPhone(tvErrorTip, data.getAqRiskTip(),mType);
                    }
                }
            });
        }
    }

    /**
     * Applies the status rules for type 2 waybills: the status label, the sign and pay button
     * states, which info rows show, and the price caption. Unlike setLongPlanUI, it hides the
     * broker row at its start and matches signers by telephone instead of by user ID. The mType
     * parameter shadows the field, and onBind passes the same value.
     */
    private void setYunliUI(WayBillBean.ListBean data, int mType) {
        llCarOwner.setVisibility(GONE);

         // 判断是否是管理员
        if (TraySpUtil.getInstance().getObject("seller_admin") != null) {
            // isAdmin is refreshed only when a value is stored. It decides whether the signer list
            // is checked.
            isAdmin = TraySpUtil.getInstance().getBoolean("seller_admin");
        }

        switch (data.getStatus()) {
            case "1"://待接收
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                // Statuses "1" and "2" disable both buttons and hide the time, weight and price
                // rows.
                setCommonVisibility(GONE);
                break;
            case "2"://待提取
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(GONE);
                break;
            case "3"://待卸货
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                // Payment needs the pay authority. An allowed amount written exactly as "0", "0.0"
                // or "0.00" disables the button; any other text, such as "0.000", goes on to
                // applyPayStatus.
                if (UserAuthorityUtil.isPayAuthorised()) {// 判断是否有权限
                    if (data.getAllowAmount().equals("0") || data.getAllowAmount().equals("0.0") || data.getAllowAmount().equals("0.00")) {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    } else {
                        applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                    }
                } else {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                }

                setCommonVisibility(VISIBLE);
                tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_budget_cost)+"：");
                break;
            case "4"://待签收
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);

                // Signing needs the signOrder authority. Admins go straight to riskSet. Other
                // users must appear in the signer list when that list is non-empty; a missing or
                // empty list lets them through to riskSet.
                if (UserAuthorityUtil.isOrderAuthorised("signOrder")) {// 判断权限

                    if (isAdmin) {
                        riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                    } else {
                        // Compares the current user's telephone with each signer's telephone. The
                        // loop keeps going after a match, so duplicate entries do not change the
                        // result.
                        String userTel = UserUtil.getUserInfo().getTelephone();
                        OrderDetailAssignBean signerInfos = data.getSigner();
                        if (signerInfos != null) {

                            ArrayList<RouteSignerBean> signerDtoList = signerInfos.getData();

                            if (signerDtoList != null && signerDtoList.size() > 0) {

                                boolean isContent = false;

                                for (int i = 0; i < signerDtoList.size(); i++) {
                                    String signerTel = signerDtoList.get(i).getTelephone();
                                    if (signerTel.equals(userTel)) {
                                        isContent = true;
                                    }
                                }

                                if (isContent) {
                                    riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                                } else {
                                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                    tvSign.setEnabled(false);
                                }

                            } else {
                                riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                            }

                        } else {
                            riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                        }
                    }

                } else {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                // 类型7、8且签收对象为4时，不可签收
                if ((mType == 7 || mType == 8) && mSignObj == 4) {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                // Type 3 never gets the pay button in this status. Other types follow the same
                // authority and zero-amount rule as status "3".
                if (mType == 3) {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                } else {
                    if (UserAuthorityUtil.isPayAuthorised()) {// 判断是否有权限
                        if (data.getAllowAmount().equals("0") || data.getAllowAmount().equals("0.0") || data.getAllowAmount().equals("0.00")) {
                            tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                            tvApplyPay.setEnabled(false);
                        } else {
                            applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                        }
                    } else {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    }
                }

                setCommonVisibility(VISIBLE);
                tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_budget_cost)+"：");
                break;
            case "5"://已签收
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                // For status "5" the button is relabelled as resign before the checks, and it
                // needs the resign authority instead of signOrder; riskSet can still disable it.
                tvSign.setText(mContext.getString(R.string.seller_way_bill_resign));
                if (UserAuthorityUtil.isOrderAuthorised("resign")) {// 判断权限

                    if (isAdmin) {
                        riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                    } else {

                        String userTel = UserUtil.getUserInfo().getTelephone();
                        OrderDetailAssignBean signerInfos = data.getSigner();
                        if (signerInfos != null) {
                            ArrayList<RouteSignerBean> signerDtoList = signerInfos.getData();
                            if (signerDtoList != null && signerDtoList.size() > 0) {
                                boolean isContent = false;
                                for (int i = 0; i < signerDtoList.size(); i++) {
                                    String signerTel = signerDtoList.get(i).getTelephone();
                                    if (signerTel.equals(userTel)) {
                                        isContent = true;
                                    }
                                }
                                if (isContent) {
                                    riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                                } else {
                                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                    tvSign.setEnabled(false);
                                }
                            } else {
                                riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                            }
                        } else {
                            riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                        }
                    }

                } else {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                if (mType == 3) {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                } else {
                    if (UserAuthorityUtil.isPayAuthorised()) {

                        if (data.getAllowAmount().equals("0") || data.getAllowAmount().equals("0.0") || data.getAllowAmount().equals("0.00")) {
                            tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                            tvApplyPay.setEnabled(false);
                        } else {
                            applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                        }

                    } else {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    }
                }

                setCommonVisibility(VISIBLE);
                // Type 3 priced by total freight (priceType 2) shows "总运费："; all other waybills
                // show the settle cost caption.
                if (mType == 3 && data.getPriceType() == 2) {
                    tvCountTitle.setText("总运费：");
                } else {
                    tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_cost_settle));
                }
                break;
            case "6"://已完成
                // Finished waybills only have both buttons disabled in this path. Unlike
                // setLongPlanUI, the buttons stay visible.
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(VISIBLE);
                if (mType == 3 && data.getPriceType() == 2) {
                    tvCountTitle.setText("总运费：");
                } else {
                    tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_cost_settle));
                }
                break;
            case "7"://已取消
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(GONE);
                break;
        }
    }

    /**
     * Decides the sign and modify buttons once the permission and signer checks have passed. The
     * first part looks at the risk-control status, and the second looks at the pound-document
     * status for status "4". The second part can override the first: risk 0 enables sign, then
     * pound status 1 disables it again. It reads the mType and mSignObj fields, so onBind must set
     * them first.
     */
    private void riskSet(String status,int riskStatus,int poundDocCheckStatus) {
        if (riskStatus == 1) {// 高风险
            tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
            tvSign.setEnabled(false);
            tvModify.setVisibility(View.GONE);
        } else if (riskStatus == 3) {
            // Risk status 3 turns the button into an enabled resign button, even for a status "4"
            // waybill, and leaves tvModify as it was.
            tvSign.setText(getResources().getString(R.string.seller_way_bill_resign));
            tvSign.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            tvSign.setEnabled(true);
        } else {

            // 类型7、8且签收对象为4时，不可签收
            if ((mType == 7 || mType == 8) && mSignObj == 4) {
                // With no blocking risk, types 7 and 8 with sign object 4 still keep signing
                // disabled.
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
            } else {
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                tvSign.setEnabled(true);
                tvModify.setVisibility(View.GONE);
            }
        }

        // 风控
        if (status.equals("4")) {
            // Pound status 3 replaces the sign button with the modify button, and pound status 1
            // disables signing. Any other pound value keeps the result of the first part.
            if (poundDocCheckStatus == 3) {
                tvModify.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
            } else if (poundDocCheckStatus == 1) {
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvModify.setVisibility(View.GONE);
            }

        } else {
            // Outside status "4" the modify button is hidden.
            tvModify.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the status rules for types 1 and 3 through 9: the status label, the sign and pay
     * buttons, the visible info rows and the price caption. It shows the broker row when a broker
     * name exists, although onBind decides that row again later, and it matches signers by user
     * ID. The mType parameter shadows the field, and onBind passes the same value.
     */
    private void setLongPlanUI(WayBillBean.ListBean data, int mType) {
        if (!TextUtils.isEmpty(data.getBrokerName())) {
            llCarOwner.setVisibility(VISIBLE);
        } else {
            llCarOwner.setVisibility(GONE);
        }

        // 判断是否是管理员
        if (TraySpUtil.getInstance().getObject("seller_admin") != null) {
            isAdmin = TraySpUtil.getInstance().getBoolean("seller_admin");
        }

        switch (data.getStatus()) {
            case "1"://待接收
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(GONE);
                break;
            case "2"://待提取
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(GONE);

                break;
            case "3"://待卸货
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);

                if (UserAuthorityUtil.isPayAuthorised()) {// 判断权限
                    // Only the exact strings "0", "0.0" and "0.00" count as zero. This form
                    // compares the literal against the amount, so a null amount is not treated as
                    // zero.
                    if ("0".equals(data.getAllowAmount()) || "0.0".equals(data.getAllowAmount()) || "0.00".equals(data.getAllowAmount())) {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    } else {
                        applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                    }
                } else {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                }

                setCommonVisibility(VISIBLE);
                tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_budget_cost)+"：");
                break;
            case "4"://待签收
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);

                if (UserAuthorityUtil.isOrderAuthorised("signOrder")) {// 判断权限
                    if (isAdmin) {
                        riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                    } else {
                        // The numeric user ID is converted to a string so it can be compared with
                        // each signer's string ID. Signers with an empty ID never match.
                        String uId = "" + UserUtil.getUserInfo().getUserId();
                        OrderDetailAssignBean signerInfos = data.getSigner();
                        if (signerInfos != null) {

                            ArrayList<RouteSignerBean> signerDtoList = signerInfos.getData();
                            if (signerDtoList != null && signerDtoList.size() > 0) {
                                boolean isContent = false;
                                for (int i = 0; i < signerDtoList.size(); i++) {
                                    String signerId = signerDtoList.get(i).getId();
                                    if (!TextUtils.isEmpty(signerId) && signerId.equals(uId)) {
                                        isContent = true;
                                    }
                                }
                                if (isContent) {
                                    riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                                } else {
                                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                    tvSign.setEnabled(false);
                                }
                            } else {
                                riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                            }
                        } else {
                            riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                        }
                    }

                } else {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                if (mType == 3) {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                } else {
                    if (UserAuthorityUtil.isPayAuthorised()) {// 判断权限
                        if (data.getAllowAmount().equals("0") || data.getAllowAmount().equals("0.0") || data.getAllowAmount().equals("0.00")) {
                            tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                            tvApplyPay.setEnabled(false);
                        } else {
                            applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                        }

                    } else {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    }
                }

                setCommonVisibility(VISIBLE);
                tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_budget_cost)+"：");
                break;
            case "5"://已签收
                // 类型7、8且签收对象为4时，不可签收
                if ((mType == 7 || mType == 8) && mSignObj == 4) {
                    // Disables signing early for types 7 and 8 with sign object 4. Later steps in
                    // this branch can still change the button.
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                tvSign.setText(mContext.getString(R.string.seller_way_bill_resign));

                if (UserAuthorityUtil.isOrderAuthorised("resign")) {// 判断权限
                    if (isAdmin) {
                        riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                    } else {

                        String uId = "" + UserUtil.getUserInfo().getUserId();
                        OrderDetailAssignBean signerInfos = data.getSigner();
                        if (signerInfos != null) {
                            ArrayList<RouteSignerBean> signerDtoList = signerInfos.getData();
                            if (signerDtoList != null && signerDtoList.size() > 0) {
                                boolean isContent = false;
                                for (int i = 0; i < signerDtoList.size(); i++) {
                                    String signerId = signerDtoList.get(i).getId();
                                    if (!TextUtils.isEmpty(signerId) && signerId.equals(uId)) {
                                        isContent = true;
                                    }
                                }
                                if (isContent) {
                                    riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                                } else {
                                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                    tvSign.setEnabled(false);
                                }
                            } else {
                                riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                            }
                        } else {
                            riskSet(data.getStatus(),data.getRiskControlStatus(),data.getPoundDocCheckStatus());
                        }
                    }
                } else {
                    tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvSign.setEnabled(false);
                }

                if (mType == 3) {
                    tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tvApplyPay.setEnabled(false);
                } else {

                    if (UserAuthorityUtil.isPayAuthorised()) {// 判断权限
                        if (data.getAllowAmount().equals("0") || data.getAllowAmount().equals("0.0") || data.getAllowAmount().equals("0.00")) {
                            tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                            tvApplyPay.setEnabled(false);
                        } else {
                            applyPayStatus(mType, tvApplyPay, data.getRiskControlStatus(), data.getPoundDocCheckStatus(), Integer.parseInt(data.getSettleObj()), Integer.parseInt(data.getStatus()));
                        }

                    } else {
                        tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvApplyPay.setEnabled(false);
                    }
                }

                setCommonVisibility(VISIBLE);
                if (mType == 3 && data.getPriceType() == 2) {
                    tvCountTitle.setText("总运费：");
                } else {
                    tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_cost_settle));
                }

                break;
            case "6"://已完成
                // In this path finished waybills hide the sign button, the pay button and its
                // divider, and the sign label is set back to the plain sign string.
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setText(mContext.getString(R.string.seller_way_bill_sign));
                tvSign.setEnabled(false);
                tvSign.setVisibility(GONE);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);
                tvApplyPay.setVisibility(GONE);
                mLineAsk.setVisibility(GONE);

                setCommonVisibility(VISIBLE);
                if (mType == 3 && data.getPriceType() == 2) {
                    tvCountTitle.setText("总运费：");
                } else {
                    tvCountTitle.setText(mContext.getString(R.string.seller_way_bill_cost_settle));
                }
                break;
            case "7"://已取消
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                tvSign.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvSign.setEnabled(false);
                tvApplyPay.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvApplyPay.setEnabled(false);

                setCommonVisibility(GONE);
                break;
        }
    }

    /**
     * 是否显示计划时间、装货重量、物流费用
     *
     * @param visibility VISIBLE、GONE
     */
    private void setCommonVisibility(int visibility) {
        // Both status helpers pass GONE for statuses "1", "2" and "7", and VISIBLE for statuses
        // "3" to "6".
        llTime.setVisibility(visibility);
        llWeight.setVisibility(visibility);
        llPrice.setVisibility(visibility);
    }

    /**
     * Decides the pay button for a waybill that has already passed the authority and zero-amount
     * checks. The checks run in this order: type 3; then a pound status of 1 or 3, or type 7 or 8;
     * then the risk status. For example, type 1 with pound 0, risk 2, settleObj 4 and status 4 is
     * disabled, and the same waybill with status 5 is enabled.
     */
    private void applyPayStatus(int mType, TextView tv, int riskStatus, int poundDocCheckStatus, int settleObj, int status) {

        if (mType == 3) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
            tv.setEnabled(false);
        } else if (poundDocCheckStatus == 1 || poundDocCheckStatus == 3 || mType == 7 || mType == 8) {
            // 磅单复核状态为1或3，或运单类型为7、8时，【申请付款】置为不可用
            tv.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
            tv.setEnabled(false);
        } else {
            // Risk status 1 or 3 disables the button. Risk status 0 or 2 can enable it, depending
            // on the settle object.
            switch (riskStatus) {
                case 1://高风险
                case 3:
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                    tv.setEnabled(false);
                    break;
                case 0:
                case 2:
                    if (settleObj == 4) {
                        // 结算对象为4时，需在已签收及以后状态才可申请付款
                        if (status > 4) {
                            tv.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                            tv.setEnabled(true);
                        } else {
                            tv.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                            tv.setEnabled(false);
                        }

                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        tv.setEnabled(true);
                    }
                    break;
                default:
                    // 其他风控状态不改变按钮状态
                    break;
            }
        }
    }

    /**
     * 设置物流状态
     *
     * @param str
     * @param bg
     * @param color
     */
    private void setPlanStatus(String str, int bg, int color) {
        // bg is a drawable resource ID and color is a color resource ID, and both are resolved
        // here.
        tvPlanState.setText(str);
        tvPlanState.setBackgroundResource(bg);
        tvPlanState.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Date类型时间转固定格式String类型时间
     */
    public static String dateToString(Date date, String patt) {
        // An empty or null pattern falls back to yyyy-MM-dd HH:mm:ss. A new SimpleDateFormat is
        // created on each call and uses the default locale and time zone.
        String patt1;// patt为时间转换格式
        if (TextUtils.isEmpty(patt)) {
            patt1 = "yyyy-MM-dd HH:mm:ss";
        } else {
            patt1 = patt;
        }
        SimpleDateFormat format = new SimpleDateFormat(patt1);
        return format.format(date);
    }

    /**
     * The pattern must not be null, because it is compared with "" directly. An empty pattern
     * becomes yyyy-MM-dd HH:mm:ss. The time passes through longToDate before being formatted.
     */
    public String longToString(long time, String patt) throws ParseException {
        if (patt.equals("")) {
            patt = "yyyy-MM-dd HH:mm:ss";
        }
        Date date = longToDate(time, patt); // long类型转成Date类型
        return dateToString(date, patt); // date类型转成String
    }

    /**
     * String类型转Date类型
     */
    public Date stringToDate(String strTime, String patt) throws ParseException {
        // Parses strTime with patt in the default locale and time zone. Text that does not match
        // throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat(patt);
        return formatter.parse(strTime);
    }

    /**
     * Formats the instant to whole seconds and parses it back, so the returned Date loses its
     * milliseconds: a time ending in 999 ms comes back ending in 000 ms. A ParseException is
     * passed on to the caller.
     */
    public Date longToDate(long time, String patt) throws ParseException {
        Date date = new Date(time);
        String strTime = dateToString(date, "yyyy-MM-dd HH:mm:ss");
        date = stringToDate(strTime, "yyyy-MM-dd HH:mm:ss");
        return date;
    }

    /**
     * 格式化手机号
     */
    public String phoneForm(String phoneNum) {
        // A null number gives null, and a number shorter than 11 characters is returned unchanged.
        if (phoneNum != null) {
            if (phoneNum.length() >= 11) {
                // Keeps only the first 11 characters, grouped 3-4-4. "12345678901" becomes "123
                // 4567 8901", and "123456789012" gives the same result.
                phoneNum = phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7, 11);
                return phoneNum;
            } else {
                return phoneNum;
            }
        } else {
            return null;
        }
    }

    /**
     * Treats the argument as a number of hours. Above 72 it switches to whole days using integer
     * division, which drops the remainder: 100 gives "4天", while 72 gives "72小时" and 0 gives
     * "0小时".
     */
    public String calculateTimeDisplay(int time) {
        if (time > 24 * 3) {
            return time / 24 + "天";
        } else {
            return time + "小时";
        }

    }

    /**
     * Can be called before or after onBind, because each click handler reads this field when it is
     * clicked.
     */
    public void setDiyViewClickListener(RvItemDiyCViewClickListener rvItemDiyCViewClickListener) {
        this.rvItemDiyCViewClickListener = rvItemDiyCViewClickListener;
    }

}
