/*
 * Click handler that starts a picture pick for a career input view, but only while it has no
 * picture. A tap on a shown picture does nothing until the picture is deleted.
 */
package com.brisaren.mine.person.widget;

import android.app.Activity;
import android.view.View;

import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.base.device.StringUtils;

class PictureClickListener implements View.OnClickListener {
    final PersonCareerInputView inputView;

    PictureClickListener(PersonCareerInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmpty(inputView.picturePath)) {
            KeyboardUtils.hideKeyboard((Activity) inputView.context);
            // Marks a new pick, so getUploadImagePath returns the path even for a bound entry.
            inputView.pictureUploading = true;
            inputView.notifyPictureClick();
        }
    }
}
