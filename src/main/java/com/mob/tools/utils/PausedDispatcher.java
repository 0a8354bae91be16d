/*
 * Wraps one activity-paused event, so dispatch can call onPaused with the stored activity on the
 * listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;

class PausedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;

	PausedDispatcher(ActivityMonitor monitor, Activity activity) {
		this.monitor = monitor;
		this.activity = activity;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onPaused(activity);
	}

}
