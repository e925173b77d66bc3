/*
 * Requests the common-problem list and routes the result to the view: commonProblemBean builds a
 * subscriber, gets a Flowable from the API service's faqlist for the given body, and passes both
 * to RetrofitUtil.startObservable. A response with res 1 reaches commonProblemTos, any other res
 * sends its msg to showError, and a failed stream reaches the view's onError; the view is obtained
 * from mView, which RxPresenter holds.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.CommonProblemBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CommonProblemPresenter extends RxPresenter<CommonProblemContract.MainView> implements CommonProblemContract.Presenter {
    private Activity activity;
    private RealmHelper helper;
    private RetrofitUtil mRetrofitHelper;

    @Inject
    public CommonProblemPresenter(RetrofitUtil retrofitUtil, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = retrofitUtil;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void commonProblemBean(RequestBody body) {
        ResourceSubscriber<CommonProblemBean> subscriber = new ResourceSubscriber<CommonProblemBean>() {
            @Override
            public void onNext(CommonProblemBean response) {
                LogUtils.e("=========常见问题：" + response.toString());
                // Only res == 1 counts as success; res 0, or any other value, shows the server's
                // msg as an error instead of delivering the bean.
                if (response.getRes() == 1) {
                    mView.get().commonProblemTos(response);
                    LogUtils.e("返回：" + response.getCode());
                }else{
                    mView.get().showError(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================常见问题返回异常：");
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {
            }
        };
        // The Flowable is only assembled here; Retrofit sends no request until startObservable
        // subscribes the subscriber to it.
        Flowable<CommonProblemBean> flowable = mRetrofitHelper.getApiService().faqlist(body);
        mRetrofitHelper.startObservable(flowable, subscriber);
    }

}
