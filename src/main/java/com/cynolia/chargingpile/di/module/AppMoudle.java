/*
 * Supplies the app-wide objects: the App given at construction, tagged with the "Application"
 * qualifier, plus a new RetrofitUtil and a new RealmHelper. All three are @Singleton, so the
 * component caches each one after its first creation instead of calling these methods again.
 */
package com.cynolia.chargingpile.di.module;

import com.cynolia.chargingpile.app.App;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.di.ContextLife;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppMoudle {
    private App application;

    public AppMoudle(App application) {
        this.application = application;
    }
    @Provides
    @ContextLife("Application")
    @Singleton
    App  provideApplicationContext(){
        return application;
    }
    @Provides
    @Singleton
    RetrofitUtil provideRetrofitHelper(){
        return new  RetrofitUtil();
    }
    @Singleton
    @Provides
    RealmHelper provideRealmHelper(){
        return new RealmHelper();
    }
}
