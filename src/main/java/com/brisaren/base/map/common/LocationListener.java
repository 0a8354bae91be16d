/*
 * Receives location callbacks: the start of locating, each new LocationInfo, and failure.
 */
package com.brisaren.base.map.common;

public interface LocationListener {
    void onLocationStart();
    void onLocationChanged(LocationInfo place);
    void onLocationFailed();
}
