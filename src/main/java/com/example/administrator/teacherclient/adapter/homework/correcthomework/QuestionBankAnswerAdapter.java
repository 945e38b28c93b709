/*
 * Shows a numbered list of question bank items. Each row has its question, the text of its answer
 * field, and a button that opens a detail popup. getView picks a renderer for each question: HTML
 * containing a table or superscript goes to a WebView, and anything else goes to a TextView
 * through Html.fromHtml, with URLImageParser loading images. The list can be read or replaced
 * through the getter and setter, but the setter does not redraw, so callers need
 * notifyDataSetChanged afterwards.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.dao.QuestionBank;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;

import java.util.List;

public class QuestionBankAnswerAdapter extends BaseAdapter {

    private List<QuestionBank> mQuestionBankBeans;
    private Context mContext;

    public QuestionBankAnswerAdapter(List<QuestionBank> mQuestionBankBeans, Context mContext) {
        this.mQuestionBankBeans = mQuestionBankBeans;
        this.mContext = mContext;
    }

    public List<QuestionBank> getmQuestionBankBeans() {
        return mQuestionBankBeans;
    }

    public void setmQuestionBankBeans(List<QuestionBank> mQuestionBankBeans) {
        this.mQuestionBankBeans = mQuestionBankBeans;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mQuestionBankBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the QuestionBank at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.question_bank_answer_listview_item,
                        viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
        } else {
                viewHolder = (ViewHolder) view.getTag();
        }
        // The question text must be non-null. Either tag sends it to the WebView. Both
        // visibilities are set each time, because a recycled row may have shown the other view.
        if (mQuestionBankBeans.get(i).getQusetion().contains("<table") || mQuestionBankBeans.get(i).getQusetion().contains("<sup")) {
            viewHolder.mQuestionBankAnswerItemContext.setVisibility(View.GONE);
            viewHolder.mQuestionBankAnswerItemContextWeb.setVisibility(View.VISIBLE);
            viewHolder.mQuestionBankAnswerItemContextWeb.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings settings = viewHolder.mQuestionBankAnswerItemContextWeb.getSettings();
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // The HTML is loaded as it is, as UTF-8, with no base URL and no history URL.
            viewHolder.mQuestionBankAnswerItemContextWeb.loadDataWithBaseURL(null, mQuestionBankBeans.get(i).getQusetion(), "text/html", "UTF-8", null);

        } else {
            viewHolder.mQuestionBankAnswerItemContext.setVisibility(View.VISIBLE);
            viewHolder.mQuestionBankAnswerItemContextWeb.setVisibility(View.GONE);
            URLImageParser p = new URLImageParser(viewHolder.mQuestionBankAnswerItemContext);
            viewHolder.mQuestionBankAnswerItemContext.setText(Html.fromHtml(mQuestionBankBeans.get(i).getQusetion(), p, null));
        }

        URLImageParser p1 = new URLImageParser(viewHolder.mQuestionBankRightAnswer);
        // The right-answer view shows getQusetionDifficulty rendered as HTML, with images loaded
        // through its own URLImageParser.
        viewHolder.mQuestionBankRightAnswer.setText(Html.fromHtml(mQuestionBankBeans.get(i).getQusetionDifficulty(), p1, null));
        // If the field renders to the literal word "null", the no_answer string replaces it.
        if (viewHolder.mQuestionBankRightAnswer.getText().toString().equals("null")) {
            viewHolder.mQuestionBankRightAnswer.setText(mContext.getString(R.string.no_answer));
        }
        viewHolder.mQuestionBankAnswerItemOutward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is cast to Activity here, so the adapter must be built with an Activity
                // for the popup to open. The popup receives mode 1, the question, the analysis and
                // the same answer field.
                QuestionBankPopUpWindow questionBankPopUpWindow = new QuestionBankPopUpWindow((Activity)mContext,
                        1, mQuestionBankBeans.get(i).getQusetion(),
                        mQuestionBankBeans.get(i).getAnalysis(), mQuestionBankBeans.get(i).getQusetionDifficulty());
                questionBankPopUpWindow.showAtLocationPopupWindow(view);
            }
        });
        // Rows are numbered from 1, so position 0 shows "1.".
        viewHolder.mIndex.setText((i + 1) + ".");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.question_bank_answer_item_context)
        TextView mQuestionBankAnswerItemContext;
        @BindView(R.id.question_bank_answer_item_context_Web)
        WebView mQuestionBankAnswerItemContextWeb;
        @BindView(R.id.question_bank_answer_item_answer)
        TextView mQuestionBankAnswerItemAnswer;
        @BindView(R.id.question_bank_right_answer)
        TextView mQuestionBankRightAnswer;
        @BindView(R.id.question_bank_answer_item_outward)
        TextView mQuestionBankAnswerItemOutward;

        @BindView(R.id.txt_index)
        TextView mIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
