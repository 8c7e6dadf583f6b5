/*
 * Lists KindBean2 entries in the drawer row layout, showing each name and marking clicked entries
 * by text color. The constructor hands the list to the base adapter and keeps the Context for
 * resource lookups. Binding reads the entry at the position and sets both text and color every
 * time.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.popdialoglib.R;

import java.util.List;

public class KindAdapter extends BaseRvAdapter<KindBean2> {

    private final Context mContext;

    public KindAdapter(Context context, List<KindBean2> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);
        return new KindAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof KindAdapterHolderBinding) {
            KindAdapterHolderBinding kindAdapterHolderBinding = (KindAdapterHolderBinding) holder;
            // Nothing is bound when the list is null or empty.
            if (getData() != null && getData().size() > 0) {
                KindBean2 kindBean = getData().get(position);
                kindAdapterHolderBinding.mTvCompany.setText(kindBean.getName());

                // Both branches set a color, so a recycled row never keeps the previous entry's
                // color. Clicked entries use the color_0066ff resource and all others use black.
                if (getData().get(position).isClicked()) {
                    kindAdapterHolderBinding.mTvCompany.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                } else {
                    kindAdapterHolderBinding.mTvCompany.setTextColor(Color.BLACK);
                }
            }
        }
    }


    /**
     * Caches the row's text view so binding does not search the view tree.
     */
    private static class KindAdapterHolderBinding extends BaseBindingViewHolder<View, KindBean2> {

        private final TextView mTvCompany;
        private final View itemView;

        public KindAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvCompany = (TextView) itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

}
