/*
 * Builds the screen for a new teaching-assistant entry, where the user records voice clips, types
 * a description and, when showFramentPos is 1, picks a resource type. A host reads these back
 * through getVoice, getDescribe and getResouceType, and resets them with clearEditContent.
 * initView connects three parts: a VoiceAdapter list of clips, a JZAudioPlayer with previous and
 * next controls, and the record button, which appends each finished clip to the adapter. Playback
 * starts through startAudio, and taps on the player's start button are handled according to the
 * player's current state. A phone-call observer registered in initView is removed again in
 * onDestroy.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.audio.RecordVoiceButton;
import com.example.administrator.teacherclient.ui.view.common.audio.Voice;
import com.example.administrator.teacherclient.ui.view.common.audio.VoiceAdapter;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;
import com.example.administrator.teacherclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 教研助手新建
 */

public class TeaAssSendNewFragment extends BaseFragment {
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.button_rec)
    RecordVoiceButton mBtRec;
    @BindView(R.id.jz_videoplayer_mp3)
    JZAudioPlayer jzAudioPlayer;
    @BindView(R.id.rv_voice)
    SwipeMenuRecyclerView mLvVoice;
    @BindView(R.id.ly_videoplayer)
    View mViewVideoplayer;
    @BindView(R.id.ed_describe)
    EditText mEdDescribe;
    private VoiceAdapter adapter;
    // 1 shows the resource type radio group
    private int showFramentPos;
    /**
     * Only has an effect if called before onCreateView, because initView reads the value once to
     * show or hide the radio group.
     */
    public void setShowFramentPos(int showFramentPos) {
        this.showFramentPos = showFramentPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tea_ass_send_new, container, false);
        // Binding must come before initView, which uses every bound field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    /**
     * 初始化view
     */
    private void initView() {
        // Registration is paired with the call passing false in onDestroy.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        // Both are static fields of JZVideoPlayer, so every player in the process is set to
        // landscape, in normal mode as well as in fullscreen.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        jzAudioPlayer.setOnPlayListener(new JZAudioPlayer.OnPlayListener() {

            @Override
            public void onPlayError() {
                ToastUtil.showText(UiUtil.getString(R.string.video_loading_failed));
            }

            @Override
            public void onLastPlay() {
                // Each control has its own throttle key, so rapid repeat taps on this button are
                // dropped without affecting the other buttons.
                if(PreventContinuousClicksUtils.isClickable("task_audio_last_path")) {
                    if (adapter != null) {
                        // Returns null when no earlier clip exists, which shows the first_audio
                        // toast instead of starting playback.
                        Voice itemData = adapter.getLastAudioPath();
                        if (itemData != null) {
                            startAudio(itemData.getFilePath(), itemData.getStrLength());
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                        }
                    }
                }
            }

            @Override
            public void onNextPlay() {
                if(PreventContinuousClicksUtils.isClickable("task_audio_next_path")) {
                    if (adapter != null) {
                        // Returns null past the end of the list, which shows the last_audio toast.
                        Voice itemData = adapter.getNextAudioPath();
                        if (itemData != null) {
                            startAudio(itemData.getFilePath(), itemData.getStrLength());
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.last_audio));
                        }
                    }
                }
            }
        });

        jzAudioPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // Replaces the player's own start-button handling with playOnClickListener.
        jzAudioPlayer.startButton.setOnClickListener(playOnClickListener);

        adapter = new VoiceAdapter(getActivity());
        mLvVoice.setAdapter(adapter);
        mLvVoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        mLvVoice.setAdapter(adapter);


        adapter.setOnAudioOperationListener(new VoiceAdapter.OnAudioOperationListener() {
            @Override
            public void onLocalAudioItemClick(String audioPath, String audioName) {
                if(PreventContinuousClicksUtils.isClickable("task_local_audio_item_click")){
                    startAudio(audioPath, audioName);
                }
            }

            @Override
            public void onAudioRemove(boolean isClearAllAudio, boolean isDeletePlaying, String nextAudioPath, String nextAudioName) {
                // Playback is torn down only if the removed clip was the one playing: pause, zero
                // the progress display, release all players, then stop the timer. The next clip is
                // loaded but not started.
                if (jzAudioPlayer != null && isDeletePlaying) {
                    pauseAudio();
                    jzAudioPlayer.resetProgressAndTime();
                    JZVideoPlayer.releaseAllVideos();
                    jzAudioPlayer.cancelProgressTimer();
                    if (nextAudioPath != null) {
                        jzAudioPlayer.setUp(nextAudioPath, 0
                                , nextAudioName);
                    }
                }
                // Once the list is empty, the player area is hidden, while keeping its space in
                // the layout.
                if (isClearAllAudio) {
                    mViewVideoplayer.setVisibility(View.INVISIBLE);
                }
            }
        });


        mBtRec.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long length, String strLength, String filePath) {

                // Each finished recording is appended to the list and reveals the player area.
                adapter.add(new Voice(length, strLength, filePath));
                mViewVideoplayer.setVisibility(View.VISIBLE);
                // The player is loaded only when this is the first clip, that is when the size is
                // 1. Later recordings leave whatever is already loaded untouched. For example, the
                // second clip makes the size 2 and skips this block.
                if (adapter != null && adapter.getData().size() == 1) {
                    JZVideoPlayerManager.completeAll();
                    // Screen mode 0 is passed, and the clip's length text serves as the title.
                    jzAudioPlayer.setUp(adapter.getData().get(0).getFilePath(), 0
                            , adapter.getData().get(0).getStrLength());

                }
            }
        });
        // Item animation durations in milliseconds for removing, adding and changing rows.
        mLvVoice.getItemAnimator().setRemoveDuration(250);
        mLvVoice.getItemAnimator().setAddDuration(250);
        mLvVoice.getItemAnimator().setChangeDuration(350);

        if (showFramentPos==1){
            mRadioGroup.setVisibility(View.VISIBLE);
        }else {
            mRadioGroup.setVisibility(View.GONE);
        }

    }

    /**
     * 获取录音列表
     */
    public List<Voice> getVoice() {
        // Throws NullPointerException if called before the view exists, because adapter is only
        // set in initView.
        return adapter.getData();
    }

    /**
     * 清除EditText内容
     */
    public void clearEditContent() {
        // Each part is checked for null, so a call made before the view exists does nothing.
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

    /**
     * 获取编辑描述
     */
    public String getDescribe() {
        return mEdDescribe.getText().toString();
    }

    /**
     * 获取资源类型
     */
    public int getResouceType() {
        // Stays 0 when none of the four buttons is checked. The group is read even while it is
        // hidden.
        int type = 0;
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_upload_video) {
            type = Constants.OPERATIONTYPE_VIDEO_UPLOAD;
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_share_video) {
            type = Constants.OPERATIONTYPE_VIDEO_SHARE;
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_upload_course) {
            type = Constants.OPERATIONTYPE_COURSE_UPLOAD;
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_share_course) {
            type = Constants.OPERATIONTYPE_COURSE_SHARE;
        }

        return type;
    }


    @OnClick({R.id.btn_voice,})
    public void onClick(View view) {
        if (isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_voice:
                    // Recording is refused once three clips exist, so the list never grows past
                    // three through this button.
                    if (adapter.getDataSize() >= 3) {
                        ToastUtil.showText(UiUtil.getString(R.string.most_record_three_article));
                    } else {
                        if(PreventContinuousClicksUtils.isClickable("task_video_recording_click")){
                            // Playback is paused before recording begins so that the two do not
                            // overlap.
                            pauseAudio();
                            mBtRec.startRecord();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private View.OnClickListener playOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The action follows the player's state. NORMAL starts the loaded clip. INITIALIZATION
            // starts the first clip in the list, or does nothing if the list is empty. PLAYING
            // pauses and PAUSE resumes, each updating the player's state. AUTO_COMPLETE and ERROR
            // restart from the beginning. Any other state ignores the tap.
            if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_NORMAL) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_INITIALIZATION) {
                if (adapter != null && adapter.getData().size() > 0) {
                    startAudio(adapter.getData().get(0).getFilePath(), adapter.getData().get(0).getStrLength());
                }
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                JZMediaManager.pause();
                jzAudioPlayer.onStatePause();
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_PAUSE) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_RESUME);
                JZMediaManager.start();
                jzAudioPlayer.onStatePlaying();
            } else if ((jzAudioPlayer.currentState == Constants.CURRENT_STATE_AUTO_COMPLETE)
                    || jzAudioPlayer.currentState == Constants.CURRENT_STATE_ERROR) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            }

        }
    };


    /**
     * 根据url 开始播放音频
     */
    private void startAudio(String audioUrl, String audioName) {
        // Setup must come before startVideo so that the new path is what gets played. The event
        // then records the start as a click on the start icon.
        jzAudioPlayer.setUp(audioUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, audioName);
        jzAudioPlayer.startVideo();
        jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
    }

    /**
     * 暂停音频
     */
    private void pauseAudio() {
        // Only a playing clip is paused. In any other state, including an unbound player, nothing
        // happens.
        if (jzAudioPlayer != null && jzAudioPlayer.currentState == Constants.CURRENT_STATE_PLAYING) {
            jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
            JZMediaManager.pause();
            jzAudioPlayer.onStatePause();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... t) {

    }


    /**
     * 电话监听
     */
    private Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            // Phone states 0 and 1 both release every player; any other value is ignored.
            if (phoneState == 0) {
                JZVideoPlayer.releaseAllVideos();
            } else if (phoneState == 1) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initView so that it no longer fires after the fragment
        // is destroyed.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        JZVideoPlayer.releaseAllVideos();
        jzAudioPlayer.cancelProgressTimer();

    }

}
