/*
 * When the user configuration finishes loading, copies the city list from the AppBizConfig
 * singleton into the activity and then calls its refreshCityList.
 */
package com.brisaren.bizbase.biz.store.activity;

import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.UserConfigLoader;

class CityListLoadListener implements UserConfigLoader.ConfigLoadListener {
    final SelectCityActivity activity;

    CityListLoadListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // com.brisaren.bizbase.config.UserConfigLoader.ConfigLoadListener
    public void onComplete() {
        // The list is assigned first so that it is already in place when refreshCityList runs.
        this.activity.cityList = AppBizConfig.getInstance().getCityList();
        this.activity.refreshCityList();
    }
}
