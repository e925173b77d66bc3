/*
 * Lets a dagger component give NoticeActivity its MainPresenter, the same presenter type
 * MainSearchActivity receives. create wraps a provider once, and injectMembers passes it to the
 * BaseActivity injector for each activity.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the MainPresenter presenter into NoticeActivity through the BaseActivity injector.
 */
public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public NoticeActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new NoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    // Null activities are rejected before the BaseActivity injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
