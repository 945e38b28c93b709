/*
 * Shows a local picture or a blank transparent board under a drawing overlay, and in one mode
 * records the screen and microphone into a short lecture video. onCreate picks a mode from the
 * "browse_page" extra. Mode 1 decodes the file named by "url", mode 0 pages through the
 * application's picture list, and modes 2 and above use a transparent bitmap and get a
 * MediaProjectionManager; only modes other than 0, 1 and 2 show the record button. A recording
 * runs from a microphone check, through the capture permission and onActivityResult starting both
 * recorders, to a second press or the back key stopping them. chkfileSize then merges the tracks,
 * compresses files of 30 MB or more, and the save-name popup renames or deletes the result,
 * choosing the file by the shared fileSize, filePath and path_compress fields.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveCourseNameWindow;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.ScreenRecorder;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import videocompression.MediaController;

import wps.service.WindowUtils;

public class OpenPicResourceActivity extends BaseActivity {

    /**
     * Held in a static field, so other code can reach the board; onDestroy nulls it only while it
     * still refers to this activity's own view.
     */
    public static DrawingBoardView imgIv;
    @BindView(R.id.choice_border_iv)
    ChoiceBorderView choiceBorderIv;
    private Bitmap bmp;
    /**
     * Selects the screen mode in onCreate: 0 browses the picture list, 1 shows a single file, 2 is
     * a plain board, and any other value is a board with screen recording.
     */
    private int browsePage;
    /**
     * Index into application.getPicList(), used only in mode 0 and kept between 0 and the list
     * size minus one by nextImg and previousImg.
     */
    private int curPosition = 0;
    LinearLayout switchPicLl;
    ImageView homeworkCorrectLeft;
    ImageView homeworkCorrectRight;
    TextView closeTv;
    private String strUtl;
    @BindView(R.id.bbView)
    FrameLayout bbView;
    @BindView(R.id.resource_founction_bar)
    ResourceFounctionBar resourceFounctionBar;

    boolean isFromWps = false;

    private MediaProjectionManager mMpMngr;
    /**
     * Request code for the screen-recording permission; screenshots use
     * Constants.REQUEST_MEDIA_PROJECTION instead, and onActivityResult switches on which one came
     * back.
     */
    private static final int REQUEST_CODE = 1;
    LinearLayout recordView;
    ImageView recordBtn;

    @BindView(R.id.timer)
    Chronometer timer;

    /**
     * Raw screen track, raw audio track, merged output (temp.mp4) and compressed output
     * (temp_compress.mp4); all four are set in onActivityResult before recording starts.
     */
    private String videoPath;
    private String audioPath;
    private String filePath;
    private String path_compress;
    /**
     * Microphone recorder for the current take; null when idle or when startRecordAudio failed to
     * start it.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Non-null exactly while a screen recording is running, so the record button's listener uses
     * it to decide between start and stop.
     */
    ScreenRecorder mRecorder;
    private ShowPopSaveCourseNameWindow showPopSaveCourseNameWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pic_resource);
        ButterKnife.bind(this);
        imgIv = (DrawingBoardView) findViewById(R.id.img_iv);
        choiceBorderIv.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int left, int top, int right, int bottom) throws FileNotFoundException {
                Log.d("debug", "[截取图片 " + left + "--" + top + "--" + right + "--" + bottom + " ]");
                Bitmap backBitmap = imgIv.getImageBitmap();
                int w = right - left;
                int h = bottom - top;
                Bitmap bitmap = Bitmap.createBitmap(backBitmap, left, top, w, h, null, true);
                new LocalResouceImageViewDialog(OpenPicResourceActivity.this).setBitmapImage(bitmap).dialogShow();
            }
        });
        switchPicLl = (LinearLayout) findViewById(R.id.switch_pic_ll);
        homeworkCorrectLeft = (ImageView) findViewById(R.id.homework_correct_left);
        homeworkCorrectRight = (ImageView) findViewById(R.id.homework_correct_right);
        closeTv = (TextView) findViewById(R.id.close_tv);


        // 获取传递过来的Bitmap
        browsePage = getIntent().getIntExtra("browse_page", 1); //如果不传参,默认是1
        isFromWps = getIntent().getBooleanExtra("fromWps",
                false);
        if (browsePage == 1) {
            strUtl = getIntent().getStringExtra("url");
            switchPicLl.setVisibility(View.GONE);
            closeTv.setVisibility(View.GONE);
            // BitmapFactory.decodeFile returns null when the path is missing or not a decodable
            // image.
            bmp = BitmapFactory.decodeFile(strUtl);

        } else if (browsePage == 0) {
            curPosition = getIntent().getIntExtra("browse_pos", 0);
            switchPicLl.setVisibility(View.VISIBLE);
            closeTv.setVisibility(View.VISIBLE);
            // Throws IndexOutOfBoundsException if "browse_pos" is not a valid index into the
            // application's picture list.
            bmp = BitmapFactory.decodeFile(application.getPicList().get(curPosition));
        } else if (browsePage == 2) {
            switchPicLl.setVisibility(View.GONE);
            closeTv.setVisibility(View.GONE);
            mMpMngr = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_transparent);
        } else {
            switchPicLl.setVisibility(View.GONE);
            closeTv.setVisibility(View.GONE);
            // The manager is needed later by onActivityResult to turn the permission result into a
            // MediaProjection.
            mMpMngr = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_transparent);
            recordView = (LinearLayout)findViewById(R.id.recordView);
            recordView.setVisibility(View.VISIBLE);
            recordBtn=(ImageView)findViewById(R.id.recordBtn);
            recordBtn.setImageResource(R.drawable.white_board_record);
            recordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same button both starts and stops, depending on whether a screen
                    // recorder exists.
                    if(mRecorder ==null){
                        // 判断麦克风是否占用
                        boolean isStart = false;
                        // Probes the microphone by briefly starting a throwaway recorder. Any
                        // IOException or RuntimeException means it is unavailable, and here
                        // isStart = true marks that failure. The probe is released in every case.
                        MediaRecorder testRecorder = new MediaRecorder();
                        try {
                            testRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            testRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //aac格式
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
                            // MediaProjection screen capture exists only from API 21 (Android
                            // 5.0).
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Intent captureIntent = mMpMngr.createScreenCaptureIntent();
                                startActivityForResult(captureIntent, REQUEST_CODE);
                                // The icon changes before the user answers the permission dialog;
                                // onActivityResult switches it back if no projection is granted.
                                recordBtn.setImageResource(R.drawable.suspend);
                            } else {
                                ToastUtil.showText("录制屏幕需要安卓5.0以上,您当前系统版本过低,不支持该功能。");
                            }
                        }
                    }else {
                        // Stops the timer and the screen recorder before the audio recorder, then
                        // merges both tracks; mRecorder is nulled so the next press starts a new
                        // take.
                        recordBtn.setImageResource(R.drawable.white_board_record);
                        timer.stop();
                        mRecorder.quit();
                        mRecorder= null;
                        if (mediaRecorder != null) {
                            mediaRecorder.stop();
                            mediaRecorder.reset();
                            mediaRecorder.release();
                            mediaRecorder = null;
                        }
                        ToastUtil.showText("录制结束");
                        chkfileSize();
                    }
                }
            });
        }
        initEvent();
        getData(bmp);
        // Popup shown after a recording is finalized. Saving renames the temporary video to the
        // typed name; cancelling deletes it. Both paths finish the activity.
        showPopSaveCourseNameWindow=new ShowPopSaveCourseNameWindow(this, "微课", true, new EventHandlingHasCancelInterface() {
            @Override
            public void onHandle(Object obj, boolean fromWhichView) {
                String tempateName = (String) obj;
                File oldfile;
                // 只有达到压缩阈值的视频才有压缩文件
                if(fileSize < 30){
                    oldfile = new File(filePath);
                }else {
                    oldfile = new File(path_compress);
                }
                //存储目录
                File dir = new File(FileUtil.getRootPath(OpenPicResourceActivity.this) + "/micVideo/");
                //新文件路径
                String title=tempateName;
                // The typed name is used directly as the file name in the micVideo directory, so
                // an existing file with that name is the rename's target.
                String newPath = dir.getAbsolutePath() + "/"+title+".mp4";
                //创建新文件
                File newfile = new File(newPath);
                //把临时文件重命名为新文件名
                if (!oldfile.renameTo(newfile)) {
                    ToastUtil.showText("视频文件保存失败");
                    return;
                }
                PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_RECORDING_MICRO_CLASS);
                ToastUtil.showText("视频文件保存成功");
                Intent intent=new Intent();
                Bundle mBundle=new Bundle();
                mBundle.putString("filePath",newfile.getAbsolutePath());
                mBundle.putString("fileName",title);
                intent.putExtra("bundle",mBundle);
                // The caller receives result code 1 and a "bundle" extra holding the saved path
                // and title.
                setResult(1,intent);
                finish();
            }

            @Override
            public void onCancel(boolean fromWhichView) {
                File oldfile;
                // Uses the same size test as onHandle so the discarded file is the one the popup
                // would have saved.
                if(fileSize < 30){
                    oldfile = new File(filePath);
                }else {
                    oldfile = new File(path_compress);
                }
                if(oldfile.exists()) {
                    oldfile.delete();
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and not through onBackPressed, which is empty. It stops any
        // recording, or finishes when none is running, and empties the shared picture list.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                isCosumenBackKey();
                application.clearPicList();
                break;
        }
        // Returning false here and in onKeyUp leaves the events unconsumed; the default back
        // action still goes nowhere because onBackPressed is empty.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Size of the merged video in whole megabytes, truncated by integer division: 52,428,800 bytes
     * gives 50 and triggers compression, while 31,000,000 bytes gives 29 and is saved directly.
     */
    private int fileSize;
    /**
     * Merges the video and audio tracks into filePath, then either opens the save popup or starts
     * compression, depending on the merged size.
     */
    private void chkfileSize(){
        List<String> paths=new ArrayList<>();
        paths.add(videoPath);
        paths.add(audioPath);
        // Track order is video first, then audio, as MediaUtil.joinVideo receives them.
        if(MediaUtil.joinVideo(paths,filePath)){
            File file = new File(filePath);
            try{
                long size = FileUtil.getFileSize(file);
                fileSize = (int)size/(1024*1024);
                Log.e("Log","-----------size---------------"+fileSize+"--------------------------");
            }catch (Exception e){
                e.printStackTrace();
            }
            if(fileSize < 30){
                showPopSaveCourseNameWindow.showPopWindow(recordView);
            }else {
                new VideoCompressor().execute();
            }
        }else {
            ToastUtil.showText("录制失败");
        }

    }

    /**
     * Shared stop path for the back key. It releases the microphone recorder first, then either
     * finalizes a running screen recording or simply closes the activity. It always returns true.
     */
    private boolean isCosumenBackKey(){
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder=null;
        }
        if(mRecorder !=null){
            timer.stop();
            mRecorder.quit();
            mRecorder= null;
            ToastUtil.showText("录制结束");
            chkfileSize();
        }else {
            finish();
        }
        return true;
    }


    /**
     * Left empty so the system back action cannot close the activity while a recording is being
     * finalized; onKeyDown does the handling instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // The drawing layer starts hidden, and the tool callbacks below show it when a drawing
        // tool is chosen.
        imgIv.setVisibility(View.INVISIBLE);
        resourceFounctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void commend() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void showOrHideJjView(int type) {
                // Type 0 shows the crop border, whose cutImgRect callback opens the cropped piece
                // in a dialog; any other type hides it.
                if (type == 0) {
                    choiceBorderIv.setVisibility(View.VISIBLE);
                } else {
                    choiceBorderIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void inkThick(int size) {
                // Paint type 0 is the marker pen and type 1 the eraser, as the erasure callbacks
                // below set it.
                imgIv.setPaintType(0);     //记号笔
                imgIv.setPaintSize(size);
            }

            @Override
            public void colorPallet(String color) {
                Log.e("OpenPicResourceA 颜色", color);
                imgIv.setPaintType(0);          //记号笔
                imgIv.setPaintColor(color);
            }

            @Override
            public void chose() {
                imgIv.setVisibility(View.INVISIBLE);
            }


            @Override
            public void upStep() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.undo();
            }

            @Override
            public void erasure1() {
                // The three eraser buttons differ only in width: 5, 10 and 30.
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(5);
            }

            @Override
            public void erasure2() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(10);
            }

            @Override
            public void erasure3() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(30);
            }

            @Override
            public void clearAll() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.clear();
            }

            @Override
            public void pen() {
                imgIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void eraser() {
                imgIv.setVisibility(View.VISIBLE);
            }

            // Screenshots use their own permission request, answered under
            // Constants.REQUEST_MEDIA_PROJECTION, and so do not disturb an ongoing recording's
            // projection.
            @Override
            public void snapshoot() {
                //判断手机版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MediaProjectionManager mMpMngr = (MediaProjectionManager) getSystemService(getApplicationContext().MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mMpMngr.createScreenCaptureIntent(), Constants.REQUEST_MEDIA_PROJECTION);
                } else {
                    ToastUtil.showText("版本过低,无法截屏");
                }
            }

            @Override
            public void whiteboard() {
                imgIv.setVisibility(View.VISIBLE);
                // Starting a whiteboard clears every stroke on the layer.
                imgIv.clear();
            }

            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void onLayoutClick() {

            }

            @Override
            public void assignTopic() {

            }

            @Override
            public void statisticAnalysis() {

            }

            @Override
            public void discussion() {

            }

            @Override
            public void raceAnswer() {

            }

            @Override
            public void random() {

            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void recordVideo() {

            }

            @Override

            public void interaction() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops recording when the activity is destroyed without the back key, e.g. after finish()
        // from the popup or a system teardown.
        if (mRecorder != null) {
            mRecorder.quit();
            mRecorder = null;
        }
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when little or no data was
                // recorded; it is caught so that release still runs.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (imgIv == findViewById(R.id.img_iv)) {
            imgIv = null;
        }
        application.clearPicList();
        // Stroke history lists are static on DrawingBoardView and would otherwise carry over to
        // the next board.
        if (DrawingBoardView.savePath != null) DrawingBoardView.savePath.clear();
        if (DrawingBoardView.unSavePath != null) DrawingBoardView.unSavePath.clear();
        // Activities opened from the WPS side restore that floating window on exit.
        if (isFromWps) {
            WindowUtils.getInstance(this).showPopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MediaProjection mediaProjection;
        switch (requestCode) {
            case REQUEST_CODE:
                mediaProjection = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getMediaProjection gives a projection only when the user granted capture. On
                    // denial the branch below resets the button and leaves mRecorder null, so the
                    // next press asks again.
                    mediaProjection = mMpMngr.getMediaProjection(resultCode, data);
                }
                if (mediaProjection == null) {
                    Log.e("@@", "media projection is null");
                    recordBtn.setImageResource(R.drawable.white_board_record);
                    ToastUtil.showText("录制失败");
                    break;
                }
                // video size
                final int width = 1280;
                final int height = 800;

                File dirvideo = new File(FileUtil.getRootPath(this) + "/micVideo/");
                // mkdirs is needed because the recorders do not create the micVideo directory
                // themselves.
                dirvideo.mkdirs();
                // Raw tracks are named by the current time, while the merged and compressed
                // outputs reuse fixed names, so each take overwrites the previous temp files.
                audioPath = dirvideo.getAbsolutePath() + "/" + System.currentTimeMillis() + ".aac";
                videoPath = dirvideo.getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                filePath = dirvideo.getAbsolutePath() + "/" + "temp.mp4";
                path_compress = dirvideo.getAbsolutePath() + "/" + "temp_compress.mp4";
                mRecorder = new ScreenRecorder(width, height, 6000000, 1, mediaProjection, videoPath);
                mRecorder.start();
                // Audio starts just after the screen recorder; a microphone failure leaves a video
                // without sound rather than stopping the recording.
                startRecordAudio(audioPath);
                Log.i("===", "onActivityResult: Screen recorder is running...");
                timer = (Chronometer) findViewById(R.id.timer);
                // The chronometer counts from now so it shows the elapsed recording time.
                timer.setBase(SystemClock.elapsedRealtime());
                timer.setFormat("%s");
                timer.start();
                break;
            case Constants.REQUEST_MEDIA_PROJECTION:
                // The screenshot is taken only when the user granted capture; on cancel nothing
                // happens.
                if (resultCode == RESULT_OK && null != data) {
                    Shotter shotter = new Shotter(this, data);
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {


                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    /**
     * Paging buttons exist only in mode 0, where onCreate made them visible; close_tv is bound but
     * does nothing.
     */
    @OnClick({R.id.homework_correct_left, R.id.homework_correct_right, R.id.close_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homework_correct_left: //上一张
                previousImg();
                break;
            case R.id.homework_correct_right: //下一张
                nextImg();
                break;
            case R.id.close_tv:
                break;
        }
    }


    private void getData(Bitmap bmp) {


    }

    private void nextImg() {
        // On the last picture the index stays put and a hint is shown instead of wrapping around.
        if (curPosition >= application.getPicList().size() - 1) { //最后一页
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curPosition++;
            Bitmap bmp = BitmapFactory.decodeFile(application.getPicList().get(curPosition));
            // The image is set on the board's next layout pass, and the listener removes itself
            // first so it runs only once per page turn.
            imgIv.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            imgIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            imgIv.setImage(bmp);
                        }
                    });
        }

    }

    private void previousImg() {
        // On the first picture the index stays at 0 and a hint is shown instead of wrapping
        // around.
        if (curPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curPosition--;
            Bitmap bmp = BitmapFactory.decodeFile(application.getPicList().get(curPosition));
            imgIv.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            imgIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            imgIv.setImage(bmp);

                        }
                    });
        }

    }


    /**
     * Records the microphone as AAC in an MPEG-4 container at the given path. If prepare or start
     * fails, the recorder is released and set to null, so every later stop path skips it.
     */
    private void startRecordAudio(final String path) {
        File mAudioFile = new File(path);
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //aac格式
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(mAudioFile.getAbsolutePath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            Log.e("HandDrawActivity", "已经开始录音");
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Compresses temp.mp4 into temp_compress.mp4 off the main thread while a loading dialog blocks
     * the screen, then opens the save popup whatever the outcome.
     */
    private class VideoCompressor extends AsyncTask<Void, Void, Boolean>{
        LoadingDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog=new LoadingDialog(OpenPicResourceActivity.this,"正在处理视频，请稍后！",true);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // MediaController.convertVideo runs in the background thread and its boolean result
            // goes to onPostExecute.
            return MediaController.getInstance().convertVideo(filePath,new File(path_compress) );
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // On success the uncompressed temp.mp4 is deleted, and fileSize (still 30 or more)
            // makes the popup act on the compressed file.
            if(aBoolean){
                ToastUtil.showText("处理完成");
                File oldFilv=new File(filePath);
                oldFilv.delete();
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(recordView);
            } else {
                // 压缩失败时保存未压缩的视频
                fileSize = 0;
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(recordView);
            }
        }
    }
}
