/*
 * Shows a running count-up timer split over four text views, with the first tick one second after
 * the screen is created. onCreate inflates the layout, binds the views and posts the tick runnable
 * on the handler. Each tick advances the seconds counter, redraws the digits and reposts itself.
 * onDestroy removes the pending tick so the loop ends with the screen, and the exit icon closes
 * it.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;

public class TalkOvertimeActivity extends BaseActivity {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_timer1)
    TextView tvTimer1;
    @BindView(R.id.tv_timer2)
    TextView tvTimer2;
    @BindView(R.id.tv_timer3)
    TextView tvTimer3;
    @BindView(R.id.tv_timer4)
    TextView tvTimer4;

    /**
     * Seconds elapsed since the first tick; it only grows.
     */
    private int recLen = 0;
    private long second;
    private long minute;
    private long hour;
    private long day;

    /**
     * Unit sizes in seconds, used to split recLen into days, hours, minutes and seconds.
     */
    private long s=1;
    private long m=s*60  ;
    private long h=m*60;
    private long d=h*24;
    Handler handler=new Handler();
    // Ticks once a second and shows the elapsed minutes and seconds as four digits (mmss).
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            recLen++;
             // Example: recLen 3725 gives day 0, hour 1, minute 2 and second 5, shown as 0205;
             // hours and days are never displayed, so the digits return to 0000 every full hour.
             day=recLen/d;
             hour=(recLen-day*d)/h;
             minute=(recLen-(day*d)-(hour*h))/m;
            second=(recLen-(day*d)-(hour*h)-(minute*m))/s;
            StringBuffer   time = new StringBuffer();
            // Minute and second both stay below 60, so the zero padding makes each exactly two
            // characters and charAt(0) to charAt(3) are always in range.
            if (minute < 10) {
                 time.append("0").append(minute);
            } else {
                time.append(minute);
            }
            if (second < 10) {
                time.append("0").append(second);
            } else {
                time.append(second);
            }

            tvTimer1.setText(""+time.toString().charAt(0));
            tvTimer2.setText(""+time.toString().charAt(1));
            tvTimer3.setText(""+time.toString().charAt(2));
            tvTimer4.setText(""+time.toString().charAt(3));

            System.out.println("第一个数"+(time.toString()).charAt(0));
            System.out.println("第二个数"+(time.toString()).charAt(1));
            System.out.println("第三个数"+(time.toString()).charAt(2));
            System.out.println("第四个数"+(time.toString()).charAt(3));

            // Reposting keeps the one-second cycle going until onDestroy removes the callback.
            handler.postDelayed(this, 1000);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        ButterKnife.bind(this);
        handler.postDelayed(runnable, 1000);
    }

    @OnClick(R.id.iv_exit)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
