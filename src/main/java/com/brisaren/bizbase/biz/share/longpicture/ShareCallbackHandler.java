/*
 * Listener that LongPictureShareDialog gives to LongPictureHelper. Both outcomes stop the loading
 * indicator. On success, the saved path is stored on the dialog and the file is shown in its
 * picture view through Glide; on failure, a retry message appears.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import com.bumptech.glide.Glide;

class ShareCallbackHandler implements LongPictureHelper.LongPictureCallback{

    final LongPictureShareDialog host;

    ShareCallbackHandler(LongPictureShareDialog self){
        host = self;
    }

    @Override
    public void onSuccess(String longPicturePath) {
        host.showLoading(false);
        host.picturePath = longPicturePath;
        Glide.with(host.context).load(host.picturePath).into(host.pictureView);
    }

    @Override
    public void onFailure() {
        host.showLoading(false);
        host.showMessage("截图失败,请重新截图！");
    }
}
