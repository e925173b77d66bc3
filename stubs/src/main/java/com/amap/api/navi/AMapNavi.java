/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi), whose route server and guidance
 * renderer are online and native: the route engine. A drive route from a start to an end point is reported as calculated (no
 * road data: it is the straight way); guidance is not drawn.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    public static final int GPS = 1;

    private static AMapNavi sInstance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<NaviLatLng> route = new ArrayList<>();
    private boolean started;

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AMapNavi();
        }
        return sInstance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Plans start to end; the listeners hear the outcome after the caller returns. Fails (code 3)
     * without both points.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        // Way points and strategy are ignored here, unlike the SDK.
        final boolean ok = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        route = new ArrayList<>();
        if (ok) {
            route.add(from.get(0));
            route.add(to.get(to.size() - 1));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (ok) {
                        listener.onCalculateRouteSuccess();
                    } else {
                        listener.onCalculateRouteFailure(3);
                    }
                }
            }
        });
        return ok;
    }

    /**
     * The last planned route: its start and end point, or empty.
     */
    public List<NaviLatLng> getRoute() {
        return route;
    }

    public boolean startNavi(int type) {
        // Only a flag is set; the SDK starts guidance.
        started = !route.isEmpty();
        return started;
    }

    public boolean isStarted() {
        return started;
    }

    public void stopNavi() {
        started = false;
    }
}
