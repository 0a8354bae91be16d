package com.brisaren.base.location;

import android.content.Context;

import com.brisaren.base.map.common.LocationController;
import com.brisaren.base.map.common.LocationListener;
import com.brisaren.base.poi.factory.PoiSearchFactory;

/**
 * Asks the location service for the current position. Only the latest request stays running: a
 * new one stops the location source of the one before.
 */
public class LastLocation {
    private static LocationController provider;

    public static void requestLocation(Context context, LocationListener listener, boolean once) {
        if (provider != null) {
            provider.destroy();
        }
        provider = PoiSearchFactory.getInstance().createProvider(context.getApplicationContext());
        provider.setOnceLocation(once);
        provider.setLocationListener(listener);
        listener.onLocationStart();
        provider.startLocation();
    }
}
