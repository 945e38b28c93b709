/*
 * Sets up a JZVideoPlayerStandard with the path and title from the intent, and starts playback
 * only when a path is given. Back is offered to the player before the screen, and every pause
 * releases all players, so leaving or covering the screen stops playback.
 */
package com.example.administrator.teacherclient.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Plays a video or audio file (a web address or a local path) and starts at once. Extras: the
 * address under the key R.string.video_path; "name" (else "subjectName") as the title.
 */
public class JZVideoPlayerActivity extends BaseActivity {

    private JZVideoPlayerStandard player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_video_player);
        String path = getIntent().getStringExtra(getString(R.string.video_path));
        String title = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("subjectName");
        }
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        player = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
        // The title falls back to "" so the player never gets null, even when neither extra is
        // set.
        player.setUp(path, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title == null ? "" : title);
        if (!TextUtils.isEmpty(path)) {
            player.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // True means the player used the press itself, for example to leave full screen, so the
        // screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs in onPause rather than onDestroy, so sound stops as soon as another screen
        // covers this one.
        JZVideoPlayer.releaseAllVideos();
    }
}
