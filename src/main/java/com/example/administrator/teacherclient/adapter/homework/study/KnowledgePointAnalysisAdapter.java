/*
 * Lists knowledge points in a RecyclerView, comparing the class scoring rate with the grade's
 * average scoring rate for each one. Each row shows the point's name, both rates as formatted
 * text, and two progress bars. The class bar and class text are coloured by how the class rate
 * compares with the grade rate. The data list is fixed at construction and read by position during
 * binding.
 */
package com.example.administrator.teacherclient.adapter.homework.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class KnowledgePointAnalysisAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * The caller's list is kept as passed. A null list gives zero rows.
     */
    private List<KnowledgePointAnalysisBean.DataBean> mListBean;

    public KnowledgePointAnalysisAdapter(Context context, List<KnowledgePointAnalysisBean.DataBean> list){
        mContext = context;
        mListBean = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_gv, parent, false);
        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder)holder;
        // 拿到数据
        String titleKnowledgeName = mListBean.get(position).getKnowledgeName();
        float gradeScore = mListBean.get(position).getGradeScoreRate();
        float score = mListBean.get(position).getClassScoreRate();
        // 填充数据
        childViewHolder.tv_title_knowledge_name.setText(titleKnowledgeName);
        // Both rates use the same format string resource, each filled with its own float value.
        childViewHolder.tv_percentage.setText(String.format(UiUtil.getString(R.string.knowledge_point_scoring_rate), score));
        childViewHolder.tv_percentage_grade.setText(String.format(UiUtil.getString(R.string.knowledge_point_scoring_rate), gradeScore));
        // Casting to int truncates, so a rate of 79.6 gives progress 79. This assumes the rates
        // are on the bar's progress scale.
        childViewHolder.progress_line.setProgress((int)score);
        childViewHolder.progress_line_grade_percentage.setProgress((int)gradeScore);
        // Only the class bar is recoloured. The grade bar keeps the drawable from its layout.
        Drawable drawable = showProgressBaeColor(childViewHolder.progress_line, childViewHolder.tv_percentage, gradeScore, score);
        childViewHolder.progress_line.setProgressDrawable(drawable);
    }

    // progress Drawable
    private Drawable showProgressBaeColor(ProgressBar progressBar, TextView textView, float gradeScore, float score) {
        Drawable draw = null;
        if(gradeScore==score){
            draw = mContext.getResources().getDrawable(R.drawable.common_progress_orange);
            textView.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else if(gradeScore<score){
            draw = mContext.getResources().getDrawable(R.drawable.common_progress_green);
            textView.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if(gradeScore>score){
            draw = mContext.getResources().getDrawable(R.drawable.common_progress_red);
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // A freshly loaded drawable has empty bounds. Copying the current drawable's bounds makes
        // the new one draw over the same area once it is swapped in.
        draw.setBounds(progressBar.getProgressDrawable().getBounds());
        return draw;
    }

    @Override
    public int getItemCount() {
        // With no list, the adapter reports zero rows and never binds.
        return mListBean == null ? 0 : mListBean.size();
    }

    /**
     * Holds the row's views, found once when the row is created.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder{

        // 知识点名称
        TextView tv_title_knowledge_name;
        // 得分百分比
        TextView tv_percentage;
        // 得分百分比进度条
        ProgressBar progress_line;

        // 年级平均得分率
        TextView tv_percentage_grade;
        /**
         * Bar for the grade's average scoring rate, shown next to the class bar.
         */
        ProgressBar progress_line_grade_percentage;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tv_title_knowledge_name = itemView.findViewById(R.id.tv_title_knowledge_name);
            tv_percentage = itemView.findViewById(R.id.tv_percentage);
            progress_line = itemView.findViewById(R.id.progress_line);
            tv_percentage_grade = itemView.findViewById(R.id.tv_percentage_grade);
            progress_line_grade_percentage = itemView.findViewById(R.id.progress_line_grade_percentage);
        }
    }
}
