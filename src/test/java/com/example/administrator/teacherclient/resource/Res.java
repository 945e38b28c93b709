package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.dao.GreenDaoUtils;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.teacherclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ReadOverFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ResourceCourseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.StudyFragment;
import com.example.administrator.teacherclient.ui.fragment.resource.ResourceSummarizingFragment;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import wps.util.WpsOpenFileUtil;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the resource tests: a real log-in, the home screen, clicks and the resource lists. */
final class Res {
    static BackendServer backend;

    private Res() {
    }

    /** Logs in as the teacher and returns the home screen LoginActivity opens. */
    static Activity home() throws Exception {
        backend = AppTestSupport.backend();
        backend.store.include("resource.json");
        // The screens keep themselves in static fields, which outlive the Android of an earlier test.
        for (Class<?> c : new Class<?>[]{NewHomePageFragment.class, ResourceCourseFragment.class, ClassroomApplicationFragment.class,
                ReadOverFragment.class, StudyFragment.class, ResourceSummarizingFragment.class, LocalResourcesActivity.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(PersonalFragment.class, "mInstance", null);
        ReflectionHelpers.setStaticField(GreenDaoUtils.class, "mInstance", null);
        ReflectionHelpers.setStaticField(WpsOpenFileUtil.class, "instance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        return open(login, login.findViewById(R.id.login_tv));
    }

    /** From the home screen's tasks-and-resources tab: the resource centre a button opens. */
    static LocalResourcesActivity centre(int button) throws Exception {
        return centre(home(), button);
    }

    static LocalResourcesActivity centre(Activity home, int button) throws Exception {
        LocalResourcesActivity centre = (LocalResourcesActivity) open(home,
                ResourceCourseFragment.getInstance().getView().findViewById(button));
        await(() -> !titles(centre).isEmpty());
        return centre;
    }

    /** Starts the activity an intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Clicks the view and starts the screen that click opens. */
    static Activity open(Activity from, View view) throws Exception {
        click(view);
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** A click after a pause: the app's double-click guards' last-click times are cleared first; then the main looper runs. */
    static void click(View view) {
        for (Class<?> guard : new Class<?>[]{BaseActivity.class, BaseFragment.class, NoDoubleClickUtil.class}) {
            ReflectionHelpers.setStaticField(guard, "lastClickTime", 0L);
        }
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for HTTP replies; the clock runs too, for replies handled after a delay. */
    static void await(Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(() -> {
            idle();
            return condition.call();
        });
    }

    /** The titles the resource list shows. */
    static List<String> titles(Activity centre) {
        RecyclerView list = centre.findViewById(R.id.resource_video_rv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.res_video_gv_title_tv);
            if (title != null && title.getVisibility() == View.VISIBLE && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The list row showing the title. */
    static View row(Activity centre, String title) {
        View list = centre.findViewById(R.id.resource_video_rv), v = find(list, title);
        if (v == null) {
            throw new AssertionError("no row " + title + " in " + titles(centre));
        }
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The stored pool resource with the id. */
    static JsonObject stored(String id) {
        return backend.store.find("poolResources", "resourceId", id);
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The text of the view with the id inside the view. */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the nearest clickable view around the visible text (a list row, a tree node, a button). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
