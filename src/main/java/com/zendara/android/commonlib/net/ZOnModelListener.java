/*
 * Base listener that ties a request's lifecycle to a weakly held view. It shows the progress
 * dialog on start, closes it on completion or error, and toasts the error message. Every callback
 * rereads the reference and skips the view once it has been collected. Successful entities reach
 * subclasses through the package-private onZNext, so subclasses must live in this package.
 */
package com.zendara.android.commonlib.net;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.IBaseView;

import java.lang.ref.WeakReference;

public  abstract class ZOnModelListener<V extends IBaseView, T> implements OnModelListener<T> {
    private final WeakReference<V> mViewRef;

    public ZOnModelListener(WeakReference<V> viewRef) {
        this.mViewRef = viewRef;
    }

    @Override
    public void onStart() {
        V view = mViewRef.get();
        if (view != null) {
            view.showProDialog();
        }
    }

    @Override
    public void onError(ErrorData data) {
        V view = mViewRef.get();
        if (view == null) {
            return;
        }
        view.closeProDialog();
        if(data!=null){
            view.showToast(data.getMsg());
        }

    }

    @Override
    public void onLogin(ErrorData data) {
        onError(data);
    }

    @Override
    public void onCompleted() {
        V view = mViewRef.get();
        if (view != null) {
            view.closeProDialog();
        }
    }

    @Override
    public void onNext(T response) {
        onZNext(response);
    }

    abstract void onZNext(T response);

}
