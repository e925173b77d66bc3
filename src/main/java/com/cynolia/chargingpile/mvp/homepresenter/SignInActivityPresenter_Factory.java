/*
 * Not scoped: each get() builds a SignInActivityPresenter from one value of each provider and then
 * fills its @Inject fields through the members injector. Constructor arguments are therefore
 * available in the presenter's constructor, injected fields only afterwards.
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
 * Dagger factory for SignInActivityPresenter: each get() makes a new presenter from the RetrofitUtil,
 * Activity and RealmHelper providers.
 */
public final class SignInActivityPresenter_Factory implements Factory<SignInActivityPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers hands back the same instance.
   */
  private final MembersInjector<SignInActivityPresenter> signInActivityPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  /**
   * Sharing of the Activity across presenters is decided by this provider, not here.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public SignInActivityPresenter_Factory(
      MembersInjector<SignInActivityPresenter> signInActivityPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is kept and breaks
    // the first get().
    assert signInActivityPresenterMembersInjector != null;
    this.signInActivityPresenterMembersInjector = signInActivityPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SignInActivityPresenter get() {
    // The three provider calls run in argument order: Retrofit helper, Activity, then Realm
    // helper.
    return MembersInjectors.injectMembers(
        signInActivityPresenterMembersInjector,
        new SignInActivityPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Plain static alternative to the constructor.
   */
  public static Factory<SignInActivityPresenter> create(
      MembersInjector<SignInActivityPresenter> signInActivityPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new SignInActivityPresenter_Factory(
        signInActivityPresenterMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
