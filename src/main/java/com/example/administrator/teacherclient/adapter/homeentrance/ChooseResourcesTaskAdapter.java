/*
 * Shows a list of resources for a task and lets the user tick them, with two limits. The first is
 * a total of six across the selection held by ChooseMicroResouceActivity.instance. The second is a
 * cap of three per type: on video files when the resource type is "171", and on all other files
 * when it is "168". Each row's click handler checks these limits, flips the bean's checked flag,
 * updates the selection list passed in and reports the row position to the listener.
 * onBindViewHolder redraws the tick from the flag alone, with no numbering.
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
import com.example.administrator.teacherclient.activity.tasksend.ChooseMicroResouceActivity;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * 选择微课资源
 */

public class ChooseResourcesTaskAdapter extends RecyclerView.Adapter<ChooseResourcesTaskAdapter.ViewHolder> {

    private Context context;
    /**
     * Per-type cap enforced by isMaxResouce.
     */
    private final int MAX_COUNT = 3;
    /**
     * Total cap, checked against the activity's selection only when an activity instance exists.
     */
    private final int MAX_COUNT_All = 6;
    /**
     * Chooses which per-type cap isMaxResouce applies; values other than "171" and "168" apply no
     * per-type cap. setResouceType changes it without rebinding any rows.
     */
    private String resouceType = "";
    private List<ChooseMicroResouceBean.DataBean.ListBean> mData;
    private List<ChooseMicroResouceBean.DataBean.ListBean> mChooseArray;
    private OnCheckedChangedListener onCheckedChangedListener;

