package com.example.administrator.teacherclient.ui.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.teacherclient.R;

/**
 * The full-size audio player (title, previous/next rows, progress and times). It behaves as
 * JZAudioPlayerMini and only uses the larger layout; listeners are JZAudioPlayer.OnPlayListener.
 */
public class JZAudioPlayer extends JZAudioPlayerMini {

    public JZAudioPlayer(Context context) {
        super(context);
    }

    public JZAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_mp3;
    }
}
