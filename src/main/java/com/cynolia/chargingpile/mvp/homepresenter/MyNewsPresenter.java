/*
 * Requests the user's message list through RetrofitUtil's msglist call and forwards the reply to
 * the view held by RxPresenter. A reply with res 1 goes to myNewsTos, any other res goes to
 * showError with the server message, and transport failures go to onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.MyNewsBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MyNewsPresenter extends RxPresenter<MyNewsContract.MainView> implements    MyNewsContract.Presenter{

    private Activity activity;
    private RetrofitUtil mRetrofitHelper;
    private RealmHelper helper;

    @Inject
    public MyNewsPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    /**
     * 我的消息
     */
    @Override
    public void myNewsBean(RequestBody Body) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().msglist(Body), new ResourceSubscriber<MyNewsBean>() {
            @Override
            public void onNext(MyNewsBean response) {
                LogUtils.e("=========我的消息："+response.toString());
                // Unlike the other presenters, the response code is logged only on the failure
                // branch, not on success.
                if(response.getRes() == 1){
                    mView.get().myNewsTos(response);
                }else{
                    mView.get().showError(response.getMsg());
                    LogUtils.e("我的消息返回："+response.getCode());
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================我的消息异常：");
                mView.get().onError(t);
            }

            // Completion is not reported, so the view hears nothing after onNext.
            @Override
            public void onComplete() {

            }
        });
    }

}
