/*
 * Shows a popup listing local resource files so the user can pick which ones to add as questions.
 * Construction inflates upload_answer_materia_library_pop, wraps it in a focusable PopBottomView,
 * scans the resource directory into fileList and only then creates the adapter over that list.
 * setSelected gives the adapter the caller's already chosen files and the shared
 * deleteFilePosition list. Confirm removes each file in that list from the caller's list and
 * passes the adapter's selection to AnswerSheetHomeworkFragment. Cancel closes this popup and
 * reopens the ShowPopUploadNewQuestionWindow it was given.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.UploadAnswerListViewAdapter;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPopMaterialLibraryQuestionWindow extends ShowPopUpWindow implements View.OnClickListener {
    private TextView uploadAnswerMateriaLibrayBack;
    private ListView uploadAnswerMateriaLibray;
    private TextView cancelTv;
    private TextView confrimTv;
    private List<File> fileList;
    private UploadAnswerListViewAdapter listViewAdapter;
    private View view;
    /**
     * The window that is actually shown. The inflated view is not displayed until showPopWindow
     * calls showFromCenter on this window.
     */
    PopBottomView materialLibraryPopupWindow;
    /**
     * Files to drop from oldFileList at confirm. setSelected hands this same list object to the
     * adapter, so any entries the adapter records in it are seen here.
     */
    private List<File> deleteFilePosition = new ArrayList<>();
    private File resFile;
    Activity context;
    private List<File> oldFileList;
    ShowPopUploadNewQuestionWindow showPopUploadAnswerModeWindow;

    public ShowPopMaterialLibraryQuestionWindow(Activity context, ShowPopUploadNewQuestionWindow showPopUploadAnswerModeWindow) {
        this.resFile = new File(FileUtil.getRootPath(this.context) + "/resource/");
        super.setContext(context);
        this.context = context;
        this.showPopUploadAnswerModeWindow = showPopUploadAnswerModeWindow;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.upload_answer_materia_library_pop, null);
        uploadAnswerMateriaLibrayBack = view.findViewById(R.id.upload_answer_materia_libray_back);
        uploadAnswerMateriaLibray = view.findViewById(R.id.upload_answer_materia_libray);
        cancelTv = view.findViewById(R.id.cancel_tv);
        confrimTv = view.findViewById(R.id.confrim_tv);
        uploadAnswerMateriaLibrayBack.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        confrimTv.setOnClickListener(this);
        materialLibraryPopupWindow = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        materialLibraryPopupWindow.setTouchable(true);
        materialLibraryPopupWindow.setFocusable(true);
        materialLibraryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        fileList = new ArrayList<>();
        // initData must run before the adapter is built so the adapter starts with the scanned
        // files; it fills fileList in place.
        initData();


        listViewAdapter = new UploadAnswerListViewAdapter(fileList, context);
        uploadAnswerMateriaLibray.setAdapter(listViewAdapter);
    }


    /**
     * Must be called before confirm, because oldFileList is only assigned here and confirm removes
     * entries from it. type is passed on to the adapter unchanged.
     */
    public void setSelected(List<File> oldFilelist, int type) {
        this.oldFileList = oldFilelist;
        listViewAdapter.setSelectedFiles(oldFilelist, type, deleteFilePosition);
    }


    private void initData() {
        // An existing directory with no entries only shows a toast. A missing path is created with
        // mkdirs and the same toast is shown. fileList stays empty in both cases.
        if (resFile != null && resFile.exists() && resFile.isDirectory()) {
            File[] files = resFile.listFiles();
            if (files == null || files.length == 0) {
                ToastUtil.showText("本地无文件，请添加文件到TeacherClient/resource路径下");
            } else {
                filePath(resFile);
            }
        } else if (null != resFile) {
            resFile.mkdirs();
            ToastUtil.showText("本地无文件，请添加文件到TeacherClient/resource路径下");
        }
    }

    /**
     * The view argument is not used; the popup is always shown from the center.
     */
    public void showPopWindow(View view) {
        materialLibraryPopupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        materialLibraryPopupWindow.dismiss();
    }

    /**
     * Walks the tree depth first and recurses into directories. It adds each entry whose
     * listFiles() returns null, as File does for a non-directory, unless FileUtil.getFileType of
     * its name is mp4, png, jpeg or jpg. For example, resource/a.doc and resource/sub/b.png yield
     * only a.doc.
     */
    public void filePath(File f) {
        if (f != null && f.exists() && f.isDirectory()) {
            File[] files = f.listFiles();
            for (File i : files) {
                if (i.listFiles() == null) {
                    if (!"mp4".equals(FileUtil.getFileType(i.getName())) && !"png".equals(FileUtil.getFileType(i.getName()))
                            && !"jpeg".equals(FileUtil.getFileType(i.getName())) && !"jpg"
                            .equals(FileUtil.getFileType(i.getName()))) {
                        fileList.add(i);
                    }
                } else {
                    filePath(i);
                }
            }
        } else {
            System.out.println("文件不存在");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_answer_materia_libray_back:
                cancelPopWindow();
                break;
            case R.id.cancel_tv:
                materialLibraryPopupWindow.dismiss();
                // Passes this popup's root view to the other window's showPopWindow as it closes
                // this one.
                showPopUploadAnswerModeWindow.showPopWindow(this.view);
                break;
            case R.id.confrim_tv:
                // Each recorded entry is removed from the caller's list, by File equality, before
                // the adapter's selection is handed to the fragment.
                for (File i : deleteFilePosition) {
                    oldFileList.remove(i);
                }
                AnswerSheetHomeworkFragment.getInstance().uploadQuestionToPopWindow(listViewAdapter.getSelectedFiles());
                materialLibraryPopupWindow.dismiss();
                break;
        }
    }
}
