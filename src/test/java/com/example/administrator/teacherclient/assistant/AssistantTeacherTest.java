/*
 * Tests the assistant account acting for a teacher: the tasks page of its home shows the teacher's
 * classes, and the centre buttons start the teacher's screens. actForTeacher must run first
 * because it sets `home` and `tasks` and waits until two classes have loaded, which the
 * class-picking click needs. opened clicks a button on the tasks page and returns the intent that
 * Robolectric recorded for it. The homework-centre test follows one homework row from correcting
 * to publishing its answer, checking the flag in the backend store.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.activity.homework.study.EvaluationAndTestResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.HomeWorkCenterActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.TaskCenterActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assistant acts for a teacher and opens the teacher's centres; the homework centre. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTeacherTest extends Steps {
    /**
     * The logged-in home activity, whose started intents the tests read.
     */
    private Activity home;
    /**
     * Pager page 0 of the home, which holds the class label, the class list and the centre
     * buttons.
     */
    private View tasks;

    private void actForTeacher() throws Exception {
        home = logIn("13900000002");
        tasks = page(home, R.id.viewpager, 0);
        // The first class label appears before the class list finishes loading, so the two are
        // awaited separately.
        waitFor(() -> "七年级(1)班".equals(text(tasks, R.id.tv_all_class)));
        assertEquals("王丽", text(tasks, R.id.tv_name));
        // Waits for the application's class list to hold both classes, because selecting list
        // position 1 needs a second entry.
        waitFor(() -> MyApplication.getInstance().getClassList() != null && MyApplication.getInstance().getClassList().size() == 2);
    }

    private Intent opened(int button) {
        click(tasks.findViewById(button));
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity started by this click.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void picksAClassAndOpensTheTeachersCentres() throws Exception {
        actForTeacher();
        ((ListView) tasks.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        waitFor(() -> "七年级(2)班".equals(text(tasks, R.id.tv_all_class)));
        // After a class is picked, the preferences hold the teacher's uid, the teacher id and the
        // subject, so later requests carry them.
        assertEquals("10001", SharePreferenceUtil.getUid());            // later requests act as the teacher
        assertEquals("20001", SharePreferenceUtil.getStudentTeacherId());
        assertEquals("2", SharePreferenceUtil.getSubjectId());

        assertEquals(EvaluationAndTestResourceActivity.class.getName(), opened(R.id.btn_evaluation).getComponent().getClassName());
        Intent resources = opened(R.id.btn_resource);
        assertEquals(LocalResourcesActivity.class.getName(), resources.getComponent().getClassName());
        // The resources screen is started with resource_page_type 1; the default 0 would mean the
        // extra was missing.
        assertEquals(1, resources.getIntExtra("resource_page_type", 0));
        assertEquals(TaskCenterActivity.class.getName(), opened(R.id.btn_task_center).getComponent().getClassName());
        assertEquals(HomeWorkCenterActivity.class.getName(), opened(R.id.btn_homework_center).getComponent().getClassName());
    }

    @Test
    public void homeworkCentreShowsTheClassHomeworkAndChapters() throws Exception {
        actForTeacher();
        click(tasks.findViewById(R.id.btn_homework_center));
        Activity centre = next(home);
        assertEquals("七年级(1)班", text(centre, R.id.tv_btn_class));
        waitFor(() -> "人教版 数学 七年级上册".equals(text(centre, R.id.tv_bookeid)));
        // the book's two chapters, the first opened on its first section
        ListView chapters = rows(centre.getWindow().getDecorView(), R.id.lv_knowledge, 5);
        assertEquals("1.1 正数和负数", ((Element) chapters.getAdapter().getItem(1)).getContentText());

        ListView homework = centre.findViewById(R.id.lv_homework);   // the class's homework with work to correct
        waitFor(() -> homework.getAdapter().getCount() > 0);
        // Remembers this row's homework id so it can be compared with the extra and the store
        // below.
        String id = ((CorrectHomeworkBean) homework.getAdapter().getItem(0)).getHomewordId();
        click(homework);                                    // lets the row click past the click guard
        // Clicking row 0 starts the correcting screen.
        homework.performItemClick(null, 0, 0);
        assertEquals(HomeworkCorrectActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(row(homework, 0).findViewById(R.id.see_submit_state_ll));
        // The submit-state button passes the same homework id as an extra.
        assertEquals(id, shadowOf(centre).getNextStartedActivity().getStringExtra("homeworkId"));
        click(row(homework, 0).findViewById(R.id.published_answer_ll));
        // Publishing the answer asks for confirmation first; the toast then signals success, and
        // the store's answerPublished flag is checked.
        clickInPopup(R.id.confirm_tv);
        waitFor(() -> "公布答案成功".equals(toast()));
        assertTrue(backend.store.find("hwHomeworks", "homeworkId", id).get("answerPublished").getAsBoolean());

        click(centre.findViewById(R.id.btn_homework_answer_card));
        Intent assign = shadowOf(centre).getNextStartedActivity();
        assertEquals(AssignHomeworkActivity.class.getName(), assign.getComponent().getClassName());
        // The answer-card button starts the assign screen on page 0; -1 as the default shows
        // whether the extra was set.
        assertEquals(0, assign.getIntExtra("showpage", -1));
    }
}
