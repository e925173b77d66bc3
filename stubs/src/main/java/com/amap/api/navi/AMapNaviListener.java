/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi), whose route server and guidance
 * renderer are online and native: hears whether a route was calculated.
 */
package com.amap.api.navi;

public interface AMapNaviListener {
    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);
}
