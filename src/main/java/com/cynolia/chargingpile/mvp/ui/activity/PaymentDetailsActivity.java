/*
 * Shows the details of one paid order and, while the order still has time left, counts that time
 * down on screen. The serial number comes from the intent. initEventAndData shows a spinner and
 * requests the details, and the spinner is dismissed by paymentDetailsTos or by either error
 * callback. When an answer reports remaining minutes, a one-minute delayed task fetches the
 * details again. Each answer cancels the old TimeCount and starts a new one from the fresh values.
 * onDestroy removes the pending refetch and cancels the timer.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsContract;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PaymentDetailsActivity extends BaseActivity<PaymentDetailsPresenter> implements PaymentDetailsContract.MainView {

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
    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.count_down)
    TextView mCountDown;
    @BindView(R.id.count_down_ll)
    LinearLayout mCountDownLl;
    private PaymentDetailsBean mPDetailsBean;
    /**
     * Remaining time in seconds: branch holds the minutes part already converted to seconds,
     * second holds the seconds part, and total is their sum.
     */
    private int branch;
    private int second;
    private int total;
    private ProgressDialog m_pDialog;
    private String serialnumber;


    @Override
    public void showError(String msg) {
        disPro();
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(PaymentDetailsActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_details;
    }

    private TimeCount timer;
    /**
     * Main-thread Handler that carries only the one-minute refresh task.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.payment_details);
        serialnumber = getIntent().getStringExtra("serialnumber");
        // The spinner is shown only for the first load. The refresh from setHandler calls
        // paymentDetailsHttp without it, and disPro on an already dismissed dialog does nothing.
        showPro();
        paymentDetailsHttp();
    }

    @OnClick({R.id.goBack_Fallback, R.id.return_home})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
            case R.id.return_home:
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    public void paymentDetailsHttp() {
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("serialnumber", serialnumber);
        RequestBody requestBody = build.build();
        mPresenter.paymentDetailsBean(requestBody);
    }

    @Override
    public void onError(Throwable e) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void paymentDetailsTos(PaymentDetailsBean paymentDetailsBean) {
        disPro();
        mPDetailsBean = paymentDetailsBean;
        mAddress.setText(mPDetailsBean.getSname());
        mServiceType.setText(mPDetailsBean.getCtype());
        mOrderAmount.setText("¥ " + mPDetailsBean.getPrice());
        mPaymentMonkey.setText("¥ " + mPDetailsBean.getPrice());
        mPaymentMethod.setText(mPDetailsBean.getTypename());
        mPaymentTime.setText(mPDetailsBean.getPaydate());
        mOrderNumber.setText(mPDetailsBean.getSerialnumber());
        // Zero minutes and zero seconds leave nothing to count, so the countdown row is hidden and
        // no refresh is scheduled.
        if (mPDetailsBean.getEndminutes() == 0 && mPDetailsBean.getEndseconds() == 0) {
            mCountDownLl.setVisibility(View.GONE);
        } else {
            mCountDownLl.setVisibility(View.VISIBLE);
            branch = 0;
            second = 0;
            if (mPDetailsBean.getEndminutes() != 0) {
                branch = mPDetailsBean.getEndminutes() * 60;
            }
            if (mPDetailsBean.getEndseconds() != 0) {
                second = mPDetailsBean.getEndseconds();
            }
            // A refetch is scheduled only while whole minutes remain, and each such answer
            // schedules one more, so the refresh repeats once a minute. With only seconds left,
            // the local timer runs to its end without another request.
            if (branch != 0) {
                setHandler();
            }
            // Cancelling the previous timer keeps a refetch from leaving two timers writing the
            // same text.
            if (timer != null) {
                LogUtils.e("刷新");
                timer.cancel();
            }
            total = branch + second;
            LogUtils.e("fen：" + branch + "秒：" + second + "总:" + total);
            // Example: 2 minutes 30 seconds gives branch 120, second 30 and total 150, so the
            // timer runs 150000 ms and ticks every second. total * 1000 is int arithmetic, so
            // totals above 2147483 seconds overflow before widening to long.
            timer = new TimeCount(total * 1000, 1000);
            timer.start();
        }
    }

    public void setHandler() {
        // The Handler is bound to the calling thread's looper; onDestroy removes the delayed task.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("hahhah哈哈");
                // The running timer is stopped first, and the answer to the refetch starts a new
                // one.
                if (timer != null) {
                    timer.cancel();
                }
                //每分钟更新状态
                paymentDetailsHttp();
            }
        }, 1000 * 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Countdown that writes mm:ss into mCountDown every second and hides the countdown row when it
     * ends. Both callbacks skip view updates once the activity is finishing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!isFinishing()) {
                mCountDownLl.setVisibility(View.GONE);
                mCountDown.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isFinishing()) {
                mCountDown.setClickable(false);
                // Example: 125000 ms gives fen 2 and smiao 5.
                long fen = millisUntilFinished / 1000 / 60;
                long smiao = (millisUntilFinished - 60 * 1000 * fen) / 1000;
                // Both parts at 10 or more print as they are. Otherwise the two nested blocks pad
                // whichever part is below 10: fen 12 with smiao 5 prints 12:05, fen 3 with smiao
                // 40 prints 03:40, and fen 2 with smiao 5 prints 02:05.
                if (fen >= 10 && smiao >= 10) {
                    mCountDown.setText(fen + ":" + smiao);
                } else {
                    if (fen < 10) {
                        if (smiao < 10) {
                            if (fen < 10 && smiao < 10) {
                                mCountDown.setText("0" + fen + ":" + "0" + smiao);
                            }
                        } else {
                            mCountDown.setText("0" + fen + ":" + smiao);
                        }
                    }
                    if (smiao < 10) {
                        if (fen < 10) {
                            if (fen < 10 && smiao < 10) {
                                mCountDown.setText("0" + fen + ":" + "0" + smiao);
                            }
                        } else {
                            mCountDown.setText(fen + ":" + "0" + smiao);
                        }
                    }
                }
            }
        }
    }

    public void showPro() {
        // Spinner that cannot be cancelled with the back key. Each call creates a new dialog and
        // replaces m_pDialog, so disPro can only dismiss the latest one.
        m_pDialog = new ProgressDialog(mContext, AlertDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("加载中...");
        m_pDialog.setIndeterminate(true);// 设置ProgressDialog 的进度条是否不明确
        //设置是否可以按退回按键取消
        m_pDialog.setCancelable(false);
        //让ProgressDialog显示
        m_pDialog.show();
    }

    public void disPro() {
        if (m_pDialog != null) {
            //让ProgressDialog逐渐消失
            m_pDialog.dismiss();
        }
    }
}
