/*
 * Recycler adapter for work-together entries. It inflates one item layout for every view type and
 * gives each holder the dictionary list and type string passed to the constructor.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;
import com.zendara.android.sellerdriverlib.R;

import java.util.ArrayList;

public class WorkTogetherAdapter extends BaseRvAdapter<WorkTogetherBean> {

    private final ArrayList<DicBean> mDicBeans;
    private final String type;

    public WorkTogetherAdapter(ArrayList<WorkTogetherBean> data, String type,
                               ArrayList<DicBean> mDicBeans) {
        super(data);
        this.type = type;
        this.mDicBeans = mDicBeans;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_way_bill_adapter,
                parent, false);
        // Every holder gets the same dictionary list and type string, so all rows are bound with
        // one shared configuration.
        return new WorkTogetherBindingViewHolder(view, mDicBeans, type);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // The item is taken by adapter position from getData(), so the backing list must still
        // hold that position when the row is bound.
        holder.onBind(getData().get(position));
    }
}
