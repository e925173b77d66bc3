package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LoadingPerson on every get() call; each call asks every
 * provider for a fresh value.
 */
public final class LoadingPerson_Factory implements Factory<LoadingPerson> {
  private final MembersInjector<LoadingPerson> loadingPersonMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public LoadingPerson_Factory(
      MembersInjector<LoadingPerson> loadingPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts are checked only with assertions enabled, so in a normal run a null provider
    // fails later in get().
    assert loadingPersonMembersInjector != null;
    this.loadingPersonMembersInjector = loadingPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public LoadingPerson get() {
    // The constructor runs before member injection, so injected members are not yet available
    // inside the LoadingPerson constructor.
    return MembersInjectors.injectMembers(
        loadingPersonMembersInjector,
        new LoadingPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point; the providers are kept as they are and are first called in get().
   */
  public static Factory<LoadingPerson> create(
      MembersInjector<LoadingPerson> loadingPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new LoadingPerson_Factory(
        loadingPersonMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
