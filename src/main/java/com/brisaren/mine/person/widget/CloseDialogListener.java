/*
 * Click handler that dismisses the WorkProveDialog it was built with. WorkProveDialog attaches it
 * to its close view.
 */
package com.brisaren.mine.person.widget;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final WorkProveDialog dialog;

    CloseDialogListener(WorkProveDialog workProveDialog) {
        this.dialog = workProveDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
