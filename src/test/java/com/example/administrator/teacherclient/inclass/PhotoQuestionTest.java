/*
 * Exercises the photo question page and its statistics tab against a fake backend store and the
 * classroom server. A test builds a card with buildCard and then either sends it in a class or
 * saves it outside one. A sent card becomes a record in the store's interactiveTests list with
 * saveFlag 1, and its id goes out as homeworkId with the send-question command. A card saved
 * outside a class is kept as a draft with saveFlag 0. Other tests seed or empty that list
 * directly, open statistics through the "type" extra or the function bar, and drive the
 * saved-questions list through rowButton.
 */
package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.withsidebar.PrepareQuestionSavedActivity;
import com.example.administrator.teacherclient.activity.withsidebar.QuestionAndStatisticsActivity;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtetia.im.packets.Command;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import classroom.StudentTablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo questions: an answer card over photos, sent to the class or kept as a draft, and the statistics. */
@RunWith(RobolectricTestRunner.class)
public class PhotoQuestionTest extends InClassFlow {

    /** One photo from the album and one short-answer question on the photo question page. */
    private static void buildCard(Activity screen) throws Exception {
        // The album choice comes from a popup opened by the upload label; pickPhoto then supplies
        // the image to the page.
        click(screen.findViewById(R.id.upload_question_tv));
        click(popup(R.id.photo_album_tv));
        pickPhoto(screen);
        // Looked up inside the short-answer layout, so the add button of that question type is
        // pressed and not another button with the same id.
        click(screen.findViewById(R.id.short_answer_question_layout).findViewById(R.id.add_btn));
    }

    /**
     * Records are appended, so the last element is the newest; on an empty list get(-1) throws.
     */
    private JsonObject lastTest() {
        JsonArray tests = backend.store.list("interactiveTests");
        return tests.get(tests.size() - 1).getAsJsonObject();
    }

