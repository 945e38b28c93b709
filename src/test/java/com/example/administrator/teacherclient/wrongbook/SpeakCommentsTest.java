/*
 * One Robolectric test of the speak-and-review screen. home() runs only to reset the store and log
 * in; the activity is then built directly. The test checks the 23-item question strip and the
 * hidden grid. The more button shows the grid, and picking a question there hides it again.
 */
package com.example.administrator.teacherclient.wrongbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.comments.SpeakCommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;

/** Speak-and-review. Nothing in the app starts SpeakCommentsActivity, so the test opens it after a real login. */
@RunWith(RobolectricTestRunner.class)
public class SpeakCommentsTest {

    @Test
    public void showsTheQuestionStripOpensTheFullGridAndClosesItOnAPick() throws Exception {
        home();
        SpeakCommentsActivity review = Robolectric.buildActivity(SpeakCommentsActivity.class).setup().get();
        RecyclerView strip = (RecyclerView) review.findViewById(R.id.recyclerview_title);
        RecyclerView grid = (RecyclerView) review.findViewById(R.id.recyclerview_grid_more);
        // The strip's last item, position 22, shows the label "22".
        assertEquals(23, strip.getAdapter().getItemCount());
        assertEquals("22", text(item(strip, 22).findViewById(R.id.tv_question_num)));
        assertEquals(View.VISIBLE, review.findViewById(R.id.resource_founction_bar).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        click(review.findViewById(R.id.iv_btn_more));
        assertEquals(View.VISIBLE, grid.getVisibility());
        // item() binds position 15 in a fresh holder; clicking its number view is taken as the
        // pick that closes the grid.
        click(item(grid, 15).findViewById(R.id.tv_question_num));
        assertEquals(View.GONE, grid.getVisibility());
    }
}
