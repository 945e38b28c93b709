/*
 * Turns a list of wrong-answer exam questions into list rows, each with a 1-based label, a source
 * line, HTML content with images, revision and repeat counts, a micro-class link and a collect
 * checkbox. setDatas supplies the rows and setOnClickMicClassListner supplies the click listener.
 * getView reads datas by position and passes micro-class and content clicks to that listener.
 * Tapping the title area swaps between the full content (stem plus options) and a one-line stem.
 * Toggling the checkbox sends an add or cancel request, and the row's flag changes only after the
 * server reports success.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.wrongbook.AssociateMicroClassActivity;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetErrorListNewBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamWrongTopicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Rows to show; null until setDatas runs, then the caller's own list, whose beans this adapter
     * later changes when a collect request succeeds.
     */
    private List<GetErrorListNewBean.DataBean.ListBean> datas;
    private Context mContext;

    /**
     * Uses the listener interface declared on HomeworkWrongTopicAdapter; the click handlers in
     * getView call it without a null check, so it has to be set before any row is clicked.
     */
    private HomeworkWrongTopicAdapter.OnClickMicClassListner onClickMicClassListner;

    public ExamWrongTopicAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps a reference to the given list, not a copy, and asks the list view to rebind every
     * visible row.
     */
    public void setDatas(List<GetErrorListNewBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Swaps a null list for an empty one, so the count is 0 and getView is never asked for a
        // row before data arrives.
        if (datas == null) {
            datas = new ArrayList<GetErrorListNewBean.DataBean.ListBean>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean; rows are only reached through datas
        // inside this class.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up the views only for a new row and keeps them in the tag; recycled
        // rows reuse the holder, so every view below must be reset on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_exam_wrong_topic, null);

            holder.questionNumber_TextView = (TextView) convertView.findViewById(R.id.questionNumber_TextView);
            holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);
            holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);
            holder.tv_mic_class = (TextView) convertView.findViewById(R.id.tv_mic_class);
            holder.tv_revising = (TextView) convertView.findViewById(R.id.tv_revising);
            holder.tv_review = (TextView) convertView.findViewById(R.id.tv_review);
            holder.tv_knowledge_review = (TextView) convertView.findViewById(R.id.tv_knowledge_review);
            holder.ly_title = (LinearLayout) convertView.findViewById(R.id.ly_title);
            holder.tv_title_stem = (TextView)convertView.findViewById(R.id.tv_title_stem);
            holder.collect_question_checkbox = (CheckBox) convertView.findViewById(R.id.collect_question_checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 shows as 错题1, position 4 as 错题5.
        holder.questionNumber_TextView.setText("错题" + String.valueOf(position + 1));
        // A null source clears the text, so a recycled row does not keep the previous row's
        // source.
        if (datas.get(position).getKsmc() != null) {
            holder.ksmc_TextView.setText("来自:" + datas.get(position).getKsmc());
        } else {
            holder.ksmc_TextView.setText("");
        }
        // Each bind starts from the expanded state, whatever the recycled row was toggled to;
        // INVISIBLE keeps the stem's space in the layout.
        holder.content_TextView.setVisibility(View.VISIBLE);
        holder.tv_title_stem.setVisibility(View.INVISIBLE);

        // sb collects the full content HTML: the stem, then for each option bean its optionInfo
        // and options A to J in that order, skipping nulls.
        URLImageParser imageGetter = new URLImageParser(holder.content_TextView);
        StringBuffer sb = new StringBuffer();
        if (datas.get(position).getQuestionContentPathStr() != null) {
            sb.append(datas.get(position).getQuestionContentPathStr());
        }

        // getOptionsInfoWithBLOBs must not be null here or in the title loop below; an empty list
        // adds only the stem.
        for (int i = 0; i < datas.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            GetErrorListNewBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = datas.get(position).getOptionsInfoWithBLOBs().get(i);
            if (optionBeans.getOptionInfo() != null) {
                sb.append(optionBeans.getOptionInfo());
            }
            if (optionBeans.getOptionA() != null) {
                sb.append(optionBeans.getOptionA());
            }
            if (optionBeans.getOptionB() != null) {
                sb.append(optionBeans.getOptionB());
            }
            if (optionBeans.getOptionC() != null) {
                sb.append(optionBeans.getOptionC());
            }
            if (optionBeans.getOptionD() != null) {
                sb.append(optionBeans.getOptionD());
            }
            if (optionBeans.getOptionE() != null) {
                sb.append(optionBeans.getOptionE());
            }
            if (optionBeans.getOptionF() != null) {
                sb.append(optionBeans.getOptionF());
            }
            if (optionBeans.getOptionG() != null) {
                sb.append(optionBeans.getOptionG());
            }
            if (optionBeans.getOptionH() != null) {
                sb.append(optionBeans.getOptionH());
            }
            if (optionBeans.getOptionI() != null) {
                sb.append(optionBeans.getOptionI());
            }
            if (optionBeans.getOptionJ() != null) {
                sb.append(optionBeans.getOptionJ());
            }
        }
        // sbtitle starts from the same stem and feeds the collapsed one-line view.
        StringBuffer sbtitle = new StringBuffer();
        if (datas.get(position).getQuestionContentPathStr() != null) {
            sbtitle.append(datas.get(position).getQuestionContentPathStr());
        }
        // strip html tags, line breaks and &nbsp; to see whether the stem has any text
        String questionContent = sbtitle.toString();
        // A stem such as "<p>&nbsp;</p>\n" reduces to "", which counts as no stem text.
        String reg = "<[^>]*>|\\n|&nbsp;";
        // Only a non-empty stem is stripped and rendered; fromHtml's result is cast to
        // SpannableStringBuilder, and its newlines are dropped so the stem reads as one line.
        if (!TextUtils.isEmpty(questionContent)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(questionContent);
            questionContent = m.replaceAll("");

            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }
        // Runs when there is no stem or the stem was only tags, line breaks and &nbsp;. Each
        // option's optionInfo is appended and the whole text is rendered again, replacing any
        // earlier title. For example, "<p>&nbsp;</p>" plus optionInfo "<p>x</p>" renders as "x".
        if (TextUtils.isEmpty(questionContent)) {
            for (GetErrorListNewBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : datas.get(position).getOptionsInfoWithBLOBs()) {
                if (optionBeansTitle.getOptionInfo() != null) {
                    sbtitle.append(optionBeansTitle.getOptionInfo());
                }
            }
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }
        // The rendered form goes to the row, and the raw HTML string is kept for the micro-class
        // screen.
        final CharSequence chrContent = Html.fromHtml(String.valueOf(sb), imageGetter, null);
        final String content = String.valueOf(sb);
        holder.content_TextView.setText(chrContent);
        // Counts are added to the localized labels, so a revised quantity of 3 shows as the label
        // followed by 3.
        holder.tv_revising.setText(mContext.getString(R.string.txt_tv_revising) + datas.get(position).getTotalRevisedQuantity());
        holder.tv_review.setText(mContext.getString(R.string.txt_tv_review) + datas.get(position).getTotalRepeatedExercises());
        holder.tv_mic_class.setText(mContext.getString(R.string.txt_tv_mic_class));

        // Captures position and content from this bind, so the bundle describes the row as it was
        // when bound.
        holder.tv_mic_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Counts go into the bundle as strings. If knowledgeList is null, the
                // "knowledgeList" key is left out; null entries in the list are skipped.
                bundle.putString("tv_revising", "" + datas.get(position).getTotalRevisedQuantity());
                bundle.putString("tv_review", "" + datas.get(position).getTotalRepeatedExercises());
                bundle.putString("content_TextView", content);
                bundle.putString("questionBankId", datas.get(position).getQuestionBankId());
                if (datas.get(position).getKnowledgeList() != null) {

                    ArrayList<String> arr = new ArrayList<>();
                    for (GetErrorListNewBean.DataBean.ListBean.KnowledgeListBean d : datas.get(position).getKnowledgeList()) {
                        if (d != null) {
                            arr.add(d.getRecordId());
                        }
                    }
                    bundle.putStringArrayList("knowledgeList", arr);
                }
                // The intent targets AssociateMicroClassActivity under the "bundle" extra but is
                // not started here; the listener decides how to launch it.
                Intent intent = new Intent();
                intent.setClass(mContext, AssociateMicroClassActivity.class);
                intent.putExtra("bundle", bundle);
                onClickMicClassListner.onMicClassClick(intent);
            }
        });

        holder.ly_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the content view's current visibility, so each tap flips between the full
                // content and the one-line stem.
                if (holder.content_TextView.getVisibility() == View.VISIBLE) {
                    holder.content_TextView.setVisibility(View.GONE);
                    holder.tv_title_stem.setVisibility(View.VISIBLE);
                } else {
                    holder.content_TextView.setVisibility(View.VISIBLE);
                    holder.tv_title_stem.setVisibility(View.INVISIBLE);
                }
            }
        });
        holder.content_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view and this row's position so the listener can find the
                // question.
                onClickMicClassListner.onContentClick(v, position);
            }
        });

        // detach the listener so restoring the checked state of a recycled row sends no request
        holder.collect_question_checkbox.setOnCheckedChangeListener(null);
        // Only a flag of exactly 1 counts as collected; any other value shows unchecked.
        if (datas.get(position).getQuestionCollectionFlag() == 1) {
            holder.collect_question_checkbox.setChecked(true);
        } else {
            holder.collect_question_checkbox.setChecked(false);
        }
        // Reads the user id and school id from preferences on every toggle, and sends "add" when
        // checked and "cancel" when unchecked for this row's questionBankId.
        holder.collect_question_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                String createUser = SharePreferenceUtil.getUid(mContext);
                String schoolId = SharePreferenceUtil.getSchoolId(mContext);
                QuestionsManagementService.questionCollection(mContext, datas.get(position).getQuestionBankId(), isChecked ? "add" : "cancel", createUser, schoolId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // A null model, null data, missing meta or unsuccessful meta all show the
                        // same failure toast and leave the bean's flag unchanged, so the next
                        // rebind restores the checkbox to the old state.
                        if (model != null && model.getData() != null) {
                            // Assumes the service puts a BaseBean in the result data.
                            BaseBean bean = (BaseBean) model.getData();
                            if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
                                if (isChecked) {
                                    // Storing the confirmed flag in the bean lets later rebinds
                                    // show the server's state without another request.
                                    datas.get(position).setQuestionCollectionFlag(1);
                                } else {
                                    datas.get(position).setQuestionCollectionFlag(0);
                                }
                            } else {
                                ToastUtil.showText("操作失败");
                            }
                        } else {
                            ToastUtil.showText("操作失败");
                        }
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener; the rows bound after this call read it when clicked.
     */
    public void setOnClickMicClassListner(HomeworkWrongTopicAdapter.OnClickMicClassListner cilck) {
        onClickMicClassListner = cilck;
    }

    /**
     * Caches each row's views so recycled rows skip findViewById; tv_knowledge_review is looked up
     * but getView sets no text on it.
     */
    static class ViewHolder {
        LinearLayout ly_title;
        TextView questionNumber_TextView;
        TextView ksmc_TextView;
        TextView content_TextView;
        TextView tv_revising;
        TextView tv_review;
        TextView tv_knowledge_review;
        TextView tv_mic_class;
        TextView tv_title_stem;
        CheckBox collect_question_checkbox;
    }
}
