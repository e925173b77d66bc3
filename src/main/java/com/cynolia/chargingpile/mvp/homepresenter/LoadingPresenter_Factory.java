/*
 * Lets Dagger create LoadingPresenter objects: get() pulls a RetrofitUtil, an Activity and a
 * RealmHelper from the three stored providers, constructs the presenter with them, and passes it
 * through the members injector before returning it. The static create() only forwards its four
 * arguments to the constructor, so both routes give the same factory.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LoadingPresenter on every get() call; each call asks every
 * provider for a fresh value.
 */
public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  /**
   * Kept for the lifetime of the factory and reused by every get() call.
   */
  private final MembersInjector<LoadingPresenter> loadingPresenterMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public LoadingPresenter_Factory(
      MembersInjector<LoadingPresenter> loadingPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // The asserts guard only when assertions are enabled at run time; with them off, a null
    // provider is stored and the failure surfaces in get() instead.
    assert loadingPresenterMembersInjector != null;
    this.loadingPresenterMembersInjector = loadingPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public LoadingPresenter get() {
    // The constructor runs before member injection, so injected members are not yet available
    // inside the LoadingPresenter constructor.
    return MembersInjectors.injectMembers(
        loadingPresenterMembersInjector,
        new LoadingPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly; no extra checks or caching are added.
   */
  public static Factory<LoadingPresenter> create(
      MembersInjector<LoadingPresenter> loadingPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new LoadingPresenter_Factory(
        loadingPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
