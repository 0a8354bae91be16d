/*
 * Stops the running download through the shared UpdateManager, then closes the upgrade dialog.
 * UpgradeDialog binds it to the left button after a download fails.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

/**
 * 取消下载 点击
 */
class CancelDownloadClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;

    CancelDownloadClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().cancelDownload();
        dialog.dismiss();
    }

}
