/*
 * Lists the logged-in teacher's class tests. onCreate asks ClassTestService for the teacher's
 * subjects, takes the first subject's id, and passes it to getHomeworkData, which requests
 * homework-bank entries and hands them to ClassTestListAdapter. The activity is the adapter's
 * listener: send starts SendModeActivity with the chosen entry packed as a single
 * IssueQuestionBankBean. A static instance field is set in onCreate and cleared in onDestroy only
 * while it still refers to this activity, and noDataTv shows when either request yields nothing.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.adapter.homework.classtest.ClassTestListAdapter;
import com.example.administrator.teacherclient.bean.homework.MyHomeworkBankInfoBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassTestListActivity extends BaseActivity implements ClassTestListAdapter.OnClassTestListListener{

    /**
     * Static handle to the live activity, which other classes can read through getInstance.
     */
    public static ClassTestListActivity instance;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.class_test_list_lv)
    ListView classTestListLv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private ClassTestListAdapter listAdapter;

    /**
     * When no activity is live, this returns an object made with new that has not gone through
     * onCreate, so its bound views and adapter are null.
     */
    public static ClassTestListActivity getInstance() {
        if (instance == null) {
            instance = new ClassTestListActivity();
        }
        return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test_list);
        // The static handle is set before binding and loading, so it is already in place when the
        // service callbacks run.
        instance = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        listAdapter = new ClassTestListAdapter(getApplicationContext());
        classTestListLv.setAdapter(listAdapter);
        listAdapter.setOnClassTestListListener(this);
    }

    private void initData() {
        // The subject list is fetched for the teacher id stored in SharePreferenceUtil, and the
        // homework request below is made only after this one succeeds.
        ClassTestService.getSubjectInfo(SharePreferenceUtil.getStudentTeacherId(), new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {
            @Override
            public void onSuccess(ClassTestGetSubjectIdBean result) {
                if (result.getMeta().isSuccess()) {
                    // Only the first subject is used; an empty list shows the no-data text.
                    if (result.getData().isEmpty()) {
                        noDataTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The numeric subject id is turned into a String, because getHomeworkData and
                    // the service take it in that form.
                    String subjectId = String.valueOf(result.getData().get(0).getSubjectId());
                    getHomeworkData(subjectId);
                } else {
                    ToastUtil.showText(R.string.system_exception);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(R.string.system_exception);
            }

            @Override
            public void onCancelled(String cancell) {
                ToastUtil.showText(R.string.system_exception);
            }

            @Override
            public void onFinished() {
                ToastUtil.showText(R.string.system_exception);
            }
        });
    }

    private void getHomeworkData(String subjectId) {
        // The no-data text is hidden before the request, and is shown again only by the failure or
        // empty branches below.
        noDataTv.setVisibility(View.GONE);
        // The user id comes from SharePreferenceUtil.getUid. The remaining arguments are fixed
        // values, and this class never requests another page.
        ClassTestService.getMyHomeworkBankInfo(SharePreferenceUtil.getUid(getApplicationContext()), 0, 1, String.valueOf(subjectId), 10, 1, new ClassTestService.ClassTestCallBack<MyHomeworkBankInfoBean>() {
            @Override
            public void onSuccess(MyHomeworkBankInfoBean result) {
                // A null result or an unsuccessful meta shows the error toast together with the
                // no-data text.
                if (result != null && result.getMeta().isSuccess()) {
                    // With an empty list the adapter is left unchanged and only the no-data text
                    // appears.
                    if (result.getData().getList().size() > 0) {
                        listAdapter.setData(result.getData().getList());
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showText(R.string.system_exception);
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(R.string.system_exception);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(String cancell) {
                ToastUtil.showText(R.string.system_exception);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                ToastUtil.showText(R.string.system_exception);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is cleared only when it still points to this activity, so a newer instance
        // that replaced it is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }

    /**
     * pos is not used. The entry is wrapped in a one-element list, and the extras homeworkType and
     * useDis are passed to SendModeActivity as the strings "1".
     */
    @Override
    public void send(int pos, MyHomeworkBankInfoBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(this, SendModeActivity.class);
        intent.putExtra("homeworkType", "1");
        intent.putExtra("useDis", "1");
        intent.putExtra("homeworkTitle",listBean.getHomeworkTitle());
        List<IssueQuestionBankBean> sendList = new ArrayList<>();
        // The entry's id, creation time and homework type are passed to IssueQuestionBankBean as
        // strings, alongside the literal values 1 and 0 and the title.
        sendList.add(new IssueQuestionBankBean(String.valueOf(listBean.getId()), 1, listBean.getHomeworkTitle(),
                String.valueOf(listBean.getCreateTime()),
                String.valueOf(listBean.getHomeworkType()),
                0));
        // The cast holds because sendList was created as an ArrayList, even though it is declared
        // as a List.
        intent.putParcelableArrayListExtra("contents", (ArrayList<? extends Parcelable>) sendList);
        ActivityUtil.toActivity(this, intent);
    }
}
