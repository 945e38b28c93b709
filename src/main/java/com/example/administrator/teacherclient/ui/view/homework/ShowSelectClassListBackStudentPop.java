/*
 * Bottom popup for picking one class from a tag list. The list is filled either from the class
 * entries of an InteractStuBean or from a ClassesBean list. Both constructors fill popBeans and
 * then call initView, which builds a PopBottomView, preselects position classPosId, and keeps
 * classBean updated as tags are tapped. Tapping confirm sends classBean to
 * OnSureAndCancelListener.onSure, and tapping cancel closes the window. Construction must finish
 * before showPupopWindow or cancelWindow is called, because both use the popupWindow that initView
 * creates.
 */
package com.example.administrator.teacherclient.ui.view.homework;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractStuBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.classtest.PopTagAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShowSelectClassListBackStudentPop implements View.OnClickListener {

    private PopBottomView popupWindow;

    private TextView tvTitle;
    private TagFlowLayout tagFlowLayout;
    private TextView tvCancel;
    private TextView tvSure;

    private Activity context;

    private OnSureAndCancelListener onSureAndCancelListener;

    /**
     * Parallel to the tag views: position i in the layout is element i here, and each element
     * carries String.valueOf(i) as its id.
     */
    private List<TeacherPopBean> popBeans;


    /**
     * The entry that onSure will report. It starts at the preselected position and follows every
     * tag tap.
     */
    private TeacherPopBean classBean;
    private PopTagAdapter tagAdapter;
    /**
     * Starting selection index. An out-of-range value, or an empty source list, makes popBeans.get
     * in initView throw.
     */
    private int classPosId;

    private InteractStuBean stuBean;

    public ShowSelectClassListBackStudentPop(Activity context, int classPosId, InteractStuBean stuBean, OnSureAndCancelListener onSureAndCancelListener){
        this.context = context;
        this.classPosId = classPosId;
        this.onSureAndCancelListener = onSureAndCancelListener;
        popBeans = new ArrayList<>();
        // Only the first class is built with the extra true argument. Two classes X and Y give
        // (X,"0",true) and (Y,"1").
        for (int i = 0; i < stuBean.getData().size(); i++) {
            InteractStuBean.DataBean classBean = stuBean.getData().get(i);
            if (i==0){
                popBeans.add(new TeacherPopBean(classBean.getClassName(), i+"", true));
            }else {
                popBeans.add(new TeacherPopBean(classBean.getClassName(), i+""));
            }
        }
        initView();
    }

    /**
     * Same conversion as the InteractStuBean constructor, applied to each ClassesBean in list
     * order.
     */
    public ShowSelectClassListBackStudentPop(Activity context, int classPosId,int classId, List<ClassesBean> mClassList, OnSureAndCancelListener onSureAndCancelListener) {
        this.context = context;
        this.onSureAndCancelListener = onSureAndCancelListener;
        this.classPosId = classPosId;
        popBeans = new ArrayList<>();
        for (int i = 0; i < mClassList.size(); i++) {
            ClassesBean classBean = mClassList.get(i);
            if (i==0){
                popBeans.add(new TeacherPopBean(classBean.getClassName(), i+"", true));
            }else {
                popBeans.add(new TeacherPopBean(classBean.getClassName(), i+""));
            }
        }
        initView();
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.pop_select_class_class_list_back_student, null);
        // 700dp converted to pixels sets the width, and WRAP_CONTENT sets the height.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        tvTitle = ((TextView) popView.findViewById(R.id.tv_title));
        tagFlowLayout = ((TagFlowLayout) popView.findViewById(R.id.flow_1));
        tvCancel = ((TextView) popView.findViewById(R.id.tv_cancel));
        tvSure = ((TextView) popView.findViewById(R.id.tv_sure));

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        tvTitle.setText("选择班级");
        // Assigned before any user input, so an immediate confirm returns the entry at classPosId.
        classBean = popBeans.get(classPosId);
        tagAdapter = new PopTagAdapter(context, popBeans);
        // Limits the layout to a single selection before the adapter and its initial selection are
        // applied.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(classPosId);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Both the chosen bean and the adapter's selected index move to the tapped
                // position, so they always refer to the same class.
                classBean = popBeans.get(position);
                tagAdapter.setSelectedList(position);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_sure:
                // Reports the current choice without dismissing. The caller decides whether to
                // close the window through cancelWindow.
                onSureAndCancelListener.onSure(classBean);
                break;
        }
    }

    /**
     * Displays the prebuilt popup through PopBottomView.showFromCenter.
     */
    public void showPupopWindow() {
        popupWindow.showFromCenter();
    }

    public void cancelWindow() {
        popupWindow.dismiss();
    }


    /**
     * Callback that receives the selected class entry on confirm.
     */
    public interface OnSureAndCancelListener {
        void onSure(TeacherPopBean student);
    }
}
