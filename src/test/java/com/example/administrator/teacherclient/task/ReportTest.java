/*
 * Checks the task report screens reached from the sent-task list and from the report browser.
 * open() reuses SentTaskTest.sent to log in and show one type tab, finds a row by its title and
 * opens the screen behind one of that row's buttons. row() joins a report row into its title,
 * kind, rate and listed names, so that one assertion checks a whole row.
 */
package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.tasksend.TaskReportActivity;
import com.example.administrator.teacherclient.activity.tasksend.TaskReportItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private static Activity open(int type, String title, int buttonId) throws Exception {
        Activity sent = SentTaskTest.sent(type);
        View row = SentTaskTest.row(sent.findViewById(R.id.lv_saved_task), R.id.tv_name, title);
        return Flow.open(sent, row.findViewById(buttonId));
    }

    @Test
    public void courseTaskReportGivesTheViewRateOfEachResource() throws Exception {
        Activity report = open(1, "观看有理数课程资源", R.id.btn_check_task);
        ListView rows = report.findViewById(R.id.lv_resource);
        // The report loads from a reply; three rows are awaited, and rows 1 and 2 are compared
        // while row 0 is left unchecked.
        Flow.await(() -> rows.getChildCount() == 3);
        // Each expected string follows row()'s order: title, kind, rate, then the names in
        // tv_content separated by commas.
        assertEquals("正数和负数 微课.mp4|微课|66%|刘一诺", row(rows, 1));
        assertEquals("有理数 课件.ppt|课件|33%|陈思远,刘一诺", row(rows, 2));
        Activity feedback = Flow.open(report, report.findViewById(R.id.btn_student_feedback));
        // This course task has no feedback, so the feedback screen ends on its no-data view.
        Flow.await(() -> feedback.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackIsShownStudentByStudent() throws Exception {
        Activity feedback = open(3, "拍照提交数轴作图", R.id.btn_task_feedback);
        // Feedback loads from a reply; the first student's question is shown once it arrives.
        Flow.await(() -> "数轴的单位长度要怎么选？".equals(Flow.text(feedback, R.id.tv_title)));
        RecyclerView pictures = feedback.findViewById(R.id.rv_img);
        assertEquals(1, pictures.getAdapter().getItemCount());
        ListView students = feedback.findViewById(R.id.lv_feedback);
        assertEquals(2, students.getAdapter().getCount());
        // Clicking the second student's row switches the title and pictures at once; they are
        // checked with no looper run in between.
        students.performItemClick(students.getChildAt(1), 1, 1);
        assertEquals("任务很清楚。", Flow.text(feedback, R.id.tv_title));
        assertEquals(0, pictures.getAdapter().getItemCount());
    }

    @Test
    public void reportBrowserListsSentPreviewTasksByClassMonthAndName() throws Exception {
        Activity home = Flow.home();
        // The browser is started straight from an intent, not by a click on the home screen.
        Activity browser = Flow.start(new Intent(home, TaskReportActivity.class));
        // Two report fragments are awaited, and page 0 is taken as the preview list.
        View preview = Flow.page(browser, TaskReportItemFragment.class, 2, 0);
        RecyclerView tasks = preview.findViewById(R.id.rv_task);
        RecyclerView months = preview.findViewById(R.id.rv_time);
        // At least two months and two tasks must load first, so each filter below has something to
        // remove.
        Flow.await(() -> months.getAdapter().getItemCount() >= 2 && tasks.getAdapter().getItemCount() >= 2);
        Flow.click(browser.findViewById(R.id.btn_choose_classes));
        ((ListView) Flow.popup().findViewById(R.id.lv_list_to_be_changed)).performItemClick(null, 1, 1);
        Flow.await(() -> tasks.getAdapter().getItemCount() == 1 && "七年级(2)班".equals(Flow.text(tasks.getChildAt(0), R.id.tv_class_name)));
        // Choosing the second month leaves one task for the chosen class.
        Flow.click(months.getChildAt(1));
        Flow.await(() -> tasks.getAdapter().getItemCount() == 1);
        ((EditText) browser.findViewById(R.id.et_search)).setText("没有这个任务");
        Flow.click(browser.findViewById(R.id.btn_search));
        // A name that matches nothing empties the list and shows the no-data view.
        Flow.await(() -> preview.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        Flow.click(browser.findViewById(R.id.btn_reset));
        // After reset, exactly one row is laid out, which the next step clicks.
        Flow.await(() -> tasks.getChildCount() == 1);

        Activity report = Flow.open(browser, tasks.getChildAt(0).findViewById(R.id.btn_task_report));
        ListView rows = report.findViewById(R.id.lv_resource);
        Flow.await(() -> rows.getChildCount() == 3);
        // Seen from the browser, no student of this class has viewed the micro class yet, so all
        // three are listed.
        assertEquals("正数和负数 微课.mp4|微课|0%|王浩然,李欣怡,赵梓轩", row(rows, 1));
    }

    /** Name, kind, view rate and unviewed students of a report row. */
    private static String row(ListView rows, int n) {
        // The same four views are read for each row, so a row without one of them fails with a
        // cast or null error.
        View r = rows.getChildAt(n);
        return Flow.text(r, R.id.tv_title) + "|" + Flow.text(r, R.id.tv_data_type) + "|" + Flow.text(r, R.id.tv_data_rate)
                + "|" + Flow.text(r, R.id.tv_content);
    }
}
