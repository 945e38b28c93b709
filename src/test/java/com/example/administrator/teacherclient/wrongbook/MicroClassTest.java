/*
 * Robolectric tests of the screen that links micro-classes and classroom recordings to a wrong
 * question, checked against the backend store that WrongBookFlow serves. openBook runs before each
 * test. It logs in through home(), which resets the store to its seed, then opens the wrong book
 * from the home screen. associate() then opens the first question's micro-class screen. Each test
 * drives clicks, started intents and delivered results, and ends by reading what the store links
 * to question 701001 through ids().
 */
package com.example.administrator.teacherclient.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.AssociateMicroClassActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.ClassroomBackTrackingRelationActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookActivityNew;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.tasksend.ChooseMicroClassActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Micro-classes and classroom recordings linked with a wrong question. */
@RunWith(RobolectricTestRunner.class)
public class MicroClassTest {
    /**
     * Set again by openBook before every test, so no state carries from one test to the next.
     */
    private BackendServer backend;
    private WrongBookActivityNew book;
    private ListView questions;

    @Before
    public void openBook() throws Exception {
        Activity home = home();
        backend = backend();
        click(home.findViewById(R.id.btn_error_work));
        book = next(home, WrongBookActivityNew.class);
        // all() returns every matching view in layout order, one per pager page, so index 0 is the
        // first page's question list.
        questions = WrongBookFlow.<ListView>all(book, R.id.listview_wrong_list_question).get(0);
        // waitFor idles the main looper on each poll, so the list fills once the book's requests
        // are answered; the seed gives this page two questions.
        waitFor(() -> rows(questions).size() == 2);
    }

    /** Opens the first wrong question's micro-class screen and waits for its one linked micro-class. */
    private AssociateMicroClassActivity associate() throws Exception {
        click(row(questions, 0).findViewById(R.id.tv_mic_class));
        AssociateMicroClassActivity associate = next(book, AssociateMicroClassActivity.class);
        // Starting with one linked micro-class (resource 801) is what the later row counts of 2
        // and 3 build on.
        waitFor(() -> rows((ListView) associate.findViewById(R.id.listview_mic)).size() == 1);
        return associate;
    }

    @Test
    public void playsUploadsAndUnlinksMicroClasses() throws Exception {
        AssociateMicroClassActivity associate = associate();
        assertTrue(text(associate.findViewById(R.id.wrong_question_content)).startsWith("下列各数中"));
        ListView linked = (ListView) associate.findViewById(R.id.listview_mic);
        assertTrue(rows(linked).get(0).startsWith("正数和负数 微课"));
        // row() makes the item view from the adapter, and the click goes through the list's item
        // listener as a tap would.
        linked.performItemClick(row(linked, 0), 0, 0);
        Intent play = shadowOf(associate).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The extra's key is read from the video_path string resource rather than written
        // literally.
        assertTrue(play.getStringExtra(associate.getString(R.string.video_path)).endsWith("/files/res/801.mp4"));

        click(associate.findViewById(R.id.btn_add_mic_class));
        // The popup's first entry starts OpenPicResourceActivity; its intent is popped so the
        // result below can be answered against it.
        click(popup().findViewById(R.id.btn_item_one));
        Intent record = shadowOf(associate).getNextStartedActivity();
        assertEquals(OpenPicResourceActivity.class.getName(), record.getComponent().getClassName());
        File video = File.createTempFile("lesson", ".mp4");
        // The file holds eight bytes, which the length check on the stored upload compares
        // against.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Bundle saved = new Bundle();
        saved.putString("filePath", video.getPath());
        saved.putString("fileName", "负数讲解");
        // The screen reads filePath and fileName from a Bundle under "bundle"; request code 1
        // routes it to the upload path.
        shadowOf(associate).receiveResult(record, 1, new Intent().putExtra("bundle", saved));
        // Uploading and linking the file adds a second row.
        waitFor(() -> rows(linked).size() == 2);
        JsonArray pool = backend.store.list("poolResources");
        // The entry appended last to poolResources is taken as the one just uploaded.
        JsonObject uploaded = pool.get(pool.size() - 1).getAsJsonObject();
        assertTrue(uploaded.get("resourceName").getAsString().startsWith("负数讲解"));
        // The regex strips everything through "/files/", so a pathId ending ".../files/res/x.mp4"
        // becomes the store key "res/x.mp4".
        assertEquals(8, backend.store.files.get(uploaded.get("pathId").getAsString().replaceAll(".*/files/", "")).length);
        click(associate.findViewById(R.id.btn_add_mic_class));
        click(popup().findViewById(R.id.btn_personal_space));   // one of the teacher's own micro-classes
        ChooseMicroClassActivity choose = next(associate, ChooseMicroClassActivity.class);
        RecyclerView mine = (RecyclerView) choose.findViewById(R.id.rv_micro_class);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        click(item(mine, 0).findViewById(R.id.linear_all));
        click(choose.findViewById(R.id.btn_finish));
        Parcel result = Parcel.obtain();                        // a result reaches the screen as a parcelled copy
        shadowOf(choose).getResultIntent().writeToParcel(result, 0);
        result.setDataPosition(0);
        // Request code 200 routes the parcelled result to the add-from-personal-space branch.
        shadowOf(associate).receiveResult(choose.getIntent(), 200, Intent.CREATOR.createFromParcel(result));
        waitFor(() -> rows(linked).size() == 3);

        // Removing row 0 (resource 801) is held on the screen until the confirm button saves it.
        click(row(linked, 0).findViewById(R.id.imgview_del));
        click(associate.findViewById(R.id.btn_comfig_updata));
        waitFor(associate::isFinishing);
        // After saving, the store keeps the upload and 9101, the micro-class picked above;
        // toString keeps JSON quoting, so string ids appear quoted.
        assertEquals("[" + uploaded.get("resourceId") + ", \"9101\"]", ids("wbQuestionResources", "resourceId"));
    }

