/*
 * Shows a full-screen WebView with JavaScript enabled, titled from an optional string resource id,
 * and loads the URL extra. Back walks the page history before leaving.
 */
package com.mm.android.phone.help;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Feedback form: loads the "URL" extra in a web view, titled by the "title_center" string
 * resource extra.
 */
public class FeedbackActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load inside this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        int titleRes = getIntent().getIntExtra("title_center", 0);
        // 0 means no title extra was given, and the activity keeps its default title.
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        String url = getIntent().getStringExtra("URL");
        // A null URL leaves the view blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
