package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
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
import java.util.ArrayList;

public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>>
        implements IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {
    private TextView mTvRouteName;
    private TextView mTvRouteLimitName;
    private TextView mTvValidatyTime;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsName;
    private TextView mTvFare;
    private TextView mTvLatestTakeTime;
    private TextView mTvContract;
    private TextView mTvSignSet;
    private TextView mTvKind;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvRouteReceiver;
    private TextView mTvPrice;
    private TextView mTvPrepaid;
    private Switch mSwPrepaid;
    private Switch mSwPrice;
    private PlanDetailBean mDetailEntity;
    private Integer hasPoundType;

    private boolean mIsPrivate;
    private boolean mHasPound;
    private NewBuyApplyPopWindow buyPopupWindow;
    private ListDataPopupWindow mRoutLimitPop;
    private int mPlanType = 1;

    private boolean inWhiteList;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;
    private CompanyBean mContractEntity;
    private String mWrongRouteName;
    private long mEndTime;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    /**
     * Builds the route-limit picker; the popup is created once and reused, so title, options and
     * save listener are reset on every call.
     */
    private void showRouteLimitPop() {
        if (mRoutLimitPop == null) {
            mRoutLimitPop = new ListDataPopupWindow<RouteLimitBean>(getActivityP());
        }
        mRoutLimitPop.setSaveVisible(true);
        mRoutLimitPop.setTvTitle(getResources().getString(R.string.seller_goods_route_limit_pop_title));
        mRoutLimitPop.showBottom();

        ArrayList<RouteLimitBean> list = new ArrayList<>();
        RouteLimitBean beanA = new RouteLimitBean();
        beanA.setChecked(mHasPound);
        beanA.setTitle(getResources().getString(R.string.seller_goods_route_limit_must_title));
        beanA.setName(getResources().getString(R.string.seller_goods_route_limit_must_content));
        beanA.setType(2);

        // Plan type 5 gets no options, so the list is empty and the empty view is shown; beanA may
        // still be preselected when mHasPound is true.
        if (mPlanType != 5) {
            list.add(beanA);
        }
        ArrayList<RouteLimitBean> defaultSelectList = new ArrayList<>();
        if (mHasPound) {
            defaultSelectList.add(beanA);
        }
        mRoutLimitPop.setSelected(defaultSelectList);
        RouteLimitAdapter adapter = new RouteLimitAdapter();
        adapter.setData(list);
        RvEmptyData rvEmpty = new RvEmptyData(R.mipmap.seller_img_way_bill_empty,
                "", "当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView emptyView = new RvEmptyView(getActivityP(), rvEmpty);
        mRoutLimitPop.setListDataAdapter(adapter, getActivityP(), emptyView);
        mRoutLimitPop.setSaveClickListener(new ListDataPopupWindow.OnListSaveClickListener() {
            @Override
            public void onSaveClick(ArrayList list) {
                // The joined titles replace the label text, so saving an empty or null selection
                // clears the label.
                String text = "";
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Object beanObject = list.get(i);
                        if (beanObject instanceof RouteLimitBean) {
                            // The first item clears both flags before its own type sets one, so a
                            // flag not present in the selection ends up false; the second item is
                            // prefixed with a comma, as in "A,B".
                            if (i == 1){
                                text+=",";
                            }else{
                                mIsPrivate=false;
                                mHasPound=false;
                            }
                            RouteLimitBean bean = (RouteLimitBean) beanObject;
                            text += bean.getTitle();
                            int type = bean.getType();
                            // Type 1 drives mIsPrivate and type 2 drives mHasPound; each flag
                            // takes the bean's checked state rather than just true.
                            if (type == 1) {
                                mIsPrivate = bean.isChecked();
                            }
                            if (type == 2) {
                                mHasPound = bean.isChecked();
                            }
                        }
                    }
                }else{
                    // Nothing selected means neither limit applies.
                    mIsPrivate=false;
                    mHasPound=false;
                }
                mTvRouteLimitName.setText(text);
            }
        });
    }

    private void showNewApplyWindow() {
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(getLifecycleActivity(), this, this);
        buyPopupWindow.showBottom();
    }

    private void checkMsg() {
        // Runs before any validation, so hasPoundType is cleared for non-whitelisted users even
        // when a later check fails.
        if(!inWhiteList)
            hasPoundType = null;
        // Checks run in this order and only the first missing field is reported; both address
        // lists must be non-null here.
        if (mAddressZhuangBeans.size() <= 0) {
            showToast("请选择装货地址");
        } else if (mAddressXieBeans.size() <= 0) {
            showToast("请选择卸货地址");
        } else if (TextUtils.isEmpty(mTvGoodsName.getText().toString())) {
            showToast("请填写货物名称");
        } else if (TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
            showToast("请填写货物总量");
        } else if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
            showToast("请选择有效期");
        } else if (TextUtils.isEmpty(mTvFare.getText().toString())) {
            showToast("请设置调车单价");
        } else if (TextUtils.isEmpty(mTvLatestTakeTime.getText().toString())) {
            showToast("请设置最晚接单时间");
        } else if (TextUtils.isEmpty(mTvDrawee.getText().toString())) {
            showToast("请选择开票方");
        } else if (TextUtils.isEmpty(mTvDrawer.getText().toString())) {
            showToast("请选择默认受票方");
        } else if (TextUtils.isEmpty(mTvContract.getText().toString())) {
            showToast("请选择合同");
        } else if (TextUtils.isEmpty(mTvRouteReceiver.getText().toString())) {
            showToast("请选择签收员");
        } else if (TextUtils.isEmpty(mTvSignSet.getText().toString())) {
            showToast("请选择签收设置");
        } else if (TextUtils.isEmpty(mTvKind.getText().toString())) {
            showToast("请选择货物品类");
        } else {
            // A prepaid value is required only while the prepaid switch is on.
            if (mSwPrepaid.isChecked() && TextUtils.isEmpty(mTvPrepaid.getText().toString())) {
                ToastUtil.shortToast(getActivityP(), "预付值不能为空");
                return;
            }
            checkOtherMsg();
        }

    }

    private void checkOtherMsg() {
        // mEndTime is compared with System.currentTimeMillis(), so it must hold epoch
        // milliseconds; a validity end already in the past stops here.
        if (System.currentTimeMillis() > mEndTime) {
            ToastUtil.shortToast(mContext, "货物有效期必须大于当前时间");
            return;
        }
        // With the price switch on, the price text must be filled before the contract date is
        // checked.
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                ToastUtil.shortToast(mContext, "请录入大易宝服务设置");
            } else {
                // mContractEntity must be non-null. An empty contract end time means no upper
                // limit; otherwise it must parse as epoch milliseconds, and a non-numeric value
                // throws NumberFormatException.
                String endDate = mContractEntity.getEndTime();
                if (!TextUtils.isEmpty(endDate) && Long.parseLong(endDate) < mEndTime) {
                    ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
                } else {
                    checkRouteName();
                }
            }
        } else {
            String endDate = mContractEntity.getEndTime();
            if (!TextUtils.isEmpty(endDate) && Long.parseLong(endDate) < mEndTime) {
                ToastUtil.shortToast(mContext, "货物有效期不能超过合同有效期");
            } else {
                checkRouteName();
            }
        }
    }

    private void checkRouteName() {
        if (!TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
            // A filled route name with a pending route message blocks a new plan (mDetailEntity is
            // null), showing the message before showSavePop; an edited plan goes straight to the
            // contract check.
            if (!TextUtils.isEmpty(mWrongRouteName) && mDetailEntity == null) {
                ToastUtil.shortToast(getContext(), mWrongRouteName);
                showSavePop();
            } else {
                checkContract();
            }
        }else{
            // An empty route name is accepted when editing an existing plan, but a new plan goes
            // to showSavePop instead.
            if (mDetailEntity != null) {
                checkContract();
            }else{
                showSavePop();
            }
        }
    }

    private void checkContract() {
        // The contract id is sent as a string; a null mContractEntity throws here.
        basePresenter.requestContractDetail(getActivityP(), "" + mContractEntity.getId(), 2);
    }

}
