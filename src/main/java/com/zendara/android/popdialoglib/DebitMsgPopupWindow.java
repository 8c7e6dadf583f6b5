/*
 * Popup for entering an amount, with an input field, a cancel button and a save button. Every text
 * change passes the field to StringUtil.maxInput with the values 4, 2 and 1000 and the watcher
 * itself. Save sends the text to the OnSaveClickListener, or "0.00" if the field is empty, and
 * then closes the popup.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;

import java.math.BigDecimal;

/**
 * des:金额输入弹窗
 */
public class DebitMsgPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView mTvDebitMsgCancel;
    private TextView mTvDebitMsgSave;
    private ClearEditText mEtDebitMsgMoney;
    private OnSaveClickListener onSaveClickListener;


    public DebitMsgPopupWindow(Activity mContext) {
        super(mContext);
        // Height is the screen height minus the status bar minus 46dp.
        setHeight(DensityUtil.getScreenHeight(mContext) - DensityUtil.getStatusHeight(mContext) - DensityUtil.dp2px(mContext, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.popdialog_layout_debit_msg, null);
        // The top padding of 15 is in raw pixels, since setPadding takes pixels.
        view.setPadding(0, 15, 0, 0);

        view.findViewById(R.id.layer_debit_msg).setBackground(DrawableUtil.getDrawable(5, Color.WHITE, 0, 0));

        mTvDebitMsgCancel = view.findViewById(R.id.tv_pop_debit_msg_cancel);
        mTvDebitMsgSave = view.findViewById(R.id.tv_pop_debit_msg_save);
        mEtDebitMsgMoney = view.findViewById(R.id.et_pop_debit_msg_money);

        mTvDebitMsgCancel.setOnClickListener(this);
        mTvDebitMsgSave.setOnClickListener(this);


        mEtDebitMsgMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher passes itself, so maxInput gets it along with the field.
                StringUtil.maxInput(mEtDebitMsgMoney, 4, 2, new BigDecimal(1000), this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pop_debit_msg_cancel) {
            dismiss();
        } else if (id == R.id.tv_pop_debit_msg_save) {
            // An empty field is reported as "0.00" rather than as an empty string.
            String moneyStr = "0.00";
            if (!TextUtils.isEmpty(mEtDebitMsgMoney.getText().toString())) {
                moneyStr = mEtDebitMsgMoney.getText().toString();
            }
            // The listener is used without a null check, so setOnSaveClickListener has to be
            // called before save is tapped.
            onSaveClickListener.onSaveClick(moneyStr);
            dismiss();
        }
    }

    public interface OnSaveClickListener {
        void onSaveClick(String message);

    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public DebitMsgPopupWindow setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }
}
