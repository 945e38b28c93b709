// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): a group as known on this device, with its mute list and whether its messages are blocked.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroup {
    private final String groupId;
    private String groupName;
    final Map<String, Long> muteList = new LinkedHashMap<>();
    boolean msgBlocked;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** Null: group names live on the app's server, not here. */
    public String getGroupName() {
        return groupName;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
