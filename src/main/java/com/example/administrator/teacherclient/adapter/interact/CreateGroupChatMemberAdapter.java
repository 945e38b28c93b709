/*
 * Shows a list in which each entry is either a class heading or a selectable member. It keeps the
 * entries' checked flags in step with the shared selection in
 * CreateGroupChatActivity.membersBeans. getView reuses rows through the holder stored in each
 * view's tag, then shows the heading layout or the member layout depending on the entry's huanxin
 * id. Tapping a member row flips its checkbox and the entry's flag, and adds a matching member to
 * the shared static list or removes one from it, so the activity reads the selection from that
 * list and not from the adapter.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.CreateGroupChatActivity;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.bean.resource.MemberBean;

import java.util.List;

public class CreateGroupChatMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself is kept, so checked flags set on tap are written into the caller's
     * entries.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> data;

    public CreateGroupChatMemberAdapter(Context context, List<GroupChatMemberBean.DataBean.MembersBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry, so callers must index data themselves to get the
        // member.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_group_member, null);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled row skip the view lookups in the else
            // branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 环信id==-1为班级
        if ("-1".equals(data.get(position).getHuanxinId())) {
            viewHolder.classAll.setVisibility(View.VISIBLE);
            viewHolder.memberAll.setVisibility(View.GONE);
            viewHolder.tvClassName.setText(data.get(position).getNickname());
        } else {
            viewHolder.classAll.setVisibility(View.GONE);
            viewHolder.memberAll.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(data.get(position).getNickname());
            // The box is set from the entry on every call because a recycled row may still show
            // the previous entry's tick.
            if (data.get(position).isChecked()) {
                viewHolder.cbChild.setChecked(true);
            } else {
                viewHolder.cbChild.setChecked(false);
            }

            // The anonymous listener below needs a final reference to this row's holder. It also
            // captures position, so each rebind replaces the listener with one for the current
            // entry.
            final ViewHolder itemHolder = viewHolder;
            viewHolder.memberAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch follows the box's state, which matches the entry's flag because
                    // getView has just set the box from it.
                    if (itemHolder.cbChild.isChecked()) {
                        itemHolder.cbChild.setChecked(false);
                        data.get(position).setChecked(false);
                        for (MemberBean.GroupMembersBean membersBean : CreateGroupChatActivity.membersBeans) {
                            // Shared members are matched by huanxin id. Only the first match is
                            // removed, and the loop stops right after the list changes.
                            if (data.get(position).getHuanxinId().equals(membersBean.getHuanxinId())) {
                                CreateGroupChatActivity.membersBeans.remove(membersBean);
                                break;
                            }

                        }
                    } else {
                        itemHolder.cbChild.setChecked(true);
                        data.get(position).setChecked(true);
                        // Builds the shared member from the entry's uid, huanxin id and nickname.
                        // No check looks for an existing member with the same id before it is
                        // appended.
                        MemberBean.GroupMembersBean membersBean = new MemberBean.GroupMembersBean();
                        membersBean.setUid(data.get(position).getUid());
                        membersBean.setHuanxinId(data.get(position).getHuanxinId());
                        membersBean.setNickname(data.get(position).getNickname());
                        CreateGroupChatActivity.membersBeans.add(membersBean);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and the matching binding class
     * clears them on unbind.
     */
    class ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.class_all)
        RelativeLayout classAll;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.member_all)
        LinearLayout memberAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
