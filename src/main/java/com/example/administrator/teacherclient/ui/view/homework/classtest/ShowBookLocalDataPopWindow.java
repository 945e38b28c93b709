/*
 * Builds and shows a bottom popup that lists the textbooks from a ClassTestGetTextBookInfoBean as
 * single-choice tags and reports the chosen one through SelectTextBookCallBack. The constructor
 * stores its inputs and builds the whole view at once, preselecting the textbook whose id matches
 * selectId. Tag taps replace the current choice, and the confirm button hands that choice to the
 * callback and closes the popup. showPopWindow and cancelPopWindow show and dismiss the same
 * PopBottomView.
 */
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShowBookLocalDataPopWindow {
    PopBottomView popupWindow;
    Activity context;
    @BindView(R.id.flow_1)
    TagFlowLayout flow1;

    /**
     * Textbook currently chosen; it is set from the preselected entry and replaced on each tag
     * tap, and it stays null when the data list is empty.
     */
    private TeacherPopBean textbook;
    private List<TeacherPopBean> mTextBookPopBeans;
    private ClassTestGetTextBookInfoBean result;
    private SelectTextBookCallBack selectTextBookCallBack;
    private String selectId;

    public ShowBookLocalDataPopWindow(Activity context, ClassTestGetTextBookInfoBean result, String selectId,
                                      SelectTextBookCallBack selectTextBookCallBack) {
        this.context = context;
        this.result = result;
        this.selectTextBookCallBack = selectTextBookCallBack;
        this.selectId = selectId;
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.pop_teaching_material, null);
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Binding must come before flow1 is used below, since ButterKnife fills that field from
        // popView.
        ButterKnife.bind(this, popView);
        // Index of the preselected tag; it stays 0 when no id matches selectId, so the first
        // textbook is chosen then. Example: ids 5, 8, 9 with selectId "8" give pos 1.
        int pos = 0;
        mTextBookPopBeans = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            // Ids are compared as text, so selectId must equal String.valueOf of the id.
            if (String.valueOf(result.getData().get(i).getId()).equals(selectId)) {
                mTextBookPopBeans.add(new TeacherPopBean(result.getData()
                        .get(i).getTextbookName(), result.getData()
                        .get(i).getId() + "", true));
                pos = i;
            } else {
                mTextBookPopBeans.add(new TeacherPopBean(result.getData()
                        .get(i).getTextbookName(), result.getData()
                        .get(i).getId() + ""));
            }

        }

        // With no textbooks the size is 0, so nothing is checked and textbook stays null.
        if (mTextBookPopBeans.size() > pos) {
            mTextBookPopBeans.get(pos).setChecked(true);
            selectId = mTextBookPopBeans.get(pos).getId();
            textbook = mTextBookPopBeans.get(pos);
        }
        final PopTagAdapter mAdaptertextBook = new PopTagAdapter(context, mTextBookPopBeans);
        mAdaptertextBook.setSelectedList(pos);
        flow1.setAdapter(mAdaptertextBook);
        // A tap resets the adapter's selection to the tapped index, and setMaxSelectCount(1) keeps
        // the layout to one selected tag.
        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                textbook = mTextBookPopBeans.get(position);
                mAdaptertextBook.setSelectedList(position);
                return true;
            }
        });
        flow1.setMaxSelectCount(1);

    }

    public void showPopWindow() {
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }


    @OnClick(R.id.tv_sure_textbook_name)
    public void onViewClicked() {
        selectTextBookCallBack.selectTextBook(textbook);
        cancelPopWindow();
    }

    public interface SelectTextBookCallBack {
        void selectTextBook(TeacherPopBean textBook);
    }
}
