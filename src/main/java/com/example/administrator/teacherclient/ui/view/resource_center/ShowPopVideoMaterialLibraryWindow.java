/*
 * Shows a centered popup that lists every Word, Excel and PowerPoint file found anywhere under the
 * app's "resource" folder, then opens the single chosen one through WpsOpenFileUtil. The
 * constructor builds the root folder, then initView inflates the layout, binds views with
 * ButterKnife, fills fileList by a recursive scan and hands that list to the list adapter.
 * onViewClicked reads the adapter's selection flags to check the choice, while showPopWindow and
 * cancelPopWindow show and hide the same PopBottomView.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.resource.resource_center.VideoResourceListViewAdapter;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wps.util.WpsOpenFileUtil;

public  class ShowPopVideoMaterialLibraryWindow extends ShowPopUpWindow {

    @BindView(R.id.video_resource_materia_libray_back)
    TextView videoResourceMateriaLibrayBack;
    @BindView(R.id.video_resource_materia_libray)
    ListView videoResourceMateriaLibray;
    @BindView(R.id.video_resource_materia_libray_ok)
    TextView videoResourceMateriaLibrayOk;
    private View view;
    /**
     * The one popup instance created in initView; showing, dismissing and both button handlers all
     * act on it.
     */
    PopBottomView videoMaterialLibraryPopupWindow;
    VideoResourceListViewAdapter videoVideAdapter;
    /**
     * Filled only by filePath; the adapter is built over this same list.
     */
    List<File> fileList;

    Activity context;

    /**
     * Root folder scanned for documents; if it is missing, the list stays empty.
     */
    private File resFile;
    public ShowPopVideoMaterialLibraryWindow(Activity context){
        // The context is passed to the base class before initView runs, since inflation needs it.
        super.setContext(context);
        this.context=context;
        resFile = new File(FileUtil.getRootPath(context) + "/resource/");
        fileList=new ArrayList<>();
        initView();
    }
    private void initView() {
        // Inflated with a null parent, so the popup's own WRAP_CONTENT size sets the layout rather
        // than the root's layout params.
        view = LayoutInflater.from(context).inflate(R.layout.video_resource_materia_library_pop, null);
        videoMaterialLibraryPopupWindow = new PopBottomView(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoMaterialLibraryPopupWindow.setTouchable(true);
        videoMaterialLibraryPopupWindow.setFocusable(true);
        videoMaterialLibraryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Binding must happen before setAdapter, because the ListView field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this,view);
        // The scan runs before the adapter is built, so the list is already filled when it is
        // handed over.
        filePath(resFile);
        videoVideAdapter=new VideoResourceListViewAdapter(fileList,context);
        videoResourceMateriaLibray.setAdapter(videoVideAdapter);
    }


    @OnClick({R.id.video_resource_materia_libray_back, R.id.video_resource_materia_libray_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_resource_materia_libray_back:
                videoMaterialLibraryPopupWindow.dismiss();
                break;
            case R.id.video_resource_materia_libray_ok:
                StringBuffer sb = new StringBuffer();
                int number=0;
                // Counts the selected rows, and the OK path goes on only when exactly one flag is
                // true; for example, flags [false, true, true] give 2, which shows the "only one"
                // toast and leaves the popup open.
                for (int i = 0; i < videoVideAdapter.getIsSelected().size(); i++) {
                    if ((videoVideAdapter.getIsSelected().get(i))) {
                           number++;
                    }
                }
                if(number==0){
                    ToastUtil.showText("请选择一个素材");
                    break;
                }
                if(number>1){
                    ToastUtil.showText("只能选择一个素材");
                    break;
                }

                // The popup closes before the file the adapter reports as selected is handed to
                // the WPS opener.
                videoMaterialLibraryPopupWindow.dismiss();
                WpsOpenFileUtil.getInstance(context).openWPSFile(videoVideAdapter.getSelectFiile().getAbsolutePath(),1);
                break;
        }
    }


    public void showPopWindow() {
        videoMaterialLibraryPopupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        videoMaterialLibraryPopupWindow.dismiss();
    }




    /**
     * Walks a folder tree depth first and appends matching files to fileList; each call appends
     * without clearing, so scanning the same folder twice adds duplicates.
     */
    public void filePath(File filePath) {
        if (filePath != null && filePath.exists()
                && filePath.isDirectory()) {// 如果filePath不为null，且存在，并是文件夹
            File[] files = filePath.listFiles();// 得到file数组
            if (files == null) {
                return;
            }
            for (File file : files) {// 循环，赋值给file
                // listFiles returns null for plain files and also for folders that cannot be read,
                // so both are tested by name and are never descended into.
                if (file.listFiles() == null) {// 不是文件夹时为null，是文件夹时进入else递归
                    // The suffix match is case sensitive, so a name ending in ".DOC" is skipped.
                    if (file.getName().endsWith("" +
                            ".doc") ||file.getName().endsWith(".docx")
                            ||file.getName().endsWith(".xls")
                            ||file.getName().endsWith(".xlsx")
                            ||file.getName().endsWith(".ppt") ||
                            file.getName().endsWith(".pptx")) {

                        fileList.add(file);
                    }
                } else {
                    filePath(file);
                }
            }
        } else {
            // Reached for a null, missing or non-folder argument; it only prints a console message
            // and leaves fileList as it was.
            System.out.println("文件不存在");
        }
    }


}
