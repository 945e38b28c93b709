// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): groups by id, learnt when a call names them; keeps their names, mute lists and message blocking.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new HashMap<>();

    /** The group, or null when no call has named it yet. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    private EMGroup group(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        return group;
    }

    /** Names the group, as the platform does in the chat cloud when it creates or renames one. */
    public synchronized void changeGroupName(String groupId, String changedGroupName) {
        group(groupId).groupName = changedGroupName;
    }

    /** One page (from 1) of muted member id to the time the mute ends, in ms. */
    public synchronized Map<String, Long> fetchGroupMuteList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        List<Map.Entry<String, Long>> all = new ArrayList<>(group(groupId).muteList.entrySet());
        Map<String, Long> page = new LinkedHashMap<>();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < all.size() && page.size() < pageSize; i++) {
            page.put(all.get(i).getKey(), all.get(i).getValue());
        }
        return page;
    }

    public synchronized void muteGroupMembers(String groupId, List<String> members, long duration) throws HyphenateException {
        for (String member : members) group(groupId).muteList.put(member, System.currentTimeMillis() + duration);
    }

    public synchronized void unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        for (String member : members) group(groupId).muteList.remove(member);
    }

    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).msgBlocked = true;
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).msgBlocked = false;
    }
}
