/*
 * Forwards every click to switchToTest on the HostListActivity given at construction.
 */
package com.brisaren.bizbase.debug.env;

import android.view.View;

class TestClickListener implements View.OnClickListener {
	final HostListActivity act;

	TestClickListener(HostListActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(View v) {
        act.switchToTest();
	}
}
