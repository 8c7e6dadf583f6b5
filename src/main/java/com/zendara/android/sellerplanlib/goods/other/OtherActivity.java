/*
 * Lets the seller edit the remaining plan settings: prepayment, oil-card fee, loss and gain
 * deduction, information fee and the rounding-off rule. onCreate must run initView, initListener
 * and initData in that order, because initData fills views and fires switch listeners that the
 * first two steps wire up. initData copies values from the plan bean held by GlobalDataManager
 * into labels and member fields. Each popup's save callback updates those fields and labels. Only
 * the save button writes the fields back into that bean and closes the screen, so leaving any
 * other way discards the edits.
 */
package com.zendara.android.sellerplanlib.goods.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.DebitMsgPopupWindow;
import com.zendara.android.popdialoglib.DebitWeightPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.popdialoglib.PlanOilPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Acts as its own click and checked-change listener, so onClick and onCheckedChanged dispatch on
 * the view's id or on the switch instance.
 */
public class OtherActivity extends SellerBasePActivity<IOtherView, OtherPresenter<IOtherView>> implements IOtherView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout mRlPrepaid;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private View mLinePrepaid;
    private RelativeLayout rl_goods_oil_card_btn;
    private Switch mSwOilCard;
    private View mLineOilCard;
    private RelativeLayout mRlOilCard;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    /**
     * True when the oil fee is a ratio, false when it is a fixed amount. On save it decides which
     * of the two bean fields receives the oil label's text.
     */
    private boolean mIsOilRatioSet = true;
    /**
     * Holds "1" for ratio, "2" for amount, or null when no usable oil fee is set. Turning the oil
     * switch off resets it to null.
     */
    private String mOilcardMode;
    /**
     * "1" selects the pay-at-pickup label suffix; any other value selects the pay-at-sign-off
     * suffix. It is written back to the bean unchanged on save.
     */
    private String mOilcardOpportunity = "1";
    private ConstraintLayout view_transport_debit;
    private ConstraintLayout view_information;
    /**
     * Prepayment mode as a string, "1" for ratio and "2" for amount, so that it can be switched on
     * and later parsed back with Integer.valueOf on save.
     */
    private String preparecardMode;
    private Switch mSwPrepaid;
    private Button btn_save_msg;

    @Override
    protected OtherPresenter<IOtherView> initPresenter() {
        return new OtherPresenter<>();
    }

    private ToolBarView mToolBarView;
    private PlanDetailBean planDetailBean;
    private int sendType;
    private Group mGroupDebitWeight;
    private Group mGroupDebitWeightTwo;
    private Group mGroupDebitWeightSet;
    private Switch mSwWeight;
    private TextView mTvDebitWeightMoney;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitMsgValue;
    private Switch mSwMsg;
    private Group mGroupDebitMsgSet;
    private DebitWeightPopupWindow mDebitWeightPop;
    private TextView tv_debit_weight_content_title, tv_debit_weight_content_hint,tv_debit_weight_title;
    private TextView mTvDebitWeightPlusValue;
    /**
     * These deduction values stay 0 unless initData loads them from a bean with deduction on, or
     * the deduction popup is saved. The save button writes them to the bean in either case.
     */
    private double mGoodsVal = 0.0;
    private double mDownLine = 0.0;
    private double mDownMul = 0.0;
    private double mUpLine = 0.0;
    private double mUpRatio = 0.0;
    /**
     * 1 means the loss and gain lines are in tons (three decimals). 2 means they are percentages
     * (two decimals) and enables the rounding rows.
     */
    private int mLineType = 1;
    private TextView mTvDebitWeightPlusRatio;
    private DebitMsgPopupWindow mDebitMsgPop;
    private RelativeLayout mRlNotCount;
    private TextView mTvNotCount;
    private NotCountPopupWindow mNotCountPop;
    private PrePaidPopupWindow mPrepaidPop;
    private PlanOilPopupWindow mOilPop;
    private Group mGroupMax;
    private Group mGroupMaxCount;
    private TextView mTvMax;
    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;
    /**
     * Rounding settings for percentage-based deduction: on/off as 1/0, rule 1 (round half up) or 2
     * (truncate), and scale 1 or 2 digits, matching setMaxCount.
     */
    private int mDeducteErase;
    private int mDeducteRule;
    private int mDeducteScale;
    private double mInfoFee = 0.0;
    /**
     * -1 marks that no rule has been chosen, for example after the oil popup clears it. Save turns
     * any negative value into 0.
     */
    private int mEraseRule = -1;
    /**
     * Passed into the rounding popup together with mEraseRule. Saving an oil fee while this is
     * above 1 forces the user to pick the rounding rule again.
     */
    private int mEraseObj;
    /**
     * Computed once in initData and cleared when an oil fee is saved with the sign-off payment
     * time. It is handed to the rounding popup to control what can be changed there.
     */
    private boolean mIsChangeable;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * 预付
     */
    private String advanceAmount;
    /**
     * Both advance values are kept as raw strings so the saved bean gets exactly what was loaded
     * or typed, not the formatted label text.
     */
    private String advanceRatio;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_create_goods_other);
        mContext = this;
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
        // initView must come first because initListener and initData both dereference the views it
        // looks up.
        initView();
        initListener();
        initData();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mToolBarView = (ToolBarView) findViewById(R.id.toolbar_assign);
        mToolBarView.getBackTv().setText("其他设置");
        mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_goods_title));
        // The back label finishes without saving, so bean changes happen only through the save
        // button.
        mToolBarView.getBackTv().setOnClickListener(view -> {
            finish();
        });
        mSwPrepaid = (Switch) findViewById(R.id.switch_goods_prepaid);
        mRlPrepaid = (RelativeLayout) findViewById(R.id.rl_goods_prepaid);
        mTvPrepaid = (TextView) findViewById(R.id.tv_goods_prepaid);
        mTvPrepaidUnit = (TextView) findViewById(R.id.tv_goods_prepaid_unit);
        mLinePrepaid = (View) findViewById(R.id.line_plan_goods_prepaid);
        rl_goods_oil_card_btn = findViewById(R.id.rl_goods_oil_card_btn);
        mSwOilCard = (Switch) findViewById(R.id.switch_goods_oil_card);
        mLineOilCard = (View) findViewById(R.id.line_plan_oil_btn);
        mRlOilCard = (RelativeLayout) findViewById(R.id.rl_goods_oil_card);
        mTvOil = (TextView) findViewById(R.id.tv_goods_oil_card);
        mTvOilUnit = (TextView) findViewById(R.id.tv_goods_oil_card_unit);
        view_transport_debit = (ConstraintLayout) findViewById(R.id.view_transport_debit);

        tv_debit_weight_title=findViewById(R.id.tv_debit_weight_title);
        mSwWeight = (Switch) findViewById(R.id.switch_debit_weight);
        // The weight and message switches get their listeners here, before initData runs, so
        // setChecked(true) in initData already triggers the visibility logic in onCheckedChanged.
        mSwWeight.setOnCheckedChangeListener(this);
        mGroupDebitWeight = (Group) findViewById(R.id.view_debit_weight_content_group);
        mGroupDebitWeightTwo = (Group) findViewById(R.id.view_debit_weight_content_group_two);
        mGroupDebitWeightSet = (Group) findViewById(R.id.view_debit_weight_group);
        tv_debit_weight_content_title=findViewById(R.id.tv_debit_weight_content_title);
        tv_debit_weight_content_hint = (TextView) findViewById(R.id.tv_debit_weight_content_hint);
        mTvDebitWeightMoney = (TextView) findViewById(R.id.tv_debit_weight_money);
        mTvDebitWeightWeight = (TextView) findViewById(R.id.tv_debit_weight_weight);
        mTvDebitWeightRatio = (TextView) findViewById(R.id.tv_debit_weight_ratio);
        mTvDebitWeightPlusValue = (TextView) findViewById(R.id.tv_debit_weight_plus_value);
        mTvDebitWeightPlusRatio = (TextView) findViewById(R.id.tv_debit_weight_plus_ratio);

        mGroupMax = (Group) findViewById(R.id.group_plan_debit_max);
        mGroupMaxCount = (Group) findViewById(R.id.group_plan_debit_max_count);
        mTvMax = (TextView) findViewById(R.id.tv_debit_weight_max_rule);
        mTvMaxRetain = (TextView) findViewById(R.id.tv_debit_weight_max_rule_retain);
        mTvMaxCount = (TextView) findViewById(R.id.tv_debit_weight_max_rule_count);
        view_information=findViewById(R.id.view_information);
        mSwMsg = (Switch) findViewById(R.id.switch_debit_msg);
        mSwMsg.setOnCheckedChangeListener(this);
        mGroupDebitMsgSet = (Group) findViewById(R.id.view_debit_msg_content_group);
        mGroupDebitMsgSet.setOnClickListener(this);
        mTvDebitMsgValue = (TextView) findViewById(R.id.tv_debit_msg_content_hint);
        //不抹零设置
        mRlNotCount = (RelativeLayout) findViewById(R.id.rl_goods_not_count);
        mTvNotCount = (TextView) findViewById(R.id.tv_goods_not_count);
        btn_save_msg = findViewById(R.id.btn_save_msg);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // These listeners are registered before initData, so its toggle calls fire
        // onCheckedChanged. That handler clears the prepaid and oil labels, which is why initData
        // sets the label text only after toggling.
        mSwPrepaid.setOnCheckedChangeListener(this);
        mSwOilCard.setOnCheckedChangeListener(this);
        mRlPrepaid.setOnClickListener(this);
        mRlOilCard.setOnClickListener(this);
        mRlNotCount.setOnClickListener(this);
        btn_save_msg.setOnClickListener(this);
        tv_debit_weight_content_hint.setOnClickListener(this);
    }

    /**
     * 初始化布局显示
     */
    private void initData() {
        // sendType defaults to 1 when the extra is absent.
        planDetailBean = GlobalDataManager.getInstance().getPlanBean();
        sendType = getIntent().getIntExtra("sendType", 1);
        // Only bills that need invoices show the rounding row, and the oil-card and information
        // rows appear only when sendType is also 2. Without invoices the deduction texts are
        // renamed to loss-only wording.
        if (planDetailBean.getInvoiceRequired()) { //true需要开票
            if (sendType == 1) {
                mRlNotCount.setVisibility(View.VISIBLE);
            } else if (sendType == 2) {
                rl_goods_oil_card_btn.setVisibility(View.VISIBLE);
                view_information.setVisibility(View.VISIBLE);
                mRlNotCount.setVisibility(View.VISIBLE);
            }
        }else {
            tv_debit_weight_title.setText("亏吨设置");
            tv_debit_weight_content_title.setText("亏吨扣款设置");
            tv_debit_weight_content_hint.setText("设置亏吨扣款");
        }
        // Concatenating with an empty string turns the numeric mode into "1" or "2" for the string
        // switch. Any other mode falls into the default branch and leaves prepayment off.
        preparecardMode = planDetailBean.getAdvanceMode() + "";
        switch (preparecardMode) {
            case "1":
              String  mPrepaidRatio = planDetailBean.getAdvanceRatio();
                // The ratio is rounded to two decimals half-up before the positivity test. For
                // example, "0.004" becomes 0.00 and leaves prepayment off, while "0.005" becomes
                // 0.01 and turns it on.
                double mPrepaidRatioDouble = new BigDecimal(mPrepaidRatio).setScale(2,RoundingMode.HALF_UP).doubleValue();
                //预付比例大于0
                if (mPrepaidRatioDouble>0) {
                    advanceRatio = planDetailBean.getAdvanceRatio();
                    // toggle flips the current state, so this turns the switch on only if it
                    // starts unchecked. The resulting onCheckedChanged clears the labels, and the
                    // next lines refill them.
                    mSwPrepaid.toggle();
                    mRlPrepaid.setVisibility(View.VISIBLE);
                    mLinePrepaid.setVisibility(View.VISIBLE);
                    mTvPrepaid.setText(StringUtil.getFormat("#0.0", planDetailBean.getAdvanceRatio()));
                    mTvPrepaidUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent));
                } else {
                    // setChecked(false) on an already unchecked switch does not call the listener,
                    // so the labels are not cleared here.
                    mSwPrepaid.setChecked(false);
                    mRlPrepaid.setVisibility(View.GONE);
                    mLinePrepaid.setVisibility(View.GONE);
                }
                break;
            case "2":
              String  advanceAmount1 = planDetailBean.getAdvanceAmount();
                // Amount mode follows the same rule as ratio mode: a value that rounds to 0.00 at
                // two decimals counts as unset.
                double advanceAmount2 = new BigDecimal(advanceAmount1).setScale(2,RoundingMode.HALF_UP).doubleValue();
                if (advanceAmount2>0){
                    advanceAmount =planDetailBean.getAdvanceAmount();
                    mSwPrepaid.toggle();
                    mRlPrepaid.setVisibility(View.VISIBLE);
                    mLinePrepaid.setVisibility(View.VISIBLE);
                    mTvPrepaid.setText(planDetailBean.getAdvanceAmount());
                    mTvPrepaidUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan));
                }else {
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
        mOilcardMode = planDetailBean.getOilcardMode();
        // Normalises the oil mode: "1" survives only with a ratio above zero after rounding, "2"
        // only with an amount above zero, and anything else becomes null.
        if (mOilcardMode != null && mOilcardMode.equals("1") && planDetailBean.getOidcardRatio() != null && new BigDecimal(planDetailBean.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
            mOilcardMode = "1";
        } else if (mOilcardMode != null && mOilcardMode.equals("2") && planDetailBean.getOilcardAmount() != null && new BigDecimal(planDetailBean.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
            mOilcardMode = "2";
        } else {
            mOilcardMode = null;
        }
        if (mOilcardMode != null) {
            // As with prepayment, toggling before setting mTvOil matters because the oil branch of
            // onCheckedChanged empties mTvOil and mTvOilUnit.
            mSwOilCard.toggle();
            mRlOilCard.setVisibility(View.VISIBLE);
            mLineOilCard.setVisibility(View.VISIBLE);
            // The opportunity is taken from the bean only when an oil fee is active. Otherwise the
            // default "1" is kept.
            mOilcardOpportunity = planDetailBean.getOilcardOpportunity();
            switch (mOilcardMode) {
                case "1":
                    // Ratio mode shows the raw bean string and marks the ratio flag. Amount mode
                    // below formats with grouping and two decimals and clears the flag, so save
                    // can strip the commas again.
                    if (new BigDecimal(planDetailBean.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                        mTvOil.setText(planDetailBean.getOidcardRatio());
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        if (mOilcardOpportunity.equals("1")) {
                            mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent) + "(提货付油费)");
                        } else {
                            mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent) + "(签收付油费)");
                        }
                        mIsOilRatioSet = true;
                    } else {
                        mSwOilCard.setChecked(false);
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    if (new BigDecimal(planDetailBean.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                        mTvOil.setText(StringUtil.getFormat("#,###,##0.00", planDetailBean.getOilcardAmount()));
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        if (mOilcardOpportunity.equals("1")) {
                            mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan) + "(提货付油费)");
                        } else {
                            mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan) + "(签收付油费)");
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

        //卸货扣款
        if (planDetailBean.getUnit().equals("3")) {
            view_transport_debit.setVisibility(View.GONE);
            mSwWeight.setChecked(false);
            planDetailBean.setDeducte(false);
        } else if (planDetailBean.isDeducte()) {
            // Checking the switch fires onCheckedChanged, which shows the content groups. The
            // explicit visibility calls below set the same state.
            mSwWeight.setChecked(true);
            // Each value is both shown and copied into its member field, because save writes the
            // fields, not the labels, back into the bean.
            mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
            mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
            mGoodsVal = planDetailBean.getGoodsVal();
            mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getDownMul()) + " " + getResources().getString(R.string.seller_bei));
            mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
            mDownMul = planDetailBean.getDownMul();
            mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
            mDownLine = planDetailBean.getDownLine();
            mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getUpMul()) + " " + getResources().getString(R.string.seller_bei));
            mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
            mUpRatio = planDetailBean.getUpMul();
            mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
            mUpLine = planDetailBean.getUpLine();
            mLineType = planDetailBean.getLineType();
            // The rounding fields are loaded whatever the line type, but save writes them back
            // only for line type 2.
            mDeducteErase = planDetailBean.isDeducteErase() ? 1 : 0;
            mDeducteRule = planDetailBean.getDeducteEraseRule();
            mDeducteScale = planDetailBean.getDeducteEraseScale();
            if (planDetailBean.getInvoiceRequired()) {
                mGroupDebitWeight.setVisibility(View.VISIBLE);
                mGroupDebitWeightTwo.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitWeight.setVisibility(View.VISIBLE);
            }
            // Line type 1 shows the lines in tons with three decimals and hides the rounding rows.
            // Line type 2 shows percentages with two decimals and the rounding row. Any other type
            // leaves these labels and groups untouched.
            if (planDetailBean.getLineType() == 1) {
                mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(planDetailBean.getUpLine()) + " " + getResources().getString(R.string.seller_dun));
                mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(planDetailBean.getDownLine()) + " " + getResources().getString(R.string.seller_dun));
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
            } else if (planDetailBean.getLineType() == 2) {
                mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getUpLine()) + " " + getResources().getString(R.string.seller_percent));
                mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getDownLine()) + " " + getResources().getString(R.string.seller_percent));
                mGroupMax.setVisibility(View.VISIBLE);
                // The rule and scale labels are filled only when rounding is on. Otherwise only
                // the "no rounding" text shows.
                if (planDetailBean.isDeducteErase()) {
                    mTvMax.setText("抹零");
                    mGroupMaxCount.setVisibility(View.VISIBLE);
                    setMaxCount(planDetailBean.getDeducteEraseScale(), planDetailBean.getDeducteEraseRule());
                } else {
                    mTvMax.setText("不抹零");
                    mGroupMaxCount.setVisibility(View.GONE);
                }
            }
        } else {
            mSwWeight.setChecked(false);
            mGroupDebitWeight.setVisibility(View.GONE);
            mGroupDebitWeightTwo.setVisibility(View.GONE);
            mGroupMax.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
        }
        // The information fee is mirrored into mInfoFee so that save writes the same value even
        // when the popup is never opened.
        if (planDetailBean.isDeducteInfo()) {
            mSwMsg.setChecked(true);
            mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(planDetailBean.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
            mTvDebitMsgValue.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
            mInfoFee = planDetailBean.getInfoFee();
            mGroupDebitMsgSet.setVisibility(View.VISIBLE);
        } else {
            mSwMsg.setChecked(false);
            mGroupDebitMsgSet.setVisibility(View.GONE);
        }
        // Rounding is changeable only for a price type other than 2 with settleObj "4" and
        // profitShareSetter 1. Every other combination gives false.
        if (planDetailBean.getPriceType() != 2) {
            if (!TextUtils.isEmpty(planDetailBean.getSettleObj()) && planDetailBean.getSettleObj().equals("4") && planDetailBean.getProfitShareSetter() == 1) {
                mIsChangeable = true;
            } else {
                mIsChangeable = false;
            }
        } else {
            mIsChangeable = false;
        }
        mEraseRule = planDetailBean.getEraseRule();
        mEraseObj = planDetailBean.getEraseObj();
        // Maps rule codes 0 to 5 to their display text. Any other code leaves the label as it was,
        // and save then writes mEraseRule unchanged.
        switch (planDetailBean.getEraseRule()) {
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
    }

    /**
     * 按钮的点击
     */
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored before any id dispatch, which keeps popups from being
        // opened or saved twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_goods_prepaid) {
            showPrePaidPop();
        } else if (id == R.id.tv_prepare_set_cancel) {
            mPrepaidPop.dismiss();
        } else if (id == R.id.tv_prepare_set_save) {
            // Emptiness is checked on the raw text, while the parsed value comes from the trimmed
            // text.
            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                String editPrepaid = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                double prepaid = new BigDecimal(editPrepaid).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // The value is rounded to two decimals before both checks. "0.004" rounds to 0 and
                // is rejected. "100000" is accepted, but "100000.005" rounds to 100000.01 and hits
                // the maximum message.
                if (prepaid == 0) {
                    ToastUtil.shortToast(mContext, "预付值不能为0");
                } else if (prepaid >= 100000.01) {
                    ToastUtil.shortToast(mContext, "预付最大值100000");
                } else {
                    // The mode is read from the popup on each save, so switching between ratio and
                    // amount in the popup changes which advance field is updated.
                    preparecardMode= mPrepaidPop.getmPreparecardMode();
                    switch (preparecardMode) {
                        case "1":
                            advanceRatio = editPrepaid;
                            // The ratio label uses one decimal, and the amount label uses grouping
                            // with two decimals. The unformatted input is what is stored in
                            // advanceRatio or advanceAmount.
                            mTvPrepaid.setText(StringUtil.getFormat("0.0", editPrepaid));
                            mTvPrepaidUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent));
                            break;
                        case "2":
                            advanceAmount = editPrepaid;
                            mTvPrepaid.setText(StringUtil.getFormat("#,##0.00",editPrepaid));
                            mTvPrepaidUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan));
                            break;
                        default:
                            break;
                    }
                   mPrepaidPop.dismiss();

                }
            } else {
                // The popup stays open on invalid input, so the user can correct the value.
                ToastUtil.shortToast(this, "预付值不能为空");
            }
        } else if (id == R.id.rl_goods_oil_card) {
            showOilPop();
        } else if (id == R.id.tv_debit_weight_content_hint) {
            showDebitWeightPop();
        } else if (id == R.id.view_debit_msg_content_group) {
            showDebitMsgPop();
        } else if (id == R.id.rl_goods_not_count) {
            showNotCountPop();
        } else if (id == R.id.btn_save_msg) {
            // An empty label or an unchecked switch saves ratio mode with ratio "0" and prepayment
            // off. The advance amount on the bean is not changed on this path.
            if (TextUtils.isEmpty(mTvPrepaid.getText().toString()) || !mSwPrepaid.isChecked()) {
                planDetailBean.setAdvanceRatio("0");
                planDetailBean.setAdvanceMode(1);
                planDetailBean.setAdvance(false);
            }else {
                // Only the field for the current mode is written. The other advance value keeps
                // whatever the bean already held.
                switch (preparecardMode) {
                    case "1":
                        planDetailBean.setAdvanceRatio(advanceRatio);
                        break;
                    case "2":
                        planDetailBean.setAdvanceAmount(advanceAmount);
                        break;
                    default:
                        break;
                }
                // preparecardMode comes from initData or the last accepted prepaid popup save, so
                // it is "1" or "2" whenever the label holds a value.
                planDetailBean.setAdvanceMode(Integer.valueOf(preparecardMode));
                planDetailBean.setAdvance(true);
            }
            // Turning the oil switch on empties mTvOil, so an oil fee is saved only after a value
            // was loaded or accepted in the oil popup.
            if (mSwOilCard.isChecked() && !TextUtils.isEmpty(mTvOil.getText())) {
                // Ratio mode stores the label text as the ratio. Otherwise the amount label's
                // grouping commas are removed, for example "1,234.50" becomes "1234.50", and the
                // ratio is zeroed.
                if (mIsOilRatioSet && !TextUtils.isEmpty(mOilcardMode)) {
                    planDetailBean.setOidcardRatio(mTvOil.getText().toString());
                    planDetailBean.setOilcardAmount("0");
                } else {
                    String strAmount = mTvOil.getText().toString();
                    if (strAmount.contains(",")) {
                        strAmount = strAmount.replace(",", "");
                    }
                    planDetailBean.setOidcardRatio("0");
                    planDetailBean.setOilcardAmount(strAmount);
                }
            } else {
                // With no oil fee both values are zeroed, and the mode falls back to "1" instead
                // of the null used while editing.
                planDetailBean.setOidcardRatio("0");
                planDetailBean.setOilcardAmount("0");
                mOilcardMode = "1";
            }
            planDetailBean.setOilcardMode(mOilcardMode);
            planDetailBean.setOilcardOpportunity(mOilcardOpportunity);
            // The deduction flag follows the switch, but the numeric values are written even when
            // it is off. They are the loaded values or the last popup values.
            planDetailBean.setDeducte(mSwWeight.isChecked());
            planDetailBean.setGoodsVal(mGoodsVal);
            planDetailBean.setDownLine(mDownLine);
            planDetailBean.setDownMul(mDownMul);
            planDetailBean.setUpLine(mUpLine);
            planDetailBean.setUpMul(mUpRatio);
            planDetailBean.setLineType(mLineType);
            // For line type 1 the bean's rounding fields are left as they were. For line type 2
            // the rule and scale are written only when rounding is on.
            if (mLineType == 2) {
                planDetailBean.setDeducteErase(mDeducteErase == 1);
                if (mDeducteErase != 0) {
                    planDetailBean.setDeducteEraseRule(mDeducteRule);
                    planDetailBean.setDeducteEraseScale(mDeducteScale);
                }
            }
            planDetailBean.setDeducteInfo(mSwMsg.isChecked());
            planDetailBean.setInfoFee(mInfoFee);
            // Restores the -1 sentinel set in the oil popup to 0, so the bean never receives a
            // negative rule.
            if (mEraseRule < 0) {
                mEraseRule = 0;
            }
            planDetailBean.setEraseRule(mEraseRule);
            // An empty label means the rule was cleared or never chosen, so the object is reset to
            // 0 to match.
            if (TextUtils.isEmpty(mTvNotCount.getText())) {
                mEraseObj = 0;
            }
            planDetailBean.setEraseObj(mEraseObj);
            // Finishing is the only exit that keeps the edits, since every earlier bean write
            // happens in this branch.
            finish();
        }
    }

    /**
     * 控件显示隐藏的监听
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        // Both directions clear the prepaid labels. After turning the switch on, the user must
        // save the popup before save treats prepayment as set.
        if (button == mSwPrepaid) {
            if (b) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
            }
            mTvPrepaid.setText("");
            mTvPrepaidUnit.setText("");
        } else if (button == mSwOilCard) {
            if (b) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
            } else {
                // Turning the oil switch off drops the mode. Save then writes zeros and mode "1"
                // because the switch is unchecked.
                mOilcardMode = null;
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
            }
            mTvOil.setText("");
            mTvOilUnit.setText("");
        } else if (button == mSwWeight) {
            // Turning deduction on shows the second content group only when invoices are needed.
            // The rounding rows are not shown again here; initData or the deduction popup's line
            // type 2 shows them.
            if (b) {
                if (planDetailBean.getInvoiceRequired()) {
                    mGroupDebitWeight.setVisibility(View.VISIBLE);
                    mGroupDebitWeightTwo.setVisibility(View.VISIBLE);
                } else {
                    mGroupDebitWeight.setVisibility(View.VISIBLE);
                }
            } else {
                // Turning it off hides every deduction row including the rounding rows, but keeps
                // the member values, which save still writes.
                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupDebitWeightTwo.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
            }
        } else if (button == mSwMsg) {
            if (b) {
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 预付弹窗
     */
    private void showPrePaidPop() {
        // A new popup is requested from the manager on each open, with this activity as context
        // and listener. Its cancel and save buttons are therefore handled in onClick.
        mPrepaidPop = publishActivityPopupWindowManager.getPrePaidPopupWindow(this
                , this, this);
        mPrepaidPop.showBottom();
    }

    /**
     * 附油费弹窗
     */
    private void showOilPop() {
        // A fresh popup is created for each open, so it starts without the values set earlier on
        // this screen.
        mOilPop = new PlanOilPopupWindow(this);
        mOilPop.setOnSaveClickListener(new PlanOilPopupWindow.OnOilSaveClickListener() {
            @Override
            public void onSaveClick(String mOilcardMode2, String editOil, boolean ratio, String oilcardOpportunity) {
                // The fields change only while the popup is showing and the input is non-empty and
                // non-zero after two-decimal rounding. For example, "0.001" is rejected and the
                // popup stays open.
                if (mOilPop.isShowing()) {
                    if (!TextUtils.isEmpty(editOil)) {
                        // The mode string from the popup is replaced just below by "1" or "2"
                        // according to the ratio flag, so the flag alone decides the stored mode.
                        double oil = new BigDecimal(editOil).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (oil == 0) {
                            ToastUtil.shortToast(mContext, "油费设置不能为0");
                        } else {
                            // These are assigned only once the input is accepted.
                            mIsOilRatioSet = ratio;
                            mOilcardOpportunity = oilcardOpportunity;
                            mOilcardMode = mOilcardMode2;
                            // Ratio input is shown with one decimal, and amount input with
                            // grouping and two decimals. Save later strips the commas from amount
                            // text.
                            if (ratio) {
                                String ratioStr = StringUtil.getFormat("0.0", editOil.trim());
                                mTvOil.setText(ratioStr);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent) + "(签收付油费)");
                                    // Choosing the sign-off payment time turns off changeability
                                    // of the rounding setting for later opens of the rounding
                                    // popup.
                                    mIsChangeable = false;
                                }
                                mOilcardMode = "1";
                            } else {
                                String moneyStr = StringUtil.getFormat("#,###,##0.00", editOil.trim());
                                mTvOil.setText(moneyStr);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_yuan) + "(签收付油费)");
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
                // This runs on every save callback, including rejected input. With a rounding
                // object above 1 it clears the chosen rule and label, and save then writes rule 0
                // and object 0 unless the user picks a new rule.
                if (mEraseObj > 1) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    mEraseObj = 0;
                    ToastUtil.shortToast(mContext, "货源信息变更，请重新设置抹零规则");
                }
            }
        });
        mOilPop.showBottom();
    }

    /**
     * 亏吨扣款弹窗
     */
    private void showDebitWeightPop() {
        // A fresh popup on each open. Without invoices its title switches to the loss-only wording
        // and setVisibility(1) is applied to it.
        mDebitWeightPop = new DebitWeightPopupWindow(this);
        if (!planDetailBean.getInvoiceRequired()){
            mDebitWeightPop.setTvTitle("亏吨扣款设置");
            mDebitWeightPop.setVisibility(1);
        }
        mDebitWeightPop.setOnSaveClickListener(new DebitWeightPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int rge, String downWuliu, String downGoodsValue, String mPlusWuLiu, String mPlusGoodsValue, String mTvPlusRation, int deducteErase, int deducteScale, int deducteRule) {
                // rge becomes the line type, deciding below whether the lines are parsed at three
                // decimals in tons or two decimals in percent.
                mLineType = rge;
                mTvDebitWeightMoney.setText(downGoodsValue + " 元");
                mTvDebitWeightPlusRatio.setText(mPlusGoodsValue + " 倍");
                mTvDebitWeightRatio.setText(mTvPlusRation + " 倍");
                // Line type 1 hides the rounding rows. Line type 2 shows the rounding row and
                // shows the rule and scale row only when deducteErase is 1. Other rge values leave
                // the line labels and values unchanged.
                if (rge == 1) {
                    mTvDebitWeightPlusValue.setText(mPlusWuLiu + " " + getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_dun));
                    mTvDebitWeightWeight.setText(downWuliu + " " + getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_dun));
                    mDownLine = NumberUtil.formatValueLength(downWuliu, 3);
                    mUpLine = NumberUtil.formatValueLength(mPlusWuLiu, 3);
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                } else if (rge == 2) {
                    mTvDebitWeightPlusValue.setText(mPlusWuLiu + " " + getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent));
                    mTvDebitWeightWeight.setText(downWuliu + " " + getResources().getString(com.zendara.android.sellercommonlib.R.string.seller_percent));
                    mDownLine = NumberUtil.formatValueLength(downWuliu, 2);
                    mUpLine = NumberUtil.formatValueLength(mPlusWuLiu, 2);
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
                // The goods value and both multipliers are parsed at two decimals whatever the
                // line type. Turning each label black marks it as filled in.
                mGoodsVal = NumberUtil.formatValueLength(downGoodsValue, 2);
                mDownMul = NumberUtil.formatValueLength(mTvPlusRation, 2);
                mUpRatio = NumberUtil.formatValueLength(mPlusGoodsValue, 2);
                mTvDebitWeightMoney.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
                mTvDebitWeightWeight.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
                // These erase values are written to the bean only for line type 2. Until this
                // popup is saved they hold the values loaded from the bean.
                mDeducteErase = deducteErase;
                mDeducteScale = deducteScale;
                mDeducteRule = deducteRule;
            }
        });
        mDebitWeightPop.showBottom();
    }

    /**
     * 亏吨设置取舍参数设置
     */
    private void setMaxCount(int scale, int rule) {
        // Scale 1 or 2 sets the digits label, and rule 1 (round half up) or 2 (truncate) sets the
        // rule label. Other values leave the existing text in place.
        switch (scale) {
            case 1:
                mTvMaxRetain.setText("1位");
                break;
            case 2:
                mTvMaxRetain.setText("2位");
                break;
            default:
                break;
        }
        switch (rule) {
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
     * 信息费设置弹窗
     */
    private void showDebitMsgPop() {
        // A fresh popup on each open. Its save callback updates the label and mInfoFee, which save
        // copies to the bean whether or not the message switch is on.
        mDebitMsgPop = new DebitMsgPopupWindow(this);
        mDebitMsgPop.setOnSaveClickListener(new DebitMsgPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String editMsg) {
                mTvDebitMsgValue.setText(editMsg + " 元");
                // The fee is parsed at two decimals and kept as the value written on save.
                mInfoFee = NumberUtil.formatValueLength(editMsg, 2);
                mTvDebitMsgValue.setTextColor(getResources().getColor(com.zendara.android.sellercommonlib.R.color.color_000000));
            }
        });
        mDebitMsgPop.showBottom();
    }

    /**
     * 不抹零弹窗
     */
    private void showNotCountPop() {
        // Unlike the other popups this one is created once and reused. setContent runs on every
        // open, so it always reflects the current rule, object and changeability.
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(this);
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        // The listener is replaced on each open. Saving stores the object and rule in fields that
        // the save button later writes, and sets the label whose emptiness save checks.
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int erase, int eraseRule, String eraseShowWord) {
                mEraseRule = eraseRule;
                mEraseObj = erase;
                mTvNotCount.setText(eraseShowWord);
                mNotCountPop.dismiss();
            }
        });
        mNotCountPop.showBottom();
    }
}
