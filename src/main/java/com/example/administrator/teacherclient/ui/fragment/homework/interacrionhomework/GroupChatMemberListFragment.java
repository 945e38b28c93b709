/*
 * Fetches the parents linked to the current user's classes and shows them in an expandable list
 * with one group per class, all groups expanded. onCreateView binds the view, creates the adapter
 * over the shared data list and starts the request. The callback parses the JSON into
 * AddParentBean and turns each parent into a MembersBean carrying the class name. It then refills
 * data in place, notifies the adapter and expands every group. Failures leave the list as it was.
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
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.AddParentBean;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.service.ClassTestCallBack;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GroupChatMemberListFragment extends BaseFragment {

    @BindView(R.id.list)
    ExpandableListView list;
    Unbinder unbinder;

    private CreateGroupStudentMemberAdapter adapter;
    /**
     * Outer list holds one entry per class that has parents, inner list holds that class's
     * members; the adapter keeps this same object, so it is cleared and refilled, never
     * reassigned.
     */
    private List<List<GroupChatMemberBean.DataBean.MembersBean>> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_chat_member_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        adapter = new CreateGroupStudentMemberAdapter(getActivity(), data);
        list.setAdapter(adapter);
        //获取家长数据
        getParentData(SharePreferenceUtil.getUid(MyApplication.getContext()));
        return view;
    }

    /**
     * 获取家长数据
     *
     * @param uid
     */
    private void getParentData(String uid) {
        GroupChatService.getParentList(getContext(), uid, "", new ClassTestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // ButterKnife's unbind sets list to null, so a response arriving after
                // onDestroyView returns here without touching views or data.
                if (list == null) {
                    return;
                }
                AddParentBean beans = new Gson().fromJson(result, AddParentBean.class);
                // When meta reports failure nothing changes and the old rows stay.
                if (beans.getMeta().isSuccess()) {
                    data.clear();
                    for (AddParentBean.DataBean classBean : beans.getData()) {
                        List<GroupChatMemberBean.DataBean.MembersBean> students = new ArrayList<>();
                        for (AddParentBean.DataBean.ParentsInfoListBean student : classBean.getParentsInfoList()) {
                            GroupChatMemberBean.DataBean.MembersBean studentMember = new GroupChatMemberBean.DataBean.MembersBean();
                            studentMember.setUid(student.getUid());
                            studentMember.setHuanxinId(student.getHuanxinId());
                            // Memo name first, real name in parentheses: memo "M" and name "N"
                            // give "M(N)".
                            studentMember.setNickname(student.getMemoName() + "(" + student.getName() + ")");
                            // Every member carries its class name, so a row can show its class
                            // without looking up the group.
                            studentMember.setClassName(classBean.getClassName());
                            students.add(studentMember);
                        }
                        // Classes without parents are skipped, so a group index need not match a
                        // class's position in the response.
                        if (students.size() > 0) {
                            // New groups are appended to data, which is cleared before each load.
                            data.add(students);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    //初始化所以成员都是展开状态
                    int groupCount = list.getExpandableListAdapter().getGroupCount();
                    // The count is read from the adapter after the notify, so it matches the
                    // rebuilt data.
                    for (int i = 0; i < groupCount; i++) {
                        list.expandGroup(i);
                    }
                }
            }

            @Override
            public void onError(String error) {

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
        // After this list is null, which the success callback checks for.
        unbinder.unbind();
    }
}
