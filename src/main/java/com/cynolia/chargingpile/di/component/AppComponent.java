/*
 * Application-wide Dagger component built from AppMoudle and scoped Singleton. It exposes the
 * application context, RetrofitUtil and RealmHelper, and these are the only objects
 * ActivityComponent can draw from it.
 */
package com.cynolia.chargingpile.di.component;

import com.cynolia.chargingpile.app.App;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.di.ContextLife;
import com.cynolia.chargingpile.di.module.AppMoudle;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppMoudle.class)
public interface AppComponent {

    @ContextLife("Application")
    App getContext();

    RetrofitUtil getRetrofitUtil();

    RealmHelper getRealmHelper();

}
