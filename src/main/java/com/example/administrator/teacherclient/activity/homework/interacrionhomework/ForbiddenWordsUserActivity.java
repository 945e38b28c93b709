/*
 * Lists the muted members of a group chat and lets the user unmute one member or all of them
 * through the Hyphenate EMClient group manager. Loading runs in two stages: a worker thread
 * fetches the muted huanxin ids, then getMemberList asks the app server for the group's members
 * and keeps those whose huanxinId is among them. The grid is revealed only once that succeeds.
 * Unmute calls run on worker threads and change mListDataForbiddenWord only back on the UI thread,
 * and only after the SDK call returns without error. The public static instence and addData expose
 * the live screen and a way to merge members into it.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.GroupForbiddenWordAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForbiddenWordsUserActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.btn_cancel_forbiddenwoder)
    Button mBtnJoin;
    @BindView(R.id.id_groupchatsetting_listview)
    RecyclerView mRecyclerView;
    /**
     * Backing list of mAdapter. It is changed in place, so each change needs a
     * notifyDataSetChanged to show.
     */
    private List<GroupChatMemberBean.DataBean.MembersBean> mListDataForbiddenWord;
    /**
     * Huanxin ids from the SDK mute list. They are filled on the worker thread before
     * getMemberList is called and then used to filter the server's members.
     */
    private List<String> mListDataHuanxinId;
    private String groupId;

    private GroupForbiddenWordAdapter mAdapter;
    /**
     * Points at the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static ForbiddenWordsUserActivity instence;
    private int pageNum = 1;
    private int pageSize = 50;

    /**
     * Skips beans already present by List.contains and does not notify the adapter.
     * onActivityResult redraws the grid when a 200 result comes back.
     */
    public void addData(List<GroupChatMemberBean.DataBean.MembersBean> data) {
        for (GroupChatMemberBean.DataBean.MembersBean bean : data) {
            if (!mListDataForbiddenWord.contains(bean)) {
                mListDataForbiddenWord.add(bean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_words);
        ButterKnife.bind(this);
        instence = this;
        groupId = getIntent().getStringExtra("groupId");
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(ForbiddenWordsUserActivity.this, 8, GridLayoutManager.VERTICAL, false);
        // The grid stays hidden until getMemberList fills it. A failed fetch, an unsuccessful
        // response or an empty group list leaves it hidden.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(manager);
        mListDataHuanxinId = new ArrayList<>();
        mListDataForbiddenWord = new ArrayList<>();
        mAdapter = new GroupForbiddenWordAdapter(this, mListDataForbiddenWord);

        mRecyclerView.setAdapter(mAdapter);
        //触发listview 点击事件
        mAdapter.setOnClickListener(new GroupForbiddenWordAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {


            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(ForbiddenWordsUserActivity.this, AddGroupForbiddenWordUserActivity.class);
                intent.putExtra("groupId", groupId);
                // onActivityResult checks only the result code, not this request code 100.
                startActivityForResult(intent, 100);

            }

            @Override
            public void onDeleteClick(final int position) {
                // The member is read on the UI thread at click time, so the worker unmutes that
                // member even if the list changes before it runs.
                final GroupChatMemberBean.DataBean.MembersBean member = mListDataForbiddenWord.get(position);
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            List<String> unMuteGroupMembers = new ArrayList<String>();
                            unMuteGroupMembers.add(member.getHuanxinId());

                            // This is a blocking SDK call that signals failure with
                            // HyphenateException, which is why it runs off the UI thread.
                            EMClient.getInstance().groupManager().unMuteGroupMembers(groupId, unMuteGroupMembers);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Removes the member captured at click time.
                                    mListDataForbiddenWord.remove(member);
                                    mAdapter.notifyDataSetChanged();

                                }
                            });
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            // On failure the list is left unchanged and only a toast is shown.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), "移除失败,请重试。", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }).start();


            }
        });
        mBtnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopPrompt();

            }
        });
        getfetchGroupMuteList();


    }

    private void cancelUserNoto() {
    }

    private void getMemberList() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The request carries the logged-in uid and the groupId taken from the launching intent.
        GroupChatService.getGroupsInfo(ForbiddenWordsUserActivity.this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                GroupChatMemberBean beans = new Gson().fromJson(model.getData().toString(), GroupChatMemberBean.class);
                if (beans.getMeta().isSuccess()) {
                    if (beans.getData().size() > 0) {
                        // Each member is compared with every muted id, skipping members with no
                        // huanxinId. The break means a member is added at most once per response.
                        for (GroupChatMemberBean.DataBean.MembersBean bean : beans.getData().get(0).getMembers()) {
                            for (String huanxinId : mListDataHuanxinId) {
                                if (bean.getHuanxinId()!=null&&bean.getHuanxinId().equals(huanxinId)) {
                                    mListDataForbiddenWord.add(bean);
                                    break;
                                }
                            }

                        }

                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                }


            }
        });
    }

    private void showPopPrompt() {

        // With nothing listed, no confirmation popup opens.
        if (mListDataForbiddenWord == null || mListDataForbiddenWord.size() == 0) {
            return;

        }

        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(ForbiddenWordsUserActivity.this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean bool) {
                // The loading dialog is dismissed in both the success and the failure branch.
                showLoadingDialog(true);
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            List<String> unMuteGroupMembers = new ArrayList<String>();
                            // All listed members are unmuted in one SDK call built from their
                            // huanxin ids.
                            for (GroupChatMemberBean.DataBean.MembersBean listDataForbiddenWord : mListDataForbiddenWord) {
                                unMuteGroupMembers.add(listDataForbiddenWord.getHuanxinId());

                            }
                            EMClient.getInstance().groupManager().unMuteGroupMembers(groupId, unMuteGroupMembers);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The list is cleared only after the SDK call succeeds.
                                    mListDataForbiddenWord.clear();
                                    mAdapter.notifyDataSetChanged();
                                    cancelLoadingDialog();

                                }
                            });
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), "移除失败,请重试。", Toast.LENGTH_SHORT).show();
                                    cancelLoadingDialog();


                                }
                            });
                        }
                    }
                }).start();
            }
        }, "提示", "是否取消全部禁言?");


        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    private void getfetchGroupMuteList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Requests page pageNum with up to 1000 entries. Only the map keys, the muted
                    // huanxin ids, are used.
                    Map<String, Long> map = EMClient.getInstance().groupManager().fetchGroupMuteList(groupId, pageNum, 1000);
                    for (String key : map.keySet()) {
                        mListDataHuanxinId.add(key);
                    }
                    // getMemberList is started from this worker thread. If the mute fetch throws,
                    // it is never called and the grid stays hidden.
                    getMemberList();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result only redraws the grid; members added meanwhile, for example through
        // addData, show without a refetch.
        if (resultCode == 200 && mAdapter != null) {

            mAdapter.notifyDataSetChanged();

        }


    }

    @Override
    protected void onDestroy() {
        // instence is cleared only if it still points here, so destroying an older instance does
        // not erase a newer one's reference.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();


    }
}
