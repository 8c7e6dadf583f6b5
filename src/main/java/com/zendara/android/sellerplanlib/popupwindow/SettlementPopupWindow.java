/*
 * Presents a popup for choosing a settlement method, with two selectable rows, driver and owner,
 * plus confirm and close controls. generateCustomView inflates the layout and keeps the six views.
 * The caller then attaches a click listener to each view and uses the exposed text views and
 * confirm button to show the current choice. Every setter and getter dereferences fields that are
 * assigned only in generateCustomView.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

/**
 * 结算方式
 */

public class SettlementPopupWindow extends ZPopupWindow {

    private RelativeLayout ownerLayout;
    private RelativeLayout driverLayout;
    private TextView ownerTv;
    private TextView driverTv;
    private View confirmBtn;
    private View closeBtn;


    public SettlementPopupWindow(Activity activity) {
        super(activity);
        // Popup height is the screen height minus the status bar minus 46dp.
        setHeight(DensityUtil.getScreenHeight(activity) -
                DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 46.0F));

    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_goods_settlement, null);
        // The 15 here is in pixels, not dp.
        view.setPadding(0, 15, 0, 0);
        driverLayout = (RelativeLayout) view.findViewById(R.id.rl_goods_settlement_driver);
        ownerLayout = (RelativeLayout) view.findViewById(R.id.rl_goods_settlement_owner);
        ownerTv = (TextView) view.findViewById(R.id.tv_goods_settlement_owner);
        driverTv = (TextView) view.findViewById(R.id.tv_goods_settlement_driver);
        confirmBtn = view.findViewById(R.id.btn_goods_settlement);
        closeBtn = view.findViewById(R.id.iv_settlement_close);
        return view;
    }




    /**
     * 关闭按钮点击
     * @param listener
     */
    public void setOnCancelClickListener(View.OnClickListener listener){
        // Each setter replaces the view's earlier listener, and null removes it. All of them need
        // generateCustomView(...) to have run.
        closeBtn.setOnClickListener(listener);
    }

    /**
     * 确定按钮点击
     * @param listener
     */
    public void setOnSaveClickListener(View.OnClickListener listener){
        confirmBtn.setOnClickListener(listener);
    }

    /**
     * 司机结算点击
     * @param listener
     */
    public void setOnRlDriverOnClickListener(View.OnClickListener listener){

        // The whole driver row receives the click, not only its text.
        driverLayout.setOnClickListener(listener);
    }

    /**
     * 货主结算点击
     * @param listener
     */
    public void setOnRlOwnerClickListener(View.OnClickListener listener){
        // Likewise, the whole owner row is the click target.
        ownerLayout.setOnClickListener(listener);
    }
    /**
     * 货主文字
     * @return
     */
    public TextView getOwnerTv() {
        // Exposed so the caller can change the owner label's text or style directly.
        return ownerTv;
    }

    /**
     * 司机文字
     * @return
     */
    public TextView getDriverTv() {
        return driverTv;
    }

    /**
     * 确定按钮
     * @return
     */
    public View getConfirmBtn() {
        // Exposed so the caller can change the confirm button in ways other than its click
        // listener, such as its enabled state.
        return confirmBtn;
    }
}
