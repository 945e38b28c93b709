/*
 * Lists answer-sheet questions in a grid inside a full-screen popup and lets the user keep or
 * discard changes to each question's need-to-do flag. The constructor copies every flag into
 * questionFeedTo and then hands the same list to UndoQuestionAdapter. Back rolls the list back to
 * that snapshot, while confirm leaves the list as edited and notifies an optional OnClickConfirm.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.UndoQuestionAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.ArrayList;
import java.util.List;

public class ShowPopUndoQuestionListWindow extends ShowPopUpWindow {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.undo_question_gv)
    GridView undoQuestionGv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    private Activity context;
    private UndoQuestionAdapter undoQuestionAdapter;
    private OnClickConfirm mOnClickConfirm;
    private List<AnswerSheetQuestionBean> answerSheetQuestionBeen;
    private MyApplication application;
    /**
     * Flags copied from answerSheetQuestionBeen at construction, index for index; stays empty when
     * the list is null.
     */
    private List<Boolean> questionFeedTo;

    public ShowPopUndoQuestionListWindow(Activity context, List<AnswerSheetQuestionBean> answerSheetQuestionBeen) {
        super.setContext(context);
        this.context = context;
        this.answerSheetQuestionBeen = answerSheetQuestionBeen;
        initBasePopWindow(R.layout.undo_question_list_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // The snapshot is taken here, before the adapter is attached, so it holds the state the
        // popup opened with.
        questionFeedTo = new ArrayList<>();

        if (answerSheetQuestionBeen != null) {
            for (AnswerSheetQuestionBean answerSheetQuestionBean : answerSheetQuestionBeen) {
                questionFeedTo.add(answerSheetQuestionBean.isIfNeedToDo());
            }
        }

        // The adapter is handed the list itself, so the snapshot above is what back restores from.
        undoQuestionAdapter = new UndoQuestionAdapter(context, answerSheetQuestionBeen);
        undoQuestionAdapter.setAnswerSheetQuestionBeen(answerSheetQuestionBeen);
        undoQuestionGv.setAdapter(undoQuestionAdapter);
    }

    @OnClick({R.id.back_tv, R.id.confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Back restores each flag by position. A question past the end of the snapshot,
                // such as a sixth entry when five flags were copied, is set to false instead.
                if (null != answerSheetQuestionBeen) {
                    for (int i = 0; i < answerSheetQuestionBeen.size(); i++) {
                        AnswerSheetQuestionBean answerSheetQuestionBean = answerSheetQuestionBeen.get(i);
                        try {
                            answerSheetQuestionBean.setIfNeedToDo(questionFeedTo.get(i));

                        } catch (IndexOutOfBoundsException e) {
                            answerSheetQuestionBean.setIfNeedToDo(false);
                        }
                    }
                }
                canclePopUpWindow();
                break;
            // Dismisses before calling confirm, and keeps whatever flags the grid left in the
            // list.
            case R.id.confirm_tv://提交
                canclePopUpWindow();
                if (null != mOnClickConfirm) {
                    mOnClickConfirm.confirm();
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickConfirm(OnClickConfirm onClickConfirm) {
        mOnClickConfirm = onClickConfirm;
    }

    /**
     * Callback run after the popup closes on the submit button.
     */
    public interface OnClickConfirm {
        void confirm();
    }
}
