/*
 * Adapts a stream of DaYi56ResultData responses to an OnModelListener. Lifecycle callbacks are
 * forwarded as they arrive, and onNext inspects the wrapper's code so that only a 200 reaches the
 * listener, as its entity. A 403 becomes a login callback, except for a black-listed user, which
 * becomes an error. Other codes become errors whose code is chosen by the suffix of the message's
 * sub-code. A null listener is tolerated throughout and simply drops the callbacks.
 */
package com.zendara.android.commonlib.net;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.request.MySubscriber;

import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.dto.MessageBean;

public class ZSubscriber<A, T extends DaYi56ResultData<A>> extends MySubscriber<T> {
    private final OnModelListener<A> onModelListener;
    private final Context mContext;

    public ZSubscriber(Context context, OnModelListener<A> onModelListener) {
        this.onModelListener = onModelListener;
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (onModelListener != null) {
            onModelListener.onStart();
        }
    }

    /**
     * Overrides MySubscriber's ErrorData hook so it can forward the error. The onError calls below
     * that take an Exception go to a different overload inherited from MySubscriber.
     */
    @Override
    protected void onError(ErrorData data) {
        if (onModelListener != null) {
            onModelListener.onError(data);
        }
    }

    @Override
    protected void onLogin(ErrorData data) {
        if (onModelListener != null) {
            onModelListener.onLogin(data);
        }
    }

    @Override
    public void onCompleted() {
        if (onModelListener != null) {
            onModelListener.onCompleted();
        }
    }

    @Override
    public void onNext(T t) {
        if (t != null) {
            int code = t.getCode();
            String messageStr = null, subCodeStr = null;
            MessageBean message = t.getMessage();
            if (code == 200) {
                if (onModelListener != null) {
                    onModelListener.onNext(t.getEntity());
                }
            } else if (code == 403) {
                if (message != null) {
                    subCodeStr = message.getSubCode();
                    messageStr = message.getMessage();
                }
                // Example: code 403 with sub-code user.login.black-list and an empty message
                // yields ErrorData("用户在黑名单内", 4000, sub-code). Any other 403 keeps code 403 and
                // falls back to the text Token失效.
                if (!TextUtils.isEmpty(subCodeStr) && "user.login.black-list".equals(subCodeStr)) {
                    onError(new ErrorData(TextUtils.isEmpty(messageStr) ? "用户在黑名单内" : messageStr, 4000, subCodeStr));
                } else {
                    onLogin(new ErrorData(TextUtils.isEmpty(messageStr) ? "Token失效" : messageStr, code, subCodeStr));
                }
            } else {
                // A reply that is neither 200 nor 403 and has no message object cannot be
                // classified by sub-code, so it ends as a generic exception.
                if (message != null) {
                    subCodeStr = message.getSubCode();
                    messageStr = message.getMessage();
                } else {
                    onError(new Exception("获取数据异常！"));
                    return;
                }
                // Sub-codes are matched by suffix, so x.credit.limit.exceed also maps to 5000. The
                // two login-check suffixes keep the server's message as it is, even when it is
                // null, and use code 400.
                if(subCodeStr != null && subCodeStr.endsWith("credit.limit.exceed")) {
                    onError(new ErrorData(TextUtils.isEmpty(messageStr) ? "融资额度超限" : messageStr, 5000, subCodeStr));
                }else if(subCodeStr != null && subCodeStr.endsWith("credit.not.in-white-list")) {
                    onError(new ErrorData(TextUtils.isEmpty(messageStr) ? "不在白名单" : messageStr, 6000, subCodeStr));
                }else if(subCodeStr != null && subCodeStr.endsWith("login.need.verify-code"))
                {
                    onError(new ErrorData(messageStr, 400, subCodeStr));
                }else if(subCodeStr != null && subCodeStr.endsWith("login.need.verify-face"))
                {
                    onError(new ErrorData(messageStr, 400, subCodeStr));
                }else {
                    if (message != null)
                        onError(new Exception(message.getMessage()));
                    else
                        onError(new ErrorData("未知异常", 1000));
                }

            }
        } else {
            onError(new Exception("未获取到任何数据！"));
        }
    }
}
