/*
 * Builds a bottom popup whose content depends on the title passed in. For "本机资源" it scans a root
 * folder recursively and groups Word, PPT, PDF and Excel files into an expandable list by type.
 * For "上传微课" it scans a micVideo folder for .mp4 files and shows them in a grid. Confirming hands
 * the selection on: documents go to AnswerSheetHomeworkFragment.addWordFileList, while videos go
 * into a new ShowPopUploadMircoClassWindow's static adapter, which is then shown. The caller
 * supplies setSelectList, setCurrentIndex and setAllVideoList before OK so that hand-off has its
 * state.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.interfaces.homework.OnShowMircoWindowToData;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作业界面的底部弹窗（上传资源）
 */
public class ShowPopUploadDataWindow extends ShowPopUpWindow {
    @BindView(R.id.upload_data_ok)
    TextView uploadDataOk;
    @BindView(R.id.upload_data_title_tv)
    TextView uploadDataTitleTv;
    @BindView(R.id.upload_data_gv)
    GridView uploadDataGv;
    @BindView(R.id.upload_data_back)
    TextView uploadDataBack;
    @BindView(R.id.upload_data_exlv)
    ExpandableListView uploadDataExlv;
    PopBottomView uploadData;
    /**
     * Held only to pass through to the micro-class window on OK.
     */
    private List<HashMap<Object, ArrayList<File>>> mDataBeanListMap;
    private List<File> oldFileList;
    /**
     * Given to gvAdapter by setSelectList; on OK every file in it is removed from oldFileList.
     */
    private List<File> deleteFilePosition = new ArrayList<>();
    private UploadDataAdapter gvAdapter;
    private UploadDataExLvAdapter exLvAdapter;
    private int mCurrentIndex;
    Context context;
    private String title;
    private List<File> fileList, uploadMicroClasslist;
    private List<LocalResDirBean.FileBean> pptList;
    private List<LocalResDirBean.FileBean> wordList;
    private List<LocalResDirBean.FileBean> exlList;
    private List<LocalResDirBean.FileBean> pdfList;

    /**
     * title must not be null, since a switch on a null String throws NullPointerException; any
     * other title creates no lists, and initView then fills neither view.
     */
    public ShowPopUploadDataWindow(Activity context, String title) {
        super.setContext(context);
        this.context = context;
        this.title = title;
        // The lists must exist before initView, because sfilePath and videoFilePath add to them in
        // place.
        switch (title) {
            case "本机资源":
                pptList = new ArrayList<>();
                wordList = new ArrayList<>();
                exlList = new ArrayList<>();
                pdfList = new ArrayList<>();
                break;
            case "上传微课":
                judgeFilePath();
                fileList = new ArrayList<>();
                uploadMicroClasslist = new ArrayList<>();
                break;
        }
        initView();
    }

