/*
 * Robolectric tests of the wrong-question book, each starting from openBook. openBook resets the
 * store and logs in through home(), opens the book from the home screen and waits for the first
 * page's two questions. all() yields one view per pager page in layout order: page 0 holds
 * homework, 1 exams, 2 tests, switched by the radio buttons. Row operations go through a popup via
 * operate(). Results are checked both on screen and in the store entries they leave, such as
 * wbStates and questionCollections.
 */
package com.example.administrator.teacherclient.wrongbook;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.wrongbook.PlaceOnFileActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookActivityNew;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookDetailAnswerActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongQuestionExpandActivity;
import com.example.administrator.teacherclient.constant.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's wrong-question book, its operations, archive, detail and expand. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {
    private BackendServer backend;
    private Activity home;
    private WrongBookActivityNew book;

    @Before
    public void openBook() throws Exception {
        home = home();
        backend = backend();
        click(home.findViewById(R.id.btn_error_work));
        book = next(home, WrongBookActivityNew.class);
        // Waiting here means every test starts with the seeded homework page loaded.
        waitFor(() -> rows(questions(0)).size() == 2);
    }

    @Test
    public void listsHomeworkExamAndTestWrongQuestionsPerClass() throws Exception {
        // One work list per page, indexed the same way as questions(page).
        List<ListView> works = all(book, R.id.listview_wrong_list);
        assertTrue(rows(works.get(0)).get(0).startsWith("3 1.1 正数和负数 课后作业"));
        ListView questions = questions(0);
        assertTrue(rows(questions).get(1).contains("-5的绝对值是"));
        // tab() finds the tab by its title in the first page's class bar; switching class reloads
        // the list to that class's single question.
        click(tab(WrongBookFlow.<View>all(book, R.id.common_tab_class).get(0), "七年级(2)班"));
        waitFor(() -> rows(questions).size() == 1 && rows(questions).get(0).contains("属于整数"));

        click(book.findViewById(R.id.rb_wrong_exam));
        waitFor(() -> rows(questions(1)).size() == 1);
        assertTrue(rows(works.get(1)).get(0).startsWith("1 七年级数学第一次月考"));
        assertTrue(rows(questions(1)).get(0).contains("化简"));
        // The test page's work list is index 2; it shows two tests.
        click(book.findViewById(R.id.rb_wrong_test));
        waitFor(() -> rows(works.get(2)).size() == 2);
        assertTrue(rows(works.get(2)).get(0).contains("课堂测验：对顶角"));
    }

    @Test
    public void collectArchiveUnarchiveAndDeleteOneWrongQuestion() throws Exception {
        ListView questions = questions(0);
        operate(questions, 0, R.id.ly_collect);
        waitFor(() -> backend.store.find("questionCollections", "questionBankId", "701001") != null);
        // Archiving question 701001 removes it from the book (2 rows to 1) and records state
        // "archived".
        operate(questions, 0, R.id.ly_place_on_file);
        waitFor(() -> rows(questions).size() == 1);
        assertEquals("archived", backend.store.find("wbStates", "questionBankId", "701001").get("state").getAsString());

        click(book.findViewById(R.id.btn_place_on_file));
        PlaceOnFileActivity archive = next(book, PlaceOnFileActivity.class);
        ListView archived = (ListView) archive.findViewById(R.id.listview);
        waitFor(() -> rows(archived).size() == 1);
        assertTrue(rows(archived).get(0).contains("下列各数中，是负数的是"));
        click(row(archived, 0).findViewById(R.id.content_TextView));
        // The detail opened from the archive must not render any missing field as "null".
        assertFalse(text(next(archive, WrongBookDetailAnswerActivity.class).findViewById(R.id.question_detail_tv)).contains("null"));
        assertEquals("移出归档", text(row(archived, 0).findViewById(R.id.tv_regress)));   // it takes the question out of the archive
        click(row(archived, 0).findViewById(R.id.tv_regress));
        waitFor(() -> rows(archived).isEmpty());
        click(archive.findViewById(R.id.back_TextView));
        assertEquals(Constants.START_ARCHIVE_RESULT_CODE, shadowOf(archive).getResultCode());
        // The book is handed the archive's result code by hand, along with the archive's start
        // intent; after it, the archived question reappears, back to two rows.
        shadowOf(book).receiveResult(archive.getIntent(), Constants.START_ARCHIVE_RESULT_CODE, null);
        waitFor(() -> rows(questions).size() == 2);

        // Row 1 is question 701002; deletion needs the popup's confirm and leaves state "deleted"
        // in wbStates.
        operate(questions, 1, R.id.ly_delete);
        click(popup().findViewById(R.id.confirm_tv));
        waitFor(() -> rows(questions).size() == 1);
        assertEquals("deleted", backend.store.find("wbStates", "questionBankId", "701002").get("state").getAsString());
    }

    @Test
    public void readsOneWrongQuestionAndExpandsItToTheStudents() throws Exception {
        ListView questions = questions(0);
        click(row(questions, 0).findViewById(R.id.content_TextView));
        WrongBookDetailAnswerActivity detail = next(book, WrongBookDetailAnswerActivity.class);
        assertTrue(text(detail.findViewById(R.id.question_detail_tv)).startsWith("下列各数中，是负数的是"));
        assertFalse(text(detail.findViewById(R.id.question_detail_tv)).contains("null"));
        // The answer text is trimmed because the view may pad it with whitespace.
        assertEquals("1.C", text(detail.findViewById(R.id.answer_detail_tv)).trim());
        assertTrue(text(detail.findViewById(R.id.analysis_detail_tv)).contains("只有-2小于0"));

        click(row(questions, 0).findViewById(R.id.tv_expand));
        WrongQuestionExpandActivity expand = next(book, WrongQuestionExpandActivity.class);
        ListView students = (ListView) expand.findViewById(R.id.listview_person);
        // Two students got this question wrong, listed in this order.
        waitFor(() -> rows(students).size() == 2);
        assertEquals("[张子涵, 陈思远]", rows(students).toString());
        waitFor(() -> rows((ListView) expand.findViewById(R.id.listview_question)).size() == 2);

        click(book.findViewById(R.id.rb_wrong_exam));          // an exam's wrong question, read and expanded
        waitFor(() -> rows(questions(1)).size() == 1);
        // questions(1) is the exam page's list, loaded after the radio switch.
        click(row(questions(1), 0).findViewById(R.id.content_TextView));
        assertFalse(text(next(book, WrongBookDetailAnswerActivity.class).findViewById(R.id.question_detail_tv)).contains("null"));
        click(row(questions(1), 0).findViewById(R.id.tv_expand));
        WrongQuestionExpandActivity exam = next(book, WrongQuestionExpandActivity.class);
        waitFor(() -> rows((ListView) exam.findViewById(R.id.listview_question)).size() == 1);
        assertTrue(rows((ListView) exam.findViewById(R.id.listview_question)).get(0).contains("化简"));
    }

    /**
     * Page index 0 is homework and 1 is exams, as built by the book's pager.
     */
    private ListView questions(int page) {
        return WrongBookFlow.<ListView>all(book, R.id.listview_wrong_list_question).get(page);
    }

    @Test
    public void aPeriodWithoutMarkedHomeworkShowsNoWrongQuestions() throws Exception {
        click(all(book, R.id.btn_tv_time).get(0));
        ListView periods = (ListView) popup().findViewById(R.id.lv_list_to_be_changed);
        // Position 5 in the period list is labelled "一年以上"; the seed has no marked homework in it,
        // so both lists empty and their no-data views show.
        periods.performItemClick(row(periods, 5), 5, 5);
        waitFor(() -> all(book, R.id.ly_no_data).get(0).getVisibility() == View.VISIBLE);
        assertEquals("一年以上", text(all(book, R.id.btn_tv_time).get(0)));
        assertEquals(0, rows((ListView) all(book, R.id.listview_wrong_list).get(0)).size());
        assertEquals(View.VISIBLE, all(book, R.id.ly_no_data_question).get(0).getVisibility());
        assertEquals(0, rows(questions(0)).size());
    }

    @Test
    public void aRefusedGradeAndClassListClosesTheLoadingDialog() throws Exception {
        // Reassigning every user with studentTeacherId 20001 makes the book's grade-and-class
        // request fail.
        for (JsonObject teacher : backend.store.where("users", "studentTeacherId", "20001")) {
            teacher.addProperty("studentTeacherId", "20009");      // the server no longer knows the teacher
        }
        // Dialogs from openBook are already counted, so only the growth past this count is
        // checked.
        int shown = ShadowDialog.getShownDialogs().size();
        click(home.findViewById(R.id.btn_error_work));
        next(home, WrongBookActivityNew.class);
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);    // its loading dialog
        // Passes once no shown dialog is still showing, including the loading dialog after the
        // refused request.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Opens a question row's operation popup and clicks one of its entries. */
    private static void operate(ListView questions, int position, int entry) throws InterruptedException {
        click(row(questions, position).findViewById(R.id.operation_ll));
        click(popup().findViewById(entry));
    }
}
