/*
 * Tests the class discussion screen opened from the function bar, and the talk timer screen. The
 * discussion tests join room 701 and open the discussion tool. They answer the image picker with
 * PNG files written to the app's cache directory, then check the commands a connected tablet
 * receives, the uploaded file in the backend store, and the picture pager and thumbnail strip. The
 * timer test starts its screen directly and advances the main looper by set amounts to read the
 * four digits.
 */
package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.functionbar.TalkOvertimeActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtetia.im.packets.Command;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import classroom.StudentTablet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Class discussion from the function bar: talk starts, pictures go to the students, talk stops; the talk timer. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest extends InClassFlow {

    @Test
    public void discussionPushesPicturesToTheStudentsBetweenStartAndStop() throws Exception {
        join();
        waitInRoom();
        // try-with-resources closes the tablet when the test ends, even on failure.
        try (StudentTablet student = new StudentTablet(3000, "30003", ROOM)) {
            waitFor(() -> classroom.room(ROOM).online("2").size() == 1);
            Activity discuss = fromFunctionBar(R.id.discussion_ll);
            waitFor(() -> student.got(Command.COMMAND_TEACHER_START_TALK_REQ));
            View chat = ((FragmentActivity) discuss).getSupportFragmentManager().findFragmentById(R.id.container).getView();
            assertEquals("七年级(1)班", ((TextView) ((ViewGroup) ((ViewGroup) chat).getChildAt(0)).getChildAt(0)).getText().toString()); // the room's group

            click(discuss.findViewById(R.id.picture));
            pickPhoto(discuss);
            waitFor(() -> student.got(Command.COMMAND_TEACHER_TALK_REQ));
            // Index 1 is the talk message: it comes second, after the start command, as the
            // commands list checked at the end also shows.
            String pushed = classroom.room(ROOM).received.get(1).get("talkContent").getAsString();
            assertTrue(pushed, pushed.matches("http://127\\.0\\.0\\.1:\\d+/mic_cloud_wechat/files/up/\\d+\\.png"));
            // Adding 7 skips the seven characters of "/files/", leaving a key such as up/123.png,
            // which must be in the store's files.
            assertTrue(backend.store.files.containsKey(pushed.substring(pushed.indexOf("/files/") + 7)));

            // Leaving through the back control is what sends the stop command.
            click(discuss.findViewById(R.id.back_tv));
            waitFor(() -> student.got(Command.COMMAND_TEACHER_STOP_TALK_REQ));
            assertEquals(Arrays.asList("COMMAND_TEACHER_START_TALK_REQ", "COMMAND_TEACHER_TALK_REQ", "COMMAND_TEACHER_STOP_TALK_REQ"),
                    classroom.room(ROOM).commands());
        }
    }

    @Test
    public void tappingTheShownDiscussionPicturePreviewsThatPicture() throws Exception {
        join();
        waitInRoom();
        Activity discuss = fromFunctionBar(R.id.discussion_ll);
        click(discuss.findViewById(R.id.picture));
        ArrayList<LocalMedia> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = new File(getApplication().getCacheDir(), "photo" + i + ".png");
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
            photos.add(new LocalMedia());
            photos.get(i).setPath(png.getPath());
        }
        // getNextStartedActivity takes the picker intent, so both pictures come back as the answer
        // to that one request.
        shadowOf(discuss).receiveResult(shadowOf(discuss).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("media", photos));
        ViewPager pager = discuss.findViewById(R.id.img_hacky_pager);
        assertEquals(1, pager.getCurrentItem()); // the newest picture
        assertEquals(1, previewedAt(discuss));

        RecyclerView strip = discuss.findViewById(R.id.show_img_rv);
        // Removing the picture at position 1 leaves one, so the pager and the preview both go back
        // to position 0.
        click(strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove_img_btn));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, previewedAt(discuss));
    }

    @Test
    public void aPhotoTakenAfterPickingPicturesJoinsThem() throws Exception {
        join();
        waitInRoom();
        Activity discuss = fromFunctionBar(R.id.discussion_ll);
        click(discuss.findViewById(R.id.photo));
        pickPhoto(discuss);
        click(discuss.findViewById(R.id.picture));
        pickPhoto(discuss);                                 // the camera gives back just the new photo
        RecyclerView strip = discuss.findViewById(R.id.show_img_rv);
        // Two thumbnails show that the picked picture was added to the earlier photo and did not
        // replace it.
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    /** Taps the pager: the position the picture preview opens at. */
    private static int previewedAt(Activity discuss) {
        click(discuss.findViewById(R.id.vp_click_view));
        // Gives -1 when the preview intent carries no position extra.
        return shadowOf(discuss).getNextStartedActivity().getIntExtra("position", -1);
    }

    /** The four timer digits, mmss. */
    private static String shown(Activity timer) {
        // Joins the two minute digits and the two second digits, so 1 min 5 s reads "0105".
        return text(timer, R.id.tv_timer1) + text(timer, R.id.tv_timer2) + text(timer, R.id.tv_timer3) + text(timer, R.id.tv_timer4);
    }

    @Test
    public void talkTimerCountsMinutesAndSeconds() throws Exception {
        Activity timer = start(new Intent(home, TalkOvertimeActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
        int first = Integer.parseInt(shown(timer));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60500));
        // One more minute adds 100 to the mmss number, so 0005 becomes 0105, and %04d keeps the
        // leading zeros that parseInt dropped.
        assertEquals(String.format("%04d", first + 100), shown(timer));
        click(timer.findViewById(R.id.iv_exit));
        assertTrue(timer.isFinishing());
    }
}
