/*
 * Keeps one process-wide locator that finds the user's city with the AMap location client, maps it
 * onto the app's supported city list, and stores a chosen city per user id in preferences as JSON.
 * locate starts a client whose listener calls buildCity and fills currentCity. saveCity and
 * getCachedCity share an in-memory copy keyed by the same per-user key.
 */
package com.brisaren.bizbase.store.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brisaren.base.permission.PermissionHelper;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.user.UserSession;

import java.util.List;

public class CityLocator {
    private Context appContext;
    private static CityLocator instance;
    /**
     * Set by CityLocationListener on each fix that has a city; null before the first one.
     */
    CityBean currentCity;
    private CityBean cachedCity;
    private String cachedCityKey;
    private AMapLocationClient client;

    public CityBean getCachedCity() {
        // Read from preferences once per user; later calls for the same user return the
        // in-memory copy until saveCity replaces it.
        String key = getCacheKey();
        if (cachedCity == null || !key.equals(cachedCityKey)) {
            cachedCity = JSON.parseObject(SpUtils.getString(key, ""), CityBean.class);
            cachedCityKey = key;
        }
        return cachedCity;
    }

    public CityBean getCurrentCity(){
        return currentCity;
    }

    public static CityLocator getInstance(Context context) {
        if (instance == null) {
            instance = new CityLocator(context);
        }
        return instance;
    }

    private CityLocator(Context context) {
        // Holds only the application context, so the singleton does not keep the passed Activity
        // or view context.
        appContext = context.getApplicationContext();
    }

    public boolean isLocationAvailable() {
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // True only when the GPS provider is on and fine location permission is granted.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && PermissionHelper.isGranted(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void saveCity(CityBean bean) {
        // Null beans and beans without a name are ignored; otherwise memory and preferences are
        // both updated under the current user's key.
        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
            cachedCity = bean;
            cachedCityKey = getCacheKey();
            String beanString = JSON.toJSONString(cachedCity);
            SpUtils.putString(getCacheKey(), beanString);
        }
    }

    private String getCacheKey() {
        return "city-uco-zc-" + UserSession.getUserId();
    }

    @SuppressLint("MissingPermission")
    public void locate(final LocationCallback callback) {
        // Each call starts its own client and destroys the one before; the listener stops it after
        // the first success.
        if (client != null) {
            client.onDestroy();
        }
        try {
            // The location SDK refuses to start (throws) until its privacy terms are agreed.
            client = new AMapLocationClient(appContext);
        } catch (Exception e) {
            // Reports failure the same way as a fix without a city: a null city and an empty name.
            callback.onLocated(null, "");
            return;
        }
        client.stopLocation();
        client.startLocation();
        // The listener gets this client so it can stop it once a city is found.
        client.setLocationListener(new CityLocationListener(this, callback, client));
    }

    CityBean buildCity(AMapLocation location) {
        if (location == null) {
            return null;
        }

        CityBean city = new CityBean();
        // The name is set only when it ends in 市, and it is stored without that character; other
        // names leave it unset.
        if (!StringUtils.isEmpty(location.getCity())) {
            String cityName = location.getCity();
            if ("市".equals(cityName.substring(cityName.length() - 1))) {
                city.setName(cityName.substring(0, cityName.length() - 1));
            }
        }

        // Each supported name is stripped of a trailing 市 the same way before comparing. For
        // example, a located 杭州市 and a supported 杭州市 both become 杭州, and the supported id is
        // copied. If several match, the last one wins; with no match the id stays unset.
        List<CityBean> supportCities = AppBizConfig.getInstance().getCityList();
        for (CityBean supportedCity : supportCities) {
            if (supportedCity != null) {
                String supportName = supportedCity.getName();
                if ("市".equals(supportName.substring(supportName.length() - 1))) {
                    supportName = supportName.substring(0, supportName.length() - 1);
                }
                if (StringUtils.equals(supportName, city.getName())) {
                    city.setId(supportedCity.getId());
                }
            }
        }
        // Coordinates are kept as decimal strings produced by Double.toString.
        city.setLatitude(Double.toString(location.getLatitude()));
        city.setLongitude(Double.toString(location.getLongitude()));

        return city;
    }

    public interface LocationCallback {
        /**
         * city is null on failure; locatedCityName is the raw name from the fix, with any trailing
         * 市 kept.
         */
        void onLocated(CityBean city, String locatedCityName);
    }
}
