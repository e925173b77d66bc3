/*
 * An eager singleton: the one instance is created when the class loads and getAppManager returns
 * it. AppExit hands the work to ActivityCollector.finishAll.
 */
package com.cynolia.chargingpile.app;

import android.content.Context;

import com.cynolia.chargingpile.utils.ActivityCollector;

/**
 * Leaves the app by closing every open activity.
 */
public class AppManager {

    private static final AppManager sAppManager = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void AppExit(Context context) {
        ActivityCollector.finishAll();
    }
}
