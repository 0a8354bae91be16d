/*
 * Forwards a tap on a city row to the adapter's selection listener. It passes the city held by the
 * section entity that was given when this listener was made.
 */
package com.brisaren.bizbase.store.adapter;

import android.view.View;

import com.brisaren.bizbase.biz.store.model.CityAdapterSectionEntity;
import com.brisaren.bizbase.config.model.CityBean;

class CityClickListener implements View.OnClickListener {

    final CitySectionAdapter adapter;
    final CityAdapterSectionEntity entity;

    CityClickListener(CitySectionAdapter adapter, CityAdapterSectionEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        CityBean city = entity.t;
        // Nothing is sent when no listener is set or the entity holds no city.
        if (adapter.listener != null && city != null) {
            adapter.listener.onCitySelected(city);
        }
    }
}
