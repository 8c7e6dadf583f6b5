/*
 * Adapter for the verification image list. Each item inflates seller_item_auth_p_adapter into an
 * AuthHolderBinding, gets a title from the list size and its position, and then binds its image
 * URL.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellerdriverlib.R;

import java.util.List;

/**
 * @Desc 认证页adapter
 */

public class AuthAdapter extends BaseRvAdapter<String> {

    public AuthAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_item_auth_p_adapter, parent, false);
        return new AuthHolderBinding(itemView);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        AuthHolderBinding authHolderBinding = (AuthHolderBinding) holder;
        // Titles depend on the total count. One item is the ID card portrait side; two items add
        // the national emblem side; with three items, any position past 1 is the driving licence
        // main page. For any other size no title is set here.
        if (getData().size() == 1) {
            if (position == 0) {
                authHolderBinding.tvTitle.setText("身份证人像面照片");
            }
        } else if (getData().size() == 2) {
            if (position == 0) {
                authHolderBinding.tvTitle.setText("身份证人像面照片");
            } else if (position == 1) {
                authHolderBinding.tvTitle.setText("身份证国徽面照片");
            }
        } else if (getData().size() == 3) {
            if (position == 0) {
                authHolderBinding.tvTitle.setText("身份证人像面照片");
            } else if (position == 1) {
                authHolderBinding.tvTitle.setText("身份证国徽面照片");
            } else {
                authHolderBinding.tvTitle.setText("驾驶证主页照片");
            }
        }

        // The URL is bound after the title at every position, whatever the list size.
        authHolderBinding.onBind(getData().get(position));
    }

}
