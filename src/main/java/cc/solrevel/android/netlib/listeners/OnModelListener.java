/*
 * Callbacks for an HTTP request result: start, data, error, completion, and a login case with
 * error data.
 */
package cc.solrevel.android.netlib.listeners;

import cc.solrevel.android.netlib.dto.ErrorData;

/**
 *
 * http请求结果监听器
 */

public interface OnModelListener<T> {
    void onNext(T data);

    void onError(ErrorData error);

    void onCompleted();

    void onStart();
    void onLogin(ErrorData error);
}
