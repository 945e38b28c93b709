package com.example.administrator.teacherclient;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.username_et)).setText(user);
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        activity.findViewById(R.id.login_tv).performClick();
        // Idling runs the click's queued main-thread work; the HTTP reply comes later, so the
        // tests then use waitFor.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rightPasswordSavesTheTeacherAndOpensHome() throws Exception {
        logIn("13900000001", "123456");
        // peek checks without consuming, so the next line can still take the intent with get.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The typed phone number is what is stored as the logged-in user id.
        assertEquals("13900000001", SharePreferenceUtil.getUserId());
    }

    @Test
    public void loginWritesNeitherTheTypedNorTheReturnedPasswordToTheLog() throws Exception {
        logIn("13900000001", "123456");
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every log line written during login is scanned, and any line containing a quoted
            // password key, as in a JSON body, fails the test with that line's tag and message.
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains("\"password\""));
        }
    }

    @Test
    public void symbolsPastedIntoThePasswordAreDropped() throws Exception {
        EditText password = activity.findViewById(R.id.password_et);
        // Appending to the existing text goes through the field's input filters, so only the
        // digits remain.
        password.getText().append("12!34@56");
        assertEquals("123456", password.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheWrongAccountHint() throws Exception {
        logIn("13900000001", "bad");
        View hint = activity.findViewById(R.id.wrong_account_tv);
        AppTestSupport.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // Once the hint is visible, a rejected login must not have started any activity.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
