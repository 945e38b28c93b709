/*
 * Robolectric tests for the answer-sheet page of assign homework, built on the HomeworkFlow
 * helpers for clicks, popups, picture picks, sending and the backend store. sheet() opens the
 * activity, stores it in the inherited assign field and returns the answer-sheet fragment's view,
 * so every test starts from that page. addQuestions sets a question type's score on the keypad
 * popup and then adds n questions of that type. Each test then reads back what the page shows or
 * what the backend stored: the sent homework's answer cards, saved templates, or the files offered
 * by the video picker.
 */
package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetQuestionAdapter;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits assign, backend and the UI helpers from HomeworkFlow; every test begins by calling
 * sheet().
 */
public class AnswerSheetTest extends HomeworkFlow {
    /** A question photo (reviewed), choice and judge questions with scores and answers, an answer photo; sent. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void buildsAndSendsAnAnswerSheetHomework() throws Exception {
        View page = sheet();
        click(page.findViewById(R.id.btn_img_add));
        // The question photo returns on PictureConfig.CHOOSE_REQUEST, and the review button then
        // opens a file list holding that single photo.
        pick(assign, PictureConfig.CHOOSE_REQUEST, "question.png");
        click(page.findViewById(R.id.watch_file_btn));
        assertEquals(1, count(next(assign), R.id.file_listview));
        // Two choice questions at 5 points each.
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 2);
        View choice = page.findViewById(R.id.choice_question_layout);   // the keypad confirmed untouched keeps the 5
        // Reopens the keypad and confirms it without pressing a key.
        click(choice.findViewById(R.id.score_value_btn));
        click(popup().findViewById(R.id.btn_ok));
        assertEquals("5", text(choice, R.id.score_value_show));
        // Adds one judge question at 3 points, so the total is 2 × 5 + 3 = 13, shown as "13.0".
        addQuestions(page, R.id.judge_question_layout, R.id.btn_three, 1);
        assertEquals("总分：13.0分", text(page, R.id.sum_score));
        ListView questions = page.findViewById(R.id.question_list);
        // Row 0 is answered A, row 1 is answered C, and the judge row is marked right; the sent
        // cards record these as "A", "C" and "1".
        click(row(questions, 0).findViewById(R.id.a_cb));
        click(row(questions, 1).findViewById(R.id.c_cb));
        click(row(questions, 2).findViewById(R.id.right_rb));
        for (int i = 0; i < 3; i++) {                       // A-D, then E, F and G
            click(row(questions, 1).findViewById(R.id.add_option_btn));
        }
        // After three added options, every control of choice row 1 must have a nonzero width and
        // lie inside the 1280 × 800 screen set by @Config; the failure message names the control
        // and gives its position.
        for (int id : new int[]{R.id.a_cb, R.id.b_cb, R.id.c_cb, R.id.d_cb, R.id.e_cb, R.id.f_cb, R.id.g_cb,
                R.id.change_position_btn, R.id.add_option_btn, R.id.delete_option_btn, R.id.score_value_show, R.id.score_value_tv}) {
            View v = row(questions, 1).findViewById(id);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(v.getResources().getResourceEntryName(id) + " at " + at[0] + "," + at[1] + " width " + v.getWidth(),
                    v.getWidth() > 0 && at[0] >= 0 && at[0] + v.getWidth() <= 1280 && at[1] >= 0 && at[1] + v.getHeight() <= 800);
        }
        click(page.findViewById(R.id.upload_answer_tv));
        click(popup().findViewById(R.id.upload_answer_select_mode));
        click(popup().findViewById(R.id.upload_answer_select_album));
        // The answer photo returns on request code 189, not on CHOOSE_REQUEST as the question
        // photo did.
        pick(assign, 189, "answer.png");
        click(popup().findViewById(R.id.upload_answer_ok));
        click(page.findViewById(R.id.send_homework_view));

        // Completes the send, then reads the newest hwHomeworks record.
        sendNow(assign);
        JsonObject sent = latest("hwHomeworks");
        // field() joins one property from each card, so each of these strings lists the three
        // cards in sheet order.
        assertEquals("[\"A\",\"C\",\"1\"]", field(sent.getAsJsonArray("answerCards"), "rightAnswer"));
        assertEquals("[\"5\",\"5\",\"3\"]", field(sent.getAsJsonArray("answerCards"), "score"));
        // One question picture and one answer file are sent, matching the two picks above.
        assertEquals(1, sent.getAsJsonArray("questionPics").size());
        assertEquals(1, sent.getAsJsonArray("answerFiles").size());
    }

    /** The sheet is saved as a template; the templates are listed, the new one deleted and the seeded one applied. */
    @Test
    public void savesListsAppliesAndDeletesTemplates() throws Exception {
        View page = sheet();
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 2);
        click(assign, R.id.save_pattern_tv);
        // The stored template name ends with "_" plus the typed name, so the backend keeps a
        // prefix ahead of it.
        type(popup(), R.id.template_name_et, "第一单元");
        confirm();
        waitFor(() -> latest("hwTemplates").get("templateName").getAsString().endsWith("_第一单元"));
        assertEquals(2, latest("hwTemplates").getAsJsonArray("questionList").size());

