/*
 * Shows the page named by the "url" intent extra in a WebView, with a back text view that finishes
 * the activity.
 */
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;

public class AnalyseHomeworkChildActivity extends BaseActivity {
    @BindView(R.id.back_tv_analyse_homework_child)
    TextView backTvAnalyseHomeworkChild;
    @BindView(R.id.analyse_homework_child_webview)
    WebView analyseHomeworkChildWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse_homework_child);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // JavaScript is switched on before loadUrl, so the page's scripts run from the first load.
        analyseHomeworkChildWebview.getSettings().setJavaScriptEnabled(true);
        analyseHomeworkChildWebview.loadUrl(url);
    }

    @OnClick(R.id.back_tv_analyse_homework_child)
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, so the switch has that single case.
        switch (view.getId()) {
            case R.id.back_tv_analyse_homework_child:
                finish();
                break;
        }
    }
}
