/*
 * Lifecycle callbacks that write the application's currentActivity and inBackground fields.
 * Created and resumed activities become current, resuming clears inBackground, and destroying the
 * current activity clears the reference; no callback here sets inBackground to true.
 */
package com.brisaren.base.common.commonlib.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the application's current (top) activity and marks the app as in the foreground when an
 * activity resumes.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private final BaseApplication app;

    ActivityTracker(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
        app.inBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is still the current one, so
        // destroying an activity that is behind a newer one keeps the newer reference.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
