/*
 * Builds the content of a popup where the user types a route distance, with a fixed unit label, a
 * title, a hint, and cancel and save views whose click handlers the caller supplies. The window
 * registers itself as the text watcher of its input field, so every edit runs maxInput. maxInput
 * rewrites the text to keep at most five digits when there is no point and at most one digit after
 * a point. Callers reach the field through getEditText or attach their own watchers. The setters
 * dereference views found in generateCustomView, so they only work after that method has inflated
 * the layout.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class DistancePopupWindow extends ZPopupWindow implements TextWatcher {

    private EditText mEtDistance;
    private View mTvOilCancel;
    private View mTvOilSave;
    private final Activity mActivity;

    public DistancePopupWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
        // The height is the DensityUtil screen height minus the status height and minus 46 dp
        // converted with dp2px. The fare and financing windows below use the same formula.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View mView = View.inflate(context, R.layout.seller_layout_pop_oil, null);
        mView.setPadding(0, 15, 0, 0);
        mTvOilCancel = mView.findViewById(R.id.tv_oil_cancel);
        mTvOilSave = mView.findViewById(R.id.tv_oil_save);

        TextView tv_unit = (TextView) mView.findViewById(R.id.tv_unit);
        tv_unit.setText("公里");
        TextView tv_oil_title = (TextView) mView.findViewById(R.id.tv_oil_title);
        tv_oil_title.setText(context.getResources().getString(R.string.seller_route_distance_title));
        mEtDistance = (EditText) mView.findViewById(R.id.et_oil);
        mEtDistance.setHint(context.getResources().getString(R.string.seller_route_distance_hint));
        TextView tv_hint = (TextView) mView.findViewById(R.id.tv_hint);
        tv_hint.setText(context.getResources().getString(R.string.seller_route_distance_hint_text));
        // This registration is what sends every keystroke to maxInput through onTextChanged.
        mEtDistance.addTextChangedListener(this);
        return mView;
    }

    public void setOnDistancePopupWindowDismissListener(PopupWindow.OnDismissListener listener) {
        this.setOnDismissListener(listener);
    }

    /**
     * 保存监听
     *
     * @param listener
     */
    public void setOnSaveClickListener(View.OnClickListener listener) {
        mTvOilSave.setOnClickListener(listener);
    }

    /**
     * 取消监听
     *
     * @param listener
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        mTvOilCancel.setOnClickListener(listener);
    }

    /**
     * maxInput detaches only this window while it rewrites the text, so watchers added here stay
     * attached and also receive the truncated text.
     */
    public void addDistancePopupWindowWatchListener(TextWatcher watcher) {
        mEtDistance.addTextChangedListener(watcher);
    }

    public EditText getEditText() {
        return mEtDistance;
    }

    /**
     * EditText输入框按整数位数和小数位数控制
     *
     * @param editText    输入框
     * @param maxNumber   无小数点时允许的最大位数
     * @param limitNumber 小数点后允许的最大位数
     */
    private void maxInput(final EditText editText,
                          int maxNumber, int limitNumber) {
        // Works on trimmed text and leaves empty input alone. With maxNumber 5 and limitNumber 1,
        // "123456" becomes "12345" and "1234.56" becomes "1234.5" through isOnlyPointNumber. A
        // leading point is padded, so ".55" becomes "0.55" and then "0.5" on re-entry.
        String maxText = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(maxText)) {
            if (maxText.startsWith(".")) {//首位为"."时补0
                // The listener stays attached here, so setting "0" + maxText re-enters maxInput.
                // The new text no longer starts with a point, which ends the recursion.
                editText.setText("0" + maxText);
                editText.setSelection(editText.getText().toString().length());
            } else if (maxText.length() >= maxNumber + 1) {//不能大于maxNumber位数
                // The integer part is capped only while there is no point. Once a point is
                // present, only the digits after it are cut, so "123456.7" stays as it is.
                if (!maxText.contains(".")) {
                    maxText = maxText.substring(0, maxNumber);
                    // Detaching this watcher around setText keeps the rewrite from re-entering
                    // maxInput. The cursor then goes to the end of the shortened text.
                    editText.removeTextChangedListener(this);
                    editText.setText(maxText);
                    editText.setSelection(maxText.length());
                    editText.addTextChangedListener(this);
                } else {
                    isOnlyPointNumber(editText, limitNumber);
                }
            } else {
                isOnlyPointNumber(editText, limitNumber);
            }
        }
    }

    /**
     * 截断小数点后超出位数的数字
     *
     * @param editText 输入框
     * @param number   小数点后允许的最大位数
     */
    private void isOnlyPointNumber(EditText editText, int number) {
        String number1 = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(number1)) {
            // Cuts at the first point. With number 1, "3.141" has three digits after the point at
            // index 1, so substring(0, 3) gives "3.1".
            if (number1.contains(".")
                    && (number1.substring(number1.indexOf(".") + 1).length() > number)) {
                number1 = number1.substring(0, number1.indexOf(".") + number + 1);
                editText.removeTextChangedListener(this);
                editText.setText(number1);
                editText.setSelection(number1.length());
                editText.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, allowing five digits without a point and one digit after a point.
        maxInput(mEtDistance, 5, 1);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
