/*
 * Covers the send-mode screen reached from saved homework in my bank: a timed send to picked
 * students, and the rules that refuse to send. sendScreenFor finds the saved homework by title,
 * taps its send control and returns the send screen once loaded. Each test then sets radio
 * buttons, times and classes, presses send, and reads the homework, submission, work and points
 * records from the backend store.
 */
package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SendModeTest extends HomeworkFlow {
    /** A timed send to one group of a class, with a deadline and answers published after it. */
    @Test
    public void sendsAtATimeToTheStudentsOfAGroup() throws Exception {
        SendModeActivity send = sendScreenFor("有理数 周末练习");
        click(send, R.id.radiobutton_send_timing);
        // The same day and hour numbers go to day() in the assertions, so the picked times and the
        // expected timestamps stay in step.
        pickTime(send, R.id.send_timing_layout, 1, 7);
        pickTime(send, R.id.deadline_layout, 2, 20);
        click(send, R.id.rb_homework_end);
        // Tapping a class row opens the student picker screen that next(send) returns.
        clickItem(send.findViewById(R.id.class_lv), 0);
        Activity students = next(send);
        ExpandableListView groups = students.findViewById(R.id.student_elv);
        waitFor(() -> {
            tab(students, R.id.tab_layout, 0);  // a reselected tab stays as it was: switch away to see late groups
            tab(students, R.id.tab_layout, 1);
            return groups.getExpandableListAdapter().getGroupCount() == 2;
        });
        click(students, R.id.chose_all_tv);
        // getChildView builds the first group's student grid straight from the adapter with no
        // convertView, so its checkboxes can be tapped without expanding the group.
        GridView group = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).findViewById(R.id.gv_students);
        click(row(group, 0).findViewById(R.id.cb_student));
        click(row(group, 1).findViewById(R.id.cb_student));
        click(students, R.id.student_confirm_ll);
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is handed back to the send screen with result code 1 for the request it started.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 1, shadowOf(students).getResultIntent());
        click(row(send.findViewById(R.id.class_lv), 1).findViewById(R.id.cb_class));
        click(send, R.id.send_tv);
        waitFor(() -> send.isFinishing());
        destroy(send);                                      // the points award outlives the closed screen: 布置作业得2分
        // Polls the teacher's points balance because the award arrives after the screen has
        // closed.
        waitFor(() -> backend.store.find("integrals", "uid", "10001").get("balance").getAsInt() == 130);

        JsonObject h = backend.store.find("hwHomeworks", "homeworkId", "96006");
        assertEquals("1", h.get("sendType").getAsString());
        assertEquals(0, h.get("answerPublishState").getAsInt());
        assertEquals(day(1, 7), h.get("sendTime").getAsLong());
        assertEquals(day(2, 20), h.get("endTime").getAsLong());
        // Submissions are counted by homework id, and a work record must exist for the student
        // checked.
        assertEquals(2, backend.store.where("hwSubmissions", "homeworkId", "96006").size());
        assertNotNull(work("96006", "2023070102"));
    }

    /** The send rules: a title is needed, and a timed send must come before the deadline; nothing is sent otherwise. */
    @Test
    public void refusesAnEmptyTitleAndADeadlineBeforeTheSendTime() throws Exception {
        SendModeActivity send = sendScreenFor("整式 周末练习");
        // Clearing the title first makes the empty-title rule the one that fires on send.
        type(send.getWindow().getDecorView(), R.id.ed_question_name, "");
        click(send, R.id.send_tv);
        assertEquals(send.getString(R.string.please_input_homework_title), ShadowToast.getTextOfLatestToast());
        type(send.getWindow().getDecorView(), R.id.ed_question_name, "周末练习");
        click(send, R.id.radiobutton_send_timing);
        // The send time picked here is later than the deadline the screen holds, so the deadline
        // rule fires and not the title rule.
        pickTime(send, R.id.send_timing_layout, 2, 7);
        click(send, R.id.send_tv);
        assertEquals(send.getString(R.string.deadline_cannot_be_earlier_than_the_sending_time), ShadowToast.getTextOfLatestToast());
        // sendFlag still 0 shows that neither refused press sent the homework.
        assertEquals(0, backend.store.find("hwHomeworks", "homeworkId", "96007").get("sendFlag").getAsInt());
    }

    /** Opens my bank's saved homework and taps send on the one with this title. */
    private SendModeActivity sendScreenFor(String title) throws Exception {
        View page = myBank(R.id.knowledge_point_await_question_radiobtn);
        ListView saved = page.findViewById(R.id.issue_bank_listview);
        waitFor(() -> at(saved, title) >= 0);
        click(row(saved, at(saved, title)).findViewById(R.id.send_homework_ll));
        // The send screen is read as started from the inherited assign activity, not from the page
        // view.
        SendModeActivity send = (SendModeActivity) next(assign);
        loaded();
        return send;
    }
}
