/*
 * Applies an area picked in the area popup to StoreListFragment. A new id is stored in areaId, its
 * name is shown, and the id is passed to the list loader as a string. Picking the current id does
 * nothing.
 */
package com.brisaren.store.home;

import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.model.SelectConditionInfo;

class CitySelectListener implements SelectConditionCallback {

    final StoreListFragment fragment;

    CitySelectListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConditionSelected(SelectConditionInfo conditionInfo) {
        if (conditionInfo.getId() != fragment.areaId) {
            fragment.areaId = conditionInfo.getId();
            fragment.areaNameTv.setText(conditionInfo.getName());
            fragment.getListLoader().changeArea(String.valueOf(fragment.areaId));
        }
    }
}
