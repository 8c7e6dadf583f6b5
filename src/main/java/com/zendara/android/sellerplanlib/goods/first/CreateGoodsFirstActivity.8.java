package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * description:发布
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>> implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    private CompanyBean mContractEntity;

    //控件
    private ImageView mIvPrice;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlPrice;
    private Switch mSwPrice;
    private Switch mSwitch;
    private TextView mTvFenrunWay;
    private TextView mTvPrice;
    private TextView mTvRouteDistance;
    private TextView mTvRouteName;
    private RelativeLayout rl_reference_price;
    private RouteNamePopupWindow routeNamePop;
    private Switch switch_grab_order;
    private TextView tv_credit_tip;
    private TextView tv_invoice;
    private TextView tv_oil_message_tip;
    private TextView tv_reference_price;
    private TextView tv_route_turnover;

    //推送车队、司机
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;

    //保险金额单位
    private String mPriceUnit;

    //订单参数
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private String mKindId;//品类
    private String mKindName;
    private int mKindType;
    /**
     * 运费价格信息 @PriceType
     * 价格类型	1含税单价	2含税总价	3不含税单价	4不含税总价
     */
    private int mPriceType=1;
    /**
     * Sent as price or priceTax depending on mPriceType.
     */
    private String mFarePrice = "";// 价格
    private String mFareUnit;//单位 1吨  2趟

    private ArrayList<CompanyBean> listContract = new ArrayList<>();

    //结算对象，默认为2
    private int mSettlement= 2;

    /**
     * -1 means no responsible side is chosen.
     */
    private int isDriverFirst = -1;//广播发货负责方：0为车队，1为司机

    //计提方式 0 固定，1 百分比 -1 未设置
    private int mFenrunWay;
    //计提对象 0 司机，1车队
    private int mFenrunObj;

    private int settleMode = 1;
    private String mInsureOpportunity = "0";//保险投保机会0 所有托运人车队都可以投保 3 不选择,不投保
    //限制最大
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";

    //运费付费时长
    private String freightPeriod;

    private int sendType = 0;

    private int modifyPlan;
    private PlanDetailBean planDetailBean;

    //保险
    private int mInsType;

    //发票
    private boolean isInvoiceRequired;
    private DrawerBean mDrawerBean;
    private DrawerBean mCompanyEntity;

    //装货信息
    private AddressBean mZhuangSelectedEntity;

    //卸货信息
    private AddressBean mXieSelectedEntity;

    private int signCapacityType = 1; //签收方式 1 两次确认 2 默认货量 3 单次确认

    /**
     * Fills planDetailBean from the form and sends it with createPlan. Driver receipt is always on
     * here, whatever the switch shows.
     */
    private void createDYPlan() {
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        // These checks run after invoiceRequired and billingCid are already written. A failed
        // check therefore returns with planDetailBean partly updated and nothing sent.
        if (isInvoiceRequired) {
            if (TextUtils.isEmpty(tv_invoice.getText().toString())) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());

        } else {
            if (mDrawerBean != null) {
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
            }
        }

        // Settle mode is always 1 here. createLongPlan sends settleMode only when an invoice is
        // required, and createTogetherPlan always sends the field.
        planDetailBean.setSettleMode(1);
        planDetailBean.setContractId(mContractEntity.getId());

        planDetailBean.setPriceType(mPriceType);
        // Type 1 writes price. Types 2 to 4 write priceTax instead.
        if (mPriceType == 1) {
            planDetailBean.setPrice(mFarePrice);
        } else {
            planDetailBean.setPriceTax(mFarePrice);
        }

        planDetailBean.setUnit(mFareUnit);

        planDetailBean.setGoodsCategoryId(mKindId);
        planDetailBean.setGoodsCategoryName(mKindName);
        planDetailBean.setGoodsCategoryType(mKindType);
        //代跑业务 回执单是必传
        planDetailBean.setDriverReceipt(true);
        planDetailBean.setFreightPeriod(freightPeriod);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        // The insurance amount is read back from its label. The unit suffix and thousands
        // separators are stripped, so "1,000,000 元" with mPriceUnit "元" is sent as "1000000".
        // Nothing is sent when the switch is off or the label is empty.
        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }

            planDetailBean.setInsPrice(txtValue);// 保险金额
            // Opportunity "3" (no insurance) is passed through as payer 3. Any other value makes
            // the settlement object the premium payer.
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        // insType is sent only when positive. bindContract sets 0 when the contract has no
        // insurance rate.
        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType);  //签收方式 1 两次确认 2 默认货量 3 单次确认
        // Unit "3" turns deduction off. Other units keep whatever deduction flag the bean already
        // holds.
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        basePresenter.createPlan(mContext, planDetailBean);
    }

    /**
     * 长期发货
     */
    private void createLongPlan() {
        // Same steps as createDYPlan, plus push targets per settlement object. Insurance fields
        // are written after the push checks, so a failed push check sends nothing.
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        if (isInvoiceRequired) {
            if (TextUtils.isEmpty(tv_invoice.getText().toString())) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            if (mDrawerBean == null) {
                ToastUtil.shortToast(mContext, "请先选择发票抬头");
                return;
            }
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());

            planDetailBean.setSettleMode(settleMode);
        }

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

        planDetailBean.setFreightPeriod(freightPeriod);

        planDetailBean.setSettleObj(mSettlement + "");
        // Settlement 1 needs at least one fleet. Settlement 2 needs a driver, a fleet or the
        // receipt switch. Settlement 4 is broadcast. Any other value sends no push targets.
        if (mSettlement == 1) {//车队（结算对象）
            if (mBrokerList.size() == 0) {
                ToastUtil.shortToast(mContext, "请选择推送车队");
                return;
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        } else if (mSettlement == 2) {
            if (mDriverList.size() == 0 && mBrokerList.size() == 0
                    && !mSwitch.isChecked()) {
                ToastUtil.shortToast(mContext, "请选择推送司机或者车队");
                return;
            }
            if (mBrokerList.size() > 0) {
                planDetailBean.setBrokerIds(mBrokerIdList);
            }
            if (mDriverList.size() > 0) {
                planDetailBean.setDriverIds(mDriverIdList);
            }
            planDetailBean.setDriverReceipt(mSwitch.isChecked());
            planDetailBean.setSupply(switch_grab_order.isChecked());
        } else if (mSettlement == 4) {//广播（结算对象）
            // An isDriverFirst of -1 (unset) leaves payDriverFirst as it already is on the bean.
            if (isDriverFirst == 0) {
                //广播 车队负责
                planDetailBean.setPayDriverFirst(false);
            } else if (1 == isDriverFirst) {
                //广播 司机负责
                planDetailBean.setPayDriverFirst(true);
            }

            String txtValue = mTvFenrunWay.getText().toString();
            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }

            planDetailBean.setProfitShareSetter(mFenrunObj);//计提对象

            // The amount and mode are sent only when the setter is the fleet (1). For a driver,
            // only the setter is sent.
            if (mFenrunObj == 1) {//计提对象为车队时，可以设置计算方式
                planDetailBean.setProfitShareAmount(txtValue);
                planDetailBean.setProfitShareMode(mFenrunWay);//计提方式
            }
            planDetailBean.setBrokerIds(mBrokerIdList);
        }

        // Long-term plans are sent as type 1. createTogetherPlan uses type 10.
        planDetailBean.setType(1);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }
            planDetailBean.setInsPrice(txtValue);// 保险金额
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType); //签收方式 1 两次确认 2 默认货量 3 单次确认
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        // modifyPlan 1 updates the existing plan, and any other value creates a new one.
        // createDYPlan always calls createPlan instead.
        if (modifyPlan == 1)
            basePresenter.modifyPlan(mContext, planDetailBean);
        else
            basePresenter.createNewPlan(mContext, planDetailBean);
    }

    /**
     * 合送代跑发货
     */
    private void createTogetherPlan() {
        // No invoice-title check is made here. The invoice company is sent only if one was chosen.
        planDetailBean.setInvoiceRequired(isInvoiceRequired);
        planDetailBean.setSettleMode(settleMode);
        planDetailBean.setContractId(mContractEntity.getId());
        planDetailBean.setBillingCid(mCompanyEntity.getKey());

        if (mDrawerBean != null) {
            planDetailBean.setInvoiceCid(mDrawerBean.getKey());
        }

        planDetailBean.setPriceType(mPriceType);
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

        planDetailBean.setFreightPeriod(freightPeriod);

        planDetailBean.setSettleObj("2");
        planDetailBean.setDriverReceipt(true);

        //保险
        planDetailBean.setBuyIns(mSwPrice.isChecked());

        String txtValue = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(txtValue) && mSwPrice.isChecked()) {
            if (!TextUtils.isEmpty(mPriceUnit)) {
                txtValue = txtValue.replace(mPriceUnit, "").trim();
            }

            if (txtValue.contains(",")) {
                txtValue = txtValue.replace(",", "");
            }
            planDetailBean.setInsPrice(txtValue);// 保险金额
            if (!TextUtils.isEmpty(mInsureOpportunity)
                    && mInsureOpportunity.equals("3")) {
                planDetailBean.setInsFeePayer(Integer.valueOf(mInsureOpportunity));
            } else {
                planDetailBean.setInsFeePayer(mSettlement);//保费承担方
            }
        }

        if (mInsType > 0) {
            planDetailBean.setInsType(mInsType);
        }

        planDetailBean.setSignCapacityType(signCapacityType); //签收方式 1 两次确认 2 默认货量  3 单次确认
        if(planDetailBean.getUnit().equals("3")){//如果计量方式为按台则不扣吨
            planDetailBean.setDeducte(false);
        }
        if (modifyPlan == 1)
            basePresenter.modifyPlan(mContext, planDetailBean);
        else
            basePresenter.createNewPlan(mContext, planDetailBean);
    }

    @Override
    public void createPlanSuccess(String planId) {
        // sendType 1 also passes type 3 to the success screen. Otherwise only the id is passed.
        if (sendType == 1) {
            Intent intent = new Intent(CreateGoodsFirstActivity.this, DispatchSuccessActivity.class);
            intent.putExtra("id", planId);
            intent.putExtra("type", 3);
            startActivityForResult(intent, 10018);
            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        } else {
            Intent intent = new Intent(CreateGoodsFirstActivity.this, DispatchSuccessActivity.class);
            intent.putExtra("id", planId);
            startActivityForResult(intent, 10018);
            EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
        }
        // Plan data is cleared before finishing. The refresh event is sticky, so a subscriber
        // registered later still receives it.
        GlobalDataManager.getInstance().destroyPlanData();
        finish();
    }

    @Override
    public void creditReturn(CreditBean bean) {
        if (!bean.isBelowQuota()) {
            // aboveQuotaAmount must parse as a double. "%.2f" uses the default locale, so 1234.5
            // shows as 1234.50. Only the below-quota branch sets the red colour.
            tv_credit_tip.setText("您的授信额度为" + bean.getQuota() + "元，目前可用授信额度为" + String.format("%.2f", Double.valueOf(bean.getAboveQuotaAmount())) + "元。");
            tv_credit_tip.setVisibility(View.VISIBLE);
        } else {
            tv_credit_tip.setText("您的授信额度为" + bean.getQuota() + "元，目前可用授信额度为" + String.format("%.2f", Double.valueOf(bean.getAboveQuotaAmount())) + "元。授信额度低于10%，请及时支付之前运单以释放授信额度，否则会影响司机提货。");
            tv_credit_tip.setTextColor(getResources().getColor(R.color.color_d00008));
            tv_credit_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLatestReturn(OilMessageBean bean) {
        tv_oil_message_tip.setVisibility(View.VISIBLE);
        tv_oil_message_tip.setText(bean.getContent());
        tv_oil_message_tip.setSelected(true);
    }

    @Override
    public void unitList(ArrayList<UnitBean> list, int type) {
        // Null or empty lists, and types other than 1 and 2, open no popup.
        if (list != null && list.size() > 0) {
            switch (type) {
                case 1:
                    showWeightPop(list);
                    break;
                case 2:
                    showFarePop(list);
                    break;
            }
        }
    }

    @Override
    public void queryVolumeReturn(TransportationNum num) {
        tv_route_turnover.setText("(近一周成交" + num.getVolume() + "单)");
    }

    @Override
    public void queryReferencePriceReturn(ArrayList<TransportationPrice> list) {
        rl_reference_price.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            for (TransportationPrice bean : list) {
                // Only type 3 entries are shown, and if several match, the last one wins. The
                // panel is made visible even for an empty list.
                if (bean.getType() == 3) {
                    tv_reference_price.setText(bean.getPrice() + " 元/吨");
                }
            }
        }
    }

    @Override
    public void routeNameSuccess(Boolean isRepeat) {
        if (!isRepeat) {
            // Spaces are removed from the entered name before it is shown and sent.
            mTvRouteName.setText(routeNamePop.getEditRouteName().getText().
                    toString().replaceAll(" ", ""));
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);

            RouteAddBean routeAddBean = new RouteAddBean();
            // Mileage and route name are set only when a load address has been chosen.
            if (mZhuangSelectedEntity != null) {
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                routeAddBean.setLoadAddr(mZhuangSelectedEntity);
                // The distance text may carry thousands separators, so "1,234.5" becomes 1234.5
                // and is sent as "1234.5". Empty text gives "0.0". BigDecimal throws on any other
                // non-numeric text.
                String distanceStr = mTvRouteDistance.getText().toString().trim();
                double distanceNum = 0;
                if (!TextUtils.isEmpty(distanceStr)) {
                    if (distanceStr.contains(",")) {
                        distanceStr = distanceStr.replace(",", "");
                        distanceNum = new BigDecimal(distanceStr).doubleValue();
                    } else {
                        distanceNum = new BigDecimal(distanceStr).doubleValue();
                    }
                }
                routeAddBean.setMileage(distanceNum + "");
                routeAddBean.setRouteName(
                        routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            }

            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                routeAddBean.setUnloadAddr(mXieSelectedEntity);
            }

            routeAddBean.setSignerList(mReceiverIds);
            basePresenter.addRoute(mContext, routeAddBean);
            routeNamePop.dismiss();
        } else {
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addRouteSuccess(Long routeId) {
        showToast("添加成功");
        // dataNext runs 200 ms later through a Handler on this thread's looper, after the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dataNext();
            }
        }, 200);
    }

    private String mWrongRouteName;

    /**
     * The parameter shadows the field. The message is kept in the field after the toast.
     */
    @Override
    public void addRouteFailed(String mWrongRouteName) {
        showToast(mWrongRouteName);
        this.mWrongRouteName = mWrongRouteName;
    }

    @Override
    public void contractList(List<CompanyBean> list) {
        // An empty list clears the selected contract and stops. Otherwise the list is replaced and
        // sorted by type. modifyPlan values other than 1 and 2 fill nothing.
        if (list.size() <= 0) {
            ToastUtil.shortToast(mContext, "合同未配置，请联系管理员");
            mContractEntity = null;
            return;
        }
        listContract.clear();
        listContract.addAll(list);
        sortByTypeAscendingInPlace(listContract);
        if (modifyPlan == 1) {
            setModifyData();
        } else if (modifyPlan == 2) {
            setNormalData();
        }
    }

    /**
     * Limits from the presenter replace the defaults of 1000000 and 120.
     */
    @Override
    public void maxValueBack(String mInsureMax, String mInsureMin) {
        this.mInsureMax = mInsureMax;
        this.mInsureMin = mInsureMin;
    }

    private void bindContract() {
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // When the shipper has not opened insurance and it is disabled, insurance is forced on
            // as type 1 and the switch is locked and dimmed. The unit "元/单 (车队/承运人)" and its
            // amount are cleared, so the amount has to be entered again.
            if (!mContractEntity.isShipperOpenIns() && mContractEntity.isDisabledIns()) {
                mInsType = 1;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                if (!TextUtils.isEmpty(mPriceUnit)
                        && mPriceUnit.equals("元/单 (车队/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                }
            } else {
                bindInsure();
            }
            basePresenter.getInsureMax(this);
        } else {
            // Without an insurance rate the section is hidden. mInsType 0 keeps insType off the
            // plan, and the switch off makes the plan send buyIns false.
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }

}
