/*
 * Fetches the students taught by the stored teacher id and shows them in an expandable list, one
 * group per class, with groups expanded after loading. The response data is turned into a string,
 * parsed into StudentBean, and each student is mapped to a MembersBean with the class name
 * attached. The shared data list is cleared and refilled in place for the adapter created in
 * onCreateView. View updates run only while the view is still bound.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.interact.CreateGroupStudentMemberAdapter;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.bean.resource.StudentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GroupChatStudentListFragment extends BaseFragment {

    @BindView(R.id.list)
    ExpandableListView list;
    Unbinder unbinder;

    private CreateGroupStudentMemberAdapter adapter;
    /**
     * Same shape as the parent list: one inner list per class with students, and it is shared with
     * the adapter, so it is only mutated.
     */
    private List<List<GroupChatMemberBean.DataBean.MembersBean>> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_chat_student_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new CreateGroupStudentMemberAdapter(getActivity(), data);
        list.setAdapter(adapter);
        //获取学生数据
        getStudentData(SharePreferenceUtil.getStudentTeacherId());
        return view;
    }

    /**
     * 获取学生数据
     *
     * @param teacherId
     */
    private void getStudentData(String teacherId) {
        GroupChatService.getStudentList(getContext(), teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // model.getData() is converted to its string form and parsed again by Gson.
                StudentBean beans = new Gson().fromJson(model.getData().toString(), StudentBean.class);
                // On a failed meta the previous rows are kept.
                if (beans.getMeta().isSuccess()) {
                    data.clear();
                    for (StudentBean.DataBean classBean : beans.getData()) {
                        List<GroupChatMemberBean.DataBean.MembersBean> students = new ArrayList<>();
                        for (StudentBean.DataBean.StudentListBean student : classBean.getStudentList()) {
                            GroupChatMemberBean.DataBean.MembersBean studentMember = new GroupChatMemberBean.DataBean.MembersBean();
                            studentMember.setUid(student.getuId());
                            studentMember.setHuanxinId(student.getHuanxinId());
                            // The display name is the student name followed by "同学": "X" becomes
                            // "X同学".
                            studentMember.setNickname(student.getStudentName() + "同学");
                            studentMember.setClassName(classBean.getClassName());
                            students.add(studentMember);
                        }
                        // Empty classes are left out, so no group appears without children.
                        if (students.size() > 0) {
                            data.add(students);
                        }
                    }
                    // data is refilled even after the view is gone; only the adapter notify and
                    // the group expansion are skipped once unbind has cleared list.
                    if (adapter != null && list != null) {
                        adapter.notifyDataSetChanged();
                        //初始化所以成员都是展开状态
                        int groupCount = list.getCount();
                        for (int i = 0; i < groupCount; i++) {
                            list.expandGroup(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list, which the callback's guard relies on.
        unbinder.unbind();
    }
}
