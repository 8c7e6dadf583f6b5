package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.PlanOilPopupWindow;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>>
        implements IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    private WeightPopupWindow mWeightPopupWindow;
    private PlanOilPopupWindow mOilPop;
    private boolean mIsChangeable;
    private ZPopupWindow mChoosePop;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ZRecyclerView mRvZhuang;
    private AddressBean mZhuangSelectedEntity;
    private LatLonPoint mStartLocation;
    private ArrayList<AddressBean> mAddressZhuangBeans;

    private ArrayList<AddressBean> mAddressXieBeans;

    private AddressBean mXieSelectedEntity;
    private LatLonPoint mEndLocation;
    private ZRecyclerView mRvXie;
    private PlanAddressAdapter mAddressXieAdapter;

    private String mWrongRouteName;
    private Float mDistance;
    private int mKindType;
    private int mEraseObj;
    private GoodsNamePopupWindow mNamePop;
    private boolean mInsureClicked;

    private CompanyBean mContractEntity;
    private ImageView mIvDistance;
    private View mLineAddrBetween;
    private String mOilcardMode;
    private View mPriceLine;
    private RelativeLayout mRlRouteDistance;
    private Switch mSwPrepaid;
    private Switch mSwPrice;
    private TextView mTvContactsPerson;
    private TextView mTvContactsTel;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvNotCount;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteName;
    private TextView mTvRouteReceiver;
    private TextView mTvXieAdd;
    private TextView mTvXieContains;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains;
    private long routeId;

    private void showOilPop() {

        mOilPop = new PlanOilPopupWindow(getActivityP());
        mOilPop.setOnSaveClickListener(new PlanOilPopupWindow.OnOilSaveClickListener() {
            @Override
            public void onSaveClick(String oilcardMode, String oilValue, boolean isOilRatioSet, String oilcardOpportunity) {
                // These three fields are stored before the value is checked. A rejected save still
                // changes the ratio flag, timing and mode.
                mIsOilRatioSet = isOilRatioSet;
                mOilcardOpportunity = oilcardOpportunity;
                mOilcardMode = oilcardMode;
                // Values are applied only while the popup is still showing.
                if (mOilPop.isShowing()) {
                    if (!TextUtils.isEmpty(oilValue)) {
                        // The value is rounded to two places before the zero check. "0.004"
                        // becomes 0.00 and is refused as zero, while "0.005" becomes 0.01 and
                        // passes.
                        BigDecimal oilBigDecimal = new BigDecimal(oilValue).setScale(2, RoundingMode.HALF_UP);
                        if (oilBigDecimal.doubleValue() == 0) {
                            ToastUtil.shortToast(mContext, "油费设置不能为0");
                        } else {
                            if (isOilRatioSet) {//比例
                                // A ratio is shown with one decimal, so "12.34" is displayed as
                                // "12.3".
                                String oilRatio = StringUtil.getFormat("0.0", oilValue.trim());
                                mTvOil.setText(oilRatio);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                                    // mIsChangeable is set to false only when the timing is not
                                    // "1", which is labelled pay-on-sign. Pickup timing leaves it
                                    // unchanged.
                                    mIsChangeable = false;
                                }
                                // The mode the popup passed in is overwritten here: ratio always
                                // gives "1" and amount always gives "2".
                                mOilcardMode = "1";
                            } else {//金额
                                // An amount is shown with grouping and two decimals, so "12345.6"
                                // is displayed as "12,345.60".
                                String oilFee = StringUtil.getFormat("#,###,##0.00", oilValue.trim());
                                mTvOil.setText(oilFee);
                                if (oilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                                } else {
                                    mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                                    mIsChangeable = false;
                                }
                                mOilcardMode = "2";
                            }
                            mOilPop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext, "油费设置不能为空");
                    }
                }
                // This check sits outside the isShowing branch, so it runs on every save press,
                // even when the oil value was rejected. Any earlier erase rule (mEraseObj above 1)
                // is cleared and must be set again.
                if (mEraseObj > 1) {
                    mTvNotCount.setText("");
                    mEraseRule = -1;
                    mEraseObj = 0;
                    ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
                }
            }
        });
        mOilPop.showBottom();
    }

    private void showNamePop(String title, String hint, String etText, int type) {

        // The popup is reused, but the listener is replaced on every call, so the captured type
        // always matches the latest request.
        if (mNamePop == null) {
            mNamePop = new GoodsNamePopupWindow(getActivityP());
        }
        mNamePop.setTitle(title);
        mNamePop.setHint(hint);
        mNamePop.setEtGoodsNameValue(etText);
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String stringValue) {
                // type 1 sets the contact person, type 2 the phone number, and any other value the
                // goods name. Only the phone keeps the popup open on invalid input.
                if (type == 1) {
                    mNamePop.dismiss();
                    mTvContactsPerson.setText(stringValue);
                } else if (type == 2) {
                    if (checkTel(stringValue)) {
                        mNamePop.dismiss();
                        mTvContactsTel.setText(stringValue);
                    }
                } else {
                    mNamePop.dismiss();
                    mTvGoodsName.setText(stringValue);
                }
            }
        });
        mNamePop.showBottom();
    }

    /**
     * A number starting with 0 must pass the fixed-line check. Its length must be 10–11 when
     * containsFixedDigit is false and 11–12 when it is true. After that, numbers starting with 0
     * or 4 (but not 1) are accepted, and so is anything isTelephone accepts.
     */
    private boolean checkTel(String tel) {
        if (RegularExpressionUtil.isBeginZero(tel)) {
            if ((RegularExpressionUtil.isFixedTelephone(tel) &&
                    ((!RegularExpressionUtil.containsFixedDigit(tel) && tel.length() >= 10 && tel.length() <= 11) ||
                            (RegularExpressionUtil.containsFixedDigit(tel) && tel.length() >= 11 && tel.length() <= 12)))) {
            } else {
                //不是固定电话
                showToast(getResources().getString(R.string.seller_please_input_right_fixed_telephone));
                return false;
            }
        }
        if ((!RegularExpressionUtil.isBeginOne(tel) && (RegularExpressionUtil.isBeginZero(tel) || RegularExpressionUtil.isBeginFour(tel)))
                || RegularExpressionUtil.isTelephone(tel)) {
            // A 4-prefixed number must also match the 400 format, otherwise it is refused.
            if (RegularExpressionUtil.isBeginFour(tel) && !RegularExpressionUtil.is400FixedTelephone(tel)) {
                //输入正确的400固定电话
                showToast(getResources().getString(R.string.seller_please_input_right_400_fixed_telephone));
                return false;
            }
            return true;
        }
        showToast(getResources().getString(R.string.seller_please_input_right_telephone));
        return false;
    }

    private void showWeightPop(ArrayList<UnitBean> dataList) {
        mWeightPopupWindow = new WeightPopupWindow(getActivityP(), false);
        mWeightPopupWindow.setData(dataList);
        mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
            @Override
            public void onSaveClick(String weight, String unitStr, String unitCode, int unit) {
                mWeightPopupWindow.dismiss();
                // The field is cleared after dismissal, so a fresh popup with the passed list is
                // built each time.
                mWeightPopupWindow = null;
                String pattern = "#,###,##0.000";
                // unit 1 shows whole numbers ("1,234"). Any other unit keeps three decimals
                // ("1,234.500").
                if (1 == unit) {
                    pattern = "#,###,##0";
                }
                // The total amount is recalculated only when a weight was entered. The unit label
                // and code are updated even without one.
                if (!TextUtils.isEmpty(weight)) {
                    mTvGoodsWeight.setText(StringUtil.getFormat(pattern, weight));
                    //货物总额
                    setTotalAmount();
                }
                mTvGoodsWeightUnit.setText(unitStr);
                mGoodsWeightUnit = unitCode;
            }
        });
        mWeightPopupWindow.showBottom();
    }

    private void showSavePop() {
        mChoosePop = new ZPopupWindow(getActivityP()) {
            @Override
            protected View generateCustomView(Context mContext) {
                View mView = View.inflate(DaYiPlanFragment.this.getLifecycleActivity(), R.layout.seller_layout_finish_plan, null);
                // The top padding is 15 pixels, not dp.
                mView.setPadding(0, 15, 0, 0);
                TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_finish_pop_title);
                TextView mTvHint = (TextView) mView.findViewById(R.id.tv_finish_pop_hint);
                TextView mTvSure = (TextView) mView.findViewById(R.id.tv_finish_sure);
                View mTvCancel = mView.findViewById(R.id.tv_finish_cancel);
                mTvTitle.setText("是否保存为新的线路信息？");
                mTvHint.setText("下次可以快捷发布");
                mTvSure.setText("保 存");

                // Save and cancel are both routed to this fragment's onClick, which tells them
                // apart by view.
                mTvSure.setOnClickListener(DaYiPlanFragment.this);
                mTvCancel.setOnClickListener(DaYiPlanFragment.this);
                return mView;
            }
        };
        mChoosePop.showBottom();
    }

    private void showNoticePop(final int type, final int position) {
        final AgreeOrNotPopupWindow pop = new AgreeOrNotPopupWindow(getActivityP());
        pop.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                if (type == 1) {
                    mAddressZhuangBeans.remove(position);
                    mAddressZhuangAdapter.refreshData(mAddressZhuangBeans);
                    // Removing an address re-enables the add button, which may have been disabled
                    // when the list was full.
                    mTvZhuangAdd.setClickable(true);
                    mTvZhuangAdd.setAlpha(1);
                    if (mAddressZhuangBeans.size() > 0) {
                        // The count fills the string resource. The black bold spans cover only the
                        // single character at index 2 of the formatted text.
                        String contentStr = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), mAddressZhuangBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvZhuangContains.setText(style);
                    } else {
                        mTvZhuangContains.setText("");
                        // The separator line is shown again only when the loading list becomes
                        // empty. The unloading branch does not touch it.
                        mLineAddrBetween.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    mAddressXieBeans.remove(position);
                    mAddressXieAdapter.refreshData(mAddressXieBeans);
                    mTvXieAdd.setClickable(true);
                    mTvXieAdd.setAlpha(1);
                    if (mAddressXieBeans.size() > 0) {
                        String contentStr = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr), mAddressXieBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvXieContains.setText(style);
                    } else {
                        mTvXieContains.setText("");
                    }
                }
                pop.dismiss();
            }
        });
        pop.isTitleAndContentShow(false)
                .setCancelText(getResources().getString(R.string.popdialog_cancel))
                .setSureText(getResources().getString(R.string.popdialog_ensure_delete)).showBottom();
    }

    private ArrayList<DicBean> dicBeans = new ArrayList<>();

    private String mGoodsWeightUnit = "";

    /**
     * This returns the name of the first dictionary entry whose code equals feeCode. With no
     * match, the given fee comes back unchanged.
     */
    private String getUnitString(String fee, String feeCode) {

        if (dicBeans != null) {
            for (DicBean bean : dicBeans) {
                if (bean.getCode().equals(feeCode)) {
                    fee = bean.getName();
                    return fee;
                }
            }
        }
        return fee;
    }

    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();

    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();


    private boolean mIsOilRatioSet = true;
    private String mOilcardOpportunity = "1";
    private int mEraseRule = -1;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mSwPrice) {
            // Without a contract the switch is forced back off. That call fires this listener
            // again with isChecked false, which hides the price rows.
            if (mContractEntity == null) {
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
                mSwPrice.setChecked(false);
                return;
            }
            if (isChecked) {
                mPriceLine.setVisibility(View.VISIBLE);
                mRlPrice.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                // Turning pricing on clears any earlier insurance confirmation, so the notice must
                // be confirmed again.
                mInsureClicked = false;
                mTvInsureNote.setText("");
            } else {
                mPriceLine.setVisibility(View.GONE);
                mRlPrice.setVisibility(View.GONE);
                mRlInsureNote.setVisibility(View.GONE);
                mLineInsNote.setVisibility(View.GONE);
            }
        } else if (buttonView == mSwPrepaid) {
            if (isChecked) {
                mRlPrepaid.setVisibility(View.VISIBLE);
                mLinePrepaid.setVisibility(View.VISIBLE);
            } else {
                mRlPrepaid.setVisibility(View.GONE);
                mLinePrepaid.setVisibility(View.GONE);
            }
            // Prepaid text and unit are cleared on both on and off, so a toggle never keeps an old
            // prepaid value.
            mTvPrepaid.setText("");
            mTvPrepaidUnit.setText("");
        }
    }

    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlInsureNote;
    private View mLinePrepaid;
    private View mLineInsNote;
    private TextView mTvInsureNote;

    private void showInsureMsgPop(String stageStr, final String title, boolean isCheck) {
        // Strings longer than five characters lose their last four, so "abcdefgh" becomes "abcd".
        if (stageStr.length() > 5) {
            stageStr = stageStr.substring(0, stageStr.length() - 4);
        }
        final WebPopupWindow webPopupWindow = new WebPopupWindow(getActivityP());
        // kind type 1 loads the first notice page. Every other kind loads the second.
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://notice.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://notice.example/noBigGoodsNotice.html");
        }
        webPopupWindow.setSureText(isCheck);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean ensure) {
                // Only an ensure of true marks the notice confirmed. The popup closes either way.
                if (ensure) {
                    mTvInsureNote.setText("已确认");
                    mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }

    private void showInsurePop() {
        NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {

            }
        }).showNoPermissionDialog()
                .setTvContentText(getResources().getString(R.string.popdialog_insure_content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBusUtil.getInstance().unregister(this);
        // This removes every sticky event on the shared bus, not only those this fragment
        // received.
        EventBusUtil.getInstance().removeAllStickyEvents();
    }

    /**
     * Only type 1 events are handled. A non-null route replaces both address lists with its single
     * load and unload address and locks them. A null route clears the selection and falls back to
     * the computed distance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)     // 在ui线程执行
    public void onMsgEvent(RouteEvent event) {
        if (event.getType() == 1) {
            RouteBean setPlanEvent = event.getRouteBean();
            if (setPlanEvent != null) {
                mWrongRouteName = "";
                mTvRouteName.setText(setPlanEvent.getRouteName());
                if (setPlanEvent.getId() != null) {
                    // The id arrives as a string. A non-numeric id makes Long.parseLong throw
                    // NumberFormatException.
                    routeId = Long.parseLong(setPlanEvent.getId());
                }
                ArrayList<AddressBean> employees = new ArrayList<>();
                employees.add(setPlanEvent.getLoadAddr());
                mAddressZhuangBeans.clear();
                mAddressZhuangBeans.add(setPlanEvent.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                // Item clicks are removed and the add buttons hidden, so the route's addresses
                // can't be edited or extended.
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = setPlanEvent.getLoadAddr();
                // The detail is copied into addrDetail because later code reads the selected
                // entity through that field.
                mZhuangSelectedEntity.setAddrDetail(setPlanEvent.getLoadAddr().getDetail());
                mStartLocation = new LatLonPoint(setPlanEvent.getLoadAddr().getLat(), setPlanEvent.getLoadAddr().getLon());
                mAddressXieBeans.clear();
                mAddressXieBeans.add(setPlanEvent.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = setPlanEvent.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(setPlanEvent.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(setPlanEvent.getUnloadAddr().getLat(), setPlanEvent.getUnloadAddr().getLon());
                if (setPlanEvent.getSignerList() != null) {
                    ArrayList<RouteSignerBean> signerList = setPlanEvent.getSignerList();
                    if (signerList != null) {
                        mTvRouteReceiver.setText(signerList.size() + "");
                        mReceiverIds = new ArrayList<>();
                        signerBeans.clear();
                        for (int i = 0; i < signerList.size(); i++) {
                            mReceiverIds.add(signerList.get(i));
                            signerBeans.add(signerList.get(i));
                        }
                    }
                }
                // A route mileage locks the distance row. Without one, the row stays tappable and
                // shows mDistance only when it is above zero.
                if (!TextUtils.isEmpty(setPlanEvent.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(setPlanEvent.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if (mDistance > 0) {
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText(mDistance + "");
                    } else {
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mStartLocation = null;
                mXieSelectedEntity = null;
                mEndLocation = null;
                mTvRouteReceiver.setText("");
                mReceiverIds = null;
                mRlRouteDistance.setClickable(true);
                if (mDistance > 0) {
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance + "");
                } else {
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText("");
                }
            }
        }
    }

}
