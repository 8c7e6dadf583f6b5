/*
 * Adapts the AbnormalCountListBean rows into RecyclerView items, inflating the exception-type item
 * layout and binding each row through ExceptionTypeHolderBinding.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.AbnormalCountListBean;
import com.zendara.android.sellerorderlib.R;

public class ExceptionTypeAdapter extends BaseRvAdapter<AbnormalCountListBean> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seller_item_exception_type_adapter, viewGroup, false);
        return new ExceptionTypeHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder viewHolder, int position) {
        // Rows are bound in the order of the list passed to refreshData, so position p shows the
        // p-th bean.
        viewHolder.onBind(getData().get(position));
    }
}
