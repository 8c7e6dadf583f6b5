/*
 * A full-height popup for entering a goods weight, choosing its unit from a row of chips, and
 * passing both to an OnSaveClickListener. setData fills the chips from a UnitBean list and selects
 * the first. Each chip click updates the shared clicked flags, the unit label, code and type. It
 * then posts a message to mHander, which rebuilds every chip so its colours follow the flags. The
 * selected type also steers input: type 1 allows no decimals and others allow two. In a transport
 * popup the unit named 车 fixes the amount at 1. Saving requires a non-empty, non-zero value.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WeightPopupWindow extends ZPopupWindow implements View.OnFocusChangeListener,
        TextWatcher, View.OnClickListener {

    private final Context context;
    private ClearEditText mEtWeight;
    private ZFlowLayout mFlowUnit;
    /**
     * Shared by setData, every chip's click handler and mHander; each UnitBean's clicked flag
     * decides that chip's colours when chips are built.
     */
    private ArrayList<UnitBean> mFlextValues;
    private TextView mTvUnitResult;
    private TextView mTvCancle;
    private TextView mTvSave;
    private OnSaveClickListener onSaveClickListener;
    /**
     * mEntityCode and entityKey hold the selected unit's code and type and are passed on at save;
     * entityKey 1 also limits input to whole numbers.
     */
    private String mEntityCode;
    private int entityKey;

    /**
     * When true, choosing the unit named 车 locks the weight at 1 and disables the input.
     */
    private boolean isTransport;

    public WeightPopupWindow(Activity activity, boolean isTransport) {
        super(activity);
        this.context = activity;
        this.isTransport = isTransport;
        setHeight((DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity, 46f)));


    }

    /**
     * mFlowUnit and mTvUnitResult come from generateCustomView, so it must have run first; only
     * the first item is set clicked here, other items keep whatever flags they already had, and
     * this is returned for chaining.
     */
    public WeightPopupWindow setData(ArrayList<UnitBean> values) {
        mFlextValues = values;
        mFlowUnit.removeAllViews();
        // A null or empty list leaves the chip row empty and the unit label, code and type
        // unchanged.
        if (mFlextValues != null && mFlextValues.size() > 0) {
            UnitBean unitBean = mFlextValues.get(0);
            unitBean.setClicked(true);
            mTvUnitResult.setText(unitBean.getName());
            this.mEntityCode = unitBean.getCode();
            this.entityKey = unitBean.getType();
            for (int i = 0; i < mFlextValues.size(); i++) {
                mFlowUnit.addView(createNewFlexItemTextView(i, mFlextValues.get(i)));
            }
        }

        return this;
    }

    @Override
    protected View generateCustomView(Context context) {
        View rootView = View.inflate(context, R.layout.seller_layout_pop_goods_weight, null);
        rootView.setPadding(0,15,0,0);
        mEtWeight = rootView.findViewById(R.id.et_goods_weight);
        mFlowUnit = rootView.findViewById(R.id.flex_goods_weight_unit);
        mTvUnitResult = rootView.findViewById(R.id.tv_goods_weight_unit_result);
        mTvCancle = rootView.findViewById(R.id.tv_goods_weight_pop_cancel);
        mTvSave = rootView.findViewById(R.id.tv_goods_weight_pop_save);
        mEtWeight.setOnFocusChangeListener(this);
        mEtWeight.addTextChangedListener(this);
        mTvCancle.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        return rootView;
    }

    /**
     * onClick calls this listener as soon as a valid weight is saved, so it has to be set before
     * then.
     */
    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This popup is the focus listener registered on the ClearEditText, so the change is
        // passed on to the field's own onFocusChange.
        if (v instanceof ClearEditText) {
            final ClearEditText clearEditText = (ClearEditText) v;
            clearEditText.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Decimal places follow the selected unit type: 0 for type 1, otherwise 2.
        int sequare = 2;
        if (entityKey == 1) {
            sequare = 0;
        }
        maxInput(mEtWeight, 6, sequare);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text is handled: the save button turns blue and clickable, and clearing
        // the text afterwards leaves it that way.
        if (!TextUtils.isEmpty(s.toString())) {
            mTvSave.setTextColor(context.getResources().getColor(R.color.color_0066ff));
            mTvSave.setClickable(true);
        }
    }

    /**
     * @param editText       输入框
     * @param intNumbers     整数位数
     * @param decimalNumbers 小数位数
     */
    private void maxInput(ClearEditText editText, int intNumbers, int decimalNumbers) {
        String weightString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(weightString)) {
            // A leading dot gets a 0 in front, e.g. .5 becomes 0.5.
            if (weightString.startsWith(".")) {
                // The listener stays attached here, so onTextChanged runs once more on the new text.
                editText.setText("0" + weightString);
                editText.setSelection(editText.getText().toString().length());//将光标移至文字末尾
            } else {
                // Seven or more characters with no dot are cut to the first six, e.g. 1234567
                // becomes 123456; text with a dot goes straight to decimal trimming, so its
                // integer part is not limited.
                if (weightString.length() >= intNumbers + 1) {
                    if (!weightString.contains(".")) {
                        String str = weightString.substring(0, intNumbers);
                        editText.removeTextChangedListener(this);
                        editText.setText(str);
                        editText.setSelection(str.length());//将光标移至文字末尾
                        editText.addTextChangedListener(this);
                    } else {
                        isOnlyPointNumber(editText, decimalNumbers);
                    }
                } else {
                    isOnlyPointNumber(editText, decimalNumbers);
                }
            }
        }


    }

    /**
     * 控制小数点后输入的个数
     */
    private void isOnlyPointNumber(ClearEditText editText, int decimalNumbers) {
        // Cuts rather than rounds after the first dot; with decimalNumbers 0, as for type 1, 12.5
        // becomes 12. and the dot stays.
        String intNumbersString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(intNumbersString)) {
            if (intNumbersString.contains(".")) {
                String point = intNumbersString.substring(intNumbersString.indexOf(".") + 1);
                if (point.length() > decimalNumbers) {
                    String str = intNumbersString.substring(0, intNumbersString.indexOf(".") + decimalNumbers + 1);
                    editText.removeTextChangedListener(this);
                    editText.setText(str);
                    editText.setSelection(str.length());//将光标移至文字末尾
                    editText.addTextChangedListener(this);

                }
            }
        }
    }

    /**
     * Style comes from entity's clicked flag at build time, and position is the entity's index in
     * mFlextValues, used by the click handler to mark the selection.
     */
    private TextView createNewFlexItemTextView(final int position, final UnitBean entity) {
        TextView textView = new TextView(context);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An unselected chip becomes the selection: label, entityKey and mEntityCode
                // switch to it and the weight input is cleared.
                if (!entity.isClicked()) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_5_a);
                    mTvUnitResult.setText(entity.getName());
                    entityKey = entity.getType();
                    mEntityCode = entity.getCode();
                    entity.setClicked(true);
                    mEtWeight.setText("");
                }
                setFrame(textView);

                // Every flag is cleared and then only the one at position is set, so exactly one
                // item in the list is marked selected.
                if (entity.isClicked()) {
                    for (int i = 0; i < mFlextValues.size(); i++) {
                        mFlextValues.get(i).setClicked(false);
                    }
                    mFlextValues.get(position).setClicked(true);
                }
                // The message is queued, so mHander rebuilds all chips from the flags after this
                // click handler returns, replacing this textView.
                mHander.sendEmptyMessage(1);

                // This runs after the clear above, so for 车 in a transport popup the box is left
                // holding 1; any other unit re-enables the input.
                if (isTransport&&entity.getName().equals("车")) {
                    mEtWeight.setText("1");
                    mEtWeight.setClickable(false);
                    mEtWeight.setEnabled(false);
                } else {
                    mEtWeight.setClickable(true);
                    mEtWeight.setEnabled(true);
                }
            }
        });
        textView.setGravity(Gravity.CENTER);
        textView.setText(entity.getName());
        textView.setTextSize(14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        if (entity.isClicked()) {
            textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_5_a);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_000000));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }
        return setFrame(textView);
    }

    /**
     * Converts dp to pixels for 18dp start and end padding, 9dp top and bottom padding, and 16dp
     * top and right margins; each call makes new layout params.
     */
    private TextView setFrame(TextView textView) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingVertical = DensityUtil.dp2px(context, 9);
        int paddingHorizontal = DensityUtil.dp2px(context, 18);
        ViewCompat.setPaddingRelative(textView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        int margin = DensityUtil.dp2px(context, 16);
        params.setMargins(0, margin, margin, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the popup; message 1
     * rebuilds the chip row from mFlextValues.
     */
    private final Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mFlowUnit.removeAllViews();
                    if (mFlextValues != null && mFlextValues.size() > 0) {
                        for (int i = 0; i < mFlextValues.size(); i++) {
                            mFlowUnit.addView(createNewFlexItemTextView(i, mFlextValues.get(i)));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_goods_weight_pop_cancel) {
            dismiss();
        } else if (id == R.id.tv_goods_weight_pop_save) {
            String weightString = mEtWeight.getText().toString();
            String unitString = mTvUnitResult.getText().toString();
            if (!TextUtils.isEmpty(weightString)) {
                // The BigDecimal constructor throws NumberFormatException on text it cannot parse,
                // such as a lone dot.
                BigDecimal length = new BigDecimal(weightString);

                // Any value equal to zero, such as 0 or 0.00, shows a toast saying the weight
                // cannot be 0 instead of saving.
                if (length.doubleValue() == 0) {
                    ToastUtil.shortToast(context, "货物重量不能为0");
                } else {
                    // Hands over the raw text, the unit label's text, and the selected code and
                    // type.
                    onSaveClickListener.onSaveClick(weightString, unitString, mEntityCode, entityKey);
                }
            } else {
                // Empty input shows a toast asking for the goods weight.
                ToastUtil.shortToast(context, "请输入货物重量");
            }

        }

    }
}
