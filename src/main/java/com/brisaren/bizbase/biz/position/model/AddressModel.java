/*
 * Serializable address entry. It holds short and long address text, poiId, lon, lat and city as
 * strings, plus the UI flag isSelected that marks the current choice in a list.
 */
package com.brisaren.bizbase.biz.position.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 地址实体类
 */
public class AddressModel implements Serializable {

    /**
     * 短位置
     */
    public String shortAddress;

    /**
     * 长位置
     */
    public String longAddress;

    /**
     * 当前选择
     */
    public boolean isSelected;

    public String poiId;

    public String lon;

    public String lat;

    public String city;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals an
        // AddressModel.
        if (o == null || AddressModel.class != o.getClass()) return false;
        AddressModel o2 = (AddressModel) o;
        // Equality covers every field except isSelected, so the same place compares equal whether
        // or not it is marked. hashCode uses the same six fields so that the two stay consistent.
        return Objects.equals(shortAddress, o2.shortAddress) &&
                Objects.equals(longAddress, o2.longAddress) &&
                Objects.equals(poiId, o2.poiId) &&
                Objects.equals(lon, o2.lon) &&
                Objects.equals(lat, o2.lat) &&
                Objects.equals(city, o2.city);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shortAddress, longAddress, poiId, lon, lat, city);
    }
}
