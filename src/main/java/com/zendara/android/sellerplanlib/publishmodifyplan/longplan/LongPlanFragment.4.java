package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

/**
 * Form for a plan, with one screen serving three plan types picked by mPlanType. The fragment
 * itself is the click, switch, route search, distance search and fare save listener, so each
 * handler dispatches on the source view.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private TextView mTvTransportMode, mTvRouteMode;

    private RelativeLayout mRlContract, mRlTransportMode, mRlRouteName, mRlRouteMode, mRlGoodsSettlement, mRlRouteReceiver,
            mRlGoodsValidity, mRlGoodsPushUnion, mRlGoodsRemarks, mRlGoodsDrawer, mRlGoodsDrawee, mRlOilCard, mRlProcurement,
            mRlPrice, mRlPrepaid, mRlRouteDistance, mRlNotCount, mRlRouteLimit, mRlInsureNote, mRlPushDriver, mRlFenrun;
    private RelativeLayout rlFinancingPay; // 融资支付
    private TextView tvBalanceAccountPeriod; // 结款期限
    private ImageView mIvTransportArrow,
            mIvRouteArrow;

    private Switch mSwPrice, mSwitch, mSwProtect, mSwWeight, mSwMsg, mSwPrepaid, mSwOilCard, swichDydc;
    private LinearLayout mLlShort;

    private TextView mTvSelfHint;
    private TextView mTvSettlement, mTvPushMode, mTvUnionTitle, mTvPushNum, mTvPushDriveNum,
            mTvGoodsWeightUnit, mTvProcurement;
    private TextView mTvXieAdd, mTvZhuangAdd;
    private View mLinePushUnion, mViewRouteName, mLinePushDriver;
    private ImageView mIvPushModeArrow;

    private Button mBtnSend;

    /*结算方式*/
    private int mSettlement = 2;
    /*推送方式*/
    private int mPushMode = 1;

    /*计划类型 5:短途多趟 6：车货匹配*/
    private int mPlanType = 1;

    private Group mGroupDebitMsgSet, mGroupDebitWeightSet;


    private boolean mIsUseHybEquipment;

    private View lineFinancingPay;
    private TextView tvLoadUnloadFee; // 装卸货费
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mDriverIdList;

    /**
     * Resets the form for mPlanType: 6 and 5 as in the field comment, and any other value (the
     * default 1) as a long plan. Push mode ends as 4 for type 6, 2 for type 5 and 1 otherwise.
     */
    private void setPlanView() {
        if (mPlanType == 6) {
            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);
            mTvPushMode.setText(this.getResources().getString(R.string.seller_plan_mode_driver));
            mIvPushModeArrow.setVisibility(View.GONE);
            mPushMode = 4;
            mTvSettlement.setText(getResources().getString(R.string.seller_goods_driver));
            mRlGoodsSettlement.setClickable(false);
            // Types 6 and 5 both force settlement 2 to match the driver label. The long-plan
            // branch keeps whatever mSettlement already holds.
            mSettlement = 2;
            // For type 6 the switch is fixed on and can't be tapped.
            mSwitch.setChecked(true);
            mSwitch.setClickable(false);
            mBtnSend.setText("发布车货匹配计划");
            mTvSelfHint.setVisibility(View.GONE);
        } else if (mPlanType == 5) {
            mLlShort.setVisibility(View.VISIBLE);
            mViewRouteName.setVisibility(View.VISIBLE);

            mIvPushModeArrow.setVisibility(View.VISIBLE);
            mRlGoodsSettlement.setClickable(true);
            mTvSettlement.setText(getResources().getString(R.string.seller_goods_driver));
            mSettlement = 2;
            mSwitch.setClickable(false);
            mSwitch.setChecked(false);
            mBtnSend.setText("发布短途多趟计划");
            mTvPushMode.setText(getResources().getString(R.string.seller_plan_mode_driver));

            mIvPushModeArrow.setVisibility(View.GONE);
            mRlPushDriver.setVisibility(View.VISIBLE);
            mLinePushDriver.setVisibility(View.VISIBLE);
            mPushMode = 2;
            mRlGoodsPushUnion.setVisibility(View.GONE);
            mLinePushUnion.setVisibility(View.GONE);
            mTvUnionTitle.setText(getResources().getString(R.string.seller_goods_settle_union_text));
            // Switching to type 5 drops any drivers picked before, so their counts are blanked
            // too. The lists may still be null here, hence the checks.
            mTvPushDriveNum.setText("");
            mTvPushNum.setText("");
            if (mDriverList != null) {
                mDriverList.clear();
            }
            if (mDriverIdList != null) {
                mDriverIdList.clear();
            }

            // Without HYB equipment the transport mode row is left as it was.
            if (mIsUseHybEquipment) {
                mRlTransportMode.setClickable(true);
                mIvTransportArrow.setVisibility(View.VISIBLE);
                mTvTransportMode.setTextColor(this
                        .getResources().getColor(R.color.color_0066ff));
            }
            mIvRouteArrow.setVisibility(View.GONE);
            mTvRouteMode.setTextColor(Color.BLACK);
            mRlRouteMode.setClickable(false);//不可点击
            mTvSelfHint.setVisibility(View.VISIBLE);
            // Financing pay is hidden for short trips only. No branch here shows it again for the
            // other types.
            rlFinancingPay.setVisibility(View.GONE);
            lineFinancingPay.setVisibility(View.GONE);

        } else {
            mPushMode = 1;
            mTvPushMode.setText(getResources().getString(R.string.seller_plan_mode_union));
            mIvPushModeArrow.setVisibility(View.GONE);
            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
            mLinePushUnion.setVisibility(View.VISIBLE);
            mRlGoodsSettlement.setClickable(true);
            mSwitch.setClickable(true);
            mBtnSend.setText("发布长期计划");
            mTvSelfHint.setVisibility(View.VISIBLE);
            // Only the long-plan branch asks the presenter for credit bank data.
            basePresenter.creditBankGet();

        }
        // Runs after every branch, so it sees the push mode and settlement set above.
        initModifyView();
    }

    private void initListener(View rootView) {
        mRlTransportMode.setOnClickListener(this);
        mRlRouteMode.setOnClickListener(this);
        mTvZhuangAdd.setOnClickListener(this);
        mTvXieAdd.setOnClickListener(this);
        mRlRouteName.setOnClickListener(this);
        mRlRouteDistance.setOnClickListener(this);
        mRlRouteReceiver.setOnClickListener(this);
        mRlGoodsValidity.setOnClickListener(this);
        mRlGoodsSettlement.setOnClickListener(this);
        mRlGoodsPushUnion.setOnClickListener(this);
        mRlGoodsRemarks.setOnClickListener(this);
        mRlGoodsDrawer.setOnClickListener(this);
        mRlGoodsDrawee.setOnClickListener(this);
        mRlProcurement.setOnClickListener(this);
        mRlPushDriver.setOnClickListener(this);

        // Rows without a field are wired through rootView, so it must be the inflated layout
        // holding these ids.
        rootView.findViewById(R.id.rl_goods_sign_set).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_name).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_weight).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_fare).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_kind).setOnClickListener(this);
        mRlPrepaid.setOnClickListener(this);
        mRlOilCard.setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_drawee).setOnClickListener(this);
        rootView.findViewById(R.id.rl_goods_drawer).setOnClickListener(this);
        mRlContract.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);

        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);

        mSwProtect.setOnCheckedChangeListener(this);
        mSwWeight.setOnCheckedChangeListener(this);
        mSwMsg.setOnCheckedChangeListener(this);
        mSwPrepaid.setOnCheckedChangeListener(this);
        mSwOilCard.setOnCheckedChangeListener(this);
        swichDydc.setOnCheckedChangeListener(this);
        mGroupDebitMsgSet.setOnClickListener(this);
        mGroupDebitWeightSet.setOnClickListener(this);

        mRlRouteLimit.setOnClickListener(this);
        mRlNotCount.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        rlFinancingPay.setOnClickListener(this);
        tvLoadUnloadFee.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);

        // Both the weight unit and the procurement text feed setBangDanVisibility, so it reruns
        // whenever either changes, including changes made by setText.
        mTvGoodsWeightUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBangDanVisibility();
            }
        });

        mTvProcurement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBangDanVisibility();
            }
        });
    }
}
