/*
 * Sends the two scan-related API calls for the view through RetrofitUtil.startObservable: richscan
 * and circulationget. Both parse into ScanCodeCnlockNextBean, but they branch on res differently.
 * For richscan, only 1 succeeds. For circulationget, both 1 and 0 are passed to the view's
 * circulationgetTos, and other values go to showError. Any stream failure in either call is sent
 * to onError.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ScanCodeCnlockNextPresenter extends RxPresenter<ScanCodeCnlockNextContract.MainView> implements ScanCodeCnlockNextContract.Presenter {

    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;

    @Inject
    public ScanCodeCnlockNextPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    public RealmHelper getHelper() {
        return helper;
    }

    @Override
    public void scanCodeCnlockNextBean(RequestBody body) {

        // Sends the richscan request with the caller's body unchanged.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().richscan(body), new ResourceSubscriber<ScanCodeCnlockNextBean>() {

            @Override
            public void onNext(ScanCodeCnlockNextBean response) {
                LogUtils.e("=========扫一扫返回：" + response.toString());


                // res 1 goes to scanCodeCnlockNextTos. Any other value, for example 0, logs the
                // code and shows the server msg.
                if (response.getRes() == 1) {
                    mView.get().scanCodeCnlockNextTos(response);
                } else {
                    LogUtils.e("扫一扫返回Code：" + response.getCode());
                    mView.get().showError(response.getMsg());
                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================扫一扫返回异常：");
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void circulationgetNextBean(RequestBody body) {

        // Sends the circulationget request; its results arrive in the subscriber below.
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().circulationget(body), new ResourceSubscriber<ScanCodeCnlockNextBean>() {

            @Override
            public void onNext(ScanCodeCnlockNextBean response) {
                LogUtils.e("=========扫一扫返回：" + response.toString());

                // Three cases. res 1 goes straight to circulationgetTos. res 0 also goes to
                // circulationgetTos, so the view must read res itself to tell the two apart. Any
                // other value, such as 2, logs the code and calls showError.
                if (response.getRes() == 1) {
                    mView.get().circulationgetTos(response);
                } else if (response.getRes() == 0) {
                    if (mView != null) {//如果view还存在，就去处理，不存在就不处理
                        mView.get().circulationgetTos(response);
                    }

                } else {
                    LogUtils.e("扫一扫返回Code：" + response.getCode());
                    if (mView != null) {
                        mView.get().showError(response.getMsg());
                    }
                }


            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString() + "=================扫一扫返回异常：");
                // Unlike the res 0 and fallback branches above, this path calls the view without
                // first checking mView for null.
                mView.get().onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
