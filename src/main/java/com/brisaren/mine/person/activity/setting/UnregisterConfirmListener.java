/*
 * Closes the deletion confirmation dialog, then has UnRegisterAccountActivity send the unregister
 * request.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.DialogInterface;

class UnregisterConfirmListener implements DialogInterface.OnClickListener {
    final UnRegisterAccountActivity activity;

    UnregisterConfirmListener(UnRegisterAccountActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestUnregister();
    }
}
