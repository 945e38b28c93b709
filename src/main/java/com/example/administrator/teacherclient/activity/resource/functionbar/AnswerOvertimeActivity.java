/*
 * Runs one quick-answer round for a class. It sends the start request with the number of answers
 * wanted, counts a mm:ss timer up once a second, and polls for the students who have answered. As
 * an Observer of the InClassUtil singleton, it registers in onCreate and unregisters in onDestroy.
 * update() receives each polled list, fills the ListView, and ends the round when the answered
 * count equals the requested count. The exit button and the back key also stop the ticker and send
 * the stop request.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.resource.function.AnswerListAdapter;
import com.example.administrator.teacherclient.utils.socket.manager.ClassObservableBean;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.TeacherGetQuicklyAnsweredListRespBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AnswerOvertimeActivity extends BaseActivity implements AdapterView.OnItemClickListener, Observer {

    @BindView(R.id.lv_answer)
    ListView listView;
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
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_answerd_count)
    TextView tvAnswerdCount;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Names and ids of the answering students, kept index-aligned for AnswerListAdapter and
     * rebuilt from scratch on each list response.
     */
    private List<String> name;
    private List<String> number;
    private AnswerListAdapter adapter;
    private int recLen = 0;
    /**
     * Unit sizes in seconds, used by the runnable to split recLen into days, hours, minutes and
     * seconds.
     */
    private long secondUnit = 1;
    private long minuteUnit = secondUnit * 60;
    private long hourUnit = minuteUnit * 60;
    private long dayUnit = hourUnit * 24;

    private long day, hour, minute, second;
    /**
     * Requested answer count as the intent string; update() compares it as a string against the
     * answered count.
     */
    private String answerCount = "1";

    Handler handler = new Handler();
    /**
     * Each tick advances recLen, shows minutes and seconds as four single digits, and re-posts
     * itself one second later until it is removed. Example: recLen 75 gives minute 1 and second
     * 15, so time is "0115" and the views show 0, 1, 1, 5. Hours are left out of the display.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen++;
            day = recLen / dayUnit;
            hour = (recLen - day * dayUnit) / hourUnit;
            minute = (recLen - day * dayUnit - hour * hourUnit) / minuteUnit;
            second = (recLen - day * dayUnit - hour * hourUnit - minute * minuteUnit) / secondUnit;

            StringBuffer time = new StringBuffer();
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
            tvTimer1.setText("" + time.toString().charAt(0));
            tvTimer2.setText("" + time.toString().charAt(1));
            tvTimer3.setText("" + time.toString().charAt(2));
            tvTimer4.setText("" + time.toString().charAt(3));
            System.out.println("第一个数" + time.toString().charAt(0));
            System.out.println("第二个数" + time.toString().charAt(1));
            System.out.println("第三个数" + time.toString().charAt(2));
            System.out.println("第四个数" + time.toString().charAt(3));

            // Polls only on odd ticks, i.e. every two seconds, starting with the first tick.
            if (recLen % 2 == 1) {
                InClassUtil.getInstance().getQuicklyAnsweredList();
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        InClassUtil.getInstance().addObserver(this);
        listView.setOnItemClickListener(this);
        init();

    }

    private void init() {
        Log.i("SOCKET", "开始抢答");

        // answerCount is parsed as an int for the start request, so the extra has to hold a
        // number.
        answerCount = getIntent().getStringExtra("answerCount");
        name = new ArrayList<>();
        number = new ArrayList<>();
        InClassUtil.getInstance().sendQuicklyAnswer(Integer.parseInt(answerCount));
        tvAnswerCount.setText(" " + answerCount + " ");
        tvAnswerdCount.setText("0/" + answerCount);
        // The first tick runs two seconds after the start request is sent.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void update(Observable observable, Object data) {
        Log.i("SOCKET", "获取抢答用户列表返回结果");
        if (data == null) {
            return;
        }
        ClassObservableBean bean = (ClassObservableBean) data;
        // Other commands arriving through the shared observable are ignored; only the
        // answered-list response changes the screen.
        if (bean.getCommand().getNumber() == Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_RESP.getNumber()) {
            name.clear();
            number.clear();
            // A null user list leaves the counter and the ListView unchanged, even though name and
            // number have already been emptied.
            if (bean.getData().getQuicklyAnswerUsers() != null) {
                for (TeacherGetQuicklyAnsweredListRespBody.DataBean.QuicklyAnsweredUserListBean user : bean.getData().getQuicklyAnswerUsers()) {
                    name.add(user.getName());
                    number.add(user.getId());
                }
                tvAnswerdCount.setText(bean.getData().getQuicklyAnswerUsers().size() + "/" + answerCount);
                adapter = new AnswerListAdapter(name, number, this);
                listView.setAdapter(adapter);

                // For example, answerCount "3" with three users gives "3".equals("3"). That
                // removes the pending tick and sends the stop request, while the last list stays
                // on screen.
                if ((String.valueOf(bean.getData().getQuicklyAnswerUsers().size())).equals(answerCount)) {
                    handler.removeCallbacks(runnable);
                    resetZore();
                    InClassUtil.getInstance().stopQuicklyAnswer();
                }
            }
        }

    }
    private void resetZore(){
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        InClassUtil.getInstance().removeObserver(this);
        // Removes every pending post on this handler, so no tick can reach the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops the ticker and sends the stop request before the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("SOCKET", "抢答退出");
            handler.removeCallbacks(runnable);
            InClassUtil.getInstance().stopQuicklyAnswer();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_exit)
    public void onViewClicked() {
        Log.i("SOCKET", "抢答退出");
        // Uses the same stop sequence as the back key and then finishes the activity.
        handler.removeCallbacks(runnable);
        InClassUtil.getInstance().stopQuicklyAnswer();
        finish();
    }
}
