/*
 * Supplies SetUpPresenter instances to Dagger from a stored members injector and three providers.
 * get() asks each provider for a value and passes the values to the SetUpPresenter constructor. It
 * then applies member injection to the new object. There is no caching, so two get() calls give
 * two separate presenters.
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
 * Dagger factory for SetUpPresenter: each get() builds a new instance from the three providers, then
 * runs member injection on it.
 */
public final class SetUpPresenter_Factory implements Factory<SetUpPresenter> {
  private final MembersInjector<SetUpPresenter> setUpPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public SetUpPresenter_Factory(
      MembersInjector<SetUpPresenter> setUpPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // An assert is checked only when assertions are enabled at runtime; with them off, a null
    // provider goes unnoticed here and throws a NullPointerException on the first get().
    assert setUpPresenterMembersInjector != null;
    this.setUpPresenterMembersInjector = setUpPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SetUpPresenter get() {
    // The argument order must match the SetUpPresenter constructor: RetrofitUtil, Activity,
    // RealmHelper. Member injection happens only after construction has finished.
    return MembersInjectors.injectMembers(
        setUpPresenterMembersInjector,
        new SetUpPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor and exposes the result as Factory.
   */
  public static Factory<SetUpPresenter> create(
      MembersInjector<SetUpPresenter> setUpPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new SetUpPresenter_Factory(
        setUpPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
