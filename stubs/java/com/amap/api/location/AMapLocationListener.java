/*
 * Plain stand-in for the map vendor's location SDK: the listener for each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
