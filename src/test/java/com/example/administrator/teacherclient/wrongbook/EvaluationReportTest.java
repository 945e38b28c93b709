/*
 * Exercises the report screens reached from home: the homework, exam, class-test and
 * class-interaction report lists with their month and title filters, knowledge-point scoring,
 * class self-study, and the resource centre's self-study and evaluation pages. Each case logs in
 * with home(), drives widgets through WrongBookFlow helpers, and checks what the lists show and
 * what backend() stored or served. Report pages are fetched over HTTP from the test backend so the
 * generated HTML can be checked. The last case wraps one backend route to blank every send time
 * and puts the original handler back in finally.
 */
package com.example.administrator.teacherclient.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.study.EvaluationAndTestResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import backend.BackendServer;

import static com.example.administrator.teacherclient.wrongbook.WrongBookFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluation reports, knowledge-point scoring and self-study statistics. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationReportTest {

    @Test
    public void browsesHomeworkReportsByMonthAndTitleGeneratesOneAndOpensIt() throws Exception {
        Activity home = home();
        BackendServer backend = backend();
        click(home.findViewById(R.id.btn_day_work));
        EvaluationAndTestResourceActivity reports = next(home, EvaluationAndTestResourceActivity.class);
        ListView list = (ListView) reports.findViewById(R.id.evaluation_resource_lv);
        // The homework report list starts with three rows, newest title first and the addition
        // practice last.
        waitFor(() -> rows(list).size() == 3);
        assertTrue(rows(list).get(0).contains("1.1 正数和负数 课后作业"));
        assertTrue(rows(list).get(2).contains("有理数的加减法 练习"));

        RecyclerView months = (RecyclerView) reports.findViewById(R.id.evaluation_time_recycleview);
        waitFor(() -> months.getAdapter().getItemCount() >= 2);
        // The month strip holds a year cell followed by its month cells, so stepping back from the
        // last cell past every cell ending in 月 reaches the year that heads it. For example, with
        // cells Y, A月, B月, last is 2, year walks from 2 to 0, and the prefix becomes Y-B.
        int last = months.getAdapter().getItemCount() - 1, year = last;
        while (cell(months, year).endsWith("月")) {
            year--;
        }
        View month = item(months, last);
        String yearMonth = cell(months, year) + "-" + cell(months, last).replace("月", "");
        click(month);
        waitFor(() -> rows(list).size() > 0);
        // Every row left after the month pick must have a send time starting with that year-month
        // prefix.
        for (int i = 0; i < rows(list).size(); i++) {
            assertTrue(text(row(list, i).findViewById(R.id.time_tv)).startsWith(yearMonth));
        }

        ((EditText) reports.findViewById(R.id.evaluation_search_content_et)).setText("加减法");
        // The title search for 加减法 narrows the list to the single addition and subtraction
        // practice.
        click(reports.findViewById(R.id.search_tv));
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).contains("有理数的加减法 练习"));
        assertEquals("生成报告", text(row(list, 0).findViewById(R.id.generation_report_tv)));
        // Generating marks stored homework 4002 as reportShown and switches the row's label from
        // 生成报告 to 刷新报告.
        click(row(list, 0).findViewById(R.id.generation_report_ll));
        waitFor(() -> "报告生成成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store.find("wbHomeworks", "homeworkId", "4002").get("reportShown").getAsBoolean());
        assertEquals("刷新报告", text(row(list, 0).findViewById(R.id.generation_report_tv)));
        click(row(list, 0).findViewById(R.id.browse_report_ll));
        // Browsing starts a web activity, and its url extra must name report type 118 and id 4002.
        String url = shadowOf(reports).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("reportTypeId=118") && url.contains("&id=4002&"));
        assertFalse(url, url.contains("password"));                // the report opens without the teacher's password
        assertTrue(get(url.substring(0, url.indexOf('#'))).contains("location.hash"));  // the page hands its query on
        // Builds the classReport.html address from the report url's host and query, as the hash
        // page would pass them on. The multi-argument URI constructor quotes illegal characters
        // and toASCIIString encodes non-ASCII query values.
        String report = get(new URI("http", new URL(url).getAuthority(), "/mic_cloud_wechat/views/classReport.html",
                url.substring(url.indexOf('?') + 1), null).toASCIIString());
        // The class has one student who answered and none missing, so the table row shows 0/1 and
        // 0%.
        assertTrue(report, report.contains("有理数的加减法 练习 七年级(1)班") && report.contains("作答 1 人，未交 0 人")
                && report.contains("<td>1</td><td>0/1</td><td>0%</td>"));
        // Removing homework 4002 from the store makes the next generate call fail with the failure
        // toast.
        backend.store.list("wbHomeworks").remove(backend.store.find("wbHomeworks", "homeworkId", "4002"));
        click(row(list, 0).findViewById(R.id.generation_report_ll));
        waitFor(() -> "报告生成失败".equals(ShadowToast.getTextOfLatestToast()));

        // Each tab reloads the same list: one exam, two class tests and one class-interaction
        // item.
        click(tab(reports.findViewById(R.id.evaluation_tablayout), "考试"));
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).contains("七年级(1)班七年级数学第一次月考"));
        click(tab(reports.findViewById(R.id.evaluation_tablayout), "课堂测验"));
        waitFor(() -> rows(list).size() == 2);
        click(tab(reports.findViewById(R.id.evaluation_tablayout), "课堂互动"));
        waitFor(() -> rows(list).size() == 1);                  // the photo question sent in class
        waitFor(() -> months.getAdapter().getItemCount() >= 2); // its month, to pick the range by
        // Picking month cell 1 still leaves the single class-interaction row.
        click(item(months, 1));
        waitFor(() -> rows(list).size() == 1);
    }

    @Test
    public void showsKnowledgePointScoringThenClassAndStudentSelfStudy() throws Exception {
        Activity home = home();
        click(home.findViewById(R.id.btn_knowledge_report));
        EvaluationAndTestResourceActivity knowledge = next(home, EvaluationAndTestResourceActivity.class);
        RecyclerView grid = (RecyclerView) knowledge.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // firstPoint joins the texts of the grid's first cell as score rates followed by the point
        // name, and the sort button switches to 由低到高, which brings the other point to the top.
        assertTrue(firstPoint(grid).startsWith("86.5% 80.0% 正数和负数的概念"));
        click(knowledge.findViewById(R.id.tv_btn_sort));
        assertEquals("由低到高", text(knowledge.findViewById(R.id.tv_btn_sort)));
        waitFor(() -> firstPoint((RecyclerView) knowledge.findViewById(R.id.recyclerView)).endsWith("相反数与绝对值"));
        click(tab(knowledge.findViewById(R.id.evaluation_tablayout), "考试"));    // the exam list replaces the points
        assertEquals(View.GONE, knowledge.findViewById(R.id.ly_page_knowledge_point).getVisibility());

        click(home.findViewById(R.id.btn_btn_class_self_study));
        EvaluationAndTestResourceActivity study = next(home, EvaluationAndTestResourceActivity.class);
        TextView mine = (TextView) study.findViewById(R.id.my_courseware_time);
        TextView classAverage = (TextView) study.findViewById(R.id.class_courseware_time);
        waitFor(() -> "班级平均2次".equals(text(classAverage)));    // the last three months: 2023070103 studied before
        assertEquals("0次", text(mine));
        assertEquals("七年级(1)班自修学情情况", text(study.findViewById(R.id.class_study)));
        // Choosing the first pupil in the popup shows that pupil's counts: 3 study times and 6
        // wrong-question times.
        click(study.findViewById(R.id.student));
        waitFor(() -> popup() != null);
        RecyclerView pupils = (RecyclerView) popup().findViewById(R.id.sub_rv);
        click(item(pupils, 0));
        waitFor(() -> "3次".equals(text(mine)) && "6次".equals(text(study.findViewById(R.id.wrong_question_timer))));
        click(study.findViewById(R.id.time));                   // any time: 2023070103's study counts too
        // restart_time_tv in the time popup clears the range, which raises the class average from
        // 2 to 3.
        click(popup().findViewById(R.id.restart_time_tv));
        waitFor(() -> "班级平均3次".equals(text(classAverage)));
        assertEquals("3次", text(mine));
    }

    /** The resource centre's self-study page (only the unused HomePageFragment opens it, so it is started after login). */
    @Test
    public void comparesAStudentsSelfStudyTimesWithTheClassAverage() throws Exception {
        home();
        // resource_page_type 5 opens the resource centre, which also holds the evaluation list
        // used in the last case.
        LocalResourcesActivity centre = Robolectric.buildActivity(LocalResourcesActivity.class,
                new Intent().putExtra("resource_page_type", 5)).setup().get();
        click(tab(centre.findViewById(R.id.local_resources_type_tab), "自修学情"));
        RecyclerView classes = (RecyclerView) centre.findViewById(R.id.list_question_no);
        waitFor(() -> classes.getAdapter().getItemCount() > 0);
        // The first class and then the first student in the popup load her times next to the class
        // averages.
        click(item(classes, 0).findViewById(R.id.class_name));
        click(centre.findViewById(R.id.student));
        waitFor(() -> popup() != null && popup().findViewById(R.id.sub_rv) != null);
        click(item((RecyclerView) popup().findViewById(R.id.sub_rv), 0));
        // the class averages come as decimals ("3.0" times, "1920.0" s of video); her 1860 s are below the class's
        waitFor(() -> "他的:00\"31\"00".equals(text(centre.findViewById(R.id.my_watch_video_total_count)))
                && "他的:00\"40\"00".equals(text(centre.findViewById(R.id.exercise_total_time))));
        assertEquals("班级平均:00\"32\"00", text(centre.findViewById(R.id.class_watch_video_total_count)));
        assertEquals("班级平均:00\"35\"00", text(centre.findViewById(R.id.class_exercise_total_time)));
        // Her below-average video time is drawn with the red colour resource.
        assertEquals(centre.getColor(R.color.red), ((TextView) centre.findViewById(R.id.my_watch_video_total_count)).getCurrentTextColor());
    }

    /** A homework report row may come without a send time (its date is left blank); its report still opens. */
    @Test
    public void opensTheReportOfAHomeworkSentWithoutATime() throws Exception {
        Activity home = home();
        BackendServer backend = backend();
        // The wrapper builds the normal reply with the saved handler and then empties sendTime in
        // every row of data.list.
        BackendServer.Handler reportList = backend.routes.get("/api/homeworkReport/getHomeworkReportList");
        backend.route("/api/homeworkReport/getHomeworkReportList", req -> {
            JsonObject reply = (JsonObject) reportList.handle(req);
            for (JsonElement row : reply.getAsJsonObject("data").getAsJsonArray("list")) {
                row.getAsJsonObject().addProperty("sendTime", "");
            }
            return reply;
        });
        // The finally block puts the saved handler back even when an assertion fails, so the blank
        // times do not outlast this case.
        try {
            click(home.findViewById(R.id.btn_day_work));
            EvaluationAndTestResourceActivity reports = next(home, EvaluationAndTestResourceActivity.class);
            ListView list = (ListView) reports.findViewById(R.id.evaluation_resource_lv);
            waitFor(() -> rows(list).size() == 3);
            assertEquals("", text(row(list, 0).findViewById(R.id.time_tv)));
            click(row(list, 0).findViewById(R.id.browse_report_ll));
            String url = shadowOf(reports).getNextStartedActivity().getStringExtra("url");
            // A blank time still goes into the url, as an empty sendTime parameter just before id
            // 4001.
            assertTrue(url, url.contains("reportTypeId=118") && url.contains("&sendTime=&id=4001&"));

            // the resource centre's evaluation page lists the same homework
            LocalResourcesActivity centre = Robolectric.buildActivity(LocalResourcesActivity.class,
                    new Intent().putExtra("resource_page_type", 5)).setup().get();
            ListView centreList = (ListView) centre.findViewById(R.id.evaluation_resource_lv);
            waitFor(() -> rows(centreList).size() == 3);
            click(row(centreList, 0).findViewById(R.id.browse_report_ll));
            url = shadowOf(centre).getNextStartedActivity().getStringExtra("url");
            assertTrue(url, url.contains("reportTypeId=118") && url.contains("&sendTime=&id=4001&"));
        } finally {
            backend.route("/api/homeworkReport/getHomeworkReportList", reportList);
        }
    }

    private static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8, because the \A delimiter matches only at the
        // start of input and next() returns everything after it. An empty body makes next() throw.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static String firstPoint(RecyclerView grid) {
        // Returns the joined texts of the grid's first cell, which hold the rates and the point
        // name.
        return texts(item(grid, 0));
    }

    private static String cell(RecyclerView months, int position) {
        // Returns the text of the month-strip cell at a position, which is either a year label or
        // a month label ending in 月.
        return text(item(months, position).findViewById(R.id.evaluation_time_tv));
    }
}
