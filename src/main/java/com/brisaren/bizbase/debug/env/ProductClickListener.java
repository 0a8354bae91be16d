/*
 * Click listener that forwards every click to switchToProduct on the HostListActivity it was built
 * with.
 */
package com.brisaren.bizbase.debug.env;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
	final HostListActivity hostListActivity;

	ProductClickListener(HostListActivity hostListActivity) {
		this.hostListActivity = hostListActivity;
	}

	@Override public void onClick(View v) {
		hostListActivity.switchToProduct();
	}
}
