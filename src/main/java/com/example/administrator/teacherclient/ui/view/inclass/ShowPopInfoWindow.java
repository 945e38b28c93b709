/*
 * Shows a message in a semi-transparent popup with confirm and cancel buttons. The constructor
 * only inflates and binds the layout; setInfo then supplies the styled text and the listener.
 * Confirm calls the listener's onSure, if one was given, and closes the popup. Cancel closes it
 * without any callback.
 */
package com.example.administrator.teacherclient.ui.view.inclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

/**
 * 信息提示popupwindow
 */
public class ShowPopInfoWindow extends ShowPopUpWindow {

    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    private OnPopupClickListener onPopupClickListener;

    public ShowPopInfoWindow(Activity mContext) {
        super.setContext(mContext);
        View view = initBasePopWindow(R.layout.pop_info_window, -1, -1, 8);
        //找到控件
        ButterKnife.bind(this, view);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));//半透明

    }

    /**
     * Each call replaces both the shown text and the listener; a null listener makes confirm just
     * close the popup.
     */
    public void setInfo(Spannable info,OnPopupClickListener onPopupClickListener){
        this.onPopupClickListener = onPopupClickListener;
        tvInfo.setText(info);
    }
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel gives no callback, since the listener interface has only onSure.
                canclePopUpWindow();
                break;
            case R.id.tv_sure:
                if (onPopupClickListener!=null){
                    onPopupClickListener.onSure();
                }
                canclePopUpWindow();
                break;

        }
    }




    public interface OnPopupClickListener {
        void onSure();
    }


}
