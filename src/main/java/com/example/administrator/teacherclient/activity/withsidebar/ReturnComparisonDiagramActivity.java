/*
 * Shows an image given by path in the "file" extra, with a drawing board over it, a border view
 * for selecting a region to crop, and screen capture through the media projection service.
 * onCreate binds the views, registers the function-bar callbacks in initEvent, loads the image and
 * sets the crop callback. The function bar drives the drawing board: the ink callbacks select
 * paint type 0, and the erasure callbacks select paint type 1 with sizes 5, 10 or 30. A crop
 * renders relativeLayout to a bitmap and shows the selected rectangle in a dialog. The snapshot
 * action asks for capture consent, and the answer is handled in onActivityResult.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

/**
 * 展示传入的图片，并提供画板标注、框选截图和截屏功能
 */

public class ReturnComparisonDiagramActivity extends BaseActivity {
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.comparative_evaluation_founctionbar)
    ResourceFounctionBar comparativeEvaluationFounctionbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.choice_border_iv)
    ChoiceBorderView choiceBorderView;
    @BindView(R.id.img_iv)
    DrawingBoardView imgIv;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * True while whiteboard mode is on, meaning relativeLayout is hidden; whiteboard() flips it.
     */
    private boolean whiteboard;
    /**
     * Image path or URL read from the launching intent and passed to Glide.
     */
    private String file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_comparison_diagram);
        ButterKnife.bind(this);
        initEvent();
        initData();
        // The border view reports the selected rectangle as start and end corners in pixels.
        choiceBorderView.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int startX, int startY, int endX, int endY) throws FileNotFoundException {
                Log.d("debug", "[截取图片 " + startX + "--" + startY + "--" + endX + "--" + endY + " ]");
                // 取图片与画板的画面
                Bitmap backBitmap = BitmapUtils.loadBitmapFromViewBySystem(relativeLayout);
                // For example, start (100, 50) and end (300, 250) give w = 200 and h = 250 - 50 =
                // 200. The rectangle must have a positive size and lie inside the captured bitmap,
                // or createBitmap throws.
                int w = endX - startX;
                int h = endY - startY;
                // A null matrix copies the region unscaled, and filter true only matters when a
                // transform is applied.
                Bitmap bitmap = Bitmap.createBitmap(backBitmap, startX, startY, w, h, null, true);
                new LocalResouceImageViewDialog(ReturnComparisonDiagramActivity.this).setBitmapImage(bitmap).dialogShow();

            }
        });
    }

    private void initData(){
        file = getIntent().getStringExtra("file");
        Glide.with(this).load(file).into(imageView);
    }

    @OnClick({R.id.close_tv})
    public void onViewClicked(View view) {
        // close_tv is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.close_tv: {
                finish();
            }
            break;
        }
    }

    private void initEvent() {
        // The board starts hidden so the image is shown without an overlay until a drawing action
        // is chosen.
        imgIv.setVisibility(View.INVISIBLE);
        comparativeEvaluationFounctionbar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void erasure3() {
                // Each eraser action makes the board visible first, because erasing works on the
                // board's strokes.
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(30);
            }

            @Override
            public void erasure2() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(10);
            }

            @Override
            public void erasure1() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(5);
            }

            @Override
            public void clearAll() {
                imgIv.setVisibility(View.VISIBLE);
                // Clears every stroke, unlike upStep, which undoes only the last one.
                imgIv.clear();
            }

            @Override
            public void upStep() {
                imgIv.setVisibility(View.VISIBLE);
                imgIv.undo();
            }

            @Override
            public void inkThick(int size) {
                // Unlike the eraser actions, this does not change visibility; pen() is what shows
                // the board.
                imgIv.setPaintType(0);

                imgIv.setPaintSize(size);
            }

            @Override
            public void colorPallet(String color) {
                imgIv.setPaintType(0);

                imgIv.setPaintColor(color);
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
            public void commend() {

            }

            @Override
            public void showOrHideJjView(int showFlag) {
                // Zero shows the crop border; any other value hides it.
                if (showFlag==0){
                    choiceBorderView.setVisibility(View.VISIBLE);
                }else {
                    choiceBorderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void chose() {
                // GONE removes the board from layout until pen(), an eraser action or whiteboard
                // shows it again.
                imgIv.setVisibility(View.GONE);
            }

            @Override
            public void pen() {
                imgIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void eraser() {

            }

            @Override
            public void interaction() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void snapshoot() {
                // 5.0以上的系统才可以使用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The returned intent opens the system consent prompt; its answer comes back
                    // to onActivityResult under REQUEST_MEDIA_PROJECTION.
                    MediaProjectionManager systemService = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    Intent captureIntent = systemService.createScreenCaptureIntent();
                    startActivityForResult(captureIntent, Constants.REQUEST_MEDIA_PROJECTION);
                } else {
                    // Below API 21 the user only sees a toast and no capture is attempted.
                    ToastUtil.showText("版本过低,无法截屏");
                }

            }

            @Override
            public void whiteboard() {
                // The board is cleared on every toggle, in both directions, so marks made on the
                // image do not carry over to whiteboard mode or back.
                imgIv.clear();
                if (whiteboard) {
                    imgIv.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    whiteboard = false;
                } else {
                    imgIv.setVisibility(View.VISIBLE);
                    // Whiteboard mode hides relativeLayout and keeps the board visible.
                    relativeLayout.setVisibility(View.GONE);
                    whiteboard = true;
                }
            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void recordVideo() {

            }

            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void onLayoutClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stroke lists are static on DrawingBoardView and so are shared across instances.
        // Clearing them here stops the next screen that uses the board from starting with old
        // strokes.
        if (DrawingBoardView.savePath != null) {
            DrawingBoardView.savePath.clear();
        }
        if (DrawingBoardView.unSavePath != null) {
            DrawingBoardView.unSavePath.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_MEDIA_PROJECTION: {
                // If the user refuses consent, resultCode is not RESULT_OK and nothing happens.
                if (resultCode == RESULT_OK && data != null) {
                    // Shotter receives the consent data it needs to capture the screen, and the
                    // toast appears only after it reports completion.
                    Shotter shotter = new Shotter(this, data);
                    // 截屏操作 并监听截屏完成
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {
                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                }
            }
            break;
        }
    }
}
