/*
 * Shows a document, local or downloaded, in a SuperFileView2, and lays two drawing layers, a
 * whiteboard, a crop tool, screenshots and screen recording over it. The static show() puts the
 * path in the intent, and init() copies it into urlpath. When the file view asks for the file,
 * getFilePathAndShowFile() either downloads it into a hashed cache file or opens it directly. The
 * whiteboard flag decides which drawing layer the function bar's commands reach. A recording runs
 * from the capture-permission result until a stop. chkfileSize() then picks direct save or
 * compression, and fileSize later tells the save window which file to rename or delete.
 */
package com.example.administrator.teacherclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveCourseNameWindow;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.LoadFileModel;
import com.example.administrator.teacherclient.utils.Md5Tool;
import com.example.administrator.teacherclient.utils.ScreenRecorder;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.administrator.teacherclient.view.SuperFileView2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import videocompression.MediaController;

/**
 * Activity that owns the views, the recording state and the download cache logic.
 */
public class FileDisplayActivity extends BaseActivity{

    //文件展示 组件
    private SuperFileView2 mSuperFileView;
    private String TAG = "FileDisplayActivity";
    //白板、底部功能栏
    private FrameLayout bbView;
    private ResourceFounctionBar resourceFounctionBar;
    //图片涂鸦 组件
    private DrawingBoardView imgIv;
    /**
     * Drawing layer used while whiteboard mode is on; imgIv is the layer drawn over the document
     * otherwise.
     */
    public DrawingBoardView bbImgIv;
    //裁剪图片 组件
    private ChoiceBorderView choiceBorderIv;

    /**
     * False routes pen, eraser, clear, undo, ink and colour commands to imgIv; true routes them to
     * bbImgIv.
     */
    private boolean whiteboard;//白板开启状态
    private LinearLayout recordView;
    // 录屏
    private static final int REQUEST_CODE = 1;
    /**
     * Non-null only while a recording runs; the record button and the back key use this null check
     * to choose between starting and stopping.
     */
    ScreenRecorder mRecorder;
    private MediaProjectionManager mMpMngr;
    private ImageView recordBtn;
    private Chronometer timer;
    /**
     * Set in onActivityResult before mRecorder is created, so any stop path that reaches
     * chkfileSize already has it.
     */
    private String filePath;
    /**
     * Recording size in whole megabytes, truncated; 30 or more means a compressed copy at
     * path_compress is used. Compression failure resets it to 0 so the uncompressed file is used.
     */
    private int fileSize;
    private String path_compress;
    /**
     * Static and read once in init(), so it must be set before the activity starts; it is shared
     * by every instance.
     */
    public static int type;//为0时隐藏录屏栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init() looks up views, and initEvent() relies on the views
        // init() has found.
        setContentView(R.layout.activity_file_display);

