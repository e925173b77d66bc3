/*
 * Injects the FaultPresenter that ScanCodeCailedActivity uses by passing a Provider to the base
 * activity's static injector. Calling create or the constructor keeps the Provider, and
 * injectMembers then fills the activity's mPresenter field.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeCailedActivity_MembersInjector implements MembersInjector<ScanCodeCailedActivity> {
  private final Provider<FaultPresenter> mPresenterProvider;

  public ScanCodeCailedActivity_MembersInjector(Provider<FaultPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanCodeCailedActivity> create(
      Provider<FaultPresenter> mPresenterProvider) {
    return new ScanCodeCailedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeCailedActivity instance) {
    // A null activity fails at once, before any presenter is asked for.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field assignment is left to the base class injector, because mPresenter is declared in
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
