/*
 * Whiteboard-style screen in which a function bar controls a DrawingBoardView overlay and a choice
 * border view. Pen size and colour switch the board to paint type 0, and each eraser level
 * switches it to paint type 1. The pen, eraser and chose actions show or hide the board, and
 * several bar actions are empty here. The record button only swaps its icon and flips recordState.
 * onDestroy empties the static savePath and unSavePath lists held on the DrawingBoardView class,
 * which would otherwise outlive this activity.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;

public class RecordVideoActivity extends BaseActivity {


    @BindView(R.id.resource_founction_bar)
    ResourceFounctionBar resourceFounctionBar;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.choice_border_iv)
    ChoiceBorderView choiceBorderIv;
    @BindView(R.id.record_time_tv)
    TextView recordTimeTv;
    @BindView(R.id.img_iv)
    DrawingBoardView imgIv;

    /**
     * Starts true, so the first click shows icon_record and sets it to false. Each click after
     * that alternates the two.
     */
    private boolean recordState = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video_layout);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because it uses the bound views.
        initEvent();

    }

    private void initEvent() {
        // The board stays hidden until the pen or eraser action makes it visible.
        imgIv.setVisibility(View.INVISIBLE);
        resourceFounctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void erasure3() {
                // All three eraser levels set the same paint type and no size, so they behave the
                // same on this screen.
                imgIv.setPaintType(1);
            }

            @Override
            public void erasure2() {
                imgIv.setPaintType(1);
            }

            @Override
            public void erasure1() {
                imgIv.setPaintType(1);
            }

            @Override
            public void clearAll() {
                imgIv.clear();
            }

            @Override
            public void upStep() {
                imgIv.undo();
            }

            @Override
            public void inkThick(int size) {
                // Choosing a thickness or a colour also switches the board back from erasing to
                // drawing.
                imgIv.setPaintType(0);
                imgIv.setPaintSize(size);
            }

            @Override
            public void colorPallet(String color) {
                imgIv.setPaintType(0);
                imgIv.setPaintColor(color);
            }

            @Override
            public void showOrHideJjView(int showFlag) {
                // Only 0 shows the border view; any other value removes it from layout with GONE.
                if (showFlag == 0) {
                    choiceBorderIv.setVisibility(View.VISIBLE);
                } else {
                    choiceBorderIv.setVisibility(View.GONE);
                }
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
            public void chose() {
                // GONE hides the board and removes it from layout; pen and eraser bring it back.
                imgIv.setVisibility(View.GONE);
            }

            @Override
            public void pen() {
                imgIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void eraser() {
                imgIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void interaction() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void snapshoot() {
                // Shows a popup with the screenshot success string, anchored to the function bar.
                ShowPopAlertFunctionWindow screenshotSuccessWindow = new ShowPopAlertFunctionWindow(RecordVideoActivity.this,8, UiUtil.getString(R.string.screenshot_sucess));
                screenshotSuccessWindow.showAtLocationPopupWindow(resourceFounctionBar);
            }

            @Override
            public void whiteboard() {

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
        // Both lists are static, so they are checked for null and emptied here instead of being
        // tied to the view instance.
        if (DrawingBoardView.savePath != null) {
            DrawingBoardView.savePath.clear();
        }
        if (DrawingBoardView.unSavePath != null) {
            DrawingBoardView.unSavePath.clear();
        }
    }

    @OnClick(R.id.record_iv)
    public void onViewClicked() {
        if (recordState == true) {
            recordIv.setBackgroundResource(R.drawable.icon_record);
            recordState = false;

        } else {
            recordIv.setBackgroundResource(R.drawable.icon_stop);
            recordState = true;
        }

    }



}
