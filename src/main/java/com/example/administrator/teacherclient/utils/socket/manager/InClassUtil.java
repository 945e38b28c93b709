/*
 * Sends classroom control requests to the server: each InClassRequest method wraps its arguments
 * and the current room id in a request body and passes it, with a command constant, to one
 * SocketManager. That manager is created by the first loginSocket; until then the other requests
 * only show a join-class toast, or do nothing in logoutSocket and stopQuicklyAnswer. logoutSocket
 * turns reconnect off and sends end, unlock and stop commands, then waits one second before
 * disconnecting. A new login during that second cancels the wait and disconnects at once. A static
 * Observable lets other components broadcast ClassObservableBean events to registered Observers.
 */
package com.example.administrator.teacherclient.utils.socket.manager;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.valtetia.im.packets.ChatBody;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.StudentQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherBigScreenJoinReqBody;
import com.valtetia.im.packets.TeacherEndSyncStudentsReqBody;
import com.valtetia.im.packets.TeacherEndTalkReqBody;
import com.valtetia.im.packets.TeacherGetOnlineStudentsListReqBody;
import com.valtetia.im.packets.TeacherGetQuicklyAnsweredListReqBody;
import com.valtetia.im.packets.TeacherLockStudentsScreenReqBody;
import com.valtetia.im.packets.TeacherQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherSendPraiseReqBody;
import com.valtetia.im.packets.TeacherSendQuestionReqBody;
import com.valtetia.im.packets.TeacherStartTalkReqBody;
import com.valtetia.im.packets.TeacherStopQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherSyncStudentsReqBody;
import com.valtetia.im.packets.TeacherTalkContentReqBody;
import com.valtetia.im.packets.TeacherUnLockStudentsScreenReqBody;
import com.valtetia.im.packets.UserReqBody;

import java.util.Observable;
import java.util.Observer;

/**
 * Each public request method maps to one command constant and one request body, and every body
 * takes its room id from getRoomId.
 */
public class InClassUtil implements IInClass.InClassRequest {

    private final String TAG = "socket_manager_request";
    /**
     * Created by the first loginSocket and never set back to null in this class, so after
     * logoutSocket the guards in the request methods still pass and requests go to the same
     * manager.
     */
    private SocketManager socketManager;
    private static InClassUtil inClassUtil;
    /**
     * Static and created only in getInstance, not in the constructor; before the first getInstance
     * call, addObserver, removeObserver and notifyObserver do nothing. Shared by every instance.
     */
    private static ClassObservable mObservable;
    /**
     * Set from the username argument of loginSocket.
     */
    private String userId;
    /**
     * Built in logoutSocket with the no-argument Handler constructor, so it binds to the Looper of
     * the thread calling logoutSocket, which must have one, and the delayed disconnect runs on
     * that thread.
     */
    private Handler disconnectHandler;
    /**
     * Non-null only from logoutSocket until the delayed disconnect runs or the next loginSocket
     * cancels it; its presence tells loginSocket that a disconnect is still queued.
     */
    private Runnable pendingDisconnect;

    public InClassUtil() {
    }

    /**
     * Synchronized so two threads calling it at once cannot each create an instance or observable;
     * the public constructor still allows other instances that bypass it.
     */
    public static synchronized InClassUtil getInstance() {
        if (inClassUtil == null) {
            inClassUtil = new InClassUtil();
        }
        if (mObservable == null) {
            mObservable = new ClassObservable();
        }
        return inClassUtil;
    }

    @Override
    public void loginSocket(String username, String password, String userId, @NonNull IInClass.InClassResponse inClassResponse) {
        // The callback is bound only when the manager is created; on later logins the existing
        // manager is reused and the inClassResponse passed in is not handed to it.
        if (socketManager == null)
            socketManager = new SocketManager(inClassResponse);
        // A disconnect still waiting from logoutSocket is run now, so it cannot close this login.
        if (pendingDisconnect != null) {
            // Clearing the field as well means a later loginSocket will not disconnect again.
            disconnectHandler.removeCallbacks(pendingDisconnect);
            pendingDisconnect = null;
            socketManager.disConnect();
        }
        this.userId = username;
        // The room id is read from preferences at call time, so it must be stored before login;
        // the userId argument goes only to connect.
        socketManager.connect(username, password, userId, getRoomId());
    }

