/*
 * A full-height popup where the user reviews payment figures, edits a fare and confirms. Callers
 * build it by chaining setMsg, isEtEnable, setSwitch, setTipVisibility and setOnSaveClickListener
 * on the views that generateCustomView looks up. The fare field is limited while typing, and the
 * service switch and the unpaid-detail toggle change which view groups are visible. On confirm,
 * the screen logs an analytics event, cleans the fare text and passes it with mStatus and the
 * switch state to OnSaveClickListener, then dismisses itself.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PayApplyPopupWindow extends ZPopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView mTvTotal, mTvPayed, mTvPayedNot, mTvPayedNotAppliedNot, mTvPayedNotApplied, mTvFare, mTvAfterUnit, mTvFareUnit, mTvFareWarm, mTvFareMax, mTvService;
    /**
     * Tracks whether the unpaid-detail group is expanded; onClick flips it and the arrow icon
     * together.
     */
    private boolean mIsPayedNotShow = false;
    private Group mGroupPayedNot, mGroupPayedNotDetail, mGroupService, mGroupServiceTitle, group_tip_msg;
    private ImageView mIvPayedNot;
    private Switch mSwService;
    private ClearEditText mEtFare;
    private TextView mTvCancel, mTvSure;
    private OnSaveClickListener onSaveClickListener;
    /**
     * Mirrors the service switch so onCheckedChanged can tell a state it set itself from a new
     * user change and skip redundant visibility work.
     */
    private boolean mIsChecked;
    private View mLineEt, mLineService;
    /**
     * Sent as the status argument of onSaveClick; it starts at 1.
     */
    private int mStatus = 1;

    public PayApplyPopupWindow(Activity activity) {
        super(activity);
        // Fills the screen height minus the status bar and a 46dp strip.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_pay_apply, null);
        // The 15 is raw pixels, not dp, so the top gap changes with screen density.
        view.setPadding(0, 15, 0, 0);
        view.findViewById(R.id.layer_pop_pay_apply_fare).setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));
        mTvCancel = view.findViewById(R.id.tv_pop_pay_apply_cancel);
        mTvSure = view.findViewById(R.id.tv_pop_pay_apply_sure);
        mTvFareMax = view.findViewById(R.id.tv_pop_pay_appy_fare_max);
        mEtFare = view.findViewById(R.id.et_pop_pay_apply_fare);
        mTvFareUnit = view.findViewById(R.id.tv_pop_pay_apply_fare_unit);
        mLineEt = view.findViewById(R.id.line_pop_pay_apply_fare_below);
        mTvFare = view.findViewById(R.id.tv_pop_pay_apply_fare);
        mTvAfterUnit = view.findViewById(R.id.tv_pop_pay_apply_fare_after_unit);
        mTvFareWarm = view.findViewById(R.id.tv_pop_pay_apply_fare_warm);
        mSwService = view.findViewById(R.id.switch_pop_pay_apply_service);
        mTvTotal = view.findViewById(R.id.tv_pop_pay_apply_total);
        mTvPayed = view.findViewById(R.id.tv_pop_pay_apply_payed);
        mTvPayedNot = view.findViewById(R.id.tv_pop_pay_apply_payed_not);
        mIvPayedNot = view.findViewById(R.id.iv_pop_pay_apply_payed_not);
        mTvPayedNotApplied = view.findViewById(R.id.tv_pop_pay_apply_payed_not_applied);
        mTvPayedNotAppliedNot = view.findViewById(R.id.tv_pop_pay_apply_payed_not_applied_not);
        mGroupPayedNot = view.findViewById(R.id.group_pop_pay_apply_pay_not);
        mGroupPayedNotDetail = view.findViewById(R.id.group_pop_pay_apply_apply);
        mGroupService = view.findViewById(R.id.group_pop_pay_apply_service);
        mGroupServiceTitle = view.findViewById(R.id.group_pop_pay_apply_service_title);
        mLineService = view.findViewById(R.id.line_pop_pay_apply_service);
        mTvService = view.findViewById(R.id.tv_pop_pay_apply_service_fare);
        group_tip_msg = view.findViewById(R.id.group_tip_msg);

        mGroupPayedNot.setOnClickListener(this);
        mSwService.setOnCheckedChangeListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mEtFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most 5 integer digits, 2 decimals, capped at 50000
                StringUtil.maxInput(mEtFare, 5, 2, new BigDecimal(50000), this);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * Fills the text views from the strings as given, except service, which decides whether the
     * service section is shown, and fare, which goes into the editable field.
     */
    public PayApplyPopupWindow setMsg(String service, String fareMax, String total, String payed, String payedNot, String payedNotAppliedNot, String payedNotApplied, String fare) {
        // When service is non-empty it must parse as a BigDecimal, or the constructor throws; a
        // value such as "0.00" hides both service groups.
        if (TextUtils.isEmpty(service) || new BigDecimal(service).doubleValue() == 0) {
            mGroupServiceTitle.setVisibility(View.GONE);
            mGroupService.setVisibility(View.GONE);
        } else {
            mTvService.setText(service);
        }
        mTvFareMax.setText(fareMax);
        mTvPayed.setText(payed);
        mTvTotal.setText(total);
        mTvPayedNot.setText(payedNot);
        mTvPayedNotAppliedNot.setText(payedNotAppliedNot);
        mTvPayedNotApplied.setText(payedNotApplied);
        // fare must not be null, and commas are removed so the field takes plain digits, for
        // example "1,200.00" becomes "1200.00". Setting the text also runs the input-limiting
        // watcher.
        String temp = fare.replaceAll(",", "");
        mEtFare.setText(temp);
        return this;
    }

    /**
     * Switches between an editable fare, with its underline and unit, and a read-only fare with
     * the warning text.
     */
    public PayApplyPopupWindow isEtEnable(boolean isEnable, String fareMax) {
        if (isEnable) {
            mLineEt.setVisibility(View.VISIBLE);
            mTvFareWarm.setVisibility(View.GONE);
            mTvFareUnit.setVisibility(View.VISIBLE);
            mEtFare.setEnabled(true);
            mTvFare.setVisibility(View.GONE);
            mTvAfterUnit.setVisibility(View.GONE);
        } else {
            mLineEt.setVisibility(View.INVISIBLE);
            mTvFareWarm.setVisibility(View.VISIBLE);
            mEtFare.setEnabled(false);
            mEtFare.setVisibility(View.VISIBLE);
            mTvFare.setVisibility(View.GONE);
            mTvFareUnit.setVisibility(View.INVISIBLE);
            // The disabled branch replaces the max text that setMsg wrote, so call this after
            // setMsg for the formatted value to stay.
            mTvFareMax.setText(String.format(getContentView().getResources().getString(R.string.pop_pay_apply_fare_max_fenrun), NumberUtil.bigDecimalConvertStr2(fareMax)));
        }
        return this;
    }

    /**
     * With true, the switch is checked, dimmed and made non-clickable. mIsChecked is set before
     * setChecked, so onCheckedChanged finds it already true and changes nothing.
     */
    public PayApplyPopupWindow setSwitch(boolean isChecked) {
        mIsChecked = isChecked;
        if (isChecked) {
            mSwService.setChecked(true);
            mSwService.setAlpha(0.3f);
            mSwService.setClickable(false);
            mGroupService.setVisibility(View.VISIBLE);
            mLineService.setVisibility(View.VISIBLE);
        } else {
            mSwService.setChecked(true);
            mSwService.setClickable(true);
            mGroupService.setVisibility(View.VISIBLE);
            mLineService.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Null check covers a layout without the tip group, in which case the call does nothing.
     */
    public PayApplyPopupWindow setTipVisibility(boolean tipVisibility) {
        if (group_tip_msg != null) {
            group_tip_msg.setVisibility(tipVisibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pop_pay_apply_cancel) {
            dismiss();
        } else if (id == R.id.tv_pop_pay_apply_sure) {
            // Records a confirm-click analytics event carrying the current user's id before
            // reading the fare.
            Map<String, Object> map = new HashMap<>();
            map.put("shipper_cid", UserUtil.getUserInfo().getUserId());
            MobclickAgent.onEventObject(getContentView().getContext(), ConstantsUtil.CLICK_PAYMENT_CONFIRM, map);

            String fare;
            // Strips the 元 suffix and surrounding spaces, for example "12.5元 " becomes "12.5". An
            // empty field is sent as "0.00".
            if (!TextUtils.isEmpty(mEtFare.getText().toString())) {
                fare = mEtFare.getText().toString();
                if (fare.contains("元")) {
                    fare = fare.replace("元", "");
                }
                fare=fare.trim();
            } else {
                fare = "0.00";
            }
            // The listener is called without a null check, so setOnSaveClickListener must have
            // been called before confirm is tapped.
            onSaveClickListener.onSaveClick(mStatus, fare, mSwService.isChecked());
            dismiss();
        } else if (id == R.id.group_pop_pay_apply_pay_not) {
            // Each tap on the unpaid group toggles the detail group and swaps the up and down
            // arrow icons to match.
            if (!mIsPayedNotShow) {
                mIsPayedNotShow = true;
                mGroupPayedNotDetail.setVisibility(View.VISIBLE);
                mIvPayedNot.setImageResource(R.mipmap.seller_icon_arrow_up_blue);
            } else {
                mIsPayedNotShow = false;
                mGroupPayedNotDetail.setVisibility(View.GONE);
                mIvPayedNot.setImageResource(R.mipmap.seller_icon_arrow_down_blue);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!mIsChecked) {
                mGroupService.setVisibility(View.VISIBLE);
                mLineService.setVisibility(View.VISIBLE);
                mSwService.setChecked(true);
                mIsChecked = true;
            }
        } else {
            if (mGroupService.getVisibility() == View.VISIBLE) {
                mGroupService.setVisibility(View.GONE);
                mLineService.setVisibility(View.INVISIBLE);
                mSwService.setChecked(false);
                mIsChecked = false;
            }
        }
    }

    public PayApplyPopupWindow setOnSaveClickListener(OnSaveClickListener t) {
        onSaveClickListener = t;
        return this;
    }

    public interface OnSaveClickListener {
        void onSaveClick(int status, String fare, boolean isChecked);
    }
}
