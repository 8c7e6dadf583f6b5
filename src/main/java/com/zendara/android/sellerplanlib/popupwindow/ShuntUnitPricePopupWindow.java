/*
 * Shows a popup where the user picks a price unit from a row of chips, types a plan unit price and
 * chooses one of two tax options before saving. setData or setSelectUnit fills the chip row from a
 * UnitBean list and records the chosen unit's label, code and type. These methods touch views
 * bound in generateCustomView, so that must have run first. Chip taps update the same fields and
 * post a message to the handler, which redraws every chip from the list's clicked flags. Save
 * strips commas and rejects an empty or zero price with a toast; otherwise it passes price, label,
 * code and tax type to the listener, then resets the form to the first unit.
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
 * des 分流 --- 批量选择 -- 设置货物底价单位
 *
 */

public class ShuntUnitPricePopupWindow extends ZPopupWindow implements TextWatcher, View.OnClickListener {
        private final Context context;
        private TextView mTvFareCancle;
        private TextView mTvFareSave;
        private ClearEditText mEt;
        private TextView mTvUnitResult;
        private OnFareSaveClickListener onSaveClickListener;
        private ZFlowLayout mFlowUnit;
        /**
         * Unit list given to setData, held by reference rather than copied, so its clicked flags
         * are the selection state that both the caller and the chip redraws see.
         */
        private ArrayList<UnitBean> mFlextValues;
        /**
         * Code of the currently selected unit; it is sent to the save listener and changes only
         * when a unit is selected.
         */
        private String mEntityCode;
        private int entityKey;
        private TextView mTvFareNoTax;
        private TextView mTvFareTax;
        private TextView mTvFareTaxNote;
        /**
         * Redraws the chip row: message 1 clears the flow layout and adds one chip per enabled
         * unit, styled from the current clicked flags. Because the rebuild is posted, a tapped
         * chip's click callback returns before that chip is removed from the layout.
         */
        private Handler mHander=new Handler(){
                @Override
                public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what==1){
                                mFlowUnit.removeAllViews();
                                if (mFlextValues!=null&&mFlextValues.size()>0){
                                for (int i = 0; i < mFlextValues.size(); i++) {
                                        TextView textView=createNewFlexItemTextView(i,mFlextValues.get(i));
                                        if (textView != null) {
                                                mFlowUnit.addView(textView);
                                        }
                                }
                            }

                        }

                }
        };
        /**
         * Tax type sent on save: 1 after the no-tax option is picked and 2 after the tax option.
         * isModifyPlan stores any caller value and styles every value other than 2 like 1.
         */
        private int mFareType = 1;

        public ShuntUnitPricePopupWindow(Activity context) {
                super(context);
                this.context = context;
                // The popup fills the screen height below the status bar, less 46 dp.
                setHeight(DensityUtil.getScreenHeight( context)- DensityUtil.getStatusHeight(context)- DensityUtil.dp2px(context,46));

        }

        /**
         * 设置数据
         *
         * @param flextValues
         * @return
         */
        public ShuntUnitPricePopupWindow setData(ArrayList<UnitBean> flextValues) {
                // Replaces the held list, selects its first unit and sets the label, code and type
                // from it, then rebuilds the chips. Null or empty input leaves the row empty and
                // keeps the previous label and code. Returns this so calls can be chained.
                mFlextValues = flextValues;
                mFlowUnit.removeAllViews();
                if (mFlextValues!=null&&mFlextValues.size()>0){
                        // The first item becomes the default selection; flags already set on other
                        // items are cleared.
                        UnitBean entity = mFlextValues.get(0);
                        for (UnitBean item : mFlextValues) {
                                item.setClicked(false);
                        }
                        entity.setClicked(true);
                        mTvUnitResult.setText("元/" + entity.getName());
                        mEntityCode = entity.getCode();
                        entityKey = entity.getType();
                        for (int i = 0; i < mFlextValues.size(); i++) {
                                final TextView textView = createNewFlexItemTextView(i, mFlextValues.get(i));
                                if (textView != null) {
                                        mFlowUnit.addView(textView);
                                }
                        }
                }

                return this;
        }

        /**
         * Flags the unit whose name equals unit, clears the rest and rebuilds the chips. A null or
         * empty unit, or a name matching none, leaves no chip selected and keeps the previous
         * label and code. If several units share the name, all are flagged and the last one sets
         * the label and code.
         */
        public ShuntUnitPricePopupWindow setSelectUnit(String unit){
                mFlowUnit.removeAllViews();
                if (mFlextValues!=null&&mFlextValues.size()>0){
                        for (int i = 0; i < mFlextValues.size(); i++) {
                                 UnitBean entity = mFlextValues.get(i);
                                if (TextUtils.isEmpty(unit)||!entity.getName().equals(unit)){
                                        entity.setClicked(false);
                                }else {
                                        entity.setClicked(true);
                                        mTvUnitResult.setText("元/" + entity.getName());
                                        mEntityCode = entity.getCode();
                                        entityKey = entity.getType();

                                }

                                final TextView textView = createNewFlexItemTextView(i, entity);

                                if (textView != null) {
                                        mFlowUnit.addView(textView);
                                }
                        }
                }
                return this;

        }


        @Override
        protected View generateCustomView(Context context) {
                // Binds the widgets. The cancel, save and two tax views route to onClick, and
                // edits in the price field go to this class's TextWatcher methods.
                View view = View.inflate(context, R.layout.seller_layout_shunt_unit_price_pop, null);
                view.setPadding(0, 15, 0, 0);
                mTvFareCancle = view.findViewById(R.id.tv_goods_fare_pop_cancel);
                mTvFareSave = view.findViewById(R.id.tv_goods_fare_pop_save);
                mTvFareNoTax = view.findViewById(R.id.tv_goods_fare_no_tax);
                mTvFareTax = view.findViewById(R.id.tv_goods_fare_tax);
                // The tax option and the tax note start with the same background that onClick
                // gives the unselected tax option.
                mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0));
                mTvFareTaxNote = view.findViewById(R.id.tv_goods_fare_tax_note);
                mTvFareTaxNote.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0));
                mFlowUnit = view.findViewById(R.id.flex_goods_fare_unit);
                mEt = view.findViewById(R.id.et_goods_fare);
                mTvUnitResult = view.findViewById(R.id.tv_goods_fare_unit_result);
                mTvFareCancle.setOnClickListener(this);
                mTvFareSave.setOnClickListener(this);
                mTvFareNoTax.setOnClickListener(this);
                mTvFareTax.setOnClickListener(this);
                mEt.addTextChangedListener(this);
                return view;
        }

        /**
         * Returns null for a disabled unit, and callers then add no chip for it. Otherwise it
         * builds a bold 14sp chip labelled with the unit. A flagged unit gets a blue background
         * and white text; an unflagged one gets grey with black text.
         */
        private TextView createNewFlexItemTextView(int position, UnitBean entity) {

                if (!entity.getEnabled()) {
                        return null;
                }
                TextView textView = new TextView(context);
                textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Tapping an unselected chip styles it as selected at once and
                                // makes its unit current. Tapping the selected chip changes no
                                // field but still posts a redraw.
                                if (!entity.isClicked()) {
                                        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                                        textView.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_5_a);
                                        mTvUnitResult.setText("元/" + entity.getName());
                                        entityKey = entity.getType();
                                        mEntityCode = entity.getCode();
                                        entity.setClicked(true);
                                        //选择单位后就清空计划单价
                                        mEt.setText("");
                                }
                                setFrame(textView);
                                // All flags are cleared and only this chip's position is set
                                // again; the posted redraw then restyles every chip from these
                                // flags, which turns the previous selection grey.
                                if (entity.isClicked()){
                                        for (int i=0;i<mFlextValues.size();i++){
                                                mFlextValues.get(i).setClicked(false);
                                        }
                                        mFlextValues.get(position).setClicked(true);
                                }

                                mHander.sendEmptyMessage(1);

                        }
                });
                textView.setGravity(Gravity.CENTER);
                textView.setText("元/" + entity.getName());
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
         * Gives a chip 18 dp start and end padding, 9 dp top and bottom padding, and a 16 dp top
         * and end margin to space it in the flow layout. Setting a background resource can replace
         * a view's padding with the drawable's, which is why this runs after every restyle.
         */
        private TextView setFrame(TextView textView) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int padding = DensityUtil.dp2px(context, 9);
                int paddingsub = DensityUtil.dp2px(context, 18);
                ViewCompat.setPaddingRelative(textView, paddingsub, padding, paddingsub, padding);
                int marginDis = DensityUtil.dp2px(context, 16);
                params.setMargins(0, marginDis, marginDis, 0);
                textView.setLayoutParams(params);
                return textView;
        }

        /**
         * 用于是否是在计划单价下修改单价
         *
         * @param planPrice -----计划单价
         * @param taxType   -----含税类型
         * @param isEdable  -----含税或不含税是否可以点击
         */
        public void isModifyPlan(String planPrice, int taxType, boolean isEdable) {
                // Presets the form for editing an existing plan: it stores taxType, highlights the
                // tax option for 2 and the no-tax option otherwise, and makes both options
                // clickable or not. A non-numeric planPrice makes the BigDecimal constructor throw
                // NumberFormatException.
                mFareType = taxType;
                if (2 == mFareType) {
                        mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        mTvFareTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
                        mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                        mTvFareNoTax.setBackground(DrawableUtil.getDrawable(5,Color.parseColor("#0d000000"),0,0));
                } else {
                        mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        mTvFareNoTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
                        mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                        mTvFareTax.setBackground(DrawableUtil.getDrawable(5,Color.parseColor("#0d000000"),0,0));
                }
                mTvFareTax.setClickable(isEdable);
                mTvFareNoTax.setClickable(isEdable);
                if (!TextUtils.isEmpty(planPrice)) {
                        // The value is formatted with the pattern #,##0.00 and set with the cursor
                        // at its end. The watcher runs on it too: once a point is present,
                        // maxInput checks only the decimals, so two decimals pass unchanged.
                        planPrice = StringUtil.getFormat("#,##0.00", new BigDecimal(planPrice).toString());
                        mEt.setText(planPrice);
                        mEt.setSelection(planPrice.length());
                }
        }

        /**
         * The tax note is shown only when isNoService is true and is removed from layout
         * otherwise.
         */
        public void isNoService(boolean isNoService) {
                if (isNoService) {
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
                // Limits are 5 characters when the text has no point and 2 digits after a point.
                maxInput(mEt, 5, 2);
        }

        @Override
        public void afterTextChanged(Editable s) {
                // Save is styled active and made clickable once the field has text. Emptying the
                // field does not restyle it, so onClick still handles an empty price.
                if (!TextUtils.isEmpty(s.toString())) {
                        mTvFareSave.setTextColor(context.getResources().getColor(R.color.color_0066ff));
                        mTvFareSave.setClickable(true);
                }
        }

        /**
         * Runs on every edit. A leading "." gets a "0" in front. With no point, input longer than
         * maxInitInput is cut, so "123456" becomes "12345"; with a point, only the decimals are
         * trimmed. The length test counts every character, including commas.
         */
        private void maxInput(ClearEditText et, int maxInitInput, int maxInitDecimal) {
                String s = et.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                        return;
                }
                if (s.startsWith(".")) {
                        // The listener stays attached here, so this call re-enters once with the
                        // new text, which then goes through the checks below.
                        et.setText("0" + s);
                        et.setSelection(et.getText().toString().length());
                } else if (s.length() >= (maxInitInput + 1)) {
                        // Example with a point: "123456.789" has 10 characters, so it is not cut;
                        // only its decimals are trimmed, giving "123456.78".
                        if (!s.contains(".")) {
                                s = s.substring(0, maxInitInput);
                                // Detached around setText so the shortened text does not re-enter
                                // this watcher.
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

        /**
         * 仅保留两位小数点
         */
        private void isOnlyPointNumber(ClearEditText et, int maxInitDecimal) {
                // Keeps at most maxInitDecimal digits after the first point by cutting, not
                // rounding. With 2, "3.149" has 3 decimals and becomes "3.14". Text without a
                // point is left alone.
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

        @Override
        public void onClick(View v) {
                // Handles cancel, save and the two tax options by view id; chips have their own
                // listeners.
                int id = v.getId();
                if (id == R.id.tv_goods_fare_pop_cancel) {
                        // Cancel closes the popup and clears the price, but keeps the unit
                        // selection and tax type.
                        dismiss();
                        mEt.setText("");
                } else if (id == R.id.tv_goods_fare_pop_save) {
                        String price = mEt.getText().toString();
                        // BigDecimal rejects grouping commas, so they are removed first:
                        // "12,345.60" becomes "12345.60".
                        if (price.contains(",")) {
                                price = price.replace(",", "");
                        }
                        // The unit passed on is the label text, the currency prefix plus the unit
                        // name, not the unit code.
                        String fareUnit = mTvUnitResult.getText().toString();
                        if (!TextUtils.isEmpty(price)) {
                                // Any value equal to zero, such as "0", "0." or "0.00", shows a
                                // toast and is not passed on.
                                if (new BigDecimal(price).doubleValue()==(0)){
                                        ToastUtil.shortToast(context,"计划单价不能为0");
                                }else {
                                        // The listener receives the comma-free price, the label,
                                        // the selected unit code and mFareType. With no listener
                                        // set, nothing is passed on before the reset below.
                                        if (onSaveClickListener != null) {
                                                onSaveClickListener.onFareSaveClick(price, fareUnit, mEntityCode, mFareType);
                                        }
                                }

                        } else {
                                ToastUtil.shortToast(context,"请设置计划单价");
                        }
                        // Runs whatever the outcome above. The price is cleared and the selection
                        // returns to the first unit, so the label, chip flags and unit code agree.
                        mEt.setText("");
                        if (mFlextValues!=null&&mFlextValues.size()>0){
                                setData(mFlextValues);
                        }else {
                                // With no units the label keeps only the currency prefix, and
                                // mEntityCode keeps its last value.
                                mTvUnitResult.setText("元/" );
                        }

                } else if (id == R.id.tv_goods_fare_no_tax) {
                        // Picking a tax option sets mFareType, swaps the two options' styles and
                        // clears the price, even if that option was already selected.
                        mFareType = 1;
                        mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                        mTvFareTax.setBackground(DrawableUtil.getDrawable(5,Color.parseColor("#0d000000"),0,0));
                        mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        mTvFareNoTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
                        mEt.setText("");

                } else if (id == R.id.tv_goods_fare_tax) {
                        mFareType = 2;
                        mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        mTvFareTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
                        mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                        mTvFareNoTax.setBackground(DrawableUtil.getDrawable(5,Color.parseColor("#0d000000"),0,0));
                        mEt.setText("");

                }
        }

        /**
         * Only one save listener is held; a later call replaces the earlier one.
         */
        public void setOnSaveClickListener(OnFareSaveClickListener onSaveClickListener1) {
                this.onSaveClickListener = onSaveClickListener1;
        }

        @Override
        public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
                // Registering a dismiss listener also drops any chip redraw that is still pending.
                super.setOnDismissListener(onDismissListener);
                mHander.removeCallbacksAndMessages(null);
        }
}
