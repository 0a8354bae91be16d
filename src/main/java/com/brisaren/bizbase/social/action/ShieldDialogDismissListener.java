/*
 * Click handler that only closes the dialog it belongs to.
 */
package com.brisaren.bizbase.social.action;

import android.content.DialogInterface;

class ShieldDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
