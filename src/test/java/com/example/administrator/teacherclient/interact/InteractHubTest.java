/*
 * Tests the hub's tabs against the seeded backend. A one-to-one chat with a student must reach the
 * SDK and stay on the messages tab, the parents list must switch between classes, and a group chat
 * must open its settings. The last test adds an empty class ahead of the teacher's other classes
 * and puts the store back afterwards.
 */
package com.example.administrator.teacherclient.interact;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.GroupSettingActivity;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.ConversationListFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractGroupFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractParentFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractStudentFragment;
import com.example.administrator.teacherclient.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InteractHubTest extends InteractFlow {
    @Test
    public void chatWithAStudentShowsTheMessageAndTheMessagesTabKeepsIt() throws Exception {
        InteractActivity hub = openHub();
        ListView students = list(hub, InteractStudentFragment.class);
        waitFor(() -> students.getAdapter().getCount() == 3);
        assertEquals("七年级(1)班", ((Button) hub.findViewById(R.id.select_class_btn)).getText().toString());
        // A student row shows an index letter, then the name.
        assertEquals("[C, 陈思远]", row(students, 0).toString());
        openChat(hub, students, 0);
        send(hub, "明天带直尺");
        assertTrue(texts(chatPane(hub)).containsAll(Arrays.asList("陈思远", "王丽: 明天带直尺"))); // the sender's nickname
        assertEquals(Color.WHITE, ((ColorDrawable) chatPane(hub).getBackground()).getColor()); // covers the chat opened before
        // The sent text is the last message of the SDK conversation keyed s30002.
        assertEquals("明天带直尺", EMClient.getInstance().chatManager().getConversation("s30002", null, false)
                .getLastMessage().getBody().getMessage());

        // The fresh hub's messages tab must show the conversation with its last message.
        InteractActivity again = reopenHub();
        ListView messages = list(again, ConversationListFragment.class);
        waitFor(() -> rowOf(messages, "陈思远") >= 0);
        int at = rowOf(messages, "陈思远");
        assertTrue(row(messages, at).contains("明天带直尺"));
        assertTrue(texts(openChat(again, messages, at)).contains("王丽: 明天带直尺"));
    }

    @Test
    public void parentsAreListedByClassAndAGroupChatOpensItsSettings() throws Exception {
        InteractActivity hub = openHub();
        swipeTo(hub, 2);
        ListView parents = list(hub, InteractParentFragment.class);
        waitFor(() -> parents.getAdapter().getCount() == 3);
        // Index 1 of a parent row is the name; index 0 is the index letter.
        assertEquals("刘一诺家长(刘芳)", row(parents, 1).get(1));
        // The class button sits two parents above the list, in the tab's own layout.
        click(((View) parents.getParent().getParent()).findViewById(R.id.select_class_btn));
        click(withText(popup(), "七年级(2)班"));
        // Confirming the chosen class reloads the list, and row 1 then belongs to the other class.
        click(popup().findViewById(R.id.tv_sure));
        assertEquals("[W, 王浩然家长(刘芳)]", row(parents, 1).toString());

        swipeTo(hub, 3);
        ListView groups = list(hub, InteractGroupFragment.class);
        // Groups load asynchronously, so this waits for at least two rows.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() >= 2);
        assertEquals("[七年级(1)班家校群]", row(groups, 0).toString());
        openChat(hub, groups, 0);
        send(hub, "家长会周五召开");
        // A group conversation is keyed by the group id alone.
        assertEquals("家长会周五召开", EMClient.getInstance().chatManager().getConversation("60001", null, false)
                .getLastMessage().getBody().getMessage());
        assertTrue(texts(chatPane(hub)).contains("七年级(1)班家校群"));
        click(withText(chatPane(hub), "群设置"));
        // Only the started intent is checked here; the settings screen itself is not built.
        assertEquals(GroupSettingActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstClassWithNobodyInItYetStillLetsTheTeacherPickTheOtherClasses() throws Exception {
        BackendServer b = AppTestSupport.backend();
        JsonObject teacher = b.store.find("users", "uid", "10001");
        JsonArray classIds = teacher.getAsJsonArray("classIds");
        JsonObject empty = b.store.find("classes", "classId", "702").deepCopy(); // a new class, nobody in it yet
        empty.addProperty("classId", "703");
        empty.addProperty("className", "七年级(3)班");
        JsonArray withEmptyFirst = new JsonArray();
        withEmptyFirst.add("703");
        // The new class goes first, so the hub opens on it.
        withEmptyFirst.addAll(classIds);
        // The store is changed under its lock, because the backend thread reads it.
        synchronized (b.store) {
            b.store.list("classes").add(empty);
            teacher.add("classIds", withEmptyFirst);
        }
        try {
            InteractActivity hub = openHub();
            ListView students = list(hub, InteractStudentFragment.class);
            Button studentClass = hub.findViewById(R.id.select_class_btn);
            // Both tabs start on the empty class, and a class can still be chosen from the popup.
            waitFor(() -> "七年级(3)班".equals(studentClass.getText().toString()));
            click(studentClass);
            click(withText(popup(), "七年级(1)班"));
            click(popup().findViewById(R.id.tv_sure));
            // After switching, row 0 is the first student of the chosen class.
            assertEquals("[C, 陈思远]", row(students, 0).toString());

            swipeTo(hub, 2);
            ListView parents = list(hub, InteractParentFragment.class);
            Button parentClass = ((View) parents.getParent().getParent()).findViewById(R.id.select_class_btn);
            waitFor(() -> "七年级(3)班".equals(parentClass.getText().toString()));
            click(parentClass);
            click(withText(popup(), "七年级(2)班"));
            click(popup().findViewById(R.id.tv_sure));
            assertEquals("[W, 王浩然家长(刘芳)]", row(parents, 1).toString());
        } finally {
            // Puts the teacher's original class list back and removes the added class, so the
            // store is as it was before the test.
            synchronized (b.store) {
                teacher.add("classIds", classIds);
                b.store.list("classes").remove(empty);
            }
        }
    }
}
