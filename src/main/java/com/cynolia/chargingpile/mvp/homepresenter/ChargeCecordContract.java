/*
 * Pairs one view with its presenter: the presenter's chargeCecordBean sends a RequestBody, and the
 * view receives either the resulting ChargeCecordBean through chargeCecordTos or the call's
 * Throwable through onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.ChargeCecordBean;

import okhttp3.RequestBody;

public interface ChargeCecordContract {
    interface MainView extends BaseView {
        void   chargeCecordTos(ChargeCecordBean bean);
        void onError(Throwable e);
    }

    interface Presenter extends BasePresenter<MainView> {
        void   chargeCecordBean(RequestBody body);
    }
}
