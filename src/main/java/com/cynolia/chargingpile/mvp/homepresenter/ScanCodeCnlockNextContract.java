/*
 * Pairs the scan flow's view with its presenter. The presenter offers two requests that return the
 * same ScanCodeCnlockNextBean type. The view has a separate success callback for each:
 * scanCodeCnlockNextTos answers scanCodeCnlockNextBean, and circulationgetTos answers
 * circulationgetNextBean. onError is shared by both.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;

import okhttp3.RequestBody;

public interface ScanCodeCnlockNextContract {

    interface MainView extends BaseView {

        void onError(Throwable t);

        void scanCodeCnlockNextTos(ScanCodeCnlockNextBean bean);

        void circulationgetTos(ScanCodeCnlockNextBean bean);

    }

    interface Presenter extends BasePresenter<MainView> {

        void scanCodeCnlockNextBean(RequestBody body);

        void circulationgetNextBean(RequestBody body);
    }

}
