/*
 * Starts the two payment-channel requests for the payment screen. paymentBean calls the API's
 * alipay endpoint and wechatBean calls wechatpay, each through RetrofitUtil.startObservable. Each
 * subscriber checks the bean's res field and forwards the bean to paymentTos or wechatTos, or
 * forwards the server message to showError. Stream failures go to the view's onError. The two
 * calls are independent and share only the injected RetrofitUtil and the view.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.PaymentBean;
import com.cynolia.chargingpile.mvp.bean.WechatBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PaymentPresenter extends RxPresenter<PaymentContract.MainView> implements PaymentContract.Presenter {

    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;

    @Inject
    public PaymentPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    /**
     * Exposes the injected RealmHelper to callers holding the presenter.
     */
    public RealmHelper getHelper() {
        return helper;
    }

    @Override
    public void paymentBean(RequestBody body) {

        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().alipay(body), new ResourceSubscriber<PaymentBean>() {

            @Override
            public void onNext(PaymentBean response) {
                LogUtils.e("=========支付宝返回：" + response.toString());
                // Failure is tested as res == 0, so every other value counts as success. For
                // example, res 1, 2 or -1 all reach paymentTos. This differs from
                // PaymentDetailsPresenter, which accepts only 1.
                if (response.getRes() == 0) {

                    mView.get().showError(response.getMsg());

                } else {
                    mView.get().paymentTos(response);
                    LogUtils.e("支付宝返回Code：" + response.getCode());

                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================支付宝返回异常：");
                // Receives errors from the request stream itself, such as I/O or conversion
                // failures, as opposed to a bean that reports failure.
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void wechatBean(RequestBody body) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().wechatpay(body), new ResourceSubscriber<WechatBean>() {

            @Override
            public void onNext(WechatBean response) {
                LogUtils.e("=========微信返回：" + response.toString());
                // Uses the same rule as the alipay branch: only res 0 shows the error message, and
                // every other res value passes the WechatBean to wechatTos.
                if (response.getRes() == 0) {
                    mView.get().showError(response.getMsg());

                } else {
                    mView.get().wechatTos(response);
                    LogUtils.e("微信返回Code：" + response.getCode());

                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================微信返回异常：");
                // The Throwable is logged at warning level and then forwarded unchanged to the
                // view.
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
