/*
 * Starts the update through the shared UpdateManager with true. The dialog stays open and then
 * shows progress through its listener callbacks.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

/**
 * 开始下载 点击
 */
class DownloadClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;
    DownloadClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().startUpdate(true);
    }

}
