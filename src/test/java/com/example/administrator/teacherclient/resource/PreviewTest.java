/*
 * Robolectric tests of what opening a resource does, run on a tablet-sized configuration with the
 * Res helpers. The first test opens three rows of the personal space in turn. A picture goes to
 * the image viewer, whose drawing tools are tried one by one. A presentation starts the floating
 * WPS service and a view intent, and its download counter rises in the store. An audio file from
 * the audio tab goes to the player screen, which shows its title. The second test opens the web
 * report page with and without an address.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.activity.resource.evaluateresource.WebViewActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import wps.service.FloatServiceTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PreviewTest {
    /** A picture opens in the image viewer with its drawing tools, a document in WPS after download, audio in the player. */
    @Test
    public void opensEachKindOfItem() throws Exception {
        LocalResourcesActivity c = Res.centre(R.id.btn_personal_space);
        Res.click(Res.row(c, "数轴示意图.png").findViewById(R.id.ly_btn_paly));
        // The viewer is started after a backend reply, so the test polls the next started activity
        // without consuming it.
        Res.await(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent image = shadowOf(c).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), image.getComponent().getClassName());
        // The picture is passed by a URL path ending in the record's file name, 804.png.
        assertTrue(image.getStringExtra("urlPath").endsWith("/files/res/804.png"));
        // Res.start builds the viewer from the captured intent, so its tools can be clicked.
        Activity viewer = Res.start(image);
        Res.click(viewer.findViewById(R.id.pen_ll));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.img_iv).getVisibility());
        Res.click(viewer.findViewById(R.id.eraser_ll));
        assertEquals("1X", Res.text(viewer, R.id.eraser_size));
        Res.click(viewer.findViewById(R.id.whiteboard_ll));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.bb_img_iv).getVisibility());
        // The whiteboard tool shows the board image and hides the picture.
        assertEquals(View.GONE, viewer.findViewById(R.id.imageView).getVisibility());
        Res.click(viewer.findViewById(R.id.focus_ll));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.choice_border_iv).getVisibility());
        Res.click(viewer.findViewById(R.id.snapshoot_ll));
        // The snapshot tool starts an activity for a result, with this request code.
        assertEquals(10387, shadowOf(viewer).getNextStartedActivityForResult().requestCode);

        Application app = RuntimeEnvironment.getApplication();
        Res.click(Res.row(c, "有理数 课件.ppt").findViewById(R.id.ly_btn_paly));
        Res.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatServiceTest.class.getName(), service.getComponent().getClassName());
        // The downloaded file's name ends in an underscore followed by the original file name,
        // spaces included.
        assertTrue(service.getStringExtra(FloatServiceTest.EXTRA_PATH).endsWith("_有理数 课件.ppt"));
        // The same click also starts a view intent for the file.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // The store's record 802 counts the download, going from none to "1".
        Res.await(() -> "1".equals(Res.stored("802").get("downloadTimes").getAsString()));

        // Type tab 7 lists the audio files, which only appear after the list reloads.
        Res.click(((ViewGroup) c.findViewById(R.id.local_resources_type_tab)).getChildAt(7));
        Res.await(() -> Res.titles(c).contains("有理数 朗读音频.mp3"));
        Res.click(Res.row(c, "有理数 朗读音频.mp3").findViewById(R.id.ly_btn_paly));
        // The player starts within the click itself, so no wait is needed.
        Intent audio = shadowOf(c).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), audio.getComponent().getClassName());
        Activity player = Res.start(audio);
        assertEquals("有理数 朗读音频.mp3", Res.text(player, R.id.title_tv));
    }

    /** The report page keeps the drawing tools over the web page; with no address it says so. */
    @Test
    public void showsAWebReportWithItsTools() throws Exception {
        Res.home();
        // The loopback address only has to be present, since the test checks the page's tools and
        // not its content.
        Activity report = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1/index.html")).setup().get();
        Res.click(report.findViewById(R.id.pen_ll));
        assertEquals(View.VISIBLE, report.findViewById(R.id.img_iv).getVisibility());
        // With no "url" extra the page shows the address error message.
        Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup();
        assertEquals("网页地址错误", ShadowToast.getTextOfLatestToast());
    }
}
