/*
 * Builds a popup for entering a planned unit price. It has a numeric field limited to five digits
 * without a point and two after a point, two options that set mFareType to 1 or 2, and a flow
 * layout of settlement units whose selected UnitBean supplies the label beside the price. Callers
 * hand in the unit list with setData and may preselect with setSelectUnit or isModifyPlan. They
 * receive the result through OnFareSaveClickListener when save is tapped with a non-zero price. A
 * unit click changes the clicked flags on the shared UnitBean objects and posts a message to
 * mHander, which rebuilds every unit view so its style follows those flags. Each public setter
 * touches views found in generateCustomView, so it needs that method to have run first.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * description : 运费选择的Window
 */
public class FarePopupWindow extends ZPopupWindow implements TextWatcher, View.OnClickListener {

    /**
     * 含税
     */
    private TextView mTvFareTax;
    /**
     * 不含税
     */
    private TextView mTvFareNoTax;
    /**
     * 含税备注
     */
    private TextView mTvFareTaxNote;
    /**
     * 运费
     */
    private ClearEditText mEt;
    /**
     * 结算单位流式布局控件
     */
    private ZFlowLayout mFlowUnit;
    /**
     * 单位
     */
    private TextView mTvUnitResult;
    /**
     * 取消按钮
     */
    private TextView mTvFareCancle;
    /**
     * 保存按钮
     */
    private TextView mTvFareSave;

    //运费选择展示结算单位流式布局的数据源
    private ArrayList<UnitBean> mFlextValues;
    /**
     * Code of the selected unit. It is set by setData, setSelectUnit and unit clicks, and passed
     * to the save listener.
     */
    private String mEntityCode;
    /**
     * Type of the selected unit, written together with mEntityCode.
     */
    private int entityKey;

    private OnFareSaveClickListener onSaveClickListener;
    private final Context context;

