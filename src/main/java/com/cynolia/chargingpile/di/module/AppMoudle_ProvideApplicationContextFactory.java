/*
 * Dagger factory that asks the held AppMoudle for the App on each get(). A null is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.cynolia.chargingpile.di.module;

import com.cynolia.chargingpile.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application binding; the component caches its result in DoubleCheck.
 */
public final class AppMoudle_ProvideApplicationContextFactory implements Factory<App> {
  private final AppMoudle module;

  public AppMoudle_ProvideApplicationContextFactory(AppMoudle module) {
    // Checked only when assertions are on; otherwise a null module surfaces later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppMoudle module) {
    return new AppMoudle_ProvideApplicationContextFactory(module);
  }
}
