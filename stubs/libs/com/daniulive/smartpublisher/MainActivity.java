// Stand-in for the SmartPublisher screen-push screen (com.daniulive.smartpublisher, not served by any registry here): publishing is disabled; it says so and closes, leaving publishURL as it is. Needs a manifest entry.
package com.daniulive.smartpublisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class MainActivity extends Activity {
    /** The stream URL being published to; the app reads and clears it. */
    public static String publishURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleType 0 asks to start publishing and 1 to stop; neither is possible here.
        if (getIntent().getIntExtra("handleType", 1) == 0) {
            Toast.makeText(this, "同屏推流不可用", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
