/*
 * Runs the paged waybill search and fetches repayment details for one waybill, sending results to
 * the attached view. The view calls refreshList to start over at page 1 and loadMoreList to fetch
 * the next page, and both use the same request path with a fixed page size of 10. pageNum is the
 * only state shared across requests: it is reset on refresh, advanced before each load-more, and
 * rolled back when a load-more fails. The model is created in init, so init must run before any
 * request.
 */
package com.zendara.android.sellerorderlib.business.search;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;
import java.util.HashMap;

class SearchWayBillPresenter<V extends ISearchWayBillView> extends SellerBasePresenter<V> {

    private SearchWayBillModel mSearchWayBillModel;
    /**
     * Last page requested. It starts at 1, and every refresh resets it to 1.
     */
    private int pageNum = 1;

    @Override
    protected void init() {
        super.init();
        mSearchWayBillModel = new SearchWayBillModel(this);
    }

    protected void refreshList(HashMap<String, Object> dataMap) {
        pageNum = 1;
        getWayBillList(dataMap, false, pageNum);
    }

    protected boolean loadMoreList(HashMap<String, Object> dataMap) {

        // The page number is advanced before the request is sent. After a refresh, the first
        // load-more asks for page 2. The method returns true even if that request later fails.
        getWayBillList(dataMap, true, ++pageNum);
        return true;
    }

    private void getWayBillList(HashMap<String, Object> dataMap, final boolean isLoadMore, final int pageIndex) {
        // Both values are sent as strings. The page size here must agree with the threshold of 10
        // used in onNext to decide whether more pages exist.
        dataMap.put("pageIndex", "" + pageIndex);
        dataMap.put("pageSize", "10");
        mSearchWayBillModel.getWayBill(new OnModelListener<WayBillBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // The page number is rolled back only if no later load-more has already moved
                // pageNum. For example, if page 3 fails while pageNum is still 3, it becomes 2, so
                // the next load-more asks for page 3 again.
                if (isLoadMore && pageNum == pageIndex)
                    pageNum = pageIndex - 1;
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());

                mViewRef.get().closeProDialog();
                mViewRef.get().stopLoadAndRefresh();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().stopLoadAndRefresh();
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(WayBillBean waybillBeans) {
                if (waybillBeans != null) {
                    // A page with fewer than 10 rows is treated as the last one, so the footer
                    // shows the loaded state. A full page hides the footer so more can be
                    // requested.
                    if (waybillBeans.getList().size() < 10) {
                        mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_LOADED);
                    } else mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_HIDDEN);
                    mViewRef.get().updateWayBillList(waybillBeans, isLoadMore);
                }
            }
        }, dataMap);
    }


    /**
     * Wraps the single waybill id in a list, parsing it with Long.valueOf, which throws
     * NumberFormatException for text that is not a number. No request is made when no view is
     * attached. waybillId is passed back with the result so the view can match the message to its
     * row.
     */
    public synchronized void getRepayMsg(final Context mContext, final String waybillId) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(Long.valueOf(waybillId));
        if (mViewRef.get() != null) {
            mSearchWayBillModel.getRepayMsg(new OnModelListener<PayMsgBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null && mViewRef.get() != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // On a login error this path shows the message and refreshes the token, while
                    // the list path above sends the user to the login screen.
                    onError(errorData);
                    refreshToken(mContext, errorData);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(PayMsgBean bean) {
                    if (mViewRef.get() != null) {
                        mViewRef.get().payMsgBack(waybillId, bean);
                    }
                }
            }, "v1.0", ids);
        }
    }
}
