/*
 * Shows a bottom popup for attaching micro-lesson files to question numbers, one file list per
 * question. mListKey holds a key for each question position, and mDataBeanListMap holds, at the
 * same position, a map from that key to its files. A horizontal list of numbers sets mCurrentPos,
 * and the grid then shows that position's files. initAdapter must supply both lists before OK is
 * pressed. OK flattens every position's files into static fields of AnswerSheetHomeworkFragment.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.UploadVideoAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.UploadAnswerGridViewAdapter;
import com.example.administrator.teacherclient.interfaces.homework.OnShowMircoWindowToData;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowPopUploadMircoClassWindow extends ShowPopUpWindow {
    @BindView(R.id.upload_answer_canle)
    TextView uploadMircoCanles;
    @BindView(R.id.upload_answer_gridView)
    GridView uploadMircoGridViews;
    @BindView(R.id.upload_answer_ok)
    TextView uploadMircoOks;
    @BindView(R.id.upload_answer_select_mode)
    LinearLayout uploadMircoSelectModes;
    @BindView(R.id.upload_answer_select_ll)
    LinearLayout upload_answer_select_ll;
    @BindView(R.id.upload_answer_title)
    TextView uploadMircoTitles;
    @BindView(R.id.upload_answer_title_child)
    TextView uploadMircoTitleChilds;
    @BindView(R.id.upload_add_data_btn)
    TextView uploadAddDataBtns;
    PopBottomView popupUploadMircoWindows;
    Activity context;
    View mview;
    /**
     * Static, so it holds the adapter of the most recently built window. refreshImageView works
     * only after some instance has run initView.
     */
    static UploadAnswerGridViewAdapter mircoAdapter;
    private OnShowMircoWindowToData mOnShowMircoWindowToData;
    @BindView(R.id.recyclerview_work_num)
    RecyclerView mRecyclerView;
    private UploadVideoAdapter mUploadVideoAdapter;

    private int mCurrentPos;
    /**
     * Static, so the key list outlives a single window. The three-argument constructor reuses
     * whatever list an earlier instance or initAdapter left here.
     */
    public static ArrayList<Long> mListKey = new ArrayList<>();
    /**
     * Runs parallel to mListKey: entry i is a map whose files sit under mListKey.get(i).
     */
    public List<HashMap<Object,ArrayList<File>>> mDataBeanListMap = new ArrayList<>();
    public ArrayList<File> mircoChoseFile = new ArrayList<>();
    public ShowPopUploadMircoClassWindow(Activity context, OnShowMircoWindowToData mOnShowMircoWindowToData) {
        this.context = context;
        this.mOnShowMircoWindowToData = mOnShowMircoWindowToData;
        initView();
    }

    /**
     * After building the views, hands the remembered key list and the starting position to the
     * question-number adapter.
     */
    public ShowPopUploadMircoClassWindow(Activity context, OnShowMircoWindowToData mOnShowMircoWindowToData, int currentPos){
        this.context = context;
        this.mOnShowMircoWindowToData = mOnShowMircoWindowToData;
        mCurrentPos = currentPos;
        initView();
        if(mUploadVideoAdapter != null){
            mUploadVideoAdapter.updateData(mListKey,mCurrentPos);
        }
    }

    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.upload_work_video_pop, null);

        popupUploadMircoWindows = new PopBottomView(popView, -1, -2);
        popupUploadMircoWindows.setTouchable(true);
        popupUploadMircoWindows.setFocusable(true);
        popupUploadMircoWindows.setOutsideTouchable(true);
        // The fields are null until this bind, so the setText and adapter calls below must come
        // after it.
        ButterKnife.bind(this, popView);

        uploadMircoTitles.setText("上传微课");
        uploadAddDataBtns.setText("上传微课");
        uploadMircoTitleChilds.setText("(上传微课时，请先选择题号)");

        // The grid starts on the current mircoChoseFile list. Later, updataListVideo swaps in a
        // new list and pushes it with updataList.
        mircoAdapter = new UploadAnswerGridViewAdapter(mircoChoseFile, context);
        mircoAdapter.setOnUploadAnswerGvListener(new UploadAnswerGridViewAdapter.OnUploadAnswerGvListener() {
            @Override
            public void onClickImg(File file) {

            }

            @Override
            public void onClickFile(File file) {

            }

            // When a file is deleted from the grid, the remaining list is stored as the current
            // question's files.
            @Override
            public void onClickDel(List<File> fileList) {
                setUploadAddData(fileList, mDataBeanListMap);
            }
        });
        uploadMircoGridViews.setAdapter(mircoAdapter);

        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(ms);

        // Tapping a question number makes it current and reloads the grid with that question's
        // files.
        mUploadVideoAdapter = new UploadVideoAdapter(context, new UploadVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                mCurrentPos = position;
                updataListVideo();
            }
        });

        mRecyclerView.setAdapter(mUploadVideoAdapter);
    }

    /**
     * Copies list into a new single-entry map under the current key and replaces slot mCurrentPos.
     * dataBeanListMap must already hold that slot, because List.set does not grow the list. It
     * also replaces mDataBeanListMap with the caller's list.
     */
    public void setUploadAddData(List<File> list,List<HashMap<Object,ArrayList<File>>> dataBeanListMap){
        mDataBeanListMap = dataBeanListMap;
        HashMap<Object,ArrayList<File>> map = new HashMap<>();

        ArrayList<File> file = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            file.add(list.get(i));
        }
        // With, say, three keys and mCurrentPos 3, nothing is stored and the grid is left as it
        // was.
        if(mListKey.size() > mCurrentPos){
            map.put(mListKey.get(mCurrentPos),file);
            mDataBeanListMap.set(mCurrentPos, map);
            updataListVideo();
        }
    }

    /**
     * Rebuilds a fresh file list for the current slot. A null map, or no files under the key,
     * gives the grid an empty list. If either list is too short for mCurrentPos, the grid is not
     * updated at all.
     */
    private void updataListVideo(){
        mircoChoseFile = new ArrayList<>();
        if(mDataBeanListMap.size()> mCurrentPos && mListKey.size()>mCurrentPos){
            HashMap<Object,ArrayList<File>> data = mDataBeanListMap.get(mCurrentPos);
            Long key = mListKey.get(mCurrentPos);
            if(data != null && data.get(key)!=null){
                for(int j=0;j<data.get(key).size();j++)
                    mircoChoseFile.add(data.get(key).get(j));
            }
            mircoAdapter.updataList(mircoChoseFile);
        }


    }

    /**
     * Adopts the caller's lists; the static key list now shares the caller's reference. It then
     * refreshes the number list first and the grid second, both using mCurrentPos.
     */
    public void initAdapter(List<HashMap<Object,ArrayList<File>>> dataBeanListMap,ArrayList<Long> listKey){
        mDataBeanListMap = dataBeanListMap;
        mListKey = listKey;
        mUploadVideoAdapter.updateData(mListKey,mCurrentPos);
        updataListVideo();
    }

    public void showPopWindow(View v) {
        mview = v;
        popupUploadMircoWindows.showFromBottom();
    }

    public void cancelPopWindow() {
        popupUploadMircoWindows.dismiss();
    }

    /**
     * upload_answer_select_mode is bound here but has no case, so its clicks fall to default and
     * do nothing.
     */
    @OnClick({R.id.upload_answer_canle, R.id.upload_answer_ok,
            R.id.upload_answer_select_ll,R.id.upload_answer_select_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_answer_canle:
                popupUploadMircoWindows.dismiss();
                break;
            case R.id.upload_answer_ok:
                // Every slot up to mDataBeanListMap.size() needs a key and a map with a non-null
                // entry for it, or the loop throws. Each file is paired with its 1-based question
                // number. For example, slot 0 with files a and b and slot 1 with file c give files
                // [a, b, c] and indices [1, 1, 2].
                ArrayList<Integer> chooseFileIndexList = new ArrayList<>();
                mircoChoseFile = new ArrayList<>();
                for(int i=0;i<mDataBeanListMap.size();i++){
                    HashMap<Object,ArrayList<File>> data = mDataBeanListMap.get(i);
                    long key = mListKey.get(i);
                    for(int j=0;j<data.get(key).size();j++){
                        mircoChoseFile.add(data.get(key).get(j));
                        chooseFileIndexList.add(i+1);
                    }
                }

                // Results go back through static fields of the fragment, not through
                // mOnShowMircoWindowToData.
                AnswerSheetHomeworkFragment.mircoClassList = mircoChoseFile;
                AnswerSheetHomeworkFragment.mircoFileChooseIndexList = chooseFileIndexList;
                popupUploadMircoWindows.dismiss();
                break;
            case R.id.upload_answer_select_ll: {
                // Opens the data window on the current file list, position and all slots, then
                // closes this popup.
                ShowPopUploadDataWindow showPopUploadDataWindow = new ShowPopUploadDataWindow(context,"上传微课");
                showPopUploadDataWindow.setSelectList(mircoChoseFile);
                showPopUploadDataWindow.setCurrentIndex(mCurrentPos);
                showPopUploadDataWindow.setAllVideoList(mDataBeanListMap);
                showPopUploadDataWindow.showPopWindow();
                popupUploadMircoWindows.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adds the files to the latest adapter's grid only. It does not touch mDataBeanListMap, so OK
     * will not include them unless a slot is updated too.
     */
    public static void refreshImageView(List<File> files) {
        mircoAdapter.addFiles(files);
    }
}