    @Override
    public void logoutSocket() {
        if (socketManager != null) {
            Log.e(TAG, "退出课堂");
            socketManager.isReconnect(false);
            // These five requests go out through the socket before it closes, and endStudentScreen
            // and endBigScreen send an empty video path. Each passes through the same guard as
            // when called directly.
            endStudentScreen("");
            endBigScreen("");
            endTalk();
            unlockStudentScreen();
            stopQuicklyAnswer();
            disconnectHandler = new Handler();
            pendingDisconnect = new Runnable() {
                @Override
                public void run() {
                    // Cleared before disconnecting so a loginSocket after this point sees no
                    // pending disconnect and does not close the fresh session.
                    pendingDisconnect = null;
                    socketManager.disConnect();
                }
            };
            // 1000 ms, so the teardown requests above get about a second before the socket closes.
            disconnectHandler.postDelayed(pendingDisconnect, 1000);

        }
    }


    @Override
    public void getUserInfo(String userId, int userType, String friend_group_id) {
        // Every request method starts with this guard: with no manager, it shows a short toast
        // asking to join the class first and sends nothing. The guard checks only that a manager
        // exists, not that it is connected.
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "获取用户信息");
        UserReqBody body = new UserReqBody(userId, userType, friend_group_id, getRoomId());
        socketManager.sendMessage(Command.COMMAND_GET_USER_REQ, body);
    }

    @Override
    public void syncStudentScreen(String videoPath) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
        // Points are added through PersonalCommonService on each call, before the sync request is
        // sent and regardless of its outcome.
        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_WITH_STUDENT_TEATER_SCREEN);
            Log.e(TAG, "开始师生同屏");
        TeacherSyncStudentsReqBody teacherSyncStudentsReqBody = new TeacherSyncStudentsReqBody(getRoomId(), videoPath);
        socketManager.sendMessage(Command.COMMAND_TEACHER_SYNC_STUDENT_REQ, teacherSyncStudentsReqBody);
    }

    @Override
    public void endStudentScreen(String videoPath) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "结束师生同屏");
        TeacherEndSyncStudentsReqBody teacherEndSyncStudentsReqBody = new TeacherEndSyncStudentsReqBody(getRoomId(), videoPath);
        socketManager.sendMessage(Command.COMMAND_TEACHER_END_SYNC_STUDENT_REQ, teacherEndSyncStudentsReqBody);
    }

    @Override
    public void syncBigScreen(String videoPath) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "开始大屏同屏");
        TeacherBigScreenJoinReqBody teacherBigScreenJoinReqBody = new TeacherBigScreenJoinReqBody(getRoomId(), videoPath);
        socketManager.sendMessage(Command.COMMAND_BIGSCREEN_JOIN_REQ, teacherBigScreenJoinReqBody);
    }

    @Override
    public void endBigScreen(String videoPath) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "结束大屏同屏");
        // Uses the same body type as syncBigScreen; only the command constant differs.
        TeacherBigScreenJoinReqBody teacherBigScreenJoinReqBody = new TeacherBigScreenJoinReqBody(getRoomId(), videoPath);
        socketManager.sendMessage(Command.COMMAND_BIGSCREEN_END_JOIN_REQ, teacherBigScreenJoinReqBody);
    }

    @Override
    public void sendQuestion(String questionId) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "发送题目");
        TeacherSendQuestionReqBody teacherSendQuestionReqBody = new TeacherSendQuestionReqBody(getRoomId(), questionId);
        socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_QUESTION_REQ, teacherSendQuestionReqBody);
    }

    @Override
    public void startTalk() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "开始讨论");
        TeacherStartTalkReqBody teacherStartTalkReqBody = new TeacherStartTalkReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_START_TALK_REQ, teacherStartTalkReqBody);
    }

    @Override
    public void endTalk() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "结束讨论");
        TeacherEndTalkReqBody teacherEndTalkReqBody = new TeacherEndTalkReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_STOP_TALK_REQ, teacherEndTalkReqBody);
    }

    @Override
    public void sendTalkContent(String talkContent) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "发送讨论内容");
        TeacherTalkContentReqBody teacherTalkContentReqBody = new TeacherTalkContentReqBody(getRoomId(), talkContent);
        socketManager.sendMessage(Command.COMMAND_TEACHER_TALK_REQ, teacherTalkContentReqBody);
    }

    @Override
    public void lockStudentScreen() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "锁屏发送请求");
        TeacherLockStudentsScreenReqBody teacherLockStudentsScreenReqBody = new TeacherLockStudentsScreenReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_LOCK_STUDENTS_REQ, teacherLockStudentsScreenReqBody);
    }

    @Override
    public void unlockStudentScreen() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "解锁发送请求");
        TeacherUnLockStudentsScreenReqBody teacherUnLockStudentsScreenReqBody = new TeacherUnLockStudentsScreenReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_UNLOCK_STUDENTS_REQ, teacherUnLockStudentsScreenReqBody);
    }

    @Override
    public void sendPraise(String userNames) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "发送表扬请求");
        TeacherSendPraiseReqBody teacherSendPraiseReqBody = new TeacherSendPraiseReqBody(getRoomId(), userNames);
        socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_PRAISE_REQ, teacherSendPraiseReqBody);
    }

    @Override
    public void sendQuicklyAnswer(int secondCount) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "发送抢答请求");
        TeacherQuicklyAnsweredReqBody teacherQuicklyAnsweredReqBody = new TeacherQuicklyAnsweredReqBody(getRoomId(), secondCount);
        socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_REQ, teacherQuicklyAnsweredReqBody);
    }

    @Override
    public void stopQuicklyAnswer() {
        // Unlike the other requests, returns silently with no toast when there is no manager.
        if (socketManager == null) {
            return;
        }
            Log.e(TAG, "发送停止抢答请求");
        TeacherStopQuicklyAnsweredReqBody teacherStopQuicklyAnsweredReqBody = new TeacherStopQuicklyAnsweredReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ, teacherStopQuicklyAnsweredReqBody);
    }

    @Override
    public void getQuicklyAnsweredList() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "取得抢答列表请求");
        TeacherGetQuicklyAnsweredListReqBody teacherGetQuicklyAnsweredListReqBody = new TeacherGetQuicklyAnsweredListReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_REQ, teacherGetQuicklyAnsweredListReqBody);
    }

    @Override
    public void getOnLineStudentList() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "取得在线学生列表请求");
        TeacherGetOnlineStudentsListReqBody teacherGetOnlineStudentsListReqBody = new TeacherGetOnlineStudentsListReqBody(getRoomId());
        socketManager.sendMessage(Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_REQ, teacherGetOnlineStudentsListReqBody);
    }

    @Override
    public void sendStudentQuicklyAnswer(String teacherUserId, String teacherUserName) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
            Log.e(TAG, "学生抢答请求");
        StudentQuicklyAnsweredReqBody studentQuicklyAnsweredReqBody = new StudentQuicklyAnsweredReqBody(getRoomId(), teacherUserId, teacherUserName);
        socketManager.sendMessage(Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_REQ, studentQuicklyAnsweredReqBody);
    }

    @Override
    public void getScreenState() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void getTeacherInClassState() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void sendMessage(String userId, String userName, String content) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getContext(), "请先加入课堂", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e(TAG, "获取用户信息");
        //信息设置
        ChatBody chatBody = new ChatBody().
                setFrom(userId).
                setTo("admin").
                setMsgType(0).
                setChatType(1).
                setGroup_id("100").
                setContent(content);
        // Sent under the chat command, and unlike the other requests the body carries no room id.
        socketManager.sendMessage(Command.COMMAND_CHAT_REQ, chatBody);
    }


    private String getRoomId() {
        // Read from preferences on every call, so each request carries the room stored at that
        // moment; String.valueOf turns the stored value into text, e.g. a numeric 12 becomes "12".
        return String.valueOf(SharePreferenceUtil.getRoomId());
    }

    public void addObserver(Observer observer) {
        if (mObservable != null) {
            mObservable.addObserver(observer);
        }
    }

    public void removeObserver(Observer observer) {
        if (mObservable != null) {
            mObservable.deleteObserver(observer);
        }
    }

    public void notifyObserver(ClassObservableBean classObservableBean) {
        if (mObservable != null) {
            // Observers run synchronously on the calling thread, inside this call.
            mObservable.notifyChanged(classObservableBean);
        }
    }

    public static class ClassObservable extends Observable {
        public void notifyChanged(ClassObservableBean classObservableBean) {
            // setChanged is required: Observable.notifyObservers does nothing unless the changed
            // flag is set, and it clears the flag after notifying, so each call notifies once.
            setChanged();
            notifyObservers(classObservableBean);
        }
    }
}
