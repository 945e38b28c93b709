/*
 * Covers the excellent-homework screen opened from home: its homework list and excellent students,
 * publishing answers, cancelling a student's mark, one student's report and the homework's
 * micro-class playback. The Before step logs in, keeps the backend for checking stored records,
 * and waits for the two student rows, so each case starts from a loaded screen.
 */
package com.example.administrator.teacherclient.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.MicroClassListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Excellent homework, one student's report and the homework's micro-classes. */
@RunWith(RobolectricTestRunner.class)
public class ExcellentHomeworkTest {
    /**
     * These fields are set in the Before step and used by both cases.
     */
    private BackendServer backend;
    private ExcellentHomeworkActivity excellent;
    private ListView works;
    private ListView students;

    @Before
    public void openExcellentHomework() throws Exception {
        Activity home = home();
        backend = backend();
        click(home.findViewById(R.id.btn_examples));
        excellent = next(home, ExcellentHomeworkActivity.class);
        works = (ListView) excellent.findViewById(R.id.job_list_lv);
        students = (ListView) excellent.findViewById(R.id.stu_list_lv);
        waitFor(() -> rows(students).size() == 2);
    }

    @Test
    public void listsExcellentWorkPublishesAnswersAndCancelsAMark() throws Exception {
        assertEquals(2, rows(works).size());
        assertTrue(rows(works).get(0).contains("1.1 正数和负数 课后作业"));
        // Each student row reads as the name followed by its 取消优秀 label.
        assertEquals("[刘一诺 取消优秀, 张子涵 取消优秀]", rows(students).toString());

        click(row(works, 0).findViewById(R.id.btn_publish_answer));
        // One student has not submitted, so publishing asks for confirmation first, and confirming
        // sets answerPublishState to 1 on homework 4001.
        assertEquals("还有1名学生未提交，确定公布答案吗？", text(popup().findViewById(R.id.cache_size_tv)));
        click(popup().findViewById(R.id.confirm_tv));
        waitFor(() -> "公布答案成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", backend.store.find("wbHomeworks", "homeworkId", "4001").get("answerPublishState").getAsString());
        // The student list must be back at two rows before one of them is clicked.
        waitFor(() -> rows(students).size() == 2);

        // Cancelling the second student, work 5002, removes the row and clears its stored
        // excellent flag.
        click(row(students, 1).findViewById(R.id.cancel_excellent_ll));
        click(popup().findViewById(R.id.confirm_tv));
        waitFor(() -> rows(students).size() == 1);
        assertFalse(backend.store.find("wbStudentWorks", "studentHomeworkId", "5002").get("excellent").getAsBoolean());
    }

    @Test
    public void showsOneStudentsReportAndPlaysTheHomeworksMicroClass() throws Exception {
        click(row(students, 0).findViewById(R.id.item_stu_excellent_view));
        ExcellentHomeworkChildActivity report = next(excellent, ExcellentHomeworkChildActivity.class);
        TextView total = (TextView) report.findViewById(R.id.total_points_and_full_mark_tv);
        waitFor(() -> total.getText().length() > 0);
        // The report shows 15 out of 15 points, 2 beaten and a time of 10 minutes 5 seconds.
        assertEquals("15.0/15.0", text(total));
        assertEquals("2人", text(report.findViewById(R.id.excellent_homework_beat_the_num_tv)));
        assertEquals("00:10:05", text(report.findViewById(R.id.mine_time_tv)));
        waitFor(() -> text(report.findViewById(R.id.excellent_homework_teacher_mark_tv)).equals("书写工整，思路清晰，继续保持！"));
        // The report lists three questions and its question-bank list holds three entries.
        waitFor(() -> rows((ListView) report.findViewById(R.id.excellent_homework_lv)).size() == 3);
        waitFor(() -> ((ListView) report.findViewById(R.id.qusetion_bank_lv)).getAdapter().getCount() == 3);

        click(report.findViewById(R.id.excellent_homework_child_mirco_list_tv));
        MicroClassListActivity micro = next(report, MicroClassListActivity.class);
        ListView list = (ListView) micro.findViewById(R.id.micro_class_list_lv);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("正数和负数 微课", rows(list).get(0));
        // Clicking the micro class starts the video player, and the extra is read under a key
        // taken from a string resource. Its path must end in resource 801's mp4.
        click(row(list, 0));
        Intent play = shadowOf(micro).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra(micro.getString(R.string.video_path)).endsWith("/files/res/801.mp4"));
    }

}
