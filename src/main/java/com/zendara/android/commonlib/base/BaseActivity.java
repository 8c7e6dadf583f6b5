/*
 * Base activity for shared screen setup. onCreate registers the activity with ActivityUtil,
 * records the current connection state and registers a receiver for connectivity broadcasts;
 * onDestroy undoes each step. Network changes arrive through onNetChange and are posted again as
 * sticky NetChangeEvents. The class also applies an optional font scale on each resume, wraps
 * runtime-permission checks and requests, sets the status bar color, reads system bar heights and
 * sends analytics events tagged with the current user's id.
 */
package com.zendara.android.commonlib.base;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.solrevel.android.netlib.util.NetworkUtil;

import com.zendara.android.commonlib.base.event.NetChangeEvent;
import com.zendara.android.commonlib.receivers.NetBroadcastReceiver;
import com.zendara.android.commonlib.utils.ActivityUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Activity基类: network listener, permissions, status bar and Umeng events, like BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {

    //网络监听
    public static NetBroadcastReceiver.NetChangeListener netEvent;
    //保存网络状态
    public static boolean preNetWorkState;
    //是否需要修改字体
    protected boolean isUpdateFontScale = false;

    /**
     * Per-instance receiver, registered in onCreate and unregistered in onDestroy.
     */
    private NetBroadcastReceiver netBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        // Read once from the overridable isUpdateFontScale and cached; onResume uses the cached
        // value on every resume.
        isUpdateFontScale = isUpdateFontScale();
        // Static reference, so the most recently created activity replaces whichever activity held
        // it before.
        netEvent = this;
        // Static, so each new activity overwrites it with the connection state at the moment that
        // activity is created.
        preNetWorkState = NetworkUtil.isNetworkConnected(this);
        netBroadcastReceiver = new NetBroadcastReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to system broadcasts and broadcasts from this app.
        ContextCompat.registerReceiver(this, netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // The shared resource configuration is overwritten on every resume. A screen that returns
        // false therefore sets the scale back to 1f after a screen that enlarged it.
        config.fontScale = isUpdateFontScale ? ConstantsUtil.TEXTVIEWSIZE : 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.getInstance().removeActivity(this);
        // Cleared only if this activity still owns the static listener, so destroying an older
        // activity does not remove a newer one's registration.
        if (netEvent == this) {
            netEvent = null;
        }
        // The field is reset after unregistering, because unregistering the same receiver a second
        // time throws.
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
            netBroadcastReceiver = null;
        }
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        // Turns the receiver callback into a NetChangeEvent that carries the new connected flag,
        // posted as sticky for event-bus subscribers.
        EventBusUtil.getInstance().postSticky(new NetChangeEvent(netWorkState));
    }

    /**
     * 检测是否有权限
     */
    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission that is not granted; with no arguments the loop
        // does nothing and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     */
    public void requestPermission(int requestCode, String... permissions) {
        // The result comes back later through onRequestPermissionsResult, which passes the request
        // code and grant results on to doRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Empty hook for subclasses. grantResults holds one PERMISSION_GRANTED or PERMISSION_DENIED
     * entry per requested permission, in the order they were requested.
     */
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * status_bar_color is a color resource id.
     */
    public void setStatusBarColor(int status_bar_color) {
        Window window = getWindow();
        // The translucent flag must be cleared first, otherwise a color set on a translucent
        // status bar does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Below API 21 the translucent flag is cleared and no color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, status_bar_color));
        }
    }

    /**
     * 沉浸式状态栏高度
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform dimension by name. A resourceId of 0 means it was not found, so
        // the method returns 0 instead of letting getDimensionPixelSize throw.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 沉浸式虚拟导航栏高度
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        // Same name-based lookup as getStatusBarHeight, returning 0 when the platform dimension is
        // absent.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 子类是否需要修改系统字体大小
     */
    protected boolean isUpdateFontScale() {
        // The default keeps the font scale at 1f. Subclasses return true to use
        // ConstantsUtil.TEXTVIEWSIZE; the value is read only in onCreate, so changing it later has
        // no effect.
        return false;
    }

    public void umengBuriedPoint(HashMap<String, Object> map, String eventId) {
        // A null map is replaced with a new one, so the overload without a map can share this
        // path.
        if (map == null) {
            map = new HashMap<>();
        }
        // The caller's map is changed in place: shipper_cid is added when UserUtil returns user
        // info, and left out otherwise.
        if (UserUtil.getUserInfo() != null) {
            map.put("shipper_cid", UserUtil.getUserInfo().getUserId());
        }
        MobclickAgent.onEventObject(this, eventId, map);
    }

    public void umengBuriedPoint(String eventId) {
        // Sends the event with no attributes besides shipper_cid, which is added only when user
        // info is present.
        umengBuriedPoint(null, eventId);
    }
}
