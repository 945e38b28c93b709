/*
 * A compact audio player view built on JZVideoPlayer's state machine. Each onState* callback runs
 * the superclass handling first, then a changeUiTo* method that sets which of the start button,
 * loading spinner and retry layout show. updateStartImage then picks the play or stop icon from
 * currentState. Only the normal and list screen modes change anything; fullscreen and tiny leave
 * the UI as is. Clicks on the previous/next rows and playback errors go to the OnPlayListener
 * given by the host.
 */
package com.example.administrator.teacherclient.ui.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.example.administrator.teacherclient.R;

public class JZAudioPlayerMini extends JZVideoPlayer {

    public TextView titleTextView;
    public ProgressBar loadingProgressBar;
    public LinearLayout mRetryLayout;
    /**
     * Public so a caller can attach a popup; onCompletion dismisses it when it is non-null.
     */
    public PopupWindow clarityPopWindow;
    /**
     * Called without a null check from onStateError and onClick, so it should be set before
     * playback or clicks reach this view.
     */
    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public JZAudioPlayerMini(Context context) {
        super(context);
    }

    public JZAudioPlayerMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The ids looked up in init (title, loading, retry_layout, last_audio_ll, next_audio_ll)
        // must exist in this layout.
        return R.layout.jz_layout_standard_mp3_mini;
    }

    @Override
    public void init(Context context) {
        // super.init runs first; the lookups below rely on the views it sets up.
        super.init(context);
        titleTextView = findViewById(R.id.title);
        loadingProgressBar = findViewById(R.id.loading);
        mRetryLayout=findViewById(R.id.retry_layout);
        LinearLayout lastLl = findViewById(R.id.last_audio_ll);
        LinearLayout nextLl = findViewById(R.id.next_audio_ll);
        // This view is the click listener for both rows, so their clicks arrive in onClick and are
        // matched by id there.
        lastLl.setOnClickListener(this);
        nextLl.setOnClickListener(this);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // The first extra object, via toString, becomes the title; with no extras the title keeps
        // its current text.
        if (objects.length != 0) {
            titleTextView.setText(objects[0].toString());
        }
        // Only the normal and list modes resize; the start button and spinner get the same square
        // size from the normal dimension.
        if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST) {
            int startButtonSize = (int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal);
            changeStartButtonSize(startButtonSize);
        }
    }

    /**
     * Edits the existing LayoutParams objects in place rather than assigning new ones.
     */
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = size;
        lp.width = size;
        lp = loadingProgressBar.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        // Switching URL sets visibility directly instead of going through a changeUiTo* method:
        // spinner shown, start button hidden.
        loadingProgressBar.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
        onPlayListener.onPlayError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Progress and the time label are reset to the start before the complete UI is applied, so
        // a finished track shows 00:00.
        progressBar.setProgress(0);
        currentTimeTextView.setText("00:00");
        changeUiToComplete();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }


    @Override
    public void onClick(View v) {
        // The superclass handles its own views first; only the two row ids are forwarded to the
        // listener.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.last_audio_ll) {
            onPlayListener.onLastPlay();
        } else if (i == R.id.next_audio_ll) {
            onPlayListener.onNextPlay();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }


    /**
     * The normal, playing, pause and complete variants pass the same visibilities; they differ
     * only through updateStartImage reading currentState.
     */
    public void changeUiToNormal() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPreparing() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, INVISIBLE);
                // Unless currentState is playing, error, complete or pause, updateStartImage falls
                // to its last branch and makes the start button visible again with the play icon.
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToPlayingClear() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }


    public void changeUiToPauseShow() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }


    public void changeUiToComplete() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    public void changeUiToError() {
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                // The retry value passed here has no effect. The button is set directly because
                // updateStartImage would hide it in the error state.
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE);
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.drawable.jz_click_play_selector);
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }


    // The retry layout is always hidden, whatever retryLayout asks for.
    public void setAllControlsVisiblity(int startBtn, int loadingPro, int retryLayout) {
        // On every call the top container is removed from layout and the bottom container is
        // shown.
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        mRetryLayout.setVisibility(View.GONE);
    }


    /**
     * Only the playing state shows the stop icon and only error hides the button. For example,
     * pause, auto-complete and any other state all show the play icon.
     */
    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_stop);
        }else if (currentState==CURRENT_STATE_ERROR){
            startButton.setVisibility(View.INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_play);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_play);
        } else {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_play);
        }
    }


    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
        }
    }


    /**
     * onLastPlay and onNextPlay come from the row clicks in onClick; onPlayError comes from
     * onStateError after the error UI is shown.
     */
    public interface OnPlayListener {
        void onLastPlay();

        void onNextPlay();

        /**
         * 音频播放错误
         */
        void onPlayError();
    }
}
