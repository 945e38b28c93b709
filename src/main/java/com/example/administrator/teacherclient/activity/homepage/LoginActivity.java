/*
 * Runs the login screen. The account and password fields are filtered to letters and digits of at
 * most 16 characters, a button toggles password visibility, and five quick taps on the logo open
 * an admin screen. The login button sends the credentials to PersonalLoginService; on a successful
 * reply the screen saves the login data and password, picks the teaching-assistant or home screen
 * by the returned flag, and finishes. One throttled helper, wrong_account_metion, shows the error
 * hint for about four seconds, and is called from input errors, empty fields and EventBus
 * messages, which onCreate registers for and onDestroy drops.
 */
package com.example.administrator.teacherclient.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.admin.AdminActivity;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homeentrance.HomeActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.TeachingAssistantActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.data.model.personal.PersonMessage;
import com.example.administrator.teacherclient.data.service.Personal.PersonalLoginService;
import com.example.administrator.teacherclient.push.PushUtil;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.SoftInputUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登陆界面
public class LoginActivity extends BaseActivity {
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.wrong_account_tv)
    TextView wrong_account_tv;//错误账号提示
    @BindView(R.id.btn_psd_visible)
    ImageView btn_psd_visible;//密码可见按钮
    @BindView(R.id.image_logo)
    ImageView image_logo;//logo

    /**
     * Wall-clock time of the last isFastClickLogin call; it starts at 0 so the first call always
     * passes.
     */
    private long lastClickTime;//上次点击时间
    private final int MIN_CLICK_DELAY_TIME = 3000;//点击间隔时长（用于登录错误提示框）

    static final long DURATION = 1500;// 点击的间隔时间为1500毫秒
    static final int COUNTS = 5;// 点击的次数
    /**
     * Sliding window holding the uptime of the last five logo taps; it holds zeros until five taps
     * have happened, so fewer taps can never trigger.
     */
    long[] mHits = new long[COUNTS];// 初始化一个长度为5的数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        ButterKnife.bind(this);
        SoftInputUtil.hideSoftInputInFragment(getActivity());
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        usernameEt.setText(SharePreferenceUtil.getUserId());//默认显示登录成功的账号

        //账号输入框监听，限制只能输入字母或数字，最多16位
        usernameEt.addTextChangedListener(new TextWatcher() {
            private int editStart;//记录光标的位置
            private int editEnd;//光标出结束位置
            // Set while this watcher edits its own text, so the afterTextChanged calls caused by
            // those edits return at once instead of filtering again.
            private boolean filtering;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (filtering) {
                    return;
                }
                editStart = usernameEt.getSelectionStart();
                editEnd = usernameEt.getSelectionEnd();
                //只允许输入字母或数字
                if (StringUtil.isNotEmpty(editable.toString(),false)) {
                    if (!StringUtil.isLetterOrDigit(editable.toString())) {
                        ToastUtil.showText(getString(R.string.only_enter_numbers_or_letters));
                        filtering = true;
                        int tempSelection = editStart;
                        // Walking from the end means deleting index i never shifts the indexes
                        // still to be checked, and the cursor moves back one for each removal
                        // before it. Example: "ab#c" with the cursor at 3 loses index 2 and
                        // becomes "abc" with the cursor at 2.
                        for (int i = editable.length() - 1; i >= 0; i--) {
                            if (!StringUtil.isLetterOrDigit(String.valueOf(editable.charAt(i)))) {
                                editable.delete(i, i + 1);
                                if (i < tempSelection) {
                                    tempSelection--;
                                }
                            }
                        }
                        usernameEt.setText(editable);
                        // Math.min keeps the cursor inside the shortened text.
                        usernameEt.setSelection(Math.min(tempSelection, usernameEt.length()));
                        filtering = false;
                        wrong_account_metion();
                    }
                }
                //限制最多输入16位
                if (StringUtil.isNotEmpty(editable.toString(),false)) {
                    if (editable.toString().length() > 16) {
                        ToastUtil.showText(getString(R.string.only_type_16_bits));
                        // Removes the characters from just before the old selection start to its
                        // end. Typing a 17th letter with the cursor at 17 deletes index 16 and
                        // puts the cursor back at 16. filtering is not set here, so the calls this
                        // edit re-enters run again, but they find at most 16 characters and stop.
                        editable.delete(editStart - 1, editEnd);
                        int tempSelection = editStart - 1;
                        usernameEt.setText(editable);
                        usernameEt.setSelection(tempSelection);
                        wrong_account_metion();
                    }
                }
            }
        });

        //密码输入框监听，限制只能输入字母或数字，最多16位
        passwordEt.addTextChangedListener(new TextWatcher() {
            private int editStart;//记录光标的位置
            private int editEnd;//光标出结束位置
            private boolean filtering;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Applies the same filtering and 16-character limit as the account watcher to
            // passwordEt, with its own flag and cursor fields.
            @Override
            public void afterTextChanged(Editable editable) {
                if (filtering) {
                    return;
                }
                editStart = passwordEt.getSelectionStart();
                editEnd = passwordEt.getSelectionEnd();
                //只允许输入字母或数字
                if (StringUtil.isNotEmpty(editable.toString(),false)) {
                    if (!StringUtil.isLetterOrDigit(editable.toString())) {
                        ToastUtil.showText(getString(R.string.only_enter_numbers_or_letters));
                        filtering = true;
                        int tempSelection = editStart;
                        for (int i = editable.length() - 1; i >= 0; i--) {
                            if (!StringUtil.isLetterOrDigit(String.valueOf(editable.charAt(i)))) {
                                editable.delete(i, i + 1);
                                if (i < tempSelection) {
                                    tempSelection--;
                                }
                            }
                        }
                        passwordEt.setText(editable);
                        passwordEt.setSelection(Math.min(tempSelection, passwordEt.length()));
                        filtering = false;
                        wrong_account_metion();
                    }
                }
                //限制最多输入16位
                if (StringUtil.isNotEmpty(editable.toString(),false)) {
                    if (editable.toString().length() > 16) {
                        ToastUtil.showText(getString(R.string.only_type_16_bits));
                        editable.delete(editStart - 1, editEnd);
                        int tempSelection = editStart - 1;
                        passwordEt.setText(editable);
                        passwordEt.setSelection(tempSelection);
                        wrong_account_metion();
                    }
                }
            }
        });

        //是否可见密码
        btn_psd_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("pass", passwordEt.getInputType() + "   128  144");
                //144时密码可见，切换为隐藏；否则切换为可见
                if (passwordEt.getInputType() == 144) {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = passwordEt.getText();
                    Selection.setSelection(etable, etable.length());  //将光标移至文字末尾
                    btn_psd_visible.setImageResource(R.drawable.login_eye_close);
                } else {
                    passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = passwordEt.getText();
                    Selection.setSelection(etable, etable.length());
                    btn_psd_visible.setImageResource(R.drawable.login_eye_open);
                }
            }
        });

        //隐藏入口
        image_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifts out the oldest tap before recording the newest. Taps at uptimes 10000,
                // 10300, 10600, 10900 and 11200 ms open the screen because 10000 >= 11200 - 1500.
                // The window is not cleared afterwards, so a sixth tap at 11500 ms opens it again.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//把从第二位至最后一位之间的数字复制到第一位至倒数第一位
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();//记录一个 从开机到现在的毫秒数（手机睡眠的时间不包括在内）
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {// 当第一个与最后一个之间差值小于等于1500，说明连续点击了五次
                    String tips = "您已在[" + DURATION + "]ms内连续点击【" + mHits.length + "】次了！即将唤起管理员界面";
                    Toast.makeText(LoginActivity.this, tips, Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(LoginActivity.this,AdminActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        // Only checks that both fields are non-empty before the request; a reply whose meta is not
        // successful does nothing in this callback.
        if (check()) {
            PersonalLoginService.login(application.getApplicationContext(), usernameEt.getText().toString(),
                    passwordEt.getText().toString(), new PersonalLoginService.RequestCallbacks() {
                        @Override
                        public void doCallBack(String result) {
                            //处理登录返回数据
                            Gson gson = new Gson();
                            PersonMessage personMessage = gson.fromJson(result, PersonMessage.class);
                            if (personMessage.getMeta().isSuccess()) {
                                // The login data, logged-in state and typed password are all
                                // stored before the next screen starts or the alias is read back
                                // from SharePreferenceUtil.
                                SharePreferenceUtil.saveLoginMessage(application.getApplicationContext(), personMessage.getData());
                                SharePreferenceUtil.login();
                                SharePreferenceUtil.setPwd(passwordEt.getText().toString());
                                // Assistant accounts go to TeachingAssistantActivity with
                                // FloatScreenSyncManager's setTpGone; all others go to
                                // HomeActivity with setTpVisible.
                                if (personMessage.getData().isAssistantFlag()) {
                                    ActivityUtil.toActivity(LoginActivity.this, new Intent(LoginActivity.this, TeachingAssistantActivity.class));
                                    FloatScreenSyncManager.getInstance(MyApplication.getContext()).setTpGone();
                                } else {
                                    ActivityUtil.toActivity(LoginActivity.this, new Intent(LoginActivity.this, HomeActivity.class));
                                    FloatScreenSyncManager.getInstance(MyApplication.getContext()).setTpVisible();
                                }
                                //绑定推送Alias
                                PushUtil.setAlias(LoginActivity.this, SharePreferenceUtil.getMipush());

                                //每次登录都登录环信
                                MyApplication.huanxinLogin(LoginActivity.this);
                                // Finishing removes this screen from the back stack, so pressing
                                // back on the next screen does not return here.
                                finish();
                            }
                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the hint view; the two resource messages show the
     * hint, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if (message.equals(getString(R.string.resultInfo_msg))) {
            wrong_account_metion();
        } else if (message.equals(getString(R.string.resultInfo_msg_2))) {
            wrong_account_metion();
        }
    }

    //登录前参数判断
    private boolean check() {
        // The empty account check returns first, so an attempt shows at most one prompt.
        if (!StringUtil.isNotEmpty(usernameEt.getText().toString(),false)) {
            ToastUtil.showText(UiUtil.getString(R.string.please_input_username));
            wrong_account_metion();
            return false;
        }
        if (!StringUtil.isNotEmpty(passwordEt.getText().toString(),false)) {
            ToastUtil.showText(UiUtil.getString(R.string.please_input_password));
            wrong_account_metion();
            return false;
        }

        return true;
    }

    private void wrong_account_metion() {
        // Because of the throttle, repeated errors less than three seconds apart do not restart or
        // stack the hint; only a call after a gap of at least 3000 ms shows it.
        if (isFastClickLogin()) {
            wrong_account_tv.setVisibility(View.VISIBLE);
            // A Handler built without a Looper uses the calling thread's looper, so the hide runs
            // on that thread. The watchers, click handlers and main-thread subscriber all call
            // this method from the main thread.
            final Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if (message.what == 3) {
                        wrong_account_tv.setVisibility(View.INVISIBLE);
                    }
                    return false;
                }
            });


            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sends messages 0 to 3 one second apart, and only message 3 hides the hint,
                    // so it stays visible for about four seconds.
                    for (int i = 0; i <= 3; i++) {
                        try {
                            Thread.sleep(1000);
                            Message message = new Message();
                            message.what = i;
                            handler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * 是否快速点击
     */
    private boolean isFastClickLogin() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Returns true only when at least 3000 ms have passed since the previous call, and records
        // every call. After a passing call at 0 ms, calls at 2000 and 4000 ms both return false,
        // because each is measured from the call just before it.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

}
