/*
 * Grows the content editor's minimum height to the 700px dimension while the editor has focus. It
 * shrinks back to the 320px dimension when focus leaves.
 */
package com.brisaren.qa.publish;

import android.view.View;

import com.brisaren.news.R;

class FocusHeightListener implements View.OnFocusChangeListener {

    final QaNewsPublishActivity activity;

    FocusHeightListener(QaNewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.contentEditor.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_700px));
        } else {
            activity.contentEditor.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_320px));
        }
    }
}
