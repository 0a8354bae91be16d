/*
 * Receives AMap location callbacks and forwards them to the app's LocationListener. A location
 * with error code 0 is wrapped in an AMapLocationInfo and passed on; a null location or any
 * non-zero error code reaches the listener as null. Any exception thrown inside, including one
 * from the listener itself, is caught and its stack trace printed.
 */
package com.brisaren.base.map.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.map.common.LocationListener;

/**
 * 功能：高德定位服务监听器适配器
 */
class LocationListenerAdapter implements AMapLocationListener {
    final AMapLocationService owner;
    // LocationListenerAdapter桥接器持有的接口对象
    final LocationListener listener;

    LocationListenerAdapter(AMapLocationService owner,LocationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        try {
            // Double.MIN_VALUE marks a null location for the coordinate check below.
            double latitude = location != null ? location.getLatitude() : Double.MIN_VALUE;
            double longitude = location != null ? location.getLongitude() : Double.MIN_VALUE;
            // 在回调中调用桥接器中的接口对象方法先将参数转换成自己定义的参数结构,在实现onLocationChanged
            if (listener != null) {
                if (location != null && location.getErrorCode() == 0) {
                    AMapLocationInfo error = new AMapLocationInfo(location);
                    listener.onLocationChanged(error);
                } else {
                    if (NumberUtils.doubleEquals(latitude, Double.MIN_VALUE) || NumberUtils.doubleEquals(longitude,  Double.MIN_VALUE)) {
                        listener.onLocationChanged(null);
                    } else {
                        listener.onLocationChanged(null);
                    }
                }
            }
        } catch (Exception e) {
            // 这里可以打印定位失败的崩溃日志
            e.printStackTrace();
        }
    }
}
