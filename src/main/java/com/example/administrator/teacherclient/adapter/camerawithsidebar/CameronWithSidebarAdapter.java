/*
 * ListView adapter over image file paths, each row showing the picture loaded from local storage
 * plus a cancel icon. A cancel tap only reports the position and path to the listener; the list
 * changes only through removeItem, updateDate, setFiles, addFile or allClear, each of which
 * notifies the view. setSidebarListener has to be called before any cancel icon is tapped, as the
 * click handler calls the listener without a null check.
 */
package com.example.administrator.teacherclient.adapter.camerawithsidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.ImageLoaderUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CameronWithSidebarAdapter extends BaseAdapter {
    private Context context;
    private List<String> fileList = new ArrayList<>();
    private OnCameraWithSidebarListener sidebarListener;

    public interface OnCameraWithSidebarListener {
        void onRemove(int position, String path);
    }

    public void setSidebarListener(OnCameraWithSidebarListener sidebarListener) {
        this.sidebarListener = sidebarListener;
        notifyDataSetChanged();
    }

    public CameronWithSidebarAdapter(Context context){
        this.context = context;
        this.fileList = new ArrayList<>();
    }

    /**
     * Copies the path of each LocalMedia into the list; selectList must be non-null.
     */
    public CameronWithSidebarAdapter(Context context, List<LocalMedia> selectList) {
        this(context);

        if(fileList != null) {
            fileList.clear();
        } else {
            this.fileList = new ArrayList<>();
        }
        for (LocalMedia lm : selectList){
            fileList.add(lm.getPath());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place with the given media paths, so a list obtained earlier from
     * getFile sees the new entries.
     */
    public void updateDate(List<LocalMedia> selectList){
        if(fileList != null) {
            fileList.clear();
        } else {
            this.fileList = new ArrayList<>();
        }
        for (LocalMedia lm : selectList){
            fileList.add(lm.getPath());
        }
        notifyDataSetChanged();
    }

    public void allClear() {
        fileList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index; a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int pos) {
        fileList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Copies the entries, so later changes to the argument do not reach the adapter.
     */
    public void setFiles(List<String> files) {
        this.fileList.clear();
        this.fileList.addAll(files);
        notifyDataSetChanged();
    }

    public void addFile(String file) {
        this.fileList.add(file);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits made through it show only after a notify call.
     */
    public List<String> getFile() {
        return this.fileList;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList == null ? null : fileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_camera_with_sidebar_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtil.getInstance().displayFromSDCard(fileList.get(position), holder.cameraImg);
        // Set again on every getView so the captured position matches the row's current item.
        holder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sidebarListener.onRemove(position, fileList.get(position));
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView cameraImg, cancelImg;

        ViewHolder(View itemView) {
            cameraImg = itemView.findViewById(R.id.camera_with_sidebar_show_img);
            cancelImg = itemView.findViewById(R.id.camera_with_sidebar_cancel_img);
        }
    }

}
