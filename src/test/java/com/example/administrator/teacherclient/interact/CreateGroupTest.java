/*
 * Tests the create-group screen, which opens from the hub's groups tab, and checks what the
 * backend stores in its chatGroups list. Each test counts the stored groups before pressing finish
 * and reads the new group at that index afterwards. Every read of backend.store takes its lock,
 * because the backend writes the same store from its own thread.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractGroupFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest extends InteractFlow {
    /**
     * Waits until a known student entry is shown, so the picker's lists are loaded before anything
     * is picked.
     */
    private Activity openCreate(InteractActivity hub) throws Exception {
        click(hub.findViewById(R.id.create_group_chat));
        Activity create = next(hub);
        waitFor(() -> withText(create.getWindow().getDecorView(), "刘一诺同学") != null);
        return create;
    }

    private static void pick(Activity create, String name) {
        // Clicks the row that holds the matching label, not the label itself; if no view carries
        // the text, withText returns null and this throws.
        click((View) withText(create.getWindow().getDecorView(), name).getParent());
    }

    private int groupCount() {
        synchronized (backend.store) {
            return backend.store.list("chatGroups").size();
        }
    }

    @Test
    public void pickedParentAndStudentMakeAGroupThatTheGroupsTabLists() throws Exception {
        InteractActivity hub = openHub();
        swipeTo(hub, 3);
        Activity create = openCreate(hub);
        pick(create, "张子涵家长(张建国)");
        // Moves the picker's pager to page index 1 before picking the second entry.
        create.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        pick(create, "刘一诺同学");
        // This count is the index the new group takes in chatGroups, as long as the list is only
        // appended to.
        int before = groupCount();
        click(create.findViewById(R.id.btn_finish));
        waitFor(create::isFinishing);

        JsonObject group;
        synchronized (backend.store) {
            group = backend.store.list("chatGroups").get(before).getAsJsonObject();
        }
        assertEquals("王丽老师、张子涵家长(张建国)、刘一诺同学", group.get("groupName").getAsString());
        // The regex cuts each member object down to its quoted uid, so
        // {"uid":"10001","nickname":...} becomes "10001". Only the ids and their order are
        // compared, and the teacher's uid comes first.
        assertEquals("[\"10001\",\"40001\",\"30003\"]",
                group.getAsJsonArray("members").toString().replaceAll("\\{\"uid\":(\"\\d+\")[^}]*}", "$1"));
        ListView groups = list(hub, InteractGroupFragment.class);
        // The groups tab refreshes asynchronously, so this polls for the new name instead of
        // checking once.
        waitFor(() -> rowOf(groups, group.get("groupName").getAsString()) >= 0);
    }

    @Test
    public void noMemberOrTheSameParentTwiceMakesNoGroup() throws Exception {
        InteractActivity hub = openHub();
        Activity create = openCreate(hub);
        int before = groupCount();
        click(create.findViewById(R.id.btn_finish));
        // With nothing picked, finish only shows a toast and stores no group.
        assertEquals("请选择群成员", toast());

        pick(create, "刘一诺家长(刘芳)");
        pick(create, "王浩然家长(刘芳)");
        click(create.findViewById(R.id.btn_finish));
        // Two parent entries that share a parent name, picked together, raise a popup that lists
        // each entry in its own field.
        assertEquals(R.id.repeat1_tv, withText(popup(), "王浩然家长(刘芳)").getId());
        assertEquals(R.id.repeat2_tv, withText(popup(), "刘一诺家长(刘芳)").getId());
        // The screen stays open and the store is unchanged while the duplicate is unresolved.
        assertFalse(create.isFinishing());
        assertEquals(before, groupCount());

        pick(create, "王浩然家长(刘芳)"); // unticked: the other child's entry stays
        click(create.findViewById(R.id.btn_finish));
        waitFor(create::isFinishing);
        synchronized (backend.store) {
            // With one entry left, finish goes through and the group is named after the teacher
            // and that entry.
            assertEquals("王丽老师、刘一诺家长(刘芳)", backend.store.list("chatGroups").get(before).getAsJsonObject().get("groupName").getAsString());
        }
    }
}
