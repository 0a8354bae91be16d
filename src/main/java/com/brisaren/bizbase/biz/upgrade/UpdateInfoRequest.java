/*
 * Request to the v1/base/upgrade endpoint that carries the installed app's version code as a
 * string. The constructor reads the code from the package manager once and stores it in version.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.content.ContextWrapper;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.mapi.MapiHttpRequest;

public class UpdateInfoRequest extends MapiHttpRequest {

    private String version;


    public UpdateInfoRequest(MessageHost messageHost) {
        super(messageHost);
        this.setVersion(getVersionCode());
    }

    private String getVersionCode() {
        ContextWrapper context = BaseApplication.getInstance();
        int appVersionCode = 0;
        try {
            // versionCode is read, not versionName. If the lookup throws, the value stays 0, so
            // the request sends "0" instead of failing.
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.error("Failed to read version name", e);
        }
        return String.valueOf(appVersionCode);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getUrlAction() {
        return "v1/base/upgrade";
    }
}
