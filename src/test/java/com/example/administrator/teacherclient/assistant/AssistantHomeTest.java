package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.TeachingAssistantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assistant's home with its tabs, log out, leave on back. */
@RunWith(RobolectricTestRunner.class)
public class AssistantHomeTest extends Steps {

    @Test
    public void assistantLandsOnItsHomeAndLogsOutItself() throws Exception {
        // The teacher's account is marked online first, so the last check can show that logout
        // clears only the assistant's flag.
        backend.store.find("users", "uid", "10001").addProperty("online", true);
        Activity home = logIn("13900000002");
        assertTrue(home instanceof TeachingAssistantActivity);
        assertEquals("李明老师您好", text(home, R.id.welcome_TextView));
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("待办工作", tabs.getTabAt(2).getText().toString());
        // The pager's first page fills in the name from a backend reply, so the text is polled
        // rather than read at once.
        waitFor(() -> "王丽".equals(text(page(home, R.id.viewpager, 0), R.id.tv_name)));   // the teacher it works for

        click(home.findViewById(R.id.btn_logout));
        // Logout asks for confirmation in a popup; the login screen starts only after the confirm
        // button is clicked.
        clickInPopup(R.id.tv_sure);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;   // back never returns here
        // Masking with both flags checks that each is set while ignoring any other flags on the
        // intent.
        assertEquals(fresh, login.getFlags() & fresh);
        // The backend update can lag behind the screen change, so the assistant's flag is polled.
        waitFor(() -> !backend.store.find("users", "uid", "10002").get("online").getAsBoolean());
        assertTrue(backend.store.find("users", "uid", "10001").get("online").getAsBoolean());   // not the teacher
    }

    @Test
    public void backAsksAndLeaves() throws Exception {
        Activity home = logIn("13900000002");
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only opens the confirmation, so the activity must still be live.
        assertFalse(home.isFinishing());
        clickInPopup(R.id.confirm_tv);
        assertTrue(home.isFinishing());
    }
}
