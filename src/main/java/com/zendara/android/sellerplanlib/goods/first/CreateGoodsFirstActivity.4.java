package com.zendara.android.sellerplanlib.goods.first;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Screen for the first step of creating a goods plan. sendType records which of the three send
 * modes is chosen (1, 2 or 3), and each mode writes its own type code into planDetailBean: 3, 1
 * and 10.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>> implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {

    private ConstraintLayout cl_protocol;
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mDriverIdList;
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private String mGoodsWeightUnit = "";
    private long routeId;
    private int mPriceType = 1;
    private String mFarePrice = "";
    private int mKindType;
    private int mSettlement = 2;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private String mWrongRouteName;
    private String mOrderId;
    private long mStartTime;
    private long mEndTime;
    private int isDriverFirst = -1;
    private int settleMode = 1;
    private RadioGroup rgInvoice;
    private RadioButton rbInvoiceNo;
    private RadioButton rbInvoiceCreate;
    private RadioGroup rg_pay_method;
    private RadioButton rb_pay_online;
    private RadioButton rb_pay_offline;
    private String mThirdId;
    private PlanDetailBean planDetailBean;
    private View mPriceLine;
    private View mLineInsNote;
    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlPushDriver;
    private RelativeLayout rl_balance_account_period;
    private RelativeLayout rl_goods_advance_money;
    private RelativeLayout rl_goods_driver_visible;
    private RelativeLayout rl_grab_order;
    private RelativeLayout rl_save_waybill_money;
    private Switch mSwitch;
    private Switch mSwPrice;
    private Switch switch_grab_order;
    private Switch switch_save_waybill_money;
    private int sendType = 0;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvKind;
    private TextView mTvPushDriveNum;
    private TextView mTvPushNum;
    private TextView mTvRouteDistance;
    private TextView mTvRouteName;
    private TextView mTvSettlement;
    private TextView tv_dy_find_car;
    private TextView tv_long_plan;
    private TextView tv_dy_together;
    private TextView tv_goods_push_driver_title;
    private TextView tv_goods_push_union_title;


    /**
     * Switches the form to send mode 1 (plan type 3). The invoice choice stays open to the user,
     * and settlement, grab order, advance payment, insurance and the protocol are hidden.
     */
    private void dySend() {

        sendType = 1;

        clearOtherSetData();

        /************************************/
        // 开票方式
        rbInvoiceCreate.setChecked(true);
        rbInvoiceCreate.setClickable(true);
        rbInvoiceCreate.setEnabled(true);
        rbInvoiceNo.setClickable(true);
        rbInvoiceNo.setEnabled(true);
        rgInvoice.setEnabled(true);
        rgInvoice.setAlpha(1f);

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

        // 发货类型
        planDetailBean.setType(3);
        // 抢单
        rl_grab_order.setVisibility(View.GONE);
        // Unchecked as well as hidden, so a switch the user can no longer see keeps no value from
        // an earlier mode.
        switch_grab_order.setChecked(false);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);

        // 运费结算方式
        mRlGoodsSettlement.setVisibility(View.GONE);
        mTvSettlement.setText("");
        // While the settlement row is hidden, mSettlement is -1 rather than the default of 2.
        mSettlement = -1;
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        // 指定司机
        rl_goods_driver_visible.setVisibility(View.GONE);
        mSwitch.setChecked(false);
        mRlPushDriver.setVisibility(View.GONE);
        mRlGoodsPushUnion.setVisibility(View.GONE);

        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);
        // 协议
        cl_protocol.setVisibility(View.GONE);

        // 小类
        mTvKind.setText("");
        mKindType = -1;

        // The goods category and the broker and driver picks belong to the previous mode, so they
        // are wiped with the matching labels. The null checks cover lists that were never created.
        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");
    }

    /**
     * 长期货源
     */
    private void longSend() {

        sendType = 2;

        clearOtherSetData();

        // 开票方式 默认开票
        rbInvoiceCreate.setChecked(true);
        // In mode 2 the invoice is forced to "create" and locked. The 0.3 alpha only dims the
        // group; the disabled buttons are what block the change.
        rbInvoiceCreate.setClickable(false);
        rbInvoiceCreate.setEnabled(false);
        rbInvoiceNo.setClickable(false);
        rbInvoiceNo.setEnabled(false);
        rgInvoice.setEnabled(false);
        rgInvoice.setAlpha(0.3f);

        // 运费
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);

        // 发货类型
        planDetailBean.setType(1);
        // 抢单
        rl_grab_order.setVisibility(View.VISIBLE);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);
        rl_goods_advance_money.setVisibility(View.GONE);

        // 运费结算方式

        mRlGoodsSettlement.setVisibility(View.VISIBLE);
        // The settlement row is shown here and starts at 2 with the label "司机". This matches the
        // field's initial value.
        mSettlement = 2;
        mTvSettlement.setText("司机");

        // 指定司机
        rl_goods_driver_visible.setVisibility(View.VISIBLE);
        // The designate-driver switch starts on in this mode, and both push rows are shown as
        // optional.
        mSwitch.setChecked(true);

        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        mRlPushDriver.setVisibility(View.VISIBLE);
        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
        tv_goods_push_driver_title.setText("推送司机  (可选)");
        tv_goods_push_union_title.setText("推送车队  (可选)");

        // Resets the driver-first choice to unset whenever mode 2 is entered.
        isDriverFirst = -1;

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);


        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);

        // 协议
        cl_protocol.setVisibility(View.GONE);

        // 小类
        mTvKind.setText("");
        mKindType = -1;

        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");
    }

    /**
     * 顺路捎货
     */
    private void togetherSend() {

        sendType = 3;

        clearOtherSetData();

        // 开票方式 不开票
        rbInvoiceCreate.setClickable(false);
        rbInvoiceCreate.setEnabled(false);
        rbInvoiceNo.setChecked(true);
        rbInvoiceNo.setClickable(false);
        rbInvoiceNo.setEnabled(false);
        rgInvoice.setEnabled(false);
        rgInvoice.setAlpha(0.3f);

        // 运费
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }
        planDetailBean.setPriceType(mPriceType);

        // 发货类型
        planDetailBean.setType(10);

        // 运费结算方式
        mRlGoodsSettlement.setVisibility(View.GONE);
        mTvSettlement.setText("");
        mSettlement = -1;
        mLineFenrun.setVisibility(View.GONE);
        mRlFenrun.setVisibility(View.GONE);
        mRlFenrunObj.setVisibility(View.GONE);
        mLineFenrunObj.setVisibility(View.GONE);
        mLineFenrunWay.setVisibility(View.GONE);
        mRlFenrunWay.setVisibility(View.GONE);

        // 抢单
        rl_grab_order.setVisibility(View.GONE);
        switch_grab_order.setChecked(false);

        // 垫款 隐藏
        rl_save_waybill_money.setVisibility(View.GONE);
        switch_save_waybill_money.setChecked(false);

        /************************************/
        tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        // Only this mode resets the payment method. It sets online payment (settleMode 1) and
        // unlocks both options, undoing any lock applied elsewhere.
        settleMode = 1;
        rb_pay_online.setChecked(true);
        rb_pay_online.setEnabled(true);
        rb_pay_online.setClickable(true);

        rg_pay_method.setEnabled(true);
        rb_pay_offline.setEnabled(true);
        rb_pay_offline.setClickable(true);
        rg_pay_method.setAlpha(1f);

        // 记账周期
        rl_balance_account_period.setVisibility(View.VISIBLE);

        // 货物保险
        mLlInsure.setVisibility(View.GONE);
        mRlInsure.setVisibility(View.GONE);
        // 货物价值
        mRlPrice.setVisibility(View.GONE);
        mPriceLine.setVisibility(View.GONE);
        // 保险范围
        mRlInsureNote.setVisibility(View.GONE);
        mLineInsNote.setVisibility(View.GONE);
        mSwPrice.setChecked(false);

        // 协议
        cl_protocol.setVisibility(View.VISIBLE);

        // 小类
        mTvKind.setText("");
        mKindType = -1;

        planDetailBean.setGoodsCategoryId("");
        planDetailBean.setGoodsCategoryName("");
        planDetailBean.setGoodsCategoryType(-1);

        if (null != mBrokerList) {
            mBrokerList.clear();
        }
        if (null != mBrokerIdList) {
            mBrokerIdList.clear();
        }
        mTvPushDriveNum.setText("");

        if (null != mDriverList) {
            mDriverList.clear();
        }
        if (null != mDriverIdList) {
            mDriverIdList.clear();
        }
        mTvPushNum.setText("");

    }

    /**
     * 下一步
     */
    private void dataNext() {

        if (sendType == 1) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                // The route name and id are copied only when a name is shown and mWrongRouteName
                // is empty. The id is also skipped unless it is positive, so an earlier route on
                // the bean survives.
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                // BigDecimal does not accept grouping commas, so they are stripped first:
                // "1,234.5" becomes "1234.5" and then 1234.5. Any other non-numeric text, such as
                // a unit suffix, makes BigDecimal throw NumberFormatException.
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                // Mileage is stored through Double.toString. For example, 1234.0 becomes "1234.0",
                // and values of 10,000,000 or more come out in exponent form, like "1.0E7".
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            // The purchase number and third-party id are written only when present, so an empty
            // field never overwrites a value already on the bean.
            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            String s1 = mTvGoodsWeight.getText().toString();
            // Joins the parts around the comma: "1,234" becomes "1234".
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = str[0] + str[1];
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            // The unit defaults to "1" only when the bean has none, so a unit set earlier is kept.
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createDYPlan();
        } else if (sendType == 2) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            String s1 = mTvGoodsWeight.getText().toString();
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = str[0] + str[1];
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createLongPlan();
        } else if (sendType == 3) {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                if (TextUtils.isEmpty(mWrongRouteName)) {
                    planDetailBean.setRouteName(mTvRouteName.getText().toString());
                    if (routeId > 0) planDetailBean.setRouteId(routeId);
                }
            }

            planDetailBean.setLoadAddr(mZhuangSelectedEntity);
            planDetailBean.setUnloadAddr(mXieSelectedEntity);

            String s = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double disValue;
                if (s.contains(",")) {
                    s = s.replace(",", "");
                    disValue = new BigDecimal(s).doubleValue();
                } else {
                    disValue = new BigDecimal(s).doubleValue();
                }
                planDetailBean.setMileage(String.valueOf(disValue));
            }

            if(!TextUtils.isEmpty(mOrderId)) {
                planDetailBean.setPurchaseNo(mOrderId);
            }

            if(!TextUtils.isEmpty(mThirdId)) {
                planDetailBean.setThirdId(mThirdId);
            }


            planDetailBean.setGoodsName(mTvGoodsName.getText().toString());
            String s1 = mTvGoodsWeight.getText().toString();
            if (s1.contains(",")) {
                String[] str = s1.split(",");
                s1 = str[0] + str[1];
            }
            planDetailBean.setGoodsWeight(s1);

            planDetailBean.setGoodsWeightUnit(mGoodsWeightUnit);
            if (TextUtils.isEmpty(planDetailBean.getUnit())) {
                planDetailBean.setUnit("1");
            }

            planDetailBean.setSignerList(signerBeans);

            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);

            createTogetherPlan();
        }
    }

}
