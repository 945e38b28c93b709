/*
 * Shows one student's answers to a pushed paper. onCreate reads the push id, paper id, student
 * number and title from the launching Intent, gives one question-number adapter to both a
 * horizontal strip and a ten-column grid, then requests the paper detail. When the JSON reply
 * parses with a non-empty detail list, initData fills the header times and score, adds one number
 * entry per question and shows question 0 through setItemValue. Tapping a number in either list
 * calls setItemValue again for that position, which rebuilds the stem HTML, the student's and
 * standard answers, the analysis and the answer images. The expand button shows or hides the grid.
 */
package com.example.administrator.teacherclient.activity.parentstudy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.parentstudy.MyAnswerImgAdapter;
import com.example.administrator.teacherclient.adapter.parentstudy.ParentGroupNumberAdapter;
import com.example.administrator.teacherclient.bean.parentstudy.ParentGroupDetailBean;
import com.example.administrator.teacherclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the bound fields may be used
 * before that call.
 */
public class ParentGroupDetailActivity extends BaseActivity
{
    /**
     * The horizontal strip and the grid below are given the same adapter instance, so both show
     * the same entries and the same chosen number.
     */
    @BindView(R.id.list_question_no) RecyclerView listQuestion;
    @BindView(R.id.grid_question_no) RecyclerView gridQuestion;
    /**
     * Horizontal list of the student's answer images, fed from imgList.
     */
    @BindView(R.id.my_answer_img) RecyclerView myAnswerImg;
    // 标题
    @BindView(R.id.title) TextView title;
    // 返回按钮
    @BindView(R.id.tv_back) TextView tvBack;
    // 展开选择题目按钮
    @BindView(R.id.btn_more) ImageView btnMore;
    // 推送时间
    @BindView(R.id.push_time) TextView pushTime;
    // 开始时间
    @BindView(R.id.start_time) TextView startTime;
    // 截止时间
    @BindView(R.id.end_time) TextView endTime;
    // 用时
    @BindView(R.id.user_time) TextView userTime;
    // 分数
    @BindView(R.id.score) TextView score;
    // 题目简介
    @BindView(R.id.subject_content) WebView subjectContent;
    // 我的答案
    @BindView(R.id.my_answer) TextView myAnswer;
    // 标准答案
    @BindView(R.id.right_answers) TextView rightAnswers;
    // 题目解析
    @BindView(R.id.question_analysis) TextView questionAnalysis;
    
    /**
     * The activity itself, kept for building layout managers and adapters.
     */
    private Context mContext;
    String paperTitle = "";
    /**
     * Question-number adapter built over questions; its click listener drives which question is
     * displayed.
     */
    private ParentGroupNumberAdapter adapter;
    /**
     * One entry per detail item, appended by initData in the reply's order, so entry i matches
     * detail item i.
     */
    private List<ParentGroupDetailBean> questions;
    // 详情的List
    List<ParentGrpAnswerBean.DetailInfo> detailInfoList;
    // 图片的链接
    List<String> imgList;
    // 我的答案的图片适配器
    private MyAnswerImgAdapter myAnswerImgAdapter;
    // 详情的Bean
    private ParentGrpAnswerBean listBean;
    
    /**
     * Intent extras, sent unchanged as request parameters by getDataList.
     */
    String parentPaperPushId = "";
    String paperId = "";
    
    // 小数点保留位数
    DecimalFormat fnum = new DecimalFormat("0.0");
    String studentNo = "";
    
    /**
     * Order matters: views must be bound before initView writes the title and attaches adapters,
     * and initView must run before getDataList because the request uses the Intent ids and the
     * reply writes into lists created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_group_detail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        getDataList();
    }
    
    /**
     * 获取详情列表
     */
    private void getDataList()
    {
        // The reply arrives in success; netError and fail leave the screen as it is.
        new HttpImpl().getParentTestAssemblyDetail(new HttpInterface()
        {
            @Override
            public void success(String response)
            {
                Gson gson = new Gson();
                // Stored in the field so later taps can index into the same detail list.
                listBean =
                    gson.fromJson(response, ParentGrpAnswerBean.class);
                // Only a reply with data and at least one detail item is shown; anything else
                // leaves the empty screen.
                if (listBean.getData() != null && !"".equals(listBean.getData())
                    && listBean.getData().getDetailInfo() != null
                    && listBean.getData().getDetailInfo().size() != 0)
                {
                    detailInfoList.addAll(listBean.getData().getDetailInfo());
                    initData(listBean);
                }
            }
            
            @Override
            public void netError()
            {
            }
            
            @Override
            public void fail(String message)
            {
            
            }
        }, parentPaperPushId, paperId, studentNo);
    }
    
