/*
 * Asks the user for screen-capture permission as soon as the activity is created. Once permission
 * is granted, it sends itself to the background, waits, and hands the granted result to Shotter to
 * take one screenshot. Its only content is a full-screen empty TextView. On refusal or a null
 * result the activity stays open and nothing is captured.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class SnapshotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager mpManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The request code ties the reply in onActivityResult to this request; any other code
        // falls through to the default branch and is ignored.
        startActivityForResult(mpManager.createScreenCaptureIntent(),Constants.REQUEST_MEDIA_PROJECTION);

        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_MEDIA_PROJECTION:
                if (resultCode == RESULT_OK && null != data) {
                    // The task is moved back and the thread pauses for two seconds before the
                    // shot, so the capture starts only after this window has left the front.
                    moveTaskToBack(true);
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //截屏
                    Shotter shotter = new Shotter(this, data);

                    // The listener reports success with a toast naming the save folder. finish()
                    // runs right after the start call returns, not after onFinish fires.
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {
                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
