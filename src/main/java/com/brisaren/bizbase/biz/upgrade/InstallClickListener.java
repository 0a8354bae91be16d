/*
 * Hands the downloaded package to ApkInstaller after a forced download finishes. The path comes
 * from UpdateManager, and a null or empty path makes the tap do nothing.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.text.TextUtils;
import android.view.View;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.upgrade.install.ApkInstaller;

/**
 * 安装 点击
 */
class InstallClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;
    InstallClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String path = UpdateManager.getInstance().getApkPath();
        if (!TextUtils.isEmpty(path)) {
            ApkInstaller.install(RApplication.getInstance(), path);
        }
    }

}
