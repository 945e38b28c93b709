package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.StudentTaskCommitContentBean.CommitFileInfoList;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Audio files a student submitted for a task. The selected file, the one in the player, is drawn
 * green; previous/next move the selection.
 */
public class TaskCommitAudioAdapter extends BaseAdapter {

    private Context context;
    private List<CommitFileInfoList> mData;
    private int selectedPosition = 0;

    public TaskCommitAudioAdapter(Context context, List<CommitFileInfoList> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Replaces the list (null shows nothing) and redraws.
     */
    public void setCommitTaskList(List<CommitFileInfoList> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * The file before the selected one, which becomes selected; null at the first file.
     */
    public CommitFileInfoList getLastAudioPath() {
        return moveSelection(selectedPosition - 1);
    }

    /**
     * The file after the selected one, which becomes selected; null at the last file.
     */
    public CommitFileInfoList getNextAudioPath() {
        return moveSelection(selectedPosition + 1);
    }

    private CommitFileInfoList moveSelection(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        setSelectedPosition(position);
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_file, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAudioName.setText(mData.get(position).getFileName());
        holder.tvAudioName.setTextColor(UiUtil.getColor(position == selectedPosition ? R.color.color_66cc66 : R.color.t_gray));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_audio_name)
        TextView tvAudioName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
