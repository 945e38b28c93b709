package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

/**
 * The "消息" tab of the interaction screen: the chat conversations kept on this device, newest
 * message and time on each row; a tap opens the conversation in the screen's chat pane. It is the
 * local conversation list of InteractMessageFragment (layout fragment_interact, id list).
 */
public class ConversationListFragment extends InteractMessageFragment {
}
