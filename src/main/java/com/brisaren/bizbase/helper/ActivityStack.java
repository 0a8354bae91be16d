/*
 * Tracks live activities as a lifecycle callback: each created activity is pushed, each destroyed
 * one is removed, and finishAll finishes whatever remains. Only activities created after register
 * is called are recorded. The single instance is built lazily through the holder class.
 */
package com.brisaren.bizbase.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 通过生命周期回调记录所有已创建的Activity
 */
public class ActivityStack  implements Application.ActivityLifecycleCallbacks {
    /**
     * Stack extends Vector, so add, remove and pop are each synchronized.
     */
    private Stack<Activity> activityStack;

    public static ActivityStack getInstance() {
        return SingletonHolder.instance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
    private static class SingletonHolder {
        static final ActivityStack instance = new ActivityStack();
    }

    private ActivityStack() {
        activityStack = new Stack<Activity>();
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    public boolean remove(Activity activity) {
        return activityStack.remove(activity);
    }

    /**
     * Finishes newest first and empties the stack at once; the destroy callbacks arrive later, and
     * their remove calls then return false.
     */
    public void finishAll() {
        while (! activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
