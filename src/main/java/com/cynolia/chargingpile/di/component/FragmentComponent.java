/*
 * Declares a fragment-scoped component that takes app-wide objects from AppComponent and exposes
 * the Activity that FragmentMoudle derives from its fragment.
 */
package com.cynolia.chargingpile.di.component;

import android.app.Activity;

import com.cynolia.chargingpile.di.FragmentScope;
import com.cynolia.chargingpile.di.module.FragmentMoudle;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentMoudle.class)
public interface FragmentComponent {
    Activity getActivity();

}
