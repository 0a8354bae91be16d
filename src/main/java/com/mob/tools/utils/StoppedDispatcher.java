/*
 * Wraps one activity-stopped event, so dispatch can call onStopped with the stored activity on the
 * listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;

class StoppedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;

	StoppedDispatcher(ActivityMonitor monitor, Activity activity) {
		this.monitor = monitor;
		this.activity = activity;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onStopped(activity);
	}

}
