/*
 * Builds an ARouter Postcard from a path and optional extras, then navigates, either plainly or
 * from an Activity with a request code and an optional callback. build turns each map entry into
 * the matching typed with-call through put. The navigate methods only forward to the enterActivity
 * overloads. The class keeps no state.
 */
package com.zendara.android.commonlib.utils;

import android.app.Activity;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens screens by their ARouter path. Each extra goes in under its key with the type of its
 * value (String, Integer, Long, Boolean, Double, Float, Parcelable, else Serializable).
 */
public class ARouterUtil {

    /**
     * Created eagerly; with no fields, the one instance is only an entry point.
     */
    private static final ARouterUtil INSTANCE = new ARouterUtil();

    public static ARouterUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A null map builds a Postcard with no extras.
     */
    private static Postcard build(String path, Map<String, ?> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                put(postcard, entry.getKey(), entry.getValue());
            }
        }
        return postcard;
    }

    /**
     * The order of checks matters. String is tested before Serializable, since a String is also
     * Serializable. Parcelable comes before Serializable, so a value that is both goes as
     * Parcelable. An ArrayList<String> falls to withSerializable. A null value, or one that
     * matches no branch, is skipped without error.
     */
    private static void put(Postcard postcard, String key, Object value) {
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        }
    }

    /**
     * Wraps one key and value so the single-extra overloads reuse build and put.
     */
    private static Map<String, Object> single(String key, Object value) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put(key, value);
        return map;
    }

    public void enterActivity(String path) {
        build(path, null).navigation();
    }

    public void enterActivity(String path, Map<String, ?> params) {
        build(path, params).navigation();
    }

    public void enterActivity(String path, String key, Object value) {
        build(path, single(key, value)).navigation();
    }

    public void enterActivity(String path, Activity activity, int requestCode) {
        // The navigation call with an Activity and request code starts the screen from that
        // Activity, with requestCode as its request code.
        build(path, null).navigation(activity, requestCode);
    }

    public void enterActivity(String path, Activity activity, NavigationCallback callback, int requestCode) {
        build(path, null).navigation(activity, requestCode, callback);
    }

    public void enterActivity(String path, Map<String, ?> params, Activity activity, NavigationCallback callback, int requestCode) {
        build(path, params).navigation(activity, requestCode, callback);
    }

    public void navigate(String path) {
        enterActivity(path);
    }

    public void navigate(String path, Map<String, ?> params) {
        enterActivity(path, params);
    }

    public void navigate(String path, String key, Object value) {
        enterActivity(path, key, value);
    }

    /**
     * Behaves exactly like navigate(path, key, value).
     */
    public void navigateWithExtra(String path, String key, Object value) {
        enterActivity(path, key, value);
    }

    public void navigateForResult(String path, Map<String, ?> params, Activity activity, NavigationCallback callback, int requestCode) {
        enterActivity(path, params, activity, callback, requestCode);
    }
}
