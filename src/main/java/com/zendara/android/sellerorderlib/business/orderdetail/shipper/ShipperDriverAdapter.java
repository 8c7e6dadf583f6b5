/*
 * Binds a list of SailorInfo records into recycler rows, each built from a ShipperDriverItem view
 * wrapped in a ShipperDriverHolderBinding. A single number string set through setNo is shared by
 * every row: when it is non-empty it is split across two text views and the car layout is shown,
 * otherwise that layout is hidden. Each row's call icon opens a call dialog for the phone of the
 * record bound to it. setNo does not refresh rows itself, so it should be called before the data
 * is bound.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.shipper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.adapter.ShipperDriverItem;
import com.zendara.android.sellercommonlib.bean.SailorInfo;
import com.zendara.android.sellerorderlib.R;

public class ShipperDriverAdapter extends BaseRvAdapter<SailorInfo> {


    /**
     * Shared by every row rather than held per record, so all rows show the same split value.
     */
    private String mNo;

    public void setNo(String no) {
        mNo = no;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ShipperDriverHolderBinding(new ShipperDriverItem(parent.getContext()));
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        SailorInfo sailorInfo = getData().get(position);
        holder.onBind(sailorInfo);

        TextView tvA = holder.getItemView().findViewById(R.id.tv_a);
        TextView tvC = holder.getItemView().findViewById(R.id.tv_c);
        RelativeLayout rlCarLayout = holder.getItemView().findViewById(R.id.rl_car_layout);
        if (!TextUtils.isEmpty(mNo)) {
            // The first two characters and the rest are shown in separate views
            String substring1 = mNo;
            String substring2 = "";
            // For "AB1234", tvA gets "AB" and tvC gets "1234"; a value of one or two characters
            // goes whole into tvA and tvC is cleared.
            if (mNo.length() > 2) {
                substring1 = mNo.substring(0, 2);
                substring2 = mNo.substring(2);
            }
            tvA.setText(substring1);
            tvC.setText(substring2);
            rlCarLayout.setVisibility(View.VISIBLE);
        } else {
            rlCarLayout.setVisibility(View.GONE);
        }


        // The listener is set again on each bind and captures this position's sailorInfo, so a
        // recycled row dials its current record's number.
        holder.getItemView().findViewById(R.id.iv_order_detail_call_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallDialog.Builder().setIsNormal(true)
                        .setTvTitle("联系船员")
                        .setTvPhone(sailorInfo.getSailorTel())
                        .build(holder.getItemView().getContext());
            }
        });
    }
}
