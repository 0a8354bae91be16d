/*
 * Menu-item callback that HonorHomeActivity adds to its more-widget; each tap starts
 * GrowthRecordActivity from that activity.
 */
package com.brisaren.mine.person.activity.honor;

import android.content.Intent;

import com.brisaren.base.widget.BaseMoreWidget;

class GrowthRecordNavListener implements BaseMoreWidget.ItemCallback {

    final HonorHomeActivity activity;

    GrowthRecordNavListener(HonorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.startActivity(new Intent(activity, GrowthRecordActivity.class));
    }

}
