/*
 * Plain stand-in for the map vendor's location SDK: a fix with its city, which here comes with the
 * fix in its extras ("city", "citycode").
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return getExtras() == null ? null : getExtras().getString("city");
    }

    public String getCityCode() {
        return getExtras() == null ? null : getExtras().getString("citycode");
    }
}
