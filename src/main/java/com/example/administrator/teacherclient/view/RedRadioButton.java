/*
 * Radio button that can draw a red count badge near its top-right corner. setNumText stores the
 * count and invalidates the view. onDraw then paints the normal button first, and when the count
 * is positive it adds a filled circle with the count in white on top. A single Paint is created in
 * init, and its color is switched between the circle and the text on each draw.
 */
package com.example.administrator.teacherclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

public class RedRadioButton extends AppCompatRadioButton{
    private Paint mPaint;
    /**
     * The badge radius and the text size are both 8 dp converted to pixels through the application
     * context, and they are fixed when the view is built.
     */
    private final int CIRCLE_RADIUS = ScreenUtil.dip2px(MyApplication.getContext(), 8);
    private final int TEXT_SIZE = ScreenUtil.dip2px(MyApplication.getContext(), 8);

    /**
     * Count shown in the badge; zero or below draws no badge.
     */
    private int textNum =0;
    private Context mContext;

    public RedRadioButton(Context context) {
        super(context);
        init();
    }

    public RedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        init();
    }

    private void init() {
        mPaint = new Paint();
        // 设置画笔的样式为 FILL
        mPaint.setStyle(Paint.Style.FILL);
        //设置 无锯齿
        mPaint.setAntiAlias(true);
        //防抖动
        mPaint.setDither(true);
        //设置画笔颜色

        mPaint.setColor(UiUtil.getColor(R.color.color_ff4141));
        // The text size is set only here, while onDraw changes only the color.
        mPaint.setTextSize(TEXT_SIZE);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String tip = "";
        if(textNum>0){
            // Counts above 99 are capped as the text "99+": for example, 150 shows "99+" while 42
            // shows "42".
            if(textNum>99){
                tip="99+";
            }else {
                tip=String.valueOf(textNum);
            }

            int top = ScreenUtil.dip2px(MyApplication.getContext(), 15);   //此控件距父控件顶部距离
            int right = ScreenUtil.dip2px(MyApplication.getContext(), 15);  //此空间距离父控件右边距离
            // The circle's center sits 15 dp left of the measured right edge and 15 dp below the
            // top.
            int cx = this.getMeasuredWidth() - right;
            int cy = top;


            mPaint.setColor(UiUtil.getColor(R.color.color_ff4141));
            canvas.drawCircle(cx, cy, CIRCLE_RADIUS, mPaint);
            mPaint.setColor(UiUtil.getColor(R.color.white));
            // Text is shifted left by a quarter of TEXT_SIZE per character to roughly center it:
            // with TEXT_SIZE at 16 px, "99+" starts 12 px left of cx and its baseline is 8 px
            // below cy.
            int tempLength = tip.length() * TEXT_SIZE / 4;
            canvas.drawText(tip, cx - tempLength, cy + TEXT_SIZE / 2, mPaint);

        }


    }

    public void setNumText(int num){
        textNum =num;
        this.invalidate();
    }



}
