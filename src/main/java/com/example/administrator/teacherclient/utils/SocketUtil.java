/*
 * Static helpers that run a teacher's socket.io classroom session through the shared SokectHandler
 * singleton. Most emit methods build a JSONObject with the current roomId from
 * SharePreferenceUtil, add any extra fields, and send it under a fixed event name, logging and
 * swallowing any exception. The listener methods turn incoming user lists into strings and pass
 * them to a UserIdListInterface callback. On disconnect, connect_error or connect_timeout, the
 * registered listeners clear the jr preferences, post a type 156 BusEventBean and schedule
 * reConnectHandler, which calls socketDisConnected to reconnect and rejoin the room. That path
 * runs only while isReConnect is true, and disConnected clears that flag before closing the
 * socket.
 */
package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.socket.UserIdListInterface;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket监听通用类
 */

public class SocketUtil {
    public static void emitJoinTmp(Activity activity) {

    }


    /**
     * Asks the server for the room's online students. getListOnlineStudent listens on the same
     * listOnlineStudent event name.
     */
    public static void emitListOnlineStudent(Activity activity) {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("listOnlineStudent", params);

        } catch (Exception e) {

            // Failures are only logged under the SOCKET tag, so the caller gets no signal that the
            // request was not sent.
            Log.i( SokectHandler.TAG, e.toString());
        }

    }

    //获取用户id列表
    public static void getListOnlineStudent(final UserIdListInterface userIdListInterface) throws JSONException {

        // eventRepeatListener adds a new listener on every call, so calling this method twice
        // makes each listOnlineStudent event invoke the callback twice.
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        sokectHandler.eventRepeatListener("listOnlineStudent",new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {

                    // Expects args[0] to be a JSONObject whose datas key holds an array of ids. A
                    // missing payload, another type or a missing key throws, which shows a toast
                    // and skips the callback.
                    JSONObject datas = (JSONObject) args[0];

                    JSONArray userIdList = datas.getJSONArray("datas");

                    List<String> userIds = new ArrayList<String>();

                    for (int i = 0; i < userIdList.length(); i++) {

                        String userIdTmp = userIdList.getString(i);

                        userIds.add(userIdTmp);

                    }

                    // The callback runs only after every element has been read, so a failure
                    // partway through delivers no partial list.
                    userIdListInterface.getUserIdList(userIds);


                } catch (Exception e) {

                    ToastUtil.showText("请求异常");
                }
            }
        });

    }



    /**
     * Sends the homework id for the room, reading the room id through the no-argument getRoomId
     * rather than the Activity overload.
     */
    public static void emitSendQuestion(String homeworkId) {
        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            params.put("homeworkId", homeworkId);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("sendQuestion", params);

        } catch (Exception e) {

            Log.i( SokectHandler.TAG, e.toString());
        }

    }

    /**
     * userNames is sent as one string exactly as given, so joining several names is left to the
     * caller.
     */
    public static void emitSendPraise(Activity activity, String userNames) {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            params.put("userNames", userNames);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("sendPraise", params);

        } catch (Exception e) {

            Log.i( SokectHandler.TAG, e.toString());
        }

    }

    /**
     * Uses the same payload shape as emitSendPraise but sends it under the excellentHomework
     * event.
     */
    public static void emitExcellentHomework(Activity activity, String userNames) {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            params.put("userNames", userNames);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("excellentHomework", params);

        } catch (Exception e) {

            Log.i( SokectHandler.TAG, e.toString());
        }

    }

    /**
     * Starts a quick-answer round, sending maxCount as an int field alongside roomId.
     */
    public static void emitStartQuicklyAnswered(Activity activity, int maxCount) {

        try {

            Log.i(SokectHandler.TAG, "SOCKET 开始抢答");

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            params.put("maxCount", maxCount);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("startQuicklyAnswered", params);

            Log.i(SokectHandler.TAG, "SOCKET 开始抢答 发送结束");

        } catch (Exception e) {

            Log.i( SokectHandler.TAG, e.toString());
        }

    }

    public static void emitStopQuicklyAnswered(Activity activity) {

        try {

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            sokectHandler.emit("stopQuicklyAnswered", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }

    /**
     * Requests the students who answered. listenerListQuicklyAnsweredStudent handles the event of
     * the same name.
     */
    public static void emitListQuicklyAnsweredStudent(Activity activity) {

        Log.i(SokectHandler.TAG, "教师端->获取抢答用户列表");

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId(activity);

            params.put("roomId", roomId);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("listQuicklyAnsweredStudent", params);

        } catch (Exception e) {

            Log.i( SokectHandler.TAG, e.toString());
        }

        Log.i(SokectHandler.TAG, "教师端->获取抢答用户列表");
    }

    public static void listenerListQuicklyAnsweredStudent(final UserIdListInterface userIdListInterface) {

        Log.i(SokectHandler.TAG, "教师端->获取抢答用户列表 监听");

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Like getListOnlineStudent, this adds one more listener per call.
        sokectHandler.eventRepeatListener("listQuicklyAnsweredStudent",new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                try {

                    JSONObject datas = (JSONObject) args[0];

                    JSONArray userIdList = datas.getJSONArray("datas");

                    List<String> userIds = new ArrayList<String>();

                    for (int i = 0; i < userIdList.length(); i++) {

                        // Each element must be an object with userId and userName. The two values
                        // are joined with the _@@_ separator, so userId 12 and userName ab become
                        // 12_@@_ab, one string per student.
                        JSONObject userTmp = userIdList.getJSONObject(i);

                        String userId = userTmp.getString("userId");
                        String userName = userTmp.getString("userName");

                        String userIdTmp = userId + "_@@_" + userName;

                        userIds.add(userIdTmp);

                    }

                    userIdListInterface.getUserIdList(userIds);

                } catch (Exception e) {

                    ToastUtil.showText("请求异常");
                }
            }
        });

    }

    /**
     * Screen locking is delegated to InClassUtil instead of emitting an event here.
     */
    public static void emitLockScreen() {

        InClassUtil.getInstance().lockStudentScreen();

    }


    public static void emitSolutionScreen() {

    }

    public static void emitSyncScreenToStu(String videoPath) {

        try {

            // Integral points are requested before the payload is built. Because this call is
            // inside the try, an exception from it is logged and syncScreenToStu is not sent.
            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_WITH_STUDENT_TEATER_SCREEN);

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            params.put("videoPath",videoPath);

            Log.i("=====videoPath=",videoPath);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("syncScreenToStu", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }

    public static void emitSyncScreenToWB(String videoPath) {

        try {

            // Requests big-screen integral points first, with the same ordering and failure
            // behaviour as emitSyncScreenToStu.
            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_WITH_BIG_SCREEN);

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            params.put("videoPath", videoPath);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            Log.i("===========", "emitSyncScreenToWB: ");
            sokectHandler.emit("syncScreenToWB", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }

    public static void emitSyncScreenToWB(String roomId,String videoPath) {

    }

    public static void emitSyncScreenToStu(String roomId,String videoPath) {

    }

    public static void emitStartTalk() {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("startTalk", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }

    public static void emitStopTalk() {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("stopTalk", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }


    /**
     * Each call emits one talkContent event; nothing here checks that emitStartTalk was sent
     * first.
     */
    public static void emitTalkContent(String content) {

        try {

            JSONObject params = new JSONObject();

            int roomId = SharePreferenceUtil.getRoomId();

            params.put("roomId", roomId);

            params.put("content", content);

            SokectHandler sokectHandler = SokectHandler.instanceSokect();

            sokectHandler.emit("talkContent", params);

        } catch (Exception e) {

            Log.i(SokectHandler.TAG, e.toString());
        }

    }


    public static void listenerisconnect(final UserIdListInterface userIdListInterface) {

        Log.i(SokectHandler.TAG, "教师端->获取抢答用户列表 监听");

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // eventListener does nothing when the socket already has any disconnect listener. Of this
        // method and getSocketDisconnectListener, only the first to register takes effect.
        sokectHandler.eventListener("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                try {

                    // A payload that is not a JSONObject, such as a plain string, gives the
                    // callback an empty list instead of throwing.
                    if (!(args.length > 0 && args[0] instanceof JSONObject)) {
                        userIdListInterface.getUserIdList(new ArrayList<String>());
                        return;
                    }

                    JSONObject datas = (JSONObject) args[0];

                    JSONArray userIdList = datas.getJSONArray("datas");

                    List<String> userIds = new ArrayList<String>();

                    for (int i = 0; i < userIdList.length(); i++) {

                        JSONObject userTmp = userIdList.getJSONObject(i);

                        String userId = userTmp.getString("userId");
                        String userName = userTmp.getString("userName");

                        // Uses the same userId_@@_userName format as the quick-answer list.
                        String userIdTmp = userId + "_@@_" + userName;

                        userIds.add(userIdTmp);

                    }

                    userIdListInterface.getUserIdList(userIds);

                } catch (Exception e) {

                    ToastUtil.showText("请求异常");
                }
            }
        });

    }


    public static void listenerjoin() {

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        sokectHandler.eventListener("join", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                // Socket callbacks arrive on the client's own thread, so parsing and toasts are
                // posted to the main Looper.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            JSONObject datas = (JSONObject) args[0];

                            // A missing datas key throws and shows the listener error toast, while
                            // an empty value shows the parameter error toast. No other action
                            // follows in either case.
                            String homeworkId = datas.getString("datas");

                            if (homeworkId == null || "".equals(homeworkId)) {

                                ToastUtil.showText("出题参数异常");

                            }


                        } catch (Exception e) {

                            ToastUtil.showText("SOCKET监听异常");

                        }

                    }
                });

            }
        });

    }

    /**
     * Gate for the automatic rejoin. socketDisConnected does nothing while this is false, so
     * queued reConnectHandler messages become no-ops after disConnected.
     */
    public static boolean isReConnect = false;

    public static void disConnected() {

        // Cleared before disconnecting, so the 3000 ms retry queued by the disconnect listener
        // finds the gate closed and does not reconnect.
        isReConnect = false;

        SokectHandler socket = SokectHandler.instanceSokect();

        socket.disConnect();

    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that first loads
     * SocketUtil. Every message, whatever its what value, triggers one reconnect attempt.
     */
    public static Handler reConnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            socketDisConnected();
        }
    };

    /**
     * The given handler decides which thread runs the cleanup. Each disconnect clears the jr room
     * preferences, posts a type 156 bus event and queues a retry 3000 ms later.
     */
    public static void getSocketDisconnectListener(final Handler handler) {

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        sokectHandler.eventListener("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("socketDisConnect","Disconnect");

                        SharePreferenceUtil.putValue("jrRoomId", "");
                        SharePreferenceUtil.putValue("jrClassId", "");
                        SharePreferenceUtil.putValue("jrGradeName", "");
                        SharePreferenceUtil.putValue("jrClassName", "");
                        BusEventBean bean = new BusEventBean();
                        bean.setType(156);
                        EventBus.getDefault().post(bean);

                        // Messages are not merged: several disconnects queue several retries, and
                        // a successful join in socketDisConnected removes whatever is still
                        // pending.
                        reConnectHandler.sendEmptyMessageDelayed(0, 3000);

                    }
                });

            }
        });

    }

    /**
     * Runs the same cleanup as a disconnect, but waits 10000 ms rather than 3000 ms before the
     * retry.
     */
    public static void getSocketConnectErrorListener(final Handler handler) {

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        sokectHandler.eventListener("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        SharePreferenceUtil.putValue("jrRoomId", "");
                        SharePreferenceUtil.putValue("jrClassId", "");
                        SharePreferenceUtil.putValue("jrGradeName", "");
                        SharePreferenceUtil.putValue("jrClassName", "");
                        BusEventBean bean = new BusEventBean();
                        bean.setType(156);
                        EventBus.getDefault().post(bean);

                        reConnectHandler.sendEmptyMessageDelayed(0, 10000);

                    }
                });

            }
        });

    }
    

    /**
     * Handles connect_timeout the same way as connect_error, including the 10000 ms retry delay.
     */
    public static void getSocketConnectTimeoutListener(final Handler handler) {

        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        sokectHandler.eventListener("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        SharePreferenceUtil.putValue("jrRoomId", "");
                        SharePreferenceUtil.putValue("jrClassId", "");
                        SharePreferenceUtil.putValue("jrGradeName", "");
                        SharePreferenceUtil.putValue("jrClassName", "");
                        BusEventBean bean = new BusEventBean();
                        bean.setType(156);
                        EventBus.getDefault().post(bean);

                        reConnectHandler.sendEmptyMessageDelayed(0, 10000);

                    }
                });

            }
        });

    }

    /**
     * Synchronized on the class so that calls from different threads cannot interleave a reconnect
     * and rejoin.
     */
    public synchronized static void socketDisConnected() {

        if (isReConnect) {
            try {

                SokectHandler socket = SokectHandler.instanceSokect();


                // connect starts a connection only when the socket is not already connected. The
                // join below is emitted straight after, without waiting for a connect event.
                socket.connect();

                String teacherId = SharePreferenceUtil.getUid(MyApplication.getContext());
                // The rejoin needs the roomId preference to be a numeric string, because it is
                // parsed with Integer.parseInt. A null or empty value skips the join and shows
                // only the Wi-Fi toast, and no further retry is scheduled here.
                String roomId = SharePreferenceUtil.getValue("roomId");

                if (null != roomId && !"".equals(roomId)) {
                    JSONObject param = new JSONObject();
                    param.put("userId", teacherId);
                    param.put("userType", 1);
                    param.put("roomId", Integer.parseInt(roomId));
                    socket.emit("join", param);
                    Log.i("TAG", "wifi连上");
                    ToastUtil.showText("加入课堂成功！");

                    // Drops every pending retry message once the join is sent, so retries queued
                    // by earlier disconnects or errors do not rejoin again.
                    reConnectHandler.removeCallbacksAndMessages(null);

                    isReConnect = true;
                    Handler handler = new Handler();
                    // Re-registering is harmless for listeners already present, because
                    // eventListener skips event names that already have one. The new Handler binds
                    // to the current thread's Looper.
                    SocketUtil.getSocketDisconnectListener(handler);
                    SocketUtil.getSocketConnectErrorListener(handler);
                    SocketUtil.getSocketConnectTimeoutListener(handler);

                    String gradeName = SharePreferenceUtil.getValue("gradeName");
                    String className = SharePreferenceUtil.getValue("className");
                    // Copies the base grade, class and room values back into the jr keys,
                    // restoring what the disconnect cleanup emptied.
                    SharePreferenceUtil.putValue("jrGradeName", gradeName);
                    SharePreferenceUtil.putValue("jrClassName", className);
                    SharePreferenceUtil.putValue("jrRoomId", roomId);


                    String jrRoomId = SharePreferenceUtil.getValue("jrRoomId");

                    Log.i("====", "onViewClicked: jrRoomId= " + jrRoomId);

                    String SSTP = SharePreferenceUtil.getValue("SSTP");
                    String DPTP = SharePreferenceUtil.getValue("DPTP");

                    // The floating indicator shows synced when either SSTP or DPTP is the string
                    // 1. For example, SSTP 0 and DPTP 1 gives 同屏中.
                    if ("1".equals(SSTP) || "1".equals(DPTP)) {

                        FloatScreenSyncManager.getInstance(MyApplication.getContext()).setSyncText("同屏中", gradeName + className);

                    } else {

                        FloatScreenSyncManager.getInstance(MyApplication.getContext()).setSyncText("未同屏", gradeName + className);

                    }

                    // Type 159 is posted after a successful rejoin, paired with the type 156
                    // posted when the connection is lost.
                    BusEventBean bean = new BusEventBean();
                    bean.setType(159);

                    EventBus.getDefault().post(bean);

                } else {

                    ToastUtil.showText("请连接到有WIFI的教室！");

                }

            } catch (JSONException e) {
                // Only JSONException is caught here; it is logged and shown as a node server error
                // toast.
                Log.e("", "join node: ", e);
                ToastUtil.showText("连接node服务器异常");
            }
        }

    }

}
