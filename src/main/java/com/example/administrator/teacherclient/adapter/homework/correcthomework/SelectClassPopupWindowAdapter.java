/*
 * Fills a popup's list with one row per ClassInfoBean, each row showing only the class name; the
 * list is kept by reference, not copied.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;

import java.util.List;

/**
 * Class names for the class-choice popups; the list's item click does the choosing.
 */
public class SelectClassPopupWindowAdapter extends BaseAdapter {

    private List<ClassInfoBean> classList;
    private Context context;

    public SelectClassPopupWindowAdapter(List<ClassInfoBean> classList, Context context) {
        this.classList = classList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list never asks getItem or getView for a position.
        return classList == null ? 0 : classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes when the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is handed in; the name is set on every call, so a
        // reused row never keeps an old class.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_class, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_class_name)).setText(classList.get(position).getClassName());
        return convertView;
    }
}
