/*
 * Shows a popup for an oil card amount whose cap comes from a plan price set with setFareString.
 * On each edit the amount is clamped to 40% of that price, rounded half-up to 2 decimals. Below
 * the cap, text without a point is limited to 5 characters and decimals to 2. Until a non-empty
 * price is set, no check runs. The caller wires cancel and save and reads the value through
 * getmEtOil.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

import java.math.BigDecimal;

/**
 * des  油卡设置
 *
 */

public class TransportOilPopupWindow extends ZPopupWindow implements TextWatcher {
    private EditText mEtOil;
    private View tv_oil_cancel;
    private View tv_oil_save;
    /**
     * Parsed with BigDecimal on each edit once non-empty, so a non-numeric value makes typing
     * throw NumberFormatException.
     */
    String fareString="";//计划单价，用来计算油卡金额上限
    public void setFareString(String fareString) {
        this.fareString = fareString;
    }
    public TransportOilPopupWindow(Activity context) {
        super(context);
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusHeight(context)
                - DensityUtil.dp2px(context, 46));
    }
    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_oil, null);
        view.setPadding(0, 15, 0, 0);


        tv_oil_cancel = view.findViewById(R.id.tv_oil_cancel);
        tv_oil_save =  view.findViewById(R.id.tv_oil_save);
        mEtOil = (EditText) view.findViewById(R.id.et_oil);
        mEtOil.setHint(context.getResources().getString(R.string.seller_goods_oil_input_hint_text));
        mEtOil.addTextChangedListener(this);
        return view;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.tv_oil_cancel.setOnClickListener(onCancelClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener onSaveClickListener) {
        this.tv_oil_save.setOnClickListener(onSaveClickListener);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        maxInputOil(mEtOil,5,2);

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    /**
     * 处理油卡数字
     */
    private void maxInputOil(EditText et, int maxInitInput, int maxInitDecimal) {
        String s = et.getText().toString().trim();
        // With no plan price there is no cap, and none of the checks run, not even the
        // leading-point fix.
        if (TextUtils.isEmpty(fareString)){
            return;
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (s.startsWith(".")) {
            et.setText("0" + s);
            et.setSelection(et.getText().toString().length());
        }else {
            // The cap is computed in double and then rounded half-up to maxInitDecimal places. For
            // fareString "0.1", 0.1 × 0.4 is stored as a double just above 0.04, and the cap
            // becomes 0.04.
            double fareDouble=getNum(fareString);
            double num=getNum(s);
            // 油卡金额不超过计划单价的 40%
            BigDecimal bigDecimal=new BigDecimal(fareDouble*0.4).setScale(maxInitDecimal, BigDecimal.ROUND_HALF_UP);
            // Example: with fareString "100" the cap is 40.00, so typing "45" replaces the text
            // with "40.00" and puts the cursor at its end.
            if (num>bigDecimal.doubleValue()){
                et.removeTextChangedListener(this);
                et.setText(bigDecimal.toString());
                et.setSelection(bigDecimal.toString().length());
                et.addTextChangedListener(this);
            }else if (s.length() >= (maxInitInput + 1)) {
                // Under the cap, text of 6 or more characters with no point is cut to 5; text with
                // a point only has its decimals trimmed.
                if (!s.contains(".")) {
                    s = s.substring(0, maxInitInput);
                    et.removeTextChangedListener(this);
                    et.setText(s);
                    et.setSelection(s.length());
                    et.addTextChangedListener(this);
                } else {
                    isOnlyPointNumber(et, maxInitDecimal);
                }
            } else {
                isOnlyPointNumber(et, maxInitDecimal);
            }
        }
    }

    /**
     * Converts text to double through BigDecimal; non-numeric text throws NumberFormatException.
     */
    private double getNum(String fareString) {
        return new BigDecimal(fareString).doubleValue();
    }

    /**
     * 仅保留两位小数点
     */
    private void isOnlyPointNumber(EditText et, int maxInitDecimal) {
        // Cuts, does not round, to at most maxInitDecimal digits after the first point; with 2,
        // "12.345" becomes "12.34".
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (s.contains(".")) {
            String point = s.substring(s.indexOf(".") + 1);
            if (point.length() > maxInitDecimal) {
                s = s.substring(0, s.indexOf(".") + maxInitDecimal + 1);
                et.removeTextChangedListener(this);
                et.setText(s);
                et.setSelection(s.length());
                et.addTextChangedListener(this);
            }
        }
    }
    /**
     * Returns the amount field bound in generateCustomView; text set through it is also checked by
     * the watcher.
     */
    public EditText getmEtOil() {
        return mEtOil;
    }
}
