/*
 * Shows one paged list of saved items, chosen by the "type" intent extra: 0 and 1 load homework or
 * class test records for the bookId and bookNoteId extras, and 2 loads photo questions.
 * Pull-to-refresh resets pageNum to the first page and pull-up loads the next; both gestures go
 * through the same loader for the current type. Each loader appends converted rows to mData, which
 * the adapter shares, clearing it first when page 1 comes back. It then calls refreshComplete,
 * which ends the gesture and sets pageNum and the load-more switch.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.example.administrator.teacherclient.bean.homework.MyHomeworkBankInfoBean;
import com.example.administrator.teacherclient.bean.joinclass.PreparingCenterDataBean;
import com.example.administrator.teacherclient.bean.joinclass.SavedTestPaperBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/*type：0 课后作业，1 课堂检测，2 拍照问题 */
public class PrepareQuestionSavedActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.list_lv)
    RecyclerView listLv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Pages count from 1, and the loaders clear the list only when pageNum is 1.
     */
    private final int PAGE_START = 1;
    private int pageNum = PAGE_START;
    private List<PreparingCenterDataBean> mData;
    /**
     * A value outside 0 to 2 starts no request in onCreate, yet refresh and load-more still send
     * it to the photo question request.
     */
    private int type = 0;
    private PrepareCenterAdapter adapter;
    private LoadingDialog loadingDialog;
    private String bookNoteId;
    private String bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_question_saved);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, "正在加载...", true);
        mData = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        bookNoteId = getIntent().getStringExtra("bookNoteId");
        bookId = getIntent().getStringExtra("bookId");

        // Load-more runs only on the user's pull-up gesture, not automatically when the list
        // reaches its end.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number moves forward before the request, and refreshComplete steps
                // it back if the request fails.
                pageNum++;
                // Type 2, and any larger value, uses the photo question request; 0 and 1 are
                // passed on as the useIds value of the homework request.
                if (type > 1) {
                    getInteractiveQuestionsList();
                } else {
                    getClassTestOrHomeworkData(type);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = PAGE_START;
                if (type > 1) {
                    getInteractiveQuestionsList();
                } else {
                    getClassTestOrHomeworkData(type);
                }
            }
        });
        listLv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter works on mData itself, so rows added by the loaders appear after
        // notifyDataByState; it also receives the shared loading dialog.
        adapter = new PrepareCenterAdapter(this, mData, listLv, loadingDialog, 3);
        listLv.setAdapter(adapter);
        switch (type) {
            case 0: // 课后作业
                getClassTestOrHomeworkData(type);
                tvTitle.setText(getString(R.string.after_class_homework));
                break;
            case 1:// 课堂检测
                getClassTestOrHomeworkData(type);
                tvTitle.setText(getString(R.string.class_test_list_));
                break;
            case 2: //拍照问题
                getInteractiveQuestionsList();
                tvTitle.setText(getString(R.string.take_photo_question));
                break;
        }
    }

    /** 拍照问题 */
    private void getInteractiveQuestionsList() {
        HttpImpl http = new HttpImpl();
        // Only the page number is sent. Each returned item becomes a row whose type field is this
        // screen's type and whose fifth value is the constant "2".
        http.getInteractiveQuestionsList(pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                SavedTestPaperBean result = new Gson().fromJson(response, SavedTestPaperBean.class);
                if (result != null && result.getData() != null && result.getMeta().isSuccess()) {
                    // Page 1 means a refresh or the first load, so the old rows are replaced
                    // rather than appended to.
                    if (pageNum == 1) {
                        mData.clear();
                    }
                    for (SavedTestPaperBean.DataBean.ListBean bean : result.getData().getList()) {
                        mData.add(new PreparingCenterDataBean(bean.getId(), bean.getTestPaperTitle(), DateUtil.longToStr(bean.getCreateTime()), type + "", "2", bean.getCreateTime(), ""));
                    }
                    adapter.notifyDataByState(0);
                    // The row count of this page decides, in refreshComplete, whether more pages
                    // are offered.
                    refreshComplete(true, result.getData().getList().size());
                } else {
                    ToastUtil.showText(R.string.system_exception);
                    refreshComplete(false, 0);
                }
            }

            @Override
            public void fail(String str) {
                refreshComplete(false, 0);
            }

            @Override
            public void netError() {
                refreshComplete(false, 0);
            }
        });
    }

    /** 课堂检测 课后作业*/
    private void getClassTestOrHomeworkData(int useIds) {
        // The fourth argument is fixed at 0 and the page size is 10, the same count
        // refreshComplete uses to detect the last page.
        ClassTestService.getMyHomeworkBankInfoByBookId(SharePreferenceUtil.getUid(getApplicationContext()), bookId, bookNoteId, 0, useIds,
                SharePreferenceUtil.getSubjectId(), 10, pageNum, new ClassTestService.ClassTestCallBack<MyHomeworkBankInfoBean>() {

                    @Override
                    public void onSuccess(MyHomeworkBankInfoBean result) {
                        if (result == null || result.getData() == null || result.getData().getList() == null || !result.getMeta().isSuccess()) {
                            ToastUtil.showText(R.string.system_exception);
                            refreshComplete(false, 0);
                            return;
                        }
                        if (pageNum == 1) {
                            // Load-more is turned back on for a fresh first page before
                            // refreshComplete decides again from the page size.
                            smartRefreshLayout.setEnableLoadmore(true);
                            mData.clear();
                        }
                        for (MyHomeworkBankInfoBean.DataBean.ListBean bean : result.getData().getList()) {
                            // Unlike the photo question rows, these carry the item's own homework
                            // type and score setting flag.
                            mData.add(new PreparingCenterDataBean(bean.getId(), bean.getHomeworkTitle(), DateUtil.longToStr(bean.getCreateTime()), type + "", bean.getHomeworkType(), bean.getCreateTime(), bean.getScoreSettingFlag()));
                        }
                        adapter.notifyDataByState(0);
                        refreshComplete(true, result.getData().getList().size());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText(R.string.system_exception);
                        refreshComplete(false, 0);
                    }

                    @Override
                    public void onCancelled(String cancel) {
                        refreshComplete(false, 0);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Finishes both the refresh and the load-more animations, because either gesture may have
     * started the request. On failure, a page step taken by onLoadmore is undone: pageNum 3 drops
     * to 2, so the next pull asks for page 3 again, while a failed page 1 stays at 1.
     */
    private void refreshComplete(boolean isOk, int currentSize) {
        if (!isOk && pageNum > PAGE_START) {
            pageNum--;
        }
        smartRefreshLayout.finishRefresh(isOk);
        smartRefreshLayout.finishLoadmore(isOk);
        // 不足一页时关闭加载更多
        if (isOk && currentSize < 10) {
            // Example: a successful page of 7 rows turns load-more off, while 10 rows or any
            // failure leaves it on so the user can pull again.
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }


}
