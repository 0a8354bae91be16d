package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.brisaren.stub.amap.Places;

/**
 * Stand-in for AMap's AMapLocationClient (location SDK): the real one locates through AMap's own
 * server and the device's radios, neither of which can be had here. This one reads the device's
 * last known position from the platform LocationManager (GPS, then network) and names its city
 * from the nearest place in the place file (com.brisaren.stub.amap.Places), which stands in for
 * AMap's reverse geocoding. Without a location permission it answers error 12, without a position
 * error 13. Fixes come on the main thread: once, or every interval until stopLocation. The other
 * location classes (AMapLocation, AMapLocationClientOption, AMapLocationListener) are the SDK's.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, Math.max(option.getInterval(), 1000));
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locateTask);
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            return failure(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (manager != null) {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (last == null) {
            return failure(13, "定位失败，当前没有可用的位置");
        }
        AMapLocation location = new AMapLocation(last);
        location.setErrorCode(0);
        Places.Place place = Places.nearest(last.getLatitude(), last.getLongitude());
        if (place != null) {
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setCityCode(place.cityCode);
            location.setDistrict(place.adName);
            location.setAdCode(place.adCode);
            location.setAddress(place.province + place.city + place.adName + place.snippet);
            location.setPoiName(place.title);
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
