/*
 * Pairs the sign-in view with its presenter: the presenter sends login, verification-code and
 * user-info requests as RequestBody, and the view receives the parsed beans or the failure.
 */
package com.cynolia.chargingpile.mvp.homepresenter;

import com.cynolia.chargingpile.base.BasePresenter;
import com.cynolia.chargingpile.base.BaseView;
import com.cynolia.chargingpile.mvp.bean.CodeBean;
import com.cynolia.chargingpile.mvp.bean.LoginBean;

import okhttp3.RequestBody;

/**
 *{接口中用两个内部接口分别实现View层和Presenter层
 *
 * }
 */
public interface SignInActivityContract {
    interface MainView extends BaseView {
        void signInTos(LoginBean apiMainBean);
        void codeTos(CodeBean apiMainBean);
        void infoTos(LoginBean apiMainBean);
        /**
         * Receives request or parsing failures; rejections reported by the server reach the view
         * through showError instead.
         */
        void onError(Throwable e);
    }
    interface Presenter extends BasePresenter<MainView> {
        void signInBean(RequestBody params);
        void codeBean(RequestBody params);
        void infoBean(RequestBody params);

    }

}
