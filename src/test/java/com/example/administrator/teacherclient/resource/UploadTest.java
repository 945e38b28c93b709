/*
 * Uploads local files from the local resource list and checks the upload screen's rules and the
 * stored result. LocalFilesTest.file supplies the files the local list shows; a name such as
 * "1700000000000_笔记" appears as "笔记". The upload screen takes its type from the file and loads the
 * subject and the knowledge-point tree from the backend, and it only saves once a point and a
 * cover are set. After saving, the personal space is opened again from the same home screen to
 * show the new resource.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class UploadTest {
    /** A local document goes up with its subject, knowledge point and cover, and then shows in personal space. */
    @Test
    public void uploadsALocalFileToPersonalSpace() throws Exception {
        LocalFilesTest.file("resource/教案.pdf");
        LocalFilesTest.file("resource/1700000000000_笔记");
        LocalFilesTest.file("micVideo/录课.mp4");
        String cover = LocalFilesTest.file("Pictures/cover.png").getPath();
        Activity home = Res.home();
        LocalResourcesActivity local = Res.centre(home, R.id.btn_school_space);
        Res.click(((ViewGroup) local.findViewById(R.id.local_resources_type_tab)).getChildAt(1));
        // The share button on the row without an extension starts no screen, so nothing is
        // recorded as started.
        Res.click(Res.row(local, "笔记").findViewById(R.id.res_video_gv_share_layout));
        assertNull(shadowOf(local).peekNextStartedActivity());

        Activity upload = Res.open(local, Res.row(local, "教案.pdf").findViewById(R.id.res_video_gv_share_layout));
        // The type comes from the file, so a .pdf opens as a courseware upload.
        assertEquals("类型:课件", Res.text(upload, R.id.tv_type_name));
        View points = upload.findViewById(R.id.knowledge_lv);
        // The subject and the point tree arrive over HTTP, so both are awaited before clicking.
        Res.await(() -> "科目:数学".equals(Res.text(upload, R.id.tv_subject_name)) && Res.find(points, "第一章 有理数") != null);
        // The chapter is expanded first; its knowledge point is only visible after that.
        Res.clickText(points, "第一章 有理数");
        Res.clickText(points, "正数和负数的概念");
        Res.click(upload.findViewById(R.id.tv_sure));
        // Submitting without a cover is refused with a toast before anything is sent.
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
        Res.click(upload.findViewById(R.id.img_add));
        // The image picker is started for a result, so its intent is read back and answered by
        // hand.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(cover);
        // The picker result is a list of LocalMedia under the "media" extra, here one entry
        // pointing at the cover file.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("media", new ArrayList<>(Collections.singletonList(media))));
        Res.click(upload.findViewById(R.id.tv_sure));
        // The upload screen finishes itself once the save succeeds.
        Res.await(upload::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = Res.backend.store.find("poolResources", "resourceName", "教案.pdf");
        // The stored record carries the category id, point name and node id sent from the upload
        // screen, and a thumbnail with the cover's .png ending.
        assertEquals("168", stored.get("resourceCategoryId").getAsString());
        assertEquals("正数和负数的概念", stored.get("knowledgePointName").getAsString());
        assertEquals("50111", stored.get("nodeId").getAsString());
        assertTrue(stored.get("thumbnail").getAsString().endsWith(".png"));

        LocalResourcesActivity personal = Res.centre(home, R.id.btn_personal_space);
        // The new upload is the first title of the personal list.
        assertEquals("教案.pdf", Res.titles(personal).get(0));

        // From the 全部 tab a video goes up as a 视频, with the automatic cover (no frame can be taken here).
        LocalResourcesActivity all = Res.centre(home, R.id.btn_school_space);
        Activity video = Res.open(all, Res.row(all, "录课.mp4").findViewById(R.id.res_video_gv_share_layout));
        assertEquals("类型:视频", Res.text(video, R.id.tv_type_name));
        View tree = video.findViewById(R.id.knowledge_lv);
        Res.await(() -> Res.find(tree, "第一章 有理数") != null);
        Res.clickText(tree, "第一章 有理数");
        Res.clickText(tree, "正数和负数的概念");
        // This picks the automatic cover instead of a chosen picture.
        Res.click(video.findViewById(R.id.upload_thumbnail_pic));
        Res.click(video.findViewById(R.id.tv_sure));
        Res.await(video::isFinishing);
        LocalResourcesActivity videos = Res.centre(home, R.id.btn_personal_space);
        // Type tab 3 of the personal space is the video list, where the uploaded recording must
        // appear.
        Res.click(((ViewGroup) videos.findViewById(R.id.local_resources_type_tab)).getChildAt(3));
        Res.await(() -> Res.titles(videos).contains("录课.mp4"));
    }
}
