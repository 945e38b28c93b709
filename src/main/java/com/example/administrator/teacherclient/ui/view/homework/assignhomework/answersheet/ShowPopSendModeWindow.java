/*
 * Shows a full-screen popup that lists send options (timed, immediate, and save without sending),
 * set up through the ShowPopUpWindow base class. The constructor takes the caller's listeners for
 * the timed and immediate rows and wires cancel to close the window. It hides the
 * save-without-send row when type is "1". The three getters hand out the inner click layouts so
 * the caller can attach further handlers after construction.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopSendModeWindow extends ShowPopUpWindow {
    @BindView(R.id.send_timing_img)
    ImageView sendTimingImg;
    @BindView(R.id.send_immediately_tv)
    TextView sendImmediatelyTv;
    @BindView(R.id.send_timing_tv)
    TextView sendTimingTv;
    @BindView(R.id.send_timing_layout)
    RelativeLayout sendTimingLayout;
    @BindView(R.id.send_immediately_img)
    ImageView sendImmediatelyImg;
    @BindView(R.id.send_immediately_layout)
    RelativeLayout sendImmediatelyLayout;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.save_no_send_img)
    ImageView saveNoSendImg;
    @BindView(R.id.save_no_send_tv)
    TextView saveNoSendTv;
    @BindView(R.id.save_no_send_layout)
    RelativeLayout saveNoSendLayout;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.send_timing_click_layout)
    LinearLayout sendTimingClickLayout;
    @BindView(R.id.save_no_send_click_layout)
    LinearLayout saveNoSendClickLayout;
    @BindView(R.id.send_immediately_click_layout)
    LinearLayout sendImmediatelyClickLayout;
    private Activity context;
    public ShowPopSendModeWindow(Activity context,String type,View.OnClickListener sendTimingClickListener,View.OnClickListener sendImmediatelyClickListener) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_send_mode_window, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 2);
        // Binding reads the view that initBasePopWindow set up, so it follows that call.
        ButterKnife.bind(this, getView());
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // A null type, or any value other than "1", keeps the save-without-send row visible. "1"
        // removes the row with GONE, so it takes no space.
        if ("1".equals(type)){
            saveNoSendLayout.setVisibility(View.GONE);
        }
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
            }
        });
        // The caller's listeners go on the outer RelativeLayouts, not on the click layouts that
        // the getters return.
        sendTimingLayout.setOnClickListener(sendTimingClickListener);
        sendImmediatelyLayout.setOnClickListener(sendImmediatelyClickListener);
    }
    /**
     * Returns the timed row's inner click layout despite the Tv in its name.
     */
    public LinearLayout getSendTimingTv(){
        return sendTimingClickLayout;
    }
    public LinearLayout getSendImmediatelyTv(){
        return sendImmediatelyClickLayout;
    }
    public LinearLayout getSaveNotSendTv(){
        return saveNoSendClickLayout;
    }
}
