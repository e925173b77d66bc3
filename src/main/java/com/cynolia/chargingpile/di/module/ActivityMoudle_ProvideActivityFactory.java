/*
 * Dagger factory that reads the Activity from the held ActivityMoudle on every get(). A null
 * result is rejected by Preconditions.checkNotNull with a NullPointerException.
 */
package com.cynolia.chargingpile.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Activity binding; the component wraps it in DoubleCheck, one per ActivityScope.
 */
public final class ActivityMoudle_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityMoudle module;

  public ActivityMoudle_ProvideActivityFactory(ActivityMoudle module) {
    // This check runs only when assertions are enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityMoudle module) {
    return new ActivityMoudle_ProvideActivityFactory(module);
  }
}
