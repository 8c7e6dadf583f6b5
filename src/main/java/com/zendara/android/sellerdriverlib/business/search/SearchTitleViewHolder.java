/*
 * Heads one section of the search results. The type of the bound
 * `SerachDirverShipOwnerAdapterBean` chooses the section title: 3, 4 and 5 each give one of three
 * fixed labels.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;
import com.zendara.android.sellerdriverlib.R;

public class SearchTitleViewHolder extends BaseViewHolder {
    private TextView titleText, moreText;
    private LayoutInflater inflater;

    public SearchTitleViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_search_list_title);
        moreText = (TextView) itemView.findViewById(R.id.tv_more);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void onBind(Object bean) {
        // The cast requires the adapter to bind this holder only to that bean type or to null.
        setTitleByType((SerachDirverShipOwnerAdapterBean) bean);
    }

    public void setTitleByType(SerachDirverShipOwnerAdapterBean type) {
        // A null bean, or a type other than 3, 4 or 5, leaves the title as the last bind set it,
        // because the switch has no default case.
        if (type != null) {
            switch (type.type) {
                case 3:
                    titleText.setText("司机");
                    break;
                case 4://船主
                    titleText.setText("船东");
                    break;
                case 5://联盟
                    titleText.setText("联盟");
                    break;
            }
        }
    }
}
