/*
 * Positive-button handler for error dialogs; a click only dismisses the dialog.
 */
package com.brisaren.base.mapi;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
