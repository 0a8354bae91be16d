/*
 * Wraps one activity-resumed event, so dispatch can call onResumed with the stored activity on the
 * listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;

class ResumedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;

	ResumedDispatcher(ActivityMonitor monitor, Activity activity) {
		this.monitor = monitor;
		this.activity = activity;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onResumed(activity);
	}

}
