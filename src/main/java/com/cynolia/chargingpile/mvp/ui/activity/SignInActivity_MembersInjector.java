/*
 * Dagger members injector for SignInActivity. It stores a SignInActivityPresenter provider, and
 * each injectMembers call fetches one presenter and sets BaseActivity's mPresenter through the
 * shared static helper.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of SignInActivity through the BaseActivity injector.
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInActivityPresenter> mPresenterProvider;

  public SignInActivity_MembersInjector(Provider<SignInActivityPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<SignInActivityPresenter> mPresenterProvider) {
    return new SignInActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A null target throws at once, so the provider is never asked for a presenter in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so calling it twice may leave a different
    // presenter in place.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
