/*
 * Lists files with checkboxes so the user can pick up to three for upload, with a combined size
 * below 1 GB. Which positions are checked is tracked in isCheckList, keyed by position. A
 * preselection given to setSelectFiles is matched by absolute path and decides the checkboxes
 * while rows are drawn, until the first tap clears it through setCheckedOption. Thumbnails are
 * cached per position in fwbbs; for .mp4 files an UploadVideoImgTask produces them in the
 * background and posts them back through a Handler. getSelectFiles builds the result from
 * isCheckList.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.FileWithBitmapBean;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class UploadDataAdapter extends BaseAdapter {
    Context context;
    List<File> files;
    /**
     * A non-null value puts getView in preselection mode; setCheckedOption sets it back to null.
     */
    List<File> selectFiles;
    /**
     * Filled with false for indexes 0 to files.size()-1 by the constructors; getSelectFiles
     * unboxes these entries, so it needs one for each index.
     */
    HashMap<Integer,Boolean> isCheckList;
    /**
     * Kept parallel to files by index and built once per constructor; a null bitmap means no
     * thumbnail is cached yet.
     */
    List<FileWithBitmapBean> fwbbs;
    /**
     * 0 inflates item_upload_data; any other value inflates item_upload_microclass.
     */
    private int type = 0;
    /**
     * A list owned by the caller, to which preselected files that match are appended; contains
     * checks keep each file in it only once.
     */
    private List<File> deleteFilePosition;
    public  UploadDataAdapter(Context context, List<File> files){
        this.context = context;
        this.files = new ArrayList<>();
        this.files = files;
        fwbbs = new ArrayList<FileWithBitmapBean>();
        for(int i=0;i<files.size();i++){
            fwbbs.add(new FileWithBitmapBean(files.get(i),null));
        }
        isCheckList=new HashMap<>();
        for(int i=0;i<files.size();i++){
            isCheckList.put(i,false);
        }
        notifyDataSetChanged();

    }
    public UploadDataAdapter(Context context, List<File> files,int type){
        this.context = context;
        this.files = new ArrayList<>();
        this.files = files;
        this.type = type;
        fwbbs = new ArrayList<FileWithBitmapBean>();
        for(int i=0;i<files.size();i++){
            fwbbs.add(new FileWithBitmapBean(files.get(i),null));
        }
        isCheckList=new HashMap<>();
        for(int i=0;i<files.size();i++){
            isCheckList.put(i,false);
        }
        notifyDataSetChanged();

    }
    /**
     * Walks files in order, so the returned list keeps the display order.
     */
    public List<File> getSelectFiles(){
        List<File> selectLists=new ArrayList<>();
        for(int i=0;i<files.size();i++) {
            if (isCheckList.get(i)){
                selectLists.add(files.get(i));
            }
        }
        return selectLists;
    }
    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }
    /**
     * Files given here are shown checked on the next draw, matched by absolute path. Each match is
     * marked in isCheckList and appended to deleteFilePosition here, so rows not drawn yet count
     * too. This path stays active until the first manual toggle.
     */
    public void setSelectFiles(List<File> files,List<File> deleteFilePosition) {
        this.deleteFilePosition = deleteFilePosition;
        this.selectFiles = files;
        for (int i = 0; i < this.files.size(); i++) {
            for (File item : files) {
                // A path that appears twice in files is checked at both positions, while
                // deleteFilePosition still gets the item only once.
                if (item.getAbsolutePath().equals(this.files.get(i).getAbsolutePath())) {
                    isCheckList.put(i, true);
                    if (!deleteFilePosition.contains(item)) {
                        deleteFilePosition.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return files==null?0:files.size();
    }

    @Override
    public Object getItem(int i) {
        return files==null?null:files.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"StaticFieldLeak", "HandlerLeak"})
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // The layout is chosen by type only when a row is inflated; recycled rows reuse their
        // holder from the tag.
        if(convertView==null){
            if(this.type!=0){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_microclass, viewGroup,false);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_data, viewGroup,false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageView updataHeadImg = holder.updataHeadImg;
        final CheckBox checkBox = holder.updataCheckBox;
        holder.updataTv.setText(files.get(position).getName());
        // A row ends up checked if any preselected file matches it. For example, with selectFiles
        // [a, b] and the row showing b, a does not match and unchecks the box, then b matches,
        // rechecks it and breaks.
        if(selectFiles!=null){
            for (File item : selectFiles){
                if (item.getAbsolutePath().equals(files.get(position).getAbsolutePath())){
                    holder.updataCheckBox.setChecked(true);
                    isCheckList.put(position, true);
                    if(!deleteFilePosition.contains(item)){
                        deleteFilePosition.add(item);
                    }
                    break;
                }else {
                    holder.updataCheckBox.setChecked(false);
                }
            }
        }else{
            holder.updataCheckBox.setChecked(isCheckList.get(position));
        }
        final String name = files.get(position).getName();
        final String path = files.get(position).getAbsolutePath();
        // The path tag lets the background task tell whether this recycled view still shows the
        // same file when its bitmap arrives.
        holder.updataHeadImg.setTag(path);
        // With no cached bitmap, a task starts for .mp4 files; any other file shows the default
        // icon.
        if (fwbbs.get(position)!=null&&fwbbs.get(position).getBitmap()==null){
            // Video files get a thumbnail loaded in the background; everything else shows the default icon
            if (name.length()>0&&name.endsWith(".mp4")) {
                holder.updataHeadImg.setImageResource(R.drawable.icon_default);
                new UploadVideoImgTask<>(new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // The bitmap is cached even if the row has moved on, so a later draw takes
                        // the cached branch. A null result leaves the cache empty and the next
                        // draw starts the task again.
                        fwbbs.get(position).setBitmap((Bitmap) msg.obj);
                        if(!path.equals(updataHeadImg.getTag())){
                            return;
                        }
                        if(msg.obj!=null){
                            updataHeadImg.setImageBitmap((Bitmap) msg.obj);
                        } else {
                            updataHeadImg.setImageResource(R.drawable.icon_default);
                        }
                    }
                },path).execute();
            } else {
                holder.updataHeadImg.setImageResource(R.drawable.icon_default);
            }
        }
        else {
            // Reached once a thumbnail is cached for this position.
            holder.updataHeadImg.setImageBitmap(fwbbs.get(position).getBitmap());
        }
        // Rebound on every draw, so the listener uses the row's current position and checkbox.
        holder.itemView.setOnClickListener(uploadDataListener(position, checkBox));
        return convertView;
    }

    private View.OnClickListener uploadDataListener(final int position, final CheckBox checkBox) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checking a file is limited; unchecking always succeeds.
                if (!checkBox.isChecked()) {
                    long dataLength=0;
                   List<File> selectList = getSelectFiles();
                    for(int i=0;i<selectList.size();i++){
                        dataLength = dataLength+selectList.get(i).length();
                    }
                    // Total selected size must stay below 1 GB
                    if(dataLength+files.get(position).length()>=1073741824){
                        ToastUtil.showText("最大上传总共不超过1GB视频 ");
                        return;
                    }
                    // Three files already selected blocks a fourth.
                    if(getSelectFiles()!=null&&getSelectFiles().size()>=3){
                        ToastUtil.showText("最多上传3个视频");
                        return;
                    }
                    setCheckedOption(checkBox, position, true);
                }else{
                    setCheckedOption(checkBox, position, false);
                }
            }
        };
    }

    /**
     * Clearing selectFiles on the first tap ends preselection mode, so later draws read only
     * isCheckList.
     */
    private synchronized void setCheckedOption(CheckBox checkBox, int position, boolean b) {
        selectFiles=null;
        isCheckList.put(position, b);
        checkBox.setChecked(b);
    }

    private class ViewHolder {
        private LinearLayout itemView;
        private CheckBox updataCheckBox;
        private ImageView updataHeadImg;
        private TextView updataTv;
        ViewHolder(View itemView) {
            this.itemView = (LinearLayout) itemView.findViewById(R.id.item_whole_ll);
            this.updataCheckBox = (CheckBox) itemView.findViewById(R.id.upload_data_checkbox);
            this.updataHeadImg = (ImageView) itemView.findViewById(R.id.upload_data_header_img);
            this.updataTv = (TextView) itemView.findViewById(R.id.upload_data_text_tv);
        }
    }
}
