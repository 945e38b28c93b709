// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): a group as known on this device, with its name, its mute list and whether its messages are blocked.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroup {
    private final String groupId;
    String groupName;
    final Map<String, Long> muteList = new LinkedHashMap<>();
    boolean msgBlocked;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** The name the group was created or last renamed with in the chat cloud (by the platform); null if never named. */
    public String getGroupName() {
        return groupName;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
