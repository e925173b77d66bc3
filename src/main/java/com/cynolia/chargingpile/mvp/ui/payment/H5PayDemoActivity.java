package com.cynolia.chargingpile.mvp.ui.payment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Alipay's web payment page, for devices without the Alipay app: loads the "url" extra.
 */
public class H5PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The page's scripts run only with JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the screen stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
