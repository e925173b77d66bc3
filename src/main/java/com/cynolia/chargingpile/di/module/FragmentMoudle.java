/*
 * Provides the Activity hosting the given support Fragment by calling getActivity() when it is
 * first requested; as a fragment-scoped binding, that result is reused for the component's
 * lifetime.
 */
package com.cynolia.chargingpile.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cynolia.chargingpile.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentMoudle {
    private Fragment fragment;

    public FragmentMoudle(Fragment fragment) {
        this.fragment = fragment;
    }
    @FragmentScope
    @Provides
    Activity provideActivity() {
        return fragment.getActivity();
    }
}
