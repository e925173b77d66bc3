/*
 * Supplies CommonProblemPresenter instances to Dagger. It keeps a members injector and three
 * providers, one for each constructor parameter of the presenter. get() resolves those providers,
 * calls the presenter constructor with the results, then applies member injection to the new
 * object before returning it. create is a static shortcut that calls the constructor with the same
 * four arguments in the same order.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonProblemPresenter_Factory implements Factory<CommonProblemPresenter> {
  /**
   * Completes injection of annotated fields or methods once the constructor has run.
   */
  private final MembersInjector<CommonProblemPresenter> commonProblemPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public CommonProblemPresenter_Factory(
      MembersInjector<CommonProblemPresenter> commonProblemPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These checks only fire with assertions enabled; otherwise a null provider is kept and fails
    // on first use in get().
    assert commonProblemPresenterMembersInjector != null;
    this.commonProblemPresenterMembersInjector = commonProblemPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public CommonProblemPresenter get() {
    // Constructor arguments come first and member injection second, so anything the injector sets
    // is not visible inside the presenter constructor.
    return MembersInjectors.injectMembers(
        commonProblemPresenterMembersInjector,
        new CommonProblemPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<CommonProblemPresenter> create(
      MembersInjector<CommonProblemPresenter> commonProblemPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new CommonProblemPresenter_Factory(
        commonProblemPresenterMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
