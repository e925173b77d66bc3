/*
 * Handles the step after a QR scan. The scanned text is parsed as JSON, and its portid is sent
 * with the user's memberid. The first reply's identifying token is then polled once a second until
 * a reply carries res == 1, which opens PaymentActivity with that reply. While polling, a progress
 * bar animates to 100; if it gets there first, it ends the screen. Errors, a bad code and success
 * each report their outcome as a broadcast with action "ScanCodeCnlockNextActivity" and a "text"
 * extra. The hundredsss and panduan fields are flags shared by the poll callbacks, onDestroy and
 * the progress listener.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockBean;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextContract;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPresenter;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.StringUtils;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.widget.line.HorizontalProgressBar;

import java.text.DecimalFormat;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ScanCodeCnlockNextActivity extends BaseActivity<ScanCodeCnlockNextPresenter> implements ScanCodeCnlockNextContract.MainView {
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.horizontal_progress_view)
    HorizontalProgressBar mHorizontalProgressView;
    @BindView(R.id.title_share)
    TextView mTitleShare;

    private String resultToString;//扫码扫出来的code值
    private String hundred = "0";//当前进度
    private String hundredsss = "s";//页面销毁后置为"a"

    private LoginBean mLoginBean;//登录信息（主要用memberid）
    private ScanCodeCnlockBean mScanCodeCnlockBean;//扫码类
    /**
     * Holds the newest server reply, from the first request or the latest poll; the progress
     * listener reads its res when the bar reaches 100.
     */
    private ScanCodeCnlockNextBean mScanCodeCnlockNextBean;
    /**
     * Token from the first reply, sent as the only field of every poll request.
     */
    private String identifying;
    private ProgressDialog m_pDialog;
    private String panduan = "kiss";//判断进度走完时是否需要弹土司
    @Override
    public void showError(String msg) {
        // Every error the presenter reports ends this screen. The "成功" text skips only the toast,
        // and the broadcast lets any receiver matching the action react before finish.
        disPro();
        if (!msg.equals("成功")) {
            ToastUtils.showLongToast(mContext, msg);
        }
        Intent intent = new Intent();
        intent.putExtra("text", msg);
        intent.setAction("ScanCodeCnlockNextActivity");
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_code_cnlock_next;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.scan);
        resultToString = getIntent().getStringExtra("resultToString");
        mLoginBean = mPresenter.getHelper().getLoginBean();
        LogUtils.e("扫码结果看看：" + resultToString);

        Gson gson = new Gson();
        // Malformed JSON makes Gson throw; the catch reports the bad-code text and returns, so the
        // portid check below is never reached.
        try {
            mScanCodeCnlockBean = gson.fromJson(resultToString, ScanCodeCnlockBean.class);
        } catch (Exception e) {
            Intent intent1 = new Intent();
            intent1.putExtra("text", "二维码格式有误");
            intent1.setAction("ScanCodeCnlockNextActivity");
            sendBroadcast(intent1);
            finish();
            return;
        }
        // Valid JSON without a portid, or a blank code that parses to nothing, is reported with the
        // same bad-code message as a parse failure.
        if (mScanCodeCnlockBean == null || StringUtils.isEmpty(mScanCodeCnlockBean.getPortid())) {
            Intent intent1 = new Intent();
            intent1.putExtra("text", "二维码格式有误");
            intent1.setAction("ScanCodeCnlockNextActivity");
            sendBroadcast(intent1);
            finish();
        } else {
            ScanCodeCnlockNextHttp();
        }
    }

    /**
     * 二维码扫码之后
     */
    public void ScanCodeCnlockNextHttp() {
        // mLoginBean, read from the helper in initEventAndData, must be non-null here; the
        // presenter replies through scanCodeCnlockNextTos, showError or onError.
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberid", mLoginBean.getMemberid())
                .addFormDataPart("portid", mScanCodeCnlockBean.getPortid());
        RequestBody requestBody = build.build();
        mPresenter.scanCodeCnlockNextBean(requestBody);
    }

    /**
     * 重新请求检测
     */
    public void circulationgetHttp() {
        LogUtils.e("重新请求");
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("identifying", ""+identifying);
        RequestBody requestBody = build.build();
        mPresenter.circulationgetNextBean(requestBody);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("退出了");
        // After this, progress ticks that still arrive skip the toast and finish branch.
        hundredsss = "a";
    }

    /**
     * 进度条
     */
    public void line() {
        // The bar's run to 100 caps how long polling lasts: when it gets there and the screen is
        // still alive, the activity finishes.
        mHorizontalProgressView.setProgressWithAnimation(100).setProgressListener(new HorizontalProgressBar.ProgressListener() {
            @Override
            public void currentProgressListener(float currentProgress) {
                DecimalFormat df = new DecimalFormat("###");
                // The "###" pattern drops the fraction with rounding, so a tick at 99.6 formats as
                // "100" and already triggers the end branch below.
                hundred = df.format(currentProgress);
                if (mNumber != null)
                    mNumber.setText(df.format(currentProgress) + "%");
                if (!hundredsss.equals("a")) {
                    if (hundred.equals("100")) {
                        // Both branches do the same thing: they toast only while panduan is still
                        // "kiss", meaning no res == 1 reply has arrived, and then finish.
                        if (mScanCodeCnlockNextBean.getRes() != 1) {
                            LogUtils.e("判断===" + panduan);
                            if (panduan.equals("kiss")) {
                                LogUtils.e("判断===这一步");
                                ToastUtils.showLongToast(mContext,"该设备暂时无法使用");
                            }
                            finish();
                        } else {
                            LogUtils.e("判断===哈哈哈");
                            if (panduan.equals("kiss")) {
                                LogUtils.e("判断===咯哦哦哦");
                                ToastUtils.showLongToast(mContext,"该设备暂时无法使用");
                            }
                            finish();
                        }
                    }
                }
            }
        });
        mHorizontalProgressView.startProgressAnimation();
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext,"请求数据时出现异常");
        Intent intent = new Intent();
        intent.putExtra("text", "请求数据时出现异常");
        intent.setAction("ScanCodeCnlockNextActivity");
        sendBroadcast(intent);
        finish();
    }

    /**
     * 扫码返回过来的数据，之后要循环重新获取数据。
     * 这个类返回来的数据有一个identifying（检验符）。
     * 之后需要将identifying进行传输过去，继续拿去数据重复请求。
     *
     * @param scanCodeCnlockNextBean
     */
    @Override
    public void scanCodeCnlockNextTos(ScanCodeCnlockNextBean scanCodeCnlockNextBean) {
        // The listener reads mScanCodeCnlockNextBean only at 100, by which time the assignment
        // below has run.
        line();
        disPro();
        mScanCodeCnlockNextBean = scanCodeCnlockNextBean;
        try {
            identifying = mScanCodeCnlockNextBean.getIdentifying();
        } catch (Exception e) {

        }
        LogUtils.e("数据失败：" + mScanCodeCnlockNextBean.getIdentifying());
        //循环请求，如果成功的话（就是收到res=1）那么就跳转支付页面，如果不成功的话，那么一秒后再请求
        circulationgetHttp();
    }

    /**
     * 循环重新拿取正式过来的值
     *
     * @param scanCodeCnlockNextBean
     */
    @Override
    public void circulationgetTos(ScanCodeCnlockNextBean scanCodeCnlockNextBean) {
        disPro();
        mScanCodeCnlockNextBean = scanCodeCnlockNextBean;
        // res == 1 is the success signal, and the reply object itself is handed to PaymentActivity
        // as the "mSCCkNextBean" extra.
        if (mScanCodeCnlockNextBean.getRes() == 1) {
            // Flips the flag so the progress listener, if it still hits 100, closes without the
            // unusable-device toast.
            panduan = "love";
            LogUtils.e("判断===" + panduan);
            Intent intent = new Intent();
            intent.setClass(mContext, PaymentActivity.class);
            intent.putExtra("mSCCkNextBean", mScanCodeCnlockNextBean);
            startActivity(intent);

            // The broadcast goes in a new intent: the one that started PaymentActivity names that
            // activity, so the scanner's receiver, which matches by action, would not get it.
            intent = new Intent();
            intent.putExtra("text", "yes");
            intent.setAction("ScanCodeCnlockNextActivity");
            sendBroadcast(intent);

            finish();
        } else {
            // new Handler() binds to the calling thread's looper; each reply without res == 1
            // schedules exactly one further poll 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("一次");
                    circulationgetHttp();
                }
            }, 1000);
        }
    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
            default:
                break;
        }
    }


    /*加载框*/
    public void showPro() {
        m_pDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("加载中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // m_pDialog is only set by showPro, so it may still be null here.
        if (m_pDialog != null)
            m_pDialog.dismiss();
    }
}
