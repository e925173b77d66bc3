/*
 * Stand-in for the AMap location SDK (com.amap.api.location), whose positioning service is native
 * and online: reads the device's android.location.LocationManager. startLocation reports the last known
 * fix (or error code 12 when there is none or no permission), then each new fix unless the option
 * asks for one only.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Positions only with the device GPS provider and ignores the option's mode, unlike the SDK, which
 * honours it; each startLocation first posts the last known GPS fix, or error 12 when there is
 * none or no permission, then repeats every 2 s unless onceLocation.
 */
public class AMapLocationClient {

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        Location last;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (!option.isOnceLocation()) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            last = null;
        }
        final AMapLocation first = last != null ? new AMapLocation(last)
                : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(first);
                }
            }
        });
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
