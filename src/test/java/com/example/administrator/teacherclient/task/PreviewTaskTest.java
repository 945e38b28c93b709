/*
 * Drives the draft-task screens end to end: each test logs in through Flow, opens the drafts list
 * from the home screen, then clicks through the create, edit, chooser, chapter and send screens as
 * a user would, and checks the records the backend store holds afterwards. The private helpers
 * build on Flow: drafts() opens a loaded list, edit() opens one draft by its title, and choose()
 * and chapter() open a child screen, pick in it and return its result through Flow.back. picked()
 * answers a started picker directly, without starting that screen. A child screen must finish and
 * be passed to Flow.back before its opener sees the result, so every step keeps the order click,
 * finish, back.
 */
package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTaskTest {
    /** The drafts screen, opened from the tasks tab. */
    private static Activity drafts() throws Exception {
        // Each call logs in again, and Flow.home clears the tab singletons first, so this test's
        // home screen builds its own tabs.
        Activity home = Flow.home();
        Activity drafts = Flow.open(home, home.findViewById(R.id.btn_save_task));
        // The list fills from an HTTP reply, so the adapter must hold items before any caller
        // looks rows up by title.
        Flow.await(() -> rows(drafts).getAdapter().getItemCount() > 0);
        return drafts;
    }

    private static RecyclerView rows(Activity drafts) {
        return drafts.findViewById(R.id.rv_saved_task);
    }

    /** Opens the draft with this name for editing. */
    private static Activity edit(Activity drafts, String name) throws Exception {
        // SentTaskTest.row waits until a row with this title is present and no layout is pending;
        // only then is its view_all button clicked to open the edit screen.
        Activity edit = Flow.open(drafts, SentTaskTest.row(rows(drafts), R.id.tv_task_title, name).findViewById(R.id.view_all));
        // The edit screen fills its title and chapter from a reply; waiting for both keeps later
        // reads of these fields from seeing empty text.
        Flow.await(() -> name.equals(Flow.text(edit, R.id.btn_edit_title)) && !Flow.text(edit, R.id.btn_choose_chapter).isEmpty());
        return edit;
    }

    /** Picks the n-th resource in the chooser a tile opens; kind > 0 picks that entry of its kind spinner first. */
    private static void choose(Activity create, int tilesId, int kind, int n) throws Exception {
        // The first child of the tile grid holds the add button that opens the chooser, so the
        // grid must already be laid out.
        Activity chooser = Flow.open(create, ((RecyclerView) create.findViewById(tilesId)).getChildAt(0).findViewById(R.id.img_add));
        RecyclerView list = chooser.findViewById(R.id.rv_micro_class);
        // With kind 0 the spinner is left alone. Otherwise the list must load first, then the new
        // selection reloads it, and exactly one item is expected for that kind, as with kind 1 on
        // the courseware grid in the first test.
        if (kind > 0) {
            Flow.await(() -> list.getAdapter().getItemCount() > 0);
            ((Spinner) chooser.findViewById(R.id.sp_title)).setSelection(kind);
            Flow.await(() -> list.getAdapter().getItemCount() == 1);
        }
        Flow.await(() -> list.getAdapter().getItemCount() > 0);
        // findViewByPosition returns null for an item that is not laid out, so n must be on
        // screen; btn_finish then ends the chooser and Flow.back hands its result to create.
        Flow.click(list.getLayoutManager().findViewByPosition(n).findViewById(R.id.linear_all));
        Flow.click(chooser.findViewById(R.id.btn_finish));
        Flow.back(create, chooser);
    }

    /** Answers the picker the button opens the way it answers: chapterName or knowledgeName, with the id as tId. */
    private static void picked(Activity create, int buttonId, String nameKey, String name, String id) {
        Flow.click(create.findViewById(buttonId));
        // The picker is never built as a screen: the intent it was started with is taken and
        // answered at once with result code 0, the name under nameKey and the id under tId.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(picker, 0, new Intent().putExtra(nameKey, name).putExtra("tId", id));
        // Runs the main looper so the create screen shows the answer before the next step reads
        // it.
        Flow.idle();
    }

    /** Picks the chapter on the chapter screen its button opens (opening the top chapter first) and hands it back. */
    private static void chapter(Activity create, String top, String name) throws Exception {
        Activity chapters = Flow.open(create, create.findViewById(R.id.btn_choose_chapter));
        ListView tree = chapters.findViewById(R.id.listView);
        // The tree loads from a reply, so its top chapter must appear before anything is clicked.
        Flow.await(() -> node(tree, top) != null);
        // The top node is clicked only when the wanted node is not yet among the shown rows, so a
        // tree that already shows it is left as it is.
        if (node(tree, name) == null) {
            Flow.click(node(tree, top));
        }
        Flow.click(node(tree, name));
        // Submit finishes the chapter screen, and Flow.back passes the chosen chapter back to
        // create.
        Flow.click(chapters.findViewById(R.id.submit_TextView));
        Flow.back(create, chapters);
    }

    private static View node(ListView tree, String name) {
        // Only the rows the ListView has made (its children) are searched, not its adapter, so a
        // node that is not laid out is not found and null is returned.
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (name.equals(Flow.text(tree.getChildAt(i), R.id.contentText))) {
                return tree.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void previewTaskIsBuiltFromItsPartsAndSavedAsADraft() throws Exception {
        Activity drafts = drafts();
        Flow.click(drafts.findViewById(R.id.btn_create_task));
        // The create button shows a popup of task kinds, and its preview entry opens the create
        // screen.
        Activity create = Flow.open(drafts, Flow.popup().findViewById(R.id.btn_preview_task));
        assertEquals("创建预习任务", Flow.text(create, R.id.tv_create_title));
        chapter(create, "第一章 有理数", "1.2 有理数");
        picked(create, R.id.btn_choose_knowledge, "knowledgeName", "数轴", "603");
        choose(create, R.id.gv_micro_class, 0, 0);
        choose(create, R.id.gv_course_ware, 0, 0);
        choose(create, R.id.gv_lesson_plan, 0, 0);
        choose(create, R.id.gv_course_ware, 1, 0);
        // The question set is made from the question bank as a saved homework, which becomes the task's paper.
        Activity assign = Flow.open(create, create.findViewById(R.id.btn_choose_question));
        // Tab 1 of the assign screen shows the question bank; Flow.page waits until exactly one
        // bank fragment has a view.
        Flow.click(Flow.tab(assign, R.id.segment_tablayout, 1));
        View bank = Flow.page(assign, QuestionBankHomeWorkFragment.class, 1, 0);
        ListView questions = bank.findViewById(R.id.question_bank_listView);
        Flow.await(() -> questions.getAdapter().getCount() > 0);
        // getView(0, null, questions) makes a new row view for the first question, so its checkbox
        // can be clicked even if the list has not laid it out.
        Flow.click(questions.getAdapter().getView(0, null, questions).findViewById(R.id.select_question_checkbox));
        Activity chosen = Flow.open(assign, bank.findViewById(R.id.relativeLayout_bottom_bar));
        Flow.click(chosen.findViewById(R.id.switch_setting_score));
        // Sending asks for confirmation, and the chosen-questions screen is awaited until it
        // finishes.
        Flow.click(chosen.findViewById(R.id.selected_topic_send_work_btn));
        Flow.confirm();
        Flow.await(chosen::isFinishing);
        // The stored homework is found by the title the create screen now shows for its question
        // set, which ties that homework to this task.
        JsonObject paper = Flow.stored("hwHomeworks", "homeworkTitle", Flow.text(create, R.id.tv_question_title)).get(0);
        String title = Flow.text(create, R.id.btn_edit_title);
        // No title was typed, so the title shown is one the screen supplied itself.
        assertTrue(title.startsWith("预习任务"));

        Flow.click(create.findViewById(R.id.btn_commit_save));
        Flow.await(create::isFinishing);
        // Saving finishes the create screen with this toast; Flow.back then hands its result to
        // the drafts list, whose first row must show the new title.
        assertEquals("保存成功", Flow.toast());
        Flow.back(drafts, create);
        Flow.await(() -> rows(drafts).getChildCount() > 0 && title.equals(Flow.text(rows(drafts).getChildAt(0), R.id.tv_task_title)));
        JsonObject task = Flow.stored("learningTasks", "taskName", title).get(0);
        assertEquals(paper.get("homeworkId"), task.get("testPaperId"));
        // The fields are joined into one string so that one assertion shows them all: task type,
        // send type, chapter code, the knowledge id 603 given by picked(), then the four id lists
        // of one id each.
        assertEquals("2|1|50112|603|[\"9101\"]|[\"9102\"]|[\"9107\"]|[\"9108\"]", task.get("taskType").getAsString() + "|"
                + task.get("sendType").getAsString() + "|" + task.get("textBookNodeCode").getAsString() + "|"
                + task.get("knowledgeCode").getAsString() + "|" + task.get("microCourseIdList") + "|" + task.get("courseWareIdList")
                + "|" + task.get("guidanceCaseIdList") + "|" + task.get("teachingPlanIdList"));

        // Reopened, the draft shows its chapter; saved unchanged, it keeps its paper.
        Activity edit = edit(drafts, title);
        // Reopened, the chapter button shows the chapter's name, not the code stored for it.
        assertEquals("1.2 有理数", Flow.text(edit, R.id.btn_choose_chapter));
        Flow.click(edit.findViewById(R.id.btn_commit_save));
        Flow.await(edit::isFinishing);
        // Saved without a new question set, the draft still points at the same homework id.
        assertEquals(paper.get("homeworkId"), Flow.stored("learningTasks", "taskName", title).get(0).get("testPaperId"));
    }

    @Test
    public void answerSheetSentWithoutScoresBecomesThePaper() throws Exception {
        Activity drafts = drafts();
        Flow.click(drafts.findViewById(R.id.btn_create_task));
        Activity create = Flow.open(drafts, Flow.popup().findViewById(R.id.btn_preview_task));
        Activity assign = Flow.open(create, create.findViewById(R.id.btn_choose_question));
        View sheet = Flow.page(assign, AnswerSheetHomeworkFragment.class, 1, 0);
        Flow.click(sheet.findViewById(R.id.btn_img_add));
        // The image picker is answered directly: its started intent gets RESULT_OK and a media
        // list holding one photo.
        Intent picker = shadowOf(assign).getNextStartedActivityForResult().intent;
        File file = new File(assign.getFilesDir(), "q.png");
        // A one-byte file in the app's files directory gives the photo a real path on disk.
        Files.write(file.toPath(), new byte[]{1});
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        shadowOf(assign).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("media", new ArrayList<>(Collections.singletonList(photo))));
        Flow.idle();
        Flow.click(sheet.findViewById(R.id.switch_setting_score));
        Flow.click(sheet.findViewById(R.id.short_answer_question_layout).findViewById(R.id.add_btn));
        Flow.click(sheet.findViewById(R.id.send_homework_view));
        // The assign screen finishes once the sheet is sent, leaving the create screen to show the
        // paper's title.
        Flow.await(assign::isFinishing);
        // The title button opens a popup with a name field; confirm closes it with the typed name.
        Flow.click(create.findViewById(R.id.btn_edit_title));
        ((EditText) Flow.popup().findViewById(R.id.template_name_et)).setText("卷子任务");
        Flow.confirm();
        Flow.click(create.findViewById(R.id.btn_commit_save));
        Flow.await(create::isFinishing);
        JsonObject paper = Flow.stored("hwHomeworks", "homeworkTitle", Flow.text(create, R.id.tv_question_title)).get(0);
        assertEquals(paper.get("homeworkId"), Flow.stored("learningTasks", "taskName", "卷子任务").get(0).get("testPaperId"));
    }

    @Test
    public void editedDraftIsSavedOverNotCopied() throws Exception {
        Activity drafts = drafts();
        Activity edit = edit(drafts, "预习 1.3 有理数的加减法");
        assertEquals("1.3 有理数的加减法", Flow.text(edit, R.id.btn_choose_chapter));
        // The number of stored tasks is taken before editing, to compare with the number after
        // saving.
        int count = Flow.stored("learningTasks", null, null).size();
        Flow.click(edit.findViewById(R.id.btn_edit_title));
        ((EditText) Flow.popup().findViewById(R.id.template_name_et)).setText("预习加减法（改）");
        Flow.confirm();
        // One courseware is added through the chooser before the video is removed.
        choose(edit, R.id.gv_course_ware, 0, 0);
        // Its only video is removed.
        Flow.click(((RecyclerView) edit.findViewById(R.id.gv_micro_class)).getChildAt(0).findViewById(R.id.res_video_gv_checkbox));
        Flow.click(edit.findViewById(R.id.btn_commit_save));
        Flow.await(edit::isFinishing);
        assertEquals(count, Flow.stored("learningTasks", null, null).size());
        JsonObject task = Flow.stored("learningTasks", "taskId", "9303").get(0);
        assertEquals("预习加减法（改）", task.get("taskName").getAsString());
        // After saving, the courseware list holds only the one picked id and the micro-class list
        // is empty.
        assertEquals("[\"9102\"]|[]", task.get("courseWareIdList") + "|" + task.get("microCourseIdList"));
    }

    @Test
    public void draftIsSentNowToTheClasses() throws Exception {
        Activity drafts = drafts();
        Activity edit = edit(drafts, "复习 相反数");
        // This button opens the send screen for the open draft.
        Activity send = Flow.open(edit, edit.findViewById(R.id.btn_commit_immediately));
        // Sending needs the classes' students, which load after the screen opens: the user sends again.
        Flow.await(() -> {
            // Each try waits out Flow.click's 850 ms spacing and runs the looper for a second, so
            // replies can arrive between the clicks.
            Flow.click(send.findViewById(R.id.send_tv));
            return send.isFinishing();
        });
        Flow.back(edit, send);
        // Handing the send screen's result back finishes the edit screen too.
        assertTrue(edit.isFinishing());
        JsonObject task = Flow.stored("learningTasks", "taskId", "9305").get(0);
        // The sent task is stored with sendType 2, where the draft saved in the first test stored
        // 1.
        assertEquals("2", task.get("sendType").getAsString());
    }

    @Test
    public void chosenResourcesOpenInTheirViewers() throws Exception {
        Activity drafts = drafts();
        Activity edit = edit(drafts, "复习 第一章 有理数");
        RecyclerView course = edit.findViewById(R.id.gv_course_ware);
        // Courseware tile 1 is an image; its click starts ImageDisplayActivity with a path that
        // ends in files/res/804.png.
        Flow.click(course.getChildAt(1).findViewById(R.id.res_video_gv_img));
        Intent image = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("urlPath").endsWith("/files/res/804.png"));
        RecyclerView micro = edit.findViewById(R.id.gv_micro_class);
        // Micro-class tile 0 is a video; its path is passed under the key read from the video_path
        // string resource.
        Flow.click(micro.getChildAt(0).findViewById(R.id.res_video_gv_img));
        Intent video = shadowOf(edit).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra(edit.getString(R.string.video_path)).endsWith("/files/res/801.mp4"));
        // Courseware tile 0 starts no checked screen; the test waits until CoursewareDaoUtil
        // reports courseware 9102 for this context.
        Flow.click(course.getChildAt(0).findViewById(R.id.res_video_gv_img));
        Flow.await(() -> CoursewareDaoUtil.hasCourseware(edit, "9102"));
    }

    @Test
    public void draftsAreSearchedFilteredAndDeleted() throws Exception {
        Activity drafts = drafts();
        ((EditText) drafts.findViewById(R.id.et_search)).setText("待删除");
        Flow.click(drafts.findViewById(R.id.btn_task_search));
        Flow.await(() -> rows(drafts).getAdapter().getItemCount() == 1);
        Flow.click(drafts.findViewById(R.id.btn_choose_type));
        Flow.click(Flow.popup().findViewById(R.id.btn_preview_task));
        // Filtering that result to preview tasks leaves nothing, so the no-data view shows and the
        // type button shows the chosen kind.
        Flow.await(() -> drafts.findViewById(R.id.tv_no_data).getVisibility() == android.view.View.VISIBLE);
        assertEquals("预习任务", Flow.text(drafts, R.id.btn_choose_type));
        Flow.click(drafts.findViewById(R.id.btn_choose_type));
        Flow.click(Flow.popup().findViewById(R.id.btn_review_task));
        // Switching the filter to review tasks shows the one found draft again.
        Flow.await(() -> rows(drafts).getAdapter().getItemCount() == 1);
        Flow.click(rows(drafts).getChildAt(0).findViewById(R.id.btn_delete));
        Flow.confirm();
        Flow.await(() -> rows(drafts).getAdapter().getItemCount() == 0);
        assertEquals("删除成功", Flow.toast());
        // After the confirmed delete and its toast, no learningTasks entry with taskId 9304 is
        // left in the store.
        Flow.assertStored(0, "learningTasks", "taskId", "9304");
    }
}
