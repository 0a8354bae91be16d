/*
 * Saves the alignment picked in the align dialog into the activity's alignStatus, then applies
 * that same stored value.
 */
package com.brisaren.news.activity.preview;

import com.brisaren.news.dialog.AlignDialog;

class GravitySettingListener implements AlignDialog.AlignListener {

    final NewsPreviewActivity activity;

    GravitySettingListener(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlignSelected(int align) {
        activity.alignStatus = align;
        activity.updateAlignStatus(activity.alignStatus);
    }
}
