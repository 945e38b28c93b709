/*
 * Shows a bottom popup that collects files for a new question. It displays them in a grid and
 * hands them back through QuestionToAnswerSheetHomework when OK is pressed. The file list and grid
 * adapter are static, so other code can replace the list through refreshImageView or clearData.
 * Tapping an image opens a preview starting at that image, and tapping another file opens it
 * through the WPS utility. The select row hands the current files to a material-library popup.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.View;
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
import com.example.administrator.teacherclient.utils.FileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

public class ShowPopUploadNewQuestionWindow implements UploadAnswerGridViewAdapter.OnUploadAnswerGvListener {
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
    PopBottomView popupUploadAnswerWindow;
    Activity context;
    View mview;
    /**
     * Static and shared by every instance. The grid adapter is built over this same list object,
     * so it is always changed in place rather than replaced.
     */
    public static ArrayList<File> choseFile = new ArrayList<>();
    /**
     * Static: refreshImageView notifies whichever adapter was created last.
     */
    static UploadAnswerGridViewAdapter adapter;
    ShowPopUploadAnswerModeWindow showPopUploadAnswerModeWindow;
    public static final String MICROCLASS = "microclass";//微课
    public static final String ANSWER = "answer";//答案
    private String uploadType;

    public ShowPopUploadNewQuestionWindow(Activity context) {
        this.context = context;
        initView();
    }

    QuestionToAnswerSheetHomework questionToAnswerSheetHomework;

    /**
     * Must be called before OK is pressed; otherwise the OK branch calls a method on null.
     */
    public void setQuestionToAnswerSheetHomework(QuestionToAnswerSheetHomework questionToAnswerSheetHomework) {
        this.questionToAnswerSheetHomework = questionToAnswerSheetHomework;
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.upload_answer_pop, null);

        popupUploadAnswerWindow = new PopBottomView(popView, -1, -2);
        popupUploadAnswerWindow.setTouchable(true);
        popupUploadAnswerWindow.setFocusable(true);
        popupUploadAnswerWindow.setOutsideTouchable(true);
        ButterKnife.bind(this, popView);

        uploadAnswerTitle.setText("上传文件");
        uploadAddDataBtn.setText("上传文件");

        // The adapter receives the shared list itself, so later in-place edits show up once it is
        // notified.
        adapter = new UploadAnswerGridViewAdapter(choseFile, context);

        uploadAnswerGridView.setAdapter(adapter);
        adapter.setOnUploadAnswerGvListener(this);
    }

    public void showPopWindow(View v) {
        mview = v;
        popupUploadAnswerWindow.showFromBottom();
    }

    /**
     * Replaces the contents in place. It does not notify the adapter, so an open grid refreshes
     * only on its next redraw or notify. Passing choseFile itself leaves the list empty, because
     * clear runs before addAll.
     */
    public void setSelectFiles(List<File> files) {
        if (choseFile == null) {
            choseFile = new ArrayList<>();
        }
        choseFile.clear();
        choseFile.addAll(files);
    }

    public void cancelPopWindow() {
        popupUploadAnswerWindow.dismiss();
    }

    @OnClick({R.id.upload_answer_canle, R.id.upload_answer_ok,
            R.id.upload_answer_select_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_answer_canle:
                popupUploadAnswerWindow.dismiss();
                break;
            case R.id.upload_answer_ok:
                questionToAnswerSheetHomework.OnSetAnswerData(choseFile);
                popupUploadAnswerWindow.dismiss();
                break;
            // Both calls dismiss the same popup. Then the material library opens with the current
            // files and their count, with this window as its listener.
            case R.id.upload_answer_select_mode: {
                popupUploadAnswerWindow.dismiss();
                cancelPopWindow();
                ShowPopMaterialLibraryQuestionWindow showPopMaterialLibraryWindow = new ShowPopMaterialLibraryQuestionWindow(context, this);
                showPopMaterialLibraryWindow.setSelected(choseFile, choseFile.size());
                showPopMaterialLibraryWindow.showPopWindow(view);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Keeps files whose type, from FileUtil.getFileType, is exactly png, jpeg, jpg or gif, and
     * returns their absolute paths in list order. For example, [a.png, b.doc, c.jpg] gives [path
     * of a, path of c].
     */
    private String[] getImageList() {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < choseFile.size(); i++) {
            if ("png".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "jpeg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "jpg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "gif".equals(FileUtil.getFileType(choseFile.get(i).getName())))
                files.add(choseFile.get(i).getAbsolutePath());
        }
        String[] urls = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            urls[i] = files.get(i);
        }
        return urls;
    }

    /**
     * Changes the shared list in place, then notifies the latest adapter.
     */
    public static void refreshImageView(List<File> file) {
        choseFile.clear();
        choseFile.addAll(file);
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the shared list without notifying the adapter.
     */
    public static void clearData() {
        choseFile.clear();
    }

    /**
     * The annotation re-runs this method once the camera permission request with RC_CAMERA_PERM is
     * granted. If the permission is already held, it opens the camera. Otherwise it asks for the
     * permission. Either way, the mode window is closed.
     */
    @AfterPermissionGranted(Constants.RC_CAMERA_PERM)
    public void cameraTask() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(context, "android.permission.CAMERA")) {
            showPopUploadAnswerModeWindow.openCamera();
            showPopUploadAnswerModeWindow.cancelPopWindow();
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(context, "应用程序需要获取拍照权限，不授予程序某些功能将不能使用",
                    Constants.RC_CAMERA_PERM, "android.permission.CAMERA");
            showPopUploadAnswerModeWindow.cancelPopWindow();
        }
    }

    /**
     * Finds the clicked file's position among the images only, so for [a.png, b.doc, c.jpg] a
     * click on c previews index 1. getImageList is rebuilt on every loop check.
     */
    @Override
    public void onClickImg(File file) {
        for (int i = 0; i < getImageList().length; i++) {
            if (file.getAbsolutePath().equals(getImageList()[i])) {
                onHomeworkDetailImgClick(i, getImageList());
            }
        }
    }

    /**
     * Resets WpsOperateUtil to null before opening the file's absolute path through
     * WpsOpenFileUtil.
     */
    @Override
    public void onClickFile(File file) {
        WpsOperateUtil.setWpsOperateUtil(null);
        WpsOpenFileUtil.getInstance(context).openWPSFile(file.getAbsolutePath(), 0);
    }

    /**
     * Deletions in the grid are not reported anywhere from this window.
     */
    @Override
    public void onClickDel(List<File> fileList) {

    }

    /**
     * Wraps each path in a LocalMedia whose position is its array index, then opens the preview at
     * pos. An empty array shows nothing.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            // 预览图片
            PictureSelector.create(context).externalPicturePreview(pos, localMediaList);
        }
    }
}
