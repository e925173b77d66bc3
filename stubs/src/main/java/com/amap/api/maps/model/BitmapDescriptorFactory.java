/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps), whose renderer and tiles are native and
 * online: makes marker icons.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
