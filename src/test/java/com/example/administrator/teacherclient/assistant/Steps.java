package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the area's tests share: log in, open what a screen starts, click, wait for replies. */
abstract class Steps {
    BackendServer backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.backend();
        backend.store.include("assistant.json");   // this area's lists as seeded
    }

    /** Leaves every screen as a user leaves; late replies stay in this test. */
    @After
    public void closeScreens() throws Exception {
        // Replies still on their way reach their screens before these close.
        okhttp3.OkHttpClient client = ReflectionHelpers.getStaticField(OkHttpUtils.class, "client");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        OkHttpUtils.cancelTagAll();
        Xutils.cancelAllHttp();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).get().finish();
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException gone) {
                // already closed
            }
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logs in on LoginActivity and opens the home it starts. */
    Activity logIn(String user) throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.username_et)).setText(user);
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        return next(login);
    }

    /** The screen a button of a tab of the teacher's home opens. */
    Activity fromHomeTab(int tab, int button) throws Exception {
        Activity home = logIn("13900000001");
        click(((ViewGroup) home.findViewById(R.id.common_tab_layout)).getChildAt(tab));
        click(home.findViewById(button));
        return next(home);
    }

    /** Opens the screen the activity started last. */
    Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Clicks after a pause: the app's double-click guards read the wall clock, so their last clicks are cleared. */
    static void click(View v) {
        for (Class<?> guard : new Class<?>[]{BaseActivity.class, BaseFragment.class, PreventContinuousClicksUtils.class, NoDoubleClickUtil.class}) {
            ReflectionHelpers.setStaticField(guard, "lastClickTime", 0L);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for HTTP replies, letting the app's short posted delays run. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Page i of a fragment pager. */
    static Fragment fragment(Activity screen, int pager, int i) {
        PagerAdapter a = ((ViewPager) screen.findViewById(pager)).getAdapter();
        return a instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) a).getItem(i) : ((FragmentStatePagerAdapter) a).getItem(i);
    }

    static View page(Activity screen, int pager, int i) {
        return fragment(screen, pager, i).getView();
    }

    /** The list once it has count rows. */
    static ListView rows(View root, int list, int count) throws Exception {
        ListView view = root.findViewById(list);
        waitFor(() -> view.getAdapter().getCount() == count);
        return view;
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks a view of the popup window shown last. */
    static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
