/*
 * Drives the question bank screens end to end under Robolectric through helpers inherited from
 * HomeworkFlow, then checks what the backend stored. Each test opens a screen from a button id and
 * waits on list adapters until the expected rows appear. It taps rows, checkboxes and popups,
 * moves to the chosen-questions screen with next(...), and reads the saved homework and submission
 * records from the backend store. Two tests wrap the getQuestion route in a handler that holds
 * back one kind of request before forwarding it to the original handler, so replies arrive out of
 * order; both later restore the original handler. pickKnowledge and score repeat the
 * knowledge-tree search and the score popup.
 */
package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses the helpers it inherits from HomeworkFlow, such as open, page, row, at, next and popup,
 * along with that class's backend field.
 */
public class QuestionBankTest extends HomeworkFlow {
    /** The bank opens on the saved chapter's question, listed once; search the knowledge tree and filter by difficulty, pick, reorder and score questions, and send them. */
    @Test
    public void picksFiltersOrdersScoresAndSendsQuestions() throws Exception {
        // The opening page by knowledge point answers last, after the saved chapter's own page (as on a slow network).
        BackendServer server = AppTestSupport.backend();
        // Keeps the route's existing handler so the wrapper can forward to it and the plain
        // handler can be put back once the first page has loaded.
        BackendServer.Handler questions = server.routes.get("/api/questionsManagement/getQuestion");
        server.route("/api/questionsManagement/getQuestion", req -> {
            // Only requests with treeFlag "1" are delayed, and the other requests pass straight
            // through, so the saved chapter's page can answer before the knowledge-point page.
            if ("1".equals(req.str("treeFlag"))) {
                server.store.wait(1000); // lets the other requests through meanwhile
            }
            return questions.handle(req);
        });
        Activity assign = open(R.id.btn_homework_question);
        View page = page((android.support.v4.app.FragmentActivity) assign, QuestionBankHomeWorkFragment.class);
        ListView list = page.findViewById(R.id.question_bank_listView);
        ListView tree = page.findViewById(R.id.knowledge_point_lv);
        // Waits until both the tree and the question list have rows; the count of 1 then shows the
        // late knowledge-point reply did not add to or duplicate the chapter's question.
        waitFor(() -> tree.getAdapter().getCount() > 0 && list.getAdapter().getCount() > 0);
        loaded();
        assertEquals(1, list.getAdapter().getCount());
        // Restores the plain handler so the later searches and filters in this test answer without
        // delay.
        server.route("/api/questionsManagement/getQuestion", questions);
        click(page.findViewById(R.id.refenence_book_tv));    // a reference book: its volume, then its units
        // Confirms only once the popup's second flow layout holds exactly one entry, so the
        // confirm acts on a loaded choice.
        waitFor(() -> ((ViewGroup) popup().findViewById(R.id.flow_2)).getChildCount() == 1);
        click(popup().findViewById(R.id.tv_sure));
        // at returns the row index of the given text, or a negative value when it is absent, so 0
        // means the unit is the tree's first row.
        waitFor(() -> at(tree, "第一单元 有理数") == 0);
        click(page.findViewById(R.id.knowledge_point_tv));
        loaded();
        pickKnowledge(page, "合并");
        // The search leaves one question in the list, and selecting it makes it the first of the
        // two picks.
        waitFor(() -> at(list, "化简：3a+2b-5a+b") == 0 && list.getAdapter().getCount() == 1);
        click(row(list, 0).findViewById(R.id.select_question_checkbox));
        pickKnowledge(page, "分类");
        waitFor(() -> at(list, "属于整数的有") == 0);
        click(page.findViewById(R.id.difficulty_tv));      // the menu closed without a pick leaves the question collectable
        // Closes the difficulty menu through Robolectric's record of the latest popup window,
        // without tapping any item.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(row(list, 0).findViewById(R.id.collect_question_checkbox));
        // Polls for the toast instead of checking once, because the collect result arrives
        // asynchronously.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        loaded();
        click(page.findViewById(R.id.difficulty_tv));
        // Difficulty item 1 leaves no rows for this node and item 2 leaves one, so the count
        // change proves each filter took effect.
        clickItem((ListView) popup(), 1);
        waitFor(() -> list.getAdapter().getCount() == 0);
        click(page.findViewById(R.id.difficulty_tv));
        clickItem((ListView) popup(), 2);
        waitFor(() -> list.getAdapter().getCount() == 1);
        click(row(list, 0).findViewById(R.id.select_question_checkbox));
        // The counter reads 2 from the two select taps; the collect tap does not add to it.
        assertEquals("2", text(page, R.id.selected_subjects_num_tv));
        click(page.findViewById(R.id.relativeLayout_bottom_bar));

        Activity chosen = next(assign);
        // Moves the first chosen question down, so the send order is the reverse of the pick
        // order, as the exerciseId assertion expects.
        click(row(chosen.findViewById(R.id.selected_topic_list_lv), 0).findViewById(R.id.item_selected_topic_down_btn));
        score(chosen, "4");
        // score gives each of the two questions 4, so the total is 2 × 4 = 8.0.
        assertEquals("总分：8.0分", text(chosen, R.id.sum_score));
        click(chosen, R.id.selected_topic_send_work_btn);
        confirm();
        sendNow(chosen);
        JsonObject sent = latest("hwHomeworks");
        // field gathers one key from every question object into a JSON array string, in the list's
        // order after the move.
        assertEquals("[\"701005\",\"701003\"]", field(sent.getAsJsonArray("questions"), "exerciseId"));
        assertEquals("[4.0,4.0]", field(sent.getAsJsonArray("questions"), "score"));
        // Counts submissions by this homework's id, so records of other homework in the store are
        // not counted.
        assertEquals(6, backend.store.where("hwSubmissions", "homeworkId", sent.get("homeworkId").getAsString()).size());
    }

