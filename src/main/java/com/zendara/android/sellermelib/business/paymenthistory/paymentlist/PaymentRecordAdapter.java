/*
 * Recycler adapter over payment record list items. Each row is inflated from the payment record
 * item layout into a PaymentRecordHolderBinding. Binding hands the item at the adapter position to
 * that holder's onBind, which does all the view work.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PaymentRecordListBean;
import com.zendara.android.sellermelib.R;

public class PaymentRecordAdapter extends BaseRvAdapter<PaymentRecordListBean> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view attaches the row to parent itself; the
        // parent is still passed so the item layout's params resolve against it.
        return new PaymentRecordHolderBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_payment_record_adapter, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        holder.onBind(getData().get(position));

    }
}
