/*
 * Lets the user pick members of the group held in GroupSettingActivity.beans, leaving out the
 * logged-in user, and remove them from the chat after a confirmation popup. onCreate fills
 * searchData from the first group's member list and shows it in a grid. Each ticked grid entry is
 * mirrored into chooseData, which a horizontal strip displays. Typing in the search box queues a
 * delayed message, and handler then rebuilds searchData from the same shared list. Confirming
 * sends chooseData to the server; on success the shared list is pruned in place, result code 200
 * is set and the activity closes.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.DeleteMemberListAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.CreateGroupBean;
import com.example.administrator.teacherclient.bean.resource.DeleteMemberPostBean;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertDeleteWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGroupChatActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.et_searchF)
    EditText etSearchF;
    @BindView(R.id.choose_list)
    RecyclerView chooseList;
    @BindView(R.id.all_list)
    RecyclerView allList;
    /**
     * Both adapters use the same class; the third constructor argument (1 for the picked strip, 2
     * for the grid) is the only difference in how they are built.
     */
    private DeleteMemberListAdapter chooseAdapter;
    private DeleteMemberListAdapter allAdapter;
    /**
     * Members ticked in the grid, in tick order. This list drives the strip, the popup text and
     * the deletion request. Its beans are the same objects as those in the shared member list.
     */
    List<GroupChatMemberBean.DataBean.MembersBean> chooseData = new ArrayList<>();
    /**
     * What the grid currently shows. Click positions from allAdapter index into this list, and
     * handler rebuilds it in place so allAdapter keeps the same list instance.
     */
    List<GroupChatMemberBean.DataBean.MembersBean> searchData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_group_chat);
        ButterKnife.bind(this);
        LinearLayoutManager listManager = new LinearLayoutManager(DeleteGroupChatActivity.this, LinearLayoutManager.HORIZONTAL,false);
        chooseAdapter = new DeleteMemberListAdapter(DeleteGroupChatActivity.this, chooseData, 1);
        chooseList.setLayoutManager(listManager);
        chooseList.setAdapter(chooseAdapter);

        // Needs GroupSettingActivity.beans loaded with at least one group before this activity
        // starts; get(0) throws otherwise. The logged-in user's own entry is skipped by comparing
        // uids.
        for (GroupChatMemberBean.DataBean.MembersBean bean : GroupSettingActivity.beans.getData().get(0).getMembers()) {
            if (!bean.getUid().equals(SharePreferenceUtil.getUid(MyApplication.getContext()))) {
                searchData.add(bean);
            }
        }


        GridLayoutManager allManager = new GridLayoutManager(this, 8, GridLayoutManager.VERTICAL, false);
        allAdapter = new DeleteMemberListAdapter(this, searchData, 2);
        allList.setLayoutManager(allManager);
        allList.setAdapter(allAdapter);
        allAdapter.setOnClickListener(new DeleteMemberListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isChecked) {
                // The bean is looked up at the reported position in the current filtered list. A
                // search does not touch chooseData, so members ticked before filtering stay picked
                // even when they drop out of the grid.
                if (isChecked) {
                    chooseData.add(searchData.get(position));
                } else {
                    chooseData.remove(searchData.get(position));
                }
                chooseAdapter.notifyDataSetChanged();
            }
        });

        etSearchF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit stamps the time and queues a message 600 ms ahead, and handler acts
                // only if 500 ms have passed since the last stamp. Example: with edits at t=0 and
                // t=300, the message at t=600 sees 300 ms and is dropped, while the one at t=900
                // sees 600 ms and runs the search once.
                startTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1, 600);
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast; no popup opens.
                if (chooseData.size() == 0) {
                    ToastUtil.showText("请至少选择一个群成员");
                } else {
                    StringBuffer sb = new StringBuffer();
                    sb.append("确定要删除");
                    // One pick names that member. Two or more name the first two plus the total,
                    // so three picks give the first two names and the count 3. get(1) is reached
                    // only when the size is at least 2.
                    if (chooseData.size() == 1) {
                        sb.append("群成员(" + chooseData.get(0).getName() + ")吗?");
                    } else {
                        sb.append("(" + chooseData.get(0).getName() + "、" + chooseData.get(1).getName() + ")等" + chooseData.size() + "名群成员吗?");
                    }

                    ShowPopAlertDeleteWindow exportWindow = new ShowPopAlertDeleteWindow(getActivity(), 8, sb.toString());
                    exportWindow.setCallBack(new ShowPopAlertDeleteWindow.DialogCallBack() {
                        @Override
                        public void onConfirm() {
                            // The request is sent only on confirm. Cancel leaves the selection as
                            // it is.
                            deleteGroupChatMember();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    exportWindow.showAtLocationPopupWindow(v);
                }
            }
        });
    }

    /**
     * Written by the TextWatcher and read by handler, both on the main thread.
     */
    private long startTime;
    // Runs the search only once typing has paused for at least 500 ms
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (System.currentTimeMillis() - startTime >= 500) {

                String find = etSearchF.getText().toString().trim();
                // The query is trimmed and matched by substring against name or nickname. An empty
                // query matches every member, which restores the full list minus the current user.
                searchData.clear();
                for (GroupChatMemberBean.DataBean.MembersBean bean : GroupSettingActivity.beans.getData().get(0).getMembers()) {
                    if (bean.getName().contains(find) || bean.getNickname().contains(find)) {
                        if (!bean.getUid().equals(SharePreferenceUtil.getUid(MyApplication.getContext()))) {
                            searchData.add(bean);
                        }
                    }
                }
                allAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Sends the group id plus uid and huanxinId of each picked member. The picked members leave
     * GroupSettingActivity's member list only once the server reports success.
     */
    private void deleteGroupChatMember() {


        //删除群成员
        DeleteMemberPostBean param = new DeleteMemberPostBean();
        // The group id is taken from the first group in the shared data, the same group whose
        // members were listed.
        param.setGroupId(GroupSettingActivity.beans.getData().get(0).getGroupId());

        List<DeleteMemberPostBean.GroupMembersBean> lists = new ArrayList<>();

        for (GroupChatMemberBean.DataBean.MembersBean bean : chooseData) {
            DeleteMemberPostBean.GroupMembersBean b = new DeleteMemberPostBean.GroupMembersBean();
            b.setUid(bean.getUid());
            b.setHuanxinId(bean.getHuanxinId());
            lists.add(b);
        }
        param.setGroupMembers(lists);
        // If the Gson-to-JSONObject conversion throws, object is still null when it is handed to
        // the service.
        JSONObject object = null;
        try {
            object = new JSONObject(new Gson().toJson(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.deleteGroupChatMember(this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                Log.e("123", model.getData().toString());
                // The response is parsed as CreateGroupBean only to read its meta success flag.
                CreateGroupBean beans = new Gson().fromJson(model.getData().toString(), CreateGroupBean.class);
                if (beans.getMeta().isSuccess()) {
                    for (GroupChatMemberBean.DataBean.MembersBean bean : chooseData) {
                        // Removes the picked beans from the shared list by List.remove. They were
                        // taken from that same list, so the caller's data shrinks without a new
                        // fetch.
                        GroupSettingActivity.beans.getData().get(0).getMembers().remove(bean);
                    }
                    Intent intent = getIntent();
                    // Result code 200 is returned on the incoming intent so the caller can tell
                    // that members were removed.
                    setResult(200, intent);
                    finish();
                } else {
                    ToastUtil.showText("删除群成员失败！");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {


        // Picked beans are shared with GroupSettingActivity's list, so their checked flag is reset
        // here. Otherwise it would persist on those objects after this screen closes.
        for (GroupChatMemberBean.DataBean.MembersBean bean : chooseData) {
            bean.setChecked(false);
        }


        super.onDestroy();
    }
}
