/*
 * Backs a list of student submissions for one assignment. Each row shows the student's name, a
 * corrected or uncorrected label, the commit time and a head image. getView inflates a row once,
 * binds its views through ViewHolder and keeps the holder in the row's tag, so recycled rows skip
 * the lookups. A static map from row index to selection flag is created anew by each constructor.
 * Every instance therefore shares whichever map the newest adapter built.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.StudentHomeworkModel;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

import java.util.HashMap;
import java.util.List;

import org.xutils.image.ImageOptions;

/**
 * 统计作业adapter界面
 */
public class StatisticsHomeworkListViewAdapter extends BaseAdapter {
    Activity context;
    List<StudentHomeworkModel> statisticsHomework;
    TextView textView;
    private String homeworkId;
    private int correctState;
    private String homeworkName;
    private String answerPublicTime;
    /**
     * Static, so it is shared by every instance and replaced on each construction. Its keys run
     * from 0 to the list size at construction minus one, all set to false. Rows added to the list
     * later get no key.
     */
    private static HashMap<Integer, Boolean> isSelected;
    ImageOptions options = new ImageOptions.Builder()
            .setSize(50, 50)
            .setLoadingDrawableId(R.drawable.statistics_item_title)
            .setFailureDrawableId(R.drawable.statistics_item_title)
            .setUseMemCache(true)
            //设置成圆形图片
            .setCircular(true)
            .setIgnoreGif(false)
            .build();


    int num = 0;

    /**
     * The list is kept by reference, so getCount and getView see changes the caller makes to it.
     * The assignment's correctState decides whether rows show a correction label at all.
     */
    public StatisticsHomeworkListViewAdapter(Activity context, List<StudentHomeworkModel> objects, TextView textView, String homeworkId, int correctState, String homeworkName, String answerPublicTime) {
        this.context = context;
        this.statisticsHomework = objects;
        this.textView = textView;
        this.homeworkId = homeworkId;
        this.correctState = correctState;
        this.homeworkName = homeworkName;
        this.answerPublicTime = answerPublicTime;
        isSelected = new HashMap<Integer, Boolean>();
        // Must run after isSelected is replaced, so the fresh map gets one false entry per current
        // row.
        initDate();

    }

    //初始化数据  
    private void initDate() {
        // A list of 3 puts keys 0, 1 and 2 mapped to false. An empty list leaves the map empty.
        for (int i = 0; i < statisticsHomework.size(); i++) {
            getIsSelected().put(i, false);
        }
    }


    @Override
    public int getCount() {
        return statisticsHomework.size();
    }

    @Override
    public Object getItem(int position) {

        return statisticsHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the student.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated; a recycled row reuses the holder stored in its tag
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.statistics_homework_item, null);
            holder = new ViewHolder(convertView);
            // The checkbox has no binding annotation, so it is looked up by hand. The image is
            // looked up again under the same id it was already bound with.
            holder.materiaLibraryCheckbox = (CheckBox) convertView.findViewById(R.id.materia_library_checkbox);
            holder.statisticsHomerworkItemImage = (MyCircleImageView) convertView.findViewById(R.id.statistics_homerwork_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.statisticsHomerworkItemName.setText(statisticsHomework.get(position).getStudentName());
        // Assignment states 0 and 1 show a per-student label: a student correctState of 0 gives
        // "已批改" and any other value gives "未批改". Any other assignment state hides the label
        // instead.
        if (correctState == 0 || correctState == 1) {
            if (statisticsHomework.get(position).getCorrectState() == 0) {
                holder.statisticsHomerworkItemNostatistics.setText("已批改");
            } else {
                holder.statisticsHomerworkItemNostatistics.setText("未批改");
            }
        } else {
            holder.statisticsHomerworkItemNostatistics.setVisibility(View.GONE);
        }

        // A commit time that is empty or the literal text "null" hides the time view. Otherwise
        // VISIBLE is set again, because a recycled row may have been hidden.
        if (TextUtils.isEmpty(statisticsHomework.get(position).getCommitTime()) || "null".equals(statisticsHomework.get(position).getCommitTime())) {
            holder.statisticsHomerworkItemTime.setVisibility(View.GONE);
        } else {
            holder.statisticsHomerworkItemTime.setVisibility(View.VISIBLE);
            holder.statisticsHomerworkItemTime.setText(statisticsHomework.get(position).getCommitTime());
        }
        String uri = statisticsHomework.get(position).getHeadUrl();
        // The check below compares uri with the tag just set from it, so the identity test always
        // matches and only the null test decides.
        holder.statisticsHomerworkItemImage.setTag(R.id.click_tag, uri);
        // A null head URL fails this check, so that row shows the placeholder instead of a load.
        if (null != holder.statisticsHomerworkItemImage.getTag(R.id.click_tag) && uri == holder.statisticsHomerworkItemImage.getTag(R.id.click_tag)) {
            RequestOptions options = new RequestOptions();
            // Gender "60" picks the boy drawable as both placeholder and error image. Every other
            // value, null included, picks the girl drawable.
            if ("60".equals(statisticsHomework.get(position).getGender())) {
                options.centerCrop()
                        .placeholder(R.drawable.unsubmitted_boy)
                        .error(R.drawable.unsubmitted_boy);
            } else {
                options.centerCrop()
                        .placeholder(R.drawable.unsubmitted_girl)
                        .error(R.drawable.unsubmitted_girl);
            }
            // Memory and disk caching are both turned off, so every bind fetches the head image
            // again.
            options
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(holder.statisticsHomerworkItemImage);
        } else {
            // Clearing first cancels any load still pending on a recycled row, so it cannot later
            // overwrite the placeholder set next.
            Glide.with(context).clear(holder.statisticsHomerworkItemImage);
            holder.statisticsHomerworkItemImage.setImageResource("60".equals(statisticsHomework.get(position).getGender()) ? R.drawable.unsubmitted_boy : R.drawable.unsubmitted_girl);
        }


        return convertView;
    }

    /**
     * Holds one row's views. The constructor fills the annotated fields through ButterKnife, and
     * getView then sets the checkbox and image by hand.
     */
    class ViewHolder {
        CheckBox materiaLibraryCheckbox;

        @BindView(R.id.statistics_homerwork_item_image)
        MyCircleImageView statisticsHomerworkItemImage;
        @BindView(R.id.statistics_homerwork_item_name)
        TextView statisticsHomerworkItemName;
        @BindView(R.id.statistics_homerwork_item_time)
        TextView statisticsHomerworkItemTime;
        @BindView(R.id.statistics_homerwork_item_download)
        TextView statisticsHomerworkItemDownload;
        @BindView(R.id.statistics_homerwork_item_nostatistics)
        TextView statisticsHomerworkItemNostatistics;
        @BindView(R.id.statistics_homerwork_item)
        LinearLayout statisticsHomerworkItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the shared map itself, so any puts a caller makes change the selection state that
     * every instance sees.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Swaps the map for all instances; the next constructor call replaces it again.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        StatisticsHomeworkListViewAdapter.isSelected = isSelected;
    }


}
