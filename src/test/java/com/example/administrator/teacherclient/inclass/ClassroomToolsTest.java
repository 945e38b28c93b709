/*
 * Exercises the classroom tools tab and the resource function bar while student tablets are
 * connected to room 701. joinWith joins through the shared InClassFlow steps, opens one
 * StudentTablet per student number, and waits until the room's online("2") list has that many
 * entries. Every tablet is kept in a list and closed after each test. Each test drives a screen,
 * lets the main looper run, and then checks both the app's views and what the classroom server and
 * backend received: offline counts, quick-answer order and the stop command, roll-call draws
 * filtered by sex, and a praise message with its logged action.
 */
package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.google.gson.JsonObject;
import com.valtetia.im.packets.Command;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import classroom.StudentTablet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classroom tools tab and the resource function bar, with students online in room 701. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomToolsTest extends InClassFlow {
    /**
     * Holds every tablet a test opens, including ones added partway through, so closeTablets
     * reaches them all.
     */
    private final List<StudentTablet> tablets = new ArrayList<>();

    @After
    public void closeTablets() throws Exception {
        for (StudentTablet t : tablets) {
            t.close();
        }
    }

    private Activity joinWith(String... students) throws Exception {
        Activity joinClass = join();
        waitInRoom();
        for (String s : students) {
            // Port 3000 is the one InClassFlow builds the ClassroomServer on.
            tablets.add(new StudentTablet(3000, s, ROOM));
        }
        waitFor(() -> classroom.room(ROOM).online("2").size() == students.length);
        return joinClass;
    }

    /** The classroom tools tab of home, on its page (0 accounts, 1 roll call, 2 quick answer). */
    private View tools(int page) {
        View tools = tools();
        // The tab layout's first child is the strip of tab views, so its child at page is that
        // page's tab.
        click(((ViewGroup) ((ViewGroup) tools.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(page));
        return tools;
    }

    /** Each row of a list as its TextViews' texts joined by spaces. */
    private static List<String> rows(Adapter adapter, ViewGroup parent, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds a fresh row for each position, so rows off
            // screen are read too.
            View row = adapter.getView(i, null, parent);
            StringBuilder b = new StringBuilder();
            for (int id : ids) {
                // The separator goes only between texts, so one id gives the bare text and two
                // give, for example, a name and a state joined by one space.
                b.append(b.length() > 0 ? " " : "").append(text(row, id));
            }
            rows.add(b.toString());
        }
        return rows;
    }

    @Test
    public void onlineAndOfflineStudentsOnTheJoinScreenAndInClassroomTools() throws Exception {
        Activity joinClass = joinWith("30001");
        click(joinClass.findViewById(R.id.onlineNumber_TextView));
        Activity online = next(joinClass);
        ListView list = online.findViewById(R.id.listView);
        // Three rows are expected: the one online tablet and the two offline students of the
        // class.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("张子涵 在线", "陈思远 离线", "刘一诺 离线"),
                rows(list.getAdapter(), list, R.id.studentName_TextView, R.id.state_TextView));

        View tools = tools(0);
        waitFor(() -> "离线 2 人 / 共 3 人".equals(text(tools, R.id.tv_unline_num))); // loaded on joining, without 刷新
        // Opening a second tablet and then closing the first moves the offline count down and back
        // up, with no refresh tap.
        tablets.add(new StudentTablet(3000, "30002", ROOM));
        waitFor(() -> "离线 1 人 / 共 3 人".equals(text(tools, R.id.tv_unline_num)));
        tablets.get(0).close();
        waitFor(() -> "离线 2 人 / 共 3 人".equals(text(tools, R.id.tv_unline_num)));
    }

    @Test
    public void quickAnswerInClassroomToolsListsTheAnswersAndStopsWhenFull() throws Exception {
        joinWith("30001", "30002", "30003");
        View tools = tools(2);
        // guardedClick waits out the wall-clock fast-click guard that a plain click would trip.
        guardedClick(tools.findViewById(R.id.btn_refresh));
        // rb_3 sets a limit of three answers, matching the three tablets.
        popup(R.id.rb_3).performClick();
        click(popup(R.id.tv_sure));
        waitFor(() -> classroom.room(ROOM).answering && tablets.get(0).got(Command.COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_REQ));
        assertEquals("结束抢答", text(tools, R.id.btn_refresh));
        // Tablets answer in the order 1, 0, 2, each waiting until the server has counted the
        // previous answer, so the list must follow answer order, not join order.
        for (int i : new int[]{1, 0, 2}) {
            int answered = classroom.room(ROOM).answers.size();
            tablets.get(i).answer();
            waitFor(() -> classroom.room(ROOM).answers.size() == answered + 1);
        }
        ListView answers = tools.findViewById(R.id.lv_answer);
        waitFor(() -> answers.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("陈思远", "张子涵", "刘一诺"), rows(answers.getAdapter(), answers, R.id.tv_name));
        // Three of three fills the limit, so the button returns to its start text and the stop
        // command reaches the room without a tap.
        assertEquals("3/3", text(tools, R.id.tv_answerd_count));
        assertEquals("开始抢答", text(tools, R.id.btn_refresh));
        waitFor(() -> classroom.room(ROOM).commands().contains("COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ"));
    }

    @Test
    public void quickAnswerFromTheFunctionBarPollsTheAnswerListUntilStopped() throws Exception {
        joinWith("30001", "30002");
        Activity count = fromFunctionBar(R.id.race_answer_ll);
        click(count.findViewById(R.id.rb_3));
        click(count.findViewById(R.id.tv_sure));
        Activity answering = next(count);
        waitFor(() -> classroom.room(ROOM).answering && classroom.room(ROOM).maxCount == 3);
        tablets.get(0).answer();
        waitFor(() -> classroom.room(ROOM).answers.size() == 1);
        // Advances the main looper two seconds so the answering screen's poll runs and fetches the
        // list.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView answers = answering.findViewById(R.id.lv_answer);
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("张子涵"), rows(answers.getAdapter(), answers, R.id.tv_name));
        assertEquals("1/3", text(answering, R.id.tv_answerd_count));
        click(answering.findViewById(R.id.iv_exit));
        waitFor(() -> !classroom.room(ROOM).answering);
        assertTrue(answering.isFinishing());
    }

    @Test
    public void randomRollCallDrawsAnOnlineStudent() throws Exception {
        joinWith("30002");
        View tools = tools(1); // no 刷新 on the accounts page first
        waitFor(() -> "离线 2 人 / 共 3 人".equals(text(tools, R.id.tv_unline_num)));
        assertEquals("随机点名", text(tools, R.id.btn_refresh));
        // Only one tablet is online, so the draw has a single candidate and its name and number
        // are fixed.
        guardedClick(tools.findViewById(R.id.btn_refresh));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView name = tools.findViewById(R.id.answer_tv);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("陈思远", name.getText().toString());
        assertEquals("2023070102", text(tools, R.id.answer_num));
    }

    @Test
    public void randomRollCallDrawsOnlyStudentsOfTheChosenSex() throws Exception {
        joinWith("30001"); // 张子涵, a girl
        View tools = tools(1);
        waitFor(() -> "离线 2 人 / 共 3 人".equals(text(tools, R.id.tv_unline_num)));
        // With only a girl online, choosing male leaves nobody to draw, so the toast shows and the
        // name view stays invisible.
        click(tools.findViewById(R.id.tv_male));
        guardedClick(tools.findViewById(R.id.btn_refresh));
        assertEquals("暂无在线学生", toast());
        assertEquals(View.INVISIBLE, tools.findViewById(R.id.answer_tv).getVisibility());
        click(tools.findViewById(R.id.tv_female));
        guardedClick(tools.findViewById(R.id.btn_refresh));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("张子涵", text(tools, R.id.answer_tv));

        // The same rule is checked on the function bar's random screen, which has its own sex
        // buttons and draw button.
        Activity random = fromFunctionBar(R.id.random_ll);
        click(random.findViewById(R.id.tv_male));
        click(random.findViewById(R.id.btn_random_name));
        assertEquals("暂无在线学生", toast());
        assertEquals(View.INVISIBLE, random.findViewById(R.id.answer_tv).getVisibility());
    }

    @Test
    public void praiseSendsTheChosenStudentsToTheClass() throws Exception {
        joinWith("30001");
        Activity praise = fromFunctionBar(R.id.commend_ll);
        RecyclerView grid = praise.findViewById(R.id.interactive_praise_select_stu_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // The grid makes no view holders until it is measured and laid out.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Positions 0 and 2 are chosen, and the sent names and student numbers list those two in
        // order, skipping position 1.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll));
        click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_ll));
        click(praise.findViewById(R.id.interactive_praise_tv));
        assertTrue(praise.isFinishing());
        waitFor(() -> tablets.get(0).got(Command.COMMAND_TEACHER_SEND_PRAISE_REQ));
        // The room's last received message is the praise just sent.
        JsonObject sent = classroom.room(ROOM).received.get(classroom.room(ROOM).received.size() - 1);
        assertEquals("张子涵;刘一诺;", sent.get("userNames").getAsString());
        waitFor(() -> backend.store.list("studentActions").size() > 0);
        JsonObject action = backend.store.list("studentActions").get(backend.store.list("studentActions").size() - 1).getAsJsonObject();
        assertEquals("praise", action.get("behavior").getAsString());
        assertEquals("[\"2023070101\",\"2023070103\"]", action.get("studentNoLst").toString());
    }
}
