/*
 * Wraps one activity-destroyed event, so dispatch can call onDestroyed with the stored activity on
 * the listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;

class DestroyedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;

	DestroyedDispatcher(ActivityMonitor monitor, Activity activity) {
		this.monitor = monitor;
		this.activity = activity;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onDestroyed(activity);
	}

}
