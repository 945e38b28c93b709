/*
 * Drives each tab of the teacher's home screen with Robolectric. Each test logs in through
 * HomeFlow against the seeded backend store, takes the tab's fragment from its static getInstance,
 * waits for HTTP replies, and then reads views, charts, lists, toasts and popups. Screens the tabs
 * open are checked only by the intents home starts; the feedback form is the one screen that is
 * actually built. Some tests change the store's live JSON (adding tasks or homework, or changing
 * password, subject or avatar) and restore it in finally blocks, because HomeFlow keeps one store
 * for every test. Each test assigns home, so tearDown can finish and destroy it.
 */
package com.example.administrator.teacherclient.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.personal.FeedbackActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.TodayClassTaskBean;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.teacherclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ReadOverFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ResourceCourseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.StudyFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static com.example.administrator.teacherclient.AppTestSupport.waitFor;
import static com.example.administrator.teacherclient.home.HomeFlow.click;
import static com.example.administrator.teacherclient.home.HomeFlow.opens;
import static com.example.administrator.teacherclient.home.HomeFlow.row;
import static com.example.administrator.teacherclient.home.HomeFlow.set;
import static com.example.administrator.teacherclient.home.HomeFlow.started;
import static com.example.administrator.teacherclient.home.HomeFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs: dashboard, tasks and resources, classroom tools, check homework, learning analysis, personal centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Controller of the home screen this test opened; null means nothing is left to close, since
     * HomeFlow.close skips null.
     */
    private ActivityController<HomeActivity> home;

    /**
     * Runs after every test, including failed ones, so the tab fragments reused by the next test
     * hold no state of this home.
     */
    @After
    public void tearDown() {
        HomeFlow.close(home);
    }

    /**
     * Collects the y values of dataset number set, in entry order. It throws if the view is not a
     * Chart or if the chart has no data yet, so callers wait for getData() to be non-null first.
     */
    private static List<Float> values(View chart, int set) {
        IDataSet<?> data = ((Chart<?>) chart).getData().getDataSetByIndex(set);
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++) {
            ys.add(data.getEntryForIndex(i).getY());
        }
        return ys;
    }

    /**
     * Shorthand for the first dataset of the chart with that id under the page.
     */
    private static List<Float> bars(View page, int id) {
        return values(page.findViewById(id), 0);
    }

    @Test
    public void dashboardShowsTheClassFiguresAndKnowledgePoints() throws Exception {
        home = HomeFlow.openHome();
        View page = NewHomePageFragment.getInstance().getView();
        PieChart pie = page.findViewById(R.id.review_pie_chart);
        ListView points = page.findViewById(R.id.listview_Know_report);
        // The pie, the knowledge list and the two bar charts fill in as their own replies arrive,
        // so all four are awaited before any value is read.
        waitFor(() -> pie.getCenterText() != null && points.getAdapter().getCount() > 0
                && ((Chart<?>) page.findViewById(R.id.resource_bar_chart)).getData() != null
                && ((Chart<?>) page.findViewById(R.id.wrong_bar_chart)).getData() != null);
        assertEquals("七年级(1)班", text(page, R.id.ed_btn_class));
        // the last 3 months of class 701, then the top and the average of grade 7's classes
        assertEquals(Arrays.asList(7f, 9f, 8f), bars(page, R.id.resource_bar_chart));
        assertEquals(Arrays.asList(14f, 14f, 9f), bars(page, R.id.wrong_bar_chart));
        assertEquals("未阅\n8人", pie.getCenterText().toString());
        assertEquals("2", text(page, R.id.tv_weak_know));
        // The row is built through the adapter's getView with no recycled view, so it reflects the
        // adapter's current data rather than what is on screen.
        TextView weak = row(points, 1).findViewById(R.id.tv_know_name);
        assertEquals("有理数的分类", weak.getText().toString());
        assertEquals(Color.RED, weak.getCurrentTextColor());

        // Opens the class popup; picking position 1 with a null view and id 1 selects the second
        // class in the list.
        click(page.findViewById(R.id.ed_btn_class));
        ((ListView) HomeFlow.popup().findViewById(R.id.lv_list_to_be_changed)).performItemClick(null, 1, 1);
        // Both the bar chart and the weak-point count reload for the new class, so the wait covers
        // both before the label is checked.
        waitFor(() -> bars(page, R.id.resource_bar_chart).get(0) == 9f && "0".equals(text(page, R.id.tv_weak_know)));
        assertEquals("七年级(2)班", text(page, R.id.ed_btn_class));
        // opens clicks the button and asserts that home started an activity with that simple class
        // name.
        opens(page, R.id.tv_watch_all, "CorrectHomeworkActivity");
    }

    /**
     * Simulates a vertical swipe: down at (10, 300), then move and up at 300 + dy, 50 and 60 ms
     * later. A positive dy pulls down to refresh; a negative one pulls up to load more. The idle
     * runs whatever the gesture posted to the main looper.
     */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void taskTabListsTheClassTasksPageByPageAndOpensItsEntries() throws Exception {
        // The store's live array is used, so tasks added here are what the backend serves on the
        // next request.
        JsonArray tasks = HomeFlow.store().list("tasks");
        // Task 9201 is the model that each added task copies.
        JsonObject model = HomeFlow.store().find("tasks", "taskId", "9201");
        home = HomeFlow.openHome();
        View page = ResourceCourseFragment.getInstance().getView();
        ListView list = page.findViewById(R.id.listview_task_list);
        waitFor(() -> list.getAdapter().getCount() > 0 && "七年级(1)班".equals(text(page, R.id.tv_btn_class)));
        // How many rows the seeded data gives on the first load, before any tasks are added.
        int seeded = list.getAdapter().getCount();
        List<JsonObject> added = new ArrayList<>();
        try {
            // Adds 11 copies with ids "95" + i. For i = 10 this is "9510", the id that row 0 is
            // expected to hold below.
            for (int i = 0; i < 11; i++) {
                JsonObject t = model.deepCopy();
                t.addProperty("taskId", "95" + i);
                t.addProperty("taskTitle", "新任务" + i);
                tasks.add(t);
                added.add(t);
            }
            // Pulling down reloads the first page, which the wait expects to be exactly 10 rows
            // even though more tasks exist.
            drag(page.findViewById(R.id.smart_refresh_layout), 200);
            waitFor(() -> list.getAdapter().getCount() == 10);
            // Moves the list to its last row and scrolls it to the end before pulling up, so the
            // pull-up loads the next page. After that the list holds all seeded + 11 tasks.
            list.setSelection(9);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            list.scrollListBy(5000);
            drag(page.findViewById(R.id.smart_refresh_layout), -200);
            waitFor(() -> list.getAdapter().getCount() == seeded + 11);
        } finally {
            for (JsonObject t : added) {
                tasks.remove(t);
            }
        }
        // The adapter still holds the loaded rows after the store is restored, so row 0 can still
        // be clicked.
        HomeFlow.clickItem(list, 0);
        assertEquals("9510", started(home.get(), "TaskDetailActivity").getStringExtra("taskId"));

        opens(page, R.id.btn_new_create_task, "CreateTaskActivity");
        Intent space = opens(page, R.id.btn_personal_space, "LocalResourcesActivity");
        assertEquals(1, space.getIntExtra("resource_page_type", -1));
        assertEquals(0, opens(page, R.id.btn_error_work, "WrongBookActivityNew").getIntExtra("tab", -1));
        Intent board = opens(page, R.id.btn_item_white, "OpenPicResourceActivity");
        assertEquals(3, board.getIntExtra("browse_page", -1));
        // With this preference set to "1", the material button shows a message popup instead of
        // the material library; it is set back to "0" so the library popup can be checked.
        SharePreferenceUtil.putValue("DPTP", "1");
        click(page.findViewById(R.id.btn_item_material));
        assertEquals("同屏中不能录制素材，请先结束同屏", text(HomeFlow.popup(), R.id.save_template_tv));
        SharePreferenceUtil.putValue("DPTP", "0");
        click(page.findViewById(R.id.btn_item_material));
        assertNotNull(HomeFlow.popup().findViewById(R.id.video_resource_materia_libray));
    }

    /**
     * Reads each row's item count, casting adapter items to TodayClassTaskBean.DataBean; the cast
     * fails if the adapter holds any other type.
     */
    private static List<Integer> counts(ListView list) {
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            counts.add(((TodayClassTaskBean.DataBean) list.getAdapter().getItem(i)).getCount());
        }
        return counts;
    }

    @Test
    public void classroomToolsCountTheChosenSectionsMaterials() throws Exception {
        home = HomeFlow.openHome();
        View page = ClassroomApplicationFragment.getInstance().getView();
        ListView materials = page.findViewById(R.id.lv_class_task);
        // 拍照出题, 课堂检测, 课后作业 saved for the section (as their saved lists show them), 校本套卷 (none listed), 相关课件
        waitFor(() -> counts(materials).equals(Arrays.asList(0, 1, 0, 0, 1)));   // 第一章 课堂测验; 正数和负数 微课
        assertEquals("1.1 正数和负数", text(page, R.id.btn_select_note));
        click(page.findViewById(R.id.btn_select_note));
        ListView tree = HomeFlow.popup().findViewById(R.id.lv_teaching_material);
        // chapters, with the first one open at its first section
        waitFor(() -> tree.getAdapter().getCount() == 5);
        // Item 2 of the tree is the second section of the open first chapter.
        assertEquals("1.2 有理数", ((Element) tree.getAdapter().getItem(2)).getContentText());
        // The click lands on a freshly built row view of the tree adapter, then the popup's
        // confirm applies the selection.
        click(row(tree, 2));
        click(HomeFlow.popup().findViewById(R.id.tv_sure));
        waitFor(() -> counts(materials).equals(Arrays.asList(1, 0, 1, 0, 6)));   // 数轴 课前小测; 有理数 周末练习; the 课件 page's 6
        assertEquals("1.2 有理数", text(page, R.id.btn_select_note));

        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals("随机点名", text(page, R.id.btn_refresh));
        // With no classroom joined, this button only shows a toast.
        click(page.findViewById(R.id.btn_refresh));
        assertEquals("请先加入课堂", ShadowToast.getTextOfLatestToast());
        // Buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.btn_more_test, R.id.btn_preparing_center, R.id.btn_photo_question,
                R.id.btn_photo_interpretation, R.id.btn_qr_login};
        String[] screens = {"ClassTestActivity", "PreparingCenterActivity", "QuestionAndStatisticsActivity",
                "CameronWithSidebarActivity", "CaptureActivity"};
        for (int i = 0; i < buttons.length; i++) {
            opens(page, buttons[i], screens[i]);
        }
        // The last button, the QR login, started CaptureActivity for a result with request code 20
        // on home's activity.
        assertEquals(20, shadowOf(home.get()).getNextStartedActivityForResult().requestCode); // the scan result goes home
    }

    @Test
    public void leavingHomeWhileTheClassroomCountsReloadDoesNotCrash() throws Exception {
        home = HomeFlow.openHome();
        View page = ClassroomApplicationFragment.getInstance().getView();
        ListView materials = page.findViewById(R.id.lv_class_task);
        waitFor(() -> counts(materials).equals(Arrays.asList(0, 1, 0, 0, 1)));
        click(page.findViewById(R.id.btn_select_note));
        ListView tree = HomeFlow.popup().findViewById(R.id.lv_teaching_material);
        waitFor(() -> tree.getAdapter().getCount() == 5);
        click(row(tree, 2));
        // The tap below bypasses HomeFlow's pacing, so this sleep makes it wait more than 800 ms
        // after the row click.
        Thread.sleep(850);
        HomeFlow.popup().findViewById(R.id.tv_sure).performClick();   // the counts of 1.2 are asked for
        Thread.sleep(1000);   // their reply waits on the main looper
        HomeFlow.close(home);   // the user leaves home before it is handled
        // Cleared so tearDown does not close a home that is already destroyed.
        home = null;
        // The queued reply is handled only now, after home is destroyed. The test passes if that
        // raises nothing and the list still gets the counts of section 1.2.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 0, 1, 0, 6), counts(materials));
    }

    /**
     * Returns the first row whose practice title equals title, or -1 if none does. It builds a
     * view for every row on each call.
     */
    private static int at(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(text(row(list, i), R.id.practice_title))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void checkHomeworkTabListsWorkToMarkAndPublishesItsAnswers() throws Exception {
        // The live store object, not a copy, so publishing its answers shows up on it below.
        JsonObject work = HomeFlow.store().find("hwHomeworks", "homeworkId", "96003");
        // A copy of 96009 with a new id and a single question. The toast asserted below expects it
        // to need no marking.
        JsonObject objective = HomeFlow.store().find("hwHomeworks", "homeworkId", "96009").deepCopy();
        objective.addProperty("homeworkId", "96099");
        objective.addProperty("homeworkTitle", "正数和负数 选择题");
        objective.add("questions", new Gson().fromJson("[{\"exerciseId\":\"701002\",\"questionType\":\"1\",\"score\":5,\"questionNum\":1}]", JsonArray.class));
        HomeFlow.store().list("hwHomeworks").add(objective);
        ListView works;
        View page;
        try {
            home = HomeFlow.openHome();
            page = ReadOverFragment.getInstance().getView();
            works = page.findViewById(R.id.lv_homework);
            // Waits until the added homework is listed, the book label is shown and the knowledge
            // list has its 5 rows of the first chapter.
            waitFor(() -> at(works, "正数和负数 选择题") >= 0 && "人教版 数学 七年级上册".equals(text(page, R.id.tv_bookeid))
                    && ((ListView) page.findViewById(R.id.lv_knowledge)).getAdapter().getCount() == 5);
            // sent homework with nothing handed in yet, and homework of objective questions only, are listed too
            HomeFlow.clickItem(works, at(works, "第二章 整式 课后作业"));
            assertEquals("还没有学生提交", ShadowToast.getTextOfLatestToast());
            HomeFlow.clickItem(works, at(works, "正数和负数 选择题"));
            assertEquals("全是客观题，无需批改", ShadowToast.getTextOfLatestToast());
        } finally {
            // The added homework is removed even if a wait or an assertion above fails.
            HomeFlow.store().list("hwHomeworks").remove(objective);
        }
        // These checks run after the store was restored, against what the page already loaded.
        assertEquals("人教版 数学 七年级上册", text(page, R.id.tv_bookeid));
        assertEquals(5, ((ListView) page.findViewById(R.id.lv_knowledge)).getAdapter().getCount()); // the first chapter open
        int at = at(works, "1.2 有理数 课后作业");
        // The row view is kept so that its inner buttons, wired when the adapter built it, can be
        // clicked after the item click.
        View row = row(works, at);
        HomeFlow.clickItem(works, at);
        assertEquals("96003", started(home.get(), "HomeworkCorrectActivity").getStringExtra("homeworkId"));
        Intent state = opens(row, R.id.see_submit_state_ll, "HomeworkSubmitStateActivity");
        assertEquals("96003", state.getStringExtra("homeworkId"));
        try {
            click(row.findViewById(R.id.published_answer_ll));
            // The confirm popup names how many students have not handed in; the seeded homework
            // expects one.
            assertEquals("还有1名学生未提交，确定公布答案吗？", text(HomeFlow.popup(), R.id.cache_size_tv));
            click(HomeFlow.popup().findViewById(R.id.confirm_tv));
            waitFor(() -> "公布答案成功".equals(ShadowToast.getTextOfLatestToast()));
            // Publishing goes through the backend, which sets answerPublished on the stored
            // homework; finally sets it back to false.
            assertTrue(work.get("answerPublished").getAsBoolean());
        } finally {
            work.addProperty("answerPublished", false);
        }

        // Both buttons open AssignHomeworkActivity; only the showpage extra, 1 or 0, tells them
        // apart.
        Intent byQuestion = opens(page, R.id.btn_homework_question, "AssignHomeworkActivity");
        assertEquals(1, byQuestion.getIntExtra("showpage", -1));
        Intent byCard = opens(page, R.id.btn_homework_answer_card, "AssignHomeworkActivity");
        assertEquals(0, byCard.getIntExtra("showpage", -1));
        int[] buttons = {R.id.btn_more_test, R.id.btn_all_homework, R.id.btn_examples, R.id.published_work_btn};
        String[] screens = {"ClassTestActivity", "CorrectHomeworkActivity", "ExcellentHomeworkActivity",
                "PublishedWorkActivity"};
        for (int i = 0; i < buttons.length; i++) {
            opens(page, buttons[i], screens[i]);
        }
    }

    @Test
    public void learningAnalysisDrawsClassAgainstGradeAndOpensTheSixReports() throws Exception {
        home = HomeFlow.openHome();
        View page = StudyFragment.getInstance().getView();
        // The page first shows the latest exam, the second point of the line chart.
        waitFor(() -> "有理数的加减法 小测".equals(text(page, R.id.tv_exam_title_name)));
        assertEquals("82.0%", text(page, R.id.tv_class_score_rate));
        assertEquals("79.5%", text(page, R.id.tv_grade_score_rate));
        Chart<?> chart = page.findViewById(R.id.linechartview);
        assertEquals("班级得分率", chart.getData().getDataSetByIndex(0).getLabel());
        // Dataset 0 holds the class's score rates and dataset 1 the grade's, one value per exam in
        // time order.
        assertEquals(Arrays.asList(78.5f, 82f), values(chart, 0));
        assertEquals(Arrays.asList(74f, 79.5f), values(chart, 1));
        // Highlighting x = 0 of dataset 0 selects the first exam. The page updates title and rate
        // at once, without a wait.
        chart.highlightValue(0, 0);
        assertEquals("第一章 有理数 单元测验", text(page, R.id.tv_exam_title_name));
        assertEquals("78.5%", text(page, R.id.tv_class_score_rate));

        // The loop index is the expected resource_page_type, so the six buttons must stay in the
        // order 0 to 5.
        int[] reports = {R.id.btn_standard, R.id.btn_day_work, R.id.btn_parent, R.id.btn_classroom_test,
                R.id.btn_knowledge_report, R.id.btn_btn_class_self_study};
        for (int type = 0; type < reports.length; type++) {
            Intent report = opens(page, reports[type], "EvaluationAndTestResourceActivity");
            assertEquals(type, report.getIntExtra("resource_page_type", -1));
        }
    }

    /**
     * The \A delimiter matches only the start of input, so next() returns the whole body decoded
     * as UTF-8. An empty body throws NoSuchElementException.
     */
    private static String fetch(String url) throws Exception {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void personalTabShowsTheProfileChangesTheSubjectAndOpensItsPages() throws Exception {
        JsonObject teacher = HomeFlow.store().find("users", "uid", "10001");
        home = HomeFlow.openHome();
        View page = PersonalFragment.getInstance().getView();
        // The points line is filled by the profile reply, so it is what the test waits for before
        // reading the other fields.
        waitFor(() -> "积分：128".equals(text(page, R.id.tv_rest_money)));
        assertEquals("王丽老师", text(page, R.id.tv_teacher_name));
        assertEquals("账号：13900000001", text(page, R.id.tv_teacher_account));
        assertEquals("阳光实验中学", text(page, R.id.tv_teacher_school));
        assertEquals("数学", text(page, R.id.tv_choose_subject));
        try {
            click(page.findViewById(R.id.subject_tv));
            RecyclerView subjects = HomeFlow.popup().findViewById(R.id.sub_rv);
            waitFor(() -> subjects.getAdapter().getItemCount() > 1);
            // Creates a holder of view type 0 and binds it to position 1, the second subject, so
            // its click listener can be invoked without laying out the popup.
            RecyclerView.ViewHolder chinese = subjects.getAdapter().createViewHolder(subjects, 0);
            subjects.getAdapter().bindViewHolder(chinese, 1);
            click(chinese.itemView.findViewById(R.id.class_ll));
            click(HomeFlow.popup().findViewById(R.id.tv_sure));
            waitFor(() -> "语文".equals(text(page, R.id.tv_choose_subject)));
            // The change reaches both the stored user and the app's saved preferences.
            assertEquals("1", teacher.get("subjectId").getAsString());
            assertEquals("1", SharePreferenceUtil.getSubjectId());
        } finally {
            // Puts the teacher back to subject 2 so the other tests see the seeded profile.
            teacher.addProperty("subjectId", 2);
            teacher.addProperty("subjectName", "数学");
        }

        // The about page URL is the base URL, the page path and the app's version name. fetch then
        // checks that the backend actually serves it.
        Intent about = opens(page, R.id.about_tv, "CommonWebViewActivity");
        assertEquals(Xutils.URL_BASE + "/views/about/about_teacher.html?version=" + MyApplication.getAppVersionName(),
                about.getStringExtra("url"));
        assertTrue(fetch(about.getStringExtra("url")).contains("<h3>关于我们</h3>"));
        Intent rules = opens(page, R.id.rule_tv, "CommonWebViewActivity");
        assertEquals("积分规则", rules.getStringExtra("title"));
        assertTrue(fetch(rules.getStringExtra("url")).contains("<h3>积分规则</h3>"));
    }

    @Test
    public void passwordChangeIsCheckedByTheServerAndCacheIsCleared() throws Exception {
        JsonObject teacher = HomeFlow.store().find("users", "uid", "10001");
        home = HomeFlow.openHome();
        View page = PersonalFragment.getInstance().getView();
        try {
            click(page.findViewById(R.id.modify_password_tv));
            View window = HomeFlow.popup();
            EditText old = window.findViewById(R.id.old_password_et);
            // Typing "#" after "12" is refused by the field's input filter, which also shows a
            // hint.
            old.setText("12");
            old.setSelection(2);
            old.getText().append("#");
            assertEquals("12", old.getText().toString());
            assertEquals("只能输入数字或字母", text(window, R.id.modify_password_hint));
            old.getText().append("3!4@"); // pasted: every symbol goes, the digits stay
            assertEquals("1234", old.getText().toString());
            // A wrong old password with matching new ones; the server's rejection must show in the
            // popup's hint.
            old.setText("654321");
            set(window, R.id.new_password_et, "abc123");
            set(window, R.id.real_password_et, "abc123");
            click(window.findViewById(R.id.confirm_tv));
            waitFor(() -> "原密码错误".equals(text(window, R.id.modify_password_hint)));
            old.setText("123456");
            click(window.findViewById(R.id.confirm_tv));
            // A successful change is seen when the saved password becomes the new one; the stored
            // user is then checked too.
            waitFor(() -> "abc123".equals(SharePreferenceUtil.getPwd()));
            assertEquals("abc123", teacher.get("password").getAsString());
        } finally {
            // Resets the stored password so later logins with the seeded password keep working.
            teacher.addProperty("password", "123456");
        }

        // One file in the cache directory and one under tmpimage of the app's root path; clearing
        // the cache must delete both.
        File cached = new File(home.get().getCacheDir(), "old.tmp");
        File thumb = new File(FileUtil.getRootPath(home.get()) + "/tmpimage/old.png");
        thumb.getParentFile().mkdirs();
        // createNewFile returns false for an existing file, so this fails if either file was left
        // by an earlier run.
        assertTrue(cached.createNewFile() && thumb.createNewFile());
        click(page.findViewById(R.id.clear_cache_tv));
        click(HomeFlow.popup().findViewById(R.id.confirm_tv));
        waitFor(() -> !cached.exists() && !thumb.exists());
    }

    @Test
    public void helpSendsFeedbackWithAValidPhoneAndTheCameraPhotoBecomesTheAvatar() throws Exception {
        JsonObject teacher = HomeFlow.store().find("users", "uid", "10001");
        JsonArray feedbacks = HomeFlow.store().list("feedbacks");
        String head = teacher.get("headimageurl").getAsString();
        home = HomeFlow.openHome();
        View page = PersonalFragment.getInstance().getView();
        Intent help = opens(page, R.id.help_tv, "FeedbackActivity");
        // The feedback form is built from the started intent. No controller tracks it, so tearDown
        // does not close it.
        View form = Robolectric.buildActivity(FeedbackActivity.class, help).setup().get().getWindow().getDecorView();
        // The size before sending, so the new feedback is expected at index sent.
        int sent = feedbacks.size();
        set(form, R.id.ed_input_feedback, "希望能导出错题");
        set(form, R.id.ed_input_contact_phone_email, "abc");
        click(form.findViewById(R.id.btn_feedback_send));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        set(form, R.id.ed_input_contact_phone_email, "13912345678");
        click(form.findViewById(R.id.btn_feedback_send));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("希望能导出错题", feedbacks.get(sent).getAsJsonObject().get("feedBackContent").getAsString());

        // The photo path is used only when external storage reports itself mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            click(page.findViewById(R.id.avator_iv));
            click(HomeFlow.popup().findViewById(R.id.ll_takephoto));
            Intent camera = shadowOf(home.get()).getNextStartedActivityForResult().intent;
            // The app has already chosen where the camera should save; a 40 by 30 PNG written
            // there takes the camera's place.
            File photo = new File(((MyApplication) home.get().getApplication()).getCurPicPath());
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Delivering RESULT_OK back to home makes it upload the file and update the avatar.
            shadowOf(home.get()).receiveResult(camera, Activity.RESULT_OK, null);
            waitFor(() -> SharePreferenceUtil.getHeadUrl().contains("/files/up/")); // the uploaded picture
            String url = teacher.get("headimageurl").getAsString();
            // The stored URL carries a "{base}" token, which is replaced with the store's base to
            // match the saved preference.
            assertEquals(url.replace("{base}", HomeFlow.store().base), SharePreferenceUtil.getHeadUrl());
        } finally {
            // Restores the original avatar URL so later tests see the seeded profile.
            teacher.addProperty("headimageurl", head);
        }
    }
}
