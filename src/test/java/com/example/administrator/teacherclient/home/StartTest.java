/*
 * Robolectric tests that drive the login screen, the admin screen reached by tapping the logo, the
 * home activity with its notices, scan login and logout, all against the records that
 * HomeFlow.store() exposes. Tests that open the home activity keep its controller in home, and
 * tearDown hands that controller to HomeFlow.close after every test. Several tests change shared
 * store records, such as notice reads, a QR token or a user's online flag, and some of them
 * restore those records before they finish. type() feeds text one character at a time, so the
 * login fields' filters judge each keystroke on its own.
 */
package com.example.administrator.teacherclient.home;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.admin.AdminActivity;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homeentrance.SystemNotifyActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.TeachingAssistantActivity;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.tablayout.lib.widget.CustomViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.example.administrator.teacherclient.AppTestSupport.waitFor;
import static com.example.administrator.teacherclient.home.HomeFlow.click;
import static com.example.administrator.teacherclient.home.HomeFlow.opens;
import static com.example.administrator.teacherclient.home.HomeFlow.row;
import static com.example.administrator.teacherclient.home.HomeFlow.set;
import static com.example.administrator.teacherclient.home.HomeFlow.started;
import static com.example.administrator.teacherclient.home.HomeFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in's rules, the hidden admin screen, the home shell with its notices, QR login and log out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set only by the tests that open the home screen; in the two login tests it stays null when
     * tearDown runs.
     */
    private ActivityController<HomeActivity> home;

    /**
     * JUnit runs this after every test, including failed ones, so a home activity left open by one
     * test does not carry into the next.
     */
    @After
    public void tearDown() {
        HomeFlow.close(home);
    }

    /**
     * Appends s to the field one character per insert, so a rejected character such as the '#' in
     * "1390000000#" is dropped alone while the characters around it are kept.
     */
    private static void type(EditText e, String s) {
        // Moves the cursor to the end first; otherwise the inserts could land at the cursor's old
        // position instead of appending.
        e.setSelection(e.length());
        for (char c : s.toCharArray()) {
            // Reads the selection end again for every character, because a filtered-out character
            // leaves the cursor where it was.
            e.getText().insert(e.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void loginChecksItsFieldsAndAnAssistantReachesItsOwnHome() throws Exception {
        HomeFlow.store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.username_et);
        EditText pwd = login.findViewById(R.id.password_et);
        // The error line starts out invisible and is shown only after a login attempt with the
        // account field empty.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.wrong_account_tv).getVisibility());
        click(login.findViewById(R.id.login_tv));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.wrong_account_tv).getVisibility());
        // Eleven characters are typed, the '#' is refused with a toast, and the ten digits remain.
        type(user, "1390000000#");
        assertEquals("1390000000", user.getText().toString());
        assertEquals("只能输入数字或字母", ShadowToast.getTextOfLatestToast());
        // Seventeen digits are typed and sixteen are kept, so the password field caps its length
        // at 16.
        type(pwd, "12345678901234567");
        assertEquals("1234567890123456", pwd.getText().toString());
        // The first click switches the field to a visible password; the second restores
        // TYPE_CLASS_TEXT combined with the password variation.
        click(login.findViewById(R.id.btn_psd_visible));
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(login.findViewById(R.id.btn_psd_visible));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        // An assistant account is routed to TeachingAssistantActivity rather than HomeActivity
        // (compare the teacher login at the end of the next test), and the store then marks that
        // user online.
        Intent next = HomeFlow.logIn("13900000002", "123456");
        assertEquals(TeachingAssistantActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(HomeFlow.store().find("users", "userId", "13900000002").get("online").getAsBoolean());
    }

    @Test
    public void fiveTapsOnTheLogoOpenTheAdminScreenThatRepointsTheHosts() throws Exception {
        String host = HomeFlow.store().base.substring("http://".length());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // taps are timed from boot
        // Four taps must start nothing; only the fifth tap below starts the admin screen.
        for (int i = 0; i < 4; i++) {
            login.findViewById(R.id.image_logo).performClick();
        }
        assertNull(shadowOf(login).peekNextStartedActivity());
        login.findViewById(R.id.image_logo).performClick();
        // Builds the admin screen from the intent that the login screen started, so the admin
        // screen sees that intent exactly as the login screen sent it.
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class, started(login, "AdminActivity")).setup().get();
        View form = admin.getWindow().getDecorView();
        set(form, R.id.et_api_ip, host);
        set(form, R.id.et_screen_ip, "127.0.0.1");
        // Each button applies only its own field: the API button rewrites Xutils.URL_BASE and the
        // screen button rewrites Constants.IP.
        click(form.findViewById(R.id.btn_api_ip));
        click(form.findViewById(R.id.btn_screen_ip));
        assertEquals("http://" + host + "/mic_cloud_wechat", Xutils.URL_BASE);
        assertEquals("127.0.0.1", Constants.IP);
        // A teacher login after repointing still reaches HomeActivity, which shows that requests
        // now go to the host entered above.
        assertEquals(HomeActivity.class.getName(), HomeFlow.logIn("13900000001", "123456").getComponent().getClassName());
    }

    @Test
    public void homeGreetsAndCountsUnreadNoticesWhichAreMarkedReadWhenOpened() throws Exception {
        // Keeps the live array and its starting size, so the finally block can remove whatever
        // reads this test adds.
        JsonArray reads = HomeFlow.store().list("noticeReads");
        int before = reads.size();
        home = HomeFlow.openHome();
        HomeActivity a = home.get();
        View root = a.getWindow().getDecorView();
        assertEquals("王丽老师您好", text(a, R.id.welcome_TextView));
        // The broadcast moves the pager to page index 2; idling the main looper lets the receiver
        // run before the check.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("broadcast.show_page3"));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((CustomViewPager) a.findViewById(R.id.custom_view_pager)).getCurrentItem());
        opens(root, R.id.btn_join_class, "JoinClassActivity");
        opens(root, R.id.interaction_view, "InteractActivity");

        // The unread badge is filled in asynchronously; it reads "1" because only one of the two
        // notices shown is unread.
        waitFor(() -> "1".equals(text(a, R.id.img_notify_red)));
        Intent open = opens(root, R.id.notify_view, "SystemNotifyActivity");
        SystemNotifyActivity notices = Robolectric.buildActivity(SystemNotifyActivity.class, open).setup().get();
        ListView list = notices.findViewById(R.id.data_list);
        waitFor(() -> list.getAdapter().getCount() == 2); // the third is for another grade
        assertEquals("期中考试安排通知", text(row(list, 0), R.id.tv_notice_title));
        assertEquals("未读", text(row(list, 0), R.id.view_is_finish));
        assertEquals("已读", text(row(list, 1), R.id.view_is_finish));
        try {
            // Opening the unread row starts the web page with its title and URL, flips the row to
            // the read label at once, and adds one record to noticeReads.
            HomeFlow.clickItem(list, 0);
            Intent notice = started(notices, "CommonWebViewActivity");
            assertEquals("期中考试安排通知", notice.getStringExtra("title"));
            assertTrue(notice.getStringExtra("url").contains("期中考试安排"));
            assertEquals("已读", text(row(list, 0), R.id.view_is_finish));
            waitFor(() -> reads.size() == before + 1);
            // Pausing and resuming makes the home screen count again, and the badge is hidden once
            // nothing is unread.
            home.pause().resume();
            waitFor(() -> a.findViewById(R.id.img_notify_red).getVisibility() == View.GONE);
        } finally {
            // Trims noticeReads back to its starting size even when an assertion fails, so the
            // seeded unread notice stays unread for other tests.
            while (reads.size() > before) {
                reads.remove(reads.size() - 1);
            }
        }
    }

    @Test
    public void theScanButtonSignsTheWebPageIn() throws Exception {
        // Holds the store's token record, so its userId can be checked after the scan and cleared
        // at the end.
        JsonObject token = HomeFlow.store().find("qrTokens", "token", "web-login-5f2c9a");
        home = HomeFlow.openHome();
        HomeActivity a = home.get();
        Intent scan = opens(a.getWindow().getDecorView(), R.id.btn_scan_qr, "CaptureActivity");
        // Feeds the scanned code back as the result of the capture screen, as if the camera had
        // read it.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "web-login-5f2c9a"));
        waitFor(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000001", token.get("userId").getAsString());
        // Scanning the same code a second time fails, since the token already carries a userId.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "web-login-5f2c9a"));
        waitFor(() -> "扫码登录失败".equals(ShadowToast.getTextOfLatestToast())); // a used code
        // Empties the token's userId again so the record is not left bound to this teacher.
        token.addProperty("userId", "");
    }

    @Test
    public void logoutIsRefusedDuringScreenSyncThenEndsTheSession() throws Exception {
        // The teacher's user record, read at the end to confirm that logout set online to false.
        JsonObject teacher = HomeFlow.store().find("users", "uid", "10001");
        home = HomeFlow.openHome();
        HomeActivity a = home.get();
        // With the SSTP preference at "1", logout only shows a refusal popup and starts no
        // activity; at "0" it proceeds.
        SharePreferenceUtil.putValue("SSTP", "1");
        click(a.findViewById(R.id.btn_logout));
        assertEquals("请先结束同屏", text(HomeFlow.popup(), R.id.alert_tv));
        assertNull(shadowOf(a).peekNextStartedActivity());

        SharePreferenceUtil.putValue("SSTP", "0");
        // Captures the current singleton pages before logout; after logout getInstance must return
        // different objects.
        Object[] pages = {AnswerSheetHomeworkFragment.getInstance(), QuestionBankHomeWorkFragment.getInstance(),
                MineQuestionBankFragment.getInstance()};
        click(a.findViewById(R.id.btn_logout));
        click(HomeFlow.popup().findViewById(R.id.tv_sure));
        // Logout completes asynchronously, so the test waits until an activity has been started
        // before reading it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = started(a, "LoginActivity");
        assertFalse(teacher.get("online").getAsBoolean());
        // The saved uid and password are both cleared to empty strings, yet the login screen below
        // still fills in the user id from what it remembers.
        assertEquals("", SharePreferenceUtil.getUid());
        assertEquals("", SharePreferenceUtil.getPwd());
        assertNotSame(pages[0], AnswerSheetHomeworkFragment.getInstance()); // the next teacher's assign-homework pages start anew
        assertNotSame(pages[1], QuestionBankHomeWorkFragment.getInstance());
        assertNotSame(pages[2], MineQuestionBankFragment.getInstance());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("13900000001", text(login, R.id.username_et)); // the remembered user id
    }
}
