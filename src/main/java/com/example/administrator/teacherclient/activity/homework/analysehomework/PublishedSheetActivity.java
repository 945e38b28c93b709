/*
 * Shows two image grids for one homework, the question images and the uploaded answer images, both
 * loaded by ClassTestService.getItemAnswerDetail using the "homeworkId" and "homeworktype" intent
 * extras. Each grid has its own PublishedSheetPictureAdapter, and the success callback fills each
 * adapter from a comma-separated URL string. A tap on an image in either grid goes through
 * onHomeworkDetailImgClick, which opens PictureSelector's external preview at the tapped position.
 */
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedSheetPictureAdapter;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetItemAnswerDetailBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishedSheetActivity extends BaseActivity {
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.questions_GridView)
    GridView questionsGridView;
    @BindView(R.id.uploadAnswer_GridView)
    GridView uploadAnswerGridView;
    @BindView(R.id.photo_list_fragment)
    FrameLayout photoListFragment;
    private PublishedSheetPictureAdapter questionsAdapter;
    private PublishedSheetPictureAdapter uploadAnswerAdapter;
    private String homeworkId;
    /**
     * Sent to the service along with homeworkId to select which answer detail is returned.
     */
    private String homeworktype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_sheet);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworktype = getIntent().getStringExtra("homeworktype");
        // Both adapters are built here, before the request starts, so the success callback and the
        // listener setup below always refer to existing objects.
        questionsAdapter = new PublishedSheetPictureAdapter(this);
        uploadAnswerAdapter = new PublishedSheetPictureAdapter(this);

        ClassTestService.getItemAnswerDetail(this, homeworkId, homeworktype, new ClassTestService.ClassTestCallBack<GetItemAnswerDetailBean>() {
            @Override
            public void onSuccess(GetItemAnswerDetailBean result) {
                if (result != null) {
                    if (result.getData()!=null){
                        String old = result.getData().getQuestions();
                        // A null or empty questions string leaves the questions grid without an
                        // adapter. For example, "a.jpg,b.jpg" splits into two URLs shown at
                        // positions 0 and 1.
                        if (old != null && !old.isEmpty()) {
                            old = old.substring(0, old.length());
                            String[] questions = old.split(",");//获取图片
                            questionsAdapter.setDatas(questions);
                            questionsGridView.setAdapter(questionsAdapter);
                        }

                        String upload = result.getData().getUploadAnswer();
                        // Uploaded answers are handled independently of the questions, so one grid
                        // can show images while the other stays empty.
                        if (upload != null && !"".equals(upload)) {
                            upload = upload.substring(0, upload.length());
                            String[] uploadAnswer = upload.split(",");//获取图片
                            uploadAnswerAdapter.setDatas(uploadAnswer);
                            uploadAnswerGridView.setAdapter(uploadAnswerAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(String ex) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });

        // Both grids use the same handler, since the preview only needs the tapped index and the
        // full URL array of the grid that was tapped.
        questionsAdapter.setOnPublishedSheetPictureAdapterListener(new PublishedSheetPictureAdapter.OnPublishedSheetPictureAdapterListener() {
            @Override
            public void onItemClick(int pos, String[] imgUrl) {//题目图片点击事件
                onHomeworkDetailImgClick(pos, imgUrl);
            }
        });

        uploadAnswerAdapter.setOnPublishedSheetPictureAdapterListener(new PublishedSheetPictureAdapter.OnPublishedSheetPictureAdapterListener() {
            @Override
            public void onItemClick(int pos, String[] imgUrl) {//答案图片点击事件
                onHomeworkDetailImgClick(pos, imgUrl);
            }
        });

    }

    @OnClick(R.id.back_TextView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
        }
    }

    //题目图片详情点击事件
    public void onHomeworkDetailImgClick(int pos, String[] imgUrl) {
        // An empty array opens nothing. Each URL becomes a LocalMedia whose position equals its
        // index, and pos picks the image shown first; for example, pos 1 with ["a","b","c"] opens
        // the preview on "b".
        if (imgUrl.length > 0) {
            List<LocalMedia> selectList = new ArrayList<>();
            // 图片列表点击 跳转预览图片
            for (int i = 0; i < imgUrl.length; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(imgUrl[i]);
                media.setPosition(i);
                selectList.add(media);
            }
            // The list is handed to PictureSelector as it is, so the preview keeps the grid's
            // image order.
            PictureSelector.create(this).externalPicturePreview(pos, selectList);
        }
    }
}
