/*
 * A full-height popup for setting an insured amount and choosing who holds the insurance, driver
 * or shipper. setPrice fills the amount, the unit and the preselected radio button, and
 * setInsureMax fills the hint text. While the user types, onTextChanged shows a note row with a
 * converted form of long amounts. Save passes the raw field text and mOwner to
 * OnInsureSaveClickListener and leaves the popup open, while cancel only dismisses it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;

public class PlanInsurePopupWindow extends ZPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    private TextView mTvFeeUnit, mTvEnsure, mTvFormula, mTvInsureNote, mTvInsureNoteUnit;
    private OnInsureSaveClickListener onSaveClickListener;

    private ClearEditText mEtInsure;
    private String mUnit, mInsureOpportunity;
    /**
     * Owner code sent on save: "1" for driver, which is the default, and "3" for shipper, set in
     * onCheckedChanged.
     */
    private String mOwner = "1";
    private RadioButton mRbDriver, mRbShipper;
    private RelativeLayout mRlNote;

    public PlanInsurePopupWindow(Context context) {
        super(context);
        // Height is the screen height minus the status bar and a 64dp strip.
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 64));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_pop_insure, null);
        mTvEnsure = view.findViewById(R.id.tv_insure_set_save);
        mTvEnsure.setOnClickListener(this);
        view.findViewById(R.id.tv_insure_set_cancel).setOnClickListener(this);

        RadioGroup rg = view.findViewById(R.id.rg_insure_owner);
        rg.setOnCheckedChangeListener(this);

        mRbDriver = view.findViewById(R.id.rb_insure_driver);
        // Both radio buttons get a selector built from two rounded 5-radius drawables, one pale
        // and one blue, and onCheckedChanged sets the matching text colours.
        mRbDriver.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0), DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mRbShipper = view.findViewById(R.id.rb_insure_shipper);
        mRbShipper.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0), DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));

        mEtInsure = view.findViewById(R.id.et_insure_set);
        mEtInsure.addTextChangedListener(this);
        mTvFeeUnit = view.findViewById(R.id.tv_insure_set_unit);
        mTvFormula = view.findViewById(R.id.tv_insure_set_hint);
        mRlNote = view.findViewById(R.id.rl_insure_note);
        mTvInsureNote = view.findViewById(R.id.tv_insure_note_text);
        mTvInsureNoteUnit = view.findViewById(R.id.tv_insure_note_unit);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_insure_set_cancel) {
            dismiss();
        } else if (id == R.id.tv_insure_set_save) {
            if (onSaveClickListener != null) {
                // The text is sent as typed, with no comma stripping or trimming. Save does not
                // dismiss the popup, so the listener decides when to close it.
                onSaveClickListener.onSaveClick(mEtInsure.getText().toString(), mOwner);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps mOwner and the text colours in step with the checked button: white for the
        // selected one and black for the other.
        if (checkedId == R.id.rb_insure_driver) {
            mOwner = "1";
            mRbDriver.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbShipper.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_insure_shipper) {
            mOwner = "3";
            mRbShipper.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbDriver.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // && binds before ||, so the note shows for more than 6 characters with a dot or more than
        // 4 without. For example, "12345" shows it, "1234.5" (6 chars) hides it and "12345.6"
        // shows it.
        if (s.toString().contains(".") && s.length() > 6 || !s.toString().contains(".") && s.length() > 4) {
            mRlNote.setVisibility(View.VISIBLE);
            String msg = StringUtil.convertBigInt(s.toString());
            mTvInsureNote.setText(msg);
            // Uses mUnit from setPrice, so calling setPrice first keeps the unit from being null
            // here.
            mTvInsureNoteUnit.setText(mUnit);
        } else {
            mRlNote.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Commas are removed before the price goes into the field, for example "10,000" becomes
     * "10000". This setText runs onTextChanged, so the note row can appear right away.
     */
    public PlanInsurePopupWindow setPrice(String price, String unit, String insureOpportunity) {
        this.mUnit = unit;
        this.mInsureOpportunity = insureOpportunity;
        if (!TextUtils.isEmpty(price)) {
            if (price.contains(",")) {
                price = price.replace(",", "");
            }
            mEtInsure.setText(price);
            // Puts the cursor after the last character so the user can keep typing at the end.
            mEtInsure.setSelection(price.length());
        }
        if (!TextUtils.isEmpty(mUnit)) {
            mTvFeeUnit.setText(mUnit);
            mTvInsureNoteUnit.setText(mUnit);
        }
        // "3" preselects shipper, and any other non-empty value preselects driver. Checking a
        // button fires onCheckedChanged, which sets mOwner and the colours.
        if (!TextUtils.isEmpty(mInsureOpportunity)) {
            if (mInsureOpportunity.equals("3")) {
                mRbShipper.setChecked(true);
            } else {
                mRbDriver.setChecked(true);
            }
        }
        return this;
    }

    public PlanInsurePopupWindow setInsureMax(String insureMax) {
        String value = "";
        // For values longer than 5 characters, the last four are dropped, for example "120000"
        // becomes "12". Shorter or empty input leaves value empty.
        if (!TextUtils.isEmpty(insureMax) && insureMax.length() > 5) {
            value = insureMax.substring(0, insureMax.length() - 4);
        }
        // The format string gets insureMax once and the shortened value three times, in that
        // order.
        String tip = String.format(getContentView().getContext().getString(R.string.pop_goods_insure_hint), insureMax, value, value, value);
        mTvFormula.setText(tip);
        return this;
    }

    public PlanInsurePopupWindow setOnSaveClickListener(OnInsureSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    public interface OnInsureSaveClickListener {
        void onSaveClick(String insurePrice, String owner);
    }


}
