/*
 * Base fragment that keeps the host context from onAttach, registers itself in static state as the
 * current network-change listener, and forwards each change as a sticky NetChangeEvent. On every
 * resume it rewrites the shared resources' font scale, using the answer from isUpdateFontScale
 * that onCreate reads once. It also wraps permission checks and requests, status-bar colouring,
 * system bar height lookups, and analytics events tagged with the cached user id.
 */
package com.zendara.android.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cc.solrevel.android.netlib.util.NetworkUtil;

import com.zendara.android.commonlib.base.event.NetChangeEvent;
import com.zendara.android.commonlib.receivers.NetBroadcastReceiver;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements NetBroadcastReceiver.NetChangeListener {

    /**
     * Set in onAttach and never reset by this class; before attach it is null, so hasPermission
     * returns false and requestPermission does nothing.
     */
    protected Context mContext;
    //网络监听
    public static NetBroadcastReceiver.NetChangeListener netEvent;
    //保存网络状态
    public static boolean preNetWorkState;
    //是否需要修改字体
    protected boolean isUpdateFontScale = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Context getContext() {
        // Returns the context saved in onAttach instead of asking the fragment host.
        return mContext;
    }

    public Activity getActivityP() {
        if (mContext != null) {
            return (Activity) mContext;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUpdateFontScale = isUpdateFontScale();
        // Static and shared: the most recently created fragment becomes the listener, and only
        // that fragment's onDestroy clears it.
        netEvent = this;//网络报错监听
        Log.e("+BaseFragment+", "isNetworkConnected--context--->" + this);
        // preNetWorkState is static, so this overwrites the connectivity value that any earlier
        // fragment read.
        preNetWorkState = NetworkUtil.isNetworkConnected(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // fontScale is written on the Resources shared with the host, so it applies to everything
        // laid out from them afterwards; each resume rewrites it, which puts it back to 1 after a
        // scaled fragment.
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        if (isUpdateFontScale)
            config.fontScale = ConstantsUtil.TEXTVIEWSIZE;
        else
            config.fontScale = 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netEvent == this) {
            netEvent = null;
        }
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        EventBusUtil.getInstance().postSticky(new NetChangeEvent(netWorkState));
    }

    /**
     * 检测是否有权限
     * @param permissions        权限名称数组
     */
    public boolean hasPermission(String... permissions) {
        if (mContext != null) {
            // An empty permissions list returns true once attached, because the loop finds nothing
            // to reject; for (CAMERA granted, STORAGE denied) it returns false at STORAGE.
            for (String tmpPermission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, tmpPermission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 请求权限
     * @param requestCode       请求码
     * @param permissions        权限名称数组
     */
    public void requestPermission(int requestCode, String... permissions) {
        if (mContext != null) {
            // The request goes through the host activity, so results arrive at that activity's
            // onRequestPermissionsResult rather than directly at this fragment's override.
            ActivityCompat.requestPermissions((Activity) mContext, permissions, requestCode);
        }
    }

    /**
     * Empty hook for subclasses, reached from onRequestPermissionsResult with the request code and
     * grant results but not the permission names.
     */
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {

    }


    /**
     * 请求权限回调
     * @param requestCode       请求码
     * @param permissions        权限名称数组
     * @param grantResults        判断权限是否同意
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * status_bar_color is a colour resource id resolved by getColor, not a colour value; any
     * failure, such as no context or a host that is not an Activity, is printed and leaves the bar
     * as it was.
     */
    public void setStatusBarColor(int status_bar_color) {
        try {
            Window window = ((Activity) mContext).getWindow();
            // Below API 19 nothing changes; on 19 and 20 only the translucent flag is cleared,
            // because the colour setter needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(status_bar_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 沉浸式状态栏高度
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the framework has no dimen of that name, and this method
        // and getNavigationBarHeight then report a height of 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 沉浸式虚拟导航栏高度
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 子类是否需要修改系统字体大小
     */
    protected boolean isUpdateFontScale() {
        // The result is read once in onCreate, so an override must give its answer by then; later
        // changes have no effect.
        return false;
    }

    /**
     * map may be null; a map passed in is changed in place by adding shipper_cid while user info
     * is cached.
     */
    public void umengBuriedPoint(HashMap<String, Object> map, String eventId) {
        if (map == null) {
            map = new HashMap<>();
        }
        // With no cached user info, the event is sent without shipper_cid.
        if (UserUtil.getUserInfo() != null) {
            map.put("shipper_cid", UserUtil.getUserInfo().getUserId());
        }
        MobclickAgent.onEventObject(getActivity(), eventId, map);
    }

    public void umengBuriedPoint(String eventId) {
        umengBuriedPoint(null, eventId);
    }
}
