/*
 * Binds one UserCompanyBean row by showing its name and styling it by the from flag fixed at
 * construction. The flag picks between two backgrounds, and only flag 1 sets a text color.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

public class DraweeAdapterBindingViewHolder extends BaseBindingViewHolder<View, UserCompanyBean> {
    private final TextView mTvCompany;
    private final int mFrom;

    public DraweeAdapterBindingViewHolder(View itemView, int mFrom) {
        super(itemView);
        this.mFrom = mFrom;
        mTvCompany = itemView.findViewById(R.id.tv_pop_drawer_company3);
    }

    @Override
    public void onBind(UserCompanyBean bean) {
        super.onBind(bean);
        mTvCompany.setText(bean.name);
        // Only this branch reads clicked: a clicked row gets color_0066ff text, any other row
        // black.
        if (mFrom == 1) {//订单详情里的抬头选择
            mTvCompany.setBackground(getItemView().getResources().getDrawable(R.drawable.seller_bg_s_ededed_c_2_a));
            if (bean.clicked) {
                mTvCompany.setTextColor(getItemView().getResources().getColor(R.color.color_0066ff));
            } else {
                mTvCompany.setTextColor(Color.BLACK);
            }
        } else {//开票设置里的抬头选择
            mTvCompany.setBackground(getItemView().getResources().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
        }
    }
}
