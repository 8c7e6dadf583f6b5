/*
 * RecyclerView adapter that lists RouteSignerBean items, each row showing a signer's name and
 * telephone.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerorderlib.R;

public class OrderDetailAssignOperatorAdapter extends BaseRvAdapter<RouteSignerBean> {

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_item_order_detail_assign_operator, parent, false);
        return new AssignAdapterHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        // Binding is delegated to the holder, with the item at the same position in getData().
        holder.onBind(getData().get(position));
    }

    static class AssignAdapterHolderBinding extends BaseBindingViewHolder<View, RouteSignerBean> {
        /**
         * Looked up once per holder, so rebinding on scroll only sets text.
         */
        private final TextView tvAssignSelectName;
        private final TextView tvTel;

        public AssignAdapterHolderBinding(View itemView) {
            super(itemView);
            tvAssignSelectName = itemView.findViewById(R.id.tv_assign_select_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
        }

        @Override
        public void onBind(RouteSignerBean data) {
            tvAssignSelectName.setText(data.getName());
            tvTel.setText(data.getTelephone());
        }
    }

}
