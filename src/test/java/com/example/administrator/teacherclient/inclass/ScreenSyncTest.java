/*
 * Checks the floating screen-sync control that home adds through the WindowManager, on a 1280x800
 * screen set by the Config qualifiers. floating() finds the control among the shadow window
 * manager's views. openedOnScreen unfolds the control when needed and checks that its window and
 * six status and button views fit whole on the screen. The main test walks through teacher-student
 * sync, big-screen sync, locking and ending sync with a connected student tablet, checking the
 * publisher intents, the stream path each broadcast carries, the stored flags and the exact order
 * of commands at the room. The other tests cover sync without a class and the resource picker.
 */
package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.daniulive.smartpublisher.MainActivity;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.SearchActivity;
import com.example.administrator.teacherclient.activity.resource.screenresource.ScreenResourceSelectResourceActivity;
import com.example.administrator.teacherclient.view.FloatSyncScreenView;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import com.valtetia.im.packets.Command;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;

import classroom.StudentTablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The floating screen-sync control home puts up, and choosing a resource to project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ScreenSyncTest extends InClassFlow {

    /** The floating control home put up. */
    private static View floating() {
        // Views added through the application's window manager are recorded by Robolectric's
        // shadow, so the control is found there and not inside any activity.
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (v instanceof FloatSyncScreenView) {
                return v;
            }
        }
        // Fails the test when home has put up no control.
        throw new AssertionError("no floating control");
    }

    /** Opens the panel by its fold handle if folded; the opened window stays on the 1280x800 screen, its words and controls whole inside the panel. */
    private static void openedOnScreen(View floating) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));   // a fold under way ends
        ViewGroup panel = floating.findViewById(R.id.float_view);
        // The panel is visible only when unfolded; otherwise a tap on the fold handle opens it.
        if (panel.getVisibility() != View.VISIBLE) {
            View handle = floating.findViewById(R.id.float_fold_iv);
            // A down and an up at (25, 25) on the handle, both at time 0, make a tap.
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 25, 0));
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 25, 25, 0));
            // 900 ms of looper time lets the unfold finish before any sizes are read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        }
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) floating.getLayoutParams();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The window's x plus the control's width must stay within 1280 and its bottom within 800;
        // on failure the message shows x and the width.
        assertTrue(window.x + " + " + floating.getWidth(), window.x >= 0 && window.x + floating.getWidth() <= 1280 && window.y + floating.getHeight() <= 800);
        for (int id : new int[]{R.id.class_name_tv, R.id.screen_state, R.id.synchronization_screen_tv,
                R.id.teacher_student_screen_tv, R.id.lock_screen_tv, R.id.sound_TextView}) {
            View v = floating.findViewById(id);
            Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
            // Converts the child's own bounds into panel coordinates, so each view is checked
            // against the panel edges even when it is nested.
            panel.offsetDescendantRectToMyCoords(v, r);
            assertTrue(r + " in " + panel.getWidth() + "x" + panel.getHeight(), r.width() > 0 && r.height() > 0 && r.left >= 0
                    && r.right <= panel.getWidth() && r.bottom <= panel.getHeight());
            if (v instanceof ImageView) {   // the word image shows whole, not squeezed
                // A width equal to the drawable's intrinsic width means the image is drawn at full
                // size.
                assertEquals(((ImageView) v).getDrawable().getIntrinsicWidth(), v.getWidth());
            } else {                        // the status words cover what lies under the panel
                assertNotNull(v.getBackground());
            }
        }
    }

    @Test
    public void syncsToStudentsAndTheBigScreenAndLocksTheirScreens() throws Exception {
        join();
        waitInRoom();
        try (StudentTablet student = new StudentTablet(3000, "30001", ROOM)) {
            // The student tablet is listed under key "2", while the teacher is listed under "1".
            waitFor(() -> classroom.room(ROOM).online("2").size() == 1);
            View floating = floating();
            assertTrue(text(floating, R.id.class_name_tv).startsWith("七年级(1)班"));
            openedOnScreen(floating);

            click(floating.findViewById(R.id.teacher_student_screen_tv));
            // The click does not publish by itself: it starts the publisher activity with tpType
            // 2, and start() then runs it so the state label and the SSTP flag change.
            Intent publisher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), publisher.getComponent().getClassName());
            assertEquals(2, publisher.getIntExtra("tpType", -1));
            start(publisher);
            assertEquals("同屏中", text(floating, R.id.screen_state));
            // SSTP is "1" while teacher-student sync runs and returns to "0" once it ends.
            assertEquals("1", SharePreferenceUtil.getValue("SSTP"));
            waitFor(() -> student.got(Command.COMMAND_TEACHER_SYNC_STUDENT_REQ));
            String stream = "rtmp://127.0.0.1/live/" + ROOM;   // on the classroom stream host set on the admin screen
            // The sync command the student received carries the room's stream path.
            assertEquals(stream, student.received.get(student.received.size() - 1).get("videoPath").getAsString());

            click(floating.findViewById(R.id.synchronization_screen_tv));
            assertEquals("大屏同屏开始", toast());
            // Big-screen sync sends its own command with the same stream path.
            waitFor(() -> student.got(Command.COMMAND_BIGSCREEN_JOIN_REQ));
            assertEquals(stream, student.received.get(student.received.size() - 1).get("videoPath").getAsString());
            click(floating.findViewById(R.id.lock_screen_tv));
            assertEquals("屏幕已锁定", toast());
            openedOnScreen(floating);   // 大屏同屏中, 师生同屏中, 已锁屏
            click(floating.findViewById(R.id.teacher_student_screen_tv));
            assertEquals("师生同屏结束", toast());
            // Exactly seven commands in this order: three come before the sync command, and ending
            // teacher-student sync adds the end command last.
            waitFor(() -> classroom.room(ROOM).commands().size() == 7);
            assertEquals(Arrays.asList("COMMAND_TEACHER_UNLOCK_STUDENTS_REQ", "COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ",
                    "COMMAND_TEACHER_STOP_TALK_REQ", "COMMAND_TEACHER_SYNC_STUDENT_REQ", "COMMAND_BIGSCREEN_JOIN_REQ",
                    "COMMAND_TEACHER_LOCK_STUDENTS_REQ", "COMMAND_TEACHER_END_SYNC_STUDENT_REQ"), classroom.room(ROOM).commands());
            assertEquals("0", SharePreferenceUtil.getValue("SSTP"));
            // Ending teacher-student sync leaves the big-screen flag DPTP set.
            assertEquals("1", SharePreferenceUtil.getValue("DPTP"));

            // Pressed again, big-screen sync stops; the test runs the started publisher intent,
            // which clears publishURL.
            click(floating.findViewById(R.id.synchronization_screen_tv));
            start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());   // handleType 1: the publisher stops
            assertEquals("", MainActivity.publishURL);
        }
    }

    @Test
    public void syncOutsideAClassOnlyAsksToJoinOne() throws Exception {
        // Clearing the stored room id makes the app treat the teacher as outside any class.
        SharePreferenceUtil.putValue("jrRoomId", "");
        View floating = floating();
        click(floating.findViewById(R.id.lock_screen_tv));
        // showedToast checks every toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("请先加入课堂"));
        // The lock request is refused on the device, so the room receives nothing.
        assertTrue(classroom.room(ROOM).commands().isEmpty());
    }

    @Test
    public void choosesResourcesToProjectAndSearchesThem() throws Exception {
        Activity choose = start(new Intent(home, ScreenResourceSelectResourceActivity.class));
        ListView list = choose.findViewById(R.id.screen_resource_listview);
        // Edit mode shows a check box on each row.
        click(choose.findViewById(R.id.screen_resource_edit));
        // getView with no recycled view builds the first row fresh, bound to the first file.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cb_file).getVisibility());
        assertEquals("测试文件0.ppt", text(first, R.id.tv_file_name));
        // Clicking the row toggles its check box.
        first.performClick();
        assertTrue(((CheckBox) first.findViewById(R.id.cb_file)).isChecked());
        click(choose.findViewById(R.id.screen_resource_ok));
        // Confirming with a file checked keeps the page open.
        assertFalse(choose.isFinishing());
        click(choose.findViewById(R.id.screen_resource_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}
