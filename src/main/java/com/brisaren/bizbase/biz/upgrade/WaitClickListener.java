/*
 * Restarts the update through UpdateManager with false. The dialog binds it to the right (retry)
 * button after a failed download.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

class WaitClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;

    WaitClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().startUpdate(false);
    }

}
