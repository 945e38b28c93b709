// Stand-in for ZXing's scanner screen (com.google.zxing.client.android, not served by any registry here): there is no camera scanner, so it says so and closes with RESULT_CANCELED. Needs a manifest entry.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "扫码不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
