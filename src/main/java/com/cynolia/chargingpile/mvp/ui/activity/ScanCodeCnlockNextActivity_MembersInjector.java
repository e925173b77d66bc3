/*
 * Fills a ScanCodeCnlockNextActivity's injected members for Dagger. It keeps the presenter
 * provider given to the constructor or to create. injectMembers passes that provider, together
 * with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeCnlockNextActivity_MembersInjector implements MembersInjector<ScanCodeCnlockNextActivity> {
  private final Provider<ScanCodeCnlockNextPresenter> mPresenterProvider;

  public ScanCodeCnlockNextActivity_MembersInjector(Provider<ScanCodeCnlockNextPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanCodeCnlockNextActivity> create(Provider<ScanCodeCnlockNextPresenter> mPresenterProvider) {  
      return new ScanCodeCnlockNextActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeCnlockNextActivity instance) {  
    // A null activity fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
