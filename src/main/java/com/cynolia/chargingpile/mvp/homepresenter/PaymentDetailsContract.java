/*
 * Pairs the payment-details view with its presenter. paymentDetailsBean sends a request body, and
 * the result comes back through paymentDetailsTos, or through onError on failure.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;

import okhttp3.RequestBody;

/**
 * 支付详情
 */
public interface PaymentDetailsContract {

    interface MainView extends BaseView {

        void onError(Throwable t);

        void paymentDetailsTos(PaymentDetailsBean bean);

    }

    interface Presenter extends BasePresenter<MainView> {

        void paymentDetailsBean(RequestBody body);


    }

}
