/*
 * Tests the group settings screen, reached from a group chat in the hub: renaming, message
 * blocking, leaving, adding and removing members, and the refusals on a system group. Where it
 * applies, a result is checked in three places: the settings screen, the backend store read
 * through stored, and the chat SDK's group manager from EMClient. Member pickers are separate
 * activities, and their result is handed back with receiveResult because Robolectric does not
 * deliver it on its own.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.ConversationListFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractGroupFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractStudentFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest extends InteractFlow {
    private String members(String groupId) {
        // Returns the stored members array as JSON text, so checks can search it for quoted uids
        // or whole member objects.
        return stored("chatGroups", "groupId", groupId).getAsJsonArray("members").toString();
    }

    /** Finishes a member picker and hands its result back to the settings screen. */
    private static void finishPicker(Activity settings, Activity picker) throws Exception {
        waitFor(picker::isFinishing);
        // The picker must have finished with code 200; any other code fails the test here.
        assertEquals(200, shadowOf(picker).getResultCode());
        // Delivers the picker's result intent to the settings screen as the answer to the intent
        // that started the picker.
        shadowOf(settings).receiveResult(picker.getIntent(), 200, shadowOf(picker).getResultIntent());
    }

    @Test
    public void renameMuteNotificationsAndLeave() throws Exception {
        InteractActivity hub = openHub();
        Activity settings = openSettings(hub, "班委群");
        RecyclerView grid = settings.findViewById(R.id.id_groupchatsetting_listview);
        // The grid holds three member cells plus the two picker cells that follow them, so
        // position 2 is the third member.
        assertEquals(3 + 2, grid.getAdapter().getItemCount());
        assertTrue(texts(item(grid, 2)).contains("陈思远家长(陈海涛)"));

        click(settings.findViewById(R.id.tv_edit_name));
        ((EditText) popup().findViewById(R.id.template_name_et)).setText("班委会");
        click(popup().findViewById(R.id.confirm_tv));
        // The name label changes only after the backend answers, so this polls for it.
        waitFor(() -> "班委会".equals(((TextView) settings.findViewById(R.id.tv_edit_name)).getText().toString()));
        assertEquals("班委会", stored("chatGroups", "groupId", "60004").get("groupName").getAsString());
        assertEquals("班委会", EMClient.getInstance().groupManager().getGroup("60004").getGroupName()); // the chat cloud's name too
        ListView groups = list(hub, InteractGroupFragment.class);
        waitFor(() -> rowOf(groups, "班委会") >= 0 && texts(chatPane(hub)).contains("班委会")); // the pane opens again under the new name
        // A message sent under the new name lets the later messages-tab check show that the left
        // group's chat is gone.
        send(hub, "周一开班委会");

        click(settings.findViewById(R.id.switch_message));
        // Flipping the switch stores messageFlg 1 on the teacher's member entry and blocks the
        // group in the SDK; both changes happen asynchronously and are polled.
        waitFor(() -> members("60004").contains("{\"uid\":\"10001\",\"nickname\":\"王丽老师\",\"messageFlg\":1}"));
        waitFor(() -> EMClient.getInstance().groupManager().getGroup("60004") != null
                && EMClient.getInstance().groupManager().getGroup("60004").isMsgBlocked());

        click(settings.findViewById(R.id.btn_group_delete));
        // The backend answers the leave after the click, then holds the hub's refresh while Android destroys the closed screen.
        synchronized (backend.store) {
            // The click runs while this thread holds the store lock, so the backend cannot reach
            // the store until the block ends.
            click(popup().findViewById(R.id.tv_sure));
        }
        // Polls up to 500 times at 20 ms, about 10 s, for the teacher's uid to leave the stored
        // members.
        for (int i = 0; i < 500 && members("60004").contains("\"10001\""); i++) {
            Thread.sleep(20);
        }
        assertTrue(!members("60004").contains("\"10001\""));
        synchronized (backend.store) {
            waitFor(settings::isFinishing);
            // Robolectric does not destroy a finished activity by itself, so its destroy path is
            // run here, still under the lock.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(settings);
        }
        waitFor(() -> rowOf(groups, "班委会") < 0);
        assertEquals("[]", texts(hub.findViewById(R.id.container)).toString()); // no pane of the left group, old or new
        // The 消息 tab lists a later chat but not the left group's.
        swipeTo(hub, 1);
        ListView students = list(hub, InteractStudentFragment.class);
        // The students tab of the first class lists three rows once it has loaded.
        waitFor(() -> students.getAdapter().getCount() == 3);
        openChat(hub, students, 0);
        send(hub, "明天带直尺");
        // A fresh hub is opened so that its messages tab is built after both sends.
        ListView messages = list(reopenHub(), ConversationListFragment.class);
        waitFor(() -> rowOf(messages, "明天带直尺") >= 0);
        // -1 means no row shows the message that was sent in the left group.
        assertEquals(-1, rowOf(messages, "周一开班委会"));
    }

    /** A tap on the rename popup, away from its controls, leaves it open with the typed name. */
    @Test
    public void aTapOnTheRenamePopupKeepsItOpen() throws Exception {
        Activity settings = openSettings(openHub(), "数学兴趣小组");
        click(settings.findViewById(R.id.tv_edit_name));
        ((EditText) popup().findViewById(R.id.template_name_et)).setText("数学小组");
        View scroll = popup().findViewById(R.id.scroll_view);
        // A down and an up at (10, 40) in the scroll view make a tap that lands on none of the
        // popup's controls.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 40, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("数学小组", ((EditText) popup().findViewById(R.id.template_name_et)).getText().toString());
    }

    @Test
    public void addAMemberThenRemoveOne() throws Exception {
        Activity settings = openSettings(openHub(), "数学兴趣小组");
        RecyclerView grid = settings.findViewById(R.id.id_groupchatsetting_listview);
        click(item(grid, 4));
        Activity add = next(settings);
        RecyclerView all = add.findViewById(R.id.all_list);
        // Once loaded, the add picker lists eight candidates.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 8);
        click((android.view.View) withText(all, "刘一诺同学").getParent());
        click(add.findViewById(R.id.btn_finish));
        finishPicker(settings, add);
        // The check stops after the nickname, so any fields that follow in the stored member
        // object do not matter.
        assertTrue(members("60002").contains("{\"uid\":\"30003\",\"nickname\":\"刘一诺同学\""));
        // The new member takes position 4, which moves the add cell to 5 and the remove cell to 6,
        // the cell clicked next.
        assertTrue(texts(item(grid, 4)).contains("刘一诺同学"));

        click(item(grid, 6));
        Activity delete = next(settings);
        View added = (View) withText(delete.findViewById(R.id.all_list), "刘一诺同学").getParent();
        assertFalse(((CheckBox) added.findViewById(R.id.cb_child)).isChecked()); // just added, not picked for removal
        click((android.view.View) withText(delete.findViewById(R.id.all_list), "张子涵同学").getParent());
        click(delete.findViewById(R.id.btn_finish));
        // Finish first asks for confirmation in a popup that names the chosen member; nothing is
        // removed until it is confirmed.
        assertEquals("确定要删除群成员(张子涵)吗?", ((TextView) popup().findViewById(R.id.alert_tv)).getText().toString());
        click(popup().findViewById(R.id.tv_sure));
        finishPicker(settings, delete);
        assertTrue(!members("60002").contains("\"30001\""));
        // Back to four member cells plus the two picker cells.
        assertEquals(4 + 2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSystemGroupCannotBeRenamedOrLeft() throws Exception {
        Activity settings = openSettings(openHub(), "七年级(2)班");
        // The system group's grid shows only two cells.
        assertEquals(2, ((RecyclerView) settings.findViewById(R.id.id_groupchatsetting_listview)).getAdapter().getItemCount());
        click(settings.findViewById(R.id.tv_edit_name));
        // Rename and leave are both refused with the same toast, and the checks below confirm that
        // the store is unchanged.
        assertEquals("系统群不可编辑", toast());
        click(settings.findViewById(R.id.btn_group_delete));
        assertEquals("系统群不可编辑", toast());
        assertTrue(members("60003").contains("\"10001\""));
        assertEquals("七年级(2)班", stored("chatGroups", "groupId", "60003").get("groupName").getAsString());
    }

    @Test
    public void aFailedMessageBlockPutsTheSwitchBack() throws Exception {
        // Reflection swaps EMClient's private groupManager for a subclass whose blockGroupMessage
        // always throws, so the block call fails.
        Field f = EMClient.class.getDeclaredField("groupManager");
        f.setAccessible(true);
        // Keeps the real manager so it can be put back.
        Object sdk = f.get(EMClient.getInstance());
        f.set(EMClient.getInstance(), new EMGroupManager() {
            @Override
            public void blockGroupMessage(String groupId) throws HyphenateException {
                throw new HyphenateException();
            }
        });
        try {
            Switch messages = openSettings(openHub(), "课代表群").findViewById(R.id.switch_message);
            click(messages);
            // On failure, the screen shows a toast and turns the switch back off.
            waitFor(() -> "消息免打扰失败!".equals(toast()) && !messages.isChecked());
        } finally {
            // EMClient is a single shared instance, so the real manager is restored in finally
            // even when the test fails.
            f.set(EMClient.getInstance(), sdk);
        }
    }
}
