/*
 * Creates a MessageApplyOrderViewHolder for each row from one item layout, and binds each row from
 * the adapter's own data list.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.MessageInteractBean;
import com.zendara.android.sellerplanlib.R;

public class MessageApplyOrderAdapter extends BaseRvAdapter<MessageInteractBean> {

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so viewType is ignored.
        return new MessageApplyOrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout
                        .seller_item_message_apply_adapter, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // Binds the item at the same position of getData(), the list the activity edits directly.
        holder.onBind(getData().get(position));
    }


}
