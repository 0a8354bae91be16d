/*
 * City record with plain getters and setters. Its natural order compares the first-letter strings,
 * so sorting a list lines cities up by letter group. Two flags are set on the client only: one
 * marks the last city of a letter group and one marks a manual pick.
 */
package com.brisaren.bizbase.config.model;

import java.io.Serializable;

/**
 * A city of the app config (v1/base/data, inside each province's cityList). The last two fields are
 * kept on the client only: the city-list grouping and whether the user picked the city by hand.
 * Cities sort by their first letter.
 */
public class CityBean implements Serializable, Comparable<CityBean> {

    private String id;

    private String name;

    private String cityFirstLetter;

    private boolean hotCity;

    /**
     * Latitude and longitude are strings, so any numeric use needs parsing first.
     */
    private String latitude;

    private String longitude;

    private boolean isLastCityItemInGroup;

    private boolean userSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityFirstLetter() {
        return cityFirstLetter;
    }

    public void setCityFirstLetter(String cityFirstLetter) {
        this.cityFirstLetter = cityFirstLetter;
    }

    public boolean getHotCity() {
        return hotCity;
    }

    public void setHotCity(boolean hotCity) {
        this.hotCity = hotCity;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean getIsLastCityItemInGroup() {
        return isLastCityItemInGroup;
    }

    public void setIsLastCityItemInGroup(boolean isLastCityItemInGroup) {
        this.isLastCityItemInGroup = isLastCityItemInGroup;
    }

    public boolean getUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    /**
     * A null argument throws NullPointerException, as Comparable expects. Only the first-letter
     * fields are compared.
     */
    @Override
    public int compareTo(CityBean other) {
        // A null first letter is treated as "". String.compareTo places that before every
        // non-empty string, so such cities sort first instead of throwing.
        String mine = cityFirstLetter == null ? "" : cityFirstLetter;
        String theirs = other.cityFirstLetter == null ? "" : other.cityFirstLetter;
        // The comparison is case-sensitive by UTF-16 code unit, so "B" sorts before "a". Cities
        // sharing a letter compare as 0, so a stable sort such as Collections.sort keeps their
        // input order.
        return mine.compareTo(theirs);
    }
}
