/*
 * Holds one row of the payment-apply list: the constructor finds the choose area, item container
 * and checkbox and nests a WayBillItemView in the container, and each bind hands the item to that
 * view and mirrors its checked flag.
 */
package com.zendara.android.sellermainlib.business.waybill.pay.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.adapter.WayBillItemView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellermainlib.R;

public class BillPayApplyHolderBinding extends BaseBindingViewHolder<View, WayBillBean.ListBean> {

    private final LinearLayout mLlCk;
    private final LinearLayout mLlItem;
    private final CheckBox mCheck;
    private final WayBillItemView contentView;

    public BillPayApplyHolderBinding(View view) {
        super(view);
        mLlCk = view.findViewById(R.id.ll_bill_ck);
        mLlItem = view.findViewById(R.id.ll_bill_item);
        mCheck = view.findViewById(R.id.cb_bill_apply_item);
        // Created and added once per holder, so recycled rows reuse the same nested view instead
        // of stacking new ones.
        contentView = new WayBillItemView(view.getContext(), false);
        mLlItem.addView(contentView);
    }

    @Override
    public void onBind(WayBillBean.ListBean listBean) {
        super.onBind(listBean);
        contentView.onBind(listBean);
        // A null item leaves the checkbox in whatever state the recycled row last showed.
        if (listBean != null) {
            mCheck.setChecked(listBean.isChecked());
        }

    }
}
