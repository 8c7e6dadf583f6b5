package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellerplanlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen whose form is pre-filled from a PlanDetailBean. It also listens for clicks, switch
 * changes and route and distance search results.
 */
public class CreateGoodsFirstActivity
        extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener,
        ZRouteSearchListener,ZDistanceSearchListener,
        CompoundButton.OnCheckedChangeListener {
    private Context mContext;

    /**
     * Stays 0 until setNormalData picks a mode, which is 1, 2 or 3.
     */
    private int sendType = 0;

    private UserCompanyBean userCompanyBean;
    private String mKindName;
    private String mKindId;
    private int mKindType;
    private CompanyBean mContractEntity;
    private String mInsCompanyName;
    private String mInsOrderPrice;
    private int mFenrunObj;
    private int mFenrunWay;
    private String mFareUnit;
    private DrawerBean mDrawerBean;
    private ArrayList<CompanyBean> listContract = new ArrayList<>();
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mBrokerIdList;
    //结算对象
    private int mSettlement = 2;
    //保险相关
    private String mInsureOpportunity = "0";
    private String mPriceUnit;

    private ConstraintLayout cl_protocol;
    private String freightPeriod;
    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlPushDriver;
    private Switch mSwPrice;
    private Switch mSwitch;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private TextView mTvKind;
    private TextView mTvPrice;
    private TextView mTvPushDriveNum;
    private TextView mTvPushNum;
    private TextView mTvSettlement;
    private PlanDetailBean planDetailBean;
    private RadioButton rbInvoiceCreate;
    private RadioButton rbInvoiceNo;
    private RadioButton rb_pay_offline;
    private RadioButton rb_pay_online;
    private RadioGroup rgInvoice;
    private RadioGroup rg_pay_method;
    private RelativeLayout rl_balance_account_period;
    private RelativeLayout rl_goods_advance_money;
    private RelativeLayout rl_goods_driver_visible;
    private RelativeLayout rl_grab_order;
    private RelativeLayout rl_invoice_title;
    private RelativeLayout rl_save_waybill_money;
    private Switch switch_grab_order;
    private TextView tvBalanceAccountPeriod;
    private TextView tv_dy_find_car;
    private TextView tv_dy_together;
    private TextView tv_invoice;
    private TextView tv_long_plan;
    /**
     * Price type 1 selects the untaxed price and any other value the taxed one. The value persists
     * between calls.
     */
    private int mPriceType = 1;
    private String mFarePrice = "";

    /**
     * Fills the form from planDetailBean. Before it runs, planDetailBean, userCompanyBean and the
     * views must be set, and listContract must be loaded for the contract lookups. The invoice
     * flag and the plan type pick the branch: required with type 1 or 3, or not required with type
     * 10 or 3. Any other combination only gets the invoice, period, category and insurance fields.
     */
    private void setNormalData() {
        // Required type 1 and not-required type 10 lock the radio group on the matching choice and
        // dim it to 0.3. Other types preselect the choice but leave the group editable.
        if (planDetailBean.getInvoiceRequired()) {
            if (planDetailBean.getType() == 1) {
                rbInvoiceCreate.setChecked(true);
                rbInvoiceCreate.setClickable(false);
                rbInvoiceCreate.setEnabled(false);
                rgInvoice.setEnabled(false);
                rbInvoiceNo.setClickable(false);
                rbInvoiceNo.setEnabled(false);
                rgInvoice.setAlpha(0.3f);
            } else {
                rbInvoiceCreate.setChecked(true);
            }

            if (planDetailBean.getInvoiceInfo() != null) {
                tv_invoice.setText(planDetailBean.getInvoiceInfo().getName());
                // The drawer key is the invoice id as a string. The drawer bean is built in both
                // branches, but only this branch shows the name. Type 10 later clears tv_invoice
                // and hides the invoice row.
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey("" + planDetailBean.getInvoiceInfo().getId());
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        } else {
            if (planDetailBean.getType() == 10) {
                rbInvoiceNo.setChecked(true);
                rbInvoiceNo.setClickable(false);
                rbInvoiceNo.setEnabled(false);
                rgInvoice.setEnabled(false);
                rbInvoiceCreate.setClickable(false);
                rbInvoiceCreate.setEnabled(false);
                rgInvoice.setAlpha(0.3f);
            } else {
                rbInvoiceNo.setChecked(true);
            }
            if (planDetailBean.getInvoiceInfo() != null) {
                mDrawerBean = new DrawerBean("", "", 0, false, false);
                mDrawerBean.setKey("" + planDetailBean.getInvoiceInfo().getId());
                mDrawerBean.setValue(planDetailBean.getInvoiceInfo().getName());
            }
        }

        if (!TextUtils.isEmpty(planDetailBean.getFreightPeriod())) {
            freightPeriod = planDetailBean.getFreightPeriod();
            tvBalanceAccountPeriod.setText(freightPeriod + " \u5929");
        } else {
            // A null or empty period defaults to 5, stored in both the field and the bean.
            freightPeriod = "5";
            planDetailBean.setFreightPeriod("5");
            tvBalanceAccountPeriod.setText(freightPeriod + " \u5929");
        }

        if (Objects.nonNull(planDetailBean.getGoodsCategoryName())) {
            mKindName = planDetailBean.getGoodsCategoryName();
            mKindId = planDetailBean.getGoodsCategoryId();
            mKindType = planDetailBean.getGoodsCategoryType();
            String goodsCategoryName = mKindName;
            // Each "/" in the category becomes a line break, so "A/B/C" shows on three lines. The
            // id and type are copied only when the name is non-null.
            if (!TextUtils.isEmpty(goodsCategoryName) && goodsCategoryName.contains("/")) {
                goodsCategoryName = goodsCategoryName.replace("/", "\n");
            }
            mTvKind.setText(goodsCategoryName);
        }

        if (planDetailBean.getInvoiceRequired()) {
            if (planDetailBean.getType() == 1) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                    // This return, and the ones after the contract checks, also skips the
                    // insurance fields filled at the end of this method. In that case
                    // mInsureOpportunity and mPriceUnit keep their earlier values.
                    return;
                }
                // There is no break, so every type-1 contract rebinds and calls requestCompany.
                // The last match in list order stays in mContractEntity.
                for (CompanyBean entity : listContract) {
                    if (entity.getType() == 1) {
                        mContractEntity = entity;
                        mInsCompanyName = entity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                    }
                }
                if (mContractEntity == null) {
                    ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u7f51\u7edc\u8d27\u8fd0\u7684\u7ed3\u7b97\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                    return;
                }

                // sendType records the chosen mode: 2 here, 1 for type 3 and 3 for type 10. The
                // three circle icons below mark the same choice.
                sendType = 2;

                rl_grab_order.setVisibility(View.VISIBLE);
                rl_goods_advance_money.setVisibility(View.GONE);
                mRlGoodsSettlement.setVisibility(View.VISIBLE);

                tv_dy_find_car.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
                tv_long_plan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                tv_dy_together.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);

                // A stored price type of 0 or less is replaced by the current mPriceType, which is
                // 1 unless changed earlier. That value is written back to the bean so later reads
                // of the bean match the screen.
                if (planDetailBean.getPriceType() > 0) {
                    mPriceType = planDetailBean.getPriceType();
                } else {
                    planDetailBean.setPriceType(mPriceType);
                }
                String title;
                // Price type 1 shows getPrice(); any other type shows getPriceTax().
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    // A non-numeric price throws NumberFormatException here; null and empty prices
                    // are skipped by the check above. The pattern #,##0.00 renders 12345.6 as
                    // 12,345.60.
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                rl_balance_account_period.setVisibility(View.VISIBLE);

                // The profit-share ceiling is requested for every non-empty settle object, before
                // the value is checked. If settleObj is empty, mSettlement keeps its prior value
                // and the rows shown above stay visible.
                if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {
                    basePresenter.getFenrunRatioMax(mContext,1, false);
                    // Settle objects 4 and 1 hide and uncheck the grab-order and driver-visible
                    // switches. Any other value falls back to 2 and turns them on.
                    if ("4".equals(planDetailBean.getSettleObj())) {//结算对象：4
                        mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                        mSettlement = 4;
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);

                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        // Counts are written only for non-empty lists, so an empty list leaves the
                        // previous text in place.
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        // Setter 1 reveals the mode row, and setter 2 only sets the label. Other
                        // values leave the profit-share labels as they were.
                        mFenrunObj = planDetailBean.getProfitShareSetter();
                        switch (planDetailBean.getProfitShareSetter()){
                            case 1:
                                mFenrunWay = planDetailBean.getProfitShareMode();
                                mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                                mRlFenrunWay.setVisibility(View.VISIBLE);
                                mLineFenrunWay.setVisibility(View.VISIBLE);
                                mTvFenrunWay.setText(planDetailBean.getProfitShareAmount());
                                // Modes 1 and 2 pick the amount and ratio titles. Mode 3 pairs the
                                // difference title with a per-unit suffix, or a fixed resource
                                // string when the fare unit is empty. Other modes leave the title
                                // and unit unchanged.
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
                                        if (!TextUtils.isEmpty(mFareUnit)){
                                            mTvFenrunWayUnit.setText("\u5143/" + getUnitString(mFareUnit, mFareUnit));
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
                    } else if ("1".equals(planDetailBean.getSettleObj())) {//结算对象：1-车队
                        mTvSettlement.setText("\u8f66\u961f");
                        mSettlement = 1;
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);

                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                    } else {
                        mTvSettlement.setText("\u53f8\u673a");
                        mSettlement = 2;
                        rl_grab_order.setVisibility(View.VISIBLE);
                        // The grab-order switch follows the bean's supply flag, while the
                        // driver-visible switch is always turned on here.
                        if(planDetailBean.isSupply()){
                            switch_grab_order.setChecked(true);
                        }else{
                            switch_grab_order.setChecked(false);
                        }

                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        mSwitch.setChecked(true);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.GONE);
                        mLineFenrun.setVisibility(View.GONE);
                        if (planDetailBean.getDriverList()!=null && planDetailBean.getDriverList().size()>0){
                            mTvPushDriveNum.setText(""+planDetailBean.getDriverList().size());
                        }
                        if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                            mTvPushNum.setText(""+planDetailBean.getBrokerList().size());
                        }
                    }
                }

                // Brokers and drivers are rebuilt only on this path and only from non-empty lists.
                // Otherwise mBrokerList, mBrokerIdList and mDriverList keep their previous value,
                // which may be null. mBrokerIdList holds the same ids in the same order as
                // mBrokerList.
                if (planDetailBean.getBrokerList()!=null && planDetailBean.getBrokerList().size()>0){
                    mBrokerList = new ArrayList<>();
                    mBrokerIdList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getBrokerList().size(); i++) {
                        // Each element must be a Shipper, or the cast throws ClassCastException.
                        Shipper entity = (Shipper)planDetailBean.getBrokerList().get(i);
                        BrokerBean brokerBean = new BrokerBean();
                        brokerBean.brokerId = entity.getId();
                        brokerBean.brokerName = entity.getName();
                        // Entries taken from the plan start checked and selected, with type 1.
                        brokerBean.checked = true;
                        brokerBean.isSelect = true;
                        brokerBean.brokerTel = entity.getTelephone();
                        brokerBean.type = 1;
                        mBrokerList.add(brokerBean);
                        mBrokerIdList.add(entity.getId());
                    }
                }

                if (planDetailBean.getDriverList()!=null && planDetailBean.getDriverList().size()>0){
                    mDriverList = new ArrayList<>();
                    for (int i = 0; i < planDetailBean.getDriverList().size(); i++) {
                        Shipper entity =(Shipper)planDetailBean.getDriverList().get(i);
                        DriverBean driverEntity = new DriverBean();
                        driverEntity.setDriverId(entity.getId());
                        driverEntity.setDriverName(entity.getName());
                        driverEntity.setChecked(true);
                        driverEntity.setDriverTel(entity.getTelephone());
                        // The three law flags are copied so the driver list shows the same state
                        // as the plan.
                        driverEntity.setLawEnable(entity.isLawEnable());
                        driverEntity.setLawStatus(entity.isLawStatus());
                        driverEntity.setLawTransLimit(entity.isLawTransLimit());
                        driverEntity.setType(1);
                        mDriverList.add(driverEntity);
                    }
                }
            } else if (planDetailBean.getType() == 3) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                } else {
                    for (CompanyBean entity : listContract) {
                        if (entity.getType() == 2) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity == null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u8c03\u8f66\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }
                sendType = 1;

                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
                rl_save_waybill_money.setVisibility(View.GONE);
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

                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }
            }
        } else {
            if (planDetailBean.getType() == 10) {
                cl_protocol.setVisibility(View.VISIBLE);
                // For companies not of type 1, only the first contract found is bound and
                // requested, and mInsCompanyName is not updated.
                if (userCompanyBean.type != 1) {
                    // first contract of type 6, 2 or 1 in list order
                    for (CompanyBean entity:listContract){
                        if (entity.getType() == 6) {
                            mContractEntity = entity;
                            break;
                        } else if (entity.getType() == 2) {
                            mContractEntity = entity;
                            break;
                        } else if (entity.getType() == 1) {
                            mContractEntity = entity;
                            break;
                        }
                    }

                    if (mContractEntity==null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u5e73\u53f0\u5ba2\u670d\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                    if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                        mInsOrderPrice = mContractEntity.getInsOrderPrice();
                    }
                    bindContract();
                    basePresenter.requestCompany(mContext, mContractEntity, true);
                } else {
                    // Companies of type 1 accept only type-6 contracts. As on the other paths,
                    // every match is bound and requested, and the last one is kept.
                    for (CompanyBean entity:listContract){
                        if (entity.getType() == 6) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity==null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u5e73\u53f0\u5ba2\u670d\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }

                sendType = 3;

                // This path hides the invoice row and clears its text, but leaves mDrawerBean as
                // built above.
                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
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
                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                // Settle mode 1 selects online payment and any other value selects offline. The
                // group stays editable.
                if (planDetailBean.getSettleMode() == 1) {
                    rb_pay_online.setChecked(true);
                } else {
                    rb_pay_offline.setChecked(true);
                }
            } else if (planDetailBean.getType() == 3) {
                if (userCompanyBean.type == 1) {
                    ToastUtil.shortToast(mContext, "\u8bf7\u8ba4\u8bc1\u4f01\u4e1a\u540e\u53d1\u8d27");
                } else {
                    for (CompanyBean entity : listContract) {
                        if (entity.getType() == 2) {
                            mContractEntity = entity;
                            mInsCompanyName = entity.getInsCompanyName();
                            if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                                mInsOrderPrice = mContractEntity.getInsOrderPrice();
                            }
                            bindContract();
                            basePresenter.requestCompany(mContext, mContractEntity, true);
                        }
                    }

                    if (mContractEntity == null) {
                        ToastUtil.shortToast(mContext, "\u60a8\u6ca1\u6709\u7b7e\u7f72\u8c03\u8f66\u5408\u540c\uff0c\u8bf7\u5148\u8054\u7cfb\u76f8\u5173\u4eba\u5458\u7b7e\u7f72\u7f51\u8d27\u534f\u8bae\u3002\u8054\u7cfb\u7535\u8bdd\uff1a400-000-0000");
                        return;
                    }
                }
                sendType = 1;

                rl_invoice_title.setVisibility(View.GONE);
                tv_invoice.setText("");
                rl_save_waybill_money.setVisibility(View.GONE);
                rl_grab_order.setVisibility(View.GONE);
                switch_grab_order.setChecked(false);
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

                String title;
                if (mPriceType == 1) {
                    mFarePrice = planDetailBean.getPrice();
                    title = "(\u88f8\u8f66\u4ef7)";
                } else {
                    mFarePrice = planDetailBean.getPriceTax();
                    title = "(\u542b\u7a0e\u4ef7)";
                }
                mFareUnit = planDetailBean.getUnit();

                if (!TextUtils.isEmpty(mFarePrice)) {
                    String formatPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(mFarePrice).toString());
                    mTvFare.setText(formatPrice);
                    String fareUnit = "\u5143/" + getUnitString("",mFareUnit) + title;
                    mTvFareUnit.setText(fareUnit);
                }

                // Type 3 without an invoice forces online payment and locks both buttons and the
                // group.
                rb_pay_online.setChecked(true);
                rb_pay_online.setEnabled(false);
                rb_pay_online.setClickable(false);
                rb_pay_offline.setEnabled(false);
                rb_pay_offline.setClickable(false);
                rg_pay_method.setEnabled(false);
            }
        }

        // The payer is turned into a string so it can match the "3" case below. Every other value,
        // including 0, gets the other suffix.
        mInsureOpportunity = planDetailBean.getInsFeePayer() + "";

        // Insurance is shown only when the plan carries contract info. The switch follows the
        // bean's buy flag even when the price row is left unchanged.
        if (planDetailBean.getContractInfo() != null) {
            mSwPrice.setChecked(planDetailBean.isBuyIns());

            // Rounding to two places with HALF_UP decides visibility. 0.004 becomes 0.00 and hides
            // the price, while 0.005 becomes 0.01 and shows it.
            BigDecimal bigPrice = new BigDecimal(planDetailBean.getInsPrice());
            if (bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                mPriceUnit = "\u5143/" + getUnitString("",planDetailBean.getGoodsWeightUnit());
                // Insurance type 2 replaces the weight-based unit with a fixed unit.
                if (planDetailBean.getInsType() == 2) {
                    mPriceUnit = "\u5143/\u5355";
                }
                switch (mInsureOpportunity) {
                    case "3":
                        mPriceUnit = mPriceUnit + " (\u8d27\u4e3b)";
                        break;
                    default:
                        mPriceUnit = mPriceUnit + " (\u8f66\u961f/\u627f\u8fd0\u4eba)";
                        break;
                }
                // The text shows the insurance price as the bean holds it, not the rounded value.
                mTvPrice.setText(planDetailBean.getInsPrice() + " " + mPriceUnit);
            }
        }
    }

}
