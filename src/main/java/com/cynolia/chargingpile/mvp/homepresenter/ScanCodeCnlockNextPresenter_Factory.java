/*
 * Creates ScanCodeCnlockNextPresenter objects on request. Four dependencies are captured at
 * construction: a members injector and providers for RetrofitUtil, Activity and RealmHelper. get()
 * constructs the presenter from the three provider values, then applies member injection. create
 * builds the factory from the same four arguments.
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
 * Dagger factory for ScanCodeCnlockNextPresenter. It does no scoping, so each get() returns a new
 * presenter.
 */
public final class ScanCodeCnlockNextPresenter_Factory implements Factory<ScanCodeCnlockNextPresenter> {
  /**
   * Applied to each new presenter after construction to fill any injected fields or methods it
   * declares.
   */
  private final MembersInjector<ScanCodeCnlockNextPresenter> scanCodeCnlockNextPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public ScanCodeCnlockNextPresenter_Factory(
      MembersInjector<ScanCodeCnlockNextPresenter> scanCodeCnlockNextPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These null checks only apply when the JVM runs with assertions enabled.
    assert scanCodeCnlockNextPresenterMembersInjector != null;
    this.scanCodeCnlockNextPresenterMembersInjector = scanCodeCnlockNextPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ScanCodeCnlockNextPresenter get() {
    // Providers are queried in constructor-parameter order: RetrofitUtil, then Activity, then
    // RealmHelper. Each is queried once per call.
    return MembersInjectors.injectMembers(
        scanCodeCnlockNextPresenterMembersInjector,
        new ScanCodeCnlockNextPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments in the same order and returns the factory typed as
   * Factory.
   */
  public static Factory<ScanCodeCnlockNextPresenter> create(
      MembersInjector<ScanCodeCnlockNextPresenter> scanCodeCnlockNextPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new ScanCodeCnlockNextPresenter_Factory(
        scanCodeCnlockNextPresenterMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
