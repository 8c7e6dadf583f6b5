/*
 * Shows a list of strings in the drawer row layout, with one string per row in a single text view.
 * The constructor passes the list to the base adapter. Creation inflates the row and wraps it in a
 * holder that caches the text view, and binding writes the string at the position into it.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.popdialoglib.R;

import java.util.List;

public class GeneralAdapter extends BaseRvAdapter<String> {

    private final Context mContext;

    public GeneralAdapter(Context context, List<String> list) {
        super(list);
        this.mContext = context;

    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);

        return new GeneralHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof GeneralHolderBinding) {
            GeneralHolderBinding holderBinding = (GeneralHolderBinding) holder;
            // A null or empty list leaves the row untouched; otherwise the string at position
            // becomes the row text.
            if (getData() != null && getData().size() > 0) {
                String title = getData().get(position);
                holderBinding.mTvCompany.setText(title);
            }
        }
    }


    /**
     * The KindBean2 type argument is not used here; the holder only keeps the row and its text
     * view.
     */
    private static class GeneralHolderBinding extends BaseBindingViewHolder<View, KindBean2> {

        private final View itemView;
        private final TextView mTvCompany;


        public GeneralHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvCompany = (TextView) itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

}
