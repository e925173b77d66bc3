/*
 * Builds PaymentDetailsPresenter objects for Dagger. The constructor stores a members injector and
 * three providers. Each get() call pulls one value from each provider, constructs a presenter,
 * runs the members injector on it and returns it. Nothing is cached, so every call yields a new
 * presenter with freshly fetched provider values.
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
 * Dagger factory that creates a new PaymentDetailsPresenter per get(). It holds providers, not
 * instances.
 */
public final class PaymentDetailsPresenter_Factory implements Factory<PaymentDetailsPresenter> {
  private final MembersInjector<PaymentDetailsPresenter> paymentDetailsPresenterMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public PaymentDetailsPresenter_Factory(
      MembersInjector<PaymentDetailsPresenter> paymentDetailsPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and fails later, when get() dereferences it.
    assert paymentDetailsPresenterMembersInjector != null;
    this.paymentDetailsPresenterMembersInjector = paymentDetailsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PaymentDetailsPresenter get() {
    // Constructor injection runs first, taking values in the order RetrofitUtil, Activity,
    // RealmHelper; the members injector then sets injected fields or methods, so those members are
    // still unset while the constructor body runs.
    return MembersInjectors.injectMembers(
        paymentDetailsPresenterMembersInjector,
        new PaymentDetailsPresenter(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Gives the same result as the constructor but returns it typed as Factory, for callers that
   * only need the interface.
   */
  public static Factory<PaymentDetailsPresenter> create(
      MembersInjector<PaymentDetailsPresenter> paymentDetailsPresenterMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new PaymentDetailsPresenter_Factory(
        paymentDetailsPresenterMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
