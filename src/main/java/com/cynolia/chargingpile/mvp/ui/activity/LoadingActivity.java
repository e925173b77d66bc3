/*
 * Runs a splash screen that chains two form requests through the presenter before moving on.
 * initEventAndData sends the first request (kefu). Its success callback kefuTos stores the
 * returned config under "kefuPhone", and only then sends the second request (qidong). loadingTos
 * loads the returned image path into the view. Any result of the second request, and an error on
 * the first, ends in startFadeAnimation, which after the fade and a further wait opens the main or
 * sign-in screen depending on whether an account id is stored. mHandler holds that pending
 * hand-over so onDestroy can drop it.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoadingBean;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingContract;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPresenter;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.SPUtils;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.utils.UserManager;
import com.cynolia.chargingpile.utils.glide.GlideManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingContract.MainView {


    @BindView(R.id.image_amition)
    ImageView mImageAmition;
    /**
     * Assigned in kefuTos, so it stays null until the first request succeeds.
     */
    private SPUtils spUtils;//保存客服信息
    /**
     * Created with the activity on the main thread, so the delayed hand-over posted below runs on
     * the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_amition;
    }

    @Override
    protected void initEventAndData(){
        kefu();//客服

    }
    //客服
    public void kefu() {
        // Sends one form field, "toid", with a fixed value; results come back through kefuTos,
        // showError or onError.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("toid", "49970868-E839-4B5A-90EA-7CD8021B8E9D");
        RequestBody requestBody = builder.build();
        mPresenter.kefuBean(requestBody);
    }
    //启动照片
    public void qidong() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("toid", "78AF3EF9-5676-4EFD-86EB-808BF05518CD");
        RequestBody requestBody = builder.build();
        mPresenter.loadingBean(requestBody);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(mContext, msg);
        startFadeAnimation();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
        startFadeAnimation();
    }

    @Override
    public void loadingTos(LoadingBean loadingBean) {
        // The config path is appended to RetrofitUtil.HOST, and R.mipmap.lo_go is passed as the
        // placeholder image.
        GlideManager.loadImageView(this
                , RetrofitUtil.HOST + loadingBean.getConfig()
                , mImageAmition
                , R.mipmap.lo_go);
        LogUtils.e("========="+RetrofitUtil.HOST+loadingBean.getConfig());
        // Navigation hangs off this animation; a failed request starts it too, over the placeholder.
        startFadeAnimation();
    }

    public void startFadeAnimation() {//渐变动画，透明度设置的相关属性
        // Fades from full opacity to 10% over 3000 ms; the screen change comes a further 3000 ms
        // after the fade ends, about 6 s after it starts.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(3000);
        mImageAmition.setAnimation(alphaAnimation);
        mImageAmition.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty account id counts as signed out; both branches finish
                        // this activity, so Back does not return to the splash.
                        if (!TextUtils.isEmpty(UserManager.getInstance().getAccountId(LoadingActivity.this))){
                            startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                            finish();
                        }else {
                            startActivity(new Intent(LoadingActivity.this, SignInActivity.class));
                            finish();
                        }
                    }
                }, 3000);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash during the wait cancels the hand-over.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void kefuTos(LoadingBean loadingBean) {
        // Saves the config in a preferences file and key both named "kefuPhone", then starts the
        // second request, so the launch image is requested only after this succeeds.
        spUtils = new SPUtils(this,"kefuPhone");
        spUtils.putString("kefuPhone",loadingBean.getConfig());
       qidong();
    }
}
