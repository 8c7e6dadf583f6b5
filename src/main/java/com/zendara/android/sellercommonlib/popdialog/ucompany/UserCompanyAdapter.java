/*
 * Supplies the rows of the enterprise picker list: each row inflates
 * seller_layout_user_company_item into a UserCompanyHolderBinding. Binding hands the bean at that
 * position of the adapter's data to the holder's onBind, which fills in the row text.
 */
package com.zendara.android.sellercommonlib.popdialog.ucompany;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

/**
 * 类描述：用户所属企业选择项目的适配器
 */
public class UserCompanyAdapter extends BaseRvAdapter<UserCompanyBean> {

    public UserCompanyAdapter(ArrayList<UserCompanyBean> data) {
        super(data);
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return new UserCompanyHolderBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_layout_user_company_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        holder.onBind(getData().get(position));
    }

}
