/*
 * Pairs the feedback presenter, which takes a request body, with the view that receives either the
 * parsed OkBean or the transport error.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.OkBean;

import okhttp3.RequestBody;

public interface FeekBackContract {

    interface Presenter extends BasePresenter<FeekBackContract.MainView> {
        void feekBackBean(RequestBody Body);
    }

    interface MainView extends BaseView {
        void feekBackTos(OkBean bean);
        void onError(Throwable e);
    }
}
