package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.functionbar.TalkOvertimeActivity;
import com.valtetia.im.packets.Command;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import classroom.StudentTablet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class discussion from the function bar: talk starts, pictures go to the students, talk stops; the talk timer. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest extends InClassFlow {

    @Test
    public void discussionPushesPicturesToTheStudentsBetweenStartAndStop() throws Exception {
        join();
        waitInRoom();
        try (StudentTablet student = new StudentTablet(3000, "30003", ROOM)) {
            waitFor(() -> classroom.room(ROOM).online("2").size() == 1);
            Activity discuss = fromFunctionBar(R.id.discussion_ll);
            waitFor(() -> student.got(Command.COMMAND_TEACHER_START_TALK_REQ));
            View chat = ((FragmentActivity) discuss).getSupportFragmentManager().findFragmentById(R.id.container).getView();
            assertEquals("七年级(1)班", ((TextView) ((ViewGroup) ((ViewGroup) chat).getChildAt(0)).getChildAt(0)).getText().toString()); // the room's group

            click(discuss.findViewById(R.id.picture));
            pickPhoto(discuss);
            waitFor(() -> student.got(Command.COMMAND_TEACHER_TALK_REQ));
            String pushed = classroom.room(ROOM).received.get(1).get("talkContent").getAsString();
            assertTrue(pushed, pushed.matches("http://127\\.0\\.0\\.1:\\d+/mic_cloud_wechat/files/up/\\d+\\.png"));
            assertTrue(backend.store.files.containsKey(pushed.substring(pushed.indexOf("/files/") + 7)));

            click(discuss.findViewById(R.id.back_tv));
            waitFor(() -> student.got(Command.COMMAND_TEACHER_STOP_TALK_REQ));
            assertEquals(Arrays.asList("COMMAND_TEACHER_START_TALK_REQ", "COMMAND_TEACHER_TALK_REQ", "COMMAND_TEACHER_STOP_TALK_REQ"),
                    classroom.room(ROOM).commands());
        }
    }

    /** The four timer digits, mmss. */
    private static String shown(Activity timer) {
        return text(timer, R.id.tv_timer1) + text(timer, R.id.tv_timer2) + text(timer, R.id.tv_timer3) + text(timer, R.id.tv_timer4);
    }

    @Test
    public void talkTimerCountsMinutesAndSeconds() throws Exception {
        Activity timer = start(new Intent(home, TalkOvertimeActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
        int first = Integer.parseInt(shown(timer));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60500));
        assertEquals(String.format("%04d", first + 100), shown(timer));
        click(timer.findViewById(R.id.iv_exit));
        assertTrue(timer.isFinishing());
    }
}
