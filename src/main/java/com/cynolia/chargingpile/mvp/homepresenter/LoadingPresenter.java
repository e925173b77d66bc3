/*
 * Fetches configuration from the server for two purposes, general settings and the
 * customer-service phone entry, and hands each reply to a different view callback. Both methods
 * call the same getconfig endpoint, so only the request body the caller builds decides which
 * configuration comes back. A reply with res 1 is delivered, any other res goes to showError, and
 * transport failures go to onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.LoadingBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoadingPresenter extends RxPresenter<LoadingContract.MainView> implements LoadingContract.Presenter{
    private Activity activity;
    private RetrofitUtil mRetrofitHelper;
    private RealmHelper helper;

    @Inject
    public LoadingPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    /**
     * Returns the RealmHelper supplied at construction.
     */
    public RealmHelper getHelper() {
        return helper;
    }
    /**
     * 获取配置信息接口
     */
    @Override
    public void loadingBean(RequestBody Body) {
        // The reply is sent to loadingTos; kefuBean below differs only in sending it to kefuTos.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().getconfig(Body), new ResourceSubscriber<LoadingBean>() {
            @Override
            public void onNext(LoadingBean response) {
                LogUtils.e("=========系统配置："+response.toString());
                if(response.getRes() == 1){
                    mView.get().loadingTos(response);
                    LogUtils.e("系统配置返回："+response.getCode());
                }else{
                    mView.get().showError(response.getMsg());
                }
            }
            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================系统配置异常：");
                mView.get().onError(t);
            }
            // Nothing is reported on completion; the view's state after a request is set only in
            // onNext or onError.
            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 客服电话配置
     */
    @Override
    public void kefuBean(RequestBody Body) {
        // Same endpoint and same log text as loadingBean, so log lines from the two calls cannot
        // be told apart; the caller's body must select the phone setting.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().getconfig(Body), new ResourceSubscriber<LoadingBean>() {
            @Override
            public void onNext(LoadingBean response) {
                LogUtils.e("=========系统配置："+response.toString());
                if(response.getRes() == 1){
                    mView.get().kefuTos(response);
                    LogUtils.e("系统配置返回："+response.getCode());
                }else{
                    mView.get().showError(response.getMsg());
                }
            }
            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================系统配置异常：");
                mView.get().onError(t);
            }
            @Override
            public void onComplete() {

            }
        });

    }
}
