package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.example.administrator.teacherclient.activity.withsidebar.PrepareQuestionSavedActivity;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Acting on a prepared item: open, download, send as homework or classroom practice. */
@RunWith(RobolectricTestRunner.class)
public class PreparedItemTest extends InClassFlow {

    /** The courseware page of the preparing centre (from classroom tools) on a chapter, own resources of a type. */
    private View centre(int chapterRow, int type) throws Exception {
        click(tools().findViewById(R.id.btn_preparing_center));
        Activity centre = next(home);
        ListView tree = centre.findViewById(R.id.knowledge_point_lv);
        waitFor(() -> tree.getAdapter().getCount() == 5);
        click(tree.getAdapter().getView(chapterRow, null, tree));
        // Glide's own fragment comes first.
        View page = ((FragmentActivity) centre).getSupportFragmentManager().getFragments().get(1).getView();
        loaded(page);
        choose(page, R.id.spinner_type, type);
        choose(page, R.id.spinner_from, 1);
        return page;
    }

    /**
     * Picks an entry of a drop-down; the choice is reported when the spinner lays out. Each choice
     * sends a query, so its answer is awaited before the next one can overtake it.
     */
    private static void choose(View page, int spinner, int position) throws Exception {
        Spinner s = page.findViewById(spinner);
        waitFor(() -> s.getAdapter().getCount() > position);
        s.setSelection(position);
        s.measure(0, 0);
        s.layout(0, 0, 500, 100);
        loaded(page);
    }

    /** Waits until the list has left its loading row (held at least 500 ms on the looper's clock). */
    private static void loaded(View page) throws Exception {
        RecyclerView.Adapter a = ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            return a.getItemViewType(0) != PrepareCenterAdapter.TYPE_LOADING_VIEW;
        });
    }

    /** The row of the list titled name, bound as the list binds it. */
    private static View row(RecyclerView list, String name) throws Exception {
        RecyclerView.Adapter a = list.getAdapter();
        View[] found = new View[1];
        waitFor(() -> {
            // The list holds its loading row at least 500 ms (postponed on the looper's clock).
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            for (int i = 0; i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                View t = h.itemView.findViewById(R.id.tv_title);
                if (t != null && name.equals(text(h.itemView, R.id.tv_title))) found[0] = h.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void coursewareImageOpensInPlaceAndDocumentIsDownloadedFirst() throws Exception {
        View page = centre(2, 1);
        choose(page, R.id.spinner_type, 0);    // 课件: the first type, so picked after another
        RecyclerView list = page.findViewById(R.id.rv);
        Activity centre = (Activity) page.getContext();
        click(row(list, "数轴示意图.png"));
        Intent image = shadowOf(centre).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("urlPath").endsWith("/files/res/804.png"));

        click(row(list, "数轴 课件.pdf"));
        waitFor(() -> CoursewareDaoUtil.hasCourseware(centre, "9103"));
        File pdf = new File(CoursewareDaoUtil.getCourseware(centre, "9103"));
        assertTrue(pdf.getName().endsWith("_数轴 课件.pdf") && pdf.length() > 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(centre).getNextStartedActivity().getAction());   // WPS
        // Opened again, the kept copy opens at once, with no second download.
        click(row(list, "数轴 课件.pdf"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(centre).getNextStartedActivity().getAction());
        assertEquals(1, CoursewareDaoUtil.listLocalCoursewareLids(centre).size());
    }

    @Test
    public void microClassPlaysInThePlayer() throws Exception {
        View page = centre(1, 1);
        click(row(page.findViewById(R.id.rv), "正数和负数 微课.mp4"));
        Intent video = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("微课", video.getStringExtra("subjectName"));
    }

    @Test
    public void homeworkPageListsASavedPhotoQuestionAndSendsItInClass() throws Exception {
        join();
        waitInRoom();
        click(tools().findViewById(R.id.btn_preparing_center));
        Activity centre = next(home);
        ListView tree = centre.findViewById(R.id.knowledge_point_lv);
        waitFor(() -> tree.getAdapter().getCount() == 5);
        click(tree.getAdapter().getView(2, null, tree));               // 1.2 有理数, the chapter of 数轴
        click(centre.findViewById(R.id.rb_prepare_job_preparation));   // 作业: the homework of useDis 2
        View page = ((FragmentActivity) centre).getSupportFragmentManager().getFragments().get(2).getView();
        click(row(page.findViewById(R.id.rv), "数轴 课前小测").findViewById(R.id.class_test_send_btn));
        click(popup(R.id.tv_sure));
        waitFor(() -> "发送成功".equals(toast()));
        assertEquals(1, backend.store.find("interactiveTests", "id", "96012").get("saveFlag").getAsInt());
        waitFor(() -> classroom.room(ROOM).commands().contains("COMMAND_TEACHER_SEND_QUESTION_REQ"));
        assertEquals("96012", classroom.room(ROOM).received.get(0).get("homeworkId").getAsString());
        assertEquals("1", shadowOf(centre).getNextStartedActivity().getStringExtra("type"));   // its statistics
    }

    @Test
    public void savedClassPracticeGoesToSendMode() throws Exception {
        Activity saved = start(new Intent(home, PrepareQuestionSavedActivity.class).putExtra("type", 1));
        click(row(saved.findViewById(R.id.list_lv), "第一章 课堂测验").findViewById(R.id.class_test_send_btn));
        Activity send = next(saved);
        assertEquals(SendModeActivity.class, send.getClass());
        assertEquals("第一章 课堂测验", text(send, R.id.ed_question_name));
        assertEquals("1", send.getIntent().getStringExtra("useDis"));
        IssueQuestionBankBean item = send.getIntent().<IssueQuestionBankBean>getParcelableArrayListExtra("contents").get(0);
        assertEquals("96005", item.getId());
    }
}
