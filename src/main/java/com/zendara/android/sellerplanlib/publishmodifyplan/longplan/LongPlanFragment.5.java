package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 长期计划
 */

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>> implements ILongPlanFragmentView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private TextView mTvMax;
    private TextView mTvNotCount;

    private RelativeLayout mRlOilCard;

    private String mFareUnit;
    private Switch mSwitch, mSwWeight, mSwMsg, mSwPrice, mSwOilCard, mSwProtect, mSwPrepaid;

    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;

    private View mLineOilCard, mLinePrepaid;
    private PlanDetailBean mDetailEntity;

    private CompanyBean mContractEntity;
    //开票方信息
    private DrawerBean mCompanyEntity;
    private DrawerBean mDrawerBean;
    /**
     * Null until a distance is known; only a positive value is shown as the route distance.
     */
    private Float mDistance;
    private boolean mIsChangeable;
    /**
     * After loading a plan, this holds "1" for ratio, "2" for amount, or null for no oil card.
     */
    private String mOilcardMode;
    private String advanceRatio;
    private String advanceAmount;
    private View lineFinancingPay;
    private boolean financePayment;
    /**
     * Null means the plan has no pound type, and the pound-slip row is then not shown by the
     * loader.
     */
    private Integer hasPoundType;
    /**
     * 是否使用好运宝硬件设备模式
     */
    private boolean mIsUseHybEquipmentMode;
    /**
     * Set to 1 when the plan requires a load remark; otherwise it keeps its default.
     */
    private int loadRemarkRequired;

    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private Button mBtnSend;
    private long mStartTime;
    private long mEndTime;
    private int mEraseObj;
    private int mFenrunObj;
    private int mFenrunWay;
    private ZFlowLayout mFlexRemarks;
    private Group mGroupDebitMsgSet;
    private Group mGroupDebitWeight;
    private Group mGroupMax;
    private Group mGroupMaxCount;
    private boolean mHasPound;
    private boolean mIsModify;
    private boolean mIsPrivate;
    private ImageView mIvContractArrow;
    private ImageView mIvDistance;
    private ImageView mIvDraweeIcon;
    private ImageView mIvProcurementIcon;
    private ImageView mIvPushModeArrow;
    private ImageView mIvRouteArrow;
    private String mKindId;
    private String mKindName;
    private int mKindType;
    private View mLineDebitMsg;
    private View mLineDistance;
    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private View mLinePushDriver;
    private View mLinePushUnion;
    private LinearLayout mLlShort;
    private String mPriceUnit;
    private View mProcurementLine;
    private RelativeLayout mRlBangDanNumber;
    private RelativeLayout mRlContract;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlPushDriver;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlRouteMode;
    private RelativeLayout mRlRouteName;
    private RelativeLayout mRlTransportMode;
    private TextView mTvBangDanNumber;
    private TextView mTvContract;
    private TextView mTvContractHint;
    private TextView mTvDebitMsgValue;
    private TextView mTvDebitWeightMoney;
    private TextView mTvDebitWeightPlusRatio;
    private TextView mTvDebitWeightPlusValue;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvKind;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvPrice;
    private TextView mTvProcurement;
    private TextView mTvPushDriveNum;
    private TextView mTvPushMode;
    private TextView mTvPushNum;
    private TextView mTvRemarkHint;
    private TextView mTvRemarks;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteLimitName;
    private TextView mTvRouteMode;
    private TextView mTvRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteReceiver;
    private TextView mTvSettlement;
    private TextView mTvSignSet;
    private int mType;

    /**
     * Fills the long-plan form from mDetailEntity when modifying or republishing. With no detail,
     * only the financing row is shown for plan type 1 and every other view keeps its default.
     */
    private void initModifyView() {
        // This default is set before the null check so a new plan also starts with unload-quantity
        // signing; a loaded detail overrides it near the end.
        mTvSignSet.setText("按卸货量签收");
        mSignSetType = 1;
        if (mDetailEntity == null) {
            if (mPlanType == 1) {
                lineFinancingPay.setVisibility(View.VISIBLE);
                rlFinancingPay.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Outside republish, the financing choice is shown dimmed and cannot be changed.
        if (!republish) {
            tvFinancingPay.setAlpha(0.3f);
            rlFinancingPay.setClickable(false);
        }
        //获取分润比例
        basePresenter.getFenrunRatioMax(getActivityP(),mPlanType,false);

        // A financed plan turns off prepaying, so the prepaid switch is dimmed and locked.
        if (mDetailEntity.isFinancePayment()) {
            tvFinancingPay.setText(getResources().getString(R.string.seller_financing_text));
            financePayment = true;
            //不预付
            mSwPrepaid.setClickable(false);
            mSwPrepaid.setAlpha(0.3f);
        } else {
            financePayment = false;
            tvFinancingPay.setText(getResources().getString(R.string.seller_no_financing_text));
        }

        mGoodsWeightUnit = mDetailEntity.getGoodsWeightUnit();

        // A category name with "/" is shown one segment per line, so "a/b" is displayed as "a",
        // newline, "b". mKindName keeps the raw name.
        if (Objects.nonNull(mDetailEntity.getGoodsCategoryName())) {
            String kindName = mDetailEntity.getGoodsCategoryName();
            mKindName = mDetailEntity.getGoodsCategoryName();
            mKindId =  mDetailEntity.getGoodsCategoryId();
            mKindType =  mDetailEntity.getGoodsCategoryType();
            String name = "";
            if (!TextUtils.isEmpty(kindName)) {
                if (kindName.contains("/")) {
                    name = kindName.replace("/", "\n");
                } else {
                    name = kindName;
                }
            } else {
                name = kindName;
            }
            mTvKind.setText(name);
        }
        //保费支付方
        int insurRatio = mDetailEntity.getInsFeePayer();
        // The payer code is turned into a string so it can match the string cases in the switch
        // below.
        mInsureOpportunity = insurRatio + "";
        mContractEntity = new CompanyBean();
        if (mDetailEntity.getContractInfo() != null) {
            mTvContract.setTextColor(getResources().getColor(R.color.color_999999));
            mRlContract.setClickable(false);
            mTvContractHint.setVisibility(View.GONE);
            mIvContractArrow.setVisibility(View.GONE);
            mTvContract.setText(mDetailEntity.getContractInfo().getName());
            mContractEntity.setId(mDetailEntity.getContractInfo().getId());
            mContractEntity.setName(mDetailEntity.getContractInfo().getName());

            mSwPrice.setChecked(mDetailEntity.isBuyIns());
            // The insurance price is rounded to two decimals, half up, before the positive check.
            // For example, 0.004 becomes 0.00 and no price text is shown, while 0.005 becomes 0.01
            // and is shown.
            BigDecimal bigDecimal = new BigDecimal(mDetailEntity.getInsPrice()).setScale(2, RoundingMode.HALF_UP);
            if (bigDecimal.doubleValue() > 0) {
                String insureStr = "元/" + getUnitString("", mGoodsWeightUnit);

                // Insurance type 2 is priced per order; every other type is priced per goods
                // weight unit.
                if (mDetailEntity.getInsType() == 2) {
                    insureStr = "元/单";

                }

                // Any payer value other than "3" gets the union/carrier label, the same as "2".
                switch (mInsureOpportunity) {
                    case "2":
                        //联盟/承运人
                        mPriceUnit = insureStr + " (联盟/承运人)";
                        break;
                    case "3":
                        //货主
                        mPriceUnit = insureStr + " (货主)";
                        break;
                    default:
                        //联盟/承运人
                        mPriceUnit = insureStr + " (联盟/承运人)";
                        break;
                }
                mTvPrice.setText(mDetailEntity.getInsPrice() + " " + mPriceUnit);
            }

            basePresenter.requestContractDetail(getActivityP(),mDetailEntity.getContractInfo().getId(),3);
        }

        int type = mDetailEntity.getType();
        // mPlanType is overwritten with the plan's own type only here. The profit-share ratio
        // request above was sent with the value from before this assignment.
        mPlanType = type;

        mSwProtect.setChecked(mDetailEntity.isAddrHide());
        mTvZhuangAdd.setVisibility(View.GONE);
        mTvXieAdd.setVisibility(View.GONE);
        mRlContract.setClickable(false);
        mPushMode = mDetailEntity.getPushMode();

        // getDeviceName() is checked for null first so comparing it with 1 cannot unbox a null.
        if (Objects.nonNull(mDetailEntity.getDeviceName()) && mDetailEntity.getDeviceName() == 1) {
            mIsUseHybEquipmentMode = true;
        }

        // Type 6 always forces push mode 4, whatever the detail says. This must run before the
        // push-mode switch below, which reads mPushMode.
        if (type == 6) {
            mPushMode = 4;
        }
        //短驳类型
        if (type == 5) {
            mLlShort.setVisibility(View.VISIBLE);
            mViewRouteName.setVisibility(View.VISIBLE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mLinePushUnion.setVisibility(View.VISIBLE);
            mIvPushModeArrow.setVisibility(View.VISIBLE);

            mIvRouteArrow.setVisibility(View.GONE);
            mTvRouteMode.setTextColor(Color.BLACK); //不可修改
            mRlRouteMode.setClickable(false);

            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);

            mRlRouteMode.setClickable(false);
            mRlTransportMode.setAlpha(0.3f);
            mRlTransportMode.setClickable(false);
            mViewDebit.setVisibility(View.GONE);
        }
        //运输方式 1：一提一卸|2：多提多卸
        switch (mDetailEntity.getRouteMode()) {
            case 1:
                AddressBean zhuangSelectedEntity = mDetailEntity.getLoadAddr();
                zhuangSelectedEntity.setRouteMode(mDetailEntity.getRouteMode());
                AddressBean xieSelectedEntity = mDetailEntity.getUnloadAddr();
                xieSelectedEntity.setRouteMode(mDetailEntity.getRouteMode());

                ArrayList<AddressBean> zhuangAdressLists = new ArrayList<>();
                ArrayList<AddressBean> xieAdressLists = new ArrayList<>();
                zhuangAdressLists.add(zhuangSelectedEntity);
                xieAdressLists.add(xieSelectedEntity);

                if (zhuangAdressLists.size() > 0) {
                    mAddressZhuangAdapter.refreshData(zhuangAdressLists);
                }
                if (xieAdressLists.size() > 0) {
                    mAddressXieAdapter.refreshData(xieAdressLists);
                }
                mZhuangSelectedEntity = zhuangSelectedEntity;
                mXieSelectedEntity = xieSelectedEntity;
                mTvRouteMode.setText("一提一卸");
                mAddressZhuangBeans.add(zhuangSelectedEntity);
                mAddressXieBeans.clear();
                mAddressXieBeans.add(xieSelectedEntity);

                if (mIsUseHybEquipmentMode) {
                    mTvTransportMode.setText("硬件设备（好运宝）");

                } else {
                    mTvTransportMode.setText("普通模式");
                }

                break;
            // The detail's own lists become the fragment's lists, so both refer to the same
            // objects. A null or empty list leaves the matching adapter untouched and the field
            // null or empty.
            case 2:
                mAddressZhuangBeans = mDetailEntity.getLoadAddrList();
                mAddressXieBeans = mDetailEntity.getUnloadAddrList();
                //装货地址
                if (mAddressZhuangBeans != null && mAddressZhuangBeans.size() > 0) {
                    for (int i = 0; i < mAddressZhuangBeans.size(); i++) {
                        mAddressZhuangBeans.get(i).setRouteMode(mDetailEntity.getRouteMode());
                    }
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                }
//                卸货地址
                if (mAddressXieBeans != null && mAddressXieBeans.size() > 0) {
                    for (int i = 0; i < mAddressXieBeans.size(); i++) {
                        mAddressXieBeans.get(i).setRouteMode(mDetailEntity.getRouteMode());
                    }
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                }
                mTvRouteMode.setText("多提多卸");
                // Multi-pickup, multi-unload plans always show hardware-device transport and hide
                // the route name and distance rows.
                mTvTransportMode.setText("硬件设备（好运宝）");
                mRlRouteName.setVisibility(View.GONE);
                mRlRouteDistance.setVisibility(View.GONE);
                mLineDistance.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mTvGoodsName.setText(mDetailEntity.getGoodsName());

        if (mDetailEntity.getGoodsWeight() != null) {
            mTvGoodsWeight.setText(StringUtil.endStringFormat(mDetailEntity.getGoodsWeight()));
        }
        //这里需要对货物单位做转换
        mTvGoodsWeightUnit.setText(getUnitString(mDetailEntity.getGoodsWeightUnit(), mDetailEntity.getGoodsWeightUnit()));
        String start = DateUtil.parseStringFormat(mDetailEntity.getStartTime() + "", "yyyy/MM/dd");
        String end = DateUtil.parseStringFormat(mDetailEntity.getEndTime() + "", "yyyy/MM/dd");
        mTvValidatyTime.setText(start + "--" + end);
        mStartTime = mDetailEntity.getStartTime();
        mEndTime = mDetailEntity.getEndTime();

        mPriceType = mDetailEntity.getPriceType();
        String price = "";
        String priceType = "";
        // Price type 1 is the bare price; every other value uses the tax-inclusive price.
        if (mDetailEntity.getPriceType() == 1) {
            price = mDetailEntity.getPrice();
            priceType = "(裸车价)";
        } else {
            price = mDetailEntity.getPriceTax();
            priceType = "(含税价)";
        }
        // If the price is empty, the fare text and unit are left untouched and mFareUnit is not
        // updated. The profit-share unit and the debit section below both read mFareUnit, so they
        // see its earlier value. A non-numeric price throws when the BigDecimal is built.
        if (!TextUtils.isEmpty(price)) {
            // The price goes through BigDecimal first, so a numeric string such as "1E+3" is
            // written out in plain digits before it is formatted.
            String tryOut = StringUtil.getFormat("#,##0.00", new BigDecimal(price).toString());
            mTvFare.setText(tryOut);
            mFareUnit = mDetailEntity.getUnit();
            String fareUnit = "元";

            fareUnit += "/" + getUnitString(mDetailEntity.getUnit(), mFareUnit);
            fareUnit += priceType;
            mTvFareUnit.setText(fareUnit);

        }
        //推送数量(既司机列表)
        ArrayList<Shipper> driverList = mDetailEntity.getDriverList();
        if (driverList != null && driverList.size() > 0) {
            mDriverIdList = new ArrayList<>();
            for (int i = 0; i < driverList.size(); i++) {
                mDriverIdList.add(driverList.get(i).getId() + "");
            }
        }

        // Push modes 2 and 3 push to carriers and reuse the union row as the settlement union,
        // showing the first broker's name and phone. They also lock the validity row.
        switch (mPushMode) {
            case 1:
                //推送联盟
                mTvPushMode.setText("推送联盟");
                mRlGoodsSettlement.setClickable(true);

                mTvPushNum.setText(mDetailEntity.getBrokerList() == null ? "0" : (mDetailEntity.getBrokerList().size() + ""));
                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_push_union_text));
                mRlPushDriver.setVisibility(View.GONE);
                mLinePushDriver.setVisibility(View.GONE);
                mRlGoodsPushUnion.setClickable(true);
                mPushMode = 1;
                break;
            case 2:
                mTvPushMode.setText("推送承运人");
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                mIvPushModeArrow.setVisibility(View.GONE);

                // 如果不是硬件设备模式才会给显示推送联盟
                if (!mIsUseHybEquipmentMode && mSettlement == 2) {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                } else {
                    mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                    mLinePushUnion.setVisibility(View.VISIBLE);
                }
                mRlGoodsPushUnion.setClickable(false);
                mRlGoodsPushUnion.setAlpha(0.3f);
                mTvPushDriveNum.setText(driverList == null ? "0" : driverList.size() + "");
                //推送联盟
                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                    // The cast needs each broker element to be a Shipper.
                    mTvPushNum.setText(((Shipper) mDetailEntity.getBrokerList().get(0)).getName() + " " + ((Shipper) mDetailEntity.getBrokerList().get(0)).getTelephone());
                }
                mRlPushDriver.setVisibility(View.VISIBLE);
                mLinePushDriver.setVisibility(View.VISIBLE);
                mRlGoodsValidity.setClickable(false);
                mRlGoodsValidity.setAlpha(0.3f);
                break;
            case 3:
                //推送承运人
                mRlPushDriver.setVisibility(View.VISIBLE);
                mLinePushDriver.setVisibility(View.VISIBLE);
                mRlGoodsPushUnion.setVisibility(View.GONE);
                mLinePushUnion.setVisibility(View.GONE);
                mTvPushMode.setText("推送承运人");
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);

                mIvPushModeArrow.setVisibility(View.GONE);
                //推送联盟
                if (mSettlement == 2) {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                } else {
                    mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                    mLinePushUnion.setVisibility(View.VISIBLE);
                }
                mRlGoodsPushUnion.setClickable(false);
                mRlGoodsPushUnion.setAlpha(0.3f);

                mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
                if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                    mTvPushNum.setText(((Shipper) mDetailEntity.getBrokerList().get(0)).getName() + " " + ((Shipper) mDetailEntity.getBrokerList().get(0)).getTelephone());
                }
                mRlGoodsValidity.setClickable(false);
                mRlGoodsValidity.setAlpha(0.3f);
                break;
            case 4:
                mTvPushMode.setText("推送承运人");
                mIvPushModeArrow.setVisibility(View.GONE);
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                mRlGoodsPushUnion.setVisibility(View.GONE);
                mLinePushUnion.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        if (mDetailEntity.isDriverReceipt()) {
            mSwitch.setChecked(mDetailEntity.isDriverReceipt());
        } else {
            mSwitch.setChecked(mDetailEntity.isDriverReceipt());
        }
        // Settlement object "4" means driver profit sharing, "1" means union, and any other
        // non-empty value means driver (2). An empty value leaves mSettlement and the settlement
        // views unchanged.
        if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {
            if ("4".equals(mDetailEntity.getSettleObj())) {
                mTvSettlement.setText(getResources().getString(R.string.seller_driver_fenrun));
                mSettlement = 4;
                mSwitch.setChecked(false);
                mSwitch.setClickable(false);
                mRlGoodsSettlement.setClickable(false);
                mRlGoodsSettlement.setAlpha(0.3f);
                // Profit-sharing settlement shows the push-union row again, even if the push-mode
                // switch above hid it.
                mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                mLinePushUnion.setVisibility(View.VISIBLE);
                mRlFenrun.setVisibility(View.VISIBLE);
                mLineFenrun.setVisibility(View.VISIBLE);
                mRlFenrunObj.setVisibility(View.VISIBLE);
                mLineFenrunObj.setVisibility(View.VISIBLE);
                mFenrunObj = mDetailEntity.getProfitShareSetter();

                // Only when the shipper sets the profit share (1) are the share mode and amount
                // shown. Mode 1 is an amount per fare unit, mode 2 is a percentage, and mode 3 is
                // a difference per fare unit. If the fare unit is empty, plain yuan or yuan per
                // ton is shown instead.
                switch (mDetailEntity.getProfitShareSetter()) {
                    case 1:
                        mFenrunWay = mDetailEntity.getProfitShareMode();
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                        mRlFenrunWay.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.VISIBLE);
                        mTvFenrunWay.setText(mDetailEntity.getProfitShareAmount());
                        switch (mDetailEntity.getProfitShareMode()) {
                            case 1:
                                mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                                if (!TextUtils.isEmpty(mFareUnit)) {
                                    mTvFenrunWayUnit.setText(getUnitString(mFareUnit, mFareUnit));
                                } else {
                                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan));
                                }
                                break;
                            case 2:
                                mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                                mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_percent));
                                break;
                            case 3:
                                mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                                if (!TextUtils.isEmpty(mFareUnit)) {
                                    mTvFenrunWayUnit.setText("元/" + getUnitString(mFareUnit, mFareUnit));
                                } else {
                                    mTvFenrunWayUnit.setText(getResources().getString(R.string.seller_yuan_dun));
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                        break;
                    default:
                        break;
                }
            } else if ("1".equals(mDetailEntity.getSettleObj())) {
                //联盟
                mTvSettlement.setText(getResources().getString(R.string.seller_goods_settlement_union));
                mSettlement = 1;
                mSwitch.setChecked(false);
                mSwitch.setClickable(false);
                mRlFenrun.setVisibility(View.GONE);
                mLineFenrun.setVisibility(View.GONE);
            } else {
                //司机
                mTvSettlement.setText(getResources().getString(R.string.seller_goods_settlement_driver));
                mSettlement = 2;
                // For driver settlement, the push-union row stays visible only for push mode 1
                // outside type 6. The receipt switch is locked off for push mode 3, or for
                // short-haul plans in hardware-device mode.
                if (mPushMode == 1) {
                    if (type != 6) {
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlGoodsPushUnion.setVisibility(View.GONE);
                    mLinePushUnion.setVisibility(View.GONE);
                    if (mPushMode == 3 || (type == 5 && mIsUseHybEquipmentMode)) {
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                    }
                }
                // Type 6 locks the receipt switch whatever its checked state.
                if (type == 6) {
                    mSwitch.setClickable(false);
                }
                mRlFenrun.setVisibility(View.GONE);
                mLineFenrun.setVisibility(View.GONE);
            }
        }
        // Advance mode "1" is a ratio and "2" is a fixed amount. Either one is shown only if it is
        // positive after rounding to two decimals; any other mode turns prepaying off.
        preparecardMode = mDetailEntity.getAdvanceMode() + "";
        switch (preparecardMode) {
            case "1":
                String advanceRatio = mDetailEntity.getAdvanceRatio();
                BigDecimal bigDecimal2 = new BigDecimal(advanceRatio).setScale(2, RoundingMode.HALF_UP);
                if (bigDecimal2.doubleValue() > 0) {
                    this.advanceRatio = mDetailEntity.getAdvanceRatio();
                    // toggle() flips the current state rather than setting it. The prepaid switch
                    // shows as on only if it starts unchecked.
                    mSwPrepaid.toggle();
                    mRlPrepaid.setVisibility(View.VISIBLE);
                    mLinePrepaid.setVisibility(View.VISIBLE);
                    mTvPrepaid.setText(StringUtil.getFormat("#0.0", mDetailEntity.getAdvanceRatio()));
                    mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                } else {
                    mSwPrepaid.setChecked(false);
                    mRlPrepaid.setVisibility(View.GONE);
                    mLinePrepaid.setVisibility(View.GONE);
                }

                break;
            case "2":
                // This local shadows the field; only this.advanceAmount keeps the value.
                String advanceAmount = mDetailEntity.getAdvanceAmount();
                BigDecimal bigDecimal3 = new BigDecimal(advanceAmount).setScale(2, RoundingMode.HALF_UP);
                if (bigDecimal3.doubleValue() > 0) {
                    this.advanceAmount = mDetailEntity.getAdvanceAmount();
                    mSwPrepaid.toggle();
                    mRlPrepaid.setVisibility(View.VISIBLE);
                    mLinePrepaid.setVisibility(View.VISIBLE);
                    mTvPrepaid.setText(mDetailEntity.getAdvanceAmount());
                    mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                } else {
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

        // Brokers from the plan are rebuilt as already checked and selected, so the picker opens
        // with them chosen. Both lists are replaced only when the plan has brokers.
        if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
            mBrokerList = new ArrayList<>();
            mBrokerIdList = new ArrayList<>();
            for (int i = 0; i < mDetailEntity.getBrokerList().size(); i++) {
                BrokerBean brokerBean = new BrokerBean();
                Shipper shipper = (Shipper) mDetailEntity.getBrokerList().get(i);
                brokerBean.brokerId = shipper.getId();
                brokerBean.brokerName = shipper.getName();
                brokerBean.checked = true;
                brokerBean.isSelect = true;
                brokerBean.brokerTel = shipper.getTelephone();
                brokerBean.type = 1;
                mBrokerList.add(brokerBean);
                mBrokerIdList.add(shipper.getId());
            }
        }
        if (mDetailEntity.getDriverList() != null && mDetailEntity.getDriverList().size() > 0) {
            mDriverList = new ArrayList<>();
            for (int i = 0; i < mDetailEntity.getDriverList().size(); i++) {
                DriverBean driverBean = new DriverBean();
                Shipper shipper = (Shipper) mDetailEntity.getDriverList().get(i);
                driverBean.setDriverId(shipper.getId());
                driverBean.setDriverName(shipper.getName());
                driverBean.setChecked(true);
                driverBean.setDriverTel(shipper.getTelephone());
                driverBean.setLawEnable(shipper.isLawEnable());
                driverBean.setLawStatus(shipper.isLawStatus());
                driverBean.setLawTransLimit(shipper.isLawTransLimit());
                // Drivers of push mode 3 are tagged type 3, and all others type 1.
                if (mPushMode == 3) {
                    driverBean.setType(3);
                } else {
                    driverBean.setType(1);
                }
                mDriverList.add(driverBean);
            }
        }
        mRlGoodsDrawee.setClickable(true);
        mIvDraweeIcon.setVisibility(View.VISIBLE);
        if (mDetailEntity.getInvoiceInfo() != null) {
            mTvDrawer.setText(mDetailEntity.getInvoiceInfo().getName());
        }
        mBtnSend.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));
        // An empty placeholder means the drawer bean is always non-null after this method, even
        // when the plan has no invoice info.
        mDrawerBean = new DrawerBean("", "", 0, false, false);
        if (mDetailEntity.getInvoiceInfo() != null) {
            mDrawerBean.setKey(mDetailEntity.getInvoiceInfo().getId() + "");
            mDrawerBean.setValue(mDetailEntity.getInvoiceInfo().getName());
        }
        // Remark tags are copied with type 1 into mFlextValues, which is cleared first so repeated
        // loads do not stack values.
        mFlextValues.clear();
        if (mDetailEntity.getTagList() != null && mDetailEntity.getTagList().size() > 0) {
            mType = 0;
            mFlexRemarks.setVisibility(View.VISIBLE);
            for (int i = 0; i < mDetailEntity.getTagList().size(); i++) {
                TagBean tagBean = (TagBean) mDetailEntity.getTagList().get(i);
                tagBean.setType(1);
                mFlextValues.add(tagBean);
                TextView textView = createNewFlexItemTextView(tagBean, false);
                mFlexRemarks.addView(textView);
            }
        } else {
            mFlexRemarks.setVisibility(View.GONE);
        }
        // mIsModify records whether the plan already has a free-text remark.
        if (!TextUtils.isEmpty(mDetailEntity.getRemark())) {
            mIsModify = true;
            mTvRemarks.setText(mDetailEntity.getRemark());
            mTvRemarks.setVisibility(View.VISIBLE);
            mTvRemarkHint.setVisibility(View.GONE);
        } else {
            mIsModify = false;
            mTvRemarks.setVisibility(View.GONE);
            mTvRemarkHint.setVisibility(View.VISIBLE);
        }
        mCompanyEntity = new DrawerBean("", "", 0, false, false);
        if (mDetailEntity.getBillingInfo() != null) {
            mCompanyEntity.setKey(mDetailEntity.getBillingInfo().getId() + "");
            mCompanyEntity.setValue(mDetailEntity.getBillingInfo().getName());
            mTvDrawee.setText(mDetailEntity.getBillingInfo().getName());
            // The billing id must be numeric; Long.parseLong throws on any other non-empty value.
            if (!TextUtils.isEmpty(  mDetailEntity.getBillingInfo().getId())){
                basePresenter.getBillingInfoById(Long.parseLong(mDetailEntity.getBillingInfo().getId()));
            }
        }

        // The stored mileage wins, then a positive computed mDistance, and otherwise "0" is shown.
        // The distance icon is hidden in all three cases.
        if (!TextUtils.isEmpty(mDetailEntity.getMileage())) {
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(mDetailEntity.getMileage());
        } else {
            if (mDistance != null && mDistance > 0) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDistance + "");

            } else {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("0");
            }

        }
        // This normalizes the oil card mode. "1" is kept only when the ratio is positive after
        // rounding to two decimals, and "2" only when the amount is positive; otherwise the mode
        // becomes null. For example, a ratio of "0.004" rounds to 0.00 and clears the mode.
        mOilcardMode = mDetailEntity.getOilcardMode();
        if (mOilcardMode != null && mOilcardMode.equals("1")) {
            if (mDetailEntity.getOidcardRatio() != null) {
                BigDecimal bigDecimal = new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (bigDecimal.doubleValue() > 0) {
                    mOilcardMode = "1";
                } else {
                    if (mOilcardMode != null && mOilcardMode.equals("2")) {
                        if (mDetailEntity.getOilcardAmount() != null) {
                            BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (bigDecimal1.doubleValue() > 0) {
                                mOilcardMode = "2";
                            } else {
                                mOilcardMode = null;
                            }
                        } else {
                            mOilcardMode = null;
                        }
                    } else {
                        mOilcardMode = null;
                    }
                }
            } else {
                if (mOilcardMode != null && mOilcardMode.equals("2")) {
                    if (mDetailEntity.getOilcardAmount() != null) {
                        BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (bigDecimal1.doubleValue() > 0) {
                            mOilcardMode = "2";
                        } else {
                            mOilcardMode = null;
                        }
                    } else {
                        mOilcardMode = null;
                    }
                } else {
                    mOilcardMode = null;
                }
            }
        } else {
            if (mOilcardMode != null && mOilcardMode.equals("2")) {
                if (mDetailEntity.getOilcardAmount() != null) {
                    BigDecimal bigDecimal1 = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (bigDecimal1.doubleValue() > 0) {
                        mOilcardMode = "2";
                    } else {
                        mOilcardMode = null;
                    }
                } else {
                    mOilcardMode = null;
                }
            } else {
                mOilcardMode = null;
            }
        }

        // Only a mode of "1" turns the oil card switch on here. Any other value leaves it off and
        // hides the row.
        if (mOilcardMode != null && mOilcardMode.equals("1")) {
            // toggle() flips the current state, so the switch ends up checked only if it was
            // unchecked before this call.
            mSwOilCard.toggle();
            mRlOilCard.setVisibility(View.VISIBLE);
            mLineOilCard.setVisibility(View.VISIBLE);
            mOilcardOpportunity = mDetailEntity.getOilcardOpportunity();
            switch (mOilcardMode) {
                case "1":
                    if (new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {

                        mTvOil.setText(mDetailEntity.getOidcardRatio());
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        // An opportunity of "1" means the oil fee is paid at pickup; any other
                        // value means at sign-off. A null opportunity throws on equals.
                        if (mOilcardOpportunity.equals("1")) {
                            //提货
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                        } else {
                            //签收
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                        }
                        mIsOilRatioSet = true;
                    } else {
                        mSwOilCard.setChecked(false);
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    if (new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                        mTvOil.setText(StringUtil.getFormat("#,###,##0.00", mDetailEntity.getOilcardAmount()));
                        mTvOilUnit.setVisibility(View.VISIBLE);
                        if (mOilcardOpportunity.equals("1")) {
                            //提货
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                        } else {
                            //签收
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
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
        //修改签收人
        if (mDetailEntity.getSignerList() != null && mDetailEntity.getSignerList().size() > 0) {
            mTvRouteReceiver.setText("" + mDetailEntity.getSignerList().size());
            mReceiverIds = new ArrayList<>();
            signerBeans.clear();
            for (int i = 0; i < mDetailEntity.getSignerList().size(); i++) {
                RouteSignerBean signer = (RouteSignerBean) mDetailEntity.getSignerList().get(i);
                mReceiverIds.add(signer);
                RouteSignerBean bean = new RouteSignerBean(signer.getId(), signer.getName(), signer.getTelephone());
                signerBeans.add(bean);
            }

        }
        mRlRouteName.setClickable(false);
        if (!TextUtils.isEmpty(mDetailEntity.getRouteName())) {
            mTvRouteName.setText(mDetailEntity.getRouteName());
            // routeId is set only when the plan has a route name; otherwise it keeps its earlier
            // value.
            routeId = mDetailEntity.getRouteId();
        }
        mTvRouteName.setTextColor(getResources().getColor(R.color.color_999999));
        mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_999999));
        //修改采购单号
        if (mDetailEntity.getJahcPurchase() != null && !TextUtils.isEmpty(mDetailEntity.getJahcPurchase().getPurchaseNo())) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
            mTvProcurement.setText(mDetailEntity.getJahcPurchase().getPurchaseNo());
            mTvProcurement.setTextColor(getResources().getColor(R.color.color_999999));
            mRlProcurement.setClickable(false);
            mIvProcurementIcon.setVisibility(View.GONE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        // Weight and info-fee deductions apply only to non-short-haul plans whose fare unit is
        // "1". The four branches cover both on, weight only, info fee only, and neither.
        if (type != 5 && !TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1")) {
            if (mDetailEntity.isDeducte() && mDetailEntity.isDeducteInfo()) {
                mViewDebit.setVisibility(View.VISIBLE);
                mSwWeight.setChecked(true);
                mSwMsg.setChecked(true);
                mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                mInfoFee = mDetailEntity.getInfoFee();


                mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mGoodsVal = mDetailEntity.getGoodsVal();


                mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mUpRatio = mDetailEntity.getUpMul();
                // Line type 1 shows the upper and lower thresholds in tons with three decimals.
                // Line type 2 shows them as percentages with two decimals and adds the erase
                // setting. Any other line type leaves both threshold texts as they were.
                if (mDetailEntity.getLineType() == 1) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getUpLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getDownLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);

                } else if (mDetailEntity.getLineType() == 2) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpLine()) + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownLine()) + " " + getResources().getString(R.string.seller_percent));
                    mGroupMax.setVisibility(View.VISIBLE);
                    if (mDetailEntity.isDeducteErase()) {
                        mTvMax.setText("抹零");
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        setMaxCount(mDetailEntity.getDeducteEraseScale(), mDetailEntity.getDeducteEraseRule());
                    } else {
                        mTvMax.setText("不抹零");
                        mGroupMaxCount.setVisibility(View.GONE);
                    }
                }


                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mUpLine = mDetailEntity.getUpLine();

                mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mDownMul = mDetailEntity.getDownMul();

                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mDownLine = mDetailEntity.getDownLine();

                mGroupDebitWeight.setVisibility(View.VISIBLE);
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);


            } else if (mDetailEntity.isDeducte()) {
                mSwWeight.setChecked(true);
                mSwMsg.setChecked(false);
                mTvDebitWeightMoney.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getGoodsVal()) + " " + getResources().getString(R.string.seller_yuan_dun));
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mGoodsVal = mDetailEntity.getGoodsVal();

                mTvDebitWeightPlusRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mUpRatio = mDetailEntity.getUpMul();
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mUpLine = mDetailEntity.getUpLine();
                mTvDebitWeightRatio.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownMul()) + " " +
                        getResources().getString(R.string.seller_bei));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mDownMul = mDetailEntity.getDownMul();

                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mDownLine = mDetailEntity.getDownLine();

                mGroupDebitWeight.setVisibility(View.VISIBLE);
                mGroupDebitMsgSet.setVisibility(View.GONE);
                mLineDebitMsg.setVisibility(View.GONE);
                if (mDetailEntity.getLineType() == 1) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getUpLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr3(mDetailEntity.getDownLine()) + " " +
                            getResources().getString(R.string.seller_dun));
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);

                } else if (mDetailEntity.getLineType() == 2) {
                    mTvDebitWeightPlusValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getUpLine()) + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getDownLine()) + " " + getResources().getString(R.string.seller_percent));
                    mGroupMax.setVisibility(View.VISIBLE);
                    if (mDetailEntity.isDeducteErase()) {
                        mTvMax.setText("抹零");
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        setMaxCount(mDetailEntity.getDeducteEraseScale(), mDetailEntity.getDeducteEraseRule());
                    } else {
                        mTvMax.setText("不抹零");
                        mGroupMaxCount.setVisibility(View.GONE);
                    }
                }

            } else if (mDetailEntity.isDeducteInfo()) {
                mSwWeight.setChecked(false);
                mSwMsg.setChecked(true);

                mTvDebitMsgValue.setText(NumberUtil.bigDecimalConvertStr2(mDetailEntity.getInfoFee()) + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));
                mInfoFee = mDetailEntity.getInfoFee();

                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
                mLineDebitMsg.setVisibility(View.GONE);
            } else {
                mViewDebit.setVisibility(View.GONE);
                mSwWeight.setChecked(false);
                mSwMsg.setChecked(false);
                mGroupDebitWeight.setVisibility(View.GONE);
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }
        } else {

            mGroupDebitWeight.setVisibility(View.GONE);
            mGroupMax.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
            mGroupDebitMsgSet.setVisibility(View.GONE);
            mViewDebit.setVisibility(View.GONE);
        }
        mEraseRule = mDetailEntity.getEraseRule();
        mEraseObj = mDetailEntity.getEraseObj();

        // Erase rules 0 to 5 have labels. Any other value leaves the text as it was, while
        // mEraseRule still stores the raw value.
        switch (mDetailEntity.getEraseRule()) {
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


        // The unit price stays editable only for a non-tax-inclusive price, driver profit-sharing
        // settlement, and a share set by the shipper. All three values must already be read from
        // the detail above.
        if (mPriceType != 2 && mSettlement == 4 && mFenrunObj == 1) {
            //分润模式下单价可修改
            mIsChangeable = true;
        }

        // Limit names are joined with "," in the order private, pound required, load remark
        // required. For example, a private plan that needs a pound slip shows both names separated
        // by a comma.
        String isPrivateStatusStr = "";
        if (mDetailEntity.isPrivate()) {
            mIsPrivate = true;
            isPrivateStatusStr = getResources().getString(R.string.seller_goods_route_limit_private_title);
        }
        if (mDetailEntity.isHasPound()) {
            mHasPound = true;
            if (!TextUtils.isEmpty(isPrivateStatusStr)) {
                isPrivateStatusStr = isPrivateStatusStr + "," + getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title);
            } else {
                isPrivateStatusStr = getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title);
            }
        }

        if (mDetailEntity.getLoadRemarkRequired()) {
            loadRemarkRequired = 1;
            if (!TextUtils.isEmpty(isPrivateStatusStr)) {
                isPrivateStatusStr = isPrivateStatusStr + "," + getResources().getString(R.string.seller_goods_route_limit_take_must_title);
            } else {
                isPrivateStatusStr = getResources().getString(R.string.seller_goods_route_limit_take_must_title);
            }
        }

        mTvRouteLimitName.setText(isPrivateStatusStr);
        // This overrides the default set at the top of the method. If the type is outside 1 to 3,
        // mSignSetType keeps that raw value while the label still reads the default
        // unload-quantity text.
        mSignSetType = mDetailEntity.getSignCapacityType();
        switch (mDetailEntity.getSignCapacityType()) {
            case 1:
                mTvSignSet.setText("按卸货量签收");
                break;
            case 2:
                mTvSignSet.setText("按提货量签收");
                break;
            case 3:
                mTvSignSet.setText("按提卸货最小值签收");
                break;
            default:
                break;
        }

        // A null pound type leaves the row as it was. Values other than 0, 1 and 2 show the row
        // without changing its text.
        hasPoundType = mDetailEntity.getHasPoundType();
        if (hasPoundType != null) {
            mRlBangDanNumber.setVisibility(View.VISIBLE);
            if (hasPoundType == 0) {
                mTvBangDanNumber.setText("提卸货磅单");
            } else if (hasPoundType == 1) {
                mTvBangDanNumber.setText("仅提货磅单");
            } else if (hasPoundType == 2) {
                mTvBangDanNumber.setText("仅卸货磅单");
            }
        }
        // This runs last, after every field above has been filled.
        setRepublish();
    }
}
