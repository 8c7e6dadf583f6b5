/*
 * Loads pages of interact messages and marks messages read through a MessageModel, passing results
 * to the view held in viewRef. A load-more request and a refresh request share one listener body,
 * and the isLoadMore flag picks which loading state to end and which view callback gets the rows.
 * Each request shows the progress dialog on start and closes it on error or completion.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.MessageInteractData;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.MessageReadBean;
import com.zendara.android.sellerplanlib.message.MessageModel;

public class MessageApplyOrderPresenter<V extends IMessageApplyOrderView> extends SellerBasePresenter<V> {

    private MessageModel messageModel;

    @Override
    protected void init() {
        super.init();
        // The model is created here, so loadOrders and markRead need init to have run first.
        messageModel = new MessageModel(this);
    }

    /**
     * pageNo is the 1-based page to fetch, and isLoadMore picks between appending rows and
     * replacing them.
     */
    public void loadOrders(final Context context, int pageNo, final boolean isLoadMore) {
        OnModelListener listener = new OnModelListener<MessageInteractData>() {
            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData failedData) {
                if (failedData != null) {
                    viewRef.get().showToast(failedData.getMsg());
                }
                viewRef.get().closeProDialog();
                // Ends only the state this request started: load-more for isLoadMore, refresh
                // otherwise.
                if (isLoadMore) {
                    viewRef.get().finishLoadMore();
                } else {
                    viewRef.get().finishRefresh();
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Goes through onError first, which shows the toast, closes the dialog and ends
                // the loading state. The state is then ended a second time before handleError runs
                // with the context.
                onError(errorData);
                if (isLoadMore) {
                    viewRef.get().finishLoadMore();
                } else {
                    viewRef.get().finishRefresh();
                }
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }

            @Override
            public void onNext(MessageInteractData obj) {
                // A success with a null body or a null list only ends the loading state.
                if (obj != null && obj.getList() != null
                        ) {
                    if (isLoadMore) {
                        // The loading state is ended before the rows are passed on, in both the
                        // load-more and the refresh branch.
                        viewRef.get().finishLoadMore();
                        viewRef.get().onLoadMoreData(obj.getList(), obj.getTotal());
                    } else {
                        viewRef.get().finishRefresh();
                        viewRef.get().onRefreshMoreData(obj.getList(), obj.getTotal());
                    }
                } else if (isLoadMore) {
                    viewRef.get().finishLoadMore();
                } else {
                    viewRef.get().finishRefresh();
                }
            }
        };
        // Asks for pages of 10 rows, so page 3 covers rows 21 to 30.
        messageModel.getInteractList(listener,pageNo,10);
    }

    public void markRead(final Context context, MessageReadBean bean) {
        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData failedData) {
                if (failedData != null) {
                    viewRef.get().showToast(failedData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses onError for the toast and the dialog before handleError runs.
                onError(errorData);
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean obj) {
                // Success only triggers showPostResult. The list is not reloaded here, and the
                // reply value is not checked.
                viewRef.get().showPostResult();
            }
        };
        messageModel.setMessageRead(listener,bean);
    }
}
