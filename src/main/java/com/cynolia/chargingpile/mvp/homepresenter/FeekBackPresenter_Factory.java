/*
 * The factory is not scoped. get() constructs a FeekBackPresenter from three provider values and
 * then runs the members injector on the result. create() is a static wrapper around the
 * constructor with the same four arguments.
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
 * Dagger factory that builds a new FeekBackPresenter on every get() call; each call also asks every
 * provider for a fresh value.
 */
public final class FeekBackPresenter_Factory implements Factory<FeekBackPresenter> {
  private final MembersInjector<FeekBackPresenter> feekBackPresenterMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  /**
   * Whether two presenters receive the same Activity depends on this provider's own scoping, not
   * on this factory.
   */
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public FeekBackPresenter_Factory(
      MembersInjector<FeekBackPresenter> feekBackPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert feekBackPresenterMembersInjector != null;
    this.feekBackPresenterMembersInjector = feekBackPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public FeekBackPresenter get() {
    // Construction comes first, then member injection, so injected fields cannot be used inside
    // the FeekBackPresenter constructor.
    return MembersInjectors.injectMembers(
        feekBackPresenterMembersInjector,
        new FeekBackPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry equivalent to the constructor; it passes the four arguments through unchanged.
   */
  public static Factory<FeekBackPresenter> create(
      MembersInjector<FeekBackPresenter> feekBackPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new FeekBackPresenter_Factory(
        feekBackPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
