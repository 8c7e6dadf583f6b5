package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.utils.DateUtil;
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
 * Form for publishing or modifying a plan. It also receives route, distance and fare-save
 * callbacks.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>>
        implements IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    private TextView mTvZhuangAdd;
    private TextView mTvXieAdd;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;
    private TextView mTvKind;  //选择品类
    private RelativeLayout mRlRouteName;  //路线名称
    private TextView mTvRouteName;
    private TextView mTvRouteNameTitle;
    private RelativeLayout mRlRouteDistance;   //路线距离
    private TextView mTvRouteDistance;
    private ImageView mIvDistance;
    private TextView mTvRouteDistanceUnit;
    private View mLineDistance;
    private TextView mTvGoodsName;  //货物名称
    private TextView mTvGoodsWeight;  //货物重量
    private TextView mTvGoodsWeightUnit;
    private TextView mTvValidatyTime;  //有效期
    private TextView mTvFare;  //运费
    private TextView mTvFareUnit;  //运费单位
    private RelativeLayout mRlContract;  //选择合同
    private TextView mTvContract;
    private TextView mTvContractHint;
    private ImageView mIvContractArrow;
    private RelativeLayout mRlFenrun;  //运输费用分摊
    private View mLineFenrun;
    private RelativeLayout mRlFenrunObj;
    private TextView mTvFenrunObj;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayUnit;

    private RelativeLayout mRlPrepaid;   //油运先垫
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private Switch mSwPrepaid;
    private View mLinePrepaid;
    private TextView mTvRouteReceiver;
    private RelativeLayout mRlGoodsDrawee;  //货物发票信息
    private Switch mSwPrice;
    private TextView mTvPrice;
    private TextView mTvNotCount;
    private Button mBtnSend;
    private ImageView mIvDraweeIcon;
    private RelativeLayout mRlProcurement;  //采购
    private TextView mTvProcurement;
    private ImageView mIvProcurementIcon;
    private View mProcurementLine;

    private TextView mTvDrawer;  //发票抬头：
    private TextView mTvDrawee;  //开票方：
    private TextView mTvRemarks;
    private TextView mTvRemarkHint;
    private TextView mTvRouteLimitName;

    private RelativeLayout mRlOilCard;  //油卡额度：
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private View mLineOilCard;

    private String mKindName, mKindId;
    private String mGoodsWeightUnit = "";
    private ArrayList<BrokerBean> mBrokerList;  //经纪人
    private ArrayList<DriverBean> mDriverList;  //船东
    private ArrayList<String> mBrokerIdList;
    private ArrayList<String> mDriverIdList;
    private AddressBean mZhuangSelectedEntity, mXieSelectedEntity;
    private long mStartTime, mEndTime;
    private PlanDetailBean mDetailEntity;
    private boolean mIsModify;
    private boolean mIsPrivate;  //专单标签
    private boolean mHasPound;  //必须有磅单标签
    private long routeId;

    private int mSettlement = 2;  //结算对象 1：仅货主 2：仅承运人 4:货主与承运人
    private int mKindType;
    private DrawerBean mCompanyEntity;
    private CompanyBean mContractEntity;
    private Float mDistance;
    private boolean mIsUseHybEquipmentMode;
    private DrawerBean mDrawerBean;
    private TextView mTvSignSet;

    private ZFlowLayout mFlexRemarks;
    private String mOilcardMode, preparecardMode;
    private Integer hasPoundType;
    private boolean mIsOilRatioSet = true; //油卡额度是否设置了固定加油比例或加油额度 true为按比例 false为按加油额度
    private String mFareUnit;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private int mFenrunObj;
    private int mFenrunWay;
    private int mSignSetType = 1;
    private String mOilcardOpportunity = "1";  //1：提货付油费，否则签收付油费
    private int mEraseObj, mEraseRule = -1;
    private String advanceAmount;
    private String advanceRatio;
    private String mPriceUnit;
    private boolean mIsChangeable;
    private int mType;
    private int mPriceType = 1;
    private int mPushMode = 1;
    private double mGoodsVal = 0.0;
    private double mDownLine = 0.0;
    private double mUpLine = 0.0;
    private double mUpRatio = 0.0;
    private double mDownMul = 0.0;
    private double mInfoFee = 0.0;
    private String mInsureOpportunity = "0";
    private int mPlanType = 1;


    /**
     * Fills the form from mDetailEntity when an existing plan is being modified, and locks fields
     * that cannot change. When the detail is null, nothing except the sign label and type is
     * touched.
     */
    private void initModifyView() {
        // The label and mSignSetType are reset first. A detail sign type outside 1–3 then leaves
        // this label in place, while mSignSetType still takes the raw value from the detail.
        mTvSignSet.setText("按卸货量签收");
        mSignSetType = 1;

        if (mDetailEntity != null) {
            // Runs before mPlanType is read from the detail further down, so the request sends
            // whatever mPlanType holds at this point (1 unless an earlier call changed it).
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, false);
            mGoodsWeightUnit = mDetailEntity.getGoodsWeightUnit();

            if (Objects.nonNull(mDetailEntity.getGoodsCategoryName())) {
                mKindName = mDetailEntity.getGoodsCategoryName();
                mKindId = mDetailEntity.getGoodsCategoryId();
                mKindType = mDetailEntity.getGoodsCategoryType();
                String goodsCategoryName1;
                // Slashes in the category path become line breaks, so "A/B" is shown on two lines.
                if (!TextUtils.isEmpty(mKindName) && mKindName.contains("/")) {
                    goodsCategoryName1 = mKindName.replace("/", "\n");
                } else {
                    goodsCategoryName1 = mKindName;
                }
                mTvKind.setText(goodsCategoryName1);

            }
            // The payer code is turned into a string so the insurance unit switch can compare
            // against "3" (shipper). Every other value is labelled as union/carrier.
            mInsureOpportunity = mDetailEntity.getInsFeePayer() + "";

            mContractEntity = new CompanyBean();
            // The contract row is greyed and locked only when a contract exists. Insurance fields
            // are filled only in that case.
            if (mDetailEntity.getContractInfo() != null) {
                mTvContract.setTextColor(getResources().getColor(R.color.color_999999));
                mRlContract.setClickable(false);
                mTvContractHint.setVisibility(View.GONE);
                mIvContractArrow.setVisibility(View.GONE);
                mTvContract.setText(mDetailEntity.getContractInfo().getName());
                mContractEntity.setId(mDetailEntity.getContractInfo().getId());
                mContractEntity.setName(mDetailEntity.getContractInfo().getName());

                mSwPrice.setChecked(mDetailEntity.isBuyIns());
                // The insured price must be a numeric string, or BigDecimal throws. It is rounded
                // HALF_UP to two places only to decide visibility: "0.004" becomes 0.00 and stays
                // hidden, while "0.005" becomes 0.01 and is shown. The text shown is still the raw
                // string.
                BigDecimal priceTemp = new BigDecimal(mDetailEntity.getInsPrice());
                double v1 = priceTemp.setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (v1 > 0) {
                    String price = "元/" + getUnitString("", mGoodsWeightUnit);
                    // Insurance type 2 is charged per order, so the per-weight unit is replaced.
                    if (mDetailEntity.getInsType() == 2) {
                        price = "元/单";
                    }
                    switch (mInsureOpportunity) {
                        case "3":
                            mPriceUnit = price + " (货主)";
                            break;
                        default:
                            mPriceUnit = price + " (联盟/承运人)";
                            break;
                    }
                    mTvPrice.setText(mDetailEntity.getInsPrice() + " " + mPriceUnit);
                }
                // The contract detail is fetched only for plans that carry a contract.
                basePresenter.requestContractDetail(getActivityP(), mDetailEntity.getContractInfo().getId(), 3);
            }
            // Chained assignment. The local planType keeps the plan type for the deduction check
            // near the end, and mPlanType is updated at the same time.
            int planType = mPlanType = mDetailEntity.getType();
            // In modify mode addresses and the contract cannot be re-picked, so the add buttons
            // are hidden and the contract row stops responding.
            mTvZhuangAdd.setVisibility(View.GONE);
            mTvXieAdd.setVisibility(View.GONE);
            mRlContract.setClickable(false);

            mPushMode = mDetailEntity.getPushMode();
            if (Objects.nonNull(mDetailEntity.getDeviceName())) {
                // Only deviceName 1 switches the equipment mode on. Null or any other value leaves
                // the flag as it was.
                if (mDetailEntity.getDeviceName() == 1) {
                    mIsUseHybEquipmentMode = true;
                }
            }

            int routeMode = mDetailEntity.getRouteMode();   //1：点对点模式，2：多点模式
            // Mode 1 wraps the single load and unload address in one-element lists, so the size
            // checks always pass. Mode 2 replaces both address fields with the detail's lists and
            // hides route name and distance, which apply to point-to-point routes only. Other
            // modes leave addresses untouched.
            switch (routeMode) {
                case 1:
                    AddressBean zhuangSelectedEntity = mDetailEntity.getLoadAddr();
                    AddressBean xieSelectedEntity = mDetailEntity.getUnloadAddr();
                    ArrayList<AddressBean> zhuangAddressBeans = new ArrayList<>();
                    ArrayList<AddressBean> xieAddressBeans = new ArrayList<>();
                    zhuangAddressBeans.add(zhuangSelectedEntity);
                    xieAddressBeans.add(xieSelectedEntity);
                    if (zhuangAddressBeans.size() > 0) {
                        mAddressZhuangAdapter.refreshData(zhuangAddressBeans);
                    }
                    if (xieAddressBeans.size() > 0) {
                        mAddressXieAdapter.refreshData(xieAddressBeans);
                    }
                    mZhuangSelectedEntity = zhuangSelectedEntity;
                    mXieSelectedEntity = xieSelectedEntity;
                    mAddressZhuangBeans.add(zhuangSelectedEntity);
                    mAddressXieBeans.clear();
                    mAddressXieBeans.add(xieSelectedEntity);
                    break;
                case 2:
                    mAddressZhuangBeans = mDetailEntity.getLoadAddrList();
                    mAddressXieBeans = mDetailEntity.getUnloadAddrList();
                    if (mAddressZhuangBeans != null && mAddressZhuangBeans.size() > 0) {
                        mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    }
                    if (mAddressXieBeans != null && mAddressXieBeans.size() > 0) {
                        mAddressXieAdapter.refreshData(mAddressXieBeans);
                    }
                    mRlRouteName.setVisibility(View.GONE);
                    mRlRouteDistance.setVisibility(View.GONE);
                    mLineDistance.setVisibility(View.GONE);
                    break;
                default:

                    break;
            }
            mTvGoodsName.setText(mDetailEntity.getGoodsName());
            mTvGoodsWeight.setText(StringUtil.endStringFormat(mDetailEntity.getGoodsWeight()));
            mTvGoodsWeightUnit.setText(getUnitString(mDetailEntity.getGoodsWeightUnit(), mDetailEntity.getGoodsWeightUnit()));
            // The epoch values are passed as strings to the date formatter. The raw longs are kept
            // separately for later submission.
            String startTime = DateUtil.parseStringFormat(mDetailEntity.getStartTime() + "", "yyyy/MM/dd");
            String endTime = DateUtil.parseStringFormat(mDetailEntity.getEndTime() + "", "yyyy/MM/dd");
            mTvValidatyTime.setText(startTime + "--" + endTime);

            mStartTime = mDetailEntity.getStartTime();
            mEndTime = mDetailEntity.getEndTime();

            //priceType 1：裸车价，2：含税价，
            String fare;
            String priceDesc;
            mPriceType = mDetailEntity.getPriceType();
            // priceType 1 uses the bare price. Any other value uses the tax-inclusive price and
            // its label.
            if (mDetailEntity.getPriceType() == 1) {
                fare = mDetailEntity.getPrice();
                priceDesc = "(裸车价)";
            } else {
                fare = mDetailEntity.getPriceTax();
                priceDesc = "(含税价)";
            }

            if (!TextUtils.isEmpty(fare)) {
                // The pattern groups thousands and keeps two decimals, so a fare of "1234.5" is
                // displayed as 1,234.50. A non-numeric fare string makes BigDecimal throw.
                String s = StringUtil.getFormat("#,##0.00", new BigDecimal(fare).toString());
                mTvFare.setText(s);
                // mFareUnit is set only when a fare is present. The profit-share unit text and the
                // deduction block both depend on it, and fall back or skip when it is empty.
                mFareUnit = mDetailEntity.getUnit();
                mTvFareUnit.setText("元/" + getUnitString(mDetailEntity.getUnit(), mFareUnit) + priceDesc);
            }


            ArrayList<Shipper> shipperList = mDetailEntity.getDriverList();
            if (shipperList != null && shipperList.size() > 0) {
                mDriverIdList = new ArrayList<>();
                for (int i = 0; i < shipperList.size(); i++) {
                    mDriverIdList.add(shipperList.get(i).getId() + "");
                }
            }

            // An empty settleObj keeps mSettlement at its current value (2 by default) and leaves
            // the profit-share rows as they are. Any value other than "1" or "4" is treated as 2.
            if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {   //settleObj 1，仅货主，2仅承运人  ，4:货主与承运人
                if ("4".equals(mDetailEntity.getSettleObj())) {
                    mSettlement = 4;
                    mRlFenrun.setVisibility(View.VISIBLE);
                    mLineFenrun.setVisibility(View.VISIBLE);

                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mFenrunObj = mDetailEntity.getProfitShareSetter();
                    // Only a shipper setter (1) shows the share-mode row with its amount and unit.
                    // A union setter (2) shows just the object name.
                    switch (mDetailEntity.getProfitShareSetter()) { //1-货主，2-联盟
                        case 1:
                            mFenrunWay = mDetailEntity.getProfitShareMode();
                            mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                            mRlFenrunWay.setVisibility(View.VISIBLE);
                            mLineFenrunWay.setVisibility(View.VISIBLE);
                            mTvFenrunWay.setText(mDetailEntity.getProfitShareAmount());
                            // When no fare unit is known, mode 1 falls back to a plain yuan unit
                            // and mode 3 falls back to yuan per ton. Mode 2 is always a
                            // percentage.
                            switch (mDetailEntity.getProfitShareMode()) {  //分润方式： 1-按金额，2-按比例，3-差价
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
                            }

                            break;
                        case 2:
                            mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                            break;
                    }
                } else if ("1".equals(mDetailEntity.getSettleObj())) {
                    mSettlement = 1;
                    mRlFenrun.setVisibility(View.GONE);
                    mLineFenrun.setVisibility(View.GONE);
                } else {
                    mSettlement = 2;
                    mRlFenrun.setVisibility(View.GONE);
                    mLineFenrun.setVisibility(View.GONE);
                }
            }

            // The integer mode is compared as a string. "1" means ratio and "2" means amount, and
            // any other value hides the prepaid row and turns the switch off.
            preparecardMode = mDetailEntity.getAdvanceMode() + "";   //1：按比例，2：按金额
            switch (preparecardMode) {
                case "1":   //按比例
                    // Same visibility test as the insurance price. The ratio is rounded HALF_UP to
                    // two places, and the prepaid row appears only if the result is above zero.
                    // "0.001" therefore hides the row and sets the switch off.
                    BigDecimal bd = new BigDecimal(mDetailEntity.getAdvanceRatio());
                    double v = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    if (v > 0) {
                        advanceRatio = mDetailEntity.getAdvanceRatio();
                        // toggle() inverts whatever state the switch holds at this moment rather
                        // than forcing it on.
                        mSwPrepaid.toggle();
                        mRlPrepaid.setVisibility(View.VISIBLE);
                        mLinePrepaid.setVisibility(View.VISIBLE);
                        // A ratio is shown with one decimal place. An amount is shown as the raw
                        // string.
                        mTvPrepaid.setText(StringUtil.getFormat("#0.0", mDetailEntity.getAdvanceRatio()));
                        mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                    } else {
                        mSwPrepaid.setChecked(false);
                        mRlPrepaid.setVisibility(View.GONE);
                        mLinePrepaid.setVisibility(View.GONE);
                    }
                    break;
                case "2":   //按金额
                    bd = new BigDecimal(mDetailEntity.getAdvanceAmount());
                    v = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    if (v > 0) {
                        advanceAmount = mDetailEntity.getAdvanceAmount();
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

            // Brokers from the detail are rebuilt as already checked and selected, so the picker
            // opens with them ticked.
            if (mDetailEntity.getBrokerList() != null && mDetailEntity.getBrokerList().size() > 0) {
                mBrokerList = new ArrayList<>();
                mBrokerIdList = new ArrayList<>();
                for (int i = 0; i < mDetailEntity.getBrokerList().size(); i++) {
                    Shipper shipper = mDetailEntity.getBrokerList().get(i);
                    BrokerBean bean = new BrokerBean();
                    bean.brokerId = shipper.getId();
                    bean.brokerName = shipper.getName();
                    bean.checked = true;
                    bean.isSelect = true;
                    bean.brokerTel = shipper.getTelephone();
                    bean.type = 1;
                    mBrokerList.add(bean);
                    mBrokerIdList.add(shipper.getId());
                }
            }
            if (mDetailEntity.getDriverList() != null && mDetailEntity.getDriverList().size() > 0) {
                mDriverList = new ArrayList<>();
                for (int i = 0; i < mDetailEntity.getDriverList().size(); i++) {
                    Shipper shipper = mDetailEntity.getDriverList().get(i);
                    DriverBean bean = new DriverBean();
                    bean.setDriverId(shipper.getId());
                    bean.setDriverName(shipper.getName());
                    bean.setChecked(true);
                    bean.setDriverTel(shipper.getTelephone());
                    // Drivers take type 3 under push mode 3 and type 1 otherwise.
                    if (mPushMode == 3) {
                        bean.setType(3);
                    } else {
                        bean.setType(1);
                    }
                    mDriverList.add(bean);
                }
            }

            mRlGoodsDrawee.setClickable(true);
            mIvDraweeIcon.setVisibility(View.VISIBLE);
            if (mDetailEntity.getInvoiceInfo() != null) {
                mTvDrawer.setText(mDetailEntity.getInvoiceInfo().getName());
            }
            mBtnSend.setText(getResources().getString(R.string.seller_plan_detail_modify_btn));

            // Empty placeholders mean both beans exist even without invoice or billing info.
            // Because the ids are concatenated onto "", a null id becomes the text "null".
            mDrawerBean = new DrawerBean("", "", 0, false, false);
            if (mDetailEntity.getInvoiceInfo() != null) {
                String invoiceIdText = mDetailEntity.getInvoiceInfo().getId();
                mDrawerBean.setKey("" + invoiceIdText);

                String invoiceNameText = mDetailEntity.getInvoiceInfo().getName();
                mDrawerBean.setValue(invoiceNameText);
            }

            // The tag values are cleared before refilling, so reloading does not duplicate entries
            // in mFlextValues.
            mFlextValues.clear();
            if (mDetailEntity.getTagList() != null && mDetailEntity.getTagList().size() > 0) {
                mType = 0;
                mFlexRemarks.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDetailEntity.getTagList().size(); i++) {
                    TagBean tagBean = mDetailEntity.getTagList().get(i);
                    tagBean.setType(1);
                    mFlextValues.add(tagBean);
                    mFlexRemarks.addView(createNewFlexItemTextView(tagBean, false));
                }
            } else {
                mFlexRemarks.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mDetailEntity.getRemark())) {
                // mIsModify follows whether the detail carries a remark.
                mIsModify = true;
                mTvRemarks.setText(mDetailEntity.getRemark());
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvRemarkHint.setVisibility(View.GONE);
            } else {
                mIsModify = false;
                mTvRemarks.setVisibility(View.GONE);
                mTvRemarkHint.setVisibility(View.VISIBLE);
            }

            mCompanyEntity = new DrawerBean("", "", 0, false, false);  //开票方
            if (mDetailEntity.getBillingInfo() != null) {
                String idText = mDetailEntity.getBillingInfo().getId();
                mCompanyEntity.setKey("" + idText);

                String nameText = mDetailEntity.getBillingInfo().getName();
                mCompanyEntity.setValue(nameText);
                mTvDrawee.setText(mDetailEntity.getBillingInfo().getName());
            }

            // Stored mileage wins over the computed distance, and the computed distance wins over
            // "0". In every branch the unit is shown and the icon hidden.
            if (!TextUtils.isEmpty(mDetailEntity.getMileage())) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDetailEntity.getMileage());
            } else if (mDistance > 0) {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText(mDistance + "");
            } else {
                mIvDistance.setVisibility(View.INVISIBLE);
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mTvRouteDistance.setText("0");
            }

            // The oil card row stays visible only when the mode is "1" or "2" and the rounded
            // value is above zero. Ratio mode sets mIsOilRatioSet true, and amount mode sets it
            // false.
            if (!TextUtils.isEmpty(mDetailEntity.getOilcardMode())) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
                mOilcardMode = mDetailEntity.getOilcardMode();   //1：油卡额度,按比例计算，2：油卡额度,按金额计算
                mOilcardOpportunity = mDetailEntity.getOilcardOpportunity();  //提货付，签收付
                switch (mDetailEntity.getOilcardMode()) {
                    case "1":   //油卡额度,按比例计算
                        double oil = new BigDecimal(mDetailEntity.getOidcardRatio()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (oil > 0) {
                            mTvOil.setText(mDetailEntity.getOidcardRatio());
                            mTvOilUnit.setVisibility(View.VISIBLE);
                            // "1" means fuel is paid at pickup. Any other value is labelled as
                            // paid at signing.
                            if (mOilcardOpportunity.equals("1")) {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                            } else {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                            }
                            mIsOilRatioSet = true;
                        } else {
                            mRlOilCard.setVisibility(View.GONE);
                            mLineOilCard.setVisibility(View.GONE);
                        }
                        break;
                    case "2":  //油卡额度,按金额计算
                        oil = new BigDecimal(mDetailEntity.getOilcardAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (oil > 0) {
                            mTvOil.setText(StringUtil.getFormat("#,###,##0.00", mDetailEntity.getOilcardAmount()));
                            mTvOilUnit.setVisibility(View.VISIBLE);
                            if (mOilcardOpportunity.equals("1")) {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                            } else {
                                mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                            }
                            mIsOilRatioSet = false;
                        } else {
                            mRlOilCard.setVisibility(View.GONE);
                            mLineOilCard.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        mRlOilCard.setVisibility(View.GONE);
                        mLineOilCard.setVisibility(View.GONE);
                        break;
                }
            } else {
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
            }

            // mReceiverIds keeps the detail's signer objects. signerBeans gets new beans holding
            // only id, name and telephone.
            if (mDetailEntity.getSignerList() != null && mDetailEntity.getSignerList().size() > 0) {
                mTvRouteReceiver.setText(mDetailEntity.getSignerList().size() + "");
                mReceiverIds = new ArrayList<>();
                signerBeans.clear();
                for (int i = 0; i < mDetailEntity.getSignerList().size(); i++) {
                    RouteSignerBean bean = mDetailEntity.getSignerList().get(i);
                    mReceiverIds.add(bean);
                    RouteSignerBean signerBean = new RouteSignerBean(bean.getId(), bean.getName(), bean.getTelephone());
                    signerBeans.add(signerBean);
                }
            }

            mRlRouteName.setClickable(false);

            // routeId is taken only when a route name is present. Otherwise it keeps its current
            // value.
            if (!TextUtils.isEmpty(mDetailEntity.getRouteName())) {
                mTvRouteName.setText(mDetailEntity.getRouteName());
                routeId = mDetailEntity.getRouteId();
            }
            mTvRouteName.setTextColor(getResources().getColor(R.color.color_999999));
            mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_999999));

            // The purchase row is shown read-only, and only when a purchase number exists.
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

            // Deduction fields are loaded only when the plan type is not 5 and the fare unit is
            // "1". With both flags set, goods value, the up/down lines and multipliers, and the
            // info fee are all copied. With only isDeducte, everything except the info fee is
            // copied. With only isDeducteInfo, just the info fee is copied. In every other case
            // the fields keep their current values (0.0 at first).
            if (planType != 5 && !TextUtils.isEmpty(mFareUnit)) {
                if (mFareUnit.equals("1")) {
                    if (mDetailEntity.isDeducte() && mDetailEntity.isDeducteInfo()) {
                        mInfoFee = mDetailEntity.getInfoFee();
                        mGoodsVal = mDetailEntity.getGoodsVal();
                        mUpRatio = mDetailEntity.getUpMul();
                        mUpLine = mDetailEntity.getUpLine();
                        mDownMul = mDetailEntity.getDownMul();
                        mDownLine = mDetailEntity.getDownLine();
                    } else if (mDetailEntity.isDeducte()) {
                        mGoodsVal = mDetailEntity.getGoodsVal();
                        mUpRatio = mDetailEntity.getUpMul();
                        mUpLine = mDetailEntity.getUpLine();
                        mDownMul = mDetailEntity.getDownMul();
                        mDownLine = mDetailEntity.getDownLine();
                    } else if (mDetailEntity.isDeducteInfo()) {
                        mInfoFee = mDetailEntity.getInfoFee();
                    }
                }
            }

            //抹零规则
            mEraseRule = mDetailEntity.getEraseRule();
            //抹零对象
            mEraseObj = mDetailEntity.getEraseObj();

            // Rules outside 0–5 leave the previous text in place.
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

            // Tax-inclusive prices (type 2) are never changeable here. The flag is set only for
            // shipper-set profit sharing under combined settlement, and is never cleared in this
            // method.
            if (mPriceType != 2 && mSettlement == 4 && mFenrunObj == 1) {       //1-货主，2-联盟  4:货主与承运人
                mIsChangeable = true;
            }

            // When the plan is neither private nor requires a pound slip, the limit text is left
            // as it was.
            if (mDetailEntity.isPrivate()) {
                mIsPrivate = true;
                if (mDetailEntity.isHasPound()) {
                    mHasPound = true;
                    mTvRouteLimitName.setText(getResources().getString(R.string.seller_goods_route_limit_private_title)
                            + "," + getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title));
                } else {
                    mHasPound = false;
                    mTvRouteLimitName.setText(getResources().getString(R.string.seller_goods_route_limit_private_title));
                }
            } else {
                mIsPrivate = false;
                if (mDetailEntity.isHasPound()) {
                    mHasPound = true;
                    mTvRouteLimitName.setText(getResources().getString(com.zendara.android.sellerplanlib.R.string.seller_goods_route_limit_must_title));
                } else {
                    mHasPound = false;
                }
            }

            //签收方式
            mSignSetType = mDetailEntity.getSignCapacityType();
            // Signing by unloaded quantity is 1, by loaded quantity is 2, and by the smaller of
            // the two is 3.
            switch (mDetailEntity.getSignCapacityType()) {   //1：按卸货量，2：按提货量，3：按提卸货最小值
                case 1:
                    mTvSignSet.setText("按卸货量签收");
                    break;
                case 2:
                    mTvSignSet.setText("按提货量签收");
                    break;
                case 3:
                    mTvSignSet.setText("按提卸货最小值签收");
                    break;
            }

            hasPoundType = mDetailEntity.getHasPoundType();
        }
    }

}
