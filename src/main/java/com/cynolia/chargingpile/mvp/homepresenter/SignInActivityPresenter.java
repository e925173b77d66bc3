/*
 * Sends the sign-in screen's three requests through RetrofitUtil and routes each result to the
 * view in mView. Each method wraps an API Flowable in a ResourceSubscriber passed to
 * startObservable. A successful login or user-info response also replaces the login data stored
 * through RealmHelper. The callbacks call mView.get() with no null check, so a view must be
 * present whenever a response or error arrives.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.base.RxPresenter;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.CodeBean;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.utils.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SignInActivityPresenter extends RxPresenter<SignInActivityContract.MainView> implements SignInActivityContract.Presenter {
    private RetrofitUtil mRetrofitHelper;
    private Activity activity;
    private RealmHelper helper;
    @Inject
    public SignInActivityPresenter(RetrofitUtil mRetrofitHelper, Activity activity, RealmHelper helper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void signInBean(RequestBody params) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().login(params), new ResourceSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean apiMainBean) {
                LogUtils.e("=========登录成功返回：" +apiMainBean.toString());
                // Only res 0 counts as a failure here; any other value, for example 2, is taken as
                // a successful login.
                if (apiMainBean.getRes()==0){
                    mView.get().showError(apiMainBean.getMsg());
                }else {
                    // The view is told first; the stored login is then cleared before the new bean
                    // is saved.
                    mView.get().signInTos(apiMainBean);
                    helper.cleanLoginBean();
                    helper.save(apiMainBean);
                }
            }
            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================登录成功返回异常："  );
                // Logs the error, then forwards it; onComplete does nothing, so the view gets no
                // separate end signal.
                mView.get().onError(t);
            }
            @Override
            public void onComplete() {

            }

        });
    }
    @Override
    public void codeBean(RequestBody params) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().getauthcode(params), new ResourceSubscriber<CodeBean>() {
            @Override
            public void onNext(CodeBean apiMainBean) {
                LogUtils.e("=========验证码成功返回：" +apiMainBean.toString());
                // There is no res check, so every parsed CodeBean reaches the view, which must
                // judge success itself.
                mView.get().codeTos(apiMainBean);
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================验证码返回异常："  );
                mView.get().onError(t);
            }
            @Override
            public void onComplete() {

            }

        });
    }
    @Override
    public void infoBean(RequestBody params) {
        mRetrofitHelper.startObservable(mRetrofitHelper.getApiService().infos(params), new ResourceSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean apiMainBean) {
                LogUtils.e("=========登录成功返回：" +apiMainBean.toString());
                // This check is stricter than signInBean's: only res 1 is a success, so res 2
                // shows the error message here but would count as a login.
                if (apiMainBean.getRes()!=1){
                    mView.get().showError(apiMainBean.getMsg());
                }else {
                    // A successful info response goes through signInTos, the same path as a login,
                    // and replaces the stored login data.
                    mView.get().signInTos(apiMainBean);
                    helper.cleanLoginBean();
                    helper.save(apiMainBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.w(t.toString()+"=================登录成功返回异常："  );
                mView.get().onError(t);
            }
            @Override
            public void onComplete() {

            }
        });
    }


}
