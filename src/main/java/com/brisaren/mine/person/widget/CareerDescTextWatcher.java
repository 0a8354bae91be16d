package com.brisaren.mine.person.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A change to the job description tells the parent screen to re-evaluate its submit button.
 */
class CareerDescTextWatcher implements TextWatcher {

    final PersonCareerInputView inputView;

    CareerDescTextWatcher(PersonCareerInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputView.notifyPictureChanged();
    }
}
