/*
 * Dagger members injector for the payment details screen: it holds a presenter provider and, on
 * injectMembers, hands the instance and provider to BaseActivity's injector, which sets the
 * presenter field.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import com.cynolia.chargingpile.base.BaseActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeCecordDetailsActivity_MembersInjector implements MembersInjector<ChargeCecordDetailsActivity> {
    private final Provider<PaymentDetailsPresenter> mPresenterProvider;

    public ChargeCecordDetailsActivity_MembersInjector(
            Provider<PaymentDetailsPresenter> mPresenterProvider) {
        // Only enforced when JVM assertions are on; otherwise a null provider is kept.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChargeCecordDetailsActivity> create(
            Provider<PaymentDetailsPresenter> mPresenterProvider) {
        return new ChargeCecordDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChargeCecordDetailsActivity instance) {
        if (instance == null) {
            // A null target is rejected with an explicit NullPointerException.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates because the presenter field is declared in BaseActivity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
