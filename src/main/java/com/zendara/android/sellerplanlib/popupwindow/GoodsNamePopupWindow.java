/*
 * Popup for editing a goods name, with an EditText between a cancel view and a save view.
 * generateCustomView inflates the layout, keeps the three views, and installs a text watcher and
 * an editor-action listener. Callers then fill the field with setGoodsName, read it through
 * getGoodsNameEdit, and attach their own cancel and save handlers. The popup only warns about long
 * names and does no saving itself.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class GoodsNamePopupWindow extends ZPopupWindow {
    private EditText goodsNameEdit;
    private View cancelView;
    private View saveView;
    private View contentView;

    public GoodsNamePopupWindow(Context context) {
        super(context);
        // Same sizing as the other popups: the full screen height minus the status bar and 46 dp.
        setHeight(DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context) - DensityUtil.dp2px(context, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        contentView = View.inflate(context, R.layout.seller_layout_pop_goods_name, null);
        contentView.setPadding(0, 15, 0, 0);
        cancelView = contentView.findViewById(R.id.tv_pop_cancel);
        saveView = contentView.findViewById(R.id.tv_pop_save);
        goodsNameEdit = (EditText) contentView.findViewById(R.id.et_goods_name);
        goodsNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, including a cleared field, shows no toast.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Warns once the text reaches 20 characters but does not block further typing, so
                // each change at length 20 or more shows the toast again; 19 characters show
                // nothing.
                if (s.length() >= 20) {
                    Toast.makeText(context, "货物名称不得超过20位", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        goodsNameEdit.setOnEditorActionListener((v, actionId, event) -> isEnterKey(v, actionId, event));
        return contentView;
    }

    // Consumes the enter key so the field stays single-line.
    private static boolean isEnterKey(TextView textView, int actionID, KeyEvent keyEvent) {
        // Returning true marks the action as handled. IME actions delivered with a null event fall
        // through and return false.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }

    public void setGoodsName(String name) {
        goodsNameEdit.setText(name);
        // name must not be null. The cursor is placed after its last character, for example at
        // index 5 for a five-character name.
        goodsNameEdit.setSelection(name.length());
    }

    /**
     * cancelView and saveView are only assigned in generateCustomView(Context), so these setters
     * must run after the content view is built.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        cancelView.setOnClickListener(cancelClickListener);
    }

    public void setSaveClickListener(View.OnClickListener saveClickListener) {
        saveView.setOnClickListener(saveClickListener);
    }

    public EditText getGoodsNameEdit() {
        return goodsNameEdit;
    }
}
