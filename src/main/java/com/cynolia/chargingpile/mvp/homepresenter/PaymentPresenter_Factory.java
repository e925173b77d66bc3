/*
 * Builds PaymentPresenter for Dagger in two steps: get() takes one RetrofitUtil, one Activity and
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
 * Dagger factory for PaymentPresenter. Each get() yields a new, separately injected presenter.
 */
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public PaymentPresenter_Factory(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is not
    // caught here and fails later, at the first get().
    assert paymentPresenterMembersInjector != null;
    this.paymentPresenterMembersInjector = paymentPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Member injection happens after construction, so the PaymentPresenter constructor cannot rely
    // on injected fields being set yet.
    return MembersInjectors.injectMembers(
        paymentPresenterMembersInjector,
        new PaymentPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new PaymentPresenter_Factory(
        paymentPresenterMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
