/*
 * Shows a paged list of class exam wrong questions with pull-to-refresh and load-more, using one
 * shared fragment instance. Callers start a query through refreshData or timeRefresh with eight
 * string criteria and a flag. getNetData stores the criteria in searchData and then asks
 * SubjectDetailsService for page curPage. The callback turns each JSON item into a
 * ClassWrongQuestionBean and appends it to mClassWrongQuestionBean, which the adapter then
 * displays. Refresh and load-more reuse the stored criteria through search, adjusting curPage and
 * the list first, and the loading and refresh indicators are stopped on both success and error.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.ClassWrongTopicHomeworkAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.ClassWrongQuestionBean;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 班级出现错题中的考试错题
 */
@SuppressLint("ValidFragment")
public class ExamWrongFragment extends BaseFragment {
    /**
     * Shared instance returned by getInstance; setInstance can replace it or set it to null so the
     * next getInstance call builds a new one.
     */
    private static ExamWrongFragment instance;
    /**
     * Ten option letters; the parser reads the keys optionA through optionJ from each option
     * object.
     */
    private static String[] zmList = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",};
    Unbinder unbinder;
    private QuestionBankPopUpWindow popUpWindow;
    /**
     * Page sent with each request; reset to 1 on refresh, raised by load-more, and lowered again
     * when a load-more request fails.
     */
    private int curPage = 1;//当前加载的页码数
    private LoadingDialog loadingDialog;
    /**
     * Last eight query strings passed to getNetData, reused by search for refresh and load-more.
     */
    private String[] searchData = new String[8];
    /**
     * Sent to the service in place of searchData[6].
     */
    private String currtentRate = "0-1";

    public void setCurrtentRate(String currtentRate) {
        this.currtentRate = currtentRate;
    }

    private List<ClassWrongQuestionBean> mClassWrongQuestionBean = new ArrayList<>();

    @BindView(R.id.refresh_view)
    SwipeRefreshView refreshView;

    @BindView(R.id.calss_exam_wrong_lv)
    ListView mListView;
    private ClassWrongTopicHomeworkAdapter mAdapter;

    public static ExamWrongFragment getInstance() {
        if (instance == null) {
            instance = new ExamWrongFragment();
        }
        return instance;
    }

    public static void setInstance(ExamWrongFragment instance) {
        ExamWrongFragment.instance = instance;
    }

