/*
 * Feeds a grid from the list given to the constructor, turning each bean into one text cell. There
 * is no setter, so a caller that changes that list must call notifyDataSetChanged itself. Cells
 * are reused through convertView, and the name lookup runs again on every call.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.interact.NoticeIsReadBean;

import java.util.List;

/**
 * Grid of the parents who have (or have not) read a notice, by memo name, else by name.
 */
public class ReadStuGridAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeIsReadBean> data;

    public ReadStuGridAdapter(Context context, List<NoticeIsReadBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is kept as it is; only its text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_read_student, parent, false);
        }
        NoticeIsReadBean bean = data.get(position);
        // The memo name wins whenever it is non-empty; a null or "" memo falls back to getName(),
        // so memo "" with name "A" shows "A".
        String name = TextUtils.isEmpty(bean.getMemoName()) ? bean.getName() : bean.getMemoName();
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        return convertView;
    }
}
