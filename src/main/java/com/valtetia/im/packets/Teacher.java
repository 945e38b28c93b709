package com.valtetia.im.packets;

/**
 * A teacher in a room (GlobalRoomInfo); the client reads nothing from it.
 */
public class Teacher {
}
