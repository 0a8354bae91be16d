/*
 * Restarts the update with false. After a failed download the dialog binds it to the single button
 * that forced upgrades show.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

class WaitRetryClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;
    WaitRetryClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().startUpdate(false);
    }

}
