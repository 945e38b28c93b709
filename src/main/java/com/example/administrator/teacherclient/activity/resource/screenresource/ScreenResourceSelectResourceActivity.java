/*
 * Lists files as candidate resources for screen casting in a ListView. The edit button toggles
 * checkbox mode, search opens SearchActivity, and confirm gathers the positions the adapter marks
 * as selected. The adapter owns both the checkbox visibility flag and the per-position selection
 * flags this screen reads.
 */
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.SearchActivity;
import com.example.administrator.teacherclient.adapter.resource.screenresource.ScreenResourceSelectAdapter;
import com.example.administrator.teacherclient.utils.ActivityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择的投屏的资源
 */
public class ScreenResourceSelectResourceActivity extends BaseActivity {

    @BindView(R.id.screen_resource_canle)
    TextView screenResourceCanle;
    @BindView(R.id.screen_resource_search)
    TextView screenResourceSearch;
    @BindView(R.id.screen_resource_edit)
    TextView screenResourceEdit;
    @BindView(R.id.screen_resource_ok)
    LinearLayout screenResourceOk;
    @BindView(R.id.screen_resource_listview)
    ListView screenResourceListview;
    private ScreenResourceSelectAdapter selectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_resource_select_resource);
        ButterKnife.bind(this);
        // Builds twenty File objects named "测试文件0.ppt" through "测试文件19.ppt"; constructing a File
        // only records a path and does not touch the disk.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            fileList.add(new File("测试文件" + i + ".ppt"));
        }
        selectAdapter = new ScreenResourceSelectAdapter(fileList, this);
        screenResourceListview.setAdapter(selectAdapter);
    }


    @OnClick({R.id.screen_resource_canle, R.id.screen_resource_search, R.id.screen_resource_edit, R.id.screen_resource_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_resource_canle:
                // 返回事件
                finish();
                break;
            case R.id.screen_resource_search:
                // Search is a separate screen opened through ActivityUtil; this screen's list is
                // not changed by it.
                ActivityUtil.toActivity(ScreenResourceSelectResourceActivity.this, new Intent(ScreenResourceSelectResourceActivity.this, SearchActivity.class));
                break;
            case R.id.screen_resource_edit:
                // Each press flips checkbox mode, so two presses return the list to its plain
                // state.
                if (selectAdapter.isShowCheckBoxs()) {
                    selectAdapter.setShowCheckBox(false);
                } else {
                    selectAdapter.setShowCheckBox(true);
                }

                break;
            case R.id.screen_resource_ok:
                // 确定选择
                StringBuffer stringBuffer = new StringBuffer();
                // Selected indices are each followed by a comma, so selections at positions 0 and
                // 3 give "0,3,".
                for (int i = 0; i < selectAdapter.getIsSelected().size(); i++) {
                    if (selectAdapter.getIsSelected().get(i)){
                        stringBuffer.append(i+",");
                    }
                }



                break;
        }
    }


}
