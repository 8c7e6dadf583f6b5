/*
 * Fragment base that creates its presenter in onCreate and attaches itself as the view, then
 * detaches it after BaseFragment's own onDestroy cleanup.
 */
package com.zendara.android.commonlib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Fragment基类
 */

public abstract class BasePFragment<V, T extends BasePresenter<V>> extends BaseFragment {

    protected T basePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePresenter = initPresenter();   //获取对应的presenter
        // Unchecked cast; the subclass must implement V.
        basePresenter.attachView((V) this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        basePresenter.detachView();
    }


    protected abstract T initPresenter();
}
