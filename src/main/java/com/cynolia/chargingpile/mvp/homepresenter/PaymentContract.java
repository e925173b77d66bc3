/*
 * Pairs the payment screen's view with its presenter. paymentBean and wechatBean each send a
 * request body, and their outcomes come back to the view through paymentTos, wechatTos or onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.PaymentBean;
import com.cynolia.chargingpile.mvp.bean.WechatBean;

import okhttp3.RequestBody;

public interface PaymentContract {

    interface MainView extends BaseView {

        void onError(Throwable t);

        void paymentTos(PaymentBean bean);

        void wechatTos(WechatBean bean);
    }

    interface Presenter extends BasePresenter<MainView> {

        void paymentBean(RequestBody body);

        void wechatBean(RequestBody body);
    }

}
