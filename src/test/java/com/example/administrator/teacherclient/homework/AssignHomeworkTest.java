/*
 * Robolectric tests for the question-bank and my-bank pages of assign homework, and for viewing
 * and handling homework from my bank. The tests edit the backend's seeded JSON store in place and
 * find rows with at(list, text), which gives the row index or -1 when the text is absent. waitFor
 * polls until an asynchronous load shows the expected rows, and the store is then checked for the
 * collections, deletions, sends and submissions the page caused.
 */
package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

public class AssignHomeworkTest extends HomeworkFlow {
    /** The three pages; the bank shows the current chapter's questions, one is favoured and shows in my bank. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp") // a tablet, as the app is: a question row fits in the list
    public void assignHomeworkShowsItsThreePages() throws Exception {
        // The store's live list; the copies added to it are served by the backend like the seeded
        // questions.
        JsonArray questions = AppTestSupport.backend().store.list("questions");
        for (int i = 1; i <= 10; i++) { // ten more of the first question: the chapter's bank gets a second page
            // deepCopy keeps each copy separate from the original; the ids run from "701901" to
            // "7019010", and only the tenth copy gets new content.
            JsonObject q = questions.get(0).getAsJsonObject().deepCopy();
            q.addProperty("questionId", "70190" + i);
            q.addProperty("questionContent", i == 10 ? "第二页的题" : q.get("questionContent").getAsString());
            questions.add(q);
        }
        assign = (AssignHomeworkActivity) open(R.id.btn_homework_answer_card);
        tab(assign, R.id.segment_tablayout, 1);
        View page = page(assign, QuestionBankHomeWorkFragment.class);
        ListView bank = page.findViewById(R.id.question_bank_listView);
        ListView tree = page.findViewById(R.id.knowledge_point_lv);
        // Waits until the knowledge tree has loaded and the seeded question sits at row 0 of the
        // first page.
        waitFor(() -> tree.getAdapter().getCount() > 0 && at(bank, "下列各数中，是负数的是") == 0);
        loaded();
        assertEquals(-1, at(bank, "第二页的题"));
        // Scrolls to the last row and drags the refresh view up to request the next page.
        bank.setSelection(bank.getAdapter().getCount() - 1);
        AppTestSupport.dragUp(page.findViewById(R.id.question_bank_refreshview));
        waitFor(() -> at(bank, "第二页的题") >= 10); // only page 2 holds it: page 1 again would not show it
        loaded();
        // Collecting row 0 writes a questionCollections record for bank id 701001.
        click(row(bank, 0).findViewById(R.id.collect_question_checkbox));
        waitFor(() -> backend.store.find("questionCollections", "questionBankId", "701001") != null);
        loaded();
        click(row(bank, 0).findViewById(R.id.select_question_checkbox));
        // Ticking row 0 raises the count of selected questions to "1".
        assertEquals("1", text(page, R.id.selected_subjects_num_tv));
        tab(assign, R.id.segment_tablayout, 2);
        ListView mine = page(assign, MineQuestionBankFragment.class).findViewById(R.id.question_bank_listView);
        // The collected question appears in my bank after its list loads.
        waitFor(() -> mine.getAdapter() != null && at(mine, "下列各数中，是负数的是") >= 0);
    }

    /** My bank lists the sent questions and the saved homework; one saved homework is deleted, another sent. */
    @Test
    public void myBankListsUsedQuestionsAndDeletesAndSendsSavedHomework() throws Exception {
        View page = myBank(R.id.knowledge_point_hasbeenqusetion_radiobtn);
        ListView used = page.findViewById(R.id.question_bank_listView);
        // The used-questions list holds "-5的绝对值" but not "对顶角相等".
        waitFor(() -> at(used, "-5的绝对值") >= 0);
        assertEquals(-1, at(used, "对顶角相等"));
        click(page.findViewById(R.id.knowledge_point_await_question_radiobtn));
        ListView saved = page.findViewById(R.id.issue_bank_listview);
        waitFor(() -> at(saved, "整式 课堂练习") >= 0);
        // Selects one saved homework and deletes it from the bottom bar; after confirming,
        // homework 96002 is gone from the store while the other saved one remains.
        click(row(saved, at(saved, "整式 课堂练习")).findViewById(R.id.issue_right_linearLayout));
        click(page.findViewById(R.id.relativeLayout_bottom_bar));
        confirm();
        waitFor(() -> at(saved, "整式 课堂练习") < 0 && at(saved, "有理数 课堂练习") >= 0);
        assertNull(backend.store.find("hwHomeworks", "homeworkId", "96002"));

        click(row(saved, at(saved, "有理数 课堂练习")).findViewById(R.id.send_homework_ll));
        sendNow(assign);
        // Sending the other saved homework sets its sendFlag to 1 and creates six submission
        // records for it.
        assertEquals(1, backend.store.find("hwHomeworks", "homeworkId", "96001").get("sendFlag").getAsInt());
        assertEquals(6, backend.store.where("hwSubmissions", "homeworkId", "96001").size());
    }

    /** From my bank, a sent question-bank homework, a sent answer-sheet homework and a saved one are viewed. */
    @Test
    public void viewsSentAndSavedHomework() throws Exception {
        View page = myBank(R.id.knowledge_point_released_radiobtn);
        ListView homework = page.findViewById(R.id.issue_bank_listview);
        waitFor(() -> at(homework, "1.2 有理数 课后作业") >= 0 && at(homework, "第一章 答题卡作业") >= 0);
        // A sent question-bank homework opens a screen with three questions, the first being
        // "-5的绝对值".
        click(row(homework, at(homework, "1.2 有理数 课后作业")).findViewById(R.id.issue_question_layout));
        Activity questions = next(assign);
        waitFor(() -> count(questions, R.id.listView) == 3);
        assertEquals(0, at(questions.findViewById(R.id.listView), "-5的绝对值"));

        click(row(homework, at(homework, "第一章 答题卡作业")).findViewById(R.id.issue_question_layout));
        Activity sheet = next(assign);
        // A sent answer-sheet homework opens a screen with two question pictures and one answer
        // file.
        waitFor(() -> count(sheet, R.id.questions_GridView) == 2 && count(sheet, R.id.uploadAnswer_GridView) == 1);

        // Switches to the saved homework, whose screen shows the title and its single question.
        click(page.findViewById(R.id.knowledge_point_await_question_radiobtn));
        waitFor(() -> at(homework, "整式 周末练习") >= 0);
        click(row(homework, at(homework, "整式 周末练习")).findViewById(R.id.issue_question_layout));
        Activity saved = next(assign);
        assertEquals("整式 周末练习", text(saved, R.id.work_title_tv));
        waitFor(() -> count(saved, R.id.send_subject_lv) == 1 && at(saved.findViewById(R.id.send_subject_lv), "化简：3a+2b-5a+b") == 0);
    }
}
