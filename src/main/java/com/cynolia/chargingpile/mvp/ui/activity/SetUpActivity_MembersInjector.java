/*
 * Supplies SetUpActivity's injected members. The presenter provider given to the constructor or to
 * the static create factory is kept, and injectMembers passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetUpActivity_MembersInjector implements MembersInjector<SetUpActivity> {
  private final Provider<SetUpPresenter> mPresenterProvider;

  public SetUpActivity_MembersInjector(Provider<SetUpPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetUpActivity> create(Provider<SetUpPresenter> mPresenterProvider) {  
      return new SetUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetUpActivity instance) {  
    // A null activity is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
