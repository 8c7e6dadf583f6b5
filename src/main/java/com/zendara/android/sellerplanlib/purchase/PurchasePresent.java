/*
 * Presenter that turns a search request into a model call and routes the outcome back to the view.
 * Each call builds a fresh listener that captures isLoadMore, so a result goes either to
 * finishLoadMore and onLoadMoreData or to finishRefresh and onRefreshMoreData. The progress dialog
 * opens on start and closes on error or completion.
 */
package com.zendara.android.sellerplanlib.purchase;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderListBean;

public class PurchasePresent<V extends IPurchaseView> extends SellerBasePresenter<V> {
    private PurchaseModel model;

    @Override
    protected void init() {
        // doTheSearch uses the model created here, so init must have run before any search.
        model = new PurchaseModel(this);
    }

    /**
     * 搜索
     *
     * @param isLoadMore 是否是上拉加载
     * @param pageIndex  第几页
     * @param searchStr  搜索关键字
     */
    public void doTheSearch(final boolean isLoadMore, final int pageIndex, String searchStr) {
        OnModelListener<PurchaseOrderListBean> listener = new OnModelListener<PurchaseOrderListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // The server message is shown only when error data is present; the dialog and the
                // matching indicator are closed either way.
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
                // After the error is handled, the view is cast to Context for jumpLogin, so the
                // view must be an Activity or another Context.
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PurchaseOrderListBean purchaseOrderListBean) {
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                    mViewRef.get().onLoadMoreData(purchaseOrderListBean);
                } else {
                    mViewRef.get().finishRefresh();
                    mViewRef.get().onRefreshMoreData(purchaseOrderListBean);
                }
            }
        };
        model.getPurchaseList(listener, pageIndex, searchStr);
    }

}