    /** A section tapped while the one before it is still loading lists its own questions only. */
    @Test
    public void aSectionListsOnlyItsQuestionsWhenTheOneBeforeAnswersLate() throws Exception {
        View page = page((android.support.v4.app.FragmentActivity) open(R.id.btn_homework_question), QuestionBankHomeWorkFragment.class);
        ListView list = page.findViewById(R.id.question_bank_listView);
        ListView tree = page.findViewById(R.id.knowledge_point_lv);
        // Presence is enough here (index of 0 or more), since the section is later found by its
        // text, not by a fixed row.
        waitFor(() -> at(tree, "1.3 有理数的加减法") >= 0);
        loaded();
        BackendServer.Handler questions = backend.routes.get("/api/questionsManagement/getQuestion");
        backend.route("/api/questionsManagement/getQuestion", req -> {
            // Delays only the reply for node code 50112, so the first tap's reply lands after the
            // second tap's reply.
            if ("50112".equals(req.str("textBookNodeCode"))) {
                backend.store.wait(1000); // 1.2 answers after 1.3 is tapped
            }
            return questions.handle(req);
        });
        // A one-element array lets the anonymous observer increment a counter that the waitFor
        // lambda can read, because a plain local would have to be effectively final.
        int[] shown = {0};
        // Registered only after the tree has loaded, so it counts just the list changes caused by
        // the two taps.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        click(row(tree, at(tree, "1.2 有理数")));
        click(row(tree, at(tree, "1.3 有理数的加减法")));
        waitFor(() -> shown[0] == 4); // each tap clears the list, then each reply fills one
        backend.route("/api/questionsManagement/getQuestion", questions);
        // With both replies in, a single row showing the 1.3 question at index 0 means the late
        // 1.2 reply neither replaced nor joined the list.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, at(list, "计算：(-3)+(+8)=______。"));
    }

