/*
 * Stand-in for the AMap maps SDK (com.amap.api.maps), whose renderer and tiles are native and
 * online: the map's camera, markers and listeners. Markers are image views in the MapView, placed
 * by their distance from the camera target (Web Mercator scale at the camera's zoom); a tap calls
 * the marker listener. With my-location on, the device's fixes from LocationManager go to the
 * my-location listener, and the first one moves the camera there.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * No tiles or my-location dot are drawn, unlike the SDK's map; each camera move re-places every
 * marker view and is reported to the camera listener once as a change and then a finish, posted to
 * the main thread.
 */
public class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.904989, 116.405285), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private LocationListener locationListener;
    private boolean followedFirstFix;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Moves the camera; an update without a target leaves it where it is. The camera listener hears
     * of the finished move after the caller returns, as on a device.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.position.target == null) {
            return;
        }
        camera = update.position;
        for (Marker marker : markers) {
            place(marker);
        }
        final CameraPosition finished = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(finished);
                    cameraChangeListener.onCameraChangeFinish(finished);
                }
            }
        });
    }

    /**
     * moveToCenter is ignored here, whereas the SDK moves the camera to show the added markers.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            ImageView view = new ImageView(mapView.getContext());
            if (option.getIcon() != null) {
                view.setImageBitmap(option.getIcon().getBitmap());
            }
            final Marker marker = new Marker(option, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's boolean result is ignored, whereas the SDK goes on with its
                    // default marker handling when it gets false; no info window is ever shown
                    // here.
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                }
            });
            mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            place(marker);
            markers.add(marker);
            added.add(marker);
        }
        return added;
    }

    private void place(Marker marker) {
        double latitude = Math.toRadians(camera.target.latitude);
        double metresPerDp = 156543.03 * Math.cos(latitude) / Math.pow(2, camera.zoom);
        float density = mapView.getResources().getDisplayMetrics().density;
        LatLng position = marker.getPosition();
        double east = Math.toRadians(position.longitude - camera.target.longitude) * 6378137 * Math.cos(latitude);
        double north = Math.toRadians(position.latitude - camera.target.latitude) * 6378137;
        marker.getView().setTranslationX((float) (east / metresPerDp * density));
        marker.getView().setTranslationY((float) (-north / metresPerDp * density));
    }

    /**
     * The markers still on the map.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.getView().getParent() != null) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.destroy();
        }
        markers.clear();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * On: the last known fix is reported at once, then each new one. Off: updates stop.
     */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationListener != null) {
            manager.removeUpdates(locationListener);
            locationListener = null;
        }
        if (!enabled) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Only the style's interval is read, unlike the SDK, where the style's type
                // decides whether the camera follows; here the camera follows just the first fix
                // and never again while this map lives.
                if (!followedFirstFix) {
                    followedFirstFix = true;
                    moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
                }
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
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
        try {
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                final LocationListener listener = locationListener;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationChanged(last);
                    }
                });
            }
            long interval = myLocationStyle == null ? 1000 : myLocationStyle.getInterval();
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            locationListener = null;
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
