/*
 * Supplies LoadingActivity's presenter during dependency injection. The provider passed to the
 * constructor or to create is kept. Each injectMembers call rejects a null activity with
 * NullPointerException, then hands the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<LoadingPresenter> mPresenterProvider;

  public LoadingActivity_MembersInjector(Provider<LoadingPresenter> mPresenterProvider) {
    // Java assert only runs when JVM assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<LoadingPresenter> mPresenterProvider) {
    return new LoadingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
