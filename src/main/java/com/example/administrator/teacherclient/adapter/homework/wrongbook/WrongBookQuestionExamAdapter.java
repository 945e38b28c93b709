/*
 * Binds a list of wrong-book question entries into rows that show a number, a source name, a
 * collapsible question body, a collect checkbox and a micro-class link. updataData hands in the
 * list, getView inflates or recycles a row through ViewHolder, and updataViewExam fills every
 * field and rebinds every listener for the current position. Open state and collection flag are
 * written back into the list entries, so a recycled row is restored from its entry and not from
 * the view's previous state. Clicks the adapter does not handle itself go to the
 * OnClickMicClassListner given through setOnClickMicClassListner, which should be set before rows
 * are shown.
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
import android.widget.ImageView;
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

/**
 * Each list entry becomes one row built from item_wrong_book_question.
 */
public class WrongBookQuestionExamAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set by updataData and null until then, in which case getCount reports zero rows.
     */
    private List<GetErrorListNewBean.DataBean.ListBean> mListData;
    private OnClickMicClassListner onClickMicClassListner;

    public WrongBookQuestionExamAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the open and collection flags written
     * by the rows land in that same list; notifyDataSetChanged then rebinds the visible rows.
     */
    public void updataData(List<GetErrorListNewBean.DataBean.ListBean> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the list entry; this class reads entries from mListData
        // by index everywhere.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder stored as its tag, so findViewById runs only once per
        // inflated row.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_wrong_book_question, null);
            holder.questionNumber_TextView = (TextView) convertView.findViewById(R.id.questionNumber_TextView);
            holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);
            holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);
            holder.tv_mic_class = (TextView) convertView.findViewById(R.id.tv_mic_class);
            holder.tv_revising = (TextView) convertView.findViewById(R.id.tv_revising);
            holder.tv_review = (TextView) convertView.findViewById(R.id.tv_review);
            holder.ly_title = (LinearLayout) convertView.findViewById(R.id.ly_title);
            holder.tv_title_stem = (TextView) convertView.findViewById(R.id.tv_title_stem);
            holder.collect_question_checkbox = (CheckBox) convertView.findViewById(R.id.collect_question_checkbox);
            holder.tv_answer_explain = (TextView) convertView.findViewById(R.id.tv_answer_explain);
            holder.pack_up_iv = (ImageView) convertView.findViewById(R.id.pack_up_iv);
            holder.operationLl = (LinearLayout) convertView.findViewById(R.id.operation_ll);
            holder.tv_expand = (TextView) convertView.findViewById(R.id.tv_expand);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, because every field and listener depends
        // on the position.
        updataViewExam(holder, position);
        return convertView;
    }

    /**
     * Listeners are created anew on each bind so the captured position matches the entry now
     * shown; without this a recycled row would act on the entry it showed before.
     */
    private void updataViewExam(final ViewHolder holder, final int position) {
        holder.operationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMicClassListner.onOperationClick(v, position, mListData.get(position));
            }
        });
        holder.tv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMicClassListner.onExpandClick(position);
            }
        });
        // Numbers rows from one: position 0 shows "1.".
        holder.questionNumber_TextView.setText(String.valueOf(position + 1) + ".");
        // A null source name clears the label so a recycled row does not keep the previous entry's
        // text.
        if (mListData.get(position).getKsmc() != null) {
            holder.ksmc_TextView.setText("来自:" + mListData.get(position).getKsmc());
        } else {
            holder.ksmc_TextView.setText("");
        }

        URLImageParser imageGetter = new URLImageParser(holder.content_TextView);
        // sb collects the full body: the stem, then for each option its info followed by options A
        // to J in that order, skipping nulls.
        StringBuffer sb = new StringBuffer();
        if (mListData.get(position).getQuestionContentPathStr() != null) {
            sb.append(mListData.get(position).getQuestionContentPathStr());
        }

        // Expects a non-null option list on each entry.
        for (int i = 0; i < mListData.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            GetErrorListNewBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = mListData.get(position).getOptionsInfoWithBLOBs().get(i);
            if (optionBeans.getOptionInfo() != null)
                sb.append(optionBeans.getOptionInfo());
            if (optionBeans.getOptionA() != null)
                sb.append(optionBeans.getOptionA());
            if (optionBeans.getOptionB() != null)
                sb.append(optionBeans.getOptionB());
            if (optionBeans.getOptionC() != null)
                sb.append(optionBeans.getOptionC());
            if (optionBeans.getOptionD() != null)
                sb.append(optionBeans.getOptionD());
            if (optionBeans.getOptionE() != null)
                sb.append(optionBeans.getOptionE());
            if (optionBeans.getOptionF() != null)
                sb.append(optionBeans.getOptionF());
            if (optionBeans.getOptionG() != null)
                sb.append(optionBeans.getOptionG());
            if (optionBeans.getOptionH() != null)
                sb.append(optionBeans.getOptionH());
            if (optionBeans.getOptionI() != null)
                sb.append(optionBeans.getOptionI());
            if (optionBeans.getOptionJ() != null)
                sb.append(optionBeans.getOptionJ());

        }

        // sbtitle holds only the stem and drives the collapsed title line.
        StringBuffer sbtitle = new StringBuffer();
        if (mListData.get(position).getQuestionContentPathStr() != null)
            sbtitle.append(mListData.get(position).getQuestionContentPathStr());

        String questionContent = sbtitle.toString();
        // This pattern strips tags, newlines and &nbsp; only to test whether the stem has visible
        // text. The title itself is still rendered from the raw HTML. For example, "<p><img
        // src=a></p>" strips to "", so the option info fallback below runs.
        String reg = "<[^>]*>|\\n|&nbsp;";
        // When the stem is null or empty this block is skipped and the fallback below sets the
        // title.
        if (!TextUtils.isEmpty(questionContent)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(questionContent);
            questionContent = m.replaceAll("");
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            // The title is set from the plain string, so styling and image spans are not kept and
            // the newlines fromHtml adds after block tags are removed; only content_TextView shows
            // the rendered HTML.
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }

        // No stem text: fall back to the option info as the title
        if (TextUtils.isEmpty(questionContent)) {
            // sbtitle still holds the raw stem here, so the option info is appended after it; an
            // image-only stem plus option info "<p>Which?</p>" renders as the stem's image
            // followed by "Which?", and this text replaces whatever the block above set.
            for (GetErrorListNewBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : mListData.get(position).getOptionsInfoWithBLOBs()) {
                if (optionBeansTitle.getOptionInfo() != null)
                    sbtitle.append(optionBeansTitle.getOptionInfo());
            }
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            SpannableStringBuilder span = (SpannableStringBuilder) Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            String str = span.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }
        // chrContent is the rendered body shown in the row, while content keeps the raw HTML of
        // stem and options for the micro-class screen.
        final CharSequence chrContent = Html.fromHtml(String.valueOf(sb), imageGetter, null);
        final String content = String.valueOf(sb);
        holder.content_TextView.setText(chrContent);


        // The revised count is appended to the label text; tv_review shows the bare
        // repeated-exercise count.
        holder.tv_revising.setText(mContext.getString(R.string.txt_tv_revising) + mListData.get(position).getTotalRevisedQuantity());
        holder.tv_review.setText("" + mListData.get(position).getTotalRepeatedExercises());
        holder.tv_mic_class.setText(mContext.getString(R.string.txt_tv_mic_class));
        holder.tv_mic_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts travel in the bundle as strings, and the content is the raw HTML from sb.
                Bundle bundle = new Bundle();
                bundle.putString("tv_revising", "" + mListData.get(position).getTotalRevisedQuantity());
                bundle.putString("tv_review", "" + mListData.get(position).getTotalRepeatedExercises());
                bundle.putString("content_TextView", content);
                bundle.putString("questionBankId", mListData.get(position).getQuestionBankId());
                // When the entry has no knowledge list the knowledgeList key is left out of the
                // bundle; null elements inside the list are skipped.
                if (mListData.get(position).getKnowledgeList() != null) {

                    ArrayList<String> arr = new ArrayList<String>();
                    for (GetErrorListNewBean.DataBean.ListBean.KnowledgeListBean d : mListData.get(position).getKnowledgeList()) {
                        if (d != null)
                            arr.add(d.getRecordId());
                    }
                    bundle.putStringArrayList("knowledgeList", arr);
                }


                // The adapter does not start the activity; it hands the prepared Intent to
                // onMicClassClick and leaves the start call to the listener.
                Intent intent = new Intent();
                intent.setClass(mContext, AssociateMicroClassActivity.class);
                intent.putExtra("bundle", bundle);
                onClickMicClassListner.onMicClassClick(intent);
            }
        });
        // Restores the expand state from the entry. The title goes INVISIBLE rather than GONE so
        // it keeps its space while the body shows, and the body is GONE when collapsed.
        if (mListData.get(position).isOpen()) {
            holder.content_TextView.setVisibility(View.VISIBLE);
            holder.pack_up_iv.setImageResource(R.drawable.take_up);
            holder.tv_title_stem.setVisibility(View.INVISIBLE);
        } else {
            holder.content_TextView.setVisibility(View.GONE);
            holder.pack_up_iv.setImageResource(R.drawable.take_down);
            holder.tv_title_stem.setVisibility(View.VISIBLE);
        }
        holder.ly_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides by the body's current visibility, not by isOpen, then stores the new
                // state in the entry so a rebind restores it.
                if (holder.content_TextView.getVisibility() == View.VISIBLE) {
                    holder.content_TextView.setVisibility(View.GONE);
                    holder.tv_title_stem.setVisibility(View.VISIBLE);
                    holder.pack_up_iv.setImageResource(R.drawable.take_down);
                    mListData.get(position).setOpen(false);
                } else {
                    holder.content_TextView.setVisibility(View.VISIBLE);
                    holder.tv_title_stem.setVisibility(View.INVISIBLE);
                    holder.pack_up_iv.setImageResource(R.drawable.take_up);
                    mListData.get(position).setOpen(true);
                }

            }
        });
        // Same toggle as the title bar, so tapping the arrow or the title gives the same result.
        holder.pack_up_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.content_TextView.getVisibility() == View.VISIBLE) {
                    holder.content_TextView.setVisibility(View.GONE);
                    holder.tv_title_stem.setVisibility(View.VISIBLE);
                    holder.pack_up_iv.setImageResource(R.drawable.take_down);
                    mListData.get(position).setOpen(false);
                } else {
                    holder.content_TextView.setVisibility(View.VISIBLE);
                    holder.tv_title_stem.setVisibility(View.INVISIBLE);
                    holder.pack_up_iv.setImageResource(R.drawable.take_up);
                    mListData.get(position).setOpen(true);
                }

            }
        });
        holder.content_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener decides what a body tap does; the adapter only reports the view and
                // position.
                onClickMicClassListner.onContentClick(v, position);
            }
        });
        // The answer-explanation link also reports through onContentClick, so the listener gets
        // the same call for the body and this link and tells them apart by the view.
        holder.tv_answer_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickMicClassListner != null) {
                    onClickMicClassListner.onContentClick(v, position);
                }
            }
        });
        // Detach the listener while restoring the checked state so recycling does not trigger a request
        holder.collect_question_checkbox.setOnCheckedChangeListener(null);
        // Only a flag of exactly 1 counts as collected; any other value shows unchecked.
        if (mListData.get(position).getQuestionCollectionFlag() == 1) {
            holder.collect_question_checkbox.setChecked(true);
        } else {
            holder.collect_question_checkbox.setChecked(false);
        }
        holder.collect_question_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Each user toggle sends one request: "add" when checked, "cancel" when unchecked,
                // with the user and school ids read from preferences.
                String createUser = SharePreferenceUtil.getUid(mContext);
                String schoolId =  SharePreferenceUtil.getSchoolId(mContext);

                QuestionsManagementService.questionCollection(mContext, mListData.get(position).getQuestionBankId(), isChecked ? "add" : "cancel", createUser, schoolId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // On a missing result or a failed meta the entry's flag is left unchanged,
                        // so the next bind of this row shows the checkbox from the old flag.
                        if (model == null || model.getData() == null) {
                            ToastUtil.showText("操作失败");
                            return;
                        }
                        BaseBean bean = (BaseBean) model.getData();
                        if (bean.getMeta() == null || !bean.getMeta().isSuccess()) {
                            ToastUtil.showText("操作失败");
                            return;
                        }
                        // Only a successful reply writes the flag, so the entry records what the
                        // request achieved.
                        if (isChecked) {
                            mListData.get(position).setQuestionCollectionFlag(1);
                        } else {
                            mListData.get(position).setQuestionCollectionFlag(0);
                        }
                    }
                });

            }
        });

    }

    /**
     * Caches a row's child views; created once per inflated row and stored as its tag.
     */
    static class ViewHolder {
        TextView questionNumber_TextView;
        TextView ksmc_TextView;
        TextView content_TextView;
        TextView tv_revising;
        TextView tv_review;
        TextView tv_mic_class;
        LinearLayout ly_title;
        TextView tv_title_stem;
        CheckBox collect_question_checkbox;
        TextView tv_answer_explain;//答案解析
        ImageView pack_up_iv;//收起
        LinearLayout operationLl;
        TextView tv_expand;//展开
    }

    /**
     * The row handlers other than the answer-explanation link call this listener directly, so it
     * is set before rows are shown.
     */
    public void setOnClickMicClassListner(OnClickMicClassListner cilck) {
        onClickMicClassListner = cilck;
    }

    /**
     * Row actions the adapter leaves to its host: the operation area with its entry, the expand
     * link by position, the micro-class link with a ready Intent, and body or answer-explanation
     * taps.
     */
    public interface OnClickMicClassListner {
        public void onOperationClick(View v, int position, GetErrorListNewBean.DataBean.ListBean item);

        public void onExpandClick(int position);

        public void onMicClassClick(Intent intent);

        public void onContentClick(View v, int position);

    }
}
