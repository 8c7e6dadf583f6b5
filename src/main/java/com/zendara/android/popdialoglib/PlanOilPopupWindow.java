/*
 * Shows a popup where the user chooses how an oil card amount is set, as a percentage or as a
 * money amount, and when it is paid, then types the value. Both radio groups feed one
 * onCheckedChanged handler. That handler keeps mIsOilRatioSet, mOilcardMode, mOilcardOpportunity,
 * the hint, the unit label and the button text colours in step, and switching mode empties the
 * input. setEtText restores a saved value, but only once a mode code has been recorded. Each
 * keystroke goes through StringUtil.maxInput with mode-dependent limits, and save hands all four
 * values to the registered listener.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;

import java.math.BigDecimal;

/**
 * 设置油卡
 */
public class PlanOilPopupWindow extends ZPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * True while the percentage mode is active. It picks the input limits in onTextChanged and the
     * branch taken in setEtText, and it is sent to the save listener as isMode.
     */
    private boolean mIsOilRatioSet = true;

    private RadioButton mRbOilRatio;
    private RadioButton mRbOilQuantum;
    private RadioButton mRbTimeReceive;
    private RadioButton mRbTimeSign;
    private TextView mTvOilSetUnit;
    private TextView mTvTitle;
    private TextView mTvEnsure;
    private TextView mTvOilWayHint;
    private ClearEditText mEtOil;
    /**
     * Stays null until a mode button fires onCheckedChanged, which sets "1" for percentage and "2"
     * for money. While it is null or empty, setEtText does nothing at all.
     */
    private String mOilcardMode;
    /**
     * Payment timing code: "1" for the receive button and "2" for the sign button. Only
     * onCheckedChanged changes it after construction.
     */
    private String mOilcardOpportunity = "1";
    //    修改等金额和等比例的接口
    private PlanOilPopupWindow.OnOilSaveClickListener onSaveClickListener;

    public PlanOilPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_pop_oil_choose, null);
        mTvEnsure = view.findViewById(R.id.tv_oil_set_save);
        mTvEnsure.setOnClickListener(this);
        view.findViewById(R.id.tv_oil_set_cancel).setOnClickListener(this);
        mTvTitle = view.findViewById(R.id.tv_oil_set_title);
        TextView mTvOrderHint = view.findViewById(R.id.tv_oil_order_hint);
        RadioGroup mRGSet = view.findViewById(R.id.rg_oil_set);
        // Both radio groups share this one handler, which tells them apart by the id of the
        // checked button.
        mRGSet.setOnCheckedChangeListener(this);
        mRbOilRatio = view.findViewById(R.id.rb_oil_ratio);
        // Every option button gets the same two-drawable selector, so its background follows its
        // checked state. Its text colour is swapped by hand in each branch that checks a button.
        mRbOilRatio.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(
                5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mRbOilQuantum = view.findViewById(R.id.rb_oil_quantum);
        mRbOilQuantum.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(
                5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        RadioGroup mRGPayTime = view.findViewById(R.id.rg_oil_pay_time);
        mRGPayTime.setOnCheckedChangeListener(this);
        mRbTimeReceive = view.findViewById(R.id.rb_oil_time_receive);
        mRbTimeReceive.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(
                5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mRbTimeSign = view.findViewById(R.id.rb_oil_time_sign);
        mRbTimeSign.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(
                5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mTvOilSetUnit = view.findViewById(R.id.tv_oil_set_unit);
        mTvOilWayHint = view.findViewById(R.id.tv_oil_set_hint);
        mEtOil = view.findViewById(R.id.et_oil_set);
        mEtOil.addTextChangedListener(this);
        // Checks the timing button that matches mOilcardOpportunity. Any value other than "1" or
        // "2" leaves both unchecked. The group listener is already attached at this point, so
        // setChecked here also runs onCheckedChanged.
        if (!TextUtils.isEmpty(mOilcardOpportunity)) {
            switch (mOilcardOpportunity) {
                case "1":
                    mRbTimeReceive.setChecked(true);
                    mRbTimeReceive.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbTimeSign.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    break;
                case "2":
                    mRbTimeSign.setChecked(true);
                    mRbTimeSign.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbTimeReceive.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    break;
            }
        }

        return view;
    }

    /**
     * Restores a saved value. It first switches the mode buttons, hint and unit to match
     * mIsOilRatioSet, then writes the text with commas removed and puts the cursor at its end. For
     * example, "1,200" becomes "1200" with the cursor at 4. The string must be non-null whenever a
     * mode code is set.
     */
    public PlanOilPopupWindow setEtText(String string) {
        if (!TextUtils.isEmpty(mOilcardMode)) {
            if (!mIsOilRatioSet) {
                mTvOilWayHint.setVisibility(View.GONE);
                mTvOilWayHint.setText(getContentView().getContext().getResources().getString(R.string
                        .seller_goods_oil_set_quantum_hint));
                mTvOilSetUnit.setText(getContentView().getContext().getResources().getString(
                        R.string.popdialog_debit_money_unit));
                // Checking a button can fire onCheckedChanged, which empties the input. The mode
                // is therefore switched before the text is written below, so the restored text
                // survives.
                mRbOilRatio.setChecked(false);
                mRbOilQuantum.setChecked(true);
                mRbOilRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                mRbOilQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            } else {
                mTvOilWayHint.setVisibility(View.VISIBLE);
                mTvOilWayHint.setText(getContentView().getContext().getResources().getString(R.string
                        .seller_goods_oil_set_ratio_hint));
                mTvOilSetUnit.setText("%");
                mRbOilRatio.setChecked(true);
                mRbOilQuantum.setChecked(false);
                mRbOilRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                mRbOilQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
            }

            if (string.contains(",")) {
                string = string.replace(",", "");
            }
            mEtOil.setText(string);
            mEtOil.setSelection(string.length());

        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel closes the window. Save only reports the values and leaves the window open, and
        // it does nothing while no listener is set.
        if (viewId == R.id.tv_oil_set_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_oil_set_save) {
            if (onSaveClickListener != null) {
                // The text is sent exactly as typed, unparsed, so it may be empty. Both codes may
                // still be null if no button has fired the handler.
                onSaveClickListener.onSaveClick(mOilcardMode,
                        mEtOil.getText().toString(), mIsOilRatioSet, mOilcardOpportunity);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each mode switch clears the input, so a percentage is never carried over as a money
        // amount or the reverse. It also updates the hint, the unit, the flag and the mode code
        // together.
        if (checkedId == R.id.rb_oil_ratio) {
            mTvOilWayHint.setVisibility(View.VISIBLE);
            mEtOil.setText("");
            mEtOil.setHint(getContentView().getContext().getResources().getString(R.string.seller_goods_oil_set_ratio_hint_text));
            mTvOilWayHint.setText(getContentView().getContext().getResources().getString(R.string.seller_goods_oil_set_ratio_hint));
            mTvOilSetUnit.setText("%");
            mIsOilRatioSet = true;
            mOilcardMode = "1";
            mRbOilRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbOilQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_oil_quantum) {
            mTvOilWayHint.setVisibility(View.GONE);
            mEtOil.setText("");
            mEtOil.setHint(getContentView().getContext().getResources().getString(R.string.seller_goods_oil_set_quantum_hint_text));
            mTvOilWayHint.setText(getContentView().getContext().getResources().getString(R.string.seller_goods_oil_set_quantum_hint));
            mTvOilSetUnit.setText(getContentView().getContext().getResources().getString(R.string
                    .popdialog_debit_money_unit));
            mIsOilRatioSet = false;
            mOilcardMode = "2";
            mRbOilQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbOilRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_oil_time_receive) {
            mOilcardOpportunity = "1";
            mRbTimeReceive.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbTimeSign.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_oil_time_sign) {
            mOilcardOpportunity = "2";
            mRbTimeSign.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbTimeReceive.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Limits apply only while the window is showing, so text set before it is shown is not
        // passed to maxInput.
        if (isShowing()) {
            if (mIsOilRatioSet) {
                // Percentage mode passes 2, 1 and a cap of 40, while money mode passes 6, 2 and a
                // cap of 100000. The watcher itself goes along as the last argument.
                StringUtil.maxInput(mEtOil, 2, 1, new BigDecimal(40), this);
            } else {
                StringUtil.maxInput(mEtOil, 6, 2, new BigDecimal(100000), this);
            }
        }
    }

    /**
     * Receives the mode code, the raw input, the percentage flag and the timing code when save is
     * tapped.
     */
    public interface OnOilSaveClickListener {

        void onSaveClick(String type, String content, boolean isMode, String mOilcardOpportunity);
    }

    /**
     * Returns this so it can be chained with setEtText before the window is shown.
     */
    public PlanOilPopupWindow setOnSaveClickListener(PlanOilPopupWindow.OnOilSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

}
