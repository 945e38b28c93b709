/*
 * Full-screen popup with a back button and two rows, one for taking a photo and one for opening
 * the album. Only back is handled here: it closes the popup. Callers fetch the two rows through
 * the getters and attach their own click handling. The constructor inflates the layout, tints the
 * background and binds the views, so setTitleTv and the getters work only after construction.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class SelectNoticeImgWindow extends ShowPopUpWindow {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.take_photo_rl)
    RelativeLayout llTakephoto;
    @BindView(R.id.open_album_rl)
    RelativeLayout llPicture;
    private Activity context;

    public SelectNoticeImgWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_notice_img_window, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binds against getView() after initBasePopWindow, so the views exist; before this line
        // every annotated field is null.
        ButterKnife.bind(this, getView());
    }

    /**
     * Replaces whatever title the layout defines.
     */
    public void setTitleTv(String title){
        titleTv.setText(title);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Returns the photo row so the caller can attach the capture action; the album getter below
     * works the same way.
     */
    public RelativeLayout getLlTakephoto() {
        return llTakephoto;
    }

    public RelativeLayout getLlPicture() {
        return llPicture;
    }
}
