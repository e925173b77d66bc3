/*
 * Supplies FaultPresenter instances to Dagger by pulling a RetrofitUtil, an Activity and a
 * RealmHelper from three providers, passing them to the constructor, and then running the members
 * injector on the result. Construction always comes before member injection, and create() is only
 * a static route to the constructor.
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
 * Dagger factory that builds a new FaultPresenter on every get() call; it keeps no cached instance.
 */
public final class FaultPresenter_Factory implements Factory<FaultPresenter> {
  /**
   * Applied after construction to fill any injectable fields or methods of FaultPresenter.
   */
  private final MembersInjector<FaultPresenter> faultPresenterMembersInjector;
  private final Provider<RetrofitUtil> mRetrofitHelperProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RealmHelper> helperProvider;

  public FaultPresenter_Factory(
      MembersInjector<FaultPresenter> faultPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // silently and fails later inside get().
    assert faultPresenterMembersInjector != null;
    this.faultPresenterMembersInjector = faultPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public FaultPresenter get() {
    // Each provider is queried once per call, in argument order: RetrofitUtil, then Activity, then
    // RealmHelper.
    return MembersInjectors.injectMembers(
        faultPresenterMembersInjector,
        new FaultPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<FaultPresenter> create(
      MembersInjector<FaultPresenter> faultPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new FaultPresenter_Factory(
        faultPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
