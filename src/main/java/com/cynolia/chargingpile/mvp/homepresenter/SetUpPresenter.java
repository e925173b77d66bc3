/*
 * Handles the settings screen's push-notification switch. newsTypeBean sends the setispush request
 * through RetrofitUtil.startObservable and reports the OkBean result to the view. newsType passes
 * a type string to the injected RealmHelper, outside the network call. The two methods are not
 * linked here, so the caller decides whether and when to call each.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SetUpPresenter extends RxPresenter<SetUpContract.MainView> implements SetUpContract.Presenter {

    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;

    @Inject
    public SetUpPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    public RealmHelper getHelper() {
        return helper;
    }


    /**
     * Delegates straight to RealmHelper.newsType with the caller's string. No network request is
     * made, and nothing is reported to the view.
     */
    public void newsType(String type) {
        helper.newsType(type);
    }

    @Override
    public void newsTypeBean(RequestBody body) {

        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().setispush(body), new ResourceSubscriber<OkBean>() {

            @Override
            public void onNext(OkBean response) {
                LogUtils.e("=========开启、关闭消息推送：" + response.toString());
                // Only res 1 reaches newsTypeTos. Any other value, for example 0, shows the
                // server's msg instead.
                if (response.getRes() == 1) {
                    mView.get().newsTypeTos(response);
                    LogUtils.e("开启、关闭消息推送返回：" + response.getCode());
                } else {
                    mView.get().showError(response.getMsg());
                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================开启、关闭消息推送异常：");
                // Request or parsing failures skip the res check entirely and give the view the
                // raw Throwable.
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
