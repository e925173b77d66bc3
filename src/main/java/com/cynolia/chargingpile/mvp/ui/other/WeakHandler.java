package com.cynolia.chargingpile.mvp.ui.other;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler with no callback of its own, so it holds no reference to its owner.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        // Bound to the main looper, so its messages run on the UI thread whichever thread builds
        // it.
        super(Looper.getMainLooper());
    }
}
