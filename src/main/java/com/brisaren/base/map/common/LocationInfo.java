/*
 * A located place, given as latitude, longitude and an address string.
 */
package com.brisaren.base.map.common;

public interface LocationInfo {

    double getLatitude();

    double getLongitude();

    String getAddress();
}
