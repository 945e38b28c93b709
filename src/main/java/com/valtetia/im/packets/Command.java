package com.valtetia.im.packets;

/**
 * Command numbers of the classroom protocol. The number is byte [2] of a frame's header and the
 * "command" of every JSON body the server sends. _REQ goes to the server; _RESP answers a request;
 * _NOTIFY_RESP is pushed by the server unasked. A heartbeat is answered with COMMAND_HEARTBEAT_REQ.
 */
public enum Command {
    COMMAND_LOGIN_REQ(1),
    COMMAND_LOGIN_RESP(2),
    COMMAND_HEARTBEAT_REQ(3),
    COMMAND_JOIN_GROUP_NOTIFY_RESP(4),
    COMMAND_EXIT_GROUP_NOTIFY_RESP(5),
    COMMAND_CHAT_REQ(6),
    COMMAND_GET_USER_REQ(7),
    COMMAND_TEACHER_SYNC_STUDENT_REQ(10),
    COMMAND_TEACHER_END_SYNC_STUDENT_REQ(11),
    COMMAND_BIGSCREEN_JOIN_REQ(12),
    COMMAND_BIGSCREEN_END_JOIN_REQ(13),
    COMMAND_TEACHER_SEND_QUESTION_REQ(14),
    COMMAND_TEACHER_START_TALK_REQ(15),
    COMMAND_TEACHER_STOP_TALK_REQ(16),
    COMMAND_TEACHER_TALK_REQ(17),
    COMMAND_TEACHER_LOCK_STUDENTS_REQ(18),
    COMMAND_TEACHER_UNLOCK_STUDENTS_REQ(19),
    COMMAND_TEACHER_SEND_PRAISE_REQ(20),
    COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_REQ(21),
    COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ(22),
    COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_REQ(23),
    COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_RESP(24),
    COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_REQ(25),
    COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_RESP(26),
    COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_REQ(27),
    COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP(28);

    private final int number;

    Command(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /**
     * @return the command with this number, or null for an unknown one
     */
    public static Command valueOf(int number) {
        for (Command command : values()) {
            if (command.number == number) {
                return command;
            }
        }
        return null;
    }
}
