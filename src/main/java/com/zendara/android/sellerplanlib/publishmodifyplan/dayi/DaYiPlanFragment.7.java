package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.ContactsListBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建计划或修改计划
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, 
        DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements IDaYiPlanFragmentView, View
        .OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {
    private Switch mSwPrice;
    private Switch mSwPrepaid;
    private TextView mTvRouteDistance;
    private TextView mTvFare;
    private TextView mTvOil;
    private TextView mTvPrice;
    private TextView mTvPrepaid;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvRemarks;
    private TextView mTvRouteName;
    private TextView mTvFenrunWay;
    private TextView mTvNotCount;
    private TextView mTvContactsPerson;
    private TextView mTvContactsTel;
    private String mGoodsWeightUnit = "";
    private long mStartTime;
    private long mEndTime;
    private int mSettlement = 2;
    private LatLonPoint mStartLocation; // 起点位置
    private LatLonPoint mEndLocation; // 终点位置
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private boolean mIsPrivate; // 单证是否私有化  true是 false否
    private boolean mHasPound; //  是否带磅重  true是 false否
    private ZPopupWindow mChoosePop;
    private RouteNamePopupWindow routeNamePop;
    private String mKindId; // 货物种类id
    private String mKindName;
    private int mKindType;
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private boolean mIsOilRatioSet = true; // 是否设置油卡比例。 true---设置  false---不设置，即手动输入金额
    private String mOilcardMode; // 油卡模式
    private String mOilcardOpportunity = "1"; // 油卡时机。 00 ---发车时   01---开票时   1---不设置
    private int mPriceType = 1; // 货价类型：1--金额  2--运费综合单价
    private double mGoodsVal = 0; // 货值
    private double mDownLine = 0; // 扣点保险下线
    private double mUpLine = 0; // 扣点保险上线
    private double mUpRatio = 0; // 超过上线 按比例赔偿
    private double mDownMul = 0; // 不足保低赔偿
    private int mEraseObj;
    /**
     * -1 means no rule chosen yet. It is sent as 0.
     */
    private int mEraseRule = -1; // 抹零规则
    private int mDeducteScale; // 抹零比例
    private int mDeducteRule; // 抹零规则
    private int mDeducteErase; // 抹零类型
    private int mLineType = 1; // 保险类型
    private int mSignSetType = 1; // 签单对象 1-签收人 2-收货人 3-自动识别
    private int mFenrunWay; // 分润方式
    private int mFenrunObj; // 分润设置人，0平台，1企业
    private String mInsureOpportunity = "0"; // 货保时机 0剩余运费结清时 1发票开具时
    private PlanDetailBean mDetailEntity;
    private long routeId;
    private int mInsType; //保险公司
    private int mPlanType = 1; //计划模式
    private Integer hasPoundType;//是否有磅 0 无磅 1 单磅 2 双磅
    private String handingFee; //装货费
    private String freightPeriod; // 运费结算周期
    private int mRouteMode = 1; // 线路模式
    private boolean advanceFund;
    private String advanceRatio;
    private String advanceAmount;
    private String preparecardMode; // 预付模式 1比例 2金额
    private ContactsListBean contactsList;
    private long latestTakeTime;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<String> mDriverIdList;
    private DrawerBean mCompanyEntity;
    private DrawerBean mDrawerBean;
    private CompanyBean mContractEntity;
    private String mFareUnit;
    private String mPriceUnit;
    private boolean mIsUseHybEquipmentMode;
    private String mOrderId;
    private String mThirdId;
    private String mWrongRouteName;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * Haversine great-circle distance on a sphere of radius 6378.137 km, rounded to four decimal
     * places of a kilometre and returned in metres. For example, 12.345678 km rounds to 12.3457
     * and is returned as 12345.7.
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos
                (radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * 6378.137;
        distance = Math.round(distance * 10000) / 10000.0;
        //因为在第四脚标，所以要转米单位就是1000
        distance = distance * 1000;
        return distance;
    }

        /**
         * Builds the request body for saving a plan. A non-null mDetailEntity means an existing
         * plan is being modified: its id and type are sent and the presenter gets true. Otherwise
         * a new plan is created from the form and the presenter gets false. mDrawerBean and
         * mCompanyEntity must be non-null in both cases, and mContractEntity must be non-null when
         * creating.
         */
        private void requestSend() {
            HashMap<String, Object> map = new HashMap<>();
            String goodsWeight = mTvGoodsWeight.getText().toString();
            // Strips a thousands separator before sending, e.g. "1,234" becomes "1234".
            if (goodsWeight.contains(",")) {
                String[] split = goodsWeight.split(",");
                goodsWeight = split[0] + split[1];
            }
            String price = mTvFare.getText().toString();
            if (price.contains(",")) {
                String[] split = price.split(",");
                price = split[0] + split[1];
            }
            if (mDetailEntity != null) {
                map.put("advanceFund", advanceFund);
                map.put("advance", mSwPrepaid.isChecked());
                if (!TextUtils.isEmpty(mTvPrepaid.getText().toString()) && mSwPrepaid.isChecked()) {
                    // Switching on a String throws NullPointerException if preparecardMode is
                    // null, so a mode must be chosen before the prepaid switch is on with text
                    // filled. Any value other than "1" or "2" still sends advanceMode but neither
                    // advanceRatio nor advanceAmount.
                    switch (preparecardMode) {
                        case "1":
                            map.put("advanceRatio", advanceRatio);
                            break;
                        case "2":
                            map.put("advanceAmount", advanceAmount);
                            break;
                    }
                    map.put("advanceMode", preparecardMode);
                } else {
                    // When prepayment is off or empty on modify, ratio "0" in ratio mode is sent
                    // explicitly rather than leaving the keys out.
                    map.put("advanceRatio", "0");
                    map.put("advanceMode", "1");
                }
                map.put("brokerIds", mBrokerIdList);
                map.put("buyIns", mSwPrice.isChecked());
                map.put("endTime", mEndTime);
                map.put("goodsName", mTvGoodsName.getText().toString());
                map.put("goodsWeight", goodsWeight);
                map.put("goodsWeightUnit", mGoodsWeightUnit);
                map.put("id", mDetailEntity.getId());
                String insfare = mTvPrice.getText().toString();
                // On modify the insurance price is sent only while the insurance switch is on.
                // When creating, it is sent whenever the field has text.
                if (!TextUtils.isEmpty(insfare) && mSwPrice.isChecked()) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        // The displayed text carries the unit suffix, so the unit is removed to
                        // leave a bare number for the request.
                        insfare = insfare.replace(mPriceUnit, "");
                        insfare = insfare.trim();
                    }
                    if (insfare.contains(",")) {
                        insfare = insfare.replace(",", "");
                    }
                    map.put("insPrice", insfare);
                    map.put("insFeePayer", mInsureOpportunity);
                }
                map.put("invoiceCid", mDrawerBean.getKey());
                map.put("billingCid", mCompanyEntity.getKey());
                // Modify always sends a ratio of "0" here, whatever the oil card settings are.
                map.put("oidcardRatio", "0");
                map.put("oilcardMode", mOilcardMode);
                map.put("oilcardOpportunity", mOilcardOpportunity);

                // Price type 1 sends the figure as "price" (an amount). Any other type sends it as
                // "priceTax" (a composite unit price).
                if (mPriceType == 1) {
                    map.put("price", price);
                } else {
                    map.put("priceTax", price);
                }
                map.put("priceType", mPriceType);
                String remark = mTvRemarks.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    map.put("remark", remark);
                }
                // The route name is sent only when no wrong-name marker is set. routeId is added
                // only when it is positive, so 0 means no matched route.
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                    // 判断是否有模糊搜索的线路ID。有的话，加入请求参数中
                    map.put("routeName", mTvRouteName.getText().toString());
                    if (routeId > 0) {
                        map.put("routeId", routeId);
                    }
                }
                // A settlement value of 0 leaves settleObj out. Only value 4 adds the profit-share
                // fields.
                if (mSettlement != 0) {
                    map.put("settleObj", mSettlement);
                    if (mSettlement == 4) { // 如果有分润设置
                        String fenrunWay = mTvFenrunWay.getText().toString();
                        if (fenrunWay.contains(",")) {
                            fenrunWay = fenrunWay.replace(",", "");
                        }
                        map.put("profitShareSetter", mFenrunObj);
                        // Mode and amount go out only when the enterprise sets the share (1). With
                        // the platform as setter (0), only the setter is sent.
                        if (mFenrunObj == 1) { // mFenrunObj == 1企业设置, 才能设置分润了, 否则按平台默认
                            map.put("profitShareMode", mFenrunWay);
                            map.put("profitShareAmount", fenrunWay);
                        }
                    }
                }
                map.put("startTime", mStartTime);
                map.put("type", mDetailEntity.getType());
                map.put("unit", mFareUnit);
                String s = mTvRouteDistance.getText().toString().trim();
                // new BigDecimal throws NumberFormatException if the text, after commas are
                // removed, is not a plain number.
                if (!TextUtils.isEmpty(s)) {
                    double km;
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                        km = new BigDecimal(s).doubleValue();
                    } else {
                        km = new BigDecimal(s).doubleValue();
                    }
                    map.put("mileage", km);
                }


                map.put("driverIds", mDriverIdList);
                map.put("brokerIds", mBrokerIdList);
                ArrayList<Map<String, Object>> signerList = new ArrayList<>();
                // signerList is always sent, as an empty list when there are no signers.
                if (signerBeans != null && signerBeans.size() > 0) {
                    for (int i = 0; i < signerBeans.size(); i++) {
                        RouteSignerBean bean = signerBeans.get(i);
                        Map<String, Object> mapItem = new HashMap<>();
                        mapItem.put("id", bean.getId());
                        mapItem.put("name", bean.getName());
                        mapItem.put("telephone", bean.getTelephone());
                        signerList.add(mapItem);
                    }
                }
                map.put("signerList", signerList);

                ArrayList<Map<String, Object>> tagList = new ArrayList<>();
                if (mFlextValues != null && mFlextValues.size() > 0) {
                    for (int i = 0; i < mFlextValues.size(); i++) {
                        TagBean bean = mFlextValues.get(i);
                        Map<String, Object> mapItem = new HashMap<>();
                        // Tag keys are sent as strings whatever type getKey returns.
                        mapItem.put("key", "" + bean.getKey());
                        mapItem.put("value", bean.getValue());
                        tagList.add(mapItem);
                    }
                }
                map.put("tagList", tagList);

                map.put("goodsVal", mGoodsVal);
                map.put("downLine", mDownLine);
                map.put("downMul", mDownMul);
                map.put("upLine", mUpLine);
                map.put("upMul", mUpRatio);
                map.put("lineType", mLineType);
                // The deduction fields apply only to line type 2. Rule and scale are sent only
                // when a deduction type other than 0 is set.
                if (mLineType == 2) {
                    // 关于扣点保险的参数 规则deducteEraseRule 比例 deducteEraseScale 类型deducteErase
                    map.put("deducteErase", mDeducteErase);
                    if (mDeducteErase != 0) {
                        map.put("deducteEraseRule", mDeducteRule);
                        map.put("deducteEraseScale", mDeducteScale);
                    }
                }
                // 抹零规则0不抹除 1抹除元 2抹除角 3抹除分
                if (mEraseRule < 0) {
                    // -1 marks "not chosen". It is normalised to 0 (no rounding), and the field
                    // itself is overwritten, so it stays 0 afterwards.
                    mEraseRule = 0;
                }
                map.put("eraseRule", mEraseRule);
                if (TextUtils.isEmpty(mTvNotCount.getText())) {
                    // An empty not-count field resets the stored object to 0, which means no
                    // rounding. This also persists in the field.
                    mEraseObj = 0;
                }
                //抹零计算方式 1卸货方 2装货方，mEraseObj为0时不抹零
                map.put("eraseObj", mEraseObj);
                map.put("signCapacityType", mSignSetType);

                map.put("goodsCategoryId", mKindId);
                map.put("goodsCategoryName", mKindName);
                map.put("goodsCategoryType", mKindType);


                // Insurer, pound type, loading fee and freight period are only sent when set. A
                // null or non-positive value leaves the key out.
                if (mInsType > 0) {
                    map.put("insType", mInsType);
                }
                if (hasPoundType!=null) {
                    map.put("hasPoundType", hasPoundType);
                }
                if (handingFee!=null) {
                    map.put("handingFee", handingFee);
                }
                if (freightPeriod!=null) {
                    map.put("freightPeriod", freightPeriod);
                }
                basePresenter.requestSend(getActivityP(), map, true);

            } else {
                map.put("advanceFund", advanceFund);
                map.put("advance", mSwPrepaid.isChecked());
                if (mSwPrepaid.isChecked() && !TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                    map.put("advanceMode", preparecardMode);
                    switch (preparecardMode) {
                        case "1":
                            map.put("advanceRatio", advanceRatio);
                            break;
                        case "2":
                            map.put("advanceAmount", advanceAmount);
                            break;
                    }
                }
                map.put("billingCid", mCompanyEntity.getKey());
                // Route mode exists only for plan type 5. Multiple load and unload addresses are
                // used only with route mode 2 on that type, and deviceName is then always 1.
                // Single addresses send deviceName only in HYB equipment mode.
                if (mPlanType == 5) {
                    map.put("routeMode", mRouteMode);
                }
                if (mRouteMode == 2 && mPlanType == 5) {
                    map.put("loadAddrList", mAddressZhuangBeans);// 多卸装地点
                    map.put("unloadAddrList", mAddressXieBeans);
                    map.put("deviceName", 1);
                } else {
                    map.put("loadAddr", mZhuangSelectedEntity);
                    map.put("unloadAddr", mXieSelectedEntity);
                    if (mIsUseHybEquipmentMode) {
                        map.put("deviceName", 1);
                    }
                }
                // A new contact is built only when both name and phone are filled. Otherwise any
                // earlier contactsList is reused as is.
                if (!TextUtils.isEmpty(mTvContactsPerson.getText().toString()) && !TextUtils
                        .isEmpty(mTvContactsTel.getText().toString())) {
                    contactsList = new ContactsListBean(mTvContactsPerson.getText().toString(),
                            mTvContactsTel.getText().toString());
                }
                if (contactsList != null) {
                    map.put("contactsList", contactsList);
                }
                map.put("brokerIds", mBrokerIdList);
                map.put("driverIds", mDriverIdList);
                map.put("buyIns", mSwPrice.isChecked());
                map.put("contractId", mContractEntity.getId());
                map.put("goodsName", mTvGoodsName.getText().toString());

                map.put("goodsWeight", goodsWeight);
                map.put("goodsWeightUnit", mGoodsWeightUnit);
                map.put("latestTakeTime", latestTakeTime);

                String insfare = mTvPrice.getText().toString();
                if (!TextUtils.isEmpty(insfare)) {
                    if (!TextUtils.isEmpty(mPriceUnit)) {
                        // When a price unit is set, the text must contain "元". indexOf returns -1
                        // otherwise, and substring(0, -1) throws StringIndexOutOfBoundsException.
                        int indexOf = insfare.indexOf("元");
                        insfare = insfare.substring(0, indexOf).trim();
                    }
                    if (insfare.contains(",")) {
                        insfare = insfare.replace(",", "");
                    }
                    map.put("insPrice", insfare);
                    map.put("insFeePayer", mInsureOpportunity);
                }
                map.put("invoiceCid", mDrawerBean.getKey());
                String s = mTvRouteDistance.getText().toString().trim();
                double km = 0;
                if (!TextUtils.isEmpty(s)) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                    km = new BigDecimal(s).doubleValue();
                } else if (mStartLocation != null && mEndLocation != null) {
                    km = getDistance(mStartLocation.getLatitude(), mStartLocation.getLongitude(), mEndLocation.getLatitude(), mEndLocation.getLongitude());
                } else {
                    // The toast does not stop the request: mileage is still sent as 0.
                    ToastUtil.shortToast(mContext, "请选择装卸货地址");
                }
                map.put("mileage", km);
                // Oil card fields are sent only when a mode is chosen. Ratio mode sends the raw
                // text; amount mode strips commas first.
                if (!TextUtils.isEmpty(mOilcardMode)) {
                    if (mIsOilRatioSet) {
                        map.put("oidcardRatio", mTvOil.getText().toString());
                    } else {
                        String s1 = mTvOil.getText().toString();
                        if (s1.contains(",")) {
                            s1 = s1.replace(",", "");
                        }
                        map.put("oilcardAmount", s1);
                    }
                    map.put("oilcardMode", mOilcardMode);
                    map.put("oilcardOpportunity", mOilcardOpportunity);
                }
                if (mPriceType == 1) {
                    map.put("price", price);
                } else {
                    map.put("priceTax", price);
                }
                map.put("priceType", mPriceType);
                // Unlike modify, create always sends the remark, even when empty.
                map.put("remark", mTvRemarks.getText().toString());
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString()) && TextUtils.isEmpty(mWrongRouteName)) {
                    // 判断是否有模糊搜索的线路ID。有的话，加入请求参数中
                        map.put("routeName", mTvRouteName.getText().toString());
                        if (routeId > 0) {
                            map.put("routeId", routeId);
                        }
                    }
                    if (mSettlement != 0) {
                        map.put("settleObj", mSettlement);
                        if (mSettlement == 4) { // 如果有分润设置
                            String fenrunWay = mTvFenrunWay.getText().toString();
                            if (fenrunWay.contains(",")) {
                                fenrunWay = fenrunWay.replace(",", "");
                            }
                            map.put("profitShareSetter", mFenrunObj);
                            if (mFenrunObj == 1) { // mFenrunObj == 1企业设置, 才能设置分润了, 否则按平台默认
                                map.put("profitShareMode", mFenrunWay);
                                map.put("profitShareAmount", fenrunWay);
                            }
                        }
                    }
                    map.put("startTime", mStartTime);
                    map.put("endTime", mEndTime);
                    map.put("unit", mFareUnit);
                    map.put("type", mPlanType);
                    // purchaseNo is left out when there is no order id, but thirdId is always
                    // sent, null included.
                    if (!TextUtils.isEmpty(mOrderId)) {
                        map.put("purchaseNo", mOrderId);
                    }
                    map.put("thirdId", mThirdId);

                    ArrayList<Map<String, Object>> signerList = new ArrayList<>();

                    if (signerBeans != null && signerBeans.size() > 0) {
                        for (int i = 0; i < signerBeans.size(); i++) {
                            RouteSignerBean bean = signerBeans.get(i);
                            Map<String, Object> mapItem = new HashMap<>();
                            mapItem.put("id", bean.getId());
                            mapItem.put("name", bean.getName());
                            mapItem.put("telephone", bean.getTelephone());
                            signerList.add(mapItem);
                        }
                    }
                    map.put("signerList", signerList);

                    ArrayList<Map<String, Object>> tagList = new ArrayList<>();
                    if (mFlextValues.size() > 0) {
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            TagBean bean = mFlextValues.get(i);
                            Map<String, Object> mapItem = new HashMap<>();
                            mapItem.put("key", "" + bean.getKey());
                            mapItem.put("value", bean.getValue());
                            tagList.add(mapItem);
                        }
                    }
                    map.put("tagList", tagList);
                    // Document privacy and pound flags are sent only when creating.
                    map.put("isPrivate", mIsPrivate);
                    map.put("hasPound", mHasPound);

                    // 抹零规则0不抹除 1抹除元 2抹除角 3抹除分
                    if (mEraseRule < 0) {
                        mEraseRule = 0;
                    }
                    map.put("eraseRule", mEraseRule);
                    if (TextUtils.isEmpty(mTvNotCount.getText())) {
                        mEraseObj = 0;
                    }
                    //抹零计算方式 1卸货方 2装货方，mEraseObj为0时不抹零
                    map.put("eraseObj", mEraseObj);
                    map.put("signCapacityType", mSignSetType);

                    map.put("goodsCategoryId", mKindId);
                    map.put("goodsCategoryName", mKindName);
                    map.put("goodsCategoryType", mKindType);

                if (mInsType > 0) {
                    map.put("insType", mInsType);
                }

                if (hasPoundType!=null) {
                    map.put("hasPoundType", hasPoundType);
                }
                if (handingFee!=null) {
                    map.put("handingFee", handingFee);
                }
                if (freightPeriod!=null) {
                    map.put("freightPeriod", freightPeriod);
                }
                basePresenter.requestSend(getActivityP(), map, false);
            }
        }

    /**
     * The popup is built once and then reused. Its listeners read the routeNamePop field when they
     * run, by which time it has been assigned.
     */
    private void showRouteNamePop() {
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(
                    getActivityP(), mTvRouteName, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                            SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop
                                    .getEditRouteName());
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
                            // Spaces are removed before the empty check and from the name sent, so
                            // a name of only spaces is rejected.
                            if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll
                                    (" ", ""))) {
                                ToastUtil.shortToast(mContext, "线路名称不能为空！");
                            } else {
                                // The chooser popup is closed before the route name is submitted.
                                if (mChoosePop != null) {
                                    mChoosePop.dismiss();
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("routeName", routeNamePop.getEditRouteName().getText().toString()
                                        .replaceAll(" ", ""));
                                basePresenter.routeName(getContext(), map);
                            }
                        }
                    });
        } else {
            // On reuse, the field is prefilled with the current route name and the cursor moved to
            // its end. The first build does no prefill here.
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString()
                        .length());
            }
        }
        routeNamePop.showBottom();
        // The keyboard is requested after the popup is shown, so the edit field is already on
        // screen.
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }
}
