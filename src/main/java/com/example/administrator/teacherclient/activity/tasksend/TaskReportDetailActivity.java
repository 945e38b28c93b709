/*
 * Shows the report for one task in one class. The title, task id, class name and class id arrive
 * as intent extras, the class id is saved through SharePreferenceUtil, and unless the commitNum
 * check stops it the report is requested through HttpImpl with the task and class ids. A
 * successful reply with data fills the list behind a fixed header row; an empty reply, a failed
 * request or a network error shows the no-data text instead. The student-feedback button opens
 * StudentFeedbackActivity with the same two ids.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.TaskFeedBackAdapter;
import com.example.administrator.teacherclient.bean.homework.task.TaskReportBean;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullListView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TaskReportDetailActivity extends BaseActivity {

    @BindView(R.id.back_tv) TextView backTv;
    @BindView(R.id.tv_task_title) TextView tvTaskTitle;
    @BindView(R.id.txt_class_name) TextView classNameTv;    // 班级名称
    @BindView(R.id.lv_resource) FullListView lvResource;    // 反馈表显示的ListView
    private TaskFeedBackAdapter resourceAdapter;
    /**
     * The callback refills this list in place and then calls notifyDataSetChanged on the adapter
     * built from it.
     */
    private List<TaskReportBean.ResourceListBean> resourceArray;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.btn_student_feedback) TextView btnStudentFeedback;   // 按钮

    private String taskId;  // 顶层界面传过来的任务ID


    private String className;   // 班级名称
    private String classId; // 班级ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_report_detail);
        ButterKnife.bind(this);

        // 初始化View
        initView();
    }

    private void initView() {
        // 获取上个界面传过来的标题
       tvTaskTitle.setText(getIntent().getStringExtra("title"));
        // 存放了任务ID
        taskId = getIntent().getStringExtra("taskId");
        // 获取班级名称
        className = getIntent().getStringExtra("class");
        // 获取班级ID
        classId = getIntent().getStringExtra("classId");
        // 班级名称ID保存
        SharePreferenceUtil.setAssClassId(classId);
        // 显示班级名称
        classNameTv.setText(""+className);
        // 资源数据
        resourceArray = new ArrayList<>();
        resourceAdapter = new TaskFeedBackAdapter(this, resourceArray);
        lvResource.setAdapter(resourceAdapter);
        // The feedback request runs only when commitNum is above 0. Otherwise the list stays empty
        // and the no-data view is not toggled. A caller that passes no count (the task report
        // browser) gets the report.
        int commitNum = getIntent().getIntExtra("commitNum", 1);
        if (commitNum>0) {
            initData();
        }
    }

    private void initData() {
        // 获取反馈表数据
        getTaskFeedback();
    }

    /**
     * 获取任务反馈表
     */
    private void getTaskFeedback() {
        // Each of the three callbacks cancels this dialog, so every outcome ends the loading
        // state.
        dialog.showDialog();
        new HttpImpl().getTaskReport(taskId, new HttpInterface() {
            @Override
            public void success(String result) {
                // Parsed with Gson before any check; a body whose data is null or empty takes the
                // no-data branch even when meta reports success.
                TaskReportBean bean = new Gson().fromJson(result, TaskReportBean.class);
                if(bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().size() > 0){
                    // Clearing first means the list holds exactly one header row, at position 0,
                    // followed by this response's items in server order.
                    resourceArray.clear();
                    // 第一个始终为标题不显示数据
                    resourceArray.add(new TaskReportBean.ResourceListBean("资料名称","资源类型",
                            "查看率","未查看学生名单",1));
                    // 然后将数据进行加载
                    resourceArray.addAll(bean.getData());
                    // 刷新Adapter
                    resourceAdapter.notifyDataSetChanged();
                }else{
                    // 提示没数据
                    setNoData(true);
                }

                dialog.cancelDialog();
            }

            @Override
            public void fail(String result) {
                setNoData(true);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoData(true);
                dialog.cancelDialog();
            }
        },classId);
    }

    /**
     * 没有数据的时候规范不显示View
     */
    private void setNoData(boolean visible) {
        // true hides the list and shows the no-data text; false does the reverse.
        if(visible){
            tvNoData.setVisibility(View.VISIBLE);
            lvResource.setVisibility(View.GONE);
        }else{
            tvNoData.setVisibility(View.GONE);
            lvResource.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_tv, R.id.btn_student_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv: // 顶部返回
                finish();
                break;
            case R.id.btn_student_feedback: // 学生反馈
                // The feedback screen gets the same task and class ids this screen was opened
                // with.
                Intent intent = new Intent(this, StudentFeedbackActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
        }
    }

}