    /**
     * Fills the header from the reply's data, then builds the question numbers and shows the first
     * question.
     */
    private void initData(ParentGrpAnswerBean listBean)
    {
        // 显示推送时间
        pushTime.setText(listBean.getData().getPushTime());
        // 开始时间
        startTime.setText(listBean.getData().getStartTime());
        // 截止时间
        endTime.setText(listBean.getData().getEndTime());
        //  用时
        userTime.setText(getTimeExpend(listBean.getData().getStartTime(), listBean.getData().getEndTime()));
        // 分数
        score.setText(listBean.getData().getFullMarks());
        
        //题目列表和题目简介
        if (listBean.getData().getDetailInfo() != null && listBean.getData().getDetailInfo().size() != 0)
        {
            // Each entry gets its 1-based position as text twice plus the item's right/wrong flag
            // as text, e.g. the third item gives "3", "3".
            for (int i = 0; i < listBean.getData().getDetailInfo().size(); i++)
            {
                // 创建Bean放入列表
                questions.add(new ParentGroupDetailBean(String.valueOf(i + 1), String.valueOf(i + 1),
                    String.valueOf(listBean.getData().getDetailInfo().get(i).getRightWrongFlg())));
            }
            // Shows the first question right away, without waiting for a tap.
            setItemValue(listBean.getData().getDetailInfo().get(0), 0);
        }
        // Marks the first entry, id "1", as chosen, then redraws both lists sharing the adapter.
        adapter.setChoose(questions.get(0).getId());
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 计算时间差
     */
    private String getTimeExpend(String startTime, String endTime)
    {
        //传入字符串类型的开始和截止时间,转long类型后相减，通过毫秒数算出小时，分钟，秒数。
        long longStart = fromDateStringToLong(startTime); //转换为时间
        long longEnd = fromDateStringToLong(endTime); //转换为时间
        // If either time string fails to parse, the used-time field is left blank.
        if (longStart == 0 || longEnd == 0)
        {
            return "";
        }
        //获得两个时间的毫秒时间差异
        long longExpend = longEnd - longStart;
        // Whole hours, then the leftover minutes, then the leftover seconds. For 10:00:00 to
        // 11:05:30 the gap is 3,930,000 ms, giving 1 h, 5 min and 30 s.
        long longHours = longExpend / (1000 * 60 * 60);
        // 计算差多少分钟
        long longMinutes = (longExpend - longHours * (1000 * 60 * 60)) / (1000 * 60);
        // 计算差多少秒
        long longSecond = (longExpend - longHours * (1000 * 60 * 60) - longMinutes * (1000 * 60)) / (1000);
        // The three parts are joined with two single quotes each, so the example above reads
        // 1''5''30.
        return longHours + "''" + longMinutes + "''" + longSecond;
    }
    
    /**
     * 得到yyyy-MM-dd HH:mm:ss格式的时间字符串转换成毫秒（13位数）
     */
    public long fromDateStringToLong(String time)
    { // 此方法计算时间毫秒
        Date date = null; //定义时间类型
        // Text must match this pattern exactly; anything else throws inside parse.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            date = inputFormat.parse(time); //将字符型转换成日期型
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A parse failure leaves date null, so 0 is returned as the "no time" marker that
        // getTimeExpend checks for.
        return date == null ? 0 : date.getTime();   //返回毫秒数
    }
    
    private void initView()
    {
        // The lists are created before setAdapter, because the adapters are built over these same
        // lists.
        questions = new ArrayList<>();
        detailInfoList = new ArrayList<>();
        imgList = new ArrayList<>();
        // 得到上个页面传的数据
        paperTitle = getIntent().getStringExtra("paperTitle");
        // 设置TITLE
        title.setText(paperTitle);
        
        // 推送ID
        parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        // 作业ID
        paperId = getIntent().getStringExtra("paperId");
        // Student whose answers are requested.
        studentNo = getIntent().getStringExtra("studentNo");
        setAdapter();
    }
    
    /**
     * Creates both adapters and attaches them to their RecyclerViews.
     */
    private void setAdapter()
    {
        // 适配器
        adapter = new ParentGroupNumberAdapter(
            mContext,
            questions,
            new ParentGroupNumberAdapter.OnClickListener()
            {
                @Override
                public void onClick(int position, String questionId)
                {
                    // The position indexes the reply's detail list, which has the same order as
                    // questions.
                    setItemValue(listBean.getData().getDetailInfo().get(position), position);
                }
            });
        // 横向滑动列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestion.setLayoutManager(manager);
        listQuestion.setAdapter(adapter);
        // 网格
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 10, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        // Same adapter as the strip above, so one notifyDataSetChanged refreshes both.
        gridQuestion.setAdapter(adapter);
        // 我的答案图片
        LinearLayoutManager myAnswerLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        myAnswerImgAdapter = new MyAnswerImgAdapter(mContext, imgList);
        myAnswerImg.setLayoutManager(myAnswerLayout);
        myAnswerImg.setAdapter(myAnswerImgAdapter);
    }
    
    /**
     * 为各控件赋值
     *
     * @param index 所选择的item
     */
    private void setItemValue(ParentGrpAnswerBean.DetailInfo detailInfo, int index)
    {
        // 题目简介（题干）
        StringBuffer subjectContentSb = new StringBuffer();
        // 我的答案
        StringBuffer myAnswerSb = new StringBuffer();
        // 正确答案
        StringBuffer questionAnswerSb = new StringBuffer();
        
        // 直接赋的内容
        subjectContentSb.append(detailInfo.getQuestionContent());
        // Cleared before refilling, so images from the previously shown question do not pile up.
        imgList.clear();
        
        // With no sub-questions, only the main question content is shown, and the answers and
        // images stay empty.
        if (detailInfo.getSubQuestionInfoList() != null && detailInfo.getSubQuestionInfoList().size() != 0)
        {
            // 循环追加内容 题目简介
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++)
            {
                // A sub-question with empty question text adds none of its options either.
                if (detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo() != null
                    && !""
                    .equals(detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo()))
                {
                    // 直接赋的内容
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo());
                    // Options A to J are appended in order, as given, with no separator added
                    // between them.
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionA() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionA()))
                    {
                        // A.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionA());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionB() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionB()))
                    {
                        // B.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionB());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionC() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionC()))
                    {
                        // C.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionC());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionD() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionD()))
                    {
                        // D.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionD());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionE() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionE()))
                    {
                        // E.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionE());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionF() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionF()))
                    {
                        // F.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionF());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionG() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionG()))
                    {
                        // G.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionG());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionH() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionH()))
                    {
                        // H.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionH());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionI() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionI()))
                    {
                        // I.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionI());
                    }
                    if (detailInfo.getSubQuestionInfoList().get(i).getOptionJ() != null
                        && !""
                        .equals(detailInfo.getSubQuestionInfoList().get(i).getOptionJ()))
                    {
                        // J.
                        subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionJ());
                    }
                }
            }
            
            // 循环追加内容
            // 我的答案
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++)
            {
                // Numbers come from the sub-question's position, so blanks leave gaps; answers on
                // the first and third give "1.B\t3.C\t".
                if (detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer() != null
                    && !""
                    .equals(detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer()))
                {
                    // 我的答案
                    myAnswerSb.append(i + 1 + "." + detailInfo.getSubQuestionInfoList().get(i)
                        .getStudentAnswer() + "\t");
                }
            }
            // 标准答案
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++)
            {
                if (detailInfo.getSubQuestionInfoList().get(i).getQuestionAnswer() != null
                    && !""
                    .equals(detailInfo.getSubQuestionInfoList().get(i).getQuestionAnswer()))
                {
                    // The standard answers use the same numbering, so they line up with the
                    // student's answers.
                    questionAnswerSb.append(i + 1 + "." + detailInfo.getSubQuestionInfoList().get(i)
                        .getQuestionAnswer() + "\t");
                }
            }
            // 我的答案图片
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++)
            {
                // 图片
                if (detailInfo.getSubQuestionInfoList().get(i).getAnswerImage1() != null)
                {
                    // Only null is skipped, so empty strings are still added; each sub-question
                    // adds up to five images.
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage1());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getAnswerImage2() != null)
                {
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage2());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getAnswerImage3() != null)
                {
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage3());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getAnswerImage4() != null)
                {
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage4());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getAnswerImage5() != null)
                {
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage5());
                }
            }
        }
        // Redraws the image list after it has been refilled in place.
        myAnswerImgAdapter.notifyDataSetChanged();
        
        // 题目简介WebView设置
        subjectContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // Zoom is fixed at 100% so the stem keeps its set text size; pinch zoom is still allowed.
        WebSettings settings = subjectContent.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        // The data is passed as base64; the charset inside the MIME type decides how it is read.
        subjectContent.loadData(Base64.encodeToString(subjectContentSb.toString().getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        // 我的答案
        myAnswer.setText(Html.fromHtml(myAnswerSb.toString()));
        // 正确答案
        rightAnswers.setText(Html.fromHtml(questionAnswerSb.toString()));
        // 题目解析
        questionAnalysis.setText(Html.fromHtml(detailInfo.getQuestionAnalysis() == null ? "" : detailInfo.getQuestionAnalysis()));
    }
    
    /**
     * Handles both bound buttons: back closes the screen, and more shows or hides the grid.
     */
    @OnClick({R.id.tv_back, R.id.btn_more})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // 返回按钮
            case R.id.tv_back:
                finish();
                break;
            // 展开按钮
            case R.id.btn_more:
                // Shows the grid if it is gone and hides it otherwise; a view that is only
                // INVISIBLE becomes GONE.
                if (gridQuestion.getVisibility() == View.GONE)
                {
                    gridQuestion.setVisibility(View.VISIBLE);
                }
                else
                {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }
}
