/*
 * onCreate builds the title bar and WebView in code, then sets the title from readTitle and loads
 * the address readUrl resolves. Subclasses can change the three protected views and
 * backThroughHistory before or after super.onCreate. The bar's back button and the system back key
 * both go through onBackPressed, so both follow the page history rule. onDestroy releases the
 * WebView.
 */
package com.mm.android.base.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mm.android.mobilecommon.base.BaseActivity;

import java.util.Locale;

/**
 * Shows a web page under a title bar. Extras: "URL"; "title_center", a string resource id, or
 * "webHelpDocumentTitle", a text; "webHelpDocumentType", the help document type. Without a URL
 * the document of that type is opened from the bundled help pages
 * (file:///android_asset/help/html-zh/ for Chinese, html-en/ otherwise, "&lt;type&gt;.html").
 * Back goes through the page history first.
 */
public class WebViewActivity extends BaseActivity {
    /** Document type of a help document opened by URL. */
    public static final String HELP_DOCUMENT_TYPE = "help_document";

    /**
     * These views are created in buildContent and stay null until onCreate has built the content.
     */
    protected LinearLayout titleBar;
    protected TextView titleView;
    protected WebView webView;
    /** When false, back leaves the screen at once instead of going back in the page history. */
    protected boolean backThroughHistory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built first because titleView exists only after buildContent.
        setContentView(buildContent());
        titleView.setText(readTitle());
        String url = readUrl();
        // With neither a URL nor a help type, the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private View buildContent() {
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        Button back = new Button(this);
        back.setText("\u2039");
        // Routed through onBackPressed so the on-screen button follows the same history rule as
        // the back key.
        back.setOnClickListener(v -> onBackPressed());
        titleBar.addView(back);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // Weight 1 with width 0 gives the title the remaining width; views added to titleBar later
        // sit to its right.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleBar);

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private String readTitle() {
        // 0 means "title_center" was not given; a resource id wins over the "webHelpDocumentTitle"
        // text.
        int titleRes = getIntent().getIntExtra("title_center", 0);
        if (titleRes != 0) {
            return getString(titleRes);
        }
        String title = getIntent().getStringExtra("webHelpDocumentTitle");
        // With no title at all, an empty text is shown rather than null.
        return title == null ? "" : title;
    }

    private String readUrl() {
        // An explicit "URL" wins over any help document type.
        String url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        String type = getIntent().getStringExtra("webHelpDocumentType");
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        String folder = "zh".equals(Locale.getDefault().getLanguage()) ? "html-zh" : "html-en";
        return "file:///android_asset/help/" + folder + "/" + type + ".html";
    }

    @Override
    public void onBackPressed() {
        // The null check covers back before the content exists. With no page to go back to, the
        // screen closes.
        if (backThroughHistory && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroys the WebView when the screen closes.
            webView.destroy();
        }
        super.onDestroy();
    }
}
