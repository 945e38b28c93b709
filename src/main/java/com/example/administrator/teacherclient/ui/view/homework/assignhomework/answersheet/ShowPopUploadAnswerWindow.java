/*
 * Shows a bottom popup where the teacher gathers answer attachments (images and documents) and
 * hands them to a QuestionToAnswerSheetHomework listener. The selections live in three static
 * lists shared by every instance. The static refresh methods append to imgList and fileList, and
 * choseFile is the merged list the grid adapter draws; refreshList rebuilds it and notifies the
 * static adapter. The select-mode row swaps this popup for a ShowPopUploadAnswerModeWindow, whose
 * camera choice goes through cameraTask and EasyPermissions. Tapping a grid item either previews
 * the images with PictureSelector or opens the document through WPS.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.UploadAnswerGridViewAdapter;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.homework.QuestionToAnswerSheetHomework;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

/**
 * 作业界面的底部弹窗（上传答案）
 */
public class ShowPopUploadAnswerWindow implements UploadAnswerGridViewAdapter.OnUploadAnswerGvListener {
    /**
     * initView passes choseFile itself to the adapter, so clearing and refilling it in place
     * changes what the grid shows without creating a new adapter; its order is images first, then
     * files.
     */
    public static ArrayList<File> choseFile = new ArrayList<>();
    public static ArrayList<File> imgList = new ArrayList<>();
    public static ArrayList<File> fileList = new ArrayList<>();
    @BindView(R.id.upload_answer_canle)
    TextView uploadAnswerCanle;
    @BindView(R.id.upload_answer_gridView)
    GridView uploadAnswerGridView;
    @BindView(R.id.upload_answer_ok)
    TextView uploadAnswerOk;
    @BindView(R.id.upload_answer_select_mode)
    LinearLayout uploadAnswerSelectMode;
    @BindView(R.id.upload_answer_title)
    TextView uploadAnswerTitle;
    @BindView(R.id.upload_answer_title_child)
    TextView uploadAnswerTitleChild;
    @BindView(R.id.upload_add_data_btn)
    TextView uploadAddDataBtn;

    Activity context;

    PopBottomView popupUploadAnswerWindow;

    /**
     * The adapter is static so refreshList can notify it without an instance; each new window
     * replaces it, so only the most recently built popup's grid gets refreshed.
     */
    static UploadAnswerGridViewAdapter adapter;
    QuestionToAnswerSheetHomework questionToAnswerSheetHomework;
    private String uploadType;
    /**
     * 上传方式的popuwindow
     */
    ShowPopUploadAnswerModeWindow showPopUploadAnswerModeWindow;

    /**
     * Construction inflates and binds at once; setQuestionToAnswerSheetHomework must be called
     * before the OK button is pressed, because onViewClicked calls the listener without a null
     * check.
     */
    public ShowPopUploadAnswerWindow(Activity context) {
        this.context = context;
        initView();
    }

    public void setQuestionToAnswerSheetHomework(QuestionToAnswerSheetHomework questionToAnswerSheetHomework) {
        this.questionToAnswerSheetHomework = questionToAnswerSheetHomework;
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.upload_answer_pop, null);
        popupUploadAnswerWindow = new PopBottomView(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupUploadAnswerWindow.setTouchable(true);
        popupUploadAnswerWindow.setFocusable(true);
        popupUploadAnswerWindow.setOutsideTouchable(true);

        // Binding must follow the inflate and come before the setText calls, which would otherwise
        // hit unassigned fields.
        ButterKnife.bind(this, popView);
        uploadAnswerTitle.setText("上传答案");
        uploadAddDataBtn.setText("上传答案");
        adapter = new UploadAnswerGridViewAdapter(choseFile, context);
        uploadAnswerGridView.setAdapter(adapter);
        adapter.setOnUploadAnswerGvListener(this);
    }

    View mview;

    /**
     * The anchor is kept so the mode window opened later from onViewClicked can be shown against
     * the same view; this popup itself always appears from the bottom.
     */
    public void showPopWindow(View v) {
        mview = v;
        popupUploadAnswerWindow.showFromBottom();
    }

    public void cancelPopWindow() {
        popupUploadAnswerWindow.dismiss();
    }

