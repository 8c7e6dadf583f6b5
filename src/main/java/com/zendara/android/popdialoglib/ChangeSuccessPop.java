/*
 * Shows a popup that displays a phone number and reports when it is closed. Its height is set to
 * the screen minus the status bar and a 46dp strip. Both the close area and the count-down button
 * dismiss the popup and then call OnDismissLisenter.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;

public class ChangeSuccessPop extends ZPopupWindow implements View.OnClickListener {
    private TextView mTvPhone;
    private OnDismissLisenter onDismisslisener;

    public ChangeSuccessPop(Context context) {
        super(context);

        // For example, a 1920 px screen, a 60 px status bar and 46dp at density 3 (138 px) give
        // 1920 - 60 - 138 = 1722 px.
        int height = DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context,46f);
        setHeight(height);
    }

    public void setData(String phoneText) {
        // mTvPhone is assigned in generateCustomView, which must have run before this call.
        mTvPhone.setText(phoneText);


    }

    @Override
    protected View generateCustomView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_change_phone_pop, null);

        mTvPhone = mView.findViewById(R.id.tv_phone_change);

        mView.findViewById(R.id.btn_count_down_change_phone).setOnClickListener(this);
        mView.findViewById(R.id.rl_close).setOnClickListener(this);


        return mView;
    }


    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.rl_close) {
            dismiss();
            // The listener is called without a null check, so one must be set before either button
            // is pressed.
            onDismisslisener.onDismiss();

        } else if (i == R.id.btn_count_down_change_phone) {
            dismiss();
            onDismisslisener.onDismiss();

        }
    }



    public ChangeSuccessPop setOnDismisslisener(OnDismissLisenter onDismisslisener) {
        this.onDismisslisener = onDismisslisener;
        return this;
    }


    public interface OnDismissLisenter {
        void onDismiss();
    }


}
