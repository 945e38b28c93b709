package com.example.administrator.teacherclient.homework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ReadOverFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.google.gson.*;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the homework tests: log in as the teacher, open and follow screens, click, wait for replies. */
@RunWith(RobolectricTestRunner.class)
abstract class HomeworkFlow {
    /** Screens a test opened, closed after it (the app keeps pages in static fields). */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    BackendServer backend;
    FragmentActivity assign;

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).get().finish();
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // its teardown reached a page already gone
            }
        }
        opened.clear();
    }

    /** Logs the teacher in; returns the login screen once it started the home screen. */
    Activity logIn() throws Exception {
        backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.username_et, "13900000001");
        type(login.getWindow().getDecorView(), R.id.password_et, "123456");
        click(login, R.id.login_tv);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs in and opens a homework screen with its button on the home screen's homework tab. */
    Activity open(int button) throws Exception {
        Activity home = next(logIn());
        waitFor(() -> !MyApplication.getInstance().getClassList().isEmpty());
        tab(home, R.id.common_tab_layout, 3);
        click(page((FragmentActivity) home, ReadOverFragment.class).findViewById(button));
        return next(home);
    }

    /** Opens assign homework (kept in assign) on "my bank" showing the given list; returns the page. */
    View myBank(int list) throws Exception {
        assign = (FragmentActivity) open(R.id.btn_homework_answer_card);
        tab(assign, R.id.segment_tablayout, 2);
        loaded();
        View page = page(assign, MineQuestionBankFragment.class);
        click(page.findViewById(list));
        return page;
    }

    /** Follows a to the send screen it opened and sends at once to all students. */
    static SendModeActivity sendNow(Activity a) throws Exception {
        SendModeActivity send = (SendModeActivity) next(a);
        loaded();
        click(send, R.id.send_tv);
        waitFor(send::isFinishing);
        return send;
    }

    /** Starts a screen the way its caller does. */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(c, intent.setClassName("com.example.administrator.teacherclient", c.getName()));
        opened.add(screen);
        return screen.setup().get();
    }

    /** Closes a screen as Android does once the screen under it is back in front (its requests are cancelled). */
    static void destroy(Activity a) {
        controller(a).pause().stop().destroy();
    }

    /** Leaves closing as Android does: under gets closing's result and comes back to the front, then closing is destroyed. */
    static void back(Activity closing, Activity under) {
        controller(under).pause();
        controller(closing).pause();
        shadowOf(under).receiveResult(shadowOf(under).getNextStartedActivityForResult().intent, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        controller(under).resume();
        controller(closing).stop().destroy();
    }

    private static ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not started by this test: " + a);
    }

    /** Waits for the screen that a started, then builds it as Android would. */
    static Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The view of a screen's page (fragment) of the given class. */
    static View page(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + c);
    }

    /** Runs the main looper, its clock moving on, until the condition holds (20 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** Waits until no loading dialog (nor any other) shows. */
    static void loaded() throws Exception {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Row pos of a list (built by its adapter when the list has not laid it out). */
    static View row(AbsListView list, int pos) {
        View shown = list.getChildAt(pos - list.getFirstVisiblePosition());
        return shown != null ? shown : list.getAdapter().getView(pos, null, list);
    }

    /** The first row of a list that shows the text; -1 when none does. */
    static int at(AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void clickItem(AbsListView list, int pos) {
        list.performItemClick(row(list, pos), pos, list.getAdapter().getItemId(pos));
        shadowOf(getMainLooper()).idle();
    }

    /** Taps v; the app's double-tap guards (wall-clock based) are reset first. */
    static void click(View v) {
        for (Class<?> guard : new Class<?>[]{BaseActivity.class, BaseFragment.class, NoDoubleClickUtil.class}) {
            ReflectionHelpers.setStaticField(guard, "lastClickTime", 0L);
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Rows an adapter view shows; 0 before it has an adapter. */
    static int count(Activity a, int id) {
        AbsListView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tab(Activity a, int strip, int i) {
        click(((ViewGroup) a.findViewById(strip)).getChildAt(i));
    }

    static void confirm() {
        click(popup().findViewById(R.id.confirm_tv));
    }

    /** The popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Answers the picker the screen opened for that request with a new image file. */
    static void pick(Activity host, int requestCode, String name) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        if (picker.intent.equals(shadowOf(host).peekNextStartedActivity())) {
            shadowOf(host).getNextStartedActivity();
        }
        File file = new File(host.getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media", picked));
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the hour of the day days from today in the date-time popup a row opens. */
    static void pickTime(Activity a, int rowId, int days, int hour) {
        click(a, rowId);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day(days, hour));
        View p = popup();
        ((DatePicker) p.findViewById(R.id.send_date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) p.findViewById(R.id.send_time_picker)).setCurrentHour(hour);
        ((TimePicker) p.findViewById(R.id.send_time_picker)).setCurrentMinute(0);
        click(p.findViewById(R.id.send_time_ok_tv));
    }

    /** The time of the given hour of the day that is days from today. */
    static long day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        return c.getTimeInMillis() / 1000 * 1000;
    }

    /** One field of every item of a stored list, as JSON. */
    static String field(JsonArray items, String key) {
        JsonArray values = new JsonArray();
        for (JsonElement e : items) {
            values.add(e.getAsJsonObject().get(key));
        }
        return values.toString();
    }

    JsonObject latest(String list) {
        JsonArray items = backend.store.list(list);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    /** A student's stored work of a homework, or null. */
    JsonObject work(String homeworkId, String studentNo) {
        for (JsonObject w : backend.store.where("hwSubmissions", "homeworkId", homeworkId)) {
            if (w.get("studentNo").getAsString().equals(studentNo)) {
                return w;
            }
        }
        return null;
    }
}
