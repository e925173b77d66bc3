/*
 * Shows a web page in a WebView under the about-us title: initEventAndData sets the title, fixes
 * the id query value to "2" and calls webView, which builds the page address from
 * RetrofitUtil.HOST and that id. No presenter is injected, since initInject is empty.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.base.BaseActivity;

/**
 * 功能：关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.webView)
    WebView mWebView;
    private String type;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.about_us);
        type = "2";
        webView();
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }
    public  void webView() {
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/content.aspx?id="+type);
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets the page lay out at its own width and
        // then zoom out to fit the screen.
        webSettings.setUseWideViewPort(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                lodurl(view,url);
                // Returning false lets the WebView itself load the clicked link in place instead
                // of handing it to another app.
                return false;
            }
        });
        // Loads the same address again, now that the settings and the client are in place.
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/content.aspx?id="+type);
    }

    // 创建的线程不会被启动
    public  void lodurl(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
