/*
 * Drives the resource centre against the test backend and checks both what each row shows and what
 * the backend stores for downloads, shares, likes and collections. Each test starts from
 * Res.centre, which logs in afresh and reloads resource.json into the backend store, so stored
 * counts start from that data in every test. Res.await keeps running the main looper while it
 * polls, so a check after it sees both the HTTP reply and the screen it updates. Row buttons act
 * on the resource whose title the row shows; popup actions act on the row whose share button
 * opened them.
 */
package com.example.administrator.teacherclient.resource;

import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class RemoteActionsTest {
    /** Download, share to classes and school (a school resource to classes only), like, collect, each stored by the backend. */
    @Test
    public void downloadsSharesLikesAndCollects() throws Exception {
        // The centre is only returned once its list shows at least one title, so the rows below
        // can be found at once.
        LocalResourcesActivity c = Res.centre(R.id.btn_personal_space);
        Res.click(Res.row(c, "有理数 课件.ppt").findViewById(R.id.res_video_gv_botten_download_layout));
        Res.await(() -> "已下载".equals(Res.text(Res.row(c, "有理数 课件.ppt"), R.id.res_video_gv_download_tv)));
        // getAsString turns a stored number 1 and a stored string "1" into the same text, so
        // either form passes.
        Res.await(() -> "1".equals(Res.stored("802").get("downloadTimes").getAsString()));
        // The saved name has something before an underscore and then the title, so the file is
        // matched by its suffix; saved[0] takes the first such file.
        File[] saved = new File(FileUtil.getRootPath(), "resource").listFiles((d, n) -> n.endsWith("_有理数 课件.ppt"));
        // The bytes are read as UTF-8 and must equal the sample content the backend serves for
        // this resource.
        assertEquals("有理数 课件（示例文件）", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));

        Res.click(Res.row(c, "有理数 课件.ppt").findViewById(R.id.res_video_gv_share_layout));
        // Ticking the all box selects every class before the class share, which is why both class
        // ids are stored below.
        Res.click(Res.popup().findViewById(R.id.all_check_cb));
        Res.click(Res.popup().findViewById(R.id.ly_btn_share_to_class));
        Res.await(() -> "分享到班级成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same popup stays open, so the school share follows without reopening it.
        Res.click(Res.popup().findViewById(R.id.ly_btn_share_to_school));
        Res.await(() -> "分享到学校成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"701\",\"702\"]", Res.stored("802").get("classIds").toString());
        assertEquals("[\"7\",\"8\"]", Res.stored("802").get("gradeIds").toString());
        // Space tab 1 must now list the resource that was just shared.
        ViewGroup spaces = c.findViewById(R.id.local_resources_space_tab);
        Res.click(spaces.getChildAt(1));
        Res.await(() -> Res.titles(c).contains("有理数 课件.ppt"));

        // Type tab 3 narrows the list to the two micro-course videos.
        Res.click(((ViewGroup) c.findViewById(R.id.local_resources_type_tab)).getChildAt(3));
        Res.await(() -> Res.titles(c).equals(Arrays.asList("正数和负数 微课.mp4", "有理数 复习微课.mp4")));
        Res.click(Res.row(c, "正数和负数 微课.mp4").findViewById(R.id.res_video_gv_like_layout));
        // Checked without waiting: the row shows the new count of 3 before the backend has
        // answered.
        assertEquals("3", Res.text(Res.row(c, "正数和负数 微课.mp4"), R.id.res_video_gv_like_tv));
        Res.await(() -> Res.stored("801").get("likeCount").getAsInt() == 3);
        Res.click(Res.row(c, "正数和负数 微课.mp4").findViewById(R.id.res_video_gv_like_layout));
        // The second click undoes the like, so the stored count goes from 3 back to 2.
        Res.await(() -> Res.stored("801").get("likeCount").getAsInt() == 2);
        // Only the two other users remain among the likers once the teacher's like is undone.
        assertEquals("[\"10003\",\"10004\"]", Res.stored("801").get("likedBy").toString());
        // A downloaded micro-course keeps its type in its name, so the local 视频 page finds it.
        Res.click(Res.row(c, "正数和负数 微课.mp4").findViewById(R.id.res_video_gv_botten_download_layout));
        Res.await(() -> "已下载".equals(Res.text(Res.row(c, "正数和负数 微课.mp4"), R.id.res_video_gv_download_tv)));
        assertEquals(1, new File(FileUtil.getRootPath(), "micVideo").listFiles((d, n) -> n.endsWith("_正数和负数 微课.mp4")).length);

        // Type tab 0 is picked again first so the video filter does not hide the document in the
        // next space.
        Res.click(((ViewGroup) c.findViewById(R.id.local_resources_type_tab)).getChildAt(0));
        Res.click(spaces.getChildAt(3));
        Res.await(() -> Res.titles(c).contains("有理数的加减法 学案.doc"));
        Res.click(Res.row(c, "有理数的加减法 学案.doc").findViewById(R.id.res_video_gv_share_layout));
        // For this resource the share popup hides the school button and offers only class sharing.
        assertEquals(View.GONE, Res.popup().findViewById(R.id.ly_btn_share_to_school).getVisibility());
        Res.click(Res.popup().findViewById(R.id.ly_btn_share_to_class));
        // No toast is checked here, so the store is polled until both class ids appear.
        Res.await(() -> Res.stored("803").get("classIds").toString().equals("[\"701\",\"702\"]"));
        Res.click(Res.popup().findViewById(R.id.ly_btn_collection));
        Res.await(() -> Res.stored("803").get("collectedBy").toString().contains("10001"));
        Res.click(spaces.getChildAt(4));
        // Space tab 4 lists the collected resources, now including the document just collected.
        Res.await(() -> Res.titles(c).equals(Arrays.asList("有理数的加减法 学案.doc", "第一章 有理数 单元测试卷.pdf")));
        Res.click(Res.row(c, "有理数的加减法 学案.doc").findViewById(R.id.res_video_gv_share_layout));
        // Collecting again from the collection tab undoes the collection, and the row leaves that
        // list.
        Res.click(Res.popup().findViewById(R.id.ly_btn_collection));
        Res.await(() -> Res.titles(c).equals(Arrays.asList("第一章 有理数 单元测试卷.pdf")));
        assertEquals("[]", Res.stored("803").get("collectedBy").toString());
    }

    /** A file the server no longer has: the download stops with a message and the row stays undownloaded. */
    @Test
    public void aFailedDownloadLeavesTheRowUndownloaded() throws Exception {
        LocalResourcesActivity c = Res.centre(R.id.btn_personal_space);
        // Type tab 1 lists documents, among them one whose file the server no longer serves.
        Res.click(((ViewGroup) c.findViewById(R.id.local_resources_type_tab)).getChildAt(1));
        Res.await(() -> Res.titles(c).contains("有理数 教案（旧版）.doc"));
        Res.click(Res.row(c, "有理数 教案（旧版）.doc").findViewById(R.id.res_video_gv_botten_download_layout));
        Res.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The label stays at its undownloaded text instead of turning to "已下载".
        assertEquals("下载", Res.text(Res.row(c, "有理数 教案（旧版）.doc"), R.id.res_video_gv_download_tv));
        // The failed download does not add to the stored download count.
        assertTrue(Res.stored("808").get("downloadTimes").getAsInt() == 0);
    }
}
