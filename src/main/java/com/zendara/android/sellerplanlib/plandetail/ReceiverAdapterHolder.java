/*
 * Recycler row for one signer in a plan's detail: onBind casts the item to PlanDetailBean.Signer
 * and shows its name and its telephone as formatted by StringUtil.formatPhone.
 */
package com.zendara.android.sellerplanlib.plandetail;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.R;

public class ReceiverAdapterHolder extends BaseViewHolder {
    /**
     * The whole row view, kept public with the two text views so outside code can reach them
     * directly.
     */
    public View receiverView;
    public TextView nameView;
    public TextView phoneView;


    public ReceiverAdapterHolder(View itemView) {
        super(itemView);
        receiverView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.tv_detail_receiver_name);
        phoneView = (TextView) itemView.findViewById(R.id.tv_detail_receiver_phone);
    }

    public void bindSigner(PlanDetailBean.Signer signer) {
        super.onBind(signer);
        nameView.setText(signer.getName());
        phoneView.setText(StringUtil.formatPhone(signer.getTelephone()));
    }

    @Override
    public void onBind(Object data) {
        bindSigner((PlanDetailBean.Signer) data);
    }
}
