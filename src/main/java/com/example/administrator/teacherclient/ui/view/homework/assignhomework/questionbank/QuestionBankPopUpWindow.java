/*
 * Shows a question with its answer and analysis in a full-screen popup built on ShowPopUpWindow. A
 * question whose HTML holds a table goes to a WebView; any other question goes to a scrolling
 * TextView, with images loaded through URLImageParser. Answer and analysis always use TextViews.
 * The latest instance is kept in a static field, and tapping the back text closes the popup.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;

public class QuestionBankPopUpWindow extends ShowPopUpWindow {
    private Context context;
    /**
     * Holds the last popup made. The six-argument getInstance always replaces it, while the
     * no-argument form creates one only when none exists.
     */
    public static QuestionBankPopUpWindow instance;
    private int from=0;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.question_detail_tv)
    TextView questionDetailTv;
    @BindView(R.id.analysis_detail_tv)
    TextView analysisDetailTv;
    @BindView(R.id.answer_detail_tv)
    TextView answerDetailTv;
    @BindView(R.id.question_detail_web)
    WebView questionDetailWeb;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    public static int  QuestionBank=1;


    public QuestionBankPopUpWindow() {
    }

    /**
     * A popup created here by the no-argument constructor has no layout, so its view fields stay
     * null.
     */
    public static QuestionBankPopUpWindow getInstance() {
        if (instance == null) {
            instance = new QuestionBankPopUpWindow();
        }
        return instance;
    }

    public static QuestionBankPopUpWindow getInstance(Activity context, int orientation,String question
            ,String answer,String analysis, int form) {
        // Passes answer and analysis in the order the constructor declares them, which is the
        // reverse of this method's parameters.
        instance = new QuestionBankPopUpWindow(context, orientation,question,analysis,answer);
        return instance;
    }

    public QuestionBankPopUpWindow(Activity context, int orientation,String question,String analysis,String answer) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_question_analysis_item_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // ButterKnife fills the @BindView fields from getView() and wires the back_tv click, so
        // every field used below relies on this call.
        ButterKnife.bind(this, getView());
        // Only a question containing a table tag goes to the WebView, since Html.fromHtml in a
        // TextView does not render tables.
        if (question.contains("<table")) {
            questionDetailWeb.setVisibility(View.GONE);
            questionDetailWeb.setVisibility(View.VISIBLE);
            questionDetailWeb.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings webSettings = questionDetailWeb.getSettings();
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            // Loaded as UTF-8 text through loadDataWithBaseURL, which takes the HTML as-is.
            questionDetailWeb.loadDataWithBaseURL(null, question, "text/html", "UTF-8", null);
        } else {
            URLImageParser qusetionImageGetter = new URLImageParser(questionDetailTv);
            questionDetailTv.setText(Html.fromHtml(question, qusetionImageGetter, null));
            questionDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        URLImageParser analysisImageGetter = new URLImageParser(analysisDetailTv);
        // Analysis and answer are set only when present; null, empty and the literal text "null"
        // are all treated as absent, and the TextView then keeps what the layout gives it.
        if(!(analysis==null||analysis.equals("")||analysis.equals("null"))){
            analysisDetailTv.setText(Html.fromHtml(analysis, analysisImageGetter, null));
            analysisDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        URLImageParser answerImageGetter = new URLImageParser(answerDetailTv);
        if(!(answer==null||answer.equals("")||answer.equals("null"))){
            answerDetailTv.setText(Html.fromHtml(answer, answerImageGetter, null));
            answerDetailTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }


    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        canclePopUpWindow();
    }
}
