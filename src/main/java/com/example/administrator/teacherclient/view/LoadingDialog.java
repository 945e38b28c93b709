/*
 * Shows a modal loading indicator made of an animated image, loaded through Glide, and a message
 * line. The constructor applies a custom style, inflates the layout and looks up the views before
 * it sets the message, so every later call can use the view fields. showDialog spins the image
 * with a view animation and shows the dialog at its styled size. showCustomDialog instead
 * stretches the window to fill the screen over a gray background.
 */
package com.example.administrator.teacherclient.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;

public class LoadingDialog extends Dialog {
    private ImageView ivProgress;
    private TextView tvInfo;
    private Context context;
    private RelativeLayout root;

    public LoadingDialog(Context context, String msg, boolean canCancel) {
        super(context, R.style.MyLoadingDialog);  //创建自定义样式dialog

        this.context = context;
        // initDialog must run before setShowText because it assigns tvInfo, which setShowText
        // writes into.
        initDialog(context, canCancel);
        setShowText(msg);
    }


    private void initDialog(Context context, boolean canCancel) {
        setContentView(R.layout.loading_dialog_view);
        ivProgress = (ImageView) findViewById(R.id.img);
        Glide.with(context).load(R.drawable.loading_gif).into(ivProgress);
        tvInfo = (TextView) findViewById(R.id.tipTextView);
        root=(RelativeLayout) findViewById(R.id.dialog_view);
        // When canCancel is false, the back key does not dismiss the dialog.
        setCancelable(canCancel);
    }

    public void showDialog() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation);
        ivProgress.startAnimation(animation);
        show();
    }

    public void cancelDialog() {
        cancel();
    }

    public void setProgressText(String text) {
        tvInfo.setText(text);
    }

    /**
     * @param str 自定义
     */
    public void setShowText(String str) {
        tvInfo.setText(str);
    }



    public void showCustomDialog(){
        root.setBackgroundResource(R.color.t_gray);
        Window window=this.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;  //窗口的宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;// 窗口的高度
        window.setAttributes(params);
        // Clearing the decor view's padding lets the gray root reach the screen edges; unlike
        // showDialog, this path starts no image animation.
        window.getDecorView().setPadding(0,0,0,0);

        show();
    }
}
