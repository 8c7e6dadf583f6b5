/*
 * Issues the payment-application network requests for a presenter and routes each reply to the
 * caller's OnModelListener. Every request method follows the same order of steps. It passes the
 * previous subscriber for that request kind to unsubscribe, builds a new ZSubscriber bound to the
 * application instance and the listener, and hands it to SellerHttpMethods or HttpMethods with the
 * version "v1.0". Finally it adds the subscriber to the inherited mSubscription. Each request kind
 * has its own subscriber field, so different requests do not affect one another.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PayApplyDetailBean;
import com.zendara.android.sellercommonlib.bean.PayApplyInfo;
import com.zendara.android.sellercommonlib.bean.PayApplyListBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述： 付款申请model
 */
public class PayApplyModel extends BaseModel {
    /**
     * The presenter goes to BaseModel, which also supplies mSubscription and unsubscribe.
     */
    public PayApplyModel(BasePresenter basePresenter) {
        super(basePresenter);
    }


    /**
     * One subscriber field per request kind. A new call replaces the field, which is why the old
     * value is passed to unsubscribe first.
     */
    private ZSubscriber<PayApplyListBean, DaYi56ResultData<PayApplyListBean>> payApplyListSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> dicSubscriber;

    /**
     * 获取支付申请列表，每页10条
     *
     * @param onModelListener modelListener
     * @param page            页码
     * @param payType         支付类型
     * @param checkAll        查询条件
     * @param params          参数
     */
    public void getPayApplyList(OnModelListener<PayApplyListBean> onModelListener, int page,
                                int payType,String checkAll, HashMap<String, Object> params) {
        // This must run before the field is reassigned: afterwards the model no longer holds the
        // earlier subscriber, so it could not be unsubscribed.
        unsubscribe(payApplyListSubscriber);
        payApplyListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // The page size is fixed at 10, so the caller only advances page. checkAll and params are
        // passed through unchanged.
        SellerHttpMethods.getInstance().getPayApplyList(payApplyListSubscriber, page, 10, payType, "v1.0", checkAll, params);
        // Adding to mSubscription means the base model keeps track of this request alongside the
        // others.
        mSubscription.add(payApplyListSubscriber);
    }



    /**
     * 公共字典查询
     *
     * @param context  上下文
     * @param listener 监听事件
     */
    public void commonDic(Context context, OnModelListener<String> listener) {
        unsubscribe(dicSubscriber);
        dicSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The caller's context selects the HttpMethods instance, while the subscriber itself is
        // bound to the application instance.
        HttpMethods.getInstance(context).commonDic(dicSubscriber);
        mSubscription.add(dicSubscriber);
    }

    private ZSubscriber<List<RspDrawerBean>, DaYi56ResultData<List<RspDrawerBean>>> payApplyDraweeListSubscriber;
    /**
     * v1.0 收款方列表
     * @param onModelListener   监听
     */
    public void getPayApplyDraweeList(OnModelListener<List<RspDrawerBean>> onModelListener){
        unsubscribe(payApplyDraweeListSubscriber);
        payApplyDraweeListSubscriber=new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // Takes only the version; the listener receives the payee list as a List of RspDrawerBean.
        SellerHttpMethods.getInstance().getPayApplyDraweeList(payApplyDraweeListSubscriber, "v1.0");
        mSubscription.add(payApplyDraweeListSubscriber);
    }

    private ZSubscriber<DraweeListBean, DaYi56ResultData<DraweeListBean>> payApplyDrawerListSubscriber;

