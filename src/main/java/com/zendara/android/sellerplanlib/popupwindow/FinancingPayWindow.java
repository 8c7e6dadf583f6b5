/*
 * Builds a popup with two exclusive options and cancel and save buttons. Tapping an option stores
 * 1 or 2 in type and swaps the highlight between the two option views. Save passes only that type
 * to OnFareSaveClickListener, and cancel dismisses the window. type stays 0 until an option is
 * tapped, and save does not close the window.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.sellercommonlib.R;

/**
 *融资还款
 */
public class FinancingPayWindow extends ZPopupWindow implements View.OnClickListener {

    /**
     * 选项二
     */
    private TextView mTvFareTax;
    /**
     * 选项一
     */
    private TextView mTvFareNoTax;

    /**
     * 取消按钮
     */
    private TextView mTvFareCancle;
    /**
     * 保存按钮
     */
    private TextView mTvFareSave;
    private OnFareSaveClickListener onSaveClickListener;
    private final Context context;

 /**
  * Option tapped last: 1 for the first view, 2 for the second, and 0 before any tap.
  */
 private  int type;

    public FinancingPayWindow( Activity activity) {
        super(activity);
        this.context = activity;
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusHeight(activity)
                - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View mView = View.inflate(context, R.layout.seller_layout_pop_financing_pay, null);
        mView.setPadding(0, 15, 0, 0);
        mTvFareCancle = (TextView) mView.findViewById(R.id.tv_goods_fare_pop_cancel);
        mTvFareSave = (TextView) mView.findViewById(R.id.tv_goods_fare_pop_save);
        mTvFareNoTax = (TextView) mView.findViewById(R.id.tv_goods_fare_no_tax);
        mTvFareTax = (TextView) mView.findViewById(R.id.tv_goods_fare_tax);
        // Only the second option gets this background here. The first keeps its layout background
        // until an option is tapped.
        mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mTvFareCancle.setOnClickListener(this);
        mTvFareSave.setOnClickListener(this);
        mTvFareNoTax.setOnClickListener(this);
        mTvFareTax.setOnClickListener(this);
        return mView;

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_goods_fare_pop_cancel) {//取消
            dismiss();
        } else if (id == R.id.tv_goods_fare_pop_save) {

            // The listener is called without a null check, so setOnSaveClickListener must run
            // before save can be tapped. The price, unit and code arguments are null because this
            // window has no such inputs.
            onSaveClickListener.onFareSaveClick(null,null,null,type);

        } else if (id == R.id.tv_goods_fare_no_tax) {
               // Each option tap restyles both views, so only the tapped one shows the selected
               // colors. Tapping the same option again just repeats the styling.
               type =1;
                mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                mTvFareTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
                mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                mTvFareNoTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
        } else if (id == R.id.tv_goods_fare_tax) {
               type=2;
                mTvFareTax.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                mTvFareTax.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_5_a));
                mTvFareNoTax.setTextColor(context.getResources().getColor(R.color.color_000000));
                mTvFareNoTax.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        }
    }

    /**
     * 保存监听
     *
     * @param listener
     */
    public void setOnSaveClickListener(OnFareSaveClickListener listener) {
        onSaveClickListener = listener;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // This override only delegates, since this window has no handler messages to remove.
        super.setOnDismissListener(listener);
        }

}
