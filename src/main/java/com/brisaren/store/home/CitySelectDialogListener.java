/*
 * Dialog click handler that only dismisses the dialog and shows the given city's name. Unlike the
 * confirm listener, it does not save the city or change the area id.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

import com.brisaren.bizbase.config.model.CityBean;

class CitySelectDialogListener implements DialogInterface.OnClickListener {

    final StoreListFragment owner;

    final CityBean city;

    CitySelectDialogListener(StoreListFragment owner, CityBean city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.cityNameTv.setText(city.getName());
    }
}
