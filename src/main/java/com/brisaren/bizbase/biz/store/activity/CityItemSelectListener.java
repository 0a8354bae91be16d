/*
 * Handles item clicks from the city list the same way: only a CityBean payload reaches
 * returnCityResult on the activity.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;

import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.ItemClickViewHolder;

class CityItemSelectListener implements ItemClickViewHolder.ItemClickListener {
    final SelectCityActivity activity;

    CityItemSelectListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // com.brisaren.bizbase.store.adapter.ItemClickViewHolder.ItemClickListener
    public void onItemClick(View view, Object data) {
        // A null payload or a non-city payload returns quietly, and the activity is never told.
        if (data == null || !(data instanceof CityBean)) {
            return;
        }
        this.activity.returnCityResult((CityBean) data);
    }
}
