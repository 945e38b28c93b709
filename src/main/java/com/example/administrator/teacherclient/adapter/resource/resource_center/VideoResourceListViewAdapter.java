/*
 * Lists files by name with a checkbox per row. The tick state is kept in a parallel isSelected
 * list, filled with one false per file when the adapter is built. A tap on a row flips the flag at
 * its position and redraws that checkbox. getSelectFiile scans those flags for the first ticked
 * file. isSelected is sized only in the constructor, so flags and files line up only while
 * fileList keeps its starting length.
 */
package com.example.administrator.teacherclient.adapter.resource.resource_center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Local material files with a checkbox each; the window accepts exactly one ticked file.
 */
public class VideoResourceListViewAdapter extends BaseAdapter {

    private List<File> fileList;
    private Context context;
    /**
     * One flag per file index, in the same order as fileList.
     */
    private List<Boolean> isSelected = new ArrayList<>();

    public VideoResourceListViewAdapter(List<File> fileList, Context context) {
        this.fileList = fileList;
        this.context = context;
        // fileList must be non-null here. Every file starts unticked.
        for (int i = 0; i < fileList.size(); i++) {
            isSelected.add(false);
        }
    }

    /**
     * The ticked state of each row, by position.
     */
    public List<Boolean> getIsSelected() {
        // Hands out the live list, so a caller's changes show on the next redraw.
        return isSelected;
    }

    /**
     * The first ticked file, or null.
     */
    public File getSelectFiile() {
        // Scans in position order. With flags [false, true, true] it returns file 1 and ignores
        // file 2.
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                return fileList.get(i);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_check, parent, false);
            holder = new ViewHolder(convertView);
            // The checkbox cannot take taps itself. If it could, it would toggle on its own
            // without updating isSelected, and the two would drift apart.
            holder.cbFile.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvFileName.setText(fileList.get(position).getName());
        // Set on every bind because a recycled row still shows the tick of the file it held
        // before.
        holder.cbFile.setChecked(isSelected.get(position));
        // The listener is replaced on each bind so that the captured position and holder belong to
        // the row as it is now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag first, then copies it to the box, so the flag stays the
                // source of truth.
                isSelected.set(position, !isSelected.get(position));
                holder.cbFile.setChecked(isSelected.get(position));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.cb_file)
        CheckBox cbFile;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
