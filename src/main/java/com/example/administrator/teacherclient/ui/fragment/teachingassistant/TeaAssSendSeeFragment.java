/*
 * Shows a paged list of the teacher's distributed homework, quizzes or tasks, filtered by time
 * span and type, next to a description box and a voice-note recorder with a small audio player.
 * onCreateView binds the views and calls initView, which wires the refresh layout, spinners,
 * recorder and player and starts the first load. Each filter change or pull action goes through
 * getAssistantList, which tracks mPageNum and appends to or replaces mListData. For the task
 * category the type labels come from getMasterData before any list load. The host reads the
 * checked ids, voices and description through the public getters and clears them with updataData
 * and clearEditContent.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.teachingassistant.AssistanWorkTaskAdapter;
import com.example.administrator.teacherclient.bean.homework.task.TaskTypeBean;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantListBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.audio.RecordVoiceButton;
import com.example.administrator.teacherclient.ui.view.common.audio.Voice;
import com.example.administrator.teacherclient.ui.view.common.audio.VoiceAdapter;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayerMini;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeaAssSendSeeFragment extends BaseFragment {

    /**
     * Shared by getInstance, so the same fragment and its category, filters and list survive
     * across calls.
     */
    private static TeaAssSendSeeFragment instance;
    /**
     * 时间
     */
    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;
    /**
     * 上拉下拉刷新
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Item数据
     */
    @BindView(R.id.listview)
    ListView mListView;
    /**
     * 描述编辑框
     */
    @BindView(R.id.ed_describe)
    EditText mEdDescribe;
    /**
     * 展示语音列表
     */
    @BindView(R.id.rv_voice)
    SwipeMenuRecyclerView mLvVoice;
    /**
     * 录音按钮
     */
    @BindView(R.id.button_rec)
    RecordVoiceButton mBtRec;
    /**
     * 无数据界面
     */
    @BindView(R.id.view_no_data)
    View mViewNoData;
    /**
     * 加载界面
     */
    @BindView(R.id.view_layout_loading)
    View mViewLoading;
    /**
     * 类型筛选
     */
    @BindView(R.id.spinner_task_type)
    Spinner mSpinnerTaskType;
    /**
     * 展示MP3播放界面
     */
    @BindView(R.id.ly_videoplayer)
    View mViewVideoplayer;
    @BindView(R.id.jz_videoplayer_mp3)
    JZAudioPlayerMini jzAudioPlayer;
    /**
     * 语音录制：最多添加3条
     */
    private VoiceAdapter adapter;
    /**
     * 查询日期：默认最近7天
     */
    private int period = 1;
    /**
     * 老师派发作业/测验：0老师派发作业；1老师派发测验
     */
    private String resType = "";
    /**
     * 0作业派发看效果，1任务派发看效果
     */
    private int category = 0;
    /**
     * 查询日期列表ID
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    /**
     * 作业/测验选择列表ID
     */
    private String[] mTypeIdListWork = {"", "0", "1"};
    /**
     * 任务选择列表ID
     */
    private String[] mTypeIdListTask = {"", "2", "3", "4"};
    /**
     * 作业测试
     */
    public static final int TYPE_WORK = 0;
    /**
     * 任务
     */
    public static final int TYPE_TASK = 1;
    /**
     * Created in initView with the category current at that moment.
     */
    private AssistanWorkTaskAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; only ever mutated in place so the adapter keeps the same
     * reference.
     */
    private List<AssistantListBean.Data.DataList> mListData = new ArrayList<>();
    /**
     * One-based page counter; reset to 1 on refresh, raised on load-more and lowered again when
     * that page brings nothing.
     */
    private int mPageNum = 1;

    /**
     * Lazily creates one fragment and returns it on every later call.
     */
    public static TeaAssSendSeeFragment getInstance() {
        if (instance == null) {
            instance = new TeaAssSendSeeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading view is shown and the no-data view hidden before initView, because initView
        // may already start a request whose finishRefresh toggles them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tea_ass_send_see, container, false);
        ButterKnife.bind(this, view);
        showLayoutLoading(View.VISIBLE);
        showNoData(View.GONE);
        initView();
        return view;
    }

    /**
     * Reads category, so setCategory must be called before the view is created for the task branch
     * to apply.
     */
    private void initView() {
        //刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadmore(false);
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1 without the full loading overlay; the refresh
                // header shows progress instead.
                getAssistantList(false, true);
            }
        });
        //加载
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pull-up asks for the next page; mPageNum is raised inside getAssistantList.
                getAssistantList(false, false);
            }
        });
        //电话监听
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);

        // These are static, so they change the orientation for every JZVideoPlayer in the app, not
        // only this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        jzAudioPlayer.setOnPlayListener(new JZAudioPlayerMini.OnPlayListener() {
            @Override
            public void onPlayError() {
                ToastUtil.showText(UiUtil.getString(R.string.video_loading_failed));
            }

            @Override
            public void onLastPlay() {
                // The keyed throttle drops repeated taps on previous within a short time.
                if (!PreventContinuousClicksUtils.isClickable("task_audio_last_path")) return;
                if (adapter != null) {
                    // A null result means the current voice is already the first one, so a toast
                    // is shown instead.
                    Voice itemData = adapter.getLastAudioPath();
                    if (itemData != null) {
                        startAudio(itemData.getFilePath(), itemData.getStrLength());
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                    }
                }
            }

            @Override
            public void onNextPlay() {
                if (!PreventContinuousClicksUtils.isClickable("task_audio_next_path")) return;
                if (adapter != null) {
                    Voice itemData = adapter.getNextAudioPath();
                    if (itemData != null) {
                        startAudio(itemData.getFilePath(), itemData.getStrLength());
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.last_audio));
                    }
                }
            }
        });

        jzAudioPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        jzAudioPlayer.startButton.setOnClickListener(playOnClickListener);
        adapter = new VoiceAdapter(getActivity());
        mLvVoice.setAdapter(adapter);
        mLvVoice.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mLvVoice.setAdapter(adapter);
        adapter.setOnAudioOperationListener(new VoiceAdapter.OnAudioOperationListener() {
            @Override
            public void onLocalAudioItemClick(String audioPath, String audioName) {
                if (PreventContinuousClicksUtils.isClickable("task_local_audio_item_click")) {
                    startAudio(audioPath, audioName);
                }
            }

            @Override
            public void onAudioRemove(boolean isClearAllAudio, boolean isDeletePlaying, String nextAudioPath, String nextAudioName) {
                // Only a deletion of the voice that is playing stops playback; the player is then
                // reset and loaded with the following voice without starting it.
                if (jzAudioPlayer != null && isDeletePlaying) {
                    pauseAudio();
                    jzAudioPlayer.resetProgressAndTime();
                    JZVideoPlayer.releaseAllVideos();
                    jzAudioPlayer.cancelProgressTimer();
                    if (nextAudioPath != null) {
                        jzAudioPlayer.setUp(nextAudioPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, nextAudioName);
                    }
                }
                // With no voices left, the player area is hidden until the next recording
                // finishes.
                if (isClearAllAudio) {
                    mViewVideoplayer.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBtRec.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long voiceSecond, String strLength, String strLTempfilePath) {
                adapter.add(new Voice(voiceSecond, strLength, strLTempfilePath));
                mViewVideoplayer.setVisibility(View.VISIBLE);
                // Only the first recording is loaded into the player, so the play button has a
                // source; later recordings are reached through the list or previous and next.
                if (adapter != null && adapter.getData().size() == 1) {
                    JZVideoPlayerManager.completeAll();
                    jzAudioPlayer.setUp(adapter.getData().get(0).getFilePath(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, adapter.getData().get(0).getStrLength());
                }
            }
        });
        mLvVoice.getItemAnimator().setRemoveDuration(250);
        mLvVoice.getItemAnimator().setAddDuration(250);
        mLvVoice.getItemAnimator().setChangeDuration(350);

        //公共的时间选择
        String[] listTime = {
                UiUtil.getString(R.string.a_week),
                UiUtil.getString(R.string.one_month),
                UiUtil.getString(R.string.three_month),
                UiUtil.getString(R.string.half_a_year),
                UiUtil.getString(R.string.one_year),
                UiUtil.getString(R.string.more_than_a_year)
        };
        ArrayAdapter<String> adapterTime = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listTime);
        adapterTime.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTime.setAdapter(adapterTime);

        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position maps to a period id; a new time span always reloads from
                // page 1 with the loading view.
                period = mTimeIdList[position];
                getAssistantList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mAdapter = new AssistanWorkTaskAdapter(getActivity(), mListData, category);
        mListView.setAdapter(mAdapter);

        // Work labels are fixed here, while task labels depend on the dictionary request, so the
        // task list is loaded only once getMasterData succeeds.
        if (category == TYPE_WORK) {
            //作业测试
            String[] taskTypeList = {
                    "全部",
                    "作业",
                    "测验"
            };
            initSpinnerAdapter(taskTypeList);
            resType = mTypeIdListWork[0];
            getAssistantList(true, true);
        } else if (category == TYPE_TASK) {
            //任务
            getMasterData();
        }
    }

    /**
     * 作业测试、任务列表
     *
     * @param isShowLoading
     * @param isRefresh
     */
    private void getAssistantList(boolean isShowLoading, final boolean isRefresh) {
        // Example: after pages 1 and 2, a load-more sets mPageNum to 3; a refresh sets it back to
        // 1.
        if (isRefresh) {
            mPageNum = 1;
        } else {
            mPageNum++;
        }
        // Captures the page this call asked for, so a late reply only lowers mPageNum if no other
        // request has changed it since.
        final int requestPage = mPageNum;
        if (isShowLoading) {
            showLayoutLoading(View.VISIBLE);
        }
        HttpImpl impl = new HttpImpl();
        impl.getAssistantList(period, resType, category, mPageNum, new HttpInterface() {
            @Override
            public void success(final String response) {
                // An empty body or the text "null" finishes the refresh and returns here.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    // A load-more that yields nothing gives the page number back, so the next pull
                    // asks for the same page again.
                    if (!isRefresh && mPageNum == requestPage) mPageNum--;
                    finishRefresh();
                    return;
                }
                Handler handler = new Handler();
                // Parsing and list updates run 300 ms later on the handler of the thread that
                // received the reply.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment is gone by then, nothing is updated and finishRefresh is
                        // not called.
                        if (isAdded()) {
                            AssistantListBean bean = new Gson().fromJson(response, AssistantListBean.class);
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                // Tests the current counter rather than requestPage, so a refresh
                                // started meanwhile still clears old rows before the new ones are
                                // added.
                                if (mPageNum == 1) {
                                    mListData.clear();
                                }
                                mListData.addAll(bean.getData().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                            // A load-more page that parsed to no rows also gives its page number
                            // back; a refresh keeps page 1 even when empty.
                            if (!isRefresh && mPageNum == requestPage && (bean.getData() == null || bean.getData().getList() == null
                                    || bean.getData().getList().isEmpty())) {
                                mPageNum--;
                            }
                            finishRefresh();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String error) {
                if (!isRefresh && mPageNum == requestPage) mPageNum--;
                finishRefresh();
            }

            @Override
            public void netError() {
                if (!isRefresh && mPageNum == requestPage) mPageNum--;
                finishRefresh();
            }
        });
    }

    /**
     * Rebuilds the type spinner from the given labels; the selected position is later mapped to
     * resType by category.
     */
    private void initSpinnerAdapter(String[] tabTaskType) {
        List<String> listTaskType = new ArrayList<>();
        for (String d : tabTaskType) {
            listTaskType.add(d);
        }
        //spinner的测验类型筛选
        ArrayAdapter<String> adapterTaskType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, tabTaskType);
        adapterTaskType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTaskType.setAdapter(adapterTaskType);
        mSpinnerTaskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (category == TYPE_WORK) {
                    // Each selection replaces the type filter and reloads from page 1.
                    resType = mTypeIdListWork[position];
                } else if (category == TYPE_TASK) {
                    resType = mTypeIdListTask[position];
                }
                getAssistantList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 字典类型
     */
    private void getMasterData() {
        HttpImpl impl = new HttpImpl();
        // The argument "1" is passed as given to the dictionary request.
        impl.getMasterData("1", new HttpInterface() {
            @Override
            public void success(String response) {
                // The reply may arrive after the fragment is removed; nothing is touched then.
                if (!isAdded()) return;
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    return;
                }
                TaskTypeBean bean = new Gson().fromJson(response, TaskTypeBean.class);
                // A failed meta flag or missing data makes no list request, and the loading and
                // no-data views stay as they are.
                if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    List<TaskTypeBean.Data> list = bean.getData();
                    String[] tabTaskType = new String[list.size()];
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Each dictionary entry's item value becomes a spinner label in server
                        // order.
                        tabTaskType[i] = (list.get(i).getItemValue());
                    }
                    if (tabTaskType.length > 0) {
                        // Starts from the first task id, "", before the spinner listener fires.
                        resType = mTypeIdListTask[0];
                        initSpinnerAdapter(tabTaskType);
                        getAssistantList(true, true);
                    }
                }
            }

            // For the task category, a failed dictionary request leaves the list unloaded; the
            // loading view is hidden and the no-data view shown.
            @Override
            public void fail(String error) {
                finishRefresh();
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.net_error));
                finishRefresh();
            }
        });
    }

    /**
     * 获取所有语音
     *
     * @return
     */
    public List<Voice> getVoice() {
        // Returns the list the adapter holds, so changes to it show up in the adapter after a
        // notify.
        return adapter.getData();
    }

    /**
     * 任务ID集合
     *
     * @return
     */
    public List<String> getWorkTaskIdList() {
        // Collects ids of checked rows in display order; the result is empty when nothing is
        // checked.
        List<String> list = new ArrayList<>();
        for (AssistantListBean.Data.DataList listData : mListData) {
            if (listData.isCheck()) {
                list.add(listData.getId());
            }
        }
        return list;
    }

    @Override
    public void refreshData(Object... args) {
    }

    /**
     * 更新作业、任务数据
     */
    public void updataData() {
        // Checked rows are gathered first and removed in a second pass, since removing by index
        // while walking forward would skip the row after each removal.
        List<AssistantListBean.Data.DataList> list = new ArrayList<>();
        //移除已勾选的数据
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isCheck()) {
                list.add(mListData.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // Removal is by object, so each gathered row is matched through equals.
            mListData.remove(list.get(i));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param type 0作业派发看效果，1任务派发看效果
     */
    public void setCategory(int type) {
        category = type;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 清理编辑框
     */
    public void clearEditContent() {
        // Empties the list returned by getVoice, then redraws the voice list; the player area is
        // hidden.
        if (adapter != null) {
            getVoice().clear();
            adapter.notifyDataSetChanged();
        }
        if (mEdDescribe != null) {
            mEdDescribe.setText("");
        }
        if (mViewVideoplayer != null) {
            mViewVideoplayer.setVisibility(View.INVISIBLE);
        }
    }

    public String getDescribe() {
        return mEdDescribe.getText().toString();
    }

    @OnClick({R.id.btn_voice})
    public void onClick(View view) {
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_voice:
                // At most three recordings are allowed; the count check runs before the throttle.
                if (adapter.getDataSize() >= 3) {
                    ToastUtil.showText(UiUtil.getString(R.string.most_record_three_article));
                    return;
                }
                if (PreventContinuousClicksUtils.isClickable("task_video_recording_click")) {
                    // Any playing voice is paused so recording does not overlap playback.
                    pauseAudio();
                    mBtRec.startRecord();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Drives the mini player's start button by its current state.
     */
    private View.OnClickListener playOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 按播放器当前状态切换：0初始，-1异常，3播放中，5暂停，6完成，7出错
            if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_NORMAL) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_INITIALIZATION) {
                // With nothing loaded yet, the first recorded voice is played, if one exists.
                if (adapter != null && adapter.getData().size() > 0) {
                    startAudio(adapter.getData().get(0).getFilePath(), adapter.getData().get(0).getStrLength());
                }
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                // Pausing and resuming go through the shared media manager, then the player's
                // state is updated to match.
                JZMediaManager.pause();
                jzAudioPlayer.onStatePause();
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PAUSE) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_RESUME);
                JZMediaManager.start();
                jzAudioPlayer.onStatePlaying();
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_AUTO_COMPLETE
                    || jzAudioPlayer.currentState == Constants.CURRENT_STATE_ERROR) {
                // A finished or failed voice restarts from its set source.
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            }
        }
    };

    /**
     * 语音开始播放
     *
     * @param audioUrl
     * @param audioName
     */
    private void startAudio(String audioUrl, String audioName) {
        // The source must be set before startVideo, which plays whatever was last set up.
        jzAudioPlayer.setUp(audioUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, audioName);
        jzAudioPlayer.startVideo();
        jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
    }

    /**
     * MP3播放暂停
     */
    private void pauseAudio() {
        // Acts only while playing; the null check covers calls after the view is torn down.
        if (jzAudioPlayer != null && jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
            jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
            JZMediaManager.pause();
            jzAudioPlayer.onStatePause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops phone-state callbacks and releases all players, and cancels the progress timer.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
        jzAudioPlayer.cancelProgressTimer();
    }

    /**
     * 电话事件接口
     */
    private Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer event) {
            // Both hanging up and an incoming call release every player; off-hook is ignored.
            if (event == TelephonyManager.CALL_STATE_IDLE) {
                //挂断
                JZVideoPlayer.releaseAllVideos();
            } else if (event == TelephonyManager.CALL_STATE_RINGING) {
                //来电
                JZVideoPlayer.releaseAllVideos();
            }
        }
    };

    /**
     * 完成刷新处理
     */
    private void finishRefresh() {
        // Ends both pull animations, since a call may finish either a refresh or a load-more.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }
        showLayoutLoading(View.GONE);
        // The no-data view follows the list itself, so a failed load-more keeps rows already
        // shown.
        if (mListData.size() > 0) {
            showNoData(View.GONE);
        } else {
            showNoData(View.VISIBLE);
        }
    }

    /**
     * 展示或隐藏无数据界面
     *
     * @param isShow
     */
    private void showNoData(int isShow) {
        // The views are null before binding, so late network callbacks only change visibility when
        // bound.
        if (mViewNoData != null) {
            mViewNoData.setVisibility(isShow);
        }
    }

    /**
     * Shows or hides the loading view with the given visibility constant, skipping it while
     * unbound.
     */
    private void showLayoutLoading(int isShow) {
        if (mViewLoading != null) {
            mViewLoading.setVisibility(isShow);
        }
    }
}
