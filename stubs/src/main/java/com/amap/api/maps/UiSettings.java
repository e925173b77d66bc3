/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps), whose renderer and tiles are native and
 * online: the map's gesture and control settings.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean gestureScaleByMapCenter;
    private int zoomPosition;
    private boolean rotateGesturesEnabled = true;

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
