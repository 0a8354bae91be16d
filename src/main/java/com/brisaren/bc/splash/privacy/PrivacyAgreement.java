/*
 * Decides whether to show the privacy prompt, based on VersionChecker's install-or-upgrade state
 * and an agreement flag stored under "privacy_agree".
 */
package com.brisaren.bc.splash.privacy;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.version.VersionChecker;

/**
 * 新安装或升级安装, 隐私提示
 */

public class PrivacyAgreement {

    /**
     *
     * @return true 表示经过了新安装或升级安装, 或尚未同意隐私协议
     */
    public static boolean needsPrivacyDialog() {
        // A fresh install or upgrade forces the dialog even after an earlier agreement; a missing
        // flag defaults to false, so it is shown.
        return VersionChecker.getInstance().isVersionUpdated()
                || !isPrivacyAgreed();
    }

    public static boolean isPrivacyAgreed() {
        return SpUtils.getBoolean("privacy_agree", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        SpUtils.putBoolean("privacy_agree", agreed);
    }

}
