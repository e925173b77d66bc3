/*
 * Both buttons share one click handler, which first requires a non-empty trimmed phone number. The
 * code button sends only the phone. The sign-in button also requires a code and sends both as a
 * multipart form. Results arrive through the contract callbacks: a code answer and errors are
 * shown as toasts, while a sign-in or info answer stores the member id and replaces this screen
 * with MainActivity.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.CodeBean;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityContract;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPresenter;
import com.cynolia.chargingpile.utils.SPUtils;
import com.cynolia.chargingpile.utils.StringUtils;
import com.cynolia.chargingpile.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：登录。A code is sent to the phone by SMS; phone and code sign in, the member id is kept
 * under SPUtils "memberid" and the home screen opens.
 */
public class SignInActivity extends BaseActivity<SignInActivityPresenter> implements SignInActivityContract.MainView {

    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.code_edit)
    EditText mCodeEdit;

    @Override
    protected void initInject() {
        // The presenter must be injected here, before BaseActivity attaches it; otherwise
        // mPresenter stays null and both clicks throw.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.get_code, R.id.sign_in})
    public void onViewClicked(View view) {
        // This is checked for both buttons, so an empty phone stops either request with a toast.
        String phone = mPhoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(mContext, "请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.get_code:
                // A multipart/form-data body with a single part, phone.
                mPresenter.codeBean(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("phone", phone)
                        .build());
                break;
            case R.id.sign_in:
                // The code matters only for sign-in, so it is read and checked here rather than
                // above.
                String code = mCodeEdit.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(mContext, "请输入验证码");
                    return;
                }
                // The same form type as the code request, carrying two parts: phone and code.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("phone", phone)
                        .addFormDataPart("code", code)
                        .build();
                mPresenter.signInBean(requestBody);
                break;
        }
    }

    @Override
    public void codeTos(CodeBean codeBean) {
        // The server's own msg is shown as given, whether or not the code was sent.
        ToastUtils.showShortToast(mContext, codeBean.getMsg());
    }

    @Override
    public void signInTos(LoginBean loginBean) {
        // The member id is saved before leaving. finish() then removes this screen, so Back from
        // MainActivity does not return to sign-in.
        new SPUtils(this, "memberid").putString("memberid", loginBean.getMemberid());
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void infoTos(LoginBean loginBean) {
        // An info answer is handled exactly like a sign-in answer.
        signInTos(loginBean);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    public void onError(Throwable e) {
        // A fixed message is shown; the throwable itself is not displayed.
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }
}
