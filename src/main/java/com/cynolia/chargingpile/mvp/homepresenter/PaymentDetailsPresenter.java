/*
 * Loads order details for the view. paymentDetailsBean hands the order_details call to
 * RetrofitUtil.startObservable with a subscriber that routes the parsed PaymentDetailsBean back
 * into the view. Server-side rejections and transport failures reach the view through different
 * callbacks: showError carries the server message, and onError carries the Throwable.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PaymentDetailsPresenter extends RxPresenter<PaymentDetailsContract.MainView> implements PaymentDetailsContract.Presenter {

    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;

    @Inject
    public PaymentDetailsPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void paymentDetailsBean(RequestBody body) {

        // The request body is passed through unchanged; what it must contain is decided by the
        // caller and the API service, not here.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().order_details(body), new ResourceSubscriber<PaymentDetailsBean>() {

            @Override
            public void onNext(PaymentDetailsBean response) {
                LogUtils.e("=========支付详情返回：" + response.toString());
                // Only res equal to 1 is success. Any other value, for example 0 or 2, sends the
                // server's msg to showError, and the code is logged.
                if (response.getRes() == 1) {
                    mView.get().paymentDetailsTos(response);
                } else {
                    mView.get().showError(response.getMsg());
                    LogUtils.e("返回：" + response.getCode());
                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================支付详情异常：");
                // This path covers network or parsing failures that produce no bean, so the view
                // gets the Throwable itself rather than a message string.
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
