/*
 * Shows a paged list of archived wrong-book questions filtered by the grade, class, subject
 * category and subject id taken from the Intent. getListData fetches the page in mPageNum and
 * parses the JSON with Gson into mListData, which is handed to the adapter after every change.
 * Page 1 replaces the list and later pages append to it; a failed request rolls the page number
 * back. The archive action on a row calls updateErrorBookArchiveInfo, then reloads from page 1 and
 * sets isArchive, so leaving with back reports START_ARCHIVE_RESULT_CODE. Tapping a row's content
 * joins its question and answer text and opens WrongBookDetailAnswerActivity.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookPlaceOnFileAdapter;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PlaceOnFileActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ly_no_data)
    View ly_no_data;
    private String gradeId;
    private String classId;
    private String subjectCategory;
    private int subjectId;
    /**
     * Row positions index straight into this list, so it must match what the adapter was last
     * given through updataData.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> mListData = new ArrayList<>();
    private WrongBookPlaceOnFileAdapter mAdapter;
    /**
     * 1-based page number. Load-more raises it before the request, and a failed request lowers it
     * again unless it is already 1.
     */
    private int mPageNum = 1;
    /**
     * Becomes true after any successful archive call and is read only when the back button is
     * pressed.
     */
    private boolean isArchive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_on_file);
        ButterKnife.bind(this);
        gradeId = getIntent().getStringExtra("grade_id");
        classId = getIntent().getStringExtra("class_id");
        subjectCategory = getIntent().getStringExtra("subject_category");
        subjectId=this.getIntent().getIntExtra("subjectId",0);
        initSmartRefreshLayout();
        initAdapter();
        // The loading dialog is dismissed in every getListData callback path.
        showLoadingDialog(true);
        getListData();
    }

    private void initAdapter() {
        mAdapter = new WrongBookPlaceOnFileAdapter(this);
        mAdapter.updataData(mListData);
        mAdapter.setOnClickListner(new WrongBookPlaceOnFileAdapter.OnClickListner() {
            @Override
            public void onClick(int position) {
                // The dialog stays up through the archive call and the reload after it; fail and
                // netError dismiss it without changing the list.
                showLoadingDialog(true);
                GetHomewoErrorListBean.DataBean.ListBean itemData = mListData.get(position);
                HttpImpl http = new HttpImpl();
                http.updateErrorBookArchiveInfo(itemData.getExamId(), itemData.getHomeworkId(), itemData.getQuestionBankId()
                        , itemData.getErrorbookType(), new HttpInterface() {
                            @Override
                            public void success(String response) {
                                // On success the list is emptied at once and reloaded from page 1,
                                // so rows reflect the server state after the change.
                                isArchive=true;
                                if (mAdapter != null) {
                                    if (mListData == null){
                                        mListData = new ArrayList<>();
                                    }else {
                                        mListData.clear();
                                    }
                                    mAdapter.updataData(mListData);
                                }
                                mPageNum = 1;
                                getListData();
                            }

                            @Override
                            public void fail(String message) {
                                cancelLoadingDialog();
                            }

                            @Override
                            public void netError() {
                                cancelLoadingDialog();
                            }
                        }
                );
            }

            @Override
            public void onContentClick(View view, int position) {
                // The detail screen opens only when isFastClick() returns true.
                if (isFastClick()) {

                    StringBuffer sb = new StringBuffer();
                    StringBuffer answerData = new StringBuffer();
                    GetHomewoErrorListBean.DataBean.ListBean itemData = mListData.get(position);
                    // sb collects the question content path, then for each option entry its
                    // optionInfo (only when that entry has an answer) and every non-null option A
                    // to J, joined without separators.
                    if (itemData.getQuestionContentPathStr() != null) {
                        sb.append(itemData.getQuestionContentPathStr());
                    }

                    for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                            // Answers are numbered by entry index, so gaps are kept. For example,
                            // entries with answers "B", none, "C" give "1.B 3.C ".
                            answerData.append((i + 1) + "." + itemData.getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() + " ");
                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionA());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionB());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionC());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionD());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionE());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionF());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionG());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionH());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionI());

                        }
                        if (itemData.getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                            sb.append(itemData.getOptionsInfoWithBLOBs().get(i).getOptionJ());

                        }


                    }
                    Intent intent = new Intent();
                    intent.setClass(BaseActivity.getActivity(), WrongBookDetailAnswerActivity.class);
                    intent.putExtra("questionContent", String.valueOf(sb));
                    intent.putExtra("getQuestionAnalysisPath", itemData.getQuestionAnalysisPath());
                    intent.putExtra("answer", String.valueOf(answerData));
                    startActivity(intent);
                }
            }
        });
        mListview.setAdapter(mAdapter);
    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh is turned off, so the layout only offers load-more from the footer.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                getListData();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request; fail and netError undo the increment.
                mPageNum++;
                getListData();
            }
        });

    }

    @OnClick(R.id.back_TextView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                // A result code is set only if something was archived; otherwise the activity just
                // finishes.
                if (isArchive){
                    setResult(Constants.START_ARCHIVE_RESULT_CODE);
                }
                finish();
                break;
        }
    }

    private void getListData() {
        HttpImpl http = new HttpImpl();
        http.getArchiveErrorBookForTeacher(gradeId, classId, subjectCategory, subjectId, mPageNum,  new HttpInterface() {
            @Override
            public void success(String response) {
                // Parsing and list updates run 300 ms later through a Handler tied to the Looper
                // of the thread that called success.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty body or the literal text "null" skips parsing, but the refresh
                        // indicators and dialog are still stopped.
                        if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                            Gson gson = new Gson();
                            GetHomewoErrorListBean msgBean = gson.fromJson(response, GetHomewoErrorListBean.class);
                            // When data or its list is missing, mListData is left unchanged, but
                            // the call still ends loading.
                            if (msgBean.getData() != null && msgBean.getData().getList() != null) {
                                // Page 1 replaces the contents and later pages append. For
                                // example, 10 rows followed by a page-2 reply of 10 gives 20 rows.
                                if(mPageNum == 1) {
                                    if (mListData == null) {
                                        mListData = new ArrayList<>();
                                    }else {
                                        mListData.clear();
                                    }
                                }
                                mListData.addAll(msgBean.getData().getList());
                                mAdapter.updataData(mListData);
                            }
                            stopSmartRefresh();
                            cancelLoadingDialog();
                        } else {
                            stopSmartRefresh();
                            cancelLoadingDialog();
                        }
                    }
                }, 300);

            }

            @Override
            public void fail(String message) {
                // Rolls back the load-more increment so the same page is asked for again; page 1
                // never drops below 1.
                if (mPageNum > 1) mPageNum--;
                cancelLoadingDialog();
                stopSmartRefresh();
            }

            @Override
            public void netError() {
                if (mPageNum > 1) mPageNum--;
                cancelLoadingDialog();
                stopSmartRefresh();
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations, then shows the no-data layout only when
     * mListData is empty. The null checks skip views that are no longer bound.
     */
    private void stopSmartRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }
        if (ly_no_data != null) {
            if (mListData != null && mListData.size() == 0) {
                ly_no_data.setVisibility(View.VISIBLE);
            } else {
                ly_no_data.setVisibility(View.GONE);
            }
        }
    }
}
