/*
 * Builds a popup for entering a price. generateCustomView inflates the view and stores its four
 * widgets in fields, and every other member works on those fields, so setFormula and the listener
 * setters must run after the view has been built. The caller reads the typed price through
 * getPriceEt and reacts through its own cancel and save listeners.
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

/**
 * 指点价确定弹框
 */

public class PricePopupWindow extends ZPopupWindow {

    private TextView formulaTv;
    private EditText priceEt;
    private TextView cancelTv;
    private TextView saveTv;

    public PricePopupWindow(Activity activity) {
        super(activity);
        // The popup fills the screen height less the status bar and a further 46dp strip.
        setHeight(DensityUtil.getScreenHeight(activity) -
                DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 46.0F));
    }

    @Override
    protected View generateCustomView(Context context) {
        View inflate = View.inflate(context, R.layout.seller_layout_pop_goods_price, null);
        // setPadding takes raw pixels, so this 15 px top gap does not scale with screen density.
        inflate.setPadding(0, 15, 0, 0);

        cancelTv = (TextView) inflate.findViewById(R.id.tv_goods_price_cancel);
        saveTv = (TextView) inflate.findViewById(R.id.tv_goods_price_save);
        priceEt = (EditText) inflate.findViewById(R.id.et_goods_price);
        formulaTv = (TextView) inflate.findViewById(R.id.tv_pop_price_formula);
        return inflate;
    }

    public EditText getPriceEt() {
        return priceEt;
    }

    /**
     * 设置公式
     *
     * @param formula 公式
     */
    public PricePopupWindow setFormula(String formula) {

        // formulaTv and the content view only exist after generateCustomView(...) has run, so call
        // this after the view is built.
        String str = getContentView().getResources().getString(R.string.seller_plan_price_input_below_hint_text);
        // The hint must contain an "x" with at least five characters after its last occurrence,
        // otherwise substring throws StringIndexOutOfBoundsException.
        int i = str.lastIndexOf("x");
        // The six characters starting at the last "x" become "x " + formula + "%", so formula "12"
        // yields "x 12%"; replace swaps every copy of that six-character slice, not only the last
        // one.
        str = str.replace(str.substring(i, i + 6), "x " + formula + "%");

        formulaTv.setText(str);

        return this;
    }

    /**
     * 取消点击事件监听
     *
     * @param listener 监听
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
    }


    /**
     * 保存点击事件监听
     *
     * @param listener 监听
     */
    public void setOnSaveClickListener(View.OnClickListener listener) {
        saveTv.setOnClickListener(listener);
    }


}
