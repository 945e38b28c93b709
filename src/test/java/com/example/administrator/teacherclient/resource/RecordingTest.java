/*
 * Robolectric tests of the recording paths, run on a tablet-sized configuration. The tabs are
 * found in the home fragment's view, so Res.home must run before `tab`. The first test opens the
 * whiteboard and refuses its screen-capture request, then prepares the camera's video sizes,
 * records at the booth for more than three seconds and saves the video under a name. The second
 * test opens a library file, starts the floating service from the captured intent, and drives the
 * bar's pen, snapshot and record buttons.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.SnapshotActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.TmpActivity;
import com.example.administrator.teacherclient.ui.fragment.home.ResourceCourseFragment;
import com.example.administrator.teacherclient.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import wps.service.FloatServiceTest;
import wps.service.WindowUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class RecordingTest {
    private static View tab(int id) {
        // Reads the fragment instance's view, which exists only after the home screen has been set
        // up.
        return ResourceCourseFragment.getInstance().getView().findViewById(id);
    }

    /** The whiteboard asks for screen capture (a refusal ends it); the booth camera records and saves a named micro-video. */
    @Test
    public void recordsOnTheWhiteboardAndAtTheBooth() throws Exception {
        Activity home = Res.home();
        Activity board = Res.open(home, tab(R.id.btn_item_white));
        assertEquals(View.VISIBLE, board.findViewById(R.id.recordView).getVisibility());
        Res.click(board.findViewById(R.id.pen_ll));
        assertEquals(View.VISIBLE, board.findViewById(R.id.img_iv).getVisibility());
        // The record button asks for screen capture through an activity started for a result. A
        // cancelled result gives the failure message.
        Res.click(board.findViewById(R.id.recordBtn));
        Intent capture = shadowOf(board).getNextStartedActivityForResult().intent;
        shadowOf(board).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals("录制失败", ShadowToast.getTextOfLatestToast());

        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The booth reads the camera's video sizes, so two are set on the camera before the booth
        // opens it.
        p.set("video-size-values", "1280x720,640x480");
        camera.setParameters(p);
        camera.release();
        Res.click(tab(R.id.btn_item_camera));
        // The booth is started for a result from the home screen and built here from that intent.
        Activity booth = Res.start(shadowOf(home).getNextStartedActivityForResult().intent);
        SurfaceView surface = booth.findViewById(R.id.surfaceview);
        // The fake holder never creates a surface itself, so each registered callback is told the
        // surface was created. This lets the booth's camera preview setup run.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(surface.getHolder());
        }
        Res.click(booth.findViewById(R.id.btnStartStop));
        Thread.sleep(3100); // the booth refuses recordings under 3 s of wall-clock time
        Res.click(booth.findViewById(R.id.btnStartStop));
        ((EditText) Res.popup().findViewById(R.id.template_name_et)).setText("有理数展台");
        Res.click(Res.popup().findViewById(R.id.confirm_tv));
        assertTrue(new File(FileUtil.getRootPath(), "micVideo/有理数展台.mp4").exists());
        // The booth returns result code 1 and finishes after saving.
        assertEquals(1, shadowOf(booth).getResultCode());
        assertTrue(booth.isFinishing());
    }

    /** A material from the library opens in WPS with the floating bar: the pen inks the presentation, the bar records and screenshots. */
    @Test
    public void annotatesAndRecordsAMaterialInWps() throws Exception {
        // The library popup lists files in the resource folder, so the file is created first.
        LocalFilesTest.file("resource/有理数.ppt");
        Activity home = Res.home();
        Res.click(tab(R.id.btn_item_material));
        Res.clickText(Res.popup(), "有理数.ppt");
        Res.click(Res.popup().findViewById(R.id.video_resource_materia_libray_ok));
        Application app = RuntimeEnvironment.getApplication();
        // Choosing the file both starts the floating service and sends a view intent for the
        // document.
        Intent open = shadowOf(app).getNextStartedService();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // Builds the service from the captured intent and delivers a start command with flags 0
        // and start id 1, so it shows its bar.
        Robolectric.buildService(FloatServiceTest.class, open).create().startCommand(0, 1);
        // The bar view is read from WindowUtils' static field, since it sits in a window outside
        // any activity.
        View bar = ReflectionHelpers.getStaticField(WindowUtils.class, "mView");
        Res.click(bar.findViewById(R.id.pen_ll));
        assertEquals("highLightPen", FloatServiceTest.mPresentation.getTool());
        // The pen selects the highlight tool with ink 5 thick on the presentation.
        assertEquals(5f, FloatServiceTest.mPresentation.getInkThick(), 0f);

        Res.click(bar.findViewById(R.id.snapshoot_ll));
        assertEquals(SnapshotActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Res.click(bar.findViewById(R.id.btnStartStop));
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(TmpActivity.class.getName(), record.getComponent().getClassName());
        Activity tmp = Res.start(record);
        // The temporary screen asks for a result with request code 1.
        assertEquals(1, shadowOf(tmp).getNextStartedActivityForResult().requestCode);
    }
}
