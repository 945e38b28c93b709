/*
 * Shows two lists of FileBean entries taken from the launching intent (a general list and a word
 * list) in one ListView through WatchFileAdapter. The activity is the adapter's listener: removing
 * a row edits the matching list here and hands both lists back to the adapter, a file click opens
 * it through the WPS helpers, and an image click opens a one-picture PictureSelector preview. The
 * two lists are the shared state, and on destroy they are passed, with any removals applied, to
 * AnswerSheetHomeworkFragment.watchFileCallBack. onCreate must bind the views before showNoData
 * runs and must build the adapter before initData fills it.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.WatchFileAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.FileBean;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

public class WatchFileActivity extends BaseActivity implements WatchFileAdapter.OnWatchFileListener {

    @BindView(R.id.watch_file_title_back_tv)
    TextView watchFileTitleBackTv;
    @BindView(R.id.watch_file_title_text_tv)
    TextView watchFileTitleTextTv;
    @BindView(R.id.file_listview)
    ListView fileListview;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private ArrayList<FileBean> files;
    private ArrayList<FileBean> wordFiles;
    private WatchFileAdapter lvAdapter;
    File allPpt = new File(FileUtil.getRootPath(this.getActivity()) + "/resource/");
    String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_file);
        ButterKnife.bind(this);
        files = new ArrayList<>();
        wordFiles = new ArrayList<>();
        // These intent extras replace the empty lists created just above.
        // getParcelableArrayListExtra returns null when an extra is absent, and the null checks in
        // showNoData allow for that.
        files = getIntent().getParcelableArrayListExtra("WatchFile_questionList");
        wordFiles = getIntent().getParcelableArrayListExtra("WatchFile_questionWORDList");
        // This runs after ButterKnife.bind because noDataTv is only assigned during binding.
        showNoData();
        initView();
        // initView has to run first, because initData calls lvAdapter, which is created there.
        initData();
    }

    private void initData() {
        lvAdapter.setFiles(files, wordFiles);
    }

    private void initView() {
        lvAdapter = new WatchFileAdapter(getApplicationContext());
        fileListview.setAdapter(lvAdapter);
        lvAdapter.setOnWatchFileListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both lists still hold any entries the user did not remove, so the fragment receives the
        // trimmed selection. The call is made before super.onDestroy.
        AnswerSheetHomeworkFragment.getInstance().watchFileCallBack(files, wordFiles);
        super.onDestroy();
    }

    @OnClick(R.id.watch_file_title_back_tv)
    public void onViewClicked() {
        finish();
    }

    /**
     * A type of 1 refers to the word list, and any other value refers to the general list.
     * List.remove(Object) deletes the first element equal to fileBean, and does nothing if no
     * element is equal. The adapter then receives both lists again, and the empty-text visibility
     * is recomputed.
     */
    @Override
    public void onRemove(FileBean fileBean, int type) {
        if (type == 1) {
            wordFiles.remove(fileBean);
        }else {
            files.remove(fileBean);
        }
        lvAdapter.setFiles(files, wordFiles);
        showNoData();
    }

    /**
     * 允许使用WPS打开类型的文件
     */
    @Override
    public void onClickFile(File file) {
        WpsOperateUtil.setWpsOperateUtil(null);
        WpsOpenFileUtil.getInstance(this).openWPSFile(file.getAbsolutePath(), 0);
    }

    @Override
    public void onClickImg(File file) {
        // The array is built fresh on each click and holds only the clicked image, so the preview
        // opens at index 0.
        urls = new String[1];
        urls[0] = file.getAbsolutePath();
        onHomeworkDetailImgClick(0, urls);
    }

    /**
     * 查看图片
     */
    public void onHomeworkDetailImgClick(int pos, final String[] urls) {
        // An empty array opens nothing. Otherwise each path becomes a LocalMedia whose position is
        // its index in the array, and pos chooses the picture shown first. For example, with three
        // urls and pos 1, positions 0, 1 and 2 are set and the second picture opens.
        if (urls.length>0){
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(urls[i]);
            localMedia.setPosition(i);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    /**
     * 没有数据显示文案
     */
    private void showNoData() {
        // The text is shown only when both lists exist and both are empty. If either list is null,
        // or either has entries, the text is hidden.
        if (files != null && wordFiles != null && files.size() <= 0 && wordFiles.size() <= 0) {
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }
    }
}
