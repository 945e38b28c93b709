/*
 * Shows a paged list of a class's wrongly answered homework questions and opens a detail popup
 * when a row is tapped. refreshData stores six search strings and requests one page from
 * SubjectDetailsService; its callback parses each entry into a ClassWrongQuestionBean, appends it
 * to mClassWrongQuestionBean and hands that whole list to the adapter. Pull-to-refresh and
 * load-more reuse the stored strings through search(), which only moves curPage. Both request
 * callbacks end by switching off the refresh and loading indicators.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class HomeworkWrongFragment extends BaseFragment {

    /**
     * Lazily created by getInstance and overwritten in onCreateView, so static callers reach the
     * fragment whose view was inflated last; setInstance lets a caller replace or clear it.
     */
    private static HomeworkWrongFragment instance;
    private Unbinder unbinder;
    @BindView(R.id.calss_homework_wrong_lv)
    ListView mListView;
    @BindView(R.id.refresh_view)
    SwipeRefreshView refreshView;

    private ClassWrongTopicHomeworkAdapter mAdapter;
    private QuestionBankPopUpWindow popUpWindow;
    boolean isNetGet = false;
    /**
     * One-based page number sent with each request; load-more raises it before requesting, refresh
     * and flag 1 reset it to 1, and a failed later page rolls it back.
     */
    private int curPage = 1;
    /**
     * The six filter strings from the last refreshData call, replayed by search(); all start as
     * null, so a lazyLoad before any refreshData sends six nulls.
     */
    private String[] searchData = new String[6];
    /**
     * Rows of every page loaded so far, in arrival order; row clicks index into this list by
     * ListView position, so it has to match what the adapter was last given.
     */
    private List<ClassWrongQuestionBean> mClassWrongQuestionBean = new ArrayList<>();
    /**
     * Suffixes for the option keys optionA through optionJ read from each option object.
     */
    private static String[] zmList = {"A","B","C","D","E","F","G","H","I","J"};
    public static HomeworkWrongFragment getInstance() {
        if (instance==null){
            instance = new HomeworkWrongFragment();
        }
        return instance;
    }

    public static void setInstance(HomeworkWrongFragment instance) {
        HomeworkWrongFragment.instance = instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.class_homework_wrong_fragment,container,false);
        unbinder = ButterKnife.bind(this,view);
        instance = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh replaces the list with a new empty one instead of clearing it; the
                // adapter keeps showing the old list until the next successful callback passes it
                // the new one.
                curPage = 1;
                mClassWrongQuestionBean = new ArrayList<>();
                search();
            }
        });
        refreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                curPage = curPage+1;
                // curPage was just raised, so this requests the next page and its rows are
                // appended to the existing list.
                search();
            }
        });

        mAdapter = new ClassWrongTopicHomeworkAdapter(getContext(),false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while a request is in flight, because the row list may be
                // replaced or growing at that moment.
                if (refreshView.isLoading() || refreshView.isRefreshing()){
                    return ;
                }else{
                    // Title and content are joined into one string for the popup, followed by the
                    // tapped row's answer and analysis.
                    popUpWindow = QuestionBankPopUpWindow.getInstance(getActivity(),8, mClassWrongQuestionBean.get(position).getQuestionTitle()
                            +mClassWrongQuestionBean.get(position).getQuestionContext(),
                            mClassWrongQuestionBean.get(position).getQuestionAnswer(),
                            mClassWrongQuestionBean.get(position).getQuestionAnalise(),1);
                    popUpWindow.showPopupWindow(view);
                }
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed, blocking scrolling and taps, only when refreshing and
                // loading are both true; otherwise the ListView handles it normally.
                return refreshView.isRefreshing() && refreshView.isLoading();
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                isLoadData();
            }
        });

    }

    private boolean isLoadData(){
       return refreshView.isLoading() || refreshView.isRefreshing();
    }

    /**
     * Flag 0 keeps the current rows and curPage, so the request uses whatever page onRefresh or
     * onLoadMore set.
     */
    private void search(){
        refreshData(searchData[0],searchData[1],searchData[2],searchData[3],searchData[4],searchData[5],0);
    }

    @Override
    protected void lazyLoad() {
        search();
    }

    /**
     * Expects six Strings and then an int flag. A different type throws ClassCastException, and
     * fewer than seven arguments index out of range. Flag 1 clears the rows and resets curPage
     * to the first page.
     */
    @Override
    public void refreshData(Object... args) {
        searchData[0] = (String) args[0];
        searchData[1] = (String) args[1];
        searchData[2] = (String) args[2];
        searchData[3] = (String) args[3];
        searchData[4] = (String) args[4];
        searchData[5] = (String) args[5];
        int flag = (int) args[6];
        if(1 == flag) {
            mClassWrongQuestionBean.clear();
            curPage = 1;
        }
        // The requested page is captured here because curPage may change before the callback runs.
        final int requestPage = curPage;
       SubjectDetailsService.getInstance().getHomewoErrorListXx(searchData[0],searchData[1],searchData[2],searchData[3],
               searchData[4],searchData[5], curPage, new SubjectDetailsService.RequestCallbackXx<ResultModel>() {
           @Override
           public void onErorr(String erorr) {
               // Only a failed page above 1 is undone, and only if no newer request moved curPage
               // meanwhile. Example: page 3 fails while curPage is still 3, so curPage becomes 2
               // and the next load-more asks for page 3 again.
               if (requestPage > 1 && curPage == requestPage) {
                   curPage = requestPage - 1;
               }
               stopRefreshView();
           }

           @Override
           public void doCallback(ResultModel model) {
               // The payload is cast to a JSONObject holding a list array; each entry becomes one
               // row appended to the shared list.
               JSONObject data = (JSONObject) model.getData();
               ClassWrongQuestionBean classWrongQuestionBean;
               try {
                   JSONArray list = data.getJSONArray("list");
                   for(int i=0;i<list.length();i++) {
                       JSONObject info = list.getJSONObject(i);
                       String questionType  = info.getString("questionType");//试题类型
                       String questionContentPathStr  = info.getString("questionContentPathStr");//试题内容
                       String questionAnalysisPathStr  = info.getString("questionAnalysisPathStr");//试题解析
                       String classAvgScore  = info.getString("classAvgScore");//班级平均分
                       String classItemScoreRating  = info.getString("classItemScoreRating");//班级正确率
                       // kssj is read as a long and turned into display text by
                       // DateUtil.longToStr.
                       Long kssjLong  =  info.getLong("kssj");
                       String kssj  =  DateUtil.longToStr(kssjLong);
                       String ksdanr = "";
                       // A missing or JSON-null anwser field leaves the student's answer as an
                       // empty string.
                       if(!info.isNull("anwser")) {
                           ksdanr  =  info.getString("anwser");//考生答案
                       }

                       // Option text concatenates, for each option object, its optionInfo followed
                       // by each of optionA to optionJ that is neither empty nor the literal text
                       // null. Example: optionInfo "Q", optionA "1", optionB "null" and the rest
                       // empty gives "Q1". getString throws when a key is absent, which ends
                       // parsing of this page in the catch below.
                       JSONArray optionsInfoWithBLOBs = info.getJSONArray("optionsInfoWithBLOBs");
                       StringBuilder questionContent = new StringBuilder();
                       for (int k=0; k < optionsInfoWithBLOBs.length(); k++) {
                           JSONObject optionsInfo = optionsInfoWithBLOBs.getJSONObject(k);
                           String optionInfo = optionsInfo.getString("optionInfo");
                           questionContent.append(optionInfo);
                           for(String s1:zmList) {
                               String optionValue = optionsInfo.getString("option"+s1);
                               if(null != optionValue && !"".equals(optionValue) && !"null".equals(optionValue)) {
                                   questionContent.append(optionValue);
                               }
                           }
                       }

                       // The student's answer is passed for two constructor parameters.
                       classWrongQuestionBean = new ClassWrongQuestionBean(questionType,questionContentPathStr,questionContent.toString(),ksdanr,ksdanr,questionAnalysisPathStr,classItemScoreRating,kssj,classAvgScore);
                       mClassWrongQuestionBean.add(classWrongQuestionBean);
                   }
                   // The adapter receives the whole accumulated list, not just this page, and is
                   // then redrawn.
                   mAdapter.setClassWrongQuestionBeanList(mClassWrongQuestionBean);
                   mAdapter.notifyDataSetChanged();
               }catch (Exception e){
                   // On a parse failure the rows appended before it stay in the list, but this
                   // call does not hand them to the adapter.
                   Log.e("=====doCallback","getHomewoErrorList-e",e);
               }
               // Runs after both success and parse failure, so the indicators are switched off
               // after every response.
               stopRefreshView();
           }
       });
    }

    private void stopRefreshView() {
        // The bound view is null after onDestroyView's unbind, because ButterKnife clears bound
        // fields; the indicators are then left alone.
        if (refreshView == null) {
            return;
        }
        refreshView.setRefreshing(false);
        refreshView.setLoading(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks arriving later depend on stopRefreshView's null check.
        unbinder.unbind();
    }
}
