/*
 * Tests the photo interpretation screen reached from home tab 2: two photos are taken into its
 * sidebar, then compared, rotated, annotated, cropped and one is opened full screen. takePhoto
 * runs the picker's camera flow and hands each result back by hand: first the camera result to the
 * picker, then the picker's result to the camera screen. crop shows the crop frame and triggers
 * the cut directly through the frame's listener, expecting a dialog. The compare screen is checked
 * for rotation state, pen sizes, the blackboard across a pause and resume, the screen-capture
 * request, and the full-screen view.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.withsidebar.ComparativeEvaluationActivity;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.luck.picture.lib.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos taken with the sidebar camera, compared side by side, one opened full screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraCompareTest extends Steps {

    /** The camera button, the picker's camera app (this test writes the photo) and back. */
    private void takePhoto(Activity camera) throws Exception {
        click(camera.findViewById(R.id.camera_take_photo_tv));
        // The camera screen starts the picker for a result; the recorded intent is used both to
        // open the picker and later to return its result.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        PickerActivity picker = open(PickerActivity.class, pick.intent);
        Intent shot = shadowOf(picker).getNextStartedActivity();
        // The camera intent must name an output file, and the picker reads the photo from that
        // file.
        assertTrue(shot.hasExtra(MediaStore.EXTRA_OUTPUT));
        // The picker's private photo field gives the file it expects the camera app to fill.
        try (FileOutputStream out = new FileOutputStream((File) ReflectionHelpers.getField(picker, "photo"))) {
            out.write("photo".getBytes());                  // the file the camera app fills
        }
        // Order matters: the picker must get the camera result and set its own result before that
        // result is forwarded to the camera screen.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        shadowOf(camera).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Shows the crop frame and presses its crop button: the cut region opens in a dialog. */
    private static void crop(Activity screen) throws Exception {
        click(screen.findViewById(R.id.focus_ll));
        ChoiceBorderView frame = screen.findViewById(R.id.choice_border_iv);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Calls the frame's listener directly with a fixed rectangle instead of simulating a drag.
        frame.onImageDetailsSizeChanggedl.cutImgRect(10, 10, 60, 50);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void photosInTheSidebarComparedAnnotatedCroppedAndOpened() throws Exception {
        Activity camera = fromHomeTab(2, R.id.btn_photo_interpretation);
        takePhoto(camera);
        takePhoto(camera);
        // Each takePhoto call adds one sidebar row, so two calls give 2.
        assertEquals(2, ((ListView) camera.findViewById(R.id.camera_sidebar_lv)).getAdapter().getCount());

        click(camera.findViewById(R.id.camera_compare_tv));
        ComparativeEvaluationActivity compare = (ComparativeEvaluationActivity) next(camera);
        GridView grid = compare.findViewById(R.id.comparative_evaluation_gv);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());
        // A fresh view for position 0 is built from the adapter so its rotate button can be
        // clicked.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.comparative_left_roteta_btn));
        // The adapter's private per-picture angles array holds -90 for picture 0 after one left
        // rotation, compared with no tolerance.
        assertEquals(-90f, ((float[]) ReflectionHelpers.getField(grid.getAdapter(), "routs"))[0], 0);  // 向左旋转: anticlockwise
        click(compare.findViewById(R.id.pen_ll));           // annotate the pictures
        assertEquals(View.VISIBLE, compare.imgIv.getVisibility());
        int[] sizes = {R.id.paintbrush_1_iv, R.id.paintbrush_2_iv, R.id.paintbrush_3_iv};   // 细, 中, 粗
        for (int i = 0; i < 3; i++) {
            // The popup is already open from the pen click above on the first pass; later passes
            // reopen it.
            if (i > 0) click(compare.findViewById(R.id.pen_ll));
            clickInPopup(sizes[i]);
            // Each size button sets the label to its index plus one, giving 1X, 2X and 3X.
            assertEquals((i + 1) + "X", text(compare, R.id.pen_size));
        }
        click(compare.findViewById(R.id.whiteboard_ll));    // the blackboard instead
        assertEquals(View.VISIBLE, compare.bbImgIv.getVisibility());
        // While the blackboard shows, relativeLayout is hidden.
        assertEquals(View.GONE, compare.findViewById(R.id.relativeLayout).getVisibility());
        // A pause and resume must not reset the blackboard, as the following assertion checks.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(compare);   // away and back: the board stays
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(compare);
        assertEquals(View.VISIBLE, compare.bbImgIv.getVisibility());
        click(compare.findViewById(R.id.whiteboard_ll));
        crop(compare);
        click(compare.findViewById(R.id.snapshoot_ll));     // capture asks for the screen
        // The snapshot button starts an activity for a result with this request code.
        assertEquals(10387, shadowOf(compare).getNextStartedActivityForResult().requestCode);

        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.comparative_show_img));
        Activity full = next(compare);
        // The full-screen view receives the picture as a "file" extra ending in .jpg, and cropping
        // is checked there as well.
        assertTrue(full.getIntent().getStringExtra("file").endsWith(".jpg"));
        crop(full);
    }
}
