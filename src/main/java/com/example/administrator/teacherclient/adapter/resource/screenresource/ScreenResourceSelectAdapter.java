/*
 * Lists files by name, with a per-position flag list filled with false when the adapter is built.
 * The checkbox appears only while showCheckBox is set, and setShowCheckBox redraws every row. A
 * row tap flips its flag only in that mode. Turning the mode off leaves the flags as they are, so
 * earlier ticks show again when the boxes come back. Flags and files line up only while fileList
 * keeps its starting length.
 */
package com.example.administrator.teacherclient.adapter.resource.screenresource;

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
 * Resources to put on the big screen. In edit mode each row shows a checkbox and a tap ticks it.
 */
public class ScreenResourceSelectAdapter extends BaseAdapter {

    private List<File> fileList;
    private Context context;
    /**
     * False by default, so the list starts without checkboxes and taps do nothing here.
     */
    private boolean showCheckBox;
    private List<Boolean> isSelected = new ArrayList<>();

    public ScreenResourceSelectAdapter(List<File> fileList, Context context) {
        this.fileList = fileList;
        this.context = context;
        for (int i = 0; i < fileList.size(); i++) {
            isSelected.add(false);
        }
    }

    public boolean isShowCheckBoxs() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Makes every visible row show or hide its box at once.
        notifyDataSetChanged();
    }

    /**
     * The ticked state of each row, by position.
     */
    public List<Boolean> getIsSelected() {
        // Hands out the live flags, so a caller's changes show on the next redraw.
        return isSelected;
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
            // The checkbox cannot take taps itself, so a tap goes to the row listener that keeps
            // the flag and the box together.
            holder.cbFile.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvFileName.setText(fileList.get(position).getName());
        // GONE removes the box from the layout instead of leaving an empty gap.
        holder.cbFile.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Set even while hidden, so the box is correct as soon as edit mode shows it.
        holder.cbFile.setChecked(isSelected.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a tap leaves the flags unchanged.
                if (showCheckBox) {
                    isSelected.set(position, !isSelected.get(position));
                    holder.cbFile.setChecked(isSelected.get(position));
                }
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
