/*
 * Tests the class wrong-question screen, which is opened directly after home() logs in, through
 * its homework, exam and class-test tabs and their header filters. Each case builds a fresh
 * activity controller in the Before step and runs it down in the After step. Lists are read
 * through WrongBookFlow's rows() and waitFor() because every filter starts a load that fills the
 * list later. Chapter and knowledge picks go through picker activities, whose result intents are
 * handed back to the screen by hand with receiveResult.
 */
package com.example.administrator.teacherclient.wrongbook;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.classwrongtopichomework.ClassWrongTopicActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework.ExamWrongFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A class's wrong questions with their filters, and the chapter and knowledge pickers. Nothing in the
 * app starts ClassWrongTopicActivity, so the test opens it after a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassWrongTopicTest {
    /**
     * The controller is kept so the After step can run the lifecycle down, and topics is the
     * activity it built.
     */
    private ActivityController<ClassWrongTopicActivity> screen;
    private ClassWrongTopicActivity topics;

    @Before
    public void openClassWrongTopics() throws Exception {
        home();
        // setup() takes the activity through create, start and resume, so the first homework load
        // starts here.
        screen = Robolectric.buildActivity(ClassWrongTopicActivity.class).setup();
        topics = screen.get();
    }

    /** Leaves the screen as a user does, which drops its shared homework and exam pages before the next case. */
    @After
    public void closeClassWrongTopics() {
        screen.pause().stop().destroy();
    }

    @Test
    public void listsHomeworkAndExamWrongQuestionsOfAClassByScoreRate() throws Exception {
        ListView homework = (ListView) topics.findViewById(R.id.calss_homework_wrong_lv);
        // The default class has three homework wrong questions, and the header shows grade, class
        // and subject joined in one text.
        waitFor(() -> rows(homework).size() == 3);
        assertEquals("七年级七年级(1)班数学", text(topics.findViewById(R.id.screening_condition_class_type_tv)));
        assertTrue(rows(homework).get(0).contains("下列各数中，是负数的是"));
        // Clicking a homework row opens a popup whose analysis text is checked.
        homework.performItemClick(row(homework, 1), 1, 1);
        assertTrue(text(popup().findViewById(R.id.analysis_detail_tv)).contains("|-5|=5"));

        click(tab(topics.findViewById(R.id.segment_tablayout), "考试错题"));
        ListView exam = (ListView) topics.findViewById(R.id.calss_exam_wrong_lv);
        waitFor(() -> rows(exam).size() == 1 && rows(exam).get(0).contains("化简"));
        Spinner rate = (Spinner) topics.findViewById(R.id.screening_condition_error_rate_spinner);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // Selection 1 is the 0.8-1 band, which has no exam rows, and the wait also needs the
        // fragment's getIsRefresh() to be false before the next pick is made.
        rate.setSelection(1);
        waitFor(() -> "0.8-1".equals(rate.getPrompt()) && rows(exam).isEmpty() && !ExamWrongFragment.getInstance().getIsRefresh());
        // Selection 4 is the 0-0.4 band, which holds the one exam question.
        rate.setSelection(4);
        // Each pick clears the list when it asks and appends when answered, so answers that cross may repeat the row.
        waitFor(() -> "0-0.4".equals(rate.getPrompt()) && !rows(exam).isEmpty()
                && rows(exam).stream().allMatch(r -> r.contains("化简")));
    }

    @Test
    public void filtersClassTestWrongQuestionsByAPickedChapterOrKnowledgePoint() throws Exception {
        click(tab(topics.findViewById(R.id.segment_tablayout), "课堂测验错题"));
        ListView quiz = (ListView) topics.findViewById(R.id.listView);
        waitFor(() -> rows(quiz).size() == 3);

        // The chapter field starts GetChapterActivity, and next() returns that started activity so
        // its tree can be driven.
        click(topics.findViewById(R.id.chapter_EditText));
        GetChapterActivity chapters = next(topics, GetChapterActivity.class);
        ListView tree = (ListView) chapters.findViewById(R.id.listView);
        pick(tree, "1.3 有理数的加减法");
        click(chapters.findViewById(R.id.submit_TextView));
        // Robolectric does not deliver the picker's result on its own, so the result intent is
        // passed to topics with request code 0.
        assertEquals("1.3 有理数的加减法", shadowOf(chapters).getResultIntent().getStringExtra("chapterName"));
        shadowOf(topics).receiveResult(chapters.getIntent(), 0, shadowOf(chapters).getResultIntent());
        waitFor(() -> rows(quiz).size() == 1 && rows(quiz).get(0).contains("(-3)+(+8)"));
        assertEquals("1.3 有理数的加减法", text(topics.findViewById(R.id.chapter_EditText)));
        // The chapter clear icon becomes visible once a chapter filter is set.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.chapter_ImageView).getVisibility());

        click(topics.findViewById(R.id.knowledge_EditText));
        GetKnowledgeActivity knowledge = next(topics, GetKnowledgeActivity.class);
        ListView points = (ListView) knowledge.findViewById(R.id.listView);
        pick(points, "正数和负数的概念");
        click(knowledge.findViewById(R.id.submit_TextView));
        assertEquals("正数和负数的概念", shadowOf(knowledge).getResultIntent().getStringExtra("knowledgeName"));
        shadowOf(topics).receiveResult(knowledge.getIntent(), 0, shadowOf(knowledge).getResultIntent());
        waitFor(() -> rows(quiz).size() == 1 && rows(quiz).get(0).contains("下列各数中"));
        // Picking a knowledge point replaces the chapter filter, so the chapter field is empty
        // again.
        assertEquals("", text(topics.findViewById(R.id.chapter_EditText)));
        // Tapping the knowledge clear icon drops that filter, brings back all three rows and hides
        // the icon.
        click(topics.findViewById(R.id.knowledge_ImageView));
        waitFor(() -> rows(quiz).size() == 3);
        assertEquals(View.INVISIBLE, topics.findViewById(R.id.knowledge_ImageView).getVisibility());
    }

    @Test
    public void aGradeClassAndSubjectPickedInTheHeaderReloadTheClassTestPage() throws Exception {
        click(tab(topics.findViewById(R.id.segment_tablayout), "课堂测验错题"));
        ListView quiz = (ListView) topics.findViewById(R.id.listView);
        waitFor(() -> rows(quiz).size() == 3);
        click(topics.findViewById(R.id.chapter_EditText));
        GetChapterActivity chapters = next(topics, GetChapterActivity.class);
        pick((ListView) chapters.findViewById(R.id.listView), "1.3 有理数的加减法");
        click(chapters.findViewById(R.id.submit_TextView));
        shadowOf(topics).receiveResult(chapters.getIntent(), 0, shadowOf(chapters).getResultIntent());
        waitFor(() -> rows(quiz).size() == 1);

        click(topics.findViewById(R.id.screening_condition_class_type_tv));
        // Confirming the class popup without changing anything still reloads the class-test page.
        click(popup().findViewById(R.id.class_type_selecter_pop_confirm_tv));
        // the page reloads for the picked grade, class and subject, as its own tabs do: without the chapter
        waitFor(() -> rows(quiz).size() == 3);
        assertEquals("", text(topics.findViewById(R.id.chapter_EditText)));
    }

    @Test
    public void aScoreRateBandPickedInTheHeaderFiltersTheClassTestPage() throws Exception {
        click(tab(topics.findViewById(R.id.segment_tablayout), "课堂测验错题"));
        ListView quiz = (ListView) topics.findViewById(R.id.listView);
        waitFor(() -> rows(quiz).size() == 3);
        Spinner rate = (Spinner) topics.findViewById(R.id.screening_condition_error_rate_spinner);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // Position 3 gives the 0.4-0.6 prompt, one step above position 4's 0-0.4 band used on the
        // exam tab.
        rate.setSelection(3);
        // only the question half the class got right falls in 0.4-0.6
        waitFor(() -> "0.4-0.6".equals(rate.getPrompt()) && rows(quiz).size() == 1 && rows(quiz).get(0).contains("(-3)+(+8)"));
        rate.setSelection(0);
        // the "得分率" header is the whole range again
        waitFor(() -> rows(quiz).size() == 3);
    }

    /** Opens the first top node of a chapter or knowledge tree (unless open) and clicks the named node under it. */
    private static void pick(ListView tree, String name) throws Exception {
        // Waits for more than one row before looking, and clicks the first row only when the name
        // is not yet visible, so a node that is already open is not clicked a second time.
        waitFor(() -> rows(tree).size() > 1);
        if (!rows(tree).contains(name)) {
            click(row(tree, 0));
        }
        waitFor(() -> rows(tree).contains(name));
        // indexOf finds the first row whose whole text equals the name, and that index selects the
        // row view to click.
        click(row(tree, rows(tree).indexOf(name)));
    }

}
