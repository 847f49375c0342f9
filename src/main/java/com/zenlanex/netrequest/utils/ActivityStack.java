/*
 * Tracks live Activity instances in one process-wide singleton, so they can be finished together
 * or the newest one looked up. The set is created on the first add and keeps insertion order,
 * which is why its last element is the most recently added activity.
 */
package com.zenlanex.netrequest.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * ActivityStack管理
 */

public class ActivityStack {

    private static ActivityStack instance = null;

    private Set<Activity> activities;

    /**
     * Synchronized so two threads calling it first cannot each create an instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    /**
     * 添加Activity
     *
     * @param activity Activity
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new LinkedHashSet<>();
        }

        activities.add(activity);
    }

    /**
     * 结束全部Activity
     */
    public void finishAll() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 获取最后添加的Activity
     */
    public Activity getTopActivity() {
        // The set is null before the first add, so this returns null then. An activity added again
        // keeps its old position and does not become the top.
        if (activities != null && activities.size() > 0) {
            List<Activity> list = new ArrayList<>(activities);
            return list.get(list.size() - 1);
        }

        return null;
    }

    /**
     * Activity移除
     *
     * @param activity Activity
     */
    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }
}
