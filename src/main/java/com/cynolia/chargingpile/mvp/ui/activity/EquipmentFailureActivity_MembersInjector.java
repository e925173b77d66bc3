/*
 * Hands EquipmentFailureActivity its FaultPresenter. create wraps the provider. injectMembers
 * throws NullPointerException for a null activity; otherwise it passes the activity and provider
 * to BaseActivity_MembersInjector.injectMPresenter, which sets the field.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base activity's presenter field with a FaultPresenter; the activity declares no injected
 * members of its own.
 */
public final class EquipmentFailureActivity_MembersInjector implements MembersInjector<EquipmentFailureActivity> {
  /**
   * Held for the injector's lifetime and consulted on every injectMembers call.
   */
  private final Provider<FaultPresenter> mPresenterProvider;

  public EquipmentFailureActivity_MembersInjector(Provider<FaultPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as it is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EquipmentFailureActivity> create(
      Provider<FaultPresenter> mPresenterProvider) {
    return new EquipmentFailureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentFailureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
