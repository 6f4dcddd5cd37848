/*
 * Only configuration is changed here; page loading and back handling stay in WebViewActivity.
 */
package com.mm.android.base.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

/**
 * WebViewActivity for the app's own web pages. Extra extras: "WEBTITLE", a text that replaces the
 * title; "HELP", true for interactive pages whose back key goes through the page history (false
 * leaves at once); "needClose", which adds a close button that leaves whatever the history.
 */
public class CommonWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Replaces the base default of true; a missing "HELP" makes back leave at once.
        backThroughHistory = getIntent().getBooleanExtra("HELP", false);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate has built titleView and set its own title, so "WEBTITLE"
        // wins over "title_center" and "webHelpDocumentTitle".
        String webTitle = getIntent().getStringExtra("WEBTITLE");
        if (!TextUtils.isEmpty(webTitle)) {
            titleView.setText(webTitle);
        }
        if (getIntent().getBooleanExtra("needClose", false)) {
            Button close = new Button(this);
            close.setText("\u2715");
            close.setOnClickListener(v -> finish());
            // Added after the title view, so the close button sits at the right end of the bar.
            titleBar.addView(close);
        }
    }
}
