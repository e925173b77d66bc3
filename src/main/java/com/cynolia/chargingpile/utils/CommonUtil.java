package com.cynolia.chargingpile.utils;

import android.hardware.Camera;

/**
 * Device checks.
 */
public class CommonUtil {

    /**
     * True when the camera can be opened, that is, it exists and the app may use it.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            // Camera.open throws a RuntimeException when the camera is busy or access is denied,
            // and gives null on a device with no back camera.
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                // The camera is released at once so the screen that needs it can open it.
                camera.release();
            }
        }
    }
}
