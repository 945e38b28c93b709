/*
 * Shows the recent chat conversations held by the Hyphenate client, and opens one in
 * InteractActivity when tapped. Each time the view is created, a background thread reads all
 * conversations and builds one Conversation row per entry with its id, type, last-message text and
 * time. It posts the rows to a handler, which replaces the backing list and notifies the adapter.
 * Type "Chat" opens with mode 1 and "GroupChat" with mode 2; other types do nothing.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.teacherclient.adapter.interact.InteractMsgAdapter;
import com.example.administrator.teacherclient.bean.homework.interact.Conversation;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InteractMessageFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;
    private Unbinder unbinder;
    private InteractMsgAdapter interactAdapter;
    /**
     * Changed only by the handler, so the adapter's list is modified on the handler's thread and
     * not on the loader thread.
     */
    private List<Conversation> interactBeens = new ArrayList<>();
    Thread thread;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The only message kind; obj is the row list built by MyThread.
                case 1:
                    interactBeens.clear();
                    interactBeens.addAll((List<Conversation>) msg.obj);
                    interactAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_interact, null);
        isActiviy = true;
        unbinder = ButterKnife.bind(this, v);
        initView();
        // The conversation read runs off the calling thread, and its results come back through the
        // handler.
        thread = new Thread(new MyThread());
        thread.start();

        return v;
    }

    private void initView() {
        interactAdapter = new InteractMsgAdapter(getActivity(), interactBeens);
        list.setAdapter(interactAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uid = String.valueOf(interactBeens.get(position).getUsername());
                String type = interactBeens.get(position).getType();
                if (uid == null || "".equals(uid)) {
                    ToastUtil.showText("该用户账号不正确！");
                } else {
                    // The type strings match the enum names that MyThread stores through
                    // getType().toString(); any other type string is ignored.
                    if ("Chat".equals(type)) {
                        ((InteractActivity) getActivity()).initChatView(uid, 1);

                    } else if ("GroupChat".equals(type)) {
                        ((InteractActivity) getActivity()).initChatView(uid, 2);
                    }
                }
            }
        });

    }

    class MyThread extends Thread {
        /**
         * Captured when MyThread is constructed in onCreateView; it is used to build the message
         * digest and the smiley text.
         */
        private final Context context = getActivity();

        @Override
        public void run() {
            // The map is keyed by conversation id, which becomes the row's username and the id
            // passed to initChatView.
            Map<String, EMConversation> msg = EMClient.getInstance().chatManager().getAllConversations();
            // The rows are built into a new list here; the handler copies them into the adapter's
            // own list and notifies it on its thread.
            List<Conversation> loaded = new ArrayList<>();
            // Rows follow the map's iteration order; no sorting by time is done here.
            for (String key : msg.keySet()) {
                Conversation conversation = new Conversation();
                conversation.setUsername(key);
                conversation.setType(msg.get(key).getType().toString());
                //获取当前节点最后一条数据
                EMMessage lastMessage = msg.get(key).getLastMessage();
                // A conversation with no messages is still listed, with empty text and time.
                if (lastMessage == null) {
                    conversation.setLastMsg("");
                    conversation.setTime("");
                    loaded.add(conversation);
                    continue;
                }
                // The digest is converted for smileys and then flattened to a plain String by
                // toString.
                String lastMsg = EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)).toString();
                conversation.setLastMsg(lastMsg);
                // The message time is in milliseconds and is formatted by Hyphenate's DateUtils.
                conversation.setTime(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                loaded.add(conversation);
            }

            // A message is posted even with no conversations, so the adapter is always notified.
            Message message = new Message();
            // Must match the case in the handler, or the rows are never applied.
            message.what = 1;
            message.obj = loaded;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Only the bindings are released; a load that is still running still posts its result to
        // the handler.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... args) {

    }
}
