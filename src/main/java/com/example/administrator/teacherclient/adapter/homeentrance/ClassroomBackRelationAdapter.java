/*
 * Shows a list of video items in a RecyclerView. When editing mode is on, tapping a row picks it,
 * and each picked row is numbered by its place in a caller-supplied choose list. The data list and
 * the choose list both belong to the caller and are changed in place, so the caller sees
 * selections as they happen. Each bean also keeps its own checked flag, which must stay in step
 * with whether it is in the choose list. Every tap goes to the optional listener with the current
 * editor flag, whether or not the selection changed.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.ClassroomBackRelationBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import java.util.List;

public class ClassroomBackRelationAdapter extends RecyclerView.Adapter<ClassroomBackRelationAdapter.ViewHolder> {

    private final int MAX_COUNT = 9;
    private Context context;
    private List<ClassroomBackRelationBean.DataBean.ListBean> mData;
    private OnCheckedChangedListener onCheckedChangedListener;
    /**
     * Chosen beans in the order they were picked. A bean's index here plus one is the number shown
     * on its row.
     */
    private List<ClassroomBackRelationBean.DataBean.ListBean> mChooseArray;
    /**
     * Starts false. Taps change the selection only while this is true.
     */
    private boolean isEditor;

    public ClassroomBackRelationAdapter(Context context, List<ClassroomBackRelationBean.DataBean.ListBean> mData, List<ClassroomBackRelationBean.DataBean.ListBean> mChooseArray, OnCheckedChangedListener onCheckedChangedListener) {
        this.context = context;
        this.mData = mData;
        this.mChooseArray = mChooseArray;
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    /**
     * Unchecks every chosen bean before the list is cleared; clearing first would lose the beans
     * whose flags need resetting. The full redraw then hides every number label.
     */
    public void resetList() {
        for (ClassroomBackRelationBean.DataBean.ListBean bean : mChooseArray) {
            bean.setChecked(false);
        }
        mChooseArray.clear();
        notifyDataSetChanged();
    }


    /**
     * Number of currently chosen items, read straight from the shared choose list.
     */
    public int getChooseCount() {
        return mChooseArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resources_choose, parent, false));
    }

    /**
     * Does not redraw. The flag is read at tap time, so it only affects later taps.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    @Override
    public void onBindViewHolder(final ViewHolder childHolder, final int position) {


        final ClassroomBackRelationBean.DataBean.ListBean bean = mData.get(position);
        childHolder.resVideoGvTitleTv.setText(bean.getVideoName());
        childHolder.linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditor) {
                    // Flips the bean's flag first; the branch below follows its new value.
                    bean.setChecked(!bean.isChecked());
                    if (bean.isChecked()) {
                        // The bean goes to the end of the list. For example, with two items
                        // already chosen it gets index 2 and its label shows 3.
                        mChooseArray.add(bean);
                        childHolder.tvChooseFlag.setVisibility(View.VISIBLE);
                        // label shows the 1-based order in which the item was chosen
                        childHolder.tvChooseFlag.setText(String.valueOf(mChooseArray.indexOf(bean) + 1));
                    } else {
                        // Removing a bean shifts every later one down by one. The full redraw
                        // renumbers them: removing the first of three chosen items makes the other
                        // two show 1 and 2.
                        mChooseArray.remove(bean);
                        childHolder.tvChooseFlag.setVisibility(View.GONE);
                        notifyDataSetChanged();

                    }
                }
                // Called whether or not editing is on.
                if (onCheckedChangedListener != null) {
                    onCheckedChangedListener.onCheckChange(bean, isEditor);
                }
            }
        });

        // Rows are recycled, so the label is worked out again on every bind. The explicit GONE
        // stops a reused row from showing an old number.
        if (bean.isChecked()) {
            childHolder.tvChooseFlag.setVisibility(View.VISIBLE);
            childHolder.tvChooseFlag.setText(String.valueOf(mChooseArray.indexOf(bean) + 1));
        } else {
            childHolder.tvChooseFlag.setVisibility(View.GONE);
        }

        // Every row gets the same background image and the subject name stored in shared
        // preferences, whatever the bean holds.
        childHolder.resVideoGvSubjectName.setVisibility(View.VISIBLE);
        childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_subject_bg);
        childHolder.resVideoGvSubjectName.setText(SharePreferenceUtil.getSubjectName());


    }

    @Override
    public int getItemCount() {
        // A null data list is treated as empty.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.res_video_gv_img)
        ImageView resVideoGvImg;
        @BindView(R.id.res_video_gv_subject_name)
        TextView resVideoGvSubjectName;
        @BindView(R.id.tv_choose_flag)
        TextView tvChooseFlag;
        @BindView(R.id.res_video_gv_paly_layout)
        RelativeLayout resVideoGvPalyLayout;
        @BindView(R.id.res_video_gv_title_tv)
        TextView resVideoGvTitleTv;
        @BindView(R.id.linear_all)
        LinearLayout linearAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole title
     * comes back: "a.mp4" gives "mp4", and "clip" gives "clip". A null title throws.
     */
    private String getType(String title) {
        return title.substring(title.lastIndexOf(".") + 1);
    }


    /**
     * Receives the single tapped bean and whether editing mode was on at the time of the tap.
     */
    public interface OnCheckedChangedListener {
        void onCheckChange(ClassroomBackRelationBean.DataBean.ListBean mChooseArray, boolean isEditor);
    }

}
