/*
 * Turns Conversation items into rows of name, last message and time. getView reuses rows through a
 * ViewHolder stored as the row's tag. For the name it looks up a stored display name by the
 * conversation's username and falls back to the username itself.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.interact.Conversation;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import java.util.List;

/**
 * Recent chat conversations: the partner's cached name (or the chat id), the last message and its
 * time.
 */
public class InteractMsgAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read directly, so it must not be null.
     */
    private List<Conversation> data;

    public InteractMsgAdapter(Context context, List<Conversation> data) {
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
        ViewHolder holder;
        // A new row gets its holder stored as the tag; a recycled row brings its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_interact_msg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conversation = data.get(position);
        // The chat screens cache each partner's name under "<id>_name".
        String name = SharePreferenceUtil.getValue(conversation.getUsername() + "_name");
        // TextUtils.isEmpty treats both null and an empty string as missing, so a name that was
        // never cached falls back to the raw username.
        holder.tvName.setText(TextUtils.isEmpty(name) ? conversation.getUsername() : name);
        holder.tvLastMsg.setText(conversation.getLastMsg());
        // The time is shown as Conversation returns it, with no formatting here.
        holder.tvTime.setText(conversation.getTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_last_msg)
        TextView tvLastMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
