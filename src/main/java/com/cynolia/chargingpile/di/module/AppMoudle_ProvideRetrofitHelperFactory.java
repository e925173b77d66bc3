/*
 * Adapts AppMoudle.provideRetrofitHelper to Dagger's Factory: each get() calls the module again,
 * so it yields a new RetrofitUtil per call, and it throws NullPointerException if the module
 * returns null. Reuse of one instance comes only from a wrapper such as DoubleCheck in
 * DaggerAppComponent; the static proxy calls the module method without the null check.
 */
package com.cynolia.chargingpile.di.module;

import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMoudle_ProvideRetrofitHelperFactory implements Factory<RetrofitUtil> {
  private final AppMoudle module;

  public AppMoudle_ProvideRetrofitHelperFactory(AppMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RetrofitUtil get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitUtil> create(AppMoudle module) {
    return new AppMoudle_ProvideRetrofitHelperFactory(module);
  }

  /** Proxies {@link AppMoudle#provideRetrofitHelper()}. */
  public static RetrofitUtil proxyProvideRetrofitHelper(AppMoudle instance) {
    return instance.provideRetrofitHelper();
  }
}
