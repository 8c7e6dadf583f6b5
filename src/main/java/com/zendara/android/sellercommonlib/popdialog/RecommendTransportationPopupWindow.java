/*
 * Displays one recommended route's name, price per ton and daily vehicle count, with an optional
 * checkbox row that the caller can hide and whose state the caller reads back. Views are bound in
 * generateCustomView, so setData, setTitle and setCheckBoxVisibility must run after inflation, and
 * the setters return this for chaining. The commit button calls onEnsureClick and leaves the popup
 * open. The close icon dismisses the popup first and then calls onCancel on the same listener.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;

/**
 * @Description: 日调车 - 运输方式弹窗
 */
public class RecommendTransportationPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private TextView tvUnloadAddr;
    private CheckBox checkBox;
    private ConstraintLayout clBox;
    private TextView tvPriceTitle;
    private TextView tvTotalTitle;
    private TextView tvPrice;
    private TextView tvAmount;
    private long routeId;


    public RecommendTransportationPopupWindow(Context context) {
        super(context, false);
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_advant_transport_pop, null);
        checkBox = view.findViewById(R.id.cb_box);
        clBox = view.findViewById(R.id.cl_box);
        tvUnloadAddr = view.findViewById(R.id.tv_unload_addr);
        tvPrice = view.findViewById(R.id.tv_price);
        tvAmount = view.findViewById(R.id.tv_total);
        tvPriceTitle = view.findViewById(R.id.tv_price_title);
        tvTotalTitle = view.findViewById(R.id.tv_total_title);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_commit).setOnClickListener(this);
        return view;
    }

    /**
     * Writes into the same TextView that setData fills with the route name, so whichever of the
     * two is called last wins. An empty or null title is ignored and the previous text stays.
     */
    public RecommendTransportationPopupWindow setTitle(CharSequence title) {

        if (!TextUtils.isEmpty(title)) {
            tvUnloadAddr.setText(title);
        }
        return this;
    }

    /**
     * data must be non-null. The price is prefixed with the yuan sign after NumberUtil formatting,
     * and the vehicle count becomes text by string concatenation, so a count of 3 shows as "3".
     */
    public RecommendTransportationPopupWindow setData(RecommendAdvantageRouteBean data, String tip) {
        routeId = data.getId();
        tvUnloadAddr.setText(data.getRouteName());
        tvPrice.setText("￥" + NumberUtil.bigDecimalConvertStr2(data.getShuntPrice()));
        tvAmount.setText(data.getShuntNum() + "");

        // The two column labels are overwritten with fixed text on every call, replacing whatever
        // the layout provided.
        tvPriceTitle.setText("运价 (元/吨)");
        tvTotalTitle.setText("日调车量 (车)");
        return this;
    }

    /**
     * Hides or shows the whole checkbox row through its container. getCheckBox still reports the
     * checkbox's checked state while the row is hidden.
     */
    public RecommendTransportationPopupWindow setCheckBoxVisibility(int visibility) {
        clBox.setVisibility(visibility);
        return this;
    }

    public boolean getCheckBox() {
        return checkBox.isChecked();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_commit) {
            if (null != onEnsureClickListener) {
                onEnsureClickListener.onEnsureClick();
            }
        } else if (id == R.id.iv_close) {
            // Dismiss happens before onCancel, so the listener is called on an already dismissed
            // popup.
            dismiss();
            if (onEnsureClickListener != null) {
                onEnsureClickListener.onCancel();
            }
        }
    }


    public RecommendTransportationPopupWindow setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
        return this;
    }

    private OnEnsureClickListener onEnsureClickListener;

    public interface OnEnsureClickListener {
        void onEnsureClick();

        void onCancel();
    }
}
