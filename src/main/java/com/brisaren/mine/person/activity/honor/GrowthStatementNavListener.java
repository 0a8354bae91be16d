/*
 * Menu-item callback that HonorHomeActivity adds to its more-widget; each tap starts
 * GrowthStatementActivity from that activity.
 */
package com.brisaren.mine.person.activity.honor;

import android.content.Intent;

import com.brisaren.base.widget.BaseMoreWidget;

class GrowthStatementNavListener implements BaseMoreWidget.ItemCallback {

    final HonorHomeActivity activity;

    GrowthStatementNavListener(HonorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.startActivity(new Intent(activity, GrowthStatementActivity.class));
    }

}
