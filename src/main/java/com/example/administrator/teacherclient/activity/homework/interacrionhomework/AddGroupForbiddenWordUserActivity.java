/*
 * Lets the user pick group members to mute and then mutes them. On start, a worker thread fetches
 * the group's current mute list through the chat SDK. It then asks the server for the group's
 * members and keeps everyone except the current user and those already muted, putting them in
 * baseData and searchData. The grid adapter displays searchData in place, and the search box
 * refilters baseData into it after a short debounce. Per-item ticks and the select-all box fill
 * chooseData, which the finish button mutes and passes to ForbiddenWordsUserActivity.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.DeleteMemberListAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.AddMemberPostBean;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupForbiddenWordUserActivity extends BaseActivity {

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
     * Every member who may still be muted; the search filter always rebuilds searchData from this
     * list, never from itself.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> baseData = new ArrayList<>();
    /**
     * Chat ids of members already muted in the group, used to keep them out of both member lists.
     */
    private List<String> mListDataHuanxinId = new ArrayList<>();
    /**
     * Members the user has ticked; the finish button requires at least one.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> chooseData = new ArrayList<>();
    /**
     * The list object the adapter holds, so it is only cleared and refilled, never reassigned, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> searchData = new ArrayList<>();

    private DeleteMemberListAdapter allAdapter;
    /**
     * Time of the latest text change, read by the handler to drop stale search messages.
     */
    private long startTime;
    @BindView(R.id.layout_view)
    View layout;
    @BindView(R.id.all_check_cb)
    CheckBox mCheckBox;
    /**
     * Debounce: each edit posts a message due in 600 ms, and a message acts only if 500 ms have
     * passed since the latest edit. With edits at t=0 and t=300, the first message arrives at 600
     * with only 300 ms elapsed and is ignored; the second arrives at 900 with 600 ms elapsed and
     * runs the filter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (System.currentTimeMillis() - startTime >= 500) {
                String find = etSearchF.getText().toString().trim();
                searchData.clear();
                for (GroupChatMemberBean.DataBean.MembersBean bean : baseData) {
                    // An empty query matches every member; otherwise a member matches if the query
                    // is a case-sensitive substring of the name or the nickname.
                    if (TextUtils.isEmpty(find) || bean.getName().contains(find) || bean.getNickname().contains(find)) {
                        searchData.add(bean);
                    }
                }
                allAdapter.notifyDataSetChanged();
            }
        }
    };
    private String groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_forbidden_word_chat);
        ButterKnife.bind(this);
        initView();
        // groupId must be read before the fetch below, because the worker thread uses it at once.
        groupId = getIntent().getStringExtra("groupId");
        getfetchGroupMuteList();
    }

    private void getfetchGroupMuteList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Page 1 with size 1000 fetches up to 1000 muted members in one blocking call,
                    // which is why this runs off the UI thread.
                    Map<String, Long> map = EMClient.getInstance().groupManager().
                            fetchGroupMuteList(groupId, 1, 1000);

                    for (String key : map.keySet()) {
                        mListDataHuanxinId.add(key);
                    }
                    // The member list is requested only after the mute list is complete, so the
                    // filtering in getMemberList sees every muted id; if the fetch fails, no
                    // members are loaded.
                    getMemberList();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getActivity(), "获取禁言列表失败,请重试。", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }).start();
    }

    private void initView() {
        // Eight columns per row in a vertical grid.
        GridLayoutManager allManager = new GridLayoutManager(this, 8, LinearLayoutManager.VERTICAL, false);
        allAdapter = new DeleteMemberListAdapter(this, searchData, 2);
        allList.setLayoutManager(allManager);
        allList.setAdapter(allAdapter);
        allAdapter.setOnClickListener(new DeleteMemberListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isChecked) {
                if (isChecked) {
                    // The position indexes searchData, the filtered list, so the bean added is the
                    // one shown at that cell.
                    chooseData.add(searchData.get(position));
                } else {
                    chooseData.remove(searchData.get(position));
                }

            }
        });
        etSearchF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Records the edit time before posting, so an earlier pending message sees less
                // than 500 ms elapsed and does nothing.
                startTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1, 600);
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection stops here before the loading dialog appears, so no dialog is
                // left open.
                if (chooseData.size() == 0) {
                    ToastUtil.showText("请至少选择一个群成员");
                    return;
                }
                showLoadingDialog(true);
                addGroupChatMember();
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allCurUser(isChecked);
            }
        });
    }

    /**
     * Select-all covers only the members currently shown by the filter. It rebuilds chooseData
     * from them, dropping earlier choices that the filter hides; unticking it leaves none chosen.
     */
    private void allCurUser(boolean isAll) {
        if (searchData != null) {
            chooseData.clear();
            for (GroupChatMemberBean.DataBean.MembersBean bean : searchData) {
                bean.setChecked(isAll);
                if (isAll) {
                    chooseData.add(bean);
                }
            }
            allAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the current uid and groupId to the server and fills both member lists from the reply.
     * It is reached from the mute-list worker thread, and its lists are the ones the search
     * handler and adapter read.
     */
    private void getMemberList() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.getGroupsInfo(this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // The reply's data is reparsed from its string form into the member bean.
                GroupChatMemberBean beans = new Gson().fromJson(model.getData().toString(), GroupChatMemberBean.class);
                if (beans.getMeta().isSuccess() && beans.getData().size() > 0) {
                    // Only the first entry of data is read as the group; a reply with an empty
                    // data list changes nothing.
                    List<GroupChatMemberBean.DataBean.MembersBean> listData = beans.getData().get(0).getMembers();
                    for (GroupChatMemberBean.DataBean.MembersBean bean : listData) {
                        // The current user is never offered for muting.
                        if (!bean.getUid().equals(SharePreferenceUtil.getUid(MyApplication.getContext()))) {
                            searchData.add(bean);
                            baseData.add(bean);
                            // Each member is added first and then removed again if its chat id
                            // matches any muted id; a member with no chat id always stays.
                            for (String id : mListDataHuanxinId) {
                                if (bean.getHuanxinId() != null && bean.getHuanxinId().equals(id)) {
                                    baseData.remove(bean);
                                    searchData.remove(bean);
                                }
                            }
                        }
                    }
                    // With no one left to mute, the member area is hidden instead of showing an
                    // empty grid.
                    if (searchData.size() == 0) {
                        layout.setVisibility(View.GONE);

                    } else {
                        allAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * With no groupId this shows a failure toast on the UI thread and closes the loader. Otherwise
     * muting runs on a worker thread. If the SDK call fails, a failure toast shows, the loader
     * closes and the screen stays open. Otherwise the loader closes, chooseData goes to
     * ForbiddenWordsUserActivity, result 200 is set and the screen finishes.
     */
    private void addGroupChatMember() {

        if (TextUtils.isEmpty(groupId)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getActivity(), "添加失败,请重试。", Toast.LENGTH_SHORT).show();
                }
            });
            cancelLoadingDialog();
        } else {
            // Chat ids of the chosen members, passed in one batch to the SDK mute call.
            final List<String> muteMembers = new ArrayList<>();
            List<AddMemberPostBean.GroupMembersBean> lists = new ArrayList<>();
            for (GroupChatMemberBean.DataBean.MembersBean bean : chooseData) {
                AddMemberPostBean.GroupMembersBean b = new AddMemberPostBean.GroupMembersBean();
                b.setUid(bean.getUid());
                b.setHuanxinId(bean.getHuanxinId());
                b.setNickname(bean.getNickname());
                lists.add(b);
                muteMembers.add(bean.getHuanxinId());
            }
            if (muteMembers.size() > 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // mute duration in milliseconds
                            EMClient.getInstance().groupManager().muteGroupMembers(groupId, muteMembers, 1039228928L);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getActivity(), "添加失败,请重试。", Toast.LENGTH_SHORT).show();
                                }
                            });
                            cancelLoadingDialog();
                            return;
                        }
                        cancelLoadingDialog();
                        // Passes the chosen beans straight to the static instance of the list
                        // screen, so that screen must still exist when muting succeeds.
                        ForbiddenWordsUserActivity.instence.addData(chooseData);
                        Intent intent = getIntent();
                        // Returns result code 200 with the intent this screen was started with.
                        setResult(200, intent);
                        finish();
                    }
                }).start();
            } else {
                finish();
            }

        }
    }
}
