/*
 * Opens the province and city picker when the city view is tapped, through showCityPicker.
 */
package com.brisaren.mine.person.activity.user;

import android.view.View;

class CityClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;

    CityClickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCityPicker();
    }
}
