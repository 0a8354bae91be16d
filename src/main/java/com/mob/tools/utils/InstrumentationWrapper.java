/*
 * Instrumentation subclass that lets ActivityMonitor observe activity lifecycle calls. Each
 * callActivityOnX first runs the same-named method on target, or the base Instrumentation method
 * when target is null. It then passes the same arguments to the monitor's matching notify method.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

class InstrumentationWrapper extends Instrumentation {

	final ActivityMonitor monitor;
	/**
	 * Invoked only by method name through reflection, so any object with matching callActivityOnX
	 * methods can be wrapped. A null value selects the superclass path in every override.
	 */
	final Object target;

	InstrumentationWrapper(ActivityMonitor monitor, Object target) {
		this.monitor = monitor;
		this.target = target;
	}

	@Override
	public void callActivityOnCreate(Activity activity, Bundle icicle) {
		// Order is: the wrapped target through reflection, or this instance's own super call when
		// there is no target, then the monitor. Any throw from the target is swallowed, so the
		// notify still runs.
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnCreate",
						activity, icicle);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnCreate(activity, icicle);
		}

		// The monitor is told only after the callback returns, so listeners see the activity after
		// its own callback.
		monitor.notifyCreated(activity, icicle);
	}

	@Override
	public void callActivityOnDestroy(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnDestroy",
						activity);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnDestroy(activity);
		}
		// The monitor is notified even when the reflective call threw, because the catch block is
		// empty.
		monitor.notifyDestroyed(activity);
	}

	@Override
	public void callActivityOnPause(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnPause",
						activity);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnPause(activity);
		}
		monitor.notifyPaused(activity);
	}

	@Override
	public void callActivityOnResume(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnResume",
						activity);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnResume(activity);
		}
		monitor.notifyResumed(activity);
	}

	@Override
	public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnSaveInstanceState",
						activity, outState);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnSaveInstanceState(activity, outState);
		}
		// The monitor receives the same outState Bundle object the target wrote into, so listeners
		// see what the target saved.
		monitor.notifySaveInstanceState(activity, outState);
	}

	@Override
	public void callActivityOnStart(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnStart",
						activity);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnStart(activity);
		}
		monitor.notifyStarted(activity);
	}

	@Override
	public void callActivityOnStop(Activity activity) {
		if (target != null) {
			try {
				ReflectionUtils.invokeInstanceMethod(target, "callActivityOnStop",
						activity);
			} catch (Throwable t) {}
		} else {
			super.callActivityOnStop(activity);
		}
		monitor.notifyStopped(activity);
	}

}
