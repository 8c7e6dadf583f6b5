/*
 * Shows one PoiItemBean as a two-line row, title and snippet, with both text views looked up once
 * in the constructor; onBind and the adapter both go through bindPoiItem.
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.dto.PoiItemBean;

public class AMapHolder extends BaseViewHolder<PoiItemBean, Void> {
    private TextView titleText, snippetText;

    @Override
    public void onBind(PoiItemBean poiItemBean) {
        bindPoiItem(poiItemBean);
    }

    public AMapHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_address_name);
        snippetText = (TextView) itemView.findViewById(R.id.tv_address_des);
    }

    public void bindPoiItem(PoiItemBean poiItemBean) {
        // A null bean leaves both views as they were, so a reused row keeps the text it last
        // showed.
        if (poiItemBean != null) {
            titleText.setText(poiItemBean.getTitle());
            snippetText.setText(poiItemBean.getSnippet());
        }
    }
}
