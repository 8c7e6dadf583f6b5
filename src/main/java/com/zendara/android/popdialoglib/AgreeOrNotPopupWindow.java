/*
 * Builds a confirm-or-cancel popup on ZPopupWindow with a top title, an optional second title,
 * scrollable text content and two buttons. generateCustomView inflates the layout and stores each
 * child view in a field, and the chained setters below change texts, colors and visibility through
 * those fields, so they depend on it having run. Clicks pass through ClickUtil's fast-click guard
 * before they reach the agree or cancel listener.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;

public class AgreeOrNotPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private TextView mTvTitleTop;
    private TextView mTvTitleSecond;
    private ScrollView mSvContent;
    private TextView mTvContent;
    private Button mBtnAgree;
    private Button mBtnCancel;
    private View mLine;
    private OnSureClickListener onSureClickListener;
    private OnPopCancelClickListener onCancelClickListener;

    public AgreeOrNotPopupWindow(Context context, boolean isAllScreen) {
        super(context);

    }

    public AgreeOrNotPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_normal_pop, null);

        mTvTitleTop = view.findViewById(R.id.tv_normal_pop_title1);
        mTvTitleSecond = view.findViewById(R.id.tv_normal_pop_title);
        mSvContent = view.findViewById(R.id.sv_content);
        mTvContent = view.findViewById(R.id.tv_pop_content);
        mBtnAgree = view.findViewById(R.id.btn_normal_pop_agree);
        mBtnCancel = view.findViewById(R.id.btn_normal_pop_cancel);
        mLine = view.findViewById(R.id.line_btn);

        // Both buttons route to this class's onClick, which tells them apart by view id.
        mBtnAgree.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtil.isFastClick reports a fast click, so such a tap reaches no
        // listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_normal_pop_agree) {
            // Agree only notifies the listener and leaves the popup open; closing it is up to the
            // listener.
            if (onSureClickListener != null)
                onSureClickListener.onBtnAgreeClick();
        } else if (id == R.id.btn_normal_pop_cancel) {
            // A cancel listener replaces the default behavior: when one is set, the popup is not
            // dismissed here, and when none is set, the cancel button simply dismisses it.
            if (onCancelClickListener != null) {
                onCancelClickListener.onBtnCancelClick();
            } else {
                dismiss();
            }
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public AgreeOrNotPopupWindow isTitleAndContentShow(boolean isShow) {
        // Toggles both titles, the content text and the divider together; the scroll view around
        // the content is not touched.
        if (isShow) {
            mTvTitleTop.setVisibility(View.VISIBLE);
            mTvTitleSecond.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTvTitleTop.setVisibility(View.GONE);
            mTvTitleSecond.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        return this;
    }

    public AgreeOrNotPopupWindow isTitleShow(boolean isShow) {
        // Showing keeps the top title and divider but still hides the scroll view, and the second
        // title is changed only when hiding. Calling this after isTitleAndContentShow or
        // setTitleSecond overrides their visibility for the views it touches.
        if (isShow) {
            mTvTitleTop.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mSvContent.setVisibility(View.GONE);
        } else {
            mTvTitleTop.setVisibility(View.GONE);
            mTvTitleSecond.setVisibility(View.GONE);
            mSvContent.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        return this;
    }

    public AgreeOrNotPopupWindow setSureText(String textSure) {
        // Null or empty text keeps the button's current label.
        if (!TextUtils.isEmpty(textSure)) {
            mBtnAgree.setText(textSure);
        }
        return this;
    }

    public AgreeOrNotPopupWindow setCancelText(String textCancel) {
        if (!TextUtils.isEmpty(textCancel)) {
            mBtnCancel.setText(textCancel);
        }
        return this;
    }


    public AgreeOrNotPopupWindow setTitleTop(String title1, int color) {
        if (!TextUtils.isEmpty(title1)) {
            mTvTitleTop.setText(title1);
            // color is a color resource id, resolved through the content view's context, and it is
            // applied only when title1 is non-empty.
            mTvTitleTop.setTextColor(getContentView().getContext().getResources().getColor(color));
        }
        return this;
    }


    public AgreeOrNotPopupWindow setTitleSecond(boolean isShow, String title) {
        // Visibility follows isShow even when title is empty; the text is replaced only for a
        // non-empty title.
        if (isShow) {
            mTvTitleSecond.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                mTvTitleSecond.setText(title);
            }
        } else {
            mTvTitleSecond.setVisibility(View.GONE);
        }
        return this;
    }


    public AgreeOrNotPopupWindow setPopContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        return this;
    }

    public AgreeOrNotPopupWindow setPopContentColor(int color) {
        // Unlike the text setters, this applies with no check; color must be a valid color
        // resource id, or getColor throws.
        mTvContent.setTextColor(getContentView().getContext().getResources().getColor(color));
        return this;
    }


    public AgreeOrNotPopupWindow setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }

    public interface OnSureClickListener {
        void onBtnAgreeClick();
    }


    public AgreeOrNotPopupWindow setOnCancelClickListener(OnPopCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    public interface OnPopCancelClickListener {
        void onBtnCancelClick();
    }

}
