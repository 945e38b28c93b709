// Stand-in for the SmartPublisher screen-push screen (com.daniulive.smartpublisher, not served by any registry here): it makes no stream, but names the room's stream address on the classroom stream host and hands it to the students (tpType 2) or the big screen (tpType 1), as the publisher does once pushing. Needs a manifest entry.
package com.daniulive.smartpublisher;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;

public class MainActivity extends Activity {
    /** The stream URL being published to; the app reads and clears it. */
    public static String publishURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleType 0 asks to start publishing and 1 to stop.
        if (getIntent().getIntExtra("handleType", 1) == 0) {
            publishURL = "rtmp://" + Constants.STREAM_IP + "/live/" + SharePreferenceUtil.getValue("jrRoomId");
            if (getIntent().getIntExtra("tpType", 0) == 1) {
                InClassUtil.getInstance().syncBigScreen(publishURL);
            } else {
                InClassUtil.getInstance().syncStudentScreen(publishURL);
            }
        } else {
            publishURL = "";
        }
        finish();
    }
}
