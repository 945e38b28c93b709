/*
 * Shows a full-screen popup over a translucent colour backdrop with three buttons. A click on any
 * of them becomes a number passed to the callback the owner registers.
 */
package com.example.administrator.teacherclient.ui.view.homework.micclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

/**
 * 类描述：我要录音弹窗
 */
public class ShowPopupChooseRecordingMic extends ShowPopUpWindow {

    private Activity context;
    private OnClickPopClassResource onClickPopClassResource;

    public ShowPopupChooseRecordingMic(Activity context, int mDisplayWidth) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_recording_mic_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, mDisplayWidth);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
    }

    /**
     * btn_item_white maps to 1, btn_item_material to 2 and btn_item_camera to 3. The callback is
     * used with no null check, so it must be set through setOnClickPopClassResource before any
     * button can be clicked.
     */
    @OnClick({R.id.btn_item_white, R.id.btn_item_material, R.id.btn_item_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_item_white:
                onClickPopClassResource.onClick(1);
                break;
            case R.id.btn_item_material:
                onClickPopClassResource.onClick(2);
                break;
            case R.id.btn_item_camera:
                onClickPopClassResource.onClick(3);
                break;
        }

    }
    public void setOnClickPopClassResource(OnClickPopClassResource onClickPopClassResource) {
        this.onClickPopClassResource = onClickPopClassResource;
    }

    /**
     * Receives the choice code from 1 to 3. These codes belong to this popup alone, and the other
     * resource popup uses its own numbering.
     */
    public interface OnClickPopClassResource {
        void onClick(int position);
    }

}
