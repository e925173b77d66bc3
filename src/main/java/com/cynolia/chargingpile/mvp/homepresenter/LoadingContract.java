/*
 * Pairs a presenter that issues two configuration requests with a view that gets each successful
 * LoadingBean on its own callback, while transport failures from both share onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.LoadingBean;

import okhttp3.RequestBody;

public interface LoadingContract {

    interface Presenter extends BasePresenter<LoadingContract.MainView> {
        void loadingBean(RequestBody Body);
        //客服电话
        void kefuBean(RequestBody Body);
    }

    interface MainView extends BaseView {
        void onError(Throwable e);
        void loadingTos(LoadingBean bean);
        //客服电话
        void kefuTos(LoadingBean bean);
    }
}
