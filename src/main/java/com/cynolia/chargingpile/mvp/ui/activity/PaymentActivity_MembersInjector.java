/*
 * Dagger members injector for PaymentActivity. It holds a PaymentPresenter provider, and each
 * injectMembers call takes one presenter from it and writes it into the mPresenter field inherited
 * from BaseActivity.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of PaymentActivity through the BaseActivity injector.
 */
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<PaymentPresenter> mPresenterProvider) {
    return new PaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so repeated injection can swap in another
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
