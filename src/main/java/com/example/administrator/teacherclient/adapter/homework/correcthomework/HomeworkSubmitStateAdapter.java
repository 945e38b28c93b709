/*
 * Turns a list of student homework records into list rows showing each student's name, submission
 * time and avatar. In adapter modes 0 and 1, each row also gets a correction label and a redo
 * button. getView reuses a row's ViewHolder through the view tag, fills it from the record at that
 * position, and forwards redo taps to the listener set with setOnClickRedoListen. The correctState
 * given to the constructor is fixed for the adapter's life. The record list can be swapped with
 * setStatisticsHomework, which also triggers a redraw.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.StudentHomeworkModel;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class HomeworkSubmitStateAdapter extends BaseAdapter {
    private List<StudentHomeworkModel> statisticsHomework;
    private Context context;
    /**
     * Adapter-wide mode: 0 or 1 shows the correction label and redo button on every row, and any
     * other value hides both.
     */
    private int correctState;

    public HomeworkSubmitStateAdapter(Context context, List<StudentHomeworkModel> statisticsHomework, int correctState) {
        this.context = context;
        this.statisticsHomework = statisticsHomework;
        this.correctState = correctState;
    }

    public void setStatisticsHomework(List<StudentHomeworkModel> statisticsHomework) {
        this.statisticsHomework = statisticsHomework;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return statisticsHomework.size();
    }

    @Override
    public Object getItem(int position) {
        return statisticsHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id can point to a different record after
        // setStatisticsHomework.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its holder in the tag set below, so the id lookups run
        // once per inflated view, not once per bind.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.homework_submit_state_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.studentNameTv.setText(statisticsHomework.get(position).getStudentName());
        if (correctState == 0 || correctState == 1){
            holder.homeworkCorrectRedoTv.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind and captures this call's position.
            // mOnClickRedoListen is read only at tap time, so a listener set after binding still
            // receives taps. With none set, the tap does nothing.
            holder.homeworkCorrectRedoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickRedoListen != null){
                        mOnClickRedoListen.onClick(position);
                    }
                }
            });
            // This per-record state is separate from the adapter mode. A value of 0 picks the
            // corrected text on t_blue, and any other value picks the not_correct text on
            // color_fa8132.
            if (statisticsHomework.get(position).getCorrectState() == 0){ //已经批改
                holder.homeworkCorrectStateTv.setText(UiUtil.getString(R.string.corrected));
                holder.homeworkCorrectStateTv.setBackgroundResource(R.color.t_blue);
            }else {                     //未批改
                holder.homeworkCorrectStateTv.setText(UiUtil.getString(R.string.not_correct));
                holder.homeworkCorrectStateTv.setBackgroundResource(R.color.color_fa8132);
            }
        }else {
            holder.homeworkCorrectStateTv.setVisibility(View.GONE);
            holder.homeworkCorrectRedoTv.setVisibility(View.GONE);
        }



        //提交时间
        if (TextUtils.isEmpty(statisticsHomework.get(position).getCommitTime())
                || "null".equals(statisticsHomework.get(position).getCommitTime())) {
            // Both an empty time and the literal text "null" count as not submitted. The else
            // branch must set VISIBLE again, because a recycled row may have hidden this view for
            // an earlier record.
            holder.submitTimeTv.setVisibility(View.GONE);
        } else {
            holder.submitTimeTv.setVisibility(View.VISIBLE);
            holder.submitTimeTv.setText(statisticsHomework.get(position).getCommitTime());
        }
        final String url = statisticsHomework.get(position).getHeadUrl();
        // The avatar view's click_tag slot records the URL of the record the row now shows.
        holder.homeworkSubmitStateIv.setTag(R.id.click_tag, url);
        if (url == holder.homeworkSubmitStateIv.getTag(R.id.click_tag)) {
            RequestOptions options = new RequestOptions();
            // A gender of exactly "60" picks unsubmitted_boy as both placeholder and error image.
            // Any other value, including null, picks unsubmitted_girl.
            if ("60".equals(statisticsHomework.get(position).getGender())) {
                options.centerCrop().
                        placeholder(R.drawable.unsubmitted_boy)
                        .error(R.drawable.unsubmitted_boy);
            } else {
                options.centerCrop().placeholder(R.drawable.unsubmitted_girl)
                        .error(R.drawable.unsubmitted_girl);
            }
            // Memory and disk caching are both turned off, so every bind loads the avatar from the
            // URL again.
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(context).load(url).apply(options).into(holder.homeworkSubmitStateIv);
        }
        return convertView;

    }

    /**
     * ButterKnife.bind fills the fields through the matching ViewBinding class, which requires all
     * five ids in the row layout.
     */
    class ViewHolder {

        @BindView(R.id.homework_submit_state_iv)
        MyCircleImageView homeworkSubmitStateIv;
        @BindView(R.id.student_name_tv)
        TextView studentNameTv;
        @BindView(R.id.submit_time_tv)
        TextView submitTimeTv;
        @BindView(R.id.homework_correct_state_tv)
        TextView homeworkCorrectStateTv;
        @BindView(R.id.btn_redo)
        TextView homeworkCorrectRedoTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface  OnClickRedoListen {
        void onClick(int position);
    }

    /**
     * This stays null until setOnClickRedoListen is called; the click handler in getView checks
     * for null before using it.
     */
    private OnClickRedoListen mOnClickRedoListen;

    public void setOnClickRedoListen(OnClickRedoListen onClickRedoListen){
        mOnClickRedoListen = onClickRedoListen ;

    }
}
