package com.zendara.android.sellerplanlib.selectreceiver;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ReceiverBean;

/**
 * Row for one payee, with the bank name and the tail of the account.
 */
class ReceiverHolder extends BaseViewHolder {
    private View itemView;
    TextView payeeText;
    TextView payeeBankText;

    @Override
    public void onBind(Object obj) {
        ReceiverBean receiverBean = (ReceiverBean) obj;
        bindReceiver(receiverBean);
    }

    public ReceiverHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        payeeText = itemView.findViewById(R.id.tv_item_receiver_user);
        payeeBankText = itemView.findViewById(R.id.tv_item_receiver_user_bank);

    }

    public void bindReceiver(ReceiverBean bean) {
        super.onBind(bean);
        payeeText.setText(bean.payee);
        String account = bean.payeeAccount;
        int length = account.length();
        // Only accounts longer than four characters fill the bank line; shorter ones leave it
        // empty. The last four characters go in brackets, so account "6222001234" gives the bank
        // name followed by "(1234)".
        if (length > 4) {
            account = account.substring(length - 4, length);
            payeeBankText.setText(bean.payeeBank + "(" + account + ")");
        } else {
            payeeBankText.setText("");
        }
    }
}
