package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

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
 * Local material files with a checkbox each. It starts from the files already chosen; unticking
 * one of those adds it to the caller's deleted list, and getSelectedFiles gives the whole new
 * choice (earlier files not listed here stay in it).
 */
public class UploadAnswerListViewAdapter extends BaseAdapter {

    private List<File> fileList;
    private Context context;
    private List<File> selectedFiles = new ArrayList<>();
    private List<File> oldFiles = new ArrayList<>();
    private List<File> deletedFiles = new ArrayList<>();

    public UploadAnswerListViewAdapter(List<File> fileList, Context context) {
        this.fileList = fileList;
        this.context = context;
    }

    /**
     * @param selected files chosen before; rows for them start ticked
     * @param needNum  how many files were chosen before (selected.size() at every caller)
     * @param deleted  the caller's list that collects the earlier files unticked here
     */
    public void setSelectedFiles(List<File> selected, int needNum, List<File> deleted) {
        oldFiles = new ArrayList<>(selected);
        selectedFiles = new ArrayList<>(selected);
        deletedFiles = deleted;
        notifyDataSetChanged();
    }

    public List<File> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final File file = fileList.get(position);
        holder.tvFileName.setText(file.getName());
        holder.cbFile.setChecked(selectedFiles.contains(file));
        holder.cbFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(file, holder.cbFile.isChecked());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cbFile.setChecked(!holder.cbFile.isChecked());
                toggle(file, holder.cbFile.isChecked());
            }
        });
        return convertView;
    }

    private void toggle(File file, boolean checked) {
        if (checked) {
            if (!selectedFiles.contains(file)) {
                selectedFiles.add(file);
            }
            deletedFiles.remove(file);
        } else {
            selectedFiles.remove(file);
            if (oldFiles.contains(file) && !deletedFiles.contains(file)) {
                deletedFiles.add(file);
            }
        }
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
