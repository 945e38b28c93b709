/*
 * Shows a saved homework in one of three forms, chosen by the string extra homework_type. onCreate
 * binds the views and reads the title, type and id from the intent. initList then shows either the
 * list or the grid and starts the matching request. Type "1" loads question-bank items through
 * ClassTestService into the list. Types "0" and "2" load image paths into the grid, from a
 * comma-separated string or from a Gson-parsed JSON list. Tapping a grid cell opens a full-screen
 * preview of all the images, starting at the one tapped. Any other type starts no request and
 * leaves both views as the layout sets them.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedQuestionBankAdapter;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedSheetPictureAdapter;
import com.example.administrator.teacherclient.bean.homework.InteractAnswerSheetQuestionBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetHomeworkQuestionInfoNewBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetItemAnswerDetailBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述：保存的作业详情
 */
public class SaveWorkDetailActivity extends BaseActivity {

    private LoadingDialog dialog;

    @BindView(R.id.work_title_tv)
    TextView workTitleTv;
    //发送题库
    @BindView(R.id.send_subject_lv)
    ListView sendQuestionBankSubjectLv;

    /**
     * Holds the type code "0", "1" or "2" from the intent; initList compares it as a string.
     */
    private String homeworkType;

    /**
     * Sent with every request to identify the homework.
     */
    private String homeworkId;
    //网格适配器
    @BindView(R.id.questions_gv)
    GridView mAnswerCardAdapterGv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work_detail);
        // Must run before initView, because initView writes to workTitleTv.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it reads homeworkType and homeworkId, which initView sets.
        initList();
    }

    private void initView() {
        dialog = new LoadingDialog(this,getString(R.string.loading_now),true);
        // getStringExtra returns null when the extra is absent, and null matches no branch in
        // initList.
        homeworkType = getIntent().getStringExtra("homework_type");
        String workTitle = getIntent().getStringExtra("work_title");
        workTitleTv.setText(workTitle);

        homeworkId = getIntent().getStringExtra("homework_id");
    }

    private void initList() {
        //选择题目
        if ("1".equals(homeworkType)) {
            sendQuestionBankSubjectLv.setVisibility(View.VISIBLE);
            mAnswerCardAdapterGv.setVisibility(View.GONE);
            getQuestionBankData();
            //选择答题卡
        } else if ("0".equals(homeworkType)) {
            sendQuestionBankSubjectLv.setVisibility(View.GONE);
            mAnswerCardAdapterGv.setVisibility(View.VISIBLE);
            getAnswerCardData();

        } else if ("2".equals(homeworkType)) {
            sendQuestionBankSubjectLv.setVisibility(View.GONE);
            mAnswerCardAdapterGv.setVisibility(View.VISIBLE);
            getPhotoQuestionData();
        }
    }
    /**
     * Only back_tv is bound; it closes the activity.
     */
    @OnClick({R.id.back_tv})
    public void onViewClicked(View view) {
        finish();
    }

    //选择题目
    private void getQuestionBankData() {
        ClassTestService.getHomeworkQuestionInfoNew(this, homeworkId, new ClassTestService.ClassTestCallBack<GetHomeworkQuestionInfoNewBean>() {
            @Override
            public void onSuccess(GetHomeworkQuestionInfoNewBean getHomeworkQuestionInfoNewBean) {
                // A fresh list is built on each success, so earlier results are not kept.
                List<GetHomeworkQuestionInfoNewBean.DataBean.ResultBean> mQuestionBankBeans=new ArrayList<>();
                if (getHomeworkQuestionInfoNewBean != null && getHomeworkQuestionInfoNewBean.getMeta() != null && getHomeworkQuestionInfoNewBean.getMeta().isSuccess()) {
                    // The result is a list of groups that is flattened; for example, groups
                    // [[a,b],[c]] become [a,b,c]. The adapter is set only when there is at least
                    // one group.
                    if(getHomeworkQuestionInfoNewBean.getData()!=null&&getHomeworkQuestionInfoNewBean.getData().getResult()!=null&&getHomeworkQuestionInfoNewBean.getData().getResult().size()>0){
                        for (int i = 0; i < getHomeworkQuestionInfoNewBean.getData().getResult().size(); i++) {
                            mQuestionBankBeans.addAll(getHomeworkQuestionInfoNewBean.getData().getResult().get(i));
                        }
                        PublishedQuestionBankAdapter questionBankAdapter = new PublishedQuestionBankAdapter(SaveWorkDetailActivity.this);
                        questionBankAdapter.setDatas(mQuestionBankBeans);
                        sendQuestionBankSubjectLv.setAdapter(questionBankAdapter);
                    }
                }
            }

            // Errors, cancellation and completion are ignored, so the list simply stays empty.
            @Override
            public void onError(String s) {
            }

            @Override
            public void onCancelled(String s) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //选择答题卡
    private void getAnswerCardData() {
        // Created before the request and declared final, so the success callback and the click
        // listener below share the same adapter.
        final PublishedSheetPictureAdapter answerCardAdapter = new PublishedSheetPictureAdapter(SaveWorkDetailActivity.this);
        ClassTestService.getItemAnswerDetail(this, homeworkId, homeworkType , new ClassTestService.ClassTestCallBack<GetItemAnswerDetailBean>() {
            @Override
            public void onSuccess(GetItemAnswerDetailBean mAnswerCardAdapterBean) {
                if (mAnswerCardAdapterBean != null) {
                    if(mAnswerCardAdapterBean.getData() != null){
                        if (mAnswerCardAdapterBean.getData().getQuestions() != null && !mAnswerCardAdapterBean.getData().getQuestions().isEmpty()) {
                            // substring(0, length) returns the whole string; the split gives one
                            // path per comma-separated entry, so "a.jpg,b.jpg" becomes
                            // ["a.jpg","b.jpg"]. String.split also drops trailing empty entries.
                            String[] mQuestions =  mAnswerCardAdapterBean.getData().getQuestions().substring(0, mAnswerCardAdapterBean.getData().getQuestions().length()).split(",");
                            answerCardAdapter.setDatas(mQuestions);
                            mAnswerCardAdapterGv.setAdapter(answerCardAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onCancelled(String s) {

            }

            @Override
            public void onFinished() {

            }
        });

        // Registered as soon as the request is sent; a tap passes the cell index and the adapter's
        // full array.
        answerCardAdapter.setOnPublishedSheetPictureAdapterListener(new PublishedSheetPictureAdapter.OnPublishedSheetPictureAdapterListener() {
            @Override
            public void onItemClick(int i, String[] data) {
                    onHomeworkDetailImgClick(i,data);
            }
        });
    }

    //拍照上传
    private void getPhotoQuestionData() {
        // Uses its own adapter, filled the same way as in getAnswerCardData.
        final PublishedSheetPictureAdapter answerCardAdapter = new PublishedSheetPictureAdapter(SaveWorkDetailActivity.this);
        HttpImpl http = new HttpImpl();
        http.getInteractAnswerSheetQuestion(homeworkId,
                new HttpInterface() {
                    @Override
                    public void success(String json) {
                        // Unlike the ClassTestService calls, this request returns raw JSON, which
                        // is parsed here with Gson.
                        InteractAnswerSheetQuestionBean mInteractAnswerSheetQuestionBean = new Gson().fromJson(json, InteractAnswerSheetQuestionBean.class);
                        if (mInteractAnswerSheetQuestionBean != null && mInteractAnswerSheetQuestionBean.getMeta() != null && mInteractAnswerSheetQuestionBean.getMeta().isSuccess()) {
                            if (mInteractAnswerSheetQuestionBean.getData() != null && mInteractAnswerSheetQuestionBean.getData().getTestPaper() != null) {
                                // Copies the testPaper list into an array of the same size; three
                                // entries give an array of length three.
                                String[] mTestPaper = new String[mInteractAnswerSheetQuestionBean.getData().getTestPaper().size()];
                                mInteractAnswerSheetQuestionBean.getData().getTestPaper().toArray(mTestPaper);
                                answerCardAdapter.setDatas(mTestPaper);
                                mAnswerCardAdapterGv.setAdapter(answerCardAdapter);
                            }
                        }
                    }

                    // Failures and network errors are ignored, so the grid gets no adapter.
                    @Override
                    public void fail(String msg) {
                    }

                    @Override
                    public void netError() {
                    }
                });

        answerCardAdapter.setOnPublishedSheetPictureAdapterListener(new PublishedSheetPictureAdapter.OnPublishedSheetPictureAdapterListener() {
            @Override
            public void onItemClick(int position, String[] data) {
                    onHomeworkDetailImgClick(position,data);
            }
        });
    }


    /**
     * Turns each path into a LocalMedia that stores its own index, then opens the preview at the
     * tapped position. For example, a tap on the second of three images gives position 1, with
     * entries at positions 0 to 2. An empty array does nothing.
     */
    public void onHomeworkDetailImgClick(int position, String[] mUrlArray) {
        if (mUrlArray.length > 0) {
            List<LocalMedia> mLocalMediaList = new ArrayList<>();
            for (int i = 0; i < mUrlArray.length; i++) {
                LocalMedia mLocalMedia = new LocalMedia();
                mLocalMedia.setPath(mUrlArray[i]);
                mLocalMedia.setPosition(i);
                mLocalMediaList.add(mLocalMedia);
            }
            PictureSelector.create(this).externalPicturePreview(position, mLocalMediaList);
        }
    }


}
