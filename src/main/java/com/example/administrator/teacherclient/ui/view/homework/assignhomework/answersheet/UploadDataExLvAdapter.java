/*
 * Shows local files grouped under titles such as Word, Excel, PPT and PDF in an expandable list,
 * and lets the user tick files for upload, capped at three including those already chosen. Each
 * LocalResDirBean supplies a group title and its file entries, which getGroupView and getChildView
 * bind into recycled rows through holder objects. A tap on a child row flips both the entry's
 * isSelect flag and a flat per-file Boolean list indexed by getCount, and getSelectFile later
 * gathers the files whose isSelect is set. Files already in the fragment's word file list show a
 * chosen label instead of the checkbox and ignore taps.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加作业->上传资料 Adapter
 */
public class UploadDataExLvAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<LocalResDirBean> dirBeans;
    /**
     * Running count of chosen files. The caller seeds it with the number already chosen, and each
     * tap moves it up or down. New ticks stop once it reaches 3.
     */
    private int fileSize = 0;
    private boolean checked;  // CheckBox是否被选中
    /**
     * Holds one flag per file across all groups in order, so the flag for group g, child c sits at
     * the offset getCount computes. It mirrors each entry's isSelect.
     */
    private final List<Boolean> selectBooleanList;

    /**
     * 构造函数
     * @param context
     * @param dirBeans
     * @param fileSize
     */
    public UploadDataExLvAdapter(Context context, List<LocalResDirBean> dirBeans, int fileSize) {
        this.context = context;
        this.dirBeans = dirBeans;
        this.fileSize = fileSize;
        selectBooleanList = new ArrayList<>();
        //初始化CheckBox状态
        for (int i = 0; i < dirBeans.size(); i++) {
            for (int j = 0; j < dirBeans.get(i).getFiles().size(); j++) {
                selectBooleanList.add(false);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return dirBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dirBeans.get(groupPosition).getFiles().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dirBeans.get(groupPosition).getTitle();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dirBeans.get(groupPosition).getFiles().get(childPosition);
    }

    /**
     * Walks every group and child and collects the File of each entry whose isSelect is true, in
     * group then child order. Returns an empty list when nothing is ticked.
     */
    public ArrayList<File> getSelectFile(){
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < dirBeans.size(); i++) {
            for (int j = 0; j < dirBeans.get(i).getFiles().size(); j++) {
                if (dirBeans.get(i).getFiles().get(j).isSelect){
                    files.add(dirBeans.get(i).getFiles().get(j).getFile());
                }
            }
        }
        return files;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_data_title, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(dirBeans.get(groupPosition).getTitle());
        // The arrow image is set from the expanded state on every bind, since a recycled row may
        // still show the other image.
        if (isExpanded) {
            holder.arrowImg.setImageResource(R.drawable.arrow02up);
        } else {
            holder.arrowImg.setImageResource(R.drawable.arrow02);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_data, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)  convertView.getTag();
        }
        holder.updataTv.setText(dirBeans.get(groupPosition).getFiles().get(childPosition).getFile().getName());
        int fileIcon = 0;
        // Picks the icon from the group title; only the four titles listed here map to a drawable.
        switch (dirBeans.get(groupPosition).getTitle()) {
            case "Word":
                fileIcon = R.drawable.icon_file_word;
                break;
            case "Excel":
                fileIcon = R.drawable.icon_file_excel;
                break;
            case "PPT":
                fileIcon = R.drawable.icon_file_ppt;
                break;
            case "PDF":
                fileIcon = R.drawable.icon_file_pdf;
                break;
        }

        // If the file is in the fragment's word file list, the row shows the chosen label and
        // hides the checkbox, and the loop stops at that match. Each earlier mismatch leaves the
        // checkbox showing.
        for(File file :  AnswerSheetHomeworkFragment.getInstance().getWordFileList()){
            if(file.equals(dirBeans.get(groupPosition).getFiles().get(childPosition).getFile())){
                holder.upload_data_has_chosen_tv.setVisibility(View.VISIBLE);
                holder.updataCheckBox.setVisibility(View.GONE);
                break;
            }else{
                holder.upload_data_has_chosen_tv.setVisibility(View.GONE);
                holder.updataCheckBox.setVisibility(View.VISIBLE);
            }

        }
        final ChildViewHolder finalHolder = holder;

        holder.item_whole_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps count only while the chosen label is hidden, so a file that is already
                // chosen cannot be ticked again.
                if(finalHolder.upload_data_has_chosen_tv.getVisibility() == View.GONE){
                    // Unticking always succeeds and frees a slot. Ticking is refused with a toast
                    // once fileSize reaches 3; for example, with 1 file already chosen, only 2
                    // more can be ticked.
                    if (finalHolder.updataCheckBox.isChecked()) {
                        dirBeans.get(groupPosition).getFiles().get(childPosition).setSelect(false);
                        selectBooleanList.set(getCount(groupPosition, childPosition), false);
                        fileSize--;
                    } else {
                        if (fileSize >= 3) {
                            ToastUtil.showText("最多上传3个文件");
                        } else {
                            dirBeans.get(groupPosition).getFiles().get(childPosition).setSelect(true);
                            selectBooleanList.set(getCount(groupPosition, childPosition), true);
                            fileSize++;
                        }
                    }
                    // Redraws the checkbox from the entry's flag, so a refused tick leaves it
                    // unchecked.
                    finalHolder.updataCheckBox.setChecked(dirBeans.get(groupPosition).getFiles().get(childPosition).isSelect);
                }
            }
        });

        // A recycled row may still show another file's checkbox state, so the state is reset from
        // the flat list on each bind.
        finalHolder.updataCheckBox.setChecked(selectBooleanList.get(getCount(groupPosition, childPosition)));
        holder.showImg.setImageDrawable(context.getResources().getDrawable(fileIcon));
        return convertView;
    }

    /**
     * 根据group 和 child 求出在CheckBox状态列表中的位置
     * @param groupPosition
     * @param childPosition
     * @return
     */
    private int getCount(int groupPosition, int childPosition){
        // Adds the full size of each earlier group, then childPosition within the target group.
        // For example, with group sizes 2 and 3, group 1 child 1 gives 2 + 1 = 3. The break leaves
        // only the inner loop, and later groups add nothing.
        int count = 0;
        for (int i = 0; i < dirBeans.size(); i++) {
            for (int j = 0; j < dirBeans.get(i).getFiles().size(); j++) {
                if (i < groupPosition) {
                    count = count + 1;
                } else if (i == groupPosition) {
                    count = count + childPosition;
                    break;
                }
            }
        }
        Log.e("UploadDataExLvAdapter", "count:" + count);
        return count;
    }

    /**
     * Children are not selectable through the list itself, so taps are handled by the row listener
     * set in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches a group row's title text and arrow image and is stored as the row's tag.
     */
    private class GroupViewHolder{
        TextView titleTv;
        ImageView arrowImg;

        GroupViewHolder(View itemView) {
            titleTv = (TextView) itemView.findViewById(R.id.upload_data_title_text);
            arrowImg = (ImageView) itemView.findViewById(R.id.upload_data_title_arrow_img);
        }
    }

    /**
     * Caches a child row's views so each inflated row looks them up only once; item_whole_ll
     * receives the tap listener.
     */
    private class ChildViewHolder{
        private CheckBox updataCheckBox;
        private TextView updataTv;
        private ImageView showImg;
        private TextView upload_data_has_chosen_tv;
        private LinearLayout item_whole_ll;
        private View itemView;

        ChildViewHolder(View itemView) {
            this.itemView = itemView;
            updataCheckBox = (CheckBox) itemView.findViewById(R.id.upload_data_checkbox);
            updataTv = (TextView) itemView.findViewById(R.id.upload_data_text_tv);
            showImg = (ImageView) itemView.findViewById(R.id.upload_data_header_img);
            upload_data_has_chosen_tv = (TextView) itemView.findViewById(R.id.upload_data_has_chosen_iv);
            item_whole_ll = (LinearLayout) itemView.findViewById(R.id.item_whole_ll);
        }
    }
}
