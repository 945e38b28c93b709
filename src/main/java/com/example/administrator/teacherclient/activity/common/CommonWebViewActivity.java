/*
 * Sets up a title bar and a WebView, then loads the "url" extra either as an address or as inline
 * HTML, chosen by its prefix. Back steps through the page history before leaving the screen, and
 * the WebView is destroyed along with the screen.
 */
package com.example.administrator.teacherclient.activity.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

/**
 * Shows a web page under a title bar. Extras: "title", and "url", which is a web address or, for
 * a system notice, the notice's own HTML text.
 */
public class CommonWebViewActivity extends BaseActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // With no url the WebView stays blank, but the title bar and back link still work.
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            webView.loadUrl(url);
        } else {
            // Any text without one of those three prefixes, such as "<p>Notice</p>", is rendered
            // as an HTML page with no base URL.
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page, so only a press on the first page closes the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
