/*
 * Shows a full-screen popup with two task choices, reports the pick to an EventHandlingInterface,
 * then closes. Unlike the three-choice variant it passes no string code, so only the boolean tells
 * the two choices apart.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopTaskTypeChooseWindow extends ShowPopUpWindow{

    /**
     * May be null; each click checks it before calling back.
     */
    private EventHandlingInterface onFinishListener;
    private Activity context;

    //下为选择题目类型的弹窗（查看试卷的答题情况、预览试卷）
    @BindView(R.id.btn_review_task)
    Button btnReviewTask;
    @BindView(R.id.btn_preview_task)
    Button btnPreviewTask;
    public ShowPopTaskTypeChooseWindow(EventHandlingInterface onFinishListener, Activity context){
        super.setContext(context);
        this.onFinishListener = onFinishListener;
        this.context = context;
        init();
    }

    /**
     * Inflation has to come first so that ButterKnife.bind can find the two buttons in getView().
     */
    private void init() {
        initBasePopWindow(R.layout.pop_task_choose,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this,getView());
    }

    @OnClick({R.id.btn_review_task, R.id.btn_preview_task})
    public void onViewClicked(View view) {
        // Review reports (null, false) and preview reports (null, true). The popup is dismissed
        // whether or not a listener was supplied.
        switch (view.getId()) {
            case R.id.btn_review_task:
                if (onFinishListener != null) {
                    onFinishListener.onHandle(null, false);
                }
                canclePopUpWindow();
                break;
            case R.id.btn_preview_task:
                if (onFinishListener != null) {
                    onFinishListener.onHandle(null, true);
                }
                canclePopUpWindow();
                break;
        }
    }
}
