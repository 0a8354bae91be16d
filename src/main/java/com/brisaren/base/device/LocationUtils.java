/*
 * Reports whether the GPS location provider is enabled, and answers false when the location
 * service cannot be queried.
 */
package com.brisaren.base.device;

import android.content.Context;
import android.location.LocationManager;

import com.brisaren.base.log.LogUtils;

public class LocationUtils {
    /**
     * 用于判断gps 是否开启
     */
    public static final boolean isGpsEnabled(Context context) {
        try {
            // Any exception, such as one from a null service, is printed and logged, and the
            // method then falls through to false.
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfoFormatted(e.getMessage(),e);
        }

        return false;
    }
}
