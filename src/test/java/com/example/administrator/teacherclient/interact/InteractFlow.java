/*
 * Shared steps for the hub tests, run under Robolectric. They log in through the login screen
 * against the in-process backend, open the interaction hub from the home screen, build each
 * started activity from its intent, and find views by class or text. Clicks advance the main
 * looper past the app's click guards. Waits poll through AppTestSupport.waitFor for work done off
 * the main thread. openHub sets backend and home, so it must run before reopenHub, stored or any
 * read of the store.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractGroupFragment;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps: log in, open the interaction hub from the home screen, follow started screens, click. */
abstract class InteractFlow {
    /**
     * Set by openHub; the backend's own thread also uses its store, so every read here locks it.
     */
    BackendServer backend;
    /**
     * The home screen reached after login; reopenHub clicks its interaction entry.
     */
    Activity home;

    InteractActivity openHub() throws Exception {
        backend = AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        // Logging in starts the home screen, which next then builds.
        home = next(login);
        return reopenHub();
    }

    /** Opens the hub again from the home screen's interaction entry. */
    InteractActivity reopenHub() throws Exception {
        Thread.sleep(800); // the home screen refuses clicks within 800 ms (wall clock) of the last one
        click(home.findViewById(R.id.interaction_view));
        // The cast throws ClassCastException if the home screen starts a screen other than the
        // hub.
        return (InteractActivity) next(home);
    }

    static ListView list(InteractActivity hub, Class<? extends Fragment> tab) {
        // Matches the fragment's exact class, so a subclass is not found, and the tab must already
        // be attached.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                // Each tab's list has the id R.id.list.
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    static List<String> row(ListView list, int i) {
        // Builds a fresh row view from the adapter, with no recycled view, so the texts come from
        // the adapter's data whether or not the row is laid out.
        return texts(list.getAdapter().getView(i, null, list));
    }

    static void swipeTo(InteractActivity hub, int tab) {
        hub.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(tab);
        // setCurrentItem posts work to the main looper; idling it lets the page attach before its
        // fragment is looked up.
        shadowOf(getMainLooper()).idle();
    }

    static void send(InteractActivity hub, String text) {
        ((EditText) first(chatPane(hub), v -> v instanceof EditText)).setText(text);
        click(first(chatPane(hub), v -> v instanceof Button));
    }

    /** Taps a row of a tab and waits for the chat pane it opens. */
    static View openChat(InteractActivity hub, ListView list, int row) throws Exception {
        // A null view still calls the list's item click listener with the row's position.
        list.performItemClick(null, row, 0);
        // The chat pane is attached to the container asynchronously.
        waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return chatPane(hub);
    }

    static int rowOf(ListView list, String text) {
        // A list with no adapter yet counts as having no rows, so rowOf returns -1 and a waitFor
        // caller keeps polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (row(list, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens a group's chat in the hub and from it the group's settings. */
    static Activity openSettings(InteractActivity hub, String group) throws Exception {
        swipeTo(hub, 3);
        ListView groups = list(hub, InteractGroupFragment.class);
        waitFor(() -> rowOf(groups, group) >= 0);
        click(withText(openChat(hub, groups, rowOf(groups, group)), "群设置"));
        Activity settings = next(hub);
        // Waits until the settings screen shows the group's name, which means its data has loaded.
        waitFor(() -> group.equals(((TextView) settings.findViewById(R.id.tv_edit_name)).getText().toString()));
        return settings;
    }

    /** Waits for the screen that a started, then builds it as Android would. */
    static Activity next(Activity from) throws Exception {
        // peek leaves the intent queued; getNextStartedActivity then removes it, so each started
        // screen is built once.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the built activity through create, start, resume and visible, as a launch
        // would.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Clicks, then lets the debounce and the fast-click guard pass. */
    static void click(View v) {
        v.performClick();
        // Advancing the looper clock 900 ms also runs any callbacks the click posted with a delay
        // up to that long.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        AppTestSupport.waitFor(c);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of all TextViews under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Depth-first, with a view's own text before its children's, so the order matches the view
        // tree.
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root that matches. */
    static View first(View root, Predicate<View> match) {
        // Pre-order search; returns null when nothing under root matches.
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        // Matches only the whole text, not part of it.
        return first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of a RecyclerView at position, laid out. */
    static View item(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so the list is laid out at 1600
        // wide with unbounded height to give every row a holder; without a layout,
        // findViewHolderForAdapterPosition returns null and this throws.
        layOut(list, View.MeasureSpec.UNSPECIFIED);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cell of a list or grid at position, laid out. */
    static View cell(AbsListView list, int position) {
        // The list is laid out at exactly 2400 high, so only rows that fit become children;
        // getChildAt is indexed from the first visible position, and a row outside that range
        // gives null.
        layOut(list, View.MeasureSpec.EXACTLY);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void layOut(View list, int heightMode) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, heightMode));
        list.layout(0, 0, 1600, list.getMeasuredHeight());
    }

    JsonObject stored(String list, String key, String value) {
        synchronized (backend.store) {
            // Looks up the entry under the store lock; the returned object is still the store's
            // own element.
            return backend.store.find(list, key, value);
        }
    }

    static View chatPane(FragmentActivity a) {
        // Throws NullPointerException if no fragment sits in the container.
        return a.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }
}
