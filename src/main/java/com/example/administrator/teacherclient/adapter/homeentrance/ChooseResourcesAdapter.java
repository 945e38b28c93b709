/*
 * Shows a list of resources and lets the user pick up to nine, numbering each pick by the order it
 * was chosen. Each row's click handler toggles the bean's checked flag, appends the bean to or
 * removes it from the selection list passed in by the caller, and then notifies the listener. The
 * bean's checked flag and its place in the selection list together are the selection state, and
 * onBindViewHolder redraws each row from them. The same list object is shared with the caller, so
 * the caller sees every change.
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
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroClassBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.List;

public class ChooseResourcesAdapter extends RecyclerView.Adapter<ChooseResourcesAdapter.ViewHolder> {

    private Context context;
    /**
     * Upper limit on the size of mChooseArray, and the number shown in the toast when a pick is
     * refused.
     */
    private final int MAX_COUNT = 9;
    private List<ChooseMicroClassBean.DataBean.ListBean> mData;
    /**
     * Beans in the order they were picked; a bean's index here plus one is the number its row
     * shows.
     */
    private List<ChooseMicroClassBean.DataBean.ListBean> mChooseArray;
    private OnCheckedChangedListener onCheckedChangedListener;

    public ChooseResourcesAdapter(Context context, List<ChooseMicroClassBean.DataBean.ListBean> mData, List<ChooseMicroClassBean.DataBean.ListBean> mChooseArray, OnCheckedChangedListener onCheckedChangedListener) {
        this.context = context;
        this.mData = mData;
        this.mChooseArray = mChooseArray;
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    /**
     * Flags are cleared before the list is emptied, because after clear() there is nothing left to
     * walk. A checked bean in mData that is not in mChooseArray keeps its flag.
     */
    public void resetList() {
        for (ChooseMicroClassBean.DataBean.ListBean bean : mChooseArray) {
            bean.setChecked(false);
        }
        mChooseArray.clear();
        notifyDataSetChanged();
    }

    public int getChooseCount() {
        return mChooseArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resources_choose, parent, false);
        ViewHolder childHolder = new ViewHolder(view);
        return childHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder childHolder, int position) {
        // Sets every view on each bind, because a recycled holder still shows the previous row's
        // flag, icon and subject name.
        final ChooseMicroClassBean.DataBean.ListBean bean = mData.get(position);
        childHolder.resVideoGvTitleTv.setText(bean.getResourceName());
        childHolder.linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking is always allowed, and checking only while fewer than nine are
                // picked. With nine picked, tapping an unchecked row toggles nothing and shows the
                // limit toast.
                if (bean.isChecked() || getChooseCount() < MAX_COUNT) {
                    bean.setChecked(!bean.isChecked());
                    //选择之后添加到数组中
                    if (bean.isChecked()) {
                        mChooseArray.add(bean);
                        childHolder.tvChooseFlag.setVisibility(View.VISIBLE);
                        // The new bean was just appended, so its number is the list size; for
                        // example, the third pick shows "3".
                        int position = mChooseArray.indexOf(bean);
                        childHolder.tvChooseFlag.setText((position + 1) + "");
                    } else {
                        mChooseArray.remove(bean);
                        childHolder.tvChooseFlag.setVisibility(View.GONE);
                        // Removing a bean moves every later pick down by one, so all rows are
                        // rebound to renumber them. With picks A, B and C, removing A makes B show
                        // "1" and C show "2".
                        notifyDataSetChanged();
                    }
                    if (onCheckedChangedListener != null) {
                        onCheckedChangedListener.onCheckChange();
                    }
                } else {
                    ToastUtil.showText(context.getResources().getString(R.string.max_choose, String.valueOf(MAX_COUNT)));
                }
            }
        });
        //判断开启状态
        if (bean.isChecked()) {
            childHolder.tvChooseFlag.setVisibility(View.VISIBLE);
            int index = mChooseArray.indexOf(bean);
            childHolder.tvChooseFlag.setText((index + 1) + "");
        } else {
            childHolder.tvChooseFlag.setVisibility(View.GONE);
        }
        // Hidden by default; only the video extensions below show it with the subject name.
        childHolder.resVideoGvSubjectName.setVisibility(View.GONE);
        // Switching on a null String throws NullPointerException, so getResourceFileType() must
        // not be null. Extensions not listed here clear the image.
        switch (bean.getResourceFileType()) {
            case "xls":
            case "xlsx":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_excel);
                break;
            case "doc":
            case "docx":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_word);
                break;
            case "ppt":
            case "pptx":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_ppt);
                break;
            case "pdf":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pdf);
                break;
            case "png":
            case "jpg":
            case "gif":
            case "jpeg":
            case "bmp":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pic);
                break;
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
                childHolder.resVideoGvSubjectName.setVisibility(View.VISIBLE);
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_subject_bg);
                childHolder.resVideoGvSubjectName.setText(SharePreferenceUtil.getSubjectName());
                break;
            case "mp3":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_audio);
                break;
            case "zip":
            case "rar":
                childHolder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_zip);
                break;
            default:
                // Clears the icon so that a recycled holder does not keep the previous row's icon
                // for an unknown extension.
                childHolder.resVideoGvImg.setImageDrawable(null);
                break;
        }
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
        @BindView(R.id.res_video_gv_paly_layout)
        RelativeLayout resVideoGvPalyLayout;
        @BindView(R.id.res_video_gv_title_tv)
        TextView resVideoGvTitleTv;
        @BindView(R.id.tv_choose_flag)
        TextView tvChooseFlag;
        @BindView(R.id.linear_all)
        LinearLayout linearAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the text after the last dot, for example "pdf" from "a.b.pdf"; with no dot,
     * lastIndexOf gives -1 and the whole title is returned.
     */
    private String getType(String title) {
        return title.substring(title.lastIndexOf(".") + 1);
    }

    /**
     * Called after every accepted toggle, with no arguments; a refused pick and resetList do not
     * call it.
     */
    public interface OnCheckedChangedListener {
        void onCheckChange();
    }

}
