/*
 * Builds six tab fragments inside a pager that is kept in step with a tab strip, and routes the
 * top-bar buttons through one click listener gated by BaseActivity.isFastClick. onCreate registers
 * two broadcast receivers and an EventBus subscriber, which onDestroy removes, and delays the
 * class-list request until after the first layout. Every resume refreshes the unread-notice badge.
 * Activity results are sorted by request code: photos go to PersonalFragment, and scanned QR
 * tokens go to qrLogin. Logging out waits for the server's reply, then signs out of chat, clears
 * the stored session, and restarts at the login screen in a new task.
 */
package com.example.administrator.teacherclient.activity.homeentrance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.activity.homepage.joinclass.JoinClassActivity;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.BasicBean;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.constant.BroadCastConstants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.receiver.NetworkConnectChangedReceiver;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.teacherclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ReadOverFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ResourceCourseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.StudyFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertDeleteWindow;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveCourseNameWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.CustomViewPager;
import com.google.zxing.client.android.CaptureActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import huanxin.DemoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's home: six tabs (dashboard, tasks and resources, classroom tools, checking
 * homework, learning analysis, personal centre) under a top bar with the welcome text, notices
 * and their unread count, join class, the Wi-Fi name, home-school interaction, QR login and log
 * out. It also does the session-wide work no tab does: it loads the teacher's classes for the
 * tabs, watches the network, shows the floating screen-sync control, receives the page and
 * recording broadcasts, and hands camera and gallery results to the personal tab.
 */
