/*
 * Wraps one save-instance-state event with its outState Bundle, so dispatch can pass both to
 * onSaveInstanceState on the listener it is given.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.os.Bundle;

class SaveStateDispatcher implements ActivityMonitor.LifecycleEvent {

	final ActivityMonitor monitor;
	final Activity activity;
	final Bundle outState;

	SaveStateDispatcher(ActivityMonitor monitor, Activity activity, Bundle outState) {
		this.monitor = monitor;
		this.activity = activity;
		this.outState = outState;
	}

	@Override
	public void dispatch(ActivityMonitor.ActivityEventListener listener) {
		listener.onSaveInstanceState(activity, outState);
	}

}
