/*
 * Drives an expandable list in which each outer list in data is one class and its inner list holds
 * that class's members. Group rows and child rows share one layout. holder() inflates it or reuses
 * it, and getGroupView and getChildView switch between its class header and its member row by
 * setting visibility. Each member's tick is stored on its own bean. A tap also keeps the static
 * CreateGroupChatActivity.membersBeans list in step with those ticks, and that list is the state
 * this adapter shares with the activity.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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

/**
 * Students or parents to pick for a new group chat, one expandable group per class. Ticking a
 * member adds it to CreateGroupChatActivity.membersBeans, unticking removes it.
 */
public class CreateGroupStudentMemberAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The outer index is the group position and the inner index the child position; neither list
     * is copied.
     */
    private List<List<GroupChatMemberBean.DataBean.MembersBean>> data;

    public CreateGroupStudentMemberAdapter(Context context, List<List<GroupChatMemberBean.DataBean.MembersBean>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // data must be non-null, because the group and child counts read it directly.
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they are unique only within one group; hasStableIds below
        // reports them as not stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = holder(convertView, parent);
        // Both visibilities are set each time because a recycled view may last have shown a member
        // row.
        holder.classAll.setVisibility(View.VISIBLE);
        holder.memberAll.setVisibility(View.GONE);
        // Every member of a group comes from the same class.
        holder.tvClassName.setText(data.get(groupPosition).get(0).getClassName());
        return holder.view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder = holder(convertView, parent);
        final GroupChatMemberBean.DataBean.MembersBean member = data.get(groupPosition).get(childPosition);
        holder.classAll.setVisibility(View.GONE);
        holder.memberAll.setVisibility(View.VISIBLE);
        holder.tvName.setText(member.getNickname());
        // The checkbox is restored from the bean, so a recycled row shows the right tick for this
        // member.
        holder.cbChild.setChecked(member.isChecked());
        // The whole row takes the tap; the listener is replaced on every bind so it holds this
        // row's member and holder.
        holder.memberAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean first, then the checkbox, then the shared list, so all three
                // agree after the tap.
                boolean checked = !member.isChecked();
                member.setChecked(checked);
                holder.cbChild.setChecked(checked);
                if (checked) {
                    // A new GroupMembersBean copies uid, huanxinId and nickname; ticking a member
                    // again after unticking adds a fresh copy.
                    MemberBean.GroupMembersBean membersBean = new MemberBean.GroupMembersBean();
                    membersBean.setUid(member.getUid());
                    membersBean.setHuanxinId(member.getHuanxinId());
                    membersBean.setNickname(member.getNickname());
                    CreateGroupChatActivity.membersBeans.add(membersBean);
                } else {
                    for (MemberBean.GroupMembersBean membersBean : CreateGroupChatActivity.membersBeans) {
                        // One parent can be listed under each child: the row's nickname tells them apart.
                        if (member.getHuanxinId().equals(membersBean.getHuanxinId()) && member.getNickname().equals(membersBean.getNickname())) {
                            // Only the first match is removed, and the loop stops at once so the
                            // iterator is not used after the list has changed.
                            CreateGroupChatActivity.membersBeans.remove(membersBean);
                            break;
                        }
                    }
                }
            }
        });
        return holder.view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private ViewHolder holder(View convertView, ViewGroup parent) {
        // Inflates a view and tags it with a holder only when no view is given; a recycled view
        // already carries its holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_group_member, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        return (ViewHolder) convertView.getTag();
    }

    static class ViewHolder {
        /**
         * The row root, which both getGroupView and getChildView return.
         */
        View view;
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
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
