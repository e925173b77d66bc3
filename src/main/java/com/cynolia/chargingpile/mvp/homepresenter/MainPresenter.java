/*
 * Runs the home screen's three server requests through RetrofitUtil and routes each reply to the
 * view held by RxPresenter. Every request gets a new subscriber; transport failures go to onError
 * and server replies are split by their res field. The split is not uniform: mainBean and
 * noticeean treat only res 0 as failure, while atPresentBean treats only res 1 as success, so a
 * reply with res 2 is shown by the first two but goes to showError in the third.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MainPresenter extends RxPresenter<MainContract.MainView> implements  MainContract.Presenter{

    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;

    @Inject
    public MainPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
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

    @Override
    public void mainBean(RequestBody Body) {
        // Fetches home data through the stipple endpoint and delivers it to mainTos.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().stipple(Body), new ResourceSubscriber<MainBean>() {
            @Override
            public void onNext(MainBean response) {
                LogUtils.e("=========首页返回："+response.toString());
               // Any res other than 0 counts as success here, including negative values.
               if (response.getRes() == 0){
                    mView.get().showError(response.getMsg());
               }else{
                   mView.get().mainTos(response);
                   LogUtils.e("返回："+response.getCode());
               }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================首页返回异常：");
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void noticeean(RequestBody Body) {
        // Fetches the notice list via message_list; the reply goes to noticeTos unless res is 0.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().message_list(Body), new ResourceSubscriber<NoticeBean>() {
            @Override
            public void onNext(NoticeBean response) {
                LogUtils.e("=========公告返回："+response.toString());
                if (response.getRes() == 0){
                    mView.get().showError(response.getMsg());
                }else{
                    mView.get().noticeTos(response);
                    LogUtils.e("公告返回Code："+response.getCode());
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================公告返回Code异常：");
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void atPresentBean(RequestBody Body) {
        // Requests the current charging state via atPresent; the reply travels as a
        // PaymentDetailsBean.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().atPresent(Body), new ResourceSubscriber<PaymentDetailsBean>() {
            @Override
            public void onNext(PaymentDetailsBean response) {
                LogUtils.e("=========正在充电返回："+response.toString());
                // The test is reversed compared with the two methods above: success needs res to
                // be exactly 1.
                if (response.getRes() == 1){
                   mView.get().atPresentTos(response);
                    LogUtils.e("正在充电Code："+response.getCode());
                }else{
                   mView.get().showError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================正在充电Code异常：");
                mView.get().onError(t);
            }

            // Completion is ignored in all three requests, so the view gets no signal once a
            // request ends.
            @Override
            public void onComplete() {

            }
        });
    }
}
