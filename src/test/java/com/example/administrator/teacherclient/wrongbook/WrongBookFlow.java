package com.example.administrator.teacherclient.wrongbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.teacherclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ReadOverFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ResourceCourseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.StudyFragment;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the wrong-book tests share: log in, open screens, click, wait, read rows. */
final class WrongBookFlow {
    private static BackendServer backend;
    private static long lastClick;

    private WrongBookFlow() {
    }

    static BackendServer backend() {
        return backend;
    }

    /**
     * The backend stand-in back at its seed, the home tabs' shared instances dropped (as at a fresh start), the
     * teacher logged in through LoginActivity and the home screen it opens.
     */
    static HomeActivity home() throws Exception {
        backend = AppTestSupport.backend();
        JsonObject seed = new BackendServer().store.data;
        for (String key : new ArrayList<>(backend.store.data.keySet())) {
            if (seed.has(key)) {
                backend.store.data.add(key, seed.get(key));
            } else {
                backend.store.data.remove(key);
            }
        }
        for (Class<?> tab : new Class<?>[]{NewHomePageFragment.class, ResourceCourseFragment.class,
                ClassroomApplicationFragment.class, ReadOverFragment.class, StudyFragment.class, PersonalFragment.class}) {
            for (Field f : tab.getDeclaredFields()) {
                if (f.getType() == tab) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        return next(login, HomeActivity.class);
    }

    /**
     * Clicks a view and runs the main looper a second on (past ButterKnife's debounce). The screens' isFastClick()
     * reads the wall clock, so clicks are 0.8 s apart, as a user's would be.
     */
    static void click(View v) throws InterruptedException {
        Thread.sleep(Math.max(0, lastClick + 810 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(() -> {
            idle();
            return condition.call();
        });
    }

    /** Creates the activity the given one started last, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every view with the id in the activity, in layout order (each pager page has its own). */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> all(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        return (List<T>) found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The tab with the title in a tab bar. */
    static View tab(View tabs, String title) {
        for (int i = 0; i < ((ViewGroup) tabs).getChildCount(); i++) {
            if (((TextView) ((ViewGroup) tabs).getChildAt(i)).getText().toString().equals(title)) {
                return ((ViewGroup) tabs).getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The view a recycler's adapter binds for a position. */
    static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown == null ? null : shown.getContentView();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The row view a list's adapter makes for a position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Each row's shown texts, joined by spaces. */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(texts(row(list, i)));
        }
        return texts;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return sb.toString().trim().replaceAll(" +", " ");
    }
}
