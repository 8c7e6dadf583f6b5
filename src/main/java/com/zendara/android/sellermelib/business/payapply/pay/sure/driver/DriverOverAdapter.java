/*
 * Turns a list of QuotaDriverBean into rows, each inflated from seller_item_container and showing
 * a name and a phone number. Rows come from the list held by BaseRvAdapter, which the caller fills
 * through setData. Each row's holder finds its two text views once and reuses them on every bind.
 */
package com.zendara.android.sellermelib.business.payapply.pay.sure.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.QuotaDriverBean;
import com.zendara.android.sellermelib.R;

public class DriverOverAdapter extends BaseRvAdapter<QuotaDriverBean> {


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_container, parent, false);
        return new AssignAdapterHolderBinding(inflate);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Delegates all view filling to the holder, using the bean at this position in the
        // adapter's data list.
        holder.onBind(getData().get(position));
    }


    /**
     * Both TextViews are looked up once, when the holder is created, so later binds only call
     * setText.
     */
    static class AssignAdapterHolderBinding extends BaseBindingViewHolder<View, QuotaDriverBean> {

        private final TextView tvAssignSelectName;
        private final TextView tvTel;

        public AssignAdapterHolderBinding(@NonNull View itemView) {
            super(itemView);
            tvAssignSelectName = itemView.findViewById(R.id.tv_assign_select_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
        }

        @Override
        public void onBind(QuotaDriverBean entity) {
            // Both fields are written on every bind, so a recycled row never keeps the previous
            // carrier's text.
            tvAssignSelectName.setText(entity.getObjName());
            tvTel.setText(entity.getObjTel());
        }
    }
}
