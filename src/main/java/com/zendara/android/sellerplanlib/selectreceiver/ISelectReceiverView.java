package com.zendara.android.sellerplanlib.selectreceiver;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.ReceiverListBean;

/**
 * 收货人
 */
interface ISelectReceiverView  extends IBaseView {
    /**
     * Receives each list result; the implementation must cope with a null list.
     */
    void refreshReceiverList(ReceiverListBean bean);

    void showNewReceiver();

    /**
     * Stops the refresh spinner when the list request fails.
     */
    void finishRefresh();
 }
