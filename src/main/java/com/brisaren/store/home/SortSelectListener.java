/*
 * Applies a sort order picked in the sort popup. Only an id different from fragment.sortType is
 * stored, shown by name and passed to the loader; reselecting the current order does nothing.
 */
package com.brisaren.store.home;

import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.model.SelectConditionInfo;

class SortSelectListener implements SelectConditionCallback {

    final StoreListFragment fragment;

    SortSelectListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConditionSelected(SelectConditionInfo conditionInfo) {
        if (fragment.sortType != conditionInfo.getId()) {
            fragment.sortType = conditionInfo.getId();
            fragment.sortNameTv.setText(conditionInfo.getName());
            fragment.getListLoader().changeOrderType(fragment.sortType);
        }
    }
}
