/*
 * Shows the settings of one chat group and lets the user act on it. The group id comes from the
 * launching intent, and the group info is fetched once with the stored uid. From the reply the
 * screen works out the caller's role, builds an eight-column member grid, and fills in the group
 * name and the do-not-disturb switch. Click handlers are wired only after a successful fetch,
 * because the adapter and group data are null until then. Rename, do-not-disturb and leave each
 * send a JSON request through GroupChatService. On success they update the screen, and rename and
 * leave also post an EventBus event.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.GroupPersonAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.bean.resource.ParentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertDeleteWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopEditNameWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.id_groupchatsetting_listview)
    RecyclerView listv;
    @BindView(R.id.btn_get_more)
    LinearLayout btnGetMore;
    @BindView(R.id.tv_edit_name)
    TextView tvEditName;
    @BindView(R.id.switch_message)
    Switch switchMessage;
    @BindView(R.id.btn_group_delete)
    TextView btnGroupDelete;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.linear_switch)
    LinearLayout linearSwitch;
    @BindView(R.id.ly_edit_name)
    LinearLayout lyEditName;
    @BindView(R.id.ly_forbidden_words)
    LinearLayout lyForbiddeWords;
    /**
     * Taken from the launching intent's "groupId" extra; it is sent with every request and passed
     * on to the add, delete and forbidden-words screens.
     */
    private String groupId = "";

    /**
     * Caller's role, set when the group info arrives: 0 when the group's groupFlg is not 2, 1 when
     * the logged-in uid equals the owner uid, 2 for any other member. Edit paths here only check
     * type != 0; the value is also handed to the adapter.
     */
    private int type;
    /**
     * Latest group info from getMemberList, and only the first entry of its data list is read.
     * Being static, it is shared by every instance; changeMessageFlag writes the new flag back
     * here so the next toggle computes from it.
     */
    protected static GroupChatMemberBean beans;
    /**
     * Stays null until a successful fetch, which is why the listeners that use it are wired in
     * bindView after the fetch.
     */
    GroupPersonAdapter groupPersonAdapter;
    /**
     * True while the code itself resets the switch after a failed request, so the change listener
     * returns early instead of sending another request.
     */
    private boolean revertingSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(GroupSettingActivity.this);
        initView();
    }

    private void initView() {
        groupId = getIntent().getStringExtra("groupId");
        backTv.setOnClickListener(this);
        Log.e("213", groupId);

        //禁止纵向滚动
        GridLayoutManager manager = new GridLayoutManager(GroupSettingActivity.this, 8, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listv.setLayoutManager(manager);
        // The rest of the screen is set up from this request's callback.
        getMemberList();
    }

    /**
     * Called from initDate, so these controls do nothing until group info has loaded. Add and
     * delete both start screens with request code 100 and pass the group id; their results arrive
     * in onActivityResult.
     */
    private void bindView() {
        btnGetMore.setOnClickListener(this);
        tvEditName.setOnClickListener(this);
        lyEditName.setOnClickListener(this);
        lyForbiddeWords.setOnClickListener(this);
        btnGroupDelete.setOnClickListener(this);
        groupPersonAdapter.setOnClickListener(new GroupPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(GroupSettingActivity.this, AddGroupChatActivity.class);
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDeleteClick() {
                Intent intent = new Intent(GroupSettingActivity.this, DeleteGroupChatActivity.class);
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Fills the name and the switch from the first group entry; the switch is on when messageFlg
     * is non-zero. The checked state is set before the listener is attached, so loading the value
     * sends no request.
     */
    private void initDate() {

        tvEditName.setText(beans.getData().get(0).getGroupName());
        switchMessage.setChecked(!(beans.getData().get(0).getMessageFlg() == 0));

        switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (revertingSwitch) {
                    return;
                } else if (type != 0) {
                    // The new flag is the opposite of the stored one rather than taken from b:
                    // stored 0 sends 1, and any non-zero stored value sends 0.
                    changeMessageFlag(beans.getData().get(0).getMessageFlg() == 0 ? 1 : 0);
                } else {

                    Toast.makeText(GroupSettingActivity.this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                    // For a system group the switch is set back to its former state.
                    switchMessage.setChecked(!b);
                }

            }
        });
        bindView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_get_more:
                groupPersonAdapter.setIsAll();
                break;
            case R.id.tv_edit_name:
            case R.id.ly_edit_name:
                // Renaming is offered only for types 1 and 2. The popup starts with the current
                // trimmed name, and its callback passes the returned object, as a string, to
                // editGroupName.
                if (type != 0) {
                    ShowPopEditNameWindow showPopSaveTemplateWindow = new ShowPopEditNameWindow(this, UiUtil.getString(R.string.edit_group_name), UiUtil.getString(R.string.new_group_name), tvEditName.getText().toString().trim(), new EventHandlingInterface() {
                        @Override
                        public void onHandle(Object object, boolean isSuccess) {
                            editGroupName(object.toString());
                        }
                    });
                    showPopSaveTemplateWindow.showAtLocationPopupWindow(titleTv);
                } else {

                    Toast.makeText(this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ly_forbidden_words:
                // Opens the forbidden-words screen for this group without waiting for a result;
                // this is available for every type.
                Intent intent = new Intent();
                intent.setClass(this, ForbiddenWordsUserActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.btn_group_delete:
                if (type != 0) {
                    // Confirming the popup leaves the group; cancelling does nothing.
                    ShowPopAlertDeleteWindow exportWindow = new ShowPopAlertDeleteWindow(this, 8, getString(R.string.leave_group_chat));
                    exportWindow.setCallBack(new ShowPopAlertDeleteWindow.DialogCallBack() {
                        @Override
                        public void onConfirm() {
                            leaveGroupChat();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    exportWindow.showAtLocationPopupWindow(view);
                } else {
                    Toast.makeText(GroupSettingActivity.this, "系统群不可编辑", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 refreshes the grid, whichever screen returned it, since requestCode
        // is not checked. It redraws the adapter without fetching the member list again.
        if (resultCode == 200) {
            groupPersonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取群成员
     */
    private void getMemberList() {
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // added.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.getGroupsInfo(this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                Gson gson = new Gson();
                // The response data is turned back into a string and parsed with Gson.
                beans = gson.fromJson(resultModel.getData().toString(), GroupChatMemberBean.class);
                // If the reply fails or the list is empty, nothing else is set up: no adapter, no
                // name, no switch state, and no listeners apart from back.
                if (beans.getMeta().isSuccess() && beans.getData().size() > 0) {

                    // Example: groupFlg 2 with an owner uid equal to the logged-in uid gives type
                    // 1, groupFlg 2 with another owner gives 2, and any other groupFlg gives 0.
                    if (beans.getData().get(0).getGroupFlg() == 2) {


                        if (SharePreferenceUtil.getUid(MyApplication.getContext()).equals(beans.getData().get(0).getOwnerUid())) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                    } else {
                        type = 0;
                    }

                    groupPersonAdapter = new GroupPersonAdapter(GroupSettingActivity.this, beans.getData().get(0).getMembers(), type);
                    listv.setAdapter(groupPersonAdapter);
                    initDate();
                }
            }
        });
    }

    /**
     * 修改群名称
     */
    private void editGroupName(final String name) {
        // Sends the new name as groupNameNew; the label changes only after the server reports
        // success.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
            object.put("groupNameNew", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.editGroupName(GroupSettingActivity.this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                Gson gson = new Gson();
                ParentBean beans = gson.fromJson(resultModel.getData().toString(), ParentBean.class);
                if (beans.getMeta().isSuccess()) {
                    tvEditName.setText(name);
                    BusEventBean bean = new BusEventBean();
                    bean.setUid(SharePreferenceUtil.getUid());
                    bean.setEditName(name);
                    bean.setGroupId(groupId);
                    // The rename is announced on the default EventBus as a type 152 event carrying
                    // the uid, group id and new name.
                    bean.setType(152);
                    EventBus.getDefault().post(bean);
                } else {
                    ToastUtil.showText("修改群名失败!");
                }
            }
        });
    }

    /**
     * 消息免打扰
     */
    private void changeMessageFlag(final int messageFlg) {
        // Two steps run in turn: the server stores the flag, then the Hyphenate chat client blocks
        // or unblocks the group's messages.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
            object.put("messageFlg", messageFlg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.changeMessageFlag(GroupSettingActivity.this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                Gson gson = new Gson();
                ParentBean beans = gson.fromJson(resultModel.getData().toString(), ParentBean.class);
                if (beans.getMeta().isSuccess()) {
                    // Qualified with the class name because the local ParentBean variable shadows
                    // the static field. Storing the flag first makes the next toggle flip from the
                    // new value.
                    GroupSettingActivity.beans.getData().get(0).setMessageFlg(messageFlg);
                    // The client calls run on a new thread and can throw HyphenateException; flag
                    // 1 blocks the group's messages and flag 0 unblocks them.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                if (messageFlg == 0) {
                                    EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                                } else {
                                    EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                                }

                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                // The switch is reset through the main looper because views may
                                // only be changed on the UI thread. A request for 0 puts the
                                // switch back on, and a request for 1 turns it off.
                                new Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (messageFlg == 0) {
                                            switchMessage.setChecked(true);
                                        } else {
                                            switchMessage.setChecked(false);
                                        }
                                        ToastUtil.showText("消息免打扰失败!");
                                    }
                                });
                            }
                        }
                    }.start();
                } else {
                    // Raising the flag makes the listener ignore these resets. A request for 0
                    // means the switch had just been turned off, so it is put back on; 1 is the
                    // reverse.
                    revertingSwitch = true;
                    if (messageFlg == 0) {
                        switchMessage.setChecked(true);
                    } else {
                        switchMessage.setChecked(false);
                    }
                    revertingSwitch = false;
                    ToastUtil.showText("消息免打扰失败!");
                }
            }
        });
    }


    /**
     * 退出群聊
     */
    private void leaveGroupChat() {
        // On success it posts a type 153 event with the uid on the default EventBus and closes the
        // screen; on failure it only shows a toast.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            object.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.leaveGroupChat(GroupSettingActivity.this, object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                Gson gson = new Gson();
                ParentBean beans = gson.fromJson(resultModel.getData().toString(), ParentBean.class);
                if (beans.getMeta().isSuccess()) {
                    BusEventBean bean = new BusEventBean();
                    bean.setType(153);
                    bean.setUid(SharePreferenceUtil.getUid());
                    EventBus.getDefault().post(bean);
                    GroupSettingActivity.this.finish();
                } else {
                    ToastUtil.showText("退出群聊失败!");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
