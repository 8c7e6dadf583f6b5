package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.adapter.ContractAdapter;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Form for publishing or editing a long-term plan. The presenter calls back into the
 * ILongPlanFragmentView methods below, and each callback rebinds the contract, insurance, drawer,
 * drawee and oil-card widgets from the state held in these fields.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>> implements
        ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private TextView mTvPrice, mTvDrawer, mTvDrawee, mTvContract;

    private TextView mTvContactHint;
    private TextView mTvKind;

    private ImageView mIvArrow, mIvPrice;

    private RelativeLayout mRlPrice;

    private View mPriceLine;

    private CompanyBean mContractEntity;
    private ListDataPopupWindow mContractPop;

    private RemarkPopupwindow mRemarkPop;

    private DrawerBean mCompanyEntity;
    private ListDataPopupWindow mDrawPop;

    private PlanDetailBean mDetailEntity;                          //详情,编辑页面用
    /**
     * mKindType 1 together with a contract that does not disable insurance locks the insurance
     * price to the contract's per-order amount.
     */
    private int mKindType;                                      //车辆类型
    /**
     * 0 means the contract has no insurance rate, 1 means the price is entered by the user or
     * insurance is forced on, and 2 means the price is fixed by the contract.
     */
    private int mInsType;                                       //保险类型
    private int mPlanType = 1;                                  //计划单类型
    private int mPriceType = 1;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private String mPriceUnit;                                  //计划单价单位(详情用)
    private boolean mInsureClicked;                             //确认了联盟投保(或者货主投保)
    private String mInsOrderPrice;                              //要投保的保险金额
    private String mInsCompanyName;
    private TextView mTvInsureNote;
    private RelativeLayout mRlInsureNote;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlInsure;
    private View mLineInsNote;
    private String mFareUnit;
    private Switch mSwPrice;
    private Switch mSwOilCard;
    private DrawerBean mDrawerBean;
    /**
     * Only "3" labels the price as paid by the shipper. "0", "1" and any other value use the
     * alliance/carrier label.
     */
    private String mInsureOpportunity="0";
    /**
     * These bounds stay at their defaults until maxValueBack delivers values from the presenter.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    private String maxRatio = "0";
    private int autoSignDataType;
    private boolean inWhiteList;
    private ConstraintLayout clDydc;
    private TextView tvLocationDriverCount;
    private boolean fastShunt = false;
    private RelativeLayout rlFinancingPay;
    private View lineFinancingPay;
    private String financingPaysettleObjs = "";
    private boolean dayiyun = false;
    /**
     * -1 hides the pay-driver-first choice. 0 and 1 mirror PlanDetailBean.isPayDriverFirst() when
     * the choice is shown.
     */
    private int isDriverFirst = -1;
    private boolean isDriverShow = false;
    private boolean canSetDriverFirst = false;


    @Override
    public void contractList(List<CompanyBean> listEntity) {

        ContractAdapter adapter = new ContractAdapter(listEntity, getLifecycleActivity(), mPlanType);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mContractPop.setListDataAdapter(adapter, view);
        mContractPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(CompanyBean item, final int position) {
                mIvArrow.setVisibility(View.GONE);
                mTvContactHint.setVisibility(View.GONE);
                mContractPop.dismiss();
                // The selection is read from listEntity by position, while the insurance fields
                // come from the item passed in. Both must refer to the same entry.
                mContractEntity = listEntity.get(position);
                mTvContract.setText(listEntity.get(position).getName());
                mInsCompanyName = item.getInsCompanyName();
                if (Objects.nonNull(item.getInsOrderPrice())) {
                    mInsOrderPrice = item.getInsOrderPrice();
                }
                // bindContract must run before requestCompany. The company callback then sees the
                // new contract's insurance state, and the vehicle kind is cleared because it was
                // chosen for the previous contract.
                bindContract();
                basePresenter.requestCompany(getActivityP(), mContractEntity, true);
                mTvKind.setText("");
            }
        });

    }

    @Override
    public void contractDetail(int detailType, CompanyBean entity) {
        // These fields are merged into the existing mContractEntity rather than replacing it, so
        // the selection made in contractList must already be set.
        int serviceAlgo = entity.getServiceAlgo();
        mContractEntity.setServiceAlgo(serviceAlgo);
        //合同
        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());

        mContractEntity.setInsRate(entity.getInsRate());
        mContractEntity.setDisabledIns(entity.isDisabledIns());
        mContractEntity.setInsOrderPrice(entity.getInsOrderPrice());
        //货品名称
        if (Objects.nonNull(entity.getGoodsCategoryList())) {
            mContractEntity.setGoodsCategoryList(entity.getGoodsCategoryList());
        }
        mContractEntity.setShipperOpenIns(entity.isShipperOpenIns());

        // 1 sets up insurance after loading the detail, 2 validates before sending, and 3 only
        // refreshes the contract dates and rebinds it.
        switch (detailType) {
            case 1:
                //获取联盟投保比例
                if (!TextUtils.isEmpty(entity.getInsRate())
                        && new BigDecimal(entity.getInsRate()).doubleValue() > 0.00) {
                    basePresenter.getInsureMax(getActivityP());
                    mContractEntity.setStartTime(entity.getStartTime());
                    mContractEntity.setEndTime(entity.getEndTime());
                    //如果运输险开关是打开状态，进入合同详情，
                    if (mSwPrice.isChecked()){
                        // Confirmation of the service agreement is reset, so the user has to
                        // confirm again for the newly loaded contract.
                        mInsureClicked = false;
                        mTvInsureNote.setText("");
                        mLlInsure.setVisibility(View.VISIBLE);
                        mRlInsure.setVisibility(View.VISIBLE);

                        mPriceLine.setVisibility(View.VISIBLE);
                        mRlInsureNote.setVisibility(View.VISIBLE);
                        mLineInsNote.setVisibility(View.VISIBLE);

                        mRlPrice.setVisibility(View.VISIBLE);
                        //未禁用投保时按合同投保金额显示，不可修改
                        if (!mContractEntity.isDisabledIns()
                                && (mKindType == 1)) {
                            mSwPrice.setClickable(false);
                            mSwPrice.setAlpha(0.3f);
                            mPriceUnit = " 元/单 (联盟/承运人)";
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                            mIvPrice.setVisibility(View.GONE);
                            mRlPrice.setClickable(false);
                            mTvPrice.setText(StringUtil.getFormat("#,##0.00", mContractEntity.getInsOrderPrice()) + " " + mPriceUnit);
                        } else {//其余都能自行输入价格
                            mSwPrice.setClickable(true);
                            mSwPrice.setAlpha(1.0f);
                            // The price unit follows the plan's unit and fare unit, and the suffix
                            // names who pays according to mInsureOpportunity.
                            String unit = " 元/" + getUnitString(mDetailEntity.getUnit(), mFareUnit);
                            switch (mInsureOpportunity){
                                case "1":
                                    mPriceUnit = unit + " (联盟/承运人)";
                                    break;
                                case "3":
                                    mPriceUnit = unit + " (货主)";
                                    break;
                                    default:
                                        mPriceUnit = unit + " (联盟/承运人)";
                                        break;
                            }
                            mIvPrice.setVisibility(View.VISIBLE);
                            mRlPrice.setClickable(true);
                            if (mInsureClicked) {
                                mTvPrice.setText(StringUtil.getFormat("#,##0.00", mDetailEntity.getInsPrice()) + " " + mPriceUnit);
                            } else {
                                mTvPrice.setText("");
                            }
                        }

                    }else {
                    mPriceLine.setVisibility(View.GONE);
                    mRlPrice.setVisibility(View.GONE);
                    }
                } else {
                    showInsurePop(getResources().getString(R.string.popdialog_insure_content));
                }
                break;
            case 2:
                // Contracts with serviceAlgo 3 or 4 only accept the bare-vehicle plan price, so
                // mPriceType 2 blocks sending. For all other contracts, an active insurance switch
                // needs a confirmed agreement first.
                if (serviceAlgo != 3 && serviceAlgo != 4) {
                    if (mSwPrice.isChecked()) {
                        if (mInsureClicked) {
                            requestSend();
                        } else {
                            ToastUtil.shortToast(getActivityP(),"请确认大易宝服务协议");
                        }
                    } else {
                        requestSend();
                    }
                } else {
                    if (mPriceType == 2) {
                        ToastUtil.shortToast(getActivityP(),"所选合同计划单价需设置为‘计划裸车价’");
                    } else {
                        requestSend();
                    }
                }

                break;
            case 3:
                mContractEntity.setStartTime(entity.getStartTime());
                mContractEntity.setEndTime(entity.getEndTime());
                bindContract();
                break;
        }
    }

    private void bindContract() {
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);

            //运输险的开关是禁用状态  货主没有选择保险 才打开底下区域的价格
            if (!mContractEntity.isShipperOpenIns()&&mContractEntity.isDisabledIns()) {
                mInsType = 1;

                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                // This only matches the unit text assigned in bindInsure's locked branch, which
                // has no leading space. A contract-fixed price left over from that branch is
                // cleared so the user enters a new one.
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (联盟/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                }
            }else {
                bindInsure();
            }
            basePresenter.getInsureMax(getActivityP());
        } else {
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }

    private void bindInsure() {
        // Every rebind drops the earlier agreement confirmation and its note.
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            if (!mContractEntity.isDisabledIns()
                    && (mKindType == 1)) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);

                mInsType = 2;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (联盟/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice()) && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(com.zendara.android.sellerplanlib.R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1.0f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                mInsType = 1;
                // When moving from a contract-fixed price to a user-entered one, the old fixed
                // price is cleared, the price rows are hidden and the switch is turned off.
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (联盟/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                    mRlPrice.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                    mRlInsureNote.setVisibility(View.GONE);
                    mLineInsNote.setVisibility(View.GONE);
                    mSwPrice.setChecked(false);
                }
            }
        } else {
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }

    }

    @Override
    public void tagList(List<TagBean> listDatas) {

        // The tag views are rebuilt from scratch on each call. A tag whose key is already in
        // mFlextValues keeps its stored selection type.
        mRemarkPop.getmFlexTags().removeAllViews();
        if (listDatas != null && listDatas.size() > 0) {
            for (int i = 0; i < listDatas.size(); i++) {
                TagBean tagBean = listDatas.get(i);
                if (mFlextValues.size() > 0) {
                    for (int j = 0; j < mFlextValues.size(); j++) {
                        TagBean alreadyTagBean = mFlextValues.get(j);
                        if (tagBean.getKey() == alreadyTagBean.getKey()) {
                            tagBean.setType(alreadyTagBean.getType());
                        }
                    }
                }
                mRemarkPop.getmFlexTags().addView(createNewFlexItemTextView(tagBean, true));
            }
        }
    }

    @Override
    public void draweeList(final List<DrawerBean> listDatas) {
        // If the current drawee is missing from the new list, or the list is empty or null, the
        // drawee text is cleared. If the plan's billing entry is in the list but does not support
        // oil, the oil-card switch is locked.
        if (mCompanyEntity != null) {
            if (listDatas != null && listDatas.size() != 0) {
                boolean isHaveCompany = false;
                for (int i = 0; i < listDatas.size(); i++) {
                    String currentKey = listDatas.get(i).getKey();
                    if (Objects.equals(currentKey, mCompanyEntity.getKey())) {
                        isHaveCompany = true;
                    }
                    if (mDetailEntity != null && mDetailEntity.getBillingInfo() != null && Objects.equals(currentKey, mDetailEntity.getBillingInfo().getId())) {
                        if (!listDatas.get(i).isOil()) {
                            mSwOilCard.setClickable(false);
                            mSwOilCard.setAlpha(0.3f);
                        }
                    }
                }

                if (!isHaveCompany) {
                    mTvDrawee.setText("");
                }
            } else {
                mTvDrawee.setText("");
            }
        }
        // The adapter receives the current oil-card state. A drawee that cannot use oil cannot be
        // picked while the switch is on.
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), listDatas, 2, mSwOilCard.isChecked());
        if (mDrawPop == null) {
            return;
        }
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, "", "当前合同无可用开票方，请选择其他合同");
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mDrawPop.setListDataAdapter(adapter, view);
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean item, int position) {

                if (mSwOilCard.isChecked()&&!item.isOil()){
                    showToast("该开票方不支持用油");
                }else{

                    mDrawPop.dismiss();
                    mCompanyEntity = listDatas.get(position);
                    mTvDrawee.setText(mCompanyEntity.getValue());
                    mDrawPop.dismiss();
                    // The oil-card switch becomes usable only when the chosen drawee supports oil.
                    if (listDatas.get(position).isOil()) {
                        mSwOilCard.setClickable(true);
                        mSwOilCard.setAlpha(1.0f);
                    } else {
                        mSwOilCard.setClickable(false);
                        mSwOilCard.setAlpha(0.3f);
                    }

                    // dayiyun is true only while the chosen drawee's key is "17".
                    if(mCompanyEntity.getKey().equals("17")){
                        dayiyun=true;
                    }else {
                        dayiyun=false;
                    }

                }

            }
        });
    }

    @Override
    public void invoicesList(final List<DrawerBean> datas) {
        // The add-drawer hint is shown only when at least one drawer exists. When the list is
        // empty, the empty view explains what to do instead.
        if (datas != null && datas.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), datas, 1);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, getResources().getString(R.string.seller_no_drawer), getResources().getString(R.string.seller_no_drawer_hint));
        RvEmptyView view = new RvEmptyView(getActivityP(), data);
        mDrawPop.setListDataAdapter(adapter, view);
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean item, int position) {
                mDrawPop.dismiss();
                mDrawerBean = item;
                mTvDrawer.setText(mDrawerBean.getValue());
            }
        });
    }

    @Override
    public void getQuotaInfo(ShipperDetailBean bean) {
        autoSignDataType=bean.getAutoSignDataType();
        canSetDriverFirst = bean.getShipperPropertyDTO().getPayDriverFirst();
        // The pay-driver-first choice applies only to plans whose settleObj is "4" and only when
        // the shipper is allowed to set it. In every other case, isDriverShow and isDriverFirst
        // keep their current values.
        if (mDetailEntity != null) {
            if (!TextUtils.isEmpty(mDetailEntity.getSettleObj())) {
                if ("4".equals(mDetailEntity.getSettleObj())) {
                    if (canSetDriverFirst) {
                        isDriverShow = true;
                        if (mDetailEntity.isPayDriverFirst()) {
                            isDriverFirst = 1;
                        } else {
                            isDriverFirst = 0;
                        }
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }

                }
            }
        }
    }

    @Override
    public void unitList(ArrayList<UnitBean> units, int type) {
        // A null or empty unit list is ignored and no popup opens. Type 1 opens the weight units
        // and type 2 opens the fare units.
        if (units == null || units.size() <= 0) {
            return;
        }
        switch (type) {
            case 1://商品选择:重量
                showWeightPop(units);
                break;
            case 2://费用选择
                showFarePop(units);
                break;
            default:
                break;
        }
    }

    @Override
    public void userMsgBack(String msg) {
        showSettlementPop(msg);
    }

    @Override
    public void maxValueBack(String max, String min) {
        //保险值传递
        this.mInsureMax = max;
        this.mInsureMin = min;
    }

    @Override
    public void maxRatio(String ratio, boolean isClick) {
        // An empty ratio keeps the previous maxRatio. The profit-share popup opens only when the
        // request came from a user click.
        if (!TextUtils.isEmpty(ratio)) {
            this.maxRatio = ratio;
            if (isClick) {
                showFenrunPop(this.maxRatio);
            }
        }
    }

    @Override
    public void checkWhiteListResult(Boolean result) {
        this.inWhiteList = result;
        // The white-list flag must be stored before setBangDanVisibility reads it.
        setBangDanVisibility();
    }

    @Override
    public void listNearDriverIdsResult(ArrayList<Long> list) {
        // The fast-dispatch panel is shown and fastShunt is enabled even when no nearby drivers
        // are returned. In that case only the driver count is hidden.
        clDydc.setVisibility(View.VISIBLE);
        fastShunt = true;
        if (list.size() > 0) {
            tvLocationDriverCount.setText("附近刚有" + list.size() + "个司机卸货");
            tvLocationDriverCount.setVisibility(View.VISIBLE);
        } else {
            tvLocationDriverCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void servicePolicyMatchResult(Boolean isSupport) {
        // A supported policy only shows the panel and leaves fastShunt as it is. An unsupported
        // policy hides the panel and turns fastShunt off.
        if (isSupport) {
            clDydc.setVisibility(View.VISIBLE);
        } else {
            clDydc.setVisibility(View.GONE);
            fastShunt = false;
        }
    }

    @Override
    public void creditBankGetResult(CreditBankInfoBean bankInfoBean) {
        if (bankInfoBean != null && bankInfoBean.getUseStatus()) {
            rlFinancingPay.setVisibility(View.VISIBLE);
            // If there is no credit rule, financingPaysettleObjs keeps its earlier value, which
            // starts out as "".
            if (bankInfoBean.getCreditRuleDO() != null) {
                financingPaysettleObjs = bankInfoBean.getCreditRuleDO().getSettleObjs();
            }
        } else {
            rlFinancingPay.setVisibility(View.GONE);
            lineFinancingPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBillingInfoByIdResult(BillingInfoBean billingInfoBean) {
        // This method only locks the oil-card switch. It is unlocked again only when an
        // oil-capable drawee is picked in draweeList.
        if (!billingInfoBean.isOil()) {
            mSwOilCard.setClickable(false);
            mSwOilCard.setAlpha(0.3f);
        }
    }
}
