/*
 * Opens the practice comment screen directly, checks its homework list of 9, checks that opening a
 * report raises the account's points balance in the store, then switches tab and leaves. points
 * reads the balance of uid 10001 and counts a missing account as 0, so the first award still shows
 * as an increase.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.practicecomment.PracticeCommentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practice comments, homework practice and test practice tabs (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class PracticeCommentTest extends Steps {

    private int points() {
        JsonObject account = backend.store.find("integrals", "uid", "10001");
        // A missing account is read as 0 rather than causing a failure.
        return account == null ? 0 : account.get("balance").getAsInt();
    }

    @Test
    public void tabsReportAndBack() throws Exception {
        logIn("13900000001");
        Activity comments = open(PracticeCommentActivity.class, null);
        ListView homework = comments.findViewById(R.id.evaluation_resource_lv);
        assertEquals(9, homework.getAdapter().getCount());
        int before = points();
        click(row(homework, 0).findViewById(R.id.browse_report_tv));
        // Polls because the balance changes only after the report request has been handled.
        waitFor(() -> points() > before);                   // points for opening a report

        // Clicking child 1 of the segment tab layout moves the pager to page 1.
        click(((ViewGroup) comments.findViewById(R.id.segment_tablayout)).getChildAt(1));
        assertEquals(1, ((ViewPager) comments.findViewById(R.id.viewpager)).getCurrentItem());
        click(comments.findViewById(R.id.tv_feedback_title_back));
        assertTrue(comments.isFinishing());
    }
}
