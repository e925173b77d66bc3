/*
 * Supplies the Activity passed to its constructor as an activity-scoped binding, so everything
 * injected through that component receives this same instance.
 */
package com.cynolia.chargingpile.di.module;

import android.app.Activity;

import com.cynolia.chargingpile.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityMoudle {
    private Activity activity;

    public ActivityMoudle(Activity activity){
        this.activity=activity;
    }
    @Provides
    @ActivityScope
    Activity provideActivity(){
        return activity;
    }

}
