/*
 * Shows the micro-class videos attached to one homework in a list and opens a tapped entry in the
 * video player. onCreate binds the views, reads the homework id from the HOMEWORK_ID extra, builds
 * the adapter in initView and only then fetches in initData. That order matters because the fetch
 * callback writes into listAdapter. A static instance field refers to the live activity between
 * onCreate and onDestroy, and setHomeworkId lets other code switch the id and refetch.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.MicroClassListAdapter;
import com.example.administrator.teacherclient.data.model.Homework.MicroClassListBean;
import com.example.administrator.teacherclient.data.service.Homework.MicroClassListService;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class MicroClassListActivity extends BaseActivity implements MicroClassListAdapter.OnMicroclassListListener {
    @BindView(R.id.micro_class_list_lv)
    ListView microClassListLv;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    /**
     * Set in onCreate and cleared in onDestroy only when it still refers to the activity being
     * destroyed, so an older screen closing does not wipe a newer one.
     */
    public  static  MicroClassListActivity instance;
    private String homeworkId = "";
    private MicroClassListAdapter listAdapter;
    /**
     * Returns the stored instance, or creates and stores one with new when none is stored.
     */
    public static  MicroClassListActivity getInstance(){
        if (instance==null){
            instance=new MicroClassListActivity();
        }
        return instance;
    }
    /**
     * Refetches at once with the new id, so the adapter must already exist, meaning onCreate has
     * run initView.
     */
    public void setHomeworkId(String homeworkId){
        this.homeworkId  =homeworkId;
        initData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_list);
        instance =this;
        ButterKnife.bind(this);
        // Null when the launching intent lacks this extra, which replaces the empty-string
        // default.
        homeworkId = getIntent().getStringExtra("HOMEWORK_ID");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        MicroClassListService.getHomeworkMicroList(homeworkId, new MicroClassListService.ClassTestCallBack<MicroClassListBean>() {
            @Override
            public void onSuccess(MicroClassListBean result) {
                // If the meta reports failure, an error toast is shown. If it succeeds with a null
                // or empty list, only the no-data text appears and the adapter keeps whatever it
                // held before.
                if(result.getMeta().isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        listAdapter.setDataBeans(result.getData());
                        noDataTextView.setVisibility(View.GONE);
                    } else {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtil.showText("系统异常");
                }
            }


            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
            }
            // Cancel and finish need no handling; only success and error change the screen.
            @Override
            public void onCancelled(String cancell) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    private void initView() {
        // The adapter is built with the application context rather than the activity.
        listAdapter = new MicroClassListAdapter(getApplicationContext());
        microClassListLv.setAdapter(listAdapter);
        // Taps on list items come back through onItemClick below.
        listAdapter.setOnMicroclassListListener(this);
    }
    @OnClick(R.id.micro_class_list_tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(int pos, MicroClassListBean.DataBean dataBean) {
       Intent intent = new Intent(this, JZVideoPlayerActivity.class);
        intent.putExtra(getString(R.string.media_type),
                getString(R.string.video_on_demand));
        intent.putExtra(getString(R.string.decode_type),
                getString(R.string.software));
        intent.putExtra(getString(R.string.video_path), dataBean.getMicVideoFilename());
        intent.putExtra("microClassId", dataBean.getId());
        ActivityUtil.toActivity(this, intent);
    }
}
