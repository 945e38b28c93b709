// Stand-in for the EaseUI chat kit (not served by any registry here): one conversation's messages in a list, each under its sender's nickname, with an input box and a send button.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;

/** Reads EaseConstant.EXTRA_USER_ID (peer or group id) and EXTRA_CHAT_TYPE from its arguments. */
public class EaseChatFragment extends Fragment {
    /** Opens the group's settings; called by the group chat's settings button. */
    public interface ToGroupSetting {
        void toGroupSetting();
    }

    protected String toChatUsername;
    protected int chatType;
    protected TextView titleView;
    protected TextView settingView;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    private ArrayAdapter<String> adapter;
    private ToGroupSetting groupSetting;
    private boolean settingHidden;

    public void setGroupSetting(ToGroupSetting groupSetting) {
        this.groupSetting = groupSetting;
    }

    /** Hides the group settings button. */
    public void setSettingHidden() {
        settingHidden = true;
        if (settingView != null) settingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
    }

    /**
     * Builds a plain title row, list and input row in code, unlike EaseUI, which inflates its own
     * layout with an extendable input menu.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // As the kit's own pane: opaque, and taking the touches, so a pane added over another covers it.
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);

        LinearLayout top = new LinearLayout(context);
        titleView = new TextView(context);
        String nickname = EaseUserUtils.getUserInfo(toChatUsername).getNickname();
        titleView.setText(nickname != null ? nickname : toChatUsername);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        settingView = new TextView(context);
        settingView.setText("群设置");
        settingView.setVisibility(chatType == EaseConstant.CHATTYPE_GROUP && !settingHidden ? View.VISIBLE : View.GONE);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupSetting != null) groupSetting.toGroupSetting();
            }
        });
        top.addView(settingView);
        root.addView(top);

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        inputView = new EditText(context);
        bottom.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(inputView.getText().toString());
            }
        });
        bottom.addView(sendButton);
        root.addView(bottom);

        refresh();
        return root;
    }

    /** Sends a non-blank text to this chat and shows it. */
    protected void sendTextMessage(String content) {
        if (content.trim().isEmpty()) return;
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
        inputView.setText("");
        refresh();
    }

    /** Deletes this chat's conversation and its messages. */
    public void emptyHistory() {
        // Deletes at once, with no confirm dialog, unlike EaseUI, which asks first and then clears
        // the conversation's messages.
        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
        refresh();
    }

    /**
     * Runs only when the view is built or after a send or empty here; unlike EaseUI, no message
     * listener is registered, so incoming messages show only when the view is rebuilt.
     */
    private void refresh() {
        if (adapter == null) return;
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, null, false);
        if (conversation == null) return;
        for (EMMessage message : conversation.getAllMessages()) {
            String nickname = EaseUserUtils.getUserInfo(message.getFrom()).getNickname();
            adapter.add((nickname != null ? nickname : message.getFrom()) + ": " + EaseCommonUtils.getMessageDigest(message, getContext()));
        }
    }
}
