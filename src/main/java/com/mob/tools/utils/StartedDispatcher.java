/*
 * Wraps one activity-started event, so dispatch can call onStarted with the stored activity on the
 * listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;

class StartedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;

	StartedDispatcher(ActivityMonitor monitor, Activity activity) {
		this.monitor = monitor;
		this.activity = activity;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onStarted(activity);
	}

}
