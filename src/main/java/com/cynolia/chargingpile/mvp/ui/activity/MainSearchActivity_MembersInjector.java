/*
 * Supplies MainSearchActivity with its MainPresenter. A component calls create once with a
 * presenter provider, then calls injectMembers on each activity instance, which hands the provider
 * to the BaseActivity injector so the shared mPresenter field is filled.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSearchActivity_MembersInjector implements MembersInjector<MainSearchActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainSearchActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainSearchActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MainSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter lives in the BaseActivity field, so injection is delegated to that injector
    // instead of being set here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
