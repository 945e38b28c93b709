/*
 * Drives the teacher client through joining and leaving a classroom on the local classroom server,
 * using helpers inherited from InClassFlow and the server's per-room record of online members and
 * received commands. Every test calls join() and then checks one path: leaving from the join
 * screen, logging out, a refused password, a stopped server, a dropped connection, a long stay
 * kept alive, or a login reply cut into pieces by a scripted server on port 3000. Steps that
 * depend on the clock advance Robolectric's main looper explicitly, so delayed tasks run only when
 * a test idles it.
 */
package com.example.administrator.teacherclient.inclass;

import android.app.Activity;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinClassTest extends InClassFlow {

    @Test
    public void joinsTheRoomOfTheWifiThenLeavesItEndingTheClassTools() throws Exception {
        Activity joinClass = join();
        waitInRoom();
        assertEquals("登录成功", toast());
        // The class name label changes only after the login reply is handled, so the test polls
        // for it instead of reading it once.
        waitFor(() -> text(joinClass, R.id.class_name_tv).equals("七年级(1)班上课中"));

        // While in a class, tapping the join label asks whether to leave, and nothing is sent
        // until the popup is confirmed.
        click(joinClass.findViewById(R.id.join_class_tv));
        assertEquals("确定退出教室吗？", text(popup(R.id.tv_class_message), R.id.tv_class_message));
        click(popup(R.id.tv_sure));
        List<String> ended = Arrays.asList("COMMAND_TEACHER_END_SYNC_STUDENT_REQ", "COMMAND_BIGSCREEN_END_JOIN_REQ",
                "COMMAND_TEACHER_STOP_TALK_REQ", "COMMAND_TEACHER_UNLOCK_STUDENTS_REQ",
                "COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ");
        waitFor(() -> classroom.room(ROOM).commands().size() >= ended.size()); // they go out in the second before the socket closes
        // Advances the main looper's clock by 1.1 s, so tasks posted with a delay of up to that
        // long run now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Leaving is complete only when no one is listed online under key "1", where the teacher
        // is listed (see the heartbeat test), and the stored room id is cleared.
        waitFor(() -> classroom.room(ROOM).online("1").isEmpty() && "".equals(SharePreferenceUtil.getValue("jrRoomId")));
        // Comparing whole lists checks the order of the five commands and also that no other
        // command was sent.
        assertEquals(ended, classroom.room(ROOM).commands());
        waitFor(() -> text(joinClass, R.id.class_name_tv).equals("未加入班级"));
    }

    @Test
    public void loggingOutOfHomeLeavesTheRoom() throws Exception {
        join();
        waitInRoom();
        guardedClick(home.findViewById(R.id.btn_logout));
        click(popup(R.id.tv_sure));
        // Logout first starts another activity; the room is then checked for the end command and
        // the cleared state, as in the leave test.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        waitFor(() -> classroom.room(ROOM).commands().contains("COMMAND_TEACHER_END_SYNC_STUDENT_REQ"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> classroom.room(ROOM).online("1").isEmpty() && "".equals(SharePreferenceUtil.getValue("jrRoomId")));
    }

    @Test
    public void refusedLoginSaysSoAndJoinsNoRoomUntilJoinedAgainWithTheRightPassword() throws Exception {
        // A password other than the one the server accepts; rejoining below with 123456 gets into
        // the room.
        SharePreferenceUtil.setPwd("changed");
        Activity joinClass = join();
        waitFor(() -> "登录失败".equals(toast()));
        // A refused login must leave no room id stored and no teacher online.
        assertEquals("", SharePreferenceUtil.getValue("jrRoomId"));
        assertTrue(classroom.room(ROOM).online("1").isEmpty());
        SharePreferenceUtil.setPwd("123456");
        click(joinClass.findViewById(R.id.join_class_tv));
        click(popup(R.id.tv_sure));
        waitInRoom();
    }

    @Test
    public void unreachableClassroomServerFailsTheLogin() throws Exception {
        // With the classroom server stopped, the client shows the same failure toast as for a
        // refused password and stores no room id.
        classroom.stop();
        join();
        waitFor(() -> "登录失败".equals(toast()));
        assertEquals("", SharePreferenceUtil.getValue("jrRoomId"));
    }

    @Test
    public void heartbeatsKeepTheTeacherInTheRoom() throws Exception {
        join();
        waitInRoom();
        // Sleeps in real time for 10.5 s so any background timers of the connection can run;
        // idling the looper afterwards delivers what they posted.
        Thread.sleep(10500);
        shadowOf(getMainLooper()).idle();
        // The latest toast is still the login one, so no failure or reconnect message appeared
        // during the wait.
        assertEquals("登录成功", toast());
        assertTrue(classroom.room(ROOM).online("1").contains(TEACHER));
    }

    @Test
    public void droppedConnectionIsReconnectedAndLoggedInAgain() throws Exception {
        join();
        waitInRoom();
        // Closes the teacher's connection from the server side; the client first clears its room
        // id and shows the reconnect toast.
        classroom.drop(TEACHER);
        waitFor(() -> "".equals(SharePreferenceUtil.getValue("jrRoomId")));
        assertEquals("网络异常，正在尝试重连...", toast());
        // 600 ms of looper time lets the delayed reconnect run, after which the teacher must be
        // back in the room.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitInRoom();
    }

    @Test
    public void loginReplySplitAcrossReadsIsRead() throws Exception {
        classroom.stop();
        try (ServerSocket server = new ServerSocket()) {
            // Reuse must be set before bind, so port 3000 can be taken again right after the
            // stopped server releases it.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 3000));
            Thread room = new Thread(() -> {
                try (Socket s = server.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    // Each frame starts with a 7-byte header whose bytes 3 to 6 hold the body
                    // length as a big-endian int, which is ByteBuffer's default order; the request
                    // body is read and discarded.
                    byte[] header = new byte[7];
                    in.readFully(header);
                    in.readFully(new byte[ByteBuffer.wrap(header).getInt(3)]);
                    byte[] body = "{\"command\":2,\"code\":10007}".getBytes(StandardCharsets.UTF_8);
                    // The reply uses the same layout: with this 26-byte body the frame is 33
                    // bytes, header bytes 1, 0 and 2 followed by the length 26.
                    byte[] frame = ByteBuffer.allocate(7 + body.length).put((byte) 1).put((byte) 0).put((byte) 2)
                            .putInt(body.length).put(body).array();
                    OutputStream out = s.getOutputStream();
                    // Sent as pieces of 2, 7 and 24 bytes. The first piece splits the header and
                    // the second ends 2 bytes into the body, so the client must keep reading until
                    // the stated length has arrived.
                    for (int[] piece : new int[][]{{0, 2}, {2, 9}, {9, frame.length}}) {
                        out.write(frame, piece[0], piece[1] - piece[0]);
                        out.flush();
                        Thread.sleep(100);
                    }
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }
            });
            room.start();
            join();
            // The stored room id equals ROOM only after the reassembled reply has been accepted as
            // a successful login.
            waitFor(() -> ROOM.equals(SharePreferenceUtil.getValue("jrRoomId")));
            assertEquals("登录成功", toast());
        }
    }
}
