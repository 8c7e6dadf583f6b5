/*
 * Runs four backend requests for the seller home screen and hands each result to an
 * OnModelListener supplied by the caller. Every method follows the same order: cancel the previous
 * subscriber of the same kind, build a new ZSubscriber, start the request with it, then register
 * it in the inherited mSubscription. The two real-name methods read the response code themselves.
 * The board and cache methods use ZSubscriber as is, with no onNext override.
 */
package com.zendara.android.sellermainlib.business.main;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;
import com.zendara.android.sellercommonlib.utils.cache.UserRealNameUtil;

/**
 * Description: 首页Model层
 */
public class MainModel extends BaseModel {

    /**
     * Each field keeps only the most recent subscriber for one request kind, so a repeat call can
     * cancel it. Each is null until its method first runs.
     */
    private ZSubscriber<Integer, DaYi56ResultData<Integer>> checkRealNameStatusSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commitRealNameInfoSubscriber;
    private ZSubscriber<DataBoardOrderBean2, DaYi56ResultData<DataBoardOrderBean2>> boardSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> getCacheByKeySubscriber;

    public MainModel(BasePresenter basePresenter) {
        super(basePresenter);
    }


    /**
     * 获取实名认证状态
     *
     * @param onModelListener 监听器
     * @param sellerId        货主ID
     */
    public void checkRealNameStatus(final OnModelListener<Integer> onModelListener, String sellerId) {
        // Cancelling first means a fast second call stops the older request, so only the newest
        // status reaches the listener.
        unsubscribe(checkRealNameStatusSubscriber);
        checkRealNameStatusSubscriber = new ZSubscriber<Integer, DaYi56ResultData<Integer>>(SellerApplication.getInstance(), onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<Integer> data) {
                if (null != data) {
                    if (data.getCode() == 200) {
                        Integer entity = data.getEntity();
                        // The status is cached before the null check on the listener, so the cache
                        // is updated even when no listener was given.
                        UserRealNameUtil.saveSellerRealNameStatus(entity);
                        if (onModelListener != null) {
                            onModelListener.onNext(entity);
                        }
                    } else if (data.getCode() == 403) {
                        onLogin(new ErrorData("Token\u5931\u6548", data.getCode()));
                    } else {
                        // For other codes, the server's message text is used when the response has
                        // one. Otherwise a fixed fallback message is used.
                        if (null != data.getMessage()) {
                            onError(new Exception(data.getMessage().getMessage()));
                        } else {
                            onError(new Exception("\u83b7\u53d6\u6570\u636e\u5f02\u5e38\uff01"));
                        }
                    }
                } else {
                    // A null response is also reported through onError, so the listener always
                    // gets either a value or an error.
                    onError(new Exception("\u672a\u83b7\u53d6\u5230\u4efb\u4f55\u6570\u636e\uff01"));
                }
            }
        };
        HttpMethods.getInstance(SellerApplication.getInstance()).commonGetRealNameStatus(checkRealNameStatusSubscriber, sellerId);
        mSubscription.add(checkRealNameStatusSubscriber);
    }

    /**
     * 提交实名认证信息
     *
     * @param onModelListener 监听器
     * @param realName        用户真实姓名
     * @param idCardNum       身份证号码
     */
    public void commitRealNameInfo(final OnModelListener<Boolean> onModelListener, String realName,
                                   String idCardNum) {
        unsubscribe(commitRealNameInfoSubscriber);
        commitRealNameInfoSubscriber = new ZSubscriber<Boolean, DaYi56ResultData<Boolean>>(SellerApplication
                .getInstance(), onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<Boolean> data) {
                if (null != data) {
                    if (data.getCode() == 200) {
                        // Assigning to a primitive boolean auto-unboxes, so a 200 response whose
                        // entity is null throws a NullPointerException on this line.
                        boolean isSuccess = data.getEntity();
                        if (onModelListener != null) {
                            onModelListener.onNext(isSuccess);
                        }
                    } else if (data.getCode() == 403) {
                        onLogin(new ErrorData("Token\u5931\u6548", data.getCode()));
                    } else {
                        if (null != data.getMessage()) {
                            onError(new Exception(data.getMessage().getMessage()));
                        } else {
                            onError(new Exception("\u83b7\u53d6\u6570\u636e\u5f02\u5e38\uff01"));
                        }
                    }
                } else {
                    onError(new Exception("\u672a\u83b7\u53d6\u5230\u4efb\u4f55\u6570\u636e\uff01"));
                }
            }
        };
        // The fixed string "v1.0" is passed before the name and ID number. The caller's values are
        // forwarded unchanged.
        HttpMethods.getInstance(SellerApplication.getInstance()).commitRealNameMessage(commitRealNameInfoSubscriber, "v1.0", realName, idCardNum);
        mSubscription.add(commitRealNameInfoSubscriber);
    }

    /**
     * 获取看板数据
     */
    public void getBoradQuery(final OnModelListener<DataBoardOrderBean2> onModelListener, String userName) {
        unsubscribe(boardSubscriber);
        // Unlike the methods above, this subscriber does not override onNext. Response codes are
        // handled only by ZSubscriber's own logic, and nothing is cached here.
        boardSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().getBoradQuery(boardSubscriber, userName);
        mSubscription.add(boardSubscriber);
    }

    /**
     * 获取缓存
     */
    public void getCacheByKey(final OnModelListener<String> onModelListener, String key) {
        unsubscribe(getCacheByKeySubscriber);
        getCacheByKeySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // The key goes straight to the request. The subscriber is registered only after the
        // request has started, as in the other methods.
        SellerHttpMethods.getInstance().getCacheByKey(getCacheByKeySubscriber, key);
        mSubscription.add(getCacheByKeySubscriber);
    }
}
