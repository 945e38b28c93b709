/*
 * Lists the current user's chat groups and opens a tapped group's chat in the host
 * InteractActivity. The list loads when the view is created and again on EventBus events of type
 * 151, 152 and 153, received only while the view exists. A 152 event also records a new group name
 * and opens that group's chat, and a 153 event also removes the open chat view. Group names are
 * stored both in the EaseUI user info and in shared preferences under the group id plus "_name".
 * The host must be an InteractActivity, since the code casts getActivity() to it.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.adapter.interact.InteractGrpAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.resource.GroupListBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractGroupFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;
    private Unbinder unbinder;
    private InteractGrpAdapter interactAdapter;
    /**
     * Backing rows in server order; clicks index into it by position, so it has to match what the
     * adapter shows.
     */
    private List<GroupListBean.DataBean> interactBeens = new ArrayList<>();
    private int curPage = 0;
    Thread thread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_interact, null);
        isActiviy = true;
        unbinder = ButterKnife.bind(this, v);
        // Registered after binding, and unregistered in onDestroyView, so events only arrive while
        // list is bound.
        EventBus.getDefault().register(this);
        initView();
        //获取首次网络请求
        getGroupData(SharePreferenceUtil.getUid(MyApplication.getContext()));
        return v;
    }

    private void initView() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                positon = position;
                String uid = interactBeens.get(position).getGroupId();
                // The group id is checked before use, and a missing one only shows a toast.
                if (uid == null || "".equals(uid)) {
                    ToastUtil.showText("该用户账号不正确！");
                } else {
                    // The name is written to both stores before initChatView runs, so it is
                    // already in place when the chat opens; mode 2 is the value this code passes
                    // for group chats.
                    EaseUserUtils.getUserInfo(uid).setNickname(interactBeens.get(position).getGroupName());
                    SharePreferenceUtil.setValue(uid + "_name", interactBeens.get(position).getGroupName());
                    //点击展示聊天室
                    ((InteractActivity) getActivity()).initChatView(uid, 2);
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // After unbind list is null, which the request callback checks before touching the view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... args) {

    }

    private int positon;

    /**
     * EventBus calls this on the main thread, so it can update views and call the activity
     * directly. It overloads refreshData by its parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BusEventBean event) {
        // Type 152 reloads the list, then stores the event's edited name for its group id and
        // opens that group's chat.
        if (152 == event.getType()) {
            getGroupData(SharePreferenceUtil.getUid(MyApplication.getContext()));
            //设置群聊名称
            if (event.getGroupId() == null || "".equals(event.getGroupId())) {
                ToastUtil.showText("该用户账号不正确！");
            } else {
                EaseUserUtils.getUserInfo(event.getGroupId()).setNickname(event.getEditName());
                SharePreferenceUtil.setValue(event.getGroupId() + "_name", event.getEditName());
                //展示聊天室
                ((InteractActivity) getActivity()).initChatView(event.getGroupId(), 2);
            }
        } else if (153 == event.getType()) {
            // Type 153 reloads the list and asks the activity to remove the chat view.
            getGroupData(SharePreferenceUtil.getUid(MyApplication.getContext()));
            //获取到被删除的群组remove 掉聊天界面
            ((InteractActivity) getActivity()).removeChatView();
        } else if (151 == event.getType()) {
            // Type 151 only reloads.
            getGroupData(SharePreferenceUtil.getUid(MyApplication.getContext()));
        }
    }


    /**
     * 获取班级群组接口
     *
     * @param uid
     */
    private void getGroupData(String uid) {
        // The request body is {"uid": uid}.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GroupChatService.getGroupsList(getContext(), object, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                GroupListBean beans = new Gson().fromJson(model.getData().toString(), GroupListBean.class);
                // The rows change only on success with data and while the view is still bound.
                if (beans.getMeta().isSuccess()
                        && beans.getData() != null
                        && list != null
                        && interactBeens != null) {
                    interactBeens.clear();
                    interactBeens.addAll(beans.getData());
                    // A new adapter is built and set on each successful load instead of notifying
                    // the old one.
                    interactAdapter = new InteractGrpAdapter(getActivity(), interactBeens);
                    list.setAdapter(interactAdapter);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
