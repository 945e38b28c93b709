/*
 * Drives the published-homework screen against the test backend: it opens the list from the home
 * screen's homework tab, switches type tabs, then acts on three homeworks found by title through
 * each row's issue layout. Each action is checked on the screen and in the backend store's
 * hwHomeworks records, with waits that run the main looper until the reply arrives. Sub-screens of
 * the edit screen are left with back, so the edit screen receives their results before it is
 * itself closed.
 */
package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PublishedWorkTest extends HomeworkFlow {
    /**
     * The published list by type; one homework's answers are published and it is sent again; another is
     * deleted; a third gets a new deadline and publish rule, and supplements to its questions and answers.
     */
    @Test
    public void filtersPublishesResendsDeletesAndEdits() throws Exception {
        Activity published = open(R.id.published_work_btn);
        ListView list = published.findViewById(R.id.published_work_lv);
        // The list fills from the server asynchronously; before both titles appear, at would
        // return -1 and row lookups would fail.
        waitFor(() -> at(list, "第二章 整式 课后作业") >= 0 && at(list, "第二章 随堂练习") >= 0);
        assertEquals("1/6", text(row(list, at(list, "1.2 有理数 课后作业")), R.id.not_correct_tv));    // marked works
        // Tab 2 drops this homework from the list and tab 0 brings it back, so the later lookups
        // still find it.
        tab(published, R.id.common_tab_layout_save_type, 2);
        waitFor(() -> at(list, "第二章 整式 课后作业") < 0);
        tab(published, R.id.common_tab_layout_save_type, 0);
        waitFor(() -> at(list, "第二章 整式 课后作业") >= 0);

        click(row(list, at(list, "第二章 整式 课后作业")).findViewById(R.id.issue_question_layout));
        click(published, R.id.txt_submit_answer);
        confirm();
        waitFor(() -> backend.store.find("hwHomeworks", "homeworkId", "96008").get("answerPublished").getAsBoolean());
        click(published, R.id.txt_resend);
        SendModeActivity send = sendNow(published);
        // The send screen's result is handed to the published screen by hand, as Android would on
        // return; after that the resent homework is expected to show 0/6 commits.
        shadowOf(published).receiveResult(shadowOf(published).getNextStartedActivityForResult().intent, shadowOf(send).getResultCode(), null);
        waitFor(() -> "0/6".equals(text(row(list, at(list, "第二章 整式 课后作业")), R.id.has_commit_tv)));

        click(row(list, at(list, "第二章 随堂练习")).findViewById(R.id.issue_question_layout));
        click(published, R.id.txt_del);
        confirm();
        waitFor(() -> at(list, "第二章 随堂练习") < 0);
        assertNull(backend.store.find("hwHomeworks", "homeworkId", "96009"));

        click(row(list, at(list, "1.2 有理数 课后作业")).findViewById(R.id.issue_question_layout));
        click(published, R.id.txt_check_detail);
        Activity edit = next(published);
        pickTime(edit, R.id.ed_btn_time, 5, 18);
        click(edit, R.id.teacher_manual_published_rb);
        click(edit, R.id.edit_submit_ll);
        // The waits below poll h itself rather than looking it up again, so they depend on the
        // server updating this same object.
        JsonObject h = backend.store.find("hwHomeworks", "homeworkId", "96003");
        waitFor(() -> h.get("answerPublishState").getAsInt() == 2);
        // day(5, 18) is 18:00 five days from today, cut to whole seconds, the time pickTime chose
        // above.
        assertEquals(day(5, 18), h.get("endTime").getAsLong());
        click(edit, R.id.subject_supplement_ll);
        Activity supplement = next(edit);
        type(supplement.getWindow().getDecorView(), R.id.supplement_input_et, "第3题改为计算(-5)+(+8)");
        click(supplement, R.id.submit_tv);
        waitFor(() -> h.has("supplementContent"));
        assertEquals("第3题改为计算(-5)+(+8)", h.get("supplementContent").getAsString());
        waitFor(supplement::isFinishing);
        back(supplement, edit);
        // The count is taken just before the answer supplement, so the check below proves exactly
        // one toast came from it.
        int toasts = ShadowToast.shownToastCount();
        click(edit, R.id.answer_supplement_ll);
        Activity answer = next(edit);
        type(answer.getWindow().getDecorView(), R.id.supplement_input_et, "答案为3");
        click(answer, R.id.submit_tv);
        waitFor(answer::isFinishing);
        assertEquals("答案为3", h.get("supplementAnswerContent").getAsString());
        assertEquals("补充成功", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());   // no "提交失败" before it
        back(answer, edit);
        click(edit, R.id.back_tv);                          // saved: the list reloads, though the edit screen closes
        synchronized (backend.store) {                      // the server answers once the edit screen is gone
            back(edit, published);
        }
        // The hidden loading view marks the reload as finished before the list is checked for the
        // edited homework.
        waitFor(() -> published.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertTrue(at(list, "1.2 有理数 课后作业") >= 0);
    }
}
