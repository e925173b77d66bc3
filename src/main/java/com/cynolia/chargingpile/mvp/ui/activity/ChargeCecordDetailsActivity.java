/*
 * Shows one charge record's payment details. initEventAndData reads serialnumber from the
 * launching intent, opens a non-cancelable spinner and sends that number as a multipart form
 * through the presenter. The reply lands in paymentDetailsTos, which closes the spinner and fills
 * the text views; onError and showError also close it and toast, so every outcome ends with
 * disPro.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsContract;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter;
import com.cynolia.chargingpile.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：充电记录详情
 */

public class ChargeCecordDetailsActivity extends BaseActivity<PaymentDetailsPresenter> implements PaymentDetailsContract.MainView {
    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.service_type)
    TextView mServiceType;
    @BindView(R.id.order_amount)
    TextView mOrderAmount;
    @BindView(R.id.payment_monkey)
    TextView mPaymentMonkey;
    @BindView(R.id.payment_method)
    TextView mPaymentMethod;
    @BindView(R.id.payment_time)
    TextView mPaymentTime;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    private String serialnumber;
    private ProgressDialog m_pDialog;
    private PaymentDetailsBean mPDetailsBean;

    @Override
    public void showError(String msg) {
        disPro();
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.payment_details);
        // Given by the starting intent under the key "serialnumber"; nothing here supplies a
        // default if it is absent.
        serialnumber = getIntent().getStringExtra("serialnumber");
        showPro();
        paymentDetailsHttp();
    }

    public void paymentDetailsHttp() {
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("serialnumber", serialnumber);
        RequestBody requestBody = build.build();
        mPresenter.paymentDetailsBean(requestBody);
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void paymentDetailsTos(PaymentDetailsBean paymentDetailsBean) {
        disPro();
        mPDetailsBean = paymentDetailsBean;
        mAddress.setText(mPDetailsBean.getSname());
        mServiceType.setText(mPDetailsBean.getCtype());
        // Order amount and paid amount both show getPrice with a "¥ " prefix; a price of 12.5
        // shows as "¥ 12.5" in both.
        mOrderAmount.setText("¥ "+mPDetailsBean.getPrice());
        mPaymentMonkey.setText("¥ "+mPDetailsBean.getPrice());
        mPaymentMethod.setText(mPDetailsBean.getTypename());
        mPaymentTime.setText(mPDetailsBean.getPaydate());
        mOrderNumber.setText(mPDetailsBean.getSerialnumber());
    }

    /**
     * The back arrow and the return-home button both just finish this activity.
     */
    @OnClick({R.id.goBack_Fallback, R.id.return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_home:
                finish();
                break;
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }

    /**
     * Not cancelable, so the back key cannot close it; only a reply or an error reaching disPro
     * does.
     */
    public void showPro() {
        m_pDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("加载中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // Guards against a reply or error arriving when showPro has not created a dialog.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }
}
