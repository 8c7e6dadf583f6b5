/*
 * Callbacks FeedbackPresenter makes on its view: deliver the accumulated feedback list, report a
 * finished rating, set the load-more footer state and end pull-to-refresh.
 */
package com.zendara.android.sellermelib.business.feedback;

import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;

import java.util.List;

public interface IFeedbackView extends IBaseView {

    void updateFeedbackResult(List<FeedbackEntity> feedbackList);

    void driverCommentResult();

    void refreshFooterView(RvFooterViewStatue statue);

    void closeRefresh();
}
