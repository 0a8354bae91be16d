/*
 * Compares the app's current version name with the one stored under "VERSION_NAME" to classify
 * this launch as first install, upgrade or same version. The answer is worked out once per process
 * by checkVersion and cached in the single lazily created instance, which isVersionUpdated reads.
 */
package com.brisaren.bizbase.version;

import android.text.TextUtils;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.device.DeviceUtils;
import com.brisaren.base.prefs.SpUtils;

public class VersionChecker {

    private static VersionChecker instance;
    /**
     * Once set, the stored name is never read again in this process, so the first result holds
     * until the app restarts.
     */
    private boolean checked = false;
    private int versionState = VERSION_UNKNOWN;

    private static final int VERSION_INIT = 1;// 初始版本
    private static final int VERSION_UPDATED = 2;// 升级版本
    private static final int VERSION_UNKNOWN = 3;// 常规版本

    public static VersionChecker getInstance() {
        if (instance == null) {
            instance = new VersionChecker();
        }

        return instance;
    }

    /**
     * Returns true for both a first install and an upgrade, false only when the stored and current
     * names match.
     */
    public boolean isVersionUpdated() {
        if (!checked) {
            checkVersion();
        }

        return versionState != VERSION_UNKNOWN;
    }

    public void checkVersion() {
        if (checked) {
            return;
        }

        // The flag is set before the preferences are read, so a second call returns early even if
        // this one fails midway.
        checked = true;

        String name1 = SpUtils.getString("VERSION_NAME", "");
        String name2 = DeviceUtils.getAppVersionName(RApplication.getInstance());
        // An empty or missing stored name means first install; the current name is saved so the
        // next launch compares against it.
        if (TextUtils.isEmpty(name1)) {
            versionState = VERSION_INIT;
            SpUtils.putString("VERSION_NAME", name2);
        } else if (!name2.equals(name1)){
            versionState = VERSION_UPDATED;
            SpUtils.putString("VERSION_NAME", name2);
        } else {
            versionState = VERSION_UNKNOWN;
        }
    }

}
