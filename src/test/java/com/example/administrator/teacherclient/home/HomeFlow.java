package com.example.administrator.teacherclient.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Logs a seeded account in through LoginActivity and follows the app from there, clicking as a user would. */
final class HomeFlow {
    private static long lastClick;
    private static Activity home;

    private HomeFlow() {
    }

    private static Store store;

    /** The backend stand-in's data (pointing the app at it the first time). */
    static Store store() throws Exception {
        if (store == null) {
            store = AppTestSupport.backend().store;
        }
        return store;
    }

    /** The teacher's home screen, reached by logging in. */
    static ActivityController<HomeActivity> openHome() throws Exception {
        Intent next = logIn("13900000001", "123456");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = controller.get();
        return controller;
    }

    /** Leaves home as the app does (finishing it), so its reused tab fragments keep no state of it. */
    static void close(ActivityController<HomeActivity> home) {
        if (home != null) {
            home.get().finish();
            home.pause().stop().destroy();
        }
    }

    /** What LoginActivity starts after logging in with these words. */
    static Intent logIn(String user, String password) throws Exception {
        AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(login.getWindow().getDecorView(), R.id.username_et, user);
        set(login.getWindow().getDecorView(), R.id.password_et, password);
        click(login.findViewById(R.id.login_tv));
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Screens refuse a click within 800 ms (wall clock) of the previous one, so clicks are spaced. */
    private static void pace() throws InterruptedException {
        Thread.sleep(Math.max(0, lastClick + 850 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
    }

    static void click(View v) throws InterruptedException {
        pace();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void clickItem(ListView list, int position) throws InterruptedException {
        pace();
        list.performItemClick(row(list, position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view of that id under root and returns the intent of the screen (class name) it opened from home. */
    static Intent opens(View root, int id, String screen) throws InterruptedException {
        click(root.findViewById(id));
        return started(home, screen);
    }

    /** The next activity the given one started: checks its class's simple name and returns its intent. */
    static Intent started(Activity from, String screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen, i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", ""));
        return i;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void set(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
