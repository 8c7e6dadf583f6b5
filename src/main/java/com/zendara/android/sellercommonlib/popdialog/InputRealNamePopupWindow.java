/*
 * Collects a real name and an ID card number in a popup window, with a commit button and a close
 * icon. Two text watchers keep the commit button enabled only when both fields meet the input
 * rules. Taps on close and commit go to the listener from setOnInputClickView(), and commit passes
 * both values trimmed.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.sellercommonlib.R;

public class InputRealNamePopupWindow extends ZPopupWindow implements View.OnClickListener {

    private OnWindowBtnClickView onWindowBtnClickView;

    private EditText etName;
    private EditText etCardNumber;
    private Button btnCommit;

    public InputRealNamePopupWindow(Context context) {
        super(context);
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_complete_identity_message, null);
        // This local variable hides the field and only sets the first grey background; the field
        // is assigned from the same view id a few lines later.
        Button btnCommit = view.findViewById(R.id.btn_commit);
        btnCommit.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        etName = view.findViewById(R.id.edt_name);
        etCardNumber = view.findViewById(R.id.edt_card);
        this.btnCommit = view.findViewById(R.id.btn_commit);
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Enables commit only when the trimmed card number has at least 15 characters and
                // the name is not empty. A 14-character card number keeps the button disabled and
                // grey; 15 characters enable it and turn it blue.
                if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(etName.getText()) && trim.length() >= 15) {
                    btnCommit.setBackgroundResource(R.drawable.popdialog_bg_s_0066ff_c_5_a);
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.seller_bg_s_b7b7b7_c_5_a);
                    btnCommit.setEnabled(false);
                }
            }
        });

        // Repeats the rule from the name side, so typing in either field re-checks both.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here the name is trimmed before the check, and the card number must have at
                // least 15 characters after trimming.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etCardNumber.getText())
                        && etCardNumber.getText().toString().trim().length() >= 15) {
                    btnCommit.setBackgroundResource(R.drawable.popdialog_bg_s_0066ff_c_5_a);
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.seller_bg_s_b7b7b7_c_5_a);
                    btnCommit.setEnabled(false);
                }
            }
        });

        this.btnCommit.setOnClickListener(this);
        // Commit starts disabled until a watcher finds both fields valid.
        this.btnCommit.setEnabled(false);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        // The close icon only tells the listener; the popup stays open unless the listener
        // dismisses it.
        if (id == R.id.iv_close) {
            if (onWindowBtnClickView != null) {
                onWindowBtnClickView.onCloseClick();
            }

        } else if (id == R.id.btn_commit) {
            if (onWindowBtnClickView != null) {
                onWindowBtnClickView.onBtnCommit(etName.getText().toString().trim()
                        , etCardNumber.getText().toString().trim());
            }
        }

    }

    public String getCardNumberText() {
        return etCardNumber.getText().toString().trim();
    }

    public String getNameText() {
        return etName.getText().toString().trim();
    }

    public InputRealNamePopupWindow setOnInputClickView(OnWindowBtnClickView onWindowBtnClickView) {
        this.onWindowBtnClickView = onWindowBtnClickView;
        return this;
    }

    public interface OnWindowBtnClickView {
        void onCloseClick();

        void onBtnCommit(String name, String cardNumber);
    }
}
