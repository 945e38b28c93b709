/*
 * Tests the parent-study screens, opening each one directly with the extras the evaluation screen
 * passes: paperStatus 1 and a student number. title waits for a data_list to reach a count and
 * returns its first paper title. pickSubject opens a subject popup and clicks one of its
 * RecyclerView rows, which item builds and binds by hand. The first test narrows pushed papers by
 * time and subject, then opens one and switches between its question numbers; the second checks
 * the single row on the self-test and error-extension screens.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.parentstudy.ErrorExpansionReportActivity;
import com.example.administrator.teacherclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.teacherclient.activity.parentstudy.SelfTestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Papers pushed to a student's parents, self-tests, error-extension reports, a paper's detail. */
@RunWith(RobolectricTestRunner.class)
public class ParentStudyTest extends Steps {

    /** Opened as the evaluation screen's buttons open them, for the chosen student. */
    private Activity openFor(Class<? extends Activity> screen) throws Exception {
        logIn("13900000001");
        // Each screen is opened with the same extras, so the tests do not depend on the evaluation
        // screen's buttons.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("paperStatus", 1).putExtra("studentNo", "30001"));
    }

    private static String title(View screen, int count) throws Exception {
        ListView list = rows(screen, R.id.data_list, count);
        // A count of 0 returns null without reading row 0, which would not exist.
        return count == 0 ? null : text(row(list, 0), R.id.tv_paper_title);
    }

    /** A row of a RecyclerView, bound as the list binds it. */
    private static View item(RecyclerView list, int i) {
        // Creates a holder of view type 0 and binds position i, so the row can be clicked without
        // laying out the RecyclerView.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Picks a subject in the subject popup. */
    private static void pickSubject(View screen, int index) {
        click(screen.findViewById(R.id.subject));
        // The subject list lives in a popup window, which is found through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(item(popup.getContentView().findViewById(R.id.sub_rv), index));
    }

    @Test
    public void parentPapersByTabSubjectAndDateThenOneInDetail() throws Exception {
        Activity push = openFor(PushWrongListActivity.class);
        View group = page(push, R.id.viewpager, 0);
        View redo = page(push, R.id.viewpager, 1);
        // The group tab starts with 2 papers, and the newer one comes first.
        assertEquals("家长组卷：有理数练习", title(group, 2));  // done ones: maths, and English long ago
        assertEquals("错题重做：绝对值", title(redo, 1));
        assertEquals("错题拓展：有理数的加法", title(page(push, R.id.viewpager, 2), 1));

        click(group.findViewById(R.id.time));              // the last three months
        // Confirming the time popup narrows the group tab to 1 paper.
        clickInPopup(R.id.selector_time_ok);
        title(group, 1);
        pickSubject(group, 2);                              // 英语
        title(group, 0);
        // The subject filter is set per tab, so the redo tab needs its own pick to reach 0.
        pickSubject(redo, 2);
        title(redo, 0);
        pickSubject(group, 1);                              // 数学
        // Maths is picked again so the one remaining paper can be opened.
        rows(group, R.id.data_list, 1).performItemClick(null, 0, 0);

        Activity detail = next(push);
        assertEquals("家长组卷：有理数练习", text(detail, R.id.title));
        // Polls because the detail fills asynchronously.
        waitFor(() -> "0''25''0".equals(text(detail, R.id.user_time)));
        assertEquals("100", text(detail, R.id.score));
        assertEquals("1.A", text(detail, R.id.my_answer).trim());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.my_answer_img)).getAdapter().getItemCount());
        RecyclerView numbers = detail.findViewById(R.id.list_question_no);
        assertEquals(2, numbers.getAdapter().getItemCount());
        // Clicking question number 1 switches both the student's answer and the right answer to
        // that question.
        click(item(numbers, 1).findViewById(R.id.tv_question_num));
        assertEquals("1.11", text(detail, R.id.my_answer).trim());
        assertEquals("1.5", text(detail, R.id.right_answers).trim());
    }

    @Test
    public void selfTestsAndErrorExtensionReports() throws Exception {
        // These screens have no pager, so their list is looked up from the decor view.
        assertEquals("自测：数轴", title(openFor(SelfTestListActivity.class).getWindow().getDecorView(), 1));
        assertEquals("错题拓展：有理数的加法", title(openFor(ErrorExpansionReportActivity.class).getWindow().getDecorView(), 1));
    }
}
