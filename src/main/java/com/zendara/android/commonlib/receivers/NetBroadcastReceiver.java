/*
 * Turns connectivity broadcasts into change-only callbacks. Each broadcast asks NetworkUtil
 * whether the device is connected. For each of three base classes, it calls that class's static
 * netEvent listener only when the answer differs from the class's static preNetWorkState, and then
 * stores the new answer.
 */
package com.zendara.android.commonlib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cc.solrevel.android.netlib.util.NetworkUtil;

import com.zendara.android.commonlib.base.BaseActivity;
import com.zendara.android.commonlib.base.BaseFragment;
import com.zendara.android.commonlib.base.BaseFragmentActivity;

/**
 * @类描述：网络广播接收监听
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
        // With a null listener the state is not stored, so a listener set later is still told of
        // the change. For example: stored true, now false, no listener, and the stored value stays
        // true.
        if (BaseActivity.netEvent != null&&BaseActivity.preNetWorkState != isNetworkConnected) {
            BaseActivity.netEvent.onNetChange(isNetworkConnected);
            BaseActivity.preNetWorkState = isNetworkConnected;
        }
        if (BaseFragment.netEvent != null&&BaseFragment.preNetWorkState != isNetworkConnected) {
            BaseFragment.netEvent.onNetChange(isNetworkConnected);
            BaseFragment.preNetWorkState = isNetworkConnected;
        }
        if (BaseFragmentActivity.netEvent != null&&BaseFragmentActivity.preNetWorkState != isNetworkConnected) {
            BaseFragmentActivity.netEvent.onNetChange(isNetworkConnected);
            BaseFragmentActivity.preNetWorkState = isNetworkConnected;
        }
    }

    public interface NetChangeListener {

        void onNetChange(boolean isConnected);

    }

}
