/*
 * Shows the feedback students gave on one task in one class. The task and class ids from the
 * launching intent drive a single request, and the parsed entries back a ListView. The selected
 * entry's text and pictures fill the title and a three-column image grid. The entry list and the
 * picture list are owned here and handed to the adapters when they are created, so they are
 * cleared and refilled in place rather than replaced. Each outcome of the request calls setNoData,
 * which shows either the data layout or the no-data layout.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.FeedbackImageAdapter;
import com.example.administrator.teacherclient.adapter.homeentrance.StudentFeedbackAdapter;
import com.example.administrator.teacherclient.bean.homework.task.StudentFeedbackBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生反馈
 */
public class StudentFeedbackActivity extends BaseActivity {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.lv_feedback)
    ListView lvFeedback;
    @BindView(R.id.tv_no_data)
    RelativeLayout tvNoData;
    @BindView(R.id.tv_have_data)
    LinearLayout tvHaveData;


    private String taskId;
    private String classId;
    private FeedbackImageAdapter imageAdapter;
    /**
     * Pictures of the currently selected feedback entry; it is the same instance given to
     * imageAdapter, so it must be mutated, not reassigned.
     */
    private List<StudentFeedbackBean.DataBean.PicListBean> imgArray;
    private StudentFeedbackAdapter feedbackAdapter;
    /**
     * Feedback entries from the last successful response, shared with feedbackAdapter and indexed
     * by list row position in the click handler.
     */
    private List<StudentFeedbackBean.DataBean> feedbackArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_feedback);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        imgArray = new ArrayList<>();
        feedbackArray = new ArrayList<>();
        feedbackAdapter = new StudentFeedbackAdapter(StudentFeedbackActivity.this, feedbackArray);
        imageAdapter = new FeedbackImageAdapter(StudentFeedbackActivity.this, imgArray);
        lvFeedback.setAdapter(feedbackAdapter);
        // Three columns, with vertical scrolling switched off on the grid itself, so the grid does
        // not scroll on its own.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvImg.setAdapter(imageAdapter);
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        classId = getIntent().getStringExtra("classId");
        // A tap selects the entry at the same index in feedbackArray, so the list rows must match
        // that array one to one.
        lvFeedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemData(feedbackArray.get(position), position);
            }
        });
        getTaskFeedback();
    }

    //班级任务反馈
    private void getTaskFeedback() {
        // dialog comes from BaseActivity; every callback below cancels it.
        dialog.showDialog();
        new HttpImpl().getTaskFeedback(taskId, classId, new HttpInterface() {
            @Override
            public void success(String response) {
                StudentFeedbackBean bean = new Gson().fromJson(response, StudentFeedbackBean.class);
                // A failed meta flag, a missing data list or an empty one all count as no data;
                // for example, a successful response with an empty list shows the no-data layout.
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                    setNoData(false);
                    feedbackArray.clear();
                    // The list is filled before setItemData so the adapter refresh sees the new
                    // rows, and the first entry is then selected by default.
                    feedbackArray.addAll(bean.getData());
                    setItemData(bean.getData().get(0), 0);
                } else {
                    setNoData(true);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                setNoData(true);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoData(true);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Makes one entry the selected one. Its content goes to the title, its pictures replace the
     * grid's list (a null picList leaves the grid empty), and the position is passed to the
     * feedback adapter's refreshData.
     */
    private void setItemData(StudentFeedbackBean.DataBean data, int position) {
        tvTitle.setText(data.getContent());
        imgArray.clear();
        if (data.getPicList() != null) {
            imgArray.addAll(data.getPicList());
        }
        imageAdapter.refreshData();
        feedbackAdapter.refreshData(position);

    }

    private void setNoData(boolean noData) {
        if (noData) {
            tvNoData.setVisibility(View.VISIBLE);
            tvHaveData.setVisibility(View.GONE);
        } else {
            tvHaveData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
