/*
 * Runnable that shows the soft keyboard on the dialog's top editor, posted 300 ms after the dialog
 * expands.
 */
package com.brisaren.bizbase.newsevaluate;

class TopInputFocusTask implements Runnable {

    final NewsInputDialog inputDialog;

    TopInputFocusTask(NewsInputDialog dialog) {
        inputDialog = dialog;
    }

    @Override
    public void run() {
        inputDialog.showKeyboard(inputDialog.topInput);
    }
}
