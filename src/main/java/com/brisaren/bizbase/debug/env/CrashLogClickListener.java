/*
 * Click listener that forwards every click to openCrashLog on the HostListActivity given at
 * construction.
 */
package com.brisaren.bizbase.debug.env;

import android.view.View;

class CrashLogClickListener implements View.OnClickListener {
	final HostListActivity hostListActivity;

	CrashLogClickListener(HostListActivity hostListActivity) {
		this.hostListActivity = hostListActivity;
	}

	@Override public void onClick(View v) {
		hostListActivity.openCrashLog();
	}
}
