/*
 * Issues seller-side common requests for user info, insure maximum, notices, face-verification
 * steps, white list, banners and billing info. Each call builds a ZSubscriber, passes it to
 * HttpMethods or SellerHttpMethods, and adds it to the inherited mSubscription. commonInfo and
 * getMaxInsure build one-off local subscribers that override onNext and sort response codes
 * themselves. Every other method keeps its subscriber in a field of its own, hands the previous
 * one to unsubscribe first, and leaves response handling to ZSubscriber. Results and failures
 * reach the caller through the OnModelListener given to each call.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.NoticeListBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.dto.MessageBean;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.LoginFaceMsgBean;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonInfoModel extends BaseModel {
    /**
     * There is one field per request kind, holding only the subscriber of the latest call of that
     * kind, so a new call replaces it; the three Boolean-typed fields are separate, so a
     * face-result save, a notice-read post and a white-list check never replace each other.
     */
    private ZSubscriber<NoticeListBean, DaYi56ResultData<NoticeListBean>> noticeSubscriber;
    private ZSubscriber<ArrayList<NoticeBean>, DaYi56ResultData<ArrayList<NoticeBean>>> noticeDialogSubscriber;
    private ZSubscriber<NoticeBean, DaYi56ResultData<NoticeBean>> noticeDetailSubscriber;
    private ZSubscriber<FaceVerifyBean, DaYi56ResultData<FaceVerifyBean>> checkSubscriber;
    private ZSubscriber<LoginFaceMsgBean, DaYi56ResultData<LoginFaceMsgBean>> loginMsgSubscriber;
    private ZSubscriber<FaceMsgBean, DaYi56ResultData<FaceMsgBean>> faceMsgSubscriber;
    private ZSubscriber<RatioMaxBean, DaYi56ResultData<RatioMaxBean>> ratioMaxSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> faceResultSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> noticeReadSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> checkWhiteListSubscriber;
    private ZSubscriber<ArrayList<AdvertisementBean>, DaYi56ResultData<ArrayList<AdvertisementBean>>> bannerListSubscriber;
    private ZSubscriber<BillingInfoBean, DaYi56ResultData<BillingInfoBean>> getBillingInfoByIdSubscriber;

    public CommonInfoModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Fetches the current user. The subscriber is local and nothing cancels an earlier commonInfo
     * call, so overlapping calls each deliver their own result.
     */
    public void commonInfo(final Context context, final OnModelListener<UserInfoBean> onModelListener) {
        ZSubscriber<UserInfoBean, DaYi56ResultData<UserInfoBean>> subscriber = new ZSubscriber<UserInfoBean, DaYi56ResultData<UserInfoBean>>(context, onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<UserInfoBean> daYi56ResultData) {
                // Branches on the envelope code: 200 is success and 403 is routed to onLogin
                // rather than onError. Any other code becomes an error carrying the server message
                // when one exists, and a null envelope gets a fixed error of its own.
                if (daYi56ResultData != null) {
                    if (daYi56ResultData.getCode() == 200) {// 获取数据成功
                        UserInfoBean userInfoBean = daYi56ResultData.getEntity();
                        // The user is stored and the push alias set in SellerApplication before
                        // the listener is told, so the application state is already updated when
                        // onNext reaches the caller.
                        SellerApplication.getInstance().userUpdate(userInfoBean);
                        SellerApplication.getInstance().setPushAlias();
                        if (onModelListener != null) onModelListener.onNext(userInfoBean);
                    } else if (daYi56ResultData.getCode() == 403) {
                        MessageBean messageBean = daYi56ResultData.getMessage();
                        // Falls back to a fixed token text when the server sent no message; for
                        // example, code 403 with no MessageBean gives ErrorData("Token失效", 403) to
                        // onLogin.
                        String msg = messageBean != null ? messageBean.getMessage() : "Token失效";
                        onLogin(new ErrorData(msg, daYi56ResultData.getCode()));
                    } else if (daYi56ResultData.getMessage() != null)
                        onError(new Exception(daYi56ResultData.getMessage().getMessage()));
                    else onError(new Exception("获取数据异常！"));
                } else onError(new Exception("未获取到任何数据！"));
            }
        };
        HttpMethods.getInstance(context).commonInfo(subscriber);
        mSubscription.add(subscriber);
    }

    /**
     * Uses the same code handling as commonInfo, but a 200 response only forwards the
     * InsureValueBean and nothing is written to SellerApplication.
     */
    public void getMaxInsure(final Context context, final OnModelListener<InsureValueBean> onModelListener) {
        ZSubscriber<InsureValueBean, DaYi56ResultData<InsureValueBean>> subscriber = new ZSubscriber<InsureValueBean, DaYi56ResultData<InsureValueBean>>(context, onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<InsureValueBean> daYi56ResultData) {
                if (daYi56ResultData != null) {
                    if (daYi56ResultData.getCode() == 200) {// 获取数据成功
                        InsureValueBean bean = daYi56ResultData.getEntity();
                        if (onModelListener != null) onModelListener.onNext(bean);
                    } else if (daYi56ResultData.getCode() == 403) {
                        MessageBean messageBean = daYi56ResultData.getMessage();
                        String msg = messageBean != null ? messageBean.getMessage() : "Token失效";
                        onLogin(new ErrorData(msg, daYi56ResultData.getCode()));
                    } else if (daYi56ResultData.getMessage() != null)
                        onError(new Exception(daYi56ResultData.getMessage().getMessage()));
                    else onError(new Exception("获取数据异常！"));
                } else onError(new Exception("未获取到任何数据！"));
            }
        };
        HttpMethods.getInstance(context).getInsureMaxValue(subscriber);
        mSubscription.add(subscriber);
    }

    /**
     * Pages the notice list from startIndex with offset exactly as passed; the literal v1.0 is
     * sent with every notice call in this class.
     */
    public void commonNotice(Context context, OnModelListener<NoticeListBean> listener, int startIndex, int offset) {
        // The previous notice-list subscriber goes to unsubscribe before the field is overwritten,
        // so the field never refers to a superseded page request.
        unsubscribe(noticeSubscriber);
        // This is a plain ZSubscriber with no onNext override, so decoding the envelope and
        // calling the listener is left to ZSubscriber itself.
        noticeSubscriber = new ZSubscriber<>(context, listener);
        HttpMethods.getInstance(context).commonNotice(noticeSubscriber, "v1.0"
                , startIndex, offset);
        mSubscription.add(noticeSubscriber);
    }

    /**
     * Loads the dialog notices through their own field, so this never replaces a running
     * commonNotice page request.
     */
    public void getNotice(Context context, OnModelListener<ArrayList<NoticeBean>> listener) {
        unsubscribe(noticeDialogSubscriber);
        noticeDialogSubscriber = new ZSubscriber<>(context, listener);
        HttpMethods.getInstance(context).getNotice(noticeDialogSubscriber, "v1.0");
        mSubscription.add(noticeDialogSubscriber);
    }

    public void getNoticeDetail(Context context, OnModelListener<NoticeBean> listener, String noticeId) {
        unsubscribe(noticeDetailSubscriber);
        noticeDetailSubscriber = new ZSubscriber<>(context, listener);
        HttpMethods.getInstance(context).getNoticeDetail(noticeDetailSubscriber, "v1.0", noticeId);
        mSubscription.add(noticeDetailSubscriber);
    }

    /**
     * Marks noticeId as read and forwards ifLoop unchanged. A second call before the first
     * finishes replaces noticeReadSubscriber, even for a different noticeId.
     */
    public void postNoticeRead(Context context, OnModelListener<Boolean> listener, String noticeId, boolean ifLoop) {
        unsubscribe(noticeReadSubscriber);
        noticeReadSubscriber = new ZSubscriber<>(context, listener);
        HttpMethods.getInstance(context).setNoticeRead(noticeReadSubscriber, "v1.0", noticeId, ifLoop);
        mSubscription.add(noticeReadSubscriber);
    }

    /**
     * From here on, each subscriber is built with the SellerApplication instance rather than a
     * caller Context, and requests go through SellerHttpMethods, which takes no Context. The
     * literal v1.1 is passed here, in requestFaceMsg and in saveFaceResult.
     */
    public void requestFaceVerifyTimes(OnModelListener<FaceVerifyBean> listener, int driverUserId, String ticket) {
        unsubscribe(checkSubscriber);
        checkSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestFaceVerifyTimes(checkSubscriber, "v1.1", driverUserId, ticket);
        mSubscription.add(checkSubscriber);
    }

    /**
     * Only the ticket is sent, with no version literal, unlike requestFaceMsg.
     */
    public void requestLoginFaceMsg(OnModelListener<LoginFaceMsgBean> listener, String ticket) {
        unsubscribe(loginMsgSubscriber);
        loginMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestLoginFaceMsg(loginMsgSubscriber, ticket);
        mSubscription.add(loginMsgSubscriber);
    }

    public void requestFaceMsg(OnModelListener<FaceMsgBean> listener, String ticket) {
        unsubscribe(faceMsgSubscriber);
        faceMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestFaceMsg(faceMsgSubscriber, "v1.1", 10, ticket);
        mSubscription.add(faceMsgSubscriber);
    }

    /**
     * params is handed to SellerHttpMethods as the caller built it; nothing here checks or copies
     * it.
     */
    public void saveFaceResult(OnModelListener<Boolean> listener, HashMap<String, Object> params) {
        unsubscribe(faceResultSubscriber);
        faceResultSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().saveFaceResult(faceResultSubscriber, "v1.1", params);
        mSubscription.add(faceResultSubscriber);
    }

    //获取分润比例上限值
    public void getFenrunRatioMax(Context context, OnModelListener<RatioMaxBean> listener, HashMap<String, Object> params) {
        // params goes straight to SellerHttpMethods, and the result reaches listener as a
        // RatioMaxBean.
        unsubscribe(ratioMaxSubscriber);
        ratioMaxSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getFenrunRatioMax(ratioMaxSubscriber, params);
        mSubscription.add(ratioMaxSubscriber);
    }

    //白名单判断
    public void checkWhiteList(OnModelListener<Boolean> listener, String ticket) {
        unsubscribe(checkWhiteListSubscriber);
        checkWhiteListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().checkWhiteList(checkWhiteListSubscriber, ticket);
        mSubscription.add(checkWhiteListSubscriber);
    }

    /**
     * type and deviceType are boxed Integer values passed through as given, so a null reaches
     * SellerHttpMethods unchanged.
     */
    public void bannerList(OnModelListener<ArrayList<AdvertisementBean>> listener, Integer type, Integer deviceType) {
        unsubscribe(bannerListSubscriber);
        bannerListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().bannerList(bannerListSubscriber, type, deviceType);
        mSubscription.add(bannerListSubscriber);
    }

    /**
     * billingInfoId is a boxed Long passed through unchanged; a new lookup replaces the subscriber
     * of any pending one.
     */
    public void getBillingInfoById(OnModelListener<BillingInfoBean> listener, Long billingInfoId) {
        unsubscribe(getBillingInfoByIdSubscriber);
        getBillingInfoByIdSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getBillingInfoById(getBillingInfoByIdSubscriber, billingInfoId);
        mSubscription.add(getBillingInfoByIdSubscriber);
    }
}
