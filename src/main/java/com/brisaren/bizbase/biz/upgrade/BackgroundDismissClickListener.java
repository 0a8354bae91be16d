/*
 * Closes the upgrade dialog when its single button is tapped; the dialog binds it only for
 * non-forced upgrades after the download moves to the background.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

class BackgroundDismissClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;
    BackgroundDismissClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
