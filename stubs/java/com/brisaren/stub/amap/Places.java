package com.brisaren.stub.amap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AMap stand-ins (see PoiSearch and AMapLocationClient there): the small file of
 * places, amap/places.json on the class path (stubs/data/amap), that stands in for AMap's place
 * data, with the distance between two points.
 */
public final class Places {

    /** One row of the file. */
    public static final class Place {
        public String id;
        public String title;
        public String snippet;
        public String type;
        public double lat;
        public double lng;
        public String province;
        public String city;
        public String cityCode;
        public String adCode;
        public String adName;
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> loaded = null;
            InputStream in = Places.class.getClassLoader().getResourceAsStream("amap/places.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    loaded = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
                } catch (Exception e) {
                    loaded = null;
                }
            }
            places = loaded == null ? Collections.<Place>emptyList() : loaded;
        }
        return places;
    }

    /** The place nearest to a point within 50 km (the same city), or null. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = 50000d;
        for (Place place : all()) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1d, Math.sqrt(a)));
    }
}
