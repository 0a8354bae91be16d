/*
 * Abstracts a location provider: set it up with a Context, register a LocationListener, start and
 * stop updates, optionally for one fix only, then destroy it.
 */
package com.brisaren.base.map.common;

import android.content.Context;

public interface LocationController {
    void init(Context context);
    void setLocationListener(LocationListener locationListener);
    void startLocation();
    void stopLocation();
    void setOnceLocation(boolean onceLocation);
    void destroy();
}
