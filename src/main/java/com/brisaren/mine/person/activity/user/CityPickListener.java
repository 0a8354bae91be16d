/*
 * Applies a city chosen in the picker. It looks up the city's province in the app config and, when
 * nothing was chosen before or the province or city changed, stores both, shows the province name
 * followed by the city name, and saves.
 */
package com.brisaren.mine.person.activity.user;

import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.config.model.ProvinceBean;
import com.brisaren.bizbase.dialogs.CityPickerDialog;

class CityPickListener implements CityPickerDialog.CityPickListener {
    final MyUserInfoActivity activity;

    CityPickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(CityBean city) {
        ProvinceBean newProvince = activity.findProvinceByCityId(city.getId());

        // The province field is assigned only here, so the first pick after the screen opens
        // always saves.
        if (activity.province == null || newProvince != null
                && (!newProvince.getId().equals(activity.province.getId()) || !city.getId().equals(activity.city.getId()))) {
            activity.province = newProvince;
            activity.city = city;
            activity.cityView.setText(newProvince.getName() + city.getName());
            activity.saveMemberInfo();
        }
    }
}
