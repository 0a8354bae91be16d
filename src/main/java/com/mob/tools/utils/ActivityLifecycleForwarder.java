/*
 * Relays every Application activity lifecycle callback to an ActivityMonitor, making one notify
 * call per callback with the same arguments. It keeps no state beyond the monitor, so the
 * monitor's notify methods decide how each event reaches listeners.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

	/**
	 * Set once in the constructor; it receives every forwarded event.
	 */
	final ActivityMonitor monitor;

	ActivityLifecycleForwarder(ActivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		monitor.notifyCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		monitor.notifyDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		monitor.notifyPaused(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		monitor.notifyResumed(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		monitor.notifySaveInstanceState(activity, outState);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		monitor.notifyStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		monitor.notifyStopped(activity);
	}

}
