package com.valtetia.im.packets;

/**
 * A big screen in a room (GlobalRoomInfo); the client reads nothing from it.
 */
public class BigScreen {
}