    public ChooseResourcesTaskAdapter(Context context, String resouceType, List<ChooseMicroResouceBean.DataBean.ListBean> mData, List<ChooseMicroResouceBean.DataBean.ListBean> mChooseArray, OnCheckedChangedListener onCheckedChangedListener) {
        this.context = context;
        this.resouceType = resouceType;
        this.mData = mData;
        this.mChooseArray = mChooseArray;
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    public void setResouceType(String resouceType) {
        this.resouceType = resouceType;
    }

    /**
     * Unchecks the picked beans before emptying the list, and then rebinds so every tick
     * disappears.
     */
    public void resetList() {
        for (ChooseMicroResouceBean.DataBean.ListBean bean : mChooseArray) {
            bean.setChecked(false);
        }
        mChooseArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter changes, not a copy.
     */
    public List<ChooseMicroResouceBean.DataBean.ListBean> getChooseArray() {
        return mChooseArray;
    }


    public int getChooseCount() {
        return mChooseArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resources_choose_task, parent, false);
        ViewHolder childHolder = new ViewHolder(view);
        return childHolder;
    }

    /*
    * 最大只能选择3个
    * */
    private boolean isMaxResouce() {
        // Counts the beans already picked by extension, with video extensions counted as media and
        // all others as word; the extension of the tapped bean is not looked at. For example, with
        // two mp4 picks and type "171", media is 2, so a pick is allowed; after a third, media is
        // 3 and the next pick is refused with a toast.
        int media = 0;
        int word = 0;
        // Counts the activity-wide selection, not just this adapter's list, so picks from other
        // pages count too. Without an activity instance, this adapter's list is counted.
        List<ChooseMicroResouceBean.DataBean.ListBean> cacheList = ChooseMicroResouceActivity.instance != null
                ? ChooseMicroResouceActivity.instance.getChooseArrayResouce() : mChooseArray;
        for (ChooseMicroResouceBean.DataBean.ListBean dataBean : cacheList) {
            // A null extension would throw NullPointerException from this String switch.
            switch (dataBean.getFilenameExtension()) {
                case "avi":
                case "mpg":
                case "wmv":
                case "3gp":
                case "mov":
                case "mp4":
                case "asf":
                case "mkv":
                case "flv":
                case "rm":
                case "rmvb":
                    media = media + 1;
                    break;
                default:
                    word = word + 1;
                    break;
            }
        }
        boolean isMax = false;
        if ("171".equals(resouceType)) {
            if (media >= MAX_COUNT) {
                isMax = true;
                ToastUtil.showText(context.getResources().getString(R.string.max_choose_mp4, String.valueOf(MAX_COUNT)));
            }
        } else if ("168".equals(resouceType)) {
            if (word >= MAX_COUNT) {
                isMax = true;
                ToastUtil.showText(context.getResources().getString(R.string.max_choose_word, String.valueOf(MAX_COUNT)));
            }
        }
        // Returns true only after showing the matching toast, so the caller just returns.
        return isMax;
    }

    @Override
    public void onBindViewHolder(final ViewHolder childHolder, final int position) {
        // Sets the tick, subject name, file type and icon on every bind, because holders are
        // recycled.
        final ChooseMicroResouceBean.DataBean.ListBean bean = mData.get(position);
        childHolder.resVideoGvTitleTv.setText(bean.getResourceName());
        childHolder.linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking always passes. Checking passes when there is no activity instance, or
                // when the activity's selection holds fewer than six; otherwise the six-item toast
                // is shown and nothing changes.
                if (bean.isChecked() || ChooseMicroResouceActivity.instance == null || ChooseMicroResouceActivity.instance.getChooseArrayResouce().size() < MAX_COUNT_All) {
                    String pepResourceType = resouceType;
                    //根据资源类型特殊对待
                    if (!bean.isChecked()) {
                        // Only a new pick is checked against the per-type caps, so an item can
                        // always be unticked.
                        if (isMaxResouce()) {
                            return;
                        }
                    }
                    // The flag flips only after both limits pass, so a refused pick leaves the
                    // bean and the list unchanged.
                    bean.setChecked(!bean.isChecked());
                    //判断开启状态
                    if (bean.isChecked()) {
                        childHolder.checkboxChooseFlag.setVisibility(View.VISIBLE);
                    } else {
                        childHolder.checkboxChooseFlag.setVisibility(View.GONE);
                    }
                    //选择之后添加到数组中
                    if (bean.isChecked()) {
                        mChooseArray.add(bean);
                    } else {
                        mChooseArray.remove(bean);
                        // Rebinds every row from the beans' checked flags after a removal.
                        notifyDataSetChanged();
                    }
                    if (onCheckedChangedListener != null) {
                        // Passes the position captured when this row was bound; it is not read
                        // again at click time.
                        onCheckedChangedListener.onCheckChange(position);
                    }
                } else {
                    ToastUtil.showText(context.getResources().getString(R.string.max_choose, String.valueOf(MAX_COUNT_All)));
                }
            }
        });
        //判断开启状态
        if (bean.isChecked()) {
            // Reset from the flag on each bind, because a recycled holder may still show the
            // previous row's tick.
            childHolder.checkboxChooseFlag.setVisibility(View.VISIBLE);
        } else {
            childHolder.checkboxChooseFlag.setVisibility(View.GONE);
        }
        // The subject name is always hidden in this adapter.
        childHolder.resVideoGvSubjectName.setVisibility(View.GONE);
        UiUtil.setFileTypeBg(bean.getFilenameExtension(),childHolder.file_type);
        childHolder.resVideoGvImg.setImageResource(UiUtil.getSubjectIcon());
    }

    @Override
    public int getItemCount() {
        // A null data list shows as an empty list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.res_video_gv_img)
        ImageView resVideoGvImg;
        @BindView(R.id.res_video_gv_subject_name)
        TextView resVideoGvSubjectName;
        @BindView(R.id.checkbox_choose_flag)
        TextView checkboxChooseFlag;
        @BindView(R.id.res_video_gv_paly_layout)
        RelativeLayout resVideoGvPalyLayout;
        @BindView(R.id.res_video_gv_title_tv)
        TextView resVideoGvTitleTv;
        @BindView(R.id.linear_all)
        LinearLayout linearAll;
        @BindView(R.id.file_type)
        TextView file_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole title
     * is returned.
     */
    private String getType(String title) {
        return title.substring(title.lastIndexOf(".") + 1);
    }

    /**
     * Called after each accepted toggle with the row's bind-time position; refused picks and
     * resetList do not call it.
     */
    public interface OnCheckedChangedListener {
        void onCheckChange(int pos);
    }

}
