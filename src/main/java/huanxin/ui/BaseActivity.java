/*
 * Activity base on top of EaseBaseActivity that registers itself with MyApplication as the current
 * HTTP tag when created, resumed or given an activity result, and has OkHttpUtils and Xutils
 * cancel its HTTP work when destroyed.
 */
package huanxin.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.hyphenate.easeui.ui.EaseBaseActivity;

@SuppressLint("Registered")
public class BaseActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tag is set before super.onCreate so it is already in place while the superclass sets
        // up.
        MyApplication.setCurrentHttpTag(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        MyApplication.setCurrentHttpTag(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.cancelTag(this);
        Xutils.cancelHttp(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyApplication.setCurrentHttpTag(this);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
