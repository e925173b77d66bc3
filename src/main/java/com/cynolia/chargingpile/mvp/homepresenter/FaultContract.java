/*
 * Pairs one view with its presenter: the presenter's faultBean sends a RequestBody, and the view
 * receives either the resulting OkBean through faultTos or the call's Throwable through onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.OkBean;

import okhttp3.RequestBody;

public interface FaultContract {
    interface MainView extends BaseView {
        void   faultTos(OkBean bean);
        void onError(Throwable e);
    }

    interface Presenter extends BasePresenter<MainView> {
        void   faultBean(RequestBody body);
    }

}
