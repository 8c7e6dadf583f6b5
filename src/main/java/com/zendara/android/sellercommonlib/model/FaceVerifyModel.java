/*
 * Drives the face-verification exchange with FaceVerifyHttpMethods: getting an access token,
 * getting SIGN or nonce tickets with an Authorization value, and getting a face id. Each method
 * builds an anonymous MySubscriber that checks the network in onStart, forwards onError, onLogin
 * and onCompleted to the caller's OnModelListener, and normalises the response in onNext before
 * calling the listener. Every subscriber is kept in a field, and each method hands the previous
 * one to unsubscribe before replacing it and adding the new one to mSubscription. The two ticket
 * methods share faceTicketSubscriber, so starting either one replaces a pending call of the other.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;
import android.util.Log;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.request.MySubscriber;
import cc.solrevel.android.netlib.util.NetworkUtil;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.sellercommonlib.bean.FaceAccessToken;
import com.zendara.android.sellercommonlib.bean.FaceId;
import com.zendara.android.sellercommonlib.bean.FaceSignTicket;
import com.zendara.android.sellercommonlib.dto.request.FaceVerifyResultData;
import com.zendara.android.sellercommonlib.dto.request.GetFaceId;
import com.zendara.android.sellercommonlib.net.FaceVerifyHttpMethods;

public class FaceVerifyModel extends BaseModel {
    private MySubscriber<FaceVerifyResultData<FaceAccessToken>> faceTokenSubscriber;
    /**
     * Shared by getSignTickets and getNonceTickets; only the most recently started ticket request
     * is held here.
     */
    private MySubscriber<FaceVerifyResultData<FaceSignTicket>> faceTicketSubscriber;
    private MySubscriber<FaceVerifyResultData<FaceId>> faceIdSubscriber;

    public FaceVerifyModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Requests a token for appId and secret; the fixed literals client_credential and 1.0.0 are
     * always sent along with them.
     */
    public void getAccessToken(final Context context, final OnModelListener<FaceAccessToken> onModelListener
            , String appId, String secret) {
        unsubscribe(faceTokenSubscriber);
        faceTokenSubscriber = new MySubscriber<FaceVerifyResultData<FaceAccessToken>>() {
            @Override
            public void onStart() {
                // Logs the subscriber at error level, then checks connectivity with the caller's
                // context. When offline, the listener receives ErrorData with code -2 and its
                // onStart is not called; when online, only onStart is called.
                super.onStart();
                Log.e("+OcrModel+", "isNetworkConnected--context--->" + this);
                if (!NetworkUtil.isNetworkConnected(context)) { // 判断网络
                    onError(new ErrorData("当前网络不给力!", -2));
                } else if (onModelListener != null) onModelListener.onStart();
            }

            @Override
            protected void onError(ErrorData errorData) {
                // The ErrorData overrides forward straight to the listener and do nothing else, so
                // with a null listener the error is dropped silently.
                if (onModelListener != null) onModelListener.onError(errorData);
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onLogin(errorData);
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) onModelListener.onCompleted();
            }

            @Override
            public void onNext(FaceVerifyResultData<FaceAccessToken> resultBean) {
                if (resultBean != null) {
                    // Codes 1 and 2 forward the nested result as received. Code 0 counts as
                    // success only when msg equals the literal success text. For example, code 0
                    // with that text forwards a new FaceAccessToken carrying the top-level
                    // access_token, transactionTime, expire_time and expire_in. Code 0 with any
                    // other msg, or code 3, ends in onError with msg.
                    if (resultBean.getCode() == 1 || resultBean.getCode() == 2) {
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else if (resultBean.getCode() == 0 && resultBean.getMsg().equals("请求成功")) {
                        FaceAccessToken token = new FaceAccessToken();
                        token.setAccess_token(resultBean.getAccess_token());
                        token.setTransactionTime(resultBean.getTransactionTime());
                        token.setExpire_time(resultBean.getExpire_time());
                        token.setExpire_in(resultBean.getExpire_in());
                        // Storing the built token back into resultBean makes getResult the single
                        // value forwarded on both success branches.
                        resultBean.setResult(token);
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else {
                        onError(new Exception(resultBean.getMsg()));
                    }
                } else {
                    // A null response goes to onError with a fixed message, and the listener's
                    // onNext is never called.
                    onError(new Exception("未获取到任何数据！"));
                }
            }

        };
        FaceVerifyHttpMethods.getInstance(context).getAccessToken(faceTokenSubscriber, appId, secret, "client_credential", "1.0.0");
        // noinspection unchecked
        mSubscription.add(faceTokenSubscriber);
    }

    /**
     * Requests SIGN tickets with the Authorization value and appId, adding the fixed literal
     * 1.0.0.
     */
    public void getSignTickets(final Context context, final OnModelListener<FaceSignTicket> onModelListener
            , String Authorization, String appId) {
        unsubscribe(faceTicketSubscriber);
        faceTicketSubscriber = new MySubscriber<FaceVerifyResultData<FaceSignTicket>>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("+OcrModel+", "isNetworkConnected--context--->" + this);
                if (!NetworkUtil.isNetworkConnected(context)) { // 判断网络
                    onError(new ErrorData("当前网络不给力!", -2));
                } else if (onModelListener != null) onModelListener.onStart();
            }

            @Override
            protected void onError(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onError(errorData);
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onLogin(errorData);
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) onModelListener.onCompleted();
            }

            @Override
            public void onNext(FaceVerifyResultData<FaceSignTicket> resultBean) {
                if (resultBean != null) {
                    // Uses the same code handling as getAccessToken. On code 0 with the success
                    // text, the top-level tickets and transactionTime are moved into a new
                    // FaceSignTicket, which becomes the result.
                    if (resultBean.getCode() == 1 || resultBean.getCode() == 2) {
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else if (resultBean.getCode() == 0 && resultBean.getMsg().equals("请求成功")) {
                        FaceSignTicket ticket = new FaceSignTicket();
                        ticket.setTickets(resultBean.getTickets());
                        ticket.setTransactionTime(resultBean.getTransactionTime());
                        resultBean.setResult(ticket);
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else {
                        onError(new Exception(resultBean.getMsg()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }

        };
        FaceVerifyHttpMethods.getInstance(context).getSignTickets(faceTicketSubscriber, Authorization, appId, "SIGN", "1.0.0");
        // noinspection unchecked
        mSubscription.add(faceTicketSubscriber);
    }

    /**
     * Differs from getSignTickets only in also sending nonce; the result type and the decoding in
     * onNext are identical. It reuses faceTicketSubscriber, so calling it while a getSignTickets
     * request is pending replaces that request's subscriber, and the reverse holds as well.
     */
    public void getNonceTickets(final Context context, final OnModelListener<FaceSignTicket> onModelListener
            , String Authorization, String appId, String nonce) {
        unsubscribe(faceTicketSubscriber);
        faceTicketSubscriber = new MySubscriber<FaceVerifyResultData<FaceSignTicket>>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("+OcrModel+", "isNetworkConnected--context--->" + this);
                if (!NetworkUtil.isNetworkConnected(context)) { // 判断网络
                    onError(new ErrorData("当前网络不给力!", -2));
                } else if (onModelListener != null) onModelListener.onStart();
            }

            @Override
            protected void onError(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onError(errorData);
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onLogin(errorData);
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) onModelListener.onCompleted();
            }

            @Override
            public void onNext(FaceVerifyResultData<FaceSignTicket> resultBean) {
                if (resultBean != null) {
                    if (resultBean.getCode() == 1 || resultBean.getCode() == 2) {
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else if (resultBean.getCode() == 0 && resultBean.getMsg().equals("请求成功")) {
                        FaceSignTicket ticket = new FaceSignTicket();
                        ticket.setTickets(resultBean.getTickets());
                        ticket.setTransactionTime(resultBean.getTransactionTime());
                        resultBean.setResult(ticket);
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else {
                        onError(new Exception(resultBean.getMsg()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }

        };
        FaceVerifyHttpMethods.getInstance(context).getNonceTickets(faceTicketSubscriber, Authorization, appId, "SIGN", nonce, "1.0.0");
        // noinspection unchecked
        mSubscription.add(faceTicketSubscriber);
    }

    /**
     * faceIdParam is passed to FaceVerifyHttpMethods whole; no appId, Authorization or literal is
     * added here.
     */
    public void getFaceId(final Context context, final OnModelListener<FaceId> onModelListener, GetFaceId.GetFaceIdParam faceIdParam) {
        unsubscribe(faceIdSubscriber);
        faceIdSubscriber = new MySubscriber<FaceVerifyResultData<FaceId>>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("+OcrModel+", "isNetworkConnected--context--->" + this);
                if (!NetworkUtil.isNetworkConnected(context)) { // 判断网络
                    onError(new ErrorData("当前网络不给力!", -2));
                } else if (onModelListener != null) onModelListener.onStart();
            }

            @Override
            protected void onError(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onError(errorData);
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) onModelListener.onLogin(errorData);
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) onModelListener.onCompleted();
            }

            @Override
            public void onNext(FaceVerifyResultData<FaceId> resultBean) {
                if (resultBean != null) {
                    // Unlike the token and ticket methods, code 0 builds nothing here: the nested
                    // result is forwarded as is, so both success branches deliver the same value.
                    if (resultBean.getCode() == 1 || resultBean.getCode() == 2) {
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else if (resultBean.getCode() == 0 && resultBean.getMsg().equals("请求成功")) {
                        if (onModelListener != null) onModelListener.onNext(resultBean.getResult());
                    } else {
                        onError(new Exception(resultBean.getMsg()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }

        };
        FaceVerifyHttpMethods.getInstance(context).getFaceId(faceIdSubscriber, faceIdParam);
        // noinspection unchecked
        mSubscription.add(faceIdSubscriber);
    }

}
