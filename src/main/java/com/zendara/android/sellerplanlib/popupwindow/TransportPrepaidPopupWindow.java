/*
 * A full-height popup for entering a prepaid fare amount that checks the value on every edit.
 * Callers pass the fare and oil fare strings through setFareAndOilString, attach their own cancel
 * and save handlers, and read the result through getmEtPrepaid. Those views exist only once
 * generateCustomView has inflated the layout. Each text change runs maxInputPrefare, which does
 * nothing until both fare strings and the input are non-empty. It then caps the amount at 60% of
 * fare minus oil fare, cuts long dot-free input and trims decimals to two places, detaching the
 * watcher around most rewrites.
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

import java.math.BigDecimal;

public class TransportPrepaidPopupWindow extends ZPopupWindow implements TextWatcher {
    private EditText mEtPrepaid;
    private View tv_goods_prepaid_cancel;
    private View tv_goods_prepaid_save;

    public TransportPrepaidPopupWindow(Activity activity) {
        super(activity);
        // Height is the screen minus the status bar and a further 46dp; at density 3 on a 2000px
        // screen with a 60px status bar that is 2000 - 60 - 138 = 1802px.
        setHeight((DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity,46f)));
    }
    /**
     * Both strings start empty, and while either one is empty maxInputPrefare leaves the input
     * unchecked.
     */
    String fareString = "";
    String oilFareString = "";
    /**
     * Both values are parsed with BigDecimal on the next non-empty edit, so they need to be plain
     * decimal numbers.
     */
    public void setFareAndOilString(String fare, String oilFare){
        fareString = fare;
        oilFareString = oilFare;
    }
    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_goods_prepaid, null);
        view.setPadding(0,15,0,0);
        tv_goods_prepaid_cancel = view.findViewById(R.id.tv_goods_prepaid_cancel);
        tv_goods_prepaid_save = view.findViewById(R.id.tv_goods_prepaid_save);
        TextView tv_prepare_hint= view.findViewById(R.id.tv_prepare_hint);
        tv_prepare_hint.setText(
                context.getResources().getString(R.string.seller_goods_fare_input_below_hint_text));
        mEtPrepaid = view.findViewById(R.id.et_goods_prepaid);
        // With this popup as the watcher, each edit re-runs the whole check on the full text, not
        // just the changed range.
        mEtPrepaid.addTextChangedListener(this);
        return view;
    }



    /**
     * tv_goods_prepaid_cancel and tv_goods_prepaid_save are assigned only in generateCustomView,
     * so it must have run before either setter is called.
     */
    public void setOnCancelClickListener(View.OnClickListener onClickListener) {
        tv_goods_prepaid_cancel.setOnClickListener(onClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener onClickListener) {
        tv_goods_prepaid_save.setOnClickListener(onClickListener);
    }

    public EditText getmEtPrepaid() {
        return mEtPrepaid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Allows five integer characters before truncation and two decimal places.
        maxInputPrefare(mEtPrepaid, 5, 2);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     *  输入框到达一定长度不在输入
     */
    private void maxInputPrefare(EditText editText, int intNumbers, int scale) {
        String weightString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(fareString)&&!TextUtils.isEmpty(oilFareString)&&!TextUtils.isEmpty(weightString)) {
            if (weightString.startsWith(".")) {
                // The listener stays attached here, so onTextChanged runs once more on the new text.
                editText.setText("0" + weightString);
                editText.setSelection(editText.getText().toString().length());//将光标移至文字末尾
            } else {
                double myFareString = getNum(fareString);
                double myOilFareString = getNum(oilFareString);
                double myWeightString = getNum(weightString);
                // The cap is 60% of fare minus oil fare, rounded half-up to scale places: fare 100
                // and oil fare 20 give 80 × 0.6 = 48.00.
                BigDecimal publishFee = new BigDecimal((myFareString - myOilFareString) * 0.6).setScale(scale, BigDecimal.ROUND_HALF_UP);
                // Input above the cap is replaced by the cap itself, e.g. typing 50 against 48.00
                // leaves 48.00 in the box.
                if (myWeightString > publishFee.doubleValue()) {
                    // Detaching the watcher stops setText from re-entering onTextChanged; it is
                    // re-attached only after the cursor is moved.
                    editText.removeTextChangedListener(this);
                    editText.setText(publishFee.toString());
                    editText.setSelection(publishFee.toString().length());
                    editText.addTextChangedListener(this);
                } else {
                    // Six or more characters with no dot keep the first five and are rescaled:
                    // 123456 becomes 12345, then 12345.00, whose doubleValue prints as 12345.0.
                    if (weightString.length() >= intNumbers + 1) {
                        if (!weightString.contains(".")) {
                            String str = weightString.substring(0, intNumbers);
                            BigDecimal weight = new BigDecimal(str);
                            weight = weight.setScale(scale, BigDecimal.ROUND_HALF_UP);
                            String result = weight.doubleValue() + "";
                            editText.removeTextChangedListener(this);
                            editText.setText(result);
                            editText.setSelection(result.length());//将光标移至文字末尾
                            editText.addTextChangedListener(this);
                        } else {
                            // Text with a dot is only trimmed after the dot, so its integer part
                            // is not cut here.
                            isOnlyPointNumber(editText, scale);
                        }
                    } else {
                        isOnlyPointNumber(editText, scale);
                    }
                }
            }

        }
    }

    /**
     * 控制小数点后输入的个数
     */
    private void isOnlyPointNumber(EditText editText, int scale) {
        // Cuts rather than rounds: with scale 2, 12.345 keeps the substring up to index 2 + 2 + 1
        // = 5, giving 12.34.
        String weightString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(weightString)) {
            if (weightString.contains(".")) {
                String point = weightString.substring(weightString.indexOf(".") + 1);
                if (point.length() > scale) {
                    String str = weightString.substring(0, weightString.indexOf(".") + scale + 1);
                    editText.removeTextChangedListener(this);
                    editText.setText(str);
                    editText.setSelection(str.length());//将光标移至文字末尾
                    editText.addTextChangedListener(this);

                }
            }
        }
    }

    /**
     * Blank or non-numeric text makes the BigDecimal constructor throw NumberFormatException
     * instead of yielding a default.
     */
    private double getNum(String string) {
        BigDecimal length = new BigDecimal(string);
        return length.doubleValue();

    }
}
