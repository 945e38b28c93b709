/*
 * Lists the students who are currently online in the teacher's class. On create it registers with
 * InClassUtil as an observer and asks for the online list. When the matching response arrives,
 * update keeps the user ids, and initData fetches those students of the stored classId through
 * ClassTestService and shows them through a new OnlineNumberAdapter. The observer is removed in
 * onDestroy.
 */
package com.example.administrator.teacherclient.activity.homepage.joinclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.joinclass.OnlineNumberAdapter;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.socket.manager.ClassObservableBean;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.valtetia.im.packets.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 描述：在线人数
 */
public class OnlineNumberActivity extends BaseActivity implements Observer {
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.listView)
    ListView listView;
    private List<GetStudentListByCidBean.DataBean> datas;
    private OnlineNumberAdapter mAdapter;
    /**
     * User ids from the latest online-list response; the list starts empty and each response
     * replaces it rather than merging into it.
     */
    private List<String> userId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_number);

        ButterKnife.bind(this);
        // The observer is added before the request is sent, so the reply to that request reaches
        // update.
        InClassUtil.getInstance().addObserver(this);
        InClassUtil.getInstance().getOnLineStudentList();
    }

    private void initData() {
        // The classId comes from shared preferences, where the Wi-Fi room lookup stores it, and is
        // "" when no room was found.
        ClassTestService.getStudentListByCid(OnlineNumberActivity.this, SharePreferenceUtil.getValue("classId"), userId, new ClassTestService.ClassTestCallBack<GetStudentListByCidBean>() {
            @Override
            public void onSuccess(GetStudentListByCidBean result) {
                if (result != null) {
                    datas = result.getData();
                    // Each successful reply builds a fresh adapter and swaps it in; errors and
                    // cancellations do nothing, so the list keeps whatever it last showed.
                    mAdapter = new OnlineNumberAdapter(OnlineNumberActivity.this);
                    mAdapter.setDatas(datas);
                    listView.setAdapter(mAdapter);

                }
            }

            @Override
            public void onError(String error) {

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

    @Override
    public void update(Observable o, final Object arg) {
        if(arg!=null){
            ClassObservableBean bean=(ClassObservableBean) arg;
            // Only the online-students response is handled, matched by command number; any other
            // notification from InClassUtil is ignored.
            if(bean.getCommand().getNumber()== Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_RESP.getNumber()){
                if(bean.getData()!=null){
                    if(bean.getData().getUserIds()!=null){
                        userId=bean.getData().getUserIds();
                        initData();
                    }
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that InClassUtil stops calling update on a destroyed activity.
        InClassUtil.getInstance().removeObserver(this);
    }
}
