// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): one conversation's messages, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    /** Names as the app compares them: "Chat", "GroupChat". */
    public enum EMConversationType { Chat, GroupChat }

    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(EMConversationType type) {
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
