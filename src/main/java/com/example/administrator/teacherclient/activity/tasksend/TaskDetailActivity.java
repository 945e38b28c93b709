/*
 * Shows one task's results for a class: it fetches the class's students split into submitted and
 * not-submitted groups, then loads and shows the work of one selected student (text plus images,
 * or text plus audio for audio tasks) along with a star rating. onCreate reads the intent extras,
 * sets up the rating bar and adapters, then calls getTaskStudentlist. On success that call picks
 * the first submitter and calls getStudentTaskCommitContent, whose result goes through
 * updataCommitContent into the image grid or the audio list and player. The shared fields taskId,
 * taskType, studentNo and evaluation feed the network calls and click handlers, so evaluating or
 * resetting acts on the student whose content was last requested. A single JZAudioPlayer handles
 * all playback; it is reset when switching students and released on destroy or on a phone-state
 * event.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.TaskCommitAudioAdapter;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.homework.task.StudentTaskCommitContentBean;
import com.example.administrator.teacherclient.bean.homework.task.StudentTaskCommitContentBean.CommitFileInfoList;
import com.example.administrator.teacherclient.bean.homework.task.TaskStudentBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskStudentBean.DataListStudent;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ScrollListView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.DemoDockingAdapterDataSource;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.adapter.DockingExpandableListViewAdapter;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.controller.IDockingHeaderUpdateListener;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.view.DockingExpandableListView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends BaseActivity
{
    private String                                                         taskId;                           // 任务唯一标示
    private String                                                         taskTitle;                        // 任务标题
    private String                                                         classId;                          // 班级ID
    /**
     * Student number whose submission is shown. It is set to the first submitter after the list
     * loads and to the tapped child in the submitted group. Evaluation submit and the
     * reset-failure reload both read it.
     */
    private String studentNo;
    private String                                           subjectName;                      // 班级所在学科

    /**
     * Rebuilt on every student-list load together with mListDataStu, which it displays.
     */
    private DockingExpandableListViewAdapter mDockingExpandableListViewAdapter;
    /**
     * Two-group data source built by prepareData: index 0 holds submitted students and index 1
     * holds the rest. It also keeps the current selection through setCurrent and getCurrent.
     */
    private DemoDockingAdapterDataSource mListDataStu;
    /**
     * Last parsed student-list response. The remind button and remindStudentCompleteTask do
     * nothing while it is null, which is until the first list load succeeds.
     */
    private TaskStudentBean mListDataStuBean;

    /**
     * Replaced by reference in updataDataImg, so the preview click listener always walks the list
     * the grid adapter was last given.
     */
    private List<CommitFileInfoList> mListDataImage = new ArrayList<CommitFileInfoList>();  // 图片数据集合
    private PicGridAdapter mGvAdapterImg;                                                  // 图片Adapter
    private List<CommitFileInfoList> mListDataAudio = new ArrayList<CommitFileInfoList>(); // 音频数据集合
    private TaskCommitAudioAdapter mLvAdapterAudio;                                        // 音频Adapter
    /**
     * Whole-star rating from 0 to 5. It is overwritten from the server in updataCommitContent and
     * from the rating bar's change listener. A value of 0 blocks submission in onViewClicked.
     */
    private int                      evaluation;
    /**
     * Defaults to 0 when the intent has no such extra. Any value other than
     * CreateTaskActivity.TASK_TYPE_AUDIO takes the image branch everywhere in this class.
     */
    private int taskType;// 任务类型（209：音频）

    @BindView(R.id.tv_name)
    TextView             mTvName;            // 任务名称
    @BindView(R.id.gridview_img)
    NoSrollGridView      mGridViewImg;       // 学生提交内容(图片)
    @BindView(R.id.listview_audio)
    ScrollListView       mListViewAudio;     // 学生提交内容(音频)
    @BindView(R.id.listview_docking)
    DockingExpandableListView    mLvCommitState;     // 学生提交状态
    @BindView(R.id.tv_student_commit_content)
    TextView             mTvStudentCommitContent;
    @BindView(R.id.back_redo_task_tv)
    TextView             backRedoTaskTv;
    @BindView(R.id.ly_evaluation)
    View                 mLyEvaluation;
    @BindView(R.id.simpleratingbar)
    ScaleRatingBar       mScaleRatingBar;    // 评价组件
    @BindView(R.id.btn_commit_evaluation)
    TextView             mBtnCommitEvaluation;
    @BindView(R.id.ly_no_data)
    View                 ly_no_data;

    @BindView(R.id.ly_audio)
    View                 ly_audio;

    @BindView(R.id.view_all)
    ViewGroup      view_all;

    @BindView(R.id.jz_videoplayer_mp3)
    JZAudioPlayer jzAudioPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        // Lets a long submitted text scroll inside its own TextView instead of growing the layout.
        mTvStudentCommitContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Each callback of the list request cancels this dialog. The follow-up content request
        // cancels it again when it finishes.
        showLoadingDialog(true);
		// Configured before any data arrives, so user changes are already mirrored into evaluation
		// when the first rating is shown.
		initScaleRatingBar();
        Intent intent = getIntent();
        if(intent!=null){
            taskTitle = intent.getStringExtra("name");
            subjectName = intent.getStringExtra("subjectName");
            mTvName.setText(taskTitle);
            classId = intent.getStringExtra("classId");
            // Stores the class id through SharePreferenceUtil so it can be read outside this
            // activity.
            SharePreferenceUtil.setAssClassId(classId);
            taskId = intent.getStringExtra("taskId");
            taskType = intent.getIntExtra("taskType",0);
            // The audio area and the image grid are mutually exclusive. updataCommitContent makes
            // the same taskType test to decide which of them receives the files.
            if(taskType == CreateTaskActivity.TASK_TYPE_AUDIO){
                mGridViewImg.setVisibility(View.GONE);
                ly_audio.setVisibility(View.VISIBLE);
            }else{
                mGridViewImg.setVisibility(View.VISIBLE);
                ly_audio.setVisibility(View.GONE);
            }

        }
        // The adapters must exist before the list request, because its callbacks push data into
        // them. If the intent was null, the request still runs with null ids.
        initListDataAdapter();
        getTaskStudentlist();

    }

    /**
     * 更新图片内容
     * @param listData
     */
    private void updataDataImg(List<CommitFileInfoList> listData)
    {
        // Keeps the same reference the adapter holds, so the adapter and the preview click handler
        // read one list.
        mListDataImage = listData;
        mGvAdapterImg.updataList(mListDataImage);
    }

    /**
     * 更新音频内容
     * @param listData
     */
    private void updataDataAudio(List<CommitFileInfoList> listData)
    {
        mListDataAudio = listData;
        // Selection goes back to the first row to match the player, which is set up with the first
        // file below.
        mLvAdapterAudio.setSelectedPosition(0);
        mLvAdapterAudio.setCommitTaskList(mListDataAudio);
        // For a null or empty list the player keeps its previous source. updataCommitContent hides
        // the player in that case.
        if(listData!=null&&listData.size()>0){
            jzAudioPlayer.setUp(listData.get(0).getFilePath(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, listData.get(0).getFileName());
        }
    }

    /**
     * 更新学生提交内容
     * @param bean 学生提交内容
     */
    private void updataCommitContent(StudentTaskCommitContentBean bean)
    {

        // list may be null. Both update paths and the visibility check below accept null.
        List<CommitFileInfoList> list = bean.getData().getCommitFileInfoList();
        String commitText = bean.getData().getCommitText();
        // Null text becomes empty so the previous student's text is cleared instead of left on
        // screen.
        if(commitText==null){
            commitText = "";
        }

        mTvStudentCommitContent.setText(commitText);      // 学生提交的文字

        if(taskType ==  CreateTaskActivity.TASK_TYPE_AUDIO) {
            updataDataAudio(list);
        }else{
            updataDataImg(list);
        }

        // Player visibility follows whether this student sent any files, but only for audio tasks.
        // For image tasks an empty grid simply shows nothing because its count is zero.
        if(list==null||list.size()==0){
            if(taskType ==  CreateTaskActivity.TASK_TYPE_AUDIO) {
                jzAudioPlayer.setVisibility(View.GONE);
            }
        }else{
            if(taskType ==  CreateTaskActivity.TASK_TYPE_AUDIO) {
                jzAudioPlayer.setVisibility(View.VISIBLE);
            }
        }

        // The server's value overwrites evaluation, so a rating picked but not submitted for the
        // previous student is dropped on switching.
        if(mScaleRatingBar!=null){
            evaluation = bean.getData().getEvaluation();
            mScaleRatingBar.setRating(evaluation);
        }
    }

    /**
     * 获取学生提交内容
     * @param stuNo 学生学号
     */
    public void getStudentTaskCommitContent(String stuNo){
        // Loads one student's submission for taskId and this task type. The UI is updated only
        // when the parsed meta reports success and data is present. Each of the three callbacks
        // cancels the loading dialog, and a failure leaves the previous student's content on
        // screen.
        new HttpImpl().getStudentTaskCommitContent(taskType,taskId, stuNo, new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    StudentTaskCommitContentBean bean = new Gson().fromJson(response, StudentTaskCommitContentBean.class);
                    if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                        updataCommitContent(bean);
                    }
                }
                cancelLoadingDialog();
            }

            @Override
            public void fail(String msg) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Fetches the submitted and unsubmitted students for taskId and classId. It is also called
     * after a successful task reset to rebuild everything from fresh data.
     */
    private void getTaskStudentlist() {
        new HttpImpl().getTaskStudentList(taskId, classId, new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    TaskStudentBean bean = new Gson().fromJson(response, TaskStudentBean.class);
                    if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                        // The docking list is rebuilt before the content request, so the groups
                        // show even if that second request fails.
                        initDockListView(bean);
                        // With at least one submitter, the first one becomes the shown student.
                        // With none, the no-data view appears and the player and evaluation area
                        // are hidden.
                        if(bean.getData().getCommitStudentList().size()>0){
                            studentNo = bean.getData().getCommitStudentList().get(0).getStudentNo();
                            getStudentTaskCommitContent(studentNo);
                        }else{
                            if(ly_no_data!=null)
                            {
                                ly_no_data.setVisibility(View.VISIBLE);
                            }
                            goneAudioAndEvaluationView();
                        }

                    }
                }
                // Runs right after the content request is started, so the dialog does not wait for
                // that second response.
                cancelLoadingDialog();
            }

            @Override
            public void fail(String msg) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 初始化Adapter
     */
    private void initListDataAdapter()
    {
        // Both adapters start with the initially empty lists and later receive new lists through
        // updataList and setCommitTaskList.
        mGvAdapterImg = new PicGridAdapter(TaskDetailActivity.this,mListDataImage);
        mGridViewImg.setAdapter(mGvAdapterImg);
        mGridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each image becomes a LocalMedia carrying its index, so the preview opens at the
                // tapped position and can move across all images. For example, a tap on the third
                // of five images opens position 2 of a five-item list.
                if(mListDataImage!=null&&mListDataImage.size()>0){
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    for (int i=0;i<mListDataImage.size();i++){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(mListDataImage.get(i).getFilePath());
                        localMedia.setPosition(i);
                        localMediaList.add(localMedia);
                    }

                    PictureSelector.create(BaseActivity.getActivity()).externalPicturePreview(position,localMediaList.get(position).getPath(),localMediaList,808);
                }
            }
        });

        mLvAdapterAudio = new TaskCommitAudioAdapter(TaskDetailActivity.this,mListDataAudio);
        mListViewAudio.setAdapter(mLvAdapterAudio);
        mListViewAudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Click throttling from BaseActivity: when it returns false, the tap is ignored.
                if (!BaseActivity.isFastClick()) {
                    return;
                }

                // Bounds check against the current list, which may have been replaced by a shorter
                // or empty one since the row was drawn.
                if (mListDataAudio.size() > position){
                    mLvAdapterAudio.setSelectedPosition(position);
                    startAudio(mListDataAudio.get(position).getFilePath(),mListDataAudio.get(position).getFileName());
                }
            }
        });

        // Registration with true must be paired with the false call in onDestroy, or the observer
        // outlives this screen.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        // These are static fields of JZVideoPlayer, so they set landscape for every player in the
        // process, not just this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        // The previous and next buttons ask TaskCommitAudioAdapter for the neighbouring item of
        // its selected row. A null result is treated as having reached the first or last audio and
        // only shows a toast.
        jzAudioPlayer.setOnPlayListener(new JZAudioPlayer.OnPlayListener() {
            @Override
            public void onPlayError() {
                ToastUtil.showText(UiUtil.getString(R.string.video_loading_failed));
            }

            @Override
            public void onLastPlay() {

                if (!BaseActivity.isFastClick()) {
                    return;
                }

                // mListDataAudio becomes null when updataDataAudio is handed a null file list.
                if (mListDataAudio == null)
                {
                    return;
                }
                CommitFileInfoList itemData = mLvAdapterAudio.getLastAudioPath();
                if (itemData != null) {
                    startAudio(itemData.getFilePath(), itemData.getFileName());
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                }
            }

            @Override
            public void onNextPlay() {

                if (!BaseActivity.isFastClick()) {
                    return;
                }

                if (mListDataAudio == null)
                {
                    return;
                }
                CommitFileInfoList itemData = mLvAdapterAudio.getNextAudioPath();
                if (itemData != null) {
                    startAudio(itemData.getFilePath(), itemData.getFileName());
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.last_audio));
                }
            }
        });

        // The fullscreen button is hidden. The start button is routed to playOnClickListener, so
        // its state-based handling replaces the player's own start click.
        jzAudioPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        jzAudioPlayer.startButton.setOnClickListener(playOnClickListener);
    }

    /**
     * 播放音频
     * @param audioUrl
     * @param audioName
     */
    private void startAudio(String audioUrl, String audioName) {
        // The source must be set before startVideo. The onEvent call then reports the start the
        // same way a start-icon click would.
        jzAudioPlayer.setUp(audioUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, audioName);
        jzAudioPlayer.startVideo();
        jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
    }

    /**
     * DockingExpandableListView数据处理
     * @return
     */
    private DemoDockingAdapterDataSource prepareData(TaskStudentBean listData) {
        // Keeps the raw response for the remind button's check on unsubmitted students.
        this.mListDataStuBean=listData;
        DemoDockingAdapterDataSource listDataSouce = new DemoDockingAdapterDataSource(this);
        // Group 0 gets the submitted list and group 1 the unsubmitted list. The child click, the
        // reset flow and the docking header titles all depend on this order.
        listDataSouce.addGroup("\u5df2\u63d0\u4ea4");
        if(listData.getData().getCommitStudentList().size()==0)
        {
            // The redo button is hidden when nobody has submitted, since a reset needs a student
            // from group 0.
            backRedoTaskTv.setVisibility(View.GONE);
            TaskStudentBean taskStudentBean = new TaskStudentBean();
            DataListStudent dls = taskStudentBean.new DataListStudent();
            dls.setStudentName("\u6ca1\u6709\u4eba\u63d0\u4ea4");
            List<DataListStudent> listDls = new ArrayList<>();
        }else{
            backRedoTaskTv.setVisibility(View.VISIBLE);
        }
        // The child list is added even when empty, so both groups always exist and their indices
        // stay 0 and 1.
        listDataSouce.addChild(listData.getData().getCommitStudentList());
        listDataSouce.addGroup("\u672a\u63d0\u4ea4");

        if(listData.getData().getUncommitStudentList().size()==0){
            TaskStudentBean taskStudentBean = new TaskStudentBean();
            DataListStudent dls = taskStudentBean.new DataListStudent();
            dls.setStudentName("\u6240\u6709\u4eba\u90fd\u5df2\u63d0\u4ea4");
            List<DataListStudent> listDls = new ArrayList<>();
        }
        listDataSouce.addChild(listData.getData().getUncommitStudentList());
        return listDataSouce;
    }

    private void initDockListView(TaskStudentBean listData) {

        // Everything here is rebuilt on each load: data source, adapter, listeners and docking
        // header.
        mListDataStu = prepareData(listData);
        // The default indicator is removed; the pack_up_iv image in the group views shows the
        // expand state instead.
        mLvCommitState.setGroupIndicator(null);
        mLvCommitState.setOverScrollMode(View.OVER_SCROLL_NEVER);// 禁用边缘拉伸效果
        //Adapter
        mDockingExpandableListViewAdapter = new DockingExpandableListViewAdapter(this, mLvCommitState, mListDataStu);
        // Only the submitted group is expanded at first, because its first student is the one
        // loaded.
        mLvCommitState.setAdapter(mDockingExpandableListViewAdapter);
        // 展开状态第一组
        mLvCommitState.expandGroup(0);

        mLvCommitState.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id) {

                // 只有已提交分组（非第1组）的学生可查看提交内容
                if (groupPosition != 1)
                {
                    // Only group 0 can reach this check, since there are exactly two groups.
                    // Tapping the already-current child index does nothing, and the comparison
                    // uses only the child index.
                    if (mListDataStu.getCurrent() != childPosition)
                    {
                        // Entries without a student number are ignored.
                        if (!TextUtils.isEmpty(mListDataStu.getGroup(groupPosition).get(childPosition).getStudentNo()))
                        {
                            // Playback stops first so the previous student's audio does not keep
                            // running while the new one loads.
                            resetAudio();

                            showLoadingDialog (true);
                            // Selection and highlight update before the request, so the tapped row
                            // is marked at once.
                            mListDataStu.setCurrent(childPosition, groupPosition);
                            mDockingExpandableListViewAdapter.notifyDataSetChanged();
                            studentNo = mListDataStu.getGroup(groupPosition).get(childPosition).getStudentNo();
                            getStudentTaskCommitContent(mListDataStu.getGroup(groupPosition).get(childPosition).getStudentNo());
                        }
                    }
                }
                // Returning false lets the list's default child-click handling run as well.
                return false;
            }
        });
        // Returning true consumes the click, so this listener does the expand and collapse itself.
        // Only the collapse branch changes the arrow image here.
        mLvCommitState.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ImageView packUpIv = v.findViewById(R.id.pack_up_iv);
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    packUpIv.setImageResource(R.drawable.take_down);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });

        // 自定义头部
        View headerView = getLayoutInflater().inflate(R.layout.item_commit_state_title, mLvCommitState, false);
        // The docking header mirrors the group at the top of the list. Its title is chosen by
        // group index, with the child count appended. For example, group 0 with 12 students shows
        // the practice_submit_state text followed by txt_count formatted with 12.
        mLvCommitState.setDockingHeader(headerView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View headerView, int groupPosition, boolean expanded) {
                ImageView packUpIv = headerView.findViewById(R.id.pack_up_iv);
                TextView titleView = headerView.findViewById(R.id.tv_commit_state_title);

                String groupTitle;
                if (groupPosition ==0)
                {
                    groupTitle = UiUtil.getString(R.string.practice_submit_state);
                }else {
                    groupTitle = UiUtil.getString(R.string.home_uncommit_homework);
                }
                // 更新头部
                if (mListDataStu.getGroupData().size() > groupPosition)
                {
                    int size = mListDataStu.getGroupData().get(groupPosition).size();
                    titleView.setText(groupTitle + String.format(UiUtil.getString(R.string.txt_count), size));
                }

                if (expanded) {
                    packUpIv.setImageResource(R.drawable.take_up);
                } else {
                    packUpIv.setImageResource(R.drawable.take_down);
                }
            }

            @Override
            public void onHide() {

            }
        });
    }

    /**
     * 停止播放
     */
    private void resetAudio()
    {
        // 3：播放中
        if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
            // Pause sequence: report the pause event, pause the shared JZMediaManager, then switch
            // the player's UI state. pauseAudio and playOnClickListener use the same three steps.
            jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
            JZMediaManager.pause();
            jzAudioPlayer.onStatePause();
        }

        // Progress is cleared and all players are released so the next setUp starts from a fresh
        // media state.
        jzAudioPlayer.resetProgressAndTime();
        JZVideoPlayer.releaseAllVideos();
        // The timer is cancelled before the fields below are zeroed, so a pending tick cannot
        // write the old position back.
        jzAudioPlayer.cancelProgressTimer();
        // These player views are null-checked before each one is reset to zero.
        if (jzAudioPlayer.progressBar != null)
        {
            jzAudioPlayer.progressBar.setProgress(0);
        }
        if (jzAudioPlayer.currentTimeTextView != null)
        {
            jzAudioPlayer.currentTimeTextView.setText("00:00");
        }
        if (jzAudioPlayer.totalTimeTextView != null)
        {
            jzAudioPlayer.totalTimeTextView.setText("00:00");
        }
    }


    /**
     * 学习情况评价
     */
	private void initScaleRatingBar() {
		// 设置最多显示的星星的个数
		mScaleRatingBar.setNumStars(5);
		// 设置最小能使用的星星的个数
		mScaleRatingBar.setMinimumStars(0);
		// 设置一次改变多少颗星
		mScaleRatingBar.setStepSize(1);
		// 设置是否能使用指示器
		mScaleRatingBar.setIsIndicator(false);
		// 设置星星的点击事件是否可用
		mScaleRatingBar.setClickable(true);
		// 设置能否能滚动改变星星的个数
		mScaleRatingBar.setScrollable(true);
		// 设置星星能否被清除
		mScaleRatingBar.setClearRatingEnabled(true);
		// 设置空星显示的样式
		mScaleRatingBar.setEmptyDrawableRes(R.drawable.ic_star_empty);
		// 设置一颗完整的星填充时显示的样式
		mScaleRatingBar.setFilledDrawableRes(R.drawable.ic_star_fill);
		// 设置设置星星改变的监听事件
		mScaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {

			@Override
			public void onRatingChange(BaseRatingBar simpleRatingBar, float rating) {
				// The float is truncated to an int. With a step size of 1 the rating is whole
				// stars, so 3.0 becomes 3. Clearing the stars gives 0, which onViewClicked refuses
				// to submit.
				evaluation = (int) rating;
			}
		});
	}

    /**
     * 提醒学生完成任务
     */
    private void remindStudentCompleteTask() {
        // Nothing happens until a student list has loaded.
        if(mListDataStuBean!=null){
            showLoadingDialog(true);
            new HttpImpl().homeWorkReminder(1,taskId,new HttpInterface() {
                @Override
                public void success(String response) {
                    // Closes the loading dialog through BaseActivity's dialog field, then reports
                    // the outcome with a toast.
                    dialog.cancelDialog();
                    ToastUtil.showText(R.string.txt_remind_task_prompt_ok);
                }

                @Override
                public void fail(String msg) {
                    dialog.cancelDialog();
                    ToastUtil.showText(R.string.txt_remind_task_prompt_err);
                }

                @Override
                public void netError() {
                    dialog.cancelDialog();
                    ToastUtil.showText(R.string.txt_remind_task_prompt_err);
                }
            });
        }
    }

    /**
     * 提交学习情况评价
     */
    private void updateStudentEvaluation()
    {
        // With no selected student there is no one to rate, so no request is sent.
        if (TextUtils.isEmpty(studentNo))
        {
            return;
        }
        // Sends the current evaluation for the current studentNo without a loading dialog. On
        // success, showSubmitToast shows the star count anchored on view_all. An empty or "null"
        // body and a network error give no feedback.
        new HttpImpl().updateStudentEvaluation(taskId, studentNo, evaluation, new HttpInterface() {
            @Override
            public void success(String response) {
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()) {
                        ToastUtil.showSubmitToast(evaluation, view_all);
                    } else {
                        ToastUtil.showText(R.string.txt_fail);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showText(R.string.txt_fail);
            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 通话状态的监听，状态变化时释放播放
     */
    private Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            // Phone-state values 0 and 1 both release every player; any other value leaves
            // playback as it is.
            if (phoneState == 0) {
                JZVideoPlayer.releaseAllVideos();
            } else if (phoneState == 1) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    };

    /**
     * 音频等均是View.GONE
     */
    private void goneAudioAndEvaluationView(){
        // Null checks let this run even if the views were not bound.
        if(jzAudioPlayer!=null){
            jzAudioPlayer.setVisibility(View.GONE);
        }
        if(mLyEvaluation !=null){
            mLyEvaluation.setVisibility(View.GONE);
        }

    }

    /**
     * 提示提醒学生完成任务
     * @param content
     * @param type 0：提醒学生完成任务
     */
    private void showPopPrompt(String content,int type) {
        // The confirm callback ignores its arguments and acts only for type 0, which calls
        // remindStudentCompleteTask.
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this,new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean bool) {
                if (type == 0){
                    remindStudentCompleteTask();
                }
            }
        }, UiUtil.getString(R.string.prompt),content);
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }
    /**
     * 暂停播放
     */
    private void pauseAudio()
    {
        // Pauses only while playing and keeps the position, so a later resume continues from the
        // same point.
        if (jzAudioPlayer != null && jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
            jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
            JZMediaManager.pause();
            jzAudioPlayer.onStatePause();
        }
    }
    /**
     * One handler for six buttons, dispatched by view id.
     */
    @OnClick({R.id.btn_remind_task, R.id.back_tv,R.id.back_redo_task_tv,R.id.btn_right, R.id.btn_task_content, R.id.btn_commit_evaluation})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.back_redo_task_tv:/**重做任务**/
                // Reset flow after confirmation: clear the text, the rating and the current media
                // locally, then ask the server to reset the selected submitted student. Success
                // reloads the whole student list, which reselects the first submitter. Failure
                // reloads only this student's content.
                ShowPopDeleteTemplateConfirmWindow  showPopDeleteTemplateConfirmWindow= new ShowPopDeleteTemplateConfirmWindow(TaskDetailActivity.this.getActivity(),
                        new EventHandlingInterface() {
                            @Override
                            public void onHandle(Object object, boolean type) {
                                showLoadingDialog(true);
                                if(mTvStudentCommitContent!=null){
                                    mTvStudentCommitContent.setText("");
                                }
                                if (mScaleRatingBar != null) {
                                    mScaleRatingBar.setRating(0);
                                }
                                if(taskType == CreateTaskActivity.TASK_TYPE_AUDIO){
                                    resetAudio();
                                }else{
                                    if(mGvAdapterImg!=null){
                                        // The list is cleared in place when it exists, so the
                                        // adapter and the preview click handler keep sharing one
                                        // list.
                                        if(mListDataImage==null){
                                            mListDataImage = new ArrayList<>();
                                        }else{
                                            mListDataImage.clear();
                                        }
                                        mGvAdapterImg.updataList(mListDataImage);
                                    }
                                }
                                // The student number comes from group 0 at the data source's
                                // current index, not from the studentNo field.
                                new HttpImpl().resetTask(taskId, mListDataStu.getGroup(0).get(mListDataStu.getCurrent()).getStudentNo(), new HttpInterface() {
                                    @Override
                                    public void success(String response) {
                                        // The loading dialog is not cancelled here;
                                        // getTaskStudentlist's callbacks cancel it.
                                        getTaskStudentlist();

                                    }

                                    @Override
                                    public void fail(String msg) {
                                        cancelLoadingDialog();
                                        getStudentTaskCommitContent(studentNo);
                                    }

                                    @Override
                                    public void netError() {
                                        cancelLoadingDialog();
                                        getStudentTaskCommitContent(studentNo);
                                    }
                                });

                            }
                        }, getString(R.string.prompt), getString(R.string.back_task));
                showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);
                break;

            case R.id.btn_right: // 向学生反馈
                if (!BaseActivity.isFastClick()) {
                    return;
                }
                // Pauses playback so the audio does not continue while the feedback screen is
                // open.
                pauseAudio();
                Intent intent = new Intent(this, StudentFeedbackActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
            case R.id.btn_remind_task: // 提醒学生完成任务
                // Without loaded list data the tap is ignored.
                if(mListDataStuBean==null
                        ||mListDataStuBean.getData()==null
                        ||mListDataStuBean.getData().getUncommitStudentList()==null
                        ){
                    return;
                }
                // When every student has submitted, a toast replaces the confirmation popup.
                if(mListDataStuBean.getData().getUncommitStudentList().size()==0){
                    ToastUtil.showText(R.string.txt_all_student_commit);
                }else{
                    showPopPrompt(UiUtil.getString(R.string.txt_remind_task_prompt), 0);
                }
                break;

            case R.id.btn_task_content: // 查看任务详情
                if (!BaseActivity.isFastClick()) {
                    return;
                }
                Intent intentContent = new Intent();
                intentContent.setClass(this, TaskContentActivity.class);
                intentContent.putExtra("taskId", taskId);
                startActivity(intentContent);
                break;

            case R.id.btn_commit_evaluation:
                if (!isFastClick()) {
                    return;
                }
                // Zero stars counts as no evaluation, so a rating of 0 can never be sent.
                if (evaluation == 0)//学习情况
                {
                    ToastUtil.showText(R.string.txt_please_evaluation);
                    return;
                }
                updateStudentEvaluation();
                break;

            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 播放点击，按播放器当前状态切换播放/暂停
     */
    private View.OnClickListener playOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any connection other than Wi-Fi only shows the network-error toast and does not
            // touch the player.
            if (!JZUtils.isWifiConnected(TaskDetailActivity.this)) {
                ToastUtil.showText(UiUtil.getString(R.string.net_error));
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_NORMAL) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_INITIALIZATION) {
                // In the initialization state with no files, the tap does nothing.
                if (mListDataAudio == null || mListDataAudio.size() <= 0)
                {
                    return;
                }
                startAudio(mListDataAudio.get(0).getFilePath(), mListDataAudio.get(0).getFileName());
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                JZMediaManager.pause();
                jzAudioPlayer.onStatePause();
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PAUSE) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_RESUME);
                JZMediaManager.start();
                jzAudioPlayer.onStatePlaying();
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_AUTO_COMPLETE || jzAudioPlayer.currentState == Constants.CURRENT_STATE_ERROR) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            }
        }
    };

    /**
     * 图片GridView的适配器
     */
    public class PicGridAdapter extends BaseAdapter
    {
        private Context context;
        /**
         * Held by reference; updataList swaps it and then redraws.
         */
        private List<CommitFileInfoList> url;

        public PicGridAdapter(Context context, List<CommitFileInfoList> url)
        {

            this.context = context;
            this.url = url;
        }

        private void updataList(List<CommitFileInfoList> url)
        {
            this.url = url;
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            // A null list counts as empty, so the grid shows nothing.
            return url == null ? 0 : url.size();
        }

        @Override
        public Object getItem(int i)
        {
            // Returns the position itself, not the file entry.
            return i;
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup)
        {
            Holder holder;
            // Row views are reused through the Holder tag, so the layout is inflated only for new
            // rows.
            if (convertView == null)
            {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_img, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            }
            else
            {
                holder = (Holder) convertView.getTag();
            }
            // Glide loads the file path, with the default icon as both placeholder and error
            // image. Loading into a reused ImageView replaces that view's earlier request.
            Glide.with(context).load(url.get(i).getFilePath())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                    .into(holder.img);
            return convertView;
        }

        private class Holder
        {
            private ImageView img;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters the observer added in initListDataAdapter, releases every player and stops
        // the progress timer so nothing keeps running after the screen is gone.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
        jzAudioPlayer.cancelProgressTimer();
    }
}
