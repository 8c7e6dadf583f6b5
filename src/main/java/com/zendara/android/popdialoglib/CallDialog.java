/*
 * Builds and shows a confirmation dialog that offers to call a phone number. Builder setters only
 * store values, and build(Context) reads them once: it inflates the layout, applies any non-empty
 * title, phone and right-button text, then creates and shows a DiyDialog. A right-button click
 * either dials the number shown and closes the dialog, or, when isNormal is false, only notifies
 * OnViewClickListener. closeCallDialog drops the dialog reference, so showCallDialog does nothing
 * after closing until build is called again.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zdialoglib.DiyDialog;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.SysIntentUtil;

public class CallDialog {
    public static Builder build(){
        return new Builder();
    }

    public static class Builder implements View.OnClickListener {
        private Context mContext;
        private DiyDialog diyDialog;
        private TextView titleTv;
        private TextView applyOrderTelTv;
        private TextView applyOrderRightTv;
        private boolean canTouchOutDismiss;
        private boolean cancelable;
        private boolean isNormal;
        private String title;
        private String phone;
        private String text;
        private OnViewClickListener onViewClickListener;

        public interface OnViewClickListener{
            void onRightClick();
        }

        public Builder setTouchOutDismiss(boolean canTouchOutDismiss){
            this.canTouchOutDismiss = canTouchOutDismiss;
            return this;
        }

        public Builder setCanCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIsNormal(boolean isNormal){
            this.isNormal = isNormal;
            return this;
        }

        public Builder setTvTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTvPhone(String phone){
            this.phone = phone;
            return this;
        }

        public Builder setTvRight(String text){
            this.text = text;
            return this;
        }

        public DiyDialog build(Context context){
            this.mContext = context;
            View dialogView = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_call_dialog, null);
            dialogView.findViewById(R.id.dialog_layout).setBackground(DrawableUtil.getDrawable(15, Color.WHITE, 0,0));
            titleTv = dialogView.findViewById(R.id.tv_title);
            applyOrderTelTv = dialogView.findViewById(R.id.tv_apply_order_tel);
            // The left button has no stored field because its only job is to close the dialog.
            View tvApplyOrderLeft = dialogView.findViewById(R.id.tv_apply_order_left);
            tvApplyOrderLeft.setOnClickListener(this);
            applyOrderRightTv = dialogView.findViewById(R.id.tv_apply_order_right);
            applyOrderRightTv.setOnClickListener(this);
            // An empty or null value keeps whatever text the layout already defines.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }
            if (!TextUtils.isEmpty(phone)) {
                applyOrderTelTv.setText(phone);
            }
            if (!TextUtils.isEmpty(text)) {
                applyOrderRightTv.setText(text);
            }
            // mContext is kept so onClick can pass it to the phone-call intent later.
            diyDialog = new DiyDialog(mContext, dialogView);
            diyDialog.setCanceledOnTouchOutside(canTouchOutDismiss);
            diyDialog.setCancelable(cancelable);
            diyDialog.showDiyDialog();

             return diyDialog;
            }

        @Override public void onClick(View v) {
            // Taps that ClickUtil reports as fast clicks are ignored.
            if (ClickUtil.isFastClick()){
                return;
            }
            int i = v.getId();
            if (i == R.id.tv_apply_order_left) {
                closeCallDialog();

            } else if (i == R.id.tv_apply_order_right) {
                if (isNormal) {
                    // The number is read back from the TextView, not from phone, so an empty phone
                    // dials the layout's default text, trimmed.
                    SysIntentUtil.callPhone(applyOrderTelTv.getText().toString().trim(),mContext);
                    closeCallDialog();
                } else {

                    // In this mode the dialog stays open; the listener must call closeCallDialog
                    // itself if it should close.
                    if (onViewClickListener!=null)onViewClickListener.onRightClick();
                }

            }
        }

        public void showCallDialog() {
            // Shows again only a dialog that was built and not yet closed; after closeCallDialog
            // the reference is null and this is a no-op.
            if (diyDialog != null && !diyDialog.isShowing()){
                diyDialog.showDiyDialog();
            }
        }

        public void closeCallDialog() {
            if(diyDialog != null){
                diyDialog.closeDiyDialog();
                // Clearing the reference makes repeated close calls harmless and stops
                // showCallDialog from reusing a closed dialog.
                diyDialog = null;
            }
        }

        public Builder setOnViewClickListener(OnViewClickListener onViewClickListener) {
            this.onViewClickListener = onViewClickListener;
            return this;
        }
    }

}
