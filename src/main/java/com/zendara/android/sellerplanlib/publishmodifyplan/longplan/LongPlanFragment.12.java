package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.DebitMsgPopupWindow;
import com.zendara.android.popdialoglib.DebitWeightPopupWindow;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

/**
 * Every switch in this fragment shares one onCheckedChanged, which tells them apart by object
 * identity. Any other CompoundButton given this listener falls through to the final branch and
 * sets mProtected.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    private ListDataPopupWindow mTransportModePop;
    private ListDataPopupWindow mRouteModePop;

    private View mPriceLine;
    private RelativeLayout mRlPrice;
    private Switch mSwPrice;
    private RelativeLayout mRlInsureNote;
    private TextView mTvInsureNote;
    private Group mGroupDebitWeight;
    private Switch mSwWeight;
    private TextView mTvDebitWeightMoney;
    private TextView mTvDebitWeightPlusRatio;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightPlusValue;
    private boolean mProtected = false;
    private double mGoodsVal = 0;
    private double mDownLine = 0;
    private double mUpLine = 0;
    private double mUpRatio = 0;
    private double mDownMul = 0;
    private double mInfoFee = 0;
    private int mDeducteErase;//抹零
    private int mDeducteRule;//规则
    private int mDeducteScale;//位数
    private Group mGroupMax;
    private TextView mTvMax;
    private Group mGroupMaxCount;
    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;
    private Group mGroupDebitMsgSet;
    private Switch mSwMsg;
    private TextView mTvDebitMsgValue;
    private View mLineInsNote;
    private RelativeLayout mRlPrepaid;
    private Switch mSwPrepaid;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private View mLinePrepaid;
    private RelativeLayout mRlOilCard;
    private Switch mSwOilCard;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private View mLineOilCard;
    private DebitWeightPopupWindow mDebitWeightPop;
    private DebitMsgPopupWindow mDebitMsgPop;
    private CompanyBean mContractEntity;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private TextView mTvZhuangContains;
    private TextView mTvZhuangAdd;
    private TextView mTvXieContains;
    private TextView mTvXieAdd;
    private View mLineAddrBetween;
    private ArrayList<AddressBean> mAddressXieBeans;
    private PlanAddressAdapter mAddressXieAdapter;
    /**
     * Starts at 1, the tonne-based weight rule, until the weight rule popup saves another type.
     */
    private int mLineType = 1;
    private int mKindType;
    private String mOilcardMode;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private boolean mInsureClicked;
    private RelativeLayout rlLoadUnloadFee;
    private RelativeLayout rlBalanceAccountPeriod;
    private Switch swichDydc;
    private View viewLine;
    /**
     * Only swichDydc's handler changes this flag, so it always matches that switch's last checked
     * state.
     */
    private boolean fastShunt =false;//是否开启短途多趟

    /**
     * type 1 deletes from mAddressZhuangBeans and type 2 from mAddressXieBeans. index must be
     * valid for that list. Any other type only closes the popup.
     */
    private void showNoticePop(final int type, final int index) {
        AgreeOrNotPopupWindow agreeOrNotPopupWindow = new AgreeOrNotPopupWindow(getActivityP());
        agreeOrNotPopupWindow.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                if (type == 1) {
                    mAddressZhuangBeans.remove(index);
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    // A delete frees a slot, so the add button is re-enabled and set back to full
                    // opacity.
                    mTvZhuangAdd.setClickable(true);
                    mTvZhuangAdd.setAlpha(1);

                    if (mAddressZhuangBeans.size() > 0) {
                        String contString = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), "" + mAddressZhuangBeans.size());
                        SpannableStringBuilder contSB = new SpannableStringBuilder(contString);
                        // The span covers characters 2 to 3 of the formatted text, so only one
                        // character is styled. The count is expected to start at index 2, and a
                        // two-digit count gets only its first digit styled.
                        contSB.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contSB.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mTvZhuangContains.setText(contSB);
                    } else {
                        mTvZhuangContains.setText("");
                        // Only the Zhuang branch shows mLineAddrBetween when its list becomes
                        // empty.
                        mLineAddrBetween.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    mAddressXieBeans.remove(index);
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                    mTvXieAdd.setClickable(true);
                    mTvXieAdd.setAlpha(1);

                    if (mAddressXieBeans.size() > 0) {
                        String contString = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), "" + mAddressXieBeans.size());
                        SpannableStringBuilder contSB = new SpannableStringBuilder(contString);
                        contSB.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contSB.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mTvXieContains.setText(contSB);
                    } else {
                        mTvXieContains.setText("");
                    }
                }
                agreeOrNotPopupWindow.dismiss();
            }
        });

        agreeOrNotPopupWindow.isTitleAndContentShow(false)
                .setCancelText(getResources().getString(R.string.popdialog_cancel))
                .setSureText(getResources().getString(R.string.popdialog_ensure_delete))
                .showBottom();
    }

    /**
     * Returns the name of the first DicBean whose code equals code, otherwise defalut. An empty or
     * null dicBeans also returns defalut.
     */
    private String getUnitString(String defalut, String code) {
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(code)) {
                    defalut = dicBean.getName();
                    break;
                }
            }
        }
        return defalut;
    }

    /**
     * 扣重规则
     */
    private void showDebitWeightPop() {
        mDebitWeightPop = new DebitWeightPopupWindow(getActivityP());
        mDebitWeightPop.setOnSaveClickListener(new DebitWeightPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int lineType, String downLine, String goodsVal, String upLine, String upRatio, String downMul,int deducteErase,int deducteScale, int deducteRule) {
                // lineType is stored before the branch so later reads follow the mode just saved,
                // even if it matches neither branch.
                mLineType = lineType;

                mTvDebitWeightMoney.setText(goodsVal + " " + getResources().getString(R.string.seller_yuan));
                mTvDebitWeightPlusRatio.setText(upRatio + " " + getResources().getString(R.string.seller_bei));

                // Type 1 is in tonnes and passes 3 to formatValueLength. Type 2 is in percent and
                // passes 2, and only this type shows the rounding rows.
                if (lineType == 1) {
                    mTvDebitWeightPlusValue.setText(upLine + " " + getResources().getString(R.string.seller_dun));
                    mTvDebitWeightWeight.setText(downLine + " " + getResources().getString(R.string.seller_dun));

                    mDownLine = NumberUtil.formatValueLength(downLine, 3);
                    mUpLine = NumberUtil.formatValueLength(upLine, 3);

                    // The rounding rows do not apply to the tonne mode, so they are hidden even if
                    // an earlier percent save showed them.
                    mGroupMax.setVisibility(View.GONE);
                    mGroupMaxCount.setVisibility(View.GONE);
                } else if (lineType == 2) {
                    mTvDebitWeightPlusValue.setText(upLine + " " + getResources().getString(R.string.seller_percent));
                    mTvDebitWeightWeight.setText(downLine + " " + getResources().getString(R.string.seller_percent));

                    mDownLine = NumberUtil.formatValueLength(downLine, 2);
                    mUpLine = NumberUtil.formatValueLength(upLine, 2);


                    mGroupMax.setVisibility(View.VISIBLE);
                    if (deducteErase == 1 ){//抹零
                        mGroupMaxCount.setVisibility(View.VISIBLE);
                        mTvMax.setText("抹零");
                        setMaxCount(deducteScale,deducteRule);
                    }else {
                        mGroupMaxCount.setVisibility(View.GONE);
                        mTvMax.setText("不抹零");

                    }

                }
                mTvDebitWeightRatio.setText(downMul + " " + getResources().getString(R.string.seller_bei));

                // Values start in a placeholder colour and turn black once saved.
                mTvDebitWeightMoney.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusRatio.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightPlusValue.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightWeight.setTextColor(getResources().getColor(R.color.color_000000));
                mTvDebitWeightRatio.setTextColor(getResources().getColor(R.color.color_000000));

                // The labels show the raw strings, while the numeric fields hold the
                // formatValueLength results.
                mGoodsVal = NumberUtil.formatValueLength(goodsVal, 2);
                mUpRatio = NumberUtil.formatValueLength(upRatio, 2);
                mDownMul = NumberUtil.formatValueLength(downMul, 2);
                // The rounding settings are stored whatever lineType is, including for type 1
                // where they are not shown.
                mDeducteErase = deducteErase;
                mDeducteScale = deducteScale;
                mDeducteRule = deducteRule;
            }
        });
        mDebitWeightPop.showBottom();
    }

    private void setMaxCount(int deducteScale, int deducteRule) {
        // A scale or rule other than 1 or 2 leaves the previous label text in place.
        switch (deducteScale){
            case 1:
                mTvMaxRetain.setText("1位");
                break;
            case 2:
                mTvMaxRetain.setText("2位");
                break;
        }
        switch (deducteRule){
            case 1:
                mTvMaxCount.setText("四舍五入");
                break;
            case 2:
                mTvMaxCount.setText("全部舍弃");
                break;
        }
    }

    /**
     * 扣信息费
     */
    private void showDebitMsgPop() {
        mDebitMsgPop = new DebitMsgPopupWindow(getActivityP());
        mDebitMsgPop.setOnSaveClickListener(new DebitMsgPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String msg) {
                mTvDebitMsgValue.setText(msg + " 元");
                mTvDebitMsgValue.setTextColor(getResources().getColor(R.color.color_000000));

                // The label shows msg as typed, while mInfoFee holds the value returned by
                // formatValueLength with length 2.
                mInfoFee = NumberUtil.formatValueLength(msg, 2);
            }
        });
        mDebitMsgPop.showBottom();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton == mSwPrice) {
            // The price switch needs a chosen contract, so turning it on without one is reverted
            // straight away.
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                mSwPrice.setChecked(false);
            } else {
                if (b) {
                    mPriceLine.setVisibility(View.VISIBLE);
                    mRlPrice.setVisibility(View.VISIBLE);

                    mRlInsureNote.setVisibility(View.VISIBLE);
                    mLineInsNote.setVisibility(View.VISIBLE);
                    // Each time the price section opens, the insurance confirmation is reset and
                    // must be given again through the insurance page.
                    mInsureClicked = false;
                    mTvInsureNote.setText("");
                } else {
                    mPriceLine.setVisibility(View.GONE);
                    mRlPrice.setVisibility(View.GONE);

                    mRlInsureNote.setVisibility(View.GONE);
                    mLineInsNote.setVisibility(View.GONE);
                }
            }
        } else if (compoundButton == mSwWeight) {
            if (b) {
                mGroupDebitWeight.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitWeight.setVisibility(View.GONE);
                // The rounding rows sit outside mGroupDebitWeight, so they have to be hidden on
                // their own when weight deduction is turned off.
                mGroupMax.setVisibility(View.GONE);
                mGroupMaxCount.setVisibility(View.GONE);
            }
        } else if (compoundButton == mSwMsg) {
            if (b) {
                mGroupDebitMsgSet.setVisibility(View.VISIBLE);
            } else {
                mGroupDebitMsgSet.setVisibility(View.GONE);
            }
        } else if (compoundButton == mSwPrepaid) {
            if (b) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
            }
            // The amount and unit are cleared whether the switch turns on or off, so re-enabling
            // never shows stale values.
            mTvPrepaid.setText("");
            mTvPrepaidUnit.setText("");
        } else if (compoundButton == mSwOilCard) {
            if (b) {
                mRlOilCard.setVisibility(View.VISIBLE);
                mLineOilCard.setVisibility(View.VISIBLE);
            } else {
                // Turning the oil card off also drops the chosen mode, not just the visible rows.
                mOilcardMode = null;
                mRlOilCard.setVisibility(View.GONE);
                mLineOilCard.setVisibility(View.GONE);
            }
            mTvOil.setText("");
            mTvOilUnit.setText("");
        }else if (compoundButton == swichDydc){
            if (b) {
                rlLoadUnloadFee.setVisibility(View.VISIBLE);
                rlBalanceAccountPeriod.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                fastShunt = true;
            } else {
                rlLoadUnloadFee.setVisibility(View.GONE);
                rlBalanceAccountPeriod.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                fastShunt = false;
            }
        }
        else {
            mProtected = b;
        }
    }

    /**
     * 合同保险页
     *
     * @param url
     * @param title
     * @param showCon
     */
    private void showInsureMsgPop(String url, String title, boolean showCon) {
        String name = url;
        if (name.length() > 5) {
            name = url.substring(0, url.length() - 4);
        }

        WebPopupWindow webPopupWindow = new WebPopupWindow(getActivityP());
        // The page loaded depends only on mKindType: 1 loads one notice and every other value
        // loads the other.
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://notice.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://notice.example/noBigGoodsNotice.html");
        }

        webPopupWindow.setSureText(showCon);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean isSure) {
                // Only a confirmation sets mInsureClicked. Declining leaves the earlier state
                // unchanged, and both paths close the popup.
                if (isSure) {
                    mTvInsureNote.setText("已确认");

                    mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }

    /**
     * 保险声明
     *
     * @param agreement
     */
    private void showInsurePop(String agreement) {
        NormalDialog normalDialog = new NormalDialog(getActivityP()).setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {

            }
        });
        normalDialog.showNoPermissionDialog().
                setTvContentText(agreement);
    }

    private void showPushNotifyDialog() {
        NormalDialog pushNotifyDialog = new NormalDialog(getActivityP());
        pushNotifyDialog.showNoPermissionDialog()
                .setTvContentText("短途多趟计划单价单位仅支持吨、车、立方米，请重新设置计划单价。")
                .setTvSureText(getResources().getString(R.string.seller_sure))
                .setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        // Fare and unit are cleared together so the user has to choose a new price
                        // with a supported unit.
                        mTvFareUnit.setText("");
                        mTvFare.setText("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
        // This removes every sticky event held by the getInstance() bus, not only those posted for
        // this fragment.
        EventBusUtil.getInstance().removeAllStickyEvents();
        // The popups are released so they do not hold on to the destroyed fragment's context.
        mTransportModePop = null;
        mRouteModePop = null;
    }
}
