/*
 * Presenter base holding a weak view reference and a CompositeSubscription that its models share;
 * clearSubscriber cancels current work and keeps the composite usable, while detachView
 * unsubscribes the composite so that anything added later is cancelled at once.
 */
package com.zendara.android.commonlib.base;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter的基类
 */

public abstract class BasePresenter<V> {

    protected WeakReference<V> mViewRef;
    protected CompositeSubscription mSubscription;

    public BasePresenter() {
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        // init runs inside this constructor, before subclass field initializers, which may then
        // overwrite what it set.
        init();
    }

    protected abstract void init();

    /**
     * 关联View
     *
     * @param view view
     */
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * 解除关联View为Null
     */
    public void detachView() {
        mViewRef.clear();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription.clear();
        }
    }

    public void clearSubscriber() {
        if (mSubscription != null)
            mSubscription.clear();
    }
}
