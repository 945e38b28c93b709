/*
 * Backs a list of voice recordings in which each row shows a file name and a formatted duration,
 * and exactly one index, selectedPosition, is highlighted as the current one. A row tap moves the
 * selection and reports the file path and duration to the OnAudioOperationListener. The close
 * button removes a row, shifts the selection so it stays on a valid item, and reports what should
 * play next. The previous/next methods and drag reordering also keep selectedPosition in step with
 * data.
 */
package com.example.administrator.teacherclient.ui.view.common.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.io.File;
import java.util.Collections;

public class VoiceAdapter extends BaseCommonAdapter<Voice> {

    /**
     * Not used by any of the methods here.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Starts at -1, meaning no position, and is changed only by swapUrlList.
     */
    private int lastPosition = -1;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private OnAudioOperationListener onAudioOperationListener;

    public VoiceAdapter(Context context) {
        super(context);
    }

    public void setOnAudioOperationListener(OnAudioOperationListener onAudioOperationListener) {
        this.onAudioOperationListener = onAudioOperationListener;
    }

    public void swapUrlList(int fromPos, int toPos){
        // The selected item is captured before the moves so the selection can follow that item
        // rather than stay at its old index.
        Voice selectItem = null;
        if(data!= null && data.size()>selectedPosition){
            selectItem=data.get(selectedPosition);
        }
        // Adjacent swaps shift the items between the two positions by one. For example, fromPos 0
        // and toPos 2 on [A,B,C] give [B,A,C] and then [B,C,A].
        if(fromPos<toPos){
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(data, i, i + 1);
            }
        }
        else{
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

        if(lastPosition == fromPos){
            lastPosition=toPos;
        }else if(lastPosition == toPos){
            lastPosition=fromPos;
        }
        notifyItemMoved(fromPos, toPos);
        if(data.lastIndexOf(selectItem)<data.size()){
            selectedPosition=data.lastIndexOf(selectItem);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Voice entity = getData().get(position);
        holder.tvLength.setText(String.format(UiUtil.getString(R.string.audio_duration), entity.getStrLength()));

        String fileName = new File(entity.getFilePath()).getName();
        holder.tvName.setText(fileName);
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreventContinuousClicksUtils.isClickable("audio_task_item_delete_click")){
                    if(data != null){
                        // The removed row was the one playing, so a replacement must be chosen.
                        boolean removeAudioPlaying = position == selectedPosition;
                        remove(position);
                        boolean isListEmpty = false;
                        String audioPath = null;
                        String audioName = null;
                        if (data.size() > 0) {
                            if (removeAudioPlaying) {
                                // The removed row was last. For example, with three items and
                                // selection 2, deleting row 2 leaves two items and the selection
                                // steps back to 1.
                                if (selectedPosition >= data.size()) {
                                    selectedPosition--;
                                    notifyDataSetChanged();
                                }
                                audioPath = data.get(selectedPosition).getFilePath();
                                audioName = data.get(selectedPosition).getStrLength();
                            } else {
                                // A row before the selection was removed, so the same item now
                                // sits one index lower.
                                if (position < selectedPosition) {
                                    selectedPosition--;
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Empty list: the selection resets to 0 and no path is reported.
                            selectedPosition = 0;
                            isListEmpty = true;
                        }
                        onAudioOperationListener.onAudioRemove(isListEmpty, removeAudioPlaying, audioPath, audioName);
                    }
                }
            }
        });
        //长按
        holder.llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreventContinuousClicksUtils.isClickable("audio_task_item_play_click")){
                    // The live adapter position is read because the bound position can be stale
                    // after moves or removals; -1 is rejected by the bounds check.
                    int playPosition = holder.getAdapterPosition();
                    // Tapping the row that is already selected does nothing.
                    if (selectedPosition != playPosition && data != null && playPosition>=0 && data.size()>playPosition) {
                        setSelectedPosition(playPosition);
                        onAudioOperationListener.onLocalAudioItemClick(data.get(playPosition).getFilePath(),data.get(playPosition).getStrLength());
                    }
                }
            }
        });
        // The row at selectedPosition is drawn green and every other row grey.
        if (selectedPosition == position) {
            holder.tvName.setTextColor(UiUtil.getColor(R.color.color_66cc66));
            holder.tvLength.setTextColor(UiUtil.getColor(R.color.color_66cc66));
        } else {
            holder.tvName.setTextColor(UiUtil.getColor(R.color.t_gray));
            holder.tvLength.setTextColor(UiUtil.getColor(R.color.t_gray));
        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    /**
     * 获取上一条
     */
    public Voice getLastAudioPath() {
        // Selection 0 gives -1, so null is returned and the selection is left unchanged.
        int position = selectedPosition - 1;
        Voice selectedPath = null;
        if (position >= 0 && getData() != null && position < getData().size()) {
            selectedPath = getData().get(position);
            setSelectedPosition(position);
        }
        return selectedPath;
    }

    /**
     * 获取下一条
     */
    public Voice getNextAudioPath() {
        // At the last row the index goes past the end, so null is returned and the selection is
        // left unchanged.
        int position = selectedPosition + 1;
        Voice selectedPath = null;
        if (position >= 0 && getData() != null && position < getData().size()) {
            selectedPath = getData().get(position);
            setSelectedPosition(position);
        }
        return selectedPath;
    }


    public interface OnAudioOperationListener {
        /**
         * playbackTime receives the item's duration string; audioPath and playbackTime are null
         * when listEmpty is true or when the removed row was not playing.
         */
        void onAudioRemove(boolean listEmpty, boolean removeAudioPlaying, String audioPath, String playbackTime);

        void onLocalAudioItemClick(String audioPath, String playbackTime);
    }

}
