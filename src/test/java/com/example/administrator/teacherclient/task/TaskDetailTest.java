/*
 * Drives the sent-task detail screen under Robolectric. Each case opens a sent task from its type
 * tab through SentTaskTest's helpers and waits for the shown submission text. It then works the
 * detail's buttons and checks both the widgets and what the test backend stored, read through
 * Flow. The first case rates one submission, returns another for redo and reminds the rest, the
 * second makes the reset route throw, and the third checks an audio task's layout.
 */
package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    /** The detail of a sent task, opened from its row on the type tab of the sent list. */
    private static Activity detail(int type, String title) throws Exception {
        Activity sent = SentTaskTest.sent(type);
        View row = SentTaskTest.row(sent.findViewById(R.id.lv_saved_task), R.id.tv_name, title);
        return Flow.open(sent, row.findViewById(R.id.btn_check_task));
    }

    private static void shows(Activity detail, String text) throws Exception {
        // Polls instead of asserting once because the detail fills its content after a load, and
        // the condition needs exact equality with the whole submission text.
        Flow.await(() -> text.equals(Flow.text(detail, R.id.tv_student_commit_content)));
    }

    @Test
    public void submissionsAreRatedReturnedAndTheRestReminded() throws Exception {
        Activity detail = detail(3, "拍照提交相反数");
        shows(detail, "3的相反数是-3。");
        ExpandableListView students = detail.findViewById(R.id.listview_docking);
        // Group 0 holds two students and group 1 holds one, and the return further down moves a
        // student into group 1 so it then counts 2.
        assertEquals(2, students.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(1, students.getExpandableListAdapter().getChildrenCount(1));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridview_img)).getAdapter().getCount());

        // Committing with no rating set only gives a toast, so the rating bar is set to 4 before
        // the second commit, and the stored commit must then carry evaluation 4.
        Flow.click(detail.findViewById(R.id.btn_commit_evaluation));
        assertEquals("请先评价", Flow.toast());
        ((ScaleRatingBar) detail.findViewById(R.id.simpleratingbar)).setRating(4);
        Flow.click(detail.findViewById(R.id.btn_commit_evaluation));
        Flow.await(() -> Flow.stored("taskCommits", "commitText", "3的相反数是-3。").get(0).get("evaluation").getAsInt() == 4);

        // Flat position 2 picks the student whose submission is the -5 text, which shows() then
        // confirms before the return.
        students.performItemClick(students.getChildAt(2), 2, 0);
        shows(detail, "-5的相反数是5。");
        // The return takes effect only after the confirm dialog, and then the matching stored
        // commit is checked with a count of 0.
        Flow.click(detail.findViewById(R.id.back_redo_task_tv));
        Flow.confirm();
        Flow.await(() -> students.getExpandableListAdapter().getChildrenCount(1) == 2);
        Flow.assertStored(0, "taskCommits", "commitText", "-5的相反数是5。");

        Flow.click(detail.findViewById(R.id.btn_remind_task));
        Flow.confirm();
        Flow.await(() -> "提醒成功".equals(Flow.toast()));
        // The reminder is stored under homework 9206 with both student numbers as a JSON array,
        // compared here by its string form.
        assertEquals("[\"2023070102\",\"2023070103\"]", Flow.stored("hwReminders", "homeworkId", "9206").get(0).get("studentNos").toString());

        Activity content = Flow.open(detail, detail.findViewById(R.id.btn_task_content));
        Flow.await(() -> "写出3个数的相反数，拍照提交。".equals(Flow.text(content, R.id.tv_content)));
        assertEquals(1, ((GridView) content.findViewById(R.id.gridview_img)).getAdapter().getCount());
    }

    @Test
    public void aFailedReturnShowsTheSubmissionAgain() throws Exception {
        Activity detail = detail(3, "拍照提交相反数");
        shows(detail, "3的相反数是-3。");
        // Keeps the normal reset handler so it can be put back once the failing route has been
        // seen.
        backend.BackendServer.Handler reset = Flow.backend.routes.get("/api/task/resetTask");
        Flow.backend.route("/api/task/resetTask", req -> {
            throw new IllegalStateException("server error");
        });
        Flow.click(detail.findViewById(R.id.back_redo_task_tv));
        Flow.confirm();
        // After the server error the same submission stays on screen and its stored commit is
        // still there.
        shows(detail, "3的相反数是-3。");
        Flow.backend.route("/api/task/resetTask", reset);
        Flow.assertStored(1, "taskCommits", "commitText", "3的相反数是-3。");
    }

    @Test
    public void audioTaskListsTheRecordings() throws Exception {
        Activity detail = detail(2, "朗读有理数概念");
        shows(detail, "朗读完成。");
        // An audio task hides the image grid and shows the audio block in its place.
        assertEquals(View.GONE, detail.findViewById(R.id.gridview_img).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_audio).getVisibility());
        ListView audio = detail.findViewById(R.id.listview_audio);
        assertEquals(1, audio.getAdapter().getCount());
        // The adapter count is known at once, but row views exist only after layout, hence the
        // wait before reading the file name.
        Flow.await(() -> audio.getChildCount() == 1 && "朗读.mp3".equals(Flow.text(audio.getChildAt(0), R.id.tv_audio_name)));
    }
}
