/*
 * Shows a popup for writing a remark, with a running character count and a flow layout of hot
 * phrases that the caller fills through getHotLayout. generateCustomView inflates the view, adds a
 * watcher to the edit box that rewrites the counter on each change, and resets the counter to
 * zero; setRemarkText later loads existing text. The listener setters and getters read fields set
 * only there, so they need the view built first.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

/**
 * 备注PopWindow
 */

public class RemarkPopupwindow extends ZPopupWindow {


    private ZFlowLayout hotLayout;
    private EditText remarkEt;
    private TextView cancelTv;
    private TextView saveTv;
    private TextView countTv;
    public RemarkPopupwindow(Activity activity) {
        super(activity);
        // Height is the screen height less the status bar and 46dp.
        setHeight(DensityUtil.getScreenHeight(activity) -
                DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 46.0F));

    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_goods_remarks, null);
        view.setPadding(0, 15, 0, 0);
        cancelTv = (TextView) view.findViewById(R.id.tv_pop_cancel);
        saveTv = (TextView) view.findViewById(R.id.tv_pop_save);
         hotLayout = (ZFlowLayout) view.findViewById(R.id.flebox_remarks_hot);
         countTv = (TextView) view.findViewById(R.id.tv_goods_remarks_200);
         remarkEt = (EditText) view.findViewById(R.id.et_goods_remarks);
         // The counter follows the whole text length after each edit, so typing a third character
         // puts 3 into the seller_max_text format.
         remarkEt.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

                 countTv.setText(String.format(context.getString(R.string.seller_max_text),s.toString().length()));

             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });

        // Passing false leaves the edit box untouched and only shows a count of 0.
        setRemarkText(context, false, "");


        return view;
    }


    /**
     * 关闭按钮点击
     * @param listener
     */
    public void setOnCancelListener(View.OnClickListener listener){
        cancelTv.setOnClickListener(listener);
    }

    /**
     * 设置保存按钮点击事件监听
     * @param listener
     */
    public void setOnSaveClickListener(View.OnClickListener listener){
        saveTv.setOnClickListener(listener);
    }

    /**
     * 设置备注文字数
     * @param context 上下文
     * @param isOk     是否进入编辑
     * @param remark 备注内容
     */
    public void setRemarkText(Context context, boolean isOk,String remark) {
        // Stays 0 when not editing, so the counter shows zero whatever the box already holds.
        int remarkNum =0;

        // Only edit mode replaces the text, and remark must then be non-null or length() throws
        // NullPointerException; setText also fires the watcher, and the count is then written
        // again with the same value.
        if (isOk){
            remarkEt.setText(remark);
            remarkNum = remark.length();
        }

        countTv.setText(String.format(context.getString(R.string.seller_max_text), remarkNum));
    }
    /**
     * 返回EditText
     *
     * @return
     */
    public EditText getRemarkEt() {
        return remarkEt;
    }

    /**
     * 返回流动布局
     *
     * @return
     */
    public ZFlowLayout getHotLayout() {
        return hotLayout;
    }

}
