/*
 * Recycler adapter listing CompanyBean items, each row either an empty-state layout or a
 * company-name row. getItemViewType picks the layout from the bean's emptyType flag,
 * onCreateItemViewHolder inflates the matching holder, and onBindItemViewHolder fills only company
 * rows. The mode passed at construction selects the row style: mode 1 draws a grey background and
 * uses color_0066ff for clicked companies, and any other mode draws a white background and leaves
 * the text colour unchanged.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.CompanyBean;
import com.zendara.android.sellerplanlib.R;

import java.util.List;

public class DraweeAdapter extends BaseRvAdapter<CompanyBean> {
    /**
     * View-type code returned for empty-state items. It has to differ from what
     * super.getItemViewType returns for other rows, or those rows would inflate the empty layout
     * too.
     */
    private final int emptyType = 1;
    private final int drawerType = 2;
    /**
     * Row style selector; only the value 1 is tested, and every other value uses the plain style.
     */
    private int mode;
    private Context context;

    public DraweeAdapter(List<CompanyBean> dataList, int mode, Context context) {
        super(dataList);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == emptyType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_view, parent, false);
            return new EmptyAdapterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_drawer, parent, false);
            return new DrawerAdapterHolder(view);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof EmptyAdapterHolder) {
            // Empty rows get no data bound; their layout is shown as inflated.
            EmptyAdapterHolder adapterHolder = (EmptyAdapterHolder) holder;
        } else if (holder instanceof DrawerAdapterHolder) {
            DrawerAdapterHolder adapterHolder = (DrawerAdapterHolder) holder;
            // Position is only used to index getData() when it is non-null and non-empty.
            if (getData() != null && getData().size() > 0) {
                CompanyBean bean = getData().get(position);
                adapterHolder.companyNameView.setText(bean.name);
                if (mode == 1) {
                    adapterHolder.companyNameView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_ededed_c_2_a));
                    // The colour follows the bean's clicked flag at bind time, so a change to that
                    // flag shows only after this row is bound again.
                    if (getData().get(position).clicked) {
                        adapterHolder.companyNameView.setTextColor(context.getResources().getColor(R.color.color_0066ff));
                    } else {
                        adapterHolder.companyNameView.setTextColor(Color.BLACK);
                    }

                } else {
                    adapterHolder.companyNameView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, empty-state ones included. The list must not be null here, even
        // though onBindItemViewHolder checks for null.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean flag value 1 matches the emptyType constant. Every other value uses the
        // superclass view type, which still maps to the drawer layout in onCreateItemViewHolder.
        if (getData().get(position).emptyType == 1) {
            return emptyType;
        }
        return super.getItemViewType(position);
    }

    private static class DrawerAdapterHolder extends BaseViewHolder<View, CompanyBean> {
        private TextView companyNameView;
        private View itemView;

        public DrawerAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            companyNameView = itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

    private static class EmptyAdapterHolder extends BaseViewHolder<View, CompanyBean> {
        private View itemView;

        public EmptyAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
