/*
 * Runnable that toggles the soft keyboard through the input method service of the bottom editor's
 * context; the dialog posts it 300 ms after every resume.
 */
package com.brisaren.bizbase.newsevaluate;

import android.view.inputmethod.InputMethodManager;

class KeyboardToggleTask implements Runnable {
    final NewsInputDialog inputDialog;

    KeyboardToggleTask(NewsInputDialog dialog) {
        inputDialog = dialog;
    }

    @Override
    public void run() {
        ((InputMethodManager) inputDialog.bottomInput.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
