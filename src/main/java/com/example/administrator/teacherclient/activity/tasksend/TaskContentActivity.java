/*
 * Loads one task's content by the task id from the launching intent and shows its text plus its
 * attached resources as a grid of images. A loading dialog opens before the request and is closed
 * on success, failure and network error alike. A well-formed successful response goes through
 * initData. initData fills the text, builds the grid from the resource paths, wires taps to a
 * preview of all images, and hides the no-data layout only when there is something to show. The
 * private nested classes give Gson the shape of the response.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.data.adapter.PicGridAdapter;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class TaskContentActivity extends BaseActivity {

    @BindView(R.id.ly_no_data)
    View ly_no_data;                    //没有数据显示的layout
    @BindView(R.id.gridview_img)
    NoSrollGridView mNoSrollGridView;   //网格布局控件
    @BindView(R.id.tv_content)
    TextView mTvContent;                //任务内容控件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_content);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // With no intent, no request is made and no loading dialog is shown, so the screen keeps
        // its no-data layout.
        if (intent != null) {
            showLoadingDialog(true);
            getTaskCommitContent(intent.getStringExtra("taskId"));
        }

    }

    private void getTaskCommitContent(String taskId) {

        new HttpImpl().getTaskCommitContent(taskId, new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty body or the literal text null is skipped before parsing; the dialog is
                // still cancelled below.
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    Gson gson = new Gson();
                    DataBeanContent beanContent = gson.fromJson(response, DataBeanContent.class);
                    // Each level is checked before use. A response whose resourceList is missing
                    // is ignored entirely, so even its task text is not shown and the no-data
                    // layout stays visible.
                    if (beanContent.getMeta() != null && beanContent.getMeta().isSuccess() && beanContent.getData() != null && beanContent.getData().getResourceList() != null) {
                        initData(beanContent);
                    }
                }
                cancelLoadingDialog();
            }

            @Override
            public void fail(String message) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }

    private void initData(final DataBeanContent beanContent) {
        mTvContent.setText(beanContent.getData().getTaskContent());

        final List<String> urls = new ArrayList<>();
        // Paths are collected in resource order, so grid position i maps to resource i; a resource
        // with no path still adds a null entry.
        for (final DataBeanContent.DataBean.ResourceListBean list : beanContent.getData().getResourceList()) {
            urls.add(list.getResourcePath());
        }
        PicGridAdapter adapter = new PicGridAdapter(TaskContentActivity.this, urls);
        mNoSrollGridView.setAdapter(adapter);
        mNoSrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (urls != null || urls.size() <= 0) {
                    // The preview list is rebuilt on each tap from urls, with each item carrying
                    // its path and its index. For example, with three images, tapping position 1
                    // opens the preview at index 1 with the second path and all three items in the
                    // list.
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(urls.get(i));
                        localMedia.setPosition(i);
                        localMediaList.add(localMedia);
                    }
                    // The preview is started from BaseActivity.getActivity() with the tapped
                    // position, that item's path and the whole list.
                    PictureSelector.create(BaseActivity.getActivity()).externalPicturePreview(position, localMediaList.get(position).getPath(), localMediaList, 808);
                }
            }
        });

        // Either text or one image is enough to hide the no-data layout; an empty resource list
        // with empty task content leaves it visible.
        if (urls.size() != 0 || !TextUtils.isEmpty(beanContent.getData().getTaskContent())) {
            goneNoData();
        }
    }

    /**
     * 隐藏无数据状态
     */
    private void goneNoData() {
        if (ly_no_data != null) {
            ly_no_data.setVisibility(View.GONE);
        }
    }


    /**
     * Only the back view is bound here, so any click on it closes the screen.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        finish();

    }

    /**
     * Response shape for Gson. meta comes from BaseBean, and data holds the task text and the
     * resource list. Gson fills the fields by matching JSON names to field names.
     */
    private class DataBeanContent extends BaseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        private class DataBean {

            private String taskContent;
            private List<ResourceListBean> resourceList;

            public String getTaskContent() {
                return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public List<ResourceListBean> getResourceList() {
                return resourceList;
            }

            public void setResourceList(List<ResourceListBean> resourceList) {
                this.resourceList = resourceList;
            }

            /**
             * One attached resource; only resourcePath is read on this screen, and the other
             * fields are kept as parsed.
             */
            private class ResourceListBean {

                private String deleteFlag;
                private String filenameExtension;
                private String resourceId;
                private String resourceName;
                private String resourcePath;
                private String resourceType;
                private String studentReadState;
                private String subjectName;

                public String getResourceId() {
                    return resourceId;
                }

                public void setResourceId(String resourceId) {
                    this.resourceId = resourceId;
                }

                public String getResourceName() {
                    return resourceName;
                }

                public void setResourceName(String resourceName) {
                    this.resourceName = resourceName;
                }

                public String getResourcePath() {
                    return resourcePath;
                }

                public void setResourcePath(String resourcePath) {
                    this.resourcePath = resourcePath;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String resourceType) {
                    this.resourceType = resourceType;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public String getFilenameExtension() {
                    return filenameExtension;
                }

                public void setFilenameExtension(String filenameExtension) {
                    this.filenameExtension = filenameExtension;
                }

                public String getStudentReadState() {
                    return studentReadState;
                }

                public void setStudentReadState(String studentReadState) {
                    this.studentReadState = studentReadState;
                }

                public String getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(String deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }
            }
        }
    }
}
