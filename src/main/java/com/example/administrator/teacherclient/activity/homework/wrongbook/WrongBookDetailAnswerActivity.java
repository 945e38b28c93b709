/*
 * Shows one wrong-book question with its answer and analysis, all passed in as HTML strings
 * through intent extras. A question that contains a table is loaded into the WebView as
 * base64-encoded UTF-8 HTML. Any other question is turned into styled text in a TextView, and
 * URLImageParser resolves its images. The analysis is filled in when it is present, and the answer
 * when it is present and not empty; otherwise those views keep whatever the layout gives them. The
 * back button closes the screen.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.Charset;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;

public class WrongBookDetailAnswerActivity extends BaseActivity {
    @BindView(R.id.question_detail_tv)
    TextView questionDetailTv;//题目详情
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;//  父布局
    @BindView(R.id.question_detail_web)
    WebView questionDetailWeb;//题目详情中的表格
    @BindView(R.id.answer_detail_tv)
    TextView answerDetailTv;//答案
    @BindView(R.id.analysis_detail_tv)
    TextView analysisDetailTv;//解析

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongbook_detail_answer);
        ButterKnife.bind(this);
        // getIntent() is guarded, so when there is no intent every view keeps its layout content.
        Intent intent = this.getIntent();
        if (intent != null) {
            String question = intent.getStringExtra("questionContent");
            String analysis = intent.getStringExtra("getQuestionAnalysisPath");//解析
            String answer = intent.getStringExtra("answer");//答案
            //如果包含表格
            if (question.contains("<table")) {
                questionDetailWeb.setVisibility(View.GONE);
                questionDetailWeb.setVisibility(View.VISIBLE);
                // Together with the charset in the MIME type below, this keeps Chinese table text
                // from being read in another encoding.
                questionDetailWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                WebSettings webSetting = questionDetailWeb.getSettings();
                // Fixes text zoom at 100 percent, so the table is drawn at its normal size while
                // the user can still zoom.
                webSetting.setTextZoom(100);
                webSetting.setSupportZoom(true);
                // The data is passed as base64; the charset in the MIME type decides how the
                // decoded text is read.
                questionDetailWeb.loadData(Base64.encodeToString(question.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
            } else {
                //非表格数据解析
                URLImageParser qusetionImageGetter = new URLImageParser(questionDetailTv);
                // Html.fromHtml calls the image getter for each img tag, and the parser is handed
                // the TextView it draws into; a null tag handler means tags Html does not know are
                // dropped.
                questionDetailTv.setText(Html.fromHtml(question, qusetionImageGetter, null));
                // Lets the TextView scroll by itself when the text is taller than the view.
                questionDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            //解析
            URLImageParser analysisImageGetter = new URLImageParser(analysisDetailTv);
            if (analysis != null) {
                analysisDetailTv.setText(Html.fromHtml(analysis, analysisImageGetter, null));
                analysisDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            //答案
            URLImageParser answerImageGetter = new URLImageParser(answerDetailTv);
            // Both null and "" are skipped here, while the analysis above is skipped only for
            // null.
            if (answer != null && !answer.equals("")) {
                answerDetailTv.setText(Html.fromHtml(answer, answerImageGetter, null));
                answerDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            }


        }
    }


    @OnClick({R.id.back_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();//关闭当前Activiy

                break;

        }
    }

}
