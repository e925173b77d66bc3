/*
 * Adapts AppMoudle.provideRealmHelper to Dagger's Factory: each get() calls the module again, so
 * it yields a new RealmHelper per call, and it throws NullPointerException if the module returns
 * null. Single-instance behavior comes only from a wrapper such as DoubleCheck in
 * DaggerAppComponent; the static proxy calls the module method without the null check.
 */
package com.cynolia.chargingpile.di.module;

import com.cynolia.chargingpile.component.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMoudle_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final AppMoudle module;

  public AppMoudle_ProvideRealmHelperFactory(AppMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmHelper get() {
    return Preconditions.checkNotNull(
        module.provideRealmHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmHelper> create(AppMoudle module) {
    return new AppMoudle_ProvideRealmHelperFactory(module);
  }

  /** Proxies {@link AppMoudle#provideRealmHelper()}. */
  public static RealmHelper proxyProvideRealmHelper(AppMoudle instance) {
    return instance.provideRealmHelper();
  }
}
