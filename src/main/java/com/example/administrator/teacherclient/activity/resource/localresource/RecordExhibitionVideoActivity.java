/*
 * Records a camera video with microphone audio into a temporary MP4 in the app's micVideo folder,
 * then asks the user for a name and returns the named file to the caller. surfaceCreated opens the
 * camera, starts the preview, unlocks the camera and fully prepares the MediaRecorder, so the
 * start button only has to check that the microphone is free and call start. Stopping, by the
 * button or by the back key once recording has begun, needs at least three seconds of recording.
 * It then releases the recorder and camera and hands off to chkfileSize, which either opens the
 * naming popup directly or first runs VideoCompressor in the background. fileSize, path and
 * path_compress are shared between these steps and decide which file the popup's confirm and
 * cancel callbacks rename or delete.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveCourseNameWindow;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import videocompression.MediaController;

public class RecordExhibitionVideoActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Created and prepared in surfaceCreated and started by the button. It is released and set to
     * null on stop or when the surface is destroyed, and the null checks elsewhere rely on that.
     */
    private MediaRecorder mRecorder;
    /**
     * Opened in surfaceCreated, then unlocked and handed to mRecorder, so the recorder drives it
     * while recording.
     */
    private Camera camera;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceview;
    private ImageView mBtnStartStop;
    /**
     * Both are set in surfaceCreated from the current time. path is the raw recorder output and
     * path_compress is the compression target. After a failed compression, path_compress is set
     * equal to path.
     */
    private String path,path_compress;
    /**
     * Chooses the button's branch: false means the next tap starts recording, true means it stops.
     * It is not reset after a stop.
     */
    private boolean mStartedFlg = false;
    /**
     * Wall-clock milliseconds at the start of recording. It stays 0 until the first start, which
     * is how onKeyDown tells whether recording has begun.
     */
    private long startTime;
    private Chronometer textView;
    private int text=0;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder.Callback callback;
    private ShowPopSaveCourseNameWindow showPopSaveCourseNameWindow;
    /**
     * Size of the raw recording in whole megabytes, set by chkfileSize. Below 5, the raw file at
     * path is the one kept; otherwise the file at path_compress is kept.
     */
    private int fileSize;
    private final static String TAG="ExhibitionActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_record_exhibition_video);
        mSurfaceview = (SurfaceView) findViewById(R.id.surfaceview);
        mBtnStartStop = (ImageView) findViewById(R.id.btnStartStop);

        // The popup is built once, up front. Both of its callbacks choose the file with the same
        // fileSize test as chkfileSize, so they act on whichever file survived compression.
        showPopSaveCourseNameWindow=new ShowPopSaveCourseNameWindow(RecordExhibitionVideoActivity.this, "微课", true, new EventHandlingHasCancelInterface() {
            @Override
            public void onHandle(Object o, boolean isRecent) {
                String micVideoName= (String) o;
                File oldfile;
                if(fileSize<5){
                    oldfile = new File(path);
                }else{
                    oldfile = new File(path_compress);
                }
                File dir = new File(FileUtil.getRootPath(RecordExhibitionVideoActivity.this)+"/micVideo/");
                // The new name is the user's text plus ".mp4", in the same micVideo directory that
                // surfaceCreated writes to.
                String newPath=dir.getAbsolutePath() +"/"+micVideoName+".mp4";
                File newfile = new File(newPath);
                oldfile.renameTo(newfile);
                //增加积分
                PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_RECORDING_MICRO_CLASS);
                ToastUtil.showText("完成录制");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("filePath", newfile.getAbsolutePath());
                bundle.putString("fileName",micVideoName);
                intent.putExtra("bundle", bundle);
                // The caller receives result code 1 and a Bundle under the "bundle" extra, holding
                // the final absolute path as "filePath" and the bare name as "fileName".
                RecordExhibitionVideoActivity.this.setResult(1, intent);
                RecordExhibitionVideoActivity.this.finish();
            }

            @Override
            public void onCancel(boolean isFromCenterWindow) {
                File oldfile;
                // Cancelling deletes the kept recording and finishes without setting a result.
                if(fileSize<5){
                    oldfile = new File(path);
                }else{
                    oldfile = new File(path_compress);
                }
                if(oldfile.exists()){
                    oldfile.delete();
                }
                RecordExhibitionVideoActivity.this.finish();
            }
        });
        mBtnStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStartedFlg) {
                    try {
                        if (mRecorder != null) {
                            long endTime = System.currentTimeMillis();
                            // 录制时间不能小于三秒
                            int time = (int) ((endTime - startTime) / 1000);
                            if (time < 3) {
                                ToastUtil.showText("录制时间太短！");
                            } else {
                                textView.stop();
                                try {
                                    // Any exception from stop is only logged, so the release of
                                    // the recorder and the camera below always runs.
                                    mRecorder.setOnErrorListener(null);
                                    mRecorder.setPreviewDisplay(null);
                                    mRecorder.stop();
                                } catch (IllegalStateException e) {
                                    Log.i("Exception", Log.getStackTraceString(e));
                                } catch (RuntimeException e) {
                                    Log.i("Exception", Log.getStackTraceString(e));
                                } catch (Exception e) {
                                    Log.i("Exception", Log.getStackTraceString(e));
                                }
                                mRecorder.release();
                                // The reference is set to null so that surfaceDestroyed and the
                                // back key skip a second release. Because mStartedFlg stays true,
                                // later taps come back to this branch, find mRecorder null and do
                                // nothing.
                                mRecorder = null;
                                if (camera != null) {
                                    camera.release();
                                    camera = null;
                                }
                                chkfileSize();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onBackPressed mRecorder.stop() : ", e);
                        ToastUtil.showText("停止录制异常");
                        RecordExhibitionVideoActivity.this.finish();
                    }
                } else {
                    // This becomes true when the probe recorder below could not prepare or start;
                    // that case is treated as the microphone being busy.
                    boolean isStart=false;
                    // A separate audio-only recorder writes to the test audio path only to check
                    // that the microphone can be opened. The finally block releases it in every
                    // case, so the microphone is free again for mRecorder.
                    MediaRecorder testRecorder = new MediaRecorder();
                    try {
                        testRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        testRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        testRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        testRecorder.setOutputFile(FileUtil.getTestAudioPath());
                        testRecorder.prepare();
                        testRecorder.start();
                    } catch (IOException | RuntimeException e) {
                        isStart = true;
                    } finally {
                        testRecorder.release();
                    }
                    if (isStart) {
                        ToastUtil.showText("麦克风被占用，无法进行此操作。");
                    } else {
                        try {
                            // mRecorder should already have been prepared in surfaceCreated. If
                            // that setup failed, or the recorder was released, start throws a
                            // RuntimeException, and the handler below returns without changing any
                            // state.
                            mRecorder.start();
                        } catch (RuntimeException e) {
                            Log.e(TAG, "mRecorder.start() : ", e);
                            ToastUtil.showText("无法开始录制");
                            return;
                        }
                        mBtnStartStop.setImageResource(R.drawable.icon_stop);
                        // startTime uses wall-clock time for the three-second check. The
                        // chronometer uses elapsedRealtime only for the on-screen timer.
                        startTime = System.currentTimeMillis();
                        textView.setBase(SystemClock.elapsedRealtime());
                        textView.setFormat("%s");
                        textView.start();
                        mStartedFlg = true;
                    }
                }
            }
        });

        // textView is assigned after the click listener is installed. That is fine because the
        // listener only reads it when the button is clicked.
        textView = (Chronometer) findViewById(R.id.record_time_tv);
        textView.setBase(SystemClock.elapsedRealtime());
        SurfaceHolder holder = mSurfaceview.getHolder();
        // The surface callbacks drive all camera and recorder setup and teardown, so nothing is
        // recorded until surfaceCreated has run.
        holder.addCallback(this);
        // This is a legacy surface type that camera preview needed on old platform versions. Newer
        // versions set it automatically and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceview.setKeepScreenOn(true);


    }

    private void doChange(SurfaceHolder holder) {
        // Reattaches the camera preview to the given holder with the current orientation. A
        // failure to set the display is only logged.
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(getDegree());
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "doChange: ", e);
        }
    }

    /**
     * 根据屏幕方向计算相机预览的旋转角度
     */
    public int getDegree() {
        // 获取当前屏幕的旋转方向
        int rotating = getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // Maps the display rotation to a fixed preview rotation. For example, ROTATION_0
        // (portrait) gives 90 and ROTATION_90 gives 0. Any other value leaves the result at 0.
        switch (rotating) {
            // Portrait
            case Surface.ROTATION_0:
                degree = 90;
                break;
            // Landscape left
            case Surface.ROTATION_90:
                degree = 0;
                break;
            // Portrait (upside down)
            case Surface.ROTATION_180:
                degree = 270;
                break;
            // Landscape right
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    public int bestVideoSize(List<Camera.Size> videoSizeList, int _w) {
        // Sorts the caller's list in place, widest first. Heights are ignored, and since
        // Collections.sort is stable, entries of equal width keep their original order.
        Collections.sort(videoSizeList, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return lhs.width > rhs.width ? -1 : (lhs.width == rhs.width ? 0 : 1);
            }

        });
        int _Index = 0;
        // Returns the index of the first size strictly narrower than _w, or 0 (the widest) if none
        // is. For example, widths [1920, 1280, 640] with _w = 1280 give index 2, because 1280 is
        // not less than itself.
        for (int i = 0; i < videoSizeList.size(); i++) {
            if (videoSizeList.get(i).width < _w) {
                _Index = i;
                break;
            }
        }
        return _Index;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i(TAG, "surfaceCreated: ");
        mSurfaceHolder = surfaceHolder;
        // An existing recorder is reused; reset below clears its old configuration.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }

        // Opens the first back-facing camera. The rest of the setup is skipped if that returns
        // null.
        camera = Camera.open();
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Size> prviewSizeList = parameters.getSupportedPreviewSizes();
            List<Size> videoSizeList = parameters.getSupportedVideoSizes();
            // A null list means the device has no separate video sizes, so the preview sizes are
            // used. In that case the sort in bestVideoSize also reorders the preview list, but
            // only after the preview size has been read from it.
            if (videoSizeList == null) {
                videoSizeList = prviewSizeList;
            }
            parameters.setPreviewSize(prviewSizeList.get(0).width, prviewSizeList.get(0).height);
            // 设置合适的视频size和预览size
            int index = bestVideoSize(videoSizeList, prviewSizeList.get(0).width);
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.setDisplayOrientation(getDegree());
            camera.startPreview();
            // The camera is unlocked after the preview starts and before setCamera, so that
            // MediaRecorder can take control of it.
            camera.unlock();
            mRecorder.setCamera(camera);
            mRecorder.reset();
            try {
                // The setters follow the order MediaRecorder requires: sources, then output
                // format, then size, rate and encoders, then output file, then prepare.
                mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                Log.i(TAG, "surfaceCreated: videoSizeList.get(index).width="+videoSizeList.get(index).width);
                Log.i(TAG, "surfaceCreated: videoSizeList.get(index).height="+videoSizeList.get(index).height);
                mRecorder.setVideoSize(videoSizeList.get(index).width, videoSizeList.get(index).height);
                mRecorder.setVideoFrameRate(20);
                // 3 × 1024 × 1024 = 3,145,728 bit/s of video. That alone reaches the 5 MB
                // threshold in chkfileSize after about 13 seconds, and a full 30-second clip is
                // about 11 MB before audio.
                mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024); // 设置视频编码比特率，提高清晰度
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                // The recorder ends the recording by itself after 30 seconds. No info listener is
                // registered here, so the button and timer are not told.
                mRecorder.setMaxDuration(30 * 1000);
                mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
                File dir = new File(FileUtil.getRootPath(this) + "/micVideo/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                path = dir.getAbsolutePath() + "/" + "temp_" + System.currentTimeMillis() + ".mp4";
                path_compress = dir.getAbsolutePath() + "/" +"temp_compress"+System.currentTimeMillis() + ".mp4";
                File mp4File = new File(path);
                // The empty file exists from this point on. This is why back and cancel delete it
                // even when nothing was recorded.
                if (!mp4File.exists()) {
                    mp4File.createNewFile();
                }
                mRecorder.setOutputFile(path);
                mRecorder.prepare();
                mBtnStartStop.setImageResource(R.drawable.white_board_record);
                // After every successful setup, the button shows its start icon and the next tap
                // starts recording.
                mStartedFlg = false;
            } catch (Exception e) {
                Log.e(TAG, "surfaceCreated: ",e );
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        mSurfaceHolder = surfaceHolder;
        Log.i(TAG, "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.i(TAG, "surfaceDestroyed: ");
        // Releases the recorder and camera without calling stop, so a recording still in progress
        // is abandoned.
        mSurfaceview = null;
        mSurfaceHolder = null;
        textView.stop();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If recording never started, only the empty temporary file exists, so it is deleted
            // and the screen closes. Otherwise the stop logic runs, which may refuse to stop for a
            // short clip.
            if (startTime<=0) {
                File oldfile = new File(path);
                if(oldfile.exists()){
                    oldfile.delete();
                }
                RecordExhibitionVideoActivity.this.finish();
            } else {
                onBackBtnClick();
            }
        }
        // Neither this method nor onKeyUp calls super, so the activity's default back handling
        // never runs. The back key does only what this method does.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Uses the same three-second rule and release sequence as the button's stop branch. It relies
     * on the caller having checked that startTime is set.
     */
    private void onBackBtnClick() {
                if (mRecorder != null) {
                    long endTime = System.currentTimeMillis();
                    // 录制时间不能小于三秒
                    int time = (int) ((endTime - startTime) / 1000);
                    if (time < 3) {
                        ToastUtil.showText("录制时间太短！");
                    } else {
                        textView.stop();
                        try {
                            mRecorder.setOnErrorListener(null);
                            mRecorder.setPreviewDisplay(null);
                            mRecorder.stop();
                        } catch (IllegalStateException e) {
                            Log.i("Exception", Log.getStackTraceString(e));
                        } catch (RuntimeException e) {
                            Log.i("Exception", Log.getStackTraceString(e));
                        } catch (Exception e) {
                            Log.i("Exception", Log.getStackTraceString(e));
                        }
                        mRecorder.release();
                        mRecorder = null;
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                       chkfileSize();
                    }
                }


    }

    private void chkfileSize() {
        File file = new File(path);
        try {
            long fileSizeB=FileUtil.getFileSize(file);
            // The long is cast to int before the division, and the result truncates to whole
            // megabytes. For example, 7,340,032 bytes gives 7, which is sent to compression, while
            // 5,242,879 bytes gives 4 and goes straight to the popup.
            fileSize = (int) fileSizeB / (1024*1024);
            Log.e("Log","-----------size---------------"+fileSize+"--------------------------");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(fileSize<5){
            showPopSaveCourseNameWindow.showPopWindow(mBtnStartStop);
        }else{
           new VideoCompressor().execute();
        }
    }

    /**
     * The loading dialog is shown on the UI thread, convertVideo runs on a background thread, and
     * the result is handled back on the UI thread, where the naming popup opens in both outcomes.
     */
    private  class VideoCompressor extends AsyncTask<Void, Void, Boolean>{
        LoadingDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new LoadingDialog(RecordExhibitionVideoActivity.this, "正在处理视频，请稍后！", true);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Writes the compressed copy to path_compress and reports success as a boolean.
            return MediaController.getInstance().convertVideo(path, new File(path_compress));
        }

        @Override
        protected void onPostExecute(Boolean compressed) {
            super.onPostExecute(compressed);
            // Only on success is the raw file deleted; on failure the raw file is kept and named.
            if(compressed){
                ToastUtil.showText("处理完成");
                File oldFilr=new File(path);
                oldFilr.delete();
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(mBtnStartStop);
            } else {
                // Pointing path_compress at the raw file matters because fileSize is at least 5
                // here. The popup callbacks therefore read path_compress, and they now rename or
                // delete the raw recording.
                new File(path_compress).delete();
                path_compress = path;
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(mBtnStartStop);
            }
        }
    }

}
