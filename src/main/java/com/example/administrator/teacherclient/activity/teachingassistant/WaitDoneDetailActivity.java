/*
 * Shows one to-do item passed in the launching Intent's "bundle" extra: sender, type, contents,
 * send time, subject, an optional list of linked resources and an optional list of voice clips.
 * The clips fill a ListView and drive one shared JZAudioPlayer. Row taps and the player's previous
 * and next buttons go through startAudio, and the start button goes through the state switch in
 * playOnClickListener. A phone-state observer, registered only when clips exist, releases playback
 * on call events and is removed in onDestroy. The done button asks for confirmation and reports
 * completion to the server. On success it returns the bundle's position to the caller with
 * RESULT_CODE_DONE_ASS_TASK and closes.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.teachingassistant.TeaAssistanVoiceAdapter;
import com.example.administrator.teacherclient.bean.teachingassistant.VoiceInfoBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.netease.neliveplayer.demo.receiver.NEPhoneCallStateObserver;
import com.netease.neliveplayer.demo.receiver.Observer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitDoneDetailActivity extends BaseActivity {
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.btn_title_back)
    TextView btn_title_back;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.person_center_view)
    View person_center_view;
    @BindView(R.id.tv_assist_teacher)
    TextView tv_assist_teacher;
    @BindView(R.id.tv_work_list)
    TextView tv_work_list;
    /**
     * Voice clips read from the bundle. This is null when the extra is absent, which is why the
     * player callbacks check it before use.
     */
    private List<VoiceInfoBean> mListData;
    private TeaAssistanVoiceAdapter mAdapter;
    @BindView(R.id.jz_videoplayer_mp3)
    JZAudioPlayer jzAudioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_done_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        view_all.setVisibility(View.GONE);
        person_center_view.setVisibility(View.VISIBLE);
        btn_title_back.setVisibility(View.VISIBLE);
        tv_center_title.setText(SharePreferenceUtil.getName(WaitDoneDetailActivity.this) + "老师" + UiUtil.getString(R.string.txt_to_do_work));
        // Placeholder so the done button does nothing when no bundle arrives. It is replaced
        // further down once id and position are known.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String workType = bundle.getString("workType");
                String teacherName = bundle.getString("teacherName");
                String contents = bundle.getString("contents");
                String sendTime = bundle.getString("sendTime");
                String subjectName = bundle.getString("subjectName");
                // The caller's list index, sent back on completion. Inside onItemClick below, a
                // parameter with the same name shadows it and means the tapped row instead.
                final int position = bundle.getInt("position");
                final String id = bundle.getString("id");

                // Chooses the label for the resource line: 2 means task and 3 means homework. For
                // any other value the line is made visible but no text is set here.
                final int wt = bundle.getInt("wt");

                mListData = bundle.getParcelableArrayList("voiceList");

                ArrayList<String> resList = bundle.getStringArrayList("resList");
                if (resList != null && resList.size() > 0) {
                    tv_work_list.setVisibility(View.VISIBLE);
                    // Joins the names, each followed by a comma, so ["A", "B"] becomes "A,B,".
                    String data = "";
                    for (String d : resList) {
                        data = data + d + ",";
                    }
                    if (wt == 2) {
                        tv_work_list.setText("任务：  " + data);
                    } else if (wt == 3) {
                        tv_work_list.setText("作业：  " + data);
                    }
                } else {
                    tv_work_list.setVisibility(View.GONE);
                }

                // The list, player and phone observer are set up only when there is at least one
                // clip. Otherwise the player is hidden and a tap on it cannot start anything.
                if (mListData != null && mListData.size() > 0) {
                    mAdapter = new TeaAssistanVoiceAdapter(WaitDoneDetailActivity.this, mListData);
                    mListView.setAdapter(mAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (isFastClick()) {
                                // Skips a row index beyond the data. The adapter's selected row is
                                // updated before playback starts.
                                if (mListData.size() > position) {
                                    mAdapter.setSelectedPosition(position);
                                    startAudio(mListData.get(position).getFilePath(), mListData.get(position).getFileName());
                                }
                            }
                        }
                    });
                    // Removed again in onDestroy.
                    NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
                    // These are static fields of JZVideoPlayer, so the landscape setting applies
                    // to every player in the process, not just this one.
                    JZVideoPlayer.FULLSCREEN_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    JZVideoPlayer.NORMAL_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    // Loads the first clip without starting it, so the player starts out with a
                    // source.
                    jzAudioPlayer.setUp(mListData.get(0).getFilePath(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, mListData.get(0).getFileName());
                    jzAudioPlayer.setOnPlayListener(new JZAudioPlayer.OnPlayListener() {
                        @Override
                        public void onPlayError() {
                            ToastUtil.showText(UiUtil.getString(R.string.video_loading_failed));
                        }

                        @Override
                        public void onLastPlay() {
                            if (isFastClick() && mListData != null) {
                                // A null item leads to the first_audio toast instead of playback.
                                // The next-clip callback below does the same with last_audio.
                                VoiceInfoBean itemData = mAdapter.getLastAudioPath();
                                if (itemData != null) {
                                    startAudio(itemData.getFilePath(), itemData.getFileName());
                                } else {
                                    ToastUtil.showText(UiUtil.getString(R.string.first_audio));
                                }
                            }
                        }

                        @Override
                        public void onNextPlay() {
                            if (isFastClick() && mListData != null) {
                                VoiceInfoBean itemData = mAdapter.getNextAudioPath();
                                if (itemData != null) {
                                    startAudio(itemData.getFilePath(), itemData.getFileName());
                                } else {
                                    ToastUtil.showText(UiUtil.getString(R.string.last_audio));
                                }
                            }
                        }
                    });
                    jzAudioPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
                    // Replaces the player's built-in start handling with playOnClickListener.
                    jzAudioPlayer.startButton.setOnClickListener(playOnClickListener);
                } else {
                    jzAudioPlayer.setVisibility(View.GONE);
                }

                tv_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFastClick()) {
                            // Uses the id and position captured from the bundle.
                            updAssistantTaskFinish(id, position);

                        }
                    }
                });

                tv_assist_teacher.setText(teacherName);
                tv_type.setText(workType);
                tv_contents.setText(contents);
                tv_send_time.setText(sendTime);
                tv_subject.setText(subjectName);
            }
        }
    }

    /**
     * setUp replaces the player's source with the given file before startVideo, so any clip can be
     * started whatever was playing. onEvent then fires ON_CLICK_START_ICON for the new clip.
     */
    private void startAudio(String filePath, String fileName) {
        jzAudioPlayer.setUp(filePath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, fileName);
        jzAudioPlayer.startVideo();
        jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
    }

    // Play/pause/resume/restart depending on the player's current state
    private View.OnClickListener playOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without Wi-Fi every branch is skipped and only the net_error toast appears.
            if (!JZUtils.isWifiConnected(WaitDoneDetailActivity.this)) {
                ToastUtil.showText(UiUtil.getString(R.string.net_error));
                return;
            }
            if (jzAudioPlayer.currentState == jzAudioPlayer.CURRENT_STATE_NORMAL) {
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            } else if (jzAudioPlayer.currentState == Constants.CURRENT_STATE_INITIALIZATION) {
                if (mListData != null && mListData.size() > 0) {
                    startAudio(mListData.get(0).getFilePath(), mListData.get(0).getFileName());
                }
            } else if (jzAudioPlayer.currentState == jzAudioPlayer.CURRENT_STATE_PLAYING) {
                // Pausing fires the pause event, pauses the media manager, then moves the player
                // to the paused state. Resuming follows the same order with start and the playing
                // state.
                jzAudioPlayer.onEvent(Constants.ON_CLICK_PAUSE);
                JZMediaManager.pause();
                jzAudioPlayer.onStatePause();
            } else if (jzAudioPlayer.currentState == jzAudioPlayer.CURRENT_STATE_PAUSE) {
                jzAudioPlayer.onEvent(Constants.ON_CLICK_RESUME);
                JZMediaManager.start();
                jzAudioPlayer.onStatePlaying();
            } else if (jzAudioPlayer.currentState == jzAudioPlayer.CURRENT_STATE_AUTO_COMPLETE || jzAudioPlayer.currentState == jzAudioPlayer.CURRENT_STATE_ERROR) {
                // After completion or an error, the current source is started again.
                jzAudioPlayer.startVideo();
                jzAudioPlayer.onEvent(Constants.ON_CLICK_START_ICON);
            }
        }
    };


    @OnClick({R.id.btn_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            default:
        }
    }


    /**
     * Both idle and ringing call the static JZVideoPlayer.releaseAllVideos, which affects every
     * player. All other call states are ignored.
     */
    private Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                JZVideoPlayer.releaseAllVideos();
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    };

    /**
     * The request starts only from the confirm popup's onHandle. The loading dialog is closed on
     * success, failure and network error alike.
     */
    private void updAssistantTaskFinish(final String id, final int position) {
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object data, boolean isCheck) {

                showLoadingDialog(false);
                HttpImpl httpImpl = new HttpImpl();
                httpImpl.updAssistantTaskFinish(id, new HttpInterface() {
                    @Override
                    public void success(String json) {
                        // An empty body or the literal "null" gives no toast and no result, and
                        // the screen stays open.
                        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int result = jsonObject.getInt("data");
                                // Only data equal to 1 counts as done: the caller receives the
                                // position extra together with RESULT_CODE_DONE_ASS_TASK. Any
                                // other value shows txt_fail, as does a missing or non-integer
                                // data field, because getInt throws JSONException then.
                                if (result == 1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    setResult(Constants.RESULT_CODE_DONE_ASS_TASK, intent);
                                    finish();
                                } else {
                                    ToastUtil.showText(R.string.txt_fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showText(R.string.txt_fail);
                            }
                        }
                        cancelLoadingDialog();
                    }

                    @Override
                    public void fail(String json) {
                        cancelLoadingDialog();
                    }

                    @Override
                    public void netError() {
                        cancelLoadingDialog();
                    }
                });

            }
        }, "提示", "确认完成？");
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops watching phone state, releases all players and cancels this player's progress
        // timer. It does this whether or not the observer was registered.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver,
                false);
        JZVideoPlayer.releaseAllVideos();
        jzAudioPlayer.cancelProgressTimer();

    }


}
