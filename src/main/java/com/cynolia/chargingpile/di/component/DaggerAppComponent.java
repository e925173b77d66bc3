/*
 * Builds the app-wide object graph from an AppMoudle: Builder must be given a non-null module,
 * build() creates the component, and initialize wraps each of the module's three factories in
 * DoubleCheck. The getters for App, RetrofitUtil and RealmHelper then delegate to those wrapped
 * providers, so each object is created on its first request and the same instance is returned
 * after that.
 */
package com.cynolia.chargingpile.di.component;

import com.cynolia.chargingpile.app.App;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.di.module.AppMoudle;
import com.cynolia.chargingpile.di.module.AppMoudle_ProvideApplicationContextFactory;
import com.cynolia.chargingpile.di.module.AppMoudle_ProvideRealmHelperFactory;
import com.cynolia.chargingpile.di.module.AppMoudle_ProvideRetrofitHelperFactory;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<RetrofitUtil> provideRetrofitHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first get() result behind double-checked locking; without it the
    // RetrofitUtil and RealmHelper factories would call the module and construct a new object on
    // every getter call, losing the @Singleton behavior.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppMoudle_ProvideApplicationContextFactory.create(builder.appMoudle));

    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(AppMoudle_ProvideRetrofitHelperFactory.create(builder.appMoudle));

    this.provideRealmHelperProvider =
        DoubleCheck.provider(AppMoudle_ProvideRealmHelperFactory.create(builder.appMoudle));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitUtil getRetrofitUtil() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper getRealmHelper() {
    return provideRealmHelperProvider.get();
  }

  public static final class Builder {
    private AppMoudle appMoudle;

    private Builder() {}

    public AppComponent build() {
      // The factories need the module, so building without first calling appMoudle(...) fails here
      // rather than later inside a getter.
      if (appMoudle == null) {
        throw new IllegalStateException(AppMoudle.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appMoudle(AppMoudle appMoudle) {
      this.appMoudle = Preconditions.checkNotNull(appMoudle);
      return this;
    }
  }
}
