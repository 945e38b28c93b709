/*
 * Full-screen popup that shows students in a four-column grid and reports the one tapped. Both
 * constructors do the same setup in the same order: a base popup with the student layout and a
 * colored background, then ButterKnife binding, then initView. The second constructor also stores
 * an OnAllStudent callback. A tap travels from PopStudentAdapter back here by position, and this
 * class reads the student's number and name from studentList and passes them to OnSelectStudent.
 */
package com.example.administrator.teacherclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.List;

/**
 * 选择学生
 */

public class ShowPopStudentWindow extends ShowPopUpWindow {

    Activity context;

    @BindView(R.id.sub_rv)
    RecyclerView subRv;


    private List<GetStudentListByCidBean.DataBean> studentList;
    private PopStudentAdapter popStudentAdapter;
    private OnSelectStudent onSelectStudent;
    private OnAllStudent onAllStudent;

    private View view;

    public ShowPopStudentWindow(Activity context,
                                List<GetStudentListByCidBean.DataBean> studentList, OnSelectStudent onSelectStudent) {
        super.setContext(context);
        this.context = context;
        this.studentList=studentList;
        this.onSelectStudent=onSelectStudent;

        int contentView = R.layout.pop_student_layout;
        int d = 8;
        int h = WindowManager.LayoutParams.MATCH_PARENT;
        int w = WindowManager.LayoutParams.MATCH_PARENT;
        // 初始化
        initBasePopWindow(contentView, w, h, d);
        //设置背景
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding must come before initView, because initView sets the layout manager and the
        // adapter on subRv.
        ButterKnife.bind(this, getView());
        initView();
    }

    public ShowPopStudentWindow(Activity context,
                                List<GetStudentListByCidBean.DataBean> studentList, OnSelectStudent onSelectStudent, OnAllStudent onAllStudent) {
        super.setContext(context);
        this.context = context;
        this.studentList=studentList;
        this.onSelectStudent=onSelectStudent;
        // Only this constructor sets onAllStudent, so with the first constructor it stays null.
        this.onAllStudent=onAllStudent;

        int contentView = R.layout.pop_student_layout;
        int d = 8;
        int h = WindowManager.LayoutParams.MATCH_PARENT;
        int w = WindowManager.LayoutParams.MATCH_PARENT;
        // 初始化
        initBasePopWindow(contentView, w, h, d);
        //设置背景
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        initView();
    }



    private void initView() {
        popStudentAdapter = new PopStudentAdapter(context, new PopStudentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The number and name are read from the same list object the adapter displays, so
                // position matches the tapped cell.
                onSelectStudent.onSelectStudent(studentList.get(position).getStudentNo(),studentList.get(position).getStudentName());
            }
        }, studentList);
        // The grid has four columns, and rows grow with the size of the list.
        subRv.setLayoutManager(new GridLayoutManager(context, 4));
        subRv.setAdapter(popStudentAdapter);
    }

    public interface OnSelectStudent{
        void onSelectStudent(String studentNo,String studentName);
    }

    /**
     * This callback is held only by the four-argument constructor and takes the same parameters as
     * OnSelectStudent.
     */
    public interface OnAllStudent{
        void onAllStudent(String studentNo,String studentName);
    }

}
