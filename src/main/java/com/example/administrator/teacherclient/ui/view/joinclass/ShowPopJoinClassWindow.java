/*
 * Shows a full-screen confirmation popup for joining or leaving a classroom, built on the shared
 * ShowPopUpWindow base. The constructor lays out the popup, binds the views and picks the title
 * and message from isInClass. The click handler either closes the popup, or, when a room id is
 * stored in shared preferences, calls back the listener and then closes it.
 */
package com.example.administrator.teacherclient.ui.view.joinclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

/**加入或退出教室
 */

public class ShowPopJoinClassWindow extends ShowPopUpWindow{

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.tv_class_message)
    TextView tvClasMessage;

    /**
     * Runs when the user confirms; this window does no joining or leaving itself, so the caller's
     * callback does the actual work.
     */
    public interface OnPopListener {
        void onDone();
    }
    private OnPopListener onPopListener;
    /**
     * 确认框
     *
     * @param context
     * @param isInClass
     * @param gravity
     * @param mesage
     */
    public ShowPopJoinClassWindow(Activity context, boolean isInClass, int gravity, String mesage,OnPopListener onPopListener) {
        // ButterKnife binds against getView(), so binding comes after initBasePopWindow has set up
        // the layout and the text fields are usable only after that.
        super.setContext(context);
        this.onPopListener = onPopListener;
        initBasePopWindow(R.layout.pop_joinclass_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // When joining, mesage becomes the title; when leaving, mesage is ignored and a generic
        // tips title is shown instead.
        if (!isInClass) {//加入教室
            classTv.setText(mesage);
            tvClasMessage.setText(R.string.confirm_join_class);
        } else {//退出教室
            classTv.setText(R.string.tips);
            tvClasMessage.setText(R.string.confirm_leave_class);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
            case R.id.tv_sure:
                String roomId = SharePreferenceUtil.getValue("roomId");
                // A null or empty room id blocks confirmation: a toast is shown, the popup stays
                // open and the listener is not called.
                if (roomId == null || "".equals(roomId)) {
                    ToastUtil.showText("请连接到有WIFI的教室！");
                    return;
                }
                // With a null listener, confirming only closes the popup.
                if (onPopListener != null) {
                    onPopListener.onDone();
                }
                canclePopUpWindow();
                break;
        }
    }
}