    /**
     * 获取开票人列表
     *
     * @param onModelListener 监听
     */
    public void getPayApplyDrawerList(OnModelListener<DraweeListBean> onModelListener) {
        unsubscribe(payApplyDrawerListSubscriber);
        payApplyDrawerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(),onModelListener);
        // Goes through the common HttpMethods rather than SellerHttpMethods, and takes the
        // application instance as its context.
        HttpMethods.getInstance(SellerApplication.getInstance()).getPayApplyDrawerList(payApplyDrawerListSubscriber, "v1.0");
        mSubscription.add(payApplyDrawerListSubscriber);
    }

    private ZSubscriber<Integer, DaYi56ResultData<Integer>> payApplyRejectSubscriber;

    /**
     * 油费驳回
     *
     * @param onModelListener 监听
     */
    public void requestReject(OnModelListener<Integer> onModelListener, ArrayList<String> list) {
        unsubscribe(payApplyRejectSubscriber);
        payApplyRejectSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // The list of items to reject is passed through unchanged, and the listener receives an
        // Integer.
        SellerHttpMethods.getInstance().requestReject(payApplyRejectSubscriber, list, "v1.0");
        mSubscription.add(payApplyRejectSubscriber);
    }

    private ZSubscriber<QuotaVerifyBean, DaYi56ResultData<QuotaVerifyBean>> payApplySubscriber;

    /**
     * 油费申请额度校验
     *
     * @param onModelListener 监听
     */
    public void requestVerify(OnModelListener<QuotaVerifyBean> onModelListener, ArrayList<String> list) {
        unsubscribe(payApplySubscriber);
        payApplySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // Same order of steps as requestReject, but the reply is a QuotaVerifyBean for the given
        // list.
        SellerHttpMethods.getInstance().requestVerify(payApplySubscriber, list, "v1.0");
        mSubscription.add(payApplySubscriber);
    }

    /**
     * 付款申请详情
     */
    private ZSubscriber<PayApplyDetailBean, DaYi56ResultData<PayApplyDetailBean>> payApplyDetailSubscriber;

    /**
     * 付款申请详情
     *
     * @param applyNo 申请单号
     */
    public void requestApplyDetail(OnModelListener<PayApplyDetailBean> onModelListener, String applyNo) {
        unsubscribe(payApplyDetailSubscriber);
        payApplyDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // A single application number selects the detail record.
        SellerHttpMethods.getInstance().requestApplyDetail(payApplyDetailSubscriber, applyNo, "v1.0");
        mSubscription.add(payApplyDetailSubscriber);
    }

    /**
     * 油费申请信息详情
     */
    private ZSubscriber<PayApplyInfo, DaYi56ResultData<PayApplyInfo>> payApplyInfoSubscriber;

    /**
     * 查询申请信息详情
     */
    public void requestApplyInfo(OnModelListener<PayApplyInfo> onModelListener, ArrayList<String> applyNos) {
        unsubscribe(payApplyInfoSubscriber);
        payApplyInfoSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // Takes several application numbers and returns a single PayApplyInfo for all of them.
        SellerHttpMethods.getInstance().requestApplyInfo(payApplyInfoSubscriber, applyNos, "v1.0");
        mSubscription.add(payApplyInfoSubscriber);
    }

    /**
     * 油费申请信息查询
     */
    private ZSubscriber<ArrayList<PayOilApplyInfo>, DaYi56ResultData<ArrayList<PayOilApplyInfo>>> payOilApplyInfoSubscriber;

    /**
     * 查询油费申请信息详情
     */
    public void requestOilApplyInfo(OnModelListener<ArrayList<PayOilApplyInfo>> onModelListener, ArrayList<String> applyNos) {
        unsubscribe(payOilApplyInfoSubscriber);
        payOilApplyInfoSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // Takes the same kind of number list but returns one PayOilApplyInfo per entry, as an
        // ArrayList.
        SellerHttpMethods.getInstance().requestOilApplyInfo(payOilApplyInfoSubscriber, applyNos, "v1.0");
        mSubscription.add(payOilApplyInfoSubscriber);
    }

    private ZSubscriber<Double, DaYi56ResultData<Double>> shipperAccountSubscriber;
    /**
     * Requests a Double for the given user. The version string comes before userId, accountType
     * and monthDiff in the HttpMethods call, and all three are passed through unchanged.
     */
    public void shipperAccount(OnModelListener<Double> onModelListener,long userId,int accountType,int monthDiff){
        unsubscribe(shipperAccountSubscriber);
        shipperAccountSubscriber=new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().shipperAccount(shipperAccountSubscriber, "v1.0",userId, accountType,monthDiff);
        mSubscription.add(shipperAccountSubscriber);
    }


}
