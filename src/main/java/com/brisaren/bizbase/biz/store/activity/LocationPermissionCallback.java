/*
 * Handles the location permission result for SelectCityActivity. When granted with location
 * enabled, it hides the settings link and locates the city; when granted but disabled, it opens
 * location settings.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;

import com.brisaren.base.permission.BooleanCallback;

class LocationPermissionCallback implements BooleanCallback {

    final SelectCityActivity activity;

    LocationPermissionCallback(SelectCityActivity act)
    {
        activity = act;
    }


    @Override
    public void onResult(boolean success) {
        if(success) {
            if(activity.isLocationEnabled()) {
                activity.gotoSettingText.setVisibility(View.GONE);
                activity.locateCurrentCity();
            }
            else {
                activity.openLocationSettings();
            }
        }
        else {
            // On denial, it shows a prompt to enable location permission. Cancel only dismisses
            // the prompt, while confirm opens this app's settings page.
            activity.showConfirmWithButtons("打开定位权限来允许示例应用确定您的位置",
                    "取消",
                    "确定",
                    new CancelDialogListener(this),
                    new SettingsDialogListener(this));
        }
    }
}
