/*
 * Supplies UploadDoc items to a grid: each cell view is inflated from the grid item layout and
 * wrapped in a BoundsGridHolderBinding, which is then given the item at its position to draw.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.bean.UploadDoc;
import com.zendara.android.sellerorderlib.R;

import java.util.List;

public class BoundsGridAdapter extends BaseRvAdapter<UploadDoc> {
  public BoundsGridAdapter(List<UploadDoc> data) {
    super(data);
  }

  @Override
  public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
    // attachToRoot is false because RecyclerView adds the cell view to the parent itself.
    View mview =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_item_grid, parent, false);
    return new BoundsGridHolderBinding(mview);
  }

  @Override
  public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
    holder.onBind(getData().get(position));
  }
}
