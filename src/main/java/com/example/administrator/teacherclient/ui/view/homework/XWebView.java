package com.example.administrator.teacherclient.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that tells its PlayFinish each time its laid-out size changes, e.g. once the loaded
 * page has given it its height.
 */
public class XWebView extends WebView {
    private PlayFinish df;

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDf(PlayFinish df) {
        this.df = df;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (df != null) {
            df.After();
        }
    }

    public interface PlayFinish {
        void After();
    }
}
