/*
 * Shows a popup with take-photo, photo-album and, when type is 0, local-resource options for
 * attaching images or files to a question. On each click it first reads how many pictures (and,
 * for type 0, files) are already attached, with type choosing the source: the
 * AnswerSheetHomeworkFragment instance, InteractQuestionActivity, or QuestionFragment. It then
 * enforces limits of nine pictures and three files. Within those limits it launches
 * PictureSelector with a request code or opens ShowPopUploadDataWindow, and closes itself.
 * Otherwise it shows a toast.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.functionbar.InteractQuestionActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.QuestionFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ShowPopUploadQuestionWindow extends ShowPopUpWindow {
    @BindView(R.id.take_photo_tv)
    TextView takePhotoTv;
    @BindView(R.id.photo_album_tv)
    TextView photoAlbumTv;
    @BindView(R.id.local_resource_tv)
    TextView localResourceTv;
    private ShowPopUploadDataWindow showPopUploadDataWindow;
    /**
     * The two counts are refreshed at the start of every click; questionFileSize is only read from
     * the answer-sheet source, so it stays 0 for other types.
     */
    private int questionPicSize,questionFileSize,type;
    /**
     * Chooses how the photo-album option behaves: two tag values reopen the gallery with the
     * current selection, any other value picks only the remaining slots.
     */
    private String tag = "";
    private Activity context;

    /**
     * Passed to the picker as preselected media by the createPictureSelector methods;
     * setSelectList replaces it by reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int imgSize = 0;
    private int fileSize = 0;
    private MyApplication application;


    /**
     * initBasePopWindow must run first because ButterKnife.bind reads getView(), and the
     * visibility change below needs localResourceTv to be bound.
     */
    public ShowPopUploadQuestionWindow(Activity context, int orientation, int type, String tag) {
        super.setContext(context);
        this.context = context;
        this.type = type;
        this.tag = tag;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_upload_question_window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, orientation);
        ButterKnife.bind(this, getView());
        if (type == 0) {
            localResourceTv.setVisibility(View.VISIBLE);
        } else {
            localResourceTv.setVisibility(View.GONE);
        }
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public void setFileSize(int imgSize, int fileSize) {
        this.imgSize = imgSize;
        this.fileSize = fileSize;
    }

    /**
     * Returns the count read at the most recent click, or 0 if no option has been clicked yet.
     */
    public int getQuestionPicSize() {
        return questionPicSize;
    }

    @OnClick({R.id.take_photo_tv, R.id.photo_album_tv, R.id.local_resource_tv})
    public void onClick(View view) {
        ((TextView) view).getText().toString();
        // Counts are re-read on each click so the limits use the attachments as they are at that
        // moment, not when the popup was built.
        if(type==0) {
            questionPicSize = AnswerSheetHomeworkFragment.getInstance().getQuestionPicListSize();
            questionFileSize = AnswerSheetHomeworkFragment.getInstance().getQuestionFileListSize();
        } else if(type==1) {
            questionPicSize = InteractQuestionActivity.getQuestionPicListSize();
        } else if(type==2) {
            questionPicSize = QuestionFragment.getQuestionPicListSize();
        }
        switch (view.getId()) {
            case R.id.take_photo_tv:
                // The camera gets only the free slots. For example, with 6 pictures attached,
                // selectNum is 3. Request code 83 differs from CHOOSE_REQUEST so the result
                // handler can tell camera results from gallery results.
                if (questionPicSize < 9) {
                    int selectNum = 9 - questionPicSize;
                    PictureSelector.create(getContext())
                            .openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(selectNum)
                            .forResult(83);
                    canclePopUpWindow();
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }
                break;
            case R.id.photo_album_tv:
                if (questionPicSize < 9) {
                    // For the two named tags the gallery limit is the full 9, with the current
                    // selection passed in as preselected, so the picker returns the whole set. The
                    // default branch caps new picks instead: with 6 attached, 9 - 6 = 3.
                    int selectNum = 9;
                    switch (tag) {
                        case "InteractQuestionActivity":
                            createPictureSelectorWithData(selectNum);
                            break;
                        case "AnswerSheetHomeworkFragment":
                            createPictureSelectorWithData(selectNum);
                            break;
                        default:
                            PictureSelector.create(getContext())
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(selectNum - questionPicSize)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            canclePopUpWindow();
                            break;
                    }
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }

                break;

            case R.id.local_resource_tv:
                // At three files the option only shows a toast; below that it opens a separate
                // local-resource window and closes this one.
                if ( questionFileSize < 3) {
                    showPopUploadDataWindow = new ShowPopUploadDataWindow(getContext(), "本机资源");
                    showPopUploadDataWindow.showPopWindow();
                    canclePopUpWindow();
                }else{
                    ToastUtil.showText("最多上传3个文件");
                }
                break;

            default:

                break;
        }
    }
    /**
     * Opens the gallery without a camera tile, with selectList shown already selected; selectNum
     * bounds the total, preselected items included.
     */
    public void createPictureSelectorWithData(int selectNum){
        PictureSelector.create(getContext())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectNum)
                .isCamera(false)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        canclePopUpWindow();
    }
    /**
     * Same as createPictureSelectorWithData, except the gallery shows a camera tile.
     */
    public void createPictureSelectorWithCamera(int selectNum){
        PictureSelector.create(getContext())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectNum)
                .isCamera(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        canclePopUpWindow();
    }
}
