/*
 * Tests the mute list of the group with id 60005: muting members through a picker, lifting every
 * mute at once, and lifting two mutes one after the other. Muted state is read from the chat SDK's
 * mute list, which is keyed by the members' SDK ids. On the mute screen, the cells of muted
 * members come before one add cell.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MuteTest extends InteractFlow {
    private static String muted() throws Exception {
        // Fetches the first page, up to 100 entries, and returns its keys as text such as "[]" or
        // "[s30003]".
        return EMClient.getInstance().groupManager().fetchGroupMuteList("60005", 1, 100).keySet().toString();
    }

    private Activity openMutes() throws Exception {
        Activity settings = openSettings(openHub(), "课代表群");
        click(settings.findViewById(R.id.ly_forbidden_words));
        Activity mutes = next(settings);
        // The grid becomes visible once the mute list has loaded.
        waitFor(() -> mutes.findViewById(R.id.id_groupchatsetting_listview).getVisibility() == View.VISIBLE);
        return mutes;
    }

    private static Activity openAdd(RecyclerView grid) throws Exception {
        click(item(grid, 0));
        // The grid's context is the mute screen, which started the picker.
        Activity add = next((Activity) grid.getContext());
        // The picker lists two members who can be muted.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.all_list)).getAdapter().getItemCount() == 2);
        return add;
    }

    @Test
    public void muteMembersThenLiftAllMutes() throws Exception {
        Activity mutes = openMutes();
        RecyclerView grid = mutes.findViewById(R.id.id_groupchatsetting_listview);
        // With nobody muted, only the add cell is shown.
        assertEquals(1, grid.getAdapter().getItemCount());

        Activity add = openAdd(grid);
        RecyclerView all = add.findViewById(R.id.all_list);
        click(add.findViewById(R.id.all_check_cb));
        click(add.findViewById(R.id.all_check_cb)); // 全选 unticked again: no one is chosen
        click((View) withText(all, "刘一诺同学").getParent());
        click(add.findViewById(R.id.btn_finish));
        waitFor(add::isFinishing);
        // Only the member picked after the select-all toggle is muted.
        assertEquals("[s30003]", muted());
        // The picker's result is handed back to the mute screen by hand.
        shadowOf(mutes).receiveResult(add.getIntent(), 200, shadowOf(add).getResultIntent());
        assertEquals(2, grid.getAdapter().getItemCount());
        // The new muted member takes position 0, ahead of the add cell.
        assertTrue(texts(item(grid, 0)).contains("刘一诺同学"));

        click(mutes.findViewById(R.id.btn_cancel_forbiddenwoder));
        assertEquals("是否取消全部禁言?", ((TextView) popup().findViewById(R.id.template_name_tv)).getText().toString());
        // Confirming lifts every mute, which leaves only the add cell.
        click(popup().findViewById(R.id.confirm_tv));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("[]", muted());
    }

    @Test
    public void unmuteTwoMembersOneAfterTheOther() throws Exception {
        Activity mutes = openMutes();
        RecyclerView grid = mutes.findViewById(R.id.id_groupchatsetting_listview);
        Activity add = openAdd(grid);
        click(add.findViewById(R.id.all_check_cb));
        click(add.findViewById(R.id.btn_finish));
        waitFor(add::isFinishing);
        shadowOf(mutes).receiveResult(add.getIntent(), 200, shadowOf(add).getResultIntent());
        // Both members are muted: two member cells plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());

        item(grid, 0).findViewById(R.id.iv_delete).performClick();
        // Polls up to 100 times at 50 ms until the key list has no comma, meaning at most one
        // member is still muted.
        for (int i = 0; i < 100 && muted().contains(","); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);  // the first unmute is answered, its row not yet taken out
        // Position 1 is tapped while the first row is still in the grid; the test then requires
        // that both mutes end up lifted.
        item(grid, 1).findViewById(R.id.iv_delete).performClick();
        // Both mutes are lifted and only the add cell remains.
        waitFor(() -> "[]".equals(muted()) && grid.getAdapter().getItemCount() == 1);
    }
}
