/*
 * Maps each PushDriverBean to one of three row layouts by its type field: type 5 gets the notice
 * layout, types 2, 3 and 4 get the title layout, and any other type gets the person layout.
 * getItemViewType picks the view type, onCreateItemViewHolder inflates the matching layout, and
 * onBindItemViewHolder dispatches on the holder class. The title holder then reads the bean type
 * again to choose its text.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.pushdriver.holder.DriverAdapterErrorHolderBinding;
import com.zendara.android.sellerplanlib.pushdriver.holder.DriverAdapterHolderBinding;
import com.zendara.android.sellerplanlib.pushdriver.holder.DriverAdapterTitleHolderBinding;

public class PushDriverAdapter extends BaseRvAdapter<PushDriverBean> {
    /**
     * View type ids are numbered independently of bean types; for example, bean type 5 yields
     * ERROR_VIEW, which is 1.
     */
    private final int ERROR_VIEW = 1;
    private final int ITEM_VIEW = 2;
    private final int ITEM_VIEW_TITLE = 3;
    private int mPlanType;

    public PushDriverAdapter(int planType) {
        this.mPlanType = planType;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ERROR_VIEW) {
            View layoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.seller_item_select_driver_error, parent, false);
            return new DriverAdapterErrorHolderBinding(layoutView);
        } else if (viewType == ITEM_VIEW_TITLE) {
            View layoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.seller_item_select_driver_title, parent, false);
            return new DriverAdapterTitleHolderBinding(layoutView);
        }
        // Reached for ITEM_VIEW and for any other view type, including the value getItemViewType
        // returns when there is no data.
        View layoutView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.seller_item_select_driver, parent, false);
        return new DriverAdapterHolderBinding(layoutView);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder itemViewHolder, int itemViewPosition) {
        if (itemViewHolder instanceof DriverAdapterErrorHolderBinding) {
            ((DriverAdapterErrorHolderBinding) itemViewHolder).onBind("");
        } else if (itemViewHolder instanceof DriverAdapterHolderBinding) {
            ((DriverAdapterHolderBinding) itemViewHolder).onBind(getData().get(itemViewPosition));
        } else {
            DriverAdapterTitleHolderBinding binding = (DriverAdapterTitleHolderBinding) itemViewHolder;
            // Type 2 shows the push-driver text and type 3 the settle-union text. Any other title
            // type, meaning type 4 given getItemViewType, shows the push-union text.
            if (getData().get(itemViewPosition).type == 2) {
                binding.onBind(binding.getItemView().getContext().getResources().
                        getString(R.string.seller_goods_push_driver_text));
            } else if (getData().get(itemViewPosition).type == 3) {
                binding.onBind(binding.getItemView().getContext().getResources().
                        getString(R.string.seller_goods_settle_union_text));
            } else {
                binding.onBind(binding.getItemView().getContext().getResources().
                        getString(R.string.seller_goods_push_union_text));
            }
        }
    }

    @Override
    public int getItemViewType(int itemViewPosition) {
        // With null or empty data it returns Integer.MIN_VALUE + 1, which matches none of the
        // three constants.
        if (getData() != null && getData().size() > 0) {
            if (getData().get(itemViewPosition).type == 5) {
                return ERROR_VIEW;
            } else if (getData().get(itemViewPosition).type == 2 ||
                    getData().get(itemViewPosition).type == 3 ||
                    getData().get(itemViewPosition).type == 4
            ) {
                return ITEM_VIEW_TITLE;
            } else {
                return ITEM_VIEW;
            }
        } else {
            return Integer.MIN_VALUE + 1;
        }
    }

}
