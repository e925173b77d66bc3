/*
 * Produces MainPresenter instances for Dagger by taking one value from each of three providers,
 * building the presenter with them and then running the members injector over it before returning
 * it. The static create() forwards to the constructor and adds nothing.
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
 * Dagger factory that builds a new MainPresenter on every get() call; each call asks every provider
 * for a fresh value.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Held for the factory's lifetime and applied to every presenter this factory builds.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // Checked only when Java assertions are on; otherwise a null argument is accepted here and
    // breaks the first get() call.
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPresenter get() {
    // Member injection follows construction, so injected members are still unset while the
    // MainPresenter constructor runs.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
