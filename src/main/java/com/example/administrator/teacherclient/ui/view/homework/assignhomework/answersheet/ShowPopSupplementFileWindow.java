/*
 * Popup that lists the files found under the app's resource folder and hands the user's selection
 * back through OnSelectedListener. The list is built once, when the window is created: initData
 * walks the folder recursively through filePath, skipping mp4, png, jpeg and jpg files, and the
 * adapter shows the result. setSelected passes the caller's current selection and limit to the
 * adapter. On confirm, the files recorded in deleteFilePosition are removed from that same caller
 * list before the adapter's selection is reported. Back and cancel only dismiss the popup.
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
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPopSupplementFileWindow extends ShowPopUpWindow implements View.OnClickListener {

    private PopBottomView materialLibraryPopupWindow;
    private View view;

    private TextView uploadAnswerMateriaLibrayBack;
    private ListView uploadAnswerMateriaLibray;
    private TextView cancelTv;
    private TextView confrimTv;

    private UploadAnswerListViewAdapter listViewAdapter;
    private List<File> fileList;
    private File resFile;

    //已选择的文件列表
    private List<File> oldFileList;

    private Activity context;
    /**
     * Handed to the adapter in setSelected; on confirm, each file in it is removed from
     * oldFileList.
     */
    private List<File> deleteFilePosition = new ArrayList<>();

    private OnSelectedListener onSelectedListener;

    /**
     * 文件选择完成的回调
     */
    public interface OnSelectedListener {
        void onSelectedListener(List<File> list);
    }

    /**
     * The resource folder is set before initView, because initView lists it straight away.
     */
    public ShowPopSupplementFileWindow(Activity context, OnSelectedListener onSelectedListener) {
        resFile = new File(FileUtil.getRootPath(this.context) + "/resource/");
        super.setContext(context);

        this.context = context;
        this.onSelectedListener = onSelectedListener;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.upload_answer_materia_library_pop, null);

        uploadAnswerMateriaLibrayBack = (TextView) view.findViewById(R.id.upload_answer_materia_libray_back);
        uploadAnswerMateriaLibray = (ListView) view.findViewById(R.id.upload_answer_materia_libray);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        confrimTv = (TextView) view.findViewById(R.id.confrim_tv);

        uploadAnswerMateriaLibrayBack.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        confrimTv.setOnClickListener(this);

        materialLibraryPopupWindow = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        materialLibraryPopupWindow.setTouchable(true);
        materialLibraryPopupWindow.setFocusable(true);
        materialLibraryPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        fileList = new ArrayList<>();

        // initData must fill fileList before the adapter is built on it.
        initData();
        listViewAdapter = new UploadAnswerListViewAdapter(fileList, context);
        uploadAnswerMateriaLibray.setAdapter(listViewAdapter);

    }

    /**
     * Keeps a reference to the caller's list, so the confirm step edits the caller's own list. It
     * must run before confirm, because oldFileList is only assigned here.
     */
    public void setSelected(List<File> fileList, int needNum) {
        oldFileList = fileList;
        listViewAdapter.setSelectedFiles(fileList, needNum, deleteFilePosition);
    }

    /**
     * 获取本地列表
     */
    private void initData() {
        // An existing folder with no entries only shows a toast. A missing folder is created and
        // then the same toast is shown, which leaves fileList empty.
        if (resFile != null && resFile.exists() && resFile.isDirectory()) {
            File[] files = resFile.listFiles();
            if (files == null || files.length == 0) {
                ToastUtil.showText("\u672c\u5730\u65e0\u6587\u4ef6\uff0c\u8bf7\u6dfb\u52a0\u6587\u4ef6\u5230TeacherClient/resource\u8def\u5f84\u4e0b");
            } else {
                filePath(resFile);
            }
        } else if (resFile != null) {
            resFile.mkdirs();
            ToastUtil.showText("\u672c\u5730\u65e0\u6587\u4ef6\uff0c\u8bf7\u6dfb\u52a0\u6587\u4ef6\u5230TeacherClient/resource\u8def\u5f84\u4e0b");
        }
    }

    /**
     * 显示弹出窗口
     */
    public void showPopWindow(View v) {
        materialLibraryPopupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        materialLibraryPopupWindow.dismiss();
    }

    public void filePath(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();//得到当前一级目录下的所有：目录 文件
            for (File temp : files) {
                // listFiles() returns null for anything that is not a directory, so such entries
                // are treated as files and directories are searched recursively.
                if (temp.listFiles() == null) {
                    //过滤视频和图片
                    if (!"mp4".equals(FileUtil.getFileType(temp.getName())) && !"png".equals(FileUtil.getFileType(temp.getName())) &&
                            !"jpeg".equals(FileUtil.getFileType(temp.getName())) && !"jpg".equals(FileUtil.getFileType(temp.getName()))) {
                        fileList.add(temp);
                    }
                } else {
                    filePath(temp);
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
                break;
            case R.id.confrim_tv:
                // Removal runs before the callback, so the caller's list no longer holds these
                // files when the adapter's selection arrives.
                for (File file : deleteFilePosition) {
                    oldFileList.remove(file);
                }
                onSelectedListener.onSelectedListener(listViewAdapter.getSelectedFiles());
                materialLibraryPopupWindow.dismiss();
                break;
        }


    }

}
