/*
 * Robolectric tests that drive the screen for sending instructions to the assistant, checking the
 * result both on screen and in the backend store that Steps provides. openSendScreen has to run
 * first because it sets the `send` field, which every other helper reads. A send follows a fixed
 * path: tab selects a pager page, send fills in the description and confirms the popup, published
 * polls the sent-list page until it matches, and stored looks up the saved record by its text. The
 * first test records a voice note and uploads it; the second covers validation, choosing homework
 * and deleting.
 */
package com.example.administrator.teacherclient.assistant;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.teachingassistant.SendTeaAssTaskActivity;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.TeaAssSendNewFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The teacher sends the assistant instructions, sees them among the sent ones, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class AssistantSendTest extends Steps {
    /**
     * The screen under test, set by openSendScreen; tab, send and published all dereference it, so
     * they fail if openSendScreen has not run.
     */
    private SendTeaAssTaskActivity send;

    /** The personal centre tab's assistant button. */
    private void openSendScreen() throws Exception {
        send = (SendTeaAssTaskActivity) fromHomeTab(5, R.id.btn_tea_ass_task);
        // Confirms that the send screen has loaded its assistant label before any tab is used.
        assertEquals("李明", text(send, R.id.tv_tea_ass));
    }

    private View tab(int tab) {
        ((TabLayout) send.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Pending main-looper work runs before the page is fetched, so the tab switch has been
        // processed.
        idle();
        return page(send, R.id.viewpager, tab);
    }

    /** Writes the text (if any) on the tab and sends it. */
    private void send(View tab, String text) {
        // With a null text the description is left as it is; the second test uses this to send
        // nothing and get the validation toast.
        if (text != null) {
            ((EditText) tab.findViewById(R.id.ed_describe)).setText(text);
        }
        click(send.findViewById(R.id.btn_commit));
        // Commit only opens a confirmation popup, and nothing is sent until confirm_tv inside it
        // is clicked.
        clickInPopup(R.id.confirm_tv);
    }

    /** The sent list, opened on the kind at this spinner position, once it shows just this instruction (or none). */
    private ListView published(int kind, String only) throws Exception {
        // Pager page 5 holds the sent list, and it is read without selecting its tab.
        View sent = page(send, R.id.viewpager, 5);
        ListView list = sent.findViewById(R.id.listview);
        // Polls because the list fills asynchronously. A null `only` waits for zero rows;
        // otherwise it waits for exactly one row whose tv_detail equals `only`, e.g. "请上传微课".
        waitFor(() -> only == null ? list.getAdapter().getCount() == 0
                : list.getAdapter().getCount() == 1 && only.equals(text(row(list, 0), R.id.tv_detail)));
        // The kind spinner position is not the stored operationType: a task-tab send lists under
        // position 3 but stores type 6, and a video-upload send lists under 6 but stores type 1.
        assertEquals(kind, ((Spinner) sent.findViewById(R.id.spinner_task_type)).getSelectedItemPosition());
        return list;
    }

    private JsonObject stored(String contents) {
        // Yields null when no record has these contents, and the delete test relies on that.
        return backend.store.find("assistantTasks", "contents", contents);
    }

    @Test
    public void taskWithVoiceAndAResourceKindReachTheAssistant() throws Exception {
        openSendScreen();
        View task = tab(0);
        click(task.findViewById(R.id.btn_voice));
        // Advances the main looper clock by three seconds so the recording runs before the
        // dialog's positive button is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));   // 完成
        // The first voice entry's file path comes from the fragment on pager page 0, and bytes are
        // written there so the upload has content to carry.
        try (FileOutputStream out = new FileOutputStream(((TeaAssSendNewFragment) fragment(send, R.id.viewpager, 0))
                .getVoice().get(0).getFilePath())) {
            out.write("voice".getBytes());                  // what the microphone would have written
        }
        send(task, "请布置预习任务");
        waitFor(() -> "已发送".equals(toast()));
        JsonObject stored = stored("请布置预习任务");
        assertEquals(6, stored.get("operationType").getAsInt());
        assertEquals("10002", stored.get("assistantId").getAsString());
        String url = stored.getAsJsonArray("voiceList").get(0).getAsJsonObject().get("filePath").getAsString();
        // The stored key is the part of the URL after "/files/" (7 characters), so a URL ending
        // "/files/voice/a.m4a" reads the file "voice/a.m4a" and expects the bytes written above.
        assertEquals("voice", new String(backend.store.files.get(url.substring(url.indexOf("/files/") + 7))));
        published(3, "请布置预习任务");                       // 布置任务

        View resources = tab(4);
        click(resources.findViewById(R.id.rb_upload_video));
        send(resources, "请上传微课");
        published(6, "请上传微课");                           // 上传微课
        assertEquals(1, stored("请上传微课").get("operationType").getAsInt());
    }

    @Test
    public void correctionOfChosenHomeworkIsSentListedAndDeleted() throws Exception {
        openSendScreen();
        // Sending with no text and no recording is refused with a toast, so no record is created.
        send(tab(0), null);                                 // nothing written nor recorded
        assertEquals("请输入任务要求或文字描述?", toast());

        View correct = tab(2);
        // Waits until the correction tab's list has 10 rows before ticking one.
        ListView works = rows(correct, R.id.listview, 10);  // this week's homework and tests, a page of the store's
        click(row(works, 0));                               // ticks the newest, 有理数 课堂练习
        send(correct, "请批改这份作业");
        ListView list = published(2, "请批改这份作业");       // 批改作业
        JsonObject named = stored("请批改这份作业").getAsJsonArray("resList").get(0).getAsJsonObject();
        assertEquals("有理数 课堂练习", named.get("resourceName").getAsString());
        // The resourceId sent with the task points back at the homework record, which carries the
        // same title.
        assertEquals("有理数 课堂练习", backend.store.find("hwHomeworks", "homeworkId", named.get("resourceId").getAsString()).get("homeworkTitle").getAsString());
        // The count drops from 10 to 9 once the sent homework is no longer offered.
        assertEquals(9, works.getAdapter().getCount());     // the chosen one left the choices

        click(row(list, 0).findViewById(R.id.tv_del));
        // Deleting also goes through a confirmation popup; published(2, null) then waits for the
        // emptied list.
        clickInPopup(R.id.confirm_tv);
        published(2, null);
        assertEquals("删除成功", toast());
        assertNull(stored("请批改这份作业"));
    }
}