    /**
     * Makes sure TeacherClient/micVideo exists under the path FileUtil.getInnerSDCardPath returns;
     * mkdirs also creates any missing parent folders.
     */
    private void judgeFilePath() {
        File file = new File(FileUtil.getInnerSDCardPath() + "/TeacherClient/micVideo/");
        if (!file.exists()) {
            file.mkdirs();
            File emeptyFile = new File(FileUtil.getInnerSDCardPath() + "/TeacherClient/micVideo/");
            try {
                emeptyFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地资源路径
     */
    public static void isExist() {
        // Creates TeacherClient/resource under external storage if it is missing; mkdirs' result
        // is ignored.
        File sdDir;
        //获取根目录
        sdDir = Environment.getExternalStorageDirectory();
        File file = new File(sdDir + "/TeacherClient/resource");
        if (!file.exists()) {
            //按照指定的路径创建文件夹
            file.mkdirs();
        }
    }

    private View view;

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.upload_data_pop, null);
        uploadData = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        uploadData.setTouchable(true);
        uploadData.setFocusable(true);
        ButterKnife.bind(this, view);
        if (title != null) {
            uploadDataTitleTv.setText(title);
        }
        /**
         * 本地路径
         */
        isExist();
        // The local branch adds only non-empty categories, always in the order Word, PPT, PDF,
        // Excel; e.g. two PDFs and one .docx give two groups, Word then PDF.
        switch (title) {
            case "本机资源":
                uploadDataExlv.setVisibility(View.VISIBLE);
                uploadDataGv.setVisibility(View.GONE);
                sfilePath(new File(FileUtil.getRootPath(BaseActivity.getActivity()) + "/"));
                List<LocalResDirBean> dirBeanList = new ArrayList<>();
                if (wordList != null && wordList.size() > 0) {
                    dirBeanList.add(new LocalResDirBean("Word", wordList));
                }
                if (pptList != null && pptList.size() > 0) {
                    dirBeanList.add(new LocalResDirBean("PPT", pptList));
                }
                if (pdfList != null && pdfList.size() > 0) {
                    dirBeanList.add(new LocalResDirBean("PDF", pdfList));
                }
                if (exlList != null && exlList.size() > 0) {
                    dirBeanList.add(new LocalResDirBean("Excel", exlList));
                }
                Log.d("/////////", "initView: word:" + wordList.size() + "/ppt:" + pptList.size() + "/pdf:" + pdfList.size() + "/excel:" + exlList.size());
                // Also passes the adapter the number of files the fragment already holds.
                exLvAdapter = new UploadDataExLvAdapter(context, dirBeanList, AnswerSheetHomeworkFragment.getInstance().getWordFileList().size());
                uploadDataExlv.setAdapter(exLvAdapter);
                break;
            case "上传微课":
                uploadDataGv.setVisibility(View.VISIBLE);
                uploadDataExlv.setVisibility(View.GONE);
                // The video branch lists only .mp4 files found under micVideo in the root path.
                videoFilePath(new File(FileUtil.getRootPath(BaseActivity.getActivity()) + "/micVideo/"));
                gvAdapter = new UploadDataAdapter(context, fileList, 1);
                uploadDataGv.setAdapter(gvAdapter);
                break;
        }
        isExist();
    }

    @OnClick({R.id.upload_data_back, R.id.upload_data_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_data_back://返回
                uploadData.dismiss();
                break;
            case R.id.upload_data_ok://删除或新增
                // File.equals compares abstract pathnames, so removal is by path; it runs before
                // either hand-off so oldFileList already reflects the deletions.
                if (oldFileList != null) {
                    for (File i : deleteFilePosition) {
                        oldFileList.remove(i);
                    }
                }
                switch (title) {
                    case "本机资源"://添加的wps的文件
                        AnswerSheetHomeworkFragment.getInstance().addWordFileList(exLvAdapter.getSelectFile());
                        break;
                    case "上传微课"://上传微课弹窗
                        ShowPopUploadMircoClassWindow showPopUploadMircoClassWindow =
                                new ShowPopUploadMircoClassWindow(getContext(), new OnShowMircoWindowToData() {
                                    @Override
                                    public void onUploadMircoClass(ArrayList<File> files) {

                                    }
                                }, mCurrentIndex);
                        //给上传微课界面的适配器添加数据源
                        Log.e("aaa:",gvAdapter.getSelectFiles().size()+"");
                        // mircoAdapter is a static field of the other class, so the selected
                        // videos go to whichever adapter was last assigned there, which is then
                        // given the same files and the video map.
                        ShowPopUploadMircoClassWindow.mircoAdapter.addFiles(gvAdapter.getSelectFiles());
                        showPopUploadMircoClassWindow.setUploadAddData(gvAdapter.getSelectFiles(), mDataBeanListMap);
                        showPopUploadMircoClassWindow.popupUploadMircoWindows.showFromBottom();
                        uploadData.dismiss();
                        break;
                }
                uploadData.dismiss();
                break;
        }
    }

    /**
     * Stored until OK, where it is passed to the micro-class window.
     */
    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public void setAllVideoList(List<HashMap<Object, ArrayList<File>>> teacherVideoList) {
        this.mDataBeanListMap = teacherVideoList;
    }

    /**
     * 对old赋值
     *
     * @param oldFileList
     */
    public void setSelectList(List<File> oldFileList) {
        // Only valid for the "上传微课" title, since gvAdapter is created only in that branch of
        // initView.
        this.oldFileList = oldFileList;
        gvAdapter.setSelectFiles(oldFileList, deleteFilePosition);
    }

    public void showPopWindow() {
        // Unlike the answer popup, this one is shown centred.
        uploadData.showFromCenter();
    }

    public void cancelPopWindow() {
        uploadData.dismiss();
    }

    /**
     * 文件的递归
     *
     * @param file
     */
    public void sfilePath(File file) {
        // A null, missing or non-directory argument only prints a message; directories recurse
        // depth first.
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // 判断是文件是否为空.
            if (files != null && files.length == 0 && String.valueOf(file).equals("/storage/emulated/0/TeacherClient/resource")) {
                ToastUtil.showText("本地无文件，请添加文件到TeacherClient/resource路径下");
            } else if (files != null) {
                //文件不为空,遍历文件夹
                for (File f : files) {
                    // Files are sorted by their last four characters, matched case-sensitively:
                    // "pptx" and ".ppt" go to PPT, ".xls" and "xlsx" to Excel, ".pdf" to PDF,
                    // ".doc" and "docx" to Word. Names of four characters or fewer are ignored.
                    if (f.listFiles() == null && f.getName().length() > 4) {//为文件时
                        // Prints each candidate's four-character suffix and full name to standard
                        // output.
                        System.out.println(f.getName().subSequence(f.getName().length() - 4, f.getName().length()) + "/////" + f.getName() + "/////////////////");
                        if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals("pptx")) {
                            pptList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals(".ppt")) {
                            pptList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals(".xls")) {
                            exlList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals("xlsx")) {
                            exlList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals(".pdf")) {
                            pdfList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals(".doc")) {
                            wordList.add(new LocalResDirBean.FileBean(f));
                        } else if (f.getName().subSequence(f.getName().length() - 4, f.getName().length()).equals("docx")) {
                            wordList.add(new LocalResDirBean.FileBean(f));
                        }
                    } else {//为文件夹
                        sfilePath(f);
                    }
                }
            }
        } else {
            System.out.println("文件不存在");
        }
    }

    /**
     * 文件的递归
     *
     * @param file
     */
    public void videoFilePath(File file) {
//        加载本地文件
        if (file != null && file.exists() && file.isDirectory()) {
            // An empty or unreadable folder shows the toast, and because this recurses, an empty
            // subfolder also shows it even when .mp4 files were found elsewhere.
            File[] files = file.listFiles();
            // 判断是文件是否为空.
            if (files != null && (files.length != 0)) {
                //文件不为空,遍历文件夹
                for (File f : files) {
                    if (f.listFiles() == null) {//为文件时
                        // endsWith is case-sensitive, so "CLIP.MP4" is not listed.
                        if (f.getName().endsWith(".mp4")) {//判断文件为mp4
                            fileList.add(f);
                        }
                    } else {//为文件夹
                        videoFilePath(f);
                    }
                }
            } else {
                ToastUtil.showText("本地无文件，请添加文件到TeacherClient/micVideo路径下");
            }
        } else {
            // Reached when the path is null, missing or not a directory.
            ToastUtil.showText("本地无文件，请添加文件到TeacherClient/micVideo路径下");
        }
    }
}
