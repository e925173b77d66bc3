/*
 * Hands FeedBackActivity its FeekBackPresenter. create wraps the provider. injectMembers throws
 * NullPointerException for a null activity; otherwise it passes the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the field.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited presenter field with a FeekBackPresenter; this activity declares no other
 * injected members.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  /**
   * Consulted on every injectMembers call.
   */
  private final Provider<FeekBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeekBackPresenter> mPresenterProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeekBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
