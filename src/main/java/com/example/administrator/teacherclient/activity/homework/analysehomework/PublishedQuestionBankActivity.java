/*
 * Fetches the questions of one homework, identified by the "homeworkId" intent extra, through
 * ClassTestService and lists them in a ListView via PublishedQuestionBankAdapter. onCreate binds
 * views before initData, so the success callback can set the adapter on listView. The service
 * returns the questions as a list of lists, which the callback flattens into one list. The adapter
 * is only created when non-empty data arrives, so on an error or an empty result the list shows
 * nothing.
 */
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedQuestionBankAdapter;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetHomeworkQuestionInfoNewBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;

import java.util.ArrayList;
import java.util.List;

public class PublishedQuestionBankActivity extends BaseActivity {


    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.listView)
    ListView listView;
    private PublishedQuestionBankAdapter mAdapter;
    /**
     * Read once in initData and passed straight to the service request.
     */
    private String homeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_question_bank);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");

        ClassTestService.getHomeworkQuestionInfoNew(this, homeworkId, new ClassTestService.ClassTestCallBack<GetHomeworkQuestionInfoNewBean>() {
            @Override
            public void onSuccess(GetHomeworkQuestionInfoNewBean returnBean) {
                List<GetHomeworkQuestionInfoNewBean.DataBean.ResultBean> dataBeans = new ArrayList<>();
                // A null bean, a meta that is not successful, or null data all leave the list
                // without an adapter.
                if (returnBean != null && returnBean.getMeta().isSuccess() && returnBean.getData() != null) {
                    if (returnBean.getData().getResult().size() > 0) {
                        // Flattening keeps group order; for example, groups [[a,b],[c]] become
                        // [a,b,c].
                        for (int i = 0; i < returnBean.getData().getResult().size(); i++) {
                            dataBeans.addAll(returnBean.getData().getResult().get(i));
                        }
                        // A fresh adapter is built on each successful response and replaces any
                        // adapter set before.
                        mAdapter = new PublishedQuestionBankAdapter(PublishedQuestionBankActivity.this);
                        mAdapter.setDatas(dataBeans);
                        listView.setAdapter(mAdapter);
                    }
                }
            }

            // Error, cancellation and completion leave the screen as it is.
            @Override
            public void onError(String ex) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.back_TextView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
        }
    }
}
