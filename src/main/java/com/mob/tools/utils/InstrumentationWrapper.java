package com.mob.tools.utils;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

/**
 * Wraps an Instrumentation so the monitor sees every activity lifecycle call.
 */
class InstrumentationWrapper extends Instrumentation {

	final ActivityMonitor monitor;
	final Object target;

	InstrumentationWrapper(ActivityMonitor monitor, Object target) {
		this.monitor = monitor;
		this.target = target;
	}

	@Override
	public void callActivityOnCreate(Activity activity, Bundle icicle) {
		// Order is: the wrapped target first through reflection, then this instance's own super
		// call, then the monitor. Any throw from the target is swallowed, so the super call and
		// the notify still run. With a null target only those two steps run.
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnCreate",
						activity, icicle);
			} catch (Throwable t) {}
		}

		// The monitor is told only after super returns, so listeners see the activity after its
		// own callback.
		super.callActivityOnCreate(activity, icicle);
		monitor.notifyCreated(activity, icicle);
	}

	@Override
	public void callActivityOnDestroy(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnDestroy",
						activity);
			} catch (Throwable t) {}
		}

		super.callActivityOnDestroy(activity);
		monitor.notifyDestroyed(activity);
	}

	@Override
	public void callActivityOnPause(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnPause",
						activity);
			} catch (Throwable t) {}
		}

		super.callActivityOnPause(activity);
		monitor.notifyPaused(activity);
	}

	@Override
	public void callActivityOnResume(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnResume",
						activity);
			} catch (Throwable t) {}
		}

		super.callActivityOnResume(activity);
		monitor.notifyResumed(activity);
	}

	@Override
	public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnSaveInstanceState",
						activity, outState);
			} catch (Throwable t) {}
		}

		super.callActivityOnSaveInstanceState(activity, outState);
		monitor.notifySaveInstanceState(activity, outState);
	}

	@Override
	public void callActivityOnStart(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnStart",
						activity);
			} catch (Throwable t) {}
		}

		super.callActivityOnStart(activity);
		monitor.notifyStarted(activity);
	}

	@Override
	public void callActivityOnStop(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnStop",
						activity);
			} catch (Throwable t) {}
		}

		super.callActivityOnStop(activity);
		monitor.notifyStopped(activity);
	}

}
