package com.zendara.android.sellerplanlib.selectreceiver;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ReceiverBean;

/**
 * Receiver row: the payee name, then the bank followed by the last four characters of the account.
 */
class ReceiverHolderBinding extends BaseBindingViewHolder<View,ReceiverBean> {
    private final View itemView;
    TextView tvName;
    TextView tvBank;
    public ReceiverHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        tvName = (TextView) itemView.findViewById(R.id.tv_item_receiver_user);
        tvBank = (TextView) itemView.findViewById(R.id.tv_item_receiver_user_bank);
    }

    @Override
    public void onBind(ReceiverBean bean) {
        super.onBind(bean);
        tvName.setText(bean.payee);
        String account = bean.payeeAccount;
        int length = account.length();
        // For example, account "6222001234" with bank "Bank" shows "Bank(1234)". The bank line is
        // set only when the account is longer than four characters, and cleared otherwise.
        if ( length > 4) {
            String substring = account.substring(length - 4, length);

            tvBank.setText(bean.payeeBank + "(" +substring+ ")");
        } else {
            tvBank.setText("");
        }
    }
}
