/*
 * Shows a tall popup that asks for a party number by reusing a generic goods-name layout, with its
 * title and input hint replaced by party-number strings. The caller wires cancel and save through
 * the two setters and reads the entry straight from the EditText returned by getmEtPartyNum, since
 * the class keeps no value of its own. Height follows the same rule as the other popups here:
 * screen height less the status bar less 46 dp.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class PartyNumPopupWindow extends ZPopupWindow {
    private View tv_pop_cancel;
    private View tv_pop_save;
    private EditText mEtPartyNum;

    public PartyNumPopupWindow(Activity activity) {
        super(activity);
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = View.inflate(context, R.layout.popdialog_layout_pop_goods_name, null);
        inflate.setPadding(0, 15, 0, 0);
        TextView mTvPopTitle = (TextView) inflate.findViewById(R.id.tv_pop_title);
        mTvPopTitle.setText(context.getResources().getString(R.string.seller_transport_first_party_num_title));
        tv_pop_cancel = inflate.findViewById(R.id.tv_pop_cancel);
        tv_pop_save = inflate.findViewById(R.id.tv_pop_save);
        // The field keeps the shared layout's goods-name id; only its hint is changed here.
        mEtPartyNum = (EditText) inflate.findViewById(R.id.et_goods_name);
        mEtPartyNum.setHint(context.getResources().getString(R.string.seller_transport_first_party_num_input_hint));
        return inflate;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        tv_pop_cancel.setOnClickListener(onCancelClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener onSaveClickListener) {
        tv_pop_save.setOnClickListener(onSaveClickListener);
    }

    /**
     * Returns the live field, so the caller sees the current, untrimmed text and can also change
     * it.
     */
    public EditText getmEtPartyNum() {
        return mEtPartyNum;
    }
}
