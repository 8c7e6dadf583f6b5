/*
 * Shows each CompanyBean's name as a chip in the seller_item_drawer layout. When mFrom is 1 the
 * chip gets the seller_bg_s_ededed_c_2_a background, and its text turns color_0066ff for a bean
 * whose clicked flag is set and black otherwise. Any other mFrom gets the seller_bg_s_ffffff_c_5_a
 * background and leaves the text colour as inflated or as a recycled row left it. The clicked flag
 * is read at bind time, so toggling it changes the chip only after the row is rebound.
 */
package com.zendara.android.sellerplanlib.popupwindow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.sellerplanlib.R;

import java.util.List;

public class DraweeAdapter extends BaseRvAdapter<CompanyBean> {

    /**
     * Display mode fixed at construction; only 1 turns on the clicked highlight.
     */
    private final int mFrom;
    private final Context mContext;
    private final int EMPTY_VIEW = 1;//空布局
    private final int NORMAL_VIEW = 2;//常规布局



    public DraweeAdapter(List<CompanyBean> mList, int from, Context context) {
        super(mList);
        this.mFrom = from;
        this.mContext = context;

    }


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);
        return new DrawerAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof DrawerAdapterHolderBinding) {

            DrawerAdapterHolderBinding drawerAdapterHolderBinding = (DrawerAdapterHolderBinding) holder;
            // A null or empty list leaves the holder unbound; otherwise position indexes the list
            // directly.
            if (getData() == null || getData().size() <= 0) {
            } else {
                CompanyBean bean = getData().get(position);
                drawerAdapterHolderBinding.mTvCompany.setText(bean.getName());
                if (mFrom == 1) {
                    drawerAdapterHolderBinding.mTvCompany.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_ededed_c_2_a));
                    if (getData().get(position).getClicked()) {
                        drawerAdapterHolderBinding.mTvCompany.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                    } else {
                        drawerAdapterHolderBinding.mTvCompany.setTextColor(Color.BLACK);
                    }
                } else {
                    drawerAdapterHolderBinding.mTvCompany.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
                }
            }



        }

    }

    /**
     * Reports the list size as it is, so the positions passed to onBindItemViewHolder run from 0
     * to size minus one.
     */
    @Override
    public int getItemCount() {

            return getData().size();


    }

    private static class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, CompanyBean> {

        private final View itemView;

        public EmptyAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Caches the single name TextView, tv_pop_drawer_company3, from the layout that DrawerAdapter
     * also inflates.
     */
    private static class DrawerAdapterHolderBinding extends BaseBindingViewHolder<View, CompanyBean> {

        private final TextView mTvCompany;
        private final View itemView;

        public DrawerAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvCompany = itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

}
