/*
 * Robolectric tests of the teacher's notice list, run against the backend held by the InteractFlow
 * base, whose records are read through `backend.store` and `stored`. Every test first goes through
 * `openList`, which goes from the hub to the list and waits for the seeded rows to arrive. The
 * first test checks the order and labels of the rows, opens one notice's detail screen, then
 * deletes another notice through the long-press popup and confirms that the record is gone from
 * the store. The second test follows the read and unread names of a notice sent to two classes. It
 * records a parent's read straight through the backend's HTTP route, then narrows the names to one
 * class.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeListTest extends InteractFlow {
    /**
     * Returns the list screen only after the oldest seeded notice, which the first test expects at
     * index 2 of 3, has a row. Callers can then look rows up by index without racing the load.
     */
    private Activity openList() throws Exception {
        Activity hub = openHub();
        click(hub.findViewById(R.id.mes_img));
        Activity list = next(hub);
        ListView rows = list.findViewById(R.id.data_list);
        // The row index is negative when no row has that title, so the condition turns true once
        // the backend's answer has reached the adapter.
        waitFor(() -> rowOf(rows, "秋游通知") >= 0);
        return list;
    }

    /**
     * Casts the view, so the id must name a TextView or an EditText on that screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the parents' app sends when a parent opens a notice. */
    private void parentReads(String noticeKey, String parentUid) throws Exception {
        // Posts directly to the backend as a second client would, so the teacher screens only see
        // the change on their next fetch. With key 70003 and uid 40003 the body is
        // {"noticeKey":"70003","uid":"40003"}.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.store.base
                + "/mic_cloud_wechat/api/huanxin/readNoticeForParent").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"noticeKey\":\"" + noticeKey + "\",\"uid\":\"" + parentUid + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode is what sends the request, and a status other than 200 fails the test
        // here.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void listedNoticesOpenAndOneIsDeleted() throws Exception {
        Activity list = openList();
        ListView rows = list.findViewById(R.id.data_list);
        int at = rowOf(rows, "期中考试安排");
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(at, rowOf(rows, "运动会报名"), rowOf(rows, "秋游通知")));   // newest first
        assertTrue(row(rows, at).containsAll(Arrays.asList("发布时间 : 2024-10-28", "1人已读", "2人未读", "接收对象 : 七年级(1)班")));
        // A null view with position `at` is enough for the list's item-click listener to open the
        // detail screen.
        rows.performItemClick(null, at, 0);
        Activity read = next(list);
        // The detail screen fills its fields after a backend reply, so the title is awaited before
        // the other fields are read.
        waitFor(() -> "期中考试安排".equals(text(read, R.id.title)));
        assertEquals("发布时间：2024-10-28 09:30", text(read, R.id.time));
        assertEquals("下周三上午进行数学期中考试，请提醒孩子带好文具。", text(read, R.id.notice_content));
        assertEquals(1, ((GridView) read.findViewById(R.id.notice_img_gv)).getAdapter().getCount());

        int del = rowOf(rows, "运动会报名");
        View cell = cell(rows, del);
        // Calls the long-click listener directly with the row's real cell view. The main looper is
        // then idled so the confirm popup is showing before `popup()` looks it up.
        rows.getOnItemLongClickListener().onItemLongClick(rows, cell, del, 0);
        shadowOf(getMainLooper()).idle();
        click(popup().findViewById(R.id.confirm_tv));
        // The count check keeps a list that is briefly empty during its reload from passing the
        // wait.
        waitFor(() -> rowOf(rows, "运动会报名") < 0 && rows.getAdapter().getCount() > 0);
        assertEquals("删除成功！", toast());
        // 70002 is the key of the deleted row's record.
        assertNull(stored("notices", "noticeKey", "70002"));
    }

    @Test
    public void whoHasReadFollowsTheParentsAndTheClass() throws Exception {
        Activity list = openList();
        ListView rows = list.findViewById(R.id.data_list);
        int at = rowOf(rows, "秋游通知");
        // A notice sent to both classes counts readers across both of them: 1 read and 4 unread
        // here.
        assertTrue(row(rows, at).containsAll(Arrays.asList("1人已读", "4人未读", "接收对象 : 七年级(1)班、七年级(2)班")));
        // Tapping the unread count opens the name screen on its unread tab, so the first name
        // shown is an unread parent.
        click(cell(rows, at).findViewById(R.id.count_readno));
        Activity who = next(list);
        GridView names = who.findViewById(R.id.student_gv);
        waitFor(() -> names.getAdapter().getCount() == 4);
        assertEquals("[已读（1）, 未读（4）]", texts(who.findViewById(R.id.common_tab_layout)).toString());
        assertEquals("[陈思远家长]", texts(cell(names, 0)).toString());

        // The parent reads the notice shown on this screen. Its tab labels still show the old
        // counts until they are fetched again.
        parentReads("70003", "40003");
        // The tab is found by its old label 已读（1）, and the new reader then shows up as the second
        // of 2 names.
        click(withText(who.findViewById(R.id.common_tab_layout), "已读（1）"));
        waitFor(() -> names.getAdapter().getCount() == 2);
        assertEquals("[刘一诺家长]", texts(cell(names, 1)).toString());

        click(who.findViewById(R.id.select_class));
        ListView classes = (ListView) popup().findViewById(R.id.lv_list_to_be_changed);
        // Row 2 of the class popup picks 七年级(2)班, and the name list then keeps only that class's 1
        // parent.
        classes.performItemClick(null, 2, 0);
        waitFor(() -> "七年级(2)班".equals(text(who, R.id.class_tv)) && names.getAdapter().getCount() == 1);
        assertEquals("[王浩然家长]", texts(cell(names, 0)).toString());
    }
}
