/*
 * Robolectric tests of the fine and personal question-bank screens, each built directly and run
 * against the Res backend. The first test collects, picks and sends a fine question, then checks
 * that the personal bank lists it and keeps its tick. The second and third tests first add
 * question copies and collection rows to the live store lists through `collectAll`. They then
 * check paging and filters, and that unticked questions are not sent. Both put the lists back in a
 * finally block through `restore`, so that later tests see the seeded data. `loadMore` fetches the
 * next page by a drag on the refresh view. The last test slows one backend route to check that the
 * loading dialog closes.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.resource.questionbank.FineQuestionBankActivity;
import com.example.administrator.teacherclient.activity.resource.questionbank.MyQuestionBankActivity;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class QuestionBanksTest {
    /** The question banks (no screen starts them): a fine question is collected, picked and sent; my bank's tree opens and searches, it lists the question (tick kept), the assembled and the published homework. */
    @Test
    public void collectsPicksAndSendsFineQuestions() throws Exception {
        Res.home();
        // Built directly from the activity class, with Res.home run first.
        Activity bank = Robolectric.buildActivity(FineQuestionBankActivity.class).setup().get();
        ListView list = bank.findViewById(R.id.question_bank_listView);
        View tree = bank.findViewById(R.id.knowledge_point_lv);
        // The tree and the question list load separately, so each is awaited on its own.
        Res.await(() -> Res.find(tree, "第一章 有理数") != null);
        // It opens on the whole book's questions; 来源 (校本题库) and 分类 (精品题) narrow them.
        Res.await(() -> list.getAdapter().getCount() == 5);
        // The source popup's row 1 brings the 5 whole-book questions down to 3.
        Res.click(bank.findViewById(R.id.tv_btn_from_source));
        ((ListView) Res.popup()).performItemClick(null, 1, 0);
        Res.await(() -> list.getAdapter().getCount() == 3);
        // The category popup's row 1 then leaves 2, so both filters apply together.
        Res.click(bank.findViewById(R.id.tv_btn_type_source));
        ((ListView) Res.popup()).performItemClick(null, 1, 0);
        Res.await(() -> list.getAdapter().getCount() == 2);
        Res.clickText(tree, "第一章 有理数");
        Res.clickText(tree, "正数和负数的概念");
        // Opening the chapter and then its point leaves a single visible row, counted as child
        // views.
        Res.await(() -> list.getChildCount() == 1);
        // Sending with nothing ticked only shows a message.
        Res.click(bank.findViewById(R.id.relativeLayout_bottom_bar));
        assertEquals("请选择要发送的题目", ShadowToast.getTextOfLatestToast());
        // The row's collect box is ticked before its select box. The send then both stores a
        // collection for question 701001 and opens the selected-questions screen for a result.
        Res.click(list.getChildAt(0).findViewById(R.id.collect_question_checkbox));
        Res.click(list.getChildAt(0).findViewById(R.id.select_question_checkbox));
        Res.click(bank.findViewById(R.id.relativeLayout_bottom_bar));
        Res.await(() -> Res.backend.store.find("questionCollections", "questionBankId", "701001") != null);
        assertEquals(SelectedTopicActivity.class.getName(), shadowOf(bank).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A fresh personal bank, whose tree loads a chapter's points only once the chapter is
        // opened.
        Activity mine = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        View mineTree = mine.findViewById(R.id.knowledge_point_lv);
        Res.await(() -> Res.find(mineTree, "第一章 有理数") != null);
        Res.clickText(mineTree, "第一章 有理数");
        Res.await(() -> Res.find(mineTree, "正数和负数的概念") != null);
        ((EditText) mine.findViewById(R.id.search_knowledge_et)).setText("合并");
        Res.click(mine.findViewById(R.id.search_knowledge_btn));
        // The search replaces the whole tree with the matching branch, so the chapter disappears
        // and 合并同类项 appears.
        Res.await(() -> Res.find(mineTree, "合并同类项") != null && Res.find(mineTree, "第一章 有理数") == null);
        ListView collected = mine.findViewById(R.id.question_bank_listView);
        // The collected list now holds the one question collected above.
        Res.await(() -> collected.getChildCount() == 1);
        Res.click(collected.getChildAt(0).findViewById(R.id.select_question_checkbox));
        // A second instance of the screen shows the tick set on the first, so the selection
        // outlives a single screen instance.
        Activity again = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        ListView kept = again.findViewById(R.id.question_bank_listView);
        Res.await(() -> kept.getChildCount() == 1);
        assertTrue(((CheckBox) kept.getChildAt(0).findViewById(R.id.select_question_checkbox)).isChecked());
        Res.click(again.findViewById(R.id.knowledge_point_hasbeenqusetion_radiobtn));
        // The tab for questions already used lists 5, and difficulty row 0 leaves it at 5.
        Res.await(() -> kept.getAdapter().getCount() == 5);
        Res.click(again.findViewById(R.id.difficulty_tv));
        ((ListView) Res.popup()).performItemClick(null, 0, 0);
        Res.await(() -> kept.getAdapter().getCount() == 5);
        // Uses the first instance, whose released-homework list becomes visible and fills.
        Res.click(mine.findViewById(R.id.knowledge_point_released_radiobtn));
        ListView released = mine.findViewById(R.id.issue_bank_listview);
        Res.await(() -> released.getVisibility() == View.VISIBLE && released.getChildCount() > 0);
    }

    /** My bank's collected questions (16, 12 of them 中等): a filter keeps to its first page, load-more and tab changes keep the filter the label shows; closing the screen releases its receiver. */
    @Test
    public void keepsMyBankFiltersAsLabelled() throws Exception {
        Res.home();
        // These arrays are the store's live lists, so their deep copies are taken before any
        // change and put back in the finally block.
        JsonArray questions = Res.backend.store.list("questions"), collections = Res.backend.store.list("questionCollections");
        JsonArray keptQuestions = questions.deepCopy(), keptCollections = collections.deepCopy();
        try {
            collectAll(questions, collections, 2, 10, "70195"); // ten more 中等 multiple-choice questions, sixteen in all
            String action = "broadcast.mine_question_change";
            // Counted before the screen exists, so the count after destroying the screen shows
            // that its receiver was unregistered.
            int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
            ActivityController<MyQuestionBankActivity> screen = Robolectric.buildActivity(MyQuestionBankActivity.class).setup();
            Activity mine = screen.get();
            ListView list = mine.findViewById(R.id.question_bank_listView);
            SwipeRefreshView refresh = mine.findViewById(R.id.refreshview_question_bank);
            TextView difficulty = mine.findViewById(R.id.difficulty_tv), noData = mine.findViewById(R.id.no_data_tv);
            // Pages hold 10 rows, so 16 collected questions show 10, and the load-more adds the
            // other 6.
            Res.await(() -> list.getAdapter().getCount() == 10);
            loadMore(list, refresh);
            assertEquals(16, list.getAdapter().getCount());
            // Difficulty row 2 restarts the list at page one of the filtered 12, showing 10 rows,
            // and its load-more adds 2 more.
            Res.click(difficulty); // 中等 after scrolling: its first page
            ((ListView) Res.popup()).performItemClick(null, 2, 0);
            Res.await(() -> list.getAdapter().getCount() > 0);
            assertEquals(10, list.getAdapter().getCount());
            loadMore(list, refresh); // its second page, still 中等
            assertEquals(12, list.getAdapter().getCount());
            assertEquals("中等", difficulty.getText().toString());
            Res.click(mine.findViewById(R.id.knowledge_point_hasbeenqusetion_radiobtn));
            Res.await(() -> list.getAdapter().getCount() == 5);
            // Going back to the collected tab resets both the filter and its label, to the 10-row
            // first page and 难度.
            Res.click(mine.findViewById(R.id.knowledge_point_mycollect_radiobtn));
            Res.await(() -> list.getAdapter().getCount() == 10);
            assertEquals("难度", difficulty.getText().toString());
            Res.click(mine.findViewById(R.id.texbook_content_tv)); // 单选题 of any difficulty, as the label shows
            ((ListView) Res.popup()).performItemClick(null, 1, 0);
            // The no-data view also ends the wait, so an empty result fails the count check below
            // instead of a timeout.
            Res.await(() -> list.getAdapter().getCount() > 0 || noData.getVisibility() == View.VISIBLE);
            // Row 1 of the content popup keeps 2 questions, filtered by question type only since
            // difficulty was reset.
            assertEquals(2, list.getAdapter().getCount());
            screen.pause().stop().destroy();
            assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size());
        } finally {
            restore(questions, keptQuestions);
            restore(collections, keptCollections);
        }
    }

    /** A question ticked on my bank's collected list (11 questions), then unticked on the screen opened again, before and after a load-more, is no longer sent. */
    @Test
    public void sendsAnUntickedQuestionNoMore() throws Exception {
        Res.home();
        JsonArray questions = Res.backend.store.list("questions"), collections = Res.backend.store.list("questionCollections");
        JsonArray keptQuestions = questions.deepCopy(), keptCollections = collections.deepCopy();
        try {
            collectAll(questions, collections, 0, 5, "70196"); // five more questions, eleven in all
            Activity first = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
            ListView ticked = first.findViewById(R.id.question_bank_listView);
            Res.await(() -> ticked.getAdapter().getCount() == 10 && ticked.getChildCount() > 0);
            // Ticks row 0 on the first instance, so that the second instance opens with the tick
            // kept.
            Res.click(ticked.getChildAt(0).findViewById(R.id.select_question_checkbox));
            Activity mine = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
            ListView list = mine.findViewById(R.id.question_bank_listView);
            SwipeRefreshView refresh = mine.findViewById(R.id.refreshview_question_bank);
            Res.await(() -> list.getAdapter().getCount() == 10 && list.getChildCount() > 0);
            // Sending right after the untick starts no screen and shows the nothing-picked
            // message.
            Res.click(list.getChildAt(0).findViewById(R.id.select_question_checkbox)); // the kept tick taken off
            Res.click(mine.findViewById(R.id.relativeLayout_bottom_bar));
            assertNull(shadowOf(mine).getNextStartedActivity());
            assertEquals("请选择要发送的题目", ShadowToast.getTextOfLatestToast());
            Res.click(list.getChildAt(0).findViewById(R.id.select_question_checkbox));
            loadMore(list, refresh);
            assertEquals(11, list.getAdapter().getCount());
            // Scrolling back to the top with the looper idled makes child 0 the first row again
            // after the load-more.
            list.setSelection(0);
            Res.idle();
            Res.click(list.getChildAt(0).findViewById(R.id.select_question_checkbox)); // taken off after the load-more
            Res.click(mine.findViewById(R.id.relativeLayout_bottom_bar));
            // The untick made after paging is honoured too, and nothing is sent.
            assertNull(shadowOf(mine).getNextStartedActivity());
        } finally {
            restore(questions, keptQuestions);
            restore(collections, keptCollections);
        }
    }

    /** My bank's knowledge tree, answered after the question list (as on a slow network), leaves no loading dialog. */
    @Test
    public void closesMyBankLoadingDialogWithTheTree() throws Exception {
        Res.home();
        // The original handler is kept so that the route can be restored in the finally block.
        BackendServer.Handler subjects = Res.backend.routes.get("/api/questionsManagement/getSubjectInfo");
        Res.backend.route("/api/questionsManagement/getSubjectInfo", req -> {
            // Object.wait needs the store's monitor and releases it for up to 1 s. Requests that
            // lock the store, such as the question list, can be answered meanwhile, so the tree
            // reply arrives last.
            Res.backend.store.wait(1000); // lets the question list through meanwhile
            return subjects.handle(req);
        });
        try {
            Activity mine = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
            ListView list = mine.findViewById(R.id.question_bank_listView);
            View tree = mine.findViewById(R.id.knowledge_point_lv);
            Res.await(() -> list.getAdapter().getCount() > 0 || mine.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);
            Res.await(() -> Res.find(tree, "第一章 有理数") != null);
            // Once the late tree has arrived, no shown dialog may still be showing.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        } finally {
            Res.backend.route("/api/questionsManagement/getSubjectInfo", subjects);
        }
    }

    /** Adds copies of the store's question at index from, with ids prefix0, prefix1..., then has the teacher collect every question. */
    private static void collectAll(JsonArray questions, JsonArray collections, int from, int copies, String prefix) {
        for (int i = 0; i < copies; i++) {
            // The deep copy keeps the new id off the original question. With prefix 70195 the ids
            // run from 701950 to 701959.
            JsonObject q = questions.get(from).getAsJsonObject().deepCopy();
            q.addProperty("questionId", prefix + i);
            questions.add(q);
        }
        // Covers the whole list, new copies included, and appends one collection row for each
        // question under the current user's uid.
        for (int i = 0; i < questions.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("questionBankId", questions.get(i).getAsJsonObject().get("questionId").getAsString());
            c.addProperty("createUser", SharePreferenceUtil.getUid(RuntimeEnvironment.getApplication()));
            collections.add(c);
        }
    }

    /** Puts a store list back to the rows kept from it. */
    private static void restore(JsonArray list, JsonArray kept) {
        // Empties and refills the same array object, because the store reads the array the test
        // was handed, not a replacement.
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(kept);
    }

    /** Scrolls to the list's end, drags upward for the next page and waits for it. */
    private static void loadMore(ListView list, SwipeRefreshView refresh) throws Exception {
        // Selecting the last row puts the list at its end, which the drag needs in order to ask
        // for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        AppTestSupport.dragUp(refresh);
        Res.await(() -> !refresh.isLoading());
    }
}