        click(assign, R.id.mine_pattern_tv);
        Activity templates = next(assign);
        ListView list = templates.findViewById(R.id.question_template_lv);
        // Two templates are listed: the one just saved and the one already in the store.
        waitFor(() -> list.getAdapter().getCount() == 2);
        click(templates, R.id.edit_tv);
        // Edit mode shows checkboxes; only row 0 is checked before removing.
        click(row(list, 0).findViewById(R.id.question_template_checkbox));
        click(templates, R.id.remove_tv);
        confirm();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The deletion reaches the store, leaving one template for createUser 10001.
        assertEquals(1, backend.store.where("hwTemplates", "createUser", "10001").size());
        // Applying the remaining template replaces the sheet: three questions, the judge numbering
        // restarted at "1", and a total of 15.0.
        clickItem(list, 0);
        waitFor(() -> count(assign, R.id.question_list) == 3);
        assertEquals("1", text(page.findViewById(R.id.judge_question_layout), R.id.question_num_tv));
        assertEquals("总分：15.0分", text(page, R.id.sum_score));
    }

    /** A tap on the template popup, away from its controls, leaves it open with the typed name. */
    @Test
    public void aTapOnTheTemplatePopupKeepsItOpen() throws Exception {
        View page = sheet();
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 1);
        click(assign, R.id.save_pattern_tv);
        type(popup(), R.id.template_name_et, "第一单元");
        View scroll = popup().findViewById(R.id.scroll_view);
        // A press and release at (10, 40) inside the scroll view, away from the name field and the
        // buttons.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 40, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("第一单元", text(popup(), R.id.template_name_et));
    }

    /** In browse mode with scores shown, a row shows its score. */
    @Test
    public void aRowShowsItsScoreInBrowseMode() throws Exception {
        View page = sheet();
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 1);
        ListView questions = page.findViewById(R.id.question_list);
        ((AnswerSheetQuestionAdapter) questions.getAdapter()).setBrowseMode(true);
        assertEquals("5分", text(questions.getAdapter().getView(0, null, questions), R.id.score_value_tv));
    }

    /** The micro-class picker lists the videos of the video folder; a file with a short name there is passed over. */
    @Test
    public void listsTheMicroClassVideos() throws Exception {
        // Creates the micVideo folder under the app's root path with one .mp4 file and one
        // two-letter file, and only the .mp4 is offered.
        File videos = new File(FileUtil.getRootPath(), "micVideo");
        videos.mkdirs();
        new File(videos, "录课.mp4").createNewFile();
        new File(videos, "ab").createNewFile();
        View page = sheet();
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 1);
        click(page.findViewById(R.id.upload_micro_course_tv));
        click(popup().findViewById(R.id.upload_answer_select_ll));
        assertEquals(1, ((GridView) popup().findViewById(R.id.upload_data_gv)).getAdapter().getCount());
    }

    /** A video picked far down the list stays picked when the picker is opened again and another video is added. */
    @Test
    public void aPickedVideoOutOfSightStaysPickedWhenAnotherIsAdded() throws Exception {
        File videos = new File(FileUtil.getRootPath(), "micVideo");
        videos.mkdirs();
        // Forty videos, so the last one lies beyond the first screen of the grid.
        for (int i = 0; i < 40; i++) {
            new File(videos, "录课" + i + ".mp4").createNewFile();
        }
        View page = sheet();
        addQuestions(page, R.id.choice_question_layout, R.id.btn_five, 1);
        click(page.findViewById(R.id.upload_micro_course_tv));
        click(popup().findViewById(R.id.upload_answer_select_ll));
        GridView picker = popup().findViewById(R.id.upload_data_gv);
        picker.setSelection(39);                            // scrolled to the end of the list
        // Idles the looper so the grid lays out the scrolled-to rows before row 39 is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(row(picker, 39).findViewById(R.id.item_whole_ll));
        click(popup().findViewById(R.id.upload_data_ok));
        assertEquals(1, ((GridView) popup().findViewById(R.id.upload_answer_gridView)).getAdapter().getCount());

        // Reopening the picker and choosing row 0 gives two chosen files, so the earlier pick of
        // row 39 was kept rather than replaced.
        click(popup().findViewById(R.id.upload_answer_select_ll));
        picker = popup().findViewById(R.id.upload_data_gv);
        click(row(picker, 0).findViewById(R.id.item_whole_ll));
        click(popup().findViewById(R.id.upload_data_ok));
        assertEquals(2, ((GridView) popup().findViewById(R.id.upload_answer_gridView)).getAdapter().getCount());
    }

    /** Opens assign homework (kept in assign) on its answer-sheet page. */
    private View sheet() throws Exception {
        // Kept in the inherited assign field, which pick, next and sendNow receive in the tests.
        assign = (android.support.v4.app.FragmentActivity) open(R.id.btn_homework_answer_card);
        return page(assign, AnswerSheetHomeworkFragment.class);
    }

    /** Sets a question type's score on the keypad, then adds n questions of that type. */
    private static void addQuestions(View page, int typeLayout, int key, int n) {
        View type = page.findViewById(typeLayout);
        // The chosen key sets the score and OK applies it; each later tap on add_btn then appends
        // one question of that type.
        click(type.findViewById(R.id.score_value_btn));
        click(popup().findViewById(key));
        click(popup().findViewById(R.id.btn_ok));
        for (int i = 0; i < n; i++) {
            click(type.findViewById(R.id.add_btn));
        }
    }
}
