/*
 * Shows a popup with one amount field for a fare, using title and hint texts from string
 * resources. On each change the watcher cuts the text to at most 9 characters before a point and 2
 * digits after it. The caller attaches its own cancel and save handlers and reads or presets the
 * value through getmEtFare. These setters use views bound in generateCustomView, so that must have
 * run first.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

/**
 * des 过路费设置
 *
 */

public class TransportFarePopupWindow extends ZPopupWindow implements TextWatcher{
    private EditText mEtFare;
    private View tv_oil_cancel;
    private View tv_oil_save;

    public TransportFarePopupWindow(Activity context) {
        super(context);
        // The popup fills the screen height below the status bar, less 46 dp.
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusHeight(context)
                - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        // The layout is the one the oil popup uses; the title and hint texts are set here to fit a
        // fare.
        View view = View.inflate(context, R.layout.seller_layout_pop_oil, null);
        view.setPadding(0, 15, 0, 0);
        tv_oil_cancel = view.findViewById(R.id.tv_oil_cancel);
        tv_oil_save =  view.findViewById(R.id.tv_oil_save);
        TextView mTvFareTitle = (TextView) view.findViewById(R.id.tv_oil_title);
        mTvFareTitle.setText(context.getResources().getString(R.string.seller_transport_fare_title));
        mEtFare = (EditText) view.findViewById(R.id.et_oil);
        mEtFare.addTextChangedListener(this);

        TextView mTvHint = (TextView) view.findViewById(R.id.tv_hint);
        mTvHint.setText(context.getResources().getString(R.string.seller_goods_fare_input_below_hint_text));
        return view;
    }

    /**
     * Returns the field bound in generateCustomView. Text set through it also passes through the
     * watcher limits.
     */
    public EditText getmEtFare() {
        return mEtFare;
    }



    /**
     * Each setter replaces any listener set earlier on its button.
     */
    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.tv_oil_cancel.setOnClickListener(onCancelClickListener);
    }

    public void setOnSaveOnClickListener(View.OnClickListener onSaveOnClickListener) {
        this.tv_oil_save.setOnClickListener(onSaveOnClickListener);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Limits are 9 characters before a point and 2 digits after it.
        maxInput(mEtFare,9,2);
    }
    private void maxInput(EditText et, int maxInitInput, int maxInitDecimal) {
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (s.startsWith(".")) {
            et.setText("0" + s);
            et.setSelection(et.getText().toString().length());
        }else if (s.length() >= (maxInitInput + 1)) {
             if (!s.contains(".")) {
                s = s.substring(0, maxInitInput);
                // Detaching the listener keeps setText from re-entering onTextChanged. The leading
                // point branch keeps it attached and re-enters once with the "0" prefixed text.
                et.removeTextChangedListener(this);
                et.setText(s);
                et.setSelection(s.length());
                et.addTextChangedListener(this);
            }else {
                // Example: "1234567890.5" has its point at index 10, which is past 9, so the
                // integer part is cut to its first 9 characters, giving "123456789.5". The decimal
                // check then reads the new text from the field.
                int pointIndex = s.indexOf(".");
                if (pointIndex > maxInitInput) {
                    s = s.substring(0, maxInitInput) + s.substring(pointIndex);
                    et.removeTextChangedListener(this);
                    et.setText(s);
                    et.setSelection(s.length());
                    et.addTextChangedListener(this);
                }
                isOnlyPointNumber(et,maxInitDecimal);
            }
        } else {
            isOnlyPointNumber(et,maxInitDecimal);
        }
    }

    /**
     * 仅保留两位小数点
     */
    private void isOnlyPointNumber(EditText et, int maxInitDecimal) {
        // Cuts, does not round, to at most maxInitDecimal digits after the first point; with 2,
        // "7.999" becomes "7.99". Text without a point is left alone.
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (s.contains(".")){
            String point =s.substring(s.indexOf(".")+1 );
            if ( point.length()>maxInitDecimal){
                s=s.substring(0,s.indexOf(".")+maxInitDecimal+1);
                et.removeTextChangedListener(this);
                et.setText(s);
                et.setSelection(s.length());
                et.addTextChangedListener(this);
            }
        }


    }


}
