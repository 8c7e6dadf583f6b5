package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The form for publishing, editing or republishing a plan. Clicks, switch changes, route and
 * distance search results and fare saves all feed the fields that requestSend reads.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>> implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {
    private String advanceAmount;
    private String advanceRatio;
    private boolean financePayment;
    private String freightPeriod;
    private String handingFee;
    private Integer hasPoundType;
    private int loadRemarkRequired;
    private ArrayList<AddressBean> mAddressXieBeans;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<String> mBrokerIdList;
    private DrawerBean mCompanyEntity;
    private CompanyBean mContractEntity;
    private int mDeducteErase;
    private int mDeducteRule;
    private int mDeducteScale;
    private PlanDetailBean mDetailEntity;
    private DrawerBean mDrawerBean;
    private ArrayList<String> mDriverIdList;
    private LatLonPoint mEndLocation;
    private long mEndTime;
    private int mEraseObj;
    private String mFactoryName;
    private String mFareUnit;
    private int mFenrunObj;
    private int mFenrunWay;
    private boolean mHasPound;
    private int mInsType;
    private boolean mIsPrivate;
    private boolean mIsUseHybEquipmentMode;
    private String mKindId;
    private String mKindName;
    private int mKindType;
    private String mOilcardMode;
    private String mOrderId;
    private String mPriceUnit;
    private RemarkPopupwindow mRemarkPop;
    private LatLonPoint mStartLocation;
    private long mStartTime;
    private Switch mSwMsg;
    private Switch mSwOilCard;
    private Switch mSwPrepaid;
    private Switch mSwPrice;
    private Switch mSwWeight;
    private Switch mSwitch;
    private String mThirdId;
    private TextView mTvFare;
    private TextView mTvFenrunWay;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvNotCount;
    private TextView mTvOil;
    private TextView mTvPrepaid;
    private TextView mTvPrice;
    private TextView mTvRemarks;
    private TextView mTvRouteDistance;
    private TextView mTvRouteName;
    private String mWrongRouteName;
    private AddressBean mXieSelectedEntity;
    private AddressBean mZhuangSelectedEntity;
    private String preparecardMode;
    private boolean republish;
    private long routeId;
    private String mGoodsWeightUnit = "";
    private int mSettlement = 2;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private boolean mProtected = false;
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    /**
     * When true the oil card value is a ratio; when false it is an amount.
     */
    private boolean mIsOilRatioSet = true;
    private String mOilcardOpportunity = "1";
    private int mPriceType = 1;
    private int mPushMode = 1;
    private double mGoodsVal = 0.0;
    private double mDownLine = 0.0;
    private double mUpLine = 0.0;
    private double mUpRatio = 0.0;
    private double mDownMul = 0.0;
    private double mInfoFee = 0.0;
    /**
     * -1 means no erase rule has been chosen; it is sent as 0.
     */
    private int mEraseRule = -1;
    private int mLineType = 1;
    private int mSignSetType = 1;
    private String mInsureOpportunity = "0";
    private int mPlanType = 1;
    private int mRouteMode = 1;
    private boolean fastShunt = false;
    private boolean dayiyun = false;
    /**
     * -1 means the driver-first choice is unset, so payDriverFirst is not sent.
     */
    private int isDriverFirst = -1;


    /**
     * Builds the request map from the form views and fields. An edit goes out with true, and a
     * publish or republish goes out with false.
     */
    private void requestSend() {
        HashMap<String, Object> requestMap = new HashMap<>();

        //货物重量
        String goodsWeight = mTvGoodsWeight.getText().toString();
        // Shown numbers can carry thousands separators, so "12,500.00" is sent as "12500.00".
        if (goodsWeight.contains(",")) {
            goodsWeight = goodsWeight.replace(",", "");
        }
        String fare = mTvFare.getText().toString();
        if (fare.contains(",")) {
            fare = fare.replace(",", "");
        }


        // Only an edit of an existing plan takes this branch. A republish falls through to the
        // publish branch, so it is sent as a new plan with contract, addresses and push mode.
        if (mDetailEntity != null && !republish) {
            requestMap.put("addrHide", mProtected);
            if (!TextUtils.isEmpty(mTvPrepaid.getText().toString()) && mSwPrepaid.isChecked()) {
                // A switch on a String throws NullPointerException when preparecardMode is null,
                // so a mode must be set whenever prepaid text is shown and the switch is on. Modes
                // other than "1" and "2" send advanceMode with no ratio or amount.
                switch (preparecardMode) {
                    case "1":
                        requestMap.put("advanceRatio", advanceRatio);
                        break;
                    case "2":
                        requestMap.put("advanceAmount", advanceAmount);
                        break;
                }
                requestMap.put("advanceMode", preparecardMode);
            } else {
                requestMap.put("advanceRatio", "0");
                requestMap.put("advanceMode", "1");
            }
            requestMap.put("brokerIds", mBrokerIdList);
            requestMap.put("buyIns", mSwPrice.isChecked());
            requestMap.put("driverReceipt", mSwitch.isChecked());
            requestMap.put("endTime", mEndTime);
            requestMap.put("goodsName", mTvGoodsName.getText().toString());
            requestMap.put("goodsWeight", goodsWeight);
            requestMap.put("goodsWeightUnit", mGoodsWeightUnit);
            requestMap.put("id", mDetailEntity.getId());
            String insPrice = mTvPrice.getText().toString();
            if (!TextUtils.isEmpty(insPrice)) {
                // Edits send the insured price only when insurance is switched on. Publishing
                // sends it whenever the text is non-empty.
                if (mSwPrice.isChecked()) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        insPrice = insPrice.replace(mPriceUnit, "").trim();
                    }
                    if (insPrice.contains(",")) {
                        insPrice = insPrice.replace(",", "");
                    }
                    requestMap.put("insPrice", insPrice);
                    //保险承担方为"3"时直接传该值，否则传结算对象
                    if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                        requestMap.put("insFeePayer", mInsureOpportunity);
                    } else {
                        requestMap.put("insFeePayer", mSettlement);
                    }
                }

            }
            requestMap.put("invoiceCid", mDrawerBean.getKey());
            requestMap.put("billingCid", mCompanyEntity.getKey());

            if (mSwOilCard.isChecked()) {
                if (mIsOilRatioSet && !TextUtils.isEmpty(mOilcardMode)) {
                    //油卡按比例计算
                    requestMap.put("oidcardRatio", mTvOil.getText().toString());
                    //按比例计算时，oilcardAmount传0
                    requestMap.put("oilcardAmount", "0");
                } else {
                    String oilcardAmount = mTvOil.getText().toString();
                    if (oilcardAmount.contains(",")) {
                        oilcardAmount = oilcardAmount.replace(",", "");
                    }
                    //不按比例计算，按油卡点数,就传0
                    requestMap.put("oidcardRatio", "0");
                    requestMap.put("oilcardAmount", oilcardAmount);
                }
            } else {
                requestMap.put("oidcardRatio", "0");
                requestMap.put("oilcardAmount", "0");
                // Turning the oil card switch off also resets the field itself, so mOilcardMode
                // stays "1" after this call.
                mOilcardMode = "1";
            }
            requestMap.put("oilcardMode", mOilcardMode);
            requestMap.put("oilcardOpportunity", mOilcardOpportunity);

            // Price type 1 sends the fare as "price"; any other type sends it as "priceTax". Both
            // send priceType.
            if (mPriceType == 1) {
                requestMap.put("price", fare);
            } else {
                requestMap.put("priceTax", fare);
            }
            requestMap.put("priceType", mPriceType);
            String remark = mTvRemarks.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                requestMap.put("remark", remark);
            }

            // The route is sent only if a name is shown and no wrong-route name is pending.
            // routeId is added only when it is positive.
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                requestMap.put("routeName", mTvRouteName.getText().toString());
                if (routeId > 0) {
                    requestMap.put("routeId", routeId);
                }
            }


            // Settlement 0 leaves out settleObj and every profit-share key.
            if (mSettlement != 0) {
                requestMap.put("settleObj", mSettlement);
                if (mSettlement == 4) {
                    // The default -1 sends no payDriverFirst at all. Only 0 and 1 map to false and
                    // true.
                    if (isDriverFirst == 0) {
                        requestMap.put("payDriverFirst", false);
                    } else if (1 == isDriverFirst) {
                        requestMap.put("payDriverFirst", true);
                    }
                    String fenRunWay = mTvFenrunWay.getText().toString();
                    if (fenRunWay.contains(",")) {
                        fenRunWay = fenRunWay.replace(",", "");
                    }
                    requestMap.put("profitShareSetter", mFenrunObj);
                    // Profit-share mode and amount go with setter 1 only. For example, "1,000" is
                    // sent as "1000".
                    if (mFenrunObj == 1) {
                        requestMap.put("profitShareMode", mFenrunWay);
                        requestMap.put("profitShareAmount", fenRunWay);
                    }
                }
            }

            requestMap.put("startTime", mStartTime);

            requestMap.put("type", mDetailEntity.getType());
            requestMap.put("unit", mFareUnit);

            String mileage = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(mileage)) {
                double distance = 0;
                if (mileage.contains(",")) {
                    mileage = mileage.replace(",", "");
                    // BigDecimal throws NumberFormatException on any non-numeric text, so the
                    // distance view must hold a bare number once commas are gone. For example,
                    // "1,234.5" gives 1234.5.
                    distance = new BigDecimal(mileage).doubleValue();
                } else {
                    distance = new BigDecimal(mileage).doubleValue();
                }
                requestMap.put("mileage", distance);
            }

            requestMap.put("driverIds", mDriverIdList);
            requestMap.put("brokerIds", mBrokerIdList);


            ArrayList<Map<String, Object>> list = new ArrayList<>();
            // signerList is always sent, as an empty list when there are no signers.
            if (signerBeans != null && signerBeans.size() > 0) {
                for (int i = 0; i < signerBeans.size(); i++) {
                    RouteSignerBean recipientEntity = signerBeans.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", recipientEntity.getId());
                    map.put("name", recipientEntity.getName());
                    map.put("telephone", recipientEntity.getTelephone());
                    list.add(map);
                }
            }
            requestMap.put("signerList", list);

            //扩展参数
            ArrayList<Map<String, Object>> listMap = new ArrayList<>();
            if (mFlextValues != null && mFlextValues.size() > 0) {
                for (int i = 0; i < mFlextValues.size(); i++) {
                    TagBean tagEntity = mFlextValues.get(i);
                    Map<String, Object> map = new HashMap<>();
                    // The key is sent in its string form, so a key of 3 becomes "3".
                    map.put("key", tagEntity.getKey() + "");
                    map.put("value", tagEntity.getValue());
                    listMap.add(map);
                }
            }
            requestMap.put("tagList", listMap);

            requestMap.put("deducte", mSwWeight.isChecked());
            requestMap.put("goodsVal", mGoodsVal);
            requestMap.put("downLine", mDownLine);//欠载托收线
            requestMap.put("downMul", mDownMul);//欠载托收比例
            requestMap.put("upLine", mUpLine);//超载托收线
            requestMap.put("upMul", mUpRatio);//超载托收比例
            requestMap.put("deducteInfo", mSwMsg.isChecked());
            requestMap.put("infoFee", mInfoFee);
            requestMap.put("lineType", mLineType);


            // The deduction erase keys apply only to line type 2, and rule and scale only when
            // erasing is nonzero.
            if (mLineType == 2) {
                requestMap.put("deducteErase", mDeducteErase);
                if (mDeducteErase != 0) {
                    requestMap.put("deducteEraseRule", mDeducteRule);
                    requestMap.put("deducteEraseScale", mDeducteScale);
                }
            }
            // -1 means no erase rule was chosen. It is clamped to 0, and the field keeps the 0
            // after this call.
            if (mEraseRule < 0) {
                mEraseRule = 0;
            }
            requestMap.put("eraseRule", mEraseRule);
            // An empty not-counted text forces the erase object to 0, and the field keeps that
            // value.
            if (TextUtils.isEmpty(mTvNotCount.getText())) {
                mEraseObj = 0;
            }
            requestMap.put("eraseObj", mEraseObj);

            //签收数设置类型
            requestMap.put("signCapacityType", mSignSetType);

            //货物种类ID
            requestMap.put("goodsCategoryId", mKindId);
            //货物种类名称
            requestMap.put("goodsCategoryName", mKindName);
            //货物分类
            requestMap.put("goodsCategoryType", mKindType);

            // 保险类型
            if (mInsType > 0) {
                requestMap.put("insType", mInsType);
            }

            //过磅类型
            if (hasPoundType != null) {
                requestMap.put("hasPoundType", hasPoundType);
            }

            //是否私密货源
            requestMap.put("isPrivate", mIsPrivate);

            requestMap.put("hasPound", mHasPound);

            //快速分发(直推货源)
            requestMap.put("fastShunt", fastShunt);
            requestMap.put("loadRemarkRequired", loadRemarkRequired);

            if (null != handingFee)
                requestMap.put("handingFee", handingFee);

            //帐期
            if (null != freightPeriod)
                requestMap.put("freightPeriod", freightPeriod);

            // Both branches pass the same map either to the dialog or to the presenter. The
            // boolean is true for an edit and false for a publish.
            if (dayiyun) {
                showDaYiYunDialog(requestMap, true);
            } else {
                basePresenter.requestSend(getActivityP(), requestMap, true);

            }


        } else {//发布
            // A republish only changes the analytics event: plan type 1 counts as a long plan and
            // any other type as a short trip.
            if (republish) {//重新发布货源
                if (mPlanType == 1) {
                    umengBuriedPoint(ConstantsUtil.REPUBLISH_LONGPLAN);
                } else {
                    umengBuriedPoint(ConstantsUtil.REPUBLISH_SHORTTRIP);
                }

            }
            requestMap.put("addrHide", mProtected);
            if (!TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                requestMap.put("advanceMode", preparecardMode);
                // Unlike the edit branch, this ignores mSwPrepaid and only checks the prepaid
                // text. The same null rule on preparecardMode applies.
                switch (preparecardMode) {
                    case "1":
                        requestMap.put("advanceRatio", advanceRatio);
                        break;
                    case "2":
                        requestMap.put("advanceAmount", advanceAmount);
                        break;
                }
            }
            requestMap.put("billingCid", mCompanyEntity.getKey());

            if (mPlanType == 5) {
                requestMap.put("routeMode", mRouteMode);
            }
            // Plan type 5 with route mode 2 sends address lists and always marks deviceName 1.
            // Every other case sends the single selected load and unload addresses.
            if (mRouteMode == 2 && mPlanType == 5) {
                requestMap.put("loadAddrList", mAddressZhuangBeans);
                requestMap.put("unloadAddrList", mAddressXieBeans);
                requestMap.put("deviceName", 1);
            } else {
                requestMap.put("loadAddr", mZhuangSelectedEntity);
                requestMap.put("unloadAddr", mXieSelectedEntity);
                //使用设备模式时标示
                if (mIsUseHybEquipmentMode) {
                    requestMap.put("deviceName", 1);
                }
            }

            // Push mode 4 leaves pushMode out of the request.
            if (mPushMode != 4) {
                requestMap.put("pushMode", mPushMode);
            }
            requestMap.put("brokerIds", mBrokerIdList);
            requestMap.put("driverIds", mDriverIdList);

            requestMap.put("buyIns", mSwPrice.isChecked());
            // mContractEntity must be non-null when publishing. mDrawerBean and mCompanyEntity
            // must be non-null in both branches.
            requestMap.put("contractId", mContractEntity.getId());

            requestMap.put("driverReceipt", mSwitch.isChecked());
            requestMap.put("goodsName", mTvGoodsName.getText().toString());
            requestMap.put("goodsWeight", goodsWeight);
            requestMap.put("goodsWeightUnit", mGoodsWeightUnit);
            String insPrice = mTvPrice.getText().toString();
            if (!TextUtils.isEmpty(insPrice)) {
                if (!TextUtils.isEmpty(mPriceUnit)) {
                    // When a price unit is set, the text up to the first '元' is kept, so "1,200 元"
                    // becomes "1,200" and then "1200". If the text has no '元', substring(0, -1)
                    // throws StringIndexOutOfBoundsException.
                    insPrice = insPrice.substring(0, insPrice.indexOf('元')).trim();
                }
                if (insPrice.contains(",")) {
                    insPrice = insPrice.replace(",", "");
                }
                requestMap.put("insPrice", insPrice);
                if (!TextUtils.isEmpty(mInsureOpportunity) && mInsureOpportunity.equals("3")) {
                    requestMap.put("insFeePayer", mInsureOpportunity);
                } else {
                    requestMap.put("insFeePayer", mSettlement);
                }
            }
            requestMap.put("invoiceCid", mDrawerBean.getKey());


            double distance = 0;
            String mileage = mTvRouteDistance.getText().toString().trim();
            if (!TextUtils.isEmpty(mileage)) {
                if (mileage.contains(",")) {
                    mileage = mileage.replace(",", "");
                    distance = new BigDecimal(mileage).doubleValue();
                } else {
                    distance = new BigDecimal(mileage).doubleValue();
                }
            } else {
                // With no distance text, the mileage falls back to getDistance between the start
                // and end points. If either point is missing, a toast is shown but the request
                // still goes out with mileage 0.
                if (mStartLocation != null && mEndLocation != null) {
                    distance = getDistance(mStartLocation.getLatitude(), mStartLocation.getLongitude(), mEndLocation.getLatitude(), mEndLocation.getLongitude());
                } else {
                    ToastUtil.shortToast(mContext, "请选择装卸货地址");
                }
            }
            requestMap.put("mileage", distance);


            // Publishing sends oil card data whenever a mode is set, whatever mSwOilCard shows. In
            // amount mode oidcardRatio is left out here, while the edit branch sends "0".
            if (!TextUtils.isEmpty(mOilcardMode)) {
                if (mIsOilRatioSet) {
                    //油卡按比例计算
                    requestMap.put("oidcardRatio", mTvOil.getText().toString());
                    //按比例计算时，oilcardAmount传0
                    requestMap.put("oilcardAmount", "0");
                } else {
                    String oilcardAmount = mTvOil.getText().toString();
                    if (oilcardAmount.contains(",")) {
                        oilcardAmount = oilcardAmount.replace(",", "");
                    }
                    requestMap.put("oilcardAmount", oilcardAmount);
                }
                requestMap.put("oilcardMode", mOilcardMode);
                requestMap.put("oilcardOpportunity", mOilcardOpportunity);
            }


            if (mPriceType == 1) {
                requestMap.put("price", fare);

            } else {
                requestMap.put("priceTax", fare);
            }
            requestMap.put("priceType", mPriceType);


            String remark = "";
            if (mRemarkPop != null && mRemarkPop.getmEtRemarks() != null && mRemarkPop.getmEtRemarks().getVisibility() == View.VISIBLE) {
                remark = mRemarkPop.getmEtRemarks().getText().toString();
            }
            remark = mTvRemarks.getText().toString();

            // Publishing always sends remark, even when empty, and the value comes from
            // mTvRemarks. Edits leave the key out when it is empty.
            requestMap.put("remark", remark);

            if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                requestMap.put("routeName", mTvRouteName.getText().toString());
                if (routeId > 0) {
                    requestMap.put("routeId", routeId);
                }
            }


            if (mSettlement != 0) {
                requestMap.put("settleObj", mSettlement);
                if (mSettlement == 4) {
                    if (isDriverFirst == 0) {
                        requestMap.put("payDriverFirst", false);
                    } else if (1 == isDriverFirst) {
                        requestMap.put("payDriverFirst", true);
                    }
                    String fenRunWay = mTvFenrunWay.getText().toString();
                    if (fenRunWay.contains(",")) {
                        fenRunWay = fenRunWay.replace(",", "");
                    }
                    requestMap.put("profitShareSetter", mFenrunObj);
                    if (mFenrunObj == 1) {
                        requestMap.put("profitShareMode", mFenrunWay);
                        requestMap.put("profitShareAmount", fenRunWay);
                    }
                }
            }
            requestMap.put("startTime", mStartTime);

            requestMap.put("endTime", mEndTime);

            requestMap.put("unit", mFareUnit);
            requestMap.put("type", mPlanType);

            //采购单信息
            if (!TextUtils.isEmpty(mOrderId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("purchaseNo", mOrderId);
                if (mThirdId != null)
                    map.put("thirdId", mThirdId);
                map.put("factoryName", mFactoryName);
                requestMap.put("jahcPurchase", map);
            }

            ArrayList<Map<String, Object>> list = new ArrayList<>();
            if (signerBeans != null && signerBeans.size() > 0) {
                for (int i = 0; i < signerBeans.size(); i++) {
                    RouteSignerBean recipientEntity = signerBeans.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", recipientEntity.getId());
                    map.put("name", recipientEntity.getName());
                    map.put("telephone", recipientEntity.getTelephone());
                    list.add(map);
                }
            }
            requestMap.put("signerList", list);


            //扩展参数
            ArrayList<Map<String, Object>> listMap = new ArrayList<>();
            if (mFlextValues != null && mFlextValues.size() > 0) {
                for (int i = 0; i < mFlextValues.size(); i++) {
                    TagBean tagEntity = mFlextValues.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", tagEntity.getKey() + "");
                    map.put("value", tagEntity.getValue());
                    listMap.add(map);
                }
            }
            requestMap.put("tagList", listMap);

            requestMap.put("deducte", mSwWeight.isChecked());
            requestMap.put("goodsVal", mGoodsVal);
            requestMap.put("downLine", mDownLine);//欠载托收线
            requestMap.put("downMul", mDownMul);//欠载托收比例
            requestMap.put("upLine", mUpLine);//超载托收线
            requestMap.put("upMul", mUpRatio);//超载托收比例
            requestMap.put("deducteInfo", mSwMsg.isChecked());
            requestMap.put("infoFee", mInfoFee);


            if (mLineType == 2) {
                requestMap.put("deducteErase", mDeducteErase);
                if (mDeducteErase != 0) {
                    requestMap.put("deducteEraseRule", mDeducteRule);
                    requestMap.put("deducteEraseScale", mDeducteScale);
                }
            }
            requestMap.put("isPrivate", mIsPrivate);
            requestMap.put("hasPound", mHasPound);


            if (mEraseRule < 0) {
                mEraseRule = 0;
            }
            requestMap.put("eraseRule", mEraseRule);
            if (TextUtils.isEmpty(mTvNotCount.getText())) {
                mEraseObj = 0;
            }
            requestMap.put("eraseObj", mEraseObj);
            requestMap.put("lineType", mLineType);

            //签收数设置类型
            requestMap.put("signCapacityType", mSignSetType);

            //货物种类ID
            requestMap.put("goodsCategoryId", mKindId);
            //货物种类名称
            requestMap.put("goodsCategoryName", mKindName);
            //货物分类
            requestMap.put("goodsCategoryType", mKindType);

            // 保险类型
            if (mInsType > 0) {
                requestMap.put("insType", mInsType);
            }

            //过磅类型
            if (hasPoundType != null) {
                requestMap.put("hasPoundType", hasPoundType);
            }


            //快速分发(直推货源)
            requestMap.put("fastShunt", fastShunt);

            // financePayment is sent only when publishing, never on an edit.
            requestMap.put("financePayment", financePayment);

            requestMap.put("loadRemarkRequired", loadRemarkRequired);

            if (null != handingFee)
                requestMap.put("handingFee", handingFee);

            if (null != freightPeriod)
                requestMap.put("freightPeriod", freightPeriod);


            if (dayiyun) {/*大益云调用*/
                showDaYiYunDialog(requestMap, false);
            } else {
                basePresenter.requestSend(getActivityP(), requestMap, false);

            }

            // Analytics run after the request is handed off. The fast shunt event fires before the
            // long-plan click event.
            HashMap<String, Object> map = new HashMap<>();
            map.put("shipper_cid", UserUtil.getUserInfo().getUserId());
            if (fastShunt) {
                umengBuriedPoint(map, ConstantsUtil.CLICK_SHUNT_TOGETHER_BUTTON);
            }
            umengBuriedPoint(map, ConstantsUtil.CLICK_DELIVER_LONG_PLAN);


        }
    }


}
