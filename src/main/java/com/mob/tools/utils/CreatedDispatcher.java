/*
 * Wraps one activity-created event and its saved-state Bundle, so dispatch can call onCreated with
 * both on the listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.os.Bundle;

class CreatedDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;
	final Bundle bundle;

	CreatedDispatcher(ActivityMonitor monitor, Activity activity, Bundle bundle) {
		this.monitor = monitor;
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onCreated(activity, bundle);
	}

}
