/*
 * Shows a single-field text entry popup with a title, cancel and save. setHint also picks the
 * input type and width from words in the hint, and typing a 20th char shows a toast. Save hands
 * the current text to OnSaveClickListener without closing the window, while cancel dismisses it.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;

public class GoodsNamePopupWindow extends ZPopupWindow implements View.OnClickListener{
    private View parent;
    private TextView mTvTitle;
    private View cancel;
    private View save;
    private EditText mEtGoodsName;
    private OnSaveClickListener onSaveClickListener;

    public GoodsNamePopupWindow(Context context) {
        super(context);
        // Fills the screen below the status bar, less a 46dp strip at the top.
        setHeight(DensityUtil.getScreenHeight(context)-DensityUtil.getStatusHeight(context)-
                DensityUtil.dp2px(context,46));


    }

    @Override
    protected View generateCustomView(final Context context) {
        parent = View.inflate(context, R.layout.popdialog_layout_pop_goods_name, null);
        parent.setPadding(0, 15, 0, 0);
        mTvTitle = parent.findViewById(R.id.tv_pop_title);
        cancel = parent.findViewById(R.id.tv_pop_cancel);
        save = parent.findViewById(R.id.tv_pop_save);
        mEtGoodsName = parent.findViewById(R.id.et_goods_name);

        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on each change once the text is 20 or more chars, so typing the 20th and
                // then the 21st char shows two toasts; it does not block input.
                if (!TextUtils.isEmpty(s) && s.length() >= 20) {
                    ToastUtil.shortToast(context, "货物名称不得超过20位");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return parent;
    }

    public GoodsNamePopupWindow setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;

    }

    public GoodsNamePopupWindow setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mEtGoodsName.setHint(hint);
            // A hint containing "电话" switches to number input with a max width of 11 ems. "姓名"
            // sets 10 ems and keeps the current input type, and any other hint uses text input
            // with 20 ems. An empty or null hint changes nothing.
            if (hint.contains("电话")) {
                mEtGoodsName.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtGoodsName.setMaxEms(11);

            } else if (hint.contains("姓名")) {
                mEtGoodsName.setMaxEms(10);
            } else {
                mEtGoodsName.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtGoodsName.setMaxEms(20);
            }
        }
        return this;

    }


    public GoodsNamePopupWindow setEtGoodsNameValue(String goodsNameValue) {
        mEtGoodsName.setText(goodsNameValue);
        // Puts the cursor after the new text; goodsNameValue must be non-null because its length
        // is read.
        mEtGoodsName.setSelection(goodsNameValue.length());
        return this;

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pop_cancel) {
            dismiss();
        } else if (id == R.id.tv_pop_save) {
            // Passes the raw text, possibly empty, and leaves the window open.
            onSaveClickListener.onSaveClick(mEtGoodsName.getText().toString());

        }

    }

    public GoodsNamePopupWindow setSaveClickListener(OnSaveClickListener saveClickListener) {
        onSaveClickListener = saveClickListener;
        return this;

    }

    public interface OnSaveClickListener {
        void onSaveClick(String text);
    }
}
