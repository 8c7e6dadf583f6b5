package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.ShuntUnitPricePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Form fragment where each plan field is edited in a bottom popup, and the saved values are kept
 * in fields and mirrored into the labels.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>>
        implements IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {
    private int mFenrunWay;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private TextView tvBalanceAccountPeriod; //结算账期
    private TextView tvLoadUnloadFee; //装卸费
    private String preparecardMode;
    private String advanceAmount;
    private String advanceRatio;
    private CompanyBean mContractEntity;
    private ListDataPopupWindow mContractPop;
    private RemarkPopupwindow mRemarkPop;
    private PlanInsurePopupWindow mPricePop;
    private ListDataPopupWindow mDrawPop;
    private ShuntUnitPricePopupWindow mFarePop;
    private FenrunSetPopupWindow mFenrunPop;
    private DistancePopupWindow mDistancePop;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayUnit;
    private TextView mTvPrice;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private PrePaidPopupWindow mPrepaidPop;
    private String mFarePrice = ""; //承运单价
    private TextView mTvGoodsWeight; //货物重量
    private TextView mTvSettlement;
    private TextView mTvRemarks;
    private PlanDetailBean mDetailEntity;
    private TextView mTvRemarkHint;
    private TextView mTvNotCount; //不计抹零规则
    private TextView mTvFenrunWayTitle;
    private boolean mIsChangeable;
    private int mFenrunObj;
    private int mEraseObj;
    /**
     * Price type 1 uses the plain price and 2 the taxed price.
     */
    private int mPriceType = 1;
    /**
     * -1 means no erase rule is set.
     */
    private int mEraseRule = -1;
    private String mFareUnit; //承运单价单位
    private String mPriceUnit; //保险单价单位
    private String mInsureOpportunity = "0"; //保险承保时机
    private int mPlanType = 1; //运输方式
    private ZFlowLayout mFlexRemarks;
    /**
     * Null until a distance is accepted; accepted values are always above 0 and below 10000.
     */
    private Float mDistance;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    /**
     * Both insurance limits are parsed with Integer.valueOf on save, so they must stay integer
     * strings.
     */
    private String mInsureMax = "1000000"; //保险最高价
    private String mInsureMin = "120"; //保险最低值
    private InfoFillInPopupWindow infoFillInPopupWindow;
    private String handingFee;
    private String freightPeriod;
    private boolean mIsModify; //是否编辑运价备注
    private int mType;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    private void showDistancePop() {
        // A new popup is built on every call; the listeners read the mDistancePop field, which by
        // then holds this popup.
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(getLifecycleActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDistancePop.isShowing()) {
                    mDistancePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDistancePop.isShowing()) {
                    if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                        // Unparsable input leaves distance at 0, so it gets the zero-distance
                        // toast instead of being stored.
                        float distance = 0;
                        try {
                            distance = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (distance <= 0) {
                            ToastUtil.shortToast(getContext(), "运输距离不能为0公里");
                        } else if (distance >= 10000) {
                            ToastUtil.shortToast(getContext(), "运输距离小于10000公里");
                        } else {
                            mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                            mDistance = distance;
                            mDistancePop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_route_distance_hint));
                    }
                }
            }
        });
        mDistancePop.showBottom();
        if (mDistance != null && mDistance >= 0) {
            // The float's string form is shown, so an accepted "12" comes back as "12.0".
            mDistancePop.getEditText().setText(mDistance + "");
        }
    }

    private void showInfoFillPop(String title, String info, String editText, int type, int max) {
        // One popup is reused for both fields; each call replaces its save listener, so the type
        // captured by the last call decides where the value goes.
        if (infoFillInPopupWindow == null) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(getActivityP());
        }
        infoFillInPopupWindow.setInfo(info).setEditText(editText).setEditTextMax(max).setTitle(title).setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String s) {
                // Type 1 stores the loading/unloading fee in 元 and type 2 the settlement period in
                // 天; other types only close the popup.
                if (type == 1) {
                    handingFee = s;
                    tvLoadUnloadFee.setText(s + " 元");
                } else if (type == 2) {
                    freightPeriod = s;
                    tvBalanceAccountPeriod.setText(s + " 天");
                }
                infoFillInPopupWindow.dismiss();
            }
        }).showBottom();
    }

    private void showPricePop() {
        String insRate = null;
        if (mContractEntity != null && !TextUtils.isEmpty(mContractEntity.getInsRate())) {
            insRate = mContractEntity.getInsRate();
        }
        String unit = getResources().getString(R.string.seller_yuan_dun);
        String tempString = mTvFareUnit.getText().toString();
        if (!TextUtils.isEmpty(tempString)) {
            // Only the text before the first "(" of the fare unit label is used as the insurance
            // unit, so a non-empty label must contain "(".
            unit = tempString.substring(0, tempString.indexOf("("));
        }
        mPricePop = new PlanInsurePopupWindow(getActivityP());
        String price = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            // Saving writes this label as the price, a space and mPriceUnit; removing mPriceUnit
            // and trimming leaves only the formatted number to prefill the popup.
            price = price.replace(mPriceUnit, "").trim();
            mPricePop.setPrice(price, unit, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);
        String finalUnit = unit;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String insureOpportunity) {
                int maxInsurePrice = Integer.valueOf(mInsureMax);
                int minInsurePrice = Integer.valueOf(mInsureMin);
                mInsureOpportunity = insureOpportunity;
                if (!TextUtils.isEmpty(price)) {
                    // intValue drops the fraction before the range check, so 119.99 becomes 119
                    // and is rejected against the default minimum of 120, while 1000000.9 becomes
                    // 1000000 and passes the default maximum.
                    int insurePrice = new BigDecimal(price).intValue();
                    if (insurePrice < minInsurePrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minInsurePrice + "，" + maxInsurePrice + "】区间内");
                    } else if (insurePrice > maxInsurePrice) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + minInsurePrice + "，" + maxInsurePrice + "】区间内");
                    } else {
                        mPricePop.dismiss();
                        price = StringUtil.getFormat("#,##0.00", price);
                        String tempUnit = finalUnit;
                        // Opportunity "2", or any unlisted code, leaves the unit without a suffix.
                        switch (insureOpportunity) {
                            case "1":
                                tempUnit = tempUnit + " (联盟/承运人)";
                                break;
                            case "2":
                                break;
                            case "3":
                                tempUnit = tempUnit + " (货主)";
                                break;
                        }
                        // mPriceUnit must match the label suffix exactly so it can be removed when
                        // the popup reopens.
                        mPriceUnit = tempUnit;
                        mTvPrice.setText(price + " " + tempUnit);
                        mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入大易宝服务设置");
                }
            }
        });
        mPricePop.showBottom();
    }

    private void showContractPop() {
        if (mContractPop == null) {
            mContractPop = new ListDataPopupWindow(getActivityP());
        }
        mContractPop.setTvTitle(getResources().getString(R.string.seller_transport_contract_title));
        mContractPop.showBottom();
        // The popup is shown before the contract list is requested; the presenter fills it when
        // the data arrives.
        basePresenter.requestContract(getActivityP());
    }

    private void showRemarkPop() {
        // Tags are requested on every opening, including when the popup is reused.
        basePresenter.requestTag(getActivityP());
        if (mRemarkPop == null) {
            // The popup is built only once, so mIsModify and the remark text are passed on the
            // first opening only; later openings reuse that popup with its first values.
            mRemarkPop = publishActivityPopupWindowManager.getRemarkPopupWindow(getLifecycleActivity(), view -> {
                if (mRemarkPop.isShowing()) {
                    mRemarkPop.dismiss();
                }
            }, view -> {
                if (mRemarkPop.isShowing()) {
                    // The tag layout is cleared first so that saving again does not add the tags
                    // twice.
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
                    // Tags take priority: with any tag, mType becomes 1 and the tags are shown;
                    // without tags the text or the hint is shown.
                    if (mFlextValues.size() > 0) {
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

    private void showDrawPop(boolean isDrawee) {
        mDrawPop = new ListDataPopupWindow(getActivityP());
        if (isDrawee) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));
        } else {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_default_transport_driver_drawer));
        }
        mDrawPop.showBottom();
        // The company list depends on the chosen contract, which may still be null here.
        basePresenter.requestCompany(getActivityP(), mContractEntity, isDrawee);
    }

    private void showFarePop(ArrayList<UnitBean> unitBeans) {
        mFarePop = new ShuntUnitPricePopupWindow(getActivityP());
        mFarePop.setData(unitBeans);
        boolean isNew = true;
        if (mDetailEntity != null) {
            String priceString = "";
            // Price type 1 reads the plain price and 2 the taxed price; any other type leaves the
            // price empty.
            switch (mPriceType) {
                case 1:
                    priceString = mDetailEntity.getPrice();
                    break;
                case 2:
                    priceString = mDetailEntity.getPriceTax();
                    break;
            }
            // A price already entered in this screen wins over the one from the plan detail.
            if (TextUtils.isEmpty(mFarePrice)) {
                mFarePrice = priceString;
            }
            // Any existing plan detail marks the fare as a modification, even when no price was
            // found.
            isNew = false;
        }
        if (!TextUtils.isEmpty(mFarePrice)) {
            mFarePop.isModifyPlan(mFarePrice, mPriceType, isNew);
        }
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        // Plan types 1, 5 and 6 open the fare popup in no-service mode.
        if (mPlanType == 1 || mPlanType == 6 || mPlanType == 5) {
            mFarePop.isNoService(true);
        } else {
            mFarePop.isNoService(false);
        }
        mFarePop.setOnSaveClickListener(this);
        mFarePop.showBottom();
    }

    private void setTotalAmount() {
        if (!TextUtils.isEmpty(mFarePrice) && !TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
            double priceD = Double.parseDouble(mFarePrice);
            // Thousands separators are stripped before parsing, e.g. "1,250.5" becomes 1250.5.
            double weightD = Double.parseDouble(mTvGoodsWeight.getText().toString().replaceAll(",", ""));
            // The unit checked here is the fenrun way unit, not the fare unit. Price 20 and weight
            // 10 give 200 without "吨", or that product times 35 with it.
            if (!TextUtils.isEmpty(mTvFenrunWayUnit.getText().toString()) && mTvFenrunWayUnit.getText().toString().contains("吨")) {
                mTvSettlement.setText(NumberUtil.mul(NumberUtil.mul(priceD, weightD), 35) + " 元");
            } else {
                mTvSettlement.setText(NumberUtil.mul(priceD, weightD) + " 元");
            }
        }
    }

    private void showPrePaidPop() {
        mPrepaidPop = publishActivityPopupWindowManager.getPrePaidPopupWindow(getLifecycleActivity(), this, this);
        // Prepaid values are prefilled only when editing a plan that has an advance ratio.
        if (mDetailEntity != null && advanceRatio != null) {
            mPrepaidPop.setContentText(preparecardMode, advanceAmount, advanceRatio);
        }
        mPrepaidPop.showBottom();
    }

    private void showFenrunPop(String unitId) {
        if (mFenrunPop == null) {
            mFenrunPop = new FenrunSetPopupWindow(getActivityP());
            // The maximum comes from the fare text only when the popup is first created; later
            // fare edits do not update it.
            mFenrunPop.setMax(unitId, mTvFare.getText().toString());
        }
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int fenrunObj, int fenrunWay, String value, String unit, int mode) {
                mFenrunObj = fenrunObj;
                mFenrunWay = fenrunWay;
                // The erase object before this save, kept so a change can be detected below.
                int tempEraseObj = mEraseObj;
                // Fenrun object 2 hides the fenrun way row, locks changeability and forces erase
                // object 1; other objects show the row and keep mEraseObj.
                if (fenrunObj == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);
                    mIsChangeable = false;
                    mEraseObj = 1;
                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);
                    mTvFenrunWay.setText(StringUtil.endStringFormat(value));
                    mTvFenrunWayUnit.setText(unit);
                    switch (fenrunWay) {
                        case 1:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                            break;
                        case 2:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                            break;
                        case 3:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                            break;
                    }
                    // Under price type 2 mIsChangeable keeps its previous value instead of
                    // becoming true.
                    if (mPriceType != 2) {
                        mIsChangeable = true;
                    }
                }
                // A change of erase object clears the erase rule back to -1 and its label, but
                // only if an erase object had already been set; the first save from 0 keeps the
                // rule.
                if (tempEraseObj > 0 && tempEraseObj != mEraseObj) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
                }
            }
        });
        // Without a fare unit, unit code "1" is used for the fenrun unit.
        if (TextUtils.isEmpty(mFareUnit)) {
            mFenrunPop.setUnit("元/" + getUnitString("1", "1"));
        } else {
            mFenrunPop.setUnit("元/" + getUnitString(mFareUnit, mFareUnit));
        }
        if (mDetailEntity != null) {
            mFenrunPop.setEtText(mDetailEntity.getProfitShareAmount(), mFenrunObj, mDetailEntity.getProfitShareMode());
        }
        // The union option is only ever hidden here; since the popup is reused, it stays hidden
        // afterwards.
        if (mPlanType == 5) {
            mFenrunPop.isUnionVisible(false);
        }
        mFenrunPop.showBottom();
    }
}
