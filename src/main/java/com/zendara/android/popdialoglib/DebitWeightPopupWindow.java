/*
 * Builds a popup form in which the user picks a debit mode, enters amounts and, in one mode, sets
 * options for computing a maximum. Each edit to a field goes through StringUtil.maxInput with
 * limits for that field. Two fields use limits that depend on the current mode. One checked-change
 * handler serves all four radio groups and keeps the mode fields and the visible groups in step.
 * On save, empty fields are given zero-like defaults, and all values go to the registered
 * OnSaveClickListener before the popup closes.
 */
package com.zendara.android.popdialoglib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Acts as its own click listener for the cancel and save texts, and as its own checked-change
 * listener for every radio group, so all user input ends up in onClick or onCheckedChanged.
 */
public class DebitWeightPopupWindow extends ZPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView mTvDebitWeightCancel, mTvDebitWeightSave , tv_pop_debit_weight_title, mTvDebitDownUnit, mTvDebitUpUnit,mTvNote;
    private ClearEditText mEtDebitWeightMoney, mEtDebitWeightMax, mEtDebitWeightRatio,mEtDebitWeightPlusMax,mEtDebitWeightPlusRatio;
    private RadioButton mRbWeight, mRbRatio,mRbMaxNoCount,mRbMaxCount,mRbMaxRetainOne,mRbMaxRetainTwo,mRbMaxCountHalf,mRbMaxCountAll;
    private Group group_pop_debit_type,group_pop_debit_weight_plus,mGroupMaxAll,mGroupMaxCountAll,mGroupMax,mGroupMaxRetain,mGroupMaxCount;
    /**
     * mStatus is 1 after the weight button and 2 after the ratio button, and starts at 1.
     * mMaxStatus is 0 or 1 and starts at 0. mRemainLength and mCountStatus are 1 or 2 and start at
     * 2 and 1. All four are sent on save. popViewType only records the argument of setVisibility.
     */
    private int mStatus = 1,mRemainLength = 2,mCountStatus=1,popViewType = -1,mMaxStatus;
    private OnSaveClickListener onSaveClickListener;

    public DebitWeightPopupWindow(Activity activity) {
        super(activity);
        // Height is the screen height minus the status bar height minus the dp2px result for 46.
        // For example, results of 2340, 80 and 138 give a popup 2202 pixels tall.
        this.setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity) - DensityUtil.dp2px(activity,46.0F));
    }

    @Override
    protected View generateCustomView(Context context) {
        // Every view field is assigned here, so the setters and handlers below rely on this having
        // run before they are used.
        View customView = View.inflate(context, R.layout.popdialog_layout_debit_weight, null);
        customView.setPadding(0,15,0,0);
        group_pop_debit_type = customView.findViewById(R.id.group_pop_debit_type) ;
        group_pop_debit_weight_plus = customView.findViewById(R.id.group_pop_debit_weight_plus);
        mGroupMaxAll = customView.findViewById(R.id.group_pop_debit_max_all);
        mGroupMaxCountAll = customView.findViewById(R.id.group_pop_debit_max_count_all);
        mGroupMax = customView.findViewById(R.id.group_pop_debit_max);
        mGroupMaxRetain = customView.findViewById(R.id.group_pop_debit_max_retain);
        mGroupMaxCount = customView.findViewById(R.id.group_pop_debit_max_count);
        tv_pop_debit_weight_title = customView.findViewById(R.id.tv_pop_debit_weight_title);
        mTvDebitWeightCancel = customView.findViewById(R.id.tv_pop_debit_weight_cancel);
        mTvDebitWeightSave = customView.findViewById(R.id.tv_pop_debit_weight_save);
        mEtDebitWeightMoney = customView.findViewById(R.id.et_pop_debit_weight_money);
        mEtDebitWeightMax = customView.findViewById(R.id.et_pop_debit_weight_weight);
        mEtDebitWeightRatio = customView.findViewById(R.id.et_pop_debit_weight_ratio);
        mEtDebitWeightPlusMax = customView.findViewById(R.id.et_pop_debit_weight_plus);
        mEtDebitWeightPlusRatio = customView.findViewById(R.id.et_pop_debit_weight_plus_ratio);
        mTvDebitDownUnit = customView.findViewById(R.id.tv_pop_debit_weight_weight_unit);
        mTvDebitUpUnit = customView.findViewById(R.id.tv_pop_debit_weight_plus_unit);
        mTvNote = customView.findViewById(R.id.tv_pop_debit_note);
        RadioGroup rg_type = customView.findViewById(R.id.rg_debit_type);
        // The same handler is registered on all four radio groups and tells them apart only by the
        // checked button's id. Those ids must therefore stay distinct across the groups.
        rg_type.setOnCheckedChangeListener(this);
        mRbWeight = customView.findViewById(R.id.rb_debit_weight);
        mRbRatio =  customView.findViewById(R.id.rb_debit_ratio);
        // each button gets its own selector drawables
        mRbWeight.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        mRbRatio.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        RadioGroup rg_max = customView.findViewById(R.id.rg_debit_max);
        rg_max.setOnCheckedChangeListener(this);
        mRbMaxNoCount = customView.findViewById(R.id.rb_debit_max_no_count);
        mRbMaxNoCount.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        mRbMaxCount =  customView.findViewById(R.id.rb_debit_max_count);
        mRbMaxCount.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        RadioGroup rg_max_retain = customView.findViewById(R.id.rg_debit_max_retain);
        rg_max_retain.setOnCheckedChangeListener(this);
        mRbMaxRetainOne =  customView.findViewById(R.id.rb_debit_max_retain_one);
        mRbMaxRetainOne.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        mRbMaxRetainTwo =  customView.findViewById(R.id.rb_debit_max_retain_two);
        mRbMaxRetainTwo.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        RadioGroup rg_max_count = customView.findViewById(R.id.rg_debit_max_count);
        rg_max_count.setOnCheckedChangeListener(this);
        mRbMaxCountHalf =  customView.findViewById(R.id.rb_debit_max_retain_count_half);
        mRbMaxCountHalf.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        mRbMaxCountAll =  customView.findViewById(R.id.rb_debit_max_retain_count_all);
        mRbMaxCountAll.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"),0,0),DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"),0,0)));
        mTvDebitWeightCancel.setOnClickListener(this);
        mTvDebitWeightSave.setOnClickListener(this);
        mEtDebitWeightMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The money field passes each change to StringUtil.maxInput with limits 5 and 2, a
                // cap of 50000 and this watcher itself.
                StringUtil.maxInput(mEtDebitWeightMoney,5,2,new BigDecimal(50000),this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDebitWeightMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limits follow the mode at the moment of typing: 6 and 3 with a BigDecimal of
                // 0 for mode 1, and 2 and 2 with 100 for mode 2. Switching mode does not re-run
                // this on text already in the field, and any other mStatus applies no limit.
                if (mStatus == 1) {
                    StringUtil.maxInput(mEtDebitWeightMax,6,3,new BigDecimal(0),this);
                }else if (mStatus == 2) {
                    StringUtil.maxInput(mEtDebitWeightMax,2,2,new BigDecimal(100),this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDebitWeightRatio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The ratio field always uses limits 2 and 2 with a cap of 10, whatever the mode.
                StringUtil.maxInput(mEtDebitWeightRatio,2,2,new BigDecimal(10),this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDebitWeightPlusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same mode switch as the max field, but mode 1 uses a cap of 999999.999 instead
                // of 0.
                if (mStatus == 1) {
                    StringUtil.maxInput(mEtDebitWeightPlusMax,6,3,new BigDecimal(999999.999),this);
                }else if (mStatus == 2) {
                    StringUtil.maxInput(mEtDebitWeightPlusMax,2,2,new BigDecimal(100),this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDebitWeightPlusRatio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The second ratio field uses the same fixed limits as the first: 2, 2 and 10.
                StringUtil.maxInput(mEtDebitWeightPlusRatio,2,2,new BigDecimal(10),this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return customView;
    }

    /**
     * A null or empty title keeps whatever title the layout already shows. The call returns this
     * so it can be chained.
     */
    public DebitWeightPopupWindow setTvTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tv_pop_debit_weight_title.setText(title);
        }
        return this;
    }

    /**
     * Hides the mode-choice group and the second pair of fields whatever value is passed. The
     * value is only stored in popViewType.
     */
    public DebitWeightPopupWindow setVisibility(int visibility){
        this.popViewType = visibility;
        group_pop_debit_type.setVisibility(View.GONE);
        group_pop_debit_weight_plus.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pop_debit_weight_cancel) {
            dismiss();
        }else if (id == R.id.tv_pop_debit_weight_save) {
            // Empty fields are replaced by zero-like strings before being sent. The two max fields
            // get "0.000" in mode 1 and "0.00" in mode 2. For example, an empty max field in mode
            // 2 is sent as "0.00", while a typed "12.5" is sent unchanged.
            String mDebitMax = TextUtils.isEmpty(mEtDebitWeightMax.getText().toString())?(
                    mStatus == 1? "0.000" :mStatus == 2? "0.00":""):mEtDebitWeightMax.getText().toString();
            String mDebitMoney = TextUtils.isEmpty(mEtDebitWeightMoney.getText().toString())?"0.00":mEtDebitWeightMoney.getText().toString();
            String mDebitPlusMax =TextUtils.isEmpty(mEtDebitWeightPlusMax.getText().toString())?(
                    mStatus == 1? "0.000" :mStatus == 2? "0.00":""):mEtDebitWeightPlusMax.getText().toString();
            String mDebitPlusRatio = TextUtils.isEmpty(mEtDebitWeightPlusRatio.getText().toString())?"0.00":mEtDebitWeightPlusRatio.getText().toString();
            String mDebitRatio = TextUtils.isEmpty(mEtDebitWeightRatio.getText().toString())?"0.00":mEtDebitWeightRatio.getText().toString();
            // The listener is called without a null check, so setOnSaveClickListener must be
            // called before the save text can be tapped. The popup closes only after the callback
            // returns.
            onSaveClickListener.onSaveClick(mStatus, mDebitMax,mDebitMoney, mDebitPlusMax, mDebitPlusRatio,
                    mDebitRatio,mMaxStatus,mRemainLength,mCountStatus);
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_debit_weight) {
            // Weight mode hides every max-option group but leaves mMaxStatus, mRemainLength and
            // mCountStatus at their last values, and these are still sent on save.
            mStatus = 1;
            mTvNote.setText(R.string.popdialog_debit_weight_note);
            mTvDebitDownUnit.setText(R.string.popdialog_debit_weight_unit);
            mTvDebitUpUnit.setText(R.string.popdialog_debit_weight_unit);
            mEtDebitWeightMax.setHint("0.000");
            mEtDebitWeightRatio.setHint("0.000");
            mGroupMaxAll.setVisibility(View.GONE);
            mGroupMaxCountAll.setVisibility(View.GONE);
            mGroupMax.setVisibility(View.GONE);
            mGroupMaxRetain.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
            // Calling setChecked on a button that is already checked does nothing. On an unchecked
            // button in a group, it makes that RadioGroup call this method again with the button's
            // id.
            mRbWeight.setChecked(true);
        }else if (checkedId == R.id.rb_debit_ratio) {
            mStatus = 2;
            mTvNote.setText(R.string.popdialog_debit_weight_ratio_note);
            mTvDebitDownUnit.setText(R.string.popdialog_debit_ratio_unit);
            mTvDebitUpUnit.setText(R.string.popdialog_debit_ratio_unit);
            mEtDebitWeightMax.setHint("0.00");
            mEtDebitWeightRatio.setHint("0.00");
            mGroupMaxAll.setVisibility(View.VISIBLE);
            mGroupMaxCountAll.setVisibility(View.GONE);
            mGroupMax.setVisibility(View.VISIBLE);
            // Gives the max group a background drawable while the count groups are hidden; the
            // count branch swaps in a different drawable.
            mGroupMax.setBackground(getContentView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
            mGroupMaxRetain.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
            mRbRatio.setChecked(true);
            // If the no-count button was not yet checked, this re-enters the handler, which sets
            // mMaxStatus to 0 and hides the count groups. If it was already checked, no callback
            // runs and those groups keep their current visibility.
            mRbMaxNoCount.setChecked(true);
        }else if (checkedId == R.id.rb_debit_max_no_count) {
            mMaxStatus = 0;
            mGroupMaxCountAll.setVisibility(View.GONE);
            mGroupMaxRetain.setVisibility(View.GONE);
            mGroupMaxCount.setVisibility(View.GONE);
            mRbMaxNoCount.setChecked(true);

        }else if (checkedId == R.id.rb_debit_max_count) {
            mMaxStatus = 1;
            // Choosing to count resets the decimals to 2 and the rounding to 1 each time. The
            // setChecked calls below may re-enter the handler through the retain-two and half
            // branches, which set those same values again.
            mGroupMaxCountAll.setVisibility(View.VISIBLE);
            mGroupMaxRetain.setVisibility(View.VISIBLE);
            mGroupMaxCount.setVisibility(View.VISIBLE);
            mGroupMax.setBackground(getContentView().getContext().getResources().getDrawable(R.drawable.popdialog_bg_s_ffffff_c_5_a_t));
            mRbMaxCount.setChecked(true);
            mRemainLength = 2;//保留2位小数
            mRbMaxRetainTwo.setChecked(true);
            mCountStatus = 1;
            mRbMaxCountHalf.setChecked(true);

        }else if (checkedId == R.id.rb_debit_max_retain_one) {
            // Only the stored value changes here; these choices affect nothing on screen and are
            // read only when save is tapped.
            mRemainLength = 1;//保留1位小数
            mRbMaxRetainOne.setChecked(true);

        }else if (checkedId == R.id.rb_debit_max_retain_two) {
            mRemainLength = 2;//保留2位小数
            mRbMaxRetainTwo.setChecked(true);

        }else if (checkedId == R.id.rb_debit_max_retain_count_half) {
            mCountStatus = 1;//向上取半
            mRbMaxCountHalf.setChecked(true);

        }else if (checkedId == R.id.rb_debit_max_retain_count_all) {
            mCountStatus = 2;//向上取整
            mRbMaxCountAll.setChecked(true);

        }
    }


    /**
     * Receives the mode, five field strings (each already defaulted when empty), and the max-count
     * flag, decimal count and rounding choice. The arguments come in the order that onClick passes
     * them.
     */
    public interface OnSaveClickListener {
        /**
         * 保存点击
         * @param mStatus
         * @param mDebitMax
         * @param mDebitMoney
         * @param mPlusDebitMax
         * @param mPlusDebitRatio
         * @param mDebitRatio
         */
        void onSaveClick(int mStatus, String mDebitMax, String mDebitMoney, String mPlusDebitMax, String mPlusDebitRatio, String mDebitRatio,int maxStatus,int remainLength,int countStatus);
    }

    public DebitWeightPopupWindow setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }
}
