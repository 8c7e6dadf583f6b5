/*
 * Defines the callbacks the presenter uses to hand the activity a page of interact messages with
 * the total count, report a successful mark-read, and end the refresh or load-more state.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.MessageInteractBean;

import java.util.List;

public interface IMessageApplyOrderView extends IBaseView {
    void onLoadMoreData(List<MessageInteractBean> listBeans, int totalCount);
    void onRefreshMoreData(List<MessageInteractBean> listBeans, int totalCount);
    void showPostResult();
    void finishLoadMore();
    void finishRefresh();
}