    /**
     * True while either a pull-to-refresh or a load-more is in progress.
     */
    public boolean getIsRefresh() {
        return refreshView.isRefreshing() || refreshView.isLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.class_exam_wrong_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", false);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with a new empty list, then search sends flag 0 so
                // getNetData keeps this state.
                curPage = 1;
                mClassWrongQuestionBean = new ArrayList<>();
                search();
            }
        });
        refreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 2 is shown, curPage becomes 3 and the request asks for
                // page 3, whose items are appended to the existing list.
                curPage += 1;
                search();
            }
        });
        mAdapter = new ClassWrongTopicHomeworkAdapter(getContext(), true);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while loading, when the list may be in the middle of being
                // rebuilt.
                if (!refreshView.isLoading() && !refreshView.isRefreshing()) {
                    // The popup gets title and content joined as one string, followed by the
                    // answer and the analysis of the tapped item.
                    popUpWindow = QuestionBankPopUpWindow.getInstance(getActivity(), 8, mClassWrongQuestionBean.get(position).getQuestionTitle() + mClassWrongQuestionBean.get(position).getQuestionContext(), mClassWrongQuestionBean.get(position).getQuestionAnswer(), mClassWrongQuestionBean.get(position).getQuestionAnalise(), 1);
                    popUpWindow.showPopupWindow(view);
                }
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshView.isRefreshing() && refreshView.isLoading();
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("listview_scroll", "onScrollStateChanged: " + scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //是否加载数据
                isLoadData();
            }
        });
    }


    private boolean isLoadData() {
        return refreshView.isLoading() || refreshView.isRefreshing();
    }


    @Override
    protected void lazyLoad() {

    }

    //初始化数据
    private void search() {
        // Flag 0 means getNetData leaves curPage and the list as the listeners set them.
        getNetData(searchData[0], searchData[1], searchData[2], searchData[3], searchData[4], searchData[5], searchData[6], searchData[7], 0);
    }

    public void timeRefresh(Object... objs) {
        // Needs onViewCreated to have run first, because loadingDialog is created there.
        loadingDialog.show();
        getNetData(objs);
    }

    @Override
    public void refreshData(Object... objs) {
        getNetData(objs);
    }

    /**
     * objs must hold eight Strings followed by an Integer flag; fewer entries or other types make
     * the casts or indexing throw.
     */
    private void getNetData(Object... objs) {
        searchData[0] = (String) objs[0];
        searchData[1] = (String) objs[1];
        searchData[2] = (String) objs[2];
        searchData[3] = (String) objs[3];
        searchData[4] = (String) objs[4];
        searchData[5] = (String) objs[5];
        searchData[6] = (String) objs[6];
        searchData[7] = (String) objs[7];

        // Flag 1 starts a new query from page 1 with an empty list; any other value keeps the
        // current page and list.
        int flag = (int) objs[8];

        //说明不是刷新操作
        if (flag == 1) {
            curPage = 1;
            mClassWrongQuestionBean.clear();
        }
        // The Handler is bound to the looper of the thread that calls getNetData; message 1 pushes
        // the list to the adapter and closes the dialog on that thread.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    Log.e("ExamWrongFragment", Thread.currentThread().getName());
                    mAdapter.setClassWrongQuestionBeanList(mClassWrongQuestionBean);
                    mAdapter.notifyDataSetChanged();
                    loadingDialog.cancelDialog();
                }
                return false;
            }
        });
        // The seventh argument comes from currtentRate, whose default is "0-1" and which
        // setCurrtentRate can change, not from searchData[6].
        SubjectDetailsService.getInstance().getErrorListXx(searchData[0], searchData[1], searchData[2], searchData[3], searchData[4], searchData[5], currtentRate, searchData[7], curPage, new SubjectDetailsService.RequestCallbackXx<ResultModel>() {
            @Override
            public void onErorr(String erorr) {
                // Reverting the page on a failed load-more means the next attempt asks for the
                // same page again, for example 3 falls back to 2 so the retry requests 3.
                if (refreshView != null && refreshView.isLoading() && curPage > 1) {
                    curPage -= 1;
                }
                stopRefreshView();
            }

            @Override
            public void doCallback(ResultModel object) {
                JSONObject data = (JSONObject) object.getData();
                try {
                    // getJSONArray and getString throw if a key is missing; the catch below then
                    // stops parsing, and beans already added for this page stay in the list.
                    JSONArray list = data.getJSONArray("list");

                    for (int i = 0; i < list.length(); i++) {
                        JSONObject info = list.getJSONObject(i);
                        //试题类型
                        String questionType = info.getString("questionType");
                        //试题标题
                        String questionContentPathStr = info.getString("questionContentPathStr");
                        //解析
                        String questionAnalysisPathStr = info.getString("questionAnalysisPathStr");
                        String classAvgScore = info.getString("classAvgScore");
                        String classItemScoreRating = info.getString("classItemScoreRating");

                        String kssj = "";
                        String ksdanr = "";
                        // The exam time and answer are read only when kssj is present; otherwise
                        // both stay empty.
                        if (!info.isNull("kssj")) {
                            Long kssjLong = info.getLong("kssj");
                            kssj = DateUtil.longToStr(kssjLong);
                            if (!info.isNull("anwser"))
                                ksdanr = info.getString("anwser");
                        }

                        //答案选项
                        JSONArray optionsInfoWithBLOBs = info.getJSONArray("optionsInfoWithBLOBs");
                        StringBuilder questionContent = new StringBuilder();
                        for (int k = 0; k < optionsInfoWithBLOBs.length(); k++) {
                            JSONObject optionsInfo = optionsInfoWithBLOBs.getJSONObject(k);
                            //选项外的说明性文字
                            String optionInfo = optionsInfo.getString("optionInfo");
                            questionContent.append(optionInfo);
                            // org.json returns the text "null" for a JSON null, so both empty and
                            // "null" option values are skipped below.
                            for (String aZmList : zmList) {
                                //选项内容
                                String optionValue = optionsInfo.getString("option" + aZmList);
                                // For example, optionInfo "Pick one" with optionA "x" and optionB
                                // null builds "Pick onex".
                                if (optionValue != null && !"".equals(optionValue) && !"null".equals(optionValue)) {
                                    questionContent.append(optionValue);
                                }
                            }
                        }


                        //创建新实体添加数据
                        ClassWrongQuestionBean classWrongQuestionBean = new ClassWrongQuestionBean(questionType,
                                questionContentPathStr, questionContent.toString(),
                                ksdanr, ksdanr,
                                questionAnalysisPathStr, classItemScoreRating, kssj, classAvgScore);


                        // Items are appended, so a load-more page adds to the previous pages
                        // rather than replacing them.
                        mClassWrongQuestionBean.add(classWrongQuestionBean);
                    }
                    // The adapter is updated here and again through the handler message.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    mAdapter.setClassWrongQuestionBeanList(mClassWrongQuestionBean);
                    mAdapter.notifyDataSetChanged();


                } catch (Exception e) {
                    Log.e("=====doCallback", "getErrorListNew-e", e);
                }
                stopRefreshView();
            }
        });
    }


    /**
     * refreshView is checked for null because the bound view fields are cleared once the view has
     * been unbound.
     */
    private void stopRefreshView() {
        if (refreshView != null) {
            refreshView.setRefreshing(false);
            refreshView.setLoading(false);
        }
        loadingDialog.cancelDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and clears the bound fields.
        unbinder.unbind();
    }
}
