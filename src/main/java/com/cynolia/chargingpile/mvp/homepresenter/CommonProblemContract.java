/*
 * Pairs one view with its presenter: the presenter's commonProblemBean sends a RequestBody, and
 * the view receives either the resulting CommonProblemBean through commonProblemTos or the call's
 * Throwable through onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.CommonProblemBean;

import okhttp3.RequestBody;

public interface CommonProblemContract {
    interface MainView extends BaseView {
        void   commonProblemTos(CommonProblemBean bean);
        void onError(Throwable e);
    }

    interface Presenter extends BasePresenter<MainView> {
        void   commonProblemBean(RequestBody body);
    }
}