    /** Questions chosen, then left with the back button, show expanded when the chosen list is opened again. */
    @Test
    public void chosenQuestionsShowExpandedAfterGoingBack() throws Exception {
        Activity assign = open(R.id.btn_homework_question);
        View page = page((android.support.v4.app.FragmentActivity) assign, QuestionBankHomeWorkFragment.class);
        ListView list = page.findViewById(R.id.question_bank_listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        loaded();
        click(row(list, 0).findViewById(R.id.select_question_checkbox));
        click(page.findViewById(R.id.relativeLayout_bottom_bar));
        // Leaves the chosen screen through its own back control, then reopens it from the same
        // bottom bar.
        click(next(assign), R.id.selected_topic_back_tv);
        click(page.findViewById(R.id.relativeLayout_bottom_bar));
        // next takes the newest screen started from the assign activity, which is the reopened
        // chosen list.
        ListView chosen = next(assign).findViewById(R.id.selected_topic_list_lv);
        // A visible content_view means the row is drawn expanded.
        assertEquals(View.VISIBLE, row(chosen, 0).findViewById(R.id.content_view).getVisibility());
    }

    /** A class test built from the bank is saved, listed among the saved class tests and sent from there. */
    @Test
    public void savesAClassTestAndSendsItFromTheSavedList() throws Exception {
        Activity test = open(R.id.btn_more_test);
        // The class test screen holds the bank list directly, so no fragment lookup is needed,
        // unlike the homework flow.
        ListView list = test.findViewById(R.id.question_bank_listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        click(row(list, 0).findViewById(R.id.select_question_checkbox));
        click(test, R.id.relativeLayout_bottom_bar);
        Activity chosen = next(test);
        score(chosen, "5");
        click(chosen, R.id.selected_topic_send_work_btn);
        // The title typed into the template popup is the same one used to find the saved record
        // below.
        type(popup(), R.id.template_name_et, "第一章 随堂检测");
        confirm();
        // Waits until the newest hwHomeworks record carries the typed title, so the record read
        // next is this test's own.
        waitFor(() -> "第一章 随堂检测".equals(latest("hwHomeworks").get("homeworkTitle").getAsString()));
        JsonObject saved = latest("hwHomeworks");
        assertEquals("1", saved.get("useDis").getAsString());
        // sendFlag 0 means stored but not sent; the send from the saved list is expected to turn
        // it to 1.
        assertEquals(0, saved.get("sendFlag").getAsInt());

        click(test, R.id.menu_tv);
        Activity tests = next(test);
        RecyclerView savedList = tests.findViewById(R.id.list_lv);
        // At least two saved tests are expected: the one just saved plus at least one other.
        waitFor(() -> savedList.getAdapter().getItemCount() >= 2);
        // The RecyclerView makes no child views until it is measured and laid out; the 2000 px
        // height gives room for several rows.
        savedList.measure(0, 0);
        savedList.layout(0, 0, 320, 2000);
        click(savedList.getChildAt(0).findViewById(R.id.class_test_send_btn));
        sendNow(tests);
        assertEquals(1, saved.get("sendFlag").getAsInt());
        assertTrue(backend.store.where("hwSubmissions", "homeworkId", saved.get("homeworkId").getAsString()).size() > 0);
    }

    /** Searches the knowledge tree for a name and opens the one node found. */
    private static void pickKnowledge(View page, String name) throws Exception {
        // Waits until the tree holds only the searched node, at row 0, before tapping it, so the
        // tap cannot land on a row of the unfiltered tree.
        type(page, R.id.search_knowledge_et, name);
        click(page.findViewById(R.id.search_knowledge_btn));
        ListView tree = page.findViewById(R.id.knowledge_point_lv);
        waitFor(() -> at(tree, name) == 0 && tree.getAdapter().getCount() == 1);
        click(row(tree, 0));
    }

    /** Gives every chosen question the score, with the "set scores" popup. */
    private static void score(Activity chosen, String score) {
        click(chosen, R.id.tv_update_score);
        // Sets the popup's from field to 1 and its score field to the given value before
        // confirming with tv_ok.
        type(popup(), R.id.et_from, "1");
        type(popup(), R.id.et_score, score);
        click(popup().findViewById(R.id.tv_ok));
    }
}
