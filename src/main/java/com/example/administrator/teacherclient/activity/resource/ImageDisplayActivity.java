/*
 * Displays one image, loaded with Glide from the "urlPath" intent extra, under two
 * DrawingBoardView overlays, img_iv and bb_img_iv, that the function bar's callbacks drive. The
 * whiteboard flag picks which overlay receives pen, eraser, color, thickness, undo and clear
 * actions, and toggling it swaps which layers are visible. A ChoiceBorderView reports a rectangle
 * that is cut from a bitmap of the bbView container and shown in a LocalResouceImageViewDialog.
 * Screenshots use the system MediaProjection consent flow, whose result returns through
 * onActivityResult to a Shotter. On destroy, the static path lists that all DrawingBoardView
 * instances share are cleared.
 */
package com.example.administrator.teacherclient.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;

import java.io.FileNotFoundException;

public class ImageDisplayActivity  extends BaseActivity {
    private String TAG = "ImageDisplayActivity";
    private String urlPath;
    private ImageView imageView;
    private FrameLayout bbView;
    private ResourceFounctionBar resource_founction_bar;
    private DrawingBoardView img_iv,bb_img_iv;
    private ChoiceBorderView choice_border_iv;
    /**
     * False routes drawing actions to img_iv, over the image; true routes them to bb_img_iv. Only
     * whiteboard() flips it, and it starts false.
     */
    private boolean whiteboard = false;
    public static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        // Null when the extra is absent; init() tests it with TextUtils.isEmpty before loading, so
        // null and "" both skip the load.
        urlPath = getIntent().getStringExtra("urlPath");
        // init() must run first, because initEvent() uses the view fields that init() looks up.
        init();
        initEvent();
    }

    public void init() {
        imageView = (ImageView) findViewById(R.id.imageView);
        bbView = (FrameLayout) findViewById(R.id.bbView);
        resource_founction_bar = (ResourceFounctionBar) findViewById(R.id.resource_founction_bar);
        img_iv = (DrawingBoardView) findViewById(R.id.img_iv);
        bb_img_iv = (DrawingBoardView) findViewById(R.id.bb_img_iv);
        choice_border_iv = (ChoiceBorderView) findViewById(R.id.choice_border_iv);
        // Receives the edges of the selected rectangle and crops that region out of a fresh bitmap
        // of bbView, so the crop shows whatever bbView draws at the moment of selection.
        choice_border_iv.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int left, int top, int right, int bottom) throws FileNotFoundException {
                Log.d("debug", "[截取图片 " + left + "--" + top + "--" + right + "--" + bottom + " ]");
                Bitmap backBitmap = BitmapUtils.loadBitmapFromViewBySystem(bbView);// 获取当前界面背景图片
                int width = right - left;
                int higth = bottom - top;
                // For left 100, top 50, right 400, bottom 250 this takes a 300x200 region at (100,
                // 50). Bitmap.createBitmap throws IllegalArgumentException if the width or height
                // is zero or negative, or if the region runs past the source bitmap's edges.
                Bitmap bitmap = Bitmap.createBitmap(backBitmap, left, top, width, higth, null, true);
                new LocalResouceImageViewDialog(ImageDisplayActivity.this).setBitmapImage(bitmap).dialogShow();
            }
        });

        // With no path the image view keeps whatever the layout gives it, and no placeholder or
        // error image is set.
        if(!TextUtils.isEmpty(urlPath)){
            Log.d(TAG, "图片path:"+urlPath);
            // A SimpleTarget receives the Drawable directly instead of binding Glide to the
            // ImageView, so each load state sets the scale type and image by hand.
            Glide.with(this).load(urlPath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // CENTER_INSIDE keeps the loading and error images at their own size or
                    // smaller, while a loaded picture switches to FIT_CENTER to fill the view.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_image));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.error_loading));
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if(resource!=null){
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    private void initEvent() {
        // INVISIBLE hides both overlays but keeps their layout space until a tool callback makes
        // one visible.
        img_iv.setVisibility(View.INVISIBLE);
        bb_img_iv.setVisibility(View.INVISIBLE);
        resource_founction_bar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void commend() {

            }

            @Override
            public void random() {

            }

            @Override
            public void assignTopic() {

            }

            @Override
            public void raceAnswer() {

            }

            @Override
            public void chose() {
                // In both states the "chose" action hides both overlays, so the image or the
                // whiteboard shows without a drawing layer on top.
                if(!whiteboard) {
                    img_iv.setVisibility(View.GONE);
                    bb_img_iv.setVisibility(View.GONE);
                }else{
                    img_iv.setVisibility(View.GONE);
                    bb_img_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void pen() {
                // Pen and eraser show only the overlay the whiteboard flag selects and remove the
                // other from layout.
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setVisibility(View.GONE);
                }else {
                    img_iv.setVisibility(View.GONE);
                    bb_img_iv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void eraser() {
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setVisibility(View.GONE);
                }else {
                    img_iv.setVisibility(View.GONE);
                    bb_img_iv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void clearAll() {
                // Only the active overlay is cleared, so the other keeps its strokes.
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    img_iv.clear();
                }else {
                    bb_img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.clear();
                }
            }

            @Override
            public void inkThick(int Thick) {
                if(!whiteboard) {
                    // Paint type 0 is the drawing pen; per the comments below, 1 is the eraser.
                    // Resetting to 0 means picking a thickness after an eraser switches back to
                    // drawing.
                    img_iv.setPaintType(0);
                    img_iv.setPaintSize(Thick);
                }else {
                    bb_img_iv.setPaintType(0);
                    bb_img_iv.setPaintSize(Thick);
                }
            }

            @Override
            public void erasure3() {
                // The three eraser actions differ only in eraser size: erasure3 uses 30, erasure2
                // uses 10 and erasure1 uses 5.
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    img_iv.setPaintType(1);  //Type=1是橡皮
                    img_iv.setEraserPaintSize(30);
                }else {
                    bb_img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setPaintType(1);  //Type=1是橡皮
                    bb_img_iv.setEraserPaintSize(30);
                }
            }

            @Override
            public void erasure2() {
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    img_iv.setPaintType(1);  //Type=1是橡皮
                    img_iv.setEraserPaintSize(10);
                }else {
                    bb_img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setPaintType(1);  //Type=1是橡皮
                    bb_img_iv.setEraserPaintSize(10);
                }
            }

            @Override
            public void erasure1() {
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    img_iv.setPaintType(1);  //Type=1是橡皮
                    img_iv.setEraserPaintSize(5);
                }else {
                    bb_img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setPaintType(1);  //Type=1是橡皮
                    bb_img_iv.setEraserPaintSize(5);
                }
            }

            @Override
            public void upStep() {
                // Undo applies to the active overlay and makes it visible, so a hidden layer is
                // shown again.
                if(!whiteboard) {
                    img_iv.setVisibility(View.VISIBLE);
                    img_iv.undo();
                }else{
                    bb_img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.undo();
                }
            }

            @Override
            public void snapshoot() {
                //（1）首先判断创建MediaProjectionManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // MediaProjectionManager exists only from API 21 (Lollipop), which is why this
                    // branch is gated on SDK_INT.
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) ImageDisplayActivity.this.getSystemService(MEDIA_PROJECTION_SERVICE);
                    //（2）创建截屏请求Intent
                    Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                    //（3）在onActivityResult中处理用户授权结果
                    startActivityForResult(captureIntent, Constants.REQUEST_MEDIA_PROJECTION);
                } else {
                    // On older releases the action only shows a toast and no capture is attempted.
                    ToastUtil.showText("版本过低,无法截屏");
                }
            }

            @Override
            public void colorPallet(String color) {
                if(!whiteboard) {
                    // As with thickness, choosing a color returns the active overlay from eraser
                    // to pen.
                    img_iv.setPaintType(0);
                    img_iv.setPaintColor(color);
                }else {
                    bb_img_iv.setPaintType(0);
                    bb_img_iv.setPaintColor(color);
                }
            }

            @Override
            public void onLayoutClick() {

            }

            @Override
            public void showOrHideJjView(int show_or_dismiss) {
                // Only 0 shows the selection border; any other value hides it.
                if (show_or_dismiss == 0) {
                    choice_border_iv.setVisibility(View.VISIBLE);
                } else {
                    choice_border_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void statisticAnalysis() {

            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void recordVideo() {

            }

            @Override
            public void discussion() {

            }

            @Override
            public void interaction() {

            }

            @Override
            public void whiteboard() {
                // Leaving the whiteboard restores the image and img_iv and hides bb_img_iv.
                // Entering it hides the image and img_iv and shows bb_img_iv, so only one overlay
                // is visible after a toggle.
                if(whiteboard){
                    //目前是出于打开白板的状态
                    img_iv.setVisibility(View.VISIBLE);
                    bb_img_iv.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    whiteboard = false;
                }else{ //现在是关闭白板
                    img_iv.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    bb_img_iv.setVisibility(View.VISIBLE);
                    whiteboard = true;
                }
            }

            @Override
            public void focus() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // savePath and unSavePath are static, so they are shared by every DrawingBoardView and
        // outlive this activity. They are cleared here so the next screen that uses
        // DrawingBoardView does not begin with this screen's paths.
        if(DrawingBoardView.savePath!=null){
            DrawingBoardView.savePath.clear();
        }
        if(DrawingBoardView.unSavePath!=null) {
            DrawingBoardView.unSavePath.clear();
        }
    }

    //(4) 获取截屏
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the screen-capture request code is handled; results for any other code are ignored.
        switch (requestCode) {
            case Constants.REQUEST_MEDIA_PROJECTION:
                // A refused or cancelled consent dialog gives a result other than RESULT_OK or a
                // null intent, and then no capture happens and no message is shown.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The consent result intent is passed to Shotter, which the MediaProjection
                    // API needs in order to grant capture; the success toast appears only when
                    // Shotter calls onFinish.
                    Shotter shotter = new Shotter(ImageDisplayActivity.this, data);
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {
                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                }
        }
    }
}
