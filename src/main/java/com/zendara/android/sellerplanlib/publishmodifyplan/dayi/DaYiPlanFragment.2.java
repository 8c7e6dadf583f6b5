package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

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
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * View for DaYiPlanFragmentPresenter. The presenter's callbacks below fill the insurance and price
 * rows, the remark tags, the drawee and drawer pickers, and the unit pickers.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView,
        DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements IDaYiPlanFragmentView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    private int mKindType;
    private ImageView mIvPrice;
    private View mPriceLine;
    private TextView mTvInsureNote;
    private TextView mTvDrawee;

    private ListDataPopupWindow mDrawPop;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private TextView mTvDrawer;
    private DrawerBean mDrawerBean;
    private Switch mSwPrice;
    private RemarkPopupwindow mRemarkPop;
    private boolean mInsureClicked;
    private View mLineInsNote;
    private String mFareUnit;
    private CompanyBean mContractEntity;
    private DrawerBean mCompanyEntity;

    private PlanDetailBean mDetailEntity;
    private String mPriceUnit;


    private int autoSignDataType;


    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    // 最高单件投保金额
    private String mInsureMax = "1000000";
    // 最低单件投保金额
    private String mInsureMin = "120";
    private int mPriceType = 1;
    private int mInsType;
    private String mInsureOpportunity = "0";
    private String maxRatio = "0";

    /**
     * mContractEntity must already exist, because this callback only overwrites its fields. The
     * goods category list is replaced only when the response carries one, so an earlier list
     * survives a response without it.
     */
    @Override
    public void contractDetail(int contractType, CompanyBean entity) {
        int serviceAlgo = entity.getServiceAlgo();
        mContractEntity.setServiceAlgo(serviceAlgo);
        mContractEntity.setStartTime(entity.getStartTime());
        mContractEntity.setEndTime(entity.getEndTime());
        mContractEntity.setInsRate(entity.getInsRate());
        mContractEntity.setDisabledIns(entity.isDisabledIns());
        mContractEntity.setInsOrderPrice(entity.getInsOrderPrice());
        if (Objects.nonNull(entity.getGoodsCategoryList())) {
            mContractEntity.setGoodsCategoryList(entity.getGoodsCategoryList());
        }
        mContractEntity.setShipperOpenIns(entity.isShipperOpenIns());

        switch (contractType) {
            case 1:
                // The rate is parsed with BigDecimal, so a non-numeric, non-empty rate throws. An
                // empty rate, or one that is zero or below (for example "0.00"), opens the insure
                // pop instead of the price rows.
                if (!TextUtils.isEmpty(entity.getInsRate()) &&
                        new BigDecimal(entity.getInsRate()).doubleValue() > 0) {
                    basePresenter.getInsureMax(getActivityP());
                    mContractEntity.setStartTime(entity.getStartTime());
                    mContractEntity.setEndTime(entity.getEndTime());
                    if (mSwPrice.isChecked() ) {
                        mInsureClicked = false;
                        mTvInsureNote.setText("");
                        mLlInsure.setVisibility(View.VISIBLE);
                        mRlInsure.setVisibility(View.VISIBLE);
                        mPriceLine.setVisibility(View.VISIBLE);
                        mRlInsureNote.setVisibility(View.VISIBLE);
                        mLineInsNote.setVisibility(View.VISIBLE);
                        mRlPrice.setVisibility(View.VISIBLE);
                        // The contract prices per order. The switch is locked and dimmed, and the
                        // price comes from the contract's order price, so the price row cannot be
                        // clicked.
                        if (!mContractEntity.isDisabledIns() && mKindType == 1) {
                            // 按单计价，开关不可操作
                            mSwPrice.setClickable(false);
                            mSwPrice.setAlpha(0.3f);
                            mPriceUnit = " 元/单 (联盟/承运人)";
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                            mIvPrice.setVisibility(View.GONE);
                            mRlPrice.setClickable(false);
                            mTvPrice.setText(StringUtil.getFormat("#,##0.00"
                                    , mContractEntity.getInsOrderPrice()) + " " + mPriceUnit);
                        } else {
                            mSwPrice.setClickable(true);
                            mSwPrice.setAlpha(1f);
                            String unit = " 元/" + getUnitString(
                                    mDetailEntity.getUnit(), mFareUnit);
                            // Only opportunity "3" labels the price as paid by the shipper. Any
                            // other value, including the default "0", labels it for the alliance
                            // or carrier.
                            switch (mInsureOpportunity) {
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
                                mTvPrice.setText(StringUtil.getFormat("#,##0.00"
                                        , mDetailEntity.getInsPrice()) + " " + mPriceUnit);
                            } else {
                                mTvPrice.setText("");
                            }
                        }

                    } else {
                        mPriceLine.setVisibility(View.GONE);
                        mRlPrice.setVisibility(View.GONE);
                    }
                } else {
                    showInsurePop();
                }
                break;
            case 2:
                // For service algorithms 3 and 4, nothing is sent while mPriceType is 2. For other
                // algorithms, a checked switch also requires mInsureClicked before sending.
                if (serviceAlgo == 3 || serviceAlgo == 4) {
                    if (mPriceType == 2) {
                        ToastUtil.shortToast(getActivityP(),
                                "所选合同计划单价需设置为‘计划裸车价’");
                        return;
                    }
                    requestSend();
                } else {
                    if (mSwPrice.isChecked()) {
                        if (mInsureClicked) {
                            requestSend();
                        } else {
                            ToastUtil.shortToast(getActivityP(), "请确认大易宝服务协议");
                        }
                    } else {
                        requestSend();
                    }
                }
                break;
            case 3:
                // Dates are copied again before binding, so bindContract sees this contract's
                // period.
                mContractEntity.setStartTime(entity.getStartTime());
                mContractEntity.setEndTime(entity.getEndTime());
                bindContract();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定合同
     */
    private void bindContract() {
            // An empty rate hides the whole insurance block, sets mInsType to 0 and unchecks the
            // switch. Every other path ends by asking for the insure limits.
            if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
                mLlInsure.setVisibility(View.VISIBLE);
                mRlInsure.setVisibility(View.VISIBLE);
                if (!mContractEntity.isShipperOpenIns()) {
                    // The shipper has not opened insurance and insurance is disabled. The switch
                    // is forced on and locked, but the price row stays clickable.
                    if (mContractEntity.isDisabledIns()) {
                        mInsType = 1;
                        mSwPrice.setChecked(true);
                        mSwPrice.setClickable(false);
                        mSwPrice.setAlpha(0.3f);
                        mIvPrice.setVisibility(View.VISIBLE);
                        mRlPrice.setClickable(true);
                        // This matches the unit string bindInsure assigns for per-order pricing.
                        // Clearing it stops a per-order price from showing under this contract.
                        if (!TextUtils.isEmpty(mPriceUnit) &&
                                mPriceUnit.equals("元/单 (联盟/承运人)")) {
                            mPriceUnit = "";
                            mTvPrice.setText("");
                        }
                    } else {
                        bindInsure();
                    }
                } else {
                    bindInsure();
                }
                // The limits arrive later through maxValueBack and replace mInsureMax and
                // mInsureMin.
                basePresenter.getInsureMax(getActivityP());
            } else {
                mLlInsure.setVisibility(View.GONE);
                mInsType = 0;
                mSwPrice.setChecked(false);
            }
    }

    /**
     * 大易宝保险
     */
    private void bindInsure() {
        // The confirmation and note are reset on every bind, so a newly bound contract must be
        // confirmed again.
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // mInsType 2 means per-order insurance with the switch fixed on. When the order price
            // is empty, the price text keeps whatever it showed before.
            if (!mContractEntity.isDisabledIns()
                    && mKindType == 1) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                //投保单 不能更改
                mInsType = 2;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (联盟/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice())
                        && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(com.zendara.android.sellerplanlib.R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                // If the last unit was the per-order one, the price and note rows collapse and the
                // switch is unchecked. The user then has to turn insurance on for this contract.
                mInsType = 1;
                if (!TextUtils.isEmpty(mPriceUnit) &&
                        mPriceUnit.equals("元/单 (联盟/承运人)")) {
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
    public void tagList(List<TagBean> list) {
        // The tag views are cleared first, so repeated calls do not stack duplicates. A null or
        // empty list leaves the container empty.
        mRemarkPop.getmFlexTags().removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TagBean bean = list.get(i);
                // Types from mFlextValues are copied onto incoming tags with the same key, so
                // earlier selections survive a reload. No loop breaks, so the last matching entry
                // wins.
                if (mFlextValues.size() > 0) {
                    for (int j = 0; j < mFlextValues.size(); j++) {
                        TagBean tagBeanLocal = mFlextValues.get(j);
                        if (bean.getKey() == tagBeanLocal.getKey()) {
                            bean.setType(tagBeanLocal.getType());
                        }
                    }
                }
                mRemarkPop.getmFlexTags().addView(createNewFlexItemTextView(bean, true));

            }
        }
    }






    @Override
    public void draweeList(List<DrawerBean> list) {
        // The shown drawee text is cleared when the chosen key is missing from the new list.
        // mCompanyEntity itself keeps its old value.
        if (mCompanyEntity != null) {
            if (list == null || list.size() == 0) {
                mTvDrawee.setText("");
            } else {
                boolean isHas = false;
                for (int i = 0; i < list.size(); i++) {
                    DrawerBean key = list.get(i);
                    if (key.getKey() == mCompanyEntity.getKey()) {
                        isHas = true;
                    }
                }
                if (!isHas) {
                    mTvDrawee.setText("");
                }
            }
        }

        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), list, 2);
        // The adapter and click listener are installed only when the pop exists.
        if (mDrawPop != null) {
            RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer, "", "当前合同无可用开票方，请选择其他合同");
            RvEmptyView emptyView = new RvEmptyView(getActivityP(), data);
            mDrawPop.setListDataAdapter(adapter, emptyView);
            mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
                @Override
                public void onItemClick(DrawerBean bean, int position) {
                    mDrawPop.dismiss();
                    // The selection is read from this call's list by position, so it follows the
                    // list that was last bound.
                    mCompanyEntity = list.get(position);
                    mTvDrawee.setText(mCompanyEntity.getValue());
                    mDrawPop.dismiss();
                }
            });
        }
    }

    @Override
    public void invoicesList(List<DrawerBean> list) {
        // The add hint appears only when there is at least one drawer. Unlike draweeList, this
        // method needs mDrawPop to be non-null.
        if (list != null && list.size() > 0) {
            mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
        } else {
            mDrawPop.setTvHint("");
        }
        DrawerAdapter adapter = new DrawerAdapter(getActivityP(), list, 1);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                getResources().getString(R.string.seller_no_drawer),
                getResources().getString(R.string.seller_no_drawer_hint));
        mDrawPop.setListDataAdapter(adapter, new RvEmptyView(getActivityP(), data));
        mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
            @Override
            public void onItemClick(DrawerBean drawerBean, int position) {
                mDrawPop.dismiss();
                mDrawerBean = drawerBean;
                mTvDrawer.setText(mDrawerBean.getValue());

            }
        });
    }



    @Override
    public void getQuotaInfo(ShipperDetailBean shipperDetailBean) {
        this.autoSignDataType = shipperDetailBean.getAutoSignDataType();
    }

    @Override
    public void unitList(ArrayList<UnitBean> unitBeans, int type) {
        ArrayList<UnitBean> beans = new ArrayList<>();
        for (int i = 0; i < unitBeans.size(); i++) {
            if (type == 1) {
                if (unitBeans.get(i).getName().equals("车")) {
                    beans.add(unitBeans.get(i));
                }
            } else if (type == 2) {
                if (unitBeans.get(i).getName().equals("车") ||
                        unitBeans.get(i).getName().equals("吨")) {
                    beans.add(unitBeans.get(i));
                }
            }
        }
        if (beans.size() > 0) {
            switch (type) {
                case 1:
                    showWeightPop(beans);
                    break;
                case 2:
                    showFarePop(beans);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void maxValueBack(String value, String min) {
        // The server values replace the defaults of "1000000" and "120" as given.
        mInsureMax = value;
        mInsureMin = min;
    }

    @Override

    public void maxRatio(String value, boolean isFenRuns) {
        // An empty value keeps the previous ratio, which starts at "0", and opens no pop.
        if (!TextUtils.isEmpty(value)) {
            maxRatio = value;
            if (isFenRuns) {
                showFenrunPop(value);
            }
        }
    }


}
