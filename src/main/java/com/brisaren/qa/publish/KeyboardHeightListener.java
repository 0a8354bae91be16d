/*
 * Applies the same editor sizing as the focus listener, but driven by keyboard visibility: the
 * 700px dimension while the keyboard shows, 320px when it hides. The reported keyboard height is
 * not used.
 */
package com.brisaren.qa.publish;

import com.brisaren.news.R;

class KeyboardHeightListener implements com.brisaren.bizbase.helper.KeyboardHeightListener.OnKeyboardChangeListener {

    final QaNewsPublishActivity activity;

    KeyboardHeightListener(QaNewsPublishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onKeyboardChanged(boolean isShowing, int keyboardHeight) {
        //内容区域高度
        if (isShowing) {
            activity.contentEditor.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_700px));
        } else {
            activity.contentEditor.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_320px));
        }
    }
}
