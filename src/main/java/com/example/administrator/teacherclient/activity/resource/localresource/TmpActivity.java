/*
 * Requests screen-capture permission, then records the screen to an MP4 file and the microphone to
 * a separate file in a micVideo folder, and leaves the screen. The projection manager, the
 * recorders and both output paths are public static fields, so they outlive this activity and
 * other classes can reach them. onResume starts the permission request, and onActivityResult
 * builds and starts the recorders from the granted projection. A WindowUtils timer is started
 * alongside the recording.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ScreenRecorder;

import java.io.File;
import java.io.IOException;

import wps.service.WindowUtils;

public class TmpActivity extends Activity {
    /**
     * Set in onCreate and read in onResume and onActivityResult, so onCreate must run before
     * either of them.
     */
    public static  MediaProjectionManager mMpMngr;
    public static  ScreenRecorder mRecorder;
    public static MediaRecorder mediaRecorder;
    public static String audioPath;
    public static String videoPath;
    private boolean mCaptureRequested;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMpMngr = (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is asked for only once per instance of this screen.
        if (!mCaptureRequested) {
            mCaptureRequested = true;
            Intent captureIntent = mMpMngr.createScreenCaptureIntent();
            // Request code 1 is the only case handled in onActivityResult.
            this.startActivityForResult(captureIntent, 1);
        }
    }

    //开始录麦克风
    private void startRecordAudio(String audioPath) {
        File audioFile = new File(audioPath);
        mediaRecorder = new MediaRecorder();// 创建mediarecorder对象
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(audioFile.getAbsolutePath());


        try {
            // MediaRecorder requires source, then format, then encoder and file to be set before
            // prepare, and prepare before start. If prepare fails, the recorder is released and
            // no audio is recorded.
            mediaRecorder.prepare();
            mediaRecorder.start();
            Log.e("HandDrawActivity", "已经开始录音");
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the static field is reset to null, so a null mediaRecorder means no audio
            // recording is running.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("======", "run: 3");
        switch (requestCode) {
            case 1:

                // getMediaProjection returns null when the user refuses, so a cancelled dialog
                // ends here without creating folders, files or recorders, and the activity stays
                // open.
                MediaProjection mp= mMpMngr.getMediaProjection(resultCode, data);
                if(mp == null) {
                    Log.e("@@", "media projection is null");

                    return;
                }
                // video size
                final int width = 1280;
                final int height = 800;
                // The folder sits under the app's root path; mkdirs also creates any missing
                // parent directories.
                File file = new File(FileUtil.getRootPath(TmpActivity.this)+"/micVideo/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                //视频文件路径和音频文件地址可根据需求自由设定
                audioPath = file.getAbsolutePath() + "/" + System.currentTimeMillis() +".aac";
                videoPath = file.getAbsolutePath() +"/" + System.currentTimeMillis() + ".mp4";
                // start screen recorder
                mRecorder = new ScreenRecorder(width, height, 6000000, 1, mp,videoPath);

                // Screen recording and microphone recording start one after the other and write to
                // separate files.
                mRecorder.start();
                startRecordAudio(audioPath);
                WindowUtils.getInstance(TmpActivity.this).startTimer();
                Log.i("===", "onActivityResult: Screen recorder is running...");
                // After recording starts, the task goes to the back and the activity finishes.
                // Nothing here stops the recorders; they remain reachable through the static
                // fields.
                moveTaskToBack(true);
                finish();


        }
    }
}
