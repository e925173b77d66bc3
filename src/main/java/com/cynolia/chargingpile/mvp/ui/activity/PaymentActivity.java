/*
 * Takes a charging order handed over by the previous screen, shows its station, service type and
 * price, and lets the user pay through Alipay or WeChat. The chosen method is kept in gou. On
 * confirm, the activity posts the member id and the order serial number to the presenter, which
 * answers through paymentTos with an Alipay order string or through wechatTos with WeChat prepay
 * fields. The Alipay call runs on a worker thread, and its result reaches mHandler on the main
 * thread. A successful payment opens PaymentDetailsActivity for the same serial number and closes
 * this screen. initEventAndData must run before any click, because it fills mLoginBean and the
 * order bean that every request reads.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.PaymentBean;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.bean.WechatBean;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentContract;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPresenter;
import com.cynolia.chargingpile.mvp.ui.payment.AuthResult;
import com.cynolia.chargingpile.mvp.ui.payment.H5PayDemoActivity;
import com.cynolia.chargingpile.mvp.ui.payment.PayResult;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentContract.MainView {
    @BindView(R.id.service_type)
    TextView mServiceType;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.order_amount)
    TextView mOrderAmount;
    @BindView(R.id.gou_yes_img)
    ImageView mGouYesImg;
    @BindView(R.id.gou_no_img)
    ImageView mGouNoImg;
    @BindView(R.id.title_share)
    TextView mTitleShare;
    private LoginBean mLoginBean;
    private ScanCodeCnlockNextBean mScanCodeCnlockNextBean;
    private PaymentBean mPaymentBean;
    private String resultToString;
    private String serialnumber;
    /**
     * Selected payment method: 1 takes the Alipay path and any other value takes the WeChat path.
     * It starts at 1, so Alipay is used until the second row is tapped.
     */
    private int gou = 1;
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the map returned by payV2, and
     * SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Static handle to the live instance, set at the end of initEventAndData and cleared when that
     * instance is destroyed.
     */
    public static PaymentActivity sPaymentActivity = null;
    private IWXAPI api;
    private WechatBean mWechatBean;
    /**
     * A single PayReq is reused by every wechatTos call, and each call overwrites all seven fields
     * before sending it.
     */
    private PayReq request = new PayReq();

    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initEventAndData() {
        // The WeChat API object must exist before wechatTos sends a request through it, and
        // registerApp binds it to the given app id.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mTitleShare.setText(R.string.payment);
        mLoginBean = mPresenter.getHelper().getLoginBean();
        resultToString = getIntent().getStringExtra("resultToString");
        // The caller must put a ScanCodeCnlockNextBean under mSCCkNextBean. If it is missing, the
        // following lines throw a NullPointerException when they read its fields.
        mScanCodeCnlockNextBean = (ScanCodeCnlockNextBean) getIntent().getSerializableExtra("mSCCkNextBean");

        mAddress.setText(mScanCodeCnlockNextBean.getStipplename());
        mServiceType.setText(mScanCodeCnlockNextBean.getServertype());
        mOrderAmount.setText(mScanCodeCnlockNextBean.getPrice());
        // Assigned last, so code reading the static reference only sees an instance whose views
        // and order data are already filled.
        sPaymentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an older instance being destroyed from clearing the reference when a
        // newer instance has already replaced it.
        if (sPaymentActivity == this) {
            sPaymentActivity = null;
        }
    }

    public void alipayHttp() {
        // Multipart form with the logged-in member id and the order serial number. The presenter's
        // answer arrives in paymentTos on success or in onError on failure.
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("memberid", mLoginBean.getMemberid())
                .addFormDataPart("serialnumber", mScanCodeCnlockNextBean.getSerialnumber());
        RequestBody requestBody = build.build();
        mPresenter.paymentBean(requestBody);
    }

    public void wechatHttp() {
        // Same form as alipayHttp, but it goes through wechatBean, so a successful answer arrives
        // in wechatTos instead.
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("memberid", mLoginBean.getMemberid())
                .addFormDataPart("serialnumber", mScanCodeCnlockNextBean.getSerialnumber());
        RequestBody requestBody = build.build();
        mPresenter.wechatBean(requestBody);
    }

    /**
     * Messages posted here are switched on what: 0 shows success, opens the details screen for
     * this order and finishes; -1 reports failure; -2 reports a cancel; 800 reports an
     * order-number error; any other code is ignored. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.showLongToast(mContext, "支付成功");
                    Intent intent = new Intent();
                    intent.setClass(mContext, PaymentDetailsActivity.class);
                    intent.putExtra("serialnumber", mScanCodeCnlockNextBean.getSerialnumber());
                    startActivity(intent);
                    finish();
                    break;
                case -1:
                    ToastUtils.showLongToast(mContext, "支付失败");
                    break;
                case -2:
                    ToastUtils.showLongToast(mContext, "取消支付");
                    break;
                case 800:
                    ToastUtils.showLongToast(mContext, "商户订单号重复或生成错误");
                    break;
            }
            return false;
        }
    });


    @OnClick({R.id.payment_yes, R.id.goBack_Fallback, R.id.gou_yes_rl, R.id.gou_no_rl})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.gou_yes_rl:
                gou = 1;
                gouYes();
                break;
            case R.id.gou_no_rl:
                gou = 2;
                gouNo();
                break;
            case R.id.payment_yes:
                // The route is chosen from gou: Alipay when it is 1, WeChat otherwise.
                if (gou == 1) {
                    // Without the Alipay app installed, fall back to the H5 payment page
                    if (checkAliPayInstalled(mContext)) {
                        alipayHttp();
                    } else {
                        // On this branch no order is requested from the server; only the H5 page
                        // is opened.
                        h5Pay(v);
                    }
                } else {
                    wechatHttp();
                }

                break;
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }

    /**
     * Marks the first row (gou 1) checked and the second unchecked by swapping the two icons.
     */
    public void gouYes() {
        mGouYesImg.setImageResource(R.mipmap.gou_yes);
        mGouNoImg.setImageResource(R.mipmap.gou_no);
    }

    /**
     * Mirror of gouYes: the second row shows the checked icon and the first shows the unchecked
     * one.
     */
    public void gouNo() {
        mGouYesImg.setImageResource(R.mipmap.gou_no);
        mGouNoImg.setImageResource(R.mipmap.gou_yes);
    }

    public void alipay(String sig) {
        final String orderInfo = sig; // 订单信息
        // payV2 returns the result map synchronously, so it runs on a new thread. The map is then
        // passed to mHandler, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.e("我只是看看" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus decides success on this branch; the rest of the result
                    // does not change the outcome.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setClass(mContext, PaymentDetailsActivity.class);
                        intent.putExtra("serialnumber", mScanCodeCnlockNextBean.getSerialnumber());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onError(Throwable e) {
        LogUtils.e("支付宝异常：" + e);
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void paymentTos(PaymentBean paymentBean) {
        mPaymentBean = paymentBean;
        // The bean's sign value is passed unchanged to payV2 as the complete order info.
        alipay(mPaymentBean.getSign());
    }

    @Override
    public void wechatTos(WechatBean wechatBean) {
        // Copies the server's prepay fields into the shared PayReq and hands it to the WeChat API.
        // The payment outcome is not delivered to this method.
        mWechatBean = wechatBean;
        request.appId = mWechatBean.getAppid();
        request.partnerId = mWechatBean.getPartnerid();
        request.prepayId = mWechatBean.getPrepayid();
        request.packageValue = mWechatBean.getPackage_value();
        request.nonceStr = mWechatBean.getNoncestr();
        request.timeStamp = mWechatBean.getTimestamp();
        request.sign = mWechatBean.getSign();
        api.sendReq(request);
    }

    public static boolean checkAliPayInstalled(Context context) {
        // Asks the package manager whether any activity handles an alipays-scheme URI. A null
        // resolution is taken to mean the Alipay app is not available.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean flag = componentName != null;
        return flag;
    }

    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    public void h5Pay(View v) {
        // Opens H5PayDemoActivity and passes it a fixed start address under the key url.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.alipay.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
