/*
 * Pairs the settings view with its presenter. newsTypeBean sends a request body, and the OkBean
 * reply comes back through newsTypeTos, or through onError if the request fails.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.OkBean;

import okhttp3.RequestBody;

public interface SetUpContract {

    interface MainView extends BaseView {

        void onError(Throwable t);

        void newsTypeTos(OkBean bean);

    }

    interface Presenter extends BasePresenter<MainView> {

        void newsTypeBean(RequestBody body);
    }

}
