/*
 * Callbacks that the dispatch-success presenter calls from its listeners' onNext to hand each
 * response to the screen; setDetailData receives the results of both plan-detail requests.
 */
package com.zendara.android.sellerplanlib.dispatchsuccess;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;

public interface IDispatchSuccessActivityView extends IBaseView {
    void setDetailData(PlanDetailBean data);
    void getBillWayResult(OrderDetailBean orderDetailBean);
    void recommendAdvantageRouteResult(RecommendAdvantageRouteBean bean);
}
