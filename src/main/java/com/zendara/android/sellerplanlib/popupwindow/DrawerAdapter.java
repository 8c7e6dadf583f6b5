/*
 * Recycler adapter listing DrawerBean values, with the same two row types as DraweeAdapter: bean
 * type 1 gives an empty-state row and any other bean a value row. For empty-state rows,
 * onBindItemViewHolder fills the description, icon and hint from resources and returns. Value rows
 * show the bean's value and are styled by mode: 1 gives a grey background with a colour that
 * follows the clicked flag, and any other mode gives a white background.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.DrawerBean;
import com.zendara.android.sellerplanlib.R;

import java.util.List;

public class DrawerAdapter extends BaseRvAdapter<DrawerBean> {
    /**
     * Must not equal the value super.getItemViewType gives ordinary rows, or those rows would be
     * inflated as empty-state rows.
     */
    private final int emptyType = 1;
    private final int drawerType = 2;
    private Context context;
    /**
     * Only the value 1 is tested; every other value selects the white style.
     */
    private int mode;

    public DrawerAdapter(Context context, List<DrawerBean> companyList, int mode) {
        super(companyList);
        this.context = context;
        this.mode = mode;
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
            EmptyAdapterHolder adapterHolder = (EmptyAdapterHolder) holder;
            // The texts and icon come from this adapter's context, so the empty row shows the same
            // no-drawer message whatever the list holds.
            adapterHolder.descView.setText(context.getResources().getString(R.string.seller_no_drawer));
            adapterHolder.iconView.setImageDrawable(context.getResources().getDrawable((R.mipmap.seller_icon_no_drawer)));
            adapterHolder.hintView.setText(context.getResources().getString(R.string.seller_no_drawer_hint));
            return;
        } else if (holder instanceof DrawerAdapterHolder) {
            DrawerAdapterHolder adapterHolder = (DrawerAdapterHolder) holder;
            // Position is only used to index getData() when it is non-null and non-empty.
            if (getData() != null && getData().size() > 0) {
                // position indexes straight into the list, so the list must hold at least position
                // + 1 items.
                DrawerBean drawerBean = getData().get(position);
                adapterHolder.valueView.setText(drawerBean.value);
                if (mode == 1) {
                    adapterHolder.valueView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_ededed_c_2_a));
                    // In mode 1 the text colour is set on every bind, in both branches, so a
                    // recycled row cannot keep the colour of its previous bean.
                    if (getData().get(position).clicked) {
                        adapterHolder.valueView.setTextColor(context.getResources().getColor(R.color.color_0066ff));
                    } else {
                        adapterHolder.valueView.setTextColor(Color.BLACK);
                    }

                } else {
                    adapterHolder.valueView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Empty-state items count as rows, so a list holding one type-1 bean shows exactly one
        // empty-state row.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type value 1 maps to emptyType. Any other value uses the superclass view
        // type, which onCreateItemViewHolder inflates as a drawer row.
        if (getData().get(position).type == 1) {
            return emptyType;
        }
        return super.getItemViewType(position);
    }

    /**
     * Uses the same view id, tv_pop_drawer_company3, as DraweeAdapter's company row; here it shows
     * DrawerBean.value.
     */
    private static class DrawerAdapterHolder extends BaseViewHolder<View, DrawerBean> {
        private View itemView;
        private TextView valueView;


        public DrawerAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            valueView = (TextView) itemView.findViewById(R.id.tv_pop_drawer_company3);
        }
    }

    private static class EmptyAdapterHolder extends BaseViewHolder<View, DrawerBean> {
        private View itemView;
        private TextView descView;
        private TextView hintView;
        private ImageView iconView;

        public EmptyAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            descView = (TextView) itemView.findViewById(R.id.tv_empty_desc);
            hintView = (TextView) itemView.findViewById(R.id.tv_empty_hint);
            iconView = (ImageView) itemView.findViewById(R.id.iv_empty);
        }
    }
}
