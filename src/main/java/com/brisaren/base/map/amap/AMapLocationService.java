/*
 * Drives AMap's location client through the app's LocationController interface. init creates the
 * client once and prepares a high-accuracy option set; setLocationListener, setOnceLocation,
 * startLocation, stopLocation and destroy do nothing until init has succeeded. The option object
 * is applied to the client only when startLocation runs, so setOnceLocation must be called before
 * startLocation to take effect. destroy releases the client and clears both fields, after which
 * init can build them again.
 */
package com.brisaren.base.map.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.map.common.LocationController;
import com.brisaren.base.map.common.LocationListener;

/**
 * 功能：高德定位服务类
 */
public class AMapLocationService implements LocationController {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;

    /**
     * 初始化定位客户端
     */
    @Override
    public void init(Context context) {
        // The null check makes repeated init calls keep the first client and option.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                // The SDK refuses to start (e.g. before its privacy consent); no location then.
                LogUtils.logWarning("AMapLocationClient: " + e);
                // Returning here leaves both fields null, so every other method stays a no-op.
                return;
            }
            clientOption = new AMapLocationClientOption();
            /**
             * 设置定位场景
             */
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setNeedAddress(true);
            clientOption.setWifiActiveScan(true);
            clientOption.setMockEnable(false);
            // 5000 milliseconds between fixes when locating continuously rather than once.
            clientOption.setInterval(5000);
        }
    }

    /**
     * 启动定位
     */
    @Override
    public void startLocation() {
        if (locationClient != null) {
            // The option is re-applied on every start, so a change made through setOnceLocation is
            // picked up.
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 设置定位回调监听
     */
    @Override
    public void setLocationListener(LocationListener listener) {
        if (locationClient != null) {
            // The adapter turns AMap callbacks into the app's LocationListener calls; a listener
            // set before init is dropped.
            locationClient.setLocationListener(new LocationListenerAdapter(this, listener));
        }
    }

    /**
     * 是否单次回调
     * @param onceLocation true为单次回调，false为连续回调
     */
    @Override
    public void setOnceLocation(boolean onceLocation) {
        if (clientOption != null) {
            clientOption.setOnceLocation(onceLocation);
        }
    }

    @Override
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Clearing both fields lets a later init create a fresh client and option.
            locationClient = null;
            clientOption = null;
        }
    }
}