    /**
     * String.valueOf turns each item into the text the assertions compare, and a null item into
     * "null".
     */
    private static List<String> items(android.widget.Adapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    @Test
    public void photoQuestionIsSentToTheClassThenItsStatisticsShow() throws Exception {
        join();
        waitInRoom();
        try (StudentTablet student = new StudentTablet(3000, "30001", ROOM)) {
            click(tools().findViewById(R.id.btn_photo_question));
            Activity screen = next(home);
            buildCard(screen);
            // Counted before sending, so the wait below sees exactly one new record.
            int before = backend.store.list("interactiveTests").size();
            guardedClick(screen.findViewById(R.id.send_tv));
            waitFor(() -> backend.store.list("interactiveTests").size() == before + 1 && "发送成功".equals(toast()));
            JsonObject test = lastTest();
            // saveFlag 1 marks a sent test; the draft test below expects 0 for a saved one.
            assertEquals(1, test.get("saveFlag").getAsInt());
            assertEquals(1, test.getAsJsonArray("testPaper").size());
            assertEquals("124", test.getAsJsonArray("testQuestions").get(0).getAsJsonObject().get("exerciseTypeId").getAsString());
            waitFor(() -> student.got(Command.COMMAND_TEACHER_SEND_QUESTION_REQ));
            // The last message the room received must name the stored record, which ties the
            // classroom command to the backend copy.
            JsonObject sent = classroom.room(ROOM).received.get(classroom.room(ROOM).received.size() - 1);
            assertEquals(test.get("id").getAsString(), sent.get("homeworkId").getAsString());

            // The statistics tab opens on the new question, which no one has answered yet.
            waitFor(() -> text(screen, R.id.select_calss_tv).equals(test.get("testPaperTitle").getAsString()));
            GridView unanswered = screen.findViewById(R.id.un_submit_gv);
            // The grid fills asynchronously; waiting for three entries keeps the order check from
            // seeing a partial list.
            waitFor(() -> unanswered.getAdapter().getCount() == 3);
            assertEquals(Arrays.asList("张子涵", "陈思远", "刘一诺"), items(unanswered.getAdapter()));
        }
    }

    @Test
    public void draftIsSavedButSendingNeedsAClass() throws Exception {
        // Opened directly without joining, so sending stops at the toast asking to join, and
        // saving is the only step that stores anything.
        Activity screen = start(new Intent(home, QuestionAndStatisticsActivity.class));
        buildCard(screen);
        guardedClick(screen.findViewById(R.id.send_tv));
        assertEquals("请先加入课堂", toast());
        int before = backend.store.list("interactiveTests").size();
        guardedClick(screen.findViewById(R.id.save_tv));
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals(before + 1, backend.store.list("interactiveTests").size());
        // The saved record carries saveFlag 0, and the page closes after saving.
        assertEquals(0, lastTest().get("saveFlag").getAsInt());
        assertTrue(screen.isFinishing());
        assertTrue(classroom.room(ROOM).commands().isEmpty());
    }

    @Test
    public void statisticsRefreshBeforeAnyQuestionWasSent() throws Exception {
        // The store hands back its live array, so emptying it changes what the app sees; the deep
        // copy keeps every record for the finally block.
        JsonArray tests = backend.store.list("interactiveTests");
        JsonArray all = tests.deepCopy();
        while (tests.size() > 0) {
            tests.remove(0);                                // a teacher who has sent no photo question yet
        }
        try {
            // Type "1" is the extra the app itself passes when it opens statistics after a send.
            Activity screen = start(new Intent(home, QuestionAndStatisticsActivity.class).putExtra("type", "1"));
            click(screen.findViewById(R.id.btn_refresh));
            assertEquals("暂无数据", text(screen, R.id.select_calss_tv));
        } finally {
            tests.addAll(all);
        }
    }

    @Test
    public void statisticsOfAnAnsweredQuestionFromTheFunctionBar() throws Exception {
        Activity screen = fromFunctionBar(R.id.statistic_analysis_ll);
        GridView unanswered = screen.findViewById(R.id.un_submit_gv);
        // The newest question opens first; its not-submitted list replaces the "未提交:" label when it arrives.
        waitFor(() -> !"暂无数据".equals(text(screen, R.id.select_calss_tv)) && !items(unanswered.getAdapter()).contains("未提交:"));
        click(screen.findViewById(R.id.select_calss_tv));
        ListView tests = (ListView) popup(R.id.test_list_lv);
        // The last row of the popup is the seeded test, which is listed after the newer ones; its
        // index is passed as both position and id.
        int seeded = items(tests.getAdapter()).size() - 1;
        tests.performItemClick(null, seeded, seeded);
        assertEquals("有理数随堂练习", text(screen, R.id.select_calss_tv));
        waitFor(() -> Arrays.asList("刘一诺").equals(items(unanswered.getAdapter())));
        assertFalse(screen.isFinishing());
    }

    /** A saved photo question, as the photo question page keeps a draft. */
    private String draft(String title) {
        // Written straight into the store with the next free id, so no page or request is
        // involved; saveFlag 0 keeps the record a draft.
        JsonObject t = new JsonObject();
        t.addProperty("id", backend.store.nextId());
        t.addProperty("uid", TEACHER);
        t.addProperty("classId", "701");
        t.addProperty("saveFlag", 0);
        t.addProperty("testPaperTitle", title);
        backend.store.list("interactiveTests").add(t);
        return t.get("id").getAsString();
    }

    /** The button of the saved item row at position in the saved photo questions list. */
    private static View rowButton(Activity saved, int position, int button) throws Exception {
        RecyclerView list = saved.findViewById(R.id.list_lv);
        // Waits for enough rows and for the first row to be a homework row, which means the
        // loading row is gone.
        waitFor(() -> list.getAdapter().getItemCount() > position && list.getAdapter().getItemViewType(0) == PrepareCenterAdapter.TYPE_HOMEWORK);
        // Measuring and laying out at 1000x3000 creates the view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    @Test
    public void savedPhotoQuestionIsSentInRealTimeOrDeleted() throws Exception {
        String kept = draft("课前小测 一");
        String sent = draft("课前小测 二");
        join();
        waitInRoom();
        click(tools().findViewById(R.id.btn_photo_question));
        Activity screen = next(home);
        click(screen.findViewById(R.id.btn_record));
        Activity saved = next(screen);

        // Row 0 is the later draft, as the popup text confirms, so the list puts the newest first.
        click(rowButton(saved, 0, R.id.class_test_send_btn));
        assertEquals("是否发送“课前小测 二”？", text(popup(R.id.tv_info), R.id.tv_info));
        click(popup(R.id.tv_sure));
        waitFor(() -> "发送成功".equals(toast()));
        // Sending sets the stored draft's saveFlag to 1 and sends its id as homeworkId.
        assertEquals(1, backend.store.find("interactiveTests", "id", sent).get("saveFlag").getAsInt());
        waitFor(() -> classroom.room(ROOM).commands().contains("COMMAND_TEACHER_SEND_QUESTION_REQ"));
        assertEquals(sent, classroom.room(ROOM).received.get(0).get("homeworkId").getAsString());
        // Sending also opens statistics with type "1" and finishes the saved list.
        Intent statistics = shadowOf(saved).getNextStartedActivity();
        assertEquals("1", statistics.getStringExtra("type"));
        assertTrue(saved.isFinishing());

        // The list is reopened with type 2; the sent record is no longer listed as saved, so row 0
        // is now the kept draft.
        Activity again = start(new Intent(home, PrepareQuestionSavedActivity.class).putExtra("type", 2));
        click(rowButton(again, 0, R.id.delete_btn));
        click(popup(R.id.tv_sure));
        waitFor(() -> backend.store.find("interactiveTests", "id", kept) == null);
    }
}
