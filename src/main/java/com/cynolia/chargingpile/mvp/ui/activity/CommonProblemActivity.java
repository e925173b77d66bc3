/*
 * Loads the list of common questions once when the screen opens and shows it in a ListView.
 * initEventAndData opens a spinner and sends a form through the presenter; commonProblemTos closes
 * it and either binds the returned entries through CommonProblemAdapter or shows the prompt text
 * when there are none. onError and showError close the spinner and toast.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.CommonProblemBean;
import com.cynolia.chargingpile.mvp.bean.elements.CommonProblemEBean;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemContract;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPresenter;
import com.cynolia.chargingpile.mvp.ui.adapter.CommonProblemAdapter;
import com.cynolia.chargingpile.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：常见问题
 */

public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemContract.MainView {
    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * Backing list for the adapter; only appended to, since the request is sent once per activity.
     */
    private ArrayList<CommonProblemEBean> mCommonProblemEBeen = new ArrayList<>();
    private CommonProblemAdapter mCommonProblemAdapter;
    private ProgressDialog m_pDialog;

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
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.common_problem);
        showPro();
        commonProblem();
    }

    public void commonProblem() {
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        RequestBody requestBody = build.build();
        mPresenter.commonProblemBean(requestBody);
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void commonProblemTos(CommonProblemBean commonProblemBean) {
        disPro();
        // An empty element list means nothing to show, so the prompt view takes the list's place.
        if (commonProblemBean.getElements().size() != 0) {
            prompt.setVisibility(View.GONE);
            mCommonProblemEBeen.addAll(commonProblemBean.getElements());
            // A new adapter is built over the accumulated list on each reply and set on the
            // ListView.
            mCommonProblemAdapter = new CommonProblemAdapter(mCommonProblemEBeen, this);
            mListview.setAdapter(mCommonProblemAdapter);
        } else {
            prompt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }
    public void showPro() {
        // Themed, indeterminate and non-cancelable, so the screen stays blocked until
        // commonProblemTos, onError or showError dismiss it.
        m_pDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("加载中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // Skips dismissing when no dialog was created.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }
}
