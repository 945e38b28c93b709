/*
 * Tests the assistant home's to-do tab (pager index 2) and record tab (index 1): filtering them
 * through spinners, marking a task done from the list or from its detail screen, and the effect on
 * the store. tab waits until the home has given the page its subject spinner adapter before
 * returning it. rows polls until the list reaches the expected count and first text, because the
 * list reloads after each spinner selection made with pick. Marking a task done sets finishType to
 * 1 on the matching assistantTasks record and empties the filtered to-do list.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.teachingassistant.WaitDoneDetailActivity;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The to-do list (filters, mark done, detail with voice) and the help-learn record. */
@RunWith(RobolectricTestRunner.class)
public class AssistantWorkTest extends Steps {
    /**
     * First-row text of the seeded task with id 95001, which carries a voice note.
     */
    private static final String VOICE_TASK = "请给七年级(1)班布置第一章课后练习";
    /**
     * First-row text of the seeded correction task with id 95002.
     */
    private static final String CORRECTION = "批改有理数单元作业";

    /** A tab of the assistant's home, once the home has handed it the subjects (and loaded it). */
    private static View tab(Activity home, int tab) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        View page = page(home, R.id.viewpager, tab);
        // The subject spinner gets its adapter only once the home has passed the subjects to the
        // page.
        waitFor(() -> ((Spinner) page.findViewById(R.id.spinner_subject)).getAdapter() != null);
        return page;
    }

    /** The list once it has count rows, the first one with this text (when given). */
    private static ListView rows(View page, int count, String first) throws Exception {
        ListView list = page.findViewById(R.id.listview);
        // The text check short-circuits when `first` is null; callers pass null with a count of 0,
        // since row 0 would not exist.
        waitFor(() -> list.getAdapter().getCount() == count && (first == null || first.equals(text(row(list, 0), R.id.tv_detail))));
        return list;
    }

    private static void pick(View page, int spinner, int position) {
        ((Spinner) page.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void todoFiltersAndMarkDoneMovesToTheRecord() throws Exception {
        Activity home = logIn("13900000002");
        View todo = tab(home, 2);
        rows(todo, 1, VOICE_TASK);                          // today
        // Time spinner position 1 widens today to this week, which goes from 1 row to 2.
        pick(todo, R.id.spinner_time, 1);
        rows(todo, 2, null);                                // this week
        // In the to-do type spinner, position 2 is correction, while in the record tab's spinner
        // position 1 is correction.
        pick(todo, R.id.spinner_task_type, 2);
        ListView list = rows(todo, 1, CORRECTION);          // 批改作业 only
        assertEquals("批改作业", text(row(list, 0), R.id.tv_type));
        click(row(list, 0).findViewById(R.id.tv_done));
        clickInPopup(R.id.confirm_tv);
        // With only corrections shown, the task marked done leaves the list empty.
        rows(todo, 0, null);
        assertEquals(1, backend.store.find("assistantTasks", "id", "95002").get("finishType").getAsInt());

        View record = tab(home, 1);
        pick(record, R.id.spinner_task_type, 1);            // 批改作业
        assertEquals("已完成", text(row(rows(record, 1, CORRECTION), 0), R.id.tv_state));
        // With the from filter at position 2, this task no longer appears, but the counters are
        // still checked.
        pick(record, R.id.spinner_from, 2);                 // made by the assistant
        rows(record, 0, null);
        assertEquals("1", text(record, R.id.tv_count_0));   // the seeded upload and task
        assertEquals("1", text(record, R.id.tv_count_6));
    }

    @Test
    public void detailPlaysTheVoiceAndMarksDone() throws Exception {
        Activity home = logIn("13900000002");
        View todo = tab(home, 2);
        ListView list = rows(todo, 1, VOICE_TASK);
        click(list);                                        // lets the row click past the click guard
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        // The detail screen is opened from the intent the row click started.
        WaitDoneDetailActivity detail = open(WaitDoneDetailActivity.class, open);
        assertEquals("布置作业", text(detail, R.id.tv_type));
        ListView voices = detail.findViewById(R.id.listview);
        assertEquals(1, voices.getAdapter().getCount());
        // Clicking the only voice entry loads its URL into the player.
        voices.performItemClick(null, 0, 0);
        JZAudioPlayer player = detail.findViewById(R.id.jz_videoplayer_mp3);
        assertTrue(String.valueOf(player.getCurrentUrl()).endsWith("/files/voice/v95001.m4a"));

        click(detail.findViewById(R.id.tv_done));
        clickInPopup(R.id.confirm_tv);
        // Polls until the detail screen finishes after confirming done.
        waitFor(detail::isFinishing);
        // The detail's result code and intent are handed to the home by hand, since it was started
        // for a result, and this lets the to-do list reload to empty.
        shadowOf(home).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        rows(todo, 0, null);
        assertEquals(1, backend.store.find("assistantTasks", "id", "95001").get("finishType").getAsInt());
    }
}
