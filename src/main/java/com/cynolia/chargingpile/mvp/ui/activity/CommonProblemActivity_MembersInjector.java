/*
 * Gives CommonProblemActivity its presenter. create wraps a provider of CommonProblemPresenter.
 * injectMembers throws NullPointerException for a null activity; otherwise it passes the activity
 * and provider to BaseActivity_MembersInjector.injectMPresenter, which fills the field the base
 * activity declares.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProblemActivity_MembersInjector implements MembersInjector<CommonProblemActivity> {
  private final Provider<CommonProblemPresenter> mPresenterProvider;

  public CommonProblemActivity_MembersInjector(Provider<CommonProblemPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled, so a null provider can otherwise be
    // stored here unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonProblemActivity> create(
      Provider<CommonProblemPresenter> mPresenterProvider) {
    return new CommonProblemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonProblemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