public class HomeActivity extends BaseActivity {
    /** PersonalFragment's camera (CamerUtil) and gallery requests. */
    private static final int REQUEST_CAMERA = 10;
    /**
     * onActivityResult tells the three results apart only by these codes, so each code must stay
     * distinct.
     */
    private static final int REQUEST_GALLERY = 11;
    /** The QR scanner, from btn_scan_qr or ClassroomApplicationFragment's QR login. */
    private static final int REQUEST_SCAN = 20;
    /** The scanned text in CaptureActivity's result (ZXing's Intents.Scan.RESULT). */
    private static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * Filled by ButterKnife.bind(this) in onCreate, and null before that call.
     */
    @BindView(R.id.welcome_TextView)
    TextView welcome_TextView;
    @BindView(R.id.custom_view_pager)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.notify_view)
    RelativeLayout notifyView;
    @BindView(R.id.btn_join_class)
    Button btnJoinClass;
    @BindView(R.id.tv_wifi_name)
    Button tvWifiName;
    @BindView(R.id.interaction_view)
    RelativeLayout interactionView;
    @BindView(R.id.view_all)
    LinearLayout viewAll;
    @BindView(R.id.person_center_view)
    RelativeLayout personCenterView;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.btn_scan_qr)
    TextView btnScan;
    /**
     * A TextView, because the badge shows the unread count as text.
     */
    @BindView(R.id.img_notify_red)
    TextView imgNotifyRed;
    @BindView(R.id.img_interaction_red)
    TextView imgInteractionRed;
    @BindView(R.id.image_mic_logo)
    ImageView micLogoImageView;

    /** Titles by page; the order is the one the show_page broadcasts count on (page 2 resources, 3 classroom). */
    private final String[] mTitles = {"教学看板", "任务资源", "课堂应用", "批阅作业", "学情分析", "个人中心"};
    /**
     * Filled once in initPager. Its indexes match the pager's pages and the entries of mTitles.
     */
    private List<BaseFragment> mFragments;
    /**
     * Kept in a field because the confirm callback is created inside the same constructor call and
     * must reach the window to close it.
     */
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;
    /**
     * A single instance, so onDestroy unregisters the same receiver that onCreate registered.
     */
    private final NetworkConnectChangedReceiver networkReceiver = new NetworkConnectChangedReceiver();

    /** broadcast.show_page1..4 select pages 0..3; broadcast.stop_sc_record offers to name a finished recording. */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any action that reaches this receiver without a branch is ignored.
            if (BroadCastConstants.SHOW_PAGE1.equals(action)) {
                showPage(BroadCastConstants.PAGE1);
            } else if (BroadCastConstants.SHOW_PAGE2.equals(action)) {
                showPage(BroadCastConstants.PAGE2);
            } else if (BroadCastConstants.SHOW_PAGE3.equals(action)) {
                showPage(BroadCastConstants.PAGE3);
            } else if (BroadCastConstants.SHOW_PAGE4.equals(action)) {
                showPage(BroadCastConstants.PAGE4);
            } else if (BroadCastConstants.STOP_SC_RECORD.equals(action)) {
                nameRecording(intent.getStringExtra("filePath"), intent.getStringExtra("fileName"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The bind must run before any of the @BindView fields below are used.
        ButterKnife.bind(this);
        // The stored teacher name is followed by a greeting; for example, a stored name X gives
        // X老师您好.
        welcome_TextView.setText(SharePreferenceUtil.getName(this) + "老师您好");
        // Both badges start hidden. In this class only the notice badge is ever shown again, by
        // getNoticeUnreadCount.
        imgNotifyRed.setVisibility(View.GONE);
        imgInteractionRed.setVisibility(View.GONE);
        initPager();
        initClicks();
        showWifiName();

        // Every action added here needs a matching branch in homeReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadCastConstants.SHOW_PAGE1);
        filter.addAction(BroadCastConstants.SHOW_PAGE2);
        filter.addAction(BroadCastConstants.SHOW_PAGE3);
        filter.addAction(BroadCastConstants.SHOW_PAGE4);
        filter.addAction(BroadCastConstants.STOP_SC_RECORD);
        registerReceiver(homeReceiver, filter);
        // Delivered only to receivers registered at run time (targetSdk 24+).
        IntentFilter netFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        netFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, netFilter);
        // Registers onBusEvent. Without the matching unregister in onDestroy, the bus would keep
        // this destroyed activity alive.
        EventBus.getDefault().register(this);

        FloatScreenSyncManager.getInstance(getApplicationContext()).createFloatView();
        // Posted so that it runs after the first layout: the pager has then created every tab's
        // view, which updataClasslistAdapter() needs.
        mCustomViewPager.post(new Runnable() {
            @Override
            public void run() {
                // The result arrives through the callback, which is where the list is stored and
                // the tabs are notified.
                loadClassList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after SystemNotifyActivity, so the
        // badge counts notices read there.
        getNoticeUnreadCount();
    }

    @Override
    protected void onDestroy() {
        // Each of these undoes a registration that onCreate makes unconditionally;
        // unregisterReceiver would throw for a receiver that was never registered.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(homeReceiver);
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /** All six tabs stay alive (offscreen limit), so each keeps its state and can be handed data at any time. */
    private void initPager() {
        mFragments = new ArrayList<>();
        // loadClassList and onActivityResult reach these tabs again through the same getInstance()
        // calls, so these must be the instances the pager shows.
        mFragments.add(NewHomePageFragment.getInstance());
        mFragments.add(ResourceCourseFragment.getInstance());
        mFragments.add(ClassroomApplicationFragment.getInstance());
        mFragments.add(ReadOverFragment.getInstance());
        mFragments.add(StudyFragment.getInstance());
        mFragments.add(PersonalFragment.getInstance());

        mCustomViewPager.setNoScroll(true);
        mCustomViewPager.setOffscreenPageLimit(mFragments.size());
        mCustomViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mCustomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Copies page changes made elsewhere, such as through showPage, onto the tab
                // strip.
                mCommonTabLayout.setCurrentTab(position);
            }
        });
        mCommonTabLayout.setTabData(mTitles);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the slide animation. Together with the
                // listener above, this keeps the strip and the pager in step in both directions.
                mCustomViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void showPage(int page) {
        // The page comes from BroadCastConstants.PAGE1..4. ViewPager clamps an out-of-range index
        // to the first or last page.
        mCustomViewPager.setCurrentItem(page, false);
    }

    /**
     * Gives the pager the prebuilt fragments instead of creating new ones, so each position always
     * maps to the same tab.
     */
    private class HomePagerAdapter extends FragmentStatePagerAdapter {
        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    private void initClicks() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 800 ms of any earlier click, on any screen, is dropped, so a double
                // tap opens only one screen.
                if (!isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.notify_view:
                        startActivity(new Intent(HomeActivity.this, SystemNotifyActivity.class));
                        break;
                    case R.id.btn_join_class:
                        startActivity(new Intent(HomeActivity.this, JoinClassActivity.class));
                        break;
                    case R.id.interaction_view:
                        startActivity(new Intent(HomeActivity.this, InteractActivity.class));
                        break;
                    case R.id.btn_logout:
                        exit(v);
                        break;
                    case R.id.btn_scan_qr:
                        // The scanned text comes back in onActivityResult under REQUEST_SCAN.
                        startActivityForResult(new Intent(HomeActivity.this, CaptureActivity.class), REQUEST_SCAN);
                        break;
                    default:
                }
            }
        };
        notifyView.setOnClickListener(listener);
        btnJoinClass.setOnClickListener(listener);
        interactionView.setOnClickListener(listener);
        btnLogout.setOnClickListener(listener);
        btnScan.setOnClickListener(listener);
    }

    /** The connected Wi-Fi's name; 未连接WiFi without one (Android reports "<unknown ssid>"). */
    private void showWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getSSID() puts UTF-8 network names in quotes; for example, a network Room1 is reported
        // with quotes around it, which are removed below.
        String ssid = wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            ssid = "未连接WiFi";
        }
        tvWifiName.setText(ssid.replace("\"", ""));
    }

    /** 156/160: the network changed; 159: the classroom connection changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(BusEventBean event) {
        if (event.getType() == 156 || event.getType() == 159 || event.getType() == 160) {
            showWifiName();
        }
    }

    /** The red badge shows the number of unread system notices, and hides at 0. */
    private void getNoticeUnreadCount() {
        new HttpImpl().getNoticeUnreadCnt(new HttpInterface() {
            @Override
            public void success(String json) {
                BasicBean bean = gson.fromJson(json, BasicBean.class);
                int count = 0;
                // The count is nonzero only when meta reports success and data holds the number.
                // For example, data "3" shows 3 and the badge, while a failed reply or an empty
                // data counts as 0 and hides the badge.
                if (bean.getMeta() != null && bean.getMeta().isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                    count = Integer.parseInt(bean.getData());
                }
                imgNotifyRed.setText(String.valueOf(count));
                imgNotifyRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            // On failure or a network error, the badge keeps whatever it showed before.
            @Override
            public void fail(String code) {
            }

            @Override
            public void netError() {
            }
        });
    }

    /** The teacher's classes go to MyApplication, then the task and homework tabs pick the first one. */
    private void loadClassList() {
        ClassService.getClassByTeacherId(this, SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                List<ClassInfoBean> classList = new ArrayList<>();
                try {
                    JSONArray data = (JSONArray) resultModel.getData();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        // Each element must have both classId and className, or getString throws.
                        classList.add(new ClassInfoBean(object.getString("classId"), object.getString("className")));
                    }
                } catch (Exception e) {
                    // Any parse error, such as a missing key or data that is not a JSONArray,
                    // discards the whole reply, and the stored list and the tabs stay as they
                    // were.
                    return;
                }
                // The list is stored before the two tabs are notified.
                MyApplication.getInstance().setClassList(classList);
                ResourceCourseFragment.getInstance().updataClasslistAdapter();
                ReadOverFragment.getInstance().updataClasslistAdapter();
            }
        });
    }

    /** As the assistant's home: refused while a screen sync runs, otherwise confirmed first. */
    private void exit(View v) {
        String SSTP = SharePreferenceUtil.getValue("SSTP");
        String DPTP = SharePreferenceUtil.getValue("DPTP");
        // A stored "1" for either SSTP or DPTP blocks logout. Any other value, including no value,
        // lets it go ahead.
        if ("1".equals(SSTP) || "1".equals(DPTP)) {
            new ShowPopAlertFunctionWindow(this, 8, UiUtil.getString(R.string.please_over_sync_screen))
                    .showAtLocationPopupWindow(v);
            return;
        }
        final ShowPopAlertDeleteWindow alertExitWindow = new ShowPopAlertDeleteWindow(this, 8,
                UiUtil.getString(R.string.confirm_exit));
        alertExitWindow.showAtLocationPopupWindow(v);
        alertExitWindow.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertExitWindow.canclePopUpWindow();
                // The login screen replaces this one only after the server has ended the session:
                // closing this screen earlier would cancel the request it started.
                PersonalCommonService.logout(HomeActivity.this, SharePreferenceUtil.getTeacherId(), new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel result) {
                        // logout() finishes in its own callback, so the stored session may still
                        // be cleared after the login screen has opened.
                        logout();
                        AnswerSheetHomeworkFragment.recycle();
                        QuestionBankHomeWorkFragment.recycle();
                        MineQuestionBankFragment.recycle();
                        InClassUtil.getInstance().logoutSocket();
                        Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every screen in the task, so back from
                        // the login screen cannot return to a signed-in screen.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        // Zero for both animations turns the screen transition off.
                        overridePendingTransition(0, 0);
                        finish();
                    }
                });
            }
        });
    }

    /** Signs out of chat, then clears the stored session, password and messages. */
    private void logout() {
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                FloatScreenSyncManager.getInstance(MyApplication.getContext()).setTpGone();
                EMClient.getInstance().chatManager().deleteConversation(SharePreferenceUtil.getHuanxinUser(), false);
                SharePreferenceUtil.logout();
                SharePreferenceUtil.clearPassword();
                SharePreferenceUtil.clearMsg();
            }

            // Both outcomes hide the sync control and clear the same stored data, so the local
            // session ends even when chat sign-out fails. Only a successful sign-out also deletes
            // the chat conversation.
            @Override
            public void onError(int code, String message) {
                FloatScreenSyncManager.getInstance(MyApplication.getContext()).setTpGone();
                SharePreferenceUtil.logout();
                SharePreferenceUtil.clearPassword();
                SharePreferenceUtil.clearMsg();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Names a screen recording kept in micVideo; cancelling deletes it. */
    private void nameRecording(final String filePath, String fileName) {
        // Without a path there is no file to rename or delete, so no window is shown.
        if (filePath == null) {
            return;
        }
        new ShowPopSaveCourseNameWindow(this, new EventHandlingHasCancelInterface() {
            @Override
            public void onHandle(Object object, boolean isPositive) {
                File oldFile = new File(filePath);
                // The entered name becomes the file name in the same folder; for example, "Lesson
                // 1" gives Lesson 1.mp4. The name is taken from the object's toString.
                File newFile = new File(oldFile.getParentFile(), object + ".mp4");
                // renameTo returns false if the rename fails. The file then keeps its old name and
                // no message is shown.
                if (oldFile.renameTo(newFile)) {
                    ToastUtil.showText("视频文件保存成功");
                }
            }

            @Override
            public void onCancel(boolean isCancel) {
                // Cancelling removes the recording from disk, so it cannot be kept afterwards.
                new File(filePath).delete();
            }
        }, fileName).showPopWindow(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result for any of the three requests is ignored, whatever its request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The photo is read from the path stored in MyApplication, not from data. The
                // exists() check skips an OK result that left no file behind.
                File photo = new File(application.getCurPicPath());
                if (photo.exists()) {
                    PersonalFragment.getInstance().setAvatorImg(photo);
                }
                break;
            case REQUEST_GALLERY:
                // Returns null when the picked item cannot be turned into a file, and the avatar
                // is then left unchanged.
                File picked = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                if (picked != null) {
                    PersonalFragment.getInstance().setAvatorImg(picked);
                }
                break;
            case REQUEST_SCAN:
                // data can be null on this path. A missing or empty token skips the login request.
                String token = data == null ? null : data.getStringExtra(SCAN_RESULT);
                if (!TextUtils.isEmpty(token)) {
                    qrLogin(token);
                }
                break;
            default:
        }
    }

    /** Signs the web page that showed the QR code in as this teacher. */
    private void qrLogin(String token) {
        new HttpImpl().updateQrcodeUserId(token, new HttpInterface() {
            @Override
            public void success(String json) {
                BasicBean bean = gson.fromJson(json, BasicBean.class);
                // A reply without meta counts as a failure, the same as a failed meta.
                if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
                    ToastUtil.showText("扫码登录成功");
                } else {
                    ToastUtil.showText("扫码登录失败");
                }
            }

            @Override
            public void fail(String code) {
                ToastUtil.showText("扫码登录失败");
            }

            @Override
            public void netError() {
                ToastUtil.showText("扫码登录失败");
            }
        });
    }

    /** Back asks first; on confirm all pending requests are cancelled and the app closes. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is taken here and never passed on, so back alone never closes the home
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPopCleanCacheWindow = new ShowPopCleanCacheWindow(this, UiUtil.getString(R.string.tips),
                    UiUtil.getString(R.string.confirm_exit_app), 8, new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            showPopCleanCacheWindow.canclePopUpWindow();
                            // Cancels the requests of every screen, not only those tagged with
                            // this screen as BaseActivity.onDestroy does.
                            OkHttpUtils.cancelTagAll();
                            Xutils.cancelAllHttp();
                            finish();
                        }
                    });
            showPopCleanCacheWindow.showAtLocationPopupWindow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
