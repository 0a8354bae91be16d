/*
 * Forwards the section adapter's city-selection callback to the activity by passing the chosen
 * CityBean to returnCityResult.
 */
package com.brisaren.bizbase.biz.store.activity;

import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.CitySectionAdapter;

class CitySelectListener implements CitySectionAdapter.CitySelectListener {
    final SelectCityActivity activity;

    CitySelectListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // com.brisaren.bizbase.store.adapter.CitySectionAdapter.CitySelectListener
    public void onCitySelected(CityBean city) {
        // No null or type check is made here, unlike the item click listeners; the city is passed
        // on as given.
        this.activity.returnCityResult(city);
    }
}
