/*
 * Lets a dagger component put a MyNewsPresenter into a MyNewsActivity. create wraps a provider
 * once, and each injectMembers call forwards that provider to the BaseActivity injector, which
 * sets the inherited presenter field.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the MyNewsPresenter presenter into MyNewsActivity through the BaseActivity injector.
 */
public final class MyNewsActivity_MembersInjector implements MembersInjector<MyNewsActivity> {
  private final Provider<MyNewsPresenter> mPresenterProvider;

  /**
   * The assert only runs when assertions are enabled, so otherwise a null provider passes through.
   */
  public MyNewsActivity_MembersInjector(Provider<MyNewsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyNewsActivity> create(
      Provider<MyNewsPresenter> mPresenterProvider) {
    return new MyNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewsActivity instance) {
    // A null activity is rejected up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
