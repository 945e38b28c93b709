/*
 * Fills a plain list with one row per GroupListBean.DataBean, showing its group name; rows are
 * reused when the list hands one back, and the text view is looked up again on each bind.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.GroupListBean;

import java.util.List;

/**
 * The teacher's group chats, by name; the fragment opens a chat on a tap.
 */
public class InteractGrpAdapter extends BaseAdapter {

    private Context context;
    private List<GroupListBean.DataBean> data;

    public InteractGrpAdapter(Context context, List<GroupListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must be non-null, and it is held by reference, not copied.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes if the order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only for a new row; the text is set on every call, so a reused row never keeps
        // an old name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_interact_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(data.get(position).getGroupName());
        return convertView;
    }
}
