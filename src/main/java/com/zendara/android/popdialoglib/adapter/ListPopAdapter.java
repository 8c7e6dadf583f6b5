/*
 * Lists CommonStringBean entries in a pop-up list, each row a single text view whose color marks
 * the clicked entry and whose look depends on the entry's from value. Construction hands the list
 * to the base adapter and keeps the Context for resources and dp conversion. Every row created
 * here is an ItemAdapterHolderBinding, and binding restyles it from the entry at that position.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.popdialoglib.R;

import java.util.List;

public class ListPopAdapter extends BaseRvAdapter<CommonStringBean> {

    private final Context mContext;

    /**
     * Counts the data list directly, so the list must not be null when the RecyclerView asks for
     * its size.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    public ListPopAdapter(List<CommonStringBean> list, Context context) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popdialog_list_item, parent, false);
        return new ItemAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Holders of the empty type fall into this branch and are left as they are.
        if (holder instanceof EmptyAdapterHolderBinding) {
            EmptyAdapterHolderBinding emptyHolder = (EmptyAdapterHolderBinding) holder;
        } else if (holder instanceof ItemAdapterHolderBinding) {
            ItemAdapterHolderBinding itemAdapterHolderBinding = (ItemAdapterHolderBinding) holder;
            if (getData() != null && getData().size() > 0) {
                String name = getData().get(position).getName();
                itemAdapterHolderBinding.mTvCompany.setText(name);
                // Clicked entries get the color_0066ff resource and all others black. Setting a
                // color on every bind keeps recycled rows from carrying an earlier color.
                if (getData().get(position).isClicked()) {
                    itemAdapterHolderBinding.mTvCompany.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                } else {
                    itemAdapterHolderBinding.mTvCompany.setTextColor(Color.BLACK);
                }
                // A positive from value drops the row background and uses 16sp text. Zero or a
                // negative value gives a full-width row 48dp high, with 10dp top and 14dp right
                // margins and the seller_bg_s_ffffff_c_5_a drawable as background.
                if (getData().get(position).getFrom()>0){
                    itemAdapterHolderBinding.mTvCompany.setBackground(null);
                    itemAdapterHolderBinding.mTvCompany.setTextSize(16);
                }else {
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(mContext,48));
                    layoutParams.setMargins(0,DensityUtil.dp2px(mContext,10),DensityUtil.dp2px(mContext,14),0);
                    itemAdapterHolderBinding.mTvCompany.setLayoutParams(layoutParams);
                    itemAdapterHolderBinding.mTvCompany.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
                }
            }
        }
    }


    private static class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, String> {
        private final View itemView;

        public EmptyAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Looks up tv_pop_item once per row; binding restyles only this view.
     */
    private static class ItemAdapterHolderBinding extends BaseBindingViewHolder<View, String> {
        private final View itemView;
        private final TextView mTvCompany;

        public ItemAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvCompany = (TextView) itemView.findViewById(R.id.tv_pop_item);
        }
    }

}
