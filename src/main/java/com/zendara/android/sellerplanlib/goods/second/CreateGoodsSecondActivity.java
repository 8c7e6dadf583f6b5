/*
 * Second step of publishing a freight plan. It edits the plan bean shared through
 * GlobalDataManager: invoice yes/no, one of three business types, unit price, goods category,
 * settlement party, profit sharing, pushed drivers or fleets, and goods insurance. It then
 * validates the bean and submits it through the presenter. Presenter callbacks fill fields such as
 * the contract, payer, invoice title, reference prices and insurance limits, and the create
 * methods read them later, so those replies must arrive before submission. The modifyPlan intent
 * extra chooses between a fresh setup and a locked edit mode.
 */
package com.zendara.android.sellerplanlib.goods.second;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.goods.other.OtherActivity;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered as a route so other modules can open the screen by path instead of by class
 * reference.
 */
@Route(path = RouterList.CREATE_GOODS_SECOND)
public class CreateGoodsSecondActivity extends SellerBasePActivity<ICreateGoodsSecondView, CreateGoodsSecondPresenter<ICreateGoodsSecondView>>
        implements ICreateGoodsSecondView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Views are bound once in initView. Most rows are shown or hidden by the business-type and
     * settlement handlers rather than by the layout.
     */
    private Button btn_create, btn_back_step;
    private RelativeLayout rl_invoice_title, rl_goods_advance_money, rl_goods_driver_visible,
            mRlGoodsPushUnion, mRlPushDriver, mRlGoodsSettlement, mRlFenrun,
            rl_other_setting, mRlFenrunWay, mRlFenrunObj, mRlInsure, mRlPrice, mRlInsureNote;
    private LinearLayout ll_long_plan, ll_dy_car, ll_dy_together, mLlInsure;
    /**
     * Price labels and selectors for the three business-type options. Each option has a select
     * view, a change-price view and a price label that queryReferencePriceReturn and showFarePop
     * fill.
     */
    private TextView tv_invoice, tv_long_plan, tv_long_plan_change, tv_long_plan_title,
            tv_goods_advance_money, tv_total_price, tv_long_plan_price, tv_together_yf, tv_together_price,
            tv_dy_find_car, tv_dy_car_change, tv_dy_car_yf, tv_dy_car_price, tv_dy_together, tv_together_change, tv_dy_doudi;
    private TextView mTvInsureNote, mTvSettlement, mTvFenrunWay, mTvFenrunObj,
            mTvFenrunWayTitle, mTvFenrunWayUnit, mTvKind, mTvPushDriveNum, mTvPushNum, mTvPrice;
    private ImageView mIvPrice;
    private View mPriceLine;
    private View mLineFenrun, mLineFenrunWay, mLineFenrunObj, mLineInsNote;
    /**
     * rgInvoice drives the whole layout through handleInvoiceCreateSelected and
     * handleInvoiceNoSelected. rg_pay_method writes settleMode into the bean.
     */
    private RadioGroup rgInvoice, rg_pay_method;
    private RadioButton rbInvoiceNo, rbInvoiceCreate, rb_pay_online, rb_pay_offline;
    /**
     * mSwitch has no listener; its checked state is read at submit time as the driver-receipt
     * flag. mSwPrice is the insurance switch and does report to onCheckedChanged.
     */
    private Switch mSwitch, mSwPrice;
    private RelativeLayout rl_balance_account_period, rl_pay_method;
    private TextView tv_invoive_tip, tvBalanceAccountPeriod;
    private TextView tv_grab_order, tv_goods_push_driver_title, tv_goods_push_union_title;
    private ToolBarView mToolBarView;
    //合同
    private CompanyBean mContractEntity;
    //发票抬头
    private DrawerBean mDrawerBean;
    //结算方
    private DrawerBean mCompanyEntity;
    /**
     * Mirrors the invoice radio group. At submit it decides which create methods are reachable for
     * each sendType.
     */
    private boolean isInvoiceRequired;
    /**
     * These request codes are also passed as the "from" extra to the selection screen.
     * onActivityResult branches on result codes, not on these values.
     */
    public static final int SELECT_UNION_ACTIVITY_REQUEST_CODE = 10011;
    public static final int SELECT_DRIVER_ACTIVITY_REQUEST_CODE = 10014;
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    /**
     * The info, settlement and profit-share popups are created once and reused. The title, kind,
     * fare and price popups are rebuilt on each open. onDestroy dismisses whichever exist.
     */
    private InfoFillInPopupWindow mInfoPop;
    private ListDataPopupWindow mDrawPop;
    private KindPopupWindow2 mKindPop;
    private FarePopupWindow mFarePop;
    private SettlementPopupWindow mSettlementPop;
    private FenrunSetPopupWindow mFenrunPop;
    private PlanInsurePopupWindow mPricePop;
    /**
     * The two advance-payment options. Their clicked flags persist here, so a reopened popup shows
     * the last choice.
     */
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();
    /**
     * Set by the advance popup: true when the second option is chosen, false for the first.
     */
    private boolean advanceFund;
    /**
     * Freight settlement period in days, as text. Defaults to "5" in setNormalData. Each create
     * method rejects submission while it is empty.
     */
    private String freightPeriod;

    /**
     * Passed unchanged as the first argument of requestUnit.
     */
    private int mPlanType = 1;//业务类型
    /**
     * 1 sends mFarePrice as the plain price; any other value sends it as the tax-inclusive price.
     * Contracts whose service algorithm is 3 or 4 reject a value of 2.
     */
    private int mPriceType = 1;//运费口径
    /**
     * One price field shared by the three business types. Choosing a type overwrites it with that
     * type's reference price, and the fare popup overwrites it with the user's price.
     */
    private String mFarePrice = "";//运费
    /**
     * Unit code, turned into a display name through getUnitString. Code "3" switches the insurance
     * unit to per-vehicle in showPricePop.
     */
    private String mFareUnit;
    private String goodsUnit;//货物单位
    private Context mContext;
    /**
     * True when the payer key equals "17". It is handed to the settlement popup.
     */
    private boolean dayiyun = false;
    private String mKindName;
    private String mKindId;
    /**
     * Settlement party: 1 fleet, 2 driver, 4 carrier with automatic profit sharing, and -1 once
     * cleared by a type or invoice switch. It is also the fallback insurance-fee payer.
     */
    private int mSettlement = 2;

    /**
     * isDriverFirst is tri-state: -1 unset, 0 false, 1 true. Only createLongPlan in settlement
     * mode 4 copies it to the bean, and -1 leaves the bean untouched.
     */
    private boolean isDriverShow = false;             // 表示司机优先
    private int isDriverFirst = -1;                     //表示是否默认是司机优先
    private boolean canSetDriverFirst = false;         // 表示当前用户可以选择司机优先
    /**
     * 1 for online payment, 3 for offline. Set by the pay-method radio listener and by the type
     * handlers.
     */
    private int settleMode = 1;
    /**
     * Toggled by the grab-order option. Sent only for long-term plans settled with drivers;
     * choosing fleet or carrier settlement resets it.
     */
    private boolean isSupply;
    /**
     * Profit-share ratio limit as a decimal string from the maxRatio callback. createLongPlan
     * multiplies the unit price by it to cap a price-difference share.
     */
    private String maxRatio = "0";
    /**
     * Category type of the chosen goods: 1 selects the fixed per-order insurance path in
     * bindInsure and the other agreement page. Set to -1 whenever a business type is chosen.
     */
    private int mKindType;
    /**
     * Profit-share mode from the popup or bean: 1 amount, 2 ratio, 3 unit-price difference,
     * matching the title strings applied in the switches below.
     */
    private int mFenrunWay;

    /**
     * The broker and driver lists start empty in initData. The id lists stay null until a
     * selection screen returns or a plan is restored, which is why createLongPlan rebuilds driver
     * ids when they are null.
     */
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mDriverIdList;

    /**
     * Who sets the profit share: 1 shows the shipper label together with amount and mode, 2 shows
     * the union label with no amount.
     */
    private int mFenrunObj;

    /**
     * True only after the agreement page is confirmed. Reset whenever insurance is switched on or
     * re-bound, so every new price needs a fresh confirmation.
     */
    private boolean mInsureClicked;
    /**
     * Insurance payer choice as text. "3" is labelled as the shipper and sent as 3. Any other
     * value makes the create methods send mSettlement instead.
     */
    private String mInsureOpportunity = "0";
    /**
     * Suffix appended after the insurance price in mTvPrice. It must match the displayed text
     * exactly, because the number is recovered by removing it.
     */
    private String mPriceUnit;
    /**
     * Defaults until maxValueBack replaces them. showPricePop parses both with Integer.valueOf, so
     * they must stay plain integer strings.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    private String mInsCompanyName;
    /**
     * Insurance kind: 0 none, 1 price entered by the user, 2 fixed per-order price from the
     * contract. It is copied to the bean only when positive.
     */
    private int mInsType;
    /**
     * Selected business type: 0 none, 1 find-car (plan type 3), 2 long-term (plan type 1), 3
     * platform car (plan type 10). Submission and the change-price buttons are gated on it.
     */
    private int sendType = 0;
    private String mInsOrderPrice;

    /**
     * Unit dictionary loaded in onCreate. getUnitString maps unit codes to display names through
     * it.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();

    /**
     * Shared plan bean built by the previous step. It is mutated throughout, and GlobalDataManager
     * destroys it after a successful submit.
     */
    private PlanDetailBean planDetailBean;
    /**
     * Reference prices by plan type (1, 3, 10), replaced by each query reply. showFarePop writes a
     * user's price back so re-selecting that type keeps it.
     */
    private ArrayList<TransportationPrice> transportationPriceList = new ArrayList<>();
    /**
     * 0 and 2 run the normal setup, 1 runs the locked edit setup and makes long-term and
     * platform-car submits call modifyPlan.
     */
    private int modifyPlan;

    @Override
    protected CreateGoodsSecondPresenter<ICreateGoodsSecondView> initPresenter() {
        return new CreateGoodsSecondPresenter<>();
    }

    /**
     * Order matters here. The dictionary must load before initData formats unit labels. Listeners
     * are attached before initData, so the radio checks in setNormalData or setModifyData fire the
     * invoice and payment handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_create_goods_second);
        mContext = this;
        dicBeans = DicUtil.getDicList("hwzldwdm");
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mToolBarView = findViewById(R.id.toolbar_assign);
        // The back action only finishes. The shared plan bean is not destroyed here, unlike in
        // createPlanSuccess.
        mToolBarView.getBackTv().setText("发布货源");
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_goods_title));
        mToolBarView.getBackTv().setOnClickListener(v -> finish());
        rgInvoice = findViewById(R.id.rg_invoice);
        rbInvoiceNo = findViewById(R.id.rb_invoice_no);
        rbInvoiceCreate = findViewById(R.id.rb_invoice_create);
        // Checked before initListener attaches the group listener, so the invoice handler does not
        // run for this default. It matches isInvoiceRequired being true in initData.
        rbInvoiceCreate.setChecked(true);
        tv_invoive_tip = findViewById(R.id.tv_invoive_tip);
        rl_invoice_title = findViewById(R.id.rl_invoice_title);
        tv_invoice = findViewById(R.id.tv_invoice);
        ll_dy_car = findViewById(R.id.ll_dy_car);
        tv_dy_find_car = findViewById(R.id.tv_dy_find_car);
        tv_dy_car_change = findViewById(R.id.tv_dy_car_change);
        tv_dy_car_price = findViewById(R.id.tv_dy_car_price);
        tv_dy_car_yf = findViewById(R.id.tv_dy_car_yf);
        tv_dy_doudi = findViewById(R.id.tv_dy_doudi);
        ll_long_plan = findViewById(R.id.ll_long_plan);
        tv_long_plan = findViewById(R.id.tv_long_plan);
        tv_long_plan_change = findViewById(R.id.tv_long_plan_change);
        tv_long_plan_price = findViewById(R.id.tv_long_plan_price);
        tv_grab_order = findViewById(R.id.tv_grab_order);
        tv_long_plan_title = findViewById(R.id.tv_long_plan_title);
        ll_dy_together = findViewById(R.id.ll_dy_together);
        tv_dy_together = findViewById(R.id.tv_dy_together);
        tv_together_change = findViewById(R.id.tv_together_change);
        tv_together_price = findViewById(R.id.tv_together_price);
        tv_together_yf = findViewById(R.id.tv_together_yf);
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

        //payment method
        rl_other_setting = findViewById(R.id.rl_other_setting);
        rl_pay_method = findViewById(R.id.rl_pay_method);
        rg_pay_method = findViewById(R.id.rg_pay_method);
        rb_pay_online = findViewById(R.id.rb_pay_online);
        rb_pay_offline = findViewById(R.id.rb_pay_offline);

        //货物保险
        mLlInsure = findViewById(R.id.ll_goods_insurance);
        mSwPrice = findViewById(R.id.switch_insurance_visible);
        mPriceLine = findViewById(R.id.line_transport_price);
        mRlPrice = findViewById(R.id.rl_insure_goods_price);
        mTvPrice = findViewById(R.id.tv_insure_goods_price);
        mIvPrice = findViewById(R.id.iv_insure_goods_price_icon);
        mRlInsure = findViewById(R.id.rl_goods_insurance);
        mTvInsureNote = findViewById(R.id.tv_insurance_note);
        mRlInsureNote = findViewById(R.id.rl_insurance_note);
        mLineInsNote = findViewById(R.id.line_insurance_note);
        tv_total_price = findViewById(R.id.tv_total_price);
        btn_back_step = findViewById(R.id.btn_back_step);
        btn_create = findViewById(R.id.btn_create);
    }

    private void initListener() {
        // Each change re-lays out the business-type rows and resets sendType to 0, so a business
        // type must be chosen again afterwards.
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_invoice_no) {
                    handleInvoiceNoSelected();
                } else if (checkedId == R.id.rb_invoice_create) {
                    handleInvoiceCreateSelected();
                }
            }
        });

        // Writes straight into planDetailBean, so it depends on initData having loaded the bean;
        // initView checks no payment radio before this point.
        rg_pay_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.rb_pay_online) {
                    settleMode = 1;
                   planDetailBean.setSettleMode(settleMode);
                } else if (checkId == R.id.rb_pay_offline) {
                   settleMode = 3;
                   planDetailBean.setSettleMode(settleMode);
                }
            }
        });

        // All these rows go to the single onClick dispatcher below, which branches on view id.
        rl_invoice_title.setOnClickListener(this);
        tv_dy_find_car.setOnClickListener(this);
        tv_dy_car_change.setOnClickListener(this);
        tv_long_plan.setOnClickListener(this);
        tv_long_plan_change.setOnClickListener(this);
        tv_grab_order.setOnClickListener(this);
        tv_dy_together.setOnClickListener(this);
        tv_together_change.setOnClickListener(this);
        tv_goods_advance_money.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);
        findViewById(R.id.rl_goods_kind).setOnClickListener(this);
        mRlGoodsSettlement.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlPushDriver.setOnClickListener(this);
        mRlGoodsPushUnion.setOnClickListener(this);

        rl_other_setting.setOnClickListener(this);

        // Only the insurance switch is registered. The driver-visibility switch is read directly
        // at submit time.
        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        btn_back_step.setOnClickListener(this);
        btn_create.setOnClickListener(this);
    }

    private void initData() {
        // A missing extra keeps the field's default of 0, which means the normal setup.
        modifyPlan = getIntent().getIntExtra("modifyPlan",modifyPlan);
        // The bean's load and unload addresses are dereferenced just below, so the previous step
        // must have filled both.
        planDetailBean = GlobalDataManager.getInstance().getPlanBean();
        mBrokerList = new ArrayList<>();
        mDriverList = new ArrayList<>();
        // Both advance options start unselected until the advance popup marks one.
        advanceList.add(new CommonStringBean("货主直接支付，星运不垫资", false));
        advanceList.add(new CommonStringBean("星运垫付运费", false));
        isInvoiceRequired = true;
        mFareUnit = planDetailBean.getUnit();
        goodsUnit = planDetailBean.getGoodsWeightUnit();

        // Origin and destination region names and coordinates for the reference-price query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("loadCity", planDetailBean.getLoadAddr().getCity());
        params.put("loadCounty", planDetailBean.getLoadAddr().getCounty());
        params.put("loadProvince", planDetailBean.getLoadAddr().getProvince());
        params.put("startLat", planDetailBean.getLoadAddr().getLat());
        params.put("startLng", planDetailBean.getLoadAddr().getLon());
        params.put("unloadCity", planDetailBean.getUnloadAddr().getCity());
        params.put("unloadCounty", planDetailBean.getUnloadAddr().getCounty());
        params.put("unloadProvince", planDetailBean.getUnloadAddr().getProvince());
        params.put("endLat", planDetailBean.getUnloadAddr().getLat());
        params.put("endLng", planDetailBean.getUnloadAddr().getLon());

        // Same invoice-title request as showDrawPop(false). No popup exists yet, so invoicesList
        // takes its auto-select branch and fills the title without user action.
        basePresenter.requestCompany(mContext, mContractEntity, false);

        // Values other than 0, 1 and 2 skip both setups and leave sendType at 0.
        if (modifyPlan == 0){
            setNormalData();
        } else if (modifyPlan == 1){
            setModifyData();
        } else if (modifyPlan == 2){
            setNormalData();
        }

        //查询参考价
        basePresenter.queryReferencePrice(this, params);
        basePresenter.requestQuota(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, which stops double submission and
        // double popups.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Extra settings need a business type because OtherActivity receives sendType. The invoice
        // flag is pushed into the bean first so that screen sees the current choice.
        if (id == R.id.rl_other_setting) {
            if (sendType == 0) {
                ToastUtil.shortToast(this, "请先选择业务类型");
                return;
            }
            CreateGoodsSecondActivity.this.planDetailBean.setInvoiceRequired(isInvoiceRequired);
            Intent intent = new Intent(CreateGoodsSecondActivity.this, OtherActivity.class);
            intent.putExtra("sendType", sendType);
            startActivity(intent);
        } else if (id == R.id.rl_invoice_title) {
            showDrawPop(false);
        } else if (id == R.id.tv_dy_find_car) {
            dySend();
        } else if (id == R.id.tv_dy_car_change) {
            if (sendType != 1) {
                ToastUtil.shortToast(mContext, "请先选择星运找车后 改价");
                return;
            }
            basePresenter.requestUnit(this, mPlanType, 1);
        } else if (id == R.id.tv_long_plan) {
            longSend();
        } else if (id == R.id.tv_long_plan_change) {
            if (sendType != 2) {
                ToastUtil.shortToast(mContext, "请先选择长期货源后 改价");
                return;
            }
            basePresenter.requestUnit(this, mPlanType, 2);
        } else if (id == R.id.tv_grab_order) {
            // Toggles the grab-order flag and swaps the circle icon to match.
            if (isSupply) {
                isSupply = false;
                tv_grab_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            } else {
                isSupply = true;
                tv_grab_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            }
        } else if (id == R.id.tv_dy_together) {
            togetherSend();
        } else if (id == R.id.tv_together_change) {
            if (sendType != 3) {
                ToastUtil.shortToast(mContext, "请先选择平台优车后 改价");
                return;
            }
            basePresenter.requestUnit(this, mPlanType, 3);
        } else if (id == R.id.tv_goods_advance_money) {
            showAdvanceSetPop();
        } else if (id == R.id.tv_balance_account_period) {
            // Type 2 tells showInfoFillPop to treat the result as the freight period in days.
            showInfoFillPop("运费账期", "卸货结算运费期限", "请输入天数", 2, 1);
        } else if (id == R.id.rl_goods_kind) {
            // Categories come from the contract, so a null contract means no business type has
            // been picked or no contract was returned.
            if (mContractEntity == null) {
                ToastUtil.shortToast(this, "请先选择业务类型");
            } else {
                showKindPop(mContractEntity.getGoodsCategoryList());
            }
        } else if (id == R.id.rl_goods_settlement) {
            // Allowed settlement parties come from the user's shipper property. When it is absent,
            // an empty string is passed.
            UserInfoBean.ShipperProperty propertyDTO = UserUtil.getUserInfo().getShipperPropertyDTO();
            String settleObjs = (propertyDTO != null) ? propertyDTO.getSettleObjs() : "";
            showSettlementPop(settleObjs);
        } else if (id == R.id.rl_goods_fenrun_rule) {
            // The true flag makes the maxRatio callback open the profit-share popup once the limit
            // arrives.
            basePresenter.getFenrunRatioMax(mContext, 1, true);
        } else if (id == R.id.rl_goods_push_driver) {
            // Passes the current driver selection so the screen opens with it preselected. The
            // outcome is handled in onActivityResult by result code.
            Intent intent1 = new Intent(this, SellerSelectDriverActivity.class);
            intent1.putExtra("from", SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
            intent1.putExtra("driver_list", mDriverList);
            startActivityForResult(intent1, SELECT_DRIVER_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_goods_push_union) {
            Intent intent2 = new Intent(this, SellerSelectDriverActivity.class);
            intent2.putExtra("from", SELECT_UNION_ACTIVITY_REQUEST_CODE);
            intent2.putExtra("union", mBrokerList);
            startActivityForResult(intent2, SELECT_UNION_ACTIVITY_REQUEST_CODE);
        } else if (id == R.id.rl_insure_goods_price) {
            showPricePop();
        } else if (id == R.id.rl_insurance_note) {
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.btn_back_step) {
            finish();
        } else if (id == R.id.btn_create) {
            // Checks run in order: business type, then category, then a dispatch on invoice flag
            // and sendType. The invoice handlers hide the other row, so long-term appears only
            // with invoices and platform car only without; a mismatched pair submits nothing.
            if (sendType < 1) {
                ToastUtil.shortToast(mContext, "请先选择业务类型");
                return;
            }
            if (TextUtils.isEmpty(mTvKind.getText().toString())) {
                ToastUtil.shortToast(this, "请选择货物品类");
                return;
            }
            if (isInvoiceRequired) {
                if (sendType == 1) {
                    createDYPlan();
                } else if (sendType == 2) {
                  createLongPlan();
                }
            } else {
                if (sendType == 1) {
                    createDYPlan();
                } else if (sendType == 3) {
                    createTogetherPlan();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10006 returns a fleet selection. The driver selection is cleared, so only one
        // push target list is kept.
        if (resultCode == 10006) {
            if (data != null) {
                int count = data.getIntExtra("count", -1);
                mBrokerIdList = data.getStringArrayListExtra("list");
                mTvPushNum.setText(count+"");
                mBrokerList = data.getParcelableArrayListExtra("brokerList");

                // Broker ids go to the bean only for a non-empty return. An empty return leaves
                // the bean's earlier broker ids unchanged while driver ids are reset below.
                if (mBrokerList.size() > 0){
                    planDetailBean.setBrokerIds(mBrokerIdList);
                }

                if (mDriverList != null) {
                    mDriverList.clear();
                }
                if (mDriverIdList != null) {
                    mDriverIdList.clear();
                }
                planDetailBean.setDriverIds(new ArrayList<>());
                mTvPushDriveNum.setText("");
            }
        } else if (resultCode == 10004 || resultCode == 11000) {
            if (data != null) {
                Bundle bundleParams = data.getExtras();
                // A missing count defaults to -1 and is shown as an empty field.
                int countF = bundleParams.getInt("count", -1);
                mDriverIdList = bundleParams.getStringArrayList("list");
                if (countF > 0) {
                    mTvPushDriveNum.setText(String.valueOf(countF));
                } else {
                    mTvPushDriveNum.setText("");
                }
                mDriverList = data.getParcelableArrayListExtra("driverList");
                int mDriverListSize = mDriverList.size();
                int mDriverIdListSize = mDriverIdList.size();

                ArrayList<DriverBean> temp = new ArrayList<>();

                // Keeps only drivers whose id appears in the returned id list, in driver-list
                // order. For example, drivers [A, B, C] with ids [C, A] give [A, C]. An id listed
                // twice adds its driver twice.
                for (int i = 0; i < mDriverListSize; i++) {

                    for (int j = 0; j < mDriverIdListSize; j++) {
                        String mid = mDriverIdList.get(j);

                        if (mDriverList.get(i).getDriverId().equals(mid)) {
                            temp.add(mDriverList.get(i));
                        }
                    }
                }
                mDriverList.clear();
                mDriverList.addAll(temp);

                // Driver ids go to the bean only when at least one driver survives the filter.
                if (mDriverList.size() > 0){
                    planDetailBean.setDriverIds(mDriverIdList);
                }

                if (mBrokerList != null) {
                    mBrokerList.clear();
                }
                if (mBrokerIdList != null) {
                    mBrokerIdList.clear();
                }
                mTvPushNum.setText("");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setNormalData(){
        // Restores the invoice choice first. Checking "no" fires handleInvoiceNoSelected, whose
        // resets run before the type setup below rather than after it.
        if (planDetailBean.getInvoiceRequired()) {
            // 选择是
            rbInvoiceCreate.setChecked(true);
            if (planDetailBean.getInvoiceInfo() != null) {
                //发票抬头名称
                tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
                // Rebuilds a title holder from the bean's invoice info, keeping only key and name,
                // so the create methods can send its key without reopening the popup.
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey(planDetailBean.getInvoiceInfo().getId() + "");
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        } else {
            // 选择否
            rbInvoiceNo.setChecked(true);
            if (planDetailBean.getInvoiceInfo() != null) {
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey(planDetailBean.getInvoiceInfo().getId() + "");
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        }
        // Payer as text; "3" selects the shipper label below.
        mInsureOpportunity = planDetailBean.getInsFeePayer() + "";
        // Insurance is restored only when the plan carries contract info. The switch is set before
        // the text because switching on clears mTvPrice in onCheckedChanged.
        if (planDetailBean.getContractInfo() != null) {
            mSwPrice.setChecked(planDetailBean.isBuyIns());
            // Rounded to two places only to test for a positive amount. The label shows the bean's
            // raw string. For example, "0.004" rounds to 0.00 and leaves the label empty.
            BigDecimal priceAmount = new BigDecimal(planDetailBean.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
            if (priceAmount.doubleValue() > 0) {
                String priceUnit = "";
                // Per-weight-unit label by default. Insurance type 2 is priced per order instead,
                // and an unknown unit code yields a bare "元/".
                priceUnit = "元/" + getUnitString(priceUnit, planDetailBean.getGoodsWeightUnit());
                if (planDetailBean.getInsType() == 2){
                    priceUnit = "元/单";
                }
                if (mInsureOpportunity.equals("3")) {
                    // Saved so later code can strip this exact suffix from mTvPrice to recover the
                    // number.
                    mPriceUnit = priceUnit + " (货主)";
                } else {
                    mPriceUnit = priceUnit + " (车队/承运人)";
                }
                mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);
            }
        }

        // An empty period is replaced by the default of 5 days, written back to the bean and
        // shown.
        if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())){
            freightPeriod = planDetailBean.getFreightPeriod();
            tvBalanceAccountPeriod.setText(freightPeriod + " 天");
        }else {
            freightPeriod = "5";
            planDetailBean.setFreightPeriod("5");
            tvBalanceAccountPeriod.setText(freightPeriod + " 天");
        }
        // Maps the restored plan type to sendType. With invoices, type 1 becomes long-term (2) and
        // type 3 becomes find-car (1). Without invoices, type 10 becomes platform car (3) and type
        // 3 becomes find-car (1). Each branch fetches its contract.
        if (planDetailBean.getInvoiceRequired()) {
            if (planDetailBean.getType() == 1) {
                // 长期货源
                basePresenter.requestContract(mContext);
                sendType = 2;
                tv_grab_order.setVisibility(View.VISIBLE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.VISIBLE);
                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                // A price type of zero or less counts as unset, so the default 1 is written back.
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                // The price field restored depends on the price type: plain price for 1,
                // tax-inclusive price otherwise.
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();
                rl_balance_account_period.setVisibility(View.VISIBLE);
                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    // A slash in the category name becomes a line break for display, so "A/B"
                    // shows as two lines. The stored name keeps the slash.
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }

                // A stored settlement party restores its layout. It also fetches the ratio limit
                // without opening the popup (false), so createLongPlan's cap check has a value.
                if(!TextUtils.isEmpty(planDetailBean.getSettleObj())){
                    basePresenter.getFenrunRatioMax(mContext, 1, false);
                    // Carrier profit-share mode: grab order, driver visibility and driver push are
                    // hidden, fleet push stays, and the profit-share rows appear.
                    if ("4".equals(planDetailBean.getSettleObj())){
                        mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                        mSettlement = 4;
                        tv_grab_order.setVisibility(View.GONE);
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (planDetailBean.getBrokerIds() != null && planDetailBean.getBrokerIds().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerIds().size());
                        }
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);

                        mFenrunObj = planDetailBean.getProfitShareSetter();

                        // Setter 1 restores the shipper-set amount and mode with their titles and
                        // units. Setter 2 shows only the union label.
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
                                        // Price-difference mode is per unit of freight. It uses
                                        // the unit's dictionary name, or the per-ton string when
                                        // no unit code is set.
                                        if (!TextUtils.isEmpty(mFareUnit)){
                                            mTvFenrunWayUnit.setText("元/"+getUnitString(mFareUnit, mFareUnit));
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
                    }else if("1".equals(planDetailBean.getSettleObj())){
                        mTvSettlement.setText("车队");
                        mSettlement = 1;
                        tv_grab_order.setVisibility(View.GONE);
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerList().size());
                        }
                    }else {
                        mTvSettlement.setText("司机");
                        mSettlement = 2;
                        tv_grab_order.setVisibility(View.VISIBLE);
                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        mSwitch.setChecked(true);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        if (planDetailBean.getDriverIds() != null && planDetailBean.getDriverIds().size() > 0){
                            mTvPushDriveNum.setText("" + planDetailBean.getDriverIds().size());
                        }
                        if (planDetailBean.getBrokerIds() != null && planDetailBean.getBrokerIds().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerIds().size());
                        }
                    }
                }

                // Converts the bean's broker entries into preselected BrokerBeans and their ids,
                // so the selection screen opens with them checked and a submit without reselecting
                // still has ids.
                if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                    mBrokerList = new ArrayList<>();
                    mBrokerIdList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {
                        Shipper mShipper = planDetailBean.getBrokerList().get(i);
                        BrokerBean mBrokerBean = new BrokerBean();
                        mBrokerBean.brokerId = mShipper.getId();
                        mBrokerBean.brokerName = mShipper.getName();
                        mBrokerBean.checked = true;
                        mBrokerBean.isSelect = true;
                        mBrokerBean.brokerTel = mShipper.getTelephone();
                        mBrokerBean.type = 1;
                        mBrokerList.add(mBrokerBean);
                        mBrokerIdList.add(mShipper.getId());
                    }
                }

                // Restores the driver list only. mDriverIdList is left as it was, and
                // createLongPlan rebuilds the ids from this list when they are null.
                if (planDetailBean.getDriverList() != null && planDetailBean.getDriverList().size() > 0){
                    mDriverList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
                        Shipper mShipper = planDetailBean.getDriverList().get(i);
                        DriverBean mDriverBean = new DriverBean();
                        mDriverBean.setDriverId(mShipper.getId());
                        mDriverBean.setDriverName(mShipper.getName());
                        mDriverBean.setChecked(true);
                        mDriverBean.setDriverTel(mShipper.getTelephone());
                        mDriverBean.setLawEnable(mShipper.isLawEnable());
                        mDriverBean.setLawStatus(mShipper.isLawStatus());
                        mDriverBean.setLawTransLimit(mShipper.isLawTransLimit());
                        mDriverBean.setType(1);
                        mDriverList.add(mDriverBean);
                    }
                }
            } else if (planDetailBean.getType() == 3) {
//找车
                basePresenter.requestDYContract(mContext);
                sendType = 1;
                tv_grab_order.setVisibility(View.GONE);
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
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();
                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }
            }
        }  else {
            //不需要发票抬头

            if (planDetailBean.getType() == 10) {
                //平台优车
                basePresenter.requestDYContract(mContext);
                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                sendType = 3;
                tv_grab_order.setVisibility(View.GONE);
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
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();

                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }

                if (planDetailBean.getSettleMode() == 1){
                    rb_pay_online.setChecked(true);
                }else {
                    rb_pay_offline.setChecked(true);
                }
            } else if (planDetailBean.getType() == 3) {
//找车

                basePresenter.requestDYContract(mContext);
                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                sendType = 1;
                tv_grab_order.setVisibility(View.GONE);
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
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();

                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }
                // Find-car without invoices is fixed to online payment with both radios and the
                // group disabled, the same as dySend does.
                rb_pay_online.setChecked(true);
                rb_pay_online.setEnabled(false);
                rb_pay_online.setClickable(false);
                rb_pay_offline.setEnabled(false);
                rb_pay_offline.setClickable(false);
                rg_pay_method.setEnabled(false);
            }
        }
    }


    /**
     * Mirrors setNormalData for an existing plan, with these differences: the invoice choice,
     * business type, settlement row and push rows are locked, the other types are hidden, and no
     * default freight period is applied.
     */
    private void setModifyData(){
        btn_create.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));
        if (planDetailBean.getInvoiceRequired()) {
            rbInvoiceCreate.setChecked(true);
            rbInvoiceCreate.setClickable(false);
            rbInvoiceCreate.setEnabled(false);
            // Disabled and dimmed to 0.3 alpha so the invoice choice of an existing plan cannot
            // change. The checked radio still fires the invoice handler once.
            rgInvoice.setEnabled(false);
            rbInvoiceNo.setClickable(false);
            rbInvoiceNo.setEnabled(false);
            rgInvoice.setAlpha(0.3f);
            // 选择是
            if (planDetailBean.getInvoiceInfo() != null) {
                tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey(planDetailBean.getInvoiceInfo().getId() + "");
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        } else {
            // 选择否
            rbInvoiceNo.setChecked(true);
            rbInvoiceNo.setClickable(false);
            rbInvoiceNo.setEnabled(false);
            rgInvoice.setEnabled(false);
            rbInvoiceCreate.setClickable(false);
            rbInvoiceCreate.setEnabled(false);
            rgInvoice.setAlpha(0.3f);
            if (planDetailBean.getInvoiceInfo() != null) {
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey(planDetailBean.getInvoiceInfo().getId() + "");
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        }
        mInsureOpportunity = planDetailBean.getInsFeePayer() + "";
        if (planDetailBean.getContractInfo() != null) {
            mSwPrice.setChecked(planDetailBean.isBuyIns());
            BigDecimal priceAmount = new BigDecimal(planDetailBean.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
            if (priceAmount.doubleValue() > 0) {
                String priceUnit = "";
                priceUnit = "元/" + getUnitString("", planDetailBean.getGoodsWeightUnit());
                if (planDetailBean.getInsType() == 2){
                    priceUnit = "元/单";
                }
                if (mInsureOpportunity.equals("3")) {
                    mPriceUnit = priceUnit + " (货主)";
                } else {
                    mPriceUnit = priceUnit + " (车队/承运人)";
                }
                mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);

            }
        }

        // Unlike the normal setup there is no fallback to 5 days. An empty stored period stays
        // unset and the create method rejects it.
        if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())){
            freightPeriod = planDetailBean.getFreightPeriod();
            tvBalanceAccountPeriod.setText(freightPeriod + " 天");
        }
        if (planDetailBean.getInvoiceRequired()) {
            if (planDetailBean.getType() == 1) {
                // 长期货源
                basePresenter.requestContract(mContext);
                sendType = 2;
                tv_grab_order.setVisibility(View.VISIBLE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.VISIBLE);
                // Only the long-term option stays visible, and its selector is disabled so it
                // cannot be re-chosen and reset.
                ll_dy_car.setVisibility(View.GONE);
                ll_dy_together.setVisibility(View.GONE);
                tv_long_plan.setClickable(false);
                tv_long_plan.setEnabled(false);
                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();
                rl_balance_account_period.setVisibility(View.VISIBLE);
                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }
                if(!TextUtils.isEmpty(planDetailBean.getSettleObj())){
                    basePresenter.getFenrunRatioMax(mContext, 1, false);
                    if ("4".equals(planDetailBean.getSettleObj())){
                        mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                        mSettlement = 4;
                        tv_grab_order.setVisibility(View.GONE);
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        // Calling setClickable(false) after the listener was attached stops the
                        // row from reacting to taps, so the settlement party is fixed for an
                        // existing plan.
                        mRlGoodsSettlement.setClickable(false);
                        mRlGoodsSettlement.setAlpha(0.3f);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        // Removes the click listener, so the fleet row still shows its count but
                        // no longer opens the selection screen.
                        mRlGoodsPushUnion.setOnClickListener(null);

                        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerList().size());
                        }
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);

                        mFenrunObj = planDetailBean.getProfitShareSetter();

                        switch (planDetailBean.getProfitShareSetter()){
                            case 1:
                                mFenrunWay = planDetailBean.getProfitShareMode();
                                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));

                                mRlFenrunWay.setVisibility(View.VISIBLE);
                                mLineFenrunWay.setVisibility(View.VISIBLE);
                                mTvFenrunWay.setText(planDetailBean.getProfitShareAmount());

                                // Same title and unit choice as the normal setup, but keyed on the
                                // bean's mode directly.
                                switch (planDetailBean.getProfitShareMode()){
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
                                        if (!TextUtils.isEmpty(mFareUnit)){
                                            mTvFenrunWayUnit.setText("元/"+getUnitString(mFareUnit, mFareUnit));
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
                    }else if("1".equals(planDetailBean.getSettleObj())){
                        mTvSettlement.setText("车队");
                        mSettlement = 1;
                        tv_grab_order.setVisibility(View.GONE);
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setOnClickListener(null);
                        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerList().size());
                        }
                    }else {
                        mTvSettlement.setText("司机");
                        mSettlement = 2;
                        tv_grab_order.setVisibility(View.VISIBLE);
                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        mSwitch.setChecked(true);
                        // In edit mode the driver-visibility switch stays toggleable even though
                        // the settlement party and push lists are locked.
                        mSwitch.setClickable(true);
                        mRlGoodsSettlement.setClickable(false);
                        mRlGoodsSettlement.setAlpha(0.3f);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlPushDriver.setOnClickListener(null);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setOnClickListener(null);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        // Edit mode counts from the bean's driver and broker lists rather than
                        // from their id lists.
                        if (planDetailBean.getDriverList() != null && planDetailBean.getDriverList().size() > 0){
                            mTvPushDriveNum.setText("" + planDetailBean.getDriverList().size());
                        }
                        if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                            mTvPushNum.setText("" + planDetailBean.getBrokerList().size());
                        }
                    }
                }

                if (planDetailBean.getBrokerList() != null && planDetailBean.getBrokerList().size() > 0){
                    mBrokerList = new ArrayList<>();
                    mBrokerIdList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {
                        Shipper mShipper = planDetailBean.getBrokerList().get(i);
                        BrokerBean mBrokerBean = new BrokerBean();
                        mBrokerBean.brokerId = mShipper.getId();
                        mBrokerBean.brokerName = mShipper.getName();
                        mBrokerBean.checked = true;
                        mBrokerBean.isSelect = true;
                        mBrokerBean.brokerTel = mShipper.getTelephone();
                        mBrokerBean.type = 1;
                        mBrokerList.add(mBrokerBean);
                        mBrokerIdList.add(mShipper.getId());
                    }
                }

                if (planDetailBean.getDriverList() != null && planDetailBean.getDriverList().size() > 0){
                    mDriverList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
                        Shipper mShipper = planDetailBean.getDriverList().get(i);
                        DriverBean mDriverBean = new DriverBean();
                        mDriverBean.setDriverId(mShipper.getId());
                        mDriverBean.setDriverName(mShipper.getName());
                        mDriverBean.setChecked(true);
                        mDriverBean.setDriverTel(mShipper.getTelephone());
                        mDriverBean.setLawEnable(mShipper.isLawEnable());
                        mDriverBean.setLawStatus(mShipper.isLawStatus());
                        mDriverBean.setLawTransLimit(mShipper.isLawTransLimit());
                        mDriverBean.setType(1);
                        mDriverList.add(mDriverBean);
                    }
                }
            } else if (planDetailBean.getType() == 3) {
//找车
                basePresenter.requestDYContract(mContext);
                sendType = 1;
                tv_grab_order.setVisibility(View.GONE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.GONE);
                rl_balance_account_period.setVisibility(View.VISIBLE);
                ll_dy_together.setVisibility(View.GONE);
                ll_long_plan.setVisibility(View.GONE);

                // Find-car is the only visible option and its selector is disabled.
                tv_dy_find_car.setClickable(false);
                tv_dy_find_car.setEnabled(false);
                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();
                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }
            }
        }  else {
            //不需要发票抬头
            if (planDetailBean.getType() == 10) {
                //平台优车
                basePresenter.requestDYContract(mContext);
                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                sendType = 3;
                tv_grab_order.setVisibility(View.GONE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.GONE);
                rl_balance_account_period.setVisibility(View.VISIBLE);
                ll_dy_car.setVisibility(View.GONE);
                ll_long_plan.setVisibility(View.GONE);

                // Platform car is the only visible option and its selector is disabled.
                tv_dy_together.setClickable(false);
                tv_dy_together.setEnabled(false);
                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();

                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }

                if (planDetailBean.getSettleMode() == 1){
                    rb_pay_online.setChecked(true);
                }else {
                    rb_pay_offline.setChecked(true);
                }
            } else if (planDetailBean.getType() == 3) {
//找车
                basePresenter.requestDYContract(mContext);
                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                sendType = 1;
                tv_grab_order.setVisibility(View.GONE);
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
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                }
                mFareUnit = planDetailBean.getUnit();
                if (Objects.nonNull(planDetailBean.getGoodsCategoryName())){
                    mKindName = planDetailBean.getGoodsCategoryName();
                    mKindId = planDetailBean.getGoodsCategoryId();
                    mKindType = planDetailBean.getGoodsCategoryType();
                    String kind = !TextUtils.isEmpty(mKindName)  && mKindName.contains("/") ? mKindName.replace("/","\n") : mKindName;
                    mTvKind.setText(kind);
                }
                // Online payment is checked, which fires the pay-method listener, and the group is
                // disabled.
                rb_pay_online.setChecked(true);
                rg_pay_method.setEnabled(false);
            }
        }
    }

    /**
     * Submits a find-car plan. Fields are written into the shared bean before the checks, so an
     * early return still leaves them set. Both the payer and the contract must already be known
     * because they are dereferenced unchecked.
     */
    private void createDYPlan() {
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());
        // A title is required only when invoices are on. Otherwise a known title is still sent.
        if (isInvoiceRequired) {
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());
        } else if (mDrawerBean != null) {
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());
        }
        // Find-car plans are fixed to online settle mode regardless of the radio.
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

        // Find-car plans are always sent with driver receipt on.
        planDetailBean.setDriverReceipt(true);

        if (TextUtils.isEmpty(freightPeriod)) {
            ToastUtil.shortToast(mContext, "请填写运费账期");
            return;
        }
        planDetailBean.setFreightPeriod(freightPeriod);

        // The contract end time is parsed from text and compared with the plan's end time as plain
        // numbers. For example, a contract end of 1000 with a plan end of 1200 is rejected.
        String mMaxTimeStr = mContractEntity.getEndTime();
        if (!TextUtils.isEmpty(mMaxTimeStr)) {
            if (Long.parseLong(mMaxTimeStr) < planDetailBean.getEndTime()) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                return;
            }
        }

        // With insurance on, both an entered price and a confirmed agreement are needed before
        // anything else is sent.
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请录入星运宝服务设置");
                return;
            } else if (!mInsureClicked) {
                ToastUtil.shortToast(mContext, "请确认星运宝服务协议");
                return;
            }
        }

        planDetailBean.setBuyIns(mSwPrice.isChecked());
        // Recovers the number from the label by removing the saved suffix and the thousands
        // separators. For example, "1,200.00 元/吨 (货主)" minus suffix "元/吨 (货主)" gives "1,200.00",
        // then "1200.00".
        String mInsureOrderPriceStr = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(mInsureOrderPriceStr) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(mPriceUnit, "").trim();
            }

            if (mInsureOrderPriceStr.contains(",")) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(",", "");
            }
            planDetailBean.setInsPrice(mInsureOrderPriceStr);
            // A shipper choice ("3") is sent as 3. Otherwise the payer is whatever mSettlement
            // holds, which dySend sets to -1 for this type.
            if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);
            }
        }
        // Zero means no insurance kind, and the bean keeps whatever it had.
        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }
        planDetailBean.setSignCapacityType(1);

        // For unit code "3" the deduction flag is cleared. This is the same code that showPricePop
        // labels per vehicle.
        if (planDetailBean.getUnit().equals("3")) {
            planDetailBean.setDeducte(false);
        }

        // Find-car goes through createPlan even in edit mode; the other two types choose between
        // modifyPlan and createNewPlan.
        basePresenter.createPlan(mContext, planDetailBean);
    }

    /**
     * Submits a long-term plan. The checks are the same as for find-car, plus settlement-specific
     * push and profit-share rules and the contract's price-type rule.
     */
    private void createLongPlan() {
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());
        if (isInvoiceRequired) {
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());
            // Settle mode comes from the radio-driven field, and only when invoices are on.
            planDetailBean.setSettleMode(settleMode);
        }
        planDetailBean.setContractId(mContractEntity.getId());
        planDetailBean.setPriceType(mPriceType);
        // A unit mismatch with the goods quantity only shows a toast; submission continues.
        if (!mFareUnit.equals(planDetailBean.getGoodsWeightUnit())){
            ToastUtil.shortToast(mContext,"货物总量与单价单位请保持一致");
        }
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setUnit(mFareUnit);
        planDetailBean.setGoodsCategoryId(mKindId);
        planDetailBean.setGoodsCategoryName(mKindName);
        planDetailBean.setGoodsCategoryType(mKindType);

        if (TextUtils.isEmpty(freightPeriod)) {
            ToastUtil.shortToast(mContext, "请填写运费账期");
            return;
        }
        planDetailBean.setFreightPeriod(freightPeriod);

        // Stores the settlement party, then checks the push targets that party needs.
        planDetailBean.setSettleObj(mSettlement+"");
        if (mSettlement == 1){
            // Fleet settlement needs at least one selected fleet.
            if (mBrokerList.size() == 0){
                ToastUtil.shortToast(mContext, "请选择推送车队");
                return;
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        } else if (mSettlement == 2){
            // Driver settlement passes when there is at least one driver, at least one fleet, or
            // the visibility switch is on. For example, with no drivers, no fleets and the switch
            // off, it is rejected.
            if ((mDriverList.size() == 0 && mBrokerList.size() == 0) &&
                    !mSwitch.isChecked()){
                ToastUtil.shortToast(mContext, "请选择推送司机或者车队");
                return;
            }
            if (mBrokerList.size() > 0){
                planDetailBean.setBrokerIds(mBrokerIdList);
            }
            if (mDriverList.size() > 0 ){
                // Ids are null when drivers were restored from the bean without reselecting, so
                // they are rebuilt from the restored list.
                if (mDriverIdList == null) {
                    mDriverIdList = new ArrayList<>();
                    for (DriverBean driver : mDriverList) {
                        mDriverIdList.add(driver.getDriverId());
                    }
                }
                planDetailBean.setDriverIds(mDriverIdList);
            }
            planDetailBean.setDriverReceipt(mSwitch.isChecked());
            planDetailBean.setSupply(isSupply);
        }else if (mSettlement == 4){
            // A price-difference share may not exceed price × maxRatio, rounded half-down to two
            // places. For example, price "100" and ratio "0.1" give a cap of 10.00, so a share of
            // 12 is rejected and 10 passes.
            if (mFenrunWay == 3){
                String fenrunAmount = mTvFenrunWay.getText().toString();
                BigDecimal fenrunAmountVal = new BigDecimal(fenrunAmount);

                BigDecimal priceVal = new BigDecimal(mFarePrice);
                BigDecimal maxRatioVal = new BigDecimal(maxRatio);
                BigDecimal maxVal = priceVal.multiply(maxRatioVal);
                if (fenrunAmountVal.compareTo(maxVal.setScale(2, RoundingMode.HALF_DOWN)) == 1){
                    ToastUtil.shortToast(this, "单价差额不可超过单价的" + maxRatio + "%");
                    return;
                }
            }
            if ( isDriverFirst == 0 ) {
                planDetailBean.setPayDriverFirst(false);
            } else if ( 1 == isDriverFirst ){
                planDetailBean.setPayDriverFirst(true);
            }
            // Separators are stripped before the amount is stored in the bean.
            String fenrunAmount = mTvFenrunWay.getText().toString();
            if (fenrunAmount.contains(",")){
                fenrunAmount = fenrunAmount.replace(",","");
            }
            planDetailBean.setProfitShareSetter(mFenrunObj);
            // Amount and mode are sent only when the shipper sets the share. A union setter sends
            // just the setter.
            if (mFenrunObj == 1){
                planDetailBean.setProfitShareAmount(fenrunAmount);
                planDetailBean.setProfitShareMode(mFenrunWay);
            }
            // Carrier settlement also needs at least one fleet to push to.
            if (mBrokerList.size() == 0){
                ToastUtil.shortToast(mContext, "请选择推送车队");
                return;
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        }
        planDetailBean.setType(1);

        // For contracts whose service algorithm is 3 or 4, the price must be the plain price (type
        // 1). A tax-inclusive price is refused.
        if ((mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) && mPriceType == 2) {
            ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
            return;
        }


        String mMaxTimeStr = mContractEntity.getEndTime();
        if (!TextUtils.isEmpty(mMaxTimeStr))

        {
            if (Long.parseLong(mMaxTimeStr) < planDetailBean.getEndTime()) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                return;
            }
        }

        if (mSwPrice.isChecked())

        {
            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请录入星运宝服务设置");
                return;
            } else if (!mInsureClicked) {
                ToastUtil.shortToast(mContext, "请确认星运宝服务协议");
                return;
            }
        }

        planDetailBean.setBuyIns(mSwPrice.isChecked());
        String mInsureOrderPriceStr = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(mInsureOrderPriceStr) && mSwPrice.isChecked())

        {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(mPriceUnit, "").trim();
            }

            if (mInsureOrderPriceStr.contains(",")) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(",", "");
            }
            planDetailBean.setInsPrice(mInsureOrderPriceStr);
            if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);
            }
        }
        if (mInsType > 0)

        {
            planDetailBean.setInsType(mInsType);
        }
        planDetailBean.setSignCapacityType(1);

        if (planDetailBean.getUnit().equals("3"))

        {
            planDetailBean.setDeducte(false);
        }

        // Edit mode updates the existing plan; otherwise a new plan is created.
        if (modifyPlan == 1){
            basePresenter.modifyPlan(mContext, planDetailBean);
        } else {
            basePresenter.createNewPlan(mContext, planDetailBean);
        }
    }


    /**
     * Submits a platform-car plan. The invoice title is dereferenced unchecked; it comes from the
     * auto-select in invoicesList, which handleInvoiceNoSelected requests when none is known.
     */
    private void createTogetherPlan() {
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setSettleMode(settleMode);
        planDetailBean.setContractId(mContractEntity.getId());
        planDetailBean.setBillingCid(mCompanyEntity.getKey());
        planDetailBean.setInvoiceCid(mDrawerBean.getKey());
        planDetailBean.setPriceType(mPriceType);
        // As in createLongPlan, a unit mismatch only warns.
        if (!mFareUnit.equals(planDetailBean.getGoodsWeightUnit())){
            ToastUtil.shortToast(mContext,"货物总量与单价单位请保持一致");
        }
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

        if (TextUtils.isEmpty(freightPeriod)) {
            ToastUtil.shortToast(mContext, "请填写运费账期");
            return;
        }
        planDetailBean.setFreightPeriod(freightPeriod);
        // Platform-car plans are fixed to settlement party "2" with driver receipt on.
        planDetailBean.setSettleObj("2");
        planDetailBean.setDriverReceipt(true);

        if ((mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) && mPriceType == 2) {
            ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
            return;
        }


        String mMaxTimeStr = mContractEntity.getEndTime();
        if (!TextUtils.isEmpty(mMaxTimeStr))

        {
            if (Long.parseLong(mMaxTimeStr) < planDetailBean.getEndTime()) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                return;
            }
        }

        if (mSwPrice.isChecked())

        {
            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请录入星运宝服务设置");
                return;
            } else if (!mInsureClicked) {
                ToastUtil.shortToast(mContext, "请确认星运宝服务协议");
                return;
            }
        }

        planDetailBean.setBuyIns(mSwPrice.isChecked());
        String mInsureOrderPriceStr = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(mInsureOrderPriceStr) && mSwPrice.isChecked())

        {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(mPriceUnit, "").trim();
            }

            if (mInsureOrderPriceStr.contains(",")) {
                mInsureOrderPriceStr = mInsureOrderPriceStr.replace(",", "");
            }
            planDetailBean.setInsPrice(mInsureOrderPriceStr);
            if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);
            }
        }
        if (mInsType > 0)

        {
            planDetailBean.setInsType(mInsType);
        }
        planDetailBean.setSignCapacityType(1);

        if (planDetailBean.getUnit().equals("3"))

        {
            planDetailBean.setDeducte(false);
        }

        if (modifyPlan == 1){
            basePresenter.modifyPlan(mContext, planDetailBean);
        } else {
            basePresenter.createNewPlan(mContext, planDetailBean);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching insurance on clears the price and the confirmation, so both must be entered
        // again. Switching off only hides the rows, and the create methods ignore the leftover
        // text while the switch is off. A programmatic setChecked also runs this code, which is
        // why the setup code sets the switch before writing the price.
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
     * 选择需要发票
     */
    private void handleInvoiceCreateSelected() {
        // Invoice-required layout: long-term and find-car are offered, while platform car and the
        // payment method are hidden. The selection and contract are cleared, so a new type choice
        // fetches a fresh contract.
        isInvoiceRequired = true;
        planDetailBean.setInvoiceRequired(true);
        tv_dy_doudi.setVisibility(View.VISIBLE);
        rl_invoice_title.setVisibility(View.VISIBLE);
        tv_invoive_tip.setVisibility(View.GONE);
        ll_long_plan.setVisibility(View.VISIBLE);
        ll_dy_together.setVisibility(View.GONE);
        rl_pay_method.setVisibility(View.GONE);
        sendType = 0;
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        mContractEntity = null;
    }

    /**
     * 选择不需要发票
     */
    private void handleInvoiceNoSelected() {
        // No-invoice layout: find-car and platform car are offered, and the settlement, push and
        // profit-share rows are hidden with settlement cleared to -1.
        isInvoiceRequired = false;
        planDetailBean.setInvoiceRequired(false);

        tv_dy_doudi.setVisibility(View.GONE);
        rl_invoice_title.setVisibility(View.GONE);
        tv_invoive_tip.setVisibility(View.VISIBLE);
        ll_long_plan.setVisibility(View.GONE);
        ll_dy_together.setVisibility(View.VISIBLE);
        rl_pay_method.setVisibility(View.VISIBLE);
        mRlGoodsSettlement.setVisibility(View.GONE);
        mTvSettlement.setText("");
        mSettlement = -1;
        mRlPushDriver.setVisibility(View.GONE);
        mRlGoodsPushUnion.setVisibility(View.GONE);
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);
        sendType = 0;
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        rl_goods_driver_visible.setVisibility(View.GONE);
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);
        // Fetches an invoice title when none is known. invoicesList auto-selects the first one for
        // this case, and createTogetherPlan needs it.
        if (mDrawerBean == null) {
            basePresenter.requestCompany(mContext, mContractEntity, false);
        }
    }

    /**
     * 找车
     */
    private void dySend() {
        // Uses the find-car reference price (type 3) when one exists. Otherwise mFarePrice keeps
        // its previous value, which may belong to another type. For example, a list with type 1 at
        // 100 and type 3 at 80 gives 80.
        if (transportationPriceList.size() > 0){
            for (TransportationPrice transportationPrice : transportationPriceList){
                if (transportationPrice.getType() == 3){
                    mFarePrice = transportationPrice.getPrice();
                    break;
                }
            }
        }
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);
        planDetailBean.setType(3);
        // Both branches clear settlement and push rows. Without invoices, online payment is also
        // fixed and locked.
        if (isInvoiceRequired) {
            sendType = 1;

            tv_grab_order.setVisibility(View.GONE);

            mRlGoodsSettlement.setVisibility(View.GONE);
            mTvSettlement.setText("");
            mSettlement = -1;
            rl_goods_driver_visible.setVisibility(View.GONE);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);

            tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        } else {
            //不需要发票抬头
            sendType = 1;
            mRlGoodsSettlement.setVisibility(View.GONE);
            mTvSettlement.setText("");
            mSettlement = -1;
            rl_goods_driver_visible.setVisibility(View.GONE);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);

            tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            settleMode = 1;
            rb_pay_online.setChecked(true);
            rb_pay_online.setEnabled(false);
            rb_pay_online.setClickable(false);
            rg_pay_method.setEnabled(false);
            rb_pay_offline.setEnabled(false);
            rb_pay_offline.setClickable(false);
        }
        rl_balance_account_period.setVisibility(View.VISIBLE);
        // Insurance is hidden and switched off until the new contract arrives and bindContract
        // decides whether to show it.
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);
        // The category is cleared because categories belong to the contract about to be fetched.
        // -1 marks no category type.
        mTvKind.setText("");
        mKindType = -1;
        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);
        //获取找车合同信息
        basePresenter.requestDYContract(mContext);
    }

    /**
     * 长期货源
     */
    private void longSend() {
        // Uses the long-term reference price (type 1) when present, as dySend does for type 3.
        if (transportationPriceList.size() > 0){
            for (TransportationPrice transportationPrice : transportationPriceList){
                if (transportationPrice.getType() == 1){
                    mFarePrice = transportationPrice.getPrice();
                    break;
                }
            }
        }
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);
        planDetailBean.setType(1);
        sendType = 2;
        tv_grab_order.setVisibility(View.VISIBLE);
        rl_goods_advance_money.setVisibility(View.GONE);
        mRlGoodsSettlement.setVisibility(View.VISIBLE);
        // Long-term plans default to driver settlement with optional push targets. Profit-share
        // rows are hidden and driver-first is reset to unset.
        mSettlement = 2;
        mTvSettlement.setText("司机");
        tv_goods_push_driver_title.setText("推送司机  (可选)");
        tv_goods_push_union_title.setText("推送车队  (可选)");
        rl_goods_driver_visible.setVisibility(View.VISIBLE);
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        tv_grab_order.setVisibility(View.VISIBLE);
        mRlPushDriver.setVisibility(View.VISIBLE);
        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
        isDriverFirst = -1;

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        rl_balance_account_period.setVisibility(View.VISIBLE);
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);
        mTvKind.setText("");
        mKindType = -1;
        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);
        //获取长期货源合同
        basePresenter.requestContract(mContext);
    }

    /**
     * 平台优车
     */
    private void togetherSend() {
        // Uses the platform-car reference price (type 10) when present.
        if (transportationPriceList.size() > 0){
            for (TransportationPrice transportationPrice : transportationPriceList){
                if (transportationPrice.getType() == 10){
                    mFarePrice = transportationPrice.getPrice();
                    break;
                }
            }
        }
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);
        planDetailBean.setType(10);
        sendType = 3;
        mRlGoodsSettlement.setVisibility(View.GONE);
        tv_grab_order.setVisibility(View.GONE);

        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        // Re-enables the payment choice that find-car locks, defaulting to online. Checking the
        // radio also fires the pay-method listener.
        settleMode = 1;
        rb_pay_online.setChecked(true);
        rb_pay_online.setEnabled(true);
        rb_pay_online.setClickable(true);
        rg_pay_method.setEnabled(true);
        rb_pay_offline.setEnabled(true);
        rb_pay_offline.setClickable(true);
        rl_balance_account_period.setVisibility(View.VISIBLE);
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);
        mTvKind.setText("");
        mKindType = -1;
        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);
        //获取平台优车合同信息
        basePresenter.requestDYContract(mContext);
    }

    @Override
    public void contractList(List<CompanyBean> list) {
        // Only the first contract is used. Its insurance data feeds bindContract, and the payer
        // request follows it with the true flag.
        if (list.size() > 0) {
            mContractEntity = list.get(0);
            mInsCompanyName = mContractEntity.getInsCompanyName();
            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                mInsOrderPrice = mContractEntity.getInsOrderPrice();
            }
            //绑定合同
            bindContract();
            basePresenter.requestCompany(mContext, mContractEntity, true);
        } else {
            // With no contract the field is cleared, and category selection then shows the
            // business-type prompt.
            ToastUtil.shortToast(mContext, "合同未配置，请联系管理员");
            mContractEntity = null;
        }
    }

    /**
     * 显示发票抬头或承运方弹窗
     *
     * @param isDriver true 承运方
     */
    private void showDrawPop(boolean isDriver) {
        // A new popup is built on each open and kept in mDrawPop. From then on, invoice-title
        // replies fill this popup instead of auto-selecting.
        mDrawPop = new ListDataPopupWindow<DrawerBean>(CreateGoodsSecondActivity.this);
        if (isDriver) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle("发票抬头");
        }
        mDrawPop.showBottom();
        // The list is requested after the popup is shown; invoicesList fills it when the reply
        // arrives.
        basePresenter.requestCompany(mContext, mContractEntity, isDriver);
    }

    private void showInfoFillPop(final String title, String info, String etHint, final int type, int EtLimit) {
        // Created once and reused. The chained setters and the save listener are replaced on each
        // call.
        if (mInfoPop == null) {
            mInfoPop = new InfoFillInPopupWindow(mContext);
        }
        mInfoPop.setInfo(info).setEditText(etHint).setEditTextMax(EtLimit).setTitle(title).setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String result) {
                // Type 2 is the freight period. Values below 1 are refused and the popup stays
                // open; for example, "0" shows a toast, while "7" stores 7 days in the field,
                // label and bean.
                if (type == 2) {
                    if (Integer.valueOf(result) < 1) {
                        ToastUtil.shortToast(mContext, "运费账期需要大于0天");
                        return;
                    }
                    freightPeriod = result;
                    tvBalanceAccountPeriod.setText(freightPeriod + " 天");
                    planDetailBean.setFreightPeriod(freightPeriod);
                }
                mInfoPop.dismiss();
            }
        }).showBottom();
    }


    private void showAdvanceSetPop() {
        // A new popup is built each time. Selecting an item updates the label, the advance flag
        // and the two clicked marks, then dismisses.
        ListDataPopupWindow<CommonStringBean> advancePop = new ListDataPopupWindow<CommonStringBean>(CreateGoodsSecondActivity.this);
        advancePop.setTvTitle("星运垫资");
        advancePop.setListData(advanceList, this);
        advancePop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean data, int position) {
                tv_goods_advance_money.setText(data.getName());
                if (position == 0) {
                    advanceList.get(0).setClicked(true);
                    advanceList.get(1).setClicked(false);
                    advanceFund = false;
                } else {
                    advanceFund = true;
                    advanceList.get(0).setClicked(false);
                    advanceList.get(1).setClicked(true);
                }
                advancePop.dismiss();
            }
        });
        advancePop.showBottom();
    }

    @Override
    public void draweeList(List<DrawerBean> list) {
        //结算方
        mCompanyEntity = list.get(0);
        // The first payer is taken, and its key decides the flag handed to the settlement popup.
        if (mCompanyEntity.getKey().equals("17")) {
            dayiyun = true;
        } else {
            dayiyun = false;
        }
    }

    @Override
    public void invoicesList(List<DrawerBean> list) {
       // Without invoices the title row is hidden, so the first title is taken silently and only
       // its key is sent.
       if (!isInvoiceRequired){
           if (list != null && list.size() > 0) {
               mDrawerBean = list.get(0);
               planDetailBean.setInvoiceCid(mDrawerBean.getKey());
           }
           return;
       }
        // mDrawPop stays null until showDrawPop is opened. Before that, the first title is
        // selected automatically when the list has one. Once the popup exists, the list
        // only fills it and the user picks.
        if (mDrawPop == null) {
            if (list != null && list.size() > 0) {
                mDrawerBean = list.get(0);
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                tv_invoice.setText(mDrawerBean.getValue());
            }
            return;
        }
        // With titles present, the popup shows the add-title hint; an empty list shows the empty
        // view instead.
        if (list != null && list.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter bankAdapter = new DrawerAdapter(mContext, list, 1);
        RvEmptyData mRvEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                getResources().getString(R.string.seller_no_drawer),
                getResources().getString(R.string.seller_no_drawer_hint));
        mDrawPop.setListDataAdapter(bankAdapter, new RvEmptyView(this, mRvEmptyData));
        // Picking a title dismisses the popup and updates the field, the bean's invoice company id
        // and the label.
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean data, int position) {
                mDrawPop.dismiss();
                mDrawerBean = data;
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                tv_invoice.setText(mDrawerBean.getValue());
            }
        });
    }

    @Override
    public void queryReferencePriceReturn(ArrayList<TransportationPrice> transportationPrices) {
        // Replaces the cached reference prices, then labels each type's row.
        transportationPriceList.clear();
        transportationPriceList.addAll(transportationPrices);
        if (transportationPriceList.size() > 0){
            for (TransportationPrice transportationPrice : transportationPriceList){
                if (transportationPrice.getType() == 1){
                    // In edit mode the row shows "单价" with the current mFarePrice, or the
                    // reference price when none is set, followed by the plan's unit name.
                    if (modifyPlan != 0 && modifyPlan != 2){
                        tv_long_plan_title.setText("单价");
                        tv_long_plan_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                    } else {
                        // In normal mode a saved price is shown only on the row matching the
                        // bean's type. Other rows show the reference price per ton. For example, a
                        // type-3 plan priced 90 shows 90 on the find-car row and the reference
                        // price on the other rows.
                        if (!TextUtils.isEmpty(planDetailBean.getPrice()) || !TextUtils.isEmpty(planDetailBean.getPriceTax())){
                            if (planDetailBean.getType() == 1){
                                tv_long_plan_title.setText("单价");
                                tv_long_plan_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                            } else {
                                tv_long_plan_price.setText(transportationPrice.getPrice() + " 元/吨");
                            }
                        } else {
                            tv_long_plan_price.setText(transportationPrice.getPrice() + " 元/吨");
                        }
                    }
                } else if(transportationPrice.getType() == 10){
                    if (modifyPlan != 0 && modifyPlan != 2){
                        tv_together_yf.setText("单价");
                        tv_together_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                    }else {
                        if (!TextUtils.isEmpty(planDetailBean.getPrice()) || !TextUtils.isEmpty(planDetailBean.getPriceTax())){
                            if (planDetailBean.getType() == 10){
                                tv_together_yf.setText("单价");
                                tv_together_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                            } else {
                                tv_together_price.setText(transportationPrice.getPrice() + " 元/吨");
                            }
                        }else {
                            tv_together_price.setText(transportationPrice.getPrice() + " 元/吨");
                        }
                    }
                }else if (transportationPrice.getType() == 3) {
                    if (modifyPlan != 0 && modifyPlan != 2){
                        tv_dy_car_yf.setText("单价");
                        tv_dy_car_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                    }else {
                        if (!TextUtils.isEmpty(planDetailBean.getPrice()) || !TextUtils.isEmpty(planDetailBean.getPriceTax())){
                            if (planDetailBean.getType() == 3){
                                tv_dy_car_yf.setText("单价");
                                tv_dy_car_price.setText((TextUtils.isEmpty(mFarePrice) ? transportationPrice.getPrice() : mFarePrice) + " 元/" + getUnitString("1", planDetailBean.getUnit()));
                            } else {
                                tv_dy_car_price.setText(transportationPrice.getPrice() + " 元/吨");
                            }
                        } else {
                            tv_dy_car_price.setText(transportationPrice.getPrice() + " 元/吨");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unitList(ArrayList<UnitBean> dataList, int code) {
        // The code is the third argument given to requestUnit (1, 2 or 3), and it selects which
        // row the fare popup updates.
        showFarePop(dataList, code);
    }

    @Override
    public void createPlanSuccess(String id) {
        // Both branches open the success screen and post a sticky refresh event. Find-car
        // additionally passes type 3.
        if (sendType == 1){
            Intent intent = new Intent(this, DispatchSuccessActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 3);
            startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);

            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        } else {
            Intent intent = new Intent(this, DispatchSuccessActivity.class);
            intent.putExtra("id", id);
            startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        }

        // The shared plan data is dropped only after a successful submit, and then the screen
        // closes.
        GlobalDataManager.getInstance().destroyPlanData();
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void maxRatio(String maxRatio, boolean isShow) {
        // An empty ratio keeps the previous limit and opens nothing. isShow echoes the flag passed
        // to getFenrunRatioMax.
        if (!TextUtils.isEmpty(maxRatio)){
            this.maxRatio = maxRatio;
            if (isShow){
                showFenrunPop(maxRatio);
            }
        }
    }

    /**
     * 货物保险限制（最大值，最小值）
     *
     * @param maxValue 货物保险最大值
     * @param minValue 货物保险最小值
     */
    @Override
    public void maxValueBack(String maxValue, String minValue) {
        // Both values are later parsed with Integer.valueOf in showPricePop.
        mInsureMax = maxValue;
        mInsureMin = minValue;
    }

    @Override
    public void getQuotaInfo(ShipperDetailBean shipperDetailBean) {
        // Driver-first is offered only when the shipper property allows it. For a plan already in
        // carrier mode "4", the bean's stored choice is restored as 1 or 0.
        canSetDriverFirst = shipperDetailBean.getShipperPropertyDTO().getPayDriverFirst();
        if (planDetailBean != null && !TextUtils.isEmpty(planDetailBean.getSettleObj()) &&
                "4".equals(planDetailBean.getSettleObj())){
            if (canSetDriverFirst){
                isDriverShow = true;
                if (planDetailBean.isPayDriverFirst()){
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

    private void bindContract() {
        // Insurance is offered only when the contract has a rate. It then requests the insurance
        // limits, which return through maxValueBack.
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // When the contract has insurance disabled and the shipper has not opened it,
            // insurance is forced on and the switch locked, with a price the user enters (type 1).
            // A leftover per-order label from bindInsure is cleared.
            if (!mContractEntity.isShipperOpenIns() && mContractEntity.isDisabledIns()) {
                mInsType = 1;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (车队/承运人)")) {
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
     * Re-evaluated on each contract and category change, so the confirmation and note are reset
     * first.
     */
    private void bindInsure() {
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // For category type 1 with insurance allowed, the contract's fixed per-order price is
            // used (type 2). The switch is locked on and the price row is not editable.
            if (!mContractEntity.isDisabledIns()&&mKindType==1) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsType = 2;
                // Setting the switch runs onCheckedChanged, which clears mTvPrice, so the fixed
                // price must be written after this line.
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (车队/承运人)";
                //合同返回的保单金额   不为空的情况下  才展示
                if (Objects.nonNull(mContractEntity.getInsOrderPrice())&&!TextUtils.isEmpty(mContractEntity.getInsOrderPrice())){
                    // The fixed price is shown only when the contract actually supplies one.
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                // 字段：价格颜色
                mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                // Otherwise the price is entered by the user (type 1). If a fixed per-order price
                // from an earlier category is still shown, it is cleared and insurance is switched
                // off.
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1);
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

    private void showFarePop(ArrayList<UnitBean> dataList, int code) {
        int planType = code;
        mFarePop = new FarePopupWindow(this);
        mFarePop.setData(dataList);
        // On save the fare price, price type and unit code are written to the fields and the bean.
        // An empty price keeps everything and shows a toast.
        mFarePop.setOnSaveClickListener(new OnFareSaveClickListener() {
            @Override
            public void onFareSaveClick(String price, String unit, String key, int priceType) {
                mFarePop.dismiss();
                if (!TextUtils.isEmpty(price)) {
                    mFarePrice = price;
                    mPriceType = priceType;
                    mFareUnit = key;
                    priceType = mPriceType;
                    planDetailBean.setUnit(mFareUnit);
                    planDetailBean.setPriceType(mPriceType);
                    if (mPriceType == 1){
                        planDetailBean.setPrice(mFarePrice);
                    } else {
                        planDetailBean.setPriceTax(mFarePrice);
                    }
                    // Formats the price for the row, for example "1234.5" becomes "1,234.50"
                    // followed by the unit text. It also writes the price back into the cached
                    // reference list, so re-selecting the type keeps the user's price.
                    if (planType == 1) {
                        //找车
                        tv_dy_car_yf.setText("单价");
                        tv_dy_car_price.setText(StringUtil.getFormat("#,##0.00", mFarePrice) + unit);
                        if (transportationPriceList.size() > 0){
                            for (TransportationPrice transportationPrice : transportationPriceList){
                                if (transportationPrice.getType() == 3){
                                    transportationPrice.setPrice(mFarePrice);
                                    break;
                                }
                            }
                        }
                    } else if (planType == 2) {
                        //长期货源
                        tv_long_plan_title.setText("单价");
                        tv_long_plan_price.setText(StringUtil.getFormat("#,##0.00", mFarePrice) + unit);

                        if (transportationPriceList.size() > 0){
                            for (TransportationPrice transportationPrice : transportationPriceList){
                                if (transportationPrice.getType() == 1){
                                    transportationPrice.setPrice(mFarePrice);
                                    break;
                                }
                            }
                        }

                    } else if (planType == 3) {
                        //平台优车
                        tv_together_yf.setText("单价");
                        tv_together_price.setText(StringUtil.getFormat("#,##0.00", mFarePrice) + unit);
                        if (transportationPriceList.size() > 0){
                            for (TransportationPrice transportationPrice : transportationPriceList){
                                if (transportationPrice.getType() == 10){
                                    transportationPrice.setPrice(mFarePrice);
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    ToastUtil.shortToast(CreateGoodsSecondActivity.this, getResources().getString(R.string.seller_goods_price_choose_hint_text));
                }
            }
        });

        // The existing price is passed in with false in edit mode and true otherwise, and only
        // when a price exists.
        if (modifyPlan == 1){
            if (!TextUtils.isEmpty(mFarePrice)){
                mFarePop.isModifyPlan(mFarePrice,mPriceType,false);
            }
        } else {
            if (!TextUtils.isEmpty(mFarePrice)){
                mFarePop.isModifyPlan(mFarePrice,mPriceType,true);
            }
        }

        // Preselects the current unit by its dictionary name.
        if (!TextUtils.isEmpty(mFareUnit)){
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        mFarePop.showBottom();
    }

    private void showKindPop(ArrayList<KindBean2> list) {
        mKindPop = new KindPopupWindow2<KindBean2>(this) ;
        mKindPop.setListData(list);
        // A choice updates the category fields and the bean, then re-binds the contract because
        // the insurance path depends on the category type.
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 data, int position) {
                mKindName = data.getName();
                mKindType = data.getType();
                mKindId = data.getId();
                mTvKind.setText(data.getName());

                planDetailBean.setGoodsCategoryId(mKindId);
                planDetailBean.setGoodsCategoryName(mKindName);
                planDetailBean.setGoodsCategoryType(mKindType);
                bindContract();
                mKindPop.dismiss();
            }
        });
        mKindPop.showBottom();
    }

    private void showSettlementPop(String s) {
        // Built once and reused; the confirm listener and the allowed settlers are set again on
        // each open.
        if (mSettlementPop == null) {
            mSettlementPop = new SettlementPopupWindow(CreateGoodsSecondActivity.this);
        }
        mSettlementPop.setFinancePaument(null);
        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object object) {
                // The popup returns the party as an integer: 1 fleet, 2 driver, 4 carrier with
                // profit share. Each case resets the profit-share, push and grab-order rows for
                // that party.
                mSettlement = (int) object;

                planDetailBean.setSettleObj(mSettlement+"");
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
                        isSupply = false;
                        tv_grab_order.setVisibility(View.GONE);
                        tv_grab_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);

                        // Fleet and driver settlement do not use driver-first, so it is reset to
                        // unset.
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
                        tv_grab_order.setVisibility(View.VISIBLE);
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
                        isSupply = false;
                        tv_grab_order.setVisibility(View.GONE);
                        tv_grab_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);

                        // Carrier mode offers driver-first only when the shipper property allows
                        // it, and defaults the share setter to 1.
                        if (canSetDriverFirst) {
                            isDriverShow = true;
                        } else {
                            isDriverShow = false;
                            isDriverFirst = -1;
                        }
                        mFenrunObj = 1;
                        planDetailBean.setProfitShareSetter(mFenrunObj);

                        break;
                    default:
                        break;
                }
            }
        }).setSettlers(s);
        // In edit mode with fleet settlement, changing the party is turned off in the popup.
        if (modifyPlan == 1  && mSettlement == 1 ){
            mSettlementPop.modifySettler(false);
        }
        mSettlementPop.setSettler(mSettlement);

        mSettlementPop.setDaYiYun(dayiyun);
        mSettlementPop.showBottom();
    }

    private void showFenrunPop(String raioNum) {
        // The ratio limit and fare price are given to the popup only when it is first built, so
        // later calls reuse those values.
        if (mFenrunPop == null) {
            mFenrunPop = new FenrunSetPopupWindow(CreateGoodsSecondActivity.this);
            mFenrunPop.setMax(raioNum, mFarePrice);
        }
        mFenrunPop.setDriverFirstView(isDriverFirst, isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int fenrunObj, int fenrunWay, String inputAmount, String way, int driverFirst) {
                mFenrunObj = fenrunObj;
                mFenrunWay = fenrunWay;
                isDriverFirst = driverFirst;
                planDetailBean.setProfitShareSetter(mFenrunObj);
                if (fenrunObj == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);

                    planDetailBean.setProfitShareAmount("");
                    planDetailBean.setProfitShareMode(-1);
                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);
                    mTvFenrunWay.setText(StringUtil.endStringFormat(inputAmount));
                    mTvFenrunWayUnit.setText(way);

                    planDetailBean.setProfitShareAmount(mTvFenrunWay.getText().toString().trim());
                    planDetailBean.setProfitShareMode(mFenrunWay);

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
                }
            }
        });
        // The per-unit label uses the dictionary name of the fare unit, or of code "1" when no
        // unit is set.
        if (TextUtils.isEmpty(mFareUnit)) {
            mFenrunPop.setUnit("元/" + getUnitString("1", "1"));
        } else {
            mFenrunPop.setUnit("元/" + getUnitString("1", mFareUnit));
        }
        // Edit mode preloads the bean's share values. Fresh plans use the overload with an extra
        // argument of 99.
        if (planDetailBean != null && modifyPlan == 1){
            mFenrunPop.setEtText(planDetailBean.getProfitShareAmount(), planDetailBean.getProfitShareSetter(),planDetailBean.getProfitShareMode());
        } else {
            mFenrunPop.setEtText(planDetailBean.getProfitShareAmount(), planDetailBean.getProfitShareSetter(),planDetailBean.getProfitShareMode(), 99);
        }
        mFenrunPop.showBottom();
    }

    private void showPricePop() {
        // Per-vehicle label for unit code "3", otherwise the per-ton resource string.
        String defUnit = "";
        if (mFareUnit.equals("3")) {
            defUnit = "元/车";
        } else {
            defUnit = getResources().getString(R.string.seller_yuan_dun);
        }
        mPricePop = new PlanInsurePopupWindow(CreateGoodsSecondActivity.this);
        String price = mTvPrice.getText().toString();
        // The current price is recovered by removing the saved suffix before it is preloaded into
        // the popup.
        if (!TextUtils.isEmpty(price)) {
            String curPrice = price.replace(mPriceUnit, "").trim();
            mPricePop.setPrice(curPrice, defUnit, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);

        final String finalUnit = defUnit;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String insureOpportunity) {
                // Only the integer part is range-checked, so fractions are truncated first. For
                // example, with limits 120 and 1000000, 119.99 becomes 119 and is refused, while
                // 120.5 passes.
                int mMaxPrice = Integer.valueOf(mInsureMax);
                int mMinPrice = Integer.valueOf(mInsureMin);
                mInsureOpportunity = insureOpportunity;
                if (!TextUtils.isEmpty(price)) {
                    BigDecimal priceAmount = new BigDecimal(price);
                    int mPriceAmount = priceAmount.intValue();
                    if (mPriceAmount < mMinPrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + mMinPrice + "，" + mMaxPrice + "】区间内");
                    } else if (mPriceAmount > mMaxPrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + mMinPrice + "，" + mMaxPrice + "】区间内");
                    } else {
                        mPricePop.dismiss();
                        String mPrice = StringUtil.getFormat("#,##0.00", price);
                        String mPriceUnitStr = finalUnit;
                        // Payer "1" labels the carrier side and "3" the shipper. Any other value
                        // leaves the bare unit. The result is kept in mPriceUnit for later
                        // stripping.
                        switch (insureOpportunity) {
                            //车队/承运人显示车队/承运人
                            case "1":
                                mPriceUnitStr = finalUnit + " (车队/承运人)";
                                break;
                            //货主显示货主
                            case "3":
                                mPriceUnitStr = finalUnit + " (货主)";
                                break;
                        }
                        mPriceUnit = mPriceUnitStr;
                        mTvPrice.setText(mPrice + " " + mPriceUnitStr);
                        // 字段：价格颜色
                        mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入星运宝服务设置");
                }
            }
        });

        mPricePop.showBottom();
    }

    private void showInsureMsgPop(String money, final String insName, final boolean canClick) {
        String hwMoney = money;
        if (hwMoney.length() > 5) {
            hwMoney = money.substring(0, money.length() - 4);
        }

        final WebPopupWindow mWebPop;
        mWebPop = new WebPopupWindow(CreateGoodsSecondActivity.this);
        // The agreement page depends on the category type.
        if (mKindType == 1){
            mWebPop.loadWebUrl("https://agreement.example/bigGoodsNotice.html");
        } else {
            mWebPop.loadWebUrl("https://agreement.example/noBigGoodsNotice.html");
        }
        // The confirm control is active only while the agreement is still unconfirmed. A checked
        // confirmation marks it done.
        mWebPop.setSureText(canClick);
        mWebPop.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean checked) {
                if (checked) {
                    mTvInsureNote.setText("已确认");
                    mInsureClicked = true;
                }
                mWebPop.dismiss();
            }
        });
        mWebPop.showBottom();
    }


    /**
     * Linear lookup of a unit code in the dictionary. It returns the display name of the first
     * matching code, or defUnit when nothing matches or the dictionary is empty. For example,
     * getUnitString("1", code) returns "1" for an unknown code.
     */
    private String getUnitString(String defUnit, String unitCodeStr) {
        if (dicBeans != null){
            if (dicBeans.size() > 0){
                for (DicBean dicBean : dicBeans){
                    if (dicBean.getCode().equals(unitCodeStr)){
                        defUnit = dicBean.getName();
                        break;
                    }
                }
            }
        }
        return defUnit;
    }

    @Override
    public void onDestroy() {
        // Dismisses every popup still held so no window outlives the activity, then unregisters
        // from the event bus and clears all sticky events.
        super.onDestroy();
        if (mDrawPop != null) {
            mDrawPop.dismiss();
        }
        if (mInfoPop != null) {
            mInfoPop.dismiss();
        }
        if (mFarePop != null) {
            mFarePop.dismiss();
        }
        if (mKindPop != null) {
            mKindPop.dismiss();
        }
        if (mSettlementPop != null) {
            mSettlementPop.dismiss();
        }
        if (mFenrunPop != null) {
            mFenrunPop.dismiss();
        }
        if (mPricePop != null) {
            mPricePop.dismiss();
        }
        Log.e("onBackPressed", "onDestroy----------------------");
        EventBusUtil.getInstance().unregister(this);
        EventBusUtil.getInstance().removeAllStickyEvents();
    }
}
