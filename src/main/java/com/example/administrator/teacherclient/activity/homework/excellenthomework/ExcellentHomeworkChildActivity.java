/*
 * Shows a student's detailed homework report: score summary, teacher remark with pictures, a line
 * chart of personal against class score rate, per-question details, and either answer-sheet image
 * grids or a question-bank list, depending on the homework type. initView reads the Intent extras
 * and wires the adapters. initData then starts five asynchronous requests; the subject-info
 * request leads into the class-rank request. Each callback fills its views and sets its own
 * completion flag, and cancelLoadDialog closes the loading dialog once all flags are true. The
 * question-bank list gets a provisional height first, then resizes as its rows report the heights
 * of their loaded web content through listMeasure.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.ExcellentHomeworkChildAdapter;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.ExcellentHomeworkChildGvAdapter;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.ExcellentHomeworkDetailAdapter;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.ExcellentHomeworkMarkGvAdapter;
import com.example.administrator.teacherclient.bean.MesureMapBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkDetailBena;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkStudentScoreBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.TeacherRemarkBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.ExcellentHomeworkChildService;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullListView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mpchart.LineChartManager;
import mpchart.LineChartUtil;

/**
 * Implements the listener interfaces of the grid, detail and mark adapters, so image taps in any
 * of them arrive here and open the picture preview.
 */
