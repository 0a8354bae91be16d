/*
 * Starts the update with true through UpdateManager when the forced-upgrade button is tapped, the
 * same call that DownloadClickListener makes.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

class ImmediateUpdateClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;
    ImmediateUpdateClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().startUpdate(true);
    }

}
