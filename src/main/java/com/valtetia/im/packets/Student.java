package com.valtetia.im.packets;

/**
 * A student in a room (GlobalRoomInfo); the client reads nothing from it.
 */
public class Student {
}
