/*
 * Same presenter lifecycle as the activity base, built on BaseFragmentActivity: push tracking
 * starts first, initPresenter follows, and detachView runs after super.onDestroy.
 */
package com.zendara.android.commonlib.base;

import android.os.Bundle;

import com.umeng.message.PushAgent;

/**
 * Activity基类
 */

public abstract class BasePFragmentActivity<V, T extends BasePresenter<V>> extends BaseFragmentActivity {

    protected T basePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        basePresenter = initPresenter();   //获取对应的presenter
        // Unchecked cast; the subclass must implement V itself.
        basePresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        basePresenter.detachView();
    }

    protected abstract T initPresenter();
}
