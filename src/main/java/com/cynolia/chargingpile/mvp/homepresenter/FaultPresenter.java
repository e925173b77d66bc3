/*
 * Submits a fault report and routes the result to the view: faultBean builds a subscriber, gets a
 * Flowable from the API service's addrepairs for the given body, and passes both to
 * RetrofitUtil.startObservable. A response with res 1 reaches faultTos, any other res sends its
 * msg to showError, and a failed stream reaches the view's onError; the view is obtained from
 * mView, which RxPresenter holds.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FaultPresenter  extends RxPresenter<FaultContract.MainView> implements FaultContract.Presenter {
    private Activity activity;
    private RealmHelper helper;
    private RetrofitUtil mRetrofitHelper;

    @Inject
    public FaultPresenter(RetrofitUtil retrofitUtil, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = retrofitUtil;
        this.activity = activity;
        this.helper = helper;
    }

    public RealmHelper getHelper() {
        return helper;
    }

    @Override
    public void faultBean(RequestBody body) {
        ResourceSubscriber<OkBean> subscriber = new ResourceSubscriber<OkBean>() {
            @Override
            public void onNext(OkBean response) {
                LogUtils.e("=========报修故障：" + response.toString());
                // Only res == 1 counts as success; res 0, or any other value, shows the server's
                // msg as an error instead of delivering the bean.
                if (response.getRes() == 1) {
                    mView.get().faultTos(response);
                    LogUtils.e("报修故障返回：" + response.getCode());
                }else{
                    mView.get().showError(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================报修故障异常：");
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {
            }
        };
        // The Flowable is only assembled here; Retrofit sends no request until startObservable
        // subscribes the subscriber to it.
        Flowable<OkBean> flowable = mRetrofitHelper.getApiService().addrepairs(body);
        mRetrofitHelper.startObservable(flowable, subscriber);
    }
}