    @OnClick({R.id.upload_answer_canle, R.id.upload_answer_ok, R.id.upload_answer_select_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_answer_canle:
                popupUploadAnswerWindow.dismiss();
                break;
            case R.id.upload_answer_ok:
                // Rebuilds the merged list before handing it over, e.g. imgList [a.jpg, b.jpg] and
                // fileList [c.doc] give choseFile [a.jpg, b.jpg, c.doc]; the listener receives the
                // shared static list itself.
                choseFile.clear();
                choseFile.addAll(imgList);
                choseFile.addAll(fileList);
                questionToAnswerSheetHomework.OnSetAnswerData(choseFile);
                popupUploadAnswerWindow.dismiss();
                break;
            case R.id.upload_answer_select_mode:
                popupUploadAnswerWindow.dismiss();
                // The current image count goes to the mode window, and the camera click enforces
                // the nine-image cap: with 9 images already chosen it shows a toast instead of
                // calling cameraTask.
                showPopUploadAnswerModeWindow = new ShowPopUploadAnswerModeWindow(context, imgList.size(), popupUploadAnswerWindow,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgList.size() >= 9) {
                            ToastUtil.showText("最多上传9张图片");
                        } else {
                            cameraTask();
                        }
                    }
                });
                // The mode window gets the shared fileList itself rather than a copy.
                showPopUploadAnswerModeWindow.setSelectFiles(fileList);
                showPopUploadAnswerModeWindow.showPopWindow(mview);
                break;
        }
    }

    /**
     * Only appends, with no duplicate check; the grid does not change until refreshList runs.
     */
    public static void refreshImageView(File file) {
        imgList.add(file);
    }

    public static void refreshFileView(File file) {
        fileList.add(file);

    }

    /**
     * Requires that at least one window has been constructed, since adapter is null until initView
     * runs.
     */
    public static void refreshList() {
        choseFile.clear();
        choseFile.addAll(imgList);
        choseFile.addAll(fileList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空数据源
     */
    public static void clearList() {
        choseFile.clear();
        imgList.clear();
        fileList.clear();
    }

    /**
     * The request code 104 must match the requestPermissions call below.
     */
    @AfterPermissionGranted(Constants.RC_CAMERA_PERM)
    public void cameraTask() {
        // Both branches close the mode window. When permission is missing, the request uses
        // RC_CAMERA_PERM, and EasyPermissions can re-invoke this annotated method after the grant,
        // which then uses the stored showPopUploadAnswerModeWindow.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {

            showPopUploadAnswerModeWindow.openCamera();
            showPopUploadAnswerModeWindow.cancelPopWindow();
        } else {
            EasyPermissions.requestPermissions(context, "应用程序需要获取拍照权限，不授予程序某些功能将不能使用", Constants.RC_CAMERA_PERM, Manifest.permission.CAMERA);
            showPopUploadAnswerModeWindow.cancelPopWindow();
        }
    }

    @Override
    public void onClickImg(File path) {
        // Finds the tapped file's index in imgList by absolute path so the preview opens on it; a
        // file that is not in imgList opens nothing.
        for (int i = 0; i < imgList.size(); i++) {
            if (path.getAbsolutePath().equals(imgList.get(i).getAbsolutePath())) {
                onHomeworkDetailImgClick(i, imgList);
            }
        }
    }

    @Override
    public void onClickFile(File file) {
        // Clears any WPS operate hook before opening the tapped document by its absolute path.
        WpsOperateUtil.setWpsOperateUtil(null);
        WpsOpenFileUtil.getInstance(context).openWPSFile(file.getAbsolutePath(), 0);
    }

    @Override
    public void onClickDel(List<File> position) {
    }

    //点击图片查看原图
    public void onHomeworkDetailImgClick(int position, ArrayList<File> urlList) {
        // Wraps each file in a LocalMedia tagged with its index so the preview can page through
        // all images starting at position; an empty list opens nothing.
        if (urlList.size() > 0) {
            List<com.luck.picture.lib.entity.LocalMedia> localMedias = new ArrayList();
            for (int i = 0; i < urlList.size(); i++) {
                com.luck.picture.lib.entity.LocalMedia localMedia = new com.luck.picture.lib.entity.LocalMedia();
                localMedia.setPath(urlList.get(i).getAbsolutePath());
                localMedia.setPosition(i);
                localMedias.add(localMedia);
            }
            PictureSelector.create(context).externalPicturePreview(position, localMedias);
        }
    }
}
