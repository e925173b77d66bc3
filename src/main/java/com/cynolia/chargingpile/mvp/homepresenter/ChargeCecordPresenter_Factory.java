/*
 * Builds ChargeCecordPresenter objects for Dagger. The constructor stores one provider for each
 * presenter constructor argument, plus a members injector. Each get() draws a value from all three
 * providers, constructs the presenter, passes it through the members injector and returns that
 * same object. create is a static shortcut that calls the constructor with the same four arguments
 * in the same order.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeCecordPresenter_Factory implements Factory<ChargeCecordPresenter> {
  /**
   * Runs whatever field or method injection the presenter declares, after its constructor has
   * finished, so those members are still unset while the constructor body runs.
   */
  private final MembersInjector<ChargeCecordPresenter> chargeCecordPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public ChargeCecordPresenter_Factory(
      MembersInjector<ChargeCecordPresenter> chargeCecordPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // Java asserts only execute when assertions are enabled at runtime; with them off, a null
    // argument is stored as is and surfaces only when get() uses it.
    assert chargeCecordPresenterMembersInjector != null;
    this.chargeCecordPresenterMembersInjector = chargeCecordPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ChargeCecordPresenter get() {
    // The three providers are each called once per get(). Whether two presenters share one
    // RetrofitUtil, Activity or RealmHelper therefore depends on how those providers are scoped,
    // not on this factory.
    return MembersInjectors.injectMembers(
        chargeCecordPresenterMembersInjector,
        new ChargeCecordPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<ChargeCecordPresenter> create(
      MembersInjector<ChargeCecordPresenter> chargeCecordPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new ChargeCecordPresenter_Factory(
        chargeCecordPresenterMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
