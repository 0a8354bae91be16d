/*
 * Turns an adapter item click into a city choice: a CityBean payload goes to the activity's
 * returnCityResult, and a null or other payload is dropped.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;

import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.adapter.ItemClickViewHolder;

class CityItemClickListener implements ItemClickViewHolder.ItemClickListener {
    final SelectCityActivity activity;

    CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // com.brisaren.bizbase.store.adapter.ItemClickViewHolder.ItemClickListener
    public void onItemClick(View view, Object data) {
        // Any payload that is not a CityBean ends here, and no callback is made.
        if (data == null || !(data instanceof CityBean)) {
            return;
        }
        this.activity.returnCityResult((CityBean) data);
    }
}