    /**
     * Deleting a row and pressing back must bring up a confirm popup. Confirming closes the screen
     * without saving, so 801 stays linked.
     */
    @Test
    public void leavingWithUnsavedChangesAsksFirstAndKeepsTheLinks() throws Exception {
        AssociateMicroClassActivity associate = associate();
        click(row((ListView) associate.findViewById(R.id.listview_mic), 0).findViewById(R.id.imgview_del));
        click(associate.findViewById(R.id.back_TextView));
        assertEquals("确认放弃编辑吗？", text(popup().findViewById(R.id.template_name_tv)));
        // The screen stays open until the popup is confirmed.
        assertFalse(associate.isFinishing());
        click(popup().findViewById(R.id.confirm_tv));
        assertTrue(associate.isFinishing());
        assertEquals("[\"801\"]", ids("wbQuestionResources", "resourceId"));
    }

    /**
     * Recordings appear in a grid. Edit mode relabels its button and turns the finish button into
     * a delete counter. Deleting the one selected recording leaves only 811 linked to the
     * question.
     */
    @Test
    public void removesClassroomRecordingsLinkedByKnowledgePoint() throws Exception {
        AssociateMicroClassActivity associate = associate();
        click(associate.findViewById(R.id.btn_classroom_backtracking_relation));
        ClassroomBackTrackingRelationActivity recordings = next(associate, ClassroomBackTrackingRelationActivity.class);
        RecyclerView grid = (RecyclerView) recordings.findViewById(R.id.rv_micro_class);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        TextView edit = (TextView) recordings.findViewById(R.id.btn_editor);
        click(edit);
        assertEquals("取消编辑", text(edit));
        // item() binds a fresh holder at position 1; clicking its view selects that recording, so
        // the counter reads 1.
        click(item(grid, 1).findViewById(R.id.linear_all));
        TextView delete = (TextView) recordings.findViewById(R.id.btn_finish);
        assertEquals("删除(1)", text(delete));
        click(delete);
        waitFor(recordings::isFinishing);
        assertEquals("[\"811\"]", ids("wbBacktracking", "microCourseId"));
    }

    /** The given field of the question's entries in a stored list. */
    private String ids(String list, String field) {
        List<String> ids = new ArrayList<>();
        backend.store.where(list, "questionBankId", "701001").forEach(o -> ids.add(o.get(field).toString()));
        return ids.toString();
    }
}