    //设置流式布局展示方式的handler
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 rebuilds the whole flow layout from mFlextValues with clickable
                    // views, so each chip's colors follow its clicked flag. The rebuild runs as a
                    // later message, after the click callback has returned. Other message codes
                    // are ignored.
                    mFlowUnit.removeAllViews();
                    if (mFlextValues != null && mFlextValues.size() > 0) {
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            TextView textView = createNewFlexItemTextView(i, mFlextValues.get(i), true);
                            if (textView != null) {
                                mFlowUnit.addView(textView);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Tax choice passed to the save listener: 1 or 2, as in isModifyPlan's fareType. It starts at
     * 1.
     */
    private int mFareType = 1;

    public FarePopupWindow(Activity activity) {
        super(activity);
        this.context = activity;
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    /**
     * Keeps a reference to the caller's list, clears every clicked flag and selects the first
     * entry, taking the label and mEntityCode from it. A null or empty list only clears the flow
     * layout and leaves the label and code as they were.
     */
    public FarePopupWindow setData(final ArrayList<UnitBean> list) {
        mFlextValues = list;
        mFlowUnit.removeAllViews();
        if (mFlextValues != null && mFlextValues.size() > 0) {
            UnitBean entity = mFlextValues.get(0);
            for (UnitBean item : mFlextValues) {
                item.setClicked(false);
            }
            entity.setClicked(true);
            mTvUnitResult.setText("元/" + entity.getName());
            mEntityCode = entity.getCode();
            entityKey = entity.getType();
            for (int i = 0; i < mFlextValues.size(); i++) {
                TextView textView = createNewFlexItemTextView(i, mFlextValues.get(i), true);
                if (textView != null) {
                    mFlowUnit.addView(textView);
                }

            }
        }
        return this;
    }

    /**
     * Selects every entry whose name equals describe and unselects the rest. With duplicate names,
     * the last match sets the label and code. If describe is empty or matches nothing, all flags
     * are cleared but the label and code keep their earlier values. With isClickable false, the
     * views get no click handlers, so the unit cannot be changed from the layout.
     */
    public FarePopupWindow setSelectUnit(final String describe, boolean isClickable) {

        mFlowUnit.removeAllViews();
        if (mFlextValues != null && mFlextValues.size() > 0) {
            for (int i = 0; i < mFlextValues.size(); i++) {
                UnitBean entity = mFlextValues.get(i);
                if (!TextUtils.isEmpty(describe) && entity.getName().equals(describe)) {
                    entity.setClicked(true);
                    mTvUnitResult.setText("元/" + entity.getName());
                    mEntityCode = entity.getCode();
                    entityKey = entity.getType();
                } else {
                    entity.setClicked(false);
                }
                TextView textView = createNewFlexItemTextView(i, entity, isClickable);
                if (textView != null) {
                    mFlowUnit.addView(textView);
                }
            }
        }
        return this;
    }

    /**
     * Same as the two-argument form with isClickable set to true.
     */
    public FarePopupWindow setSelectUnit(final String describe) {
        mFlowUnit.removeAllViews();
        if (mFlextValues != null && mFlextValues.size() > 0) {
            for (int i = 0; i < mFlextValues.size(); i++) {
                UnitBean entity = mFlextValues.get(i);
                if (!TextUtils.isEmpty(describe) && entity.getName().equals(describe)) {
                    entity.setClicked(true);
                    mTvUnitResult.setText("元/" + entity.getName());
                    mEntityCode = entity.getCode();
                    entityKey = entity.getType();
                } else {
                    entity.setClicked(false);
                }
                TextView textView = createNewFlexItemTextView(i, entity, true);
                if (textView != null) {
                    mFlowUnit.addView(textView);
                }
            }
        }
        return this;
    }

    @Override
    protected View generateCustomView(Context context) {
        View mView = View.inflate(context, R.layout.seller_layout_pop_goods_fare, null);
        mView.setPadding(0, 15, 0, 0);
        mTvFareCancle = (TextView) mView.findViewById(R.id.tv_goods_fare_pop_cancel);
        mTvFareSave = (TextView) mView.findViewById(R.id.tv_goods_fare_pop_save);
        mTvFareNoTax = (TextView) mView.findViewById(R.id.tv_goods_fare_no_tax);
        mTvFareTax = (TextView) mView.findViewById(R.id.tv_goods_fare_tax);
        mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mTvFareTaxNote = (TextView) mView.findViewById(R.id.tv_goods_fare_tax_note);
        mTvFareTaxNote.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mFlowUnit = (ZFlowLayout) mView.findViewById(R.id.flex_goods_fare_unit);
        mEt = (ClearEditText) mView.findViewById(R.id.et_goods_fare);
        mTvUnitResult = (TextView) mView.findViewById(R.id.tv_goods_fare_unit_result);

        mTvFareCancle.setOnClickListener(this);
        mTvFareSave.setOnClickListener(this);
        mTvFareNoTax.setOnClickListener(this);
        mTvFareTax.setOnClickListener(this);
        // This window is the click listener of all four buttons and options. It is also the price
        // field's watcher, which routes edits to maxInput and afterTextChanged.
        mEt.addTextChangedListener(this);
        return mView;
    }

    /**
     * Returns null for a disabled entry, and every caller skips adding it. position is an index
     * into mFlextValues, not a child index in the flow layout, because disabled entries leave no
     * view.
     */
    private TextView createNewFlexItemTextView(final int position, final UnitBean entity, boolean isClickable) {
        if (!entity.getEnabled()) {
            return null;
        }
        final TextView textView = new TextView(context);
        if (isClickable) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Choosing a different unit restyles this chip, updates the label, code and
                    // type, and clears the entered price.
                    if (!entity.isClicked()) {
                        textView.setTextColor(FarePopupWindow.this.context.getResources().getColor(R.color.color_ffffff));
                        textView.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_5_a);
                        mTvUnitResult.setText("元/" + entity.getName());
                        entityKey = entity.getType();
                        mEntityCode = entity.getCode();
                        entity.setClicked(true);
                        mEt.setText("");
                    }
                    // setFrame is applied again after a possible background change, because
                    // setting a background can replace a view's padding.
                    setFrame(textView);
                    // The flag is always true at this point. So every flag is cleared, only the
                    // entry at position is set, and the posted message rebuilds all chips to
                    // match.
                    if (entity.isClicked()) {//只保留当前点击项为选中状态
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            UnitBean entity1 = mFlextValues.get(i);
                            entity1.setClicked(false);//全部恢复更改状态,添加一条新的更改状态
                        }
                        mFlextValues.get(position).setClicked(true);
                    }
                    mHander.sendEmptyMessage(1);
                }
            });
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText("元/" + entity.getName());
        textView.setTextSize(14f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        if (entity.isClicked()) {
            textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_5_a);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_000000));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }
        // setFrame runs last so its padding is applied after the background.
        return setFrame(textView);
    }

    private TextView setFrame(TextView textView) {
        // Each chip gets 18 dp start and end padding and 9 dp top and bottom padding. The 16 dp
        // value goes to the top and right margins, while the left and bottom margins stay 0.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingTb = DensityUtil.dp2px(context, 9);
        int paddingRl = DensityUtil.dp2px(context, 18);
        ViewCompat.setPaddingRelative(textView, paddingRl, paddingTb, paddingRl, paddingTb);
        int marginBottom = DensityUtil.dp2px(context, 16);
        params.setMargins(0, marginBottom, marginBottom, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * 适用于修改计划单价的时候，打开Window之前，初始化默认选项
     *
     * @param fare        单价
     * @param fareType    1 不含税，2 含税
     * @param isClickable 含税选项是否可点击
     */
    public void isModifyPlan(String fare, int fareType, boolean isClickable) {
        // A fareType other than 2 gets the no-tax styling but is stored unchanged, so it reaches
        // the save listener as given.
        this.mFareType = fareType;
        if (fareType == 2) {//含税
            mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            mTvFareTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
            mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_000000));
            mTvFareNoTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        } else {//不含税（默认）
            mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            mTvFareNoTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
            mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_000000));
            mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        }

        // isClickable enables or disables both options together.
        mTvFareTax.setClickable(isClickable);
        mTvFareNoTax.setClickable(isClickable);

        if (!TextUtils.isEmpty(fare)) {
            // fare must be numeric, since new BigDecimal throws NumberFormatException otherwise. A
            // grouped result such as "1,234.50" passes maxInput unchanged: it has a point and only
            // two decimals. Setting it also enables save through afterTextChanged.
            String s = new BigDecimal(fare).toString();
            String divide = StringUtil.getFormat("#,##0.00", s);
            mEt.setText(divide);
            mEt.setSelection(divide.length());
        }
    }

    /**
     * 控制含税备注是否显示
     *
     * @param isVisibilityUnitTax true 显示，false 隐藏
     */
    public void isNoService(boolean isVisibilityUnitTax) {
        if (isVisibilityUnitTax) {
            mTvFareTaxNote.setVisibility(View.VISIBLE);
        } else {
            mTvFareTaxNote.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Allows five digits without a point and two digits after a point.
        maxInput(mEt, 5, 2);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text changes the save button. Clearing the field leaves its color and
        // clickability as they were.
        if (!(TextUtils.isEmpty(s.toString()))) {
            mTvFareSave.setTextColor(context.getResources().getColor(R.color.color_0066ff));
            mTvFareSave.setClickable(true);
        }
    }

    /**
     * EditText输入框按整数位数和小数位数控制
     *
     * @param editText    输入框
     * @param maxNumber   无小数点时允许的最大位数
     * @param limitNumber 小数点后允许的最大位数
     */
    private void maxInput(final ClearEditText editText,
                          int maxNumber, int limitNumber) {
        // Same rules as the distance field. Here the leading-point padding does not detach the
        // watcher, so setText re-enters this method. For example, ".123" becomes "0.123", and the
        // nested call cuts it to "0.12".
        String maxText = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(maxText)) {
            if (maxText.startsWith(".")) {//首位为"."时补0
                editText.setText("0" + maxText);
                editText.setSelection(editText.getText().toString().length());
            } else if (maxText.length() >= maxNumber + 1) {//不能大于maxNumber位数
                // "123456" is cut to "12345" with the watcher detached. "12345.678" contains a
                // point, so only its decimals are cut, giving "12345.67".
                if (!maxText.contains(".")) {
                    maxText = maxText.substring(0, maxNumber);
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
    private void isOnlyPointNumber(ClearEditText editText, int number) {
        String number1 = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(number1)) {
            if (number1.contains(".")
                    && (number1.substring(number1.indexOf(".") + 1).length() > number)) {
                // Keeps up to number digits after the first point. With number 2, "12.345" ends at
                // index 2 + 2 + 1 = 5, giving "12.34".
                number1 = number1.substring(0, number1.indexOf(".") + number + 1);
                editText.removeTextChangedListener(this);
                editText.setText(number1);
                editText.setSelection(number1.length());
                editText.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_goods_fare_pop_cancel) {//取消
            dismiss();
            // Cancel clears the price after dismissing, but keeps the selected unit and tax
            // option.
            mEt.setText("");
        } else if (id == R.id.tv_goods_fare_pop_save) {
            String price = mEt.getText().toString();
            // Commas, as in "1,234.50", are removed so BigDecimal can parse the text.
            if (price.contains(",")) {
                price = price.replace(",", "");
            }
            String unit = mTvUnitResult.getText().toString();

            if (!TextUtils.isEmpty(price)) {
                // A value that parses to zero, such as "0.00", only shows a toast. Otherwise the
                // listener gets the comma-free price, the label text, mEntityCode and mFareType.
                // This branch never dismisses the window.
                Double f = new BigDecimal(price).doubleValue();
                if (f == 0) {
                    ToastUtil.shortToast(context, "计划单价不能为0");
                } else {
                    if (onSaveClickListener != null) {
                        onSaveClickListener.onFareSaveClick(price, unit, mEntityCode, mFareType);
                    }
                }
            } else {
                ToastUtil.shortToast(context, "请设置计划单价");
            }
            // After every save attempt, valid or not, the price is cleared and the label shows
            // the selected unit's name, or "元/" when there are no units.
            mEt.setText("");
            // With several clicked entries, the last one sets the label. With none, the label
            // keeps its current text.
            if (mFlextValues != null && mFlextValues.size() > 0) {
                for (UnitBean bean : mFlextValues) {
                    if (bean.isClicked()) {
                        mTvUnitResult.setText("元/" + bean.getName());
                    }
                }
            } else {
                mTvUnitResult.setText("元/");
            }
        } else if (id == R.id.tv_goods_fare_no_tax) {
            // Switching the tax option clears the price, even when the same option is tapped
            // again.
            mFareType = 1;
            mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_000000));
            mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            mTvFareNoTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
            mEt.setText("");
        } else if (id == R.id.tv_goods_fare_tax) {
            mFareType = 2;
            mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            mTvFareTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
            mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_000000));
            mTvFareNoTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mEt.setText("");
        }
    }

    /**
     * 保存监听
     *
     * @param listener
     */
    public void setOnSaveClickListener(OnFareSaveClickListener listener) {
        // Only one save listener is kept, and a later call replaces it. With null, save still
        // shows its toasts and clears the field but notifies no one.
        onSaveClickListener = listener;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Messages still queued on mHander are dropped when a dismiss listener is set, not when
        // the window is dismissed.
        super.setOnDismissListener(listener);
        if (mHander != null) {
            mHander.removeCallbacksAndMessages(null);
        }
    }
}
