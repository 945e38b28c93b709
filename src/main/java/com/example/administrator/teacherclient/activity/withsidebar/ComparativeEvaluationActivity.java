/*
 * Shows a set of pictures side by side in a one- or two-column grid and lets the teacher draw over
 * them. onResume rereads the launching intent, rebuilds the picture list and grid adapter, and
 * wires the function bar. The function bar's callbacks switch between two drawing boards, imgIv
 * and bbImgIv, according to the whiteboard flag. A selection frame crops part of bbView into a
 * preview dialog, and the snapshot button asks for screen-capture permission, which
 * onActivityResult completes. onDestroy clears DrawingBoardView's static path collections,
 * unregisters from EventBus and, when opened from WPS, shows the WindowUtils popup again.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.camerawithsidebar.ComparativeGvAdapter;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wps.service.WindowUtils;

public class ComparativeEvaluationActivity extends BaseActivity{

    @BindView(R.id.comparative_evaluation_founctionbar)
    ResourceFounctionBar comparativeEvaluationFounctionbar;
    @BindView(R.id.comparative_evaluation_gv)
    GridView comparativeEvaluationGv;
    @BindView(R.id.choice_border_iv)
    ChoiceBorderView choiceBorderView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.bbView)
    FrameLayout bbView;

    private ComparativeGvAdapter gvAdapter;
    public DrawingBoardView imgIv;// 画板
    public DrawingBoardView bbImgIv;// 板书画板
    /**
     * Paths shown in the grid, replaced on every onResume either from the picList extra or from
     * the paths in selectList.
     */
    private List<String> picList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * When true, drawing callbacks act on bbImgIv and relativeLayout is hidden. Only the
     * whiteboard callback changes it.
     */
    private boolean whiteboard = false; // 判断是否开启板书
    boolean isFromWps = false;          // 判断是否从WPS跳转过来
    /**
     * Guards the one-time hiding of both boards, so later resumes keep whatever visibility the
     * function bar has set.
     */
    private boolean boardsInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparative_evaluation);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscription spans the activity's
        // whole life rather than each resume.
        EventBus.getDefault().register(this);

        Log.e("ComparativeEvaluationAc", "onCreate");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read the new extras instead of
        // those from the first launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("ComparativeEvaluationAc", "onResume");

        // Both boards must be looked up before initEvent, which reads these fields straight away
        // on the first resume.
        imgIv = (DrawingBoardView) findViewById(R.id.img_iv);
        bbImgIv = (DrawingBoardView) findViewById(R.id.bb_img_iv);

        picList = getIntent().getStringArrayListExtra("picList");
        selectList = getIntent().getParcelableArrayListExtra("Pics");
        isFromWps = getIntent().getBooleanExtra("fromWps",false);

        // Pictures passed as LocalMedia take priority. When the Pics extra is present, picList is
        // rebuilt from their paths and any picList extra is discarded.
        if (selectList != null) {
            picList = new ArrayList<>();
            for (LocalMedia localmedia : selectList) {
                picList.add(localmedia.getPath());
            }
        }

        initEvent();

        // A new adapter is made on every resume, so the grid is rebuilt from the current picList
        // whenever the activity returns to the foreground.
        gvAdapter = new ComparativeGvAdapter(this);
        comparativeEvaluationGv.setAdapter(gvAdapter);

        gvAdapter.setOnComparativeGvListener(new ComparativeGvAdapter.OnComparativeGvListener() {
            @Override
            public void onItemClick(int pos) {
                // picList is read at click time, so the opened path is the tapped position in the
                // list set on the latest resume.
                Intent intent = new Intent(BaseActivity.getActivity(), ReturnComparisonDiagramActivity.class);
                intent.putExtra("file", picList.get(pos));
                ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
            }
        });

        gvAdapter.setFiles(picList);

        choiceBorderView.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int startX, int startY, int endX, int endY) throws FileNotFoundException {
                Log.d("debug", "[截取图片 " + startX + "--" + startY + "--" + endX + "--" + endY + " ]");

                // The crop is cut from a bitmap of whatever bbView currently shows, not from a
                // single picture file.
                Bitmap backBitmap = BitmapUtils.loadBitmapFromViewBySystem(bbView);
                // For a frame from (100, 50) to (300, 250), w = 200 and h = 200.
                // Bitmap.createBitmap throws IllegalArgumentException when w or h is zero or less,
                // or when the rectangle runs past backBitmap's edges.
                int w = endX - startX;
                int h = endY - startY;
                Bitmap bitmap = Bitmap.createBitmap(backBitmap, startX, startY, w, h, null, true);

                LocalResouceImageViewDialog localResouceImageViewDialog = new LocalResouceImageViewDialog(ComparativeEvaluationActivity.this);
                localResouceImageViewDialog.setBitmapImage(bitmap).dialogShow();
            }
        });


        // Exactly one picture fills a single column. A null list, an empty one or two or more
        // pictures use two columns.
        if(picList != null && picList.size() == 1){
            comparativeEvaluationGv.setNumColumns(1);
        }else{
            comparativeEvaluationGv.setNumColumns(2);
        }
        gvAdapter.notifyDataSetChanged();
    }


    private void initEvent() {
        if (!boardsInitialized) {
            // 画板
            imgIv.setVisibility(View.INVISIBLE);
            // 板书画板
            bbImgIv.setVisibility(View.INVISIBLE);
            boardsInitialized = true;
        }

        // Each drawing callback checks whiteboard to pick its board: imgIv when it is false,
        // bbImgIv when it is true. Callbacks with empty bodies do nothing on this screen.
        comparativeEvaluationFounctionbar.setResourceFunctionInterface(new ResourceFunctionInterface() {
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
                // Selection mode hides both boards whichever mode is active, so neither board
                // covers the content below while the crop frame is in use.
                if(!whiteboard){
                    imgIv.setVisibility(View.GONE); // 画板
                    bbImgIv.setVisibility(View.GONE);// 板书画板
                }else{
                    imgIv.setVisibility(View.GONE); // 画板
                    bbImgIv.setVisibility(View.GONE);// 板书画板
                }
            }

            @Override
            public void pen() {
                // Pen and eraser only show the active board and hide the other. The paint type,
                // size and colour come from inkThick, colorPallet and the erasure callbacks.
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setVisibility(View.GONE);
                }else{
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void eraser() {
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setVisibility(View.GONE);
                }else{
                    imgIv.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void interaction() {

            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void recordVideo() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void snapshoot() {
                // MediaProjection exists from API 21 on. The permission result comes back through
                // onActivityResult under REQUEST_MEDIA_PROJECTION, where the capture is taken.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context
                            .MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), Constants.REQUEST_MEDIA_PROJECTION);
                } else {
                    ToastUtil.showText("版本过低,无法截屏");
                }
            }

            @Override
            public void whiteboard() {
                // Toggles the mode. Leaving board writing shows imgIv and relativeLayout again,
                // and entering it hides both and shows bbImgIv.
                if(whiteboard){
                    imgIv.setVisibility(View.VISIBLE); // 画板
                    bbImgIv.setVisibility(View.GONE);// 板书画板
                    relativeLayout.setVisibility(View.VISIBLE);
                    whiteboard = false;
                }else{
                    imgIv.setVisibility(View.GONE); // 画板
                    relativeLayout.setVisibility(View.GONE);
                    bbImgIv.setVisibility(View.VISIBLE);// 板书画板
                    whiteboard = true;
                }
            }

            @Override
            public void erasure1() {
                // The three erasure callbacks differ only in eraser size: 5, 10 or 30. Paint type
                // 1 goes with an eraser size here, while inkThick and colorPallet set type 0 with
                // a pen size or colour.
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(5);
                }else{
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(5);
                }
            }

            @Override
            public void erasure2() {
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(10);
                }else{
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(10);
                }
            }

            @Override
            public void erasure3() {
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.setPaintType(1);
                    imgIv.setEraserPaintSize(30);
                }else{
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.setPaintType(1);
                    bbImgIv.setEraserPaintSize(30);
                }
            }

            @Override
            public void clearAll() {
                // clearAll and upStep also make the active board visible before acting, so the
                // result shows even if selection mode had hidden it.
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.clear();
                }else{
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.clear();
                }
            }

            @Override
            public void upStep() {
                if(!whiteboard){
                    imgIv.setVisibility(View.VISIBLE);
                    imgIv.undo();
                }else{
                    bbImgIv.setVisibility(View.VISIBLE);
                    bbImgIv.undo();
                }
            }

            @Override
            public void inkThick(int size) {
                //设置画笔类型
                if(!whiteboard){

                    imgIv.setPaintType(0);

                    /**
                     设置画笔大小
                     */
                    imgIv.setPaintSize(size);
                }else{
                    bbImgIv.setPaintType(0);

                    /**
                     设置画笔大小
                     */
                    bbImgIv.setPaintSize(size);
                }

            }

            @Override
            public void colorPallet(String color) {
                /**
                 设置画笔颜色
                 */
                if(!whiteboard){
                    imgIv.setPaintType(0);
                    imgIv.setPaintColor(color);
                }else{
                    bbImgIv.setPaintType(0);
                    bbImgIv.setPaintColor(color);
                }


            }

            // A showFlag of 0 shows the crop frame, and any other value hides it.
            @Override
            public void showOrHideJjView(int showFlag) {
                if(showFlag == 0){
                    choiceBorderView.setVisibility(View.VISIBLE);
                }else{
                    choiceBorderView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void onLayoutClick() {
            }
        });

         // The camera screen gets selectList under the same Pics key this activity reads in
         // onResume, so it starts from the same pictures.
         comparativeEvaluationFounctionbar.setTakephotoExplainInterface(new ResourceFounctionBar.TakephotoExplainInterface() {
            @Override
            public Intent takephotoExplain() {
                Intent intent = new Intent(BaseActivity.getActivity(), CameronWithSidebarActivity.class);
                intent.putParcelableArrayListExtra("Pics", (ArrayList<? extends Parcelable>) selectList);
                return intent;
            }
         });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // savePath and unSavePath are static on DrawingBoardView, so they outlive this activity.
        // Clearing them keeps their contents from reaching the next use of the boards.
        if (DrawingBoardView.savePath != null) {
            DrawingBoardView.savePath.clear();
        }
        if (DrawingBoardView.unSavePath != null) {
            DrawingBoardView.unSavePath.clear();
        }

        EventBus.getDefault().unregister(this);
        // The popup is shown again only when the fromWps extra was true on the latest resume.
        if(isFromWps) {
            WindowUtils.getInstance(this).showPopupWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(List<String> event) {
        Log.e("ComparativeEvaluationAc", "onEventBus");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_MEDIA_PROJECTION:
                // A refused permission or missing data leaves the screen unchanged. Otherwise
                // Shotter captures the screen, and the toast reports where the picture was saved.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Shotter shotter = new Shotter(this, data);
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {
                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                }
                break;
        }
    }
}
