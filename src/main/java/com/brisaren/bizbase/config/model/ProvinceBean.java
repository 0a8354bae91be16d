package com.brisaren.bizbase.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the app config (v1/base/data provinceList) with its cities.
 */
public class ProvinceBean implements Serializable {

    private String id;

    private String name;

    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
