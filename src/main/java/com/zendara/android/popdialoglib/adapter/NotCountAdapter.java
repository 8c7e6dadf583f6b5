/*
 * Lists NotCountBean entries, each drawn by a NotCountItem view that the adapter builds in code
 * and wraps in a plain BaseBindingViewHolder. Binding fetches the entry at the position and lets
 * the item view style itself.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.popdialoglib.bean.NotCountBean;

public class NotCountAdapter extends BaseRvAdapter<NotCountBean> {

    private Context mContext;

    public NotCountAdapter() {
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {

        NotCountItem item = new NotCountItem(viewGroup.getContext());
        return new BaseBindingViewHolder<>(item);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        NotCountBean notCountBean = null;
        // A null or empty list passes null, which NotCountItem.onBind ignores.
        if (getData() != null && getData().size() > 0) {
            notCountBean = getData().get(position);
        }
        ((NotCountItem) holder.getItemView()).onBind(notCountBean);
    }
}
