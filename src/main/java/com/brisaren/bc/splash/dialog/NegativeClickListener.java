/*
 * Turns a click on the negative button into a DialogInterface callback, so PrivacyDialog callers
 * get the dialog and BUTTON_NEGATIVE as they would from a standard dialog.
 */
package com.brisaren.bc.splash.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final PrivacyDialog dialog;
    final DialogInterface.OnClickListener listener;

    NegativeClickListener(PrivacyDialog dialog, DialogInterface.OnClickListener clickListener) {
        this.dialog = dialog;
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // With a null handler the click does nothing, and nothing here dismisses the dialog.
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