        init();
        initEvent();
    }

    public void init(){

        // 录屏
        mMpMngr = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        recordView = (LinearLayout) findViewById(R.id.recordView);
        // A type of 0 hides the recording bar; any other value shows it.
        if (type == 0){
            recordView.setVisibility(View.GONE);
        }else{
            recordView.setVisibility(View.VISIBLE);
        }
        recordBtn = (ImageView)findViewById(R.id.recordBtn);
        timer = (Chronometer)findViewById(R.id.timer);

        //文件展示
        mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
        //白板功能
        bbView = (FrameLayout) findViewById(R.id.bbView);
        //底部功能栏
        resourceFounctionBar = (ResourceFounctionBar) findViewById(R.id.resource_founction_bar);
        //图片涂鸦
        imgIv = (DrawingBoardView) findViewById(R.id.img_iv);
        bbImgIv = (DrawingBoardView) findViewById(R.id.bb_img_iv);
        //裁剪图片
        choiceBorderIv = (ChoiceBorderView) findViewById(R.id.choice_border_iv);
        // The crop coordinates are taken as pixels of the bbView snapshot. For example, start
        // (10,20) and end (110,70) cut a 100×50 bitmap. Bitmap.createBitmap throws if the width or
        // height is not positive or the rectangle leaves the snapshot.
        choiceBorderIv.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int startX, int startY, int endX, int endY) throws FileNotFoundException {
                Log.d("debug", "[截取图片 "+startX+"--"+startY+"--"+endX+"--"+endY+" ]");
                // 裁剪白板截图,在对话框中显示
                Bitmap backBitmap = BitmapUtils.loadBitmapFromViewBySystem(bbView);
                int width = endX-startX;
                int height = endY-startY;
                Bitmap bitmap = Bitmap.createBitmap(backBitmap,startX,startY,width,height,null,true);
                new LocalResouceImageViewDialog(FileDisplayActivity.this).setBitmapImage(bitmap).dialogShow();
            }
        });

        //接口回调 获取文件路径
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView) {
                getFilePathAndShowFile(mSuperFileView);
            }
        });

        // Read with getSerializableExtra to match putSerializable in show(); an empty or missing
        // extra leaves urlpath unset.
        String path = (String) getIntent().getSerializableExtra("path");
        if(!TextUtils.isEmpty(path)){
            Log.d(TAG, "文件path:" + path);
            setFilePath(path);
        }


        // 录屏保存
        showPopSaveCourseNameWindow = new ShowPopSaveCourseNameWindow(this, new EventHandlingHasCancelInterface() {
            @Override
            public void onHandle(Object data, boolean result) {
                // The save window passes the entered course name as the callback data.
                String videoName = (String) data;
                File oldFile;
                // 只有达到压缩阈值的视频才有压缩文件
                if (fileSize < 30){
                    // Below the threshold no compressed file exists, either because none was made
                    // or because a failed compression reset fileSize to 0.
                    oldFile = new File(filePath);
                }else{
                    oldFile = new File(path_compress);
                }
                // Same micVideo folder the recording was written into, so the rename stays in one
                // directory.
                File dir = new File(FileUtil.getRootPath(FileDisplayActivity.this) + "/" + "micVideo" + "/");
                // A name such as "lesson1" becomes micVideo/lesson1.mp4.
                String path = dir.getAbsolutePath()+"/"+videoName+".mp4";
                File newFile = new File(path);
                // An existing file of that name is never overwritten. On any failure the activity
                // stays open and the temporary file is kept.
                if (newFile.exists() || !oldFile.renameTo(newFile)) {
                    ToastUtil.showText("视频文件保存失败");
                    return;
                }
                ToastUtil.showText("视频文件保存成功");
                finish();
            }

            @Override
            public void onCancel(boolean result) {
                // Cancelling deletes whichever file the save path would have renamed, chosen by
                // the same fileSize rule.
                File oldFile;
                if (fileSize < 30){
                    oldFile = new File(filePath);
                }else{
                    oldFile = new File(path_compress);
                }
                if (oldFile.exists()){
                    oldFile.delete();
                }
                finish();
            }
        });

        // 开始/停止录屏
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting only requests capture permission; the recorder itself is created in
                // onActivityResult under REQUEST_CODE.
                if (mRecorder == null) {
                    // MediaProjection needs API 21, so older systems get only a message.
                    if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Intent captureIntent = mMpMngr.createScreenCaptureIntent();
                        startActivityForResult(captureIntent, REQUEST_CODE);
                    }else{
                        ToastUtil.showText("录制屏幕需要安卓5.0以上,您当前系统版本过低,不支持该功能。");
                    }
                } else {
                    // Stop the timer and recorder first, then clear mRecorder so the next click
                    // starts a new recording before the size check runs.
                    timer.stop();
                    mRecorder.quit();
                    mRecorder = null;
                    ToastUtil.showText("录制结束");
                    // 检查文件大小
                    chkfileSize();
                }
            }
        });

        //显示文件
        mSuperFileView.show();
    }


    private void chkfileSize() {
        // Only reached after a recording stops, so filePath is already set.
        File file = new File(filePath);
        try {
            long s = FileUtil.getFileSize(file);
            //单位M
            fileSize=(int)(s/1048576);
            Log.e("Log", "-----------size---------------" + fileSize + "--------------------------");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(fileSize < 30){
            showPopSaveCourseNameWindow.showPopWindow(recordView);
        }else{
            // Compression runs asynchronously, and VideoCompressor opens the save window when it
            // finishes.
            new VideoCompressor().execute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Neither key method calls its superclass, so the back key's whole effect is what
        // isCosumenBackKey does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCosumenBackKey();
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return false;
    }

    private boolean isCosumenBackKey() {
        // While recording, back only stops the recording and goes into the save flow; the activity
        // is closed later by the save or cancel callback. The boolean result is not read by
        // onKeyDown.
        if (mRecorder != null) {
            timer.stop();
            mRecorder.quit();
            mRecorder = null;
            ToastUtil.showText("录制结束");

            // 检查视频文件大小
            chkfileSize();
        } else {
            finish();
        }

        return true;
    }

    /**
     * 事件
     */
    private void initEvent() {
        // Both drawing layers stay hidden until a drawing or whiteboard command shows one.
        imgIv.setVisibility(View.INVISIBLE);
        bbImgIv.setVisibility(View.INVISIBLE);
        // The callbacks with empty bodies do nothing in this screen.
        resourceFounctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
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
            public void commend() {

            }

            @Override
            public void chose() {
                // In either mode both drawing layers are hidden.
                if (!whiteboard){
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.GONE);
                }else {
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void pen() {
                // Shows only the layer that belongs to the current mode and hides the other.
                if (!whiteboard) {
                    imgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setVisibility(View.GONE);
                }else {
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void eraser() {
                if (!whiteboard) {
                    imgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setVisibility(View.GONE);
                } else {
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void interaction() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void snapshoot() {
                // Uses a separate request code so onActivityResult sends the grant to Shotter
                // rather than to the recorder.
                if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(projectionManager.createScreenCaptureIntent(), Constants.REQUEST_MEDIA_PROJECTION);
                }else{
                    ToastUtil.showText("版本过低,无法截屏");
                }
            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void whiteboard() {

                // Turning whiteboard mode off brings back the document and its layer. Turning it
                // on hides both and shows bbImgIv, which lives in bbView, the view the crop tool
                // snapshots.
                if (whiteboard){

                    imgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setVisibility(View.GONE);
                    mSuperFileView.setVisibility(View.VISIBLE);
                    whiteboard = false;
                }else {

                    imgIv.setVisibility(View.GONE);
                    mSuperFileView.setVisibility(View.GONE);


                    bbImgIv.setVisibility(View.VISIBLE);
                    whiteboard = true;
                }
            }

            @Override
            public void recordVideo() {

            }

            @Override
            public void erasure3() {
                // Paint type 1 is set by every eraser action and type 0 by the ink and colour
                // actions. The eraser sizes are 30 here, 10 in erasure2 and 5 in erasure1.
                if (!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(30);
                }else {
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(30);
                }
            }

            @Override
            public void erasure2() {
                if (!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(10);
                }else {
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(10);
                }
            }

            @Override
            public void erasure1() {
                if (!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(5);
                }else {
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(5);
                }
            }

            @Override
            public void clearAll() {
                // Clears only the layer of the current mode and makes sure it is visible.
                if (!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.clear();
                }else {
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.clear();
                }
            }

            @Override
            public void upStep() {
                // Undo acts on the current mode's layer only; the layers share the static path
                // lists that onDestroy clears.
                if (!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.undo();
                }else {
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.undo();
                }
            }

            @Override
            public void inkThick(int thick) {
                // Switches the current layer back to paint type 0 before applying the thickness.
                if (!whiteboard){
                    imgIv.setPaintType(0);
                    imgIv.setPaintSize(thick);
                }else {
                    bbImgIv.setPaintType(0);
                    bbImgIv.setPaintSize(thick);
                }
            }

            @Override
            public void colorPallet(String colorPan) {
                if (!whiteboard){
                    imgIv.setPaintType(0);
                    imgIv.setPaintColor(colorPan);
                }else {
                    bbImgIv.setPaintType(0);
                    bbImgIv.setPaintColor(colorPan);
                }
            }

            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void showOrHideJjView(int visibility) {
                // Any value other than VISIBLE, including INVISIBLE, removes the crop overlay with
                // GONE.
                if (visibility == View.VISIBLE){
                    choiceBorderIv.setVisibility(View.VISIBLE);
                }else{
                    choiceBorderIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLayoutClick() {
            }
        });
    }

    /**
     * 获取文件路径并显示
     * @param mSuperFileView
     */
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView) {
        // The test is a substring match anywhere in the path, so any path containing "http" is
        // downloaded and all others are opened as local files.
        if (getFilePath().contains("http")) {
            downLoadFromNet(getFilePath(), mSuperFileView);
        } else {
            mSuperFileView.displayFile(new File(getFilePath()));
        }
    }

    @Override
    public void onDestroy() {
        // A recording still running is stopped here without the save flow, leaving its temporary
        // file in place.
        super.onDestroy();

        Log.d(TAG, "FileDisplayActivity-->onDestroy");

        if (mRecorder != null) {
            mRecorder.quit();
            mRecorder = null;
        }

        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        // savePath and unSavePath are static on DrawingBoardView, so strokes would carry into the
        // next screen unless they are cleared here.
        if (DrawingBoardView.savePath != null){
            DrawingBoardView.savePath.clear();
        }
        if (DrawingBoardView.unSavePath != null){
            DrawingBoardView.unSavePath.clear();
        }
    }

    /**
     * 展示本地文件和网络文件
     * @param context
     * @param paths
     */
    public static void show(Context context, String paths) {
        // Entry point for other screens; the path goes in as a Serializable extra under "path",
        // which init() reads back.
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", paths);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 设置文件路径
     *
     * @param path
     */
    public void setFilePath(String path) {
        this.urlpath = path;
    }

    /**
     * Null until setFilePath runs, which happens only when the "path" extra is non-empty.
     */
    private String urlpath;

    /**
     * 获取文件路径
     *
     * @return
     */
    private String getFilePath() {
        return urlpath;
    }

    /**
     * 从服务器下载文件，然后展示在mSuperFileView上
     *
     * @param url
     * @param mSuperFileView2
     */
    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {
        //1.cacheFile 缓存文件
        File cacheFile = getCacheFile(url);
        //2.缓存文件存在但为空时先删除，然后下载。
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            Log.d(TAG, "删除空文件！！");
            cacheFile.delete();
        }

            // An existing non-empty cache file is not reused. The download always runs and
            // rewrites the file from the start.
            LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d(TAG, "下载文件-->onResponse");
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    File file = null;
                    try {
                        // The cache directory is created lazily, so the first download also
                        // creates the folder.
                        ResponseBody body = response.body();

                        //获取响应体的流
                        is = body.byteStream();
                        // The total is used only for the logged percentage. For example, 1,024 of
                        // 4,096 bytes logs 25.
                        long total = body.contentLength();


                        File dir = getCacheDir(url);
                        //判断文件目录是否存在
                        if (!dir.exists()) {
                            dir.mkdirs();
                            Log.d(TAG, "创建缓存目录： " + dir.toString());
                        }
                        file = getCacheFile(url);
                        Log.d(TAG, "创建缓存文件： " + file.toString());
                        // FileOutputStream would create the file anyway and truncates an existing
                        // one, so older content never survives a new download.
                        if (!file.exists()) {
                            //创建文件
                            file.createNewFile();
                        }
                        //写入流
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);

                            Log.d(TAG, "写入缓存文件" + file.getName() + "进度: " + progress);
                        }
                        fos.flush();
                        Log.d(TAG, "文件下载成功,准备展示文件。");
                        // The file is shown only after the whole stream has been written and
                        // flushed.
                        mSuperFileView2.displayFile(file);
                    } catch (Exception e) {
                        Log.d(TAG, "文件下载异常 = " + e.toString());
                        ToastUtil.showText("文件下载失败");
                        // A partly written file is removed so a truncated copy is not left in the
                        // cache.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    } finally {
                        // Each stream is closed in its own try so a failure closing one still
                        // closes the other.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "文件下载失败");
                    // Any cache file for this URL is removed; unlike the exception path in
                    // onResponse, no toast is shown here.
                    File file = getCacheFile(url);
                    if (file.exists()) {
                        Log.d(TAG, "删除下载失败文件");
                        file.delete();
                    }
                }
            });

    }

    /**
     * 写入sd卡的文件夹路径
     *
     * @param path
     * @return
     */
    private File getCacheDir(String path) {
        // The argument does not affect the result; every URL shares the same "007" folder under
        // external storage.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    /**
     * 写入sd卡的缓存文件路径
     *
     * @param path
     * @return
     */
    private File getCacheFile(String path) {
        // The name is the MD5 of the full URL plus the text after its last dot, when that dot
        // follows the last slash. A URL ending in "a.pdf" gives "<hash>.pdf", and a URL with no
        // such dot gives a name ending in ".".
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(path));
        Log.d(TAG, "缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }

    /**
     * 获取文件名称
     * 对原路径使用MD5加密，作为文件名，得到缓存文件
     *
     * @param imgUrl
     * @return
     */
    private String getFileName(String imgUrl) {
        // The hash of the full URL keeps different URLs apart even when they end in the same file
        // name.
        String hashKey = Md5Tool.hashKey(imgUrl);
        String type = getFileType(imgUrl);
        return hashKey + "." + type;
    }

    private String getFileType(String paramString) {
        String str = "";

        // Empty or null input gives an empty type, so getFileName then returns the hash followed
        // by a lone dot.
        if (TextUtils.isEmpty(paramString)){
            Log.d(TAG, "paramString---->null");
            return str;
        }
        Log.d(TAG, "paramString:" + paramString);
        // lastIndexOf returns -1 when there is no dot; a dot before the last slash is not an
        // extension either. A dot inside a query string still counts as the extension.
        int i = paramString.lastIndexOf('.');
        if (i <= -1 || i < paramString.lastIndexOf('/')) {
            Log.d(TAG, "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d(TAG, "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Built in init() and shown only after a recording stops, either directly or once compression
     * ends.
     */
    ShowPopSaveCourseNameWindow showPopSaveCourseNameWindow;
    //申请截屏权限回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes separate the recording permission from the one-shot screenshot
        // permission.
        switch (requestCode) {
            case REQUEST_CODE:
                // getMediaProjection returns null when the result is not RESULT_OK, which covers a
                // user declining the request.
                MediaProjection mediaProjection = mMpMngr.getMediaProjection(resultCode, data);
                if (mediaProjection == null) {
                    Log.e("@@", "media projection is null");
                    ToastUtil.showText("录制失败");
                    return;
                }
                final DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics gives the full display size including system bars, so the
                // recording covers the whole screen.
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                MediaProjection finalMProjection = mediaProjection;

                // start capture reader
                // 创建根文件夹
                File dir = new File(FileUtil.getRootPath(this) + "/" + "micVideo" + "/");
                //判断文件目录是否存在
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Fixed names mean each new recording overwrites a temp.mp4 or temp_compress.mp4
                // left from an earlier one that was never saved or cancelled.
                filePath = dir.getAbsolutePath()+"/temp.mp4";
                path_compress = dir.getAbsolutePath()+"/temp_compress.mp4";
                final int screenWidth = metrics.widthPixels;
                final int screenHeight = metrics.heightPixels;
                mRecorder = new ScreenRecorder(screenWidth, screenHeight, 6000000, 1, finalMProjection, filePath);
                mRecorder.start();
                Log.i("===", "onActivityResult: Screen recorder is running...");

                // The base is set to the current elapsed time so the display counts up from zero
                // for this recording.
                timer = (Chronometer)findViewById(R.id.timer);
                timer.setBase(SystemClock.elapsedRealtime());
                timer.setFormat("%s");
                timer.start();

                break;
            case Constants.REQUEST_MEDIA_PROJECTION:
                // The screenshot is taken only when the permission was granted and result data
                // came back.
                if (resultCode == RESULT_OK && data!= null) {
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
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the dialog and save window are touched only on the main thread.
     */
    private class VideoCompressor extends AsyncTask<Void,Void,Boolean>{
        LoadingDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new LoadingDialog(FileDisplayActivity.this,"正在处理视频，请稍后！",true);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Reads the recording at filePath and writes the compressed copy to path_compress.
            boolean res = MediaController.getInstance().convertVideo(filePath,new File(path_compress));

            return res;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // On success the uncompressed original is deleted and fileSize stays at 30 or more, so
            // save and cancel act on the compressed file.
            if (result){
                ToastUtil.showText("处理完成");
                File oldFilr = new File(filePath);
                oldFilr.delete();
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(recordView);
            }else{
                // 压缩失败时保存未压缩的视频
                fileSize = 0;
                dialog.cancelDialog();
                showPopSaveCourseNameWindow.showPopWindow(recordView);
            }


        }



    }

}
