/*
 * Declares three home-screen requests, mainBean, noticeean and atPresentBean, each paired with its
 * own view callback taking a MainBean, a NoticeBean or a PaymentDetailsBean.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;

import okhttp3.RequestBody;

public interface MainContract {

    interface Presenter extends BasePresenter<MainView> {
        void mainBean(RequestBody Body);
        void noticeean(RequestBody Body);

        void atPresentBean(RequestBody Body);
    }

    interface MainView extends BaseView {
        /**
         * Shared by all three requests, so this call alone does not tell the view which one
         * failed.
         */
        void onError(Throwable e);
        void mainTos(MainBean bean);
        void noticeTos(NoticeBean bean);

        void atPresentTos(PaymentDetailsBean bean);

    }
}
