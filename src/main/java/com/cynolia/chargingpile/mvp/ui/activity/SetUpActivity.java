/*
 * Runs the settings screen: it shows the push-notification state from the stored login bean and
 * the app's cache size, toggles push through a presenter request, clears the internal cache and
 * signs the user out. A push toggle stores the target state in str, shows a blocking dialog and
 * posts memberid and statust. Only on the success callback newsTypeTos does it tell the presenter
 * the new state and swap the label and image. Sign-out removes the saved memberid and kefuPhone
 * values, calls cleanLoginBean on the helper, opens SignInActivity and calls
 * ActivityCollector.finishAll().
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.component.ImageCatchUtil;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpContract;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPresenter;
import com.cynolia.chargingpile.utils.ActivityCollector;
import com.cynolia.chargingpile.utils.CleanUtils;
import com.cynolia.chargingpile.utils.SPUtils;
import com.cynolia.chargingpile.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetUpActivity extends BaseActivity<SetUpPresenter> implements SetUpContract.MainView {
    @BindView(R.id.title_share)
    TextView titleShare;
    @BindView(R.id.clear_cache_nuber)
    TextView clearCacheNuber;
    @BindView(R.id.push_set_up_img)
    ImageView mPushSetUpImg;
    @BindView(R.id.push_set_up)
    TextView push_set_up;
    private Intent intent;

    /**
     * Target push status of the pending request: "1" turns push on and "0" turns it off. The
     * toggle click sets it before pushSetUp, and showPro and newsTypeTos read it again.
     */
    private String str = "";
    private LoginBean loginBean;
    private ProgressDialog m_pDialog;//加载框
    private SPUtils spUtils;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initEventAndData() {
        titleShare.setText(R.string.set_up);
        loginBean = mPresenter.getHelper().getLoginBean();
        // Only "0" and "1" change the toggle; any other value leaves the layout's default image
        // and text.
        if (loginBean.getIspust().equals("0")) {
            mPushSetUpImg.setImageResource(R.mipmap.shut);
            push_set_up.setText("开启推送");
        } else if (loginBean.getIspust().equals("1")) {
            push_set_up.setText("关闭推送");
            mPushSetUpImg.setImageResource(R.mipmap.open);
        }
        // A cache-size failure is only logged, leaving the label as laid out.
        try {
            clearCacheNuber.setText(getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        disPro();
        ToastUtils.showLongToast(this, msg);
    }

    public void pushSetUp() {
        // The dialog cannot be cancelled and is closed only in newsTypeTos, showError or onError.
        showPro();
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberid", loginBean.getMemberid())
                .addFormDataPart("statust", str);
        RequestBody requestBody = build.build();
        mPresenter.newsTypeBean(requestBody);
    }

    @OnClick({R.id.goBack_Fallback, R.id.push_set_up_img, R.id.feed_back_rl, R.id.about_us_rl, R.id.clear_cache_rl, R.id.sign_out, 2131624179})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
            case R.id.feed_back_rl:
                intent = new Intent();
                intent.setClass(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us_rl:
                intent = new Intent();
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.push_set_up_img:
                // The target is the opposite of the stored state: "0" gives str "1", and any other
                // value, not only "1", gives "0".
                if (loginBean.getIspust().equals("0")) {
                    str = "1";
                    pushSetUp();
                } else {
                    str = "0";
                    pushSetUp();
                }
                break;
            case R.id.clear_cache_rl:
                // On success the size is recomputed rather than set to zero, because the total
                // also counts the external cache directory.
                if (CleanUtils.cleanInternalCache(this)) {
                    ToastUtils.showLongToast(this, "清除成功");
                    try {
                        clearCacheNuber.setText(getTotalCacheSize(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showLongToast(this, "清除失败");
                }
                break;
            case R.id.sign_out:
                ToastUtils.showLongToast(this, "帐号已退出登录");
                // A new SPUtils is made for each name before that key is removed, and only then
                // are the login bean cleared and the sign-in screen opened.
                spUtils = new SPUtils(this, "memberid");
                spUtils.remove("memberid");
                spUtils = new SPUtils(this, "kefuPhone");
                spUtils.remove("kefuPhone");
                mPresenter.getHelper().cleanLoginBean();
                intent = new Intent();
                intent.setClass(this, SignInActivity.class);
                startActivity(intent);
                ActivityCollector.finishAll();
                break;
            default:
                break;
        }
    }

    /**
     * 获取缓存文件的总大小
     *
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache counts only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return ImageCatchUtil.getFormatSize(cacheSize);
    }

    /**
     * 获取缓存文件的大小
     *
     * @throws Exception
     */
    public static long getFolderSize(java.io.File file) throws Exception {
        // Sums file lengths recursively through subdirectories; for example, a folder holding a
        // 10-byte file and a subfolder with a 5-byte file gives 15.
        long size = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error, and a null file
            // throws too. In those cases the catch returns what was summed so far, which is 0.
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return size;
    }

    /**
     * open() shows the shut image and is called by newsTypeTos after push is turned off; shut()
     * does the reverse.
     */
    public void open() {
        mPushSetUpImg.setImageResource(R.mipmap.shut);
    }

    public void shut() {
        mPushSetUpImg.setImageResource(R.mipmap.open);
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void newsTypeTos(OkBean okBean) {
        disPro();
        // str still holds the value that was sent, so it decides the new UI state; a value other
        // than "0" or "1" only closes the dialog.
        if (str.equals("1")) {
            mPresenter.newsType(str);
            push_set_up.setText("关闭推送");
            shut();
            ToastUtils.showLongToast(this, "推送消息已打开");
        } else if (str.equals("0")) {
            mPresenter.newsType(str);
            push_set_up.setText("开启推送");
            open();
            ToastUtils.showLongToast(this, "推送消息已关闭");
        }
    }

    public void showPro() {
        m_pDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog text follows str, so str must be set before showPro is called.
        if (str.equals("sign_out")) {
            m_pDialog.setMessage("退出中...");
        } else if (str.equals("0")) {
            m_pDialog.setMessage("推送消息正在关闭中...");
        } else if (str.equals("1")) {
            m_pDialog.setMessage("推送消息正在打开中...");
        }
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        if (m_pDialog != null)
            m_pDialog.dismiss();
    }
}
