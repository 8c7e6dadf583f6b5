/*
 * Shows each DrawerBean's value as a chip in the same seller_item_drawer layout and holder shape
 * as DraweeAdapter. mFrom selects the background and, when it is 1, a blue or black text colour
 * taken from the bean's clicked flag. With mSwOilCard on, rows whose bean is not an oil entry fade
 * to 30% alpha. Alpha is set on every bind in every branch, so a recycled faded row returns to
 * full opacity. Fading is visual only, because clickability is not changed here.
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

import com.zendara.android.bean.DrawerBean;
import com.zendara.android.sellerplanlib.R;

import java.util.List;

public class DrawerAdapter extends BaseRvAdapter<DrawerBean> {

    private final int mFrom;
    private final Context mContext;

    /**
     * Off unless the four-argument constructor passes true; when off, every row is drawn at full
     * alpha.
     */
    private boolean mSwOilCard = false;


    public DrawerAdapter(Context context, List<DrawerBean> list, int from) {
        super(list);
        this.mContext = context;
        this.mFrom = from;
    }

    public DrawerAdapter(Context context, List<DrawerBean> list, int from, boolean swOilCard) {
        super(list);
        this.mContext = context;
        this.mFrom = from;
        mSwOilCard = swOilCard;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);
        return new DrawerAdapterHolderBinding2(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        if (holder instanceof DrawerAdapterHolderBinding2) {

            DrawerAdapterHolderBinding2 drawerAdapterHolderBinding = (DrawerAdapterHolderBinding2) holder;
            // Null or empty data leaves the holder as it was.
            if (getData() == null || getData().size() <= 0) {
            } else {
                DrawerBean bean = getData().get(position);
                drawerAdapterHolderBinding.mTvCompany.setText(bean.getValue());
                // Text colour is set only in this branch, so with other mFrom values the chip
                // keeps its inflated or previously bound colour.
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

                // Checked on every bind, so the fade follows the bean's current isOil value
                // whenever a row is rebound.
                if (mSwOilCard) {
                    if (getData().get(position).isOil()) {
                        drawerAdapterHolderBinding.itemView.setAlpha(1f);
                    } else {
                        drawerAdapterHolderBinding.itemView.setAlpha(0.3f);
                    }
                } else {
                    drawerAdapterHolderBinding.itemView.setAlpha(1f);
                }
            }
        }

    }

    private static class DrawerAdapterHolderBinding2 extends BaseBindingViewHolder<View, DrawerBean> {

        private final TextView mTvCompany;
        private final View itemView;

        public DrawerAdapterHolderBinding2(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTvCompany = itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

}
