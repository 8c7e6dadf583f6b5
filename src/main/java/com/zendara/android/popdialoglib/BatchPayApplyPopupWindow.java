/*
 * Shows a batch payment application popup with a count, a total, an optional service fee with an
 * on/off switch, and a tip row, then reports the choice to an OnSaveClickListener. setMsg fills in
 * the values and setSwitch fixes the switch's starting state. mIsChecked is shared between
 * setSwitch and onCheckedChanged, so the listener can skip changes that were already handled.
 * Confirming sends the status, total text, switch state and fee text, then dismisses the popup.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.NumberUtil;

import java.math.BigDecimal;

/**
 * 批量支付申请单 弹窗
 */
public class BatchPayApplyPopupWindow extends ZPopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private boolean mIsPayedNotShow = false;
    /**
     * Sent as the status with every save; nothing in this class changes it from 1.
     */
    private int mStatus = 1;


    private Switch mSwService;
    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView mTvCount;
    private TextView mTvTotal;
    private TextView mTvService;
    private Group mGroupService;//整个服务部分
    private OnSaveClickListener onSaveClickListener;
    /**
     * The intended switch state; setSwitch sets it before moving the switch, so onCheckedChanged
     * can tell that change apart from a user toggle.
     */
    private boolean mIsChecked;

    private Group group_tip_msg;//提示
    private ConstraintLayout layout_center;//中部

    /**
     * For example, a 2400 px screen with an 80 px status bar, at a density where 46dp is 138 px,
     * gives 2400 - 80 - 138 = 2182 px.
     */
    public BatchPayApplyPopupWindow(Activity activity) {
        super(activity);
        //高度为屏幕高度减去状态栏高度和46dp
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity, 46f));
    }

    private TextView mTvServiceCount;

    @Override
    protected View generateCustomView(Context context) {
        View contentView = View.inflate(context, R.layout.popdialog_layout_batch_apply_new, null);
        contentView.setPadding(0, 15, 0, 0);

        mTvCancel = contentView.findViewById(R.id.tv_pop_batch_pay_apply_cancel);
        mTvSure = contentView.findViewById(R.id.tv_pop_batch_pay_apply_sure);
        mTvCount = contentView.findViewById(R.id.tv_pop_batch_pay_count);
        mTvTotal = contentView.findViewById(R.id.tv_pop_batch_apply_total);

        layout_center = contentView.findViewById(R.id.layout_center);
        mTvServiceCount = contentView.findViewById(R.id.tv_pop_batch_pay_apply_service_title);//服务标题
        mSwService = contentView.findViewById(R.id.switch_pop_batch_pay_apply_service);//服务开关
        mTvService = contentView.findViewById(R.id.tv_pop_batch_pay_apply_service_fare);//服务数值
        mGroupService = contentView.findViewById(R.id.group_pop_batch_pay_apply_service);//整个服务部分
        group_tip_msg = contentView.findViewById(R.id.group_tip_msg);//提示

        mSwService.setOnCheckedChangeListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);

        return contentView;

    }

    /**
     * 设置数据
     */
    public BatchPayApplyPopupWindow setMsg(String serviceFare, String total, String count, String serviceCount) {

        // An empty fee, or one whose value is 0 such as 0.00, hides the center block and the
        // service group; a non-zero fee only sets the text and does not show views again that an
        // earlier call hid. A non-numeric fee throws NumberFormatException.
        if (TextUtils.isEmpty(serviceFare) || new BigDecimal(serviceFare).doubleValue() == 0) {
            layout_center.setVisibility(View.GONE);//整个服务部分
            mGroupService.setVisibility(View.GONE);//整个服务部分
        } else {
            mTvService.setText(serviceFare);//服务数值
        }

        // total must parse as a double; null or non-numeric text throws before the count texts are
        // set.
        mTvTotal.setText(NumberUtil.bigDecimalConvertStr2(Double.valueOf(total)));
        // count and serviceCount are inserted into string resource templates; a null value appears
        // as the text null.
        mTvCount.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_pay_batch_apply_count), "" + count));
        mTvServiceCount.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_pay_batch_service_count), "" + serviceCount));
        return this;
    }

    public BatchPayApplyPopupWindow isShowTip(boolean isShow) {
        if (group_tip_msg != null) {
            group_tip_msg.setVisibility(isShow ? View.VISIBLE : View.GONE);//提示
        }
        return this;
    }

    public BatchPayApplyPopupWindow setSwitch(boolean ischecked) {
        mIsChecked = ischecked;
        // Both branches leave the switch checked and the service rows visible; true also dims the
        // switch and makes it unclickable, so the service stays on.
        if (ischecked) {
            mSwService.setChecked(true);
            mSwService.setAlpha(0.3f);
            mSwService.setClickable(false);
            mGroupService.setVisibility(View.VISIBLE);
            layout_center.setVisibility(View.VISIBLE);
        } else {
            mSwService.setChecked(true);
            mSwService.setClickable(true);
            mGroupService.setVisibility(View.VISIBLE);
            layout_center.setVisibility(View.VISIBLE);
        }
        return this;
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_pop_batch_pay_apply_cancel) {
            dismiss();
        } else if (id == R.id.tv_pop_batch_pay_apply_sure) {
            // An empty total falls back to 0.00; onSaveClickListener must be set before this tap,
            // because it is called without a null check.
            String totalStr = !TextUtils.isEmpty(mTvTotal.getText().toString()) ? mTvTotal.getText().toString() : "0.00";
            onSaveClickListener.onSaveClick(mStatus, totalStr, mSwService.isChecked(), mTvService.getText().toString());
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked inside this listener matches the state just reported, so it changes nothing
        // and raises no second callback.
        if (isChecked) {
            if (!mIsChecked) {
                mGroupService.setVisibility(View.VISIBLE);
                mSwService.setChecked(true);
                mIsChecked = true;
            }
        } else {
            // Unchecking acts only while the service group is visible; otherwise mIsChecked keeps
            // its value.
            if (mGroupService.getVisibility() == View.VISIBLE) {
                mGroupService.setVisibility(View.GONE);
                mSwService.setChecked(false);
                mIsChecked = false;
            }
        }
    }


    public BatchPayApplyPopupWindow setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    public interface OnSaveClickListener {
        void onSaveClick(int status, String total, boolean isOpenService, String serviceStr);
    }
}
