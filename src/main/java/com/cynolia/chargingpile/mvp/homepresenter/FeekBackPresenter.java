/*
 * Sends a feedback request body through RetrofitUtil and routes the server reply to the view held
 * by RxPresenter. A reply with res equal to 1 reaches feekBackTos, any other res value goes to
 * showError with the server message, and a transport or parsing failure goes to onError.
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

public class FeekBackPresenter extends RxPresenter<FeekBackContract.MainView> implements    FeekBackContract.Presenter{

    private Activity activity;
    private RetrofitUtil mRetrofitHelper;
    private RealmHelper helper;

    @Inject
    public FeekBackPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    /**
     * Returns the RealmHelper instance handed to the constructor.
     */
    public RealmHelper getHelper() {
        return helper;
    }

    /**
     * 意见反馈
     */
    @Override
    public void feekBackBean(RequestBody Body) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().setfeedback(Body), new ResourceSubscriber<OkBean>() {
            @Override
            public void onNext(OkBean response) {
                LogUtils.e("=========意见反馈："+response.toString());
                // Only res == 1 counts as success here, so a reply with res 0 and one with res 2
                // both end in showError.
                if(response.getRes() == 1){
                    mView.get().feekBackTos(response);
                    LogUtils.e("意见反馈返回："+response.getCode());
                }else{
                    mView.get().showError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================意见反馈异常：");
                mView.get().onError(t);
            }

            // Completion is not forwarded, so the view learns nothing after onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

}
