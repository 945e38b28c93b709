/*
 * Renders wrong-book questions as rows of a ListView, each with a numbered header, a collapsible
 * stem, full content built from HTML, revision and repeat counts, and a collect checkbox.
 * updataData supplies the list and redraws, then getView recycles row views through a ViewHolder
 * and rebinds every widget in updataView. Most clicks (operation, expand, content, micro-class)
 * are passed to one OnClickMicClassListner without a null check, so it is expected to be set
 * before rows are clicked; only the answer-explanation click checks for null. Open/closed state
 * and the collection flag are written back onto the list items themselves, so they survive view
 * recycling and are visible to whoever owns the list.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

//接口回调要跳转的页面
public class WrongBookQuestionAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Holds the caller's list by reference and stays null until updataData is called. Rows mutate
     * its items in place through setOpen and setQuestionCollectionFlag.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> mListData;
    private LayoutInflater mInflater;
    /**
     * Receives the row click events; set through setOnClickMicClassListner.
     */
    private OnClickMicClassListner onClickMicClassListner;

    public WrongBookQuestionAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getView is never asked for a position before data
        // arrives.
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer, not the bean; listeners receive the bean
        // directly where they need it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the list reference rather than copying it, then triggers a full rebind; passing
     * null empties the list view.
     */
    public void updataData(List<GetHomewoErrorListBean.DataBean.ListBean> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item's root layout params come from the list
            // view, not from the XML parent.
            convertView = mInflater.inflate(R.layout.item_wrong_book_question, null);

            holder.questionNumber_TextView = (TextView) convertView.findViewById(R.id.questionNumber_TextView);
            holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);
            holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);
            holder.tv_mic_class = (TextView) convertView.findViewById(R.id.tv_mic_class);
            holder.tv_revising = (TextView) convertView.findViewById(R.id.tv_revising);
            holder.tv_review = (TextView) convertView.findViewById(R.id.tv_review);

            holder.ly_title = (LinearLayout) convertView.findViewById(R.id.ly_title);
            holder.tv_title_stem = (TextView) convertView.findViewById(R.id.tv_title_stem);
            //        收藏和解析
            holder.collect_question_checkbox = (CheckBox) convertView.findViewById(R.id.collect_question_checkbox);
            holder.tv_answer_explain = (TextView) convertView.findViewById(R.id.tv_answer_explain);
            //        收起下来
            holder.pack_up_iv = (ImageView) convertView.findViewById(R.id.pack_up_iv);

            holder.operationLl = (LinearLayout) convertView.findViewById(R.id.operation_ll);
            holder.tv_expand = (TextView) convertView.findViewById(R.id.tv_expand);

            // The holder is stored on the view so a recycled convertView can skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding always runs, even for recycled views, because a reused view still carries the
        // previous row's text, visibility and listeners.
        updataView(holder, position);
        return convertView;
    }

    private void updataView(final ViewHolder holder, final int position) {
        // Every listener here captures the position at bind time; rebinding a recycled view
        // replaces them, so a click always refers to the row currently shown.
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
        // Numbering is 1-based: position 0 shows "1.".
        holder.questionNumber_TextView.setText(String.valueOf(position + 1) + ".");
        // A null source name clears the label, so a recycled row does not keep the previous
        // question's source.
        if(mListData.get(position).getKsmc()!=null){
            holder.ksmc_TextView.setText("来自:" + mListData.get(position).getKsmc());
        } else {
            holder.ksmc_TextView.setText("");
        }
//            实现答案部分的广网富文本加载
        final URLImageParser imageGetter = new URLImageParser(holder.content_TextView);
        // Builds the expanded content: stem markup, then each option bean's non-null fields in the
        // order OptionInfo, A through J. For example, stem "<p>Q</p>" and one option with info
        // "<p>I</p>" and A "x" give "<p>Q</p><p>I</p>x".
        StringBuffer sb = new StringBuffer();
//            实现问题部分的广网富文本加载
        if (mListData.get(position).getQuestionContentPathStr() != null) {
            sb.append(mListData.get(position).getQuestionContentPathStr());
        }

//            拼接复合体选项
        for (int i = 0; i < mListData.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            // Options are concatenated with no separator, so any spacing or line breaks must
            // already be in the stored markup.
            GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = mListData.get(position).getOptionsInfoWithBLOBs().get(i);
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
//            实现题干部分的广网富文本加载,首先去掉标签,取出题目
        StringBuffer sbtitle = new StringBuffer();
        // The collapsed stem starts from the same stem markup as the content, but options are
        // added only in the empty-stem fallback below.
        if (mListData.get(position).getQuestionContentPathStr() != null) {
            sbtitle.append(mListData.get(position).getQuestionContentPathStr());
        }
        String s = sbtitle.toString();
        // This pattern strips tags, newlines and &nbsp; only to test whether the stem has visible
        // text. For example, "<p>&nbsp;</p>" reduces to "", so the row falls back to the option
        // text below. What is displayed is rendered from the raw markup in sbtitle, not from s.
        String reg = "<[^>]*>|\\n|&nbsp;";
        // Converts the markup with Html.fromHtml and sets only its plain toString, so styling and
        // images are not kept in the collapsed stem; newlines are removed to keep it on one line.
        // The cast relies on fromHtml returning a SpannableStringBuilder.
        if (!TextUtils.isEmpty(s)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(s);
            s = m.replaceAll("");
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            Spanned spanned = Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
            String str = spannableStringBuilder.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }
//           这里如果发现题干为空,就去取复合体的字符串显示在题干
        if (TextUtils.isEmpty(s)) {
            // Runs when the stem was null or empty, or held only tags, newlines and &nbsp;. In the
            // latter case the branch above has already set text and this one overwrites it.
            // OptionInfo values are appended after the existing stem markup, e.g. "<p>&nbsp;</p>"
            // plus "<p>Read the passage</p>" shows "Read the passage".
            for (GetHomewoErrorListBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeansTitle : mListData.get(position).getOptionsInfoWithBLOBs()) {
                if (optionBeansTitle.getOptionInfo() != null) {
                    sbtitle.append(optionBeansTitle.getOptionInfo());
                }
            }
            URLImageParser urlImageParser = new URLImageParser(holder.tv_title_stem);
            Spanned spanned = Html.fromHtml(String.valueOf(sbtitle), urlImageParser, null);
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
            String str = spannableStringBuilder.toString();
            holder.tv_title_stem.setText(str.replace("\n", ""));
        }

        // The content keeps its spans and uses an image getter bound to content_TextView, so
        // images load into the expanded view; the raw markup string is also kept for the
        // micro-class bundle.
        Spanned chrContent = Html.fromHtml(String.valueOf(sb), imageGetter, null);
        final String content = String.valueOf(sb);
        holder.content_TextView.setText(chrContent);
        // The revised count is shown after a label from resources, while the repeated-exercise
        // count is shown alone.
        holder.tv_revising.setText(mContext.getString(R.string.txt_tv_revising) + mListData.get(position).getTotalRevisedQuantity());
        holder.tv_review.setText(mListData.get(position).getTotalRepeatedExercises() + "");
        holder.tv_mic_class.setText(mContext.getString(R.string.txt_tv_mic_class));
        holder.tv_mic_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the row's counts, raw content markup and question bank id as strings for
                // the micro-class screen. The adapter only builds the Intent; starting it is left
                // to the listener.
                Bundle bundle = new Bundle();
                bundle.putString("tv_revising", mListData.get(position).getTotalRevisedQuantity() + "");
                bundle.putString("tv_review", mListData.get(position).getTotalRepeatedExercises() + "");
                bundle.putString("content_TextView", content);
                bundle.putString("questionBankId", mListData.get(position).getQuestionBankId());
                // knowledgeList is put only when the item has a list, and null entries are
                // skipped, so the receiver may find the key missing.
                if (mListData.get(position).getKnowledgeList() != null) {
                    ArrayList<String> arr = new ArrayList<>();
                    for (GetHomewoErrorListBean.DataBean.ListBean.KnowledgeListBean d : mListData.get(position).getKnowledgeList()) {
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
        // Restores the stored open state on every bind. The stem is made INVISIBLE rather than
        // GONE when open, so its space in the title row is kept.
        if (mListData.get(position).isOpen() == true) {
            holder.content_TextView.setVisibility(View.VISIBLE);
            holder.pack_up_iv.setImageResource(R.drawable.take_up);
            holder.tv_title_stem.setVisibility(View.INVISIBLE);

        } else {
            holder.content_TextView.setVisibility(View.GONE);
            holder.pack_up_iv.setImageResource(R.drawable.take_down);
            holder.tv_title_stem.setVisibility(View.VISIBLE);

        }
        // The toggle decides from the content view's current visibility, not from isOpen, then
        // writes isOpen back so the state is restored after recycling.
        holder.ly_title.setOnClickListener(new View.OnClickListener() {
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
        // Same toggle as the title row, so tapping either the arrow or the title behaves
        // identically; both handlers must be changed together.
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
        //            内容点击回调
        holder.content_TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Content taps and answer-explanation taps report through the same onContentClick
                // callback, distinguished only by the view passed.
                onClickMicClassListner.onContentClick(v, position);
            }
        });

//答案解析点击回调
        holder.tv_answer_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only click handler here that tolerates an unset listener.
                if (onClickMicClassListner != null) {
                    onClickMicClassListner.onContentClick(v, position);
                }
            }
        });

        // Detaching the listener first keeps setChecked below from firing the previous row's
        // listener on a recycled view, which would send a collection request for the wrong
        // question.
        holder.collect_question_checkbox.setOnCheckedChangeListener(null);

        if (mListData.get(position).getQuestionCollectionFlag() == 1) {
            holder.collect_question_checkbox.setChecked(true);
        } else {
            holder.collect_question_checkbox.setChecked(false);
        }
        // A user toggle sends "add" or "cancel" with the stored user and school ids. The item's
        // flag changes only when the response meta reports success; otherwise a toast appears and
        // the checkbox keeps the state the user gave it until the row is rebound from the
        // unchanged flag.
        holder.collect_question_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

                String createUser = SharePreferenceUtil.getUid(mContext);
                String schoolId = SharePreferenceUtil.getSchoolId(mContext);
                QuestionsManagementService.questionCollection(mContext, mListData.get(position).getQuestionBankId(), isChecked ? "add" : "cancel", createUser, schoolId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        if (model != null && model.getData() != null) {
                            // Assumes the service puts a BaseBean in the result; a null meta is
                            // treated as a failure.
                            BaseBean bean = (BaseBean) model.getData();
                            if (bean.getMeta() != null) {
                                if (bean.getMeta().isSuccess()) {
                                    //修改本地数据
                                    if (isChecked) {
                                        mListData.get(position).setQuestionCollectionFlag(1);
                                    } else {
                                        mListData.get(position).setQuestionCollectionFlag(0);
                                    }
                                } else {
                                    ToastUtil.showText("操作失败");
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

    }

    /**
     * Caches the row's child views once per inflated row so rebinding only sets values and
     * listeners.
     */
    static class ViewHolder {
        TextView questionNumber_TextView;
        TextView ksmc_TextView;
        TextView content_TextView;
        TextView tv_mic_class;
        TextView tv_revising;
        TextView tv_review;
        //折叠部分
        LinearLayout ly_title;
        TextView tv_title_stem;
        //        收藏和解析
        CheckBox collect_question_checkbox;
        TextView tv_answer_explain;
        //        收起下来
        ImageView pack_up_iv;

        LinearLayout operationLl;
        TextView tv_expand;
    }


    //接口
    public interface OnClickMicClassListner {
        void onMicClassClick(Intent intent);//关联微课点击

        void onContentClick(View view, int position);//试题点击

        /**
         * Receives only the position; the bean is looked up by the listener.
         */
        void onExpandClick(int position);

        /**
         * Passes the tapped view and the item bean so the listener can act on the row without
         * indexing into the adapter.
         */
        void onOperationClick(View view, int position, GetHomewoErrorListBean.DataBean.ListBean listBeans);

    }

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setOnClickMicClassListner(OnClickMicClassListner cilck) {
        this.onClickMicClassListner = cilck;
    }
}
