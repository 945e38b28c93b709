/*
 * Listens to Wi-Fi and connectivity broadcasts and keeps the stored classroom details in
 * SharePreferenceUtil in step with the current network. The Wi-Fi state and Wi-Fi network-state
 * branches only log. The connectivity branch does the real work. On every change it posts two
 * EventBus events. On a connected Wi-Fi network it stores the SSID and asks
 * ScreenResourceInfoService for the room tied to that SSID, then writes the returned room, class,
 * screen and group fields into preferences. On a disconnect it clears them. The stored gradeName,
 * className and roomId are the values that SocketService copies into its jr* keys after a
 * successful socket login.
 */
package com.example.administrator.teacherclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Screen.ScreenResourceInfoService;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 监听网络连接状态的广播
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Reassigned on each broadcast; the asynchronous callback below captures the method parameter,
     * not this field.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
         this.context = context;

        //wifi开关状态有变化(例如:wifi打开\关闭)时触发
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra defaults to 0, which is the value of WIFI_STATE_DISABLING; every
            // case below is empty, so only the log line has an effect.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG","wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                     break;
            }
        }
        //WiFi网络连接状态改变
        if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
            //要先做一个检测，否则log会出现个空指针
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The extra can be absent, so the cast and getState are only reached when it is
            // present.
            if (null != parcelableExtra){
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                // Only CONNECTED counts; CONNECTING, DISCONNECTING and the other states all log
                // false.
                boolean isConnected = state == NetworkInfo.State.CONNECTED;


                Log.e("TAG","isConnected:" + isConnected);
            }

        }


        //网络连接发生变化，会出现、WIFI或者GPRS连上
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // This extra can be null, and the events below are posted before that check, so
            // subscribers hear about every connectivity change, including ones with no network
            // info.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            BusEventBean eventBean = new BusEventBean();
            // The order is fixed: the event of type 160, built through the constructor, is posted
            // first, then the event of type 156, built through the setter.
            EventBus.getDefault().post(new BusEventBean(160));
            eventBean.setType(156);
            EventBus.getDefault().post(eventBean);
            if (info != null) {
                // The network must be both CONNECTED and available. Anything else goes to the
                // clearing branch below.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // Only Wi-Fi starts the room lookup. A connected mobile network neither looks
                    // anything up nor clears the stored values.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = manager.getConnectionInfo();
                        String ssid = wifiInfo.getSSID();
                        // getSSID wraps UTF-8 names in double quotes, for example "\"Room1\""
                        // becomes Room1, so the stored value and the lookup use the bare name.
                        ssid = ssid.replace("\"", "");
                        // The SSID is saved before the asynchronous lookup, so it stays stored
                        // even if the lookup returns no data. Only the exception path below clears
                        // it.
                        SharePreferenceUtil.putValue("SSID", ssid);
                        Log.i("SSID", ssid);
                        // Asynchronous: the callback runs later, so these preferences may still
                        // hold old values right after this returns.
                        ScreenResourceInfoService.getRoomIdByWifissid(context, ssid, new RequestCallback() {
                            @Override
                            public void doCallback(ResultModel info) {
                              JSONObject json= (JSONObject) info.getData();
                                try {
                                    if (json != null) {
                                        // Each field is written on its own. A present value is
                                        // stored, and a missing or JSON-null value stores an empty
                                        // string, so nothing from a previous room survives.
                                        if (!json.isNull("roomId")) {
                                            // roomId is read as an int and stored as text, for
                                            // example 12 becomes "12".
                                            int roonId = json.getInt("roomId");
                                            SharePreferenceUtil.putValue("roomId", roonId+"");
                                        } else {
                                            SharePreferenceUtil.putValue("roomId","");
                                        }

                                        if (!json.isNull("classId")) {
                                            String classId = json.getString("classId");
                                            SharePreferenceUtil.putValue("classId", classId+"");
                                        } else {
                                            SharePreferenceUtil.putValue("classId","");
                                        }

                                        if (!json.isNull("gradeName")) {
                                            String gradeName = json.getString("gradeName");
                                            SharePreferenceUtil.putValue("gradeName", gradeName);
                                        } else {
                                            SharePreferenceUtil.putValue("gradeName","");
                                        }

                                        if (!json.isNull("className")) {
                                            String className = json.getString("className");
                                            SharePreferenceUtil.putValue("className", className);
                                        } else {
                                            SharePreferenceUtil.putValue("className","");
                                        }

                                        if (!json.isNull("screenUid")) {
                                            String screenUid = json.getString("screenUid");
                                            SharePreferenceUtil.putValue("screenUid", screenUid);
                                        }else {
                                            SharePreferenceUtil.putValue("screenUid","");
                                        }

                                        if (!json.isNull("huanxinGroupId")) {
                                            String hxGroupId = json.getString("huanxinGroupId");
                                            SharePreferenceUtil.putValue("hxGroupId", hxGroupId);
                                        }else {
                                            SharePreferenceUtil.putValue("hxGroupId","");
                                        }
                                    } else {
                                        SharePreferenceUtil.putValue("roomId","");
                                        SharePreferenceUtil.putValue("screenUid","");
                                        SharePreferenceUtil.putValue("classId","");
                                        SharePreferenceUtil.putValue("gradeName","");
                                        SharePreferenceUtil.putValue("className","");
                                        SharePreferenceUtil.putValue("jrRoomId","");
                                        SharePreferenceUtil.putValue("jrGradeName","");
                                        SharePreferenceUtil.putValue("jrClassName","");
                                        SharePreferenceUtil.putValue("hxGroupId","");
                                        //悬浮窗设置为  未同屏状态
                                        FloatScreenSyncManager.getInstance(context).setSyncText("未同屏","");
                                    }
                                } catch (Exception e) {
                                    // Any error while reading the JSON clears the same keys as the
                                    // null-data branch plus SSID, resets the floating window and
                                    // shows a toast.
                                    Log.e("======", "getRoomIdByWifissid doCallback: ", e);

                                        SharePreferenceUtil.putValue("roomId","");
                                        SharePreferenceUtil.putValue("screenUid","");
                                        SharePreferenceUtil.putValue("classId","");
                                        SharePreferenceUtil.putValue("gradeName","");
                                        SharePreferenceUtil.putValue("className","");
                                        SharePreferenceUtil.putValue("jrRoomId","");
                                        SharePreferenceUtil.putValue("jrGradeName","");
                                        SharePreferenceUtil.putValue("jrClassName","");
                                        SharePreferenceUtil.putValue("SSID","");
                                        SharePreferenceUtil.putValue("hxGroupId","");
                                        //悬浮窗设置为  未同屏状态
                                    FloatScreenSyncManager.getInstance(context).setSyncText("未同屏","");
                                    ToastUtil.showText("系统异常");
                                }
                            }
                        });
                    }
                } else {
                    // Disconnected or unavailable: getConnectionType only labels the log line.
                    // jrClassId is cleared only in this branch, and the floating window text is
                    // not changed here.
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                    SharePreferenceUtil.putValue("roomId","");
                    SharePreferenceUtil.putValue("screenUid","");
                    SharePreferenceUtil.putValue("gradeName","");
                    SharePreferenceUtil.putValue("classId","");
                    SharePreferenceUtil.putValue("className","");
                    SharePreferenceUtil.putValue("jrRoomId","");
                    SharePreferenceUtil.putValue("jrClassId","");
                    SharePreferenceUtil.putValue("jrGradeName","");
                    SharePreferenceUtil.putValue("jrClassName","");
                    SharePreferenceUtil.putValue("hxGroupId","");
                    SharePreferenceUtil.putValue("SSID","");
                }
            }

        }

    }


    /**
     * Maps a ConnectivityManager type to a log label. Any type other than mobile or Wi-Fi gives an
     * empty string, so the log shows only the "断开" suffix.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
