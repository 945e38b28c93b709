/*
 * Shows, in a three-column grid, the micro-course videos linked to one question bank entry and
 * lets the teacher unlink some of them. onCreate reads the question bank id and knowledge ids from
 * the Intent, builds the grid and loads page 1. Pull-to-refresh and load-more both go through
 * queryPersonalSpaceResForTask, using the shared pageNum. The edit button switches the adapter
 * into selection mode, where taps add items to mChooseArray. The finish button then sends the
 * selected ids for deletion and closes the screen when the server confirms.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.ClassroomBackRelationAdapter;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.task.ClassroomBackRelationBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassroomBackTrackingRelationActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_editor)
    TextView btnEditor;
    @BindView(R.id.rv_micro_class)
    RecyclerView rvMicroClass;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * Backing list for the adapter; page 1 replaces its contents and later pages append to it.
     */
    private List<ClassroomBackRelationBean.DataBean.ListBean> mData;
    private ClassroomBackRelationAdapter adapter;
    private int pageNum = 1;
    private ArrayList<String> knowledgeId;
    /**
     * Selection list shared with the adapter, which fills it in edit mode;
     * deleteClassroomBacktrackingRelation reads it to build the request.
     */
    private ArrayList<ClassroomBackRelationBean.DataBean.ListBean> mChooseArray;
    private String mQuestionBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_backtracking_relation);
        ButterKnife.bind(this);
        knowledgeId = getIntent().getStringArrayListExtra("listKnowledgeId");
        mQuestionBankId = getIntent().getStringExtra("questionBankId");
        // Must exist before initView, because the adapter is constructed with this list and keeps
        // the reference.
        mChooseArray = new ArrayList<>();
        initView();
        initData();
    }

    @OnClick({R.id.back_tv, R.id.btn_editor, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_editor:
                // The current button label decides the mode: if it reads the "edit" string the
                // screen enters edit mode, otherwise it leaves it.
                String txt = btnEditor.getText().toString();
                boolean isEditor = false;
                if (txt.equals(UiUtil.getString(R.string.edit))) {
                    btnEditor.setText(UiUtil.getString(R.string.cancel_edit));
                    isEditor = true;
                    btnFinish.setVisibility(View.VISIBLE);
                    // Refresh and load-more are turned off while selecting, so the list cannot be
                    // replaced under the user's selection.
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    btnEditor.setText(UiUtil.getString(R.string.edit));
                    isEditor = false;
                    if (adapter != null) {
                        // Leaving edit mode clears the adapter's selection and resets the finish
                        // button label to a count of 0.
                        adapter.resetList();
                        btnFinish.setVisibility(View.GONE);
                        btnFinish.setText(getResources().getString(R.string.delete_finish, "0"));
                    }
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadmore(true);
                }
                if (adapter != null) {
                    adapter.setEditor(isEditor);
                }
                break;
            case R.id.btn_finish:
                deleteClassroomBacktrackingRelation();
                break;
        }
    }

    private void initView() {
        // Assigns the loading dialog that both network requests show and cancel.
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), false);
        mData = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // One callback serves both modes: in edit mode it refreshes the selected-count label,
        // otherwise it opens the tapped item's video.
        adapter = new ClassroomBackRelationAdapter(this, mData, mChooseArray, new ClassroomBackRelationAdapter.OnCheckedChangedListener() {
            @Override
            public void onCheckChange(ClassroomBackRelationBean.DataBean.ListBean bean, boolean isEditor) {
                if (isEditor) {
                    btnFinish.setText(getResources().getString(R.string.delete_finish, String.valueOf(adapter.getChooseCount())));
                } else {
                    String resourceUrl = bean.getVideoPath();
                    // A missing video path only shows a toast and does not start the player.
                    if (resourceUrl == null) {
                        ToastUtil.showText("视频地址出现错误");
                    } else {
                        Intent intentV = new Intent(BaseActivity.getActivity(), JZVideoPlayerActivity.class);
                        intentV.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                        intentV.putExtra(getString(R.string.decode_type), getString(R.string.software));
                        intentV.putExtra(getString(R.string.video_path), resourceUrl);
                        intentV.putExtra("microClassId", "");
                        intentV.putExtra("subjectName", "微课");
                        startActivity(intentV);
                    }

                }
            }
        });

        // Sets the initial finish button label from the adapter's current selection count.
        btnFinish.setText(getResources().getString(R.string.delete_finish, String.valueOf(adapter.getChooseCount())));
        rvMicroClass.setLayoutManager(manager);
        rvMicroClass.setHasFixedSize(true);
        rvMicroClass.setAdapter(adapter);
        // With auto load-more off, the next page is requested only when the user pulls up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances to the next page and refresh returns to page 1; the response
                // handler relies on pageNum to decide whether to clear or append.
                pageNum++;
                queryPersonalSpaceResForTask();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                queryPersonalSpaceResForTask();
            }
        });
    }

    private void deleteClassroomBacktrackingRelation() {
        // An empty selection shows a prompt and sends no request.
        if (mChooseArray.size() == 0) {
            ToastUtil.showText("请选择");
        } else {
            String resourceId = "";
            // Joins the selected micro-course ids with commas, leaving a trailing comma; ids "a"
            // and "b" give "a,b,".
            for (ClassroomBackRelationBean.DataBean.ListBean data : mChooseArray) {
                resourceId += data.getMicroCourseId() + ",";
            }
            dialog.showDialog();
            new HttpImpl().deleteClassroomBacktrackingRelation(mQuestionBankId, resourceId, this, new HttpInterface() {
                @Override
                public void success(String response) {
                    dialog.cancelDialog();
                    DataBean bean = new Gson().fromJson(response, DataBean.class);
                    // Deletion counts as successful only when meta reports success and data equals
                    // 1; only then does the activity finish.
                    if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
                        if (bean.getData() == 1) {
                            ToastUtil.showText("删除成功");
                            finish();
                        } else {
                            ToastUtil.showText("删除失败");
                        }
                    } else {
                        ToastUtil.showText("删除失败");
                    }
                }

                // Request failure and network error only close the dialog and show no message.
                @Override
                public void fail(String message) {
                    dialog.cancelDialog();
                }

                @Override
                public void netError() {
                    dialog.cancelDialog();
                }
            });
        }
    }

    /**
     * Response shape for the delete call: the BaseBean fields plus an integer data field, which
     * the success check compares with 1.
     */
    private class DataBean extends BaseBean {
        private int data;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }

    private void initData() {
        queryPersonalSpaceResForTask();
    }

    /**
     * Shows the loading dialog and requests the page in pageNum for the knowledge ids and question
     * bank id. It closes the dialog in every callback.
     */
    private void queryPersonalSpaceResForTask() {
        dialog.showDialog();
        new HttpImpl().getKonwledgeVideoPathNew(pageNum, knowledgeId, mQuestionBankId, this, new HttpInterface() {
            @Override
            public void success(String response) {
                ClassroomBackRelationBean bean = new Gson().fromJson(response, ClassroomBackRelationBean.class);
                // Only a successful response with a non-empty list counts as data; an empty list
                // is handled the same as a failure.
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    // Page 1 replaces the old items, so a refresh does not duplicate them.
                    if (pageNum == 1) {
                        mData.clear();
                    }
                    // Called before the items are appended, with the size of this page only, not
                    // the total.
                    setNoData(false, bean.getData().getList().size());
                    mData.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    setNoData(true, 0);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                setNoData(true, 0);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoData(true, 0);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Ends the refresh and load-more animations and decides whether more pages can be loaded and
     * whether the empty view shows.
     */
    private void setNoData(boolean isNoData, int currentSize) {
        if (isNoData) {
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // The empty view appears only when page 1 fails, so a failed later page keeps the
            // items already shown.
            if (pageNum == 1) {
                tvNoData.setVisibility(View.VISIBLE);
                rvMicroClass.setVisibility(View.GONE);
            }

        } else {
            // A page with fewer than 10 items is taken as the last one: 7 items turn load-more
            // off, 10 keep it on.
            if (currentSize < 10) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
            tvNoData.setVisibility(View.GONE);
            rvMicroClass.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadmore(true);
        }
    }
}
