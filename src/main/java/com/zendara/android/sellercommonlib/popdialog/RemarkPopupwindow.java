/*
 * Remark popup sized to nearly the full screen, where the user types a note and a live character
 * count is shown through the seller_max_text format string. It also exposes a tag flow layout for
 * callers to fill. Cancel and save handling come from the caller through setOnCancelListener and
 * setOnSaveClickListener, which need the views bound in generateCustomView. modifyRemark preloads
 * existing text and sets the counter to match.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

/**
 * 备注弹出框
 */
public class RemarkPopupwindow extends ZPopupWindow {

    private TextView mTvRemarkCancel;
    private TextView mTvRemarSave;
    private ZFlowLayout mFlexTags;
    private TextView mTvCodeNum;

    private EditText mEtRemarks;

    /**
     * These getters and setters only swap the stored references. The text watcher stays on the
     * EditText it was first attached to, but it reads the mTvCodeNum field on each edit, so
     * replacing that field changes where the count is written.
     */
    public EditText getmEtRemarks() {
        return mEtRemarks;
    }

    public void setmEtRemarks(EditText mEtRemarks) {
        this.mEtRemarks = mEtRemarks;
    }

    public ZFlowLayout getmFlexTags() {
        return mFlexTags;
    }

    public void setmFlexTags(ZFlowLayout mFlexTags) {
        this.mFlexTags = mFlexTags;
    }

    public TextView getmTvCodeNum() {
        return mTvCodeNum;
    }

    public void setmTvCodeNum(TextView mTvCodeNum) {
        this.mTvCodeNum = mTvCodeNum;
    }

    public RemarkPopupwindow(Activity context) {
        super(context);
        // Height is the screen height minus the status bar and 46dp. For a 2000px screen, a 60px
        // status bar and density 3, that is 2000 - 60 - 138 = 1802px.
        setHeight((DensityUtil.getScreenHeight(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context,46)));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_goods_remarks, null);
        // Padding values are in pixels, so the top inset of 15 is not scaled by density.
        view.setPadding(0, 15, 0, 0);
        mTvRemarkCancel = view.findViewById(R.id.tv_pop_cancel);
        mTvRemarSave = view.findViewById(R.id.tv_pop_save);
        mFlexTags = view.findViewById(R.id.flebox_remarks_hot);
        mTvCodeNum = view.findViewById(R.id.tv_goods_remarks_200);
        mEtRemarks = view.findViewById(R.id.et_goods_remarks);
        mEtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the full current text on every edit, not just the
                // changed part.
                mTvCodeNum.setText(String.format(context.getString(R.string.seller_max_text),
                        s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the counter at 0 so it shows a value before the user types.
        modifyRemark(context, false, "");
        return view;
    }

    public void setOnCancelListener(View.OnClickListener onClickListener) {
        mTvRemarkCancel.setOnClickListener(onClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener onClickListener) {
        mTvRemarSave.setOnClickListener(onClickListener);
    }

    /**
     * When hasData is true, data must be non-null. Its setText also fires the watcher, and the
     * counter is then set again to data.length(). When hasData is false, the existing text is left
     * untouched and only the counter is reset to 0.
     */
    public void modifyRemark(Context context, boolean hasData, String data) {
        int maxCode = 0;
        if (hasData) {
            mEtRemarks.setText(data);
            maxCode = data.length();
        }
        mTvCodeNum.setText(String.format(context.getString(R.string.seller_max_text), maxCode));
    }
}
