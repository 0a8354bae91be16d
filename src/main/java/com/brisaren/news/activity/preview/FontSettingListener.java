/*
 * Saves the font picked in the font dialog into the activity's fontStatus, then has the activity
 * apply it.
 */
package com.brisaren.news.activity.preview;

import com.brisaren.news.dialog.FontDialog;

class FontSettingListener implements FontDialog.FontListener {

    final NewsPreviewActivity activity;

    FontSettingListener(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSelected(int font) {
        activity.fontStatus = font;
        activity.updateFontStatus(font);
    }
}
