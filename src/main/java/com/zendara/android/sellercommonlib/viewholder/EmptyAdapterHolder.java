/*
 * View holder for an empty-list placeholder made of a description, an icon and a button label, all
 * taken from one RvEmptyData. The generic onBind casts its data and forwards it to bindData, which
 * fills the three views found in the constructor.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;

public class EmptyAdapterHolder extends BaseViewHolder {

    public View itemView;
    /**
     * Taken from the item view so that bindData can resolve drawable resources without an outside
     * context.
     */
    private Context context;
    public TextView descText;
    public ImageView iconView;
    public Button addButton;


    @Override
    public void onBind(Object data) {
        RvEmptyData item = (RvEmptyData) data;
        bindData(item);
    }


    public EmptyAdapterHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        this.itemView = itemView;
        descText = itemView.findViewById(R.id.tv_empty_desc);
        iconView = itemView.findViewById(R.id.iv_empty);
        addButton = itemView.findViewById(R.id.btn_add_title);
    }

    public void bindData(RvEmptyData item) {
        super.onBind(item);
        descText.setText(item.getDesc());
        // getRes() is used as a drawable resource id and resolved through the item view's
        // resources.
        iconView.setImageDrawable(context.getResources().getDrawable(item.getRes()));
        addButton.setText(item.getTitle());
    }

}
