/*
 * Click handler for a career input view's delete button. It hides the keyboard, then has the view
 * tell its callback to delete this entry.
 */
package com.brisaren.mine.person.widget;

import android.app.Activity;
import android.view.View;

import com.brisaren.base.device.KeyboardUtils;

class DeleteCareerClickListener implements View.OnClickListener {
    final PersonCareerInputView inputView;

    DeleteCareerClickListener(PersonCareerInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        // The view's context must be an Activity, since it is cast before the keyboard is hidden.
        KeyboardUtils.hideKeyboard((Activity) inputView.context);
        inputView.notifyDeleteCareer();
    }
}
