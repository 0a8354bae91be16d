/*
 * A FrameLayout that creates AMap map views and hands out their map through the app's
 * LocationMarker type. A MapView is built in the constructor from the same layout attributes,
 * while a TextureMapView is created only when first requested. getMap and getTextureMap share one
 * cached AMapDelegate, so whichever runs first decides which view's map every later call to either
 * method gets.
 */
package com.brisaren.base.map.amap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.brisaren.base.map.common.LocationMarker;
import com.brisaren.base.map.common.LocationTracker;

/**
 * 功能：高德地图封装容器
 */
public class AMapViewWrapper extends FrameLayout implements LocationTracker {

    private MapView mapView;

    private TextureMapView textureMapView;

    private Context context;

    private LocationMarker mapWrapper;

    public AMapViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (mapView == null) {
            mapView = new MapView(this.context, attrs);
        }
    }

    public AMapViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (mapView == null) {
            mapView = new MapView(this.context, attrs);
        }
    }

    /**
     * 获取地图对象
     */
    public LocationMarker getMap() {
        if (mapView != null) {
            AMap aMap = mapView.getMap();
            // The delegate is made once and reused, so a delegate already created by getTextureMap
            // is returned here as it is.
            if (mapWrapper == null) {
                mapWrapper = new AMapDelegate(aMap);
            }
            return mapWrapper;
        }
        return null;
    }

    /**
     * 获取地图容器
     */
    public View getMapView() {
        return mapView;
    }

    /**
     * 获取TextureMap方式的地图对象
     */
    public LocationMarker getTextureMap() {
        // Goes through getTextureMapView, so calling this first also creates the TextureMapView.
        AMap aMap = getTextureMapView().getMap();
        if (mapWrapper == null) {
            mapWrapper = new AMapDelegate(aMap);
        }
        return mapWrapper;
    }

    /**
     * 获取TextureMap方式的地图容器
     */
    public TextureMapView getTextureMapView() {
        // Created on the first call, as the MapView is at construction.
        if (textureMapView == null) {
            // Built from the stored context only, without the layout attributes the MapView
            // received.
            textureMapView = new TextureMapView(context);
        }
        return textureMapView;
    }
}
