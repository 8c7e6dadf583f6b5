// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup): a view shown over the whole screen in a dialog window.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean hasStatusBar = true;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean destroyOnDismiss;
    private PopupAnimation animation;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    /** The layout put into the popup, or 0 for a popup that builds its own views. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Set by XPopup.Builder. */
    public void setPopupOptions(boolean hasStatusBar, boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                                boolean destroyOnDismiss, PopupAnimation animation) {
        this.hasStatusBar = hasStatusBar;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.destroyOnDismiss = destroyOnDismiss;
        this.animation = animation;
    }

    public FullScreenPopupView show() {
        if (dialog != null) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            created = true;
            onCreate();
        }
        dialog = new Dialog(getContext(), hasStatusBar
                ? android.R.style.Theme_Black_NoTitleBar : android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        // Any non-null animation only turns on the platform dialog animation, and null keeps the
        // theme's default; XPopup plays its own animator for the chosen value, such as scaling and
        // fading from the centre for ScaleAlphaFromCenter.
        if (animation != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(FullScreenPopupView.this);
                }
                if (destroyOnDismiss) {
                    removeAllViews();
                    created = false;
                }
                FullScreenPopupView.this.onDismiss();
            }
        });
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
