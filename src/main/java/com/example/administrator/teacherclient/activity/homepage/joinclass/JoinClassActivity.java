/*
 * Shows the teacher's current Wi-Fi network and class status, and lets the teacher join or leave a
 * class through a bound SocketService. On each resume it reads the connected SSID, asks the server
 * which room belongs to that SSID, and stores the room, class, grade, screen and group fields in
 * shared preferences. If no data comes back or parsing fails, it blanks them instead. A background
 * thread then posts to mHandler once a second, and the handler re-reads the stored values to
 * redraw the class label, the floating-screen sync text and the Wi-Fi name. The poll thread runs
 * from onResume until onPause, and the service stays bound from onCreate to onDestroy.
 */
package com.example.administrator.teacherclient.activity.homepage.joinclass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Screen.ScreenResourceInfoService;
import com.example.administrator.teacherclient.service.SocketService;
import com.example.administrator.teacherclient.ui.view.joinclass.ShowPopJoinClassWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 描述：加入班级页面
 */
public class JoinClassActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.wifi_name_tv)
    TextView wifiNameTv;
    @BindView(R.id.switch_wifi_tv)
    TextView switchWifiTv;
    @BindView(R.id.join_class_tv)
    TextView joinClassTv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.onlineNumber_TextView)
    TextView onlineNumberTextView;
    private String classnameView;
    /**
     * The refresh thread running mRunnable; it is non-null only between onResume and onPause,
     * which tells onPause whether there is a thread to stop.
     */
    private Thread mPollThread;
    /**
     * Set when the binding connects and reset to null on disconnect; because binding is
     * asynchronous, the join/leave action has to tolerate it still being null.
     */
    private SocketService socketService;
    private ServiceConnection socketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to SocketService.SocketBinder, so this connection only works with
            // that service's in-process binder.
            socketService = ((SocketService.SocketBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            socketService = null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinclass_layout);
        ButterKnife.bind(this);
        // BIND_AUTO_CREATE starts the service if it is not already running; the matching unbind
        // happens in onDestroy.
        bindService(new Intent(this, SocketService.class), socketConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Created during activity construction, so it is tied to the main thread's looper, and
     * handleMessage runs there, which is what allows it to touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String jrGradeName = SharePreferenceUtil.getValue("jrGradeName");
            String jrClassName = SharePreferenceUtil.getValue("jrClassName");
            // Both joined names must be non-empty; if either is null or "", the label and the
            // floating screen fall back to the unattended text.
            if (jrGradeName != null && !"".equals(jrGradeName) && (jrClassName != null && !"".equals(jrClassName))) {
                classNameTv.setText(jrGradeName + jrClassName + getString(R.string.in_class));
                // The same status text is pushed to the floating-screen sync on every tick, with
                // an empty first argument.
                FloatScreenSyncManager.getInstance(getActivity()).setSyncText("", jrGradeName + jrClassName + getString(R.string.in_class));
            } else {
                classNameTv.setText(R.string.unattended_class);
                FloatScreenSyncManager.getInstance(getActivity()).setSyncText("", getString(R.string.unattended_class));
            }
            String SSID = SharePreferenceUtil.getValue("SSID");
            // "<unknown ssid>" is the placeholder Android reports when the SSID cannot be read,
            // and it is treated here the same as having no network.
            if (SSID != null && !"".equals(SSID) && !"<unknown ssid>".equals(SSID)) {
                wifiNameTv.setText(SSID);
            } else {
                wifiNameTv.setText("");
            }
        }
    };
    /**
     * Posts a refresh to mHandler once a second, so the view updates run on the main thread rather
     * than here. The loop runs until the thread is interrupted, which ends polling.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop sleeps before sending, so the first refresh arrives about one second after
            // the thread starts.
            while (true) {
                try {
                    Thread.sleep(1000);//线程暂停1秒，单位毫秒
                    mHandler.sendMessage(mHandler.obtainMessage());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //显示WiFi
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID wraps readable names in double quotes, so the quotes are removed; for example
        // "\"Room101\"" becomes Room101, and that plain form is what gets stored and sent to the
        // lookup.
        String wifissid = wifiInfo.getSSID().replace("\"", "");
        // The SSID is stored before the lookup so the handler can show it straight away; the
        // exception path clears it again.
        SharePreferenceUtil.putValue("SSID", wifissid);
        Log.i("SSID", wifissid);
        //获取当前roomId, wifissid
        ScreenResourceInfoService.getRoomIdByWifissid(JoinClassActivity.this, wifissid, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                JSONObject data = (JSONObject) resultModel.getData();
                try {
                    if (data != null) {
                        String classId;
                        if (!data.isNull("roomId")) {
                            // The room id is read as an int and stored as a decimal string, so 12
                            // becomes "12".
                            int roomId = data.getInt("roomId");
                            SharePreferenceUtil.putValue("roomId", roomId + "");
                        } else {
                            SharePreferenceUtil.putValue("roomId", "");
                        }
                        if (!data.isNull("classId")) {
                            classId = data.getString("classId");
                            SharePreferenceUtil.putValue("classId", classId);
                        } else {
                            SharePreferenceUtil.putValue("classId", "");
                        }
                        if (!data.isNull("gradeName")) {
                            String gradeName = data.getString("gradeName");
                            SharePreferenceUtil.putValue("gradeName", gradeName);
                        } else {
                            SharePreferenceUtil.putValue("gradeName", "");
                        }
                        if (!data.isNull("className")) {
                            String className = data.getString("className");
                            SharePreferenceUtil.putValue("className", className);
                        } else {
                            SharePreferenceUtil.putValue("className", "");
                        }
                        if (!data.isNull("screenUid")) {
                            String screenUid = data.getString("screenUid");
                            SharePreferenceUtil.putValue("screenUid", screenUid);
                        } else {
                            SharePreferenceUtil.putValue("screenUid", "");
                        }
                        if (!data.isNull("huanxinGroupId")) {
                            String huanxinGroupId = data.getString("huanxinGroupId");
                            // The response key huanxinGroupId is stored under the different key
                            // hxGroupId.
                            SharePreferenceUtil.putValue("hxGroupId", huanxinGroupId);
                        } else {
                            SharePreferenceUtil.putValue("hxGroupId", "");
                        }
                    } else {
                        // With no data, no room is tied to this network. The joined-room keys are
                        // cleared as well, so the handler shows the unattended text and the join
                        // button offers to join, while the floating screen shows the
                        // not-with-the-screen text.
                        SharePreferenceUtil.putValue("roomId", "");
                        SharePreferenceUtil.putValue("screenUid", "");
                        SharePreferenceUtil.putValue("classId", "");
                        SharePreferenceUtil.putValue("gradeName", "");
                        SharePreferenceUtil.putValue("className", "");
                        SharePreferenceUtil.putValue("jrRoomId", "");
                        SharePreferenceUtil.putValue("jrGradeName", "");
                        SharePreferenceUtil.putValue("jrClassName", "");
                        SharePreferenceUtil.putValue("hxGroupId", "");
                        FloatScreenSyncManager.getInstance(JoinClassActivity.this).setSyncText(getString(R.string.not_with_the_screen), "");
                    }
                } catch (Exception e) {
                    // Any parse failure clears the same keys as the no-data case plus SSID, so the
                    // Wi-Fi label also goes blank, and a system-error toast is shown.
                    Log.e("======", "getRoomIdByWifissid doCallback: ", e);
                    SharePreferenceUtil.putValue("roomId", "");
                    SharePreferenceUtil.putValue("screenUid", "");
                    SharePreferenceUtil.putValue("classId", "");
                    SharePreferenceUtil.putValue("gradeName", "");
                    SharePreferenceUtil.putValue("className", "");
                    SharePreferenceUtil.putValue("jrRoomId", "");
                    SharePreferenceUtil.putValue("jrGradeName", "");
                    SharePreferenceUtil.putValue("jrClassName", "");
                    SharePreferenceUtil.putValue("SSID", "");
                    SharePreferenceUtil.putValue("hxGroupId", "");
                    FloatScreenSyncManager.getInstance(JoinClassActivity.this).setSyncText(getString(R.string.not_with_the_screen), "");
                    ToastUtil.showText(getString(R.string.system_exception));
                }

            }
        });

        // A new poller is started on every resume; onPause interrupts it and drops the reference,
        // so polling stops while the activity is paused.
        mPollThread = new Thread(mRunnable);
        mPollThread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPollThread != null) {
            // The interrupt ends the loop at its next sleep; nulling the field stops a later
            // onPause from interrupting a thread that has already finished.
            mPollThread.interrupt();
            mPollThread = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate.
        unbindService(socketConnection);
    }

    @OnClick({R.id.back_tv, R.id.join_class_tv, R.id.onlineNumber_TextView, R.id.switch_wifi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.join_class_tv:
                // The title uses the gradeName and className found by the Wi-Fi lookup, not the
                // joined names, and stays blank unless both are non-empty.
                String gradeName = SharePreferenceUtil.getValue("gradeName");
                String className = SharePreferenceUtil.getValue("className");
                String viewTitle = "";
                if (gradeName != null && !"".equals(gradeName) && className != null && !"".equals(className)) {
                    viewTitle = gradeName + className;
                }
                // In a class (a joined room is stored), the window asks to leave it instead.
                final boolean isInClass = !"".equals(SharePreferenceUtil.getValue("jrRoomId"));
                // The popup receives the in-class flag and the class title; onDone chooses logout
                // or login from the flag as it was when the popup was built, not as it is when the
                // user confirms.
                ShowPopJoinClassWindow presentationPopWindow = new ShowPopJoinClassWindow(this, isInClass, 8, getString(R.string.the_class_name) + viewTitle, new ShowPopJoinClassWindow.OnPopListener() {
                    @Override
                    public void onDone() {
                        // A confirm that arrives before onServiceConnected, or after a disconnect,
                        // is ignored.
                        if (socketService == null) {
                            return;
                        }
                        if (isInClass) {
                            socketService.logout();
                        } else {
                            socketService.login();
                        }
                    }
                });
                presentationPopWindow.showPopupWindow(view);
                break;
            case R.id.onlineNumber_TextView:
                Intent intent = new Intent(JoinClassActivity.this, OnlineNumberActivity.class);
                ActivityUtil.toActivity(this, intent);
                break;
            case R.id.switch_wifi_tv:
                Intent intent2 = new Intent();
                // Opens the system Wi-Fi settings through an explicit component whose class name
                // depends on the API level, with HONEYCOMB as the dividing point.
                if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
                    intent2.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
                }else {
                    intent2.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                }
                // When the user returns from settings, onResume runs again, which re-reads the
                // SSID and repeats the room lookup.
                startActivity(intent2);
                break;
        }
    }


}
