/*
 * Shows a paged, refreshable list of paper pushes for one student, filtered by subject and date
 * range, and opens a detail screen for a tapped entry. Every reload goes through getDataList:
 * pull-to-refresh, a subject pick and a date pick reset pageNum to 1 and clear the list, while
 * load-more bumps pageNum and appends. A generation counter, bumped on each page-1 request, lets
 * responses from superseded queries be dropped, and stopRefresh ends the spinners after a current
 * response or any failure. Subject choices are requested anew each time the subject label is
 * tapped.
 */
package com.example.administrator.teacherclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.parentstudy.MyselfTestListAdapter;
import com.example.administrator.teacherclient.bean.common.SubjectBean;
import com.example.administrator.teacherclient.bean.parentstudy.WrongListBean;
import com.example.administrator.teacherclient.ui.dialog.ShowPopSubjectWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 自测列表页
 */
public class SelfTestListActivity extends BaseActivity {
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.subject)
    TextView subjectTv;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    MyselfTestListAdapter workPaperListAdapter;
    private View view;
    /**
     * Date bounds sent with each list request; they are set from the date picker's result.
     */
    private String fromDate="",toDate="";
    /**
     * Page index of the most recent list request, starting at 1.
     */
    int pageNum = 1;
    /**
     * Counts page-1 requests; a response whose captured generation differs from this one belongs
     * to an older query and is ignored.
     */
    private int listGeneration;
    int subjectId = 0;
    String studentNo = "";
    ShowPopSubjectWindow showPopSubjectWindow;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Last picked date parts, handed to the date picker each time it is opened.
     */
    private String startYearAty, startMonthAty, startDayAty,  endYearAty, endMonthAty, endDayAty;
    private String[] times;
    SubjectBean subjectBean;
    private List<WrongListBean.PaperPush> wrongBeanList;
    WrongListBean wrongListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.activity_myself_test, null);
        setContentView(view);
        ButterKnife.bind(this);
        initView();
        getDataList();
    }

    private void initView() {
        this.studentNo = this.getIntent().getStringExtra("studentNo");
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting over at page 1 with an empty list makes the response replace the data
                // instead of appending to it.
                pageNum = 1;
                wrongBeanList.clear();
                getDataList();
            }
        });
        //加载更多
        swipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; fail and netError step it back if the
                // load does not succeed.
                pageNum++;
                getDataList();
            }
        });
        wrongBeanList = new ArrayList<WrongListBean.PaperPush>();
        workPaperListAdapter = new MyselfTestListAdapter(this, wrongBeanList);
        listView.setAdapter(workPaperListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into wrongBeanList to pick the tapped
                // entry's title, push id and paper id.
                Intent intent = new Intent(SelfTestListActivity.this, ParentGroupDetailActivity.class);
                intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
                intent.putExtra("parentPaperPushId",wrongBeanList.get(position).getParentPaperPushId());
                intent.putExtra("paperId",wrongBeanList.get(position).getPaperId());
                intent.putExtra("studentNo", studentNo);
                startActivity(intent);
            }
        });

    }

    private void getDataList() {
        // Captured so the callbacks can tell which page and which query they answer even after
        // pageNum changes.
        final int requestedPage = pageNum;
        // Example: a refresh runs as generation 3, then the user picks a subject, making
        // generation 4; when the refresh's response arrives, 3 != 4, so it is discarded and cannot
        // mix old rows into the new list. Load-more requests reuse the current generation, so
        // their pages append.
        final int generation = pageNum == 1 ? ++listGeneration : listGeneration;
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String response) {
                if (generation != listGeneration) {
                    return;
                }
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(response, WrongListBean.class);
                // When meta reports failure nothing is appended, but the spinner is still stopped
                // below.
                if (wrongListBean.getMeta().isSuccess()) {
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    workPaperListAdapter.notifyDataSetChanged();
                }
                stopRefresh();
            }

            @Override
            public void fail(String msg) {
                // Rolls back a failed load-more so the next one requests the same page: if page 3
                // fails while pageNum is still 3, it becomes 2, and the next load-more asks for 3
                // again. Page 1, and a pageNum already reset by a newer reload, are left alone.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();

            }

            @Override
            public void netError() {
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();

            }
        }, 2, fromDate,toDate, pageNum, String.valueOf(subjectId),1, studentNo);
    }


    @OnClick({R.id.tv_back,R.id.subject,R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.subject:
                getSubjectData(view);
                break;
            case R.id.time:
                setTime(view);
                break;
        }
    }

    /**
     * Clears both the load-more and the pull-to-refresh indicators, since a request may have been
     * started by either.
     */
    private void stopRefresh() {
        if (swipeRefreshView.isLoading()) {
            swipeRefreshView.setLoading(false);
        }
        if (swipeRefreshView.isRefreshing()) {
            swipeRefreshView.setRefreshing(false);
        }
    }

    /**
     * Opens the subject picker only after a non-empty response; on failure or a network error
     * nothing is shown.
     */
    private void getSubjectData(final View view) {

        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    selectSubject(view);
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        },0,studentNo);
    }

    private void selectSubject(View view) {
        // On a pick, the label, page and subject filter are reset and the list is reloaded from
        // page 1; the qualified this is needed because the callback parameter shadows the field.
        showPopSubjectWindow = new ShowPopSubjectWindow(SelfTestListActivity.this, subjectBean == null ? null : subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subjectId, String name) {
                subjectTv.setText(name);
                wrongBeanList.clear();
                pageNum = 1;
                SelfTestListActivity.this.subjectId = subjectId;
                getDataList();
                showPopSubjectWindow.canclePopUpWindow();
            }
        });

        showPopSubjectWindow.showPopupWindow(view);
    }


    private void setTime(final View view) {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(SelfTestListActivity.this,
               new ShowSelectorTimePopupWindow.DateChooseInterface() {
                   @Override
                   public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                       startYearAty = starYear;
                       startMonthAty = starMonth;
                       startDayAty = startDay;
                       endYearAty = endYear;
                       endMonthAty = endMonth;
                       endDayAty = endDay;
                       // The picker's time string is split on spaces, with the first token taken
                       // as the start and the second as the end, so it must hold at least two
                       // space-separated parts.
                       times = time.split(" ");
                       fromDate = times[0];
                       toDate = times[1];
                       time_tv.setText(fromDate + getString(R.string.to)+ toDate);
                       // A new range restarts paging from page 1 on an emptied list.
                       wrongBeanList.clear();
                       pageNum = 1;
                       getDataList();
                       showSelectorTimePopupWindow.cancelPopWindow();
                   }
               }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
               showSelectorTimePopupWindow.showPopWindow(view);
    }
}
