/*
 * Lists the wrong questions of one homework or exam together with the students involved, using ids
 * read from intent extras. onCreate reads the extras, shows a loading dialog, binds both adapters
 * and then starts two independent requests. The student request refills a list that is shared with
 * its adapter and switches between the list and an empty-state text on every outcome. The question
 * request parses its response after a 300 ms delay and closes the loading dialog. errorbookType
 * decides whether the exam or the homework endpoint supplies the questions. The send button opens
 * SendModeActivity with no extras.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.ErrorBookStudentListAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookPlaceOnFileAdapter;
import com.example.administrator.teacherclient.bean.homework.wrongbook.ErrorBookStudentListBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题展开
 */
public class WrongQuestionExpandActivity extends BaseActivity {

    @BindView(R.id.listview_question)
    ListView mListviewQuestion;
    @BindView(R.id.listview_person)
    ListView mStudentLv;//学生列表
    @BindView(R.id.students_no_data_tv)
    TextView studentNoDataTv;
    /**
     * Read from extras in onCreate; a missing extra leaves null, and it is passed on to HttpImpl
     * unchanged.
     */
    private String homeworkId, examId, classId, questionBankId, gradeId;
    private int subjectCategory;
    private int subjectId;//科目id
    /**
     * Question rows; a page-1 response replaces this reference and later pages append to it.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> mListDataQuestion = new ArrayList<>();
    private WrongBookPlaceOnFileAdapter mAdapterQuestion;
    /**
     * The question page to request; nothing in this class changes it, so each response takes the
     * page-1 branch.
     */
    private int mPageNumQuestion = 1;
    private List<ErrorBookStudentListBean.DataBean> mStudentListData;
    /**
     * 0 selects the exam endpoint and any other value selects homework; the default is 1, so a
     * missing extra means homework.
     */
    private int errorbookType;//错题集类型
    private ErrorBookStudentListAdapter studentListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_expand);
        ButterKnife.bind(this);

        //作业id
        homeworkId = this.getIntent().getStringExtra("homework_id");
        //考试id
        examId = this.getIntent().getStringExtra("exam_id");
        gradeId = this.getIntent().getStringExtra("grade_id");
        subjectCategory = this.getIntent().getIntExtra("subject_category", 0);
        //题库
        questionBankId = this.getIntent().getStringExtra("question_bank_id");
        //班级id
        classId = this.getIntent().getStringExtra("class_id");
        //科目id
        subjectId = this.getIntent().getIntExtra("subjectId", 0);
        //错题集类型
        errorbookType = this.getIntent().getIntExtra("error_book_type", 1);
        //初始化学生list数据
        mStudentListData = new ArrayList<>();
        //正在获取数据提示
        showLoadingDialog(true);
        //加载列表适配器
        initAdapter();

        //获取学生列表
        getErrorBookStudentList();
        //加载错题数据
        getListData();


    }


    /**
     * 加载列表适配器
     */
    private void initAdapter() {


        //错题列表
        mAdapterQuestion = new WrongBookPlaceOnFileAdapter(this);
        // Hands the adapter the current list; it is handed again whenever the list is replaced or
        // grows.
        mAdapterQuestion.updataData(mListDataQuestion);
        // Both callbacks are empty, so tapping a question row or its content does nothing.
        mAdapterQuestion.setOnClickListner(new WrongBookPlaceOnFileAdapter.OnClickListner() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onContentClick(View view, int position) {


            }
        });
        mListviewQuestion.setAdapter(mAdapterQuestion);
        //学生列表
        studentListAdapter = new ErrorBookStudentListAdapter(this, mStudentListData);
        mStudentLv.setAdapter(studentListAdapter);


    }


    @OnClick({R.id.back_TextView, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();//关闭当前Activiy

                break;
            case R.id.btn_send:

                // SendModeActivity gets no ids from this screen.
                Intent intent = new Intent(this, SendModeActivity.class);
                startActivity(intent);


                break;

        }
    }

    /**
     * 请求学生数据
     */

    private void getErrorBookStudentList() {


        HttpImpl http = new HttpImpl();
        // The student request uses the homework, exam, class, question bank and subject ids,
        // whichever of them are set.
        http.getErrorBookStudentList(homeworkId, examId, classId, questionBankId, subjectId, new HttpInterface() {
            @Override
            public void success(String msg) {//数据获取成功

                // Gson returns null for an empty body, which the following null check handles.
                ErrorBookStudentListBean studentListBean = new Gson().fromJson(msg, ErrorBookStudentListBean.class);

                if (studentListBean != null) {
                    if (studentListBean.getMeta() != null) {
                        if (studentListBean.getMeta().isSuccess()) {
                            if (studentListBean.getData() != null) {
                                    // Clearing rather than replacing keeps the instance the
                                    // adapter already holds.
                                    if (mStudentListData == null) {
                                        mStudentListData = new ArrayList<>();
                                    }else {
                                        mStudentListData.clear();
                                    }
                                mStudentListData.addAll(studentListBean.getData());
                                    // When the adapter is null it is created here; otherwise
                                    // setListData passes it the refilled list.
                                    if (studentListAdapter==null) {
                                        studentListAdapter = new ErrorBookStudentListAdapter(WrongQuestionExpandActivity.this, mStudentListData);
                                        mStudentLv.setAdapter(studentListAdapter);
                                    }else {
                                        studentListAdapter.setListData(mStudentListData);
                                    }
                            }


                        }


                    }
                }
                // Runs after every successful response, even one whose meta reports failure, so
                // the empty-state view always matches the current list: zero students shows the
                // text and hides the list.
                setStudentNoDataView();

            }

            @Override
            public void fail(String msg) {


                setStudentNoDataView();
            }

            @Override
            public void netError() {


                setStudentNoDataView();

            }
        });


    }

    /**
     * 设置背景提示布局的数据
     */
    private void setStudentNoDataView() {

        // Guards against views that were never bound.
        if (studentNoDataTv != null && mStudentLv != null) {

            if (mStudentListData != null && mStudentListData.size() > 0) {
                studentNoDataTv.setVisibility(View.GONE);
                mStudentLv.setVisibility(View.VISIBLE);
            } else {
                studentNoDataTv.setVisibility(View.VISIBLE);
                mStudentLv.setVisibility(View.GONE);

            }


        }
    }

    /**
     * 获取错题
     */
    private void getListData() {

        HttpInterface callback = new HttpInterface() {
                    @Override
                    public void success(final String msg) {

                        // Handler() binds to the looper of the thread running this callback, and
                        // the parsing runs 300 ms later on that looper.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                // A body that is empty or the literal text null is not parsed.
                                if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
                                    GetHomewoErrorListBean msgBean = new Gson().fromJson(msg, GetHomewoErrorListBean.class);
                                    if (msgBean.getData() != null && msgBean.getData().getList() != null) {

                                        if (mPageNumQuestion == 1) {

                                            // Page 1 swaps in the response's list, and the adapter
                                            // is then given that new instance.
                                            mListDataQuestion = msgBean.getData().getList();
                                            mAdapterQuestion.updataData(mListDataQuestion);
                                        } else {
                                            mListDataQuestion.addAll(msgBean.getData().getList());
                                            mAdapterQuestion.updataData(mListDataQuestion);

                                        }
                                    }
                                    cancelLoadingDialog();
                                }
                            }
                        }, 300);


                    }

                    @Override
                    public void fail(String msg) {
                        cancelLoadingDialog();
                    }

                    @Override
                    public void netError() {
                        cancelLoadingDialog();
                    }
                };
        // An exam's wrong questions are asked for with the exam, as WrongbookExamFragment does; homework with its id.
        if (errorbookType == 0) {
            // Exam lookups need the exam, grade, subject and subject category; the homework branch
            // sends only the homework and class ids.
            new HttpImpl().getExamErrorBookForTeacher(examId, gradeId, classId, subjectId, subjectCategory, 0, mPageNumQuestion, callback);
        } else {
            new HttpImpl().getHomeErrorBookForTeacher(homeworkId, classId, 0, mPageNumQuestion, callback);
        }
    }
}
