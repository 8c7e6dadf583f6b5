/*
 * Base for models that share their presenter's CompositeSubscription, so subscriptions they add
 * are cancelled by the presenter's detachView.
 */
package com.zendara.android.commonlib.base;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BaseModel {

    protected BasePresenter basePresenter;
    protected CompositeSubscription mSubscription;

    public BaseModel(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        this.mSubscription = basePresenter.mSubscription;
    }


    public void unsubscribe(Subscriber responseSubscriber) {
        // Completes and then unsubscribes a subscriber that is still live; null or already
        // finished subscribers are ignored.
        if (responseSubscriber != null && !responseSubscriber.isUnsubscribed()) {
            responseSubscriber.onCompleted();
            responseSubscriber.unsubscribe();
        }
    }
}
