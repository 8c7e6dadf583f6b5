/*
 * Holds the paging state for the feedback list and turns view requests into model calls. onRefresh
 * and onLoad adjust pageIndex, then updateFeedback requests that page, appends its entries to one
 * shared list and hands the whole list to the view; driverComment sends a rating and tells the
 * view when it succeeds. Each callback reaches the view through mViewRef, and the progress dialog
 * opens on start and closes on error or completion.
 */
package com.zendara.android.sellermelib.business.feedback;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.bean.FeedbackList;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter<V extends IFeedbackView> extends SellerBasePresenter<V> {

    private FeedbackModel feedbackModel;
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Entry count reported by the server; 0 means not yet known, which turns off the end-of-list
     * check.
     */
    private int total = 0;
    /**
     * Accumulates entries across pages and is handed to the view as is; a page-one response
     * replaces its contents.
     */
    private final List<FeedbackEntity> datas = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        feedbackModel = new FeedbackModel(this);
    }

    public void onRefresh() {
        pageIndex = 1;
        total = 0;
        updateFeedback();
    }

    public void onLoad() {
        pageIndex += 1;
        updateFeedback();
    }

    public void updateFeedback() {
        if (null != mViewRef.get()) {
            // Stops once every entry is loaded: with total 23 and 23 entries held, a further load
            // only sets the footer to loaded and sends no request.
            if (total != 0 && datas != null && datas.size() >= total) {
                mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_LOADED);
                return;
            }
            // Remembers which page this request was for, so a failure can undo the increment made
            // by onLoad: if page 3 fails while pageIndex is still 3, it goes back to 2 and the
            // next load asks for page 3 again.
            final int requestedPage = pageIndex;
            feedbackModel.updateFeedback(new OnModelListener<FeedbackList>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData e) {
                    if (requestedPage > 1 && pageIndex == requestedPage) {
                        pageIndex = requestedPage - 1;
                    }
                    mViewRef.get().closeProDialog();
                    mViewRef.get().closeRefresh();
                    if (null != e) {
                        mViewRef.get().showToast(e.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData e) {
                    onError(e);
                    // refreshToken needs a Context, so the view must be one, as the activity is.
                    refreshToken((Context) mViewRef.get(), e);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                    mViewRef.get().closeRefresh();
                }

                @Override
                public void onNext(FeedbackList entity) {
                    if (null != entity) {
                        // Page one clears the list before appending, so a refresh replaces old
                        // entries instead of adding to them.
                        if (pageIndex == 1) {
                            datas.clear();
                        }
                        total = entity.getTotal();
                        datas.addAll(entity.getList());
                        mViewRef.get().updateFeedbackResult(datas);
                    }
                }
            }, pageIndex, pageSize);
        }
    }

    public void driverComment(DriverCommentRequest request) {
        if (null != mViewRef.get()) {
            feedbackModel.driverComment(new OnModelListener<Integer>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData e) {
                    mViewRef.get().closeProDialog();
                    if (null != e) {
                        mViewRef.get().showToast(e.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData e) {
                    onError(e);
                    refreshToken((Context) mViewRef.get(), e);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Integer entity) {
                    // The returned integer is not used; any success only tells the view to reload.
                    mViewRef.get().driverCommentResult();
                }
            }, request);
        }
    }
}
