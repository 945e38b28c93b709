/*
 * Shows a paged list of the paper pushes for one student, filtered by a date range and a subject.
 * A pull-to-refresh, a new subject or a new date range each clear the rows, raise listGeneration,
 * reset pageNum to 1 and fetch again, while load-more only raises pageNum. getDataList records the
 * generation and page at request time. Its callbacks drop responses whose generation is out of
 * date, append rows on success, roll the page back when a request fails, and stop both spinners.
 * Tapping a row opens ParentGroupDetailActivity with that row's ids and the student number.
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

public class ErrorExpansionReportActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.subject)
    TextView subjectTv;
    WrongListBean wrongListBean;
    /**
     * Owned by the adapter as well; it is changed only in place with clear and addAll, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    MyselfTestListAdapter workPaperListAdapter;

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * The last date parts picked, passed back to the picker so it opens on the previous choice;
     * they are null before the first pick.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    /**
     * Left empty until a range is chosen, and sent to the request as they are.
     */
    private String fromDate = "";
    private String toDate = "";
    private String[] times;
    private View view;
    /**
     * The 1-based page asked for next.
     */
    int pageNum = 1;
    /**
     * Raised whenever the rows are cleared; a response from an earlier value is ignored.
     */
    private int listGeneration = 0;
    /**
     * 0 until a subject is picked, and sent to the request as the string "0".
     */
    int subjectId = 0;
    SubjectBean subjectBean;
    ShowPopSubjectWindow showPopSubjectWindow;
    String studentNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.activity_error_expansion_report, null);
        setContentView(view);
        ButterKnife.bind(this);
        // initView has to come first, because it creates the list and adapter that the response
        // callbacks use.
        initView();
        getDataList();
    }

    private void initView()
    {
        // The student number is sent with every request and passed on to the detail screen; it is
        // null if the extra is missing.
        studentNo = getIntent().getStringExtra("studentNo");

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                wrongBeanList.clear();//刷新时清空旧数据
                // Raising the generation after the clear makes any response still on its way for
                // the old rows get dropped, so it cannot append to the new list.
                listGeneration++;
                workPaperListAdapter.notifyDataSetChanged();
                getDataList();
            }
        });

        swipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If this request fails, rollBackPage lowers the page again, so the next load-more
                // asks for the same page.
                pageNum+=1;//获取下一页数据
                getDataList();
            }
        });
        wrongBeanList = new ArrayList<WrongListBean.PaperPush>();
        workPaperListAdapter = new MyselfTestListAdapter(getActivity(),wrongBeanList);
        listView.setAdapter(workPaperListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BaseActivity.getActivity(),ParentGroupDetailActivity.class);
                intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
                intent.putExtra("parentPaperPushId",wrongBeanList.get(position).getParentPaperPushId());
                intent.putExtra("paperId",wrongBeanList.get(position).getPaperId());
                intent.putExtra("studentNo",studentNo);
                startActivity(intent);
            }
        });
    }


    /**加载数据*/
    private void getDataList() {
        // Rows from the response are appended unless the list was cleared since the request;
        // callers clear the list first when they restart from page 1.
        final int generation = listGeneration;
        // For example, a load-more from page 2 captures page 3; if a refresh raises listGeneration
        // from 2 to 3 before the reply arrives, the check below returns early and the old rows
        // never reach the page-1 list.
        final int page = pageNum;
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String msg) {//操作成功
                if (generation != listGeneration) return;
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(msg, WrongListBean.class);
                // When meta reports failure nothing is appended and the page is not rolled back,
                // but the spinners are still stopped.
                if (wrongListBean.getMeta().isSuccess()) {//返回数据成功
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    workPaperListAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped on every outcome of a current request so neither
                // spinner stays on.
                stopRefresh();
            }

            @Override
            public void fail(String msg) {
                if (generation != listGeneration) return;
                rollBackPage(page);
                stopRefresh();
            }

            @Override
            public void netError() {
                if (generation != listGeneration) return;
                rollBackPage(page);
                stopRefresh();
            }
        },4,fromDate,toDate,pageNum,String.valueOf(subjectId),1,studentNo);
    }

    /**加载失败时退回页码*/
    private void rollBackPage(int page) {
        // Example: a failed load-more with page 3 while pageNum is still 3 sets pageNum to 2. Page
        // 1 is never lowered, and nothing is lowered when pageNum has already moved past this
        // request.
        if (page > 1 && pageNum == page) {
            pageNum = page - 1;
        }
    }

    @OnClick({R.id.tv_back, R.id.time, R.id.subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.time:
                setTime(view);
                break;
            case R.id.subject:
                getSubjectData(view);
                break;

        }
    }

    /**停止刷新*/
    private void stopRefresh(){
        // Load-more and pull-to-refresh have separate indicators, and only the one that is running
        // is turned off.
        if (swipeRefreshView.isLoading())
            swipeRefreshView.setLoading(false);//停止加载更多
        if (swipeRefreshView.isRefreshing())
            swipeRefreshView.setRefreshing(false);
    }

    /**获取学生所属的科目列表*/
    private void getSubjectData(final View view) {
        // The subject list is fetched on every tap, and the popup opens only when the body is not
        // empty.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String msg) {
                if (StringUtil.isNotEmpty(msg,false)) {
                    subjectBean = new Gson().fromJson(msg, SubjectBean.class);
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
    /**选择科目*/
    private void selectSubject(final View view){
        // A null subjectBean gives the popup a null list.
        showPopSubjectWindow = new ShowPopSubjectWindow(this, subjectBean == null ? null : subjectBean.getData(),
                new ShowPopSubjectWindow.OnSelectSubject() {
                    @Override
                    public void onSelectSubject(int subject, String examSubjectName) {
                        subjectTv.setText(examSubjectName);
                        wrongBeanList.clear();//刷新时清空旧数据
                        listGeneration++;
                        workPaperListAdapter.notifyDataSetChanged();
                        pageNum = 1;//分页等于1
                        subjectId = subject;
                        getDataList();

                        showPopSubjectWindow.canclePopUpWindow();
                    }
                });
        showPopSubjectWindow.showPopupWindow(view);
    }


    /**选择时间*/
    private void setTime(final View view) {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this,
                new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty  = endDay;
                        // The picker's text is split on spaces: the first part becomes fromDate
                        // and the second becomes toDate.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        // Shows the range as the start date, the localized "to" text and the end
                        // date.
                        time_tv.setText(fromDate + getString(R.string.to) + toDate);
                        wrongBeanList.clear();//刷新时清空旧数据
                        listGeneration++;
                        workPaperListAdapter.notifyDataSetChanged();
                        pageNum = 1;//分页等于1
                        getDataList();

                        showSelectorTimePopupWindow.cancelPopWindow();
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(view);
    }
}
