/*
 * Shows a popup with a title, body text, an ensure button and a cancel button. generateCustomView
 * inflates the layout and caches the views that the text setters write to, so those setters rely
 * on it having run first. Cancel dismisses the popup, while ensure only calls
 * OnEnsureClickListener and leaves the popup open.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;

public class CancelSurePopupWindow extends ZPopupWindow implements View.OnClickListener {


    private TextView mTvTitle;
    private TextView tvEnsure;
    private TextView tvContent;
    private OnEnsureClickListener onEnsureClickListener;

    public CancelSurePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_cancel_order, null);
        tvEnsure = mView.findViewById(R.id.tv_ensure);
        tvEnsure.setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvTitle = mView.findViewById(R.id.tv_title);
        tvContent = mView.findViewById(R.id.tv_content);
        return mView;
    }

    @Override public void onClick(View v) {
        // Taps that ClickUtil reports as fast clicks are ignored.
        if (ClickUtil.isFastClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_ensure) {
            // The popup is not dismissed here; the listener decides whether to close it.
            if (onEnsureClickListener!=null)onEnsureClickListener.onEnsureClick();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        }
    }

    public CancelSurePopupWindow setTvEnsure(String tvEnsureText){
        // An empty or null argument keeps the layout's default text; the same holds for the title
        // and content setters.
        if (!TextUtils.isEmpty(tvEnsureText)){
            tvEnsure.setText(tvEnsureText);
        }
        return this;
    }

    public CancelSurePopupWindow setTvTitle(String tvTitle) {
        if (!TextUtils.isEmpty(tvTitle)){
            mTvTitle.setText(tvTitle);
        }
        return this;
    }

    public CancelSurePopupWindow setTvContent(String tvContent) {
        if (!TextUtils.isEmpty(tvContent)){
            this.tvContent.setText(tvContent);
        }
        return this;
    }

    public CancelSurePopupWindow setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    public interface  OnEnsureClickListener{
       void onEnsureClick();
    }
}
