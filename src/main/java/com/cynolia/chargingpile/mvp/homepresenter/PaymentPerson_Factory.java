package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentPerson. Each get() yields a new, separately injected presenter.
 */
public final class PaymentPerson_Factory implements Factory<PaymentPerson> {
  private final MembersInjector<PaymentPerson> paymentPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public PaymentPerson_Factory(
      MembersInjector<PaymentPerson> paymentPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts do nothing unless assertions are on, so nulls are not rejected at construction
    // in normal runs.
    assert paymentPersonMembersInjector != null;
    this.paymentPersonMembersInjector = paymentPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * The presenter is constructed first, then injected members are set before it is returned.
   */
  @Override
  public PaymentPerson get() {
    return MembersInjectors.injectMembers(
        paymentPersonMembersInjector,
        new PaymentPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Convenience creator, equivalent to calling the constructor directly.
   */
  public static Factory<PaymentPerson> create(
      MembersInjector<PaymentPerson> paymentPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new PaymentPerson_Factory(
        paymentPersonMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
