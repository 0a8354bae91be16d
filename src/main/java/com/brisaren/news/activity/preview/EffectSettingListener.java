/*
 * Stores the layout type chosen in the typesetting dialog on the activity, then has the activity
 * update its editing view for that type.
 */
package com.brisaren.news.activity.preview;

import com.brisaren.news.dialog.TypesettingDialog;

class EffectSettingListener implements TypesettingDialog.TypesettingListener {

    final NewsPreviewActivity activity;

    EffectSettingListener(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int type) {
        activity.typesettingStatus = type;
        activity.updateEditStatus(type);
    }
}
