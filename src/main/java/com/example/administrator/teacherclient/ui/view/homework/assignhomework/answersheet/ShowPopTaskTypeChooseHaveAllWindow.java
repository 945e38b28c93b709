/*
 * Shows a full-screen popup offering three task choices and reports the chosen one to an
 * EventHandlingInterface before closing. The constructor sets the base context and stores the
 * listener. It then inflates the layout and binds the buttons in init, so the buttons exist once
 * the constructor returns.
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

public class ShowPopTaskTypeChooseHaveAllWindow extends ShowPopUpWindow{
    private EventHandlingInterface onFinishListener;
    private Activity context;

    //下为选择题目类型的弹窗（查看试卷的答题情况、预览试卷、全部题目）
    @BindView(R.id.btn_review_task)
    Button btnReviewTask;
    @BindView(R.id.btn_preview_task)
    Button btnPreviewTask;
    public ShowPopTaskTypeChooseHaveAllWindow(EventHandlingInterface onFinishListener, Activity context){
        super.setContext(context);
        this.onFinishListener = onFinishListener;
        this.context = context;
        init();
    }

    /**
     * The layout must be inflated by initBasePopWindow before ButterKnife.bind, because binding
     * looks up the buttons and their click targets inside getView().
     */
    private void init() {
        initBasePopWindow(R.layout.pop_task_choose_and_all,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this,getView());
    }

    @OnClick({R.id.btn_review_task, R.id.btn_preview_task,R.id.btn_all_task})
    public void onViewClicked(View view) {
        // Each button sends a fixed string code with true: review sends "3", preview sends "2" and
        // all sends "1". A null listener just skips the callback, and the popup is closed in every
        // case.
        switch (view.getId()) {
            case R.id.btn_review_task:
                if (onFinishListener != null) {
                    onFinishListener.onHandle("3", true);
                }
                canclePopUpWindow();
                break;
            case R.id.btn_preview_task:
                if (onFinishListener != null) {
                    onFinishListener.onHandle("2", true);
                }
                canclePopUpWindow();
                break;
            case R.id.btn_all_task:
                if (onFinishListener != null) {
                    onFinishListener.onHandle("1", true);
                }
                canclePopUpWindow();
                break;
        }
    }
}
