/*
 * Click handler that clears a career input view's proof picture, resets the image to the default
 * select-photo icon and hides the delete button.
 */
package com.brisaren.mine.person.widget;

import android.app.Activity;
import android.view.View;

import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.mine.R;

class DeleteImageClickListener implements View.OnClickListener {
    final PersonCareerInputView inputView;

    DeleteImageClickListener(PersonCareerInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard((Activity) inputView.context);
        // An empty path makes isInputValid false and lets a later tap on the picture start a new
        // pick.
        inputView.picturePath = "";
        inputView.provePictureView.setImageResource(R.drawable.biz_select_photo_default_icon);
        inputView.deleteImageView.setVisibility(View.GONE);
        // This fires after the reset, so the callback sees the empty path.
        inputView.notifyPictureChanged();
    }
}
