package com.zendara.android.commonlib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens (BaseActivity adds and removes itself), to close them together.
 */
public class ActivityUtil {

    private static final ActivityUtil INSTANCE = new ActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen but the one given.
     */
    public void removeAllKeepA(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishOtherActivities(Activity keep) {
        removeAllKeepA(keep);
    }

    /**
     * Finishes every open screen.
     */
    public void exitSystem() {
        removeAllKeepA(null);
    }
}
