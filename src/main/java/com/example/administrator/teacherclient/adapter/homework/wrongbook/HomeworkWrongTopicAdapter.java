/*
 * Builds the rows of a wrong-question list. Each row shows a numbered label, the source name, the
 * full question HTML (the stem followed by every option's text) with images, and revision and redo
 * counts. Tapping the title area switches between that full content and a one-line plain-text
 * stem. Taps on the micro-class label and on the content are passed to the listener set through
 * setOnClickMicClassListner. The handlers call that listener directly, so it must be set before
 * any row is tapped. The collect checkbox sends an add or cancel request and writes the collection
 * flag back to the bean only when the server reports success.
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
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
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

public class HomeworkWrongTopicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Row data, replaced as a whole by setDatas; while it is null the list shows zero rows.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> datas;
    private OnClickMicClassListner onClickMicClassListner;


    public HomeworkWrongTopicAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself, not a copy, then asks the list view to rebind.
     */
    public void setDatas(List<GetHomewoErrorListBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the bean, so callers must look the bean up
        // in their own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_homework_wrong_topic, null);
            holder.questionNumber_TextView = (TextView) view.findViewById(R.id.questionNumber_TextView);
            holder.ksmc_TextView = (TextView) view.findViewById(R.id.ksmc_TextView);
            holder.content_TextView = (TextView) view.findViewById(R.id.content_TextView);
            holder.tv_mic_class = (TextView) view.findViewById(R.id.tv_mic_class);
            holder.tv_revising = (TextView) view.findViewById(R.id.tv_revising);
            holder.tv_review = (TextView) view.findViewById(R.id.tv_review);
            holder.tv_knowledge_review = (TextView) view.findViewById(R.id.tv_knowledge_review);
            holder.ly_title = (LinearLayout) view.findViewById(R.id.ly_title);
            holder.tv_title_stem = (TextView) view.findViewById(R.id.tv_title_stem);
            holder.collect_question_checkbox = view.findViewById(R.id.collect_question_checkbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The label counts from one, so position 0 shows "错题1".
        holder.questionNumber_TextView.setText("错题" + String.valueOf(position + 1));
        if (datas.get(position).getKsmc() != null) {
            holder.ksmc_TextView.setText("来自:" + datas.get(position).getKsmc());
        } else {
            holder.ksmc_TextView.setText("");
        }
        // Visibility is reset on every bind because a recycled row may still be toggled from its
        // previous item. INVISIBLE keeps the stem's layout space while the full content is shown.
        holder.content_TextView.setVisibility(View.VISIBLE);
        holder.tv_title_stem.setVisibility(View.INVISIBLE);
        URLImageParser imageGetter = new URLImageParser(holder.content_TextView);
        // Collects the stem, then for each option entry its optionInfo and options A to J in that
        // order, skipping any null part.
        StringBuffer sb = new StringBuffer();

        if (datas.get(position).getQuestionContentPathStr() != null) {
            sb.append(datas.get(position).getQuestionContentPathStr());
        }

        // The option list is read on every pass and dereferenced without a check, so each bean
        // must carry a non-null option list.
        for (int i = 0; i < datas.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = datas.get(position).getOptionsInfoWithBLOBs().get(i);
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


        // Starts the title text from the stem alone; options are appended below only when the stem
        // has no visible text.
        StringBuffer sbtitle = new StringBuffer();
        if (datas.get(position).getQuestionContentPathStr() != null) {
            sbtitle.append(datas.get(position).getQuestionContentPathStr());
        }

        String questionContent = sbtitle.toString();
        // Tags, newlines and &nbsp; are stripped only to test whether the stem has visible text.
        // For example, "<p>&nbsp;</p>" and a stem made only of an img tag both become empty.
        String reg = "<[^>]*>|\\n|&nbsp;";
        // After this block, questionContent holds the tag-stripped text and decides the fallback
        // below. The title view gets the stem parsed from HTML with its newlines removed, so it
        // stays on one line.
        if (!TextUtils.isEmpty(questionContent)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(questionContent);
            questionContent = m.replaceAll("");
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            // The cast assumes Html.fromHtml returns a SpannableStringBuilder.
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }
        // Covers both a null stem and a stem with no visible text. For example, "<p>&nbsp;</p>"
        // strips to empty, so the title becomes that stem followed by each non-null optionInfo.
        if (TextUtils.isEmpty(questionContent)) {
            for (GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : datas.get(position).getOptionsInfoWithBLOBs()) {
                if (optionBeansTitle.getOptionInfo() != null) {
                    sbtitle.append(optionBeansTitle.getOptionInfo());

                }
            }
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }


        // The full stem-plus-options HTML is rendered with an image getter bound to
        // content_TextView, so loaded images land in that view.
        final CharSequence chrContent = android.text.Html.fromHtml(String.valueOf(sb), imageGetter, null);

        // The raw HTML string, not the rendered text, is what gets passed on to the micro-class
        // screen.
        final String content = String.valueOf(sb);

        holder.content_TextView.setText(chrContent);


        // Each label is the string resource with the count concatenated directly after it.
        holder.tv_revising.setText(mContext.getString(R.string.txt_tv_revising) + datas.get(position).getTotalRevisedQuantity());
        holder.tv_review.setText(mContext.getString(R.string.txt_tv_review) + datas.get(position).getTotalRepeatedExercises());
        holder.tv_mic_class.setText(mContext.getString(R.string.txt_tv_mic_class));

        // Builds the extras for AssociateMicroClassActivity and hands the Intent to the listener
        // instead of starting it here.
        holder.tv_mic_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("tv_revising", datas.get(position).getTotalRevisedQuantity() + "");//累计订正数量
                bundle.putString("tv_review", datas.get(position).getTotalRepeatedExercises() + "");//累计重做数量
                bundle.putString("content_TextView", content);//内容
                bundle.putString("questionBankId", datas.get(position).getQuestionBankId());//试题ID
                //传递知识点集合的数据
                if (datas.get(position).getKnowledgeList() != null) {
                    // Only the recordId of each non-null knowledge entry is sent. When the
                    // knowledge list is null, the "knowledgeList" key is left out entirely.
                    ArrayList<String> arr = new ArrayList<>();
                    for (GetHomewoErrorListBean.DataBean.ListBean.KnowledgeListBean d : datas.get(position).getKnowledgeList()) {
                        if (d != null) {
                            arr.add(d.getRecordId());
                        }

                    }
                    bundle.putStringArrayList("knowledgeList", arr);
                }

                Intent intent = new Intent();
                intent.setClass(mContext, AssociateMicroClassActivity.class);
                intent.putExtra("bundle", bundle);
                onClickMicClassListner.onMicClassClick(intent);
            }
        });

        holder.ly_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain toggle: one view is always shown and the other hidden.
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
            public void onClick(View view) {
                // The position captured at bind time is reported along with the tapped view.
                onClickMicClassListner.onContentClick(view, position);
            }
        });

        // The old listener is removed first so that setChecked on a recycled row does not send a
        // collection request for that row.
        holder.collect_question_checkbox.setOnCheckedChangeListener(null);
        // Only a flag of exactly 1 shows as collected; any other value shows as unchecked.
        if (datas.get(position).getQuestionCollectionFlag() == 1) {
            holder.collect_question_checkbox.setChecked(true);
        } else {
            holder.collect_question_checkbox.setChecked(false);
        }
        holder.collect_question_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                String createUser = SharePreferenceUtil.getUid(mContext);
                String schoolId = SharePreferenceUtil.getSchoolId(mContext);
                // A checked box sends "add" and an unchecked one sends "cancel", using the stored
                // user and school ids.
                QuestionsManagementService.questionCollection(mContext, datas.get(position).getQuestionBankId(), isChecked ? "add" : "cancel", createUser, schoolId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // On a missing result or an unsuccessful meta, a toast is shown and the
                        // bean's flag is left unchanged, so the next bind draws the stored state.
                        if (model == null || model.getData() == null) {
                            ToastUtil.showText("操作失败");
                            return;
                        }
                        BaseBean base = (BaseBean) model.getData();
                        if (base.getMeta() == null || !base.getMeta().isSuccess()) {
                            ToastUtil.showText("操作失败");
                            return;
                        }
                        // Writing the flag back to the bean is what keeps the checkbox state when
                        // the row is rebound later.
                        if (isChecked) {
                            datas.get(position).setQuestionCollectionFlag(1);
                        } else {
                            datas.get(position).setQuestionCollectionFlag(0);
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Holds the row's child views so a recycled row skips its lookups.
     */
    static class ViewHolder {
        TextView tv_title_stem;
        LinearLayout ly_title;
        TextView questionNumber_TextView;
        TextView ksmc_TextView;
        TextView content_TextView;
        TextView tv_mic_class;
        TextView tv_revising;
        TextView tv_review;
        TextView tv_knowledge_review;
        CheckBox collect_question_checkbox;
    }


    public void setOnClickMicClassListner(OnClickMicClassListner cilck) {
        this.onClickMicClassListner = cilck;
    }

    /**
     * Callback for row actions; onMicClassClick receives a ready Intent that the host starts
     * however it chooses.
     */
    public interface OnClickMicClassListner {
        void onMicClassClick(Intent intent);

        void onContentClick(View view, int position);
    }
}
