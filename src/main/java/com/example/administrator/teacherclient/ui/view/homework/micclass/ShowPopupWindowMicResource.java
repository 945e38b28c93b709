/*
 * Shows a full-screen popup over a translucent colour backdrop whose buttons report a numeric
 * choice to a registered callback. Five buttons report directly. btn_camera_recording instead
 * shows or hides the mLyItemRecord layout, which is the only state the popup changes after
 * construction.
 */
package com.example.administrator.teacherclient.ui.view.homework.micclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopupWindowMicResource extends ShowPopUpWindow {

    private Activity context;
    private OnClickPopClassResource onClickPopClassResource;
    /**
     * Package-visible so ButterKnife can assign them; they are null until bind runs in the
     * constructor.
     */
    @BindView(R.id.ly_btn_item_record)
    LinearLayout mLyItemRecord;
    @BindView(R.id.btn_personal_space)
    Button mBtnPersonalSpace;
    @BindView(R.id.btn_class_space)
    Button mBtnClassSpace;
    @BindView(R.id.btn_camera_recording)
    Button mBtnCameraRecording;


    public ShowPopupWindowMicResource(Activity context, int mDisplayWidth) {
        super.setContext(context);
        this.context = context;
        initBasePopWindow(R.layout.pop_mic_class_resource_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, mDisplayWidth);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
    }

    /**
     * Codes sent to the callback are 1 for personal space, 2 for class space, 3 for btn_item_one,
     * 4 for btn_item_two and 5 for btn_item_three. btn_camera_recording sends nothing. The
     * callback is used with no null check, so it must be registered before the popup can be
     * clicked.
     */
    @OnClick({R.id.btn_personal_space, R.id.btn_class_space, R.id.btn_camera_recording, R.id.btn_item_one, R.id.btn_item_two, R.id.btn_item_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_space:
                onClickPopClassResource.onClick(1);
                break;
            case R.id.btn_class_space:
                onClickPopClassResource.onClick(2);
                break;
            case R.id.btn_camera_recording:
                // toggles the recording sub-items
                if (mLyItemRecord.getVisibility() == View.VISIBLE) {
                    mLyItemRecord.setVisibility(View.GONE);
                } else {
                    mLyItemRecord.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_item_one:
                onClickPopClassResource.onClick(3);
                break;
            case R.id.btn_item_two:
                onClickPopClassResource.onClick(4);
                break;
            case R.id.btn_item_three:
                onClickPopClassResource.onClick(5);
                break;
        }

    }


    /**
     * Replaces any earlier callback, so only the last one set receives codes.
     */
    public void setOnClickPopClassResource(OnClickPopClassResource onClickPopClassResource) {
        this.onClickPopClassResource = onClickPopClassResource;
    }

    public interface OnClickPopClassResource {
        void onClick(int position);
    }

}
