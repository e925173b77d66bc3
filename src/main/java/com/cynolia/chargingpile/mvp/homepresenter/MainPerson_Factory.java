package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MainPerson on every get() call; each call asks every provider
 * for a fresh value.
 */
public final class MainPerson_Factory implements Factory<MainPerson> {
  private final MembersInjector<MainPerson> mainPersonMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public MainPerson_Factory(
      MembersInjector<MainPerson> mainPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails
    // later in get().
    assert mainPersonMembersInjector != null;
    this.mainPersonMembersInjector = mainPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPerson get() {
    // The constructor runs before member injection, so injected members are not set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        mainPersonMembersInjector,
        new MainPerson(mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point; it resolves nothing until get() is called.
   */
  public static Factory<MainPerson> create(
      MembersInjector<MainPerson> mainPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new MainPerson_Factory(
        mainPersonMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
