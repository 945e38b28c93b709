/*
 * Robolectric test of the local resources page, run on a tablet-sized configuration. The static
 * `file` helper creates empty files under the app's root path and is reused by RecordingTest. The
 * test lays down three resource files and one micro-video, then opens the page through Res. It
 * checks the titles and the date header, the type tabs and search narrowing the list, and a blank
 * search bringing the whole list back.
 */
package com.example.administrator.teacherclient.resource;

import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class LocalFilesTest {
    /**
     * Makes any missing parent folders first. createNewFile returns false instead of failing when
     * the file already exists, so calling it twice is harmless.
     */
    static File file(String path) throws Exception {
        File f = new File(FileUtil.getRootPath(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    /** The local page lists the resource and micro-video folders under a date header; type tabs and search narrow it. */
    @Test
    public void browsesTheLocalFolders() throws Exception {
        // The first file's modification time supplies the day that the date header is expected to
        // show.
        long day = file("resource/教案.pdf").lastModified();
        file("resource/数轴图.png");
        // The leading digits and underscore are dropped from the listed title, so this file is
        // listed as 笔记.
        file("resource/1700000000000_笔记");
        file("micVideo/录课.mp4");
        LocalResourcesActivity centre = Res.centre(R.id.btn_school_space);
        assertEquals("本地资源", Res.text(centre, R.id.local_resources_title_tv));
        assertEquals(new HashSet<>(Arrays.asList("教案.pdf", "数轴图.png", "笔记", "录课.mp4")), new HashSet<>(Res.titles(centre)));
        assertNotNull(Res.find(centre.findViewById(R.id.resource_video_rv), DateUtil.dateToStr(day)));

        ViewGroup types = centre.findViewById(R.id.local_resources_type_tab);
        // Type tab 2 leaves only the micro-video.
        Res.click(types.getChildAt(2));
        assertEquals(Collections.singletonList("录课.mp4"), Res.titles(centre));

        // Tab 0 brings back every type before the search, so the search is not also narrowed by
        // the video tab.
        Res.click(types.getChildAt(0));
        ((EditText) centre.findViewById(R.id.local_resources_search_et)).setText("教");
        Res.click(centre.findViewById(R.id.local_resources_search_tv));
        assertEquals(Collections.singletonList("教案.pdf"), Res.titles(centre));
        ((EditText) centre.findViewById(R.id.local_resources_search_et)).setText(" ");
        Res.click(centre.findViewById(R.id.local_resources_search_tv));
        assertEquals(4, Res.titles(centre).size());
    }
}
