/*
 * Popup with one numeric field for a weight or an amount, chosen by the type passed in: types 1 to
 * 3 are weights limited to three decimals, and 4 to 8 are amounts limited to two. The window is
 * the focus, text and click listener for its own views. Every edit goes to StringUtil.maxInput,
 * and the save view validates the text before handing it to OnSaveClickListener together with the
 * type. Cancel dismisses the window; save does not.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.util.MoneyInputFilter;

import java.math.BigDecimal;

/**
 * 弹出重量编辑框
 */
public class WeightPopupWindow extends ZPopupWindow implements View
    .OnFocusChangeListener, TextWatcher, View.OnClickListener {

    /**
     * Fixed at construction and read by generateCustomView, onTextChanged and onClick. Values
     * outside 1 to 8 get no decimal count and the amount toast.
     */
    private final int mType;
    private Context context;
    private ClearEditText mEtWeight; //重量/运费
    private TextView mTvUnitResult; //重量单位/相应的符号
    private TextView mTvCancle; //取消键
    private TextView mTvSave;   //保存
    private TextView mTvNote;   //提示信息

    private OnSaveClickListener onSaveClickListener;

    public WeightPopupWindow(Activity context, int type) {
        super(context);
        this.context = context;
        mType = type;
        // Height is the screen height less the status bar and 46dp.
        this.setHeight((DensityUtil.getScreenHeight(context) - DensityUtil
            .getStatusHeight(context)
            - DensityUtil.dp2px(context, 46)));
    }


    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout
            .popdialog_layout_pop_goods_weight, null);
        // The top padding of 15 is in pixels, not dp.
        view.setPadding(0, 15, 0, 0);
        view.findViewById(R.id.rl_goods_weight).setBackground(DrawableUtil
            .getDrawable(5, Color.WHITE, 0, 0));
        mEtWeight = (ClearEditText) view.findViewById(R.id.et_goods_weight);
        mTvUnitResult = (TextView) view.findViewById(R.id
            .tv_goods_weight_unit_result);
        mTvCancle = (TextView) view.findViewById(R.id
            .tv_goods_weight_pop_cancel);
        mTvSave = (TextView) view.findViewById(R.id
            .tv_goods_weight_pop_save);
        mTvNote = (TextView) view.findViewById(R.id
            .tv_allowance_note);
        // 金额类型限制两位小数
        switch (mType) {
            // Amount types get the two-decimal filter and the hint through setEdHint; weight types
            // keep the field's defaults.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                setEdHint("请输入金额");
                break;
            default:
                break;
        }
        mEtWeight.setOnFocusChangeListener(this);
        mEtWeight.addTextChangedListener(this);
        mTvCancle.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards focus changes to the ClearEditText's own onFocusChange, so its handling still
        // runs while this window is the registered listener.
        if (v instanceof ClearEditText) {
            ((ClearEditText) v).onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int
        count) {
        // 重量保留三位小数，金额保留两位小数
        int point = 0;
        // The decimal count is 3 for weights, 2 for amounts and 0 for any other type. It goes to
        // StringUtil.maxInput together with 9, Double.MAX_VALUE and this watcher.
        switch (mType) {
            case 1:
            case 2:
            case 3:
                point = 3;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                point = 2;
                break;
            default:
                break;
        }

        StringUtil.maxInput(mEtWeight, 9, point, new BigDecimal(Double
            .MAX_VALUE), this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text changes the save view, making it blue and clickable; clearing the
        // field leaves it as it was.
        if (!TextUtils.isEmpty(s.toString())) {
            mTvSave.setTextColor(context.getResources().getColor(R
                .color.color_0066ff));
            mTvSave.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_goods_weight_pop_cancel) { //取消
            dismiss();
        } else if (id == R.id.tv_goods_weight_pop_save) { //保存
            String weightStr = mEtWeight.getText().toString();
            mTvUnitResult.getText().toString();
            boolean isZero = false;
            // Zero is judged by numeric value, so "0", "0.0" and "0.000" all count as zero.
            if (!TextUtils.isEmpty(weightStr)) {
                if (new BigDecimal(weightStr).doubleValue() == 0) {
                    isZero = true;
                }
            }
            // Empty input always shows a toast: types 1 to 3 ask for the sign, pickup or unload
            // quantity, and any other type asks for an amount.
            if (TextUtils.isEmpty(weightStr)) {
                switch (mType) {
                    case 1:
                        ToastUtil.shortToast(context, "请填写签收量");
                        break;
                    case 2:
                        ToastUtil.shortToast(context, "请填写提货量");
                        break;
                    case 3:
                        ToastUtil.shortToast(context, "请填写卸货量");
                        break;
                    default:
                        ToastUtil.shortToast(context, "请输入金额");
                        break;
                }
            } else {
                // Zero is refused for weights but accepted for amounts. For example, "0.00" with
                // type 5 is passed to the listener, while "0" with type 2 shows the pickup toast.
                if (isZero) {
                    switch (mType) {
                        case 1:
                            ToastUtil.shortToast(context, "请填写签收量");
                            break;
                        case 2:
                            ToastUtil.shortToast(context, "请填写提货量");
                            break;
                        case 3:
                            ToastUtil.shortToast(context, "请填写卸货量");
                            break;
                        default:
                            onSaveClickListener.OnSaveClick(weightStr, mType);
                            break;
                    }
                } else {
                    // A non-zero value is passed on exactly as typed, without rounding, together
                    // with the type, and the window stays open.
                    onSaveClickListener.OnSaveClick(weightStr, mType);
                }
            }
        }
    }

    public WeightPopupWindow setTvNote(boolean isNote) {
        // The note is either shown or removed from the layout entirely, so it takes no space when
        // off.
        if (isNote) {
            mTvNote.setVisibility(View.VISIBLE);
        } else {
            mTvNote.setVisibility(View.GONE);
        }
        return this;
    }

    public WeightPopupWindow setTextUnit(String unit) {
        mTvUnitResult.setText(unit);
        return this;
    }

    /**
     * Besides the hint, this installs the two-decimal MoneyInputFilter and replaces every filter
     * on the field, so any caller also gets that limit.
     */
    public WeightPopupWindow setEdHint(String hint) {
        //限制两位小数
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = {moneyInputFilter};
        mEtWeight.setFilters(filters);
        mEtWeight.setHint(hint);
        return this;
    }

    public WeightPopupWindow setOnSaveClickListener(OnSaveClickListener
                                                        onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }


    /**
     * value is the field text as typed; type is the one given to the constructor.
     */
    public interface OnSaveClickListener {
        /**
         * @param value 输入的重量
         * @param type  弹窗类型
         */
        void OnSaveClick(String value, int type);
    }
}
