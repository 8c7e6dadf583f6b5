package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FinancingPayWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自动发布
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {


    private ZPopupWindow mChoosePop;

    private ListDataPopupWindow mContractPop; // 运输合同

    private ListDataPopupWindow mDrawPop; // 付款人

    private CompanyBean mContractEntity;

    private RouteNamePopupWindow routeNamePop;

    private TextView mTvRouteName, mTvRouteDistance, mTvRouteDistanceUnit, mTvPrice, mTvFareUnit, mTvSettlement;

    private Switch mSwPrepaid;

    private RemarkPopupwindow mRemarkPop;
    private TextView mTvRemarks, mTvRemarkHint;
    private ZFlowLayout mFlexRemarks;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private int mType; // 0: 输入框中的值, 1: 选中的标签值

    private DistancePopupWindow mDistancePop;
    private Float mDistance;

    private PlanInsurePopupWindow mPricePop;
    private int mPriceType = 1;
    private String mFarePrice = "";
    private String mFareUnit;

    private boolean mIsModify;

    private FarePopupWindow mFarePop;

    /**
     * 货款单位
     */
    private String mPriceUnit;
    private String mInsureOpportunity = "0"; // 是否为联盟车辆 或 承运人车辆
    /**
     * 线路大类
     */
    private int mPlanType = 1;

    private String mInsureMax = "1000000";
    private String mInsureMin = "120";

    private PlanDetailBean mDetailEntity;

    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    private boolean financePayment;

    private TextView tvFinancingPay;

    private FinancingPayWindow mFinancingPayPop;



    private void showDaYiYunDialog(HashMap<String, Object> body, boolean isModify) {
        NormalNotifyDialog normalNotifyDialog = new NormalNotifyDialog(getContext());
        normalNotifyDialog.setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // Only plan type 1 sends anything on confirm; for other types the button reads
                // "我知道了" and just closes the dialog.
                if (mPlanType == 1){
                    body.put("settleObj",2);//结算方
                    body.put("oidcardRatio", null);
                    body.put("oilcardAmount", null);
                    body.put("oilcardMode", null);
                    body.put("oilcardOpportunity", null);

                    // After this, oilcardMode and advanceMode are absent from the body, while
                    // oidcardRatio, oilcardAmount and oilcardOpportunity stay present with null
                    // values.
                    body.remove("oilcardMode");
                    body.remove("advanceMode");

                    body.put("deducteInfo", false);// 是否代为抵扣
                    body.put("buyIns", false);// 是否代为购买保险

                    basePresenter.requestSend(getActivityP(), body, isModify);
                }
            }
        }).showNoPermissionDialog();
        // Cancel is shown only for plan type 1, which also gets the first tip text; every other
        // type gets the second tip.
        normalNotifyDialog.setShowCancel(mPlanType == 1).setCancel("取消")
                .setTvSureText(mPlanType == 1 ? "继续发布" : "我知道了")
                .setTvContentText(mPlanType == 1 ?
                        getResources().getString(R.string.seller_dayiyun_tip) :getResources().getString(R.string.seller_dayiyun_tip2)).setTitle("温馨提示");

    }


    //    获取两地之间的距离
    public double getDistance(double lat1, double lng1, double lat2,double lng2)
    {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula: s is the central angle in radians between the two points, given in
        // degrees.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * 6378.137; // 地球半径（公里）
        // Rounds the kilometre value to four decimals before converting, so the result is whole to
        // 0.1 m, e.g. 1.23456789 km -> 1.2346 km -> 1234.6.
        s = Math.round(s * 10000) / 10000.0;
        // The returned value is in metres, not kilometres.
        s = s*1000;
        return s;
    }
    /**
     * 线路名称
     */
    private void showRouteNamePop() {
        // Built once; the listeners read the routeNamePop field, so they always act on this same
        // instance.
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(getActivityP(), mTvRouteName,
                    new PopupWindow.OnDismissListener() {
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
                            // All spaces are removed, not just trimmed, both for this check and
                            // for the value sent: "a b" becomes "ab".
                            if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""))) {
                                ToastUtil.shortToast(mContext, "线路名称不能为空！");
                                return;
                            }
                            if (mChoosePop != null) {
                                mChoosePop.dismiss();
                            }
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("routeName", routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
                            basePresenter.routeName(getContext(), params);
                            routeNamePop.dismiss();
                        }
                    });
        } else {
            // On reuse, prefill the current route name and put the cursor at its end.
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())){
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString().length());
            }
        }
        routeNamePop.showBottom();
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }

    /**
     * 运输距离
     */
    private void showDistancePop() {
        // A new popup is built on every call, so its listeners always refer to the latest
        // instance.
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(getLifecycleActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing()) {
                    mDistancePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDistancePop.isShowing()) {
                    if (TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                        ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_route_distance_hint));
                        return;
                    }
                    // Text that fails to parse leaves 0 here and is then rejected by the positive
                    // check below.
                    float distances = 0;
                    try {
                        distances = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Accepted range is strictly between 0 and 10000 km.
                    if (distances <= 0) {
                        ToastUtil.shortToast(getContext(), "运输距离不能为0公里");
                        return;
                    }
                    if (distances >= 10000) {
                        ToastUtil.shortToast(getContext(), "运输距离小于10000公里");
                        return;
                    }
                    // Shows the typed text as entered, while mDistance keeps the parsed float.
                    mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mDistance = distances;
                    mDistancePop.dismiss();
                }
            }
        }).showBottom();
        // mDistance is null until the first accepted save. The prefill uses Float's text form, so
        // 12 shows as "12.0".
        if (mDistance != null && mDistance >= 0) {
            mDistancePop.getEditText().setText("" + mDistance);
        }
    }


    /**
     * 货物价格
     */
    private void showPricePop() {

        String fleetPrice = "";
        if (mContractEntity != null) {
            if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
                fleetPrice = mContractEntity.getInsRate();
            }
        }
        String unit;
        String fareUnit = mTvFareUnit.getText().toString();
        if (!TextUtils.isEmpty(fareUnit)) {
            // Keeps the part before the first "(", e.g. "元/吨(含税)" -> "元/吨".
            unit = fareUnit.substring(0, fareUnit.indexOf("("));
        } else {
            unit = getResources().getString(R.string.seller_yuan_dun);
        }
        mPricePop = new PlanInsurePopupWindow(getActivityP());
        String s = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(s)){
            // Strips the unit suffix added on save (see mPriceUnit below) to get back the number,
            // e.g. "1,234.50 元/吨 (货主)" -> "1,234.50".
            s = s.replace(mPriceUnit,"").trim();
            mPricePop.setPrice(s, unit, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);

        String finalUnit = unit;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String belongType) {// 1：联盟/承运人车辆 3：货主车辆
                // Bounds are parsed from mInsureMax and mInsureMin on every save, so those fields
                // must hold integer text; the defaults give the range 120 to 1000000.
                int insureMax = Integer.valueOf(mInsureMax);
                int insureMin = Integer.valueOf(mInsureMin);

                // Stored before validation, so the chosen type is kept even when the price is
                // rejected.
                mInsureOpportunity = belongType;
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.shortToast(mContext, "请输入大易宝服务设置");
                } else {
                    BigDecimal priceDecimal = new BigDecimal(price);
                    // Truncated before the range check: 119.99 becomes 119 and is rejected,
                    // 1000000.9 becomes 1000000 and is accepted.
                    int priceInt = priceDecimal.intValue();

                    if (priceInt < insureMin) {// 判断最大最小值
                        ToastUtil.shortToast(mContext, "输入单价在【" + insureMin + "，" + insureMax + "】区间内");

                        return;
                    }

                    if (priceInt > insureMax) {// 判断最大最小值
                        ToastUtil.shortToast(mContext, "输入单价在【" + insureMin + "，" + insureMax + "】区间内");

                        return;
                    }

                    mPricePop.dismiss();
                    String p = "#,##0.00";
                    // Grouping and two decimals, e.g. 1234.5 -> "1,234.50".
                    price = StringUtil.getFormat(p, price);
                    String format = "";
                    // Any other type leaves the suffix empty.
                    switch (belongType) {
                        case "1":
                            format = " (联盟/承运人)";
                            break;
                        case "3":
                            format = " (货主)";
                            break;
                    }
                    mPriceUnit = finalUnit + format;
                    mTvPrice.setText(price + " " + mPriceUnit);
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                }
            }
        });
        mPricePop.showBottom();
    }

    /**
     * 运输合同
     */
    private void showContractPop() {
        // The popup is reused, but the title is reset and the contract list is requested again on
        // each show.
        if (mContractPop == null) {
            mContractPop = new ListDataPopupWindow(getActivityP());
        }
        mContractPop.setTvTitle(getResources().getString(R.string.seller_transport_contract_title));
        mContractPop.showBottom();
        basePresenter.requestContract(getActivityP());

    }

    /**
     * 货源备注
     */
    private void showRemarkPop() {
        // Tags are requested on every open, even when the popup already exists.
        basePresenter.requestTag(getActivityP());

        // mIsModify and the remark text are passed only when the popup is first built.
        if (mRemarkPop == null) {
            mRemarkPop = publishActivityPopupWindowManager.getRemarkPopupWindow(getLifecycleActivity(), v -> {
                if (mRemarkPop.isShowing()) {
                    mRemarkPop.dismiss();
                }
            }, v -> {
                if (mRemarkPop.isShowing()) {
                    // Chips are rebuilt from scratch, so old ones are removed first to avoid
                    // duplicates.
                    mFlexRemarks.removeAllViews();
                    if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                        mTvRemarks.setVisibility(View.VISIBLE);
                        mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                        mIsModify = true;
                    } else {
                        mIsModify = false;
                        mTvRemarks.setVisibility(View.GONE);
                    }
                    mTvRemarkHint.setVisibility(View.GONE);
                    if (mFlextValues.size() > 0) {
                        // This code sets mType only to 1; it is not reset when the tag list is
                        // empty.
                        mType = 1;
                        mFlexRemarks.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            mFlexRemarks.addView(createNewFlexItemTextView(mFlextValues.get(i), false));
                        }
                    } else {
                        mFlexRemarks.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mRemarkPop.getmEtRemarks().getText().toString())) {
                            mTvRemarks.setVisibility(View.VISIBLE);
                            mTvRemarks.setText(mRemarkPop.getmEtRemarks().getText().toString());
                        } else {
                            mTvRemarks.setVisibility(View.GONE);
                            mTvRemarkHint.setVisibility(View.VISIBLE);
                        }
                    }
                    mRemarkPop.dismiss();
                }
            }, mIsModify, mTvRemarks.getText().toString());
        }
        mRemarkPop.showBottom();
    }

    /**
     * 付款人
     */
    private void showDrawPop(boolean isDrawee) {
        // Rebuilt on each call; isDrawee picks the title and is passed on to the company request.
        mDrawPop = new ListDataPopupWindow(getActivityP());
        if (isDrawee) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_default_transport_driver_drawer));
        }
        mDrawPop.showBottom();
        basePresenter.requestCompany(getActivityP(), mContractEntity, isDrawee);

    }

    private void showFinancingPayPop() {
        if (mFinancingPayPop == null) {
            mFinancingPayPop = new FinancingPayWindow(getActivityP());
        }
        // The listener is replaced on each show. Type 1 means no financing and re-enables the
        // prepaid switch; any other type locks and dims it.
        mFinancingPayPop.setOnSaveClickListener(new OnFareSaveClickListener() {
            @Override
            public void onFareSaveClick(String priceStr, String unit, String unitName, int type) {
                mFinancingPayPop.dismiss();
                if (type==1){
                    tvFinancingPay.setText(getResources().getString(R.string.seller_no_financing_text));
                    financePayment = false;
                    mSwPrepaid.setClickable(true);
                    mSwPrepaid.setAlpha(1);
                }else{
                    tvFinancingPay.setText(getResources().getString(R.string.seller_financing_text));
                    financePayment = true;
                    mSwPrepaid.setClickable(false);
                    mSwPrepaid.setAlpha(0.3f);
                }
                // Any financing choice clears the chosen settlement, so it has to be picked again.
                mTvSettlement.setText("");
            }
        });
        mFinancingPayPop.showBottom();
    }

    /**
     * 费用明细
     */
    private void showFarePop(ArrayList<UnitBean> units) {
        // A new popup is built on each call with the given units.
        mFarePop = new FarePopupWindow(getActivityP());
        mFarePop.setData(units);
        boolean isNewPlan = true;
        String price = "";

        if (mDetailEntity != null) {
            isNewPlan = false;

            // Price type 1 takes the untaxed price and 2 the taxed price; any other type leaves
            // the price empty.
            switch (mPriceType) {
                case 1:
                    price = mDetailEntity.getPrice();
                    break;
                case 2:
                    price = mDetailEntity.getPriceTax();
                    break;
            }
            // The saved plan's price seeds mFarePrice only when it is still empty, so a value
            // already entered is kept.
            if (TextUtils.isEmpty(mFarePrice)) {
                mFarePrice = price;
            }
        }
        if (!TextUtils.isEmpty(mFarePrice)) {
            mFarePop.isModifyPlan(mFarePrice, mPriceType, isNewPlan);
        }
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        // Plan types 1, 5 and 6 are flagged as no-service; all others are not.
        if (mPlanType == 1 || mPlanType == 6 || mPlanType == 5) {
            mFarePop.isNoService(true);
        } else {
            mFarePop.isNoService(false);
        }
        mFarePop.setOnSaveClickListener(this);
        mFarePop.showBottom();
    }
}
