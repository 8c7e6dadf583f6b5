/*
 * Sends the plan screen's network requests through SellerHttpMethods and keeps one ZSubscriber
 * field per request kind. Every method follows the same order. It first passes that field's
 * previous subscriber to unsubscribe, then builds a new ZSubscriber on the application instance
 * around the caller's listener. It then starts the request with the new subscriber and adds it to
 * the inherited mSubscription. Results reach the caller only through that listener.
 */
package com.zendara.android.sellermainlib.business.plan;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class PlanModel extends BaseModel {

    /**
     * The typed plan-list overload keeps its own field, so it does not replace a subscriber
     * started by the untyped overload. Both shunt-list overloads share taskListEntitySubscriber.
     */
    private ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>> planListEntitySubscriber, taskListEntitySubscriber, planListNewEntitySubscriber;

    private ZSubscriber<ArrayList<MessageCountBean>, DaYi56ResultData<ArrayList<MessageCountBean>>> requestUnreadMessageListSubscriber;
    private ZSubscriber<ArrayList<NoticeBean>, DaYi56ResultData<ArrayList<NoticeBean>>> policyNoticeGetSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> noticeConfirmSubscriber;

    public PlanModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Message counts need no parameters beyond the subscriber.
     */
    public void getMessageDataResult(OnModelListener<ArrayList<MessageCountBean>> listener) {
        unsubscribe(requestUnreadMessageListSubscriber);
        requestUnreadMessageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().commonMessageCount(requestUnreadMessageListSubscriber);
        mSubscription.add(requestUnreadMessageListSubscriber);
    }

    /**
     * Requests the first page of five plans with status 1.
     */
    public void getPlanListEntity(OnModelListener<PlanListBean> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 5);
        map.put("status", 1);
        unsubscribe(planListEntitySubscriber);
        planListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getPlanListEntityResult(planListEntitySubscriber, map);
        mSubscription.add(planListEntitySubscriber);
    }

    /**
     * Uses a fixed first page of five shunt tasks. It shares taskListEntitySubscriber with the
     * overload below, so calling either one replaces the other's subscriber in that field.
     */
    public void getShuntListRequest(OnModelListener<PlanListBean> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 5);
        unsubscribe(taskListEntitySubscriber);
        taskListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getShuntListRequest(taskListEntitySubscriber, map);
        mSubscription.add(taskListEntitySubscriber);
    }

    /**
     * Sends the caller's map unchanged, so paging and filters are set entirely by the caller.
     */
    public void getShuntListRequest(OnModelListener<PlanListBean> listener, HashMap<String, Object> map) {
        unsubscribe(taskListEntitySubscriber);
        taskListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getShuntListRequest(taskListEntitySubscriber, map);
        mSubscription.add(taskListEntitySubscriber);
    }

    /**
     * Sends the same query as the untyped overload plus a type entry. For example, type 2 sends
     * pageIndex 1, pageSize 5, status 1 and type 2.
     */
    public void getPlanListEntity(OnModelListener<PlanListBean> listener, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 5);
        map.put("status", 1);
        map.put("type", type);
        unsubscribe(planListNewEntitySubscriber);
        planListNewEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getPlanListEntityResult(planListNewEntitySubscriber, map);
        mSubscription.add(planListNewEntitySubscriber);
    }

    /**
     * The status string is passed through as given; the presenter sends "1".
     */
    public void policyNoticeGet(OnModelListener<ArrayList<NoticeBean>> modelListener, String status) {
        unsubscribe(policyNoticeGetSubscriber);
        policyNoticeGetSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().policyNoticeGet(policyNoticeGetSubscriber, status);
        mSubscription.add(policyNoticeGetSubscriber);
    }

    /**
     * The listener receives a Boolean, which the presenter treats as success only when it is true.
     */
    public void noticeConfirm(OnModelListener<Boolean> modelListener, String noticeId) {
        unsubscribe(noticeConfirmSubscriber);
        noticeConfirmSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().noticeConfirm(noticeConfirmSubscriber, noticeId);
        mSubscription.add(noticeConfirmSubscriber);
    }
}
