/*
 * Runnable that shows the soft keyboard on the dialog's bottom editor; initViews posts it 300 ms
 * after finding the views.
 */
package com.brisaren.bizbase.newsevaluate;

class BottomInputFocusTask implements Runnable {

    final NewsInputDialog inputDialog;

    BottomInputFocusTask(NewsInputDialog dialog) {
        inputDialog = dialog;
    }

    @Override
    public void run() {
        inputDialog.showKeyboard(inputDialog.bottomInput);
    }
}
