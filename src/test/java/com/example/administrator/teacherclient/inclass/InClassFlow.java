package com.example.administrator.teacherclient.inclass;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.teacherclient.AppTestSupport;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.admin.AdminActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.service.SocketService;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.FirstAnswerFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.RandomStudentFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.StudentMemberFragment;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.BackendServer;
import classroom.ClassroomServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps: the backend and classroom stand-ins, the classroom host set on the admin screen, the Wi-Fi of
 * room 701, a logged-in teacher on the home screen, joining and leaving the room.
 */
abstract class InClassFlow {
    static final String ROOM = "701";
    static final String TEACHER = "10001";
    BackendServer backend;
    ClassroomServer classroom;
    Activity home;

    @Before
    public void startStandInsAndLogIn() throws Exception {
        backend = AppTestSupport.backend();
        classroom = new ClassroomServer(3000);
        ActivityController<AdminActivity> admin = Robolectric.buildActivity(AdminActivity.class).setup();
        ((EditText) admin.get().findViewById(R.id.et_screen_ip)).setText("127.0.0.1");
        admin.get().findViewById(R.id.btn_screen_ip).performClick();
        admin.destroy();
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("classroom-" + ROOM);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Robolectric runs no service on bind; it hands the binder it is given to the screen that binds.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketService.class),
                Robolectric.setupService(SocketService.class).onBind(null));
        // Each test is a new start of the app: the classroom tab's process-wide fragments and the floating window are made anew.
        for (Class<?> c : new Class<?>[]{ClassroomApplicationFragment.class, StudentMemberFragment.class,
                RandomStudentFragment.class, FirstAnswerFragment.class, FloatScreenSyncManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        LoginActivity login = (LoginActivity) start(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.username_et)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        home = next(login);
    }

    @After
    public void leaveAndStop() throws Exception {
        try {
            InClassUtil.getInstance().logoutSocket();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        } finally {
            classroom.stop();
        }
    }

    /** Opens the join screen from home, waits for the room of the Wi-Fi, and confirms joining. */
    Activity join() throws Exception {
        guardedClick(home.findViewById(R.id.btn_join_class));
        Activity joinClass = next(home);
        waitFor(() -> ROOM.equals(SharePreferenceUtil.getValue("roomId")));
        click(joinClass.findViewById(R.id.join_class_tv));
        click(popup(R.id.tv_sure));
        return joinClass;
    }

    void waitInRoom() throws Exception {
        waitFor(() -> ROOM.equals(SharePreferenceUtil.getValue("jrRoomId")) && classroom.room(ROOM).online("1").contains(TEACHER));
    }

    /** The classroom tools tab of home. */
    View tools() {
        click(((android.view.ViewGroup) home.findViewById(R.id.common_tab_layout)).getChildAt(2));
        return ClassroomApplicationFragment.getInstance().getView();
    }

    /** Waits for the screen that a started, then builds it as Android would. */
    static Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Builds the screen the intent names as Android would. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Clicks, then lets the click debounce and the fast-click guard pass. */
    static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** Clicks a control guarded by isFastClick(), which reads the wall clock: waits out its 800 ms first. */
    static void guardedClick(View v) throws InterruptedException {
        Thread.sleep(800);
        click(v);
    }

    /** Answers the image picker the screen opened last with one picture from the device. */
    static void pickPhoto(Activity screen) throws Exception {
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia photo = new LocalMedia();
        photo.setPath(png.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("media", new ArrayList<>(Collections.singletonList(photo))));
    }

    /** A view of the popup window shown last. */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a tool of the function bar's interaction popup, on an image shown full screen. */
    Activity fromFunctionBar(int item) throws Exception {
        Activity image = start(new Intent(home, ImageDisplayActivity.class));
        click(image.findViewById(R.id.interaction_ll));
        click(popup(item));
        return next(image);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitFor(Callable<Boolean> c) throws Exception {
        AppTestSupport.waitFor(c);
    }
}
