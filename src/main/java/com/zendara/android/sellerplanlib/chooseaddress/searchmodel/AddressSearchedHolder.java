/*
 * Binds one searched address row: it looks up the name, number and detail text views once and
 * fills them from a SearchAddressBean on every bind.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.SearchAddressBean;

class AddressSearchedHolder extends BaseViewHolder {
    private TextView nameView, numberView, detailView;
    private View rootView;

    public AddressSearchedHolder(View view) {
        super(view);
        this.rootView = view;
        nameView = view.findViewById(R.id.tv_address_name);
        numberView = view.findViewById(R.id.tv_address_no);
        detailView = view.findViewById(R.id.v_address_detail);
    }

    @Override
    public void onBind(Object o) {
        // The list must hold SearchAddressBean items, because the cast fails on anything else.
        bindAddress((SearchAddressBean) o);
    }

    public void bindAddress(SearchAddressBean searchAddressBean) {
        nameView.setText(searchAddressBean.aName);
        detailView.setText(searchAddressBean.aDetail);
        numberView.setText(searchAddressBean.aNo);
    }
}
