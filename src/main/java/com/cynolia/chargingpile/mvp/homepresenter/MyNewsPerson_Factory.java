package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh MyNewsPerson on every get() call, with no caching or scoping.
 */
public final class MyNewsPerson_Factory implements Factory<MyNewsPerson> {
  private final MembersInjector<MyNewsPerson> myNewsPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public MyNewsPerson_Factory(
      MembersInjector<MyNewsPerson> myNewsPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider fails
    // later, at the first get().
    assert myNewsPersonMembersInjector != null;
    this.myNewsPersonMembersInjector = myNewsPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * Constructor injection runs first, then the members injector fills any injected fields on the
   * new instance.
   */
  @Override
  public MyNewsPerson get() {
    return MembersInjectors.injectMembers(
        myNewsPersonMembersInjector,
        new MyNewsPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point that simply wraps the four arguments in a new factory.
   */
  public static Factory<MyNewsPerson> create(
      MembersInjector<MyNewsPerson> myNewsPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new MyNewsPerson_Factory(
        myNewsPersonMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
