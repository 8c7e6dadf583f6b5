package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.RouteLimitAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener
        , CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private NotCountPopupWindow mNotCountPop;
    private ListDataPopupWindow mRoutLimitPop;

    private int loadRemarkRequired;//是否需要上传补充装车货单

    private boolean inWhiteList;
    private ArrayList<AddressBean> mAddressZhuangBeans, mAddressXieBeans;
    private String mGoodsWeightUnit = "";
    private long mStartTime, mEndTime;
    private String mFareUnit;
    private int mSettlement = 2;
    private int mPushMode = 1;//1代表联盟 2代表承运人
    private int mEraseRule = -1;
    private int mEraseObj;
    private int mSignSetType = 1;
    private int mPlanType = 1;
    private int mRouteMode = 1;//2多提多卸
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    private NewBuyApplyPopWindow buyPopupWindow;
    private Switch mSwPrepaid;
    private Switch mSwOilCard;
    private Switch mSwPrice;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvContract;
    private TextView mTvSettlement;
    private TextView mTvValidatyTime;
    private TextView mTvRouteName;
    private TextView mTvPushNum;
    private TextView mTvPushDriveNum;
    private TextView mTvOil;
    private TextView mTvPrice;
    private TextView mTvPrepaid;
    private TextView mTvRouteReceiver;
    private TextView mTvSignSet;
    private TextView mTvKind;
    private TextView mTvProcurement;
    private TextView mTvNotCount;
    private TextView mTvRouteLimitName;
    private TextView mTvGoodsWeightUnit;

    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private boolean financePayment;
    private boolean mIsUseHybEquipmentMode;
    private TextView mTvBangDanNumber;
    private Integer hasPoundType;//需传磅单类型
    private boolean mHasPound;//是否需要传磅单
    private boolean mIsChangeable;
    private TextView mTvFare;
    private TextView mTvFenrunWay;
    private int mFenrunWay;

    private boolean mIsPrivate;//是否私有化

    private void showBangDanSetPop() {
        ListDataPopupWindow signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("选择需传磅单");

        ArrayList<CommonStringBean> signDators = new ArrayList<>();
        signDators.add(new CommonStringBean("提卸货磅单", true));
        signDators.add(new CommonStringBean("仅提货磅单", false));
        signDators.add(new CommonStringBean("仅卸货磅单", false));
        signSetPop.setListData(signDators, getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean o, int pos) {
                // Stores the 0-based list index: 0 both, 1 pickup only, 2 unload only.
                // hasPoundType stays null until the user picks, even though the first row is shown
                // as checked.
                LongPlanFragment.this.hasPoundType = pos;
                LongPlanFragment.this.mTvBangDanNumber.setText(o.getName());
                signSetPop.dismiss();
            }
        });
        signSetPop.showBottom();
    }

    private void showSignSetPop() {
        ListDataPopupWindow signSetPop = new ListDataPopupWindow<>(getActivityP());
        signSetPop.setTvTitle("签收设置");
        signSetPop.setListData(setSignSetData(), getActivityP());
        signSetPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CommonStringBean>() {
            @Override
            public void onItemClick(CommonStringBean o, int pos) {
                LongPlanFragment.this.mTvSignSet.setText(o.getName());
                // mSignSetType is 1-based, so the first row maps to 1, which is also the field's
                // default.
                mSignSetType = pos + 1;
                signSetPop.dismiss();
            }

        });
        signSetPop.showBottom();
    }

    private void showNotCountPop() {
        // The popup is created once and reused. Its content and listener are reset on every show
        // so it reflects the current erase values.
        if (mNotCountPop == null) {
            mNotCountPop = new NotCountPopupWindow(getActivityP());
        }
        mNotCountPop.setContent(mEraseObj, mEraseRule, mIsChangeable);
        mNotCountPop.setOnSaveClickListener(new NotCountPopupWindow.OnNotCountSaveClickListener() {
            @Override
            public void onSaveClick(int eraseObj, int rule, String disPlayContext) {
                LongPlanFragment.this.mEraseRule = rule;
                LongPlanFragment.this.mEraseObj = eraseObj;
                LongPlanFragment.this.mTvNotCount.setText(disPlayContext);
                mNotCountPop.dismiss();
            }
        });
        mNotCountPop.showBottom();
    }

    private void showRouteLimitPop() {
        if (mRoutLimitPop == null) {
            mRoutLimitPop = new ListDataPopupWindow<>(getActivityP());
        }
        mRoutLimitPop.setSaveVisible(true);
        mRoutLimitPop.setTvTitle(getResources().getString(R.string.seller_goods_route_limit_pop_title));
        mRoutLimitPop.showBottom();

        ArrayList<RouteLimitBean> routeLimitList = new ArrayList<>();

        RouteLimitBean bean1 = new RouteLimitBean();

        bean1.setChecked(mIsPrivate);
        bean1.setTitle(getResources().getString(R.string.seller_goods_route_limit_private_title));
        bean1.setName(getResources().getString(R.string.seller_goods_route_limit_private_content));
        bean1.setType(1);
        routeLimitList.add(bean1);

        RouteLimitBean bean = new RouteLimitBean();
        bean.setChecked(mHasPound);
        bean.setTitle(getResources().getString(R.string.seller_goods_route_limit_must_title));
        bean.setName(getResources().getString(R.string.seller_goods_route_limit_must_content));
        bean.setType(2);
        // The pound limit (type 2) is never offered for plan type 5, but mHasPound keeps its
        // earlier value and is still preselected below if true.
        if (mPlanType != 5){
            routeLimitList.add(bean);
        }

        RouteLimitBean bean2 = null;

        // The load-remark limit (type 3) is only offered for plan type 1. For other types bean2
        // stays null, which the selection check below guards against.
        if (mPlanType == 1) {
            bean2 = new RouteLimitBean();
            bean2.setChecked(loadRemarkRequired == 1 ? true : false);
            bean2.setTitle(getResources().getString(R.string.seller_goods_route_limit_take_must_title));
            bean2.setName(getResources().getString(R.string.seller_goods_route_limit_take_must_content));
            bean2.setType(3);
            routeLimitList.add(bean2);
        }

        //筛选选中的项目
        ArrayList<RouteLimitBean> routeSelectedLimitList = new ArrayList<>();

        if (mIsPrivate) {
            routeSelectedLimitList.add(bean1);
        }

        if (mHasPound) {
            routeSelectedLimitList.add(bean);
        }
        if (loadRemarkRequired == 1 && bean2 != null) {
            routeSelectedLimitList.add(bean2);
        }
        mRoutLimitPop.setSelected(routeSelectedLimitList);

        RouteLimitAdapter adapter = new RouteLimitAdapter();
        adapter.setData(routeLimitList);

        RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView empty = new RvEmptyView(getActivityP(), emptyData);
        mRoutLimitPop.setListDataAdapter(adapter, getActivityP(), empty);

        mRoutLimitPop.setSaveClickListener(new ListDataPopupWindow.OnListSaveClickListener() {
            @Override
            public void onSaveClick(ArrayList listData) {
                String routeLimitDisplayName = "";
                if (listData != null && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        Object o = listData.get(i);
                        if (o instanceof RouteLimitBean) {

                            // Items after the first get a "," before their title, so the display
                            // reads like "A,B,C". The first item clears every flag, so values from
                            // the last save don't carry over.
                            if (i == 1) {
                                routeLimitDisplayName += ",";
                            } else if (i == 2) {
                                routeLimitDisplayName += ",";
                            } else {
                                mIsPrivate = false;
                                mHasPound = false;
                                loadRemarkRequired = 0;
                            }

                            RouteLimitBean limitBean = (RouteLimitBean) o;
                            routeLimitDisplayName += limitBean.getTitle();

                            int type = limitBean.getType();
                            if (type == 1) {
                                mIsPrivate = limitBean.isChecked();
                            }
                            if (type == 2) {
                                mHasPound = limitBean.isChecked();
                            }
                            if (type == 3) {
                                loadRemarkRequired = limitBean.isChecked() ? 1 : 0;
                            }

                        }
                    }
                } else {
                    mIsPrivate = false;
                    mHasPound = false;
                    loadRemarkRequired = 0;
                }
                mTvRouteLimitName.setText(routeLimitDisplayName);
            }
        });
    }


    private void showNewApplyWindow() {
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(getLifecycleActivity(),this,this);
        buyPopupWindow.showBottom();
    }

    private String mWrongRouteName;
    /**
     * 检查提交所有信息
     */
    private void checkMsg() {

        // Whitelisted plan type 1 priced per vehicle needs a pound type, unless the procurement
        // field is filled. This runs before the general completeness check, so its message takes
        // priority.
        if (mTvGoodsWeightUnit.getText().toString().equals("车"))
        {
            if (mPlanType == 1 && inWhiteList)
            {
                if (TextUtils.isEmpty(mTvProcurement.getText().toString()) && hasPoundType == null) {
                    showToast("请选择需传磅单");
                    return;
                }
            }
        }

        if (financePayment) {
            if (TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                showInsurePop("使用平安融资的货源需要选择或创建线路。");
                return;
            }
        }


        // Clears any pound type chosen earlier when the user is not whitelisted, so it cannot be
        // submitted.
        if (!inWhiteList) {
            hasPoundType = null;
        }

        if (mAddressZhuangBeans.size() <= 0
                || mAddressXieBeans.size() <= 0
                || TextUtils.isEmpty(this.mTvGoodsName.getText().toString())
                || TextUtils.isEmpty(this.mTvGoodsWeight.getText().toString())
                || TextUtils.isEmpty(this.mTvGoodsWeight.getText().toString())
                || TextUtils.isEmpty(this.mTvValidatyTime.getText().toString())
                || TextUtils.isEmpty(this.mTvFare.getText().toString())
                || TextUtils.isEmpty(this.mTvSettlement.getText().toString())
                || TextUtils.isEmpty(this.mTvValidatyTime.getText().toString())
                || TextUtils.isEmpty(this.mTvDrawee.getText().toString())
                || TextUtils.isEmpty(this.mTvDrawer.getText().toString())
                || TextUtils.isEmpty(this.mTvContract.getText().toString())
                || TextUtils.isEmpty(this.mTvRouteReceiver.getText().toString())
                || TextUtils.isEmpty(this.mTvSignSet.getText().toString())
                || TextUtils.isEmpty(this.mTvKind.getText().toString())) {
            ToastUtil.shortToast(mContext, "请补全信息");
            return;
        }
        // With prepaid on, the prepaid value is checked first and then the oil value. With prepaid
        // off, only the oil value is checked when its switch is on.
        if (mSwPrepaid.isChecked()) {
            if (TextUtils.isEmpty(this.mTvPrepaid.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "预付值不能为空");
                return;
            } else if (mSwOilCard.isChecked()) {
                if (TextUtils.isEmpty(this.mTvOil.getText().toString())) {
                    ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                    return;
                }
            }
        } else if (mSwOilCard.isChecked()) {
            if (TextUtils.isEmpty(this.mTvOil.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "油费设置不能为空");
                return;
            }
        }
        checkOtherMsg();
    }

    private String maxRatio = "0";//阀值
    private CompanyBean mContractEntity;
    private PlanDetailBean mDetailEntity;

    private void checkOtherMsg() {
        // The fare unit must equal the goods weight unit. Any mismatch stops here before the date
        // checks.
        if (mFareUnit.equals(mGoodsWeightUnit)) {
            if (System.currentTimeMillis() > this.mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期必须大于当前时间");
                return;
            } else if (mSwPrice.isChecked()) {
                if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                    ToastUtil.shortToast(mContext, "请录入大易宝服务设置");
                    return;
                }
            }
            // mContractEntity must already be set here. A non-empty contract end time is parsed as
            // epoch milliseconds, and non-numeric text throws NumberFormatException.
            String validtyTime = mContractEntity.getEndTime();
            //货物有效期不能超过合同有效期
            if (!TextUtils.isEmpty(validtyTime) && Long.parseLong(validtyTime) < mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                return;
            }

            checkSettlement();
        } else {
            ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
        }
    }

    /**
     * 校验结算与推送设置
     */
    private void checkSettlement() {
        int type = 0;
        // currentDay is local midnight today, because the time part is lost in the date-only
        // format. mStartTime counts as today only when it equals that exact instant.
        String currentDate = DateUtil.getCurrentDateTime("yyyy/MM/dd");
        long currentDay = DateUtil.getStringToDate(currentDate, "yyyy/MM/dd");
        if (mSettlement == 1) {
            if (mPushMode == 1) {
                if (!TextUtils.isEmpty(mTvPushNum.getText().toString())) {
                    // Integer.valueOf throws on non-numeric text, so the push count label must
                    // hold digits only.
                    type = Integer.valueOf(mTvPushNum.getText().toString().trim());
                } else {
                    ToastUtil.shortToast(mContext, "请选择推送联盟");
                }
            } else if (mPushMode == 2) {
                if (!TextUtils.isEmpty(mTvPushDriveNum.getText().toString())) {
                    type = Integer.valueOf(mTvPushDriveNum.getText().toString().trim());
                } else if (mStartTime == currentDay && !mIsUseHybEquipmentMode) {
                    ToastUtil.shortToast(mContext, "请选择推送承运人");
                }
            }
            if (type > 0) {
                if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                    // A route name with a recorded route error and no plan detail shows the error
                    // and reopens the save popup instead of continuing.
                    if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                        ToastUtil.shortToast(getContext(), mWrongRouteName);
                        showSavePop();
                    } else {
                        checkContract();
                    }
                } else {
                    if (mDetailEntity != null) {
                        checkContract();
                    } else {
                        showSavePop();
                    }
                }
            } else {
                if (mPushMode == 1) {
                    ToastUtil.shortToast(mContext, "请选择推送联盟");
                } else if (mPushMode == 2) {
                    if (!TextUtils.isEmpty(mTvPushNum.getText().toString())) {
                        //多提多卸模式在承运人不满足的情况下不去弹出填写线路弹窗，直接告知用户
                        if (mIsUseHybEquipmentMode) {
                            // Hybrid-equipment mode continues only if either side has more than
                            // one address or the route mode is not 2 (multi pickup/unload). A
                            // single pair of addresses under mode 2 is rejected.
                            if (mAddressZhuangBeans.size() > 1 || mAddressXieBeans.size() > 1 || mRouteMode != 2) {
                                checkContract();
                            } else {
                                ToastUtil.shortToast(mContext, "多提多卸模式需要填写多个提卸货地址");
                            }
                        } else {
                            if (mStartTime == currentDay) {
                                ToastUtil.shortToast(mContext, "请选择推送承运人");
                            } else {
                                checkContract();
                            }
                        }
                    } else {
                        ToastUtil.shortToast(mContext, "请选择结算联盟/推送承运人");
                    }
                } else {
                    checkContract();
                }
            }
        } else {
            // Plan type 5 pushed to carriers and starting today needs either hybrid-equipment mode
            // with enough addresses, or a carrier count.
            if (mPlanType==5 && mPushMode==2 && mStartTime == currentDay) {
                if (mIsUseHybEquipmentMode) {
                    if (mAddressZhuangBeans.size() > 1 || mAddressXieBeans.size() > 1 || mRouteMode != 2) {
                        checkRouteName();
                    } else {
                        ToastUtil.shortToast(mContext, "多提多卸模式需要填写多个提卸货地址");
                    }
                } else {
                    if (!TextUtils.isEmpty(mTvPushDriveNum.getText().toString())) {
                        checkRouteName();
                    } else {
                        ToastUtil.shortToast(mContext, "请选择推送承运人");
                    }
                }
            } else {
                if (mFenrunWay == 3) {
                    String mTvFenrunWayString = mTvFenrunWay.getText().toString();
                    // Commas are thousands separators and are removed before parsing. An empty
                    // label throws NumberFormatException. The limit is fare × maxRatio, rounded
                    // half-down to 2 places. Example: fare "1,200.50" with ratio "0.1" gives
                    // 120.05, so a difference of 120.06 is rejected. With the default ratio "0",
                    // any positive difference is rejected.
                    String mTvFareString = mTvFare.getText().toString().replace(",", "");
                    BigDecimal feigBig = new BigDecimal(mTvFenrunWayString);
                    BigDecimal fareBig = new BigDecimal(mTvFareString).multiply(new BigDecimal(maxRatio)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    // BigDecimal.compareTo returns -1, 0 or 1, so this is true only when the
                    // difference is strictly greater than the limit.
                    if (feigBig.compareTo(fareBig) == 1) {
                        ToastUtil.shortToast(getActivityP(), "单价差额不可超过单价的" + maxRatio + "%");
                    } else {
                        checkRouteName();
                    }
                } else {
                    checkRouteName();
                }
            }

        }
    }

    /**
     * 检查线路问题2
     */
    private void checkRouteName() {
        // Same route rules as the settlement-1 branch. An existing plan detail lets a plan with no
        // route name go on to the contract check.
        if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                ToastUtil.shortToast(getContext(), mWrongRouteName);
                showSavePop();
            } else {
                checkContract();
            }
        } else {
            if (mDetailEntity != null) {
                checkContract();
            } else {
                showSavePop();
            }
        }
    }

    /**
     * 检查合同3
     */
    private void checkContract() {
        // Requires a non-null mContractEntity. The id is sent as a string along with the fixed
        // value 2, and the result arrives through the presenter callback.
        basePresenter.requestContractDetail(getActivityP(), mContractEntity.getId() + "", 2);
    }

}
