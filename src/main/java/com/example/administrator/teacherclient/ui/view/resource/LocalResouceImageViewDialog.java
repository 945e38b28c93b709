/*
 * Shows one picture in a full-screen dialog with a zoomable PhotoView that closes when tapped. The
 * constructor builds the view, a caller passes a Bitmap or a path through one of the two setters,
 * and then calls dialogShow. Each setter returns the dialog, so the calls can be chained.
 */
package com.example.administrator.teacherclient.ui.view.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.dialog.common.BaseDialog;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.photoview.Info;
import com.example.administrator.teacherclient.view.photoview.PhotoView;

/**
 * 用于显示图片的Dialog 用于全屏展示
 */
public class LocalResouceImageViewDialog extends BaseDialog {
    private PhotoView photoView;
    private Context mContext;

    public LocalResouceImageViewDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    /**
     * 初始化资源
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_imgview, null);
        photoView = (PhotoView) view.findViewById(R.id.dialog_img);
        // Turns on PhotoView gestures, and the maximum zoom is capped at 2.5 times.
        photoView.enable();
        Info info = photoView.getInfo();
        photoView.animaFrom(info);
        photoView.setMaxScale(2.50f);
        // A tap anywhere on the picture closes the dialog, since the dialog has no close button.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalResouceImageViewDialog.this.dismiss();
            }
        });
        //获取photoView的layoutParams
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        // Screen width and height are written into the layout params before setContentView, so the
        // view is laid out at full-screen size.
        lp.width = ScreenUtil.getWidth(mContext);
        lp.height = ScreenUtil.getHeight(mContext);
        setContentView(view);
    }

    /**
     * 设置展示的Bitmap
     */
    public LocalResouceImageViewDialog setBitmapImage(Bitmap bitmap) {
        if (photoView != null) {
            // Only the Bitmap path paints a white background, so transparent areas of the Bitmap
            // show white.
            photoView.setBackgroundColor(UiUtil.getColor(R.color.white));
            photoView.setImageBitmap(bitmap);
        }
        return this;
    }

    /**
     * 根据地址加载展示的图片
     */
    public LocalResouceImageViewDialog setImage(String netPath) {
        if (photoView != null) {
            // Glide loads the path in the background and fills photoView when the load finishes,
            // so the image may appear after the dialog is already showing.
            Glide.with(mContext).load(netPath).into(photoView);
        }
        return this;
    }

    /**
     * 展示Dialog
     */
    public void dialogShow() {
        Window window = getWindow();
        // The window type has to be set before show(); a system alert window can appear over other
        // apps and needs the overlay permission.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        show();
        // The width is changed after show(), because the dialog style's own width is applied when
        // the dialog is shown and would otherwise take its place.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = ScreenUtil.getWidth(mContext);
        getWindow().setAttributes(wlp);
    }
}
