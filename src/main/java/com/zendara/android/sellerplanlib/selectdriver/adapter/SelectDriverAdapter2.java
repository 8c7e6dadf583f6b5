/*
 * Shows DriverBean rows through SelectDriverHolder2Binding, which binds the row content, and makes
 * each row's car area a tap target. A tap there passes the row position to the OnCarClickListener
 * when one is set, and does nothing otherwise.
 */
package com.zendara.android.sellerplanlib.selectdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.selectdriver.holder.SelectDriverHolder2Binding;

import java.util.List;

public class SelectDriverAdapter2 extends BaseRvAdapter<DriverBean> {

    public SelectDriverAdapter2(List<DriverBean> mData) {
        super(mData);
    }

    private OnCarClickListener onCarClickListener;
    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_select_driver, parent, false);
        return new SelectDriverHolder2Binding(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseBindingViewHolder holder, final int position) {
        if (holder instanceof SelectDriverHolder2Binding) {
            holder.onBind(getData().get(position));
            // The car-area listener is set again on every bind, replacing the one from the
            // holder's previous row, and captures the position passed to this bind.
            LinearLayout llItemCar = holder.getItemView().findViewById(R.id.ll_item_select_car);
            llItemCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCarClickListener != null) {
                        onCarClickListener.onCarClick(position);
                    }
                }
            });
        }
    }

    /**
     * Callback for taps on a row's car area; position is the index the row was bound with.
     */
    public interface OnCarClickListener {
        void onCarClick(int position);
    }
}
