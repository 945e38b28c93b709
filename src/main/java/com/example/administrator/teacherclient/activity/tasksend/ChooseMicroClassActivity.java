/*
 * Lets the user pick resources from a paged three-column grid loaded from the server and hands the
 * picked list back to the caller. onCreate reads the type, title, chapter id, knowledge id and the
 * already-chosen list from the intent. initView then sets up either a type spinner or a plain
 * title, the grid adapter and pull-to-refresh, and initData runs the first query. Each successful
 * response marks fetched items that match a chosen item by resource id and puts the fetched object
 * into the chosen list in place of the old one. setNoData then settles the refresh indicators,
 * load-more and the empty view.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.ChooseResourcesAdapter;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroClassBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseMicroClassActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sp_title)
    Spinner spTitle;
    @BindView(R.id.rv_micro_class)
    RecyclerView rvMicroClass;
    @BindView(R.id.btn_sure_reset)
    TextView btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Resource type sent with every query; after initView it holds a single type, even when the
     * intent passed several separated by commas.
     */
    private String type;
    private String title;
    /**
     * Page sent with the next query, starting at 1; refresh and type changes reset it, load-more
     * increments it, and the success callback and setNoData read it to choose between replacing
     * and appending.
     */
    private int pageNum = 1;
    /**
     * Chosen items, shared with the adapter and returned on finish; the query loop calls size() on
     * it, so the caller must always supply this extra.
     */
    private ArrayList<ChooseMicroClassBean.DataBean.ListBean> mChooseArray;
    private List<ChooseMicroClassBean.DataBean.ListBean> mData;
    private ChooseResourcesAdapter adapter;
    private String[] types;
    private String chapterId;
    private String knowledgeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_micro_class);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        chapterId = getIntent().getStringExtra("chapterId");
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        // Unchecked cast: the caller must put an ArrayList of ListBean under "chooseArray".
        mChooseArray = (ArrayList<ChooseMicroClassBean.DataBean.ListBean>) getIntent().getSerializableExtra("chooseArray");
        initView();
        initData();
    }

    @OnClick({R.id.back_tv, R.id.btn_finish, R.id.btn_sure_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_finish:
                //完成点击事件
                setResult(200, getIntent().putExtra("chooseArray", mChooseArray));
                finish();
                break;
            case R.id.btn_sure_reset:
                //清空所选项
                adapter.resetList();
                // The adapter's selection is cleared, so the count on the finish button is set to
                // 0 here directly.
                btnFinish.setText(getResources().getString(R.string.sure_finish, "0"));
                break;
            default:
                break;
        }
    }

    private void initView() {
        dialog = new LoadingDialog(this,UiUtil.getString(R.string.loading_now),false);
        mData = new ArrayList<>();
        // With type "a,b", types is {a, b} and the first query uses a. The title is split the same
        // way to label the spinner, so both strings need the same number of parts for spinner
        // index i to match types[i].
        types = type.split(",");
        if (types.length > 1) {
            type = types[0];
            String[] titles = title.split(",");
            spTitle.setVisibility(View.VISIBLE);
            spTitle.setAdapter(new ArrayAdapter(this, R.layout.item_choose_micro_spinner, titles));
            spTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing another type starts again from page 1, so the success callback
                    // replaces the grid instead of appending to it.
                    pageNum = 1;
                    type = types[i];
                    queryPersonalSpaceResForTask();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            tvTitle.setVisibility(View.GONE);
        } else {
            spTitle.setVisibility(View.GONE);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The adapter gets both the page data and the chosen list; its callback keeps the finish
        // button's count in step with each check change.
        adapter = new ChooseResourcesAdapter(this, mData, mChooseArray, new ChooseResourcesAdapter.OnCheckedChangedListener() {
            @Override
            public void onCheckChange() {
                btnFinish.setText(getResources().getString(R.string.sure_finish, String.valueOf(adapter.getChooseCount())));
            }
        });
        // Shows the initial count, so items chosen before this screen opened are counted.
        btnFinish.setText(getResources().getString(R.string.sure_finish, String.valueOf(adapter.getChooseCount())));
        rvMicroClass.setLayoutManager(manager);
        rvMicroClass.setHasFixedSize(true);
        rvMicroClass.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page; the success callback appends it because pageNum is now
                // above 1.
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

    private void initData() {
        queryPersonalSpaceResForTask();
    }

    private void queryPersonalSpaceResForTask() {
        // The loading dialog is cancelled in every callback path: success, fail and netError.
        dialog.showDialog();
        HttpImpl impl = new HttpImpl();
        impl.queryPersonalSpaceResForTask(pageNum, knowledgeId, chapterId, type, new HttpInterface() {
            @Override
            public void success(String result) {
                // Parsed with Gson; the response must carry a meta object, because isSuccess is
                // read from it without a null check.
                ChooseMicroClassBean bean = new Gson().fromJson(result, ChooseMicroClassBean.class);
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        // Page 1 replaces the grid contents, and later pages are added after what
                        // is already shown.
                        if (pageNum == 1) mData.clear();
                        //处理已选项目
                        for (ChooseMicroClassBean.DataBean.ListBean dataBean : bean.getData().getList()) {
                            for (int i = 0; i < mChooseArray.size(); i++) {
                                ChooseMicroClassBean.DataBean.ListBean chooseBean = mChooseArray.get(i);
                                if (dataBean.getResourceId().equals(chooseBean.getResourceId())) {
                                    dataBean.setChecked(true);
                                    mChooseArray.set(i, dataBean);
                                    break;
                                }
                            }
                        }
                        // The page size is passed before the items are added, so setNoData judges
                        // this page alone.
                        setNoData(false, bean.getData().getList().size());
                        mData.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page stops loading. The empty view appears only on page 1, so
                        // an empty later page leaves the items already shown.
                        setNoData(true, 0);
                    }
                } else {
                    setNoData(true, 0);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String result) {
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
     * When noData is true, load-more is turned off and both indicators are stopped; on page 1 the
     * grid is also swapped for the no-data text. When it is false, the grid is shown and both
     * indicators are stopped as successful.
     */
    private void setNoData(boolean noData, int size) {
        if (noData) {
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (pageNum == 1) {
                tvNoData.setVisibility(View.VISIBLE);
                rvMicroClass.setVisibility(View.GONE);
            }
        } else {
            // Fewer than 10 items is taken as the last page: for example, 7 items turn load-more
            // off, while 10 keep it on.
            if (size < 10)
                refreshLayout.setEnableLoadmore(false);
            else
                refreshLayout.setEnableLoadmore(true);
            tvNoData.setVisibility(View.GONE);
            rvMicroClass.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadmore(true);
        }
    }
}
