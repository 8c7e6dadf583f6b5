/*
 * Shows a phone-number-changed notice in a ZPopupWindow whose content view comes from
 * generateCustomView. Its one wired button dismisses the popup and then notifies the dismiss
 * listener.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;

/**
 * Description: 更换手机号码成功提示
 */
public class PhoneChangeSuccessPop extends ZPopupWindow implements View.OnClickListener {

    private TextView phoneView;
    private OnDismissLisenter dismissListener;

    public PhoneChangeSuccessPop(Context context) {
        super(context);
        // Height is the screen height minus the status bar and the pixel value dp2px gives for 46
        // dp. For example, 1920 - 72 - 138 = 1710 if dp2px returns 138.
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context) - DensityUtil.dp2px(context, 46.0F));
    }

    /**
     * phoneView is assigned only in generateCustomView, so this must run after the content view
     * exists.
     */
    public void setPhoneText(String phone) {
        phoneView.setText(phone);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_change_phone_pop, null);
        phoneView = view.findViewById(R.id.tv_phone_change);
        view.findViewById(R.id.btn_count_down_change_phone).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Both ids dismiss and notify in the same way. Only the button is given this listener in
        // generateCustomView.
        if (id == R.id.rl_close) {
            dismiss();
            dismissListener.onDismiss();
        } else if (id == R.id.btn_count_down_change_phone) {
            // dismissListener is called without a null check, so setOnDismissListener must have
            // been called before the button can be clicked.
            dismiss();
            dismissListener.onDismiss();
        }
    }

    public interface OnDismissLisenter {
        void onDismiss();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public PhoneChangeSuccessPop setOnDismissListener(OnDismissLisenter listener) {
        this.dismissListener = listener;
        return this;
    }

}
