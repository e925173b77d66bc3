/*
 * Shows one FAQ answer as a web page. initEventAndData sets the title, reads the "id" intent extra
 * and calls webView, which loads the server page for that id into the WebView with JavaScript on
 * and fit-to-width settings. Only the back button is handled, and showError does nothing.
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

public class CommonProblemDetailsActivity extends BaseActivity {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.webView)
    WebView mWebView;
    private String id;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_problem_details;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.common_problem_details);
        id = getIntent().getStringExtra("id");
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

    public void webView() {
        // Uri.encode escapes the id so that characters such as spaces or & cannot break the query
        // string; for example, an id of "a b" is sent as a%20b.
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/faq/faqdetails.aspx?id=" + Uri.encode(id));
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with setLoadWithOverviewMode, this lays the page out at its wide viewport and
        // zooms out so that it fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                lodurl(view, url);
                // Returning false lets the WebView load the clicked link itself, inside this
                // screen.
                return false;
            }
        });
        mWebView.loadUrl(RetrofitUtil.HOST + "/json/faq/faqdetails.aspx?id=" + Uri.encode(id));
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
