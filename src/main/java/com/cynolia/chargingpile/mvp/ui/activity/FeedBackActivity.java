/*
 * Sends a free-text feedback message. initEventAndData shows the back button, sets the title and
 * reads the stored login, and the submit button posts the text with the member id as a multipart
 * form through FeekBackPresenter. A non-cancelable progress dialog covers the request until
 * feekBackTos, onError or showError dismisses it. On success, the server's message is shown and
 * the screen closes.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackContract;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPresenter;
import com.cynolia.chargingpile.utils.StringUtils;
import com.cynolia.chargingpile.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeekBackPresenter> implements FeekBackContract.MainView {


    @BindView(R.id.goBack_Fallback)
    RelativeLayout goBackFallback;
    @BindView(R.id.title_share)
    TextView titleShare;
    @BindView(R.id.edittext)
    EditText edittext;
    /**
     * Read once at start; submitting needs it to be non-null to get the memberid.
     */
    private LoginBean loginBean;
    private ProgressDialog m_pDialog;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feek_back;
    }

    @Override
    protected void initEventAndData() {
        goBackFallback.setVisibility(View.VISIBLE);
        titleShare.setText(R.string.feed_back);
        loginBean = mPresenter.getHelper().getLoginBean();

    }


    @Override
    public void showError(String msg) {
        disPro();
        ToastUtils.showLongToast(this, msg);
    }


    public void showPro() {
        // A new dialog is made on every call and only the latest is kept, so disPro dismisses just
        // that one.
        m_pDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("意见反馈中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // Guards against errors that arrive before any dialog was shown.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }

    @OnClick({R.id.goBack_Fallback, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
            case R.id.button:
                String edit_text = edittext.getText().toString();
                // Empty text stops here with a toast, before any request or dialog is created.
                if (StringUtils.isEmpty(edit_text)) {
                    ToastUtils.showLongToast(this, "请写出您的意见");
                    return;
                }
                // The field names are "text" and "memberid"; unlike the fault report, no type
                // field or images are sent.
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("text",edit_text)
                        .addFormDataPart("memberid", loginBean.getMemberid());
                RequestBody requestBody = build.build();
                // The dialog goes up before the call so that it is already showing when a result
                // callback dismisses it.
                showPro();
                mPresenter.feekBackBean(requestBody);

                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void feekBackTos(OkBean okBean) {
        disPro();
        ToastUtils.showLongToast(mContext, okBean.getMsg());
        finish();
    }
}
