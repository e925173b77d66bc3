package com.cynolia.chargingpile.app;

import android.app.Application;

import com.cynolia.chargingpile.di.component.AppComponent;
import com.cynolia.chargingpile.di.component.DaggerAppComponent;
import com.cynolia.chargingpile.di.module.AppMoudle;

import io.realm.Realm;

/**
 * The application: opens Realm and builds the app-wide graph that every activity component
 * depends on.
 */
public class App extends Application {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm must be initialised before any Realm call, so this runs first in onCreate, ahead
        // of the graph.
        Realm.init(this);
        appComponent = DaggerAppComponent.builder()
                .appMoudle(new AppMoudle(this))
                .build();
    }

    /**
     * Returns null until App.onCreate has run.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
