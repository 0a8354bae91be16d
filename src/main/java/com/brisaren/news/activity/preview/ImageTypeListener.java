/*
 * Stores the picture style from the dialog as imageStatus, then updates the activity. CropCallback
 * later reads this value to pick a preview view.
 */
package com.brisaren.news.activity.preview;

import com.brisaren.news.dialog.PicStyleDialog;

class ImageTypeListener implements PicStyleDialog.PicStyleListener {

    final NewsPreviewActivity activity;

    ImageTypeListener(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicStyleSelected(int picStyle) {
        activity.imageStatus = picStyle;
        activity.updateImageStatus(activity.imageStatus);
    }
}
