package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.analysehomework.*;
import com.example.administrator.teacherclient.activity.homework.correcthomework.*;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.*;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAndTestResourceFragment;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CorrectHomeworkTest extends HomeworkFlow {
    private CorrectHomeworkActivity hub;

    /**
     * The hub lists the class's unmarked homework; one answer gets drawn marks (a stroke undone with the eraser
     * tools), a score above full marks refused, full marks, an excellent mark and a comment; the reference answers
     * show; then the work is sent back.
     */
    @Test
    public void marksAStudentsHomework() throws Exception {
        ListView list = unmarked("第一章 答题卡作业");
        assertTrue(at(list, "1.2 有理数 课后作业") >= 0);
        clickItem(list, at(list, "第一章 答题卡作业"));
        HomeworkCorrectActivity correct = (HomeworkCorrectActivity) next(hub);
        View image = page(correct, HomeWorkImageFragment.class);
        waitFor(() -> "10.0".equals(text(correct, R.id.all_score_TextView)) && "1/1".equals(text(image, R.id.tv_img_current)));
        assertEquals(2, count(correct, R.id.listview_one));
        loaded();
        click(correct, R.id.homework_correct_postil);
        click(popup().findViewById(R.id.paintbrush_2_iv));
        stroke(image.findViewById(R.id.question_img_iv), 20);
        stroke(image.findViewById(R.id.question_img_iv), 80);
        click(correct, R.id.homework_correct_eraser);
        click(popup().findViewById(R.id.up_step_tv));
        click(correct, R.id.this_score_btn);
        View keys = popup();
        for (int key : new int[]{R.id.btn_one, R.id.btn_two, R.id.btn_ok}) {
            click(keys.findViewById(key));
        }
        assertEquals(correct.getString(R.string.set_score_more_than_maxscore), ShadowToast.getTextOfLatestToast());
        click(keys.findViewById(R.id.btn_cancle));
        click(correct, R.id.tv_full_score);
        TextView excellentTv = correct.findViewById(R.id.homework_correct_excellent_tv);
        assertEquals(correct.getColor(R.color.black), excellentTv.getCurrentTextColor());   // unchosen: dark, readable on the light blue
        click(correct, R.id.homework_correct_excellent);
        waitFor(() -> excellentTv.getCurrentTextColor() == correct.getColor(R.color.home_grade_score_rate));
        click(correct, R.id.homework_correct_comment);
        View comment = page(correct, CommentHomeWorkFragmentByPerson.class);
        type(comment, R.id.remark_text_ed, "书写工整");
        click(comment.findViewById(R.id.comment_home_done_tv));
        click(correct, R.id.correct_done_tv);
        String unmarkedLeft = correct.getString(R.string.student_was_not_corrected_and_the_correction_was_interrupted_commit);
        waitFor(() -> popup().findViewById(R.id.template_name_tv) != null    // the sent work's prompt: the other student is unmarked
                && text(popup(), R.id.template_name_tv).endsWith(unmarkedLeft));
        assertEquals("还有学生未批改，确定提交吗？", text(popup(), R.id.template_name_tv));
        click(popup().findViewById(R.id.cancel_tv));
        loaded();                                             // the lists reload under the loading dialog
        JsonObject work = work("96004", "2023070101");
        JsonObject answer = work.getAsJsonArray("answers").get(2).getAsJsonObject();
        waitFor(() -> answer.has("score") && work.has("isGood") && work.get("isGood").getAsInt() == 1 && work.has("teacherComment"));
        assertEquals(10, answer.get("score").getAsInt());
        assertTrue(answer.has("annotation0"));
        assertEquals(1, work.get("isGood").getAsInt());
        assertEquals("书写工整", work.get("teacherComment").getAsString());

        click(correct, R.id.homework_correct_answer);
        waitFor(() -> "第一章 答题卡作业".equals(text(page(correct, QusetionAnswerFragment.class), R.id.question_name_tv)));
        click(correct, R.id.btn_redo);
        confirm();
        waitFor(() -> work.get("commitState").getAsInt() == 0 && count(correct, R.id.listview_one) == 1);

        backend.BackendServer.Handler students = backend.routes.get("/api/excellence/getExcellenceStudentList");
        boolean[] firstAnswered = {false};
        backend.route("/api/excellence/getExcellenceStudentList", req -> {
            if ("4001".equals(req.str("homeworkId"))) {
                backend.store.wait(2000);                     // the first homework's students answer after the tap below
                firstAnswered[0] = true;
            }
            return students.handle(req);
        });
        Activity excellent = open(R.id.btn_examples);        // the work marked excellent is listed with the excellent homework
        ListView works = excellent.findViewById(R.id.job_list_lv);
        waitFor(() -> at(works, "第一章 答题卡作业") >= 0);
        click(row(works, at(works, "第一章 答题卡作业")).findViewById(R.id.item_excellent_click_layout));
        waitFor(() -> firstAnswered[0]);
        long late = System.currentTimeMillis() + 500;        // and its late reply reaches the screen
        waitFor(() -> System.currentTimeMillis() > late);
        backend.route("/api/excellence/getExcellenceStudentList", students);
        waitFor(() -> count(excellent, R.id.stu_list_lv) == 1 && at(excellent.findViewById(R.id.stu_list_lv), "张子涵") == 0);
        click(row(excellent.findViewById(R.id.stu_list_lv), 0).findViewById(R.id.item_stu_excellent_view));
        Activity report = next(excellent);                   // her report: the work sent back scores 0, and the comment
        waitFor(() -> "0.0/20.0".equals(text(report, R.id.total_points_and_full_mark_tv)) && count(report, R.id.excellent_homework_lv) == 3
                && "书写工整".equals(text(report, R.id.excellent_homework_teacher_mark_tv)));
    }

    /** In question-by-question mode, the students' answers to one question are marked one after another. */
    @Test
    public void marksAQuestionStudentByStudent() throws Exception {
        unmarked("");
        click(hub, R.id.correcting_mode_tv);
        clickItem(popup().findViewById(R.id.lv_choose_resources), 1);
        assertEquals(hub.getString(R.string.correcting_by_question), text(hub, R.id.correcting_mode_tv));
        ListView list = page(hub, NotCorrectingFragment.class).findViewById(R.id.correcting_by_question_lv);
        waitFor(() -> at(list, "1.3 有理数的加减法 课后作业") >= 0);
        clickItem(list, at(list, "1.3 有理数的加减法 课后作业"));
        Activity correct = next(hub);
        waitFor(() -> "10.0".equals(text(correct, R.id.all_score_TextView)) && count(correct, R.id.listview_two) == 2);
        click(correct, R.id.tv_full_score);
        click(correct, R.id.nextQuestion);
        JsonObject first = work("96010", "2023070101").getAsJsonArray("answers").get(1).getAsJsonObject();
        waitFor(() -> first.has("score"));
        assertEquals(10, first.get("score").getAsInt());
        waitFor(() -> text(correct, R.id.this_score_TextView).isEmpty());
        loaded();
        click(correct, R.id.tv_full_score_half);
        click(correct, R.id.correct_done_tv);
        JsonObject second = work("96010", "2023070102").getAsJsonArray("answers").get(1).getAsJsonObject();
        waitFor(() -> second.has("score"));
        assertEquals(5, second.get("score").getAsInt());
    }

    /** By question, a student's saved comment shows when the comment stamps answer only after it. */
    @Test
    public void showsASavedCommentWhoseStampsAnswerLate() throws Exception {
        unmarked("");
        for (JsonObject work : backend.store.where("hwSubmissions", "homeworkId", "96003")) {
            work.addProperty("teacherComment", "书写工整");
            work.addProperty("commentPictureId", "2");
        }
        backend.BackendServer.Handler stamps = backend.routes.get("/api/correct/getCommentPicList");
        boolean[] remarkShown = {false};
        backend.route("/api/correct/getCommentPicList", req -> {
            while (!remarkShown[0]) {
                backend.store.wait(50);
            }
            return stamps.handle(req);
        });
        click(hub, R.id.correcting_mode_tv);
        clickItem(popup().findViewById(R.id.lv_choose_resources), 1);
        ListView list = page(hub, NotCorrectingFragment.class).findViewById(R.id.correcting_by_question_lv);
        waitFor(() -> at(list, "1.2 有理数 课后作业") >= 0);
        clickItem(list, at(list, "1.2 有理数 课后作业"));
        FragmentActivity correct = (FragmentActivity) next(hub);
        waitFor(() -> count(correct, R.id.listview_two) > 0);
        click(correct, R.id.homework_correct_comment);
        View comment = page(correct, CommentHomeWorkFragment.class);
        waitFor(() -> "书写工整".equals(text(comment, R.id.remark_text_ed)));
        remarkShown[0] = true;
        backend.route("/api/correct/getCommentPicList", stamps);
        GridView criticisms = comment.findViewById(R.id.criticism_students_nosrollgridview);
        waitFor(() -> criticisms.getAdapter().getCount() == 3);
        assertTrue(((CheckBox) row(criticisms, 1).findViewById(R.id.item_comment_checkbox)).isChecked());
    }

    /** A class's on-time, late and missing work; one is sent back for redo, the missing ones are reminded. */
    @Test
    public void sendsBackAWorkAndRemindsTheMissing() throws Exception {
        ListView list = unmarked("1.2 有理数 课后作业");
        click(row(list, at(list, "1.2 有理数 课后作业")).findViewById(R.id.see_submit_state_ll));
        Activity state = next(hub);
        GridView onTime = state.findViewById(R.id.submit_on_time_gv);
        waitFor(() -> count(state, R.id.submit_on_time_gv) == 2 && "1/3人".equals(text(state, R.id.not_submit_tv)));
        assertEquals("2/3人", text(state, R.id.submit_on_time_tv));
        assertEquals("1/3人", text(state, R.id.not_submit_tv));
        String[] labels = {"按时提交", "迟交", "未提交"};           // each count says which it is, just left of it
        int[] counts = {R.id.submit_on_time_tv, R.id.late_submit_tv, R.id.not_submit_tv};
        for (int i = 0; i < 3; i++) {
            View count = state.findViewById(counts[i]), label = ((ViewGroup) count.getParent()).getChildAt(0);
            assertEquals(labels[i], ((TextView) label).getText().toString());
            assertTrue(label.getWidth() > 0 && label.getRight() <= count.getLeft() && label.getTop() == count.getTop());
        }
        click(row(onTime, at(onTime, "陈思远")).findViewById(R.id.btn_redo));
        confirm();
        waitFor(() -> "2/3人".equals(text(state, R.id.not_submit_tv)));
        assertEquals(0, work("96003", "2023070102").get("commitState").getAsInt());
        click(state, R.id.ly_remind_homewrok);
        confirm();
        waitFor(() -> backend.store.list("hwReminders").size() > 0);
        assertTrue(latest("hwReminders").get("studentNos").toString().contains("\"2023070102\",\"2023070103\""));
    }

    /**
     * With nothing picked no report is made; one is made from the marks of a corrected homework (nothing in the
     * app opens the report screen, so it is started after login); the analysis screen lists the homework reports, and
     * one opens in its web page.
     */
    @Test
    public void generatesAReportFromTheMarksAndOpensTheAnalysis() throws Exception {
        logIn();
        Activity reports = start(GenerationReportActivity.class, new Intent());
        ListView list = reports.findViewById(R.id.generation_report_lv);
        waitFor(() -> at(list, "正数和负数 课堂小练") >= 0);
        loaded();
        click(reports, R.id.generation_report_tv);
        assertEquals(reports.getString(R.string.please_choose_generation_report_homework), ShadowToast.getTextOfLatestToast());
        click(row(list, at(list, "正数和负数 课堂小练")).findViewById(R.id.chose_rb));
        click(reports, R.id.generation_report_tv);
        waitFor(() -> reports.getString(R.string.report_generation_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = backend.store.find("hwReports", "homeworkId", "96011");
        assertEquals("2 7.0 8.0", report.get("submitted") + " " + report.get("average") + " " + report.get("highest"));

        AnalyseHomeworkActivity analysis = start(AnalyseHomeworkActivity.class, new Intent());
        ListView shown = page(analysis, EvaluationAndTestResourceFragment.class).findViewById(R.id.evaluation_resource_lv);
        waitFor(() -> at(shown, "1.1 正数和负数 课后作业") == 0);
        click(row(shown, 0).findViewById(R.id.browse_report_ll));
        String url = shadowOf(analysis).getNextStartedActivity().getStringExtra("url");
        Activity web = start(AnalyseHomeworkChildActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.analyse_homework_child_webview)).getLastLoadedUrl());
    }

    /**
     * The marking board keeps its marks when its page's view is detached and attached again (as a pager does with
     * pages it drops), and a board first laid out at zero size, then larger, draws and cuts within its new size.
     */
    @Test
    public void theMarkingBoardOutlivesADetachAndAResize() throws Exception {
        HomeworkCorrectActivity correct = markingScreen();
        View image = page(correct, HomeWorkImageFragment.class);
        int marks = DrawingBoardView.savePath.size();
        stroke(image.findViewById(R.id.question_img_iv), 20);
        assertEquals(marks + 1, DrawingBoardView.savePath.size());
        correct.getSupportFragmentManager().beginTransaction().detach(HomeWorkImageFragment.getInstance()).commitNow();
        correct.getSupportFragmentManager().beginTransaction().attach(HomeWorkImageFragment.getInstance()).commitNow();
        shadowOf(getMainLooper()).idle();
        click(correct, R.id.homework_correct_eraser);
        click(popup().findViewById(R.id.up_step_tv));         // undoing the mark works on the kept layers
        assertEquals(marks, DrawingBoardView.savePath.size());

        DrawingBoardView board = new DrawingBoardView(correct);
        size(board, 0, 0);
        size(board, 200, 100);
        stroke(board, 20);
        size(board, 200, 300);
        assertNotNull(board.cutView(0, 150, 100, 250));     // from below the first size
    }

    /** A mark still kept once its marking screen is left holds nothing of the board, so the closed screen can go. */
    @Test
    public void marksKeptAfterTheMarkingScreenClosesHoldNoBoard() throws Exception {
        HomeworkCorrectActivity correct = markingScreen();
        View image = page(correct, HomeWorkImageFragment.class);
        stroke(image.findViewById(R.id.question_img_iv), 20);
        click(correct, R.id.back_tv);
        confirm();                                          // leave without submitting
        waitFor(correct::isFinishing);
        destroy(correct);
        assertFalse(DrawingBoardView.savePath.isEmpty());
        for (Object mark : DrawingBoardView.savePath) {
            for (Field field : mark.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                assertFalse(field.getName(), field.get(mark) instanceof View);
            }
        }
    }

    /** With drawing stopped, a long vertical swipe on the marking board reports next (up) or previous (down) to its listener. */
    @Test
    public void aStoppedMarkingBoardReportsVerticalFlings() throws Exception {
        HomeworkCorrectActivity correct = markingScreen();
        View image = page(correct, HomeWorkImageFragment.class);
        DrawingBoardView board = image.findViewById(R.id.question_img_iv);
        List<Integer> flings = new ArrayList<>();
        board.setOnDrawTouchLister(flings::add);
        board.setStopDrawPaint(true);
        swipe(board, 500, 100);
        swipe(board, 100, 500);
        swipe(board, 100, 200);                             // too short for a fling
        assertEquals(Arrays.asList(DrawingBoardView.DRAWVIEW_NEXT, DrawingBoardView.DRAWVIEW_PREVIOUS), flings);
    }

    /** A vertical swipe across the board from fromY to toY. */
    private static void swipe(View board, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** Lays the view out at the given size, as its parent would after a requestLayout. */
    private static void size(View v, int width, int height) {
        v.requestLayout();
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** Opens the answer-sheet homework's marking screen from the hub, once its picture has loaded. */
    private HomeworkCorrectActivity markingScreen() throws Exception {
        ListView list = unmarked("第一章 答题卡作业");
        clickItem(list, at(list, "第一章 答题卡作业"));
        HomeworkCorrectActivity correct = (HomeworkCorrectActivity) next(hub);
        waitFor(() -> "1/1".equals(text(page(correct, HomeWorkImageFragment.class), R.id.tv_img_current)));
        loaded();
        return correct;
    }

    /** Opens the correcting hub; returns its list of unmarked homework once it shows the title. */
    private ListView unmarked(String title) throws Exception {
        hub = (CorrectHomeworkActivity) open(R.id.btn_all_homework);
        ListView list = page(hub, NotCorrectingFragment.class).findViewById(R.id.correcting_by_question_lv);
        waitFor(() -> at(list, title) >= 0);
        return list;
    }

    /** A drag across the marking board, drawn with the current pen. */
    private static void stroke(View board, float y) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, y + 5, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, y + 10, 0));
    }
}
