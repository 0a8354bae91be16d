/*
 * Receives the result of long-picture generation started by
 * ShareChannelDialog.generateLongPicture. Both outcomes hide the loading indicator shown there.
 */
package com.brisaren.bizbase.module.share.channel;

import com.brisaren.bizbase.biz.share.longpicture.LongPictureHelper;

class LongPictureListener implements LongPictureHelper.LongPictureCallback {
    final ShareChannelDialog dialog;

    LongPictureListener(ShareChannelDialog shareChannelDialog) {
        dialog = shareChannelDialog;
    }

    @Override
    public void onSuccess(String picturePath) {
        dialog.showLoading(false);
        // The path must be stored before shareGeneratedPicture, which reads it to build the share
        // dialog.
        dialog.picturePath = picturePath;
        dialog.shareGeneratedPicture();
    }

    @Override
    public void onFailure() {
        dialog.showLoading(false);
        dialog.showMessage("截图失败,请重新截图！");
    }
}
