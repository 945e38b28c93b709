/*
 * Opens a class-space micro-course on the video screen and checks its comments, playback,
 * downloads, likes and collections against the backend store. The comments and the recommended
 * videos load over HTTP, so the screen is polled until both appear. Picking a recommended video
 * switches the title, the player and the header's download, like and collect buttons to that
 * video. The later checks on resource 801 show that those actions then leave the first video's
 * stored record as it was.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class VideoTest {
    /** A class-space micro-course: its comments and recommended videos show; a new comment is stored and listed; it plays. */
    @Test
    public void watchesAMicroCourseAndComments() throws Exception {
        LocalResourcesActivity c = Res.centre(R.id.btn_class_space);
        Res.click(((ViewGroup) c.findViewById(R.id.local_resources_type_tab)).getChildAt(3));
        Res.await(() -> Res.titles(c).contains("正数和负数 微课.mp4"));
        // The row's play button opens the video screen instead of a download.
        Activity video = Res.open(c, Res.row(c, "正数和负数 微课.mp4").findViewById(R.id.ly_btn_paly));
        View screen = video.getWindow().getDecorView();
        // One seeded comment and one recommended title must both be on screen before going on.
        Res.await(() -> Res.find(screen, "讲解清楚，例题很典型。") != null && Res.find(screen, "有理数 复习微课.mp4") != null);
        assertEquals("正数和负数 微课.mp4", Res.text(video, R.id.video_resource_title));

        Res.click(video.findViewById(R.id.tv_send));
        // An empty comment is refused with a toast and no request.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Clicking the "评论" text clicks its nearest clickable parent, which shows the comment box.
        Res.clickText(screen, "评论");
        ((EditText) video.findViewById(R.id.et_comment)).setText("数轴画得很清楚");
        Res.click(video.findViewById(R.id.tv_send));
        Res.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Res.await(() -> Res.find(screen, "数轴画得很清楚") != null);
        // Resource 801 now has two comments: the seeded one and the new one.
        assertEquals(2, Res.backend.store.where("resourceComments", "resourceId", "801").size());
        // The new comment is stored under the logged-in teacher's name.
        assertEquals("王丽", Res.backend.store.where("resourceComments", "commentContent", "数轴画得很清楚").get(0).get("name").getAsString());

        // The subject icon starts playback in the player view.
        Res.click(video.findViewById(R.id.img_subject_icon));
        JZVideoPlayerStandard player = video.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("正数和负数 微课.mp4", player.titleTextView.getText().toString());
        assertNotNull(Res.find(screen, "13次浏览"));

        // The first video is downloaded here; the recommended one it switches to is not, and downloads under its own name.
        Res.click(((ListView) video.findViewById(R.id.video_resource_comment_listview)).getChildAt(0).findViewById(R.id.video_resource_download));
        // The download counts as done once the local courseware table has an entry for 801.
        Res.await(() -> CoursewareDaoUtil.hasCourseware(video, "801"));
        // A recommended video takes the screen; like and collect then act on it, not on the first one.
        ListView recommended = video.findViewById(R.id.video_resource_comment_listview_video);
        // The first recommended item is clicked through the ListView so its item listener runs.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        Res.await(() -> "有理数 复习微课.mp4".equals(Res.text(video, R.id.video_resource_title)));
        assertEquals("有理数 复习微课.mp4", player.titleTextView.getText().toString());
        View header = ((ListView) video.findViewById(R.id.video_resource_comment_listview)).getChildAt(0);
        ImageView download = header.findViewById(R.id.video_resource_download);
        // The header's download icon is back to the undownloaded picture, since 806 has not been
        // downloaded.
        assertEquals(R.drawable.download, shadowOf(download.getDrawable()).getCreatedFromResId());
        Res.click(download);
        Res.await(() -> CoursewareDaoUtil.hasCourseware(video, "806"));
        // The local record keeps the title as its file name, while the saved path ends with an
        // underscore and the title.
        assertEquals("有理数 复习微课.mp4", CoursewareDaoUtil.getCoursewareFileName(video, "806").getFileName());
        assertTrue(CoursewareDaoUtil.getCourseware(video, "806").endsWith("_有理数 复习微课.mp4"));
        Res.click(header.findViewById(R.id.video_resource_like));
        Res.click(header.findViewById(R.id.video_resource_collect));
        Res.await(() -> Res.stored("806").get("likedBy").toString().contains("10001") && Res.stored("806").get("collectedBy").toString().contains("10001"));
        // Resource 801 keeps its stored likers and has no collectors, so like and collect went
        // only to 806.
        assertEquals("[\"10003\",\"10004\"]", Res.stored("801").get("likedBy").toString());
        assertEquals("[]", Res.stored("801").get("collectedBy").toString());
    }
}
