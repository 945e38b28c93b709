/*
 * Runs the teacher's side of a quick-answer round (快速抢答). startAnswer with a positive count clears
 * the answer list, registers as an observer of InClassUtil, sends the round to students and starts
 * a once-per-second timer. A count of zero or less stops the round and resets the display. Student
 * replies arrive through update, which appends each new user to the parallel name and number lists
 * that the adapter shows. The timer and update both end the round through the parent
 * ClassroomApplicationFragment: the timer when no class room id is stored, update when the
 * requested number of answers is reached.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.resource.function.AnswerListAdapter;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.socket.manager.ClassObservableBean;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.valtetia.im.packets.Command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 快速抢答
 */

public class FirstAnswerFragment extends BaseFragment implements Observer {
    Unbinder unbinder;
    /**
     * Created on the first getInstance call and returned on every later call, so repeated rounds
     * reuse the same fragment and its fields.
     */
    private static FirstAnswerFragment instance;
    @BindView(R.id.tv_timer1)
    TextView tvTimer1;
    @BindView(R.id.tv_timer2)
    TextView tvTimer2;
    @BindView(R.id.tv_timer3)
    TextView tvTimer3;
    @BindView(R.id.tv_timer4)
    TextView tvTimer4;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_answerd_count)
    TextView tvAnswerdCount;
    @BindView(R.id.lv_answer)
    ListView listView;
    /**
     * Seconds elapsed since the timer started; runnable adds one per tick, and stopping resets it
     * to 0.
     */
    private int recLen = 0;//已计时秒数
    /*单位秒*/
    private long s = 1;//每秒钟
    private long m = s * 60;//每分钟
    private long h = m * 60;//每小时
    private long d = h * 24;//每天
    private long day, hour, minute, second;//天，小时，分钟，秒

    /**
     * name and number are parallel lists: index i holds the user name and user id of the i-th
     * student to answer, in arrival order, and the adapter reads both.
     */
    private List<String> name;
    private List<String> number;
    private AnswerListAdapter adapter;

    public static FirstAnswerFragment getInstance() {
        if (instance == null) {
            instance = new FirstAnswerFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_answer, container, false);
        unbinder = ButterKnife.bind(this, view);

        name = new ArrayList<>();
        number = new ArrayList<>();
        tvAnswerdCount.setText("0/" + "0");
        tvAnswerCount.setText(" 0 ");

        adapter = new AnswerListAdapter(name, number, getContext());
        listView.setAdapter(adapter);


        return view;
    }

    /*开始抢答或结束抢答*/
    public void startAnswer(int count) {
        if (count > 0) { //开始抢答
            initTimer(count);
        } else {//终止抢答
            // Stopping cancels the pending tick, ends the round on the server and unregisters, so
            // later replies no longer reach update; the answer list stays on screen until the next
            // start clears it.
            handler.removeCallbacks(runnable);
            InClassUtil.getInstance().stopQuicklyAnswer();
            InClassUtil.getInstance().removeObserver(this);

            tvAnswerCount.setText(" 0 ");
            recLen = 0;
            day = 0;
            hour = 0;
            minute = 0;
            second = 0;
            tvTimer1.setText("0");
            tvTimer2.setText("0");
            tvTimer3.setText("0");
            tvTimer4.setText("0");
        }
    }

    /**
     * Built with the fragment, so runnable is posted to the Looper of the thread that created it,
     * and the timer's view updates run there.
     */
    private Handler handler = new Handler();
    /**
     * Requested answer count as text; update compares name.size() against it as a string to tell
     * when the round is full.
     */
    private String answerCount = "0";

    private void initTimer(int count) {
        name.clear();
        number.clear();
        // The lists are cleared before registering and sending, so answers from this round never
        // mix with those of the last one.
        adapter.notifyDataSetChanged(); //先清空数据列表

        InClassUtil.getInstance().addObserver(this);
        InClassUtil.getInstance().sendQuicklyAnswer(count);

        answerCount = "" + count;
        tvAnswerdCount.setText("0/" + answerCount);
        tvAnswerCount.setText(" " + count + " ");
        // post runs the first tick at once, so recLen becomes 1 and the digits read 0 0 0 1 right
        // away.
        handler.post(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen++;
            day = recLen / d;
            hour = (recLen - day * d) / h;
            minute = (recLen - day * d - hour * h) / m;
            // Example: recLen 75 gives day 0, hour 0, minute 1 and second 15.
            second = (recLen - day * d - hour * h - minute * m) / s;

            // Only minutes and seconds are shown, each padded to two digits, one character per
            // TextView; 75 seconds builds "0115".
            StringBuffer time = new StringBuffer();
            if (minute < 10) time.append("0").append(minute);
            else time.append(minute);
            if (second < 10) time.append("0").append(second);
            else time.append(second);

            tvTimer1.setText("" + time.toString().charAt(0));
            tvTimer2.setText("" + time.toString().charAt(1));
            tvTimer3.setText("" + time.toString().charAt(2));
            tvTimer4.setText("" + time.toString().charAt(3));

            // Odd ticks (1, 3, 5 ...) check the joined room id, so the first check happens on the
            // very first tick.
            if (recLen % 2 == 1) { //2s 检验一次教室id
                String classId = SharePreferenceUtil.getValue("jrRoomId");
                if (classId == null || "".equals(classId) || "0".equals(classId)) {
                    ToastUtil.showText(R.string.please_join_class);
                    if (getParentFragment() instanceof ClassroomApplicationFragment) {
                        ((ClassroomApplicationFragment) getParentFragment()).stopAnswerSpace();
                    }
                    // Returning here skips postDelayed, so ticking stops, and the parent is asked
                    // to end the round.
                    return;
                }
            }
            // Reschedules itself one second later; removeCallbacks elsewhere cancels this pending
            // post.
            handler.postDelayed(this, 1000);
        }
    };

    /*抢答时返回信息*/
    @Override
    public void update(Observable observable, Object data) {
        Log.i("SOCKET", "获取抢答用户列表返回结果");
        if (data != null) {
            ClassObservableBean bean = (ClassObservableBean) data;
            // Only the student quick-answer notification is handled; any other command is ignored.
            if (bean.getCommand().getNumber() == Command
                    .COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP.getNumber()) {
                // A reply is kept if it carries a user id or a user name.
                if (!TextUtils.isEmpty(bean.getData().getUserId()) || !TextUtils.isEmpty
                        (bean.getData().getUserName())) {
                    // A user id already in number marks a repeat reply, which is dropped so each
                    // student counts once; empty ids never match.
                    for (String mNumber : number) {
                        if (!TextUtils.isEmpty(mNumber) && mNumber.equals(bean.getData().getUserId())) {
                            return;
                        }
                    }
                    name.add(bean.getData().getUserName());
                    number.add(bean.getData().getUserId());
                    tvAnswerdCount.setText(name.size() + "/" + answerCount);
                    adapter.notifyDataSetChanged();
                    //若抢答完毕 自动结束计时器
                    if (String.valueOf(name.size()).equals(answerCount)) {
                        handler.removeCallbacks(runnable);
                        ((ClassroomApplicationFragment)getParentFragment()).stopAnswerSpace();
                    }
                }
            }
        }
    }

    @Override
    public void refreshData(Object... data) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ticks are stopped and the observer is removed before unbind clears the views that
        // runnable and update write to.
        handler.removeCallbacks(runnable);
        InClassUtil.getInstance().removeObserver(this);
        unbinder.unbind();
    }
}
