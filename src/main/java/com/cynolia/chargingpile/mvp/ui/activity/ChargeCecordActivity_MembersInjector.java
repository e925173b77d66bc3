/*
 * Dagger members injector that sets the charge record activity's presenter from a provider by
 * delegating to BaseActivity's injector; create builds one per provider.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeCecordActivity_MembersInjector implements MembersInjector<ChargeCecordActivity> {
    private final Provider<ChargeCecordPresenter> mPresenterProvider;

    public ChargeCecordActivity_MembersInjector(
            Provider<ChargeCecordPresenter> mPresenterProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider is stored as is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChargeCecordActivity> create(
            Provider<ChargeCecordPresenter> mPresenterProvider) {
        return new ChargeCecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChargeCecordActivity instance) {
        if (instance == null) {
            // A null instance is refused before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field lives in BaseActivity, so its injector writes it.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
