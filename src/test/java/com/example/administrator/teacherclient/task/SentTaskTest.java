/*
 * Tests the sent-task list and an assistant's task centre, and provides sent() and row(), which
 * ReportTest and PreviewTaskTest also use. sent() logs in, opens the sent list from the home
 * screen, waits for four type tabs and a filled list, and for a type above 0 clicks that tab and
 * waits until every shown row carries that tab's badge. row() polls the shown children of a list
 * for a title and returns the match only once no layout is pending, so its buttons can be clicked
 * at once.
 */
package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.tasksend.TaskDetailActivity;
import com.example.administrator.teacherclient.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SentTaskTest {
    /** The sent-task list opened from the tasks tab, on the type tab n (0 all, 1 course, 2 audio, 3 image). */
    static Activity sent(int type) throws Exception {
        Activity home = Flow.home();
        Activity sent = Flow.open(home, home.findViewById(R.id.btn_has_sended));
        ListView list = sent.findViewById(R.id.lv_saved_task);
        // Both the type tabs and the list fill after replies, so four tabs and at least one list
        // item are awaited together.
        Flow.await(() -> ((ViewGroup) sent.findViewById(R.id.common_tab_layout_save_type)).getChildCount() == 4
                && list.getAdapter().getCount() > 0);
        if (type > 0) {
            Flow.click(Flow.tab(sent, R.id.common_tab_layout_save_type, type));
            // The badge text for each tab index; index 0 is never read, since type 0 skips this
            // block.
            String badge = new String[]{"", "课", "听", "图"}[type];
            Flow.await(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Any row with another badge means the list still shows the previous tab.
                    if (!badge.equals(Flow.text(list.getChildAt(i), R.id.tv_task_type))) {
                        return false;
                    }
                }
                // An empty list would pass the loop, so at least one row is required, and no
                // layout may be pending so the children match the adapter.
                return list.getChildCount() > 0 && !list.isLayoutRequested();
            });
        }
        return sent;
    }

    /** The row of a list that shows this title (in titleId), once it is there. */
    static View row(ViewGroup list, int titleId, String title) throws Exception {
        // A one-slot array lets the lambda hand out its result, since a captured local must be
        // effectively final.
        View[] found = new View[1];
        Flow.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The loop does not stop at a match, so when several rows share the title the last
                // one is returned.
                if (title.equals(Flow.text(list.getChildAt(i), titleId))) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null && !list.isLayoutRequested();
        });
        return found[0];
    }

    @Test
    public void sentTasksAreFilteredOpenedAndDeleted() throws Exception {
        Activity sent = sent(2);
        ListView list = sent.findViewById(R.id.lv_saved_task);
        View audio = row(list, R.id.tv_name, "朗读有理数概念");
        assertEquals("听", Flow.text(audio, R.id.tv_task_type));
        // The audio tab shows two tasks; this one's commit state reads 1/3.
        assertEquals("1/3", Flow.text(audio, R.id.tv_commit_state));
        assertEquals(2, list.getAdapter().getCount());
        Flow.click(row(list, R.id.tv_name, "待删除的任务").findViewById(R.id.btn_delete));
        Flow.confirm();
        Flow.await(() -> list.getAdapter().getCount() == 1);
        // Deleting removes the row from the list and the entry with taskId 9204 from the store's
        // tasks list.
        Flow.assertStored(0, "tasks", "taskId", "9204");

        Activity detail = Flow.open(sent, row(list, R.id.tv_name, "朗读有理数概念").findViewById(R.id.btn_check_task));
        assertEquals(TaskDetailActivity.class, detail.getClass());
        // The audio task's detail screen is opened with taskType 209 in its intent.
        assertEquals(209, detail.getIntent().getIntExtra("taskType", 0));

        // Back on tab 0, class tab 1 and time tab 2 narrow the list; a task of that selection is
        // awaited, then none of the shown rows may be the audio task.
        Flow.click(Flow.tab(sent, R.id.common_tab_layout_save_type, 0));
        Flow.click(Flow.tab(sent, R.id.common_tab_layout_class, 1));
        Flow.click(Flow.tab(sent, R.id.common_tab_layout_time, 2));
        row(list, R.id.tv_name, "七(2)班拍照任务");
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(!"朗读有理数概念".equals(Flow.text(list.getChildAt(i), R.id.tv_name)));
        }
    }

    @Test
    public void assistantsTaskCentreListsTheClassTasks() throws Exception {
        // A second account logs in through Flow.login and its home screen is started directly,
        // without the tab reset Flow.home does.
        Activity home = Flow.start(Flow.login("13900000002"));
        // Item 0 of the home pager gives the view that holds the task-centre button.
        View tasks = ((FragmentStatePagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        // The centre is opened only once the application holds both classes.
        Flow.await(() -> MyApplication.getInstance().getClassList() != null && MyApplication.getInstance().getClassList().size() == 2);
        Activity centre = Flow.open(home, tasks.findViewById(R.id.btn_task_center));
        assertEquals("七年级(1)班", Flow.text(centre, R.id.tv_btn_class));
        ListView list = centre.findViewById(R.id.listview_task_list);
        View course = row(list, R.id.tv_task_name, "观看有理数课程资源");
        assertEquals("课", Flow.text(course, R.id.tv_task_type));
        assertEquals("Living", Flow.text(course, R.id.tv_state));
        // The course task shows no commit count, while the photo task shows 2/3.
        assertEquals(View.INVISIBLE, course.findViewById(R.id.ly_commit_status).getVisibility());
        assertEquals("2/3", Flow.text(row(list, R.id.tv_task_name, "拍照提交数轴作图"), R.id.tv_status_count));

        Flow.click(centre.findViewById(R.id.tv_btn_class));
        ((ListView) Flow.popup().findViewById(R.id.lv_list_to_be_changed)).performItemClick(null, 1, 1);
        // The popup's item click is followed by a looper run so the class button and list update
        // before they are read.
        Flow.idle();
        assertEquals("七年级(2)班", Flow.text(centre, R.id.tv_btn_class));
        View other = row(list, R.id.tv_task_name, "七(2)班拍照任务");
        // The second class's photo task shows End, and its see button opens the detail screen.
        assertEquals("End", Flow.text(other, R.id.tv_state));
        assertEquals(TaskDetailActivity.class, Flow.open(centre, other.findViewById(R.id.btn_see)).getClass());
    }
}
