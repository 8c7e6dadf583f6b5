/*
 * Builds a two-button confirm/cancel Dialog through a fluent Builder. The Builder only stores
 * title, message, an optional leading image, gravity, visibility flags and listeners until
 * build(context) is called. build() then inflates the layout, applies the stored values and wires
 * both buttons. Each button calls its listener and then dismisses the dialog.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendara.android.sellercommonlib.R;

public class DoubleBtnDialog {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Values set after build() do not affect a dialog already built. Calling build() again makes a
     * new Dialog and stores it in mDialog.
     */
    public static class Builder {
        /**
         * Replaced on every build(); the button handlers dismiss whatever mDialog holds when they
         * are tapped.
         */
        Dialog mDialog = null;
        private String title, msg, confirmBtnText;
        private Drawable contentImg;
        private boolean canTouchOutDismiss;
        /**
         * Applied to the content text in build(), so the default centres the message vertically.
         */
        private int gravity = Gravity.CENTER_VERTICAL;
        /**
         * Both default to true. cancelVisibility also controls the divider line between the two
         * buttons.
         */
        private boolean visibility = true, cancelVisibility = true;
        private OnConfirmClickListener confirmClickListener;
        private OnCancelClickListener cancelClickListener;

        public Builder() {
        }

        public Builder setTouchOutDismiss(boolean canTouchOutDismiss) {
            this.canTouchOutDismiss = canTouchOutDismiss;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleVisibility(boolean visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setCancelVisibility(boolean cancelVisibility) {
            this.cancelVisibility = cancelVisibility;
            return this;
        }

        public Builder setContent(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setContentWithImg(Drawable contentImg) {
            this.contentImg = contentImg;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setConfirmBtnText(String confirmBtnText) {
            this.confirmBtnText = confirmBtnText;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public Builder setCancelClickListener(OnCancelClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public Dialog build(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            mDialog = new Dialog(context, R.style.PopupDialog);

            View layout = inflater.inflate(R.layout.seller_layout_dialog_double_btn, null);
            TextView tvContent = layout.findViewById(R.id.tv_dialog_content);
            if (contentImg != null) {
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so empty
                // bounds are set to the intrinsic size, such as 0,0,48,48 for a 48×48 image.
                // Bounds the caller already set are kept.
                if (contentImg.getBounds().isEmpty()) {
                    contentImg.setBounds(0, 0, contentImg.getIntrinsicWidth(), contentImg.getIntrinsicHeight());
                }
                // Puts the image on the left of the content text.
                tvContent.setCompoundDrawables(contentImg, null, null, null);
            }
            // A null message or title leaves that TextView empty rather than keeping layout text.
            tvContent.setText(msg);
            tvContent.setGravity(gravity);
            TextView tvTitle = layout.findViewById(R.id.tv_dialog_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
            TextView tvConfirm = layout.findViewById(R.id.tv_dialog_confirm);
            View viewCenterLine = layout.findViewById(R.id.view_center_line);
            TextView tvCancel = layout.findViewById(R.id.tv_dialog_cancel);
            // Hiding cancel also hides the centre divider, leaving the confirm button alone.
            tvCancel.setVisibility(cancelVisibility ? View.VISIBLE : View.GONE);
            viewCenterLine.setVisibility(cancelVisibility ? View.VISIBLE : View.GONE);
            // An empty confirm label keeps the text from the layout.
            if (!TextUtils.isEmpty(confirmBtnText)) {
                tvConfirm.setText(confirmBtnText);
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmClickListener != null) {
                        confirmClickListener.onConfirm();
                    }
                    mDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelClickListener != null) {
                        cancelClickListener.onCancel();
                    }
                    mDialog.dismiss();
                }
            });
            mDialog.setContentView(layout);
            // Only outside touches depend on this flag; back-key handling keeps the Dialog
            // default.
            mDialog.setCanceledOnTouchOutside(canTouchOutDismiss);
            return mDialog;
        }


        public interface OnConfirmClickListener {
            void onConfirm();
        }

        public interface OnCancelClickListener {
            void onCancel();
        }

    }
}
