/*
 * Callbacks the exception waybill presenter calls on its view: list pages with the load-more flag,
 * repayment messages keyed by order id, and footer state.
 */
package com.zendara.android.sellerorderlib.business.exception;

import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

interface IExceptionWayBillView extends IBaseView {
    void billList(WayBillBean list, boolean isLoadMore);

    void payMsgBack(String orderId, PayMsgBean repayMsgBean);

    void refreshFooterView(RvFooterViewStatue statue);
}
