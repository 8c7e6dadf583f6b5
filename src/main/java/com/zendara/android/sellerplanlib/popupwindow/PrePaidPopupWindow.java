/*
 * Collects a prepayment setting in one of two modes, a percentage ratio (mode "1") or a fixed
 * amount in yuan (mode "2"), chosen with a pair of radio buttons. onCheckedChanged switches the
 * labels, unit, hint and text colours, clears the field and records the mode in mIsPrepareRatioSet
 * and mPreparecardMode. The class is also its own TextWatcher. As text changes, it clamps a ratio
 * to at most 60 with one decimal place, and an amount to at most six characters without a point,
 * with two decimals. setContentText preloads a mode and value, and the caller reads the result
 * through getmEtPrepaid and getmPreparecardMode.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.sellercommonlib.R;

import java.math.BigDecimal;

public class PrePaidPopupWindow extends ZPopupWindow implements TextWatcher, RadioGroup.OnCheckedChangeListener {
    private View cancelView;
    private View saveView;
    private RadioButton rbPrepareRatio;
    private RadioButton rbPrepareQuantum;
    private TextView mTvPrepareSetUnit;
    private EditText mEtPrepaid;
    /**
     * Chooses the limit rule in onTextChanged; it changes only in onCheckedChanged and starts as
     * ratio to match the default mode "1".
     */
    private boolean mIsPrepareRatioSet = true;//true:比例设置   false:定额设置
    /**
     * Mode code handed back to the caller: "1" for ratio, "2" for fixed amount.
     */
    private String mPreparecardMode="1";
    private TextView mTvPreparehint1;
    private TextView mTvPreparehint2;

    public PrePaidPopupWindow(Activity activity) {
        super(activity);
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = View.inflate(context, R.layout.seller_layout_pop_prepare_choose, null);
        inflate.setPadding(0, 15, 0, 0);
        cancelView = inflate.findViewById(R.id.tv_prepare_set_cancel);
        saveView = inflate.findViewById(R.id.tv_prepare_set_save);
        RadioGroup newBuyNav = (RadioGroup) inflate.findViewById(R.id.rg_prepare_set);
        // Listening on the group rather than on each button means that checking a button from code
        // also runs onCheckedChanged.
        newBuyNav.setOnCheckedChangeListener(this);
        rbPrepareRatio = (RadioButton) inflate.findViewById(R.id.rb_prepare_ratio);
        rbPrepareRatio.setBackground(DrawableUtil.getSelector(
                DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));

        rbPrepareQuantum = (RadioButton) inflate.findViewById(R.id.rb_prepare_quantum);
        rbPrepareQuantum.setBackground(DrawableUtil.getSelector(
                DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0),
                DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mTvPrepareSetUnit = (TextView) inflate.findViewById(R.id.tv_prepare_set_unit);
        mEtPrepaid = (EditText) inflate.findViewById(R.id.et_prepare_set);
        mEtPrepaid.addTextChangedListener(this);

        mTvPreparehint1 = (TextView) inflate.findViewById(R.id.tv_prepare_order_hint);
        mTvPreparehint2 = (TextView) inflate.findViewById(R.id.tv_prepare_set_hint);
        //默认是预付比例
        mPreparecardMode = "1";
        return inflate;
    }

    /**
     * Preloads the window for a mode, showing showOrderPrepare for "1" and showDemiQuantumPr for
     * "2"; an empty or unknown mode changes nothing. The value for the chosen mode must be
     * non-null because its length is read. Returns this so the call can be chained.
     */
    public PrePaidPopupWindow setContentText(String mPreparecardMode, String showDemiQuantumPr, String showOrderPrepare) {
        if (!TextUtils.isEmpty(mPreparecardMode)) {
            switch (mPreparecardMode) {
                case "1":
                    mTvPreparehint2.setVisibility(View.VISIBLE);
                    mTvPreparehint1.setText(getContentView().getContext().getResources().getString(R.string.seller_prepare_ratio_hint));
                    mTvPreparehint2.setText(getContentView().getContext().getResources().getString(R.string.seller_goods_prepare_hint));
                    mTvPrepareSetUnit.setText("%");

                    // The buttons are checked before the text is set. When the check changes, the
                    // group runs onCheckedChanged, which empties the field, so the value has to
                    // come afterwards to survive. The preloaded value then passes through
                    // onTextChanged and is clamped like typed input.
                    rbPrepareRatio.setChecked(true);
                    rbPrepareQuantum.setChecked(false);
                    rbPrepareRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    rbPrepareQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mEtPrepaid.setText(showOrderPrepare);
                    mEtPrepaid.setSelection(showOrderPrepare.length());
                    break;
                case "2":
                    mTvPreparehint1.setText(getContentView().getContext().getResources().getString(R.string.seller_prepare_quantum_hint));
                    mTvPrepareSetUnit.setText(getContentView().getContext().getResources().getString(R.string.seller_yuan));

                    // Same order as in mode "1": check first, then fill, so the clearing in
                    // onCheckedChanged does not wipe the value.
                    rbPrepareRatio.setChecked(false);
                    rbPrepareQuantum.setChecked(true);
                    rbPrepareQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    rbPrepareRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mTvPreparehint2.setVisibility(View.GONE);
                    mEtPrepaid.setText(showDemiQuantumPr);
                    mEtPrepaid.setSelection(showDemiQuantumPr.length());
                default:
                    break;
            }
        }
        return this;
    }

    public String getmPreparecardMode() {
        return mPreparecardMode;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        cancelView.setOnClickListener(onCancelClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener onCancelClickListener) {
        saveView.setOnClickListener(onCancelClickListener);
    }

    public EditText getmEtPrepaid() {
        return mEtPrepaid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both branches read the field itself rather than s. Ratio mode allows at most 60 with one
     * decimal; amount mode allows six characters without a point and two decimals.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mIsPrepareRatioSet) {
            checkInput(mEtPrepaid, 60, 1);
        } else {
            maxInput(mEtPrepaid, 6, 2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Caps an amount. Text longer than max_length with no point is cut to its first max_length
     * characters; otherwise only the decimals are trimmed. With 6 and 2, "1234567" becomes
     * "123456" and "123.456" becomes "123.45".
     */
    private void maxInput(EditText mEtPrepaid, int max_length, int toFixedLength) {

        String price = mEtPrepaid.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            return;
        }
        // A leading point gets a "0" in front. The listener stays attached, and the repeat call
        // sees a text that no longer starts with a point.
        if (price.startsWith(".")) {
            mEtPrepaid.setText("0" + price);
            mEtPrepaid.setSelection(mEtPrepaid.getText().toString().length());
            return;
        }

        // Text of at most max_length characters needs only the decimal check.
        if (price.length() < max_length + 1) {
            isOnlyPointNumber(mEtPrepaid, toFixedLength);
        } else {
            if (!price.contains(".")) {
                price = price.substring(0, max_length);
                // The listener is detached around setText so the rewrite does not re-enter this
                // method, then reattached for later typing.
                mEtPrepaid.removeTextChangedListener(this);
                mEtPrepaid.setText(price);
                mEtPrepaid.setSelection(price.length());
                mEtPrepaid.addTextChangedListener(this);
                return;
            }
            isOnlyPointNumber(mEtPrepaid, toFixedLength);
        }

    }

    /**
     * Clamps a ratio. The text is rounded half-up to toFixedLength places only to compare it with
     * max_value, and is replaced when it is larger. With 60 and 1, "75" becomes "60.0"; "59.96"
     * rounds to 60.0, which is not above 60, so it stays and is then cut to "59.9".
     */
    private void checkInput(EditText mEtPrepaid, int max_value, int toFixedLength) {

        String price = mEtPrepaid.getText().toString();

        if (TextUtils.isEmpty(price)) {
            return;
        }

        // As in maxInput, the listener stays attached, so the repeat call checks the rewritten
        // "0." text.
        if (price.startsWith(".")) {
            mEtPrepaid.setText("0" + price);
            mEtPrepaid.setSelection(mEtPrepaid.getText().toString().length());
            return;
        }

        // The parse comes after the empty and leading-point returns, so it never sees those two
        // forms.
        double doublePr = new BigDecimal(price).setScale(toFixedLength, BigDecimal.ROUND_HALF_UP)
                .doubleValue();

        if (doublePr > max_value) {
            mEtPrepaid.removeTextChangedListener(this);
            double doubleCurPrice = new BigDecimal(max_value).setScale(toFixedLength, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            // Appending "" gives the double's Java text form, for example "60.0", which already
            // has one decimal.
            mEtPrepaid.setText(doubleCurPrice + "");
            mEtPrepaid.setSelection((doubleCurPrice + "").length());
            mEtPrepaid.addTextChangedListener(this);
        }
        isOnlyPointNumber(mEtPrepaid, toFixedLength);
    }

    /**
     * Truncates to maxLength decimals rather than rounding: with 2, "3.14159" becomes "3.14". Text
     * without a point is left alone.
     */
    private void isOnlyPointNumber(EditText mEtPrepaid, int maxLength) {
        String temp = mEtPrepaid.getText().toString().trim();
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        /*小数点后最多保留 maxLength 位*/
        if (temp.contains(".")) {
            String substring = temp.substring(temp.indexOf(".") + 1);
            if (substring.length() > maxLength) {
                // Keeps everything up to and including the point, plus maxLength characters after
                // it.
                substring = temp.substring(0, temp.indexOf(".") + maxLength + 1);
                mEtPrepaid.removeTextChangedListener(this);
                mEtPrepaid.setText(substring);
                mEtPrepaid.setSelection(substring.length());
                mEtPrepaid.addTextChangedListener(this);

            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch clears the field so a value entered in one unit does not carry over to the
        // other. The clear runs onTextChanged with empty text, which returns at once, so the flag
        // being updated only afterwards does not matter.
        if (checkedId == R.id.rb_prepare_ratio) {
            mTvPreparehint2.setVisibility(View.VISIBLE);
            mEtPrepaid.setText("");
            mEtPrepaid.setHint(getContentView().getContext().getResources().getString(R.string.seller_goods_prepare_set_ratio_hint_text));
            mTvPreparehint1.setText(getContentView().getContext().getResources().getString(R.string.seller_prepare_ratio_hint));
            mTvPreparehint2.setText(getContentView().getContext().getResources().getString(R.string.seller_goods_prepare_hint));
            mTvPrepareSetUnit.setText("%");

            mIsPrepareRatioSet = true;//比例设置

            mPreparecardMode = "1";

            rbPrepareRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            rbPrepareQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_prepare_quantum) {
            mTvPreparehint2.setVisibility(View.GONE);
            mEtPrepaid.setText("");
            mEtPrepaid.setHint(getContentView().getContext().getResources().getString(R.string.seller_goods_prepare_set_quantum_hint_text));
            mTvPreparehint1.setText(getContentView().getContext().getResources().getString(R.string.seller_prepare_quantum_hint));
            mTvPrepareSetUnit.setText(getContentView().getContext().getResources().getString(R.string.seller_yuan));

            mIsPrepareRatioSet = false;//定额设置
            mPreparecardMode = "2";
            rbPrepareQuantum.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            rbPrepareRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        }
    }
}
