/*
 * A popup window where the user picks a target, a way of setting a value and, optionally, a
 * driver-first yes or no, then types a value that is handed to an OnFenrunSaveClickListener on
 * save. The target is the shipper panel (mObj 1) or the union panel (mObj 2), and the way is
 * amount, ratio or differ (mWay 1 to 3). generateCustomView inflates and wires the views, and the
 * setters, which return this for chaining, preset target, way, text, caps and the driver-first row
 * before showing. Clicks in onClick and radio changes in onCheckedChanged update the shared fields
 * mObj, mWay and isDriverFirstM. While the window is showing, onTextChanged checks each edit
 * against a cap derived from mRatio and mPrice. Because the ratio cap is parsed from mRatio,
 * setMax has to run before any input in ratio mode.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * The instance is its own click, radio-group and text listener, so every user action lands in
 * onClick, onCheckedChanged or onTextChanged on this same object and works on the same fields.
 */
public class FenrunSetPopupWindow extends ZPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    /**
     * Value field; this instance is its text watcher, so every change to its text, including the
     * setText calls made by this class, runs onTextChanged.
     */
    private ClearEditText mEt;
    /**
     * mUnit replaces the unit label in differ mode; mRatio and mPrice hold comma-free numbers that
     * feed the hint text and the caps computed in onTextChanged.
     */
    private String mUnit, mRatio, mPrice;
    private RadioButton mRbAmount, mRbDiffer, mRbRatio;
    private TextView mTvEnsure;
    private LinearLayout mLlSet, mLlShipper, mLlUnion;
    private TextView mTvShipper, mTvUnion, mTvShipperNote, mTvUnionNote, tv_first_yes, tv_yes_msg, tv_first_no, tv_no_msg;
    /**
     * Selected target: 1 for the shipper panel, 2 for the union panel; it starts at 1 and is
     * passed as type on save.
     */
    private int mObj = 1;
    /**
     * Selected way: 1 amount, 2 ratio, 3 differ; setEtText maps way 0 to 1, and onTextChanged
     * picks which input check to run from this value.
     */
    private int mWay = 1;

    /**
     * Driver-first choice: -1 none, 0 no, 1 yes; save refuses -1 while the row is requested for
     * target 1 and forces -1 for target 2.
     */
    private int isDriverFirstM = -1;
    private LinearLayout ll_driver_first, ll_driver_first_yes, ll_driver_first_no;

    /**
     * Whether setDriverFirstView asked for the driver-first row; the save check and the
     * shipper-panel click both read it.
     */
    private boolean isShowM;

    public FenrunSetPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        // Inflated without a parent view; each findViewById below expects its id in this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_layout_pop_fenrun_set, null);
        mTvEnsure = view.findViewById(R.id.tv_fenrun_set_save);
        mTvEnsure.setOnClickListener(this);
        view.findViewById(R.id.tv_fenrun_set_cancel).setOnClickListener(this);
        RadioGroup rgFenrun = view.findViewById(R.id.rg_pop_fenrun_set);
        rgFenrun.setOnCheckedChangeListener(this);
        mRbAmount = view.findViewById(R.id.rb_pop_fenrun_amount);
        // Each of the three way buttons gets the same selector built from two rounded DrawableUtil
        // drawables.
        mRbAmount.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0), DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mRbRatio = view.findViewById(R.id.rb_pop_fenrun_ratio);
        mRbRatio.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0), DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        mRbDiffer = view.findViewById(R.id.rb_pop_fenrun_differ);
        mRbDiffer.setBackground(DrawableUtil.getSelector(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0), DrawableUtil.getDrawable(5, Color.parseColor("#0066ff"), 0, 0)));
        // These two fields are declared further down but have to be assigned here, because setMax
        // and the setEtText overloads write to them right after construction.
        mTvFenrunSetUnit = view.findViewById(R.id.tv_pop_fenrun_set_unit);
        mTvFenrunWayHint = view.findViewById(R.id.tv_pop_fenrun_set_hint);
        mEt = view.findViewById(R.id.et_pop_fenrun_set);
        mEt.addTextChangedListener(this);
        mLlShipper = view.findViewById(R.id.ll_pop_fenrun_obj_shipper);
        mTvShipper = view.findViewById(R.id.tv_pop_fenrun_obj_shipper);
        mTvShipperNote = view.findViewById(R.id.tv_tv_pop_fenrun_obj_shipper_note);
        mLlShipper.setOnClickListener(this);
        mLlUnion = view.findViewById(R.id.ll_pop_fenrun_obj_union);
        // The union panel gets a plain rounded background now; the shipper panel keeps its layout
        // background until setEtText or a click restyles it.
        mLlUnion.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mTvUnion = view.findViewById(R.id.tv_pop_fenrun_obj_union);
        mTvUnionNote = view.findViewById(R.id.tv_pop_fenrun_obj_union_note);
        mLlUnion.setOnClickListener(this);
        mLlSet = view.findViewById(R.id.ll_pop_fenrun_set_way);

        ll_driver_first = view.findViewById(R.id.ll_driver_first);

        ll_driver_first_yes = view.findViewById(R.id.ll_driver_first_yes);
        tv_first_yes = view.findViewById(R.id.tv_first_yes);
        tv_yes_msg = view.findViewById(R.id.tv_yes_msg);

        ll_driver_first_no = view.findViewById(R.id.ll_driver_first_no);
        tv_first_no = view.findViewById(R.id.tv_first_no);
        tv_no_msg = view.findViewById(R.id.tv_no_msg);

        // Only the two target panels, the yes and no rows and the save and cancel buttons get
        // click handlers; the way buttons report through the group listener.
        ll_driver_first_yes.setOnClickListener(this);
        ll_driver_first_no.setOnClickListener(this);

        return view;
    }

    /**
     * Only stored; the label changes when differ mode is chosen through setEtText or the radio
     * group, so call this before either of those.
     */
    public FenrunSetPopupWindow setUnit(String unit) {
        mUnit = unit;
        return this;
    }

    /**
     * INVISIBLE rather than GONE keeps the panel's space, so the rest of the layout does not
     * shift.
     */
    public FenrunSetPopupWindow isUnionVisible(boolean visible) {
        if (visible) {
            mLlUnion.setVisibility(View.VISIBLE);
        } else {
            mLlUnion.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * Both arguments must be non-null because replace is called on them. Commas are stripped for
     * parsing, e.g. "1,000" becomes "1000", while the hint shows ratio exactly as given. With both
     * set, onTextChanged caps amount and differ input at price times ratio over 100.
     */
    public FenrunSetPopupWindow setMax(String ratio, String price) {
        mRatio = ratio.replace(",", "");
        mPrice = price.replace(",", "");
        mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), ratio + "%", ratio + "%"));
        return this;
    }

    /**
     * Sets only the ratio and does not strip commas; mPrice keeps its earlier value, and while it
     * is null or empty the amount cap stays at 999999999.
     */
    public FenrunSetPopupWindow setMax(String ratio) {
        mRatio = ratio;
        mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), ratio + "%", ratio + "%"));
        return this;
    }

    /**
     * Same as the four-argument form with isEnableChoose true, so the two target panels end up
     * locked.
     */
    public FenrunSetPopupWindow setEtText(String text, int focus, int way) {
        setEtText(text, focus, way, true);

        return this;
    }

    public FenrunSetPopupWindow setEtText(String text, int focus, int way, boolean isEnableChoose) {
        // focus 1 highlights the shipper panel and shows the way section; mObj is not written on
        // this path, so it keeps its current value, which starts at 1. Any other focus selects the
        // union panel.
        if (focus == 1) {
            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlShipper.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlUnion.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.VISIBLE);
            switch (way) {
                case 1:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), mRatio + "%", mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));
                    mWay = 1;
                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    // Checking a button inside the group also runs onCheckedChanged when the check
                    // changes, which empties the field and rewrites hint and unit; that is why the
                    // text is applied only after this switch.
                    mRbAmount.setChecked(true);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                // Way 0 is handled exactly like way 1 and stores mWay 1; a way outside 0 to 3
                // leaves buttons, hint and mWay as they were.
                case 0:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), mRatio + "%", mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));
                    mWay = 1;
                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbAmount.setChecked(true);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                case 2:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_ratio_warm), mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_ratio_unit));
                    mWay = 2;
                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbRatio.setChecked(true);

                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbAmount.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                case 3:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_differ_warm), mRatio + "%"));
                    // mUnit wins when set, otherwise the money unit string is shown;
                    // onCheckedChanged, which runs when the check below changes, has its own
                    // fallback string and writes after this.
                    if (!TextUtils.isEmpty(mUnit)) {
                        mTvFenrunSetUnit.setText(mUnit);
                    } else {
                        mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));
                    }
                    mWay = 3;
                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbDiffer.setChecked(true);

                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbAmount.setChecked(false);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);
                    break;
            }
        } else {
            // Union target: the way section is hidden but mWay keeps its last value and is still
            // passed on save.
            mObj = 2;
            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlUnion.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlShipper.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.INVISIBLE);
        }
        // Null or empty text leaves the field untouched; otherwise commas are removed, e.g.
        // "1,250.5" becomes "1250.5", and the cursor moves to the end.
        if (!TextUtils.isEmpty(text)) {
            if (text.contains(",")) {
                text = text.replace(",", "");
            }
            mEt.setText(text);
            mEt.setSelection(text.length());
        }

        // Both branches lock the two target panels at 30% opacity; false also locks the three way
        // buttons, leaving only the value editable.
        if (isEnableChoose) {
            mLlShipper.setClickable(false);
            mLlShipper.setAlpha(0.3f);
            mLlUnion.setClickable(false);
            mLlUnion.setAlpha(0.3f);
        } else {
            mLlShipper.setClickable(false);
            mLlShipper.setAlpha(0.3f);
            mLlUnion.setClickable(false);
            mLlUnion.setAlpha(0.3f);
            mRbDiffer.setAlpha(0.3f);
            mRbDiffer.setClickable(false);
            mRbAmount.setAlpha(0.3f);
            mRbAmount.setClickable(false);
            mRbRatio.setAlpha(0.3f);
            mRbRatio.setClickable(false);

        }

        return this;
    }

    /**
     * Runs the same target, way and text setup as the boolean overload but leaves the clickability
     * and opacity of panels and buttons unchanged.
     */
    public FenrunSetPopupWindow setEtText(String text, int focus, int way, int driverFirst) {
        if (focus == 1) {
            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlShipper.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlUnion.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.VISIBLE);
            switch (way) {
                case 1:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), mRatio + "%", mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));

                    mWay = 1;
                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbAmount.setChecked(true);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                case 0:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), mRatio + "%", mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));

                    mWay = 1;
                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbAmount.setChecked(true);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                case 2:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_ratio_warm), mRatio + "%"));
                    mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_ratio_unit));

                    mWay = 2;
                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbRatio.setChecked(true);

                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbAmount.setChecked(false);

                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbDiffer.setChecked(false);
                    break;
                case 3:
                    mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_differ_warm), mRatio + "%"));
                    if (!TextUtils.isEmpty(mUnit)) {
                        mTvFenrunSetUnit.setText(mUnit);
                    } else {
                        mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));
                    }
                    mWay = 3;
                    mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
                    mRbDiffer.setChecked(true);

                    mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbAmount.setChecked(false);

                    mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
                    mRbRatio.setChecked(false);
                    break;
            }
        } else {
            mObj = 2;
            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlUnion.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlShipper.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            if (text.contains(",")) {
                text = text.replace(",", "");
            }
            mEt.setText(text);
            mEt.setSelection(text.length());
        }


        return this;
    }

    /**
     * Stores both arguments for onClick and the save check, then paints the yes row for 1, the no
     * row for 0 and neither for any other value, e.g. -1.
     */
    public FenrunSetPopupWindow setDriverFirstView(int isDriverFirst, boolean isShow) {
        isShowM = isShow;
        isDriverFirstM = isDriverFirst;
        if (isShow) {
            ll_driver_first.setVisibility(View.VISIBLE);
            if (isDriverFirst == 0) {
                ll_driver_first_yes.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
                tv_first_yes.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
                tv_yes_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));

                ll_driver_first_no.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
                tv_first_no.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
                tv_no_msg.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            } else if (isDriverFirst == 1) {
                ll_driver_first_yes.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
                tv_first_yes.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
                tv_yes_msg.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));

                ll_driver_first_no.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
                tv_first_no.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
                tv_no_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            } else {
                ll_driver_first_yes.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
                tv_first_yes.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
                tv_yes_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));

                ll_driver_first_no.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
                tv_first_no.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
                tv_no_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            }
        } else {
            ll_driver_first.setVisibility(View.INVISIBLE);
        }
        // Reads the current target, so call this after setEtText: with target 2 the row stays
        // hidden even when isShow is true.
        if (mObj == 2) {
            ll_driver_first.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * Unit label beside the field; whatever it shows at save time is passed as the unit argument.
     */
    private TextView mTvFenrunSetUnit;
    /**
     * Hint line under the way buttons; onTextChanged turns it red while an amount or differ value
     * is over the cap and grey otherwise.
     */
    private TextView mTvFenrunWayHint;

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_fenrun_set_cancel) {
            dismiss();
        } else if (id == R.id.tv_fenrun_set_save) {
            // Without a listener, save just closes the window and runs no checks.
            if (onSaveClickListener != null) {
                // The driver-first check runs first and only for target 1 with the row requested;
                // the empty-value check follows, and either toast returns early so the window
                // stays open.
                if (mObj == 1 && isShowM) {
                    if (isDriverFirstM < 0) {
                        ToastUtil.shortToast(getContentView().getContext(), "请选择司机优先运费配置");
                        return;
                    }
                }
                if (mObj == 1 && TextUtils.isEmpty(mEt.getText().toString())) {
                    ToastUtil.shortToast(getContentView().getContext(), "请设置分润方式");
                    return;
                }
                // Target 2 never passes a driver-first choice, even if yes or no was picked before
                // switching panels.
                if (mObj == 2) {
                    isDriverFirstM = -1;
                }
                // The last argument carries isDriverFirstM. The unit argument is whatever the unit
                // label shows at save time.
                onSaveClickListener.onSaveClick(mObj, mWay, mEt.getText().toString(), mTvFenrunSetUnit.getText().toString(), isDriverFirstM);

                dismiss();
            } else {
                dismiss();
            }
        } else if (id == R.id.ll_pop_fenrun_obj_shipper) {
            // Brings the way section back; the driver-first row returns only if setDriverFirstView
            // asked for it.
            mObj = 1;
            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlShipper.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlUnion.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.VISIBLE);
            if (isShowM) {
                ll_driver_first.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_pop_fenrun_obj_union) {
            // Hides both the way section and the driver-first row; mWay and the typed text are
            // kept.
            mObj = 2;
            mTvUnion.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            mTvUnionNote.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
            mLlUnion.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));

            mTvShipper.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            mTvShipperNote.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
            mLlShipper.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            mLlSet.setVisibility(View.INVISIBLE);
            ll_driver_first.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ll_driver_first_yes) {
            // Picking yes or no only stores 1 or 0 and restyles the two rows; nothing is passed on
            // until save.
            isDriverFirstM = 1;
            ll_driver_first_yes.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            tv_first_yes.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            tv_yes_msg.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));

            ll_driver_first_no.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            tv_first_no.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            tv_no_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));
        } else if (id == R.id.ll_driver_first_no) {
            isDriverFirstM = 0;
            ll_driver_first_yes.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
            tv_first_yes.setTextColor(getContentView().getResources().getColor(R.color.color_000000));
            tv_yes_msg.setTextColor(getContentView().getResources().getColor(R.color.color_999999));

            ll_driver_first_no.setBackground(getContentView().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            tv_first_no.setTextColor(getContentView().getResources().getColor(R.color.color_ffffff));
            tv_no_msg.setTextColor(getContentView().getResources().getColor(R.color.color_80ffffff));
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch clears the field before updating mWay, so onTextChanged runs for the empty
        // text while mWay still holds the previous way.
        if (checkedId == R.id.rb_pop_fenrun_amount) {
            mEt.setText("");
            mEt.setHint(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_note));
            mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_amount_warm), mRatio + "%", mRatio + "%"));
            mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_money_unit));
            mWay = 1;
            mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
            mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_pop_fenrun_ratio) {
            mEt.setText("");
            mEt.setHint(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_ratio_note));
            mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_ratio_warm), mRatio + "%"));
            mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_ratio_unit));
            mWay = 2;

            mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
            mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        } else if (checkedId == R.id.rb_pop_fenrun_differ) {
            mEt.setText("");
            mEt.setHint(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_differ_note));
            mTvFenrunWayHint.setText(String.format(getContentView().getContext().getResources().getString(R.string.pop_fenrun_sub_union_differ_warm), mRatio + "%"));
            // mUnit wins when set; otherwise this branch uses the weight-money unit string, unlike
            // the money unit string setEtText falls back to.
            if (!TextUtils.isEmpty(mUnit)) {
                mTvFenrunSetUnit.setText(mUnit);
            } else {
                mTvFenrunSetUnit.setText(getContentView().getContext().getResources().getString(R.string.popdialog_debit_weight_money_unit));
            }
            mWay = 3;

            mRbDiffer.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ffffff));
            mRbAmount.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
            mRbRatio.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_000000));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made while hidden skip the checks, so setEtText can fill the field before the
        // window is shown.
        if (isShowing()) {
            switch (mWay) {
                case 2:
                    // Ratio mode passes the ratio cap rounded half-up to one decimal, e.g. "12.35"
                    // becomes 12.4; mRatio must hold a number by now or the BigDecimal constructor
                    // throws.
                    StringUtil.maxInput(mEt, 2, 1, new BigDecimal(mRatio).setScale(1, BigDecimal.ROUND_HALF_UP), this);
                    return;
                case 3:
                case 1:
                    // Amount and differ share one cap, 999999999 unless both ratio and price are
                    // known.
                    BigDecimal m = new BigDecimal(999999999);
                    if (!TextUtils.isEmpty(mRatio) && !TextUtils.isEmpty(mPrice)) {
                        // Both inputs are rounded to two decimals before multiplying and the
                        // product half-down: price 9.99 and ratio 50 give 9.99 × 0.50 = 4.9950,
                        // which becomes 4.99 because an exact half goes down; price 1000 and ratio
                        // 10 give 100.00.
                        m = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(mRatio).setScale(2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    }

                    // Highlight the hint when the input exceeds the maximum
                    if (maxPrice(mEt, 9, 2, m, this)) {
                        mTvFenrunWayHint.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_e02020));
                    } else {
                        mTvFenrunWayHint.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_999999));
                    }

                    return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Single listener; a later setOnSaveClickListener call replaces it.
     */
    private OnFenrunSaveClickListener onSaveClickListener;

    public FenrunSetPopupWindow setOnSaveClickListener(OnFenrunSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        return this;
    }

    /**
     * type is the target (1 or 2), way is 1 to 3, data is the field text, and driverFirst is the
     * driver-first choice, with -1 for none.
     */
    public interface OnFenrunSaveClickListener {
        void onSaveClick(int type, int way, String data, String unit, int driverFirst);
    }

    /**
     * Returns true only when the text, rounded half-down to maxDecimalDigit places, is above a
     * positive cap; every other path returns false after possibly reshaping the text, and empty
     * text returns false at once.
     */
    private boolean maxPrice(ClearEditText textView, final int maxIntegerDigit, final int maxDecimalDigit, BigDecimal max, TextWatcher textWatcher) {
        String edit = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(edit)) {
            // A lone point becomes "0."; this setText keeps the watcher attached, so onTextChanged
            // runs again on "0.".
            if (edit.equals(".")) {
                textView.setText("0.");
                textView.setSelection(textView.getText().toString().length());
                return false;
            }

            // Text that is not a number, such as "-" alone, makes this constructor throw
            // NumberFormatException.
            BigDecimal d = new BigDecimal(edit).setScale(maxDecimalDigit, BigDecimal.ROUND_HALF_DOWN);
            // A cap of zero or less turns the check off. Over the cap, e.g. "100.006" against
            // 100.00 (it rounds to 100.01, while "100.004" rounds to 100.00 and passes), the text
            // is written back unchanged with the watcher detached to avoid re-entry, so the value
            // is flagged, not cut.
            if (max.doubleValue() > 0 && max.compareTo(d) == -1) {
                textView.removeTextChangedListener(textWatcher);
                textView.setText(edit);
                textView.setSelection(edit.length());
                textView.addTextChangedListener(textWatcher);
                return true;
            } else if (edit.startsWith(".")) {
                textView.setText("0" + edit);
                textView.setSelection(textView.getText().toString().length());
                return false;
            } else if (edit.length() >= (maxIntegerDigit + 1)) {
                if (!edit.contains(".")) {
                    edit = edit.substring(0, maxIntegerDigit);
                    textView.removeTextChangedListener(textWatcher);
                    textView.setText(edit);
                    textView.setSelection(edit.length());
                    textView.addTextChangedListener(textWatcher);
                } else {
                    // With a point present, trimming of decimal places is left to
                    // StringUtil.isOnlyPointNumber with the same watcher.
                    StringUtil.isOnlyPointNumber(textView, maxDecimalDigit, textWatcher);
                }
            } else {
                StringUtil.isOnlyPointNumber(textView, maxDecimalDigit, textWatcher);
            }
        }
        return false;
    }

}
