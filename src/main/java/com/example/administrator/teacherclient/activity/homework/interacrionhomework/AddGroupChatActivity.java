/*
 * Lets a teacher pick students and parents who are not yet in a chat group and add them. onCreate
 * only requests the candidates. The callback builds baseData from entries flagged "0" and then
 * calls initView, so the adapters, the search box and the finish button are wired only after data
 * arrives. Both lists hold the same member objects: searchData feeds the grid and leaves out the
 * logged-in user, while chooseData feeds the horizontal row of picks. Ticking an item in the grid
 * moves that object in or out of chooseData. Search input is debounced through a Handler. On
 * finish the picks are posted, appended to GroupSettingActivity.beans, and the activity returns
 * result code 200.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.teacherclient.bean.resource.AddMemberBean;
import com.example.administrator.teacherclient.bean.resource.AddMemberPostBean;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupChatActivity extends BaseActivity {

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
    private DeleteMemberListAdapter chooseAdapter;

    List<GroupChatMemberBean.DataBean.MembersBean> chooseData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_chat);
        ButterKnife.bind(this);

        getAddGroupChatMemberList();
    }

    /**
     * Runs only from the fetch callback, after baseData is set; iterating a null baseData here
     * would throw.
     */
    private void initView() {
       final LinearLayoutManager listManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The third argument is 1 for the chosen row and 2 for the grid below.
        chooseAdapter = new DeleteMemberListAdapter(this, chooseData, 1);
        chooseList.setLayoutManager(listManager);
        chooseList.setAdapter(chooseAdapter);

        for(GroupChatMemberBean.DataBean.MembersBean membersBean : baseData ) {
            // The logged-in user, matched by the uid in shared preferences, is never offered as a
            // candidate.
            if(!membersBean.getUid().equals(SharePreferenceUtil.getUid(MyApplication.getContext()))) {
                searchData.add(membersBean);
            }
        }

        // An eight-column vertical grid.
        GridLayoutManager allManager = new GridLayoutManager(this, 8, LinearLayoutManager.VERTICAL, false);
        allAdapter = new DeleteMemberListAdapter(this, searchData, 2);
        allList.setLayoutManager(allManager);
        allList.setAdapter(allAdapter);



        allAdapter.setOnClickListener(new DeleteMemberListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isChecked) {
                // position indexes searchData, so it refers to the currently filtered list.
                // Removal matches through equals on the very object that was added from
                // searchData.
                if(isChecked) {
                    chooseData.add(searchData.get(position));
                }else {
                    chooseData.remove(searchData.get(position));
                }
                chooseAdapter.notifyDataSetChanged();
            }
        });

        etSearchF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Each edit records the time and queues message 1 for 600 ms later. The handler
                // filters only if at least 500 ms have passed since the latest edit, so within a
                // burst of typing only the last message acts. Example: edits at t=0 and t=300
                // queue messages for 600 and 900. At 600 the gap is 300, so it skips; at 900 the
                // gap is 600, so it filters.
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
                // With no picks, a toast asks for at least one member and nothing is sent.
                if(chooseData.size() == 0) {
                    ToastUtil.showText("请至少选择一个群成员");
                }else {
                    addGroupChatMember();
                }
            }
        });
    }

    /**
     * Assigned only by the fetch callback and null until then; the search handler reads it too.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> baseData;

    private void getAddGroupChatMemberList() {
        Map<String, String> param = new HashMap<>();
        param.put("teacherId", SharePreferenceUtil.getTeacherId());
        // The group being extended is named by the launching intent's groupId extra.
        param.put("groupId", getIntent().getStringExtra("groupId"));
        GroupChatService.getAddGroupChatMemberList(this, param, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                Log.e("123", model.getData().toString());
                AddMemberBean beans = new Gson().fromJson(model.getData().toString(), AddMemberBean.class);
                if(beans.getMeta().isSuccess()) {
                    baseData = new ArrayList<>();
                    for(AddMemberBean.DataBean.StudentBean s : beans.getData().getStudentList()) {
                        // Only entries flagged "0" are kept. Students are added before parents,
                        // which sets the order shown in the grid.
                        if ("0".equals(s.getInThisGroupFlg())) {
                            GroupChatMemberBean.DataBean.MembersBean membersBean = new GroupChatMemberBean.DataBean.MembersBean();
                            membersBean.setChecked(false);
                            membersBean.setName(s.getName());
                            // The memo name becomes the nickname, which search matches against and
                            // which is posted with each member.
                            membersBean.setNickname(s.getMemoName());
                            membersBean.setUid(s.getUid());
                            membersBean.setHuanxinId(s.getHuanxinId());
                            membersBean.setHeadImageUrl(s.getHeadPortrait());
                            baseData.add(membersBean);
                        }
                    }
                    for(AddMemberBean.DataBean.StudentBean s : beans.getData().getParentList()) {
                        if ("0".equals(s.getInThisGroupFlg())) {
                            GroupChatMemberBean.DataBean.MembersBean membersBean = new GroupChatMemberBean.DataBean.MembersBean();
                            membersBean.setChecked(false);
                            membersBean.setName(s.getName());
                            membersBean.setNickname(s.getMemoName());
                            membersBean.setUid(s.getUid());
                            membersBean.setHuanxinId(s.getHuanxinId());
                            membersBean.setHeadImageUrl(s.getHeadPortrait());
                            baseData.add(membersBean);
                        }
                    }



                    // The views are wired only on success. On failure a toast is shown and the
                    // lists and buttons stay inert.
                    initView();
                }else {
                    ToastUtil.showText("获取好友列表失败！");
                }
            }
        });
    }

    /**
     * The grid's data. It is cleared and refilled in place, so the same list object given to
     * allAdapter stays in use.
     */
    List<GroupChatMemberBean.DataBean.MembersBean> searchData = new ArrayList<>();
    private DeleteMemberListAdapter allAdapter;
    /**
     * Time of the latest search edit, compared by the handler.
     */
    private long startTime;
    /**
     * Created during activity construction on the main thread, so its messages run on the UI
     * thread and may touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(System.currentTimeMillis() - startTime >= 500) {
                // An empty search matches every member, because contains("") is true, so clearing
                // the box restores the full list minus the current user.
                String s = etSearchF.getText().toString().trim();
                searchData.clear();
                for(GroupChatMemberBean.DataBean.MembersBean membersBean : baseData ) {
                    // Plain case-sensitive substring match on either the name or the nickname.
                    if(membersBean.getName().contains(s) || membersBean.getNickname().contains(s)) {
                        if(!membersBean.getUid().equals(SharePreferenceUtil.getUid(MyApplication.getContext()))) {
                            searchData.add(membersBean);
                        }

                    }
                }
                // chooseData is not touched by filtering, so picks survive a new search even when
                // hidden from the grid.
                allAdapter.notifyDataSetChanged();
            }
        }
    };

    private void addGroupChatMember() {
        AddMemberPostBean param = new AddMemberPostBean();
        // The group id is read from the first entry of the static GroupSettingActivity.beans, so
        // that screen's data must be loaded before this one posts.
        param.setParentCircleGroupId(GroupSettingActivity.beans.getData().get(0).getGroupId());

        List<AddMemberPostBean.GroupMembersBean> lists = new ArrayList<>();
        for (GroupChatMemberBean.DataBean.MembersBean memberGroupMembers : chooseData) {
            AddMemberPostBean.GroupMembersBean groupMembers = new AddMemberPostBean.GroupMembersBean();
            groupMembers.setUid(memberGroupMembers.getUid());
            groupMembers.setHuanxinId(memberGroupMembers.getHuanxinId());
            groupMembers.setNickname(memberGroupMembers.getNickname());
            lists.add(groupMembers);
        }
        // The picks are copied now, so the callback appends exactly the members that were sent.
        final List<GroupChatMemberBean.DataBean.MembersBean> added = new ArrayList<>(chooseData);
        param.setGroupMembers(lists);
        JSONObject jobj = null;
        try {
            // Gson serializes the post bean to a string, which is then parsed into the JSONObject
            // the service takes.
            jobj = new JSONObject(new Gson().toJson(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GroupChatService.addGroupChatMember(this, jobj, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                Log.e("123", model.getData().toString());
                CreateGroupBean beans = new Gson().fromJson(model.getData().toString(), CreateGroupBean.class);
                if(beans.getMeta().isSuccess()) {
                    // Each added member is also appended to that shared member list, unticked,
                    // as the remove screen expects its members.
                    for (GroupChatMemberBean.DataBean.MembersBean memberGroupMembers : added) {
                        memberGroupMembers.setChecked(false);
                        GroupSettingActivity.beans.getData().get(0).getMembers().add(memberGroupMembers);
                    }
                    // Hands back the launching intent with result code 200.
                    Intent intent = getIntent();
                    setResult(200, intent);
                    finish();
                }else {
                    ToastUtil.showText("添加群成员失败！");
                }
            }
        });
    }
}
