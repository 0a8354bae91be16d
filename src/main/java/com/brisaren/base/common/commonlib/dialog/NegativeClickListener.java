/*
 * Click handler for the negative button. It calls the Builder's negativeListener with
 * BUTTON_NEGATIVE, or just dismisses the dialog when no listener is set. A listener that is set
 * must dismiss the dialog itself.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final CustomDialog.Builder builder;

    NegativeClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(dialog,
                    DialogInterface.BUTTON_NEGATIVE);
        } else {
            dialog.dismiss();
        }
    }
}
