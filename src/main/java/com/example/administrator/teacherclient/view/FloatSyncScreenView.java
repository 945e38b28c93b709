/*
 * A floating toolbar view that sits in a window through WindowManager and lets the user start and
 * stop two kinds of screen sync, lock student screens and toggle sync sound. A drag on the fold
 * handle moves the window and saves its position. A short tap, or any button press, toggles the
 * button panel with an animation. The animation also shifts the window by half of bigWidth, so the
 * panel opens around the handle. Button handlers read and write the SSTP and DPTP preference flags
 * so each sync mode knows whether the other is already running, and they launch MainActivity only
 * when the first mode starts or the last one stops. setParams must be called with the window's
 * layout params before any touch or click, because moves and animations update those params in
 * place.
 */
package com.example.administrator.teacherclient.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daniulive.smartpublisher.BackgroudService;
import com.daniulive.smartpublisher.MainActivity;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.LogUtil;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.example.administrator.teacherclient.utils.wateranim.MultiWaveHeader;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the four panel buttons and as the touch listener for the fold
 * handle; the layout is inflated into this LinearLayout itself.
 */
public class FloatSyncScreenView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    private WindowManager windowManager;
    /**
     * Latest raw screen coordinates of the touch, refreshed at the top of every onTouch call.
     */
    private int x;
    private int y;
    /**
     * Raw coordinates where the current gesture went down; compared with x and y to get the drag
     * delta and to tell a tap from a drag.
     */
    private int startX;
    private int startY;
    /**
     * Window position captured at ACTION_DOWN, so each move sets an absolute position instead of
     * adding up small deltas.
     */
    private int paramX;
    private int paramY;
    /**
     * Layout params of the window hosting this view; moves and animations change x and y here and
     * push them with updateViewLayout.
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Panel size in pixels from BIG_VIEW_WIDTH; half of it is the offset the window shifts when
     * the panel opens or closes.
     */
    private int bigWidth;
    private RelativeLayout floatView;
    private ImageView synchronizationScreenTv;
    private TextView screenSyncStateTv;
    private ImageView teacherStudentScreenTv;
    private ImageView locScreenTv;
    private ImageView soundTv;
    private TextView classNameTv;
    /**
     * Message code posted from the timer thread to mHandler.
     */
    public final static int HIDE = 0;
    /**
     * Set from outside through setShow; while it is true the timer task posts nothing.
     */
    private boolean isShow;
    private View floatFoldeIv;
    private OnClickListener onClickListener;
    private ObjectAnimator redViewRotateAnim;
    /**
     * True while an open or close animation runs; folderView ignores toggles until an end or
     * cancel callback clears it.
     */
    private boolean isAnim;
    private boolean isMove;
    private TimerTask timeTask;
    private Timer timer;
    /**
     * Set by cancelTimerCount so that a task which still fires afterwards posts nothing.
     */
    private boolean isCancel;
    private boolean isTouch;
    /**
     * Whether the panel is open; folderView flips it before the animation starts.
     */
    private boolean isOpen;
    /**
     * Screen size is read once at construction and used to keep the window on screen after a drag.
     */
    private int screenWidth;
    private int screenHeight;
    private final int BIG_VIEW_WIDTH = 100;
    /**
     * Sound toggle state; false on start and reset to false whenever a sync mode is started from
     * idle.
     */
    private boolean isSound=false;
    /**
     * True is the unlocked state: the tap that sets it sends unlockStudentScreen and shows the
     * unlocked toast, so the first lock tap sends lockStudentScreen.
     */
    private boolean isLock=true;
    /**
     * Local on/off state of the big-screen sync button; the state shared between modes is kept in
     * the DPTP preference.
     */
    private boolean dpIsSync=false;
    /**
     * Local on/off state of the teacher-student sync button, paired with the SSTP preference.
     */
    private boolean ssIsSync=false;
    private MultiWaveHeader waveHeader;
    // 状态栏高度
    int height = Resources.getSystem()
            .getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));

    /**
     * Each constructor runs initView, so all three set up the same layout and listeners.
     */
    public FloatSyncScreenView(Context context) {
        super(context);
        Log.i("====", "FloatSyncScreenView: registerBoradcastReceiver()1;");
        initView(context);

    }


    public FloatSyncScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("====", "FloatSyncScreenView: registerBoradcastReceiver()2;");
        initView(context);
    }

    public FloatSyncScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.i("====", "FloatSyncScreenView: registerBoradcastReceiver()3;");
        initView(context);
    }
    // handler类接收消息
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case HIDE:
                    cancelTimerCount();
                    break;
            }
        }
    };
    /**
     * Inflating with this view as root attaches the layout's children to it, which is why soundTv
     * and waveHeader can be found through this view's own findViewById. The listeners are bound
     * here, so the view responds as soon as it is constructed.
     */
    private void initView(Context context) {
        mContext = context;
        screenWidth = ScreenUtil.getWidth(context);
        screenHeight = ScreenUtil.getHeight(context);
       bigWidth = ScreenUtil.dip2px(MyApplication.getContext(), BIG_VIEW_WIDTH);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_syncscreen, this);
        floatView = (RelativeLayout) view.findViewById(R.id.float_view);
        synchronizationScreenTv = (ImageView) view.findViewById(R.id.synchronization_screen_tv);
        teacherStudentScreenTv = (ImageView) view.findViewById(R.id.teacher_student_screen_tv);
        locScreenTv = (ImageView) view.findViewById(R.id.lock_screen_tv);
        soundTv = (ImageView) findViewById(R.id.sound_TextView);
        classNameTv = (TextView) view.findViewById(R.id.class_name_tv);
        screenSyncStateTv = (TextView) view.findViewById(R.id.screen_state);
        floatFoldeIv = view.findViewById(R.id.float_fold_iv);
        waveHeader=(MultiWaveHeader)findViewById(R.id.waveHeader);
        synchronizationScreenTv.setOnClickListener(this);
        teacherStudentScreenTv.setOnClickListener(this);
        locScreenTv.setOnClickListener(this);
        soundTv.setOnClickListener(this);
        floatFoldeIv.setOnTouchListener(this);
        isRight = false;
        startRedAnim();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.mParams = params;
    }

    /**
     * Schedules a single check 2000 ms later on a new Timer thread. If by then the view is not
     * shown, not touched and the count was not cancelled, HIDE is posted so the work runs on the
     * handler's thread.
     */
    public void startTimerCount() {
        isCancel = false;
        timer = new Timer();
        timeTask = new TimerTask() {
            @Override
            public void run() {
                if (!isTouch && !isCancel && !isShow) {
                    mHandler.sendEmptyMessage(HIDE);
                }
            }
        };
        timer.schedule(timeTask, 2000);
    }

    /**
     * Marks the count cancelled before dropping the task, so a task that is already running sees
     * isCancel and posts nothing. Calling it again when there is no task only sets the flag.
     */
    public void cancelTimerCount() {
        isCancel = true;
        if (timeTask != null) {
            timeTask.cancel();
            timeTask=null;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    /**
     * performClick goes through onClick, so the fast-double-click guard and the jrRoomId check
     * apply just as for a real tap.
     */
    public void clickSynchronizationScreenTv() {
        findViewById(R.id.synchronization_screen_tv).performClick();
    }

    public void clickTeacherStudentScreenTv() {
        findViewById(R.id.teacher_student_screen_tv).performClick();

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any state changes.
        if(DoubleUtils.isFastDoubleClick()){
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the context here may not be an Activity, as
        // with a view shown in a window.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String jrRoomId=SharePreferenceUtil.getValue("jrRoomId");
        switch (v.getId()) {
            case R.id.synchronization_screen_tv://大屏同屏
                // No stored jrRoomId means no class has been joined: the tap only shows a toast
                // and changes no state.
                if("".equals(jrRoomId)){
                    ToastUtil.showText("请先加入课堂");
                    return;
                }
                // Every button tap also toggles the panel, which normally closes it after a
                // choice.
                folderView();
                if (!dpIsSync){
                    dpIsSync=true;
                    synchronizationScreenTv.setImageResource(R.drawable.large_same_screen02);
                    SharePreferenceUtil.getStudentTeacherId();
                    // SSTP is "1" while teacher-student sync runs. In that case the big-screen
                    // share reuses the current publishURL and returns without launching
                    // MainActivity.
                    String SSTP=SharePreferenceUtil.getValue("SSTP");
                    if("1".equals(SSTP)){
                        InClassUtil.getInstance().syncBigScreen(MainActivity.publishURL);
                        SharePreferenceUtil.putValue("DPTP","1");
                        ToastUtil.showText("大屏同屏开始");
                        Log.i("====", "大屏同屏开始 onClick: \"1\".equals(SSTP)");
                        return;
                    }else{
                        // Starting from idle: the URL is cleared, the sound and lock flags are
                        // reset, the wave starts, and MainActivity is launched with handleType 0
                        // and tpType 1.
                        MainActivity.publishURL="";
                        SharePreferenceUtil.putValue("DPTP","1");
                        Log.i("====", "大屏同屏开始 onClick: \"0\".equals(SSTP)");
                        isSound=false;
                        isLock=true;
                        waveHeader.start();
                        waveHeader.setVisibility(VISIBLE);
                        soundTv.setImageResource(R.drawable.voice02);
                        setSyncText("同屏中","");
                        intent.putExtra("handleType",0);
                    }
                }else {
                    dpIsSync=false;
                    synchronizationScreenTv.setImageResource(R.drawable.large_same_screen);
                    String SSTP=SharePreferenceUtil.getValue("SSTP");
                    // The other mode is still running, so only the big-screen end is sent, the
                    // status text stays at 同屏中 and MainActivity is not launched.
                    if("1".equals(SSTP)){
                        Log.i("====", "大屏同屏结束 onClick: \"1\".equals(SSTP)");
                        InClassUtil.getInstance().endBigScreen("");
                        SharePreferenceUtil.putValue("DPTP","0");
                        ToastUtil.showText("大屏同屏结束");
                        setSyncText("同屏中","");
                        return;
                    }else{
                        // Last mode stopping: the status goes to 未同屏, the wave stops and
                        // MainActivity gets handleType 1 with tpType 1.
                        SharePreferenceUtil.putValue("DPTP","0");
                        InClassUtil.getInstance().endBigScreen("");
                        Log.i("====", "大屏同屏结束 onClick: \"0\".equals(SSTP)");
                        setSyncText("未同屏","");
                        waveHeader.stop();
                        waveHeader.setVisibility(INVISIBLE);
                        intent.putExtra("handleType",1);
                    }
                }
               // Reached only when this mode started or stopped on its own; the early returns
               // above skip the launch.
               intent.putExtra("tpType", 1);
                mContext.startActivity(intent);
                break;
            case R.id.teacher_student_screen_tv://师生同屏
                if("".equals(jrRoomId)){
                    ToastUtil.showText("请先加入课堂");
                    return;
                }
                folderView();
                // Mirrors the big-screen case with the roles of SSTP and DPTP swapped and tpType
                // 2.
                if (!ssIsSync){
                    ssIsSync=true;
                    teacherStudentScreenTv.setImageResource(R.drawable.teachers_same_screen02);
                    SharePreferenceUtil.getStudentTeacherId();
                    String DPTP=SharePreferenceUtil.getValue("DPTP");
                    if("1".equals(DPTP)){
                        Log.i("====", "师生同屏开始 onClick: \"1\".equals(DPTP)");
                        InClassUtil.getInstance().syncStudentScreen(MainActivity.publishURL);
                        SharePreferenceUtil.putValue("SSTP","1");
                        ToastUtil.showText("师生同屏开始");
                        return;
                    }else {
                        // Besides the shared reset, starting from idle also unlocks student
                        // screens, stops quick answer and talk, and shows the unlocked icon to
                        // match isLock being true.
                        MainActivity.publishURL="";
                        SharePreferenceUtil.putValue("SSTP","1");
                        Log.i("====", "师生同屏开始 onClick: \"0\".equals(DPTP)");
                        isSound=false;
                        isLock=true;
                        waveHeader.start();
                        waveHeader.setVisibility(VISIBLE);
                        locScreenTv.setImageResource(R.drawable.lock_screen02);
                        InClassUtil.getInstance().unlockStudentScreen();
                        InClassUtil.getInstance().stopQuicklyAnswer();
                        InClassUtil.getInstance().endTalk();
                        soundTv.setImageResource(R.drawable.voice02);
                        setSyncText("同屏中","");
                        intent.putExtra("handleType",0);
                    }
                }else {
                    ssIsSync=false;
                    teacherStudentScreenTv.setImageResource(R.drawable.teachers_same_screen);
                    String DpTP=SharePreferenceUtil.getValue("DPTP");
                    if("1".equals(DpTP)){
                        Log.i("====", "师生同屏开始 onClick: \"1\".equals(DPTP)");
                        InClassUtil.getInstance().endStudentScreen("");
                        SharePreferenceUtil.putValue("SSTP","0");
                        ToastUtil.showText("师生同屏结束");
                        setSyncText("同屏中","");
                        return;
                    }else{
                        SharePreferenceUtil.putValue("SSTP","0");
                        InClassUtil.getInstance().endStudentScreen("");
                        Log.i("====", "师生同屏结束 onClick: \"0\".equals(DPTP)");
                        setSyncText("未同屏","");
                        waveHeader.stop();
                        waveHeader.setVisibility(INVISIBLE);
                        intent.putExtra("handleType",1);
                    }
                }
                intent.putExtra("tpType", 2);
                mContext.startActivity(intent);
                Log.i("=====", "ActivityUtil.toActivity(BaseActivity.getActivity(), intent)" );
                break;
            case R.id.lock_screen_tv://锁屏
                if("".equals(jrRoomId)){
                    ToastUtil.showText("请先加入课堂");
                    return;
                }
                folderView();
                // Because isLock starts true, the first tap takes the else branch and locks; the
                // next tap unlocks.
                if (!isLock){
                    isLock=true;
                    locScreenTv.setImageResource(R.drawable.lock_screen02);
                    ToastUtil.showText("屏幕已解锁");
                    InClassUtil.getInstance().unlockStudentScreen();
                }else {
                    isLock=false;
                    locScreenTv.setImageResource(R.drawable.lock_screen);
                    ToastUtil.showText("屏幕已锁定");
                    InClassUtil.getInstance().lockStudentScreen();
                }
                break;
            case R.id.sound_TextView://同屏声音
                folderView();
                // Unlike the other buttons, this one needs no joined class. Turning sound on
                // passes 0 to BackgroudService.setSound, and turning it off passes 1.
                if (!isSound){
                    isSound=true;
                    soundTv.setImageResource(R.drawable.voice);
                    ToastUtil.showText("同屏声音开启");
                    BackgroudService.setSound(0);
                }else {
                    isSound=false;
                    soundTv.setImageResource(R.drawable.voice02);
                    ToastUtil.showText("同屏声音关闭");
                    BackgroudService.setSound(1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are used because the window moves under the finger, which would shift
        // view-relative coordinates.
        x = (int) event.getRawX();
        y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatFoldeIv.setPressed(true);
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                // Params are snapshotted here, so ACTION_MOVE depends on a prior ACTION_DOWN.
                paramX = mParams.x;
                paramY = mParams.y;
                break;
            // 手指移动的时候更新小悬浮窗的位置
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw (200, 300) with params (50, 80), then the finger moves to
                // (260, 310), giving params (110, 90).
                mParams.x = x - startX + paramX;
                mParams.y = y - startY + paramY;
                windowManager.updateViewLayout(this, mParams);
                break;
            // 手指离开屏幕时，移动距离较小则视为单击，否则把悬浮窗限制在屏幕内
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                floatFoldeIv.setPressed(false);
                int xMoved = Math.abs(x - startX);
                int yMoved = Math.abs(y - startY);
                // A drag counts when either axis moved more than 10 px. A 50 px horizontal move
                // with 5 px vertical is handled as a drag. Clamping to the
                // screen applies only to drags.
                if (xMoved > 10 || yMoved > 10) {
                    // Clamping uses the measured size of the whole view: with screenWidth 1080,
                    // width 300 and x 900, x becomes 780. The left and top clamps run last, so a
                    // view wider than the screen ends at 0.
                    if (mParams.x + getMeasuredWidth() > screenWidth) {
                        mParams.x = screenWidth - getMeasuredWidth();
                    }
                    if (mParams.y + getMeasuredHeight() > screenHeight) {
                        mParams.y = screenHeight - getMeasuredHeight();
                    }
                    if (mParams.x < 0) {
                        mParams.x = 0;
                    }
                    if (mParams.y < 0) {
                        mParams.y = 0;
                    }
                } else {
                    // A tap on the handle toggles the panel here, because returning true below
                    // stops the handle's own click handling from running.
                    folderView();
                }
                // The position is saved after every release, whether tap or drag, so a tap saves
                // the unchanged spot.
                SharePreferenceUtil.setFloatLocation(mContext, mParams.x, mParams.y);
                break;
        }
        LogUtil.i("FloatView", "View_x: " + getMeasuredWidth() + "    touch_y: " + getMeasuredHeight());
        LogUtil.i("FloatView", "bbbbb_x: " + bigWidth);
        // Returning true consumes the whole gesture, so MOVE and UP keep arriving here.
        return true;
    }

    private boolean isRight;

    /**
     * Ignored while an animation runs, so fast taps cannot start an open and a close at once;
     * isOpen flips before the animation, so the next tap reverses it.
     */
    private void folderView() {
        if (!isAnim) {
            if (!isOpen) {
                isOpen = true;
                openAnimation(floatView);
            }else {
                isOpen = false;
                closeAnimation(floatView);
            }
        }
    }

    /**
     * Opens the panel by rotating, fading and scaling floatView up from 0.3 while the handle fades
     * in, and then fades in the text view.
     */
    private void openAnimation(final ViewGroup viewGroup) {
        isAnim = true;
        clearRedAnim();
        final View viewText = viewGroup.findViewById(R.id.view_text);
        ObjectAnimator textVisable = ObjectAnimator.ofFloat(viewText, "alpha", 0f, 1f);
        textVisable.setDuration(30);
        ObjectAnimator circleVisable = ObjectAnimator.ofFloat(floatFoldeIv, "alpha", 0f, 1f);
        textVisable.setDuration(50);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(viewGroup, "rotation", 0f, 360f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewGroup, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewGroup, "scaleX", 0.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewGroup, "scaleY", 0.3f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        // setDuration on the set applies to each child, so every animator here, the text fade
        // included, runs for 300 ms, and the text fade starts after the others end.
        animSet.setDuration(300);
        animSet.play(rotate).with(alpha).with(scaleX).with(scaleY).with(circleVisable).before(textVisable);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The window shifts up and left by half of bigWidth before the panel appears; with
                // bigWidth 200, (300, 500) becomes (200, 400). setCircleGone adds the same half
                // back, and integer division gives the same value both ways.
                mParams.x = mParams.x - bigWidth / 2;
                mParams.y = mParams.y - bigWidth / 2;
                windowManager.updateViewLayout(FloatSyncScreenView.this, mParams);
                viewGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel and end both clear isAnim, so folderView accepts the next toggle.
                isAnim = false;
                floatFoldeIv.setAlpha(1f);
                startRedAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnim = false;
                floatFoldeIv.setAlpha(1f);
                startRedAnim();
            }
        });
        animSet.start();
    }

    /**
     * Closes in the reverse order of opening: the text fades out first, then floatView rotates
     * back, fades and shrinks to 0. setCircleGone finishes the close, and isAnim stays true until
     * it does.
     */
    private void closeAnimation(ViewGroup viewGroup) {
        isAnim = true;
        clearRedAnim();
        final View viewText = viewGroup.findViewById(R.id.view_text);
        ObjectAnimator textVisable = ObjectAnimator.ofFloat(viewText, "alpha", 1f, 0f);
        textVisable.setDuration(150);
        ObjectAnimator rotate =
                ObjectAnimator.ofFloat(viewGroup, "rotation", 360f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewGroup, "alpha", 1f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewGroup, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewGroup, "scaleY", 1f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(rotate).with(alpha).with(scaleX).with(scaleY).after(textVisable);
        animSet.setDuration(300);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setCircleGone();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setCircleGone();
            }
        });
        animSet.start();
    }

    private void startRedAnim() {
    }

    private void clearRedAnim() {
    }

    /**
     * Runs after the close. At its start the window moves back by half of bigWidth and floatView
     * is hidden. The handle then fades up to 0.8 over 650 ms and is made fully opaque when done.
     */
    private void setCircleGone() {
        ObjectAnimator circleVisable = ObjectAnimator.ofFloat(floatFoldeIv, "alpha", 0f, 0.8f);
        circleVisable.setDuration(650);
        circleVisable.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mParams.x = mParams.x + bigWidth / 2;
                mParams.y = mParams.y + bigWidth / 2;
                windowManager.updateViewLayout(FloatSyncScreenView.this, mParams);
                floatView.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnim = false;
                floatFoldeIv.setAlpha(1f);
                startRedAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnim = false;
                floatFoldeIv.setAlpha(1f);
                startRedAnim();
            }
        });
        circleVisable.start();
    }

    /**
     * Returns both sync buttons, the status text and the wave to idle without sending end messages
     * or launching MainActivity, then sends unlockStudentScreen and restores the unlocked state.
     * The stored SSTP and DPTP values are left as they were; a stored "1" is written back
     * unchanged.
     */
    public void closeTpButton() {
        String SSTP=SharePreferenceUtil.getValue("SSTP");
        if("1".equals(SSTP)){
            SharePreferenceUtil.putValue("SSTP","1");
            ssIsSync=false;
            teacherStudentScreenTv.setImageResource(R.drawable.teachers_same_screen);
            setSyncText("未同屏","");
        }else {
            ssIsSync=false;
            teacherStudentScreenTv.setImageResource(R.drawable.teachers_same_screen);
            setSyncText("未同屏","");
        }
        String DPTP=SharePreferenceUtil.getValue("DPTP");
        if("1".equals(DPTP)){
            SharePreferenceUtil.putValue("DPTP","1");
            dpIsSync=false;
            synchronizationScreenTv.setImageResource(R.drawable.large_same_screen);
            setSyncText("未同屏","");
        }else {
            dpIsSync=false;
            synchronizationScreenTv.setImageResource(R.drawable.large_same_screen);
            setSyncText("未同屏","");
        }
        if(waveHeader!=null){
            waveHeader.stop();
            waveHeader.setVisibility(INVISIBLE);
        }
        isLock=true;
        locScreenTv.setImageResource(R.drawable.lock_screen02);
        ToastUtil.showText("屏幕已解锁");
        InClassUtil.getInstance().unlockStudentScreen();

    }
    /**
     * An empty string leaves that text unchanged, so callers pass "" for classes to change only
     * the sync state.
     */
    public void setSyncText(String state,String classes){
        if(!"".equals(classes)){
            classNameTv.setText(classes);
        }
        if(!"".equals(state)){
            screenSyncStateTv.setText(state);
        }
    }
}
