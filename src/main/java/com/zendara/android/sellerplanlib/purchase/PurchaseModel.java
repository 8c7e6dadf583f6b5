/*
 * Fetches one page of purchase orders for a search string through the seller HTTP client and
 * reports to the listener supplied by the presenter; the field keeps only the subscriber of the
 * most recent request.
 */
package com.zendara.android.sellerplanlib.purchase;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class PurchaseModel extends BaseModel {
    private ZSubscriber<PurchaseOrderListBean, DaYi56ResultData<PurchaseOrderListBean>> purchaseListSubscriber;

    public PurchaseModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 获取采购单列表
     * @param listener
     * @param pageIndex
     * @param searchStr
     */
    public void getPurchaseList(OnModelListener<PurchaseOrderListBean> listener, int pageIndex, String searchStr) {
        // The previous request's subscriber goes to unsubscribe before the field is replaced, so
        // only the newest page or search request is held here.
        unsubscribe(purchaseListSubscriber);
        purchaseListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Page size is fixed at 10, so each load-more adds at most 10 rows to the list.
        SellerHttpMethods.getInstance().getPurchaseOrderList(purchaseListSubscriber, pageIndex, 10, searchStr);
        mSubscription.add(purchaseListSubscriber);
    }
}
