/*
 * Offers three ways to add answer material (camera, gallery or a material library) in a half-width
 * popup, and hands control back to a second PopBottomView that holds the upload list. The caller
 * supplies the files already chosen through setSelectFiles. The gallery and library paths count
 * those files with getFileSize before acting, and the gallery path refuses to open once nine
 * images are present. Picker results are requested with request codes 189 and 84.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.List;

public class ShowPopUploadAnswerModeWindow {
    Activity context;
    @BindView(R.id.upload_answer_mode_back)
    TextView uploadAnswerModeBack;
    @BindView(R.id.upload_answer_select_takephoto)
    TextView uploadAnswerSelectTakephoto;
    @BindView(R.id.upload_answer_select_album)
    TextView uploadAnswerSelectAlbum;
    @BindView(R.id.upload_answer_select_library)
    TextView uploadAnswerSelectLibrary;

    PopBottomView popupUploadAnswerModeWindow;
    /**
     * The upload popup this one returns to: it is shown again from the bottom on back or after the
     * gallery opens, and it is dismissed when the library is chosen.
     */
    PopBottomView showPopUploadAnswerWindow;
    private List<File> files;
    /**
     * Starts as the constructor's maxSize, but getFileSize overwrites it with the count of images
     * in files before each gallery check.
     */
    private int imgSize = 0;
    private int fileSize = 0;
    private View.OnClickListener takePhotoClickListener;
    private MyApplication application;

    public ShowPopUploadAnswerModeWindow(Activity context, int maxSize, PopBottomView showPopUploadAnswerWindow,
                                         View.OnClickListener takePhotoClickListener) {
        this.context = context;
        this.imgSize = maxSize;
        this.takePhotoClickListener = takePhotoClickListener;
        this.showPopUploadAnswerWindow = showPopUploadAnswerWindow;
        application = (MyApplication) context.getApplicationContext();
        initView();
        // Set after initView because the TextView only exists once ButterKnife has bound the
        // inflated layout.
        uploadAnswerSelectTakephoto.setOnClickListener(takePhotoClickListener);
    }


    private void initView() {
        //下为屏幕参数信息获取的步骤
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        application = (MyApplication) context.getApplicationContext();
        View contenrtView = context.getLayoutInflater().inflate(R.layout.upload_answer_mode_pop, null);
        // Width is half the screen in pixels, so a 1080 px wide screen gives a 540 px popup, and
        // the height wraps the content.
        popupUploadAnswerModeWindow = new PopBottomView(contenrtView, (int) (width * 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupUploadAnswerModeWindow.setTouchable(true);
        popupUploadAnswerModeWindow.setFocusable(true);
        popupUploadAnswerModeWindow.setBackgroundDrawable(new BitmapDrawable());
        ButterKnife.bind(this, contenrtView);
    }

    public void showPopWindow(View parent) {
        popupUploadAnswerModeWindow.showFromCenter();
        showPopUploadAnswerWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setSelectFiles(List<File> selectFiles) {
        files = selectFiles;
    }

    public void cancelPopWindow() {
        popupUploadAnswerModeWindow.dismiss();
    }

    @OnClick({R.id.upload_answer_mode_back, R.id.upload_answer_select_album, R.id.upload_answer_select_library})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_answer_mode_back:
                showPopUploadAnswerWindow.showFromBottom();
                cancelPopWindow();
                break;
            case R.id.upload_answer_select_album:
                // Recounts images from files first, so setSelectFiles must have been called. With
                // nine or more images only a toast is shown.
                getFileSize();
                if (imgSize >= 9) {
                    ToastUtil.showText("最多上传9张图片");
                } else {
                    // Opens the image-only gallery without a camera tile, preselects the
                    // activity's current answer selection and caps the pick at nine.
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .isCamera(false)
                            .selectionMedia(AssignHomeworkActivity.instance.getSelectListforAnswer())
                            .forResult(189);
                    cancelPopWindow();
                    showPopUploadAnswerWindow.showFromBottom();
                }
                break;
            case R.id.upload_answer_select_library:
                getFileSize();
                cancelPopWindow();
                showPopUploadAnswerWindow.dismiss();
                // The library window receives this object and the current files with their count,
                // after both popups have been closed.
                ShowPopMaterialLibraryWindow showPopMaterialLibraryWindow = new ShowPopMaterialLibraryWindow(context, this);
                showPopMaterialLibraryWindow.setSelected(files, files.size());
                showPopMaterialLibraryWindow.showPopWindow(view);
                break;
        }
    }

    /**
     * Classifies each file by the type FileUtil reads from its name: png, jpeg or jpg counts as an
     * image and anything else as a file. For example, a.jpg, b.pdf and c.png give imgSize 2 and
     * fileSize 1. Both counters are reset first so that repeated clicks don't add up.
     */
    private void getFileSize() {
        imgSize = 0;
        fileSize = 0;
        for (File file : files) {
            if ("png".equals(FileUtil.getFileType(file.getName())) || "jpeg".equals(FileUtil.getFileType(file.getName()))
                    || "jpg".equals(FileUtil.getFileType(file.getName()))) {
                imgSize++;
            } else {
                fileSize++;
            }
        }
    }

    public void openCamera() {
        if (FileUtil.isExitsSdcard()) {
            // Does nothing when the activity instance or its selection list is null; the SD card
            // check runs first and shows a toast if it fails.
            if (AssignHomeworkActivity.instance != null && AssignHomeworkActivity.instance.getSelectListforAnswer() != null) {
                // Opens the camera while the selection holds fewer than 9 entries; 84 is the request
                // code for that result.
                if (AssignHomeworkActivity.instance.getSelectListforAnswer().size() < 9) {
                    PictureSelector.create(context).openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .forResult(84);
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }
            }
        } else {
            ToastUtil.showText("sd卡不可用");
        }
    }

}
