/*
 * Dagger members injector that fills the presenter field of a PaymentDetailsActivity from a
 * provider. create wraps a provider in a new injector. injectMembers rejects a null instance with
 * a NullPointerException and hands the field write to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailsActivity_MembersInjector implements MembersInjector<PaymentDetailsActivity> {
  private final Provider<PaymentDetailsPresenter> mPresenterProvider;

  public PaymentDetailsActivity_MembersInjector(Provider<PaymentDetailsPresenter> mPresenterProvider) {
    // This check only runs when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentDetailsActivity> create(Provider<PaymentDetailsPresenter> mPresenterProvider) {
    return new PaymentDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
