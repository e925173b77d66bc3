/*
 * Builds MyNewsPresenter for Dagger in two steps: get() takes one RetrofitUtil, one Activity and
 * one RealmHelper from the providers and passes them to the constructor, then hands the new object
 * to the members injector to fill any @Inject fields or methods. Whether those dependencies are
 * shared between presenters depends on the providers passed to create, not on this class.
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
 * Dagger factory that builds a fresh MyNewsPresenter on every get() call, with no caching or scoping.
 */
public final class MyNewsPresenter_Factory implements Factory<MyNewsPresenter> {
  private final MembersInjector<MyNewsPresenter> myNewsPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public MyNewsPresenter_Factory(
      MembersInjector<MyNewsPresenter> myNewsPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is not
    // caught here and fails later, at the first get().
    assert myNewsPresenterMembersInjector != null;
    this.myNewsPresenterMembersInjector = myNewsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MyNewsPresenter get() {
    // Member injection happens after construction, so the MyNewsPresenter constructor cannot rely
    // on injected fields being set yet.
    return MembersInjectors.injectMembers(
        myNewsPresenterMembersInjector,
        new MyNewsPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<MyNewsPresenter> create(
      MembersInjector<MyNewsPresenter> myNewsPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new MyNewsPresenter_Factory(
        myNewsPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
