/*
 * Shows one news message in a WebView. initEventAndData reads the message id from the launching
 * intent's "id" extra. webView() then builds the detail page address from RetrofitUtil.HOST and
 * that id, sets up the WebView and loads the page, with no presenter involved.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.net.Uri;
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

public class MyNewsDetailsActivity extends BaseActivity {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.webView)
    WebView mWebView;
    private String id;

    @Override
    public void showError(String msg) {

    }

    /**
     * Left empty because this screen takes no presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_news_details;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.my_news_details);
        id = getIntent().getStringExtra("id");

        webView();
    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }

    public void webView() {
        // Uri.encode escapes the id, so characters such as & or spaces cannot alter the query
        // string.
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/msg/msgdetails.aspx?id=" + Uri.encode(id));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        // A wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load the clicked link itself, which keeps
            // navigation inside this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                lodurl(view,url);
                return false;
            }
        });
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/msg/msgdetails.aspx?id=" + Uri.encode(id));

    }

    public void lodurl(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

}
