/*
 * Stand-in for the AMap location SDK (com.amap.api.location), whose positioning service is native
 * and online: hears each fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
