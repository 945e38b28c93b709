package com.example.administrator.teacherclient.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the task screens the way a user does: a real log-in, then clicks on the screens it opens. */
final class Flow {
    static BackendServer backend;
    /** The intent each started screen was opened with, to hand its result back. */
    private static final java.util.Map<Activity, Intent> opened = new java.util.HashMap<>();

    private Flow() {
    }

    /** Logs in through LoginActivity and returns the home screen it opens. */
    static HomeActivity home() throws Exception {
        // The tabs are kept in static singletons, which outlive an earlier test's home screen (as they would a
        // second log-in): a fresh process starts without them.
        for (String tab : new String[]{"NewHomePageFragment", "ResourceCourseFragment", "ClassroomApplicationFragment",
                "ReadOverFragment", "StudyFragment", "PersonalFragment"}) {
            Class<?> c = Class.forName("com.example.administrator.teacherclient.ui.fragment.home." + tab);
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        return (HomeActivity) start(login("13900000001"));
    }

    /** Logs in and returns the screen LoginActivity starts. */
    static Intent login(String user) throws Exception {
        backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(user);
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as Android would: with its own copy of the intent. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, copy(intent)).setup().get();
        opened.put(a, intent);
        idle();
        return a;
    }

    /** Clicks the view on the activity and starts the screen that click opens. */
    static Activity open(Activity from, View view) throws Exception {
        click(view);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Hands the result a finished screen set back to the screen that opened it. */
    static void back(Activity from, Activity to) {
        assertEquals(true, to.isFinishing());
        shadowOf(from).receiveResult(opened.get(to), shadowOf(to).getResultCode(), copy(shadowOf(to).getResultIntent()));
        idle();
    }

    /** An intent passed between screens is parcelled, so the receiver never shares the sender's objects. */
    static Intent copy(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static long lastClick;

    /** A click, then the main looper runs. Screens refuse a click within 800 ms (wall clock) of the last one. */
    static void click(View view) {
        long wait = lastClick + 850 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        view.performClick();
        lastClick = System.currentTimeMillis();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for HTTP replies; the clock runs too, for replies handled after a delay. */
    static void await(Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        return pop.getContentView();
    }

    /** Clicks the sure button of the confirmation popup on screen. */
    static void confirm() {
        click(popup().findViewById(R.id.confirm_tv));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of the n-th of count pager pages (fragments of one type), once the pager has made them. */
    static View page(Activity a, Class<?> type, int count, int n) throws Exception {
        List<View> pages = new java.util.ArrayList<>();
        await(() -> {
            pages.clear();
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    pages.add(f.getView());
                }
            }
            return pages.size() == count;
        });
        return pages.get(n);
    }

    /** The n-th child (a tab) of a tab row. */
    static View tab(Activity a, int tabsId, int n) {
        return ((ViewGroup) a.findViewById(tabsId)).getChildAt(n);
    }

    /** The stand-in's list items whose key has the value. */
    static List<JsonObject> stored(String list, String key, String value) {
        synchronized (backend.store) {
            return backend.store.where(list, key, value);
        }
    }

    static void assertStored(int count, String list, String key, String value) {
        assertEquals(count, stored(list, key, value).size());
    }
}
