/*
 * Lays a progress bar over the top of the web view and drives it from the page load progress
 * reported to the chrome client. The bar is hidden once progress reaches 100.
 */
package com.example.administrator.teacherclient.ui.view.resource.evaluationresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A web view with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends WebView {
    /**
     * Created in the two-argument constructor, which the one-argument constructor also reaches.
     */
    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        // Passing null attrs sends both constructors through one path, so the bar is always built.
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The height is 3 dp converted to pixels; at density 2.0 that gives round(6.0) = 6 px.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(3 * getResources().getDisplayMetrics().density)));
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows only below 100, so it disappears when loading completes.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
