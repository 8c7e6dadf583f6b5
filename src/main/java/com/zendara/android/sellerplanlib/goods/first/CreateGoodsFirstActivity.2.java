package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.ContractOrderInfo;
import com.zendara.android.sellercommonlib.bean.ContractUserInfo;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.R;
import java.util.ArrayList;

/**
 * Description: 新建货源计划
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>> implements
        ICreateGoodsFirstView,  View.OnClickListener, ZRouteSearchListener,
        ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {

    private RelativeLayout mRlRouteName;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlPushDriver;
    private RelativeLayout mRlPrice;
    private Switch mSwPrice;
    private TextView mTvZhuangAdd;
    private TextView mTvXieAdd;
    private TextView tv_sing_type_unload;
    private TextView tv_sing_type_pick;
    private TextView tv_sing_type_pick_min_value;
    private TextView mTvValidatyTime;
    private TextView mTvSettlement;
    private RelativeLayout rl_goods_supplement;    //补充说明
    private TextView tvBalanceAccountPeriod;
    private TextView tv_goods_advance_money;
    private Switch mSwitch;
    private Context mContext;
    private CompanyBean mContractEntity;
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<DriverBean> mDriverList;
    private long mStartTime;
    private long mEndTime;
    /***
     * 计价单位
     */
    private String mFareUnit;

    /***
     * 重量单位
     */
    private String mGoodsWeightUnit = "";

    private Switch switch_grab_order;//是否需要司机抢单
    private Button btn_search_price;
    private Button btn_find_car;

    private LinearLayout ll_dy_car;
    private LinearLayout ll_long_plan;
    private TextView tv_dy_find_car;
    private TextView tv_long_plan;
    private TextView tv_dy_together;
    private Button btn_next;

    private int modifyPlan;//（0：新建，1编辑，2再次创建）
    private PlanDetailBean planDetailBean;
    private String freightPeriod;
    private ArrayList<CommonStringBean> advanceList = new ArrayList<CommonStringBean>();

    private UserCompanyBean userCompanyBean;
    private RelativeLayout rl_goods_driver_visible;
    /**
     * 2 is the starting settlement object; the invoice handlers set -1 to mean none chosen.
     */
    private int mSettlement = 2;//结算对象

    private RelativeLayout rl_pay_method;    //结算方式
    private RadioButton rb_pay_online;
    private RadioButton rb_pay_offline;
    private RadioGroup rg_pay_method;
    private int settleMode = 1;//结算方式

    private RadioGroup rgInvoice;//是否需要开发票
    private TextView tv_invoive_tip;
    private boolean isInvoiceRequired;//是否需要开具发票
    private RelativeLayout rl_other_setting;//其他设置
    private int sendType = 0;//发布类型
    private RelativeLayout rl_invoice_title;//发票抬头
    private TextView tv_protocol;//协议
    private RelativeLayout rl_grab_order;
    private RelativeLayout mRlRouteReceiver;//选择收货地址

    private int signCapacityType=1;//设置卸货签收方式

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
        // Online payment maps to settleMode 1 and offline payment to 3. Each choice is written to
        // planDetailBean at once, so this relies on initData having set planDetailBean before the
        // first change.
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
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《星河平台撮合协议（货主版）》");
//将协议名称设置成可点击状态
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ContractUserInfo userInfo=new ContractUserInfo();
                userInfo.setDriverName("");
                ContractOrderInfo orderInfo=new ContractOrderInfo();

                // The billing party is shown as "name（adminTel）", using the full-width brackets of
                // the surrounding text.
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
        // Indices 7 to 22 cover the bracketed agreement title, from 《 through the closing 》, which
        // is the last character of the 22-character text. If the text changes, these bounds must
        // change too; an end beyond the text length makes setSpan throw.
        builder.setSpan(clickableSpan1, 7, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a coloured block from flashing over the title when it is
        // tapped.
        tv_protocol.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        tv_protocol.setText(builder);
//设置可点击的文字生效
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

    }




    private void initData() {

        mBrokerList = new ArrayList<>();
        mDriverList = new ArrayList<>();

        advanceList.add(new CommonStringBean("货主直接支付，星河不垫资", false));
        advanceList.add(new CommonStringBean("星河垫付运费", false));
        // The form starts with an invoice required. Only a new plan copies this flag to the bean
        // here.
        isInvoiceRequired = true;

        basePresenter.getLatest(mContext);
        basePresenter.getShipperCredit(mContext);//获取货主信用积分
        basePresenter.requestContract(mContext);//获取结算公司
        basePresenter.requestCompany(mContext, mContractEntity,false);
        basePresenter.requestQuota(this);//获取额度管理信息
        // Company type 1 gets neither the find-car nor the long-term plan entry.
        if (userCompanyBean.type == 1) {
            ll_dy_car.setVisibility(View.GONE);
            ll_long_plan.setVisibility(View.GONE);

        }
        GlobalDataManager planManager = GlobalDataManager.getInstance();
        // A new plan reuses the shared plan bean if one already exists and builds a fresh one only
        // when it is null. It then applies the defaults: invoice required, pound needed, validity
        // from the start of today to the end of the seventh day, and a freight period of 5 days.
        if (modifyPlan == 0) {//新建
            if (planManager.getPlanBean() == null) {
                planManager.reinitializePlanData();
                planDetailBean = planManager.getPlanBean();
            } else {
                planDetailBean = planManager.getPlanBean();
            }
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();
            planDetailBean.setInvoiceRequired(true);//默认需要发票
            planDetailBean.setHasPound(true);

            // Marks the sign-off option that matches signCapacityType: 1 is the unload view, 2 the
            // pick view and 3 the pick-minimum view.
            if (signCapacityType==1){
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }else if(signCapacityType==2){

                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }else if (signCapacityType==3){

                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);

            }

            planDetailBean.setStartTime(DateUtil.getTodayStartTimestamp());
            planDetailBean.setEndTime(DateUtil.getSevenDaysEndTimestamp());
            mStartTime=  planDetailBean.getStartTime();
            mEndTime=  planDetailBean.getEndTime();
            // The range is shown as "yyyy/MM/dd — yyyy/MM/dd", for example "2024/05/01 —
            // 2024/05/07".
            mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime, "yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime, "yyyy/MM/dd"));
            freightPeriod = "5";
            planDetailBean.setFreightPeriod("5");
            tvBalanceAccountPeriod.setText(freightPeriod + " 天");

        } else if (modifyPlan == 1) {//编辑
            // Editing keeps the stored validity and freight period untouched; setModifyCreate
            // fills the form from the bean.
            planDetailBean = planManager.getPlanBean();
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();
            setModifyCreate();


        } else if (modifyPlan == 2) {//再次创建计划
            // Creating again keeps the copied plan but gives it a fresh validity window. It also
            // blanks the load start and end times, so earlier dates are never carried over.
            planDetailBean = planManager.getPlanBean();
            mFareUnit = planDetailBean.getUnit();
            mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

            planDetailBean.setStartTime(DateUtil.getTodayStartTimestamp());
            planDetailBean.setEndTime(DateUtil.getSevenDaysEndTimestamp());
            mStartTime=  planDetailBean.getStartTime();
            mEndTime=  planDetailBean.getEndTime();
            mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime, "yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime, "yyyy/MM/dd"));

            planDetailBean.setStartLoadTime("");
            planDetailBean.setEndLoadTime("");

           setAgainCreate();
        }

        basePresenter.requestQuota(this);//获取额度管理信息
    }

    /**
     * Choosing an invoice hides the payment-method row and shows the invoice title. For publish
     * type 1 it also turns off grab-order and clears the settlement object to -1, hiding the rows
     * that depend on it.
     */
    private void handleInvoiceCreateSelected() {
        isInvoiceRequired = true;
        planDetailBean.setInvoiceRequired(true);
        tv_invoive_tip.setVisibility(View.GONE);
        rl_invoice_title.setVisibility(View.VISIBLE);
        rl_pay_method.setVisibility(View.GONE);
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
     * With no invoice, publish type 1 clears the settlement object (-1), hides the driver and push
     * rows, and resets the erase rule and object to 0. It also forces online payment: settleMode
     * is set to 1 and the whole payment group is disabled and dimmed to 0.3. Checking
     * rb_pay_online fires the group listener, which writes settleMode 1 to the plan as well.
     */
    private void handleInvoiceNoSelected() {
        isInvoiceRequired = false;
        planDetailBean.setInvoiceRequired(false);
        rl_invoice_title.setVisibility(View.GONE);
        rl_pay_method.setVisibility(View.VISIBLE);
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
        // Publish type 3 only hides the driver-visibility and push rows. Payment stays selectable
        // and the settlement object is kept.
        if (sendType == 3) {
            rl_goods_driver_visible.setVisibility(View.GONE);
            mSwitch.setChecked(false);
            mRlPushDriver.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.GONE);

        }

    }
}
