/*
 * Shows the files under the resource directory as a pickable list in a bottom popup, and sends the
 * picked files to the answer-sheet fragment. The constructor builds the view and scans the
 * directory recursively into fileList, leaving out mp4, png, jpeg and jpg files, then hands that
 * list to UploadAnswerListViewAdapter. setSelected gives the adapter the previously chosen files
 * and the shared deleteFilePosition list. On confirm, every file in deleteFilePosition is removed
 * from that earlier list, and the adapter's selection goes to
 * AnswerSheetHomeworkFragment.uploadAnswerToPopWindow. Cancel reopens the upload-mode window; back
 * only closes this one.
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

public class ShowPopMaterialLibraryWindow extends ShowPopUpWindow implements View.OnClickListener {

    private View view;

    private TextView uploadAnswerMateriaLibrayBack;

    private ListView uploadAnswerMateriaLibray;
    Activity context;


    private List<File> fileList;

    private UploadAnswerListViewAdapter listViewAdapter;

    private List<File> oldFileList;

    private File resFile;

    /**
     * Filled by the adapter through setSelected; on confirm, each file in it is removed from
     * oldFileList.
     */
    private List<File> deleteFilePosition = new ArrayList<>();

    private TextView cancelTv;

    private TextView confrimTv;

    /**
     * Reopened by the cancel button so the user goes back to choosing an upload mode.
     */
    ShowPopUploadAnswerModeWindow showPopUploadAnswerModeWindow;

    PopBottomView materialLibraryPopupWindow;


    public ShowPopMaterialLibraryWindow(Activity context, ShowPopUploadAnswerModeWindow showPopUploadAnswerModeWindow) {
        resFile = new File(FileUtil.getRootPath(this.context) + "/resource/");
        super.setContext(context);
        this.context = context;
        this.showPopUploadAnswerModeWindow = showPopUploadAnswerModeWindow;

        // Runs last, because inflating the layout and building the adapter both use the context
        // assigned just above.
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

        // The list must exist and be filled by initData before the adapter is built, because the
        // adapter is handed this same list.
        fileList = new ArrayList<File>();
        initData();
        listViewAdapter = new UploadAnswerListViewAdapter(fileList, context);

        uploadAnswerMateriaLibray.setAdapter(listViewAdapter);

    }

    /**
     * 用于判断其要显示哪些文件已经选择了
     *
     * @param files
     */
    public void setSelected(List<File> files, int fileSize) {
        // Confirm removes entries from this list, so setSelected has to run before the confirm
        // button is pressed.
        oldFileList = files;
        listViewAdapter.setSelectedFiles(files, fileSize, deleteFilePosition);
    }


    private void initData() {

        if (resFile != null) {
            // An empty directory and a missing one both show the same toast; a missing one is
            // created first, so the list stays empty on this first scan.
            if (resFile.exists() && resFile.isDirectory()) {
                File[] files = resFile.listFiles();
                if (files == null || files.length == 0) {
                    ToastUtil.showText("本地无文件，请添加文件到TeacherClient/resource路径下");
                } else {
                    //遍历该文件夹下的文件
                    filePath(resFile);
                }
            } else {
                //文件夹不存在的时候生成
                resFile.mkdirs();
                ToastUtil.showText("本地无文件，请添加文件到TeacherClient/resource路径下");
            }
        }

    }


    /**
     * 显示弹出窗
     */
    public void showPopWindow(View v) {
        materialLibraryPopupWindow.showFromCenter();
    }


    /**
     * 取消弹出窗
     */
    public void cancelPopWindow() {
        materialLibraryPopupWindow.dismiss();
    }

    /**
     * Depth-first walk that adds each non-media file to fileList, so files in subfolders follow
     * their parent's earlier entries in listing order.
     */
    public void filePath(File file) {
        //判断路径是否存在
        if (file != null && file.exists() && file.isDirectory()) {
            //获得这个文件夹下的内容
            File[] files = file.listFiles();
            //遍历文件
            for (File files2 : files) {
                //listFiles为null说明是文件而不是文件夹
                if (files2.listFiles() == null) {
                    //根据后缀排除视频和图片
                    if ("mp4".equals(FileUtil.getFileType(files2.getName())) || "png".equals(FileUtil.getFileType(files2.getName())) || "jpeg".equals(FileUtil.getFileType(files2.getName())) || "jpg".equals(FileUtil.getFileType(files2.getName()))) {
                        //视频和图片不加入列表
                    } else {
                        fileList.add(files2);
                    }

                } else {
                    //是文件夹时递归遍历
                    filePath(files2);
                    continue;
                }
            }
        } else {
            System.out.println("文件不存在");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                materialLibraryPopupWindow.dismiss();
                showPopUploadAnswerModeWindow.showPopWindow(view);
                break;
            case R.id.confrim_tv:
                for (File deleteFile : deleteFilePosition) {
                    // Entries are removed before the selection is forwarded, so the fragment gets
                    // the adapter's selection while the earlier list has already lost the
                    // unchecked files.
                    oldFileList.remove(deleteFile);
                }
                AnswerSheetHomeworkFragment.getInstance().uploadAnswerToPopWindow(listViewAdapter.getSelectedFiles());
                materialLibraryPopupWindow.dismiss();
                break;
            case R.id.upload_answer_materia_libray_back:
                cancelPopWindow();
                break;
            default:
                break;
        }
    }
}
