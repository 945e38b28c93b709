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
        return EMClient.getInstance().groupManager().fetchGroupMuteList("60005", 1, 100).keySet().toString();
    }

    @Test
    public void muteMembersThenLiftAllMutes() throws Exception {
        Activity settings = openSettings(openHub(), "课代表群");
        click(settings.findViewById(R.id.ly_forbidden_words));
        Activity mutes = next(settings);
        RecyclerView grid = mutes.findViewById(R.id.id_groupchatsetting_listview);
        waitFor(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(1, grid.getAdapter().getItemCount());

        click(item(grid, 0));
        Activity add = next(mutes);
        RecyclerView all = add.findViewById(R.id.all_list);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        click(add.findViewById(R.id.all_check_cb));
        click(add.findViewById(R.id.all_check_cb)); // 全选 unticked again: no one is chosen
        click((View) withText(all, "刘一诺同学").getParent());
        click(add.findViewById(R.id.btn_finish));
        waitFor(add::isFinishing);
        assertEquals("[s30003]", muted());
        shadowOf(mutes).receiveResult(add.getIntent(), 200, shadowOf(add).getResultIntent());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(texts(item(grid, 0)).contains("刘一诺同学"));

        click(mutes.findViewById(R.id.btn_cancel_forbiddenwoder));
        assertEquals("是否取消全部禁言?", ((TextView) popup().findViewById(R.id.template_name_tv)).getText().toString());
        click(popup().findViewById(R.id.confirm_tv));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("[]", muted());
    }
}
