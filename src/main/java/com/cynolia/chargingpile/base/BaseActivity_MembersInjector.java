package com.cynolia.chargingpile.base;

import javax.inject.Provider;

/**
 * Sets BaseActivity's @Inject presenter field from the given provider.
 */
public final class BaseActivity_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    // The provider decides whether each injection gets a new presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
