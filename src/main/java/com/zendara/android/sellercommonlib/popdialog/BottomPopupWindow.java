/*
 * A bottom confirmation popup with a title, an optional subtitle and cancel and ensure buttons,
 * set up through chainable setters that each return this. Every setter uses views created in
 * generateCustomView, so they can only be called after it has run. Ensure dismisses the popup and
 * then notifies the listener; cancel only dismisses.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.sellercommonlib.R;

public class BottomPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView tvEnsure;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private OnEnsureClickListener onEnsureClickListener;

    public BottomPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_popdialog_bottom, null);
        tvEnsure = view.findViewById(R.id.tv_ensure);
        tvEnsure.setOnClickListener(this);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubTitle = view.findViewById(R.id.tv_sub_title);

        return view;
    }

    public BottomPopupWindow setTitle(CharSequence title) {
        // An empty or null title leaves the layout's default text in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public BottomPopupWindow setCancel(CharSequence cancel) {
        // Empty or null text hides the button rather than showing it blank. setEnsure treats the
        // ensure button the same way.
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        return this;
    }

    public BottomPopupWindow setEnsure(CharSequence ensure) {
        if (!TextUtils.isEmpty(ensure)) {
            tvEnsure.setText(ensure);
        } else {
            tvEnsure.setVisibility(View.GONE);
        }
        return this;
    }

    public BottomPopupWindow setSubTitle(CharSequence subTitle) {
        // The subtitle is shown only when there is text, and hidden otherwise.
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public BottomPopupWindow setSubTitleColor(int color) {
        tvSubTitle.setTextColor(color);
        return this;
    }

    public BottomPopupWindow setSubTitleGravity(boolean isCenter) {
        // This makes the subtitle visible whatever its text. Calling it after setSubTitle with
        // empty text shows the hidden subtitle again, so the order of calls matters.
        tvSubTitle.setVisibility(View.VISIBLE);
        if (isCenter) {
            tvSubTitle.setGravity(Gravity.CENTER);
        } else {
            tvSubTitle.setGravity(Gravity.LEFT);
        }

        return this;
    }

    @Override
    public void onClick(View clickView) {

        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = clickView.getId();
        if (id == R.id.tv_ensure) {
            // The popup is already dismissed when the listener runs.
            dismiss();
            if (null != onEnsureClickListener) {
                onEnsureClickListener.onEnsureClick();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Passing null removes the listener, after which ensure only dismisses the popup.
     */
    public BottomPopupWindow setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public interface OnEnsureClickListener {

        /**
         * 确定按钮
         */
        void onEnsureClick();
    }
}
