/*
 * Callbacks the purchase presenter uses to stop the refresh or load-more indicators and to deliver
 * a fetched page of purchase orders.
 */
package com.zendara.android.sellerplanlib.purchase;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderListBean;

interface IPurchaseView extends IBaseView {
    void finishLoadMore();

    void finishRefresh();

    void onLoadMoreData(PurchaseOrderListBean bean);

    void onRefreshMoreData(PurchaseOrderListBean bean);


}
