/*
 * Tests the task-creation screen reached from the home screen's new-task button, driving it
 * through the Flow helpers and reading the tasks the backend stores. createScreen waits for the
 * three task-type tiles and the class list, and send fills the title, presses send and confirms.
 * One test publishes an image task, and one builds a courseware task from resources picked on the
 * resource screen. One checks that the resource screen still works after recreation or restore,
 * and one checks the limits on content length, photos and end time.
 */
package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.tasksend.ChooseMicroResouceActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.task.ChooseResouceFragment;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    /** Opens the create screen from the tasks tab and waits for the task types and the classes. */
    private static Activity createScreen() throws Exception {
        Activity home = Flow.home();
        Activity create = Flow.open(home, home.findViewById(R.id.btn_new_create_task));
        GridView types = create.findViewById(R.id.gv_task_type);
        // The screen is usable only after three type tiles and the class list have loaded.
        Flow.await(() -> types.getChildCount() == 3 && create.findViewById(R.id.class_lv).getVisibility() == View.VISIBLE);
        return create;
    }

    private static void chooseType(Activity create, int n) {
        // The radio button inside tile n selects that task type.
        Flow.click(((ViewGroup) ((GridView) create.findViewById(R.id.gv_task_type)).getChildAt(n)).findViewById(R.id.radiobutton_task));
    }

    private static void send(Activity create, String title) {
        ((EditText) create.findViewById(R.id.ed_task_name)).setText(title);
        Flow.click(create.findViewById(R.id.btn_send));
        // Sending asks for confirmation, so nothing is published until it is confirmed.
        Flow.confirm();
    }

    @Test
    public void imageTaskIsPublishedToEveryStudentOfTheClasses() throws Exception {
        Activity create = createScreen();
        // Tile 2 is the image task, which shows the image content area.
        chooseType(create, 2);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_choose_img_content).getVisibility());
        ((EditText) create.findViewById(R.id.edit_content)).setText("画出数轴并拍照");
        send(create, "画数轴");
        Flow.await(create::isFinishing);
        assertEquals("发布成功", Flow.toast());
        JsonObject task = Flow.stored("tasks", "taskTitle", "画数轴").get(0);
        // Tile 2 is stored as task type 210, with the entered content.
        assertEquals(210, task.get("taskType").getAsInt());
        assertEquals("画出数轴并拍照", task.get("taskContent").getAsString());
        // The task lists six students, taken from the classes the screen shows.
        assertEquals(6, task.getAsJsonArray("students").size());
    }

    @Test
    public void courseTaskCarriesResourcesPickedFromTheTabs() throws Exception {
        Activity create = createScreen();
        RecyclerView tiles = create.findViewById(R.id.recyclerview_micro);
        // The first tile of the resource strip is the add tile, which opens the resource screen.
        Activity choose = Flow.open(create, tiles.getChildAt(0).findViewById(R.id.img_add));
        View personal = Flow.page(choose, ChooseResouceFragment.class, 3, 0);
        RecyclerView grid = personal.findViewById(R.id.rv_micro_class);
        // The personal page lists five resources before any search.
        Flow.await(() -> grid.getAdapter().getItemCount() == 5);
        ((EditText) personal.findViewById(R.id.et_search)).setText("数轴");
        Flow.click(personal.findViewById(R.id.tv_search));
        // Searching for "数轴" narrows the grid to two, and both are picked.
        Flow.await(() -> grid.getAdapter().getItemCount() == 2);
        pick(grid, 0);
        pick(grid, 1);
        ((EditText) personal.findViewById(R.id.et_search)).setText("");
        Flow.click(personal.findViewById(R.id.tv_search));
        Flow.await(() -> grid.getAdapter().getItemCount() == 5);
        pick(grid, 0);
        // Two picks from the search plus item 0 make three documents, so picking item 2 is refused
        // with the limit toast.
        pick(grid, 2);
        assertEquals("最多选择3个文档", Flow.toast());
        // The counter stays at 3 after the refused pick.
        assertEquals("3", ((TextView) choose.findViewById(R.id.tv_choose_size)).getText().toString());

        Flow.click(Flow.tab(choose, R.id.segment_tablayout, 2));
        View mic = Flow.page(choose, ChooseResouceFragment.class, 3, 2);
        RecyclerView micGrid = mic.findViewById(R.id.rv_micro_class);
        // The micro-course page is ready once its four sub-tabs exist; sub-tab 1 then lists two
        // videos.
        Flow.await(() -> ((ViewGroup) mic.findViewById(R.id.common_tab_layout)).getChildCount() == 4);
        Flow.click(((ViewGroup) mic.findViewById(R.id.common_tab_layout)).getChildAt(1));
        Flow.await(() -> micGrid.getAdapter().getItemCount() == 2);
        pick(micGrid, 1);
        Flow.click(choose.findViewById(R.id.btn_confirm));
        Flow.back(create, choose);
        // After confirming, the strip holds five tiles: the four chosen resources and one more.
        assertEquals(5, tiles.getAdapter().getItemCount());

        send(create, "看数轴课件");
        Flow.await(create::isFinishing);
        JsonObject task = Flow.stored("tasks", "taskTitle", "看数轴课件").get(0);
        assertEquals(208, task.get("taskType").getAsInt());
        // The stored resources keep the pick order: the three documents first, then the
        // micro-course.
        assertEquals("[\"9103\",\"9106\",\"9102\",\"9110\"]", ids(task));
    }

    @Test
    public void resourceChoiceWorksAfterTheScreenIsRotatedOrRestored() throws Exception {
        Activity create = createScreen();
        RecyclerView tiles = create.findViewById(R.id.recyclerview_micro);
        Flow.click(tiles.getChildAt(0).findViewById(R.id.img_add));
        Intent intent = shadowOf(create).getNextStartedActivity();
        // The resource screen is built directly from the started intent so it can be recreated and
        // destroyed under test control.
        ActivityController<ChooseMicroResouceActivity> choose = Robolectric.buildActivity(ChooseMicroResouceActivity.class, Flow.copy(intent)).setup();
        Flow.page(choose.get(), ChooseResouceFragment.class, 3, 0);
        // recreate rebuilds the screen as a rotation would; picking must still work on the new
        // instance.
        choose.recreate();
        pickFirstPersonal(choose.get());
        // The process is killed in the background and the screen is restored from its saved state.
        Bundle saved = new Bundle();
        // pause, save, stop and destroy run in that order so the bundle holds what the screen
        // saves before it dies.
        choose.pause().saveInstanceState(saved).stop().destroy();
        // A new screen built with the saved bundle must load the grid and count the first pick as
        // 1.
        pickFirstPersonal(Robolectric.buildActivity(ChooseMicroResouceActivity.class, Flow.copy(intent)).setup(saved).get());
    }

    /** Picks the first resource of the personal space page; the count of chosen resources becomes 1. */
    private static void pickFirstPersonal(Activity choose) throws Exception {
        View personal = Flow.page(choose, ChooseResouceFragment.class, 3, 0);
        RecyclerView grid = personal.findViewById(R.id.rv_micro_class);
        Flow.await(() -> grid.getAdapter().getItemCount() == 5);
        pick(grid, 0);
        assertEquals("1", ((TextView) choose.findViewById(R.id.tv_choose_size)).getText().toString());
    }

    @Test
    public void contentPhotosAndTimesKeepToTheirLimits() throws Exception {
        Activity create = createScreen();
        chooseType(create, 2);
        EditText content = create.findViewById(R.id.edit_content);
        // 141 characters are set, and the field keeps only 140.
        content.setText(new String(new char[141]).replace('\0', '字'));
        assertEquals(140, content.getText().length());

        RecyclerView photos = create.findViewById(R.id.rv_show_img);
        Flow.click(photos.getChildAt(0).findViewById(R.id.img_add));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // The photo picker is started allowing three pictures.
        assertEquals(3, picker.getIntExtra("maxSelectNum", 0));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, photos(4));
        Flow.idle();
        // Four pictures returned at once are refused with a toast.
        assertEquals("最多上传三张图片", Flow.toast());
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, photos(3));
        Flow.idle();
        assertEquals(3, photos.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // With three photos shown, no tile shows the add button.
            assertEquals(View.GONE, photos.getChildAt(i).findViewById(R.id.img_add).getVisibility());
        }

        Flow.click(create.findViewById(R.id.radiobutton_end_custom));
        ((TextView) create.findViewById(R.id.tv_time_end)).setText("2020-01-01 08:00:00");
        send(create, "截止太早");
        // An end time earlier than the publish time is refused with a toast after sending.
        Flow.await(() -> "截止时间不能早于发布时间".equals(Flow.toast()));
        assertFalse(create.isFinishing());
        // The refused task is not stored, and the screen stays open.
        Flow.assertStored(0, "tasks", "taskTitle", "截止太早");
    }

    private static void pick(RecyclerView grid, int n) {
        // findViewByPosition only returns rows that are laid out, so n must be on screen.
        Flow.click(grid.getLayoutManager().findViewByPosition(n).findViewById(R.id.linear_all));
    }

    private static String ids(JsonObject task) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        // Each stored resource adds its resourceId, in order, so the JSON text can be compared in
        // one assert.
        task.getAsJsonArray("resources").forEach(r -> ids.add(r.getAsJsonObject().get("resourceId")));
        return ids.toString();
    }

    /** A gallery result of n real picture files. */
    private static Intent photos(int n) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".png");
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(f));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
        }
        return new Intent().putParcelableArrayListExtra("media", media);
    }
}
