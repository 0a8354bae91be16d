/*
 * Handles the choice in a city confirm dialog. It shows the chosen city's name in the owning list
 * fragment, marks the city as user-selected and saves it through the city locator, then applies
 * the city's id as the area id.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.bizbase.config.model.CityBean;

class CityConfirmDialogListener implements DialogInterface.OnClickListener {

    final StoreListFragment owner;

    final CityBean city;

    CityConfirmDialogListener(StoreListFragment owner, CityBean city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        owner.cityNameTv.setText(city.getName());

        city.setUserSelected(true);
        CityLocator.getInstance(owner.getAttachedContext()).saveCity(city);

        owner.applyAreaId(city.getId());
    }
}