public class ExcellentHomeworkChildActivity extends BaseActivity implements
    ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener,
    ExcellentHomeworkDetailAdapter.OnExcellentHomeworkDetailListener,ExcellentHomeworkMarkGvAdapter.OnExcellentAdapterListener {
  @BindView(R.id.back_tv_excellent)
  TextView backTvExcellent;
  @BindView(R.id.excellent_homework_child_title_tv)
  TextView excellentHomeworkChildTitleTv;
  @BindView(R.id.total_points_and_full_mark_tv)
  TextView totalPointsAndFullMarkTv;
  @BindView(R.id.objective_questions_tv)
  TextView objectiveQuestionsTv;
  @BindView(R.id.subjective_questions_tv)
  TextView subjectiveQuestionTv;
  @BindView(R.id.excellent_homework_beat_the_num_tv)
  TextView excellentHomeworkBeatTheNumTv;
  @BindView(R.id.excellent_homework_beat_the_num_layout)
  LinearLayout excellentHomeworkBeatTheNumLayout;
  @BindView(R.id.excellent_homework_rank_graph_layout)
  LinearLayout excellentHomeworkRankGraphLayout;
  @BindView(R.id.answer_sheet_layout)
  LinearLayout answerSheetLayout;
  @BindView(R.id.excellent_homework_head_center_line)
  View excellentHomeworkHeadCenterLine;
  @BindView(R.id.excellent_homework_lc)
  LineChart mExcellentHomeworkLc;
  @BindView(R.id.line_chart_describe_ll)
  LinearLayout lineChartDescribeLl;
  @BindView(R.id.excellent_homework_no_data_rl)
  RelativeLayout lineChartNoDataRl;
  @BindView(R.id.excellent_homework_child_mirco_list_tv)
  TextView excellentHomeworkChildMircoListTv;
  @BindView(R.id.excellent_homework_child_img_layout)
  LinearLayout excellentHomeworkChildImgLayout;
  @BindView(R.id.excellent_homework_lv)
  FullListView excellentHomeworkLv;
  @BindView(R.id.qusetion_gv)
  FullGridView qusetionGv;
  @BindView(R.id.class_top_score_tv)
  TextView classTopScoreTv;
  @BindView(R.id.class_average_score_tv)
  TextView classAverageScoreTv;
  @BindView(R.id.solution_gv)
  FullGridView solutionGv;
  @BindView(R.id.excellent_homework_teacher_mark_tv)
  TextView markTv;
  @BindView(R.id.qusetion_bank_lv)
  ListView qusetionBankLv;
  @BindView(R.id.mine_time_tv)
  TextView mineTimeTv;
  @BindView(R.id.class_average_time_tv)
  TextView classAverageTimeTv;
  @BindView(R.id.excellent_homework_teacher_mark_gv)
  FullGridView markGv;
  @BindView(R.id.excellent_homework_child_scrollview)
  ScrollView excellentHomeworkChildScrollview;
  @BindView(R.id.photo_list_fragment)
  FrameLayout photoListFragment;

  int qusetionBankLvHeight=0;
  private ExcellentHomeworkQuestionBankBean questionBankBean;
  private ExcellentHomeworkAnswerSheetBean answerSheetBean;
  private ExcellentHomeworkChildAdapter homeworkAdapter;
  private ExcellentHomeworkMarkGvAdapter markGvAdapter;
  private ExcellentHomeworkDetailAdapter detailAdapter;
  /**
   * Two instances of the same grid adapter: one for the question images and one for the student's
   * uploaded answer images.
   */
  private ExcellentHomeworkChildGvAdapter questionGvAdapter, solutionGvAdapter;
  /**
   * homeworkType holds the integer extra as a string, so the answer-detail switch can compare it
   * with "0" and "1".
   */
  String  homeworkId, classId, studentNo,homeworkType;
  /**
   * Completion flags, one per request. initData resets them before the requests start, and
   * cancelLoadDialog waits until all are true.
   */
  boolean isClassRank,isDetail,isItemAnswerDetail=false,isRemark,isStudentScore;

  private List<Integer> lineColors;
  private List<String> nameList;
  /**
   * Holds exactly two series, personal rates first and class rates second, matching the order of
   * lineColors and nameList.
   */
  private ArrayList<ArrayList<Float>> allYValueList;
  private LineChartUtil lineChartManager;

  String useDis;
  private LoadingDialog loadingDialog;
  private String studentHomeworkId;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_excellent_homework_child);
    ButterKnife.bind(this);
    initView();
    initData();
    // Both scroll calls run after binding and data setup, so the report opens at its header.
    excellentHomeworkChildScrollview.scrollTo(0, 0);
    excellentHomeworkChildScrollview.smoothScrollTo(0, 0);
  }

  private void initView() {
    loadingDialog=new LoadingDialog(this,getString(R.string.loading_now),true);
    excellentHomeworkChildTitleTv.setText(R.string.detailed_report);
    photoListFragment.setVisibility(View.GONE);
    studentHomeworkId=getIntent().getStringExtra("studentHomeworkId");
    // A missing homeworkType extra defaults to 0 and becomes "0", which selects the answer-sheet
    // branch in initData.
    homeworkType=String.valueOf(getIntent().getIntExtra("homeworkType",0));
    homeworkId = getIntent().getStringExtra("homeworkId");
    studentNo = getIntent().getStringExtra("studentNo");
    classId = getIntent().getStringExtra("classId");
    useDis = getIntent().getStringExtra("useDis");
    homeworkAdapter = new ExcellentHomeworkChildAdapter(getApplicationContext());
    // Each question-bank row reports its content height once its web content has loaded, and the
    // list height is rebuilt from these reports.
    homeworkAdapter.setOnWebLoadFinish(new ExcellentHomeworkChildAdapter.OnWebLoadFinish() {
      @Override public void onWenLoadFinish(int position,int measure,boolean isPic) {
        // A report is stored only when the row has no entry yet, when the row has pictures and its
        // stored entry is not final, or when the new height exceeds the stored one. Smaller repeat
        // reports are ignored. The stored height adds 10dp of padding; at density 3, a report of
        // 300px is stored as 330.
        if(listMeasure.get(position)==null||(isPic&&!listMeasure.get(position).isFinish())||measure>listMeasure.get(position).getHeight()){
          listMeasure.put(position,new MesureMapBean(ScreenUtil.dip2px(ExcellentHomeworkChildActivity.this,10.0F)+measure));
          listMeasure.get(position).setFinish(true);
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qusetionBankLv.getLayoutParams();
          int height=0;
          boolean finish=true;
          // Sums the stored heights. The loop stops at the first unfinished entry, so the list is
          // resized only when every row's entry is marked finished. The sum does not depend on
          // HashMap iteration order.
          for(int key:listMeasure.keySet()){
            height+=listMeasure.get(key).getHeight();
            if(!listMeasure.get(key).isFinish()){
              finish=false;
              break;
            }
          }
          if(finish){
            // Worked example: 3 rows, divider 2px, stored heights 330, 400 and 250 give 2*2 + 980
            // = 984px. Without this, the ListView inside the ScrollView would keep its provisional
            // height.
            params.height = qusetionBankLv.getDividerHeight() * (qusetionBankLv.getAdapter().getCount() - 1) + height;
            qusetionBankLv.setLayoutParams(params);
          }
        }
      }
    });
    detailAdapter = new ExcellentHomeworkDetailAdapter(getApplicationContext());
    excellentHomeworkLv.setAdapter(detailAdapter);
    detailAdapter.setOnExcellentHomeworkDetailListener(this);
    questionGvAdapter = new ExcellentHomeworkChildGvAdapter(getApplicationContext());
    solutionGvAdapter = new ExcellentHomeworkChildGvAdapter(getApplicationContext());
    markGvAdapter = new ExcellentHomeworkMarkGvAdapter(getApplicationContext());
    qusetionGv.setAdapter(questionGvAdapter);
    solutionGv.setAdapter(solutionGvAdapter);
    qusetionBankLv.setAdapter(homeworkAdapter);
    markGv.setAdapter(markGvAdapter);
    questionGvAdapter.setOnExcellentAdapterListener(this);
    solutionGvAdapter.setOnExcellentAdapterListener(this);
    markGvAdapter.setOnExcellentAdapterListener(this);
  }

  private void initData() {
    // Colors and names are added in the same order as the two series built in
    // showExcellentHomeworkLineChart, so index 0 is personal and index 1 is class.
    lineColors = new ArrayList<>();
    lineColors.add(R.color.home_class_score_rate);
    lineColors.add(R.color.home_grade_score_rate);
    nameList = new ArrayList<>();
    nameList.add(UiUtil.getString(R.string.txt_tv_person_score_rate));
    nameList.add(UiUtil.getString(R.string.txt_tv_class_score_rate));
    allYValueList = new ArrayList<>();
    isStudentScore=false;
    isRemark=false;
    isClassRank=false;
    isDetail=false;
    isItemAnswerDetail=false;
    // The dialog is shown before any request starts, and only cancelLoadDialog dismisses it.
    loadingDialog.show();
    //学生做题所得分数 总分 击败人数
    ExcellentHomeworkChildService.getHomeworkStudentScore(homeworkId, studentNo,
        new ExcellentHomeworkChildService.ExcellentHomeworkChildCallBack<ExcellentHomeworkStudentScoreBean>() {
          @Override
          public void onSuccess(ExcellentHomeworkStudentScoreBean result) {
            if (result.getMeta().isSuccess()) {
              ExcellentHomeworkStudentScoreBean studentScoreBean = result;
              if (studentScoreBean.getData() != null) {
                excellentHomeworkBeatTheNumTv.setText(
                    String.valueOf(studentScoreBean.getData().getPkNum()) + getString(R.string.character_personage));
                objectiveQuestionsTv.setText(
                    String.valueOf(studentScoreBean.getData().getObjectiveQuestionScore()));
                // String.valueOf of a null score gives the text "null", which is shown as "0.0"
                // instead.
                subjectiveQuestionTv.setText(
                    String.valueOf(studentScoreBean.getData().getSubjectiveQuestionScore()).equals("null")?"0.0":
                        String.valueOf(studentScoreBean.getData().getSubjectiveQuestionScore()));
                // Shown as "score/full mark", for example 86.5 and 100 give "86.5/100".
                totalPointsAndFullMarkTv.setText(
                    studentScoreBean.getData().getStudentTotalScore().floatValue()
                        + "/" + studentScoreBean.getData().getFullMark());
                //班级最高分
                classTopScoreTv.setText(""
                    + studentScoreBean.getData().getClassHighestScore().floatValue());
                //班级平均分
                classAverageScoreTv.setText(
                    ""+studentScoreBean.getData().getAverageScore().doubleValue());
                //答题时长
                mineTimeTv.setText(
                    ""+getTime(Integer.parseInt(studentScoreBean.getData().getStudentSpentTime())));
                classAverageTimeTv.setText(
                    ""+getTime(Integer.parseInt(studentScoreBean.getData().getAverageSpentTime())));
                }
            }
           // The flag is set even when meta reports failure, so a rejected response still lets the
           // dialog close.
           isStudentScore=true;
           cancelLoadDialog();
          }

          @Override
          public void onError(String error) {
            isStudentScore=true;
            cancelLoadDialog();
          }

          @Override public void onCancelled(String cancell) {
            isStudentScore=true;
            cancelLoadDialog();
          }

          @Override public void onFinished() {

          }
        });

    //老师评语
    ExcellentHomeworkChildService.getHomeworkRemark(homeworkId, studentNo,
        new ExcellentHomeworkChildService.ExcellentHomeworkChildCallBack<TeacherRemarkBean>() {
          @Override public void onSuccess(TeacherRemarkBean result) {
            if (result!=null&&result.getMeta() != null && result.getMeta()
                .isSuccess()&&result.getData()!=null&&result.getData().size()>0) {
              // Picture URLs are collected from every remark entry, but the comment text comes
              // from the first entry only.
              List<String> urllist=new ArrayList<>();
              StringBuilder mark=new StringBuilder();
              for (int i = 0; i < result.getData().size(); i++) {
                if (result.getData().get(i).getPicUrl()!=null&&!result.getData().get(i).getPicUrl().equals("")) {
                  urllist.add(result.getData().get(i).getPicUrl());
                }
              }
              if (result.getData().get(0).getTeacherComment()!=null&&!result.getData().get(0).getTeacherComment().equals("")) {
                mark.append(result.getData().get(0).getTeacherComment());
              }
              // The grid is shown only when the first entry's picUrl is non-null and some entry
              // has a non-empty URL. If the first entry's picUrl is null but the second has a URL,
              // the grid stays hidden.
              if (result.getData().get(0).getPicUrl()!=null&&urllist.size()>0) {
                markGv.setVisibility(View.VISIBLE);
                markGvAdapter.setUrls(urllist.toArray(new String[urllist.size()]));
              }else {
                markGv.setVisibility(View.GONE);
              }
              if (!mark.toString().equals("")){
                markTv.setText(mark);
              }else {
                // With no comment text, the view switches to gray, centered placeholder text.
                markTv.setTextColor(getResources().getColor(R.color.t_text_gray));
                markTv.setGravity(Gravity.CENTER);
                markTv.setText("老师还未给出评语");
              }
            }
              // When the response fails the checks above, the remark views are left as the layout
              // defines them. Only the flag and the dialog check run.
              isRemark=true;
              cancelLoadDialog();
          }

          @Override public void onError(String error) {

              isRemark=true;
              cancelLoadDialog();

          }

          @Override public void onCancelled(String cancell) {

              isRemark=true;
              cancelLoadDialog();

          }

          @Override public void onFinished() {
          }
        });

    //班级排名
    ClassTestService.getSubjectInfo(SharePreferenceUtil.getStudentTeacherId(),
        new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {
          @Override public void onSuccess(ClassTestGetSubjectIdBean result) {
            // Only the first subject in the list is used, and its id feeds the class-rank request.
            // The rank request's callbacks set isClassRank.
            if (result.getMeta().isSuccess() && result.getData().size() > 0) {
              //只取列表第一项
              String subjectId = String.valueOf(result.getData().get(0).getSubjectId());
              getHomeworkClassRank(subjectId);
            } else {
              // No rank request will run on this path, so the flag must be set here or the dialog
              // would never close.
              isClassRank=true;
              cancelLoadDialog();
            }
          }

          @Override public void onError(String error) {
            isClassRank=true;
            cancelLoadDialog();
          }

          @Override public void onCancelled(String cancell) {
            isClassRank=true;
            cancelLoadDialog();
          }

          @Override public void onFinished() {

          }
        });

    //题目详情
    ExcellentHomeworkChildService.getHomeworkDetail(homeworkId, studentNo,
        new ExcellentHomeworkChildService.ExcellentHomeworkChildCallBack<ExcellentHomeworkDetailBena>() {
          @Override
          public void onSuccess(ExcellentHomeworkDetailBena result) {
            if (result != null
                    && result.getMeta().isSuccess() &&result.getData() !=null&& result.getData().getHomeworkDetailItemList().size() > 0) {
              //答案公布时间
              long homeWorkState= System.currentTimeMillis();
              try {
                homeWorkState=stringToLong(result.getData().getAnswerPublicTime(),"yyyy-MM-dd HH:mm:ss");
              } catch (ParseException e) {
                e.printStackTrace();
              }
              // The detail adapter is filled only when the item list is non-empty. Otherwise the
              // list keeps its previous contents.
              detailAdapter.setDetailBeans(result.getData().getHomeworkDetailItemList());

            }
              isDetail=true;
              cancelLoadDialog();
          }

          @Override public void onError(String error) {
            isDetail=true;
            cancelLoadDialog();
          }

          @Override public void onCancelled(String cancell) {

              isDetail=true;
              cancelLoadDialog();
          }

          @Override public void onFinished() {

          }
        });

    //试题图片
    ExcellentHomeworkChildService.getItemAnswerDetail(homeworkId, homeworkType,
        new ExcellentHomeworkChildService.ExcellentHomeworkChildCallBack<String>() {
          @Override
          public void onSuccess(String result) {
            Log.d("getHomeworkAnswerDetail",""+result);
            switch (homeworkType) {
              case "0":
                answerSheetLayout.setVisibility(View.VISIBLE);
                qusetionBankLv.setVisibility(View.GONE);
                excellentHomeworkChildImgLayout.setVisibility(View.VISIBLE);
                answerSheetBean = new ExcellentHomeworkAnswerSheetBean();
                try {
                  // If Gson throws, the exception is logged and answerSheetBean keeps the empty
                  // bean created just above.
                  answerSheetBean = new Gson().fromJson(result, ExcellentHomeworkAnswerSheetBean.class);
                }catch (Exception e){
                  Log.d("ExcellentHomeworkChildA","e:"+e.getMessage());
                }

                if (answerSheetBean != null && answerSheetBean.getData() != null) {
                  if (answerSheetBean.getData().getQuestions()!=null&&!answerSheetBean.getData().getQuestions().equals("")) {
                    // The questions field is a comma-separated URL list. "a.jpg,b.jpg" gives two
                    // grid cells. Empty or null text leaves the grid unchanged.
                    String[] questionUrls =
                        answerSheetBean.getData().getQuestions().split(",");
                    questionGvAdapter.setUrls(questionUrls);
                  }
                  if (answerSheetBean.getData().getUploadAnswer()!=null&&!answerSheetBean.getData().getUploadAnswer().equals("")) {
                    String[] solutionUrls =
                        answerSheetBean.getData().getUploadAnswer().split(",");
                    solutionGvAdapter.setUrls(solutionUrls);
                  }
                }
                break;
              case "1":
                // The question-bank type shows the list and hides the answer-sheet grids. Any
                // homeworkType other than "0" or "1" changes no visibility here.
                qusetionBankLv.setVisibility(View.VISIBLE);
                answerSheetLayout.setVisibility(View.GONE);
                excellentHomeworkChildImgLayout.setVisibility(View.VISIBLE);
                questionBankBean = new ExcellentHomeworkQuestionBankBean();
                questionBankBean =
                    new Gson().fromJson(result, ExcellentHomeworkQuestionBankBean.class);
                homeworkAdapter.setQuestionBankBeans(questionBankBean.getData());
                // Gives the list a provisional height and seeds listMeasure. onWenLoadFinish later
                // corrects the height as rows report their real content height.
                getTotalHeightofListView(qusetionBankLv);
                break;
            }
            isItemAnswerDetail=true;
            cancelLoadDialog();
          }

          @Override public void onError(String error) {
            isItemAnswerDetail=true;
            cancelLoadDialog();
          }

          @Override public void onCancelled(String cancell) {
            isItemAnswerDetail=true;
            cancelLoadDialog();
          }

          @Override public void onFinished() {

          }
        });
  }

  //班级排名
  private void getHomeworkClassRank(String subjectId) {
    HttpImpl httpImpl = new HttpImpl();
    httpImpl.getHomeworkClassRank(new HttpInterface() {
      @Override
      public void success(String response) {
        // An empty response changes no chart views. Only the flag and the dialog check run.
        if (StringUtil.isNotEmpty(response, false)) {
          ExcellentHomeworkLinechartBean excellentHomeworBean = gson.fromJson(response,
              ExcellentHomeworkLinechartBean.class);
          if (excellentHomeworBean != null
              && excellentHomeworBean.getMeta() != null
              && excellentHomeworBean.getMeta().isSuccess()
              && excellentHomeworBean.getData() != null
              && excellentHomeworBean.getData().size() > 0) {
            showExcellentHomeworkLineChart(excellentHomeworBean.getData());
          } else {
            //隐藏折线图 显示空界面
            mExcellentHomeworkLc.setVisibility(View.GONE);
            lineChartDescribeLl.setVisibility(View.GONE);
            excellentHomeworkRankGraphLayout.setVisibility(View.GONE);
            lineChartNoDataRl.setVisibility(View.VISIBLE);
          }
        }
        isClassRank=true;
        cancelLoadDialog();
      }

      @Override
      public void fail(String str) {
        isClassRank=true;
        cancelLoadDialog();
      }
      @Override
      public void netError() {
        isClassRank=true;
        cancelLoadDialog();
      }
    }, Integer.parseInt(subjectId), classId, studentNo, homeworkId);
  }

  private void showExcellentHomeworkLineChart(List<ExcellentHomeworkLinechartBean.DataBean> excellentHomeworList) {
    // Entries without a homework time are dropped first, so the x labels and both y series have
    // the same length and stay aligned by index.
    List<ExcellentHomeworkLinechartBean.DataBean> dateNotEmptyList = new ArrayList<>();
    for (ExcellentHomeworkLinechartBean.DataBean dataBean : excellentHomeworList) {
      if (!TextUtils.isEmpty(dataBean.getHomeworkTime())) {
        dateNotEmptyList.add(dataBean);
      }
    }
    String[] xValueList = new String[dateNotEmptyList.size()];
    for (int i = 0; i < dateNotEmptyList.size(); i++) {
      xValueList[i] = dateNotEmptyList.get(i).getHomeworkTime();
    }
    ArrayList<Float> yMyValues = new ArrayList<>();
    ArrayList<Float> yClassValues = new ArrayList<>();
    for (ExcellentHomeworkLinechartBean.DataBean dataBean : dateNotEmptyList) {
      yMyValues.add(Float.valueOf(dataBean.getPersonalScoringRate()));
      yClassValues.add(Float.valueOf(dataBean.getClassAvgScoringRate()));
    }
    if (allYValueList == null) {
      allYValueList = new ArrayList<>();
    }
    // The list is cleared and refilled on each call, so it always holds exactly the personal and
    // class series in that order.
    allYValueList.clear();
    allYValueList.add(yMyValues);
    allYValueList.add(yClassValues);
    new LineChartManager(this, mExcellentHomeworkLc,
        lineColors, nameList, xValueList, allYValueList, 2).initLineChart();
  }

  /**
   * Takes the larger of the two series maxima; both lists must be non-empty, because
   * Collections.max throws on an empty collection. The division is done in float, so any positive
   * maximum passes the first test and gives 100 (45 gives 0.45 > 0, so 100). Only a maximum of
   * zero or less reaches the rounding: 0 gives 20, and -15 rounds toward zero to -10, giving 10.
   */
  private float getYAxisMaximum(ArrayList<Float> yMyValues, ArrayList<Float> yClassValues) {
    float yMyAxisMaximum = Collections.max(yMyValues).floatValue();
    float yClassAxisMaximum = Collections.max(yClassValues).floatValue();
    float historyMax = 0;
    if (yMyAxisMaximum > yClassAxisMaximum) {
      historyMax = yMyAxisMaximum;
    } else {
      historyMax = yClassAxisMaximum;
    }
    historyMax = historyMax / 100 > 0 ? 100f : (historyMax - historyMax % 10) >= 80f ? 100f : (historyMax - historyMax % 10) + 20f;
    return historyMax;
  }

  /**
   * Maps each question-bank row index to its measured height and a finish mark.
   * getTotalHeightofListView seeds it, and onWenLoadFinish replaces entries as web content loads.
   */
  private Map<Integer,MesureMapBean> listMeasure=new HashMap<>();

  private void cancelLoadDialog(){
        // The dialog closes only after all five requests have reported. Every success, error and
        // cancel path sets its own flag first. isClassRank is set in getHomeworkClassRank's
        // callbacks, or by the subject-info request when the rank request cannot run.
        if (isClassRank&&isDetail&&isItemAnswerDetail&&isRemark&&isStudentScore){
          loadingDialog.cancelDialog();
        }
  }

  /**
   * Called by all three grid adapters (questions, uploaded answers and teacher-remark pictures).
   * It opens the preview at the tapped image.
   */
  @Override public void onItemClick(int pos, String[] urls) {
    onHomeworkDetailImgClick(pos,urls);
  }

  /**
   * Formats a number of seconds as hours, minutes and seconds, joined by the separator resource,
   * with each part padded to two digits. Hours of 100 or more print all their digits. Examples: 59
   * gives 00,00,59; 600 gives minute 10 and second 0, so 00,10,00; 3725 gives hour 1, minute 2,
   * second 5, so 01,02,05.
   */
  public String getTime(int second) {
        String symbol=getString(R.string.symbol);
        String s="";
        if(second<10){
           s="00"+symbol+"00"+symbol+"0"+second;
        } else if(second<60){
           s="00"+symbol+"00"+symbol+second;
        } else if(second<60*60){
           int minute=second/60;
           int second1=second-minute*60;
           if(minute<10){
             if (second1<10){
               s="00"+symbol+"0"+minute+symbol+"0"+second1;
             }else {
               s="00"+symbol+"0"+minute+symbol+second1;
             }
           }else {
             if (second1<10){
               s="00"+symbol+minute+symbol+"0"+second1;
             }else {
               s="00"+symbol+minute+symbol+second1;
             }
           }
        }else {
          int hour=second/3600;
          int minute=(second-hour*3600)/60;
          int second1=second-hour*3600-minute*60;
          if (hour<10){
            if (minute<10){
              if (second1<10){
                s="0"+hour+symbol+"0"+minute+symbol+"0"+second1;
              }else {
                s="0"+hour+symbol+"0"+minute+symbol+second1;
              }
            }else {
              if (second1<10){
                s="0"+hour+symbol+minute+symbol+"0"+second1;
              }else {
                s="0"+hour+symbol+minute+symbol+second1;
              }
            }
          }else {
            if (minute<10){
              if (second1<10){
                s=hour+symbol+"0"+minute+symbol+"0"+second1;
              }else {
                s=hour+symbol+"0"+minute+symbol+second1;
              }
            }else {
              if (second1<10){
                s=hour+symbol+minute+symbol+"0"+second1;
              }else {
                s=hour+symbol+minute+symbol+second1;
              }
            }
          }
        }
      return s;
  }

  @OnClick({R.id.back_tv_excellent, R.id.excellent_homework_child_mirco_list_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //点击返回
      case R.id.back_tv_excellent:
        finish();
        break;
      //点击微课
      case R.id.excellent_homework_child_mirco_list_tv:
        Intent intent = new Intent(ExcellentHomeworkChildActivity.this,
            MicroClassListActivity.class);
        // The micro-class list receives only the homework id, under the key "HOMEWORK_ID".
        intent.putExtra("HOMEWORK_ID", homeworkId);
        ActivityUtil.toActivity(this, intent);
        break;
    }
  }

  /**
   * The detail adapter reports the row and the image index within that row. Only the image index
   * is used, as the preview's starting image.
   */
  @Override public void onHomeworkDetailImgClick(int pos, int childPos, String[] urls) {
    onHomeworkDetailImgClick(childPos,urls);
  }

  /**
   * Builds one LocalMedia per URL, with its path and its index in the array, then opens the
   * external preview at pos. An empty array opens nothing.
   */
  public void onHomeworkDetailImgClick(int pos,String[] imgUrl){
    if(imgUrl.length>0){
      List<LocalMedia> localMediaList=new ArrayList<>();
      for(int i=0;i<imgUrl.length;i++){
        LocalMedia localMedia=new LocalMedia();
        localMedia.setPath(imgUrl[i]);
        localMedia.setPosition(i);
        localMediaList.add(localMedia);
      }
      PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
    }
  }

  /**
   * Moves a yyyy-MM-dd date by n days; a negative n gives an earlier date. Calendar is lenient by
   * default, so setting the day past a month's end rolls into the next month. The result is
   * formatted back as yyyy-MM-dd.
   */
  private String getDateBefore(String dateString, int n) {
    Calendar now = Calendar.getInstance();
    now.setTime(stringToDate(dateString));
    now.set(Calendar.DATE, now.get(Calendar.DATE) + n);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(now.getTime());
  }
  /**
   * 将字符串转为时间戳
   *
   * @param strTime
   * @param formatType
   * @return
   * @throws ParseException
   */
  private long stringToLong(String strTime,String formatType)
      throws ParseException {
    Date date = stringToDate(strTime,formatType); // String类型转成date类型
    if (date == null) {
      return 0;
    } else {
      return dateToLong(date); // date类型转成long类型
    }

  }
  /**
   * 将yyyy-MM-dd格式的字符串转为Date
   *
   * @param str
   * @return
   */
  private Date stringToDate(String str){
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Date date = null;
    try {
      date = sdf.parse(str);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }
  /**
   * 将Date转为时间戳
   *
   * @param date
   * @return
   */

  private long dateToLong(Date date) {
    return date.getTime();
  }

  /**
   * 将字符串转为Date
   *
   * @param strTime
   * @param formatType
   * @return
   * @throws ParseException
   */
  private Date stringToDate(String strTime, String formatType)
      throws ParseException {
    Date fDate = null;
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    try {
      fDate = sdf.parse(strTime);
    } catch (ParseException e) {
      e.printStackTrace();
      Log.e("SendModeActivity", e.toString());
    }
    return fDate;
  }
  /***
   * 计算ListView的总高度
   * @param listView
   * @return
   */
  public int getTotalHeightofListView(ListView listView) {
    ListAdapter mAdapter = listView.getAdapter();
    if (mAdapter == null) {
      return 0;
    }
    int totalHeight = 0;
    int width = ScreenUtil.getWidthInPx(this)-ScreenUtil.dip2px(this,25.0F);
    int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
    for (int i = 0; i < mAdapter.getCount(); i++) {
      View mView = mAdapter.getView(i, null, listView);
      mView.measure(widthSpec, 0);
      totalHeight+=500;
      listMeasure.put(i,new MesureMapBean(mView.getMeasuredHeight()));
    }
    ViewGroup.LayoutParams params = listView.getLayoutParams();
    params.height = listView.getDividerHeight() * (mAdapter.getCount() - 1) + totalHeight;
    listView.setLayoutParams(params);
    listView.requestLayout();
    return totalHeight;
  }
}
