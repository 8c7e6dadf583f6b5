/*
 * Pops up a text-entry window with a title, an info line, a unit label and a capped input box.
 * generateCustomView inflates the layout, wires the save and cancel taps and attaches the text
 * watcher, and the chained setters then fill those views. Cancel dismisses the window, while save
 * hands non-empty input to the registered listener without dismissing. setEditTextMax sets both
 * the unit label and the cap that onTextChanged enforces.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;

public class InfoFillInPopupWindow extends ZPopupWindow implements View.OnClickListener, TextWatcher {
    private OnInsureSaveClickListener onSaveClickListener;
    private TextView mTvEnsure;
    private ClearEditText mEtInsure;
    private TextView tvTitle;
    private TextView tv_info;
    private TextView tv_unit;
    private int max;

    public InfoFillInPopupWindow(Context context) {
        super(context);
        // Height is the screen height less the status bar and 64dp; e.g. a 2000px screen with a
        // 60px status bar at density 3 gives 2000 - 60 - 192 = 1748px.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 64));

    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_pop_info_fill_in, null);
        mTvEnsure = inflate.findViewById(R.id.tv_insure_set_save);
        mTvEnsure.setOnClickListener(this);
        TextView tv_cancle = inflate.findViewById(R.id.tv_insure_set_cancel);
        tv_cancle.setOnClickListener(this);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tv_info = inflate.findViewById(R.id.tv_info);
        tv_unit = inflate.findViewById(R.id.tv_unit);
        mEtInsure = inflate.findViewById(R.id.et_insure_set);
        mEtInsure.addTextChangedListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_insure_set_cancel) {
            dismiss();
        } else if (id == R.id.tv_insure_set_save && onSaveClickListener != null) {
            if (!TextUtils.isEmpty(mEtInsure.getText().toString())) {
                onSaveClickListener.onSaveClick(mEtInsure.getText().toString());
            } else {
                ToastUtil.shortToast(getContentView().getContext(), "请输入内容");
            }
        }
    }


    //设置提示信息
    public InfoFillInPopupWindow setInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        return this;
    }

    //设置标标题
    public InfoFillInPopupWindow setTitle(String infoTitle) {
        if (!TextUtils.isEmpty(infoTitle)) {
            tvTitle.setText(infoTitle);
        }
        return this;
    }

    //设置输入框信息
    public InfoFillInPopupWindow setEditText(String editText) {
        if (!TextUtils.isEmpty(editText)) {
            // Existing text is cleared so the new hint shows; null or empty input leaves both the
            // text and the hint untouched.
            mEtInsure.setText("");
            mEtInsure.setHint(editText);
        }
        return this;
    }

    //设置输入长度
    public InfoFillInPopupWindow setEditTextMax(int editTextMax) {
        this.max = editTextMax;
        // A cap of exactly 4 picks one unit label, and every other value picks the second.
        if (editTextMax == 4) {
            tv_unit.setText("元");
        } else {
            tv_unit.setText("天");
        }

        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // max starts at 0, so until setEditTextMax runs, any typed text is cut to empty. With max
        // 4, typing a fifth digit into 1234 gives 12345, which is cut back to 1234 with the cursor
        // moved to 4. The setText call reenters this method, but the length now equals max, so it
        // stops there.
        if (s.length() > max) {
            mEtInsure.setText(s.toString().substring(0, max));
            //执行了setText后，setText内容会重新获取焦点，光标马上会跑到段首
            //设置当前光标在最后一个字符的后面。
            mEtInsure.setSelection(max);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public InfoFillInPopupWindow setOnSaveClickListener(OnInsureSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    /**
     * 点击保存的监听
     */
    public interface OnInsureSaveClickListener {
        void onSaveClick(String name);
    }
}
