/*
 * Displays the selected questions as list rows and passes row actions to an
 * OnSelectedTopicListener. Each row shows a number, a score, and the question as HTML, plus a
 * collapsible content area with delete, up, down and edit controls. setSendQuestionBeans supplies
 * the list and one title shared by every row; getView reuses row views through a ViewHolder kept
 * in the view's tag. Expanded or collapsed state lives in each bean's visible flag (1 or -1), so
 * it survives row recycling. itemContentVisible flips every row at once. The listener must be set
 * before any button in a row is tapped.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.selectedtopic;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;

import java.util.List;

public class SelectedTopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied. The adapter changes each bean's visible flag, and listener
     * positions are indexes into this list.
     */
    private List<QuestionBankBean> sendQuestionBeans;
    private String title;
    /**
     * Recomputed only in setSendQuestionBeans, so changes made to the list elsewhere are not
     * counted until that method runs again.
     */
    private int questionCount = 0;
    /**
     * Decides what the next itemContentVisible call does: true means it collapses every row.
     */
    private boolean visibleAll = true;
    /**
     * Controls whether the edit link is clickable, and which colours the score and edit text use.
     */
    private boolean isScoreSet = true;

    private OnSelectedTopicListener onSelectedTopicListener;


    public SelectedTopicAdapter(Context context) {
        this.context = context;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * A null list gives a count of 0 here and in getCount, so no rows are drawn.
     */
    public void setSendQuestionBeans(List<QuestionBankBean> sendQuestionBeans, String title) {
        this.sendQuestionBeans = sendQuestionBeans;
        this.title = title;
        if (sendQuestionBeans != null) {
            this.questionCount = sendQuestionBeans.size();
        } else {
            this.questionCount = 0;
        }
        notifyDataSetChanged();
    }

    public void setOnSelectedTopicListener(OnSelectedTopicListener onSelectedTopicListener) {
        this.onSelectedTopicListener = onSelectedTopicListener;
    }

    @Override
    public int getCount() {
        return sendQuestionBeans != null ? sendQuestionBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null when no list is set. An index outside the list throws from List.get.
        return sendQuestionBeans == null ? null : sendQuestionBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so a row's id changes whenever the list is reordered.
        return i;
    }

    /**
     * Redraws every row so that the edit link's clickable state and colours follow the new flag.
     */
    public void setScoreEnable(boolean isScoreSet) {
        this.isScoreSet = isScoreSet;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int i, View view2, ViewGroup viewGroup) {
        ViewHolder vh;
        // Inflates and binds a new holder only when there is no recycled view; otherwise it reuses
        // the holder stored in the tag.
        if (view2 == null) {
            view2 = LayoutInflater.from(context).inflate(R.layout.item_selected_topic, viewGroup, false);
            vh = new ViewHolder(view2);
            view2.setTag(vh);
        } else {
            vh = (ViewHolder) view2.getTag();
        }
        final QuestionBankBean questionBankBean = sendQuestionBeans.get(i);
        //内容的显示/隐藏
        vh.contentView.setVisibility(questionBankBean.isVisible() > 0 ? View.VISIBLE : View.GONE);
        // The state comes from the bean's flag. A value above 0 shows contentView, makes
        // contentInfo INVISIBLE (it keeps its space) and uses the take_up icon. A value of 0 or
        // less hides contentView and shows contentInfo.
        vh.contentInfo.setVisibility(questionBankBean.isVisible() > 0 ? View.INVISIBLE : View.VISIBLE);
        vh.pack_up_iv.setImageResource(questionBankBean.isVisible() > 0 ? R.drawable.take_up : R.drawable.take_down);

        // A final copy of the holder so the anonymous click listeners below can use it.
        final ViewHolder clickHolder=vh;

        // Flips the bean's flag and updates this row's views directly, without
        // notifyDataSetChanged. The state is written to the bean, so it is restored when the row
        // is bound again.
        vh.itemSelectedTopicTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionBankBean.isVisible() > 0) {
                    clickHolder.pack_up_iv.setImageResource(R.drawable.take_down);
                    questionBankBean.setVisible(-1);
                    clickHolder.contentInfo.setVisibility(View.VISIBLE);
                    clickHolder.contentView.setVisibility(View.GONE);
                } else {
                    clickHolder.pack_up_iv.setImageResource(R.drawable.take_up);
                    questionBankBean.setVisible(1);
                    clickHolder.contentInfo.setVisibility(View.INVISIBLE);
                    clickHolder.contentView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The arrow icon performs the same toggle as the header layout.
        vh.pack_up_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionBankBean.isVisible() > 0) {
                    clickHolder.pack_up_iv.setImageResource(R.drawable.take_down);
                    questionBankBean.setVisible(-1);
                    clickHolder.contentInfo.setVisibility(View.VISIBLE);
                    clickHolder.contentView.setVisibility(View.GONE);
                } else {
                    clickHolder.pack_up_iv.setImageResource(R.drawable.take_up);
                    questionBankBean.setVisible(1);
                    clickHolder.contentInfo.setVisibility(View.INVISIBLE);
                    clickHolder.contentView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The title is the same for every row. An empty or null title hides the title view.
        if (TextUtils.isEmpty(title)) {
            vh.itemSelectedTopicTitleTv.setVisibility(View.GONE);
        } else {
            vh.itemSelectedTopicTitleTv.setVisibility(View.VISIBLE);
            vh.itemSelectedTopicTitleTv.setText(title);
        }

        // Questions containing "<table" or "<sup" are loaded into the WebView. All other questions
        // go to the TextView through Html.fromHtml, with URLImageParser fetching images.
        if (questionBankBean != null) {
            if (questionBankBean.getQusetion().contains("<table") || questionBankBean.getQusetion().contains("<sup")) {
                vh.itemSelectedTopicQuestionTv.setVisibility(View.GONE);
                vh.itemSelectedTopicQuestionWebLayout.setVisibility(View.VISIBLE);
                vh.itemSelectedTopicQuestionWeb.getSettings().setDefaultTextEncodingName("UTF -8");
                WebSettings settings = vh.itemSelectedTopicQuestionWeb.getSettings();
                settings.setTextZoom(100);
                settings.setSupportZoom(true);
                // A null base URL means relative links in the HTML have no base to resolve
                // against.
                vh.itemSelectedTopicQuestionWeb.loadDataWithBaseURL(null, questionBankBean.getQusetion(), "text/html", "UTF-8", null);
            } else {
                vh.itemSelectedTopicQuestionTv.setVisibility(View.VISIBLE);
                vh.itemSelectedTopicQuestionWebLayout.setVisibility(View.GONE);
                URLImageParser p = new URLImageParser(vh.itemSelectedTopicQuestionTv);
                vh.itemSelectedTopicQuestionTv.setText(Html.fromHtml(questionBankBean.getQusetion(), p, null));
            }
        }

        // The collapsed summary is the question's plain text with newlines removed, so "A\nB"
        // shows as "AB". The cast assumes Html.fromHtml returns a SpannableStringBuilder.
        URLImageParser p = new URLImageParser(vh.contentTv);
        SpannableStringBuilder htmlSpan = (SpannableStringBuilder) Html.fromHtml(questionBankBean.getQusetion(), p, null);
        String pureText = htmlSpan.toString();
        vh.contentTv.setText(pureText.replace("\n", ""));


        // A question with more than one option and a code other than "53" shows the score times
        // the option count. For example, score 2 with 3 options gives "6分". Any other question
        // shows its score unchanged.
        if (questionBankBean.getOptionList()!=null&&questionBankBean.getOptionList().size() > 1&&!"53".equals(questionBankBean.getQuestionCode())) {
            vh.scoreTv.setText(String.valueOf((questionBankBean.getScore() * questionBankBean.getOptionList().size())) + "分");
        } else {
            vh.scoreTv.setText(String.valueOf(questionBankBean.getScore()) + "分");
        }

        // The callback receives position i as it was when this row was bound. The adapter itself
        // does not remove or move the item.
        vh.itemSelectedTopicDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除当前题目
                onSelectedTopicListener.onRemove(i);
            }
        });

        // The shown number is 1-based: position 0 displays "第1题".
        vh.numTv.setText("第" + (i + 1) + "题");

        vh.itemSelectedTopicUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectedTopicListener.onUp(i);
            }
        });

        vh.itemSelectedTopicDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectedTopicListener.onDown(i);
            }
        });
        // The score view and position are stored as tags on every bind, so the edit handler reads
        // this row's current values even after the view has been recycled.
        vh.editTv.setTag(R.id.layout,vh.scoreTv);
        vh.editTv.setTag(R.id.postion,i);

        vh.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView s= (TextView) view.getTag(R.id.layout);
                int postion= (int) view.getTag(R.id.postion);
                onSelectedTopicListener.onEdit(postion,s,view);
            }
        });
        // When scoring is off, the score and edit text are both grey. When it is on, the edit link
        // is blue and the score is red.
        int color;
        if (isScoreSet) {
            color = R.color.t_blue;
            vh.scoreTv.setTextColor(context.getResources().getColor(R.color.color_ff4d4d));
        } else {
            color = R.color.t_text_gray;
            vh.scoreTv.setTextColor(context.getResources().getColor(color));
        }
        vh.editTv.setTextColor(context.getResources().getColor(color));
        // This call must come after setOnClickListener, because setting a click listener makes the
        // view clickable again.
        vh.editTv.setClickable(isScoreSet);

        return view2;
    }

    /**
     * Its fields are filled by the binding class using the ids in the annotations, so each id must
     * exist in item_selected_topic.
     */
    static class ViewHolder {
        @BindView(R.id.pack_up_iv)
        ImageView pack_up_iv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.item_selected_topic_type_layout)
        LinearLayout itemSelectedTopicTypeLayout;
        @BindView(R.id.item_selected_topic_title_tv)
        TextView itemSelectedTopicTitleTv;
        @BindView(R.id.item_selected_topic_question_tv)
        TextView itemSelectedTopicQuestionTv;
        @BindView(R.id.item_selected_topic_question_web)
        WebView itemSelectedTopicQuestionWeb;
        @BindView(R.id.item_selected_topic_question_web_layout)
        LinearLayout itemSelectedTopicQuestionWebLayout;
        @BindView(R.id.item_selected_topic_question_layout)
        FrameLayout itemSelectedTopicQuestionLayout;
        /**
         * Declared as a plain View, so the binding looks it up without a type check.
         */
        @BindView(R.id.item_selected_topic_top_btn_tv)
        View itemSelectedTopicTopBtnTv;
        @BindView(R.id.item_selected_topic_delete_btn)
        LinearLayout itemSelectedTopicDeleteBtn;
        @BindView(R.id.item_selected_topic_up_btn)
        LinearLayout itemSelectedTopicUpBtn;
        @BindView(R.id.item_selected_topic_down_btn)
        LinearLayout itemSelectedTopicDownBtn;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.content_info)
        LinearLayout contentInfo;
        @BindView(R.id.content_tv)
        TextView contentTv;

        /**
         * ButterKnife.bind fills every annotated field from the given row view and throws if a
         * required view is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public boolean isVisibleAll() {
        return visibleAll;
    }


    /**
     * Toggles all rows. When visibleAll is true, every bean is set to -1 and the flag becomes
     * false; otherwise every bean is set to 1 and the flag becomes true. The list must be
     * non-null, because it is iterated.
     */
    public void itemContentVisible() {
        if (visibleAll) {
            visibleAll = false;
            for (QuestionBankBean questionBankBean : sendQuestionBeans) {
                questionBankBean.setVisible(-1);
            }
        } else {
            visibleAll = true;
            for (QuestionBankBean questionBankBean : sendQuestionBeans) {
                questionBankBean.setVisible(1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag to the opposite first, so the toggle ends with visibleAll equal to the
     * argument. Passing true sets the flag to false, and the toggle then expands every row.
     */
    public void itemContentVisible(boolean visibleAll) {
        this.visibleAll = !visibleAll;
        itemContentVisible();
    }

    public interface OnSelectedTopicListener {
        void onRemove(int position);

        /**
         * Receives the position, the row's score TextView, and the clicked edit view.
         */
        void onEdit(int position, TextView textView, View view);

        void onUp(int position);

        void onDown(int position);
    }

}
