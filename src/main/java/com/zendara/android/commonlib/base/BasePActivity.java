/*
 * Activity base that starts push tracking, then creates its presenter through initPresenter and
 * attaches itself as the view, detaching it on destroy.
 */
package com.zendara.android.commonlib.base;

import android.os.Bundle;

import com.umeng.message.PushAgent;

/**
 * Activity基类
 */

public abstract class BasePActivity<V, T extends BasePresenter<V>> extends BaseActivity {

    protected T basePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        basePresenter = initPresenter();   //获取对应的presenter
        // Unchecked cast: the subclass must implement V itself.
        basePresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        basePresenter.detachView();
    }

    protected abstract T initPresenter();
}
