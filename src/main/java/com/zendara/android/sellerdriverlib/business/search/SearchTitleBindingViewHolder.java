/*
 * Binds a section-header row in a search result list, setting the title text from the bound item's
 * numeric type. The layout lookups run once in the constructor, and onBind only changes the title
 * text.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;
import com.zendara.android.sellerdriverlib.R;

public class SearchTitleBindingViewHolder extends BaseBindingViewHolder<View, SerachDirverShipOwnerAdapterBean> {

    private final TextView mTvTitle;
    private final TextView mTvMore;
    private final LayoutInflater inflater;

    public SearchTitleBindingViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_search_list_title);
        mTvMore = itemView.findViewById(R.id.tv_more);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void onBind(SerachDirverShipOwnerAdapterBean item) {
        if (item != null) {
            int type = item.type;
            // Types 3, 4 and 5 give the driver, ship-owner and alliance headings. A null item or
            // any other type leaves the title text as it already is, which may be text from an
            // earlier bind if this holder is reused.
            switch (type) {
                case 3:
                    mTvTitle.setText("司机");
                    break;
                case 4:
                    mTvTitle.setText("船东");
                    break;
                case 5:
                    mTvTitle.setText("联盟");
                    break;
                default:
                    break;
            }
        }
    }
}
