/*
 * Connects the my-messages presenter, which sends one request body, to a view that receives the
 * parsed MyNewsBean or the transport error.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.MyNewsBean;

import okhttp3.RequestBody;

public interface MyNewsContract {
    interface Presenter extends BasePresenter<MyNewsContract.MainView> {
        void myNewsBean(RequestBody Body);
    }

    interface MainView extends BaseView {
        void onError(Throwable e);
        void myNewsTos(MyNewsBean bean);
    }
}
