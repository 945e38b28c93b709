package com.valtetia.im.packets;

import java.util.HashMap;
import java.util.Map;

public class GlobalRoom {

    /**
     * Rooms keyed by groupid, shared by every caller; getRooms hands out this same map, not a
     * copy.
     */
    public static Map<String, GlobalRoomInfo> rooms = new HashMap<String, GlobalRoomInfo>();

    /**
     * @return the rooms
     */
    public static Map<String, GlobalRoomInfo> getRooms() {
        return rooms;
    }


    /**
     * @param groupid the groupid of the room to add
     * @param info the room to add
     */
    public static void addRoom(String groupid, GlobalRoomInfo info) {
        // An existing groupid is replaced; removing an absent one does nothing.
        GlobalRoom.rooms.put(groupid, info);
    }

    /**
     * @param groupid the groupid of the room to remove
     */
    public static void removeRoom(String groupid) {
        GlobalRoom.rooms.remove(groupid);
    }

}
