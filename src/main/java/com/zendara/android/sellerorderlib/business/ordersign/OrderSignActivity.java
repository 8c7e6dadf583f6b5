package com.zendara.android.sellerorderlib.business.ordersign;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.SysIntentUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.popdialoglib.SignRemarkPopupwindow;
import com.zendara.android.popdialoglib.WeightPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.OrderProfitShare;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.bean.SignMoneyBean;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.OrderDetailRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.DoubleBtnDialog;
import com.zendara.android.sellercommonlib.popdialog.RecommendAdvantPopupWindow;
import com.zendara.android.sellercommonlib.popdialog.RecommendTransportationPopupWindow;
import com.zendara.android.sellercommonlib.utils.MoneyInputFilter;
import com.zendara.android.sellerorderlib.business.modifypicture.WayBillModifyPictureActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.ImageViewPagerAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * The activity is its own listener for clicks, layout changes, focus, the oil radio group, the oil
 * text field, the soft keyboard and the two deduction switches. So onClick dispatches on view ids,
 * and the two onCheckedChanged overloads are told apart by their parameter types.
 */
@Route(path = RouterList.ORDER_SIGN_ACTIVITY)
public class OrderSignActivity extends SellerBasePActivity<IOrderSignView, OrderSignPresenter<IOrderSignView>> implements IOrderSignView,
        View.OnClickListener, View.OnLayoutChangeListener, View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener, TextWatcher,
        SoftInputUtil.OnSoftKeyBoardChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Waybill id, injected by ARouter.inject in onCreate. It is passed to getWayBill, to each
     * postCount call, to getModifyTimes and to the submit calls.
     */
    @Autowired
    public String orderId;
    /**
     * Route status, compared as a string. "4" seeds the sign price from the shipper price and
     * applies setBoundsModifyStatus. "5" keeps the order's recorded sign capacity, applies
     * setPoundsModifyRe and blocks submission until checkDifferent sees a change. The value is
     * also forwarded to the submit calls.
     */
    @Autowired
    public String status;
    /**
     * The value 3 also keeps the stored sign capacity, sends submission through showRiskPop and
     * the getModifyTimes check, and is required before showEditWeight can open.
     */
    @Autowired
    public int riskStatus; // 3 风控拒绝; 2通过

    /**
     * Deduction type. It is set from the order in getBillWayResult and overwritten by each
     * postCount result, then sent back in every recalculation and in submitPostSign.
     */
    private int mDebitType;
    /**
     * Whether the information fee is deducted. showDebit sets it only when the order says so, each
     * postCount result replaces it, and it is passed to submitPostSign.
     */
    private boolean mDeducteInfo;
    /**
     * Every ClearEditText found under the scroll view when initKeyBoardListener runs. Views
     * inflated later, such as the oil popup's input, are not in this list.
     */
    List<ClearEditText> editTexts;
    /**
     * The last ClearEditText that gained focus; onLayoutChange scrolls it above the keyboard.
     */
    private ClearEditText currentFocusEt;
    private ScrollView mainScrollView;
    /**
     * Starts true. onLayoutChange latches it to false once the scroll view cannot scroll further
     * down, and after that keyboard scrolling happens at once instead of through the delayed
     * scrollRunnable.
     */
    private boolean normalCanScroll = true;
    /**
     * True until the first postCount result arrives; that call copies the labels into the
     * original* strings and clears the flag.
     */
    private boolean isFirst = true;

    private TextView backNameTv;
    private TextView titleTv;
    private TextView signFareTitleTv;
    private TextView shuntingPriceTv;
    private TextView mTvPickWeight;
    private TextView mTvPickWeightUnit;
    private TextView mTvDownWeight;
    private TextView mTvDownWeightUnit;
    private TextView signCountTv;
    private ImageView mIvPicArrow;
    private ImageView mIvDownArrow;
    private LinearLayout mLlPickWeight;
    private LinearLayout mLlDownWeight;
    private ViewPager vpPicTake;
    private ViewPager vpPicUnload;
    private TextView mTvNotCount;
    private ImageView mIvNoteCountNote;
    private boolean mIsDebitMsgFocus;
    private boolean mIsCountFocus;
    private TextView lostWeightTv;
    private ImageView mIvLostWeightNote;
    private TextView mTvLostWeightUnit;
    private View mLineSignWeight;
    private TextView mTvWeightSign;
    private TextView mTvPlanPrice;
    private TextView mTvPlanPriceUnit;
    private ImageView mIvSignWeightArrow;
    private LinearLayout mLlSignWeight;
    private LinearLayout mLlPlanPrice;
    private TextView mTvPlanPriceTitle;
    private ImageView mIvPlanPriceArrow;
    private TextView signCountTvTitle;
    private TextView mTvPriceTax;
    private TextView mTvPrice;
    private ImageView mIvPriceTaxArrow;
    private LinearLayout mLlPriceTax;
    private LinearLayout mLlPrice;
    private ImageView mIvPriceArrow;
    private View mLineFare;
    private RelativeLayout mRlOil;
    private TextView mTvOil;
    private ImageView mIvOilNote;
    private TextView mTvOilUnit;
    private RelativeLayout mRlAllowance;
    private TextView mTvAllowance;
    private ImageView mIvAllowanceNote;
    private TextView mTvAllowanceFare;
    private RelativeLayout mRlAllowanceNote;
    private TextView mTvAllowanceNote;
    private RelativeLayout mRlDebit;
    private RelativeLayout mRlDebitMsg;
    private TextView mTvDebitTotal;
    private ImageView mIvDebitTotalNote;
    private RelativeLayout mRlDebitWeight;
    private RelativeLayout mRlDebitValue;
    private TextView mTvDebitValue;
    private TextView mTvDebitValueUnit;
    private TextView mTvDebitAmountTitle;
    private TextView mTvOtherDebit;
    private Switch switchDebitWeight, switchNotCount;
    private TextView mTvDebitWeight;
    private TextView mTvDebitMsg;
    private TextView mTvDebit;
    private ImageView mIvDebitWeightNote;
    private ImageView mIvDebitMsgNote;
    private ImageView mIvOtherDebitNote;
    private RelativeLayout mRlDebitNote;
    private LinearLayout mLlAllowanceFare;
    private TextView mTvDebitNote;
    private ImageView mIvAllowanceArrow, mIvDebitArrow;
    private LinearLayout mLlAllowanceDetail, mLlDebitDetail;
    private View mLineDebit;
    private View mLineDebitWeight, mLineDebitMsg, mLineNoCount, mLineHasTax, mLineDebitValue,
            mLineFenrunWay, mLineFenrunUnionWay, mLineFenrunDriver, mLineFenrunOil;
    /**
     * Detail-section toggles, PDF flags for the pound documents, keyboard visibility and oil mode.
     * mIsOilRatioSet starts true, so the oil popup treats input as a percentage until the order or
     * the radio group changes it.
     */
    private boolean mIsAlowanceDetailShow, mIsDebitDetailShow, mIsLoadPdf, mIsUnLoadPdf,
            mIsDebitWeightFocus, mIsKeyBordShow, mIsOilRatioSet = true;

    /**
     * Text values kept alongside the labels: remarks and capacities that are submitted, oil mode
     * and timing from the order, and the original* strings. The original* strings are captured
     * from the labels on the first postCount result and used by checkDifferent.
     */
    private String mSignComment, mTakeCapacity, mUnloadCapacity, mOilCardOpportunity, mSignType,
            originalWeightSign, originalPrice, originalNotCount, originalPickWeight, originalDownWeight,
            originalOtherDebit, originalDebitNote, originalAllowanceFare, mAllowanceComment, originalAllowanceNote,
            originalSignRemark, originalPriceTax, mDebitComment, mOilCardMode, mRealStatus, mDeductionAmount;

    /**
     * Delayed scroll posted by onLayoutChange; onDestroy removes it from the scroll view.
     */
    private Runnable scrollRunnable;
    /**
     * Numeric working values. All except mSignPrice are sent in postCount calls. They start from
     * the loaded order, change through the popups, and are replaced by the server's sign price,
     * shunt price, deduction amount, info fee and change amount when postCount returns them.
     * mSignPrice is the server total that checkOil and finalSend use.
     */
    private double mSignPrice, planPriceEdit, planPriceTaxEdit, mSignWeightEdit, removeCountEdit, mDebitWeightEdit,
            mDebitMsgEdit, mOtherDeduction, mFreightSubsidy, shuntPriceEdit;
    private RelativeLayout mRlNoCount;
    private LinearLayout lightOutLl;
    private LinearLayout mLlFenrunDriver, mLlFenrunOil, mLlFenrun;
    /**
     * Price and weight editor. It is created anew on every showWeightPop call and cleared when its
     * value is saved.
     */
    private WeightPopupWindow mEditPopupWindow;
    private ListDataPopupWindow mDebitPopupWindow;
    private GetPicPopupWindow picPopupWindow;
    private ClearEditText mEtOil;
    /**
     * Oil popup. It is created on each showOilPop call and dismissed by the popup's cancel and
     * save buttons in onClick.
     */
    private ZPopupWindow mOilPop;
    private TextView mTvOilSetUnit;
    private TextView mTvOilWayHint;
    private TextView mTvHint;
    /**
     * True while the oil popup is showing. While it is false, onTextChanged and the oil save
     * button do nothing.
     */
    private boolean mOilPopShow;
    private TextView mTvSignRemark;
    private SignRemarkPopupwindow mSignRemarkPop;
    private TextView mTvFenrunTitle;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunUnionWay;
    private TextView mTvFenrunUnionWayUnit;
    private TextView mTvFenrunUnionAmount;
    private TextView mTvFenrunDriver;
    private TextView mTvFenrunTitleNote;
    private TextView mTvFenrunUnionWayTitle;
    private TextView mTvFenrunDriverTitle;
    private TextView mTvFenrunOil;
    /**
     * Profit-share popup. It is built once, on the first showFenrunPop call, so its maximum ratio
     * is set only then.
     */
    private FenrunSetPopupWindow mFenrunPop;
    /**
     * Profit-share mode from the order. 1, 2 and 3 select the fixed-amount, ratio and
     * per-unit-difference labels; setter 2 forces the mode to 2. Every OrderProfitShare built here
     * carries this mode.
     */
    private int mFenrunWay;
    /**
     * Who sets the profit share, read from getProfitShareSetter; it is passed to the profit-share
     * popup.
     */
    private int mFenrunObj;
    /**
     * Profit-share values sent with postCount and submitPostSign. It stays null unless the order
     * has settle object 4 with setter 1, a postCount result carries a profit-share DTO, or the
     * profit-share popup is saved.
     */
    private OrderProfitShare mOrderProfitShare;
    /**
     * Unit type from the presenter. 2 formats the sign weight with bigDecimalConvertStr7; any
     * other value uses bigDecimalConvertStr6.
     */
    private int mUnitType;
    private RecommendTransportationPopupWindow recommendTransportationPopupWindow;
    /**
     * Set when the ensure button of the first recommendation popup is pressed. This stops that
     * popup's dismiss listener from finishing the activity before the second popup is shown.
     */
    private boolean back;
    /**
     * Adapter for the take pound pager as first loaded. setPoundsImageView later installs new
     * adapters without updating this field or unTakePageAdapter.
     */
    private ImageViewPagerAdapter takePageAdapter;
    private TextView mTvModifyPoundPicTake;
    private TextView mTvModifyPoundPicUnload;
    private TextView mTvTakePoundNum;
    private TextView mTvUnloadPoundNum;
    private ConstraintLayout clLoadExamineStatus;
    private TextView tvLoadExamineStatus;
    private TextView tvLoadFailReason;
    private TextView tvLoadFailReasonTitle;
    private TextView tvUnLoadExamineStatus;
    private ConstraintLayout clUnLoadExamineStatus;
    private TextView tvUnLoadFailReason;
    private TextView tvUnloadFailReasonTitle;
    private ImageViewPagerAdapter unTakePageAdapter;
    /**
     * Review status of the take pound document, from the extend data. Outside riskStatus 3, the
     * value 2 locks the take weight; the value 3 shows the rejected banner (see
     * setBoundsModifyStatus).
     */
    private int mTakeDocCheckStatus;
    /**
     * Unload counterpart of mTakeDocCheckStatus, with the same values and effects on the unload
     * side.
     */
    private int mUnloadDocCheckStatus;
    /**
     * Take-side list shown in the pager: the parsed document URLs, or a single bundled placeholder
     * path when the order has none.
     */
    private ArrayList<String> takeUrls = new ArrayList<>();
    /**
     * Passed unchanged to the picture screen as the "pounds" extra.
     */
    private ArrayList<String> oTakeUrls = new ArrayList<>();//原始提货磅单
    /**
     * Current take pound list. It starts equal to the original, is replaced by the picture
     * screen's result, drives the page counter and is the list checkPoundsSize checks.
     */
    private ArrayList<String> nowOTakeUrls = new ArrayList<>();//当前提货磅单列表
    /**
     * Unload counterparts of the three take lists above, used in the same way.
     */
    private ArrayList<String> unloadUrls = new ArrayList<>();
    private ArrayList<String> oUnloadUrls = new ArrayList<>();
    private ArrayList<String> nowOUnloadUrls = new ArrayList<>();
    /**
     * Take documents added and deleted on the picture screen. They are sent with each of the three
     * submit calls and counted by checkDifferent.
     */
    private ArrayList<String> mTakeDoc = new ArrayList<>();
    private ArrayList<String> mDelTakeDoc = new ArrayList<>();
    /**
     * Unload documents added, used like mTakeDoc. Inside getBillWayResult, a local string named
     * unloadDoc hides this field.
     */
    private ArrayList<String> unloadDoc = new ArrayList<>();
    private ArrayList<String> mDelUnloadDoc = new ArrayList<>();
    /**
     * Unit dictionary from getUnitData, used to turn the order's unit code into its display name.
     */
    private ArrayList<DicBean> dicBeans;
    /**
     * Oil fee text sent by finalSend. It stays "0" until checkOil copies the comma-stripped oil
     * label into it.
     */
    private String mFinalOilFee = "0";
    /**
     * Switch states: isUseChange follows the not-count switch and isUseDeduction the
     * loss-deduction switch. Both start true and are sent with every postCount call.
     */
    private Boolean isUseChange = true;
    private Boolean isUseDeduction = true;
    /**
     * Which pound photos were taken (see setHasPoundType). It is null when the order has no pound
     * data, and then checkPoundsSize requires both sides.
     */
    private Integer hasPoundType;
    /**
     * Overall pound review status. Under riskStatus 3, only the value 2 lets
     * setTakeAndUnLoadWeightEdit lock weights.
     */
    private int poundDocCheckStatus;
    private ExtendsBean extend;
    private int mSelectPic;
    private int mTakePosition;
    private int mUnLoadPosition;
    private String mTakeUrl;
    private String mUnLoadUrl;
    /**
     * 1 means prices without tax and 2 prices with tax; the value is 1 until the order loads. It
     * picks which price row looks editable and which recalculation branch runs after an edit.
     */
    private int mPriceType = 1;
    /**
     * Maximum profit ratio from the order, kept as text. onClick passes it to maxRatio, which
     * opens the profit-share popup when it is non-empty.
     */
    private String maxRatio = "0";

    @Override
    protected OrderSignPresenter<IOrderSignView> initPresenter() {
        return new OrderSignPresenter<>(this);
    }

    /**
     * Order matters here. The layout must be set before init looks up views, and ARouter must
     * inject orderId, status and riskStatus before anything reads them. requestUnit starts the
     * load chain that ends in getBillWayResult, which closes the progress dialog shown here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_order_sign);
        ARouter.getInstance().inject(this);
        init();
        // Registered after init(), so a sticky BackName arrives once backNameTv is set.
        EventBusUtil.getInstance().register(this);
        setContrl();
        showProDialog();
        basePresenter.requestUnit();
    }

    /**
     * Binds the views and registers this activity as click and switch listener. It also calls
     * initKeyBoardListener, which searches the scroll view for input fields at this point, and
     * installs the page listeners that keep the pound counters current. Several fields it assigns,
     * such as unitSignTv, priceTaxUnitTv and lightsOutBangNumTv, are declared near the end of the
     * class.
     */
    public void init() {
        backNameTv = findViewById(R.id.tv_back_name);
        titleTv = findViewById(R.id.tv_title);
        signFareTitleTv = findViewById(R.id.tv_sign_fare_title);
        shuntingPriceTv = findViewById(R.id.tv_shunting_price);
        RelativeLayout backLayout = findViewById(R.id.rl_back);
        mLlPickWeight = findViewById(R.id.ll_pick_weight);
        mLlPickWeight.setOnClickListener(this);
        mLlDownWeight = findViewById(R.id.ll_down_weight);
        mLlDownWeight.setOnClickListener(this);
        mTvPickWeight = findViewById(R.id.tv_sign_pick_weight);
        mIvPicArrow = findViewById(R.id.iv_pick_arrow);
        mTvDownWeight = findViewById(R.id.tv_sign_down_weight);
        mIvDownArrow = findViewById(R.id.iv_down_arrow);
        mTvDownWeightUnit = findViewById(R.id.tv_down_weight_unit);
        mTvPickWeightUnit = findViewById(R.id.tv_pick_weight_unit);
        signCountTv = findViewById(R.id.tv_sign_count);

        mTvWeightSign = findViewById(R.id.tv_sign_weight_sign);
        mIvSignWeightArrow = findViewById(R.id.iv_weight_sign_arrow);
        //签收量
        mLlSignWeight = findViewById(R.id.ll_weight_sign);
        mLlSignWeight.setOnClickListener(this);
        mTvPlanPrice = findViewById(R.id.tv_plan_price);
        mTvPlanPriceUnit = findViewById(R.id.tv_plan_price_unit);
        mTvPlanPriceTitle = findViewById(R.id.tv_plan_fare_price_title);
        mIvPlanPriceArrow = findViewById(R.id.iv_plan_price_arrow);
        mLlPlanPrice = findViewById(R.id.ll_plan_price);
        //运费标题
        signCountTvTitle = findViewById(R.id.tv_sign_count_title);
        //含税运费价
        mLlPriceTax = findViewById(R.id.ll_price_tax);
        mLlPriceTax.setOnClickListener(this);
        mIvPriceTaxArrow = findViewById(R.id.iv_price_tax_arrow);
        mTvPriceTax = findViewById(R.id.tv_price_tax);
        //不含税运费价
        mLlPrice = findViewById(R.id.ll_price);
        mLlPrice.setOnClickListener(this);
        mIvPriceArrow = findViewById(R.id.iv_price_arrow);
        mTvPrice = findViewById(R.id.tv_price);
        mLineFare = findViewById(R.id.line_fare);
        //不计价
        mRlNoCount = findViewById(R.id.rl_not_count);
        mTvNotCount = findViewById(R.id.tv_not_count);
        mIvNoteCountNote = findViewById(R.id.iv_not_count_note);
        mIvNoteCountNote.setOnClickListener(this);

        TextView submitBtn = findViewById(R.id.btn_submit);
        // Must run after setContentView, because it searches the inflated scroll view for
        // ClearEditText fields.
        initKeyBoardListener(findViewById(R.id.scroll_view));
        vpPicTake = findViewById(R.id.vp_pic_take);
        vpPicUnload = findViewById(R.id.vp_pic_unload);
        lostWeightTv = findViewById(R.id.tv_lost_weight);
        mIvLostWeightNote = findViewById(R.id.iv_lost_weight_note);
        mIvLostWeightNote.setOnClickListener(this);
        mTvLostWeightUnit = findViewById(R.id.tv_lost_weight_unit);
        mLineSignWeight = findViewById(R.id.line_sign_weight);
        mLineHasTax = findViewById(R.id.line_has_tax);
        mTvDebitAmountTitle = findViewById(R.id.tv_not_count_title);
        unitSignTv = findViewById(R.id.tv_unit_sign);
        priceTaxUnitTv = findViewById(R.id.tv_price_tax_unit);
        priceUnitTv = findViewById(R.id.tv_price_unit);
        //油费
        mRlOil = findViewById(R.id.rl_order_oil_set);
        mTvOil = findViewById(R.id.tv_goods_oil_card);
        mTvOilUnit = findViewById(R.id.tv_goods_oil_card_unit);
        mIvOilNote = findViewById(R.id.iv_goods_oil_card_note);
        mIvOilNote.setOnClickListener(this);
        //灭灯流水号
        lightOutLl = findViewById(R.id.ll_light_out);
        lineLightsOut = findViewById(R.id.view_line_light_out);
        lightsOutBangNumTv = findViewById(R.id.tv_lights_out_bang_num);
        //不计价
        mLineNoCount = findViewById(R.id.line_no_count);
        //其他扣款
        mRlDebit = findViewById(R.id.rl_order_debit);
        mTvOtherDebit = findViewById(R.id.tv_order_debit);
        mIvOtherDebitNote = findViewById(R.id.iv_order_debit_note);
        mIvOtherDebitNote.setOnClickListener(this);
        mTvDebitNote = findViewById(R.id.tv_order_debit_other_note);
        mRlDebitNote = findViewById(R.id.rl_order_debit_other_note);
        mLineDebit = findViewById(R.id.line_debit);
        mIvAllowanceArrow = findViewById(R.id.iv_order_fare_allowance_icon);
        mIvDebitArrow = findViewById(R.id.iv_order_fare_debit_icon);
        // Both detail sections start collapsed, so the first tap on either header in onClick opens
        // it.
        mIsAlowanceDetailShow = false;
        mIsDebitDetailShow = false;
        mRlAllowance = findViewById(R.id.rl_order_fare_allowance);
        mRlAllowance.setClickable(true);
        mRlAllowance.setOnClickListener(this);
        mLlAllowanceFare = findViewById(R.id.ll_order_fare_allowance_fare);
        mLlAllowanceFare.setOnClickListener(this);
        findViewById(R.id.rl_order_fare_debit).setOnClickListener(this);
        mLlAllowanceDetail = findViewById(R.id.ll_order_fare_allowance_detail);
        mLlDebitDetail = findViewById(R.id.ll_debit_detail);
        mLlAllowanceDetail.setVisibility(View.GONE);
        mLlDebitDetail.setVisibility(View.GONE);
        //亏吨扣款货值
        mLineDebitValue = findViewById(R.id.line_lost_weight_value);
        mRlDebitValue = findViewById(R.id.rl_debit_weight_value);
        mTvDebitValue = findViewById(R.id.tv_debit_weight_value);
        mTvDebitValueUnit = findViewById(R.id.tv_debit_weight_value_unit);
        //磅单张数
        mTvUnloadPoundNum = findViewById(R.id.tv_unload_pound_num);
        mTvTakePoundNum = findViewById(R.id.tv_take_pound_num);

        mRlDebitNote.setOnClickListener(this); //运单扣款备注
        mRlOil.setOnClickListener(this); //油费
        backLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mRlDebit.setOnClickListener(this); //其他扣款
        mTvAllowance = findViewById(R.id.tv_order_fare_allowance); //运费补贴合计
        mIvAllowanceNote = findViewById(R.id.iv_order_fare_allowance_note);
        mIvAllowanceNote.setOnClickListener(this);
        mTvAllowanceFare = findViewById(R.id.tv_order_allowance_fare); //运费补贴
        mRlAllowanceNote = findViewById(R.id.rl_order_fare_allowance_note);
        mRlAllowanceNote.setOnClickListener(this);
        mTvAllowanceNote = findViewById(R.id.tv_order_allowance_note);  //运费补贴备注
        mTvDebitTotal = findViewById(R.id.tv_order_fare_debit); //运单扣款合计
        mIvDebitTotalNote = findViewById(R.id.iv_order_fare_debit_note);
        mIvDebitTotalNote.setOnClickListener(this);
        mRlDebitWeight = findViewById(R.id.rl_debit_weight); //亏吨扣款
        mTvDebitWeight = findViewById(R.id.tv_debit_weight);
        // Switch changes go to the CompoundButton overload of onCheckedChanged, which updates the
        // matching flag and recalculates.
        switchDebitWeight = findViewById(R.id.switch_debit_weight); //亏吨扣款开关
        switchNotCount = findViewById(R.id.switch_not_count);       //不计价扣款开关
        switchDebitWeight.setOnCheckedChangeListener(this);
        switchNotCount.setOnCheckedChangeListener(this);
        mIvDebitWeightNote = findViewById(R.id.iv_debit_weight_note);
        mIvDebitWeightNote.setOnClickListener(this);
        mLineDebitWeight = findViewById(R.id.line_sign_debit_weight);
        mRlDebitMsg = findViewById(R.id.rl_debit_msg); //信息费扣款
        mTvDebitMsg = findViewById(R.id.tv_debit_msg);
        mIvDebitMsgNote = findViewById(R.id.iv_debit_msg_note);
        mIvDebitMsgNote.setOnClickListener(this);
        mLineDebitMsg = findViewById(R.id.line_debit_msg);
        mTvSignRemark = findViewById(R.id.tv_sign_remark);
        mTvSignRemark.setOnClickListener(this);

        mTvFenrunTitle = findViewById(R.id.tv_order_fenrun_title); //分润标题
        mTvFenrunTitleNote = findViewById(R.id.tv_order_fenrun_title_note); //分润标题备注
        mLlFenrun = findViewById(R.id.ll_tv_order_fenrun); //分润列表
        mTvFenrunWay = findViewById(R.id.tv_fenrun_way);
        mLineFenrunWay = findViewById(R.id.line_fenrun_way);
        mTvFenrunUnionWayTitle = findViewById(R.id.tv_fenrun_union_way_title);
        mTvFenrunUnionWay = findViewById(R.id.tv_fenrun_union_way);
        mTvFenrunUnionWayUnit = findViewById(R.id.tv_fenrun_union_way_unit);
        mLineFenrunUnionWay = findViewById(R.id.line_fenrun_union_way);
        mTvFenrunUnionAmount = findViewById(R.id.tv_fenrun_union_amount);
        findViewById(R.id.rl_fenrun_union_way).setOnClickListener(this);

        mLineFenrunDriver = findViewById(R.id.line_fenrun_driver);
        mLlFenrunDriver = findViewById(R.id.ll_fenrun_driver);
        mTvFenrunDriverTitle = findViewById(R.id.tv_fenrun_driver_title);
        mTvFenrunDriver = findViewById(R.id.tv_fenrun_driver_amount);
        mLineFenrunOil = findViewById(R.id.line_fenrun_driver_oil);
        mLlFenrunOil = findViewById(R.id.ll_fenrun_driver_oil);
        mTvFenrunOil = findViewById(R.id.tv_fenrun_oil); //司机分润油补
        //查看修改磅单
        mTvModifyPoundPicTake = findViewById(R.id.tv_modify_pound_pic_take);
        mTvModifyPoundPicTake.setOnClickListener(this);
        mTvModifyPoundPicUnload = findViewById(R.id.tv_modify_pound_pic_unload);
        mTvModifyPoundPicUnload.setOnClickListener(this);
        //提单审批
        clLoadExamineStatus = findViewById(R.id.cl_load_examine);
        tvLoadExamineStatus = findViewById(R.id.tv_load_examine_status);
        tvLoadFailReason = findViewById(R.id.tv_load_fail_reason);
        tvLoadFailReasonTitle = findViewById(R.id.tv_load_fail_reason_title);
        clUnLoadExamineStatus = findViewById(R.id.cl_unload_examine);
        tvUnLoadExamineStatus = findViewById(R.id.tv_unload_examine_status);
        tvUnLoadFailReason = findViewById(R.id.tv_unload_fail_reason);
        tvUnloadFailReasonTitle = findViewById(R.id.tv_unload_fail_reason_title);
        // The counter reads the current list rather than the adapter: selecting the second of
        // three take photos shows "2/3".
        vpPicTake.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTvTakePoundNum.setText((i + 1) + "/" + nowOTakeUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vpPicUnload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTvUnloadPoundNum.setText((i + 1) + "/" + nowOUnloadUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the title and registers for soft-keyboard show and hide events; those events only
     * toggle mIsKeyBordShow.
     */
    public void setContrl() {
        titleTv.setText(getString(R.string.seller_way_bill_sign));
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = new InputFilter[]{moneyInputFilter};

        SoftInputUtil.getSoftInputUtil().setOnSoftKeyBoardChangeListener(this, this);
    }

    /**
     * Handles the oil popup's mode buttons. Ratio sets mode "1" with a percent unit, and fixed
     * amount sets mode "2" in yuan. The input is cleared so that a number typed for one mode is
     * not kept for the other, and mIsOilRatioSet then decides which validator onTextChanged runs.
     * The fields used here exist only after showOilPop has built its view.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_oil_ratio) {
            mEtOil.setText("");
            mEtOil.setHint(getResources().getString(R.string.seller_goods_oil_set_ratio_hint_text));
            mTvOilWayHint.setText(getResources().getString(R.string.seller_goods_oil_set_ratio_hint));
            mTvOilSetUnit.setText("%");
            mIsOilRatioSet = true;
            mOilCardMode = "1";
            mTvHint.setText(getString(R.string.seller_wb_pay_oil_ratio_notice));
        } else if (checkedId == R.id.rb_oil_quantum) {
            mEtOil.setText("");
            mEtOil.setHint(getResources().getString(R.string.seller_goods_oil_set_quantum_hint_text));
            mTvOilWayHint.setText(getResources().getString(R.string.seller_goods_oil_set_quantum_hint));
            mTvOilSetUnit.setText(getResources().getString(R.string.seller_yuan));
            mIsOilRatioSet = false;
            mOilCardMode = "2";
            mTvHint.setText(getString(R.string.seller_wb_pay_oil_exact_notice));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Validates the oil input as it is typed, but only while the oil popup is showing: percentages
     * go through checkInput and amounts through maxInput.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOilPopShow) {
            if (mIsOilRatioSet) {
                checkInput(mEtOil);
            } else {
                maxInput(mEtOil);
            }
        }
    }

    /**
     * A leading "." gets a "0" in front. Values above 40 after rounding to one decimal are replaced by
     * "40.0", then extra decimals are cut.
     */
    private void checkInput(ClearEditText popMoney) {
        String money = popMoney.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            // A leading point becomes "0" plus the rest. The watcher stays attached, so setText
            // re-enters this method with the corrected text, which then takes the other branch.
            if (money.startsWith(".")) {
                popMoney.setText("0" + money);
                popMoney.setSelection(popMoney.getText().toString().length());
            } else {
                // Rounding decides the cap: "40.04" rounds to 40.0 and is kept, while "40.06"
                // rounds to 40.1 and is replaced. The watcher is removed around setText so the
                // replacement does not trigger this method again.
                double decimal = new BigDecimal(money).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (decimal > 40) {
                    popMoney.removeTextChangedListener(this);
                    double decimalM = new BigDecimal(40).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    popMoney.setText(decimalM + "");
                    popMoney.setSelection((decimalM + "").length());
                    popMoney.addTextChangedListener(this);
                }
                // Then keeps one decimal place, so "12.345" becomes "12.3".
                isOnlyPointNumber(popMoney, 1);
            }
        }
    }

    /**
     * Validates the fixed oil amount. A leading point gets a "0" prefix. Text of six or more
     * characters without a point is cut to its first five, so "123456" becomes "12345". Anything
     * else is limited to two decimals by isOnlyPointNumber.
     */
    private void maxInput(ClearEditText popMoney) {
        String weight = popMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(weight)) {
            if (weight.startsWith(".")) {
                popMoney.setText("0" + weight);
                popMoney.setSelection(popMoney.getText().toString().length());
            } else {
                if (weight.length() >= 6) {
                    if (!weight.contains(".")) {
                        String substring = weight.substring(0, 5);
                        popMoney.removeTextChangedListener(this);
                        popMoney.setText(substring);
                        popMoney.setSelection(substring.length());
                        popMoney.addTextChangedListener(this);
                    } else {
                        isOnlyPointNumber(popMoney, 2);
                    }
                } else {
                    isOnlyPointNumber(popMoney, 2);
                }
            }
        }
    }

    /**
     * Drops everything past maxIndex digits after the first point and keeps the point: with
     * maxIndex 2, "3.14159" becomes "3.14". Text without a point is left alone. The watcher is
     * detached during setText so the cut does not run validation again.
     */
    private void isOnlyPointNumber(ClearEditText editText, int maxIndex) {
        String number = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(number) && number.contains(".")) {
            String textString = number.substring(number.indexOf(".") + 1);
            if (textString.length() > maxIndex) {
                String result = number.substring(0, number.indexOf(".") + (maxIndex + 1));
                editText.removeTextChangedListener(this);
                editText.setText(result);
                editText.setSelection(result.length());
                editText.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The keyboard callbacks only record visibility; scrolling is handled in onLayoutChange.
     */
    @Override
    public void keyBoardShow(final int height) {
        mIsKeyBordShow = true;
    }

    @Override
    public void keyBoardHide(final int height) {
        mIsKeyBordShow = false;
    }

    /**
     * Second step of loading. It stores the unit dictionary so getBillWayResult can show the
     * unit's name, then requests the waybill.
     */
    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;
        basePresenter.getWayBill(this, orderId);
    }

    /**
     * Third step of loading. It fills the sections from the order and its extend data and decides
     * which rows are editable for this type, price mode, review status and unit. It ends with a
     * postCount request whose result supplies the amounts and the original* snapshot. Per the
     * submit branches, type 3 is shunting and types 7 to 9 are multimodal; type 4 uses ship
     * titles.
     */
    @Override
    public void getBillWayResult(OrderDetailBean info, int unitType) {
        closeProDialog();
        mUnitType = unitType;
        // planId is set only when the order has a plan with an id. submitSign asks for a route
        // recommendation only when it is set.
        if (info.getPlan() != null && info.getPlan().getId() != null) {
            planId = Long.parseLong(info.getPlan().getId());
        }
        OrderDetailBean.OrderBean order = info.getOrder();
        extend = info.getExtend();
        poundDocCheckStatus = order.getPoundDocCheckStatus();
        if (info.getOrderPound() != null && info.getOrderPound().getHasPoundType() != null) {
            hasPoundType = info.getOrderPound().getHasPoundType();
        }

        // Kept as text for the profit-share popup opened from the union-way row.
        maxRatio = order.getProfitRatioMax() + "";
        // Maps the unit code to its dictionary name; with no dictionary or no match, the raw code
        // is used. The unit "车" later switches weights to whole numbers and locks weight editing.
        if (dicBeans != null) {
            for (DicBean dic : dicBeans) {
                if (dic.getCode().equals(order.getGoodsWeightUnit())) {
                    goodsWeightUnit = dic.getName();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(goodsWeightUnit)) {
            goodsWeightUnit = order.getGoodsWeightUnit();
        }
        mTakeDocCheckStatus = extend.getTakeDocCheckStatus();
        mUnloadDocCheckStatus = extend.getUnloadDocCheckStatus();
        String takeDoc = order.getTakeDoc();
        String unloadDoc = order.getUnloadDoc();
        priceTaxUnitTv.setText("元/" + goodsWeightUnit);
        priceUnitTv.setText("元/" + goodsWeightUnit);
        unitSignTv.setText(goodsWeightUnit);
        mPriceType = order.getPriceType(); // 1 不含税 2 含税

        mSignType = order.getType(); //运单类型
        mRealStatus = order.getStatus();
        // Marks the take document as PDF when the string ends in .pdf or .PDF, or when a quoted
        // list entry ends with that extension followed by "].
        if (!TextUtils.isEmpty(takeDoc)) {
            if (takeDoc.endsWith(".pdf") || takeDoc.endsWith(".PDF") || takeDoc.contains(".pdf\"]") || takeDoc.endsWith(".PDF\"]")) {
                mIsLoadPdf = true;
            }
            // Parses the stored document string into URLs. The counter, the original list and the
            // current list are all seeded from this result.
            takeUrls = StringUtil.getViewPagerStringArray(takeDoc);
            for (int i = 0; i < takeUrls.size(); i++) {
                takeUrls.set(i, takeUrls.get(i));
            }
            setIndex(takeUrls, mTvTakePoundNum);
            oTakeUrls.addAll(takeUrls);
            nowOTakeUrls.addAll(takeUrls);

            if (!TextUtils.isEmpty(takeUrls.get(0))) {
                mTakeUrl = takeUrls.get(0);
            }
        } else {
            mTvTakePoundNum.setVisibility(View.GONE);
            mIsLoadPdf = false;
            Uri uri = Uri.parse("android.resource://"
                    + this.getPackageName() + "/"
                    + this.getResources().getResourceEntryName(R.mipmap.icon_bg_up_down_wb));
            takeUrls.clear();
            takeUrls.add(uri.getPath());
        }
        // The adapter receives the review status along with the URLs.
        takePageAdapter = new ImageViewPagerAdapter(this, takeUrls, mTakeDocCheckStatus, null);
        vpPicTake.setAdapter(takePageAdapter);

        if (!TextUtils.isEmpty(unloadDoc)) {
            if (unloadDoc.endsWith(".pdf") || unloadDoc.endsWith(".PDF") || unloadDoc.contains(".pdf\"]") || unloadDoc.endsWith(".PDF\"]")) {
                mIsUnLoadPdf = true;
            }
            unloadUrls = StringUtil.getViewPagerStringArray(unloadDoc);
            for (int i = 0; i < unloadUrls.size(); i++) {
                unloadUrls.set(i, unloadUrls.get(i));
            }
            oUnloadUrls.addAll(unloadUrls);
            nowOUnloadUrls.addAll(unloadUrls);
            if (!TextUtils.isEmpty(unloadUrls.get(0))) {
                mUnLoadUrl = unloadUrls.get(0);
            }
            setIndex(unloadUrls, mTvUnloadPoundNum);
        } else {
            mTvUnloadPoundNum.setVisibility(View.GONE);
            mIsUnLoadPdf = false;
            Uri uri = Uri.parse("android.resource://"
                    + this.getPackageName() + "/"
                    + this.getResources().getResourceEntryName(R.mipmap.icon_bg_up_down_wb));
            unloadUrls.clear();
            unloadUrls.add(uri.getPath());
        }
        unTakePageAdapter = new ImageViewPagerAdapter(this, unloadUrls, mUnloadDocCheckStatus, null);
        vpPicUnload.setAdapter(unTakePageAdapter);

        // The subsidy fills both the detail row and the formatted total. showWeightPop case 6 and
        // postCount rewrite these labels later.
        mFreightSubsidy = extend.getFreightSubsidy(); //运单补贴合计
        mTvAllowanceFare.setText(mFreightSubsidy + "");
        mTvAllowance.setText(String.format(getResources().getString(R.string.seller_order_allowance_total), mFreightSubsidy + ""));
        mAllowanceComment = extend.getSubsidyComment(); //补贴备注
        if (!TextUtils.isEmpty(mAllowanceComment)) {
            mTvAllowanceNote.setText(mAllowanceComment);
        }
        // 补贴
        if (!("7".equals(order.getType()) || "8".equals(order.getType()) || "9".equals(order.getType()))) {
            mIvAllowanceArrow.setVisibility(View.VISIBLE);
            mRlAllowance.setClickable(true);
        } else {
            mLlAllowanceDetail.setVisibility(View.GONE);
            mIvAllowanceArrow.setVisibility(View.INVISIBLE);
            mRlAllowance.setClickable(false);
        }
        //运单扣款
        mOtherDeduction = extend.getOtherDeduction(); //其他扣款
        mTvOtherDebit.setText(mOtherDeduction + "");
        mTvDebitTotal.setText(String.format(getResources().getString(R.string.seller_order_allowance_total), mOtherDeduction + ""));

        mDebitComment = extend.getOtherDeductionComment(); //扣款备注
        if (!TextUtils.isEmpty(mDebitComment)) {
            mTvDebitNote.setText(mDebitComment);
        }

        mTvNotCount.setText(order.getChangeAmount() + "");//不计价吨位
        unitSignTv.setText(goodsWeightUnit);
        //签收量
        if (!status.equals("5") && riskStatus != 3) {
            String signCapacity;
            switch (order.getSignCapacityType()) {
                case 1: //卸货在前
                    signCapacity = Objects.nonNull(extend.getShipperUnloadCapacity()) && !TextUtils.isEmpty(extend.getShipperUnloadCapacity()) ? extend.getShipperUnloadCapacity() : "0";
                    mSignWeightEdit = new BigDecimal(signCapacity).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    break;
                case 2: //提货在前
                    mSignWeightEdit = new BigDecimal(extend.getShipperTakeCapacity()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    break;
                case 3: //按小值计算
                    signCapacity = Objects.nonNull(extend.getShipperUnloadCapacity()) && !TextUtils.isEmpty(extend.getShipperUnloadCapacity()) ? extend.getShipperUnloadCapacity() : "0";
                    double signCapacityDown = new BigDecimal(signCapacity).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double signCapacityUp = new BigDecimal(extend.getShipperTakeCapacity()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    mSignWeightEdit = signCapacityUp < signCapacityDown ? signCapacityUp : signCapacityDown;
                    break;
                default:
                    mSignWeightEdit = 0.0;
                    break;
            }
        } else {
            // Otherwise the order's recorded sign capacity is kept as it is.
            mSignWeightEdit = order.getSignCapacity(); //签收重量
        }
        // The shipper take capacity wins over the order's. With unit "车", decimals are dropped, so
        // "3.000" shows as "3". This local hides the field of the same name, which is assigned
        // just after.
        String mTakeCapacity = TextUtils.isEmpty(extend.getShipperTakeCapacity()) ? order.getTakeCapacity() : extend.getShipperTakeCapacity();
        if (goodsWeightUnit.equals("车")) {
            mTakeCapacity = mTakeCapacity.split("\\.")[0];
        }
        mTvPickWeight.setText(mTakeCapacity);
        this.mTakeCapacity = mTakeCapacity;

        mTvPickWeightUnit.setText(goodsWeightUnit);

        // The unload capacity also prefers the shipper value; the order's number is turned into
        // text by concatenation.
        String mUnloadCapacity = TextUtils.isEmpty(extend.getShipperUnloadCapacity()) ? order.getUnloadCapacity() + "" : extend.getShipperUnloadCapacity();
        mTvDownWeight.setText(mUnloadCapacity);
        this.mUnloadCapacity = mUnloadCapacity;

        mTvDownWeightUnit.setText(goodsWeightUnit);
        // Unit type 2 and the other values use different NumberUtil formatters for the sign-weight
        // label.
        if (mUnitType == 2) {
            mTvWeightSign.setText(NumberUtil.bigDecimalConvertStr7(mSignWeightEdit));
        } else {
            mTvWeightSign.setText(NumberUtil.bigDecimalConvertStr6(mSignWeightEdit));
        }

        //亏吨
        double lostWeight = NumberUtil.sub(mTakeCapacity, mUnloadCapacity);
        lostWeightTv.setText(StringUtil.endStringFormat(lostWeight + ""));
        mTvLostWeightUnit.setText(goodsWeightUnit);
        //结算运费
        signCountTvTitle.setText(getResources().getString(R.string.seller_order_fare));

        //计划价
        switch (mSignType) {
            case "3":
                if (mPriceType == 1) {
                    mTvPlanPriceTitle.setText(getResources().getString(R.string.seller_plan_transfer_car_price));
                    mTvPlanPrice.setText(order.getShipperPrice() + "");
                } else {
                    signCountTvTitle.setText("总运费");
                    mTvPlanPriceTitle.setText("调车含税价");
                    mTvPlanPrice.setText(order.getShipperPriceTax() + "");
                }
                mTvPlanPriceUnit.setText("元/" + goodsWeightUnit);
                break;

            case "4":
                mTvPlanPriceTitle.setText(getResources().getString(R.string.seller_plan_ship_price_no_tax));
                mTvPlanPrice.setText(order.getShipperPrice() + "");
                mTvPlanPriceUnit.setText("元/" + goodsWeightUnit);
                break;
            case "7":
            case "8":
            case "9":
                mTvPlanPriceTitle.setText("联运裸车价");
                mTvPlanPrice.setText(order.getShipperPrice() + "");
                mTvPlanPriceUnit.setText("元/" + goodsWeightUnit);
                mIvPlanPriceArrow.setVisibility(View.VISIBLE);
                mLlPlanPrice.setOnClickListener(this);
                break;
            default:
                if (mPriceType == 1) {
                    mTvPlanPriceTitle.setText(getResources().getString(R.string.seller_plan_car_price_no_tax));
                    mTvPlanPrice.setText(order.getShipperPrice() + "");
                    mTvPlanPriceUnit.setText("元/" + goodsWeightUnit);
                } else {
                    mTvPlanPriceTitle.setText(getResources().getString(R.string.seller_plan_price_has_tax));
                    mTvPlanPrice.setText(order.getShipperPriceTax() + "");
                    mTvPlanPriceUnit.setText("元/" + goodsWeightUnit);
                }
                mIvPlanPriceArrow.setVisibility(View.GONE);
                break;
        }
        //签收价 点击跳转
        if (mPriceType == 1) {
            changeEditableStatus(false, mIvPriceTaxArrow, mTvPriceTax, priceTaxUnitTv);
            changeEditableStatus(true, mIvPriceArrow, mTvPrice, priceUnitTv);
        } else {
            changeEditableStatus(true, mIvPriceTaxArrow, mTvPriceTax, priceTaxUnitTv);
            changeEditableStatus(false, mIvPriceArrow, mTvPrice, priceUnitTv);
        }
        // Status "4" seeds the sign price from the shipper's price; other statuses use the price
        // already recorded on the order. Tax mode also seeds the tax price.
        if (status.equals("4")) {
            if (mPriceType == 1) {
                setPrice(order.getShipperPrice());
            } else {
                setPriceWithTax(order.getShipperPrice(), order.getShipperPriceTax());
            }
        } else {
            if (mPriceType == 1) {
                setPrice(order.getSignPrice());
            } else {
                setPriceWithTax(order.getSignPrice(), order.getSignPriceTax());
            }

        }
        //燃油附加费
        if (mSignType.equals("3") || mSignType.equals("4") || mSignType.equals("7") || mSignType.equals("8") || mSignType.equals("9")) {
            mRlOil.setVisibility(View.GONE);
            mLineFare.setVisibility(View.GONE);
        } else {
            mRlOil.setVisibility(View.VISIBLE);
            mLineFare.setVisibility(View.VISIBLE);
        }
        // Runs after setPrice or setPriceWithTax has made the price rows visible, so for types 3,
        // 7, 8 and 9 it hides them again.
        isTransportCarPriceShow(mSignType, order.getShipperPrice());
        //不计价
        if (mSignType.equals("3") || mSignType.equals("7") || mSignType.equals("8") || mSignType.equals("9")) {
            if (order.getDeductionType() == 1) {
                mLineNoCount.setVisibility(View.VISIBLE);
                mDebitWeightEdit = order.getDeductionAmount();
                if (status.equals("5")) {
                    mDebitWeightEdit = order.getDeductionAmount();
                }
            } else {
                mLineNoCount.setVisibility(View.GONE);
                mDebitWeightEdit = 0.0;
            }
        } else {
            mLineNoCount.setVisibility(View.VISIBLE);
        }
        // showDebit fills the loss-deduction and info-fee rows and may overwrite the
        // mDebitWeightEdit value set just above.
        showDebit(order);

        mDebitType = order.getDeductionType();
        if (mPriceType == 1) {
            changeEditableStatus(false, mIvPriceTaxArrow, mTvPriceTax, priceTaxUnitTv);
            changeEditableStatus(true, mIvPriceArrow, mTvPrice, priceUnitTv);
        } else {
            changeEditableStatus(true, mIvPriceTaxArrow, mTvPriceTax, priceTaxUnitTv);
            changeEditableStatus(false, mIvPriceArrow, mTvPrice, priceUnitTv);
        }
        //灭灯流水号
        if (!TextUtils.isEmpty(order.getPoundNo())) {
            lineLightsOut.setVisibility(View.VISIBLE);
            lightOutLl.setVisibility(View.VISIBLE);
            lightsOutBangNumTv.setText(order.getPoundNo());
        } else {
            lineLightsOut.setVisibility(View.GONE);
            lightOutLl.setVisibility(View.GONE);
        }
        //燃油附加费
        if (!TextUtils.isEmpty(order.getOilcardMode())) {
            mOilCardMode = order.getOilcardMode();
            switch (order.getOilcardMode()) {
                case "1":
                    double ratio = order.getOidcardRatio();
                    mTvOil.setText(ratio + "");
                    mTvOilUnit.setText(getResources().getString(R.string.seller_percent));
                    mIsOilRatioSet = true;
                    break;
                case "2":
                    double quantum = order.getOilcardAmount();
                    mTvOil.setText(StringUtil.getFormat("#,###,##0.00", quantum + ""));
                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan));
                    mIsOilRatioSet = false;
                    break;
            }
        }
        // Oil timing. "2" enables the oil popup and the 40% check in checkOil; an empty value
        // makes checkOil refuse to submit.
        if (!TextUtils.isEmpty(order.getOilcardOpportunity())) {
            mOilCardOpportunity = order.getOilcardOpportunity();
        }
        String signRemark = extend.getSignComment();
        if (!TextUtils.isEmpty(signRemark)) {
            mSignComment = signRemark;
            mTvSignRemark.setText(signRemark);
        }

        // Type 4 uses ship titles for the settled and shunting price rows; other types use car
        // titles.
        if (mSignType.equals("4")) {
            signFareTitleTv.setText("结算裸船价");
            shuntingPriceTv.setText("调车裸船价");
        } else {
            signFareTitleTv.setText("结算裸车价");
            shuntingPriceTv.setText("调车裸车价");
        }

        //按车计量时重量不可编辑
        if (goodsWeightUnit.equals("车")) {
            changeEditableStatus(false, mIvDownArrow, mTvDownWeight, mTvDownWeightUnit);
            // Clickability is turned off as well as colour, so onClick cannot open showWeightPop
            // for these rows.
            mLlPickWeight.setClickable(false);
            changeEditableStatus(false, mIvPicArrow, mTvPickWeight, mTvPickWeightUnit);
            mLlDownWeight.setClickable(false);
            changeEditableStatus(false, mIvSignWeightArrow, mTvWeightSign, unitSignTv);
            mLlSignWeight.setClickable(false);
        }

        // For riskStatus 3, the pick weight loses its compound drawables when the unit is "车" or
        // when the oil label, with commas removed, is above 0 after rounding to two decimals. For
        // example, "1,200.00" becomes "1200.00", which is positive. The down weight loses its
        // drawables only for unit "车".
        if (riskStatus == 3) {
            String tvps = mTvOil.getText().toString();
            boolean containsComma = tvps.contains(",");
            if (containsComma) {
                tvps = tvps.replace(",", "");
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.seller_icon_arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (goodsWeightUnit.equals("车") || !TextUtils.isEmpty(tvps) && (new BigDecimal(tvps).setScale(2, RoundingMode.HALF_UP).doubleValue() > 0.0d)) {
                mTvPickWeight.setCompoundDrawables(null, null, null, null);
            }
            if (goodsWeightUnit.equals("车")) {
                mTvDownWeight.setCompoundDrawables(null, null, null, null);
            }
        }
        //结算运费
        signCountTv.setText(order.getTotalAmount() + "");


        // Profit share applies only to settle object 4. Setter 1 shows the profit-share section
        // with the order's amounts, labels the mode and builds mOrderProfitShare for postCount.
        // Setter 2 only sets the mode to 2 and leaves the section as the layout defines it.
        mFenrunObj = order.getProfitShareSetter();
        if (order.getSettleObj() == 4) {
            switch (order.getProfitShareSetter()) {
                case 1:
                    mTvFenrunTitle.setVisibility(View.VISIBLE);
                    mTvFenrunTitleNote.setVisibility(View.VISIBLE);
                    mLlFenrun.setVisibility(View.VISIBLE);
                    mLlFenrunOil.setVisibility(View.VISIBLE);
                    mLineFenrunOil.setVisibility(View.VISIBLE);
                    mLineFenrunDriver.setVisibility(View.VISIBLE);
                    mLlFenrunDriver.setVisibility(View.VISIBLE);
                    if (extend.getEraseObj() == 2) {
                        mTvFenrunDriverTitle.setText("司机分润金额（自动抹零）");
                    } else {
                        mTvFenrunDriverTitle.setText("司机分润金额");
                    }
                    mTvFenrunDriver.setText(order.getDriverProfitShareAmount());
                    mTvFenrunUnionAmount.setText(order.getBrokerProfitShareAmount());
                    mTvFenrunUnionWay.setText(order.getProfitShareAmount());

                    mFenrunWay = order.getProfitShareMode();
                    switch (order.getProfitShareMode()) {
                        case 1:
                            mTvFenrunWay.setText("定额分润");
                            mTvFenrunUnionWayTitle.setText("联盟分润定额");
                            mTvFenrunUnionWayUnit.setText(getResources().getString(R.string.seller_yuan));
                            break;
                        case 2:
                            mTvFenrunWay.setText("比例分润");
                            mTvFenrunUnionWayTitle.setText("联盟分润比例");
                            mTvFenrunUnionWayUnit.setText(getResources().getString(R.string.seller_percent));
                            break;
                        case 3:
                            mTvFenrunWay.setText("差额分润");
                            mTvFenrunUnionWayTitle.setText("联盟分润差额");
                            mTvFenrunUnionWayUnit.setText("元/" + goodsWeightUnit);
                            break;
                    }
                    mOrderProfitShare = new OrderProfitShare();
                    mOrderProfitShare.setProfitShareMode(mFenrunWay);
                    mOrderProfitShare.setProfitShareAmount(order.getProfitShareAmount());
                    mOrderProfitShare.setBrokerProfitShareAmount(order.getBrokerProfitShareAmount());
                    break;
                case 2:
                    mFenrunWay = 2;
                    break;
            }
        }
        //switch开关
        if (order.getType().equals("1") || order.getType().equals("2") || order.getType().equals("3") || order.getType().equals("5")) {
            if (info.getOrder().getDeductionType() == 1) {
                switchDebitWeight.setVisibility(View.VISIBLE);
            } else {
                switchDebitWeight.setVisibility(View.GONE);
            }
            if (info.getExtend().getEraseRule() > 0) {
                switchNotCount.setVisibility(View.VISIBLE);
            } else {
                switchNotCount.setVisibility(View.GONE);
            }
        }
        // hasPoundType sets the pound-button states first; status "4" or "5" may then override
        // them with review banners.
        setHasPoundType();
        if (status.equals("4")) {
            setBoundsModifyStatus(extend, order);
        } else if (status.equals("5")) {
            setPoundsModifyRe(order);
        }

        // Locks weights whose pound document has passed review. It only disables rows, so earlier
        // locks for unit "车" stay in place.
        setTakeAndUnLoadWeightEdit();
        // Initial recalculation with the loaded values. Its result reaches
        // postCount(SignMoneyBean), whose first call records the original* labels used by
        // checkDifferent.
        basePresenter.postCount(this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare,shuntPriceEdit, isUseChange, isUseDeduction);
    }

    /**
     * Enables the pound-picture buttons according to which photos exist. 0 enables both; 1 enables
     * take and makes unload unclickable at 0.3 alpha; 2 does the opposite. A null type leaves both
     * buttons as they are.
     */
    private void setHasPoundType() {
        // hasPoundType 装卸货磅单类型（0:都没拍;1:仅装货拍了磅单;2:仅卸货拍了磅单）
        if (hasPoundType != null) {
            if (hasPoundType == 0) {//都没拍
                mTvModifyPoundPicTake.setAlpha(1f);
                mTvModifyPoundPicTake.setClickable(true);
            } else if (hasPoundType == 1) {//仅装货拍了磅单
                mTvModifyPoundPicTake.setAlpha(1f);
                mTvModifyPoundPicTake.setClickable(true);
            } else if (hasPoundType == 2) {//仅卸货拍了磅单
                mTvModifyPoundPicTake.setAlpha(0.3f);
                mTvModifyPoundPicTake.setClickable(false);
            }
        }

        if (hasPoundType != null) {
            if (hasPoundType == 0) {//都没拍
                mTvModifyPoundPicUnload.setAlpha(1f);
                mTvModifyPoundPicUnload.setClickable(true);
            } else if (hasPoundType == 1) {//仅装货拍了磅单
                mTvModifyPoundPicUnload.setAlpha(0.3f);
                mTvModifyPoundPicUnload.setClickable(false);
            } else if (hasPoundType == 2) {//仅卸货拍了磅单
                mTvModifyPoundPicUnload.setAlpha(1f);
                mTvModifyPoundPicUnload.setClickable(true);

            }
        }
    }

    /**
     * Shows "1/n" only when the list has entries and the first entry is not empty, so three URLs
     * give "1/3". Otherwise the counter is hidden.
     */
    private void setIndex(ArrayList<String> urlArray, TextView indexTv) {
        if (urlArray.size() > 0 && !TextUtils.isEmpty(urlArray.get(0))) {
            indexTv.setText("1/" + urlArray.size());
            indexTv.setVisibility(View.VISIBLE);
        } else {
            indexTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置提货、卸货磅单的修改状态
     */
    private void setBoundsModifyStatus(ExtendsBean extend, OrderDetailBean.OrderBean order) {
        // Take side. Statuses 0 and 3 go to the else branch, where 3 shows the rejected banner
        // with the reason and 0 hides the banner. For other statuses on types other than 1 and 2,
        // status 2 shows the approved banner and any other status only dims the button. On types 1
        // and 2, status 2 shows one of two approved messages for change status 0 or 2; any other
        // case hides the banner and enables the button.
        if (mTakeDocCheckStatus != 0 && mTakeDocCheckStatus != 3) {
            if (!order.getType().equals("1") && !order.getType().equals("2")) {
                if (mTakeDocCheckStatus == 2) {
                    setTakePoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    mTvModifyPoundPicTake.setAlpha(0.3f);
                    mTvModifyPoundPicTake.setClickable(false);
                }
            } else {
                // The change DTO is read only when the status is 2, because the left operand
                // short-circuits the check.
                if (mTakeDocCheckStatus == 2 && order.getChangePoundOrderDTO().getChangeStatus() == 0) {
                    setTakePoundClickAble("已通过，不支持修改。如需更换，请在运单详情页面申请更换。");
                } else if (mTakeDocCheckStatus == 2 && order.getChangePoundOrderDTO().getChangeStatus() == 2) {
                    setTakePoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    clLoadExamineStatus.setVisibility(View.GONE);
                    mTvModifyPoundPicTake.setAlpha(1f);
                    mTvModifyPoundPicTake.setClickable(true);
                }
            }
            //提货磅单是否审核不通过
        } else {
            if (mTakeDocCheckStatus == 3) {
                setTakePoundClickAble("驳回");
            } else {
                clLoadExamineStatus.setVisibility(View.GONE);
            }
        }
        //卸货磅单是否审核不通过
        if (mUnloadDocCheckStatus != 0 && mUnloadDocCheckStatus != 3) {
            if (!order.getType().equals("1") && !order.getType().equals("2")) {
                if (mUnloadDocCheckStatus == 2) {
                    setUnloadPoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    mTvModifyPoundPicUnload.setAlpha(0.3f);
                    mTvModifyPoundPicUnload.setClickable(false);
                }
            } else {
                if (mUnloadDocCheckStatus == 2 && order.getChangePoundOrderDTO().getChangeStatus() == 0) {
                    setUnloadPoundClickAble("已通过，不支持修改。如需更换，请在运单详情页面申请更换。");
                } else if (mUnloadDocCheckStatus == 2 && order.getChangePoundOrderDTO().getChangeStatus() == 2) {
                    setUnloadPoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    clUnLoadExamineStatus.setVisibility(View.GONE);
                    mTvModifyPoundPicUnload.setAlpha(1f);
                    mTvModifyPoundPicUnload.setClickable(true);
                }
            }
        } else {
            if (mUnloadDocCheckStatus == 3) {
                setUnloadPoundClickAble("驳回");
            } else {
                clUnLoadExamineStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 修改磅单显示不同状态
     */
    private void setPoundsModifyRe(OrderDetailBean.OrderBean order) {
        // Used when status is "5". Pound status 2 with risk-control 3 decides each side
        // separately: no review message means approved and locked, and a message means rejected,
        // showing its reason and staying editable. Pound status 2 with any other risk-control
        // value, or risk-control 2, locks both sides. Any other combination leaves the buttons
        // unchanged.
        if (order.getPoundDocCheckStatus() == 2) {
            if (order.getRiskControlStatus() == 3) {
                if (TextUtils.isEmpty(extend.getTakeDocCheckMsg())) {
                    setTakePoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    setTakePoundClickAble("驳回");
                }

                if (TextUtils.isEmpty(extend.getUnloadDocCheckMsg())) {
                    setUnloadPoundClickAble("该磅单已通过审核，不支持修改");
                } else {
                    setUnloadPoundClickAble("驳回");
                }
            } else {
                setTakePoundClickAble("该磅单已通过审核，不支持修改");
                setUnloadPoundClickAble("该磅单已通过审核，不支持修改");
            }
        } else if (order.getRiskControlStatus() == 2) {
            setTakePoundClickAble("该磅单已通过审核，不支持修改");
            setUnloadPoundClickAble("该磅单已通过审核，不支持修改");
        }

    }

    /**
     * Shows the banner in every case. Text containing "通过", as both approval messages passed in
     * here do, hides the reason and dims and disables the button. "驳回" instead shows the review
     * message and enables the button.
     */
    private void setTakePoundClickAble(String text) {
        clLoadExamineStatus.setVisibility(View.VISIBLE);
        tvLoadExamineStatus.setText(text);
        if (text.contains("通过")) {
            tvLoadFailReason.setVisibility(View.GONE);
            tvLoadFailReasonTitle.setVisibility(View.GONE);
            mTvModifyPoundPicTake.setAlpha(0.3f);
            mTvModifyPoundPicTake.setClickable(false);
        } else {
            tvLoadFailReason.setVisibility(View.VISIBLE);
            tvLoadFailReasonTitle.setVisibility(View.VISIBLE);
            tvLoadFailReason.setText(extend.getTakeDocCheckMsg());
            mTvModifyPoundPicTake.setAlpha(1f);
            mTvModifyPoundPicTake.setClickable(true);
        }
    }

    /**
     * Unload counterpart, using the unload review message and views.
     */
    private void setUnloadPoundClickAble(String text) {
        clUnLoadExamineStatus.setVisibility(View.VISIBLE);
        tvUnLoadExamineStatus.setText(text);
        if (text.contains("通过")) {
            tvUnLoadFailReason.setVisibility(View.GONE);
            tvUnloadFailReasonTitle.setVisibility(View.GONE);
            mTvModifyPoundPicUnload.setAlpha(0.3f);
            mTvModifyPoundPicUnload.setClickable(false);
        } else {
            tvUnLoadFailReason.setVisibility(View.VISIBLE);
            tvUnloadFailReasonTitle.setVisibility(View.VISIBLE);
            tvUnLoadFailReason.setText(extend.getUnloadDocCheckMsg());
            mTvModifyPoundPicUnload.setAlpha(1f);
            mTvModifyPoundPicUnload.setClickable(true);
        }
    }

    /**
     * 是否通过审核可编辑
     */
    private void setTakeAndUnLoadWeightEdit() {
        // Under riskStatus 3, weights are locked only when the overall pound status is 2, and then
        // each side only if it has no review message. Otherwise a side is locked when its own
        // status is 2. Nothing here re-enables a row.
        if (riskStatus == 3) {
            if (poundDocCheckStatus == 2) {
                if (TextUtils.isEmpty(extend.getTakeDocCheckMsg())) {
                    changeEditableStatus(false, mIvPicArrow, mTvPickWeight, mTvPickWeightUnit);
                    mLlPickWeight.setClickable(false);
                }
                if (TextUtils.isEmpty(extend.getUnloadDocCheckMsg())) {
                    changeEditableStatus(false, mIvDownArrow, mTvDownWeight, mTvDownWeightUnit);
                    mLlDownWeight.setClickable(false);
                }
            }
        } else {
            if (mTakeDocCheckStatus == 2) {
                changeEditableStatus(false, mIvPicArrow, mTvPickWeight, mTvPickWeightUnit);
                mLlPickWeight.setClickable(false);
            }
            if (mUnloadDocCheckStatus == 2) {
                changeEditableStatus(false, mIvDownArrow, mTvDownWeight, mTvDownWeightUnit);
                mLlDownWeight.setClickable(false);
            }
        }
    }

    /**
     * Visual only: blue text with a visible arrow marks an editable value, black text with an
     * invisible arrow a fixed one. INVISIBLE keeps the arrow's space so the row does not shift.
     * Callers set click handling separately.
     */
    private void changeEditableStatus(boolean editable, ImageView arrow, TextView money, TextView unit) {
        if (editable) {
            arrow.setVisibility(View.VISIBLE);
            money.setTextColor(getResources().getColor(R.color.color_0066ff));
            unit.setTextColor(getResources().getColor(R.color.color_0066ff));
        } else {
            arrow.setVisibility(View.INVISIBLE);
            money.setTextColor(Color.BLACK);
            unit.setTextColor(Color.BLACK);
        }
    }

    /**
     * Opens a new bottom editor. editType 1 labels the unit as yuan per weight unit and 2 as plain
     * yuan; any other value keeps the weight unit and sets no hint. popType is handed to the popup
     * and comes back as type in OnSaveClick, where it picks the field to update.
     */
    private void showWeightPop(int editType, final int popType) {
        mEditPopupWindow = new WeightPopupWindow(this, popType);
        mEditPopupWindow.setOutsideTouch(false);
        String unit = goodsWeightUnit;
        switch (editType) {
            case 1: //单价
                unit = "元/" + unit;
                mEditPopupWindow.setEdHint("请输入金额");
                break;
            case 2: //金额
                unit = "元";
                mEditPopupWindow.setEdHint("请输入金额");
                break;
        }
        mEditPopupWindow.setTextUnit(unit);
        mEditPopupWindow.setOnSaveClickListener(new WeightPopupWindow.OnSaveClickListener() {
            @Override
            public void OnSaveClick(String etWeight, int type) {
                mEditPopupWindow.dismiss();
                mEditPopupWindow = null;
                String localEtWeight;
                // Empty input counts as 0 and grouping commas are dropped. So "1,234.5678" gives
                // weight 1234.568 and fare 1234.57 after half-up rounding.
                if (etWeight.length() > 0) {
                    boolean containsComma = etWeight.contains(",");
                    String endWeight = (containsComma ? etWeight.replace(",", "") : etWeight);
                    localEtWeight = endWeight;
                } else {
                    localEtWeight = "0";
                }

                double weight = new BigDecimal(localEtWeight).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                String weightStr = NumberUtil.bigDecimalConvertStr3(weight);
                double fare = new BigDecimal(localEtWeight).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                switch (type) {
                    case 1: //签收重量
                        mSignWeightEdit = weight;
                        mTvWeightSign.setText(NumberUtil.bigDecimalConvertStr3(mSignWeightEdit));
                        break;
                    case 2: //提货重量
                        // With unit "车", the formatted weight keeps only its integer part.
                        if (goodsWeightUnit.equals("车")) {
                            weightStr = weightStr.split("\\.")[0];
                        }
                        mTvPickWeight.setText(weightStr);
                        mTakeCapacity = weightStr;
                        break;
                    case 3: //卸货重量
                        if (goodsWeightUnit.equals("车")) {
                            weightStr = weightStr.split("\\.")[0];
                        }
                        mTvDownWeight.setText(weightStr);
                        mUnloadCapacity = weightStr;
                        break;
                    case 4: //签收价
                        planPriceEdit = fare;
                        mTvPrice.setText(NumberUtil.bigDecimalConvertStr2(planPriceEdit));

                        break;
                    case 5: //含税签收价
                        planPriceTaxEdit = fare;
                        mTvPriceTax.setText(NumberUtil.bigDecimalConvertStr2(planPriceTaxEdit));
                        break;
                    case 6: //运费补贴
                        mFreightSubsidy = fare;
                        mTvAllowanceFare.setText(NumberUtil.bigDecimalConvertStr2(mFreightSubsidy));
                        // Case 6 also writes the bare subsidy into the total label, without the
                        // summary format used at load.
                        mTvAllowance.setText(NumberUtil.bigDecimalConvertStr2(mFreightSubsidy));
                        break;
                    case 7://其他扣款
                        mOtherDeduction = fare;
                        mTvOtherDebit.setText(NumberUtil.bigDecimalConvertStr2(mOtherDeduction));
                        break;
                    // Case 8 has no break and runs into case 9, which recomputes shuntPriceEdit
                    // from the same input at two decimals and shows it in the plan price row.
                    case 8://联运裸车价
                        shuntPriceEdit = fare;
                    case 9:
                        shuntPriceEdit = new BigDecimal(localEtWeight).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        mTvPlanPrice.setText(NumberUtil.bigDecimalConvertStr2(shuntPriceEdit));
                        break;
                }

                // In no-tax mode, popup types 8 and 9 with a shown price and a positive shunt
                // price send the entered amount in the tax-price slot. Other edits recalculate
                // only when planPriceEdit is positive. When neither holds, the new value is only
                // displayed and the totals stay as they were.
                if (mPriceType == 1) {
                    if ((type == 8 || type == 9) && mTvPrice.getText().toString().trim().length() > 0 && shuntPriceEdit > 0) {
                        //联运裸车价修改后重新计算
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, fare, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
                    } else if (mTvPrice.getText().toString().trim().length() > 0 && planPriceEdit > 0) {
                        //不含税价重新计算
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);

                    }
                } else {
                    // With tax-inclusive pricing and a type other than "3" with a positive tax
                    // price, the stored tax price is sent. Otherwise an entered price is sent in
                    // that slot, and other edits send the stored tax price.
                    if (!mSignType.equals("3") && (mTvPriceTax.getText().toString().trim().length() > 0 && planPriceTaxEdit > 0)) {
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
                    } else {
                        //以输入金额作为含税价重新计算
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, (type == 5 || type == 8 || type == 9) ? fare : planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
                    }
                }
            }
        });
        mEditPopupWindow.showBottom();
    }

    /**
     * 运单扣款
     */
    private void showDebit(OrderDetailBean.OrderBean order) {
        if (order.getDeductionType() == 1) { //扣款类型 0 无 1 亏吨
            // Deduction type 1 shows the goods-value row and seeds the loss deduction. Any other
            // type hides that row and leaves mDebitWeightEdit unchanged.
            mRlDebitValue.setVisibility(View.VISIBLE);
            mLineDebitValue.setVisibility(View.VISIBLE);
            mTvDebitWeight.setText(NumberUtil.bigDecimalConvertStr2(order.getDeductionAmount()));
            mDebitWeightEdit = order.getDeductionAmount();
            mTvDebitValue.setText(NumberUtil.bigDecimalConvertStr2(order.getGoodsVal()));
        } else {
            mRlDebitValue.setVisibility(View.GONE);
            mLineDebitValue.setVisibility(View.GONE);
        }

        // The info fee is loaded only when the order deducts it; otherwise mDebitMsgEdit keeps its
        // current value.
        if (order.isDeducteInfo()) {
            mDeducteInfo = order.isDeducteInfo(); //是否扣信息费
            mTvDebitMsg.setText(NumberUtil.bigDecimalConvertStr2(order.getInfoFee()));
            mDebitMsgEdit = order.getInfoFee();
        }
    }

    /**
     * 设置签收价显示（不含税）
     */
    private void setPrice(double planPrice) {
        mLlPrice.setVisibility(View.VISIBLE);
        mLlPriceTax.setVisibility(View.GONE);
        mLineHasTax.setVisibility(View.GONE);
        // Types 7 to 9 and type 3 also copy the price into shuntPriceEdit. The postCount calls and
        // the multimodal submit send that value.
        if (mSignType.equals("7") || mSignType.equals("8") || mSignType.equals("9")) { //联运裸车带参数
            shuntPriceEdit = planPrice;
        }
        planPriceEdit = planPrice;
        if (mSignType.equals("3")) {
            shuntPriceEdit = planPriceEdit;
        }

        // Shown through bigDecimalConvertStr8; the no-tax row is made editable and clickable.
        mTvPrice.setText(NumberUtil.bigDecimalConvertStr8(planPrice));
        changeEditableStatus(true, mIvPriceArrow, mTvPrice, priceUnitTv);
        mLlPrice.setClickable(true);
    }

    /**
     * 设置签收价显示(含税)
     */
    private void setPriceWithTax(double planPrice, double planPriceTax) {
        // Tax mode shows both price rows. The no-tax row becomes read-only and unclickable, so the
        // tax row is the one the user edits.
        mLlPrice.setVisibility(View.VISIBLE);
        mLlPriceTax.setVisibility(View.VISIBLE);
        mLineFare.setVisibility(View.VISIBLE);
        mLineHasTax.setVisibility(View.VISIBLE);
        planPriceEdit = planPrice;
        if (mSignType.equals("3")) {
            shuntPriceEdit = planPriceEdit;
        }
        mTvPrice.setText(NumberUtil.bigDecimalConvertStr8(planPrice));
        changeEditableStatus(false, mIvPriceArrow, mTvPrice, priceUnitTv);
        mLlPrice.setClickable(false);

        planPriceTaxEdit = planPriceTax;
        mTvPriceTax.setText(NumberUtil.bigDecimalConvertStr8(planPriceTax));
    }


    /**
     * 重新计算运费
     */
    @Override
    public void postCount(SignMoneyBean bean) {
        // The server's figures replace the local ones before anything is shown, so later
        // recalculations and the submission use them. mSignPrice becomes the total that checkOil
        // and finalSend rely on.
        mDeducteInfo = bean.deducteInfo;
        mDebitType = bean.deductionType;
        mSignPrice = bean.totalAmount;
        planPriceEdit = bean.signPrice;
        shuntPriceEdit = bean.shuntPrice;
        //含税
        if (mPriceType == 2 && mSignType.equals("3")) {
            signCountTv.setText(NumberUtil.bigDecimalConvertStr2(bean.invoiceAmount));
        } else {
            signCountTv.setText(NumberUtil.bigDecimalConvertStr2(mSignPrice));
        }

        // The price label takes the double's plain Java text, so 12.5 shows as "12.5".
        mTvPrice.setText(bean.signPrice + "");

        mDebitWeightEdit = bean.deductionAmount;
        mDebitMsgEdit = bean.infoFee;
        mTvDebitWeight.setText(NumberUtil.bigDecimalConvertStr2(bean.deductionAmount)); //亏吨扣款
        mTvDebitMsg.setText(NumberUtil.bigDecimalConvertStr2(bean.infoFee)); //信息费

        //运损
        String takeCap = bean.shipperTakeCapacity;
        String unloadCap = bean.shipperUnloadCapacity;
        // Each side prefers the server's capacity and falls back to its label text. If only the
        // take capacity comes back, the loss is computed from the server take and the displayed
        // unload.
        double lostWeight;
        if (!TextUtils.isEmpty(takeCap)) {
            if (!TextUtils.isEmpty(unloadCap)) {
                lostWeight = NumberUtil.sub(takeCap, unloadCap);
            } else {
                lostWeight = NumberUtil.sub(takeCap, mTvDownWeight.getText().toString().trim());
            }
        } else {
            if (!TextUtils.isEmpty(unloadCap)) {
                lostWeight = NumberUtil.sub(mTvPickWeight.getText().toString().trim(), unloadCap);
            } else {
                lostWeight = NumberUtil.sub(mTvPickWeight.getText().toString().trim(), mTvDownWeight.getText().toString().trim());
            }
        }

        // The labels and fields then take the same values, with decimals dropped for unit "车", so
        // "3.000" becomes "3".
        takeCap = TextUtils.isEmpty(takeCap) ? mTvPickWeight.getText().toString().trim() : takeCap;
        unloadCap = TextUtils.isEmpty(unloadCap) ? mTvDownWeight.getText().toString().trim() : unloadCap;
        if (goodsWeightUnit.equals("车")) {
            takeCap = takeCap.split("\\.")[0];
            unloadCap = unloadCap.split("\\.")[0];
        }
        mTvPickWeight.setText(takeCap);
        this.mTakeCapacity = takeCap;
        mTvDownWeight.setText(unloadCap);
        this.mUnloadCapacity = unloadCap;
        lostWeightTv.setText(StringUtil.endStringFormat(lostWeight + ""));
        //运费补贴
        mTvAllowanceFare.setText(NumberUtil.bigDecimalConvertStr2(bean.freightSubsidy));

        // The deduction total adds the other, loss, change and info-fee amounts: 10 + 5 + 0.5 + 2
        // gives 17.5 before formatting.
        double amount = bean.otherDeduction + bean.deductionAmount + bean.changeAmount + bean.infoFee;
        mTvDebitTotal.setText(NumberUtil.bigDecimalConvertStr2(amount));//扣款合计

        // The not-count label is rewritten only when the change amount differs from the stored
        // one.
        if (bean.changeAmount != removeCountEdit) {
            removeCountEdit = bean.changeAmount;
            mTvNotCount.setText(NumberUtil.bigDecimalConvertStr2(removeCountEdit));
        }
        //分润
        if (Objects.nonNull(bean.orderProfitShareModifyDTO)) {
            if (mLlFenrun.getVisibility() == View.VISIBLE) {
                mTvFenrunUnionAmount.setText(bean.orderProfitShareModifyDTO.getBrokerProfitShareAmount());
            }
            mOrderProfitShare = new OrderProfitShare();
            mOrderProfitShare.setProfitShareMode(mFenrunWay);
            mOrderProfitShare.setProfitShareAmount(bean.orderProfitShareModifyDTO.getProfitShareAmount());
            mOrderProfitShare.setBrokerProfitShareAmount(bean.orderProfitShareModifyDTO.getBrokerProfitShareAmount());
            mTvFenrunOil.setText(bean.oilcardAmount + "");
            mLlFenrunOil.setVisibility(View.VISIBLE);
            mLineFenrunOil.setVisibility(View.VISIBLE);
            mLineFenrunDriver.setVisibility(View.VISIBLE);
            mLlFenrunDriver.setVisibility(View.VISIBLE);
            mTvFenrunDriver.setText(bean.orderProfitShareModifyDTO.getDriverProfitShareAmount());
        }
        // The snapshot is taken after the first server result has been written to the labels.
        // checkDifferent therefore compares later edits with the recalculated values, not with the
        // raw order.
        if (isFirst) {
            isFirst = false;
            originalWeightSign = mTvWeightSign.getText().toString();
            originalPrice = mTvPrice.getText().toString();
            originalNotCount = mTvNotCount.getText().toString();
            originalPickWeight = mTvPickWeight.getText().toString();
            originalDownWeight = mTvDownWeight.getText().toString();
            originalOtherDebit = mTvOtherDebit.getText().toString();
            originalDebitNote = mTvDebitNote.getText().toString();
            originalAllowanceFare = mTvAllowanceFare.getText().toString();
            originalAllowanceNote = mTvAllowanceNote.getText().toString();
            originalSignRemark = mTvSignRemark.getText().toString();
            originalPriceTax = mTvPriceTax.getText().toString();
        }
    }

    /**
     * 提交签收
     */
    @Override
    public void submitSign(String s) {
        // Without a plan id there is no route to recommend. The activity posts the payment and
        // detail refresh events, shows the success toast and closes at once.
        if (planId != null) {
            basePresenter.recommendAdvantageRoute(OrderSignActivity.this, planId);
        } else {
            EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
            EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
            ToastUtil.shortToast(this, getString(R.string.seller_wb_sign_success));
            finish();
        }
    }

    /**
     * 识别返回
     */
    public void recognizeBack(String netWeight, int takeOrUnload) {
        switch (takeOrUnload) {
            case 1://提货
                mTvPickWeight.setText(netWeight);
                mTakeCapacity = netWeight;
                break;
            case 2://卸货
                mTvDownWeight.setText(netWeight);
                mUnloadCapacity = netWeight;
                break;
        }

        if (mPriceType == 1) {
            if (takeOrUnload == 8 && mTvPrice.getText().toString().trim().length() > 0 && shuntPriceEdit > 0) {
                basePresenter.postCount(this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                        mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                        mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
            } else if (mTvPrice.getText().toString().trim().length() > 0 && planPriceEdit > 0) {
                basePresenter.postCount(this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                        mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                        mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
            }
        } else {
            if (mTvPriceTax.getText().toString().trim().length() > 0 && planPriceTaxEdit > 0) {
                basePresenter.postCount(this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                        mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                        mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
            }
        }
    }

    /**
     * 修改次数的回调
     */
    @Override
    public void modifyTimesLimit(int result) {
        showNotePop(3, result);
    }

    @Override
    public void maxRatio(String result) {
        if (!TextUtils.isEmpty(result)) {
            showFenrunPop(result);
        }
    }

    /**
     * Plan id parsed from the waybill; when it is null, submitSign skips the route recommendation.
     */
    private Long planId;
    private RecommendAdvantPopupWindow recommendAdvantPopupWindow;

    /**
     * 签收完成后推荐优势线路，无推荐时直接结束
     */
    @Override
    public void recommendAdvantageRouteResult(RecommendAdvantageRouteBean recommendAdvantageRouteBean) {
        // The key joins the current date with the route id. When TraySpUtil holds true for that
        // key, the popup is skipped and the activity finishes as if no route had been returned.
        if (recommendAdvantageRouteBean != null) {
            String key = DateUtil.getCurrentDate() + recommendAdvantageRouteBean.getId();
            if (!TraySpUtil.getInstance().getBoolean(key, false)) {
                recommendTransportationPopupWindow = new RecommendTransportationPopupWindow(this);
                recommendTransportationPopupWindow.setOutsideTouch(false);
                recommendTransportationPopupWindow.setData(recommendAdvantageRouteBean, goodsWeightUnit);
                // Dismissing the first popup other than through its ensure button finishes the
                // activity with the usual refresh events and toast.
                recommendTransportationPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (!back) {
                            EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
                            EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
                            ToastUtil.shortToast(OrderSignActivity.this, getString(R.string.seller_wb_sign_success));
                            finish();
                        }
                    }
                });
                recommendTransportationPopupWindow.setOnEnsureClickListener(new RecommendTransportationPopupWindow.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        // back must be set before dismiss, because dismiss runs the listener
                        // above, which would otherwise finish the activity before the second popup
                        // opens.
                        back = true;
                        recommendTransportationPopupWindow.dismiss();
                        // When the popup's box is checked, the presenter is asked to stop
                        // recommending this route.
                        if (recommendTransportationPopupWindow.getCheckBox()) {
                            basePresenter.unRecommendAdvantageRoute(OrderSignActivity.this, recommendAdvantageRouteBean.getId());
                        }
                        recommendAdvantPopupWindow = new RecommendAdvantPopupWindow(OrderSignActivity.this);
                        recommendAdvantPopupWindow.setOutsideTouch(false);
                        recommendAdvantPopupWindow.setData(recommendAdvantageRouteBean);
                        // The second popup finishes the activity when it closes; its ensure button
                        // dials the route's shunting contact.
                        recommendAdvantPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
                                EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
                                ToastUtil.shortToast(OrderSignActivity.this, getString(R.string.seller_wb_sign_success));
                                finish();
                            }
                        });
                        recommendAdvantPopupWindow.setOnEnsureClickListener(new RecommendAdvantPopupWindow.OnEnsureClickListener() {
                            @Override
                            public void onEnsureClick() {
                                SysIntentUtil.callPhone(recommendAdvantageRouteBean.getShuntContactsTel(), OrderSignActivity.this);
                            }
                        });
                        recommendAdvantPopupWindow.showBottom();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel also honours the checkbox, then posts the events and finishes
                        // directly.
                        if (recommendTransportationPopupWindow.getCheckBox()) {
                            basePresenter.unRecommendAdvantageRoute(OrderSignActivity.this, recommendAdvantageRouteBean.getId());
                        }
                        EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
                        EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
                        ToastUtil.shortToast(OrderSignActivity.this, getString(R.string.seller_wb_sign_success));
                        finish();
                    }
                });
                recommendTransportationPopupWindow.showBottom();
            } else {
                EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
                EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
                ToastUtil.shortToast(this, getString(R.string.seller_wb_sign_success));
                finish();
            }
        } else {
            EventBusUtil.getInstance().post(new AfterPayRefreshEvent(getString(R.string.seller_apply_pay))); //去支付
            EventBusUtil.getInstance().post(new OrderDetailRefreshEvent()); //刷新详情
            ToastUtil.shortToast(OrderSignActivity.this, getString(R.string.seller_wb_sign_success));
            finish();
        }
    }

    private String getFilePathFromUri(String uri, Context context) {
        String path = "";
        Uri imgUri = Uri.parse(uri);
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(imgUri, null, null, null, null);
        if (cursor == null) {
            return imgUri.getPath();
        }
        cursor.moveToFirst();//光标处于第一行
        int pathIndex = cursor.getColumnIndex("_data");
        path = cursor.getString(pathIndex);
        cursor.close();
        return path;
    }

    /**
     * Dispatches the click listeners set on views in this class. The submit branch runs its checks
     * in order and stops at the first failure: a non-empty, positive sign weight; a positive
     * settled price for types other than 3 and 7 to 9; a positive multimodal price for 7 to 9; a
     * change when status is "5"; then uploaded pounds. After that, riskStatus 3 asks for
     * confirmation before checkOil.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) { //返回
            finish();

        } else if (v.getId() == R.id.btn_cancel) { //取消
            finish();

        } else if (v.getId() == R.id.btn_submit) { //签收
            umengBuriedPoint(ConstantsUtil.CLICK_SIGN_CONFIRM);
            if (mTvWeightSign.getText().toString().trim().equals("")) {
                ToastUtil.shortToast(this, "请输入签收重量");
                return;
            }
            // The weight is rounded to three decimals first, so "0.0004" becomes 0.000 and is
            // refused.
            if (new BigDecimal(mTvWeightSign.getText().toString()).setScale(3, RoundingMode.HALF_UP).doubleValue() <= 0) {
                ToastUtil.shortToast(this, "签收重量不能为0");
                return;
            }

            if (!mSignType.equals("3") && !mSignType.equals("7") && !mSignType.equals("8") && !mSignType.equals("9")) {
                if (mTvPrice.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(this, "结算裸车价不能为0");
                    return;
                }
                if (planPriceEdit <= 0) {
                    ToastUtil.shortToast(this, "结算裸车价不能为0");
                    return;
                }
            }
            //联运裸车价不能为0
            if (mSignType.equals("7") || mSignType.equals("8") || mSignType.equals("9")) {
                if (shuntPriceEdit <= 0) {
                    ToastUtil.shortToast(this, "联运裸车价不能为0");
                    return;
                }
            }

            if (status.equals("5") && !checkDifferent()) {
                showToast("未修改任何信息");
                return;
            }

            if (checkPoundsSize()) {
                if (riskStatus == 3) {
                    showRiskPop();
                } else {
                    checkOil();
                }
            }

        } else if (v.getId() == R.id.rl_order_oil_set) { //油费
            // The oil popup opens only for oil timing "2", oil paid at signing.
            if (!TextUtils.isEmpty(mOilCardOpportunity) && mOilCardOpportunity.equals("2")) {
                showOilPop();
            }

        } else if (v.getId() == R.id.tv_oil_set_cancel) { //油费取消
            mOilPop.dismiss();

        } else if (v.getId() == R.id.tv_oil_set_save) { //油费确定
            // Saving needs the popup to be showing and a value. Ratio mode keeps one decimal with
            // the "0.0" pattern, amount mode uses the grouped two-decimal pattern, and
            // mOilCardMode follows the mode. Empty input only shows a toast and leaves the popup
            // open.
            String money = mEtOil.getText().toString();
            if (mOilPopShow) {
                if (!TextUtils.isEmpty(money)) {
                    if (mIsOilRatioSet) { //比例
                        mTvOil.setText(StringUtil.getFormat("0.0", money.trim()));
                        mTvOilUnit.setText(getResources().getString(R.string.seller_percent));
                        mOilCardMode = "1";
                    } else { //定额
                        String money1 = StringUtil.getFormat("#,###,##0.00", money.trim());
                        mTvOil.setText(money1);
                        mTvOilUnit.setText(getResources().getString(R.string.seller_yuan));
                        mOilCardMode = "2";
                    }
                    mOilPop.dismiss();
                } else {
                    ToastUtil.shortToast(this, "请设置油费");
                }
            }

        } else if (v.getId() == R.id.tv_sign_remark) { //签收备注
            // Sign remarks allow 35 characters; the subsidy and deduction notes below allow 20.
            showRemarkPop(1, 35);

        } else if (v.getId() == R.id.tv_pick_weight) { //提货重量
            // The oil text is parsed before the other checks. The editor opens only for riskStatus
            // 3, units other than "车" and an oil value of 0, and it only stores the entered value
            // (see showEditWeight).
            String tvs = mTvOil.getText().toString().trim();
            boolean containsComma = tvs.contains(",");
            if (containsComma) {
                tvs = tvs.replace(",", "");
            }
            double oilRatio = new BigDecimal(tvs).setScale(3, RoundingMode.HALF_UP).doubleValue();
            if (riskStatus == 3 && !goodsWeightUnit.equals("车") && !TextUtils.isEmpty(mTvOil.getText().toString()) && oilRatio == 0) {
                showEditWeight(getResources().getString(R.string.seller_order_upload_weight_modify), 1);
            }

        } else if (v.getId() == R.id.tv_down_weight) { //卸货重量
            if (riskStatus == 3 && !goodsWeightUnit.equals("车")) {
                showEditWeight(getResources().getString(R.string.seller_order_download_weight_modify), 2);
            }

        } else if (v.getId() == R.id.rl_order_fare_allowance_note) { //补贴备注
            showRemarkPop(2, 20);

        } else if (v.getId() == R.id.rl_order_debit_other_note) { //扣款备注
            showRemarkPop(3, 20);

        } else if (v.getId() == R.id.rl_order_fare_allowance) { //运费补贴
            // Both detail toggles share mLineDebit: it is hidden while a section is open and shown
            // again when that section closes.
            if (!mIsAlowanceDetailShow) { //展开补贴详情
                mIsAlowanceDetailShow = true;
                mLlAllowanceDetail.setVisibility(View.VISIBLE);
                mIvAllowanceArrow.setImageResource(R.mipmap.seller_icon_arrow_up_blue);
                mLineDebit.setVisibility(View.GONE);
            } else { //收缩补贴详情
                mIsAlowanceDetailShow = false;
                mLlAllowanceDetail.setVisibility(View.GONE);
                mIvAllowanceArrow.setImageResource(R.mipmap.seller_icon_arrow_down_blue);
                mLineDebit.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.rl_order_fare_debit) { //运单扣款
            if (!mIsDebitDetailShow) {
                mIsDebitDetailShow = true;
                mLlDebitDetail.setVisibility(View.VISIBLE);
                mIvDebitArrow.setImageResource(R.mipmap.seller_icon_arrow_up_blue);
                mLineDebit.setVisibility(View.GONE);
            } else {
                mIsDebitDetailShow = false;
                mLlDebitDetail.setVisibility(View.GONE);
                mIvDebitArrow.setImageResource(R.mipmap.seller_icon_arrow_down_blue);
                mLineDebit.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.ll_price_tax) { //含税运费
            // The second argument selects the field in showWeightPop's save switch: 5 tax price, 4
            // no-tax price, 6 subsidy, 7 other deduction, 1 to 3 the sign, take and unload
            // weights, and 8 the multimodal price. The first argument picks the unit label.
            showWeightPop(1, 5);

        } else if (v.getId() == R.id.ll_price) { //不含税运费
            showWeightPop(1, 4);

        } else if (v.getId() == R.id.ll_order_fare_allowance_fare) { //运费补贴
            showWeightPop(2, 6);

        } else if (v.getId() == R.id.rl_order_debit) { //其他扣款
            showWeightPop(2, 7);

        } else if (v.getId() == R.id.ll_weight_sign) { //签收量
            showWeightPop(0, 1);

        } else if (v.getId() == R.id.ll_pick_weight) { //提货重量
            showWeightPop(0, 2);

        } else if (v.getId() == R.id.ll_down_weight) { //卸货重量
            showWeightPop(0, 3);
        } else if (v.getId() == R.id.ll_plan_price) { //联运裸车价
            showWeightPop(1, 8);

        } else if (v.getId() == R.id.iv_goods_oil_card_note) { //油费说明
            // The info icons map to note types 4 to 11 in showNotePop.
            showNotePop(4, 0);

        } else if (v.getId() == R.id.iv_order_fare_allowance_note) { //运费补贴说明
            showNotePop(5, 0);

        } else if (v.getId() == R.id.iv_order_fare_debit_note) { //运单扣款说明
            showNotePop(6, 0);

        } else if (v.getId() == R.id.iv_lost_weight_note) { // 涨亏吨说明
            showNotePop(7, 0);

        } else if (v.getId() == R.id.iv_debit_weight_note) { // 亏吨扣款说明
            showNotePop(8, 0);

        } else if (v.getId() == R.id.iv_debit_msg_note) { // 信息费说明
            showNotePop(9, 0);

        } else if (v.getId() == R.id.iv_not_count_note) { // 自动抹零说明
            showNotePop(10, 0);

        } else if (v.getId() == R.id.iv_order_debit_note) { // 其他扣款说明
            showNotePop(11, 0);

        } else if (v.getId() == R.id.rl_fenrun_union_way) { //联盟分润比例
            // The profit-share popup opens only when the type code parses to a positive number; an
            // empty type counts as 0.
            if ((!TextUtils.isEmpty(mSignType) ? Integer.valueOf(mSignType) : 0) > 0) {
                maxRatio(maxRatio);
            }
        } else if (v.getId() == R.id.tv_modify_pound_pic_take) {
            // The picture screen receives the original and current lists, the side (1 take, 2
            // unload), riskStatus, the order id and the unit. Its answer arrives with result code
            // 10021 in onActivityResult.
            Intent intentTake = new Intent(this, WayBillModifyPictureActivity.class);
            intentTake.putExtra("pounds", oTakeUrls);
            intentTake.putExtra("nowUrls", nowOTakeUrls);
            intentTake.putExtra("status", 1);
            intentTake.putExtra("riskStatus", riskStatus);
            intentTake.putExtra("orderId", orderId);
            intentTake.putExtra("unit", goodsWeightUnit);
            startActivityForResult(intentTake, 1000);
        } else if (v.getId() == R.id.tv_modify_pound_pic_unload) {
            Intent intentUnload = new Intent(this, WayBillModifyPictureActivity.class);
            intentUnload.putExtra("pounds", oUnloadUrls);
            intentUnload.putExtra("nowUrls", nowOUnloadUrls);
            intentUnload.putExtra("status", 2);
            intentUnload.putExtra("riskStatus", riskStatus);
            intentUnload.putExtra("orderId", orderId);
            intentUnload.putExtra("unit", goodsWeightUnit);
            startActivityForResult(intentUnload, 1000);
        }
    }

    /**
     * Needs a current photo list for each side the pound type requires: both sides for 0 or null,
     * take only for 1, unload only for 2. Type 1 with an empty take list shows a toast and returns
     * false. Placeholder images do not count, since they are never added to these lists.
     */
    private boolean checkPoundsSize() {
        if (hasPoundType != null) {
            if (hasPoundType == 0) {
                if (nowOTakeUrls.size() == 0 && nowOUnloadUrls.size() == 0) {
                    showToast("请上传提卸货磅单");
                    return false;
                } else if (nowOTakeUrls.size() == 0) {
                    showToast("请上传提货磅单");
                    return false;
                } else if (nowOUnloadUrls.size() == 0) {
                    showToast("请上传卸货磅单");
                    return false;
                }
            } else if (hasPoundType == 1) {
                if (nowOTakeUrls.size() == 0) {
                    showToast("请上传提货磅单");
                    return false;
                }
            } else if (hasPoundType == 2) {
                if (nowOUnloadUrls.size() == 0) {
                    showToast("请上传卸货磅单");
                    return false;
                }
            }
        } else {
            if (nowOTakeUrls.size() == 0 && nowOUnloadUrls.size() == 0) {
                showToast("请上传提卸货磅单");
                return false;
            } else if (nowOTakeUrls.size() == 0) {
                showToast("请上传提货磅单");
                return false;
            } else if (nowOUnloadUrls.size() == 0) {
                showToast("请上传卸货磅单");
                return false;
            }
        }
        return true;
    }


    private boolean modifyClick(int poundStatus, boolean isMobile) {
        if (poundStatus == 1) {
            showToast("该磅单审核中，不可修改");
            return true;
        } else if (poundStatus == 2) {
            showToast("该磅单已通过审核，不支持修改。如需更换，取消签收后可在运单详情申请更换");
            return true;
        } else if (isMobile) {
            showToast("移动端暂无法修改，请前往PC端修改");
            return true;
        }
        return false;
    }

    /**
     * The popup keeps the maximum from its creation, while the save listener is replaced on each
     * call. Saving writes the same amount into both share amounts with the current mode and
     * recalculates; postCount replaces them with the server's figures if it returns a profit-share
     * DTO.
     */
    private void showFenrunPop(String maxRatio) {
        if (mFenrunPop == null) {
            mFenrunPop = new FenrunSetPopupWindow(this);
            mFenrunPop.setMax(maxRatio);
        }
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int obj, int way, String amount, String unit, int driverFirst) {
                mTvFenrunUnionWay.setText(amount);
                mTvFenrunUnionWayUnit.setText(unit);

                mOrderProfitShare = new OrderProfitShare();
                mOrderProfitShare.setProfitShareMode(mFenrunWay);
                mOrderProfitShare.setProfitShareAmount(amount);
                mOrderProfitShare.setBrokerProfitShareAmount(amount);
                basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                        mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                        mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
            }
        });
        mFenrunPop.setUnit("元/" + goodsWeightUnit);
        // Pre-fills the popup from the union-way label, the current setter and the current mode.
        mFenrunPop.setEtText(mTvFenrunUnionWay.getText().toString(), mFenrunObj, mFenrunWay, false);
        mFenrunPop.showBottom();
    }

    /**
     * 点击提示后弹出的说明框
     * 1 审核中, 2 已通过审核, 3 修改次数说明, 4~11 各结算项说明
     */
    private void showNotePop(int type, int times) {
        String title = "";
        String content = "";
        String tvSureText = getResources().getString(R.string.seller_know);
        // The dialog is shown first and filled afterwards; a title is applied only for types that
        // set one.
        NormalNotifyDialog notifyDialog = new NormalNotifyDialog(this).showNoPermissionDialog();
        switch (type) {
            case 1:
                content = "该磅单审核中，不可修改";
                break;
            case 2:
                content = "该磅单已通过审核，不支持修改。" +
                        "如需更换，取消签收后可在运单详情申请更换";
                break;
            case 4:
                title = "油费";
                content = "发布计划时可设置油费规则，如设置“签收时付油费”，则签收时可更改";
                break;
            case 3:
                // With submissions left, the dialog gets a close button and a confirm button that
                // sends the signing through finalSend. With none left it only informs the user, so
                // the submission stops here.
                if (times > 0) {
                    content = "该运单当天剩余提交审核次数" + times + "次，" +
                            "当剩余次数为0时，当天将不能修改，请谨慎核对信息。";
                    notifyDialog.setShowCancel(true)
                            .setCancel("关闭")
                            .setShowEnsure(true)
                            .setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                                @Override
                                public void onEnsureClick() {
                                    finalSend();  // 提交修改
                                }
                            });
                    tvSureText = "确认提交";
                } else {
                    content = "该运单当天剩余提交审核次数0次，今天已不能再次提交审核，可于明日重新发起；";
                }
                break;
            case 5:
                title = "运费补贴";
                content = "如需在计划规则之外给承运人上调运费，可在此处编辑；" +
                        "\n\n多式联运类运单暂不支持运费补贴";
                break;
            case 6:
                title = "运单扣款";
                content = "根据计划配置的扣款规则和其他扣款项计算运单总扣款";
                break;
            case 7:
                title = "涨亏吨";
                content = "涨亏吨=提货量-卸货量";
                break;
            case 8:
                title = "涨亏吨扣款";
                content = "根据发布计划时设置的「涨亏吨扣款规则」计算，可在计划中修改";
                break;
            case 9:
                title = "信息费扣款";
                content = "根据发布计划时设置的「信息费扣款规则」计算，可在计划中修改";
                break;
            case 10:
                title = "自动抹零";
                content = "根据发布计划时设置的「自动抹零规则」计算，可在计划中修改";
                break;
            case 11:
                title = "其他扣款项";
                content = "如有在计划规则之外的扣款项，可在此处编辑";
                break;
        }
        if (!TextUtils.isEmpty(title)) {
            notifyDialog.setShowTitle(true)
                    .setTitle(title)
                    .setTvSureText(tvSureText);
        }
        notifyDialog.setTvContentText(content);
    }

    /**
     * Final submission from the current labels. The settled amount is mSignPrice rounded to two
     * decimals and formatted with bigDecimalConvertStr8, the tax price is null in no-tax mode, and
     * the oil fee is the value checkOil stored.
     */
    private void finalSend() {
        if (mPriceType == 1) { // 不含税价签收
            submitSign(orderId, mTvWeightSign.getText().toString(), mTvPrice.getText().toString().trim(), null, mTvNotCount.getText().toString(),
                    NumberUtil.bigDecimalConvertStr8(NumberUtil.round(mSignPrice, 2)), mOilCardMode, mFinalOilFee, mDebitType, mDebitWeightEdit + "", mSignComment);
        } else { // 含税签收
            submitSign(orderId, mTvWeightSign.getText().toString(), mTvPrice.getText().toString().trim(), mTvPriceTax.getText().toString(), mTvNotCount.getText().toString(),
                    NumberUtil.bigDecimalConvertStr8(NumberUtil.round(mSignPrice, 2)), mOilCardMode, mFinalOilFee, mDebitType, mDebitWeightEdit + "", mSignComment);

        }
    }

    /**
     * Builds a new remark popup for type 1 (sign remark), 2 (subsidy note) or 3 (deduction note),
     * pre-filled from the matching field. Saving writes both the field and its label, and
     * checkDifferent compares the label.
     */
    private void showRemarkPop(int type, int maxCount) {
        mSignRemarkPop = new SignRemarkPopupwindow(this, type);
        mSignRemarkPop.setContentLength(maxCount);
        switch (type) {
            case 1:
                mSignRemarkPop.setContent(mSignComment);
                break;
            case 2:
                mSignRemarkPop.setContent(mAllowanceComment);
                mSignRemarkPop.setTitle("补贴备注");
                break;
            case 3:
                mSignRemarkPop.setContent(mDebitComment);
                mSignRemarkPop.setTitle("扣款备注");
                break;
        }
        mSignRemarkPop.setTvCodeNum(String.format(getResources().getString(R.string.seller_remark_num), maxCount + ""));
        mSignRemarkPop.setOnSaveClickListener(new SignRemarkPopupwindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String content, int type) {
                switch (type) {
                    case 1:
                        mSignComment = content;
                        mTvSignRemark.setText(content);
                        break;
                    case 2:
                        mAllowanceComment = content;
                        mTvAllowanceNote.setText(content);
                        break;
                    case 3:
                        mDebitComment = content;
                        mTvDebitNote.setText(content);
                        break;
                }
                mSignRemarkPop.dismiss();
            }
        });
        mSignRemarkPop.showBottom();
    }

    /**
     * Confirmation for riskStatus 3: confirming continues with checkOil, and cancelling stops the
     * submission.
     */
    private void showRiskPop() {
        new NormalNotifyDialog(this).setOnEnsureClickListener(
                new NormalNotifyDialog.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        checkOil();
                    }
                }
        ).showNoPermissionDialog()
                .setShowCancel(true)
                .setTvSureText(getResources().getString(R.string.sure))
                .setCancel(getResources().getString(R.string.seller_cancel))
                .setTvContentText(getResources().getString(R.string.seller_risk_sure));
    }

    /**
     * Stores the entered text in mTakeCapacity or mUnloadCapacity without changing the labels or
     * recalculating. submitPostSign sends those fields.
     */
    private void showEditWeight(String title, int typeForE) {
        final GoodsNamePopupWindow w = new GoodsNamePopupWindow(this);
        w.setTitle(title);
        w.setHint(getResources().getString(R.string.seller_goods_weight_choose_hint_text));
        w.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String value) {
                switch (typeForE) {
                    case 1:
                        mTakeCapacity = value;
                        break;
                    case 2:
                        mUnloadCapacity = value;
                        break;
                }
                w.dismiss();
            }
        });
        w.showBottom();
    }

    /**
     * For riskStatus 3, the remaining daily submissions are fetched first and modifyTimesLimit
     * decides what happens next. Otherwise the signing is sent at once.
     */
    private void checkMsg() {
        if (riskStatus == 3) {
            basePresenter.getModifyTimes(orderId);
        } else {
            finalSend();
        }
    }

    /**
     * Last check before submission. An empty oil timing stops with a retry toast, and a settled
     * fare of 0 or less also stops. With timing "2", an oil value above 40% of the fare asks for
     * confirmation: with a fare of 1000, oil 450 exceeds 400 and opens the dialog, while oil 400
     * goes straight on. Every path that continues first stores the comma-stripped oil text in
     * mFinalOilFee.
     */
    private void checkOil() {
        if (!TextUtils.isEmpty(mOilCardOpportunity)) {
            if (mSignPrice > 0) { // 签收金额大于0
                String tvs = mTvOil.getText().toString().trim();
                boolean containsComma = tvs.contains(",");
                if (containsComma) {
                    tvs = tvs.replace(",", "");
                }
                if (mOilCardOpportunity.equals("2")) { // 签收时付油费
                    double rode = NumberUtil.round(new BigDecimal(tvs).doubleValue(), 2);  // 使用BigDecimal 不会丢失精度
                    if (rode > mSignPrice * 0.4) {
                        DoubleBtnDialog dialog = new DoubleBtnDialog();
                        DoubleBtnDialog.Builder builder = DoubleBtnDialog.builder();
                        builder.setTitleVisibility(false);
                        builder.setCancelVisibility(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.seller_icon_note);
                        builder.setContentWithImg(drawable);
                        builder.setContent(getString(R.string.seller_wb_oil_price_overflow_notice));
                        mFinalOilFee = tvs;
                        builder.setConfirmClickListener(new DoubleBtnDialog.Builder.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                checkMsg();
                            }
                        });
                        builder.build(OrderSignActivity.this).show();
                    } else { // 油费未超过运费的40%
                        mFinalOilFee = tvs;
                        checkMsg();
                    }
                } else {
                    mFinalOilFee = tvs;
                    checkMsg();
                }
            } else {
                ToastUtil.shortToast(this, "结算运费不能小于或等于0！");
            }
        } else {
            ToastUtil.shortToast(this, "请稍后重试");
        }
    }

    /**
     * Builds the oil popup's view when the popup asks for it. This activity becomes the listener
     * for the popup's buttons, radio group and input, and mEtOil, mTvHint, mTvOilSetUnit and
     * mTvOilWayHint are assigned here, so onCheckedChanged and onTextChanged need the popup to
     * have been built. When the oil label has text, the mode buttons, hint and input are filled
     * from it, and the timing buttons are styled from mOilCardOpportunity.
     */
    private void showOilPop() {
        mOilPop = new ZPopupWindow(this) {
            @Override
            protected View generateCustomView(Context context) {
                final View view = View.inflate(OrderSignActivity.this, R.layout.seller_layout_pop_oil_choose, null);
                view.setPadding(0, 15, 0, 0);

                view.findViewById(R.id.tv_oil_set_cancel).setOnClickListener(OrderSignActivity.this);
                view.findViewById(R.id.tv_oil_set_save).setOnClickListener(OrderSignActivity.this);
                mTvHint = view.findViewById(R.id.tv_oil_order_hint);
                RadioGroup rg = view.findViewById(R.id.rg_oil_set);
                rg.setOnCheckedChangeListener(OrderSignActivity.this);
                RadioButton rb = view.findViewById(R.id.rb_oil_ratio);
                rb.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                        DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
                RadioButton rb1 = view.findViewById(R.id.rb_oil_quantum);
                rb1.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                        DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
                RadioButton rb2 = view.findViewById(R.id.rb_oil_time_receive);
                rb2.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                        DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
                RadioButton rb3 = view.findViewById(R.id.rb_oil_time_sign);
                rb3.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                        DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
                rb2.setTextColor(getResources().getColor(R.color.color_ffffff));
                rb3.setTextColor(getResources().getColor(R.color.color_999999));
                rb2.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_999999_c_5_lb_lt));
                rb3.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_00000000_c_5_rb_rt_w2_s_999999));

                mTvOilSetUnit = view.findViewById(R.id.tv_oil_set_unit);
                mTvOilWayHint = view.findViewById(R.id.tv_oil_set_hint);
                mEtOil = view.findViewById(R.id.et_oil_set);
                mEtOil.addTextChangedListener(OrderSignActivity.this);
                if (!TextUtils.isEmpty(mTvOil.getText().toString().trim())) {
                    if (mIsOilRatioSet) {
                        mTvOilWayHint.setText(getResources().getString(R.string.seller_goods_oil_set_ratio_hint));
                        mTvOilSetUnit.setText("%");
                        rb.setChecked(true);
                        rb1.setChecked(false);
                        mTvHint.setText(getString(R.string.seller_wb_pay_oil_ratio_notice));
                    } else {
                        mTvOilWayHint.setText(getResources().getString(R.string.seller_goods_oil_set_quantum_hint));
                        mTvOilSetUnit.setText(getResources().getString(R.string.seller_yuan));
                        rb.setChecked(false);
                        rb1.setChecked(true);
                        mTvHint.setText(getString(R.string.seller_wb_oil_price_exact_notice));
                    }
                    mEtOil.setText(mTvOil.getText().toString().trim());
                    mEtOil.setSelection(mTvOil.getText().toString().trim().length());

                    if (!TextUtils.isEmpty(mOilCardOpportunity)) {
                        switch (mOilCardOpportunity) {
                            case "1":
                                rb2.setTextColor(getResources().getColor(R.color.color_ffffff));
                                rb3.setTextColor(getResources().getColor(R.color.color_999999));
                                rb2.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_999999_c_5_lb_lt));
                                rb3.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_00000000_c_5_rb_rt_w2_s_999999));
                                break;
                            case "2":
                                rb2.setTextColor(getResources().getColor(R.color.color_999999));
                                rb3.setTextColor(getResources().getColor(R.color.color_ffffff));
                                rb2.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_00000000_c_5_lb_lt_w2_s_999999));
                                rb3.setBackground(getResources().getDrawable(R.drawable.seller_bg_s_999999_c_5_rb_rt));
                                break;
                        }
                    }
                }
                return view;
            }
        };
        // The popup's height is the screen height minus the status bar and 46 dp.
        mOilPop.setHeight(DensityUtil.getScreenHeight(this) - DensityUtil.getStatusHeight(this) - DensityUtil.dp2px(this, 46));
        mOilPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOilPopShow = false;
            }
        });
        mOilPop.showBottom();
        // mOilPopShow is set after showBottom and cleared by the dismiss listener; it gates input
        // validation and saving.
        mOilPopShow = true;
    }


    private void showDebitPop() {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("无");
        dataList.add("亏吨扣款");
        if (mDebitPopupWindow == null) {
            mDebitPopupWindow = new ListDataPopupWindow<>(this);
        }
        mDebitPopupWindow.setTvTitle("请选择有无扣款");
        mDebitPopupWindow.setListData(dataList, this);
        mDebitPopupWindow.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<String>() {
            @Override
            public void onItemClick(String itemData, int position) {
                if (!TextUtils.isEmpty(itemData)) {
                    mTvDebit.setText(itemData);
                    mDebitType = position;
                    if (position == 0) { //无扣款
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
                        mLineNoCount.setVisibility(View.GONE);
                        mTvNotCount.setText("0");
                    } else { //亏吨扣款
                        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
                        mLineNoCount.setVisibility(View.VISIBLE);

                    }
                    mDebitPopupWindow.dismiss();
                }
            }
        });
        mDebitPopupWindow.showBottom();
    }

    /**
     * Makes sure only the first BackName event sets the back label.
     */
    private boolean isSetBackName = false;


    /**
     * The sticky event is removed after each delivery, whether or not it was applied, so it is not
     * delivered again to later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeBackName(BackName backName) {
        if (!isSetBackName) {
            isSetBackName = true;
            if (backNameTv != null) {
                backNameTv.setText(backName.getName());
            }
        }
        EventBusUtil.getInstance().removeStickyEvent(backName);
    }

    /**
     * Collects every ClearEditText under the scroll view and makes this activity their focus
     * listener, so onFocusChange can track which field to keep visible.
     */
    protected void initKeyBoardListener(ScrollView scrollView) {
        this.mainScrollView = scrollView;
        editTexts = new ArrayList<>();
        findEditText(this.mainScrollView);
        setFoucesListener();
    }

    /**
     * Extra pixels added to keyboard scrolls. It stays 0 unless the two-argument
     * initKeyBoardListener sets it.
     */
    private int offset;

    protected void initKeyBoardListener(ScrollView scrollView, int offset) {
        this.mainScrollView = scrollView;
        editTexts = new ArrayList<>();
        findEditText(this.mainScrollView);
        setFoucesListener();
        this.offset = offset;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout listener is attached on resume; onLayoutChange uses it to detect the
        // keyboard.
        getContentView().addOnLayoutChangeListener(this);
    }

    /**
     * Returns the first child of the window's content frame, which is the root of the layout set
     * in onCreate.
     */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Treats a drop of the root's bottom edge by more than a third of the display height as the
     * keyboard opening. With a 1920-pixel display the threshold is 640, so the bottom moving from
     * 1920 to 1100 counts. If the focused field's lower edge is then at 1300, the view scrolls by
     * 200 plus offset: after 100 ms while the scroll view could still scroll down, and at once
     * otherwise.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        int keyBoardHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        if (null != mainScrollView && normalCanScroll) {
            // Latched: once false, it is not evaluated again.
            normalCanScroll = mainScrollView.canScrollVertically(1);
        }
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyBoardHeight)) {
            if (null != currentFocusEt) {
                final int[] location = new int[2];
                currentFocusEt.getLocationOnScreen(location);
                int editY = location[1] + currentFocusEt.getHeight();
                if (editY > bottom) {
                    final int finalY = editY;
                    if (null != mainScrollView) {
                        if (normalCanScroll) {
                            scrollRunnable = new Runnable() {
                                public void run() {
                                    mainScrollView.scrollBy(0, finalY - bottom + offset);
                                }
                            };
                            mainScrollView.postDelayed(scrollRunnable, 100);
                        } else {
                            mainScrollView.scrollBy(0, editY - bottom + offset);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only focus gains are recorded; losing focus keeps the last field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && (v instanceof ClearEditText)) {
            currentFocusEt = (ClearEditText) v;
        }
    }

    private void setLineBackground(View line, boolean isFocus) {
        if (isFocus) {
            line.setBackgroundColor(getResources().getColor(R.color.color_0066ff));
        } else {
            line.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        }
    }

    /**
     * Depth-first search that collects ClearEditText views; a ViewGroup is searched through its
     * children and is not added itself.
     */
    private void findEditText(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) rootView;
            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                findEditText(rootGroup.getChildAt(i));
            }
        } else if (rootView instanceof ClearEditText) {
            ClearEditText editText = (ClearEditText) rootView;
            editTexts.add(editText);
        }
    }

    private void setFoucesListener() {
        for (ClearEditText editText : editTexts) {
            editText.setOnFocusChangeListener(this);
        }
    }

    /**
     * Unregisters from the event bus and removes any pending scroll, so the runnable does not
     * touch the scroll view after destruction.
     */
    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
        if (null != mainScrollView) {
            mainScrollView.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Hides the price rows for types 3, 7, 8 and 9 and keeps them for other types.
     */
    private void isTransportCarPriceShow(String type, double planPrice) {
        if (type.equals("3") || type.equals("7") || type.equals("8")|| type.equals("9")) {
            setCarPriceShow(false);
        } else {
            setCarPriceShow(true);
        }
    }

    /**
     * Changes only rows that are currently visible, so a row hidden by the price mode stays hidden
     * even when isShow is true. Each divider follows its row.
     */
    private void setCarPriceShow(boolean isShow) {
        if (mLlPrice.getVisibility() == View.VISIBLE) {
            mLlPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mLineFare.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (mLlPriceTax.getVisibility() == View.VISIBLE) {
            mLlPriceTax.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mLineHasTax.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 提交签收
     */
    private void submitSign(String orderId, String currentWeight, String planPriceEdit, String planPriceTaxEdit, String changeAmount,
                            String appTotalAmount, String mOilCardMode, String mFinalOilFee, int appDeductionType, String appDeductionAmount, String signRemark) {
        if (mSignType.equals("3")) { //调车
            basePresenter.submitShuntSign(this, orderId, currentWeight, appTotalAmount, status, mTakeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc, appDeductionType, appDeductionAmount, signRemark, mFreightSubsidy, mOtherDeduction,
                    mTvPickWeight.getText().toString().trim(), mTvDownWeight.getText().toString().trim(),
                    mDebitComment, mAllowanceComment, changeAmount);
        } else if (mSignType.equals("7") || mSignType.equals("8") || mSignType.equals("9")) { //多式联运
            basePresenter.submitMulSign(this, orderId, currentWeight, appTotalAmount, status, mTakeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc, appDeductionType, appDeductionAmount,
                    signRemark, mFreightSubsidy, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                    mTvDownWeight.getText().toString().trim(), mDebitComment, mAllowanceComment, shuntPriceEdit,mSignType);
        } else { //其他
            basePresenter.submitPostSign(this, orderId, currentWeight, planPriceEdit, planPriceTaxEdit, changeAmount, appTotalAmount, mOilCardMode, mFinalOilFee, status, mTakeDoc, unloadDoc, mDelTakeDoc, mDelUnloadDoc, mDebitType,
                    mDeducteInfo, mDebitWeightEdit + "", mDebitMsgEdit + "", mTakeCapacity, mUnloadCapacity, signRemark,
                    mFreightSubsidy, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                    mTvDownWeight.getText().toString().trim(), mDebitComment, mAllowanceComment, mOrderProfitShare);
        }
    }

    /**
     * Reports a change when any pound document was added or deleted, or when any of eleven labels
     * differs as text from the snapshot taken on the first postCount result. If no result has
     * arrived yet, the snapshot strings are null and every label counts as changed.
     */
    private boolean checkDifferent() {
        String tvWeightSign = mTvWeightSign.getText().toString();
        String tvPrice = mTvPrice.getText().toString();
        String tvNotCount = mTvNotCount.getText().toString();
        String tvPickWeight = mTvPickWeight.getText().toString();
        String tvDownWeight = mTvDownWeight.getText().toString();
        String tvOtherDebit = mTvOtherDebit.getText().toString();
        String tvDebitNote = mTvDebitNote.getText().toString();
        String tvAllowanceFare = mTvAllowanceFare.getText().toString();
        String tvAllowanceNote = mTvAllowanceNote.getText().toString();
        String tvSignRemark = mTvSignRemark.getText().toString();
        String tvPriceTax = mTvPriceTax.getText().toString();
        return mTakeDoc.size() > 0 || unloadDoc.size() > 0 || mDelTakeDoc.size() > 0 || mDelUnloadDoc.size() > 0 ||
                !tvWeightSign.equals(originalWeightSign) || !tvPrice.equals(originalPrice) ||
                !tvNotCount.equals(originalNotCount) || !tvPickWeight.equals(originalPickWeight) ||
                !tvDownWeight.equals(originalDownWeight) || !tvOtherDebit.equals(originalOtherDebit) ||
                !tvDebitNote.equals(originalDebitNote) || !tvAllowanceFare.equals(originalAllowanceFare) ||
                !tvAllowanceNote.equals(originalAllowanceNote) || !tvSignRemark.equals(originalSignRemark) ||
                !tvPriceTax.equals(originalPriceTax);
    }

    /**
     * Display name of the goods unit, set in getBillWayResult. The value "车" switches weights to
     * whole numbers and locks weight editing.
     */
    public String goodsWeightUnit;
    private TextView lightsOutBangNumTv;
    private View lineLightsOut;
    private TextView priceTaxUnitTv;
    private TextView priceUnitTv;
    private TextView unitSignTv;

    /**
     * Handles result code 10021 from the picture screen, whatever the request code. A returned net
     * weight is applied first through recognizeBack. Then side 1 replaces the take lists (added,
     * deleted and current) and any other side replaces the unload lists, before the pager is
     * rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 10021:
                // This local status is the side returned by the picture screen; it hides the route
                // status field inside this method.
                int status = data.getIntExtra("status", 0);
                ArrayList<String> nowAllList = data.getStringArrayListExtra("nowAllList");
                ArrayList<String> hasAddList = data.getStringArrayListExtra("hasAddList");
                ArrayList<String> hasDeleteList = data.getStringArrayListExtra("hasDeleteList");
                String netWeight = data.getStringExtra("netWeight");
                if (netWeight != null) {
                    recognizeBack(netWeight, status);
                }
                if (status == 1) {
                    mTakeDoc = hasAddList;
                    mDelTakeDoc = hasDeleteList;
                    nowOTakeUrls = nowAllList;
                    setPoundsImageView(nowAllList, null);
                } else {
                    unloadDoc = hasAddList;
                    mDelUnloadDoc = hasDeleteList;
                    nowOUnloadUrls = nowAllList;
                    setPoundsImageView(null, nowAllList);
                }
                break;

        }
    }

    /**
     * Rebuilds the counter and the pager adapter for each non-null list. The new adapters are
     * local variables, so the adapter fields keep the ones made at load.
     */
    private void setPoundsImageView(ArrayList<String> nowAllTakeList, ArrayList<String> nowAllUnloadList) {
        if (nowAllTakeList != null) {
            setIndex(nowAllTakeList, mTvTakePoundNum);
            ImageViewPagerAdapter takePageAdapter = new ImageViewPagerAdapter(this, nowAllTakeList, mTakeDocCheckStatus, null);
            vpPicTake.setAdapter(takePageAdapter);
        }
        if (nowAllUnloadList != null) {
            setIndex(nowAllUnloadList, mTvUnloadPoundNum);
            ImageViewPagerAdapter unTakePageAdapter = new ImageViewPagerAdapter(this, nowAllUnloadList, mUnloadDocCheckStatus, null);
            vpPicUnload.setAdapter(unTakePageAdapter);
        }
    }

    /**
     * When the system would show a rationale for the storage permission and the first result is
     * missing or denied, the type 4 notice explains the refusal.
     */
    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showVerifyPop(4, null);
            }
        }
    }

    //1_存储权限、2_拍摄及存储权限、4_被拒绝
    private void showVerifyPop(int type, ArrayList<String> permissionList) {
        // Types 1 and 2 get a title, a refuse button and an agree button that requests the given
        // permissions; refusing opens the type 4 notice. Type 4 has no title and no refuse button,
        // and its button requests nothing.
        String title = "";
        String content = "";
        String tvSureText = getString(R.string.seller_apply_detail_agree);
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.showNoPermissionDialog();
        switch (type) {
            case 1:
                title = "存储权限获取";
                content = "云途助手需要获取您的存储权限，\n以便访问您的相册";
                break;
            case 2:
                title = "拍摄、存储权限获取";
                content = "云途助手需要获取您的相机拍摄\n及存储权限，以便您拍摄磅单照片";
                break;
            case 4:
                tvSureText = "我知道了";
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                break;
        }
        if (!TextUtils.isEmpty(title)) {
            normalDialog.setShowTitle(true);
            normalDialog.setTitle(title);
        } else {
            normalDialog.setShowTitle(false);
        }
        if (type != 4) {
            normalDialog.setCancel(getString(R.string.seller_apply_detail_refuse));
            normalDialog.setShowCancel(true);
        }
        normalDialog.setShowEnsure(true);
        normalDialog.setTvSureText(tvSureText);
        normalDialog.setTvContentText(content);
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (type != 4) {
                    requestPer(permissionList);
                }
            }
        });
        normalDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                if (type == 1 || type == 2) {
                    showVerifyPop(4, null);
                    normalDialog.closeDialog();
                } else {
                    normalDialog.closeDialog();
                }
            }
        });
    }

    /**
     * Requests the listed permissions with request code 1.
     */
    private void requestPer(ArrayList<String> neededPermissions) {
        ActivityCompat.requestPermissions(this, neededPermissions.toArray(new String[neededPermissions.size()]), 1);
    }

    /**
     * A switch change updates the matching flag and recalculates at once with all the current
     * values.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean ischeck) {
        if (view == switchDebitWeight) {
            isUseDeduction = ischeck;
        } else if (view == switchNotCount) {
            isUseChange = ischeck;
        }
        basePresenter.postCount(OrderSignActivity.this, orderId, mSignWeightEdit, planPriceTaxEdit, planPriceEdit, removeCountEdit, mPriceType,
                mDebitType, mDebitMsgEdit + "", mDebitWeightEdit, mOtherDeduction, mTvPickWeight.getText().toString().trim(),
                mTvDownWeight.getText().toString().trim(), mFreightSubsidy, mOrderProfitShare, shuntPriceEdit, isUseChange, isUseDeduction);
    }

}
